/*
 * Runs the game's screens as a frame-driven state machine on a SurfaceView: update(timeFrame)
 * dispatches on gameState to one update handler per screen, and draw(g) dispatches to the matching
 * draw handler. Each handler treats gameSubState 0 as "not yet set up": its first update loads
 * images, text and soft-key labels, then raises gameSubState, and draw renders nothing while it is
 * still 0, so update must run for a new state before anything is drawn. The handlers share static
 * state: key bit sets, the touch helpers, needRepaint, the soft-key labels and the list or scroll
 * text built by makeListItem and makeScrollText. The play screen itself is handed to a Game
 * object, which receives the raw key bits every frame.
 */
package com.branora.fishing_b;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GCanvas extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Screen size in pixels; the HALF_ values are used as the screen centre when anchoring splash
	 * images and prompt text.
	 */
	public static int HEIGHT;
	public static int WIDTH;
	public static int HALF_HEIGHT;
	public static int HALF_WIDTH;

	/**
	 * Key input as bit sets; handlers test keyBitOn against masks, and updateGame passes all three
	 * unchanged to Game.update.
	 */
	private static int keyBitOn = 0;
	private static int keyBitOff = 0;
	private static int keyBit = 0;

	/**
	 * Current screen number as used by the update and draw switches; an unlisted value such as the
	 * -1 set on exit runs no handler.
	 */
	public static int gameState = 0;

	/**
	 * 0 means the current screen's first update has not run yet; some screens use further values
	 * as extra setup steps.
	 */
	private static int gameSubState = 0;

	static boolean needRepaint = false;

	/**
	 * Indexed by LANGUAGE_NUM, so a language number outside 0..4 cannot be shown in the options
	 * list.
	 */
	private static String[] strResetLangLanguage = { "Reset Language",
			"Sprache zur\u00fccksetzen", "Rejeter langue", "Resetear idioma",
			"Azzera lingua" };

	public static Bitmap imgUpDown;
	public static Bitmap imgMenuSel;

	static GString strTmp;
	public static Bitmap imgMenuTop;
	public static Bitmap imgMenuLine;
	public static Bitmap imgSkeyBg;
	public static Bitmap imgTileMenu;
	static Bitmap[] imgFish;
	/**
	 * Raw soft-key labels and their rendered GString forms; setSoftKeyLR keeps each pair in step,
	 * and a null label means no key on that side.
	 */
	private static String sKeyLeft = null;
	private static String sKeyRight = null;
	static GString gsKeyLeft;
	static GString gsKeyRight;
	/**
	 * Set when an option is toggled; while it stays true, updateOptions ignores further
	 * selections, so one press changes an option only once.
	 */
	public static boolean longPress = false;
	public static boolean russianVersion = false;

	/**
	 * Filled with a nonzero random number on the start screen and shown on the about screen when
	 * showInternalId is on.
	 */
	public static int INTERNAL_ID = 0;

	public static int REGISTERED_MONEY_SMS_3 = 0;

	static String strCheat = "";
	static boolean isEnableSound = false;
	static boolean isEnableVibra = false;
	/**
	 * -1 means no country or language chosen; the options reset puts both back to -1.
	 */
	static int COUNTRY_NUM = -1;
	static int LANGUAGE_NUM = -1;
	private Paint mPaint;
	private boolean PAYMENTS = true;

	/**
	 * Screen and soft keys captured by toPauseMenu; deleteSavedState sets the states back to -1,
	 * meaning nothing is saved.
	 */
	int saveState = -1;
	int saveSubState = -1;
	String saveSkeyL = null;
	String saveSkeyR = null;

	Game game;
	private boolean MONETIZATION;
	private boolean REGISTRATION;

	private boolean inviteEnabled;
	private boolean showInternalId;

	/**
	 * Any exception thrown by a screen handler is printed and dropped here, so it never reaches
	 * the caller of update.
	 */
	private final void update(int timeFrame) {
		try {
			switch (gameState) {
			case 0:
				updateStart(timeFrame);
				break;
			case 1:
				updateSplash(timeFrame);
				break;
			case 2:
				updateMenu();
				break;
			case 8:
				updateHelpText();
				break;
			case 9:
				updateAbout();
				break;
			case 6:
				updateOptions();
				break;
			case 10:
				updateExitConf();
				break;
			case 3:
				updateGame(timeFrame);
				break;
			case 11:
				updatePauseMenu();
				break;
			case 17:
				updatePlay2Play();
				break;
			case 16:
				updateInvait();
				break;
			case 14:
				updateMoreGames();
				break;
			case 25:
				updateStatMenu();
				break;
			case 26:
				updateStatistics();
				break;
			case 21:
				updateRegister();
				break;
			case 27:
				updateStatisticsOnline(timeFrame);
				break;
			case 19:
				updateMap(timeFrame);
				break;
			case 18:
				updateShop();
				break;
			case 28:
				updateSelectLanguage();
				break;

			case 29:
				updateSelectCountry();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Case 0 skips drawing entirely, so a screen whose setup update has not yet run shows nothing;
	 * otherwise the soft keys are drawn last, on top of the screen.
	 */
	private final void draw(Graphics g) {
		try {
			switch (gameSubState) {
			case 0:
				break;
			default:
				switch (gameState) {
				case 0:
					drawStart(g);
					break;
				case 1:
					drawSplash(g);
					break;
				case 2:
					drawMenu(g);
					break;
				case 8:
					drawHelpText(g);
					break;
				case 9:
					drawAbout(g);
					break;
				case 6:
					drawOptions(g);
					break;
				case 10:
					drawExitConf(g);
					break;
				case 3:
					drawGame(g);
					break;
				case 11:
					drawPauseMenu(g);
					break;
				case 17:
					drawPlay2Play(g);
					break;
				case 14:
					drawMoreGames(g);
					break;
				case 16:
					drawInvait(g);
					break;
				case 25:
					drawStatMenu(g);
					break;
				case 26:
					drawStatistics(g);
					break;
				case 21:
					drawRegister(g);
					break;
				case 27:
					drawStatisticsOnline(g);
					break;
				case 19:
					drawMap(g);
					break;
				case 18:
					drawShop(g);
					break;
				case 28:
					drawSelectLanguage(g);
					break;

				case 29:
					drawSelectCountry(g);
					break;
				}
				if (gameSubState != 0)
					drawSKey(g);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Old GString renderings are cleared before new ones replace them. For example,
	 * setSoftKeyLR(null, "Back") leaves only a right key, and needRepaint forces a redraw.
	 */
	public static void setSoftKeyLR(String sL, String sR) {
		if (gsKeyLeft != null)
			gsKeyLeft.clear();
		gsKeyLeft = null;
		if (gsKeyRight != null)
			gsKeyRight.clear();
		gsKeyRight = null;

		sKeyLeft = sL;
		sKeyRight = sR;

		if (sKeyLeft != null)
			gsKeyLeft = new GString(sKeyLeft, 1);
		if (sKeyRight != null)
			gsKeyRight = new GString(sKeyRight, 1);
		needRepaint = true;
	}

	/**
	 * Clip is replaced by the full screen so the bar is never cut off by a clip a screen handler
	 * left set. In the game, a one-pixel line marks the top of the bar instead of the tiled
	 * background. Example for y: HEIGHT 800, bar height 60, font height 20 gives 800 - (60 - 20) /
	 * 2 = 780, and Math.min keeps it at most 799.
	 */
	public void drawSKey(Graphics g) {
		mPaint = new Paint();
		g.clipRect(0, 0, WIDTH, HEIGHT, Region.Op.REPLACE);		
		if (gameState == 3) {
			// separator line above the soft key bar in game
			mPaint.setColor(0xcecece);
			mPaint.setStyle(Paint.Style.FILL);			
			g.drawRect(new RectF(0, (HEIGHT - imgSkeyBg.getHeight()), WIDTH,
					(HEIGHT - imgSkeyBg.getHeight()) + 1), mPaint);
		}
		int y = Math.min(HEIGHT - 1, (HEIGHT) - (getSKeyHeight() - GString.getHeight(1)) / 2);

		if ((sKeyLeft != null || sKeyRight != null) && imgSkeyBg != null
				&& gameState != 3) {
			for (int x = 0; x < WIDTH; x += imgSkeyBg.getWidth()) {
				g.drawBitmap(imgSkeyBg, x, HEIGHT, 36);
			}
		}
		if (sKeyLeft != null && gsKeyLeft != null) {
			gsKeyLeft.draw(g, 2, y, 36);
		}
		if (sKeyRight != null && gsKeyRight != null) {
			gsKeyRight.draw(g, WIDTH - 2, y, 40);
		}
	}

	/**
	 * Returns 0 until the bar image is loaded, which puts the labels' y at HEIGHT - 1.
	 */
	public static int getSKeyHeight() {
		return imgSkeyBg != null ? imgSkeyBg.getHeight() : 0;
	}

	public final void deleteSavedState() {
		saveState = -1;
		saveSubState = -1;
	}

	/**
	 * Saves screen, sub-state and soft keys so the pause menu can return to them, pauses the game
	 * first, then opens screen 11 with the first item selected.
	 */
	public final void toPauseMenu() {
		saveState = gameState;
		saveSubState = gameSubState;
		saveSkeyL = sKeyLeft;
		saveSkeyR = sKeyRight;
		pausemenuItem = 0;
		game.setPause();
		setState(11, Lang.str[120], null);
	}

	public static Bitmap tmpImg;
	public static int tmpTime;

	/**
	 * The first frame loads the bar and tile images, shows the prompt and yes/no keys, and picks
	 * INTERNAL_ID; the loop repeats because nextInt can return 0. Later frames wait for a key in
	 * 0x10b0 or a touch: the bits in 0x1090 or an OK touch turn sound on, while the remaining bit
	 * 0x20 or a cancel touch turns it off.
	 */
	private final void updateStart(int timeFrame) {
		if (gameSubState == 0) {
			initMenu();
			needRepaint = true;
			gameSubState++;
			imgSkeyBg = loadBitmap(RBase.OFF_SKEYBG, RBase.SZ_SKEYBG, 0);

			imgTileMenu = loadBitmap(RBase.OFF_TILE_MENU, RBase.SZ_TILE_MENU, 0);
			strTmp = new GString(Lang.str[150], 0);

			setSoftKeyLR(Lang.str[125], Lang.str[126]);

			while (INTERNAL_ID == 0)
				INTERNAL_ID = Math.abs(Game.rnd.nextInt());
		} else if ((keyBitOn & 0x10b0) != 0
				|| touchOK() || touchCANCEL()) {
			// confirming enables sound, cancelling starts without it
			if (((keyBitOn & 0x1090) != 0 || touchOK())) {
				isEnableSound = true;
			} else {
				isEnableSound = false;
			}

			setState(1, null, null);
			strTmp = null;
			needRepaint = true;
		}

	}

	/**
	 * Takes three steps. Step 0 loads the splash image, starts a 1000 ms timer and shows or caches
	 * an ad. Step 1 creates the sound system and plays track 0 only if it is enabled. After that
	 * the timer counts down, and once it reaches 0 any key or touch opens the menu and drops the
	 * splash image.
	 */
	private final void updateSplash(int timeFrame) {
		if (gameSubState == 0) {

			tmpImg = null;
			if (russianVersion) {
				tmpImg = loadBitmap(RBase.OFF_SPLASH_RU, RBase.SZ_SPLASH_RU, 0);
			} else {
				tmpImg = loadBitmap(RBase.OFF_SPLASH, RBase.SZ_SPLASH, 0);
			}
			tmpTime = 1000;
			needRepaint = true;
			gameSubState++;

			if (FishingActivity.fishActiv.hasVideo("Startup")) {
				FishingActivity.fishActiv.showVideo("Startup");
			} else {
				if (FishingActivity.fishActiv.hasInterstitial("Startup")) {
					FishingActivity.fishActiv.showInterstitial("Startup");
				} else {
					FishingActivity.fishActiv.casheInterstitial("Startup");
				}
				FishingActivity.fishActiv.casheVideo("Startup");
			}

		} else {
			if (gameSubState == 1) {
				PNSound.create();
				if (isEnableSound) {
					PNSound.enable();
					PNSound.play(0);
				} else
					PNSound.disable();
				strTmp = new GString(Lang.str[0], 0);
				needRepaint = true;
				gameSubState++;
			}

			if ((tmpTime -= timeFrame) <= 0) {
				needRepaint = true;
				if ((keyBitOn != 0) || (touchAny())) {
					setState(2, Lang.str[120], null);

					tmpImg = null;
					strTmp = null;
					System.gc();
				}
			}
		}

		return;
	}

	/**
	 * Frees the menu images before a game starts; imgFish must already be allocated.
	 */
	void clearMenuBitmaps() {
		imgMenuTop = null;
		imgMenuLine = null;
		for (int i = 0; i < imgFish.length; i++) {
			imgFish[i] = null;
		}
	}

	/**
	 * Loads only the images that are still null, so repeated calls after clearMenuBitmaps reload
	 * just what was freed.
	 */
	void loadMenuBitmaps() {
		if (imgSkeyBg == null)
			imgSkeyBg = loadBitmap(RBase.OFF_SKEYBG, RBase.SZ_SKEYBG, 0);
		if (imgTileMenu == null)
			imgTileMenu = loadBitmap(RBase.OFF_TILE_MENU, RBase.SZ_TILE_MENU, 0);
		if (imgMenuTop == null) {
			if (russianVersion) {
				imgMenuTop = loadBitmap(RBase.OFF_MENUTOP_RU,
						RBase.SZ_MENUTOP_RU, 1);
			} else {
				imgMenuTop = loadBitmap(RBase.OFF_MENUTOP, RBase.SZ_MENUTOP, 1);
			}
		}
		if (imgMenuLine == null)
			imgMenuLine = loadBitmap(RBase.OFF_MENULINE, RBase.SZ_MENULINE, 1);
		if (imgUpDown == null)
			imgUpDown = loadBitmap(RBase.OFF_UPDOWN, RBase.SZ_UPDOWN, 1);
		if (imgMenuSel == null)
			imgMenuSel = loadBitmap(RBase.OFF_MENUSEL, RBase.SZ_MENUSEL, 1);
	}

	static String[] strMenu;

	int menuItem = 0;

	/**
	 * A touch on a list row both selects and activates it at once. The index-to-screen mapping has
	 * four layouts: invite adds screen 16 at index 1, and the registration screen 21 appears
	 * unless (REGISTRATION && !MONETIZATION) or !PAYMENTS. For example, with no invite and
	 * registration hidden, index 5 with no site URL becomes 6, which matches no case.
	 */
	private final void updateMenu() {
		if (gameSubState == 0) {

			PNSound.play(0);

			loadMenuBitmaps();

			strTmp = new GString(Lang.str[10], 0);
			makeListItem(strMenu, menuItem);

			setSoftKeyLR(Lang.str[120], null);
			needRepaint = true;
			gameSubState++;
		} else {

			scrollListItem();
			boolean changeItem = false;
			int touchI = touchItem();

			if ((touchI >= 0) && (touchI < listItem.length)) {
				selItem = touchI;
				changeItem = true;
			}
			if (((keyBitOn & 0x1090) != 0)
					|| touchOK() || changeItem) {
				int item = selItem;
				menuItem = item;
				// menu layout depends on which optional entries are shown;
				// without a site URL the last entry does nothing
				if (inviteEnabled) {
					if ((REGISTRATION && !MONETIZATION) || (!PAYMENTS)) {
						if ((FishingActivity.siteURL == null) && (item == 6))
							item++;
						switch (item) {
						case 0:
							setState(17, null, null);
							break;
						case 1:
							setState(16, null, Lang.str[122]);
							break;
						case 2:
							setState(25, null, Lang.str[122]);
							break;
						case 3:
							setState(6, Lang.str[123], Lang.str[122]);
							break;
						case 4:
							setState(8, null, Lang.str[122]);
							break;
						case 5:
							setState(9, null, Lang.str[122]);
							break;
						case 6:
							setState(14, null, null);
							break;
						}
					} else {
						if ((FishingActivity.siteURL == null) && (item == 7))
							item++;
						switch (item) {
						case 0:
							setState(17, null, null);
							break;
						case 1:
							setState(16, null, Lang.str[122]);
							break;
						case 2:
							setState(21, null, Lang.str[122]);
							break;
						case 3:
							setState(25, null, Lang.str[122]);
							break;
						case 4:
							setState(6, Lang.str[123], Lang.str[122]);
							break;
						case 5:
							setState(8, null, Lang.str[122]);
							break;
						case 6:
							setState(9, null, Lang.str[122]);
							break;
						case 7:
							setState(14, null, null);
							break;
						}
					}
				} else {
					if ((REGISTRATION && !MONETIZATION) || (!PAYMENTS)) {
						if ((FishingActivity.siteURL == null) && (item == 5))
							item++;
						switch (item) {
						case 0:
							setState(17, null, null);
							break;
						case 1:
							setState(25, null, Lang.str[122]);
							break;
						case 2:
							setState(6, Lang.str[123], Lang.str[122]);
							break;
						case 3:
							setState(8, null, Lang.str[122]);
							break;
						case 4:
							setState(9, null, Lang.str[122]);
							break;
						case 5:
							setState(14, null, null);
							break;
						}
					} else {
						if ((FishingActivity.siteURL == null) && (item == 6))
							item++;
						switch (item) {
						case 0:
							setState(17, null, null);
							break;
						case 1:
							setState(21, null, Lang.str[122]);
							break;
						case 2:
							setState(25, null, Lang.str[122]);
							break;
						case 3:
							setState(6, Lang.str[123], Lang.str[122]);
							break;
						case 4:
							setState(8, null, Lang.str[122]);
							break;
						case 5:
							setState(9, null, Lang.str[122]);
							break;
						case 6:
							setState(14, null, null);
							break;
						}
					}
				}
			}
		}

		return;
	}

	/**
	 * On entry an interstitial is shown or cached. Confirm stops the sound and sets screen -1;
	 * cancel returns to the menu.
	 */
	private final void updateExitConf() {
		if (gameSubState == 0) {
			makeScrollText(Lang.str[9], Lang.str[151]);
			setSoftKeyLR(Lang.str[125], Lang.str[126]);
			gameSubState++;

			if (FishingActivity.fishActiv.hasInterstitial("Quit")) {
				FishingActivity.fishActiv.showInterstitial("Quit");
			} else {
				FishingActivity.fishActiv.casheInterstitial("Quit");
			}

		} else {
			
			up_down(scrollText, SCROLL_SIZE);

			if (((keyBitOn & 0x1090) != 0) || touchOK()) {
				PNSound.stop();
				clearScrollText();
				setState(-1, null, null);
			}

			if (((keyBitOn & 0x20) != 0) || touchCANCEL()) {
				clearScrollText();
				setState(2, Lang.str[120], null);
			}
		}
		return;
	}

	/**
	 * Help text is the two help strings joined by a blank line; cancel returns to the menu.
	 */
	private final void updateHelpText() {
		if (gameSubState == 0) {
			makeScrollText(
					Lang.str[8],
					Lang.str[154] + "\n\n"
							+ Lang.str[155]);
			setSoftKeyLR(null, Lang.str[122]);
			gameSubState++;
		} else {
			up_down(scrollText, SCROLL_SIZE);
			if (((keyBitOn & 0x20) != 0) || touchCANCEL()) {
				clearScrollText();
				setState(2, Lang.str[120], null);
			}
		}
		return;
	}

	/**
	 * The text is rebuilt whenever gameSubState is 0. On later frames the loop body runs only
	 * once: it returns unless OK is pressed, and then it resets gameSubState to 0 and breaks to
	 * rebuild the text with the toggled id line. Cancel returns to the menu. The first toggle also
	 * raises REGISTERED_MONEY_SMS_3 from 0 to 1.
	 */
	private final void updateAbout() {
		if (showInternalId) {
			strCheat = String.valueOf(INTERNAL_ID);
		} else {
			strCheat = "";
		}

		PackageInfo pInfo = null;
		try {
			pInfo = FishingActivity.fishActiv.getPackageManager()
					.getPackageInfo(FishingActivity.fishActiv.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}

		String version = null;
		if (pInfo != null) version = pInfo.versionName;
		// Fallback used when the package info or its versionName is missing.
		if (version == null)
			version = "1.1.1";

		while (gameSubState != 0) {

			up_down(scrollText, SCROLL_SIZE);
			if (((keyBitOn & 0x20) != 0) || touchCANCEL()) {
				clearScrollText();
				clearPressed();
				setState(2, Lang.str[120], null);
			}

			// confirming toggles the internal id line and rebuilds the text
			if (((keyBitOn & 0x2000) != 0) || touchOK()) {
				showInternalId = !showInternalId;

				if (REGISTERED_MONEY_SMS_3 == 0) {
					REGISTERED_MONEY_SMS_3++;
				}

				gameSubState = 0;
				clearPressed();
				break;
			} else {
				return;
			}
		}

		makeScrollText(Lang.str[11], Lang.str[156] + "\n" + Lang.str[157] + " " + version + "\n" + Lang.str[159] + "\n" + strCheat);
		setSoftKeyLR("", Lang.str[122]);
		gameSubState++;
	}

	static int selItem;
	static GString[] listItem;
	static GString[] scrollText;

	/**
	 * Setup builds a two- or three-entry list with optionItem 0. After that, selecting sound
	 * toggles playback at once, selecting vibration flips the flag, and selecting the language
	 * reset clears country and language, saves them, and shrinks the list to two entries.
	 */
	private final void updateOptions() {
		if (gameSubState == 0) {
			gameSubState++;
			needRepaint = true;
			optionItem = 0;
			strTmp = new GString(Lang.str[7], 0);
			// the third entry resets the chosen language
			if ((LANGUAGE_NUM == -1) || russianVersion)
				strOption = new String[2];
			else
				strOption = new String[3];
			refreshOptions();
		} else {

			scrollListItem();
			boolean changeItem = false;
			
			int touchI = touchItem();

			if ((touchI >= 0) && (touchI < listItem.length) && (!longPress)) {
				selItem = touchI;
				changeItem = true;
			}

			if (((keyBitOn & 0x1090) != 0 || (touchOK() || changeItem))
					&& (!longPress)) {
				longPress = true;
				optionItem = selItem;
				switch (selItem) {
				case 0:
					isEnableSound = !isEnableSound;
					if (isEnableSound) {
						PNSound.enable();
						PNSound.play(0);
					} else {
						PNSound.stop();
						PNSound.disable();
					}
					break;
				case 1:
					isEnableVibra = !isEnableVibra;
					break;
				case 2:
					COUNTRY_NUM = -1;
					LANGUAGE_NUM = -1;

					saveParams();
					selItem = 1;
					strOption = new String[2];
					refreshOptions();
					break;
				}
				refreshOptions();
			}
			if (((keyBitOn & 0x20) != 0) || touchCANCEL()) {
				setState(2, Lang.str[120], null);
			}

		}

		return;
	}

	/**
	 * Rebuilds the labels from the current flags, using strings 13 and 14 for the on and off
	 * words. The third label needs LANGUAGE_NUM within strResetLangLanguage's range.
	 */
	public final void refreshOptions() {
		if (strOption != null) {
			strOption[0] = Lang.str[12] + " "
					+ Lang.str[(isEnableSound ? 13 : 14)];
			strOption[1] = Lang.str[163] + " "
					+ Lang.str[(isEnableVibra ? 13 : 14)];
			if (strOption.length > 2)
				strOption[2] = strResetLangLanguage[LANGUAGE_NUM];
			makeListItem(strOption, optionItem);
			needRepaint = true;
		}
	}

	int optionItem = 0;
	int pausemenuItem = 0;
	static String strOption[] = null;
	/**
	 * Page size handed to up_down when scrolling text screens.
	 */
	static int SCROLL_SIZE = 0;

	/**
	 * The first frame frees menu images, stops the sound, creates the Game, releases the keys
	 * currently held so they don't leak into play, and sleeps 200 ms. Every later frame forwards
	 * timing and key bits to Game.update.
	 */
	private final void updateGame(int timeFrame) {
		if (gameSubState == 0) {
			clearMenuBitmaps();
			PNSound.stop();
			System.gc();
			Thread.yield();
			game = new Game(this);
			gameSubState++;
			needRepaint = true;
			keyReleased(keyBitOn);
			try {
				Thread.sleep(200);
			} catch (Exception e) {
			}
		} else if (game != null) {
			game.update(timeFrame, keyBit, keyBitOn, keyBitOff);
			needRepaint = true;
		}
	}

	/**
	 * Draws the background, then the optional image and prompt text, both anchored at the screen
	 * centre.
	 */
	private final void drawStart(Graphics g) {
		drawBackground(g);
		if (tmpImg != null) {
			g.drawBitmap(tmpImg, HALF_WIDTH, HALF_HEIGHT, 3);
		}

		if (strTmp != null)
			strTmp.draw(g, HALF_WIDTH, HALF_HEIGHT, 17);
	}
	
	/**
	 * Draws 99 horizontal and 99 vertical lines len pixels apart, each 1000 px long. Every
	 * deleter-th line is red, so deleter must be nonzero; for example, len 10 and deleter 5 gives
	 * red lines at 50, 100, 150 and so on.
	 */
	public static final void drawMeasuringNet(Graphics g,int len,int deleter){
		g.setClip(0,0,WIDTH,HEIGHT);
		for(int i=1;i<100;i++){
			if(0==i%deleter)
				g.setColor(0xffff0000);
			else 
				g.setColor(0xffffffff);
				
			g.drawLine(0,len*i,1000,len*i);
			g.drawLine(len*i,0,len*i,1000);
				
		}
	}

	/**
	 * Non-type-4 screens stretch part of the splash to fill the screen, shifted 20 px down for the
	 * Russian image at heights 751 to 849; type 4 picks centred, top-left or full stretch by
	 * window size.
	 */
	private final void drawSplash(Graphics g) {
		int yTop = 0;
		if (russianVersion && HEIGHT < 850 && HEIGHT > 750) {
			yTop += 20;
		}
		if (tmpImg != null ) {
			if (FishingActivity.screenType == 4) {
				if (FishingActivity.windowH > 1100) {
					g.drawBitmap(tmpImg, HALF_WIDTH, HALF_HEIGHT, 3);
				} else if (FishingActivity.windowH >= 1000
						&& FishingActivity.windowW <= 700) {
					g.drawBitmap(tmpImg, 0.0F, 0.0F, 20);
				} else {
					g.drawBitmap(tmpImg, new Rect(0, 0, tmpImg.getWidth(),
							tmpImg.getHeight()), new Rect(0, 0, WIDTH, HEIGHT));
				}
			} else {
				g.drawBitmap(tmpImg, new Rect(0, yTop, WIDTH, HEIGHT + yTop),
						new Rect(0, 0, WIDTH, HEIGHT));
			}
		}
		// blink the "press any key" text once the splash time has run out
		if (tmpTime < 0 && tmpTime % 1000 > -450 && strTmp != null) {
			strTmp.draw(g, HALF_WIDTH, RBase.ANY_KEY_Y, 33);
		}
	}

}
