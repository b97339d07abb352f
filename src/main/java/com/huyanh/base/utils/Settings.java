package com.huyanh.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.huyanh.base.BaseApplication;

/**
 * Stored values of the base library: the rate dialog's status and when the app was first started.
 */
public class Settings {

    private static SharedPreferences preferences() {
        return BaseApplication.getInstance().getSharedPreferences("base_settings", Context.MODE_PRIVATE);
    }

    /**
     * 0 while the user has not rated; 1 once the rate button was pressed.
     */
    public static int getStatusDialogRate() {
        return preferences().getInt("status_dialog_rate", 0);
    }

    public static void setStatusDialogRate(int status) {
        preferences().edit().putInt("status_dialog_rate", status).apply();
    }

    public static void setTimeStartApp(long time) {
        preferences().edit().putLong("time_start_app", time).apply();
    }
}
