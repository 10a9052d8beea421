// Stands in for the rate-dialog library: counts launches, days and events, and asks for a rating when they are due.
package rating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class RateDialog {
    private static final int MIN_LAUNCHES = 5;
    private static final int MIN_DAYS = 3;
    private static final int MIN_EVENTS = 0;
    private static final int TITLE_RES = android.R.string.dialog_alert_title;
    private static final String STORE_URI = "market://details?id=";
    public final Config config = new Config();
    private final Activity activity;
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;
    private boolean due;
    private boolean shown;

    public static final class Config {
        public int messageRes;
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
        due &= launches >= MIN_LAUNCHES;
    }

    public void checkDate() {
        long now = System.currentTimeMillis();
        long first = prefs.getLong("first_launch", 0);
        if (first == 0) {
            first = now;
            editor.putLong("first_launch", now);
        }
        due &= now - first >= MIN_DAYS * 86_400_000L;
    }

    public void checkEvents() {
        due &= prefs.getInt("events", 0) >= MIN_EVENTS;
    }

    public void checkRateStatus() {
        due &= !prefs.getBoolean("rated", false);
    }

    public void show() {
        if (!due || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(TITLE_RES)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    prefs.edit().putBoolean("rated", true).apply();
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(STORE_URI + activity.getPackageName())));
                    } catch (ActivityNotFoundException ignored) {
                        // no store app on this device
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setNeutralButton("No, thanks", new app.listeners.DialogActionListener(1, new sc.c_2()));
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
