/*
 * Stand-in for the game services (leaderboards and achievements), which can't be had here. It
 * records what the game reports and shows the records in a plain dialog.
 */
package standin;

import android.app.AlertDialog;
import android.content.Context;

import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class GameServices {
    /** Best score reported for each leaderboard. */
    public static final Map<String, Integer> leaderboards = new TreeMap<String, Integer>();
    public static final TreeSet<String> achievements = new TreeSet<String>();

    public static synchronized void submitScore(String board, int score) {
        Integer best = leaderboards.get(board);
        if (best == null || score > best)
            leaderboards.put(board, score);
    }

    public static synchronized void unlock(String achievement) {
        achievements.add(achievement);
    }

    public static synchronized AlertDialog show(Context context, String title) {
        String text = "Leaderboards".equals(title) ? leaderboards.toString() : achievements.toString();
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(text)
                .setPositiveButton("OK", null).create();
        dialog.show();
        return dialog;
    }
}
