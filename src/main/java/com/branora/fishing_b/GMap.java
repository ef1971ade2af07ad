/*
 * Runs the location-picker map: nine spots whose screen positions are copied from RBase, scaled
 * for the screen type and drawn over a map image with animated markers and a name header. Which
 * spots are open comes from the boat level in Shop, in groups of three, and only the first three
 * open when GCanvas.REGISTERED_CODE is 0. update moves the static selection with keys or touch and
 * sets startGame when an open spot is confirmed. Selection, open flags, bitmaps and positions are
 * static, so getSelectedBackground and getOffsetBackground read the choice made here without an
 * instance.
 */
package com.branora.fishing_b;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

class GMap {
	public boolean startGame;
	GString errMsg, errMsgInfo;
	static int[] scr_x, scr_y;
	/**
	 * Holds a squared distance, compared against squared touch distances so no square root is
	 * needed.
	 */
	private int pressRadius;

	public static final int LOCATIONS = 9;

	int poplavok_frame = 0;
	int poplavok_time = 0;

	static Bitmap imgMap = null;
	static Bitmap imgPoplavok = null;
	static Bitmap imgPlace = null;
	static boolean open[] = {
			true, true, true, true, true, true, true, true, true
	};

	static GString[] strLocName = new GString[LOCATIONS];
	static int sel = 0;
	private float imageScaleX = 1.0F;
	private float imageScaleY = 1.0F;

	GMap() {
		makeLicationNames();
		imgMap = GCanvas.loadBitmap(RBase.OFF_MAP, RBase.SZ_MAP, 3);
		imgPoplavok = GCanvas.loadBitmap(RBase.OFF_POPLAVOK, RBase.SZ_POPLAVOK, 3);
		imgPlace = GCanvas.loadBitmap(RBase.OFF_POPLAVOK_PLACE, RBase.SZ_POPLAVOK_PLACE, 3);
		imageScaleX = 1.0F;
		imageScaleY = 1.0F;
		// Working copies so the scaling below leaves the RBase tables unchanged.
		scr_x = new int[RBase.scr_x.length];
		scr_y = new int[RBase.scr_y.length];
				
		for (int i = 0; i < scr_x.length; i++) {
			scr_x[i] = RBase.scr_x[i];
			scr_y[i] = RBase.scr_y[i];
		}

		// Type 4 stretches each axis from an 800x1280 reference: on a 480x800 screen the scales
		// are 0.6 and 0.625, so (400, 640) becomes (240, 400).
		if (FishingActivity.screenType == 4) {
			imageScaleX = GCanvas.WIDTH / 800F;
			imageScaleY = GCanvas.HEIGHT / 1280F;
			for (int i = 0; i < scr_x.length; i++) {				
				scr_x[i] = Math.round(imageScaleX * scr_x[i]);
				scr_y[i] = Math.round(imageScaleY * scr_y[i]);
			}
		} else if (FishingActivity.screenType == 5) {
			// Type 5 scales both axes by height over 800, keeping the layout's proportions.
			imageScaleX = GCanvas.HEIGHT / 800F;
			imageScaleY = imageScaleX;
			for (int i = 0; i < scr_x.length; i++) {
				scr_x[i] = Math.round(imageScaleX * scr_x[i]);
				scr_y[i] = Math.round(imageScaleY * scr_y[i]);
				Log.v("Fishing_Pagenet_Billing",
						"new scr[" + i + "] = (" + scr_x[i] + ", " + scr_y[i] + ")");
			}

		}
		// Starting at the screen height caps the squared radius there; neighbours 100 px apart
		// give 100*100/4 = 2500, a 50 px radius.
		pressRadius = GCanvas.HEIGHT;
		for (int i = 0; i < scr_x.length - 1; i++) {
			// squared hit radius: half the shortest distance between neighbouring locations
			pressRadius = Math.min(pressRadius, (scr_x[i] - scr_x[i + 1]) * (scr_x[i] - scr_x[i + 1]) / 4 + (scr_y[i] - scr_y[i + 1]) * (scr_y[i] - scr_y[i + 1]) / 4);
		}

		for (int i = 0; i < open.length; i++) {
			// Three spots per boat level: level 0 opens spots 0-2, level 1 opens 0-5, level 2
			// opens all nine.
			open[i] = i / 3 <= Shop.getTypeBoat();
		}

		if (GCanvas.REGISTERED_CODE == 0) {
			for (int i = 1; i < open.length; i++) {
				open[i] = false;
			}
			open[0] = true;
			open[1] = true;
			open[2] = true;
		}
		errMsg = new GString(Lang.str[Lang.STR_UNAVAIBLE], 1);
		errMsgInfo = new GString("", 1);

		refreshSkey();
		startGame = false;
		// Reloads only bitmaps that are still null, such as after clear().
		loadMapImages();

	}

