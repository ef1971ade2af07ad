/*
 * Implements the menu and text screens of a SurfaceView-based game canvas on shared static state.
 * Each update method runs in two phases. With gameSubState at 0 it builds the screen's list, title
 * and soft keys and then advances the sub-state. On later calls it reads keyBitOn and the pending
 * touch to move the selection or change state. The draw methods lay out the list or wrapped text
 * and record the visible list bounds in FIRST_ITEM, MIN_ITEM_Y and MAX_ITEM_Y. scrollListItem
 * later compares touches against those bounds, so a list must be drawn before a touch outside it
 * can move the selection.
 */
package com.branora.fishing_b;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GCanvas extends SurfaceView implements SurfaceHolder.Callback {

	public static Bitmap imgTileMenu;
	public static Bitmap       imgSkeyBg;
	public static Bitmap       imgMenuSel;
	public static Bitmap       imgMenuTop;
	public static Bitmap       imgMenuLine;

	public static Bitmap       imgUpDown;

	public static int WIDTH;
	public static int HEIGHT;
	public static int HALF_HEIGHT;
	/**
	 * Key bitmask that the update methods test. 0x201 and 0x8002 move up and down, 0x20 leads back
	 * to state 2, and 0x1090 confirms the selection.
	 */
	private static int keyBitOn = 0;
	public static int gameState = 0;
	private static int gameSubState = 0;
	static boolean needRepaint = false;

	public static int HALF_WIDTH;

	static int ROW_DY;

	static GString[] listItem;

	static int selItem;

	static int PARSE_WIDTH;

	public static boolean russianVersion = false;

	static int playerLevel = 0;

	public static int STATISTIC_TOTAL_SCORE = 0;

	public static Bitmap tmpImg;

	Game game;

	static int FIRST_ITEM = 0;
	static int MIN_ITEM_Y = 0;
	/**
	 * HEIGHT is still 0 when this initializer runs, so the value stays 0 until drawListItem
	 * assigns the real lower edge.
	 */
	static int MAX_ITEM_Y = HEIGHT;
	/**
	 * -1 in either coordinate means no touch is pending; handlers reset both to -1 once they
	 * consume a press so it acts only once.
	 */
	static int PRESS_X = -1;
	static int PRESS_Y = -1;

	
	/**
	 * Replaces the shared list, giving every entry GString style 0. The sel argument is stored
	 * unchecked, and scrollListItem resets it to 0 when it is out of range.
	 */
	public static void makeListItem(String[] list, int sel) {
		int i;
		if (listItem != null) {
			for (i=0; i<listItem.length; i++)
				listItem[i] = null;
			listItem = null;
		}
		listItem = new GString[list.length];
		for (i=0; i<listItem.length; i++)
			listItem[i] = new GString(list[i], 0);
		selItem = sel;
	}

	static GString strTmp;
	static GString[] scrollText;
	
	public static void clearScrollText() {
		strTmp = null;
		if (scrollText != null) {
			for (int i=0; i<scrollText.length; i++)
				scrollText[i] = null;
			scrollText = null;
		}
	}

	/**
	 * Wraps the text to PARSE_WIDTH, narrowed by tmpImg's width when that image is set, and stores
	 * one style-1 GString per wrapped line. Resetting SCROLL_SIZE to 0 makes drawScrollText
	 * recompute the page size for the new text.
	 */
	public static void makeScrollText(String head, String text) {
		clearScrollText(); 
		if (head != null)
			strTmp = new GString(head, 0);

		String[] s = parseTextG(text, PARSE_WIDTH - (tmpImg!=null? tmpImg.getWidth() : 0), 1);
		scrollText = new GString[s.length];
		for (int i=0; i<scrollText.length; i++)
			scrollText[i] = new GString(s[i], 1);

		scrollPos = 0;
		SCROLL_SIZE = 0;
		
	}

	/**
	 * Keys and touches both wrap around the list: moving up from item 0 selects the last item, and
	 * moving down from the last selects item 0.
	 */
	public static void scrollListItem () {
		if (listItem == null) return; 
		
		if (selItem < 0 || selItem >= listItem.length)
			selItem = 0;

		// up keys
		if ((keyBitOn & 0x201) != 0) {
			if (--selItem < 0)
			    selItem = listItem.length-1;
			needRepaint = true;
		}
		// down keys
		else if ((keyBitOn & 0x8002) != 0) {
			if (++selItem > listItem.length-1)
				selItem = 0;
			needRepaint = true;
		}

		// a touch above or below the list moves the selection by one
		if (PRESS_X >= 0 && PRESS_Y >= 0 && !touchOK() && !touchCANCEL()) {
			if (PRESS_Y < MIN_ITEM_Y) {
				if (--selItem < 0)
				    selItem = listItem.length-1;
				needRepaint = true;
				PRESS_X = PRESS_Y = -1;
			}
			else if (PRESS_Y > MAX_ITEM_Y) {
				if (++selItem > listItem.length-1)
					selItem = 0;
				needRepaint = true;
				PRESS_X = PRESS_Y = -1;
			}
		}
	}

	static int scrollPos = 0;                                  
	static int SCROLL_SIZE = 0;
	/**
	 * Pages through text by whole pages of scrollsize lines. Example with 10 lines and scrollsize
	 * 4: scrollPos steps 0, 4, 8 and then stops, because 8+4 is not below 10. Paging up clamps to
	 * 0.
	 */
	static void up_down(GString[] text, int scrollsize)
	{
		// When the first page already shows all of the text there is nothing to scroll, so keys
		// and touches are ignored.
		if (text == null || (scrollPos == 0 && scrollPos + scrollsize >= text.length))
			return;

		if ((keyBitOn & 0x201) != 0) {
			scrollPos -= scrollsize;
			if (scrollPos < 0)
				scrollPos = 0;
			needRepaint = true;
		}
		else if ((keyBitOn & 0x8002) != 0 && scrollPos+scrollsize < text.length) {
			scrollPos += scrollsize;
			needRepaint = true;
		}

		// a touch in the upper half scrolls up, in the lower half scrolls down
		if (PRESS_X >= 0 && PRESS_Y >= 0 && !touchOK() && !touchCANCEL()) {
			if (PRESS_Y < HALF_HEIGHT) {
				scrollPos -= scrollsize;
				if (scrollPos < 0)
					scrollPos = 0;
				needRepaint = true;
				PRESS_X = PRESS_Y = -1;
			}
			else if (PRESS_Y >= HALF_HEIGHT) {
				if (scrollPos+scrollsize < text.length)
					scrollPos += scrollsize;
				needRepaint = true;
				PRESS_X = PRESS_Y = -1;
			}
		}
	 }
	
	/**
	 * Drops the current game object and goes to state 2 with only the left soft key labelled.
	 */
	public void toMenu() {
		game = null;
		            
		setState(2, Lang.str[120], null);
	}

	private final void drawMenu(Graphics g) {

		int y0 = 0;
		int y1 = 0;
		drawBackground(g); 

		if (imgMenuTop != null) {
			 y0 = GString.getHeight(0) / 2;
			 g.drawBitmap(imgMenuTop, HALF_WIDTH, y0, 17);
			 // The list starts 30 pixels above the bottom edge of the header image, so the two
			 // overlap slightly.
			 y0 += imgMenuTop.getHeight() - 30; 
		}
		y1 = HEIGHT - RBase.MENU_MARGIN_BOTTOM;
		y0 += RBase.MENU_TOP_Y;
		drawListItem(g, y0, y1);
	}

   
	private final void drawExitConf(Graphics g) {
		drawTextScreen(g);
	}

	public final void drawHelpText(Graphics g) {
		drawTextScreen(g);
	}
	 
	public final void drawAbout(Graphics g) {
		drawTextScreen(g);
	}

	private static Message m;

	private final void drawOptions(Graphics g) {

		drawBackground(g);
		drawTitleStr(g, true);
		drawListItem (g, 2, HEIGHT - 40 - 40);
	}
	
	private final void drawGame(Graphics g) {
		g.clipRect(0.0F, 0.0F, WIDTH, HEIGHT, Region.Op.REPLACE);
		if(game != null) {
			game.draw(g);
		}
	}

	/**
	 * Screen and soft-key labels captured before the pause menu opens; choosing resume in the
	 * pause menu restores them.
	 */
	int saveState = -1;
	int saveSubState = -1;
	String saveSkeyL = null;
	String saveSkeyR = null;

	/**
	 * Remembers the last chosen entry so the menu reopens on it; cancelling resets it to 0.
	 */
	int play2playmenuItem = 0;
	private final void updatePlay2Play() {

		if(gameSubState == 0) {
			String strPlay2PlayMenu[] = {Lang.str[19],
										Lang.str[2],
										"FREE COINS"
											};
			if (russianVersion) strPlay2PlayMenu[2] = "\u0411\u0415\u0421\u041f\u041b\u0410\u0422\u041d\u042b\u0415 \u041c\u041e\u041d\u0415\u0422\u042b";
			gameSubState ++;
			strTmp = new GString(Lang.str[1], 0);
			makeListItem(strPlay2PlayMenu, play2playmenuItem);
			setSoftKeyLR(Lang.str[120], Lang.str[122]);
		} else {
			scrollListItem();
			boolean touchDirectItem = false;
			int touchI = touchItem();
			if (touchI >= 0 && touchI < listItem.length) {
				selItem = touchI;
				touchDirectItem = true;
			}

			if ((keyBitOn & 0x20) != 0 || touchCANCEL()) {
				play2playmenuItem = 0;
				setState(2, Lang.str[120], null);
			} else if ((keyBitOn & 0x1090) != 0 || touchOK() || touchDirectItem) {
				play2playmenuItem = selItem;
				switch (selItem) {
				case 0: setState(19, null, null); break;
				case 1: setState(18, null, null); break;
				case 2:
					// The third entry changes no state and only posts an empty Message to
					// FishingActivity.browserHandler.
					m = Message.obtain(FishingActivity.browserHandler);
					m.sendToTarget();
					break;
				default:
				}

				needRepaint = true;
			}
		}
	}
	
	private final void drawPlay2Play(Graphics g) {
		drawSubMenuScreen(g);

	}	
	

	int statmenuItem = 0;
	private final void drawStatMenu(Graphics g) {
		drawSubMenuScreen(g);
	}
	
	private final void updateStatMenu() {

		if(gameSubState == 0) {
			statmenuItem = 0;
			String strAchievement;
			if (russianVersion)
				strAchievement = "\u0414\u041e\u0421\u0422\u0418\u0416\u0415\u041d\u0418\u042f";
			else 
				strAchievement = "ACHIEVEMENTS";
			// The four-item list leads with Lang.str[5] and is used only when
			// STATISTIC_TOTAL_SCORE is non-zero. Otherwise that item is dropped and every later
			// index shifts down by one, which is why the two switches below differ.
			String strStatMenu[] = {Lang.str[5],
					Lang.str[6],
					Lang.str[4],
					strAchievement};
			
			String strStatMenu1[] = {
				Lang.str[6],
				Lang.str[4],
				strAchievement};
			gameSubState ++;
			strTmp = new GString(Lang.str[4], 0);
			if(STATISTIC_TOTAL_SCORE != 0){
				makeListItem(strStatMenu, statmenuItem);
			}else{
				makeListItem(strStatMenu1, statmenuItem);
			}
			setSoftKeyLR(Lang.str[120], Lang.str[122]);
		} else {
			scrollListItem();
			boolean touchDirectItem = false;
			int touchI = touchItem();
			if (touchI >= 0 && touchI < listItem.length) {
				selItem = touchI;
				touchDirectItem = true;
			}

			if ((keyBitOn & 0x20) != 0 || touchCANCEL()) {
				setState(2, Lang.str[120], null);
			} else if ((keyBitOn & 0x1090) != 0 || touchOK() || touchDirectItem) {
				statmenuItem = selItem;
				if(STATISTIC_TOTAL_SCORE != 0){
					switch (selItem) {
					case 1:
						FishingActivity.fishActiv.reportAnalytics("Navigation", "ONLINE-OLD", "open", playerLevel+1);
						setState(27, null, null);
						break;
					case 2: 
						FishingActivity.fishActiv.reportAnalytics("Navigation", "ONLINE-NEW", "open", playerLevel+1);
						FishingActivity.fishActiv.showAllLeaderboards();
						setState(2, Lang.str[120], null);
						break;
					case 3: 
						FishingActivity.fishActiv.reportAnalytics("Navigation", "ONLINE-ACNIVE", "open", playerLevel+1);
						FishingActivity.fishActiv.showAchievements(); 
						setState(2, Lang.str[120], null);
						break;
					default:
						// Index 0 of the four-item list, the Lang.str[5] entry, opens state 26.
						setState(26, null, null);
						break;
					}
				}else{
					switch (selItem) {
					case 1:
						FishingActivity.fishActiv.reportAnalytics("Navigation", "ONLINE-NEW", "open", playerLevel+1);
						FishingActivity.fishActiv.showAllLeaderboards();
						setState(2, Lang.str[120], null);
						break;
					case 2:
						FishingActivity.fishActiv.reportAnalytics("Navigation", "ONLINE-ACNIVE", "open", playerLevel+1);
						FishingActivity.fishActiv.showAchievements(); 
						setState(2, Lang.str[120], null);
						break;
					default:
						// Index 0 of the short list is the Lang.str[6] entry, so it opens state
						// 27, the same state as case 1 of the long list.
						setState(27, null, null);
						FishingActivity.fishActiv.reportAnalytics("Navigation", "ONLINE-OLD", "open", playerLevel+1);
						break;
					}
				}

				needRepaint = true;
			}
		}
	}

	public static void drawListItem (Graphics g, int minY, int maxY) {
		drawListItem(g, minY, maxY, 4);
	}
	public static void drawListItem (Graphics g, int minY, int maxY, int border_x) {
		if (listItem == null) return;

		// Counts the rows that fit, where each row takes ROW_DY and the last needs no trailing
		// gap. Example with ITEM_SPACE_Y 10 and ROW_DY 50 between y 100 and 400: (300+10)/50 gives
		// 6 rows. With only 4 items maxRow is 4, maxH is 190, and y0 becomes 155, which centres
		// the block.
		int maxRow = (maxY - minY + RBase.ITEM_SPACE_Y) / ROW_DY;
		if (maxRow > listItem.length) maxRow = listItem.length;

		int maxH = ROW_DY*(maxRow) - RBase.ITEM_SPACE_Y;

		int y0 = minY + (maxY - minY - maxH) / 2;
		// first visible row keeps the selection centred where possible
		int n0 = Math.max(0, selItem - maxRow/2);
		// Keeps the visible window inside the array. With 4 of 4 rows shown and selItem 3, n0 is
		// first 1 and is then pulled back to 0.
		if (n0 + maxRow >= listItem.length) n0 = listItem.length - maxRow;

		int i = listItem[0].getHeight()/2;
        
		FIRST_ITEM = n0;
		MIN_ITEM_Y = y0;
		MAX_ITEM_Y = ROW_DY*maxRow + y0;

		for (int i1 = 0; i1 < maxRow; i1++ ) {
			listItem[i1+n0].draw(g, HALF_WIDTH, ROW_DY+y0, 3);
			g.setClip(0,0,WIDTH, HEIGHT);
			if(i1+n0 == selItem) {
				g.drawBitmap(imgMenuSel, HALF_WIDTH - listItem[i1+n0].getWidth()/2 - imgMenuSel.getWidth()/2,ROW_DY+y0 + RBase.selShift , 10);
			}
			y0 += ROW_DY;
		}
		
		// Arrows are drawn only when some items lie outside the window: the up arrow at the top
		// bound, the down arrow half a row below the bottom.
		if(listItem.length > maxRow) {
			drawOneArrow(g, WIDTH/2,MAX_ITEM_Y + ROW_DY/2, 1);
			drawOneArrow(g, WIDTH/2,MIN_ITEM_Y, 0);
		}
	}

	public static void drawArrows(Graphics g, boolean b_up, boolean b_down, int dy) {
		g.clipRect(0.0F, 0.0F, WIDTH, HEIGHT, Region.Op.REPLACE);
		if((b_up || b_down) && imgUpDown != null) {
			
		// The arrow sits above the soft-key bar, raised by a further dy pixels.
		int y_top = HEIGHT - imgUpDown.getHeight() - imgSkeyBg.getHeight() - 1 - dy;
		int dx = tmpImg != null? tmpImg.getWidth()>>1 : 0;
		if(!b_up || !b_down) {
			// only one arrow: clip to one half of the up/down image
			int w1 = imgUpDown.getWidth()/2;
			g.clipRect(HALF_WIDTH + dx - w1/2, y_top, HALF_WIDTH + dx - w1/2 + w1, imgUpDown.getHeight() + y_top, Region.Op.REPLACE);
			// The image holds the up arrow in its left half and the down arrow in its right half.
			// For a down-only arrow the image shifts left by one half so that the clip window
			// shows the right half.
			g.drawBitmap(imgUpDown,HALF_WIDTH + dx  - w1/2   - (b_up? 0 : w1), y_top, 20);
			g.clipRect(0.0F, 0.0F, WIDTH, HEIGHT, Region.Op.REPLACE);
		} else 
			g.drawBitmap(imgUpDown,HALF_WIDTH+dx, y_top, 17);
		}
	}

	/**
	 * Type 0 draws the left (up) half, type 1 the right (down) half, and type 2 the whole image at
	 * double width. Any other type draws with the empty rectangles created above.
	 */
	public static void drawOneArrow(Graphics g, int centerX, int centerY, int arrowType) {
		g.clipRect(0.0F, 0.0F, WIDTH, HEIGHT, Region.Op.REPLACE);
		if(imgUpDown != null) {
			int arrowWidth = imgUpDown.getWidth()/2;
			int arrowHeight = imgUpDown.getHeight();

			Rect sourceRect = new Rect();
			Rect destRect = new Rect();
			
			switch (arrowType) {
			case 0:
				sourceRect = new Rect(0, 0, arrowWidth, arrowHeight);
				destRect = new Rect(centerX - arrowWidth/2, centerY - arrowHeight/2, centerX + arrowWidth/2, centerY + arrowHeight/2);
				break;
			case 1:
				sourceRect = new Rect(arrowWidth, 0, arrowWidth*2, arrowHeight);
				destRect = new Rect(centerX - arrowWidth/2, centerY - arrowHeight/2, centerX + arrowWidth/2, centerY + arrowHeight/2);
				break;
			case 2:
				sourceRect = new Rect(0, 0, arrowWidth*2, arrowHeight);
				destRect = new Rect(centerX - arrowWidth, centerY - arrowHeight/2, centerX + arrowWidth, centerY + arrowHeight/2);
				break;
			default:
			}
			g.setClip(0,0,WIDTH, HEIGHT);
			g.drawBitmap(imgUpDown, sourceRect, destRect );
		}
	}
	
	private final void drawTextScreen(Graphics g) {
		if(gameSubState != 0) {
			int i;
			
			drawTextBackground(g);

			i = tmpImg != null? tmpImg.getWidth()>>1 : 0;

			drawScrollText(g,
				HALF_WIDTH + i,
				RBase.MENU_TOP_Y + GString.getHeight(0),
				HEIGHT - 80,
				1);
		}
	}

	public static void drawScrollText (Graphics g, int x0, int minY, int maxY, int align) {
		if(scrollText == null || scrollText[0] == null) return;

		int TEXT_DY = 0 + scrollText[0].getHeight();
		int i,j, dy;

		// The page size is computed once per text and cached until makeScrollText resets it.
		// Example: a 300-pixel area with 30-pixel lines gives 10 lines per page.
		if (SCROLL_SIZE == 0)
			SCROLL_SIZE = (maxY-minY+0)/TEXT_DY;

		dy = (maxY-minY-SCROLL_SIZE*TEXT_DY+0) >> 1;
		dy = minY+dy;
		int y0 = dy;
		// Text shorter than one page is centred. Six lines on a 10-line page start (10-6)*30/2 =
		// 60 pixels lower.
		if(scrollText.length < SCROLL_SIZE)
			y0 += (SCROLL_SIZE - scrollText.length)*TEXT_DY/2;

		for (i = scrollPos, j = 0;
				i < scrollText.length && j < SCROLL_SIZE;
				i++, j++) {
			if (scrollText[i] != null)
				scrollText[i].draw(g, x0, y0, (align & 0xd) | 0x10);
			y0 += TEXT_DY;
		}
		
		if(scrollPos > 0) {
			drawOneArrow(g, WIDTH/2, minY + 0, 0);
		}
		// The down arrow shows while lines remain past the current page. For 10 lines on a 4-line
		// page it shows at scrollPos 0 and 4 but not at 8.
		if(scrollPos >= 0 && scrollPos < scrollText.length - SCROLL_SIZE) {
			drawOneArrow(g, WIDTH/2, maxY + 0 + 5, 1);
		}
	}


	private final void drawTextBackground(Graphics g) {
		int x0;
		int y0;
		int w;
		int h;
		drawBackground(g);
		drawTitleStr(g);
		x0 = 4;
		y0 = RBase.MENU_TOP_Y;
		w = WIDTH - 4 - 4;
		h = HEIGHT - RBase.MENU_TOP_Y - getSKeyHeight() - 4;
		
		// A new Paint is made on every call. The panel is drawn in layers: a black outline, a
		// second black outline one pixel lower right, a filled interior, then a coloured border.
		mPaint = new Paint();
		mPaint.setColor(0);
		mPaint.setStyle(Paint.Style.STROKE); 
		g.drawRoundRect(x0,y0,w,h,4,4,mPaint);

		g.drawRoundRect(5,y0+1,w,h,4,4,mPaint);
		mPaint.setColor(0xff1b4d74);
		mPaint.setStyle(Paint.Style.FILL);
		g.drawRoundRect(5,y0+1,w-2,h-2,4,4,mPaint);
		mPaint.setColor(0xff0b7a98);
		mPaint.setStyle(Paint.Style.STROKE);
		g.drawRoundRect(5,y0+1,w-2,h-2,4,4,mPaint);
	}
	
	private Paint mPaint;
	public final void drawTitleStr(Graphics g) {
		drawTitleStr(g, false);
	}
	public final void drawTitleStr(Graphics g, boolean show_spining) {
		if(strTmp!= null) {
			if(imgMenuLine != null && show_spining) {
				g.setClip(0,0,WIDTH, HEIGHT);
				// Stretches the line image to the full screen width and scales its height by the
				// same ratio, just below the title. A 240x20 image on a 480-wide screen becomes 40
				// pixels tall.
				g.drawBitmap(imgMenuLine, new Rect(0, 0, imgMenuLine.getWidth(), imgMenuLine.getHeight()), new Rect(0, strTmp.getHeight(), WIDTH, strTmp.getHeight() + imgMenuLine.getHeight()*WIDTH / imgMenuLine.getWidth()));
			}
			strTmp.draw(g, HALF_WIDTH, RBase.MENU_TOP_Y-2, 33);
		}
	}

	final void drawBackground(Graphics g) {
		if(imgTileMenu != null) {
			// Tiles the image from the top-left corner until the screen is covered; partial tiles
			// at the edges are cut off by the canvas.
			for(int x = 0; x < WIDTH; x += imgTileMenu.getWidth())
				for(int y = 0; y < HEIGHT; y += imgTileMenu.getHeight())
					g.drawBitmap(imgTileMenu, x, y, 20);
		}
	}


	int pausemenuItem = 0;
	private final void updatePauseMenu() {
		if(gameSubState == 0) {
			PNSound.stop();
			pausemenuItem = 0;
			String strPauseMenu[] = {Lang.str[15],
					Lang.str[3],
					Lang.str[2],
					Lang.str[18]};
			strTmp = new GString(Lang.str[127], 0);
			
			makeListItem(strPauseMenu, pausemenuItem);
			setSoftKeyLR(Lang.str[120], Lang.str[132]);
			gameSubState ++;
			needRepaint = true;
			// Opening the pause menu shows one interstitial: the "Pause" one if it is available,
			// reloading the other kind, and otherwise the other kind, while caching "Pause" for
			// next time.
			if(FishingActivity.fishActiv.hasInterstitial("Pause")) {
				FishingActivity.fishActiv.showInterstitial("Pause");
				FishingActivity.fishActiv.loadGoogleInterstitualAd();
			}else {
				FishingActivity.fishActiv.showGoogleInterstitualAd();
				FishingActivity.fishActiv.casheInterstitial("Pause");
			}
		} else {
			scrollListItem();
			boolean touchDirectItem = false;
			int touchI = touchItem();
			if (touchI >= 0 && touchI < listItem.length) {
				selItem = touchI;
				touchDirectItem = true;
			}

			if ((keyBitOn & 0x20) != 0 || touchCANCEL()) {
				setState(2, Lang.str[120], null);
			} else if ((keyBitOn & 0x1090) != 0 || touchOK() || touchDirectItem) {
				pausemenuItem = selItem;
				switch (pausemenuItem) {
				case 0:
					// resume the paused game
					gameState = saveState;
					gameSubState = saveSubState;
					deleteSavedState();
					needRepaint = true;
					game.setResume();
					setSoftKeyLR(saveSkeyL, saveSkeyR);
					PNSound.resume();
					showBanner();
					break;
				case 1:
					// Every choice other than resume clears and drops the game object before
					// switching state; only the last choice also deletes the saved state.
					game.clear();
					game = null;
					needRepaint = true;
					setState(19, null, null);
					break;
				case 2:
					game.clear();
					game = null;
					needRepaint = true;
					setState(18, null, null);
					break;
				default:
					game.clear();
					game = null;
					needRepaint = true;
					setState(2, Lang.str[120], null);
					deleteSavedState();
					break;
				}
				needRepaint = true;
			}
		}
	}
	
	private final void drawPauseMenu(Graphics g) {
		drawSubMenuScreen(g);
	}

}
