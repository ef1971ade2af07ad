package com.branora.fishing_b;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Region;

public class GString {
	// type of text fonts
	public static final int PLAIN = 1;
	/**
	 * Several names share one value; only two font types exist, 0 and 1, which index every
	 * per-font array.
	 */
	public static final int SMALL = 1;
	public static final int SKEY = 1;
	public static final int BIG_MENU = 0;
	public static final int BIG = 0;
	public static final int TITLE = 0;

	public static int FONT_HEIGHT[];
	public static int FONT_OVER[]; // font overlay distance
	public static int FONT_SPACE[]; // space between chars

	// image data offset, image data size
	private static int IMAGE_DATA[][];
	private static final String DEF_CHARSETS[][] = {
			// big font
			{ "ABCDEFGHIJKLMNOPQRSTUVWXYZ", "abcdefghijklmnopqrstuvwxyz",
					".,:;!?()<>+-0123456789'",
					"\u00c4\u00c0\u00c1\u00c2\u00c7\u00cb\u00c8\u00c9\u00ca\u00ce\u00cf\u00cc\u00cd\u00d1\u00d4\u00d3\u00d9\u00db\u00dc\u00df\u0178\u00e4\u00e0\u00e1\u00e2\u00e7\u00eb\u00e8\u00e9\u00ea\u00ee\u00ef\u00ec\u00ed\u00f1\u00f4\u00f3\u00f9\u00fb\u00fc\u00df\u00ff\u00da\u00fa\u00d6\u00f6" },
			// small font
			{ "ABCDEFGHIJKLMNOPQRSTUVWXYZ", "abcdefghijklmnopqrstuvwxyz",
					"0123456789.,!?:;/\"()+-*#@'",
					"\u00c4\u00c0\u00c1\u00c2\u00c7\u00cb\u00c8\u00c9\u00ca\u00ce\u00cf\u00cc\u00cd\u00d1\u00d4\u00d3\u00d9\u00db\u00dc\u00df\u0178\u00e4\u00e0\u00e1\u00e2\u00e7\u00eb\u00e8\u00e9\u00ea\u00ee\u00ef\u00ec\u00ed\u00f1\u00f4\u00f3\u00f9\u00fb\u00fc\u00df\u00ff\u00da\u00fa\u00d6\u00f6" } };

	private static String charsets[][] = DEF_CHARSETS;
	private static short[] GLYPH_X[][];
	private static Bitmap[][] IMAGES;

	public int type;
	private int width;
	private String text;
	private int glyphs[]; // glyphs (letter images) for string

	public GString(String s, int type) {
		setString(s, type);
	}

