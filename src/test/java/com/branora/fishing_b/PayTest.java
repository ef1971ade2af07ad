package com.branora.fishing_b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Rect;
import android.telephony.SmsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;
import java.util.List;

import standin.Billing;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SurfaceShadow.class, PayTest.Sms.class})
public class PayTest {
    /** SmsManager as Robolectric runs it, but failing to send while fail is set, as without the SEND_SMS grant. */
    @Implements(SmsManager.class)
    public static class Sms extends ShadowSmsManager {
        static boolean fail;

        @Override
        @Implementation
        protected void sendTextMessage(String to, String center, String text, PendingIntent sent, PendingIntent delivered) {
            if (fail)
                throw new SecurityException("SEND_SMS not granted");
            super.sendTextMessage(to, center, text, sent, delivered);
        }
    }

    /** A first run played to the main menu, then the keys given to open the entry they reach. */
    static Host menu(String... keys) {
        Sms.fail = false;
        Host host = Host.launchToMenu();
        host.waitMs(400); // a key counts once the screen has set itself up
        for (String key : keys)
            host.key(key);
        host.waitMs(400);
        return host;
    }

    static String text() {
        StringBuilder s = new StringBuilder();
        for (GString line : GCanvas.scrollText)
            s.append(s.length() > 0 ? " " : "").append(line);
        return s.toString();
    }

    /** Job 14: a coin pack calls the billing stand-in; unpaid credits nothing, paid credits it through processBuying. */
    @Test
    public void coinPackCreditsOnlyWhenPaid() throws Exception {
        List<String> asked = new ArrayList<>();
        boolean[] paid = {false};
        Billing.Store unpaid = Billing.store;
        Billing.store = sku -> asked.add(sku) && paid[0];
        Host host = menu("DOWN", "DOWN", "FIRE"); // Buy coins
        assertEquals(21, GCanvas.gameState);
        int money = Shop.money();
        host.key("FIRE"); // + 10000 coins
        assertEquals(money, Shop.money());
        paid[0] = true;
        host.key("DOWN");
        host.key("FIRE"); // + 25000 coins
        assertEquals("[coins1, coins2]", asked.toString());
        assertEquals(money + 25000, Shop.money());
        Billing.store = unpaid;
        host.stop();
    }

    /** Job 14, another provider: the pack is bought by an SMS sent through SmsManager, which credits 20000. */
    @Test
    public void otherProviderPaysBySms() throws Exception {
        Host host = menu();
        GCanvas.providerID = 0;
        GCanvas.SMS_PHONE = "7781"; // number and text come from a short-code table nothing fills
        host.activity.canvas.smsParamText = "FISH";
        int money = Shop.money();
        host.key("DOWN");
        host.key("DOWN");
        host.key("FIRE");
        assertTrue(host.waitState(21, 3000));
        host.waitMs(400);
        host.key("FIRE"); // +20000 coins: shows the price
        host.key("FIRE"); // Buy
        host.waitMs(400);
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("7781", sms.getDestinationAddress());
        assertEquals("FISH", sms.getText());
        assertEquals(money + 20000, Shop.money());
        host.stop();
    }

    /** Job 15: a number typed on the keypad (digits, a tapped delete) gets the invite; the first tier adds 100. */
    @Test
    public void inviteSendsSmsAndAddsBonus() throws Exception {
        Host host = menu("DOWN", "FIRE", "FIRE"); // Invite a friend, then yes after the intro
        GCanvas.REGISTERED_MONEY_FRIEND = 990;
        int money = Shop.money;
        host.key("4");
        host.key("9");
        Rect del = host.activity.canvas.getKeyRect(10);
        host.touch(del.centerX(), del.centerY());
        host.key("1");
        host.key("FIRE");
        host.waitMs(400);
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("+41", sms.getDestinationAddress());
        assertEquals(Lang.str[138] + FishingActivity.SMS_INVITE_URL, sms.getText());
        assertEquals(Lang.str[139], text());
        assertEquals(1090, GCanvas.REGISTERED_MONEY_FRIEND);
        assertEquals(money + 100, Shop.money);
        host.stop();
    }

    /** The invite bonus tiers: 10 from 1000 on, 1 from 1100 on, none from 1200 on. */
    @Test
    public void inviteBonusTiers() throws Exception {
        Host host = menu("DOWN");
        int[][] cases = {{1090, 10}, {1100, 1}, {1200, 0}};
        for (int[] c : cases) {
            GCanvas.REGISTERED_MONEY_FRIEND = c[0];
            int money = Shop.money;
            host.key("FIRE");
            assertTrue(host.waitState(16, 3000));
            host.waitMs(400);
            host.key("FIRE");
            host.key("FIRE");
            host.waitMs(400);
            assertEquals(c[0] + c[1], GCanvas.REGISTERED_MONEY_FRIEND);
            assertEquals(money + c[1], Shop.money);
            host.key("BACK");
            assertTrue(host.waitState(2, 3000));
            host.waitMs(400);
        }
        host.stop();
    }

    /** Job 15: a send that fails shows the error text and adds nothing. */
    @Test
    public void failedInviteShowsError() throws Exception {
        Host host = menu("DOWN", "FIRE", "FIRE", "5");
        Sms.fail = true;
        int money = Shop.money;
        host.key("FIRE");
        host.waitMs(400);
        assertEquals(Lang.str[146], text());
        assertEquals(money, Shop.money);
        host.stop();
    }

    /** Job 16: More games, last in the menu, opens siteURL in the browser and returns to the menu. */
    @Test
    public void moreGamesOpensSiteAndReturns() throws Exception {
        Host host = menu("UP");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null)
            ;
        host.key("FIRE");
        assertTrue(host.waitState(2, 3000));
        Intent intent = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(FishingActivity.siteURL, intent.getDataString());
        host.stop();
    }
}
