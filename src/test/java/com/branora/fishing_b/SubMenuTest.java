/*
 * Drives the game from the main menu (state 2) into the play submenu (17) and the statistics menu
 * (25) and checks what each entry leads to: a new state, a started activity or a dialog. toMenu
 * and down are the shared ways in; dialogText reads the newest alert dialog. The play test empties
 * the queue of started activities first, so the one intent it reads comes from the FREE COINS
 * entry. The statistics test reports a score and an achievement through the activity before
 * opening the menu, so the dialogs have records to show.
 */
package com.branora.fishing_b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

/** The play submenu (17) and the game-service entries of the statistics menu (25). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SurfaceShadow.class)
public class SubMenuTest {
    /**
     * Fails the test unless the main menu state appears within five seconds of launch.
     */
    static Host toMenu() {
        Host host = Host.launchToMenu();
        assertTrue(host.waitState(2, 5000));
        return host;
    }

    /**
     * Each DOWN moves the menu selection one entry; from Fishing, n = 2 reaches FREE COINS.
     */
    static void down(Host host, int n) {
        for (int i = 0; i < n; i++)
            host.key("DOWN");
    }

    /** Job 4: Fishing opens the map, Shop the shop, FREE COINS the page; cancel returns to the menu. */
    @Test
    public void playMenuOpensMapShopAndFreeCoinsPage() throws Exception {
        Host host = toMenu();
        host.key("FIRE");
        assertTrue(host.waitState(17, 3000));
        host.key("BACK");
        assertTrue(host.waitState(2, 3000));
        host.key("FIRE");
        assertTrue(host.waitState(17, 3000));

        // Activities started during launch are drained here, so the next one read is the page this
        // FIRE opens.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null)
            ;
        down(host, 2);
        host.key("FIRE");
        host.waitMs(300);
        // The page opens outside the game, so the state stays at the submenu.
        Intent page = app.getNextStartedActivity();
        assertNotNull(page);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(FishingActivity.siteURL, page.getDataString());
        assertEquals(17, GCanvas.gameState);

        // The submenu keeps its selection across the shop visit, so one more UP from Shop reaches
        // Fishing, which opens the map (19).
        host.key("UP");
        host.key("FIRE");
        assertTrue(host.waitState(18, 3000));
        host.key("BACK");
        assertTrue(host.waitState(17, 3000));
        host.key("UP");
        host.key("FIRE");
        assertTrue(host.waitState(19, 3000));
        host.stop();
    }

    /**
     * Waits for the menu's dialog, requires it to be showing, dismisses it and returns "title:
     * message" for comparison.
     */
    static String dialogText(Host host) {
        host.waitMs(300);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        return shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
    }

    /** Job 11: leaderboards and achievements show what the game reported, then the menu returns. */
    @Test
    public void statMenuShowsReportedLeaderboardAndAchievement() throws Exception {
        Host host = toMenu();
        GCanvas.STATISTIC_TOTAL_SCORE = 0; // the short list: online, leaderboards, achievements
        host.activity.updateLeaderboard(5, 1234); // as a catch reports them
        host.activity.unlockAchievement(2);
        // Three steps down from Play reach Statistics; in the short list, leaderboards is the
        // second entry.
        down(host, 3);
        host.key("FIRE");
        assertTrue(host.waitState(25, 3000));
        host.key("DOWN");
        host.key("FIRE");
        assertTrue(host.waitState(2, 3000));
        // The message is the recorded boards printed as a sorted map.
        assertEquals("Leaderboards: {fish 5=1234}", dialogText(host));

        host.key("FIRE"); // the menu keeps Statistics selected
        assertTrue(host.waitState(25, 3000));
        // Two steps pass online and leaderboards to reach achievements, which print as a bracketed
        // set.
        down(host, 2);
        host.key("FIRE");
        assertTrue(host.waitState(2, 3000));
        assertEquals("Achievements: [achievement 2]", dialogText(host));
        host.stop();
    }
}
