package com.branora.fishing_b;

import android.app.Activity;

/**
 * The start: the Activity the host launches. It sizes the screen, picks the screen type, prepares
 * RBase and runs GCanvas; it owns the handlers and platform services the game calls on it.
 */
public class FishingActivity extends Activity {
    public static FishingActivity fishActiv = null;
    public static int windowW = 0;
    public static int windowH = 0;
    public static int screenType = 0;
    public static String siteURL = null;
}
