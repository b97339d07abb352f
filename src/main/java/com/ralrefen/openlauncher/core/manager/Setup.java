/*
 * Static accessors that reach the app's managers through App.get. dataManager needs the
 * Application's onCreate to have run, because App.get returns null before then and dbHelper is
 * only created there.
 */
package com.ralrefen.openlauncher.core.manager;

import com.ralrefen.openlauncher.App;
import com.ralrefen.openlauncher.util.AppManager;
import com.ralrefen.openlauncher.util.AppSettings;
import com.ralrefen.openlauncher.util.DatabaseHelper;

/**
 * Where the core code finds the app's managers.
 */
public class Setup {

    public static AppManager appLoader() {
        return AppManager.getInstance(App.get());
    }

    public static AppSettings appSettings() {
        return AppSettings.get();
    }

    public static DatabaseHelper dataManager() {
        return App.get().dbHelper;
    }
}
