/*
 * Builds the raw resources by running the game's own RBase.prepareResources for each screen type
 * and window size and reading, by reflection, the OFF_ and SZ_ fields of every load site. collect
 * gathers these into IMGS, one entry per (file, offset), and FILE_SIZE; writePack then renders
 * each entry to a PNG, by draw or fontStrip, and lays it into the pack at its offset. main must
 * load the font and run collect before any pack is written, since writePack and fontStrip read
 * that shared static state. Language packs and the MIDI files are written last and depend on none
 * of it.
 */
import com.branora.fishing_b.FishingActivity;
import com.branora.fishing_b.GString;
import com.branora.fishing_b.Lang;
import com.branora.fishing_b.RBase;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Writes the raw resources the game reads by name, at build time, into outDir/raw: the image packs
 * d0..d4 with a placeholder PNG at every offset RBase gives for any screen type (font strips drawn
 * in DejaVu Sans into GString's cells), the language packs lng0..lng4 from langDir/lngN.txt, and
 * silent s1.mid..s7.mid for PNSound.
 * Usage: java -cp classes:android-all.jar tools/ResGen.java langDir outDir
 */
public class ResGen {

    /** Screen types the activity chooses, and a nominal screen (w, h) for each, indexed by type. */
    static final int[] TYPES = {3, 0, 2, 4, 5};
    /**
     * Indexed by type number, so row 1 is null and TYPES never names it; type 4, for example,
     * counts as an 800 by 1280 screen.
     */
    static final int[][] SCREEN = {{320, 480}, null, {480, 800}, {240, 400}, {800, 1280}, {1080, 1920}};

    /** Window sizes tried with every type, so each windowW/windowH branch of RBase is reached. */
    static final int[][] WINDOWS = {{240, 320}, {240, 400}, {320, 480}, {480, 800}, {600, 800},
            {480, 900}, {600, 1000}, {800, 1000}, {800, 1040}, {800, 1280}};

    /** The loadBitmap call sites: RBase OFF_/SZ_ name, file number, placeholder kind. */
    static final String[][] SITES = {
            {"SKEYBG", "0", "skey"}, {"TILE_MENU", "0", "tile"}, {"SPLASH", "0", "screen"},
            {"MENUTOP", "1", "menutop"}, {"MENULINE", "1", "line"}, {"UPDOWN", "1", "updown"},
            {"MENUSEL", "1", "sel"},
            {"SKY", "2", "sky"}, {"LAKE", "2", "lake"},
            {"BANK0", "2", "bank"}, {"BANK1", "2", "bank"}, {"BANK2", "2", "bank"},
            {"BOAT0", "2", "boat"}, {"BOAT1", "2", "boat"}, {"BOAT2", "2", "boat"},
            {"ARROW_LEFT", "2", "arrowh"}, {"ARROW_RIGHT", "2", "arrowh"},
            {"ARROW_UP", "2", "arrowv"}, {"ARROW_DOWN", "2", "arrowv"},
            {"IND_HOR_PLACE", "2", "bar"}, {"IND_HOR", "2", "barfill"},
            {"IND_HOR_POINTER", "2", "pointer"}, {"ICONLINE", "2", "icon"},
            {"IND_VER", "2", "bar"}, {"IND_VER_POINTER", "2", "pointer"},
            {"IND_LEVEL", "2", "level"}, {"IND_LEVEL_BACK", "2", "levelback"},
            {"IND_LEVEL_PLACE", "2", "level"},
            {"PLESK_BIG_0", "2", "pleskbig"}, {"PLESK_BIG_1", "2", "pleskbig"},
            {"PLESK_BIG_2", "2", "pleskbig"}, {"PLESK_BIG_3", "2", "pleskbig"},
            {"PLESK_BIG_4", "2", "pleskbig"}, {"PLESK_BIG_5", "2", "pleskbig"},
            {"PLESK_MED_0", "2", "pleskmed"}, {"PLESK_MED_1", "2", "pleskmed"},
            {"PLESK_MED_2", "2", "pleskmed"}, {"PLESK_MED_3", "2", "pleskmed"},
            {"PLESK_MED_4", "2", "pleskmed"}, {"PLESK_MED_5", "2", "pleskmed"},
            {"PLESK_SMALL_0", "2", "plesksmall"}, {"PLESK_SMALL_1", "2", "plesksmall"},
            {"PLESK_SMALL_2", "2", "plesksmall"}, {"PLESK_SMALL_3", "2", "plesksmall"},
            {"PLESK_SMALL_4", "2", "plesksmall"}, {"PLESK_SMALL_5", "2", "plesksmall"},
            {"PLESK_FISH_0", "2", "pleskfish"}, {"PLESK_FISH_1", "2", "pleskfish"},
            {"PLESK_FISH_2", "2", "pleskfish"},
            {"UI_FISH_0", "2", "uifish"}, {"UI_FISH_1", "2", "uifish"}, {"UI_FISH_2", "2", "uifish"},
            {"ROLLER_1", "2", "roller"}, {"ROLLER_2", "2", "handle"}, {"ROLLER_3", "2", "point"},
            {"MAP", "3", "screen"}, {"POPLAVOK", "3", "float"}, {"POPLAVOK_PLACE", "3", "place"},
            {"SHOP_BG", "4", "shopbg"}, {"SHOP_ITEMS", "4", "items"},
            {"SHOP_ARROW", "4", "sarrow"}, {"SHOP_ARROW2", "4", "sarrow"},
            {"SHOP_BG_TABLE", "4", "table"}, {"SHOP_BG_TABLE_UP", "4", "tableup"},
            {"SHOP_ITEMS_SELECTED", "4", "selector"}, {"SHOP_ITEMS_EMPTY", "4", "cell"},
            {"SHOP_LABEL", "4", "label"}, {"SHOP_MONEY", "4", "money"},
    };

    /** Fish pictures in Fishing.offFish order, all loaded from file 1. */
    static final String[] FISH = {"0", "1", "2", "3", "KARAS", "KARP", "SUDAK", "FOREL", "PLOTVA",
            "KHARIUS", "ELETS", "LIN", "GOLAVL", "RAD_FOREL", "UGOR", "RYAPUSHKA", "YAZ", "SAZAN",
            "BOOT", "GHEREKH", "STERLYAD", "CHAKHON", "PESKAR"};

    /**
     * Font strips as GString.init binds them, by font type and charset row: the English section,
     * since GCanvas.russianVersion is never set, so no _RU strip is loaded.
     */
    static final String[][] FONTS = {{"FONT_MENU1", "FONT_MENU2", "FONT_MENU3", "FONT_MENU4"},
            {"FONT1", "FONT2", "FONT3", "FONT4"}};

    /** Glyph colour, light yellow; and a silent format-0 MIDI: one track, end of track after 96 ticks. */
    static final int TEXT = 0xFFFFF8B0;
    static final byte[] MIDI = {'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0, 96,
            'M', 'T', 'r', 'k', 0, 0, 0, 4, 96, (byte) 0xFF, 0x2F, 0};

    /** One distinct (file, offset): what is loaded there, its size limit and the screens using it. */
    static class Img {
        /**
         * name and kind come from the site and chars is the charset row of a font strip; sz keeps
         * the smallest limit seen over all screens, s the largest scale, and wMin to hMax the
         * range of nominal screens that load the image.
         */
        String name, kind, chars;
        int file, off, sz = Integer.MAX_VALUE, color, s, fontH;
        int wMin = Integer.MAX_VALUE, wMax, hMin = Integer.MAX_VALUE, hMax;
        short[] cells;
    }

    /**
     * The key holds the file in the high 32 bits and the offset in the low ones, so the TreeMap
     * yields images by file and then by rising offset, which writePack needs to find each image's
     * next neighbour.
     */
    static final Map<Long, Img> IMGS = new TreeMap<>();
    /**
     * The largest RBase.F_SIZE seen per file over all runs; each pack is written at least this
     * long.
     */
    static final int[] FILE_SIZE = new int[5];
    /**
     * Loaded once in main; fontStrip derives every glyph size from it.
     */
    static Font font;

    /**
     * args[0] is the language directory and args[1] the output directory.
     */
    public static void main(String[] args) throws Exception {
        Path raw = Paths.get(args[1], "raw");
        Files.createDirectories(raw);
        font = Font.createFont(Font.TRUETYPE_FONT,
                new File("/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf"));
        collect();
        for (int f = 0; f < 5; f++)
            writePack(f, raw);
        writeLang(Paths.get(args[0]), raw);
        for (int i = 1; i <= 7; i++)
            Files.write(raw.resolve("s" + i + ".mid"), MIDI);
    }

    /** Runs prepareResources for every type and window size and records each loaded image. */
    static void collect() throws Exception {
        // A copy, because the fish sites, all in file 1, are added to it; each site's list index
        // later serves as its colour index.
        List<String[]> sites = new ArrayList<>(Arrays.asList(SITES));
        for (String fish : FISH)
            sites.add(new String[] {"FISH_" + fish, "1", "fish"});
        // DEF_CHARSETS is private in GString, so it is read by reflection; it is indexed by font
        // type and row like FONTS.
        Field cs = GString.class.getDeclaredField("DEF_CHARSETS");
        cs.setAccessible(true);
        String[][] charsets = (String[][]) cs.get(null);
        for (int type : TYPES) {
            for (int[] win : WINDOWS) {
                // prepareResources reads these window fields, so they are set before each call,
                // and every type meets every window size.
                FishingActivity.windowW = win[0];
                FishingActivity.windowH = win[1];
                RBase.prepareResources(type);
                for (int f = 0; f < 5; f++)
                    FILE_SIZE[f] = Math.max(FILE_SIZE[f], RBase.F_SIZE[f]);
                for (int i = 0; i < sites.size(); i++)
                    add(type, sites.get(i), i);
                // All eight font strips go to file 0 with colour 0; a strip reached again on
                // another screen must have the same cell table and height, or the build stops.
                for (int t = 0; t < 2; t++) {
                    for (int row = 0; row < 4; row++) {
                        Img m = add(type, new String[] {FONTS[t][row], "0", "font"}, 0);
                        if (m.cells != null && (!Arrays.equals(m.cells, RBase.SX[t][row])
                                || m.fontH != RBase.FONT_HEIGHT[t]))
                            throw new IllegalStateException("two font tables at " + m.name);
                        m.cells = RBase.SX[t][row];
                        m.fontH = RBase.FONT_HEIGHT[t];
                        m.chars = charsets[t][row];
                    }
                }
            }
        }
    }

    /** Records the site's OFF_/SZ_ for this type; two names at one offset fail the build. */
    static Img add(int type, String[] site, int color) throws Exception {
        int file = Integer.parseInt(site[1]);
        // A load site with no OFF_ or SZ_ field throws here and ends the run.
        int off = RBase.class.getField("OFF_" + site[0]).getInt(null);
        int sz = RBase.class.getField("SZ_" + site[0]).getInt(null);
        Img m = IMGS.computeIfAbsent(((long) file << 32) | off, k -> new Img());
        // The same name reached from many screens merges into one Img; two different names at one
        // place stop the build.
        if (m.name != null && !m.name.equals(site[0]))
            throw new IllegalStateException(m.name + " and " + site[0] + " share d" + file + "@" + off);
        m.name = site[0];
        m.kind = site[2];
        m.file = file;
        m.off = off;
        // The smallest limit is kept so that a single PNG fits every screen that loads it.
        m.sz = Math.min(m.sz, sz);
        m.color = color;
        // The scale follows the second font's height, rounded: 14 gives 1, 21 and 28 give 2, and
        // the largest over all screens is kept.
        m.s = Math.max(m.s, Math.round(RBase.FONT_HEIGHT[1] / 14f));
        // Only the nominal screen of the type counts, not the window size tried.
        int[] scr = SCREEN[type];
        m.wMin = Math.min(m.wMin, scr[0]);
        m.wMax = Math.max(m.wMax, scr[0]);
        m.hMin = Math.min(m.hMin, scr[1]);
        m.hMax = Math.max(m.hMax, scr[1]);
        return m;
    }

    /** Places each image at its offset, within its SZ and before the next offset in the file. */
    static void writePack(int f, Path raw) throws Exception {
        // Images come out in offset order, so the next image's offset bounds the current one.
        List<Img> list = new ArrayList<>();
        for (Img m : IMGS.values())
            if (m.file == f)
                list.add(m);
        byte[][] pngs = new byte[list.size()][];
        int end = FILE_SIZE[f];
        for (int i = 0; i < list.size(); i++) {
            Img m = list.get(i);
            // The last image in a file has no neighbour, so only its SZ limits it; an image at
            // 1000 with its neighbour at 1500 and SZ 800 may take 500 bytes.
            int next = i + 1 < list.size() ? list.get(i + 1).off : Integer.MAX_VALUE;
            int limit = Math.min(m.sz, next - m.off);
            pngs[i] = m.kind.equals("font") ? fontStrip(m, limit) : png(draw(m));
            if (pngs[i].length > limit)
                throw new IllegalStateException(m.name + " needs " + pngs[i].length + " > " + limit);
            // The pack grows past FILE_SIZE when the last PNG runs beyond it.
            end = Math.max(end, m.off + pngs[i].length);
        }
        // Bytes between images stay zero.
        byte[] data = new byte[end];
        for (int i = 0; i < list.size(); i++)
            System.arraycopy(pngs[i], 0, data, list.get(i).off, pngs[i].length);
        Files.write(raw.resolve("d" + f), data);
        System.out.println("ResGen: d" + f + " " + list.size() + " images, " + end + " bytes");
    }

    /** The placeholder for one image: size from the draw code, scale s 1 or 2 by the font size. */
    static BufferedImage draw(Img m) {
        // c is the side of a shop cell, and col the colour picked for this image's site index.
        int s = m.s, c = 40 * s, col = hue(m.color);
        switch (m.kind) {
            // Full-screen pictures take the largest nominal screen, so they cover every screen;
            // strips take a share of the smallest height, for example 400 high gives a sky 120
            // high.
            case "screen": return solid(m.wMax, m.hMax, col);
            case "sky": return solid(m.wMax, m.hMin * 3 / 10, col);
            case "lake": return solid(m.wMax, m.hMin / 2, col);
            case "bank": return solid(m.wMax, m.hMin / 10, col);
            case "boat": return solid(m.wMax, m.hMin / 5, col);
            case "menutop": return solid(m.wMin * 3 / 4, m.hMin / 4, col);
            case "line": return solid(m.wMin, 2 * s, col);
            case "bar": return solid(m.wMin / 2, 8 * s, col);
            case "barfill": return solid(m.wMin / 2, 4 * s, col);
            case "shopbg": return solid(m.wMax, m.hMin * 2 / 5, col);
            case "tile": case "table": return solid(32 * s, 32 * s, col);
            case "skey": return solid(32 * s, 20 * s, col);
            case "tableup": return solid(32 * s, 8 * s, col);
            case "sel": return solid(8 * s, 8 * s, col);
            case "fish": return solid(100 * s, 40 * s, col & 0x80FFFFFF); // half clear: the records table draws it over text
            case "pointer": return solid(4 * s, 12 * s, col);
            case "icon": return solid(12 * s, 12 * s, col);
            case "level": return solid(30 * s, 6 * s, col);
            case "levelback": return solid(8 * s, 8 * s, col);
            case "pleskbig": return solid(32 * s, 16 * s, col);
            case "pleskmed": return solid(24 * s, 12 * s, col);
            case "plesksmall": return solid(16 * s, 8 * s, col);
            case "pleskfish": return solid(24 * s, 16 * s, col);
            case "sarrow": return solid(12 * s, 16 * s, col);
            case "label": return solid(60 * s, 18 * s, col);
            case "cell": return solid(c, c, col);
            case "uifish": {
                // The trailing digit grows the picture: UI_FISH_2 is 12 by 40 at scale 1.
                int n = m.name.charAt(m.name.length() - 1) - '0';
                return solid((8 + 2 * n) * s, (24 + 8 * n) * s, col);
            }
            case "roller": return oval(100 * s, col);
            case "handle": return oval(20 * s, col);
            case "point": return oval(10 * s, col);
            case "money": return oval(24 * s, col);
            case "updown": return frames(16 * s, 12 * s, false, 0xFF30B030, 0xFFC03030);
            case "arrowh": return frames(24 * s, 16 * s, false, col, 0xFFFFFFFF);
            case "arrowv": return frames(16 * s, 24 * s, true, col, 0xFFFFFFFF);
            case "float": return frames(16 * s, 24 * s, true, 0xFFFF8000, 0xFFFFE000);
            case "place": return frames(16 * s, 16 * s, true, 0xFF30B030, 0xFF808080, 0xFFC03030);
            case "selector": {
                // The palette is fully transparent at index 0 and white at index 1, so only the
                // 2*s nested rectangles, one pixel apart, show as the border.
                BufferedImage img = image(c + 1, c + 1, 0, 0xFFFFFFFF);
                Graphics2D g = img.createGraphics();
                g.setColor(new Color(0xFFFFFFFF));
                for (int i = 0; i < 2 * s; i++)
                    g.drawRect(i, i, c - 2 * i, c - 2 * i);
                return img;
            }
            case "items": {
                // 8 columns of items, 3 rows of levels; columns step c - 1 as Shop.draw reads them
                int[] pal = new int[24];
                for (int i = 0; i < 24; i++)
                    pal[i] = Color.HSBtoRGB((i % 8) / 8f, 0.8f, 0.95f - 0.25f * (i / 8));
                // With columns c - 1 apart, the last one starts at 7(c - 1) and is c wide, ending
                // at 8(c - 1) + 1, the width given; neighbouring columns overlap by one pixel.
                BufferedImage img = image(8 * (c - 1) + 1, 3 * c, pal);
                Graphics2D g = img.createGraphics();
                for (int i = 0; i < 24; i++) {
                    g.setColor(new Color(pal[i]));
                    g.fillRect((i % 8) * (c - 1), (i / 8) * c, c, c);
                }
                return img;
            }
            default: throw new IllegalStateException("kind " + m.kind);
        }
    }

    /** A font strip: each glyph of the charset row centred in its cell of RBase.SX, 1-bit. */
    static byte[] fontStrip(Img m, int limit) throws IOException {
        int h = m.fontH;
        float size = h / 1.17f; // DejaVu Sans: ascent plus descent is about 1.17 em
        while (true) {
            // The strip is as wide as the last cell boundary and holds only transparency and the
            // text colour, so it is 1-bit.
            BufferedImage img = image(m.cells[m.cells.length - 1], h, 0, TEXT);
            Graphics2D g = img.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                    RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            g.setFont(font.deriveFont(size));
            g.setColor(new Color(TEXT));
            FontMetrics fm = g.getFontMetrics();
            // Centres the glyph box vertically: height 20, ascent 15 and descent 4 give a baseline
            // at 15.
            int base = (h + fm.getAscent() - fm.getDescent()) / 2;
            // There is one more cell boundary than glyphs, so the loop stops at whichever of chars
            // or cells runs out first.
            for (int i = 0; i < m.chars.length() && i + 1 < m.cells.length; i++) {
                int x = m.cells[i], cw = m.cells[i + 1] - x;
                String ch = m.chars.substring(i, i + 1);
                int aw = fm.stringWidth(ch);
                AffineTransform at = g.getTransform();
                // Each glyph is clipped to its cell, centred in it, and squeezed across when wider
                // than the cell; the saved transform is restored for the next glyph.
                g.setClip(x, 0, cw, h);
                g.translate(x + Math.max(0, (cw - aw) / 2), base);
                if (aw > cw)
                    g.scale((double) cw / aw, 1);
                g.drawString(ch, 0, 0);
                g.setTransform(at);
            }
            g.dispose();
            // An oversized PNG is redrawn at 93% of the font size until it fits; below a third of
            // the cell height the build stops, so height 21 starts near 17.9 and ends at 7.
            byte[] b = png(img);
            if (b.length <= limit)
                return b;
            size *= 0.93f;
            if (size < h / 3f)
                throw new IllegalStateException(m.name + " does not fit " + limit + " bytes");
        }
    }

    /**
     * Steps the hue by the golden ratio, so neighbouring indices get well separated colours, all
     * fully opaque.
     */
    static int hue(int i) {
        return Color.HSBtoRGB((i * 0.618034f) % 1f, 0.7f, 0.6f);
    }

    static BufferedImage solid(int w, int h, int argb) {
        return image(w, h, argb); // a one-colour palette: every pixel is index 0
    }

    static BufferedImage oval(int d, int argb) {
        // Index 0 is transparent black and index 1 the oval's colour, so everything outside the
        // oval stays clear.
        BufferedImage img = image(d, d, 0, argb);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(argb));
        g.fillOval(0, 0, d, d);
        return img;
    }

    /** A sheet of frames side by side (or stacked), one colour per frame. */
    static BufferedImage frames(int fw, int fh, boolean stacked, int... colors) {
        // The palette is just the frame colours, so each frame is filled with its own index.
        int n = colors.length;
        BufferedImage img = image(stacked ? fw : fw * n, stacked ? fh * n : fh, colors);
        Graphics2D g = img.createGraphics();
        for (int i = 0; i < n; i++) {
            g.setColor(new Color(colors[i]));
            g.fillRect(stacked ? 0 : i * fw, stacked ? i * fh : 0, fw, fh);
        }
        return img;
    }

    /** An indexed image over the given ARGB palette, all pixels at index 0. */
    static BufferedImage image(int w, int h, int... pal) {
        // Palette sizes up to 2, 4 and 16 pack into 1, 2 and 4 bits in a byte-binary image; larger
        // ones, such as the 24 shop colours, take 8 bits.
        int bits = pal.length <= 2 ? 1 : pal.length <= 4 ? 2 : pal.length <= 16 ? 4 : 8;
        byte[] r = new byte[pal.length], g = new byte[pal.length];
        byte[] b = new byte[pal.length], a = new byte[pal.length];
        for (int i = 0; i < pal.length; i++) {
            // Splits each ARGB value into its channels; the byte casts keep the low eight bits of
            // each shift.
            a[i] = (byte) (pal[i] >>> 24);
            r[i] = (byte) (pal[i] >> 16);
            g[i] = (byte) (pal[i] >> 8);
            b[i] = (byte) pal[i];
        }
        IndexColorModel cm = new IndexColorModel(bits, pal.length, r, g, b, a);
        return new BufferedImage(w, h, bits == 8 ? BufferedImage.TYPE_BYTE_INDEXED
                : BufferedImage.TYPE_BYTE_BINARY, cm);
    }

    /** PNG bytes at the strongest deflate. */
    static byte[] png(BufferedImage img) throws IOException {
        ImageWriter w = ImageIO.getImageWritersByFormatName("png").next();
        ImageWriteParam p = w.getDefaultWriteParam();
        p.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        p.setCompressionQuality(0f);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(bytes)) {
            w.setOutput(out);
            w.write(null, new IIOImage(img, null, null), p);
        }
        // The writer is released only after the stream has been closed and its bytes flushed.
        w.dispose();
        return bytes.toByteArray();
    }

    /**
     * Each lngN.txt (UTF-8, one text a line, \n and \\ escaped) becomes the two writeUTF strings
     * Lang.load reads: all texts joined, then one char per text holding its length.
     */
    static void writeLang(Path dir, Path raw) throws IOException {
        for (int n = 0; n < 5; n++) {
            Path src = dir.resolve("lng" + n + ".txt");
            // A missing language file skips that pack and does not fail the build.
            if (!Files.exists(src)) {
                System.out.println("ResGen: no " + src + ", lng" + n + " skipped");
                continue;
            }
            String text = new String(Files.readAllBytes(src), StandardCharsets.UTF_8);
            // Drops one trailing line break, then splits with -1 so empty texts still count toward
            // TOTAL_STRINGS_COUNT.
            String[] lines = text.replaceFirst("\r?\n\\z", "").split("\r?\n", -1);
            if (lines.length != Lang.TOTAL_STRINGS_COUNT)
                throw new IllegalStateException(src + " has " + lines.length + " lines, not "
                        + Lang.TOTAL_STRINGS_COUNT);
            StringBuilder all = new StringBuilder(), lengths = new StringBuilder();
            for (String line : lines) {
                String t = unescape(line);
                all.append(t);
                // Each length travels as one char; writeUTF throws when a string's encoded form
                // exceeds 65535 bytes, which bounds the total text of a language.
                lengths.append((char) t.length());
            }
            try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(raw.resolve("lng" + n)))) {
                out.writeUTF(all.toString());
                out.writeUTF(lengths.toString());
            }
        }
    }

    /** Undoes the two escapes of the text files: backslash n is a line break, two backslashes one. */
    static String unescape(String line) {
        StringBuilder t = new StringBuilder();
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            // A backslash before any other character, or at the end of the line, is kept as it
            // stands.
            if (c == '\\' && i + 1 < line.length()
                    && (line.charAt(i + 1) == 'n' || line.charAt(i + 1) == '\\'))
                c = line.charAt(++i) == 'n' ? '\n' : '\\';
            t.append(c);
        }
        return t.toString();
    }
}
