// Stands in for the rate-dialog library: counts launches, days and events, and asks for a rating when they are due.
package rating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class RateDialog {
    public final Config config = new Config();
    private final Activity activity;
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;
    private boolean due;
    private boolean shown;

    public static final class Config {
        public int minLaunches = 5;
        public int minDays = 3;
        public int minEvents = 0;
        public int titleRes = android.R.string.dialog_alert_title;
        public int messageRes;
        public String storeUri = "market://details?id=";
    }

    public RateDialog(Activity activity) {
        this.activity = activity;
        prefs = activity.getSharedPreferences("rate_dialog", 0);
        editor = prefs.edit();
    }

    /** Starts a new check: the dialog is due until one of the checks says otherwise. */
    public void reset() {
        due = true;
        shown = false;
    }

    public void checkLaunches() {
        int launches = prefs.getInt("launches", 0) + 1;
        editor.putInt("launches", launches);
        due &= launches >= config.minLaunches;
    }

    public void checkDate() {
        long now = System.currentTimeMillis();
        long first = prefs.getLong("first_launch", 0);
        if (first == 0) {
            first = now;
            editor.putLong("first_launch", now);
        }
        due &= now - first >= config.minDays * 86_400_000L;
    }

    public void checkEvents() {
        due &= prefs.getInt("events", 0) >= config.minEvents;
    }

    public void checkRateStatus() {
        due &= !prefs.getBoolean("rated", false);
    }

    public void show() {
        if (!due || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(config.titleRes)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    prefs.edit().putBoolean("rated", true).apply();
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(config.storeUri + activity.getPackageName())));
                    } catch (ActivityNotFoundException ignored) {
                        // no store app on this device
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        if (config.messageRes != 0) {
            builder.setMessage(config.messageRes);
        }
        builder.show();
        shown = true;
    }

    /** After the dialog was shown, the launch and day counts start again. */
    public void markShown() {
        if (shown) {
            editor.putInt("launches", 0);
            editor.putLong("first_launch", System.currentTimeMillis());
        }
    }

    public void flush() {
        editor.apply();
    }
}
