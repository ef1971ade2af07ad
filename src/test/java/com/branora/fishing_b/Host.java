package com.branora.fishing_b;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part for the launcher and the tests: launches FishingActivity as the platform
 * does, gives GCanvas its surface, and passes on keys, touches and time.
 */
class Host {
    ActivityController<FishingActivity> controller;
    FishingActivity activity;
    SurfaceShadow surface;
    /** Where state changes are printed; null prints nothing. */
    PrintStream log;
    private int lastState = Integer.MIN_VALUE;

    static Host launch(int width, int height, PrintStream log) {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        RuntimeEnvironment.setQualifiers("w" + width + "dp-h" + height + "dp-mdpi");
        Host host = new Host();
        host.log = log;
        host.controller = Robolectric.buildActivity(FishingActivity.class).setup();
        host.activity = host.controller.get();
        host.surface = Shadow.extract(host.activity.canvas);
        host.surface.fire(width, height);
        host.waitMs(300);
        return host;
    }

    /** Launches at 320x480 and plays the first run to the main menu: English, sound on, splash. */
    static Host launchToMenu() {
        GCanvas.LANGUAGE_NUM = -1; // a language left by an earlier test would skip screen 28
        Host host = launch(320, 480, null);
        host.waitState(28, 5000);
        host.key("FIRE");
        host.waitState(0, 5000);
        host.key("FIRE");
        host.waitState(1, 5000);
        for (long end = System.currentTimeMillis() + 10000; GCanvas.gameState != 2 && System.currentTimeMillis() < end; )
            host.key("FIRE");
        return host;
    }

    static int keyCode(String name) {
        switch (name) {
        case "UP": return KeyEvent.KEYCODE_DPAD_UP;
        case "DOWN": return KeyEvent.KEYCODE_DPAD_DOWN;
        case "LEFT": return KeyEvent.KEYCODE_DPAD_LEFT;
        case "RIGHT": return KeyEvent.KEYCODE_DPAD_RIGHT;
        case "FIRE": case "OK": return KeyEvent.KEYCODE_DPAD_CENTER;
        case "BACK": return KeyEvent.KEYCODE_BACK;
        default: return KeyEvent.KEYCODE_0 + Integer.parseInt(name);
        }
    }

    /** Presses and releases a key, leaving the game a few frames to see it. */
    void key(String name) {
        int code = keyCode(name);
        activity.canvas.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        waitMs(150);
        activity.canvas.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
        waitMs(250);
        settle();
    }

    /** A touch held long enough for a frame to see it. */
    void touch(int x, int y) {
        long t = SystemClock.uptimeMillis();
        activity.canvas.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        waitMs(250);
        activity.canvas.onTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, y, 0));
        waitMs(250);
        settle();
    }

    /**
     * One held touch: down at the first point, moved through each next one, up at the last; each
     * point is held long enough for a frame to see it.
     */
    void drag(int... xy) {
        long t = SystemClock.uptimeMillis();
        activity.canvas.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 0; i < xy.length; i += 2) {
            activity.canvas.onTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
            waitMs(100);
        }
        activity.canvas.onTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                xy[xy.length - 2], xy[xy.length - 1], 0));
        waitMs(250);
        settle();
    }

    /** Lets the game run for ms, handling the main thread's messages and printing state changes. */
    void waitMs(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            ShadowLooper.shadowMainLooper().idle();
            if (GCanvas.gameState != lastState) {
                lastState = GCanvas.gameState;
                if (log != null)
                    log.println("state " + lastState);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Waits up to ms for the given state; true when it was reached. */
    boolean waitState(int state, long ms) {
        return waitFor(() -> GCanvas.gameState == state, ms);
    }

    /**
     * Lets the game run until done holds, up to ms, and the pass that made it so ends; true when
     * it holds.
     */
    boolean waitFor(BooleanSupplier done, long ms) {
        for (long end = System.currentTimeMillis() + ms; !done.getAsBoolean() && System.currentTimeMillis() < end; )
            waitMs(50);
        settle();
        return done.getAsBoolean();
    }

    /**
     * Waits for the game thread to stop running (its frame's sleep), so that the rest of the pass
     * that set a state seen here has run too.
     */
    void settle() {
        Thread thread = activity.canvas.thread;
        for (long end = System.currentTimeMillis() + 1000; thread != null
                && thread.getState() == Thread.State.RUNNABLE && System.currentTimeMillis() < end; )
            Thread.yield();
    }

    void shot(String file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            surface.screen().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Ends the activity as the platform does and waits for the game loop to stop. */
    void stop() throws InterruptedException {
        Thread thread = activity.canvas.thread;
        controller.pause().stop().destroy();
        if (thread != null)
            thread.join(3000);
        ShadowLooper.shadowMainLooper().idle();
    }
}
