/*
 * Wraps one private SharedPreferences file, "app_settings", with typed getters and setters. Each
 * getter holds its key's default, so an unset key reads as false, 0, -1, an empty string, or, for
 * the icon size, a theme-dependent percentage. Every setter writes through apply(), which updates
 * the in-memory values at once and saves to disk in the background. get() builds a new wrapper on
 * each call, so instances keep no state of their own and any two of them see the same values.
 */
package com.ralrefen.openlauncher.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrefen.openlauncher.App;

/**
 * The launcher's settings, stored in SharedPreferences.
 */
public class AppSettings {
    private final SharedPreferences preferences;

    private AppSettings(Context context) {
        // The file name is what links instances: every wrapper that opens "app_settings" shares
        // the same stored values.
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /**
     * The settings of the running App; the preferences themselves are cached by the system.
     */
    public static AppSettings get() {
        return new AppSettings(App.get());
    }

    private void putBoolean(String key, boolean value) {
        // Each put opens its own editor, so two setters called back to back make two separate
        // writes rather than one batch.
        preferences.edit().putBoolean(key, value).apply();
    }

    private void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getAppRestartRequired() {
        return preferences.getBoolean("app_restart_required", false);
    }

    public void setAppRestartRequired(boolean value) {
        putBoolean("app_restart_required", value);
    }

    public boolean checkTutorialGONE() {
        return preferences.getBoolean("tutorial_gone", false);
    }

    public void addTutorialGONE() {
        putBoolean("tutorial_gone", true);
    }

    /**
     * Defaults to the reset's rule: 118 for the iOS theme, 123 otherwise.
     */
    public int getPercentIconSize() {
        // The default is computed on each read, so until a value is stored, a change of theme
        // changes the size returned: 118 while isIOS is true and 123 while it is false.
        return preferences.getInt("percent_icon_size", App.get().isIOS() ? 118 : 123);
    }

    public void setPercentIconSize(int value) {
        putInt("percent_icon_size", value);
    }

    public boolean isEnableAnnoying() {
        return preferences.getBoolean("enable_annoying", false);
    }

    public void setEnableAnnoying(boolean value) {
        putBoolean("enable_annoying", value);
    }

    public boolean isEnableAppLock() {
        return preferences.getBoolean("enable_app_lock", false);
    }

    public void setEnableAppLock(boolean value) {
        putBoolean("enable_app_lock", value);
    }

    /**
     * -1 none, 0 PIN, 1 pattern, 2 fingerprint.
     */
    public int getStyleAppLock() {
        // The -1 default means that a fresh install reads as having no lock style chosen.
        return preferences.getInt("style_app_lock", -1);
    }

    public void setStyleAppLock(int value) {
        putInt("style_app_lock", value);
    }

    public String getPassAppLock() {
        // Returns the empty string when no password was saved, so an empty stored value and a
        // missing value read the same.
        return preferences.getString("pass_app_lock", "");
    }

    public void setPassAppLock(String value) {
        preferences.edit().putString("pass_app_lock", value).apply();
    }

    public int getTheme() {
        return preferences.getInt("theme", 0);
    }

    public void setTheme(int value) {
        putInt("theme", value);
    }

    /**
     * From here down the class has only setters. The key strings are what tie a stored value to
     * its later reads, so changing one leaves values saved under the old key unreachable.
     */
    public void setFirstAddDock(boolean value) {
        putBoolean("first_add_dock", value);
    }

    public void setFirstCategoryApps(boolean value) {
        putBoolean("first_category_apps", value);
    }

    public void setDesktopPageCurrent(int value) {
        putInt("desktop_page_current", value);
    }

    public void setDesktopShowIndicator(boolean value) {
        putBoolean("desktop_show_indicator", value);
    }

    public void setDesktopColumnCount(int value) {
        putInt("desktop_column_count", value);
    }

    public void setDesktopRowCount(int value) {
        putInt("desktop_row_count", value);
    }

    public void setDesktopShowLabel(boolean value) {
        putBoolean("desktop_show_label", value);
    }

    public void setDesktopFullscreen(boolean value) {
        putBoolean("desktop_fullscreen", value);
    }

    public void setDesktopColor(int value) {
        putInt("desktop_color", value);
    }

    public void setDockSize(int value) {
        putInt("dock_size", value);
    }

    public void setDockShowLabel(boolean value) {
        putBoolean("dock_show_label", value);
    }

    public void setDockColor(int value) {
        putInt("dock_color", value);
    }

    public void setDockEnable(boolean value) {
        putBoolean("dock_enable", value);
    }

    public void setDesktopEffect(int value) {
        putInt("desktop_effect", value);
    }

    public void setPackageMusicPlayer(String value) {
        preferences.edit().putString("package_music_player", value).apply();
    }

    public void setEnableControlCenter(boolean value) {
        putBoolean("enable_control_center", value);
    }

    public void setEnableNotificationCenter(boolean value) {
        putBoolean("enable_notification_center", value);
    }

    public void setEnableSearchBar(boolean value) {
        putBoolean("enable_search_bar", value);
    }

    public void setEnableHomeBar(boolean value) {
        putBoolean("enable_home_bar", value);
    }

    /**
     * The lowercase h in these method names does not affect the stored keys, which keep the same
     * snake_case form as the rest.
     */
    public void sethomeBarVibrate(boolean value) {
        putBoolean("home_bar_vibrate", value);
    }

    public void sethomeBarShadow(boolean value) {
        putBoolean("home_bar_shadow", value);
    }

    public void sethomeBarTimeShow(int value) {
        putInt("home_bar_time_show", value);
    }

    public void setHelpSwipe(boolean value) {
        putBoolean("help_swipe", value);
    }

    public void setStyleHomeBar(int value) {
        putInt("style_home_bar", value);
    }

    public void setToastPopupAppItem(int value) {
        putInt("toast_popup_app_item", value);
    }
}
