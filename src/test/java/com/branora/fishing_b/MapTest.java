package com.branora.fishing_b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 5: the map (19) and its locked places. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SurfaceShadow.class)
public class MapTest {
    /** Opens the map from the menu with the given boat owned and the float on place 0. */
    static Host toMap(int boat) {
        Shop.resetItems();
        Shop.item_type[Shop.SHOP_LODKA] = boat;
        GMap.sel = 0;
        Host host = Host.launchToMenu();
        host.key("FIRE");
        assertTrue(host.waitState(17, 3000));
        host.key("FIRE");
        assertTrue(host.waitState(19, 3000));
        host.waitMs(300);
        return host;
    }

    /** Keys move the float and wrap; the boat with motor opens places 0..5; OK starts only an open place. */
    @Test
    public void keysMoveTheFloatAndOkStartsAnOpenPlace() throws Exception {
        Host host = toMap(1);
        assertTrue(GMap.open[5]);
        assertFalse(GMap.open[6]);
        host.key("LEFT");
        assertEquals(8, GMap.sel);
        host.key("FIRE");
        host.waitMs(300);
        assertEquals(19, GCanvas.gameState);
        host.key("RIGHT");
        assertEquals(0, GMap.sel);
        for (int i = 0; i < 4; i++)
            host.key("UP");
        assertEquals(4, GMap.sel);
        host.key("FIRE");
        assertTrue(host.waitState(3, 3000));
        assertEquals(4, GMap.sel);
        assertEquals(1, GMap.getSelectedBackground());
        host.stop();
    }

    /** With the first boat a tap on place 5 selects it and says which boat it needs; a tap on an open place plays there. */
    @Test
    public void tapOnALockedPlaceShowsWhyAndOnAnOpenOneStarts() throws Exception {
        Host host = toMap(0);
        host.touch(GMap.scr_x[5], GMap.scr_y[5]);
        host.touch(GMap.scr_x[5], GMap.scr_y[5]);
        assertEquals(5, GMap.sel);
        assertEquals(19, GCanvas.gameState);
        assertFalse(host.activity.canvas.map.isEnabled());
        String why = host.activity.canvas.map.errMsgInfo.toString();
        assertTrue(why, why.contains(Lang.str[72] + " " + Lang.str[Shop.MAX_ITEMS * 2 + 72]));
        for (int i = 0; i < 3 && GCanvas.gameState == 19; i++)
            host.touch(GMap.scr_x[2], GMap.scr_y[2]);
        assertTrue(host.waitState(3, 3000));
        assertEquals(2, GMap.sel);
        host.stop();
    }
}
