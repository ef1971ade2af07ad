package com.branora.fishing_b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SurfaceShadow.class)
public class StatisticsTest {
    /** Job 9: the top-10 shows each catch's fish, weight and date; reset asks, then clears scores, items and money. */
    @Test
    public void localRecordsShowAndResetAfterAsking() throws Exception {
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MAY, 17);
        GCanvas.stat_scores[0] = 2500; // a pike
        GCanvas.stat_names[0] = 2;
        GCanvas.stat_date[0] = day.getTimeInMillis();
        GCanvas.STATISTIC_TOTAL_SCORE = 2500;
        Shop.money = 1234;
        Shop.item_type[Shop.SHOP_RADAR] = 2;
        Host host = Host.launchToMenu();
        host.waitMs(400);
        for (int i = 0; i < 3; i++)
            host.key("DOWN"); // Play, Invite a friend, Buy coins, Statistics
        host.key("FIRE");
        assertTrue(host.waitState(25, 3000));
        host.waitMs(400);
        host.key("FIRE"); // Local records
        assertTrue(host.waitState(26, 3000));
        host.waitMs(400);
        assertEquals("1.", GCanvas.scrollText[0].toString());
        assertEquals("Pike", GCanvas.strFish[0].toString());
        assertEquals("2500", GCanvas.strVeight[0].toString());
        assertEquals("17.5.2024", GCanvas.scrDate[0].toString());
        assertTrue(GCanvas.imgFish[2] != null); // the picture drawn on the row

        host.key("FIRE"); // Clear: asks first
        assertEquals(2500, GCanvas.stat_scores[0]);
        host.key("FIRE"); // Yes
        assertArrayEquals(new int[10], GCanvas.stat_scores);
        assertEquals(0, GCanvas.STATISTIC_TOTAL_SCORE);
        assertEquals(0, Shop.money);
        assertEquals(-1, Shop.item_type[Shop.SHOP_RADAR]);
        assertEquals(26, GCanvas.gameState);
        host.stop();
    }
}
