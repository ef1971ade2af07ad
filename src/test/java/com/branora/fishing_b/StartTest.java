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
    @Test
    public void firstRunOffersTheFiveLanguages() throws Exception {
        Host host = Host.launch(320, 480, null);
        assertTrue(host.waitState(28, 3000));
        assertEquals(5, GCanvas.listItem.length);
        host.stop();
    }

    @Test
    public void firstRunReachesTheMainMenu() throws Exception {
        Host host = Host.launchToMenu();
        assertEquals(2, GCanvas.gameState);
        host.stop();
    }
}
