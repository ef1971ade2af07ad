package com.branora.fishing_b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SurfaceShadow.class)
public class OptionsTest {
    static String shownText() {
        return Arrays.toString(GCanvas.scrollText);
    }

    /** Job 12: sound off and on stops and restarts the music, vibration flips, reset language asks again next start. */
    @Test
    public void optionsSoundVibrationResetLanguage() throws Exception {
        Host host = Host.launchToMenu();
        host.touch(160, MenuTest.rowY(4));
        assertTrue(host.waitState(6, 3000));
        assertTrue(PNSound.isPlayed(0));
        host.key("FIRE");
        assertFalse(GCanvas.isEnableSound);
        assertFalse(PNSound.isPlayed(0));
        host.key("FIRE");
        assertTrue(GCanvas.isEnableSound);
        assertTrue(PNSound.isPlayed(0));
        boolean vibra = GCanvas.isEnableVibra;
        host.key("DOWN");
        host.key("FIRE");
        assertEquals(!vibra, GCanvas.isEnableVibra);
        host.touch(160, MenuTest.rowY(2)); // Reset Language
        assertEquals(-1, GCanvas.LANGUAGE_NUM);
        assertEquals(2, GCanvas.strOption.length);
        host.stop();

        GCanvas.LANGUAGE_NUM = 0; // a new process knows only the settings file
        host = Host.launch(320, 480, null);
        assertTrue(host.waitState(28, 5000));
        host.stop();
    }

    /** Job 13: help pages down and up; about shows the version; OK (left soft key) shows and hides the internal id. */
    @Test
    public void helpScrollsAboutTogglesId() throws Exception {
        GCanvas.LANGUAGE_NUM = 0;
        Host host = Host.launch(240, 320, null); // a small screen, where the help takes pages
        assertTrue(host.waitState(0, 5000));
        host.key("FIRE");
        assertTrue(host.waitState(1, 3000));
        host.waitMs(1200);
        host.key("FIRE");
        assertTrue(host.waitState(2, 3000));
        host.key("UP");
        host.key("UP");
        host.key("UP");
        host.key("FIRE");
        assertTrue(host.waitState(8, 3000));
        assertEquals(0, GCanvas.scrollPos);
        host.key("DOWN");
        assertTrue(GCanvas.scrollPos > 0);
        host.key("UP");
        assertEquals(0, GCanvas.scrollPos);
        host.key("BACK");
        assertTrue(host.waitState(2, 3000));
        host.key("DOWN");
        host.key("FIRE");
        assertTrue(host.waitState(9, 3000));
        host.waitMs(200);
        String id = String.valueOf(GCanvas.INTERNAL_ID);
        assertTrue(shownText().contains("1.3.10"));
        assertFalse(shownText().contains(id));
        host.touch(2, GCanvas.HEIGHT - 2);
        assertTrue(shownText().contains(id));
        host.touch(2, GCanvas.HEIGHT - 2);
        assertFalse(shownText().contains(id));
        host.stop();
    }
}