	public static void init() {
		if (GCanvas.russianVersion) {
			charsets = new String[][] {
					{
							"\u0410\u0411\u0412\u0413\u0414\u0415\u0401\u0416\u0417\u0418\u0419\u041a\u041b\u041c\u041d\u041e\u041f\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0427\u0428\u0429\u042a\u042b\u042c\u042d\u042e\u042f",
							"\u0430\u0431\u0432\u0433\u0434\u0435\u0451\u0436\u0437\u0438\u0439\u043a\u043b\u043c\u043d\u043e\u043f\u0440\u0441\u0442\u0443\u0444\u0445\u0446\u0447\u0448\u0449\u044a\u044b\u044c\u044d\u044e\u044f",
							".,:;!?()<>+-0123456789" },
					{
							"\u0410\u0411\u0412\u0413\u0414\u0415\u0401\u0416\u0417\u0418\u0419\u041a\u041b\u041c\u041d\u041e\u041f\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0427\u0428\u0429\u042a\u042b\u042c\u042d\u042e\u042f",
							"\u0430\u0431\u0432\u0433\u0434\u0435\u0451\u0436\u0437\u0438\u0439\u043a\u043b\u043c\u043d\u043e\u043f\u0440\u0441\u0442\u0443\u0444\u0445\u0446\u0447\u0448\u0449\u044a\u044b\u044c\u044d\u044e\u044f",
							"0123456789.,!?:;/\"()+-*#@", "abcdefghijklmnopqrstuvwxyz" } };
			// The Russian big font has three charset rows and so three image slots; the small font
			// has four, the last reusing the English lowercase image.
			IMAGES = new Bitmap[][] { new Bitmap[3], new Bitmap[4] };
			IMAGE_DATA = new int[][] { new int[] { RBase.OFF_FONT_MENU1_RU,
					RBase.SZ_FONT_MENU1_RU, RBase.OFF_FONT_MENU2_RU,
					RBase.SZ_FONT_MENU2_RU, RBase.OFF_FONT_MENU3,
					RBase.SZ_FONT_MENU3 },

			new int[] { RBase.OFF_FONT1_RU, RBase.SZ_FONT1_RU,
					RBase.OFF_FONT2_RU, RBase.SZ_FONT2_RU, RBase.OFF_FONT3,
					RBase.SZ_FONT3, RBase.OFF_FONT2, RBase.SZ_FONT2 } };
			GLYPH_X = RBase.SX_RU;
		} else { // English section
			charsets = DEF_CHARSETS;

			IMAGE_DATA = new int[][] { new int[] { RBase.OFF_FONT_MENU1,
					RBase.SZ_FONT_MENU1, RBase.OFF_FONT_MENU2,
					RBase.SZ_FONT_MENU2, RBase.OFF_FONT_MENU3,
					RBase.SZ_FONT_MENU3, RBase.OFF_FONT_MENU4,
					RBase.SZ_FONT_MENU4 },

			new int[] { RBase.OFF_FONT1, RBase.SZ_FONT1, RBase.OFF_FONT2,
					RBase.SZ_FONT2, RBase.OFF_FONT3, RBase.SZ_FONT3,
					RBase.OFF_FONT4, RBase.SZ_FONT4 }, };
			IMAGES = new Bitmap[][] { new Bitmap[4], new Bitmap[4] };
			GLYPH_X = RBase.SX;
		}
		FONT_HEIGHT = RBase.FONT_HEIGHT;
		FONT_OVER = RBase.FONT_OVER;
		FONT_SPACE = RBase.FONT_SPACE;
	}

	static void loadFontImg(int type) {
		// Bitmap slots and IMAGE_DATA offset/size pairs are indexed per charset row, so each array
		// must hold at least as many entries as charsets[type] has rows.
		for (int i = 0; i < charsets[type].length; i++) {
			// Images already loaded are kept, so calling this for every setString costs one load
			// per row at most.
			if (IMAGES[type][i] == null) {
				IMAGES[type][i] = GCanvas.loadBitmap(
						IMAGE_DATA[type][i * 2], IMAGE_DATA[type][i * 2 + 1],
						0);
			}
		}
	}

	static void destroyFontImg(int type) {
		for (int i = 0; i < charsets[type].length; i++) {
			IMAGES[type][i] = null;
		}
	}

	// return the height of the string with specified font
	// parameters:
	// type - font for the text
	// return: string height in pixels
	public static final int getHeight(int type) {
		return FONT_HEIGHT[type];
	}

	// return the height of the string with its current font
	// parameters:
	// none
	// return: string height in pixels
	public final int getHeight() {
		return FONT_HEIGHT[type];
	}

	// return the font type of the string
	// parameters:
	// none
	// return: font type
	public final int getType() {
		return type;
	}

	// return the width of the string
	// parameters:
	// none
	// return: string width in pixels
	public final int getWidth() {
		return width;
	}

	// return the length of the string
	// parameters:
	// none
	// return: string length
	public int length() {
		return text != null ? text.length() : 0;
	}

	// return the text of the string
	// parameters:
	// none
	// return: string text
	public String toString() {
		return text;
	}

