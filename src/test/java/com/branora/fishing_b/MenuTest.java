package com.branora.fishing_b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SurfaceShadow.class)
public class MenuTest {
    /** The y of list row i as last drawn (rows are centred ROW_DY apart below MIN_ITEM_Y). */
    static int rowY(int i) {
        return GCanvas.MIN_ITEM_Y + GCanvas.ROW_DY * (i - GCanvas.FIRST_ITEM + 1);
    }

    /** Launches with a known language, answers the sound question (yes: OK; no: right soft key) and waits on the splash. */
    private static Host toSplash(boolean yes) {
        GCanvas.LANGUAGE_NUM = 0;
        Host host = Host.launch(320, 480, null);
        assertTrue(host.waitState(0, 5000));
        if (yes)
            host.key("FIRE");
        else
            host.touch(GCanvas.WIDTH - 5, GCanvas.HEIGHT - 5); // right soft key: No
        assertTrue(host.waitState(1, 3000));
        host.waitMs(1200);
        return host;
    }

    /** Job 2: yes starts the menu music (s1) on the splash, no leaves it off; a touch leaves the splash. */
    @Test
    public void soundChoiceAndSplash() throws Exception {
        Host host = toSplash(true);
        assertTrue(GCanvas.isEnableSound);
        assertTrue(PNSound.isPlayed(0));
        host.touch(160, 240);
        assertTrue(host.waitState(2, 3000));
        host.stop();

        host = toSplash(false);
        assertFalse(GCanvas.isEnableSound);
        assertFalse(PNSound.isPlayed(0));
        host.key("FIRE");
        assertTrue(host.waitState(2, 3000));
        host.waitMs(300);
        assertFalse(PNSound.isPlayed(0));
        host.stop();
    }

    /** Job 3: raw/param gives invite, pay and more games; keys wrap; a touched row opens; BACK asks to exit. */
    @Test
    public void mainMenu() throws Exception {
        Host host = Host.launchToMenu();
        assertTrue(host.waitState(2, 3000));
        assertArrayEquals(new String[] {Lang.str[1], Lang.str[174], Lang.str[26], Lang.str[4], Lang.str[7],
                Lang.str[8], Lang.str[11], Lang.str[17]}, GCanvas.strMenu);
        host.key("UP");
        assertEquals(7, GCanvas.selItem);
        host.key("DOWN");
        assertEquals(0, GCanvas.selItem);
        host.touch(160, rowY(4)); // Options
        assertTrue(host.waitState(6, 3000));
        host.key("BACK");
        assertTrue(host.waitState(2, 3000));
        host.key("BACK");
        assertTrue(host.waitState(10, 3000));
        host.stop();
    }
}
