/*
 * Runs the game's drawing surface and its shared static state: it wraps text into lines by
 * measured character widths, turns raw key bits into per-frame press and release edges in paint,
 * loads raw resources and bitmaps, and saves and loads the settings file. The resource loaders and
 * the settings routines all go through the static context, so they need it set before any call.
 * constructor runs a fixed order: version code, param file, settings, fonts, menu bitmaps, then
 * the first state chosen from the stored language. writeStreamParams and readStreamParams share
 * one field order, and loadParams writes the file back straight after reading it.
 */
package com.branora.fishing_b;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class GCanvas extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Height of one text row: the font-0 glyph height plus RBase.ITEM_SPACE_Y, set in constructor
     * after GString.init.
     */
    static int ROW_DY = 0;
    private static Context context = null;
    /**
     * Bytes of the raw file last loaded by loadBitmap(int, int, int); file_num says which file
     * they hold, and -1 means none is held.
     */
    private static byte[] file_buf = null;
    static Bitmap[] imgFish = null;
    static String[] strMenu = null;
	

	/**
	 * Bit mask of pressed keys tested by the update methods: 0x20 is checked together with
	 * touchCANCEL, 0x1090 or 0x10 together with touchOK, 0x100 to 0x10000 are digits 1 to 9,
	 * 0x20000 is digit 0, and 0xC0000 deletes a character.
	 */
	private static int keyBitOn=0;   
    private static int keyBitOff = 0;
	private static int keyBit = 0;			// Akcje ktore nastapil od ostatniego wykrecenia
	private static int keyBitSaved = 0;		// Akcje dokonane w zeszlym cyklu
	private static int keyBitLost = 0;		// Utracone akcje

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
    public static boolean russianVersion = false;
    public static boolean needRestoreTransactions = true;
    static int playerLevel = 0;
    static int caughtOnLevel = 0;
    private static int file_num = -1;

	/**
	 * Filled with a nonzero random number on the start screen and shown on the about screen when
	 * showInternalId is on.
	 */
	public static int INTERNAL_ID = 0;
    /**
     * Starts at 1, and readStreamParams turns a stored 0 back into 1, so after loading it is never
     * 0.
     */
    public static int REGISTERED_CODE = 1;
    public static int REGISTERED_MONEY1 = 0;
    public static int REGISTERED_MONEY3 = 0;
    public static int REGISTERED_MONEY_SMS_1 = 0;
    public static int REGISTERED_MONEY_SMS_3 = 0;
	
	
	/**
	 * Running total of invite bonuses; it sets which bonus tier updateInvait applies.
	 */
	public static int REGISTERED_MONEY_FRIEND=0;
		
	// ONLINE STATISTICS ----------------------------------------------
	public static int STATISTIC_ID    = -1;
    public static int STATISTIC_RANGE = 9999999;
    public static String STATISTIC_NAME = "USER00";
    public static int STATISTIC_TOTAL_SCORE = 0;
    static boolean isEnableVibra = false;
    /**
     * Parallel score table: score, name and date entries share an index, and all three have
     * stat_scores.length (10) slots, which is the count written to and read from the settings
     * file.
     */
    static int[] stat_scores = new int[10];
    static int[] stat_names = new int[stat_scores.length];
    static long[] stat_date = new long[stat_scores.length];

	/**
	 * -1 means nothing has been chosen yet; the country menu turns this into row 0 with Math.max.
	 */
	static int COUNTRY_NUM=-1;
    static int LANGUAGE_NUM = -1;
    static String SMS_PREFIX = "";
	static String SMS_PHONE = "", SMS_COST = "";
    /**
     * Written first into the settings file; readStreamParams compares the stored value against the
     * thresholds 1000 and 1308 to tell which layout it is reading.
     */
    private static int versionCode = 0;
    static boolean b_more_games = false;
    /**
     * The last message sent to the banner handler by showBanner or hideBanner.
     */
    private static Message m = null;
    private boolean MONETIZATION;
    private boolean REGISTRATION;
    Game game = null;
    GString gsKeyboard = null;
    GMap map = null;
    private boolean showInternalId;
    Vector vCode = null;
    boolean pause = false;
    private boolean PAYMENTS = true;
    private boolean inviteEnabled;

    /**
     * Measures every character with one fixed width, so parseText with this font breaks lines by
     * character count times that width.
     */
    public class Font {
        private int fixedCharWidth;

        public int charWidth(char ch) {
            return this.fixedCharWidth;
        }

        public Font() {
            this.fixedCharWidth = 20;
        }

        public Font(int _fixedCharWidth) {
            this.fixedCharWidth = _fixedCharWidth;
        }
    }

    /**
     * Splits _text into lines no wider than _width, breaking at the last space, at each '\n', or
     * inside a word that has no space. Example with width 20 per char and _width 100 on "aaa bbb
     * ccc": at the 5th char len reaches 100, the last space is at 3, so "aaa" is emitted and the
     * line restarts at 4 with len 20; the same happens for "bbb", and the leftover "ccc" is added
     * after the loop. Returns null for null text.
     */
    public static String[] parseText(String _text, int _width, Font f) {
        String[] rs = null;
        if (_text != null) {
            // The initial capacity guesses the line count from how many 'W' widths fit in _width;
            // with width 100 and the default font 20 the divisor is 5.
            Vector words = new Vector(_text.length() / (_width / f.charWidth('W')), 10);
            int len = 0;
            int startPos = 0;
            int delimPos = 0;
            int i = 0;
            char[] lttrs = _text.toCharArray();
            byte[] lens = new byte[lttrs.length];
            // character width cache: 256 blocks of 256 symbols
            byte[][] map = new byte[256][];
            int j;
            for (j = 0; j < lttrs.length; j++) {
                char ch = lttrs[j];
                int blockId = ch >> 8;
                int symbolId = ch & 255;
                byte[] block = map[blockId];
                if (block == null) {
                    block = new byte[256];
                    map[blockId] = block;
                }
                // A cached width of 0 means not yet measured, so a character whose width is 0 is
                // measured again each time it appears. Widths are kept as bytes.
                if (block[symbolId] == 0) {
                    block[symbolId] = (byte) f.charWidth(ch);
                }
                lens[j] = block[symbolId];
            }
            while (i < lttrs.length) {
                char c = lttrs[i];
                // A newline always ends a line, even an empty one, and the newline itself is
                // dropped from the output.
                if (c == '\n') {
                    words.addElement(new String(lttrs, startPos, i - startPos));
                    i++;
                    delimPos = i;
                    startPos = i;
                    len = 0;
                    continue;
                }
                if (c == ' ') {
                    delimPos = i;
                }
                len += lens[i];
                // Once the running width reaches _width, a line is cut either at the last space,
                // whose space is then skipped, or right before the current character when the line
                // has no space.
                if (len >= _width) {
                    if (delimPos != startPos) {
                        words.addElement(new String(lttrs, startPos, delimPos - startPos));
                        startPos = delimPos + 1;
                        delimPos = startPos;
                    } else {
                        // punctuation is not moved to the start of a new line
                        if (i + 1 < lttrs.length) {
                            // Because len is not reset here, the next character triggers this
                            // branch again, so a run of punctuation stays on the line even though
                            // it passes _width; the last character of the text is never held this
                            // way.
                            if (lttrs[i] == '.') {
                                i++;
                                continue;
                            }
                            if (lttrs[i] == ',') {
                                i++;
                                continue;
                            }
                            if (lttrs[i] == '!') {
                                i++;
                                continue;
                            }
                            if (lttrs[i] == '?') {
                                i++;
                                continue;
                            }
                            if (lttrs[i] == ')') {
                                i++;
                                continue;
                            }
                            if (lttrs[i] == ';') {
                                i++;
                                continue;
                            }
                            if (lttrs[i] == ':') {
                                i++;
                                continue;
                            }
                        }
                        words.addElement(new String(lttrs, startPos, i - startPos));
                        startPos = i;
                        delimPos = i;
                    }
                    // The new line already holds startPos..i: after a space break that is the word
                    // tail, after a hard break just the current character, so len is recounted
                    // from those widths.
                    len = 0;
                    for (j = startPos; j <= i; j++) {
                        len += lens[j];
                    }
                    i++;
                    continue;
                }
                i++;
            }
            // Text ending in '\n' leaves startPos at the length, so no trailing empty line is
            // added.
            if (startPos < _text.length()) {
                words.addElement(new String(lttrs, startPos, lttrs.length - startPos));
            }
            rs = new String[words.size()];
            for (i = 0; i < rs.length; i++) {
                rs[i] = (String) words.elementAt(i);
            }
            words.removeAllElements();
        }
        return rs;
    }

    /**
     * Same wrapping as parseText, but widths come from GString font NUM_GFONT, and the capacity
     * estimate uses the width of '0'.
     */
    public static String[] parseTextG(String _text, int _width, int NUM_GFONT) {
        String[] rs = null;
        if (_text == null) {
            rs = null;
        } else {
            int capacity = _text.length() / (_width / GString.charWidth('0', NUM_GFONT));
            // Only a negative estimate, which needs a negative _width, leads to a null result
            // here.
            if (capacity >= 0) {
                Vector words = new Vector(capacity, 10);
                int len = 0;
                int startPos = 0;
                int delimPos = 0;
                int i = 0;
                char[] lttrs = _text.toCharArray();
                byte[] lens = new byte[lttrs.length];
                // character width cache: 256 blocks of 256 symbols
                byte[][] map = new byte[256][];
                int j;
                for (j = 0; j < lttrs.length; j++) {
                    char ch = lttrs[j];
                    int blockId = ch >> 8;
                    int symbolId = ch & 255;
                    byte[] block = map[blockId];
                    if (block == null) {
                        block = new byte[256];
                        map[blockId] = block;
                    }
                    if (block[symbolId] == 0) {
                        block[symbolId] = (byte) GString.charWidth(ch, NUM_GFONT);
                    }
                    lens[j] = block[symbolId];
                }
                while (i < lttrs.length) {
                    char c = lttrs[i];
                    if (c == '\n') {
                        words.addElement(new String(lttrs, startPos, i - startPos));
                        i++;
                        delimPos = i;
                        startPos = i;
                        len = 0;
                        continue;
                    }
                    if (c == ' ') {
                        delimPos = i;
                    }
                    len += lens[i];
                    if (len >= _width) {
                        if (delimPos != startPos) {
                            words.addElement(new String(lttrs, startPos, delimPos - startPos));
                            startPos = delimPos + 1;
                            delimPos = startPos;
                        } else {
                            // punctuation is not moved to the start of a new line
                            if (i + 1 < lttrs.length) {
                                if (lttrs[i] == '.') {
                                    i++;
                                    continue;
                                }
                                if (lttrs[i] == ',') {
                                    i++;
                                    continue;
                                }
                                if (lttrs[i] == '!') {
                                    i++;
                                    continue;
                                }
                                if (lttrs[i] == '?') {
                                    i++;
                                    continue;
                                }
                                if (lttrs[i] == ')') {
                                    i++;
                                    continue;
                                }
                                if (lttrs[i] == ';') {
                                    i++;
                                    continue;
                                }
                                if (lttrs[i] == ':') {
                                    i++;
                                    continue;
                                }
                            }
                            words.addElement(new String(lttrs, startPos, i - startPos));
                            startPos = i;
                            delimPos = i;
                        }
                        len = 0;
                        for (j = startPos; j <= i; j++) {
                            len += lens[j];
                        }
                        i++;
                        continue;
                    }
                    i++;
                }
                if (startPos < _text.length()) {
                    words.addElement(new String(lttrs, startPos, lttrs.length - startPos));
                }
                rs = new String[words.size()];
                for (i = 0; i < rs.length; i++) {
                    rs[i] = (String) words.elementAt(i);
                }
                words.removeAllElements();
            } else {
                rs = null;
            }
        }
        return rs;
    }

    /**
     * Edge detection runs before draw and keeps running while paused, so keys pressed during a
     * pause still show as edges on the first frame drawn after it.
     */
    public final void paint(Graphics g) {
        // Bits set now but not in the previous frame become keyBitOn; bits set then but not now
        // become keyBitOff. Example: saved 0b011, now 0b110 gives on 0b100 and off 0b001.
        keyBitOn = ~keyBitSaved & keyBit;
        keyBitOff = keyBitSaved & ~keyBit;
        keyBitSaved = keyBit;
        if (!(g == null || this.pause)) {
            draw(g);
        }
        // A nonzero keyBitLost makes this frame the last one to see the held keys; the next paint
        // then reports them released.
        if (keyBitLost != 0) {
            keyBit = 0;
        }
        keyBitLost = 0;
    }

    /**
     * On the first run there is no settings file, so the exception path prints a message and the
     * static defaults stay in place.
     */
    private static final void loadParams() {
        try {
            DataInputStream dis = new DataInputStream(context.openFileInput("settings"));
            try { readStreamParams(dis); } finally { dis.close(); }
            // Writing back right after reading stores the current versionCode and the full current
            // layout, so a file from an older layout is upgraded on the first load.
            saveParams();
        } catch (Exception e) {
            System.out.println("E:loadParams" + e.getMessage());
        }
    }

    public static final void saveParams() {
        try {
            // Mode 0 is the private mode, and each save replaces the whole file.
            DataOutputStream dos = new DataOutputStream(context.openFileOutput("settings", 0));
            writeStreamParams(dos);
            dos.close();
        } catch (Exception e) {
            System.out.println("E:saveParams" + e.getMessage());
        }
    }

    /**
     * True unless loading threw; the byte count itself is discarded.
     */
    public static boolean loadByteArray(byte[] tmpb, String name) {
        return loadByteArray(tmpb, name, 0) >= 0;
    }

    /**
     * Resolves a fully qualified resource name such as the one loadBitmap builds
     * ("package:raw/dN"), skips skipSize bytes, then reads into tmpb. Returns the bytes counted,
     * or -1 when any step throws.
     */
    public static int loadByteArray(byte[] tmpb, String name, int skipSize) {
        int i = 0;
        try {
            Resources res = context.getResources();
            int resId = res.getIdentifier(name, null, null);
            InputStream is = res.openRawResource(resId);
            int toSkip = skipSize;
            // skip may consume fewer bytes than asked, so it repeats until skipSize bytes are
            // consumed.
            while (toSkip > 0) {
                toSkip = (int) (toSkip - is.skip(toSkip));
            }
            // Reads continue until end of stream, until the buffer is full, or until one read
            // alone returns at least the buffer length, which ends the loop without adding to i.
            while (i < tmpb.length) {
                int readq = is.read(tmpb, i, tmpb.length - i);
                if (readq < 0) {
                    break;
                } else if (readq >= tmpb.length) {
                    break;
                } else {
                    i += readq;
                }
            }
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            i = -1;
        }
        return i;
    }

    /**
     * Cuts one raw resource into consecutive chunks whose sizes are given in order by sizes, all
     * read from a single stream. Returns null if anything throws.
     */
    public static byte[][] loadByteArrays(String name, short[] sizes) {
        byte[][] bs;
        try {
            Resources resources = context.getResources();
            int resId = resources.getIdentifier(name, null, null);
            InputStream is = resources.openRawResource(resId);
            bs = new byte[sizes.length][];
            for (int i = 0; i < bs.length; i++) {
                byte[] tmpb = new byte[sizes[i]];
                int offp = 0;
                while (offp < tmpb.length) {
                    int readq = is.read(tmpb, offp, tmpb.length - offp);
                    if (readq < 0) {
                        break;
                    } else if (readq >= tmpb.length) {
                        break;
                    } else {
                        offp += readq;
                    }
                }
                bs[i] = tmpb;
            }
            is.close();
        } catch (Exception e) {
            bs = null;
        }
        return bs;
    }

    /**
     * Decodes the image at bytes OFF_..OFF_+SZ_ of raw file "d" plus f_num. The whole file is read
     * once into file_buf, sized by RBase.F_SIZE[f_num], so calls such as (0, 500, 2) then (500,
     * 300, 2) read d2 only once; a different f_num replaces the buffer.
     */
    public static final Bitmap loadBitmap(int OFF_, int SZ_, int f_num) {
        Bitmap bitmap = null;
        if (file_num != f_num) {
            // Dropping the old buffer before allocating lets it be collected before the next
            // file's buffer is made.
            file_buf = null;
            file_buf = new byte[RBase.F_SIZE[f_num]];
            loadByteArray(file_buf, context.getPackageName() + ":raw/d" + f_num);
            file_num = f_num;
        }
        try {
            bitmap = BitmapFactory.decodeByteArray(file_buf, OFF_, SZ_);
        } catch (Exception ex) {
            Log.v("fishing", "E loadImage2: " + OFF_ + "|" + SZ_ + "  ex:" + ex);
        }
        return bitmap;
    }

    /**
     * Frees the cached file and resets file_num, so the next loadBitmap(int, int, int) reads its
     * file again whatever its number.
     */
    public static final void closeBitmapBuff() {
        file_buf = null;
        file_num = -1;
    }

    /**
     * Decodes a whole raw resource by name under this package; null when decoding throws.
     */
    public static Bitmap loadBitmap(String name) {
        Bitmap bitmap = null;
        try {
            Resources res = context.getResources();
            bitmap = BitmapFactory.decodeResource(res, res.getIdentifier(context.getPackageName() + ":raw/" + name, null, null));
        } catch (Exception e) {
            System.out.println("ERR loadBitmap:" + name + "|" + e.getMessage());
        }
        return bitmap;
    }

    /**
     * Decodes a resource by id; any exception is logged and gives null.
     */
    public static Bitmap loadBitmap2(int idRes) {
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeResource(context.getResources(), idRes);
        } catch (Exception e) {
            Log.d("EEEEEEEEExEEE", "" + e.getMessage());
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Set by the activity when a swing of the phone is felt; Fishing reads them as a cast and as a
     * hook, and clears them.
     */
    static boolean SENSOR_CAST = false;
    static boolean SENSOR_HOOK = false;

    public GCanvas(FishingActivity activity) {
        super(activity);
        context = activity;
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        handler = activity.new ExitHandler();
        setFocusable(true);
        setFocusableInTouchMode(true);
        constructor();
    }

    /**
     * The key bit for a code from translateKeycode: up 0x1, down 0x2, left 0x4, right 0x8, fire
     * 0x10, digits 1..9 0x100..0x10000, digit 0 0x20000; 0 for any other code.
     */
    private static int keyToBit(int keyCode) {
        if (keyCode >= -5 && keyCode <= -1)
            return keyCode == -5 ? 0x10 : 1 << (-keyCode - 1);
        if (keyCode >= '1' && keyCode <= '9')
            return 0x100 << (keyCode - '1');
        return keyCode == '0' ? 0x20000 : 0;
    }

    void keyPressed(int keyCode) {
        keyBit |= keyToBit(keyCode);
    }

    void keyRepeated(int keyCode) {
        keyBit |= keyToBit(keyCode);
    }

    /**
     * A key released before any frame saw it stays held for one more frame through keyBitLost, so
     * a short press is never missed.
     */
    void keyReleased(int keyCode) {
        int bit = keyToBit(keyCode);
        longPress = false;
        if ((keyBitSaved & bit) == 0)
            keyBitLost |= bit;
        else
            keyBit &= ~bit;
    }

    /** The pieces of value between each sep, in order; empty pieces are kept. */
    static Vector splitValue(String value, char sep) {
        Vector parts = new Vector();
        int start = 0;
        for (int i = value.indexOf(sep); i >= 0; i = value.indexOf(sep, start)) {
            parts.addElement(value.substring(start, i));
            start = i + 1;
        }
        parts.addElement(value.substring(start));
        return parts;
    }

    /**
     * Reads the configuration from raw file fileName: UTF-8 lines NAME=value for MONETIZATION,
     * REGISTRATION, inviteEnabled (true or false), providerID, siteURL and SMS_INVITE_URL. A
     * missing file or name leaves the defaults.
     */
    private void loadParamUtf(String fileName) {
        try {
            Resources res = context.getResources();
            InputStream is = res.openRawResource(res.getIdentifier(context.getPackageName() + ":raw/" + fileName, null, null));
            byte[] data = new byte[is.available()];
            new DataInputStream(is).readFully(data);
            is.close();
            Vector lines = splitValue(new String(data, "UTF-8"), '\n');
            for (int i = 0; i < lines.size(); i++) {
                String line = ((String) lines.elementAt(i)).trim();
                int eq = line.indexOf('=');
                if (eq < 0)
                    continue;
                String name = line.substring(0, eq).trim();
                String value = line.substring(eq + 1).trim();
                if (name.equals("MONETIZATION"))
                    MONETIZATION = value.equals("true");
                else if (name.equals("REGISTRATION"))
                    REGISTRATION = value.equals("true");
                else if (name.equals("inviteEnabled"))
                    inviteEnabled = value.equals("true");
                else if (name.equals("providerID"))
                    providerID = Integer.parseInt(value);
                else if (name.equals("siteURL"))
                    FishingActivity.siteURL = value;
                else if (name.equals("SMS_INVITE_URL"))
                    FishingActivity.SMS_INVITE_URL = value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Losing the window, as when the app leaves the screen, pauses a game in play. */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus)
            resumeGame();
        else
            pauseGame();
    }

    /**
     * The order matters: settings must be loaded before LANGUAGE_NUM is checked, and GString.init
     * must run before its height is used for ROW_DY.
     */
    private final void constructor() {
        try {
            versionCode = FishingActivity.fishActiv.getPackageManager().getPackageInfo(FishingActivity.fishActiv.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package reports versionCode 0, the version name is used instead with its dots
        // removed, so "1.1.1" becomes 111. A name that is not a number leaves versionCode at 0.
        if (versionCode == 0) {
            try {
                String versionString = FishingActivity.fishActiv.getPackageManager().getPackageInfo(FishingActivity.fishActiv.getPackageName(), 0).versionName;
                if (versionString == null) {
                    versionString = "1.1.1";
                }
                versionCode = Integer.valueOf(versionString.replace(".", "")).intValue();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        loadParamUtf("param");
        loadParams();
        GString.init();
        ROW_DY = GString.getHeight(0) + RBase.ITEM_SPACE_Y;
        loadMenuBitmaps();
        this.gsKeyboard = new GString("0123456789<", 0);
        this.showInternalId = false;
        // A known language, or the Russian build, goes straight to state 0 (GS_START); otherwise
        // the short codes are loaded and the player first picks a language in state 28
        // (GS_SELECT_LANGUAGE).
        if (russianVersion || LANGUAGE_NUM >= 0) {
            if (russianVersion) {
                // The Russian build forces language 100 and a fixed player name for statistics.
                LANGUAGE_NUM = 100;
                STATISTIC_NAME = "РЫБАК.";
            }
            loadLanguagePack();
            setState(0);
        } else {
            this.vCode = loadShortCode("code");
            setState(28);
        }
        // Fish bitmaps get 23 slots that start empty.
        imgFish = new Bitmap[Fishing.FISH_TYPE_MAX];
    }

    static void setState(int newState) {
        setState(newState, null, null);
    }

    /**
     * Switches the game state: reports the screen to analytics under its name ("UNKNOWN" for
     * unlisted numbers), resets the sub-state, requests a repaint, sets the soft-key labels, drops
     * pressed keys so no old press carries into the new screen, and shows the banner only in state
     * 3 (GS_GAME).
     */
    static void setState(int newState, String sL, String sR) {
        String sNavigate = "UNKNOWN";
        switch (newState) {
            case -1:
                sNavigate = "GS_EXIT";
                break;
            case 0:
                sNavigate = "GS_START";
                break;
            case 1:
                sNavigate = "GS_SPLASH";
                break;
            case 2:
                sNavigate = "GS_MENU";
                break;
            case 3:
                sNavigate = "GS_GAME";
                break;
            case 6:
                sNavigate = "GS_OPTIONS";
                break;
            case 8:
                sNavigate = "GS_HELP_TEXT";
                break;
            case 9:
                sNavigate = "GS_ABOUT";
                break;
            case 10:
                sNavigate = "GS_EXIT_CONF";
                break;
            case 11:
                sNavigate = "GS_PAUSE_MENU";
                break;
            case 12:
                sNavigate = "GS_CONF_MENU";
                break;
            case 13:
                sNavigate = "GS_EXIT_DEMO";
                break;
            case 14:
                sNavigate = "GS_MORE_GAMES";
                break;
            case 16:
                sNavigate = "GS_INVAIT";
                break;
            case 17:
                sNavigate = "GS_PLAY2PLAY";
                break;
            case 18:
                sNavigate = "GS_SHOP";
                break;
            case 19:
                sNavigate = "GS_MAP";
                break;
            case 21:
                sNavigate = "GS_REGISTER";
                break;
            case 25:
                sNavigate = "GS_STAT_MENU";
                break;
            case 26:
                sNavigate = "GS_STATISTICS";
                break;
            case 27:
                sNavigate = "GS_STATISTICS_ONLINE";
                break;
            case 28:
                sNavigate = "GS_SELECT_LANGUAGE";
                break;
            case 29:
                sNavigate = "GS_SELECT_COUNTRY";
                break;
            default:
                break;
        }
        FishingActivity.reportAnalytics("Navigation", sNavigate, "open", playerLevel + 1);
        gameState = newState;
        gameSubState = 0;
        needRepaint = true;
        setSoftKeyLR(sL, sR);
        clearPressed();
        if (newState == 3) {
            showBanner();
        } else {
            hideBanner();
        }
    }

    /**
     * Sends message 0 to the activity's banner handler, so the banner is shown on that handler's
     * thread and not on the caller's.
     */
    private static void showBanner() {
        m = Message.obtain(FishingActivity.bannerHandler);
        m.what = 0;
        m.sendToTarget();
    }

    /**
     * Sends message 1 to the same handler to hide the banner.
     */
    private static void hideBanner() {
        m = Message.obtain(FishingActivity.bannerHandler);
        m.what = 1;
        m.sendToTarget();
    }

    /**
     * Builds the main menu from a base of five items: one more for the shop (Lang.str[26]) when
     * payments are on and registration does not block them, one for invite (Lang.str[174]), and
     * one for more games (Lang.str[17]), always last, when siteURL is set. Example: invite, site
     * and payments all on give 8 entries, with more games at index 7.
     */
    private final void initMenu() {
        if (this.inviteEnabled) {
            if (FishingActivity.siteURL != null) {
                // This same test recurs below; it decides whether the shop entry takes a slot and
                // shifts the later entries by one.
                if ((!this.REGISTRATION || this.MONETIZATION) && this.PAYMENTS) {
                    strMenu = new String[8];
                    strMenu[7] = Lang.str[Lang.STR_MORE_GAMES];
                    b_more_games = true;
                } else {
                    strMenu = new String[7];
                    strMenu[6] = Lang.str[Lang.STR_MORE_GAMES];
                    b_more_games = true;
                }
            } else if ((!this.REGISTRATION || this.MONETIZATION) && this.PAYMENTS) {
                strMenu = new String[7];
                b_more_games = false;
            } else {
                strMenu = new String[6];
                b_more_games = false;
            }
        } else if (FishingActivity.siteURL != null) {
            if ((!this.REGISTRATION || this.MONETIZATION) && this.PAYMENTS) {
                strMenu = new String[7];
                strMenu[6] = Lang.str[Lang.STR_MORE_GAMES];
                b_more_games = true;
            } else {
                strMenu = new String[6];
                strMenu[5] = Lang.str[Lang.STR_MORE_GAMES];
                b_more_games = true;
            }
        } else if ((!this.REGISTRATION || this.MONETIZATION) && this.PAYMENTS) {
            strMenu = new String[6];
            b_more_games = false;
        } else {
            strMenu = new String[5];
            b_more_games = false;
        }
        // Fills the fixed entries; any more-games entry was already put in the last slot above.
        if (!this.inviteEnabled) {
            if ((!this.REGISTRATION || this.MONETIZATION) && this.PAYMENTS) {
                strMenu[0] = Lang.str[Lang.STR_PLAY];
                strMenu[1] = Lang.str[Lang.STR_PAY];
                strMenu[2] = Lang.str[Lang.STR_STATISTICS];
                strMenu[3] = Lang.str[Lang.STR_OPTIONS];
                strMenu[4] = Lang.str[Lang.STR_HELP];
                strMenu[5] = Lang.str[Lang.STR_ABOUT];
                return;
            }
            strMenu[0] = Lang.str[Lang.STR_PLAY];
            strMenu[1] = Lang.str[Lang.STR_STATISTICS];
            strMenu[2] = Lang.str[Lang.STR_OPTIONS];
            strMenu[3] = Lang.str[Lang.STR_HELP];
            strMenu[4] = Lang.str[Lang.STR_ABOUT];
        } else if ((!this.REGISTRATION || this.MONETIZATION) && this.PAYMENTS) {
            strMenu[0] = Lang.str[Lang.STR_PLAY];
            strMenu[1] = Lang.str[Lang.STR_INVAIT];
            strMenu[2] = Lang.str[Lang.STR_PAY];
            strMenu[3] = Lang.str[Lang.STR_STATISTICS];
            strMenu[4] = Lang.str[Lang.STR_OPTIONS];
            strMenu[5] = Lang.str[Lang.STR_HELP];
            strMenu[6] = Lang.str[Lang.STR_ABOUT];
        } else {
            strMenu[0] = Lang.str[Lang.STR_PLAY];
            strMenu[1] = Lang.str[Lang.STR_INVAIT];
            strMenu[2] = Lang.str[Lang.STR_STATISTICS];
            strMenu[3] = Lang.str[Lang.STR_OPTIONS];
            strMenu[4] = Lang.str[Lang.STR_HELP];
            strMenu[5] = Lang.str[Lang.STR_ABOUT];
        }
    }

    /**
     * Only acts during gameplay (state 3) with a live game; it pauses the game and then opens the
     * pause menu.
     */
    private void pauseGame() {
        if (gameState != 3 || this.game == null) {
            return;
        }
        game.setPause();
        toPauseMenu();
    }

    /**
     * Resumes only the game itself; the current state, such as the pause menu, stays unchanged.
     */
    private void resumeGame() {
        if (gameState != 3 || this.game == null) {
            return;
        }
        game.setResume();
    }

    /**
     * The field order here must match readStreamParams exactly, since the file holds no field
     * names; the version code comes first so a reader can tell the layout.
     */
    private static void writeStreamParams(DataOutputStream dos) throws IOException {
        dos.writeInt(versionCode);
        dos.writeInt(LANGUAGE_NUM);
        dos.writeInt(COUNTRY_NUM);
        dos.writeUTF(SMS_PREFIX);
        dos.writeUTF(SMS_PHONE);
        dos.writeUTF(SMS_COST);
        dos.writeInt(INTERNAL_ID);
        dos.writeInt(REGISTERED_CODE);
        dos.writeInt(REGISTERED_MONEY1);
        dos.writeInt(REGISTERED_MONEY3);
        dos.writeInt(REGISTERED_MONEY_SMS_1);
        dos.writeInt(REGISTERED_MONEY_SMS_3);
        dos.writeInt(REGISTERED_MONEY_FRIEND);
        dos.writeInt(STATISTIC_ID);
        dos.writeInt(STATISTIC_RANGE);
        dos.writeInt(STATISTIC_TOTAL_SCORE);
        dos.writeUTF(STATISTIC_NAME);
        dos.writeInt(Shop.money);
        // The shop inventory is stored as Shop.MAX_ITEMS pairs of type and defect, so changing
        // MAX_ITEMS changes the file length.
        for (int i = 0; i < Shop.MAX_ITEMS; i++) {
            dos.writeInt(Shop.item_type[i]);
            dos.writeInt(Shop.item_defect[i]);
        }
        dos.writeBoolean(isEnableVibra);
        for (int i = 0; i < stat_scores.length; i++) {
            dos.writeInt(stat_scores[i]);
            dos.writeInt(stat_names[i]);
            dos.writeLong(stat_date[i]);
        }
        dos.writeBoolean(needRestoreTransactions);
        dos.writeInt(playerLevel);
        dos.writeInt(caughtOnLevel);
    }

    /**
     * Reads fields in writeStreamParams order, using the first int to choose the layout. Example:
     * a file stamped 1200 reads everything up to needRestoreTransactions and leaves playerLevel
     * and caughtOnLevel at their current values.
     */
    private static void readStreamParams(DataInputStream dis) throws IOException {
        int oldVersionCode = dis.readInt();
        // very old settings files start with the language number instead of the version code
        if (oldVersionCode < 1000) {
            LANGUAGE_NUM = oldVersionCode;
        } else {
            LANGUAGE_NUM = dis.readInt();
        }
        COUNTRY_NUM = dis.readInt();
        SMS_PREFIX = dis.readUTF();
        SMS_PHONE = dis.readUTF();
        SMS_COST = dis.readUTF();
        INTERNAL_ID = dis.readInt();
        REGISTERED_CODE = dis.readInt();
        if (REGISTERED_CODE == 0) {
            REGISTERED_CODE = 1;
        }
        REGISTERED_MONEY1 = dis.readInt();
        REGISTERED_MONEY3 = dis.readInt();
        REGISTERED_MONEY_SMS_1 = dis.readInt();
        REGISTERED_MONEY_SMS_3 = dis.readInt();
        REGISTERED_MONEY_FRIEND = dis.readInt();
        STATISTIC_ID = dis.readInt();
        STATISTIC_RANGE = dis.readInt();
        STATISTIC_TOTAL_SCORE = dis.readInt();
        STATISTIC_NAME = dis.readUTF();
        Shop.money = dis.readInt();
        for (int i = 0; i < Shop.MAX_ITEMS; i++) {
            Shop.item_type[i] = dis.readInt();
            Shop.item_defect[i] = dis.readInt();
        }
        isEnableVibra = dis.readBoolean();
        for (int i = 0; i < stat_scores.length; i++) {
            stat_scores[i] = dis.readInt();
            stat_names[i] = dis.readInt();
            stat_date[i] = dis.readLong();
        }
        needRestoreTransactions = dis.readBoolean();
        // Player level and catch count exist only in files from version codes above 1308; for
        // older files loadParams then writes them out, so later loads find them.
        if (oldVersionCode > 1308) {
            playerLevel = dis.readInt();
            caughtOnLevel = dis.readInt();
        }
    }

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

	/**
	 * Screen size in pixels; the HALF_ values are used as the screen centre when anchoring splash
	 * images and prompt text.
	 */
	public static int HEIGHT;
    
	
	/**
	 * Zero until surfaceChanged first runs; every layout calculation below scales from these
	 * values.
	 */
	public static int WIDTH;
	
	public static int HALF_HEIGHT;
	
	public static int HALF_WIDTH;

	/**
	 * Indexed by LANGUAGE_NUM, so a language number outside 0..4 cannot be shown in the options
	 * list.
	 */
	private static String[] strResetLangLanguage = { "Reset Language",
			"Sprache zur\u00fccksetzen", "Rejeter langue", "Resetear idioma",
			"Azzera lingua" };

	public static Bitmap       imgUpDown;
	public static Bitmap       imgMenuSel;
	
	static GString strTmp;
	public static Bitmap       imgMenuTop;
	public static Bitmap       imgMenuLine;
	public static Bitmap       imgSkeyBg;


	public static Bitmap imgTileMenu;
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

	static String strCheat = "";
	static boolean isEnableSound = false;
	
	private Paint mPaint;

	/**
	 * Screen and soft keys captured by toPauseMenu; deleteSavedState sets the states back to -1,
	 * meaning nothing is saved.
	 */
	int saveState = -1;
	int saveSubState = -1;
	String saveSkeyL = null;
	String saveSkeyR = null;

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
			mPaint.setColor(0xffcecece);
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
		setState(11, Lang.str[Lang.STR_SELECT], null);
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
			strTmp = new GString(Lang.str[Lang.STR_ENABLESOUND], 0);

			setSoftKeyLR(Lang.str[Lang.STR_YES], Lang.str[Lang.STR_NO]);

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
				strTmp = new GString(Lang.str[Lang.STR_ANY_KEY], 0);
				needRepaint = true;
				gameSubState++;
			}

			if ((tmpTime -= timeFrame) <= 0) {
				needRepaint = true;
				if ((keyBitOn != 0) || (touchAny())) {
					setState(2, Lang.str[Lang.STR_SELECT], null);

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

			strTmp = new GString(Lang.str[Lang.STR_MENU_MENU], 0);
			makeListItem(strMenu, menuItem);

			setSoftKeyLR(Lang.str[Lang.STR_SELECT], null);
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
							setState(16, null, Lang.str[Lang.STR_BACK]);
							break;
						case 2:
							setState(25, null, Lang.str[Lang.STR_BACK]);
							break;
						case 3:
							setState(6, Lang.str[Lang.STR_CHANGE], Lang.str[Lang.STR_BACK]);
							break;
						case 4:
							setState(8, null, Lang.str[Lang.STR_BACK]);
							break;
						case 5:
							setState(9, null, Lang.str[Lang.STR_BACK]);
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
							setState(16, null, Lang.str[Lang.STR_BACK]);
							break;
						case 2:
							setState(21, null, Lang.str[Lang.STR_BACK]);
							break;
						case 3:
							setState(25, null, Lang.str[Lang.STR_BACK]);
							break;
						case 4:
							setState(6, Lang.str[Lang.STR_CHANGE], Lang.str[Lang.STR_BACK]);
							break;
						case 5:
							setState(8, null, Lang.str[Lang.STR_BACK]);
							break;
						case 6:
							setState(9, null, Lang.str[Lang.STR_BACK]);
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
							setState(25, null, Lang.str[Lang.STR_BACK]);
							break;
						case 2:
							setState(6, Lang.str[Lang.STR_CHANGE], Lang.str[Lang.STR_BACK]);
							break;
						case 3:
							setState(8, null, Lang.str[Lang.STR_BACK]);
							break;
						case 4:
							setState(9, null, Lang.str[Lang.STR_BACK]);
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
							setState(21, null, Lang.str[Lang.STR_BACK]);
							break;
						case 2:
							setState(25, null, Lang.str[Lang.STR_BACK]);
							break;
						case 3:
							setState(6, Lang.str[Lang.STR_CHANGE], Lang.str[Lang.STR_BACK]);
							break;
						case 4:
							setState(8, null, Lang.str[Lang.STR_BACK]);
							break;
						case 5:
							setState(9, null, Lang.str[Lang.STR_BACK]);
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
			makeScrollText(Lang.str[Lang.STR_QUIT], Lang.str[Lang.STR_EXITCONF]);
			setSoftKeyLR(Lang.str[Lang.STR_YES], Lang.str[Lang.STR_NO]);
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
				setState(2, Lang.str[Lang.STR_SELECT], null);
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
					Lang.str[Lang.STR_HELP],
					Lang.str[Lang.STR_HELP_TEXT_0] + "\n\n"
							+ Lang.str[Lang.STR_HELP_TEXT_1]);
			setSoftKeyLR(null, Lang.str[Lang.STR_BACK]);
			gameSubState++;
		} else {
			up_down(scrollText, SCROLL_SIZE);
			if (((keyBitOn & 0x20) != 0) || touchCANCEL()) {
				clearScrollText();
				setState(2, Lang.str[Lang.STR_SELECT], null);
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
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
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
				setState(2, Lang.str[Lang.STR_SELECT], null);
			}

			// confirming toggles the internal id line and rebuilds the text
			if (((keyBitOn & 0x2000) != 0) || touchOK()) {
				showInternalId = !showInternalId;

				if (REGISTERED_MONEY_SMS_3 == 0) {
					REGISTERED_MONEY_SMS_3++;
				}

				gameSubState = 0;
				clearPressed();
				return;
			} else {
				return;
			}
		}

		makeScrollText(Lang.str[Lang.STR_ABOUT], Lang.str[Lang.STR_ABOUT_GAME] + "\n" + Lang.str[Lang.STR_ABOUT_VERSION] + " " + version + "\n" + Lang.str[Lang.STR_ABOUT_TEXT] + "\n" + strCheat);
		setSoftKeyLR("", Lang.str[Lang.STR_BACK]);
		gameSubState++;
	}
	static int selItem; 		// выбранный пункт в списке 
	
	static GString[] listItem;	// строки для показа в списке
	static GString[] scrollText;		// GString для скорлинга 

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
			strTmp = new GString(Lang.str[Lang.STR_OPTIONS], 0);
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
					selItem = optionItem = 1;
					strOption = new String[2];
					refreshOptions();
					break;
				}
				refreshOptions();
			}
			if (((keyBitOn & 0x20) != 0) || touchCANCEL()) {
				setState(2, Lang.str[Lang.STR_SELECT], null);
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
			strOption[0] = Lang.str[Lang.STR_SOUND] + " "
					+ Lang.str[(isEnableSound ? Lang.STR_ON : Lang.STR_OFF)];
			strOption[1] = Lang.str[Lang.STR_VIBRA] + " "
					+ Lang.str[(isEnableVibra ? Lang.STR_ON : Lang.STR_OFF)];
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

    /*
     * Implements the menu and text screens of a SurfaceView-based game canvas on shared static state.
     * Each update method runs in two phases. With gameSubState at 0 it builds the screen's list, title
     * and soft keys and then advances the sub-state. On later calls it reads keyBitOn and the pending
     * touch to move the selection or change state. The draw methods lay out the list or wrapped text
     * and record the visible list bounds in FIRST_ITEM, MIN_ITEM_Y and MAX_ITEM_Y. scrollListItem
     * later compares touches against those bounds, so a list must be drawn before a touch outside it
     * can move the selection.
     */
	/**
	 * Screen width less 20 pixels, set together with the other sizes in surfaceChanged.
	 */
	static int PARSE_WIDTH;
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
	/**
	 * -1 on both axes means no touch is waiting; updateInvait resets them after it handles a
	 * keypad hit.
	 */
	static int PRESS_Y=-1;
	/**
	 * Where the touch is while it is dragged; -1 when no touch is held.
	 */
	static int DRAGG_X = -1;
	static int DRAGG_Y = -1;

	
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
	// ----------------------------------------------------------------

	// STATISTICS -----------------------------------------------------
	static	int scrollPos = 0;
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
		            
		setState(2, Lang.str[Lang.STR_SELECT], null);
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
	 * Remembers the last chosen entry so the menu reopens on it; cancelling resets it to 0.
	 */
	int play2playmenuItem = 0;
	private final void updatePlay2Play() {

		if(gameSubState == 0) {
			String strPlay2PlayMenu[] = {Lang.str[Lang.STR_FISHING],
										Lang.str[Lang.STR_SHOP],
										"FREE COINS"
											};
			if (russianVersion) strPlay2PlayMenu[2] = "\u0411\u0415\u0421\u041f\u041b\u0410\u0422\u041d\u042b\u0415 \u041c\u041e\u041d\u0415\u0422\u042b";
			gameSubState ++;
			strTmp = new GString(Lang.str[Lang.STR_PLAY], 0);
			makeListItem(strPlay2PlayMenu, play2playmenuItem);
			setSoftKeyLR(Lang.str[Lang.STR_SELECT], Lang.str[Lang.STR_BACK]);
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
				setState(2, Lang.str[Lang.STR_SELECT], null);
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
			String strStatMenu[] = {Lang.str[Lang.STR_STATISTIC_LOCAL],
					Lang.str[Lang.STR_STATISTIC_ONLINE],
					Lang.str[Lang.STR_STATISTICS],
					strAchievement};
			
			String strStatMenu1[] = {
				Lang.str[Lang.STR_STATISTIC_ONLINE],
				Lang.str[Lang.STR_STATISTICS],
				strAchievement};
			gameSubState ++;
			strTmp = new GString(Lang.str[Lang.STR_STATISTICS], 0);
			if(STATISTIC_TOTAL_SCORE != 0){
				makeListItem(strStatMenu, statmenuItem);
			}else{
				makeListItem(strStatMenu1, statmenuItem);
			}
			setSoftKeyLR(Lang.str[Lang.STR_SELECT], Lang.str[Lang.STR_BACK]);
		} else {
			scrollListItem();
			boolean touchDirectItem = false;
			int touchI = touchItem();
			if (touchI >= 0 && touchI < listItem.length) {
				selItem = touchI;
				touchDirectItem = true;
			}

			if ((keyBitOn & 0x20) != 0 || touchCANCEL()) {
				setState(2, Lang.str[Lang.STR_SELECT], null);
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
						setState(2, Lang.str[Lang.STR_SELECT], null);
						break;
					case 3: 
						FishingActivity.fishActiv.reportAnalytics("Navigation", "ONLINE-ACNIVE", "open", playerLevel+1);
						FishingActivity.fishActiv.showAchievements(); 
						setState(2, Lang.str[Lang.STR_SELECT], null);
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
						setState(2, Lang.str[Lang.STR_SELECT], null);
						break;
					case 2:
						FishingActivity.fishActiv.reportAnalytics("Navigation", "ONLINE-ACNIVE", "open", playerLevel+1);
						FishingActivity.fishActiv.showAchievements(); 
						setState(2, Lang.str[Lang.STR_SELECT], null);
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

		for (int row = 0; row < maxRow; row++ ) {
			listItem[row+n0].draw(g, HALF_WIDTH, ROW_DY+y0, 3);
			g.setClip(0,0,WIDTH, HEIGHT);
			if(row+n0 == selItem) {
				g.drawBitmap(imgMenuSel, HALF_WIDTH - listItem[row+n0].getWidth()/2 - imgMenuSel.getWidth()/2,ROW_DY+y0 + RBase.selShift , 10);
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
		mPaint.setColor(0xff000000);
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
	private final void updatePauseMenu() {
		if(gameSubState == 0) {
			PNSound.stop();
			pausemenuItem = 0;
			String strPauseMenu[] = {Lang.str[Lang.STR_RESUME],
					Lang.str[Lang.STR_MAP],
					Lang.str[Lang.STR_SHOP],
					Lang.str[Lang.STR_MENUMENU]};
			strTmp = new GString(Lang.str[Lang.STR_PAUSE], 0);
			
			makeListItem(strPauseMenu, pausemenuItem);
			setSoftKeyLR(Lang.str[Lang.STR_SELECT], Lang.str[Lang.STR_MENU]);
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
				setState(2, Lang.str[Lang.STR_SELECT], null);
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
					setState(2, Lang.str[Lang.STR_SELECT], null);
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


	static  GString[] strFish;
	static  GString[] strVeight;
	static  GString[] scrDate;

	GString gsLoginTitle, gsLogin;
	GString gsResultTitle, gsResult;
	Shop shop;

	/* Display a sub menu list below the title	*/
	private final void drawSubMenuScreen(Graphics g) {
		drawBackground(g);
		drawTitleStr(g);
		int y0 = GString.getHeight(0) * 3;
		int y1 = HEIGHT - getSKeyHeight() * 2 + 2;
		drawListItem(g, y0, y1);
	}
	
	/* Update the item store state 		*/
	private final void updateShop() {
		switch(gameSubState) {
		/* Prepare menu bitmaps 		*/
		case 0:
			clearMenuBitmaps();
			setSoftKeyLR(Lang.str[Lang.STR_SELL], Lang.str[Lang.STR_BACK]);
			shop = new Shop();
			needRepaint = true;
			PNSound.play(1);
			gameSubState++;
			
			if(FishingActivity.fishActiv.hasInterstitial("GItem Store")) {
				FishingActivity.fishActiv.showInterstitial("GItem Store");
			}
			else {
				FishingActivity.fishActiv.casheInterstitial("GItem Store");
			}
			
			break;
		/* Read commands while in modal regime		*/
		default:
			needRepaint = true;
			shop.update(keyBit, keyBitOn, keyBitOff);
			/* Leave the store	*/
			if (  (keyBitOn  & 0x20 ) != 0 || touchCANCEL()) {
				PNSound.stop();
				PNSound.play (0);
				setState(17, Lang.str[Lang.STR_SELECT], null );
				/* Delete bitmaps 			*/ 
                shop.clear(); shop = null;                    
                System.gc(); Thread.yield();

			}
		}
	}
	
	/* Display the item store			*/
	private final void drawShop(Graphics g) {
		if(shop != null) shop.draw(g);
	}

	private final void updateMap(int timeFrame) {
		switch(gameSubState) {
		/* Prepare menu bitmaps 		*/
		case 0:
			clearMenuBitmaps();
			setSoftKeyLR(Lang.str[Lang.STR_PLAY], Lang.str[Lang.STR_BACK]);
			map = new GMap();
			needRepaint = true;
			PNSound.play(2);
			gameSubState++;
			break;
		/* Read commands while in modal regime		*/
		default:
			needRepaint = true;
			map.update (timeFrame, keyBit,keyBitOn,keyBitOff);
			/* Leave the map	*/
			if ((keyBitOn  & 0x20) != 0 || touchCANCEL() ) {
				PNSound.stop();
				setState(17, Lang.str[Lang.STR_SELECT], null);
				PNSound.play (0);
                map.clear ();
                map=null;
                System.gc();  Thread.yield(); 
			}
			/* Start the game at the selected place	*/
			else if ( (((keyBitOn  & 0x1090) != 0  || 
					touchOK()) && map.isEnabled() ) || map.startGame ) {
				PNSound.stop();
				setState(3, null, null);
				map.clear ();
				map=null;
				System.gc();  Thread.yield(); 
			}		
		}
	}
	/* Display the map			*/
	private final void drawMap(Graphics g) {
		if(map != null) map.draw(g);
	}

	// ********************************************* More Games

	private final void updateMoreGames() {
		
		m = Message.obtain(FishingActivity.browserHandlerMore);
		m.sendToTarget();
		setState(2);
	}
	
	private final void drawMoreGames(Graphics g) {
		drawTextScreen(g);
	}

	// ********************************************* Online Statistics
	
	boolean connect_to_server = false;
	PNhttp onlineServer = null;
	
	void makeStatStringsOnline(String[] strFish1,
	                           String[] strVeight1) {
		scrollText = new GString [strFish1.length];
		strFish  = new GString [strFish1.length];
		strVeight  = new GString [strFish1.length];
		scrDate  = new GString [strFish1.length];
		for( int i =0; i < stat_scores.length; i++ ) {
			scrollText[i] = new GString(""+(i+1)+".", 0);
			strFish[i]    = new GString (strFish1[i], 0);
			strVeight[i]  = new GString (strVeight1[i], 0);
			scrDate[i]    = new GString ("", 1);
		}
	}
	
	void makeStatStringsLocal() {
		scrollText = new GString [stat_scores.length];
		strFish  = new GString [stat_scores.length];
		strVeight  = new GString [stat_scores.length];
		scrDate  = new GString [stat_scores.length];
		for( int i =0; i < stat_scores.length; i++ ) {
			scrollText[i] = new GString (""+(i+1)+".", 1);
			strFish[i]    = new GString (Lang.str[stat_names[i] + Lang.STR_FISH_0] , 0);
			strVeight[i]  = new GString (""+stat_scores[i], 1);
			scrDate[i]    = new GString (getStrDateFromLong(stat_date[i]), 1);
		}
	}
	
	
	int celChar = 0;
	int itemX0  = 0; 
	int itemY0  = 0; 
	int itemDX  = 0; 
	int itemH   = 0;
	
	int tPressed = 0;
	int TPRESSED = 300;
	
	/* Display the player name editor	*/
	void drawEnterName(Graphics g) {
		
		drawTextBackground(g);
		
		int width = 0;
		
		if (russianVersion == true) width = GString.charWidth('Ы', 0) * RBase.digitKeyMult/RBase.digitKeyDiv;
		else                        width = GString.charWidth('W', 0) * RBase.digitKeyMult/RBase.digitKeyDiv;
		
		int cells = 6;
		int cellW = width+4;
		int cellH = GString.getHeight(0) * RBase.digitKeyMult/RBase.digitKeyDiv + 2;
		int poleH = cells*cellW;
		
		int xnum = HALF_WIDTH - poleH/2;
		int yposition = HALF_HEIGHT/2;
		
		gsLoginTitle.draw (g, HALF_WIDTH-1, yposition-cellH/2, 33 );
		
		itemX0 = xnum;
		itemY0 = yposition;
		itemDX = cellW;
		itemH  = cellH;
		
		// Display the result and the name cells
		g.setClip(0,0,WIDTH,HEIGHT);
		gsResultTitle.draw (g, HALF_WIDTH-1, yposition+HALF_HEIGHT/4+20, 17);
		gsResult.draw (g, HALF_WIDTH-1, yposition+HALF_HEIGHT/4+20+cellH, 17);
		for( int i=0; i<cells; i++ ) {
			g.setColor	(0xFF2B3652);
			g.fillRect  (xnum-1, yposition-1, width+2, cellH+2);
			if( i == celChar ) {
				drawOneArrow(g, xnum+width/2, yposition-15, 0);
				drawOneArrow(g, xnum+width/2, yposition+cellH+15, 1);				
				
				g.setColor(0xFFFFFFFF);
			}
			else {
				g.setColor(0xFF186185);
			}
			g.drawRect(xnum-1, yposition-1, width+2, cellH+2);
			
			gsLogin.drawChar(g, i, xnum+width/2, yposition+cellH/4, 17);
			xnum += cellW;
		}
	}
	
	private final void updateStatisticsOnline ( int timeFrame ) {
		String sURL = "";

		switch( gameSubState ) {
		case 0:
			// Show input message
			if ( STATISTIC_RANGE != 9999999 && STATISTIC_TOTAL_SCORE > 0 ) {
				makeScrollText ( Lang.str[Lang.STR_STATISTIC_ONLINE] , Lang.str[Lang.STR_TOP10]+" "+STATISTIC_TOTAL_SCORE+"\n"+"\n"+Lang.str[Lang.STR_RANGE]+" "+STATISTIC_RANGE ); 
			}
			else {
				makeScrollText ( Lang.str[Lang.STR_STATISTIC_ONLINE] , Lang.str[Lang.STR_TOP10]+" "+STATISTIC_TOTAL_SCORE+"\n"+"\n"+Lang.str[Lang.STR_RANGE]+" ---" ); 
			}
			setSoftKeyLR(Lang.str[Lang.STR_REFRESH], Lang.str[Lang.STR_BACK]);
			gameSubState++;
			needRepaint = true;
			break;
		case 1:
			up_down(scrollText, SCROLL_SIZE);
			if ( (keyBitOn & 0x1090) != 0 || touchOK() ) {
				gsLoginTitle = new GString (Lang.str[Lang.STR_ENTER_NAME] , 0);
				gsLogin = new GString (STATISTIC_NAME , 0);
				gsResultTitle = new GString (Lang.str[Lang.STR_YOU_RESULT] , 0);
				
				if ( STATISTIC_TOTAL_SCORE > 1000 ) {
					gsResult = new GString (STATISTIC_TOTAL_SCORE/1000+" kg "+ STATISTIC_TOTAL_SCORE%1000+" g", 0);
				}
				else {
					gsResult = new GString (STATISTIC_TOTAL_SCORE+" g ", 0);
				}
				
				
				setSoftKeyLR( Lang.str[Lang.STR_OK], Lang.str[Lang.STR_BACK]);
				
				gameSubState++;
				
				clearPressed();
			}
			// Cancel statistics view	
			if ( (keyBitOn  & 0x20 ) != 0 || touchCANCEL() ) {
				clearScrollText();
				setState(25, Lang.str[Lang.STR_SELECT], null );
			}
			break;
		case 2:
			boolean changePosition = true;
			boolean selectUp       = false;
			boolean selectDown     = false;
			
			if ( PRESS_X != -1 || PRESS_Y != -1 )
				changePosition = false;
			
			if ( !changePosition && PRESS_Y < HEIGHT - getSKeyHeight() ) {
				int new_celChar = (PRESS_X-itemX0)/itemDX;
				
				// Clamp to the name length
				new_celChar=Math.max(0 ,new_celChar);
				new_celChar=Math.min(STATISTIC_NAME.length()-1 ,new_celChar);
				
				if ( celChar != new_celChar ) {
					celChar = new_celChar;
				}
				else {
					if ( PRESS_Y < itemY0 ) {selectUp   = true; }
					else
					if ( PRESS_Y > itemY0+itemH ) {selectDown = true;}
				}
			}
			
			if ( keyBitOn != 0 ||
					keyBit   != 0 || !changePosition ) {
				tPressed+=timeFrame;
				
				// Prev - Next Position
				if ( (keyBitOn & 0x804) != 0 ) {
					int newPos = --celChar;
					if ( newPos  < 0  ) { celChar = STATISTIC_NAME.length()-1; }
				} 
				if ( (keyBitOn & 0x2008) != 0 ) {
					int newPos = ++celChar;
					if ( newPos  >  STATISTIC_NAME.length()-1  ) { celChar = 0; }            		
				}
				
				// Cycle the selected character
				if ( selectUp   && tPressed > TPRESSED ||
						( keyBitOn & 0x201 ) != 0 || 
						( keyBit   & 0x201 ) != 0 && tPressed > TPRESSED ) {
					char[] s_array = STATISTIC_NAME.toCharArray();
					s_array[celChar] = GString.prevAlphabet(s_array[celChar]);
					STATISTIC_NAME = new String(s_array);
					gsLogin.setString(STATISTIC_NAME);
					tPressed = 0;
					if ( TPRESSED > 100 ) {
						TPRESSED-=20;
					}
				}else
				if ( selectDown && tPressed > TPRESSED    || 
						( keyBitOn & 0x8002 ) != 0 || 
						( keyBit   & 0x8002 ) != 0 && tPressed > TPRESSED ) {
					char[] s_array = STATISTIC_NAME.toCharArray();
					s_array[celChar] = GString.nextAlphabet(s_array[celChar]);
					STATISTIC_NAME = new String(s_array);
					gsLogin.setString(STATISTIC_NAME);
					tPressed = 0;
					if ( TPRESSED > 100 ) {
						TPRESSED-=20;
					}
				}
			}
			else {
				// Nothing pressed: reset the key repeat and wait
				tPressed = 0;
				TPRESSED = 300;
				break;
			}
			
			// If FIRE
			if ( (keyBitOn  & 0x1090) != 0 || touchOK() ) {
				// Start show loading message
				clearScrollText();
				makeScrollText ( Lang.str[Lang.STR_CONNECTION] , Lang.str[Lang.STR_WAITING] ); 
				setSoftKeyLR( null, Lang.str[Lang.STR_CANCEL] );
				// Start and send stats
				// Connect HTTP

				if ( russianVersion == true ) {
					sURL = "http://www.stats-server.example/script/getstat.php?";
				}
				else {
					sURL = "http://www.stats-server.example/script/getstat_en.php?";
				}
				sURL += "id="+STATISTIC_ID+"&name="+java.net.URLEncoder.encode(STATISTIC_NAME)+"&score="+STATISTIC_TOTAL_SCORE;
				connect_to_server = true;
				onlineServer = new PNhttp(sURL);
				// Start
				onlineServer.start();
				gameSubState++;
				
				clearPressed();
			}
			// Cancel
			if ( (keyBitOn  & 0x20) != 0 || touchCANCEL() ) {
				clearScrollText();
				setState(25, Lang.str[Lang.STR_SELECT], null);
			}
			
			needRepaint = true;
			break;
			// Wait 
		case 3:
			// Update
			needRepaint = true;
			
			if ( onlineServer.isAlive() ) {
				Thread.yield();
				// Cancel the request
				if ( (keyBitOn  & 0x20) != 0 || touchCANCEL() ) {
					onlineServer = null;
					connect_to_server = false;
					clearScrollText();
					setState(25, Lang.str[Lang.STR_SELECT], null);
				}
			}
			else {
				connect_to_server = false;
				if ( onlineServer   != null && 
						onlineServer.error() == false  ) {
					String s = onlineServer.getResponse();
					String	strID			= "";
					String	strRange		= "";
					String[] strName		= new String [10];
					String[] strScore		= new String [10];
					boolean errParse = true;
					
					int paramStat = 0;
					try {
						// GET INFO //
						if ( s.startsWith ("FISHSTAT~"))
						{
							int ls = s.length(), pos, begpos;
							String buffer ="";
							pos  = "FISHSTAT~".length();
							// ID
							begpos = pos;
							pos = s.indexOf('~', pos);
							buffer = s.substring (begpos, pos);
							strID = buffer;
							// Range
							begpos = pos+1;
							pos = s.indexOf('~', begpos);
							buffer = s.substring (begpos, pos);
							strRange = buffer;
							// statistics
							for( paramStat=0; ; paramStat++) {
								// Name
								begpos = pos+1;
								pos = s.indexOf('~', begpos);
								buffer = s.substring (begpos, pos);
								strName[paramStat] = buffer;
								// Score
								begpos = pos+1;
								pos = s.indexOf('~', begpos);
								buffer = s.substring (begpos, pos);
								strScore[paramStat] = buffer;
								
								int latestPos = s.lastIndexOf ('~', ls-1); if ( latestPos <= pos ) break;
							}
							errParse = false;
						}
					}
					catch(Exception e) { 
					}
					clearScrollText();
					if ( errParse == false ) {
						STATISTIC_RANGE = Integer.parseInt (strRange);
						STATISTIC_ID    = Integer.parseInt (strID);
						makeScrollText ( Lang.str[Lang.STR_STATISTIC_ONLINE] , Lang.str[Lang.STR_TOP10]+"\n"+Lang.str[Lang.STR_RANGE]+" "+strRange); 
						
						makeStatStringsOnline(strName, strScore);
						// Exit or Update stats
						setSoftKeyLR( Lang.str[Lang.STR_OK], Lang.str[Lang.STR_CANCEL]);
						gameSubState+=2;    							
					}
					else {
						makeScrollText ( Lang.str[Lang.STR_ERROR_NETWORK] , Lang.str[Lang.STR_FAILEDTOCONNECT] ); 
						gameSubState++;
					}

				}
				else {
					clearScrollText();
					makeScrollText ( Lang.str[Lang.STR_ERROR_CONNECTION] , Lang.str[Lang.STR_AGAIN_LATER] ); 
					gameSubState++;
				}
				onlineServer = null;
			}


			break;
		case 4:
			needRepaint = true;
			up_down(scrollText, SCROLL_SIZE);
			
			// Cancel
			if ( (keyBitOn  & 0x20) != 0 || touchCANCEL() ) {
				clearScrollText();
				setState(25, Lang.str[Lang.STR_SELECT], null);
			}
			break;
		case 5:
			needRepaint = true;

			up_down(scrollText, SCROLL_SIZE);
			
			// Cancel
			if ( (keyBitOn  & 0x20) != 0 || touchCANCEL() ) {
				clearScrollText();
				setState(25, Lang.str[Lang.STR_SELECT], null);
			}
			// Send again
			if ( (keyBitOn  & 0x1090) != 0 || touchOK() ) {
				gameSubState = 0;
			}			
			break;
		}
	}

	public final void drawStatisticsOnline(Graphics g) {
		switch( gameSubState ) {
		/* Display dialog				*/
		case 1:
			drawTextScreen(g);
			break;
		case 2:
			drawEnterName(g);
			break;
		case 3:
		case 4:
			drawTextScreen(g);
			break;
		case 5:
			drawStatTable(g, 1);
			break;
		}
	}
	
	
	
	
	// ********************************************* Local Statistics
	private static void loadFishImages() {
		/* Load missing fish images		*/
		for( int i =0; i < Fishing.FISH_TYPE_MAX; i++ )  {
			if(imgFish[i] == null) imgFish[i] = Fishing.loadScaledFishImage(i); 
		}
	}

	/* Creates scroll text			*/
	private final void makeStatisticsLocal() {
		loadFishImages();
		clearScrollText();
		strTmp = new GString (Lang.str[Lang.STR_STATISTIC_LOCAL], 0);
		makeStatStringsLocal();
		
		scrollPos = 0;
		SCROLL_SIZE = 0;
	}

	private final void updateStatistics ( ) {
		switch( gameSubState ) {
		/* Show statistics				*/
		case 0:
			makeStatisticsLocal();
			setSoftKeyLR(Lang.str[Lang.STR_CLEAR], Lang.str[Lang.STR_BACK]);
			gameSubState++;
            needRepaint = true;  
			break;
		case 1:
			up_down(scrollText, SCROLL_SIZE);
			/* Show dialog	about resetting	*/
			if ( (keyBitOn  & 0x1090) != 0 || touchOK() ) {
				clearScrollText ();
				makeScrollText(Lang.str[Lang.STR_WARNING], Lang.str[Lang.STR_RESET_STAT] );
				setSoftKeyLR(Lang.str[Lang.STR_YES], Lang.str[Lang.STR_NO]);
				gameSubState++;
				
				clearPressed();
			}
			/* Cancel statistics view	*/
			if ( (keyBitOn  & 0x20) != 0 || touchCANCEL() ) {
				clearScrollText();
		  		setState(25, null, null);				
			}
			break;
		case 2:
			/* Confirm resetting	*/
			if ( (keyBitOn  & 0x1090) != 0 || touchOK() ) {
				setSoftKeyLR(Lang.str[Lang.STR_CLEAR], Lang.str[Lang.STR_BACK]);
				gameSubState = 0; 
				STATISTIC_TOTAL_SCORE = 0;
				for( int i =0; i < stat_scores.length; i++ ) {
					stat_scores[i] = 0;
					stat_names[i] = 0;
					stat_date[i] = 0;
				}
				
				// Reset Shop 
				Shop.resetItems();
				Shop.money=0;
				
                makeStatStringsLocal();
                saveParams();
                
                clearPressed();
			}
			/* Cancel resetting	*/
			if ( (keyBitOn  & 0x20) != 0 || touchCANCEL() ) {
				setSoftKeyLR(Lang.str[Lang.STR_CLEAR], Lang.str[Lang.STR_BACK]);
				clearScrollText();
				gameSubState = 0;
			}
			break;
		}
	}

	String getStrDateFromLong(long lDate) {
		Calendar c = Calendar.getInstance();
		
		Date dateI = new Date();
		dateI.setTime(lDate);
		c.setTime(dateI);
		
		int year    = c.get(Calendar.YEAR);
		// Calendar months are zero-based
		int month   = c.get(Calendar.MONTH) + 1;
		int day    = c.get(Calendar.DATE);
		
		return (day+"."+month+"."+year);
	}
	
	/* Display stats screen			*/
	public final void drawStatTable  ( Graphics g, int ST_ ) {
		int  TEXT_DY     = 0;
		int  TEXT_SPACE_Y= 3;
		
		g.setClip(0,0,WIDTH,HEIGHT);
		if ( scrollText == null || 
				scrollText[0] == null )
		{
			return;
		}

		loadFishImages();
		/* Display title & sky key	*/
		drawTextBackground(g);
		drawSKey  	   (g);		
		// Display the scroll array 

		// Set the global parameters
		int x0 = 4, xr = WIDTH-x0, minY = RBase.MENU_TOP_Y+4, maxY = HEIGHT-getSKeyHeight()-8;
		// Set the text position
		int y0 , dy;

		g.setClip(0,0,WIDTH,HEIGHT);
		// Define scroll the height		
		if ( ST_ == 1 ) {
			TEXT_DY = (scrollText[0].getHeight()*3)/2 + TEXT_SPACE_Y;
		}
		else {
			TEXT_DY = scrollText[0].getHeight()*5    + TEXT_SPACE_Y;
		}
		if ( SCROLL_SIZE == 0  ){
			SCROLL_SIZE = (maxY -minY+TEXT_SPACE_Y)/TEXT_DY;
		}
		// Set the text height
		TEXT_DY = (maxY -minY+TEXT_SPACE_Y)/SCROLL_SIZE;
		// dY
		dy= (maxY -minY-SCROLL_SIZE*TEXT_DY+TEXT_SPACE_Y)>>1;
		// Set begin position
		y0 = minY+dy;
		if ( scrollText.length < SCROLL_SIZE ) {
			y0+=(SCROLL_SIZE-scrollText.length)*TEXT_DY/2;
		}

		// Redraw text lines
		int i,j = 0;
		g.setClip(0,0,WIDTH,HEIGHT);
		for( i= scrollPos;	i < scrollText.length && j < SCROLL_SIZE; i++) {
			g.setClip(0,0,WIDTH,HEIGHT);
			g.setColor(0xFF333366);
			g.setClip(0,0,WIDTH,HEIGHT);
			g.drawRect(8    , y0-3 ,   WIDTH-16    , TEXT_DY-1);
			g.setColor(0xFF1B4D74);
			g.setClip(0,0,WIDTH,HEIGHT);
			g.fillRect(8+1, y0-3+1, WIDTH-16-2, TEXT_DY-3);
			if ( scrollText[i] != null ) {
				scrollText[i].draw(g, 8  , y0, 20);
			}
			if (ST_ == 1 ){
				// Draw data
				strFish[i].draw(g, scrollText[i].getWidth()+WIDTH/5, y0, 20);
				strVeight[i].draw(g, xr-4  , y0, 24);
			}
			else
			if ( stat_scores[i] > 0 ) {
				// Draw data
				strFish[i].draw(g, scrollText[i].getWidth()+WIDTH/5, y0, 20);
				strVeight[i].draw(g, xr-4  , y0, 24);
				scrDate[i].draw(g, 8          , y0+TEXT_DY-TEXT_SPACE_Y, 36);
				if ( stat_names[i] >= 0 ){
					g.setClip(0,0,WIDTH,HEIGHT);
					g.drawBitmap(imgFish[stat_names[i]],HALF_WIDTH, TEXT_DY/2+y0, 3);
				}
			}
			y0 += TEXT_DY;
			j++;
      }
      // Draw scroll arrows
      drawArrows (g, ( scrollPos > 0  ), ( scrollPos  >=0 && scrollPos < scrollText.length-SCROLL_SIZE ), 3 );
  }

  public final void drawStatistics(Graphics g) {
		switch( gameSubState ) {
		/* Display statistics table				*/
		case 1:
			drawStatTable(g, 0);
			break;
		/* Display dialog				*/
		case 2:
			drawTextScreen(g);
			break;
		}
  }

  static int lastScores() {
	  return stat_scores[stat_scores.length-1];
  }
  
  static int getMaxWeight ( final int fish_name ) {
	  int weight = 0;
	  for( int i = 0; i < stat_names.length; i++ ) {
		  if ( stat_names[i] == fish_name &&
			   stat_scores[i] > weight )
		  {
			  weight = stat_scores[i];
		  }
	  }
	  return weight;
  }



	/**
	 * When this equals 3, drawRegister takes its own branch, where sub-state 3 shows the money
	 * list; -1 means not set.
	 */
	public static int providerID=-1;
	private static int minSKWidth;
	static String strMoneyMenu[];
	static int moneymenuItem;
	static GString strMoney;

	static void updateScores(final int name, final int score, final int money) {
		Shop.money += money; // записываем добычу
		for (int i = 0; i < stat_scores.length; i++) {
			if (stat_scores[i] < score) {
				for (int j = stat_scores.length - 1; j > i; j--) {
					stat_scores[j] = stat_scores[j - 1];
					stat_names[j] = stat_names[j - 1];
					stat_date[j] = stat_date[j - 1];
				}
				stat_scores[i] = score;
				stat_names[i] = name;
				stat_date[i] = Calendar.getInstance().getTime().getTime();
				break;
			}
		}
		STATISTIC_TOTAL_SCORE = stat_scores[0] + stat_scores[1] + stat_scores[2];
		saveParams();
	}	
	static int currentProductNumber = 0;
	
	int touchItem() {
		if (PRESS_X >= 0 && PRESS_Y >= 0) {
			if (PRESS_Y >= MIN_ITEM_Y && PRESS_Y <= MAX_ITEM_Y) {
				return (PRESS_Y - MIN_ITEM_Y - ROW_DY / 2) / ROW_DY
						+ FIRST_ITEM;
			}
		}
		return -1;
	}
	
	protected void pointerPressed(int x, int y) {
		PRESS_X = x;
		PRESS_Y = y;
	}

	protected void pointerReleased(int x, int y) {
		PRESS_X = PRESS_Y = DRAGG_X = DRAGG_Y = -1;
		longPress = false;
	}

	protected void pointerDragged(int x, int y) {
		DRAGG_X = x;
		DRAGG_Y = y;
	}
	
	static boolean touchAny() { 
		return (PRESS_X >= 0) && (PRESS_Y >= 0);
	}
	
	static boolean touchOK() {
		int skeyHeight = GCanvas.getSKeyHeight();
		int skw = gsKeyLeft == null ? WIDTH/3 : Math.max(gsKeyLeft.getWidth(), minSKWidth);
		return (PRESS_X >= 0) && (PRESS_X < skw) && (PRESS_Y > HEIGHT - skeyHeight);
	}
	
	static boolean touchCANCEL() {
		int skeyHeight = GCanvas.getSKeyHeight();
		int skw = gsKeyRight == null ? WIDTH/3 : Math.max(gsKeyRight.getWidth(), minSKWidth) ;
		return (PRESS_X >= WIDTH - skw) && (PRESS_X <= WIDTH) && (PRESS_Y > HEIGHT - skeyHeight);
	}
	
	static void pressTouchCANCEL() {
		PRESS_X = WIDTH;
		PRESS_Y = HEIGHT;
	}
	
	static void pressTouchOK() {
		PRESS_X = 0;
		PRESS_Y = HEIGHT;
	}
	
	static void clearPressed() {
		PRESS_X = PRESS_Y = DRAGG_X = DRAGG_Y = -1;		
	}
	
    public static int crc16(String data){
        int crc = -1;

        for(int i = 0; i < data.length(); i++)
        {
            int x = (crc >> 8 ^ data.charAt(i)) & 0xff;
            x ^= x >> 4;
            crc = ((crc << 8) ^ (x << 12) ^ (x << 5) ^ x) & 0xffff;
        }
        return crc;
    }
    
    GString gsKeyTitle;
    GString gsRegKey[];
    GString gsErrorCode;
    String strKey;
    String strErrorCode = "";
    String smsText;
    String smsParamText = "";
    boolean send_sms = false;
    int TO_REGISTERED_MONEY_SMS = 0;
    
    public void processBuying(int productNumber) {
    	  switch (currentProductNumber) {
		case 0:
			REGISTERED_CODE = 1;
			break;
		case 1:
			REGISTERED_MONEY1 += 10000;
			break;
		case 2:
			REGISTERED_MONEY1 += 25000;
			break;
		case 3:
			REGISTERED_MONEY1 += 50000;
			break;
		default:
			break;
		}
    	saveParams();
    }
    
	void updateRegister() {
		register:
		switch (providerID) {		
		case 3:
			switch (gameSubState) {
			case 0:
				makeScrollText(Lang.str[50], Lang.str[51]);
				gameSubState = 1;
				needRepaint = true;
				break;
			case 1:
				//update Money menu
				TO_REGISTERED_MONEY_SMS = 0;
				Shop.loadImgMoney();
				strTmp = new GString(Lang.str[27], 0);
				strMoney = new GString(Lang.str[58] + " " + (Shop.money + REGISTERED_MONEY1 + REGISTERED_MONEY3) + "("
						+ (REGISTERED_MONEY1 + REGISTERED_MONEY3) + ")", 1);
				gsErrorCode = new GString("", 0);

				int i = 0;
				if (REGISTERED_CODE == 0) {
					strMoneyMenu = new String[4];
					strMoneyMenu[i++] = Lang.str[20];
				} else {
					strMoneyMenu = new String[3];
				}
				strMoneyMenu[i++] = "+ " + Lang.str[21];
				strMoneyMenu[i++] = "+ " + Lang.str[22];
				strMoneyMenu[i++] = "+ " + Lang.str[23];
				makeListItem(strMoneyMenu, moneymenuItem);

				setSoftKeyLR(Lang.str[120], Lang.str[122]);
				needRepaint = true;
				gameSubState = 3;
				break;
			case 2:
				if ((keyBitOn & 0x20) != 0 || touchCANCEL()) { // Back
					setState(2, null, null);
					Shop.imgMoney = null;
					strMoney = null;
				}

				break;
			case 3:
			{
				scrollListItem();
				boolean touchDirectItem = false;
				// Touch select item
				if (!touchDirectItem) {
					int touchI = touchItem();
					if (touchI >= 0 && touchI < listItem.length) {
						selItem = touchI;
						touchDirectItem = true;
					}
				}

				// select Money menu
				if (((keyBitOn & 0x1090) != 0) || touchOK() || touchDirectItem) { // Select
					moneymenuItem = selItem;
					currentProductNumber = REGISTERED_CODE == 0 ? moneymenuItem
							: (moneymenuItem + 1); 
					needRepaint = true;
					clearPressed();
					if (FishingActivity.fishActiv != null)
						FishingActivity.fishActiv.purchaseItem(currentProductNumber);
				}
				if (((keyBitOn & 0x20) != 0) || touchCANCEL()) { // Back
					setState(2);
				}
				needRepaint = true;
				break;
			}
			case 4:
				GCanvas.up_down(scrollText, SCROLL_SIZE);
				
				if (((keyBitOn & 0x20) != 0) || touchCANCEL()) { // Back
                    gameSubState = 0;
                    clearPressed();
				} else 
				if (((keyBitOn & 0x1090) != 0) || touchOK()) {
					makeScrollText(Lang.str[50], Lang.str[144]);
					gameSubState = 5;
					needRepaint = true;
					clearPressed();
				}

				break;
			case 5:
				makeScrollText(null, Lang.str[52]);
				setSoftKeyLR(Lang.str[128], null);
				gameSubState = 6;
				break;
			case 6:
				if ((keyBitOn & 0x1090) != 0 || touchOK()) {
					gameSubState = 0;
					clearPressed();
				}
				break;
				
			default:
				break;
			}
		break;
		default:
			if (gameSubState == 0) {
				//update Money menu
				TO_REGISTERED_MONEY_SMS = 0;
				Shop.loadImgMoney();
				strTmp = new GString(Lang.str[27], 0);
				strMoney = new GString(Lang.str[58] + " " + (Shop.money + REGISTERED_MONEY1 + REGISTERED_MONEY3) + "("
						+ (REGISTERED_MONEY1 + REGISTERED_MONEY3) + ")", 1);
				gsErrorCode = new GString("", 0);

				int i = 0;
				if (REGISTERED_CODE == 0 && !REGISTRATION) {
					strMoneyMenu = new String[2];
					strMoneyMenu[i++] = Lang.str[20];
					strMoneyMenu[i++] = Lang.str[24];
				} else if (MONETIZATION) {
					strMoneyMenu = new String[1];
					strMoneyMenu[i++] = Lang.str[24];
				} else {
					strMoneyMenu = new String[0];
				}
				makeListItem(strMoneyMenu, moneymenuItem);

				setSoftKeyLR(Lang.str[120], Lang.str[122]);
				needRepaint = true;
				gameSubState++;
			}
			
			switch (gameSubState) {
			case 1:
			{
				scrollListItem();
				boolean touchDirectItem = false;
				// Touch select item
				if (!touchDirectItem) {
					int touchI = touchItem();
					if (touchI >= 0 && touchI < listItem.length) {
						selItem = touchI;
						touchDirectItem = true;
					}
				}

				// select Money menu
				if (((keyBitOn & 0x1090) != 0) || touchOK() || touchDirectItem) { // Select
					moneymenuItem = selItem;

					String smsPropertyText = Lang.str[57];
					smsText = smsParamText;
					int FUNC_CODE = (REGISTERED_CODE == 0 ? moneymenuItem : (moneymenuItem + 1));
					if  (FUNC_CODE >= 2) {
						//enter code				
						strKey = "";
						gsRegKey = new GString[4];
						for (int i = 0; i < gsRegKey.length; i++)
							gsRegKey[i] = new GString(strKey, 0);

						gsKeyTitle = new GString(Lang.str[30], 0);

						setSoftKeyLR(null, Lang.str[122]);
						gameSubState = 5;	
						needRepaint = true;
						break register;
					}
					FishingActivity.SMS_NO_3 = FishingActivity.SMS_NO_1 = FishingActivity.SMS_NO_0 = FishingActivity.SMS_NO = SMS_PHONE;
					smsPropertyText += "\n" + SMS_COST;

					if (FUNC_CODE > 1) FUNC_CODE = 3;
					TO_REGISTERED_MONEY_SMS = FUNC_CODE;
					FishingActivity.SMS_TXT = smsText;

					needRepaint = true;
					makeScrollText(null, smsPropertyText);
					setSoftKeyLR(Lang.str[160], Lang.str[133]);
					gameSubState++;
					clearPressed();
				}
				needRepaint = true;
				break;
			}
			case 2:
				GCanvas.up_down(scrollText, SCROLL_SIZE);
				if (((keyBitOn & 0x20) != 0) || touchCANCEL()) { // Back
					gameSubState = 0;
					clearPressed();
					break register;
				}
				if (((keyBitOn & 0x1090) != 0) || touchOK()) {
					makeScrollText(null, Lang.str[144]);
					gameSubState++;
					needRepaint = true;
					clearPressed();
				}
				break;
			case 3:
				if (!send_sms) {
					send_sms = true;
					if (FishingActivity.send(TO_REGISTERED_MONEY_SMS)) {
						makeScrollText(null, Lang.str[145]);
						if (TO_REGISTERED_MONEY_SMS == 1) {
							REGISTERED_MONEY_SMS_1++;
							System.out.println("+20000 monetok");
							REGISTERED_MONEY1 += 20000;
						} else if (TO_REGISTERED_MONEY_SMS == 3) {
							REGISTERED_MONEY_SMS_3++;
							System.out.println("SMS_3");
						} else {
							// register
							System.out.println("Zaregistrirovano! )) ");
							INTERNAL_ID = 1;
							REGISTERED_CODE = 1;
						}
						saveParams();
					} else {
						//SMS not send
						makeScrollText(null, Lang.str[146]);
					}
					send_sms = false;
					needRepaint = true;
					setSoftKeyLR(null, Lang.str[133]);
					gameSubState++;
				}
				break;
			case 4:
				GCanvas.up_down(scrollText, SCROLL_SIZE);	
				break;
			case 5:
				if (((keyBitOn & 0x20) != 0) || touchCANCEL()) { // Back
					gameSubState = 0;
					clearPressed();
					break register;
				}
									
				if (strErrorCode.length() != 0 && (((keyBitOn & 0x1090) != 0) || touchOK())) { //Ok again 
					strKey = ""; 
					gsRegKey[0].setString(strKey);
					gsRegKey[1].setString(strKey);
					gsRegKey[2].setString(strKey);
					gsRegKey[3].setString(strKey);
					strErrorCode = "";
					gsErrorCode.setString(strErrorCode);
					setSoftKeyLR(null, Lang.str[122]);
					needRepaint = true;
					clearPressed();
					break register;
				}
				
				//Add key
				if (((keyBitOn & 0xc0000) != 0 ) && strKey.length() > 0 ) {
					strKey = strKey.substring(0, strKey.length() - 1);
					needRepaint = true;
				}
				
				// any digit key
				if (strKey.length() < 16 && (keyBitOn & 0x3ff00) != 0) {
					if ((keyBitOn & 0x20000) != 0)
						strKey+="0";
					else if ((keyBitOn & 0x100) != 0)
						strKey+="1";
					else if ((keyBitOn & 0x200) != 0)
						strKey+="2";
					else if ((keyBitOn & 0x400) != 0)
						strKey+="3";
					else if ((keyBitOn & 0x800) != 0)
						strKey+="4";
					else if ((keyBitOn & 0x1000) != 0)
						strKey+="5";
					else if ((keyBitOn & 0x2000) != 0)
						strKey+="6";
					else if ((keyBitOn & 0x4000) != 0)
						strKey+="7";
					else if ((keyBitOn & 0x8000) != 0)
						strKey+="8";
					else if ((keyBitOn & 0x10000) != 0)
						strKey+="9";
					needRepaint = true;
				}
				
				if (PRESS_X != -1 && PRESS_Y != -1 && PRESS_Y < HEIGHT - getSKeyHeight()) {
					int offsetX = GString.charWidth('4', 0) * 2;
					int posX1 = HALF_WIDTH	- gsKeyboard.length() * offsetX / 2;
					int posY1 = HEIGHT * 3 / 4;
					if (PRESS_X >= posX1
							&& PRESS_X <= posX1	+ gsKeyboard.length() * offsetX
							&& (PRESS_Y >= posY1 && PRESS_Y <= posY1 + gsKeyboard	.getHeight())) {
						int dX = PRESS_X - posX1;
						int chr = Math.max(0, dX / offsetX);
						if (chr <= 9 && strKey.length() < 16) {
							strKey += chr;
						} else if (chr > 9 && strKey.length() > 0){
							strKey = strKey.substring(0, strKey.length()-1);
						}
						PRESS_X = PRESS_Y = -1;
						needRepaint = true;
					}
					clearPressed();
				}
				if (needRepaint) {
					int lenS = strKey.length();
					setSoftKeyLR(lenS == 16 ? Lang.str[128] : null, Lang.str[122]);
					
					gsRegKey[0].setString(strKey.substring(0, Math.min(lenS, 4))); 
					gsRegKey[1].setString(strKey.substring(Math.min(lenS, 4), Math.min(lenS, 8))); 
					gsRegKey[2].setString(strKey.substring(Math.min(lenS, 8), Math.min(lenS, 12))); 
					gsRegKey[3].setString(strKey.substring(Math.min(lenS, 12), Math.min(lenS, 16))); 
					break register; 
				}
				
				if (strKey.length() == 16 && (((keyBitOn & 0x1090) != 0) || touchOK())) { //Ok again 
					try {
						// checksum of the internal id and the unique key must match the key's last five digits
                        int CRC_16 = Integer.parseInt(strKey.substring(11, 16));
                        int uniq_key = Integer.parseInt(strKey.substring(1, 11));

                        String strHidenumber = Integer.toHexString(INTERNAL_ID);

                        while (strHidenumber.length() < 10)
                            strHidenumber = "0"+strHidenumber;

                        String strUniq_key = Integer.toHexString(uniq_key);

                        while (strUniq_key.length() < 8)
                            strUniq_key = "0"+strUniq_key;

                        String skey = strHidenumber+strUniq_key;
                        int key10 = Integer.parseInt(strUniq_key.substring(0, 1));
                        
                        int crc = crc16(skey.toUpperCase())-CRC_16+key10;
                        switch (crc) {
                        case 0:
                        	REGISTERED_CODE = uniq_key;
                        	strErrorCode = Lang.str[56];
                        	break;
                        case 1:
                        	// 20000 Money
                        	if (REGISTERED_MONEY_SMS_1 > 0) {
                        		REGISTERED_MONEY_SMS_1--;
                        		REGISTERED_MONEY1 += 20000;
                        	}
                        	strErrorCode = Lang.str[56];
                        	break;
                        case 3:
                        	if (REGISTERED_MONEY_SMS_3 > 0) {
                        		REGISTERED_MONEY_SMS_3--;
                        		REGISTERED_MONEY3 += 20000;
                        	}
                        	strErrorCode = Lang.str[56];
                        	break;

                        default:
                        	if (strErrorCode.length() == 0)
                        		strErrorCode = Lang.str[55];
                        	break;
                        }
                    }
					catch (Exception e) {
						if (strErrorCode.length() == 0)
							strErrorCode = Lang.str[55];
					}
					saveParams();
					gsErrorCode.setString(strErrorCode);
					needRepaint = true;
				}
				break;
			default:
				break;
			}
			if ((keyBitOn & 0x20) != 0 || touchCANCEL()) { // Back
				setState(2, null, null);
				Shop.imgMoney = null;
				strMoney = null;
			}
			break;
		}
	}

    /*
     * A SurfaceView acts as the game's screen and holds in static fields the screen size, key bit
     * masks, touch position, and game state and sub-state that the rest of the game reads and writes.
     * The surface callbacks record the screen size and start, resume or pause a FishingThread. The
     * update methods for the invite, language and country screens advance gameSubState one step per
     * call, read keyBitOn and the touch helpers, and set needRepaint. The matching draw methods render
     * the current step. The keypad layout comes from getKeyRect, which depends on KEYBOARD_TOP, so a
     * draw must set that value before touches can be mapped to keys.
     */
	
	public static String countryList;
	public static Vector mccVector;
	
	/**
	 * Entries are parallel to strLangMenuHeader, so the header can be shown in whichever language
	 * is currently highlighted.
	 */
	private static String[] strLangMenu={
		"English",
		"Deutsch",
		"Français",
		"Español",
		"Italiano"
	};

	private static String[] strLangMenuHeader={
		"Select Language",
		"Sprache wählen",
		"Choisir langue",
		"Elegir idioma",
		"Scegli lingua"
	};
		
	/**
	 * Set from mccVector at index COUNTRY_NUM when a country is confirmed, then saved by
	 * saveParams.
	 */
	private static String mcc=null;
	/**
	 * HEIGHT is still 0 when the class is loaded, so this starts at 0. drawRegister or drawInvait
	 * overwrite it before the keypad rectangles are used.
	 */
	private static int KEYBOARD_TOP=HEIGHT*3/5;
	GString gsPhoneTitle;
	GString gsPhoneInvait;
	
	public boolean countryJustSelected = false;
	/**
	 * Phone number being typed for the invite; it starts as "+" and is limited to 16 characters.
	 */
	String strPhoneInvait="+";
	int countryMenuItem=0;
	int langMenuItem=0;
	

	void drawRegister(Graphics g){
		drawTextBackground(g);
		if(providerID==3){
			switch(gameSubState){
			case 3:
				int y=RBase.MENU_TOP_Y+(Shop.imgMoney.getHeight()/3);
				if(Shop.imgMoney!=null) g.drawBitmap(Shop.imgMoney, HALF_WIDTH, y, 17);
				y+=Shop.imgMoney.getHeight();
				strMoney.draw(g, HALF_WIDTH, y, 17);
				y+=strMoney.getHeight();
				// The list fills the space from just below the money text down to 80 pixels above
				// the bottom edge.
				drawListItem(g, y, HEIGHT - 40 - 40);
				break;
			default:
				drawTextScreen(g);
			}
		}
		else{
			if(gameSubState==1){
				int y=RBase.MENU_TOP_Y+(Shop.imgMoney.getHeight()/3);
				if(Shop.imgMoney!=null) g.drawBitmap(Shop.imgMoney, HALF_WIDTH, y, 17);
				y+=Shop.imgMoney.getHeight();
				strMoney.draw(g, HALF_WIDTH, y, 17);
				y+=strMoney.getHeight();
				drawListItem(g, y, HEIGHT - 40 - 40);				

			}
			else if(gameSubState==5){//REGISTER

				int curY = RBase.CODE_TITLE_TOP;
				int keyLeft;
				int keyTop;
				
				int letterHeight = GString.getHeight(0);
				int keyCodeHeight1 = letterHeight + 2;
				// Wide enough for 16 digit characters plus 8 pixels; the loop below divides it
				// into four equal cells, one for each key group.
				int keyCodeWidth1 = 16 * GString.charWidth('0', 0) + 6 + 2;
				keyTop = curY;
				keyLeft = HALF_WIDTH - keyCodeWidth1/2 - 2;
				gsKeyTitle.draw(g,keyLeft, keyTop, 20);
				curY += gsKeyTitle.getHeight() + 5;
				
				for( int i = 0; i < 4; i++ ){			
					// draw rect
					g.setColor(0xFF2B3652);
					g.fillRect(keyLeft, curY, keyCodeWidth1 / 4 - 2, keyCodeHeight1 + 2);
					g.setColor(0xFF186185);
					g.drawRect(keyLeft, curY, keyCodeWidth1 / 4 - 2, keyCodeHeight1 + 2);
					// Anchor 17 centres each group; the offset of one eighth of the total width is
					// half a cell.
					gsRegKey[i].draw(g, keyLeft + keyCodeWidth1/8 - 1, curY + 2, 17);
					keyLeft += keyCodeWidth1 / 4;
				}
				

				curY += keyCodeHeight1*2 - 14;

				if( gsErrorCode.length() != 0 ){	
					keyLeft = HALF_WIDTH - keyCodeWidth1/2 - 2;
					// draw rect
					g.setColor(0xFF2B3652);
					g.fillRect(keyLeft, curY, keyCodeWidth1, keyCodeHeight1 + 2);
					g.setColor(0xFF186185);
					g.drawRect(keyLeft, curY, keyCodeWidth1, keyCodeHeight1 + 2);
					gsErrorCode.draw(g, HALF_WIDTH, curY, 17);
				}
				curY += keyCodeHeight1*2 - 6;

				int wChar=GString.charWidth('4',0)*2;

				int keyboardLeft=HALF_WIDTH-gsKeyboard.length()*wChar/2;
				// Saved so that getKeyRect lays out, and hit-tests, the keypad at the row where it
				// was drawn.
				KEYBOARD_TOP=curY;
				for (int i = 0; i < gsKeyboard.length(); i++) {
					Rect area=getKeyRect(i);
					
					g.setColor(0xFF404060);
					// Each key is filled 1 pixel in from the sides and extends 1 pixel above and
					// below its cell.
					g.fillRect(area.left+1,area.top-1,area.width()-2,area.height()+2);
					g.setColor(0xFF186185);
					g.drawRect(area.left+1,area.top-1,area.width()-2,area.height()+2);
					
					gsKeyboard.drawChar(g, i, area.centerX(), area.centerY()-gsKeyboard.getHeight()/2, 17);
				}

			}
			else{
			    drawTextScreen(g);
			}
		}
		
	}
	
	/**
	 * Sub-states: 0 builds the intro text, 1 waits for OK or cancel, 2 edits the number, 3 sends
	 * the SMS, and 4 shows the result. Cancel from any step calls setState(2).
	 */
	void updateInvait(){
		if(gameSubState==0){
			makeScrollText(Lang.str[Lang.STR_INVAIT],Lang.str[Lang.STR_INVAIT_INFO]);
			setSoftKeyLR(Lang.str[Lang.STR_YES], Lang.str[Lang.STR_BACK]);
			needRepaint=true;
			++gameSubState;
		}
		else {
			up_down(scrollText, SCROLL_SIZE);
			if(gameSubState==1){
				if((keyBitOn&0x20)!=0 || touchCANCEL()) {
					FishingActivity.reportAnalytics("Navigation", "GS_INVAIT","cancel 1", playerLevel+1);
					setState(2, null, null);
				}
				else if((keyBitOn&0x1090)!=0 || touchOK()){	
					gsPhoneTitle= new GString(Lang.str[Lang.STR_PHONE],0);
					strPhoneInvait="+";
					gsPhoneInvait=new GString(strPhoneInvait,0);
					++gameSubState;
					needRepaint=true;
					clearPressed();
				}
			}
			else if(gameSubState==2){
				// delete last character
				if((keyBitOn&0xC0000)!=0){
					if(strPhoneInvait.length()>0){
						strPhoneInvait=strPhoneInvait.substring(0, strPhoneInvait.length()-1);
						needRepaint=true;	
					}
				}

				// digit keys
				if(strPhoneInvait.length()<16 && (keyBitOn&0x3FF00)!=0){
					if((keyBitOn&0x20000)!=0){
						if(strPhoneInvait.length()==0){
							strPhoneInvait+='+';
						}
						else{
							strPhoneInvait+='0';
						}
					}
					else{
						if((keyBitOn&0x100)!=0) strPhoneInvait+='1';
						else if((keyBitOn&0x200)!=0) strPhoneInvait+='2';
						else if((keyBitOn&0x400)!=0) strPhoneInvait+='3';
						else if((keyBitOn&0x800)!=0) strPhoneInvait+='4';
						else if((keyBitOn&0x1000)!=0) strPhoneInvait+='5';
						else if((keyBitOn&0x2000)!=0) strPhoneInvait+='6';
						else if((keyBitOn&0x4000)!=0) strPhoneInvait+='7';
						else if((keyBitOn&0x8000)!=0) strPhoneInvait+='8';
						else if((keyBitOn&0x10000)!=0) strPhoneInvait+='9';
					}
					needRepaint=true;
				}
				
				
				
				// Touch keys 0 to 9 append a digit and key 10 erases. A touch erase keeps at least
				// one character, so "+" stays "+", while key deletion can empty the string.
				int keyId=getKeyIdByCoords(PRESS_X, PRESS_Y);
				if(keyId>-1){
					if(keyId<=9 && strPhoneInvait.length()<16){
						if(strPhoneInvait.length()==0 && keyId==0){
							strPhoneInvait+="+";
						}
						else{
							strPhoneInvait+=keyId;
						}
					}
					else if(keyId>9 && strPhoneInvait.length()>1){
						strPhoneInvait=strPhoneInvait.substring(0, strPhoneInvait.length()-1);
					}
					PRESS_X=-1;
					PRESS_Y=-1;
					needRepaint=true;
					clearPressed();
				}
				// The displayed GString is refreshed only on passes that flagged a repaint.
				if(needRepaint )gsPhoneInvait.setString(strPhoneInvait);
				if( (keyBitOn&0x20)!=0  || touchCANCEL()){
					FishingActivity.reportAnalytics("Navigation", "GS_INVAIT","cancel 2", playerLevel+1);

					setState(2, null, null);
				}else if(strPhoneInvait.length()>0  && ((keyBitOn&0x10)!=0 || touchOK())){
					makeScrollText(Lang.str[Lang.STR_INVAIT],Lang.str[Lang.STR_WAIT]);
					++gameSubState;
					needRepaint=true;
					clearPressed();
				}
			}
			else if(gameSubState==3){
				if(!send_sms){
					send_sms=true;
					if(FishingActivity.sendTo(strPhoneInvait, Lang.str[Lang.STR_INVAIT_TEXT]+FishingActivity.SMS_INVITE_URL)){
						makeScrollText(Lang.str[Lang.STR_INVAIT],Lang.str[Lang.STR_INVAIT_THANK]);
						// Bonus tiers: 100 until the total reaches 1000, then 10 until 1100, then
						// 1 until 1200, then nothing. For example, totals of 990, 1090 and 1100
						// become 1090, 1100 and 1101.
						if(REGISTERED_MONEY_FRIEND<1000){
							REGISTERED_MONEY_FRIEND+=100;
							Shop.money+=100;
						}
						else if(REGISTERED_MONEY_FRIEND<1100){
							REGISTERED_MONEY_FRIEND+=10;
							Shop.money+=10;
						}
						else if(REGISTERED_MONEY_FRIEND<1200){
							REGISTERED_MONEY_FRIEND+=1;
							Shop.money+=1;
						}
						FishingActivity.reportAnalytics("Navigation", "GS_INVAIT","complete", playerLevel+1);

					}
					else {
						FishingActivity.reportAnalytics("Navigation", "GS_INVAIT","failed", playerLevel+1);
                        makeScrollText(Lang.str[Lang.STR_INVAIT],Lang.str[Lang.STR_ERROR_SEND_SMS]);
					}
					send_sms=false;
					needRepaint=true;
					setSoftKeyLR(null, Lang.str[Lang.STR_EXIT]);
					// Moves to sub-state 4, where only cancel is handled, so the SMS is sent at
					// most once for each pass through sub-state 3.
					++gameSubState;
					clearPressed();
				}
			}
			else if(gameSubState==4){
				if( (keyBitOn & 0x20)!=0 || touchCANCEL()){
					setState(2, null, null);
				}
			}
		}
		
		
	}
	/**
	 * Linear scan that returns the first key whose rectangle contains the point, or -1 if none
	 * does.
	 */
	int getKeyIdByCoords(int x,int y){
		Rect area;
		int idKey=-1;
		for (int i = 0; i < gsKeyboard.length(); i++) {
			area = getKeyRect(i);
			if (area.contains(x, y)) {
				return i;
			}
		}			
		return idKey;
	}
	
	/**
	 * Keys are square, with side round(0.99*WIDTH/6), five to a row, centred on the screen. Keys 0
	 * to 4 form the first row, 5 to 9 the second, and 10 sits alone at the left of a third row 2
	 * pixels lower. With WIDTH 480 the side is 79 and the left edge is 240-197=43, so key 7 sits
	 * at left 201, top KEYBOARD_TOP+79. Any other id gets the corner (-1,-1).
	 */
	Rect getKeyRect(int keyId) {

		int letterHeight = GString.getHeight(0);
		int keyCodeHeight = letterHeight + 2;
		int keyCodeWidth = 16 * GString.charWidth('0', 0) + 6 + 2;
		int keyLeft = HALF_WIDTH - keyCodeWidth/2 - 2;
		int wChar = (int) Math.round(0.99 * WIDTH / 6);
		int hChar=wChar;
		int keyboardLeft=HALF_WIDTH - hChar * 5 / 2;
		int keyboardTop=KEYBOARD_TOP;
		int keyboardRowCount=2;
		int keyboardRowCell=5;
		int left;
		int top;
		
		if (keyId < keyboardRowCell) {
			left = keyboardLeft + keyId * hChar;
			top = keyboardTop;
		} else if (keyId >= keyboardRowCell && keyId < keyboardRowCount
				* keyboardRowCell) {
			left = keyboardLeft + (keyId - keyboardRowCell) * hChar;
			top = keyboardTop + hChar;
		} else if (keyId==keyboardRowCount*keyboardRowCell) {
			left = keyboardLeft;
			top = hChar*keyboardRowCount+keyboardTop+2;
		}
		else {
			left = -1;
			top = -1;
		}
		return new Rect(left, top, left + hChar, top + hChar);
	}
	void drawInvait(Graphics g){
		drawTextBackground(g);
		if(gameSubState==2)
		{
			int x0,y0;
			int wKeyboard;
			int hKeyboard;
			
			int CODE_HEIGHT = GString.getHeight(0) + 2;
			
			
			// The number field is two thirds of this height, which gives it the same height as one
			// text line plus 2 pixels.
			hKeyboard=(GString.getHeight(0) + 2)*5/3;
			wKeyboard=GString.charWidth('0', 0) * 16 + 6 + 2;
			
			x0 = HALF_WIDTH - wKeyboard/2 - 2;
			// Screen type 3 starts the block higher, at one seventh of the height instead of one
			// third.
			if(FishingActivity.screenType==3)
				y0=HEIGHT / 7;
			else
				y0=HEIGHT / 3;
			
			gsPhoneTitle.draw(g,x0, y0, 36);
			
			y0+=gsPhoneTitle.getHeight()+5;
			
			g.setClip(0, 0, WIDTH, HEIGHT);
			// phone rect
			g.setColor(0xFF404060);
			g.fillRect(x0,y0,wKeyboard-2,hKeyboard*2/3);
			g.setColor(0xFF186185);
			g.drawRect(x0,y0,wKeyboard-2,hKeyboard*2/3);
			// phone text
			gsPhoneInvait.draw(g,x0+1,y0+2,20);

			// Places the keypad 15 pixels under the number field. This must happen before
			// getKeyRect is called here and in the hit test in updateInvait.
			KEYBOARD_TOP=y0+(hKeyboard*2/3+15);
			Rect area;
			g.setClip(0, 0, WIDTH, HEIGHT);
			for (int i = 0; i < gsKeyboard.length(); i++) {
				area = getKeyRect(i);
	
				g.setColor(0xFF404060);
				g.fillRect(area.left+1,area.top-1,area.width()-2,area.height()+2);
				g.setColor(0xFF186185);
				g.drawRect(area.left+1,area.top-1,area.width()-2,area.height()+2);
				
				gsKeyboard.drawChar(g, i, area.centerX(), area.centerY()-gsKeyboard.getHeight()/2, 17);
			}				

		
		}
		

		else{
		    drawTextScreen(g);
		}

		
	}
	/**
	 * Appends bytes up to LF or end of stream, drops CR and casts each byte to a char without
	 * decoding. It returns the same buffer, which the caller must clear before reading the next
	 * line.
	 */
	private StringBuffer readLine(DataInputStream in,StringBuffer s)throws IOException
	{
		int c;
		for (c=in.read();c!=0x0A&&c!=-1;c=in.read()) if(c!=0x0D) s.append((char)c);
		return s;
	}
	
	/**
	 * Loads the raw resource of the given name. Each line is split on its first five ';' into six
	 * fields, and an empty line or end of stream stops the loop. A line with fewer than five
	 * separators makes substring throw, and any exception returns null instead of a partial
	 * Vector.
	 */
	private Vector loadShortCode(String fileName){
		Vector<String[]> vector=null;

		try {
			vector=new Vector<String[]>(60);
			String[] infoShortCode;
			StringBuffer sbufString=new StringBuffer();
			String strLine;
			String strTmp;
            
            Resources res = context.getResources();
            int resId = res.getIdentifier(context.getPackageName()+":raw/"+fileName, null, null);
            InputStream is = res.openRawResource(resId);
            DataInputStream dis = new DataInputStream(is);
            
			// each line holds six fields separated by ';'
			while(readLine(dis,sbufString).length()>0){
				infoShortCode=new String[6];
				
				strLine=sbufString.toString();
				int idx1=0;
				int idx2=strLine.indexOf(";", idx1);
				
				for(int ii=0;ii<5;++ii){
					strTmp=strLine.substring(idx1, idx2);
					infoShortCode[ii]=strTmp;
					idx1=idx2+1;
					idx2=strLine.indexOf(";", idx1);
				}
				infoShortCode[5]=strLine.substring(idx1);
				vector.addElement(infoShortCode);
				sbufString.delete(0, sbufString.length());
			}
			
			dis.close();
		} catch (Exception e) {
			vector=null;
		}
		return vector;
	}


	void updateSelectLanguage()
	{
		// Sound is stopped and disabled on every pass while this menu is open.
		PNSound.stop();
		PNSound.disable();
		if(gameSubState==0){
			langMenuItem=0;
			gameSubState++;
			// The header follows the highlighted row, so it appears in that row's language.
			strTmp=new GString(strLangMenuHeader[langMenuItem],1);
			makeListItem(strLangMenu,langMenuItem);
			setSoftKeyLR("OK", null);
			keyBitOn=0;
			keyBit=0;
		}
		else{
			scrollListItem();
			
			if(langMenuItem!=selItem){
				langMenuItem=selItem;
				strTmp=new GString(strLangMenuHeader[langMenuItem],1);
				needRepaint=true;
			}
			
			boolean touchDirectItem=false;
			int touchI=touchItem();
			// Tapping a row selects it and confirms it immediately.
			if(touchI>=0 && touchI<listItem.length){
				selItem=touchI;
				touchDirectItem=true;
			}
			
			if( ((keyBitOn&0x1090)!=0 || touchOK()) || touchDirectItem){
				
				GCanvas.LANGUAGE_NUM=langMenuItem=selItem;
				// The chosen pack must be loaded before setState(0) switches to the next screen.
				loadLanguagePack();

				setState(0);
				needRepaint=true;
			}
			
		}
	}
	void drawSelectLanguage(Graphics g){
		drawSubMenuScreen(g);
	}
	
	void updateSelectCountry(){
		countryJustSelected=true;
		if (gameSubState == 0) {
			System.out.println("before splitting: countryList = " + countryList);
			// Menu rows come from countryList split on '|', and mccVector is indexed in the same
			// order.
			Vector countriesVector = splitValue(countryList, '|');
			String[] strCntrMenu = new String[countriesVector.size()];
			countriesVector.copyInto(strCntrMenu);
			
			countryMenuItem = 0;
			gameSubState++;
			strTmp = new GString(Lang.str[Lang.STR_COUNTRY], 0);
			makeListItem(strCntrMenu, countryMenuItem);
			// The highlight opens on the previously chosen country, or on row 0 if none was
			// chosen.
			selItem = Math.max(0, COUNTRY_NUM);
			setSoftKeyLR(Lang.str[Lang.STR_SELECT], null);
			keyBitOn = 0;
			keyBit = 0;
		}
		else{
			scrollListItem();			
			if(countryMenuItem!=selItem){
				countryMenuItem=selItem;
				needRepaint=true;
				clearPressed();
			}
			
			boolean touchDirectItem=false;
			int touchI=touchItem();
			if(touchI>=0 && touchI<listItem.length){
				selItem=touchI;
				// Here a tap only moves the selection; OK is still needed to confirm.
				touchDirectItem=false;
			}
			
			if( ((keyBitOn&0x1090)!=0 || touchOK()) || touchDirectItem){
				
				GCanvas.COUNTRY_NUM=langMenuItem=selItem;
				mcc=(String)mccVector.elementAt(COUNTRY_NUM);
				saveParams();
				setState(0, null, null);
				needRepaint=true;
			}
			
		}
	}
	
	void drawSelectCountry(Graphics g){
		drawSubMenuScreen(g);
	}
	
	void loadLanguagePack()
	{
		try {
			Lang.setContext(context);

			// Indices 0 to 4 load "lng0" to "lng4" and anything else loads "lng". On IOException
			// the trace is printed and no new pack is loaded.
			switch(GCanvas.LANGUAGE_NUM)
			{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				Lang.load("lng"+GCanvas.LANGUAGE_NUM);
				break;
			default:
				Lang.load("lng");
				break;
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	
	}

    @Override
    public void surfaceChanged(SurfaceHolder holder, 
                               int format, 
                               int width, 
                               int height) {
    	WIDTH=width;
    	HALF_WIDTH=WIDTH/2;
    	HEIGHT=height;
    	HALF_HEIGHT=HEIGHT/2;
    	// Leaves 20 pixels out of the full width.
    	PARSE_WIDTH=WIDTH-16-4;
    	minSKWidth=WIDTH/3;
    	
    }
	public FishingThread thread;
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    	// One thread lives across surface recreation: it is created and started on the first
    	// surface, resumed on later ones, and paused in surfaceDestroyed.
    	if(thread==null){
	        thread = new FishingThread();
	        thread.start();
    	}else{
    		thread.resumeThread();
    	}
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    	thread.pauseThread();
    }
    
	public void killThread(){
		if(thread!=null){
			thread.stopThread();
		}
	}
    

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean eventHandled = false;
        int x = (int) event.getX(); //touch location in pixels
        int y = (int) event.getY();

        // Down, move and up go to the pointer handlers. Cancel is consumed with no action, and any
        // other action returns false.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        	pointerPressed(x, y);
            eventHandled = true;
            break;
        case MotionEvent.ACTION_MOVE:
        	pointerDragged(x, y);
            eventHandled = true;
            break;
        case MotionEvent.ACTION_UP:
        	pointerReleased(x, y);
            eventHandled = true;
            break;
        case MotionEvent.ACTION_CANCEL:
            eventHandled = true;
            break;
        }


        return eventHandled;
    }
    
    // maps Android key codes to J2ME-style key codes, 0 if unmapped
    public int translateKeycode(int kc){
		// Digits map to their character codes (KEYCODE_5 becomes 53) and the D-pad maps to -1 to
		// -5. Every other key returns 0.
		int val = 0;
		switch (kc) {
		case KeyEvent.KEYCODE_0:
			val = 48;
			break;
		case KeyEvent.KEYCODE_1:
			val = 49;
			break;
		case KeyEvent.KEYCODE_2:
			val = 50;
			break;
		case KeyEvent.KEYCODE_3:
			val = 51;
			break;
		case KeyEvent.KEYCODE_4:
			val = 52;
			break;
		case KeyEvent.KEYCODE_5:
			val = 53;
			break;
		case KeyEvent.KEYCODE_6:
			val = 54;
			break;
		case KeyEvent.KEYCODE_7:
			val = 55;
			break;
		case KeyEvent.KEYCODE_8:
			val = 56;
			break;
		case KeyEvent.KEYCODE_9:
			val = 57;
			break;
		case KeyEvent.KEYCODE_DPAD_CENTER:
			val = -5;
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			val = -2;
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			val = -3;
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			val = -4;
			break;
		case KeyEvent.KEYCODE_DPAD_UP:
			val = -1;
			break;
		}
		
		return val;
    }

	@Override
	public boolean onKeyDown(int keyCode,KeyEvent keyevent){
		boolean eventHandled = true;
		switch(keyCode)
		{
		// Back goes from state 0 to 29 after a country has been picked, otherwise to -1. It goes
		// from 2 to 10, from 28 to -1 and from 29 to 28. Any other state is treated as a cancel
		// touch.
		case KeyEvent.KEYCODE_BACK:
			switch(gameState){
			case 0:{
				if(countryJustSelected)
					setState(29);
				else{
					setState(-1);
				}
			}break;
			case 2:
				setState(10);
				break;
			case 28:
				setState(-1);
				break;
			case 29:
				setState(28);
				break;
			default:
				pressTouchCANCEL();
				
				break;
			}
			break;
		default:
			int j2meKeycode = translateKeycode(keyCode);
			// Keys that translate to 0 are passed to the SurfaceView default handling, which
			// decides the return value.
			if(j2meKeycode != 0)
				keyPressed(j2meKeycode);
			else
				eventHandled = super.onKeyDown(keyCode, keyevent);
			break;
		}
	
		return eventHandled;
	}

    /*
     * A SurfaceView game canvas that runs a background thread looping about every 75 ms. Each pass
     * advances the game with the elapsed time, then either draws to the surface when a repaint was
     * requested or works out which key bits were pressed or released since the previous pass. The
     * pause, resume and stop calls coordinate with the loop through the thread's own monitor. When the
     * loop ends, it saves parameters and posts a message to the exit handler. Key events are
     * translated and forwarded, and a fixed-width Font class is provided.
     */
		
	
	private class FishingThread extends Thread
	{
		boolean mStopped;
		boolean mPaused;
		
		@Override
		public final void run() 
		{	
			// Reset at the start of every run, so nothing is drawn until gameSubState is set to a
			// non-zero value elsewhere.
			gameSubState = 0;
			long timeStart = System.currentTimeMillis();
			long timeFrame = 0;
			countryJustSelected = false;
			boolean prevPauseState = pause;
			mStopped = false;
			mPaused = pause;
			
			// The loop ends when stopThread sets mStopped or gameState becomes -1, and
			// waitForResume blocks here while the thread is paused.
			while (!mStopped && gameState != -1 && !waitForResume())
			{
				if(keyStop > 0)
					keyStop--;
				
				if (pause != prevPauseState) 
				{
					prevPauseState = pause;
				}

				// timeFrame is the time since the previous pass began, passed to update as whole
				// milliseconds.
				timeFrame = System.currentTimeMillis() - timeStart;
				timeStart = System.currentTimeMillis();
				if (!pause) 
				{						
					update((int)timeFrame);

					if(needRepaint)
					{
						needRepaint = false;
						Canvas c = null;
						try 
						{					
							if(gameSubState != 0)
							{
								c = mSurfaceHolder.lockCanvas(null);
								// The Graphics wrapper is created once and then pointed at each
								// newly locked canvas.
								if(graphics == null)
									graphics = new Graphics(c);
								else
									graphics.updateCanvas(c);
								synchronized (mSurfaceHolder) 
								{
									paint(graphics);
								}
							}
		                } 
		                finally 
		                {
		                    // do this in a finally so that if an exception is thrown
		                    // during the above, we don't leave the Surface in an
		                    // inconsistent state
		                    if (c != null) 
		                    {
		                        mSurfaceHolder.unlockCanvasAndPost(c);
		                    }
		                }
					}
					else
					{
						// Edge detection: if saved was 0b0110 and keyBit is 0b0011, then keyBitOn
						// is 0b0001 and keyBitOff is 0b0100. This only runs on passes that did not
						// repaint.
						keyBitOn = (~keyBitSaved) & keyBit;
						keyBitOff = keyBitSaved & (~keyBit);
						keyBitSaved = keyBit;
						// When any actions were lost, keyBit is cleared so the next pass sees
						// those keys as released.
						if(keyBitLost != 0)
							keyBit = 0;
						keyBitLost = 0;	
					}
					
					Thread.yield();
					try 
					{
						// This pads each frame to about 75 ms: a pass that took 30 ms sleeps for
						// 45 ms, and any exception from sleep is ignored.
						long tsleep = System.currentTimeMillis() - timeStart;
						if(tsleep < 75)
							Thread.sleep(75 - tsleep); 
					} 
					catch (Exception e) { }
				}
				else
					Thread.yield();
			}
		
			saveParams();
		
			Thread.yield();
			
			// The handler is told the loop has finished only after saveParams has returned.
			m = Message.obtain(handler);
			m.sendToTarget();
		}

		/**
		 * Clearing mPaused as well lets a thread blocked in waitForResume wake up and see the
		 * stop.
		 */
		public void stopThread() 
		{			
			synchronized (this) 
			{
				mPaused = false;
				mStopped = true;
				this.notify();
			}
		}
		
		public void pauseThread() 
		{			
			synchronized (this) 
			{
				mPaused = true;
				this.notify();
			}
		}

		public void resumeThread() 
		{			
			synchronized (this) 
			{
				mPaused = false;
				this.notify();
			}
		}

		/**
		 * Waits on this thread's monitor while mPaused is set, and is woken by the notify in
		 * stopThread, pauseThread or resumeThread. True once stopped, which ends the loop.
		 */
		private boolean waitForResume() 
		{
			synchronized (this) 
			{
				if (!mStopped) 
				{
					while (mPaused) 
					{
						try 
						{
							wait();
						} 
						catch (InterruptedException e) 
						{
							e.printStackTrace();
						}
					}
	
					if (mStopped)
						return true;
				} 
				else
					return true;
	
				return false;
			}
		}
	}

	private SurfaceHolder mSurfaceHolder;
	
	private Graphics graphics;
	private static int keyStop = 0;			// Licznik do ignorowania akcji
	
	private FishingActivity.ExitHandler handler;
	
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) 
    {
    	boolean ret = false;
    	
    	// Keys that translate to 0 are passed on to the superclass instead of being handled.
    	int j2meKeycode = translateKeycode(keyCode);
    	
    	if(j2meKeycode != 0)
    	{
    		ret = true;
    		keyReleased(j2meKeycode);
    	}
    	
        return ret ? ret : super.onKeyUp(keyCode, event);
    }
	
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) 
    {
    	boolean ret = false;
    	
    	int j2meKeycode = translateKeycode(keyCode);
    	
    	if(j2meKeycode != 0)
    	{
    		ret = true;
    		keyRepeated(j2meKeycode);
    	}
    	
        return ret ? ret : super.onKeyLongPress(keyCode, event);
    }
	
	public static Bitmap getTestBitmap(int size)
	{
		// Every pixel is opaque red, so the bitmap is a solid size-by-size square.
		int[] rgb = new int[size * size];
		
		for(int i = 0 ; i < rgb.length ; i++)
			rgb[i] = 0xFFFF0000;
		
		return Bitmap.createBitmap(rgb, size, size, Bitmap.Config.ARGB_8888);
	}
}