	// change the string and re-calculate it's width
	// parameters:
	// s - new string of the text
	// return: none
	public final void setString(String s) {
		setString(s, type);
	}

	public final void clear() {
		text = null;
		glyphs = null;
	}

	// change the string and it's font and re-calculate the width
	// parameters:
	// s - new string value
	// type - new font value
	// return: none
	public final void setString(String s, int type) {
		// Clearing first means a null string leaves text and glyphs null while type and width keep
		// their old values.
		clear();
		if (s != null) {
			this.type = type;
			loadFontImg(type);
			text = s;
			int fdw = FONT_OVER[type];
			glyphs = new int[text.length()];
			// Starting at minus the overlay cancels the first addition in the loop, so a string of
			// n glyphs carries n-1 gaps of FONT_OVER; an empty string ends with width -FONT_OVER.
			width = -fdw;
			for (int i = 0; i < glyphs.length; i++) {
				width += fdw;
				char c = text.charAt(i);
				if (c == ' ') {
					glyphs[i] = -1;
					width += FONT_SPACE[type];
					continue;
				}

				int j;
				// Rows are searched in order, so a character present in two rows always resolves
				// to the first one.
				for (j = 0; j < charsets[type].length; j++) {
					glyphs[i] = charsets[type][j].indexOf(c);
					if (glyphs[i] >= 0)
						break;
				}

				// Characters found in no charset are drawn as a space and marked -1 just like a
				// real space.
				if (glyphs[i] < 0) {
					glyphs[i] = -1;
					width += FONT_SPACE[type];
				} else {
					// Width comes from adjacent glyph edges: edges 10 and 17 give a glyph 7 pixels
					// wide, so each row of GLYPH_X needs one more entry than its charset string
					// has characters.
					width += GLYPH_X[type][j][glyphs[i] + 1]
							- GLYPH_X[type][j][glyphs[i]];
					// image index is kept in the high byte
					glyphs[i] |= j << 24;
				}
			}
		}
	}

	// draw a single character; zero index indicates the first character
	public final void drawChar(Graphics g, int index, int posX, int posY,
			int anchor) {
		if (text == null)
			return;
		if (index >= text.length())
			return;

		int fontImage = 0;
		int x = posX;
		int y = posY;
		int fontHeight = FONT_HEIGHT[type];
		int fdw = FONT_OVER[type];

		// (anchor point) <-- (drawing point) --> (top left corner of drawing
		// region).
		if ((anchor & Graphics.TOP) != 0) {
			y += fontHeight;
		}

		// draw letters
		if ((glyphs[index] & (~0xffff)) >= 0) {
			// Glyph codes keep the charset row index in bits 24 and up and the character index in
			// the low 16 bits; this mask keeps bits 16..27 before the shift, so rows up to 15
			// survive.
			fontImage = (glyphs[index] & 0xfff0000) >> 24;
			Bitmap img = IMAGES[type][fontImage];
			int ch_x = GLYPH_X[type][fontImage][glyphs[index] & 0xffff];
			int ch_w = GLYPH_X[type][fontImage][(glyphs[index] & 0xffff) + 1]
					- ch_x;
			if ((anchor & Graphics.HCENTER) != 0) {
				x -= ch_w >> 1;
			} else if ((anchor & Graphics.RIGHT) != 0) {
				x -= ch_w;
			}
			g.setClip(0, 0, GCanvas.WIDTH, GCanvas.HEIGHT);
			if (img != null) {
				g.drawBitmap(img, new Rect(ch_x, 0, ch_x + ch_w, fontHeight),
						new Rect(x, y - fontHeight, x + ch_w, y), null);
			}
		}
		g.clipRect(0, 0, GCanvas.WIDTH, GCanvas.HEIGHT);
	}

