/*
 * Runs a two-state loop: while loading it draws a centered loading label, builds the Fishing
 * session on the first update and switches to play with throw and menu soft keys on the next.
 * Paused, draw and update do nothing. In play both calls are forwarded to the Fishing object,
 * unless key bit 0x20 or a touch cancel opens the pause menu first.
 */
package com.branora.fishing_b;

import java.util.Random;

//hold the game logic
class Game {
	public static final int G_LOADING = 0x00;
	public static final int G_PLAY = 0x01;

	Fishing fishing;

	GString gsLoading;
	public static Random rnd = new Random();
	/**
	 * Static, so each new Game replaces the canvas reference that every instance uses.
	 */
	public static GCanvas canvas = null;
	public int state = G_LOADING;
	public int substate = 0;
	public boolean pause = false;

	Game(GCanvas canvas) {
		Game.canvas = canvas;
		pause = false;
		state = G_LOADING;
		substate = 0;

		fishing = null;

		gsLoading = new GString(Lang.str[Lang.STR_LOADING],
				GString.BIG_MENU);
	}

	void clear() {
		if (fishing != null) fishing.clear();
		fishing = null;
		// gsLoading is nulled here, so drawLoading must not run after clear().
		gsLoading = null;
	}

	public void setPause() {
		if (!pause) {
			pause = true;
		}
	}

	public void setResume() {
		pause = false;
	}

	public final void draw(Graphics g) {
		if (!pause) {
			switch (state) {
				case G_LOADING:
					drawLoading(g);
					break;
				case G_PLAY:
					drawPlay(g);
					break;
			}
		}
	}

	public final void update(int timeFrame, int keyBit, int keyBitOn,
			int keyBitOff) {
		if (!pause) {
			if (((keyBitOn & 0x20) != 0)
					|| GCanvas.touchCANCEL()) {
				canvas.toPauseMenu();
			} else {
				switch (state) {
					case G_LOADING:
						updateLoading();
						break;
					case G_PLAY:
						updatePlay(timeFrame, keyBit, keyBitOn, keyBitOff);
						break;
				}
			}
		}
	}

	public final void drawLoading(Graphics g) {
		canvas.drawBackground(g);
		gsLoading.draw(g, GCanvas.HALF_WIDTH, GCanvas.HALF_HEIGHT,
				3);
	}

	void updateLoading() {
		GCanvas.setSoftKeyLR("", "");
		// Loading spans two updates, so at least one loading frame can be drawn after Fishing is
		// built.
		if (fishing == null) {
			fishing = new Fishing(this);
		} else {
			state = G_PLAY;
			GCanvas.setSoftKeyLR(Lang.str[Lang.STR_THROW],
					Lang.str[Lang.STR_MENU]);
		}
	}

	public final void drawPlay(Graphics g) {
		if (fishing != null) fishing.draw(g);
	}

	void updatePlay(int timeFrame, int keyBit, int keyBitOn, int keyBitOff) {
		if (fishing != null) fishing.update(timeFrame, keyBit, keyBitOn, keyBitOff);
	}
}
