package com.branora.fishing_b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SurfaceShadow.class)
public class ShopTest {
    /** A first run played to the shop (18) through Play and the play submenu, with the given money. */
    static Host toShop(int money) {
        Shop.resetItems();
        Shop.money = money;
        Host host = Host.launchToMenu();
        host.waitMs(400); // a key counts once the screen has set itself up
        host.key("FIRE");
        assertTrue(host.waitState(17, 3000));
        host.waitMs(400);
        host.key("DOWN");
        host.key("FIRE");
        assertTrue(host.waitState(18, 3000));
        // the tap areas are known once the shop is drawn
        host.waitFor(() -> host.activity.canvas.shop != null && host.activity.canvas.shop.ITEM_W != 0, 5000);
        return host;
    }

    /** Job 8: keys browse to the fish finder and buy it for its price (the settings file keeps it: SettingsTest). */
    @Test
    public void buyWithKeys() throws Exception {
        Host host = toShop(20000);
        host.key("LEFT");
        host.key("LEFT");
        host.key("FIRE");
        assertEquals(15000, Shop.money);
        assertEquals(0, Shop.item_type[Shop.SHOP_RADAR]);
        host.key("BACK");
        assertTrue(host.waitState(17, 3000));
        host.stop();
    }

    /** An upgrade costs the new price less the owned item's worn value, and needs that much money. */
    @Test
    public void upgradeCostsPriceLessWornValue() throws Exception {
        Host host = toShop(4000);
        Shop.item_defect[Shop.SHOP_KATUSHKA] = 20; // the owned reel (1500) is worth 1200
        host.key("DOWN"); // level 1, 5500: costs 4300
        host.key("FIRE");
        assertEquals(4000, Shop.money);
        assertEquals(0, Shop.item_type[Shop.SHOP_KATUSHKA]);
        Shop.money = 5000;
        host.key("FIRE");
        assertEquals(700, Shop.money);
        assertEquals(1, Shop.item_type[Shop.SHOP_KATUSHKA]);
        assertEquals(0, Shop.item_defect[Shop.SHOP_KATUSHKA]);
        host.stop();
    }

    /** A tap on the strip selects the fish finder; up to the empty cell and the Sell soft key sell it once. */
    @Test
    public void sellCreditsWornValueOnce() throws Exception {
        Host host = toShop(100);
        Shop.item_type[Shop.SHOP_RADAR] = 1; // 10000 worn 50%: sells for 5000
        Shop.item_defect[Shop.SHOP_RADAR] = 50;
        Shop shop = host.activity.canvas.shop;
        host.touch(shop.ITEM_USER_X + shop.ITEM_W * 3 / 2, shop.ITEM_USER_Y + shop.ITEM_H / 2); // slot 1: col 0 - 3 + 1
        assertEquals(Shop.SHOP_RADAR, shop.col);
        host.key("UP");
        host.key("UP");
        host.touch(2, GCanvas.HEIGHT - 2);
        assertEquals(5100, Shop.money);
        assertEquals(-1, Shop.item_type[Shop.SHOP_RADAR]);
        host.stop();
    }

    /** One tap on the sell cell only selects it, a second one sells; the arrow drawn by the info box steps the level. */
    @Test
    public void sellCellTapsAndLevelArrow() throws Exception {
        Host host = toShop(100);
        Shop.item_type[Shop.SHOP_RADAR] = 1;
        Shop shop = host.activity.canvas.shop;
        host.touch(shop.ITEM_USER_X + shop.ITEM_W * 3 / 2, shop.ITEM_USER_Y + shop.ITEM_H / 2);
        host.touch(shop.ITEM_SHOP_X + shop.ITEM_W / 2, shop.ITEM_SHOP_Y + shop.ITEM_H / 2);
        assertEquals(-1, shop.row);
        assertEquals(100, Shop.money);
        host.touch(shop.ITEM_SHOP_X + shop.ITEM_W / 2, shop.ITEM_SHOP_Y + shop.ITEM_H / 2);
        assertEquals(10100, Shop.money);
        // the info box ends with the selected row's cell (level 0); the arrow's top is a quarter cell below the box's
        int cell = shop.ITEM_H + 1, top = shop.ITEM_SHOP_Y + cell * 2 - shop.strInfo0.getHeight() * 3 - 4 + cell / 4;
        host.touch(shop.ARR_UPDOWN_X + shop.ARR_UPDOWN_W / 2, top + shop.ARR_UPDOWN_H * 3 / 4); // its lower half: down
        assertEquals(1, shop.row);
        host.stop();
    }
}
