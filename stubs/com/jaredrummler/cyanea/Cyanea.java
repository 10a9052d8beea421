// Stands in for Cyanea's theme engine: the app's primary, accent and background colours, kept in SharedPreferences.
package com.jaredrummler.cyanea;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.core.graphics.ColorUtils;

public final class Cyanea {
    public enum BaseTheme { LIGHT, DARK }

    private static Cyanea instance;
    private static Resources res;
    private final SharedPreferences prefs;

    private Cyanea(Application app) {
        prefs = app.getSharedPreferences("com.jaredrummler.cyanea", 0);
    }

    public static void init(Application app, Resources resources) {
        if (instance == null) {
            instance = new Cyanea(app);
            res = resources;
        }
    }

    public static Cyanea getInstance() {
        return instance;
    }

    public static Resources getRes() {
        return res;
    }

    /** 0 when the colour was never set. */
    public int getPrimary() {
        // An unset colour reads as 0 here, while the library falls back to its default colour
        // resources.
        return prefs.getInt("primary", 0);
    }

    public int getBackgroundColor() {
        return prefs.getInt("background", 0);
    }

    public BaseTheme getBaseTheme() {
        int background = getBackgroundColor();
        // Derived here from the background's luminance, with an unset background counting as
        // light; the library keeps the base theme as its own stored setting.
        return background != 0 && ColorUtils.calculateLuminance(background) < 0.5 ? BaseTheme.DARK : BaseTheme.LIGHT;
    }

    public Editor edit() {
        return new Editor();
    }

    public final class Editor {
        private final SharedPreferences.Editor editor = prefs.edit();

        public Editor primary(int color) {
            editor.putInt("primary", color);
            return this;
        }

        public Editor accent(int color) {
            editor.putInt("accent", color);
            return this;
        }

        public Editor background(int color) {
            editor.putInt("background", color);
            return this;
        }

        public void apply() {
            editor.apply();
        }
    }
}
