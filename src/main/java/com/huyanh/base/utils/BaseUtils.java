/*
 * Static helpers that build intents, query the package manager or use the vibrator service.
 * Intents started from a plain Context carry FLAG_ACTIVITY_NEW_TASK, which Android requires when
 * the caller is not an Activity. gotoStore relies on gotoUrl passing on ActivityNotFoundException:
 * it tries the market scheme first and falls back to the web page. gotoUrl and shareText otherwise
 * let that exception reach their caller.
 */
package com.huyanh.base.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Vibrator;

/**
 * Small helpers for intents, the store and the vibrator.
 */
public class BaseUtils {

    public static Intent getHomeLauncherIntent(Context context) {
        // ACTION_MAIN with CATEGORY_HOME resolves to the device's home app, or lets the user pick
        // one when several are installed.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void startHomeLauncher(Activity activity) {
        activity.startActivity(getHomeLauncherIntent(activity));
    }

    public static void gotoUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void shareText(Context context, String subject, String text, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser makes the system ask which app to share with, instead of using a default
        // app.
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    public static void vibrate(Context context, int ms) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // getSystemService can return null, hence the check.
        if (vibrator != null) vibrator.vibrate(ms);
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 ask for the bare package info; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the package's store page in the store app, or in the browser when no store app is
     * installed.
     */
    public static void gotoStore(Context context, String packageName) {
        try {
            // The market scheme opens the store app. If no app handles it, startActivity throws
            // and the https store page is tried instead.
            gotoUrl(context, "market://details?id=" + packageName);
        } catch (ActivityNotFoundException e) {
            gotoUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }
}
