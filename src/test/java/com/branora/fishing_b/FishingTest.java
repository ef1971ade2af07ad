package com.branora.fishing_b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import standin.GameServices;

/** Job 6: fishing (3), and what loses the fish: too slack, too tight, a missed bite. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SurfaceShadow.class)
public class FishingTest {
    /** Gives the phone an accelerometer, before launching. */
    static void addAccelerometer() {
        shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /** A swing of the phone: an accelerometer event through the sensor manager to the activity. */
    static void swing(Host host) {
        SensorManager sm = (SensorManager) host.activity.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] {3f, 25f, 9.8f}).setTimestamp(1).build());
    }

    /** From the menu, play, map or shop into a game at the place selected, ready to cast. */
    static Fishing toFishing(Host host) {
        GCanvas.longPress = false;
        for (long end = System.currentTimeMillis() + 8000; GCanvas.gameState != 3 && System.currentTimeMillis() < end; )
            host.key(GCanvas.gameState == 18 ? "BACK" : "FIRE");
        host.waitFor(() -> host.activity.canvas.game != null && host.activity.canvas.game.state == Game.G_PLAY, 5000);
        assertEquals(Fishing.G_PREPARE, Fishing.state);
        return host.activity.canvas.game.fishing;
    }

    static boolean waitFishing(Host host, int state, long ms) {
        return host.waitFor(() -> Fishing.state == state, ms);
    }

    /** Once the cast has landed, the fish bites now (its bite time is what decides it). */
    static void bite(Host host, Fishing f) {
        assertTrue(waitFishing(host, Fishing.G_WAIT, 5000));
        for (long end = System.currentTimeMillis() + 3000; !Fishing.line.bite && System.currentTimeMillis() < end; ) {
            f.bite_time = 0;
            host.waitMs(100);
        }
        host.settle();
        assertTrue(Fishing.line.bite);
    }

    /** Grabs the reel's handle and turns it clockwise (reeling in), steps of 20 degrees. */
    static void reel(Host host, int steps) {
        int c = Roller.roller.getSize(), cy = GCanvas.HEIGHT - c / 2, r = c * 45 / 100;
        int[] points = new int[2 * steps + 2];
        for (int i = 0; i <= steps; i++) {
            double a = Math.PI / 4 + i * Math.PI / 9;
            points[2 * i] = (int) (GCanvas.HALF_WIDTH + r * Math.cos(a));
            points[2 * i + 1] = (int) (cy + r * Math.sin(a));
        }
        host.drag(points);
    }

    /** OK casts, the bite vibrates, down hooks, the reel lands it: the catch is paid and recorded. */
    @Test
    public void castHookAndReelLandTheFish() throws Exception {
        Shop.resetItems();
        Shop.item_type[Shop.SHOP_LODKA] = 1;
        GMap.sel = 3;
        GCanvas.stat_scores = new int[10];
        GCanvas.isEnableVibra = true;
        Host host = Host.launchToMenu(); // before Fishing's tables take RBase's offsets
        GCanvas.playerLevel = 33;
        GCanvas.caughtOnLevel = Fishing.LEVEL_QOUTA[33] - 101; // any fish moves up a level
        // the first achievement comes with the second catch
        host.activity.getSharedPreferences("achive.dat", 0).edit().putInt("stat-counter", 1).commit();
        Fishing f = toFishing(host);
        int money = Shop.money;
        host.key("FIRE");
        bite(host, f);
        assertTrue(shadowOf((Vibrator) host.activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds() > 0);
        host.key("DOWN");
        assertTrue(waitFishing(host, Fishing.G_PROCESS, 2000));
        host.waitMs(300); // the reel comes up
        Roller.roller.setLineLength(500);
        reel(host, 36);
        assertTrue(waitFishing(host, Fishing.G_WIN, 2000));
        assertEquals(money + f.fish_money, Shop.money);
        assertEquals(f.fish_weight, GCanvas.stat_scores[0]);
        assertEquals(Lang.str[f.fish_name + 97], f.gsWin_Fish.toString()); // shown with size, weight, money
        if (f.fish_name != Fishing.FISH_NAME_BOOT) { // 1 in 50: a boot counts for no level
            assertEquals(34, GCanvas.playerLevel);
            assertEquals(f.fish_weight - 1, GCanvas.caughtOnLevel);
            assertTrue(Shop.item_defect[Shop.SHOP_KATUSHKA] > 0);
        }
        host.waitMs(2500); // reported after two seconds
        assertEquals(Roller.STATE_HIDDEN, Roller.roller.getState()); // the reel slid out of sight
        assertEquals(Integer.valueOf(f.fish_weight), GameServices.leaderboards.get("fish " + f.fish_name));
        assertTrue(GameServices.achievements.contains("achievement 1"));
        host.stop();
    }

    /** A touch casts and hooks; reeling hard near the top limit snaps the line. */
    @Test
    public void reelingTooTightLosesTheFish() throws Exception {
        GMap.sel = 0;
        Host host = Host.launchToMenu();
        Fishing f = toFishing(host);
        host.touch(5, GCanvas.HEIGHT - 5);
        bite(host, f);
        host.touch(5, GCanvas.HEIGHT - 5);
        assertTrue(waitFishing(host, Fishing.G_PROCESS, 2000));
        host.waitMs(300);
        int weight = f.fish_weight, money = Shop.money;
        f.percentLine = 9500;
        reel(host, 18);
        assertLost(host, f, weight);
        assertEquals(money, Shop.money);
        host.stop();
    }

    /** A swing of the phone casts and hooks; a reel left idle lets the line go slack. */
    @Test
    public void idleReelTooSlackLosesTheFish() throws Exception {
        GMap.sel = 0;
        addAccelerometer();
        Host host = Host.launchToMenu();
        Fishing f = toFishing(host);
        swing(host);
        bite(host, f);
        swing(host);
        assertTrue(waitFishing(host, Fishing.G_PROCESS, 2000));
        int weight = f.fish_weight;
        f.fishPower = 0; // the fish stops pulling at its next pull
        f.processTime = 1 << 20;
        f.percentLine = 700;
        assertLost(host, f, weight);
        host.stop();
    }

    /** A bite not hooked in time loses the fish. */
    @Test
    public void missedBiteLosesTheFish() throws Exception {
        GMap.sel = 0;
        Host host = Host.launchToMenu();
        Fishing f = toFishing(host);
        host.key("FIRE");
        bite(host, f);
        int weight = f.fish_weight;
        host.waitFor(() -> f.lost_time > 0, 6000);
        assertLost(host, f, weight);
        host.stop();
    }

    /** The fish got away: back to waiting, with the message and the weight lost. */
    static void assertLost(Host host, Fishing f, int weight) {
        assertTrue(waitFishing(host, Fishing.G_WAIT, 5000));
        assertTrue(f.lost_time > 0);
        assertTrue(f.gsLost2.toString(), f.gsLost2.toString().contains(" " + (weight / 100 + 1) * 100 + " "));
    }
}
