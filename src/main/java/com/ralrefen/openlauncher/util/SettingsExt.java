/*
 * Keeps one flag in its own preferences file, "settings_ext". It is false until setFirstSplash
 * stores true, and isFirstSplashDone reads true from then on.
 */
package com.ralrefen.openlauncher.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrefen.openlauncher.App;

/**
 * Whether the first run (splash and theme picker) is done.
 */
public class SettingsExt {

    private static SharedPreferences preferences() {
        // The preferences are looked up again on each call rather than kept in a field.
        return App.get().getSharedPreferences("settings_ext", Context.MODE_PRIVATE);
    }

    public static boolean isFirstSplashDone() {
        return preferences().getBoolean("first_splash_done", false);
    }

    public static void setFirstSplash() {
        preferences().edit().putBoolean("first_splash_done", true).apply();
    }
}
