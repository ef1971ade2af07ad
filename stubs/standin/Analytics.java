/*
 * Stand-in for the analytics service, which can't be had here: it logs each event and keeps it.
 */
package standin;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Analytics {
    public static final List<String> events = new ArrayList<String>();

    public static synchronized void event(String category, String action, String label, long value) {
        String event = category + "|" + action + "|" + label + "|" + value;
        events.add(event);
        Log.i("Analytics", event);
    }
}
