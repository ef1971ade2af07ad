/*
 * Drives the game through Host from the menu into play, pause and back again, checking the
 * banner's visibility through FishingActivity.adView and which Ads placements are ready or were
 * shown; a second launch checks that the startup video is shown.
 */
package com.branora.fishing_b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Ads;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SurfaceShadow.class)
public class AdsTest {
    /** Job 19: ads cached at startup show on the next start and pause; the banner shows in play only. */
    @Test
    public void interstitialsVideoAndBannerInPlayOnly() throws Exception {
        Host host = Host.launchToMenu();
        assertTrue(Ads.isReady("video", "Startup"));
        host.key("FIRE");
        assertTrue(host.waitState(17, 3000));
        host.key("FIRE");
        assertTrue(host.waitState(19, 3000));
        // In state 19, before play starts, the banner must still be hidden.
        assertEquals(View.INVISIBLE, FishingActivity.adView.getVisibility());
        host.key("FIRE");
        assertTrue(host.waitState(3, 5000));
        // Gives the main looper time to handle the banner message, since visibility changes only
        // through bannerHandler.
        host.waitMs(500);
        assertEquals(View.VISIBLE, FishingActivity.adView.getVisibility());
        // The height comes from the layout params that onCreate gives the banner.
        assertEquals(Ads.BANNER_HEIGHT, FishingActivity.adView.getHeight());
        host.key("BACK");
        assertTrue(host.waitState(11, 3000));
        assertEquals(View.INVISIBLE, FishingActivity.adView.getVisibility());
        assertTrue(Ads.isReady("interstitial", "Pause"));
        host.key("FIRE");
        assertTrue(host.waitState(3, 3000));
        host.key("BACK");
        assertTrue(host.waitState(11, 3000));
        assertTrue(Ads.shown.contains("interstitial:Pause"));
        host.stop();

        // On a fresh launch, the video cached during the first run should show after the first
        // FIRE.
        host = Host.launch(320, 480, null);
        host.key("FIRE");
        assertTrue(host.waitState(1, 5000));
        host.waitMs(300);
        assertTrue(Ads.shown.contains("video:Startup"));
        host.stop();
    }
}