	private void loadMapImages() {
		if (imgMap == null) imgMap = GCanvas.loadBitmap(RBase.OFF_MAP, RBase.SZ_MAP, 3);
		if (imgPoplavok == null) imgPoplavok = GCanvas.loadBitmap(RBase.OFF_POPLAVOK, RBase.SZ_POPLAVOK, 3);
		if (imgPlace == null) imgPlace = GCanvas.loadBitmap(RBase.OFF_POPLAVOK_PLACE, RBase.SZ_POPLAVOK_PLACE, 3);
	}

	/**
	 * Three consecutive spots share one background, so spots 3-5 give background 1.
	 */
	static int getSelectedBackground() {
		return sel / 3;
	}

	/**
	 * Picks a horizontal shift by position within the group of three: with WIDTH 480, spot 3 gives
	 * -320, spot 4 gives 0 and spot 5 gives -160.
	 */
	static int getOffsetBackground() {
		switch (sel % 3) {
		case 2:
			return (-GCanvas.WIDTH) / 3;

		case 0:
			return (-2 * GCanvas.WIDTH) / 3;

		case 1:
			return 0;
		}
		return 0;
	}

	public final void clear() {
		imgMap = null;
		imgPoplavok = null;
		imgPlace = null;
		errMsg = null;
	}

	public final void draw(Graphics g) {
		g.setClip(0, 0, GCanvas.WIDTH, GCanvas.HEIGHT);
		if (imgMap != null) {
			if (FishingActivity.screenType == 4){
				g.drawBitmap(imgMap, new Rect(0, 0, imgMap.getWidth(), imgMap.getHeight()), new Rect(0, 0, GCanvas.WIDTH, GCanvas.HEIGHT));
			} else if (FishingActivity.screenType == 1 || FishingActivity.screenType == 2) {
				g.drawBitmap(imgMap, new Rect(0, 0, imgMap.getWidth(), imgMap.getHeight()), new Rect(0, 0, GCanvas.WIDTH, GCanvas.HEIGHT));
			} else if (FishingActivity.screenType == 3){
				g.drawBitmap(imgMap, new Rect(0, 0, imgMap.getWidth(), imgMap.getHeight()), new Rect(0, 0, GCanvas.WIDTH, GCanvas.HEIGHT));
            } else {
            	// Other screen types copy the top-left WIDTH x HEIGHT region unscaled instead of
            	// stretching the whole image.
            	g.drawBitmap(imgMap, new Rect(0, 0, GCanvas.WIDTH, GCanvas.HEIGHT), new Rect(0, 0, GCanvas.WIDTH, GCanvas.HEIGHT));
            }

			for (int i = 0; i < scr_x.length; i++) {
				if (i == sel && open[sel]) {
					// The float image stacks two frames vertically; clipping to one frame and
					// shifting up by poplavok_frame heights shows the current one.
					int FrameWidth = imgPoplavok.getWidth();
					int FrameHeight = imgPoplavok.getHeight() / 2;
					g.setClip(scr_x[i] - FrameWidth / 2, scr_y[i] - FrameHeight / 2, FrameWidth, FrameHeight);
					g.drawBitmap(imgPoplavok, scr_x[i] - FrameWidth / 2, (scr_y[i] - FrameHeight / 2) - poplavok_frame * FrameHeight, 20);
				} else {
					// The place image stacks three frames: 0 for open, 1 for locked, 2 for locked
					// and selected.
					int frame = 0;
					if (!open[i]) {
						if (i == sel) {
							frame = 2;
						} else {
							frame = 1;
						}
					}
					int FrameWidth = imgPlace.getWidth();
					int FrameHeight = imgPlace.getHeight() / 3;
					g.setClip(scr_x[i] - FrameWidth / 2, scr_y[i] - FrameHeight / 2, FrameWidth, FrameHeight);
					g.drawBitmap(imgPlace, scr_x[i] - FrameWidth / 2, (scr_y[i] - FrameHeight / 2) - FrameHeight * frame, 20);
				}
			}

			g.setClip(0, 0, GCanvas.WIDTH, GCanvas.HEIGHT);
			// Header band is two pixels taller than the name; a locked spot adds a band two
			// message lines high below it.
			int hhText = strLocName[sel].getHeight() + 2;
			g.setColor(-16024936);
			g.fillRect(0, 0, GCanvas.WIDTH, hhText);
			strLocName[sel].draw(g, GCanvas.HALF_WIDTH, 1, 17);
			if (!open[sel]) {
				g.setColor(-1114112);
				g.fillRect(0, hhText, GCanvas.WIDTH, errMsg.getHeight() * 2 + 2);
				errMsg.draw(g, GCanvas.HALF_WIDTH, hhText + 1, 17);
				errMsgInfo.draw(g, GCanvas.HALF_WIDTH, hhText + 1 + errMsg.getHeight(), 17);
			}
		}
	}

