/*
 * Stand-in for the advertising SDKs (interstitials, video and the banner), which can't be had
 * here. It loads nothing from the network: an ad placement becomes ready once it is cached, a shown
 * ad is recorded and logged, and the banner is a plain labelled strip of a fixed height.
 */
package standin;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Ads {
    /** Height of the banner strip in pixels. */
    public static final int BANNER_HEIGHT = 50;
    private static final Set<String> cached = new HashSet<String>();
    /** Every ad shown, as "interstitial:PLACEMENT" or "video:PLACEMENT", in order. */
    public static final List<String> shown = new ArrayList<String>();

    public static synchronized boolean isReady(String kind, String placement) {
        return cached.contains(kind + ":" + placement);
    }

    public static synchronized void cache(String kind, String placement) {
        cached.add(kind + ":" + placement);
    }

    /** Shows a ready ad once: it is used up, so it must be cached again before the next show. */
    public static synchronized void show(String kind, String placement) {
        if (cached.remove(kind + ":" + placement)) {
            shown.add(kind + ":" + placement);
            Log.i("Ads", "shown " + kind + " " + placement);
        }
    }

    public static TextView banner(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(255, 200, 0));
        view.setHeight(BANNER_HEIGHT);
        return view;
    }
}
