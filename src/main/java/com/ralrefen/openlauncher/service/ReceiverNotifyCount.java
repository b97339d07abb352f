/*
 * Receives badge-count broadcasts and, through ThreadUpdateNotify, records the count for the
 * sending package, stamped with the current time.
 */
package com.ralrefen.openlauncher.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ralrefen.openlauncher.core.model.AppNotifyItem;

public class ReceiverNotifyCount extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            // A missing extra counts as 0.
            int count = intent.getIntExtra("badge_count", 0);
            String packageName = intent.getStringExtra("badge_count_package_name");
            Log.e("DevLog", packageName+"    "+count);

            // Called before putApp on every broadcast. Any exception in this handler is caught and
            // ignored.
            ThreadUpdateNotify.startThread(context);
            AppNotifyItem appNotifyItem = new AppNotifyItem();
            appNotifyItem.setNumber(count);
            appNotifyItem.setTime(System.currentTimeMillis());
            ThreadUpdateNotify.putApp(context, packageName,appNotifyItem);
        }catch (Exception e){

        }
    }
}