	public final boolean isEnabled() {
		return open[sel];
	}

	/**
	 * Ignores presses on the OK or CANCEL soft keys; a press inside the radius of another spot
	 * selects it, and a press on the already selected open spot starts the game.
	 */
	private void updatePressedPoint() {
		if (GCanvas.PRESS_X >= 0 && GCanvas.PRESS_Y >= 0 && !GCanvas.touchOK() && !GCanvas.touchCANCEL()) {
			for (int i = 0; i < scr_x.length; i++) {
				if ((GCanvas.PRESS_X - scr_x[i]) * (GCanvas.PRESS_X - scr_x[i]) + (GCanvas.PRESS_Y - scr_y[i]) * (GCanvas.PRESS_Y - scr_y[i]) < pressRadius) {
					if (sel != i) {
						sel = i;
					} else {
						if (open[sel]) {
							startGame = true;
						}
					}
				}
			}
		}
	}

	public final void update(int timeFrame, int keyBit, int keyBitOn, int keyBitOff) {
		if ((keyBitOn & 0x2209) != 0) {
			if (++sel >= scr_x.length) {
				sel = 0;
			}
			refreshSkey();
		}
		if ((0x8806 & keyBitOn) != 0) {
			if (--sel < 0) {
				sel = scr_x.length - 1;
			}
			refreshSkey();
		}
		// Flips the float frame once more than 200 ms build up: 180 + 50 = 230 flips it and keeps
		// 30.
		poplavok_time += timeFrame;
		if (poplavok_time > 200) {
			poplavok_frame = 1 - poplavok_frame;
			poplavok_time %= 200;
		}
		updatePressedPoint();
		refreshSkey();
	}

	void refreshSkey() {
		if (open[sel]) {
			GCanvas.setSoftKeyLR(Lang.str[Lang.STR_SELECT], Lang.str[Lang.STR_MENU]);
		} else {
			GCanvas.setSoftKeyLR(null, Lang.str[Lang.STR_MENU]);
		}
		// Registered builds add a Lang string chosen by the selected spot's group of three, offset
		// by Shop.MAX_ITEMS per group; unregistered builds use Lang.str[20] instead.
		errMsgInfo.setString((new StringBuilder()).append(Lang.str[136]).append(" ").append(GCanvas.REGISTERED_CODE != 0 ? (new StringBuilder()).append(Lang.str[72]).append(" ").append(Lang.str[Shop.MAX_ITEMS * (sel / 3 + 1) + 72]).toString() : Lang.str[20]).toString());
	}

	/**
	 * Chooses names by the device locale's country, not its language: "RU" gets the nine fixed
	 * names, every other country gets numbered labels 1 to 9.
	 */
	void makeLicationNames() {
		String NN[] = null;
		java.util.Locale current = FishingActivity.fishActiv.getResources().getConfiguration().locale;
		String currentCountry = current.getCountry();

		if (currentCountry.equalsIgnoreCase("RU")) {
			NN = (new String[] {
					"Песчаный пляж", "Турбаза", "На стержне реки", "Устье Травянки", "Каменистая отмель", "Разлив Волги", "Под сенью дубравы", "Грозовые скалы", "Тихая заводь"
			});
			for (int i = 0; i < strLocName.length; i++) {
				strLocName[i] = new GString(NN[i], 1);
			}

		} else 
			for (int i = 0; i < strLocName.length; i++) {
				strLocName[i] = new GString("L\u043e\u0441ation: " + (i + 1), 1);
			}
	}
}