	// draw the whole string at the given anchor point
	public final void draw(Graphics g, int xa, int ya, int anchor) {
		if (text == null)
			return;

		int fontImage = 0;
		// Clip is reset to the whole screen with REPLACE, so any clip set by the caller is
		// discarded for the rest of drawing.
		g.clipRect(0, 0, GCanvas.WIDTH, GCanvas.HEIGHT, Region.Op.REPLACE);
		Rect cp = g.getClipBounds();
		int clipLeft = cp.left;
		int clipTop = cp.top;
		int clipRight = cp.right;
		int clipBottom = cp.bottom;
		int x = xa;
		int y = ya;
		int fontHeight = FONT_HEIGHT[type];
		int fdw = FONT_OVER[type];

		// (anchor point) <-- (drawing point) --> (top left corner of drawing
		// region).
		if ((anchor & Graphics.TOP) != 0) {
			// Bit 0x10 puts the anchor at the top, bit 2 at the vertical middle; otherwise y is
			// the baseline at the bottom of the glyph box.
			y += fontHeight;
		} else if ((anchor & Graphics.VCENTER) != 0) {
			y += fontHeight / 2;
		}

		// Bit 1 centres horizontally on the measured width, bit 8 right-aligns; without either, x
		// is the left edge.
		if ((anchor & Graphics.HCENTER) != 0) {
			x -= width >> 1;
		} else if ((anchor & Graphics.RIGHT) != 0) {
			x -= width;
		}

		// draw letters
		for (int i = 0; i < glyphs.length; i++) {
			// Spaces and unknown characters advance by the same amount setString added to the
			// width, keeping centring consistent.
			if ((glyphs[i] & (~0xffff)) < 0) {
				x += FONT_SPACE[type];
				x += fdw;
				continue;
			}

			fontImage = (glyphs[i] & 0xfff0000) >> 24;
			Bitmap img = IMAGES[type][fontImage];
			int ch_x = GLYPH_X[type][fontImage][glyphs[i] & 0xffff];
			int ch_w = GLYPH_X[type][fontImage][(glyphs[i] & 0xffff) + 1]
					- ch_x;
			// A glyph whose image is not loaded still advances x, so the layout stays the same.
			if (img != null) {
				g.drawBitmap(img, new Rect(ch_x, 0, ch_x + ch_w, fontHeight),
						new Rect(x, y - fontHeight, x + ch_w, y), null);
			}
			x += ch_w;
			x += fdw;
		}
	}

	/**
	 * Return width char in the given font type.
	 *
	 * @param ch
	 *            character,
	 * @param font_type
	 *            font type: 1 - small, 0 - big
	 *
	 * @return char width
	 */
	public static final int charWidth(char ch, int font_type) {
		int chr_ch;

		if (ch != ' ') {
			for (int j = 0; j < charsets[font_type].length; j++) {
				chr_ch = charsets[font_type][j].indexOf(ch);
				if (chr_ch >= 0)
					return GLYPH_X[font_type][j][chr_ch + 1] - GLYPH_X[font_type][j][chr_ch] + FONT_OVER[font_type];
			}
		}

		// Spaces and characters in no charset all measure as FONT_SPACE plus the overlay.
		return FONT_SPACE[font_type] + FONT_OVER[font_type];
	}

	static char nextAlphabet(char c) {
		// Cycles through the first big-font row plus digits and a dot; an unknown character
		// restarts at the first letter.
		String Alphabet = charsets[0][0] + "0123456789.";
		int p = Alphabet.indexOf(c);
		if (p >= 0 && p < Alphabet.length() - 1)
			return Alphabet.charAt(p + 1);
		return Alphabet.charAt(0);
	}

	static char prevAlphabet(char c) {
		String Alphabet = charsets[0][0] + "0123456789.";
		int p = Alphabet.indexOf(c);
		// Both the first character and an unknown one step back to the final dot.
		if (p < 1)
			return Alphabet.charAt(Alphabet.length() - 1);
		return Alphabet.charAt(p - 1);
	}
}
