package com.branora.fishing_b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.telephony.SmsManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import standin.Ads;
import standin.Analytics;
import standin.Billing;
import standin.GameServices;

/**
 * The start: the Activity the host launches. It sizes the screen, picks the screen type, prepares
 * RBase and runs GCanvas, and owns the handlers and services the game calls on it: the banner,
 * the browser, SMS, ads, billing, game services and analytics. The statics stay plain fields, as
 * RBase reads windowW and windowH.
 */
public class FishingActivity extends Activity implements SensorEventListener {
    public static FishingActivity fishActiv = null;
    public static int windowW = 0;
    public static int windowH = 0;
    /** 3 for the smallest screens, 0 for 320 wide, 2 for 480 wide, 4 for tablets, 5 for larger phones. */
    public static int screenType = 0;
    /** The more-games page, set from raw/param; null hides the entry. */
    public static String siteURL = null;
    public static String SMS_NO = "";
    public static String SMS_NO_0 = "";
    public static String SMS_NO_1 = "";
    public static String SMS_NO_3 = "";
    public static String SMS_TXT = "";
    public static String SMS_INVITE_URL = "";
    public static View adView = null;
    /** Message 0 shows the banner, 1 hides it. */
    public static Handler bannerHandler = null;
    /** Both open siteURL in the browser. */
    public static Handler browserHandler = null;
    public static Handler browserHandlerMore = null;
    /** Acceleration, in m/s2, beyond which a swing of the phone casts or hooks. */
    private static final float SWING = 20f;

    GCanvas canvas;

    /** Finishes the activity once the game loop has ended and saved the settings. */
    class ExitHandler extends Handler {
        ExitHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fishActiv = this;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        windowW = dm.widthPixels;
        windowH = dm.heightPixels;
        if (windowW < 320)
            screenType = 3;
        else if (windowW < 480)
            screenType = 0;
        else if (windowW < 600)
            screenType = 2;
        else if (getResources().getConfiguration().smallestScreenWidthDp >= 600)
            screenType = 4;
        else
            screenType = 5;
        RBase.prepareResources(screenType);
        PNSound.setContext(this);
        PNSound.setVibrator((Vibrator) getSystemService(Context.VIBRATOR_SERVICE));

        adView = Ads.banner(this);
        adView.setVisibility(View.INVISIBLE);
        bannerHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                adView.setVisibility(msg.what == 0 ? View.VISIBLE : View.INVISIBLE);
            }
        };
        browserHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (siteURL != null)
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(siteURL)));
            }
        };
        browserHandlerMore = browserHandler;

        canvas = new GCanvas(this);
        FrameLayout root = new FrameLayout(this);
        root.addView(canvas);
        root.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                Ads.BANNER_HEIGHT, Gravity.TOP));
        setContentView(root);

        int lang = GCanvas.russianVersion ? -1 : 0; // AppRater: -1 for Russian texts, else English
        AppRater.app_cros_lanched(this, lang);
        AppRater.app_launched(this, lang);
        SensorManager sm = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null)
            sm.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onDestroy() {
        ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
        PNSound.release();
        canvas.killThread();
        super.onDestroy();
    }

    /** A swing of the phone casts when the game waits for a cast and hooks when a fish bites. */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] a = event.values;
        if (Math.sqrt(a[0] * a[0] + a[1] * a[1] + a[2] * a[2]) > SWING) {
            GCanvas.SENSOR_CAST = true;
            GCanvas.SENSOR_HOOK = true;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Sends SMS_TXT to the number for the given purchase code (0, 1, 3, or SMS_NO otherwise). */
    public static boolean send(int code) {
        String number = code == 0 ? SMS_NO_0 : code == 1 ? SMS_NO_1 : code == 3 ? SMS_NO_3 : SMS_NO;
        return sendTo(number, SMS_TXT);
    }

    public static boolean sendTo(String number, String text) {
        try {
            SmsManager.getDefault().sendTextMessage(number, null, text, null, null);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void reportAnalytics(String category, String action, String label, long value) {
        Analytics.event(category, action, label, value);
    }

    public boolean hasVideo(String placement) {
        return Ads.isReady("video", placement);
    }

    public void showVideo(String placement) {
        Ads.show("video", placement);
    }

    public void casheVideo(String placement) {
        Ads.cache("video", placement);
    }

    public boolean hasInterstitial(String placement) {
        return Ads.isReady("interstitial", placement);
    }

    public void showInterstitial(String placement) {
        Ads.show("interstitial", placement);
    }

    public void casheInterstitial(String placement) {
        Ads.cache("interstitial", placement);
    }

    public void loadGoogleInterstitualAd() {
        Ads.cache("interstitial", "Google");
    }

    public void showGoogleInterstitualAd() {
        Ads.show("interstitial", "Google");
    }

    /** Buys coin pack productNumber; only a paid answer credits it, through processBuying. */
    public void purchaseItem(int productNumber) {
        if (Billing.purchase("coins" + productNumber))
            canvas.processBuying(productNumber);
    }

    public void showAllLeaderboards() {
        runOnUiThread(() -> GameServices.show(this, "Leaderboards"));
    }

    public void showAchievements() {
        runOnUiThread(() -> GameServices.show(this, "Achievements"));
    }

    public void unlockAchievement(int id) {
        GameServices.unlock("achievement " + id);
    }

    public void updateLeaderboard(int fish, int weight) {
        GameServices.submitScore("fish " + fish, weight);
    }
}
