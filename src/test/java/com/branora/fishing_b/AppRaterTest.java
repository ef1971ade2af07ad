/*
 * Checks the offer and rating dialogs that AppRater opens at launch. Each launch runs through Host
 * and is judged by the title of the latest dialog, with launch dates in shared preferences set
 * back to stand for days passed. A second test registers the other app as installed and expects a
 * single 5000-coin credit to Shop.money.
 */
package com.branora.fishing_b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SurfaceShadow.class)
public class AppRaterTest {
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    static final long DAY = 24L * 60 * 60 * 1000;

    static String launchAndTakeDialog() throws Exception {
        // Clearing the record makes a null result mean this launch opened no dialog.
        ShadowDialog.reset();
        Field rateLang = AppRater.class.getDeclaredField("rateLang");
        rateLang.setAccessible(true);
        rateLang.setInt(null, -1); // each launch is a new process, starting from the initial -1
        Host host = Host.launch(320, 480, null);
        host.stop();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title tells which dialog opened; the result is null when none did.
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getTitle());
    }

    /** Job 20: the offer shows on the first launch and again after 3 days; rating after 7 launches and 3 days. */
    @Test
    public void offerAndRateDialogsFollowLaunchesAndDays() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("Get 5000 coins", launchAndTakeDialog());
        assertNull(launchAndTakeDialog());
        long now = System.currentTimeMillis();
        // Both first-launch dates are set four days back, past the three days both dialogs wait
        // for.
        app.getSharedPreferences("appcross", 0).edit().putLong("date_launch", now - 4 * DAY).commit();
        app.getSharedPreferences("apprater", 0).edit().putLong("date_firstlaunch", now - 4 * DAY).commit();
        assertEquals("Get 5000 coins", launchAndTakeDialog()); // launch 3 of 7: no rating yet
        // With the other app marked installed, the offer is not expected again.
        app.getSharedPreferences("appcross", 0).edit().putBoolean("flier_installed", true).commit();
        for (int launch = 4; launch < 7; launch++)
            assertNull(launchAndTakeDialog());
        // The seventh launch, with more than three days passed, brings the rating dialog.
        assertEquals("Rate Russian Fishing", launchAndTakeDialog());
        app.getSharedPreferences("apprater", 0).edit().putBoolean("dontshowagain", true).commit();
        assertNull(launchAndTakeDialog());
    }

    /** The other app found installed gives 5000 coins, once. */
    @Test
    public void installedOtherAppGivesCoinsOnce() throws Exception {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = "com.branora.thenightflier";
        info.activityInfo.packageName = info.activityInfo.applicationInfo.packageName;
        info.activityInfo.name = "Main";
        Intent main = new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER);
        // Makes the package manager answer a launcher query with the other app's activity, as if
        // it were installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(main, info);
        int before = Shop.money;
        launchAndTakeDialog();
        assertEquals(before + 5000, Shop.money);
        // A second launch leaves the money unchanged, so the credit is given only once.
        launchAndTakeDialog();
        assertEquals(before + 5000, Shop.money);
    }
}
