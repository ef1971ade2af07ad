/*
 * Checks the binary "settings" file written on exit and read on start. As written and read here,
 * it holds an int stamp, the language and country ints, three UTF strings and ten ints. After that
 * come the UTF name, the money int and two ints per shop item, then a vibration boolean, ten
 * records of int, int and long, and a final boolean. A file with no stamp begins with the
 * language, and stamp 1308 has no level. Static fields stay set across launches in one JVM, so
 * each test overwrites them before relaunching; the values checked afterwards can then only have
 * come from the file.
 */
package com.branora.fishing_b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SurfaceShadow.class)
public class SettingsTest {
    /**
     * Opens the app-private file through the Robolectric application context; the caller closes
     * it.
     */
    static DataInputStream settings() throws IOException {
        return new DataInputStream(RuntimeEnvironment.getApplication().openFileInput("settings"));
    }

    /** Job 17: No returns to the menu; Yes ends the loop, saves the settings and finishes the activity. */
    @Test
    public void exitConfirmation() throws Exception {
        Host host = Host.launchToMenu();
        host.key("BACK");
        assertTrue(host.waitState(10, 3000));
        // A touch near the bottom-right corner hits the right soft key, which answers No.
        host.touch(GCanvas.WIDTH - 5, GCanvas.HEIGHT - 5); // No
        assertTrue(host.waitState(2, 3000));
        Shop.money = 1234;
        host.key("BACK");
        assertTrue(host.waitState(10, 3000));
        // The loop thread is taken before Yes so that the test can wait up to 3 s for it to end.
        Thread loop = host.activity.canvas.thread;
        host.key("FIRE"); // Yes
        loop.join(3000);
        assertFalse(loop.isAlive());
        host.waitMs(300);
        assertTrue(host.activity.isFinishing());
        try (DataInputStream in = settings()) { // stamp, language, country, 3 texts, 10 ints, name, money
            // 12 bytes are the three ints for stamp, language and country.
            in.skipBytes(12);
            in.readUTF(); in.readUTF(); in.readUTF();
            // 40 bytes are the ten ints, and after the name comes money.
            in.skipBytes(40);
            in.readUTF();
            assertEquals(1234, in.readInt());
        }
        host.stop();
    }

    /** Job 18: language, money, items, scores, statistics id and name and level survive a restart. */
    @Test
    public void settingsSurviveRestart() throws Exception {
        GCanvas.LANGUAGE_NUM = 1;
        Host host = Host.launch(320, 480, null);
        assertTrue(host.waitState(0, 5000));
        Shop.money = 4321;
        Shop.item_type[2] = 1;
        GCanvas.stat_scores[0] = 2500;
        GCanvas.stat_names[0] = 5;
        GCanvas.STATISTIC_ID = 99;
        GCanvas.STATISTIC_NAME = "ANGLER";
        GCanvas.playerLevel = 4;
        host.stop();

        // Each value is changed from what was saved, so every assertion after the relaunch proves
        // a read from the file.
        GCanvas.LANGUAGE_NUM = -1; // a new process knows only the settings file
        Shop.money = 0;
        Shop.resetItems();
        GCanvas.stat_scores[0] = GCanvas.stat_names[0] = 0;
        GCanvas.STATISTIC_ID = -1;
        GCanvas.STATISTIC_NAME = "USER00";
        GCanvas.playerLevel = 0;
        host = Host.launch(320, 480, null);
        assertTrue(host.waitState(0, 5000));
        assertEquals(1, GCanvas.LANGUAGE_NUM);
        assertEquals(4321, Shop.money);
        assertEquals(1, Shop.item_type[2]);
        assertEquals(2500, GCanvas.stat_scores[0]);
        assertEquals(5, GCanvas.stat_names[0]);
        assertEquals(99, GCanvas.STATISTIC_ID);
        assertEquals("ANGLER", GCanvas.STATISTIC_NAME);
        assertEquals(4, GCanvas.playerLevel);
        host.stop();
    }

    /** Older layouts: no stamp (language first) and stamp 1308 (no level) are read and rewritten as current. */
    @Test
    public void olderLayoutsAreRead() throws Exception {
        // Stamp 0 means no stamp is written, so the file begins with the language.
        for (int stamp : new int[] {0, 1308}) {
            // A different language per round shows that each round reads its own file.
            int lang = stamp == 0 ? 3 : 4;
            try (DataOutputStream out = new DataOutputStream(RuntimeEnvironment.getApplication().openFileOutput("settings", 0))) {
                if (stamp != 0)
                    out.writeInt(stamp);
                out.writeInt(lang);
                out.writeInt(-1); // country
                for (int i = 0; i < 3; i++)
                    out.writeUTF(""); // SMS prefix, phone, cost
                for (int i = 0; i < 10; i++)
                    out.writeInt(i == 7 ? 77 : 1); // internal id, registration..., statistics id 77, range, total
                out.writeUTF("OLD" + lang);
                out.writeInt(500 + lang);
                // Two zero ints per shop item.
                for (int i = 0; i < Shop.MAX_ITEMS * 2; i++)
                    out.writeInt(0);
                out.writeBoolean(true); // vibration
                for (int i = 0; i < 10; i++) {
                    out.writeInt(0);
                    out.writeInt(0);
                    out.writeLong(0);
                }
                out.writeBoolean(false);
            }
            GCanvas.LANGUAGE_NUM = -1;
            // Neither old layout stores a level, so the 2 set here must survive the load.
            GCanvas.playerLevel = 2;
            Host host = Host.launch(320, 480, null);
            assertTrue(host.waitState(0, 5000));
            assertEquals(lang, GCanvas.LANGUAGE_NUM);
            assertEquals(500 + lang, Shop.money);
            assertEquals("OLD" + lang, GCanvas.STATISTIC_NAME);
            assertEquals(77, GCanvas.STATISTIC_ID);
            assertTrue(GCanvas.isEnableVibra);
            assertEquals(2, GCanvas.playerLevel);
            try (DataInputStream in = settings()) {
                // After loading, the game has rewritten the file with a stamp above 1308.
                assertTrue(in.readInt() > 1308); // the current layout's stamp
            }
            host.stop();
        }
    }
}
