/*
 * Checks that the bundled assets load. sites() scans the main sources with a regex for
 * loadBitmap(RBase.OFF_X, RBase.SZ_X, n) calls, where the back-reference makes the OFF and SZ
 * names match. It skips the _RU ones, then adds eight font names with flag 0 and every OFF_FISH_
 * field with flag 1. The image test sets the window size, calls prepareResources for each screen
 * type, then looks up each site's offset and size by reflection and loads the bitmap.
 */
package com.branora.fishing_b;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SurfaceShadow.class)
public class ResourcesTest {
    /** A screen of each type the activity picks, and of each band RBase tells apart. */
    static final int[][] SCREENS = {{3, 240, 320}, {3, 240, 400}, {0, 320, 480}, {2, 480, 800},
            {4, 600, 1024}, {4, 800, 1280}, {5, 720, 1280}, {5, 1080, 1920}};

    /** Every image a call site loads by name, as name and file number; the Russian build's aside. */
    static List<String[]> sites() throws Exception {
        List<String[]> sites = new ArrayList<>();
        // Group 1 is the shared name after OFF_ and SZ_, and group 2 the single-digit third
        // argument; a call written with other spacing or a multi-digit argument is not found.
        Pattern call = Pattern.compile("loadBitmap\\(RBase\\.OFF_(\\w+), RBase\\.SZ_\\1,\\s*(\\d)\\)");
        for (File f : new File("src/main/java/com/branora/fishing_b").listFiles()) {
            Matcher m = call.matcher(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
            while (m.find())
                if (!m.group(1).endsWith("_RU"))
                    sites.add(new String[] {m.group(1), m.group(2)});
        }
        for (String font : new String[] {"FONT_MENU1", "FONT_MENU2", "FONT_MENU3", "FONT_MENU4", "FONT1", "FONT2", "FONT3", "FONT4"})
            sites.add(new String[] {font, "0"});
        for (java.lang.reflect.Field field : RBase.class.getFields())
            if (field.getName().startsWith("OFF_FISH_"))
                sites.add(new String[] {field.getName().substring(4), "1"});
        return sites;
    }

    @Test
    public void everyImageDecodesForEveryScreenType() throws Exception {
        Host host = Host.launch(320, 480, null);
        host.stop();
        List<String[]> sites = sites();
        for (int[] screen : SCREENS) {
            FishingActivity.windowW = screen[1];
            FishingActivity.windowH = screen[2];
            RBase.prepareResources(screen[0]);
            GCanvas.closeBitmapBuff();
            for (String[] site : sites) {
                int off = RBase.class.getField("OFF_" + site[0]).getInt(null);
                int sz = RBase.class.getField("SZ_" + site[0]).getInt(null);
                assertNotNull(site[0] + " on screen type " + screen[0],
                        GCanvas.loadBitmap(off, sz, Integer.parseInt(site[1])));
            }
        }
    }

    @Test
    public void eachLanguagePackLoadsAllStrings() throws Exception {
        Lang.setContext(RuntimeEnvironment.getApplication());
        for (int lang = 0; lang < 5; lang++) {
            // A fresh array for each pack, so a string left over from the previous pack cannot
            // hide one that is missing.
            Lang.str = new String[Lang.TOTAL_STRINGS_COUNT];
            Lang.load("lng" + lang);
            for (int i = 0; i < Lang.TOTAL_STRINGS_COUNT; i++)
                assertNotNull("lng" + lang + " string " + i, Lang.str[i]);
        }
    }
}
