package com.ralrefen.openlauncher.service;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.ralrefen.openlauncher.App;
import com.ralrefen.openlauncher.core.model.AppNotifyItem;

/**
 * One worker thread that stores the badge counts that ReceiverNotifyCount hands on.
 */
public class ThreadUpdateNotify {
    private static Handler handler;

    public static synchronized void startThread(Context context) {
        if (handler != null) return;
        HandlerThread thread = new HandlerThread("ThreadUpdateNotify");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /**
     * Stores the count for the package on the worker thread; without a package nothing is stored.
     */
    public static void putApp(Context context, final String packageName, final AppNotifyItem appNotifyItem) {
        if (packageName == null || handler == null) return;
        final App app = (App) context.getApplicationContext();
        handler.post(new Runnable() {
            @Override
            public void run() {
                app.dbHelper.putNotify(packageName, appNotifyItem);
            }
        });
    }
}
