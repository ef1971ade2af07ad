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
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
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
     * keyBitOn and keyBitOff hold the keys pressed and released since the previous paint, derived
     * from keyBit against keyBitSaved; keyBitLost makes paint clear keyBit once the frame is done.
     */
    private static int keyBitOn = 0;
    private static int keyBitOff = 0;
    private static int keyBit = 0;
    private static int keyBitSaved = 0;
    private static int keyBitLost = 0;
    public static int gameState = 0;
    private static int gameSubState = 0;
    static boolean needRepaint = false;
    public static boolean russianVersion = false;
    public static boolean needRestoreTransactions = true;
    static int playerLevel = 0;
    static int caughtOnLevel = 0;
    private static int file_num = -1;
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
    public static int REGISTERED_MONEY_FRIEND = 0;
    public static int STATISTIC_ID = -1;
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
    static int COUNTRY_NUM = -1;
    static int LANGUAGE_NUM = -1;
    static String SMS_PREFIX = "";
    static String SMS_PHONE = "";
    static String SMS_COST = "";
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
                if (block[symbolId] == (byte) 0) {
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
                    if (block[symbolId] == (byte) 0) {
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
            readStreamParams(dis);
            dis.close();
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
            int skiped = skipSize;
            // skip may consume fewer bytes than asked, so it repeats until skipSize bytes are
            // consumed.
            while (skiped > 0) {
                skiped = (int) (((long) skiped) - is.skip((long) skiped));
            }
            // Reads continue until end of stream, or until one read alone returns at least the
            // buffer length, which ends the loop without adding to i.
            while (true) {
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
                while (true) {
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
            loadByteArray(file_buf, new StringBuilder(String.valueOf(context.getPackageName())).append(":raw/d").append(f_num).toString());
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
            bitmap = BitmapFactory.decodeResource(res, res.getIdentifier(new StringBuilder(String.valueOf(context.getPackageName())).append(":raw/").append(name).toString(), null, null));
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
                PackageManager pmm = FishingActivity.fishActiv.getPackageManager();
                String versionString = pmm.getPackageInfo(FishingActivity.fishActiv.getPackageName(), 0).versionName;
                if (versionString == null) {
                    versionString = "1.1.1";
                }
                versionCode = Integer.valueOf(versionString.replace(".", "")).intValue();
            } catch (PackageManager.NameNotFoundException e2) {
                e2.printStackTrace();
            } catch (NumberFormatException e3) {
                e3.printStackTrace();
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
        imgFish = new Bitmap[23];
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
        FishingActivity fishActiv = FishingActivity.fishActiv;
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
                    strMenu[7] = Lang.str[17];
                    b_more_games = true;
                } else {
                    strMenu = new String[7];
                    strMenu[6] = Lang.str[17];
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
                strMenu[6] = Lang.str[17];
                b_more_games = true;
            } else {
                strMenu = new String[6];
                strMenu[5] = Lang.str[17];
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
                strMenu[0] = Lang.str[1];
                strMenu[1] = Lang.str[26];
                strMenu[2] = Lang.str[4];
                strMenu[3] = Lang.str[7];
                strMenu[4] = Lang.str[8];
                strMenu[5] = Lang.str[11];
                return;
            }
            strMenu[0] = Lang.str[1];
            strMenu[1] = Lang.str[4];
            strMenu[2] = Lang.str[7];
            strMenu[3] = Lang.str[8];
            strMenu[4] = Lang.str[11];
        } else if ((!this.REGISTRATION || this.MONETIZATION) && this.PAYMENTS) {
            strMenu[0] = Lang.str[1];
            strMenu[1] = Lang.str[174];
            strMenu[2] = Lang.str[26];
            strMenu[3] = Lang.str[4];
            strMenu[4] = Lang.str[7];
            strMenu[5] = Lang.str[8];
            strMenu[6] = Lang.str[11];
        } else {
            strMenu[0] = Lang.str[1];
            strMenu[1] = Lang.str[174];
            strMenu[2] = Lang.str[4];
            strMenu[3] = Lang.str[7];
            strMenu[4] = Lang.str[8];
            strMenu[5] = Lang.str[11];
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
        for (int i2 = 0; i2 < stat_scores.length; i2++) {
            dos.writeInt(stat_scores[i2]);
            dos.writeInt(stat_names[i2]);
            dos.writeLong(stat_date[i2]);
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
        for (int i2 = 0; i2 < stat_scores.length; i2++) {
            stat_scores[i2] = dis.readInt();
            stat_names[i2] = dis.readInt();
            stat_date[i2] = dis.readLong();
        }
        needRestoreTransactions = dis.readBoolean();
        // Player level and catch count exist only in files from version codes above 1308; for
        // older files loadParams then writes them out, so later loads find them.
        if (oldVersionCode > 1308) {
            playerLevel = dis.readInt();
            caughtOnLevel = dis.readInt();
        }
    }
}
