package com.branora.fishing_b;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import standin.StatServer;

/**
 * The start: runs FishingActivity in Robolectric and plays a script, one command a line:
 * key NAME (UP, DOWN, LEFT, RIGHT, FIRE or OK, BACK, 0..9), touch X Y, drag X1 Y1 X2 Y2 ...
 * (one held touch through the points), wait MS, shot FILE.png.
 * Each change of GCanvas.gameState is printed. Started by the README's start command with the
 * script and, optionally, the screen size (320x480 when none).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SurfaceShadow.class)
public class Launcher {
    public static void main(String[] args) {
        System.setProperty("launcher.script", args.length > 0 ? args[0] : "");
        System.setProperty("launcher.size", args.length > 1 ? args[1] : "320x480");
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures())
            System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        String[] size = System.getProperty("launcher.size", "320x480").split("x");
        StatServer server = StatServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Host host = Host.launch(Integer.parseInt(size[0]), Integer.parseInt(size[1]), System.out);
        String script = System.getProperty("launcher.script", "");
        for (String line : script.isEmpty() ? new String[0] : Files.readAllLines(Paths.get(script)).toArray(new String[0])) {
            String[] w = line.trim().split("\\s+");
            switch (w[0]) {
            case "key": host.key(w[1]); break;
            case "touch": host.touch(Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
            case "drag": host.drag(Arrays.stream(w, 1, w.length).mapToInt(Integer::parseInt).toArray()); break;
            case "wait": host.waitMs(Long.parseLong(w[1])); break;
            case "shot": host.shot(w[1]); System.out.println("shot " + w[1]); break;
            default: break;
            }
        }
        host.stop();
        server.stop();
    }
}
