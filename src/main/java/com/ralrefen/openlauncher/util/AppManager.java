/*
 * Keeps one process-wide list of launcher activities, built by asking the PackageManager for the
 * activities that answer ACTION_MAIN with CATEGORY_LAUNCHER. getApps loads the list lazily on
 * first use and returns the same ArrayList each time, so a later init(true) refills the very list
 * that callers already hold. Each entry is a LauncherApp holding the label, package, activity
 * class name and icon, all read once at load time.
 */
package com.ralrefen.openlauncher.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import com.ralrefen.openlauncher.core.interfaces.App;

import java.util.ArrayList;

/**
 * Loads the launchable apps from the PackageManager.
 */
public class AppManager {
    private static AppManager instance;
    private final Context context;
    private final ArrayList<App> apps = new ArrayList<>();
    private boolean loaded = false;

    private AppManager(Context context) {
        // Keeping the application context rather than the caller's means the singleton does not
        // hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public static AppManager getInstance(Context context) {
        if (instance == null) instance = new AppManager(context);
        return instance;
    }

    /**
     * Loads the apps; with reload false, only when they were not loaded yet.
     */
    public void init(boolean reload) {
        if (loaded && !reload) return;
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Cleared before the refill so that a reload replaces the entries instead of appending
        // duplicates.
        apps.clear();
        for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
            apps.add(new LauncherApp(info.loadLabel(packageManager).toString(), info.activityInfo.packageName,
                    info.activityInfo.name, info.loadIcon(packageManager)));
        }
        // Set only after the loop finishes, so if the query throws, the next call tries the load
        // again.
        loaded = true;
    }

    public ArrayList<App> getApps() {
        init(false);
        return apps;
    }

    private static class LauncherApp implements App {
        private final String label;
        private final String packageName;
        private final String className;
        private final Drawable icon;

        LauncherApp(String label, String packageName, String className, Drawable icon) {
            this.label = label;
            this.packageName = packageName;
            this.className = className;
            this.icon = icon;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getPackageName() {
            return packageName;
        }

        @Override
        public String getClassName() {
            return className;
        }

        @Override
        public Drawable getIcon() {
            return icon;
        }
    }
}
