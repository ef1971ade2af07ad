/*
 * Stand-in for the game's online statistics server (getstat.php / getstat_en.php), which can't be
 * had. A small HTTP server on 127.0.0.1 that keeps in memory what it is sent and answers
 * FISHSTAT~id~rank~name~score~...~ with the player's id and rank and the top ten. The game's URL
 * stays as written; http.proxyHost=127.0.0.1 and http.proxyPort=port() send it here.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StatServer {

    /** One player: the latest name and the best score. */
    private static final class Entry {
        final int id;
        String name;
        int score;

        Entry(int id) { this.id = id; }
    }

    private final HttpServer server;
    private final Map<Integer, Entry> entries = new LinkedHashMap<>();
    private int nextId = 1;
    /** The last query that registered a new player (id -1), and the id it got. */
    private String pairQuery;
    private int pairId;

    private StatServer(HttpServer server) { this.server = server; }

    /** Starts the server on 127.0.0.1 at port (0 = a free port). */
    public static StatServer start(int port) {
        try {
            HttpServer hs = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            StatServer s = new StatServer(hs);
            hs.createContext("/", s::handle);
            hs.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The port the server listens on. */
    public int port() { return server.getAddress().getPort(); }

    /** Stops the server at once. */
    public void stop() { server.stop(0); }

    /** Proxy-form requests arrive here too: only the path's last segment counts. */
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String file = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
        int status = 404;
        byte[] body = new byte[0];
        if (file.equals("getstat.php") || file.equals("getstat_en.php")) {
            String query = ex.getRequestURI().getRawQuery();
            try {
                Map<String, String> p = params(query);
                int id = Integer.parseInt(p.get("id"));
                int score = Integer.parseInt(p.get("score"));
                String name = p.getOrDefault("name", "").replace('~', '-');
                body = answer(query, id, name, score).getBytes(StandardCharsets.UTF_8);
                status = 200;
            } catch (IllegalArgumentException e) {
                status = 400;                      // id or score missing, bad number or escape
            }
        }
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /**
     * Records the request and builds the answer. PNhttp sends every request twice; a repeat with
     * id -1 is recognised by its identical query right after a registration and gets the same id
     * (that pair is then used up). Known ids are idempotent anyway: best score, latest name.
     */
    private synchronized String answer(String query, int id, String name, int score) {
        if (id == -1 && query.equals(pairQuery)) {
            id = pairId;
            pairQuery = null;
        } else if (id == -1) {
            id = nextId++;
            pairQuery = query;
            pairId = id;
        }
        Entry e = entries.get(id);
        if (e == null) {
            e = new Entry(id);
            e.score = score;
            entries.put(id, e);
            nextId = Math.max(nextId, id + 1);
        }
        e.name = name;
        e.score = Math.max(e.score, score);

        List<Entry> ranked = new ArrayList<>(entries.values());
        ranked.sort((a, b) -> a.score != b.score ? Integer.compare(b.score, a.score)
                                                 : Integer.compare(a.id, b.id));
        StringBuilder sb = new StringBuilder("FISHSTAT~");
        sb.append(id).append('~').append(ranked.indexOf(e) + 1).append('~');
        for (int i = 0; i < ranked.size() && i < 10; i++) {
            sb.append(ranked.get(i).name).append('~').append(ranked.get(i).score).append('~');
        }
        return sb.toString();
    }

    /** Splits a raw query and decodes it as the game's URLEncoder wrote it (UTF-8, else Latin-1). */
    private static Map<String, String> params(String query) {
        Map<String, String> p = new LinkedHashMap<>();
        if (query == null) return p;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String v = pair.substring(eq + 1);
            String d = URLDecoder.decode(v, StandardCharsets.UTF_8);
            if (d.indexOf('\uFFFD') >= 0) d = URLDecoder.decode(v, StandardCharsets.ISO_8859_1);
            p.put(pair.substring(0, eq), d);
        }
        return p;
    }

    /** Runs it standalone: StatServer [port]; prints the port. */
    public static void main(String[] args) {
        StatServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.port());
    }
}
