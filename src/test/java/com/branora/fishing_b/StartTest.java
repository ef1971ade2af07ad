package com.branora.fishing_b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SurfaceShadow.class)
public class StartTest {
    /** Job 1: the first run offers five languages; the choice is kept for the next launch. */
    @Test
    public void firstRunAsksTheLanguageOnce() throws Exception {
        Host host = Host.launch(320, 480, null);
        assertTrue(host.waitState(28, 5000));
        assertEquals(5, GCanvas.listItem.length);
        host.key("DOWN");
        host.key("FIRE");
        assertTrue(host.waitState(0, 3000));
        assertEquals(1, GCanvas.LANGUAGE_NUM);
        assertEquals("Karte", Lang.str[Lang.STR_MAP]);
        host.stop();

        GCanvas.LANGUAGE_NUM = -1; // a new process knows only the settings file
        host = Host.launch(320, 480, null);
        assertTrue(host.waitState(0, 5000));
        assertEquals(1, GCanvas.LANGUAGE_NUM);
        host.stop();
    }
}
