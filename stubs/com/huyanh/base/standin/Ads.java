package com.huyanh.base.standin;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the ads and analytics services, which are not rebuilt here: it shows no ad and
 * sends nothing. Requests and events only go to the log.
 */
public final class Ads {
    public static final String TAG = "Ads";

    private Ads() {
    }

    public static void showPopup(Activity activity, Runnable onClosed) {
        Log.d(TAG, "popup asked by " + activity.getClass().getSimpleName() + ", no ad shown");
        if (onClosed != null) onClosed.run();
    }

    public static void logEvent(String event) {
        Log.d(TAG, "event " + event);
    }
}
