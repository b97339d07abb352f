/*
 * Shows an AlertDialog asking for a rating, unless the stored rate status is already non-zero and
 * force is false. Only the positive button changes state: it stores status 1 before opening the
 * store, so later unforced calls return early. The negative button only closes the dialog.
 */
package com.ralrefen.openlauncher.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.huyanh.base.utils.BaseUtils;
import com.huyanh.base.utils.Settings;
import com.ios.iphone.ios13.launcherios14.R;

/**
 * The rate dialog. Rating opens the store page and records the status, so the dialog is not
 * offered again unless forced.
 */
public class DialogRate {
    private static boolean startSettingsActivity = false;

    public static void setStartSettingsActivity(boolean value) {
        startSettingsActivity = value;
    }

    public static void show(final Activity activity, boolean force) {
        // Status 0 means not yet rated; with force true the check is skipped, so the dialog
        // appears even after a rating.
        if (!force && Settings.getStatusDialogRate() != 0) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.rate_title));
        builder.setMessage(activity.getString(R.string.rate_msg));
        builder.setPositiveButton(activity.getString(R.string.rate_now), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Settings.setStatusDialogRate(1);
                BaseUtils.gotoStore(activity, activity.getPackageName());
            }
        });
        builder.setNegativeButton(activity.getString(R.string.rate_later), null);
        builder.create().show();
    }
}
