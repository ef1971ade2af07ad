/*
 * Drives the online statistics screen (state 27) against local HTTP servers that the game reaches
 * through the JVM proxy properties. The first test uses StatServer for a full send and ranking
 * round trip. The second uses a server that answers "BUSY" and then a port with no listener, to
 * reach the two error texts. toOnline sets the score to send and walks the menu to state 27. send
 * presses OK twice and polls the private sub-state, and text flattens the shown message so it can
 * be compared as one string.
 */
package com.branora.fishing_b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

import standin.StatServer;

/** Job 10: online statistics (27) against the statistics stand-in, reached through the proxy. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SurfaceShadow.class)
public class OnlineStatsTest {
    /**
     * Sets the HTTP proxy for the whole JVM to a local port, so a request the game sends through a
     * client that honours these properties reaches that port, whatever host it names.
     */
    static void proxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Main menu, Statistics, then the online entry (index 1 once a total score exists). */
    static Host toOnline(int totalScore) {
        GCanvas.STATISTIC_TOTAL_SCORE = totalScore;
        GCanvas.STATISTIC_ID = -1;
        Host host = Host.launchToMenu();
        // Three DOWN presses move the selection from row 0 to row 3, the Statistics entry.
        for (int i = 0; i < 3; i++)
            host.key("DOWN");
        host.key("FIRE");
        assertTrue(host.waitState(25, 3000));
        if (totalScore != 0)
            host.key("DOWN");
        host.key("FIRE");
        assertTrue(host.waitState(27, 3000));
        return host;
    }

    /** From the score screen: OK opens the name editor, OK sends; waits for sub-state 4 or 5. */
    static int send(Host host) throws Exception {
        // Read by reflection because the field is private; setAccessible must come before getInt,
        // or getInt throws IllegalAccessException.
        java.lang.reflect.Field sub = GCanvas.class.getDeclaredField("gameSubState"); // private
        sub.setAccessible(true);
        host.key("FIRE");
        host.key("FIRE");
        // Polls every 50 ms for up to 10 s and stops as soon as the sub-state reaches 4 or more,
        // so a value below 4 is returned only on timeout.
        for (long end = System.currentTimeMillis() + 10000; sub.getInt(null) < 4 && System.currentTimeMillis() < end; )
            host.waitMs(50);
        return sub.getInt(null);
    }

    /**
     * Shows the message screen as "title: line1 line2 ...", so a title T with one line L gives "T:
     * L", the form the error assertions compare.
     */
    static String text() {
        StringBuilder sb = new StringBuilder(GCanvas.strTmp + ":");
        for (GString line : GCanvas.scrollText)
            sb.append(' ').append(line);
        return sb.toString();
    }

    @Test
    public void namesAndScoresComeBackRanked() throws Exception {
        StatServer server = StatServer.start(0);
        proxy(server.port());
        Host host = toOnline(900);
        // With a total of 900 the online entry is row 1, so it is reopened with DOWN then FIRE.
        host.key("BACK"); // cancel on the score screen
        assertTrue(host.waitState(25, 3000));
        host.key("DOWN");
        host.key("FIRE");
        assertTrue(host.waitState(27, 3000));

        GCanvas.STATISTIC_NAME = "USER00";
        // OK opens the editor, RIGHT moves to the second letter and DOWN steps it forward:
        // "USER00" becomes "UTER00"; two UPs then step it back twice, S to R, giving "URER00".
        host.key("FIRE");
        host.key("RIGHT");
        host.key("DOWN");
        assertEquals("UTER00", GCanvas.STATISTIC_NAME);
        host.key("UP");
        host.key("UP");
        assertEquals("URER00", GCanvas.STATISTIC_NAME);
        // Cancelling leaves the edited name in place, so the send below ranks "URER00".
        host.key("BACK"); // cancel in the name editor
        assertTrue(host.waitState(25, 3000));
        host.key("DOWN");
        host.key("FIRE");
        assertTrue(host.waitState(27, 3000));
        // 5 is the sub-state after a successful send; STATISTIC_RANGE 1 is first place with one
        // entry.
        assertEquals(5, send(host));
        assertEquals(1, GCanvas.STATISTIC_RANGE);

        // a second player with a better score: sent again from the ranking (OK)
        GCanvas.STATISTIC_ID = -1;
        GCanvas.STATISTIC_NAME = "BETTER";
        GCanvas.STATISTIC_TOTAL_SCORE = 2500;
        host.key("FIRE");
        // The higher score takes rank 1, and the ranking lists BETTER 2500 ahead of the earlier
        // URER00 900 in strFish and strVeight.
        assertEquals(5, send(host));
        assertEquals(1, GCanvas.STATISTIC_RANGE);
        assertEquals("BETTER 2500", GCanvas.strFish[0] + " " + GCanvas.strVeight[0]);
        assertEquals("URER00 900", GCanvas.strFish[1] + " " + GCanvas.strVeight[1]);
        host.key("BACK");
        assertTrue(host.waitState(25, 3000));
        host.stop();
        server.stop();
    }

    @Test
    public void failedRequestsShowTheErrorText() throws Exception {
        // Answers every path with 200 and the body "BUSY", which the game fails to parse as a
        // reply, so send stops at sub-state 4 with str[54]: str[147].
        HttpServer odd = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        odd.createContext("/", ex -> {
            byte[] body = "BUSY".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        odd.start();
        proxy(odd.getAddress().getPort());
        // With a total of 0 the online entry is the first row, so toOnline presses no extra DOWN.
        Host host = toOnline(0);
        assertEquals(4, send(host));
        assertEquals(Lang.str[54] + ": " + Lang.str[147], text()); // an answer that can't be parsed
        host.key("BACK");
        assertTrue(host.waitState(25, 3000));
        odd.stop(0);

        // Binds a free port and closes it at once, so the proxy then points at a port where the
        // connection fails and str[52]: str[53] is shown.
        try (ServerSocket closed = new ServerSocket(0)) {
            proxy(closed.getLocalPort());
        } // nothing listens there now
        host.key("FIRE");
        assertTrue(host.waitState(27, 3000));
        assertEquals(4, send(host));
        assertEquals(Lang.str[52] + ": " + Lang.str[53], text());
        host.stop();
    }
}
