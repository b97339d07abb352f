package com.ralrefen.openlauncher;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.huyanh.base.BaseApplication;
import com.ralrefen.openlauncher.util.AppSettings;
import com.ralrefen.openlauncher.util.DatabaseHelper;

/**
 * The launcher's Application: holds the database helper and the screen's real size.
 */
public class App extends BaseApplication {
    public DatabaseHelper dbHelper;

    public static App get() {
        return (App) getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        dbHelper = new DatabaseHelper(this);
    }

    private DisplayMetrics getRealMetrics() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics;
    }

    public int getHeightPixelsReal() {
        return getRealMetrics().heightPixels;
    }

    public int getWidthPixelsReal() {
        return getRealMetrics().widthPixels;
    }

    /**
     * The stored theme is the iOS page: page 0 when the config's priority is "ios", else page 1.
     */
    public boolean isIOS() {
        int iosPage = getBaseConfig().getThemes().getPriority().equals("ios") ? 0 : 1;
        return AppSettings.get().getTheme() == iosPage;
    }
}
