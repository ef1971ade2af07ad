/*
 * Checks the pause menu (state 11). One test pauses a cast with BACK, records Fishing.state, waits
 * 500 ms to show it no longer moves, then resumes and expects the same Fishing object to carry on.
 * The other loops over three exits; each round enters fishing again, pauses and picks pause row
 * i+1. The rounds lead to the map (19), the shop (18) and the menu (2), and each must drop the
 * canvas's game.
 */
package com.branora.fishing_b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 7: the pause menu (11). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SurfaceShadow.class)
public class PauseTest {
    /** Cancel pauses a cast in flight; resume goes on with the same game where it was. */
    @Test
    public void cancelPausesAndResumeReturnsToTheSameGame() throws Exception {
        GMap.sel = 0;
        Host host = Host.launchToMenu();
        Fishing f = FishingTest.toFishing(host);
        // FIRE starts a cast so that there is motion to freeze, and BACK then pauses it.
        host.key("FIRE");
        host.key("BACK");
        assertTrue(host.waitState(11, 3000));
        int state = Fishing.state;
        assertTrue(host.activity.canvas.game.pause);
        host.waitMs(500);
        assertEquals(state, Fishing.state);
        host.key("FIRE");
        assertTrue(host.waitState(3, 3000));
        assertSame(f, host.activity.canvas.game.fishing);
        assertFalse(host.activity.canvas.game.pause);
        host.stop();
    }

    /** Losing the screen pauses; map, shop and menu each leave the game. */
    @Test
    public void losingTheScreenPausesAndMapShopMenuLeave() throws Exception {
        GMap.sel = 0;
        Host host = Host.launchToMenu();
        // Target states for pause rows 1, 2 and 3, the row being reached by i+1 DOWN presses
        // below.
        int[] leave = {19, 18, 2};
        for (int i = 0; i < leave.length; i++) {
            FishingTest.toFishing(host);
            host.waitMs(300);
            // Only the first round pauses by focus loss; the other two pause with BACK.
            if (i == 0)
                host.controller.windowFocusChanged(false);
            else
                host.key("BACK");
            assertTrue(host.waitState(11, 3000));
            for (int k = 0; k <= i; k++)
                host.key("DOWN");
            host.key("FIRE");
            assertTrue(host.waitState(leave[i], 3000));
            assertNull(host.activity.canvas.game);
        }
        host.stop();
    }
}
