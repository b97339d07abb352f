/*
 * Drives the settings screen through its jobs: the restart relaunch, the icon size dialog, the
 * tutorial card, the rows that open other screens, the default launcher row and the reset dialog.
 * open() builds a fresh SettingsActivityNew and keeps it in the field a, which relaunches and the
 * assertions then read, so open must run first. Settings are read through the AppSettings
 * singleton and the app_settings prefs file, and TestHelper.reset runs before each test.
 */
package com.ralrefen.openlauncher.activity.settings;

import static android.content.DialogInterface.*;
import static android.content.Intent.*;
import static android.view.View.*;
import static org.junit.Assert.*;
import static com.ralrefen.openlauncher.TestHelper.*;
import static com.ralrefen.openlauncher.TestHelper.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.*;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.huyanh.base.standin.Ads;
import com.huyanh.base.utils.BaseUtils;
import com.huyanh.base.utils.Settings;
import com.ios.iphone.ios13.launcherios14.R;
import com.ralrefen.openlauncher.App;
import com.ralrefen.openlauncher.core.model.AppNotifyItem;
import com.ralrefen.openlauncher.util.AppSettings;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

/** The settings screen's jobs. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityNewTest {
    SettingsActivityNew a;

    @Before
    public void setUp() { reset(); }

    SettingsActivityNew open() { return a = Robolectric.buildActivity(SettingsActivityNew.class).setup().get(); }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * Takes the latest dialog shown anywhere and casts it, since the screen's dialogs are AndroidX
     * AlertDialogs.
     */
    static AlertDialog dialog() { return (AlertDialog) ShadowDialog.getLatestDialog(); }

    static AppSettings s() { return AppSettings.get(); }

    /** Exits, flag cleared, an alarm for the home intent in 100 ms. */
    void relaunches(Runnable action) {
        long t = System.currentTimeMillis();
        assertTrue(exits(action));
        var al = shadowOf(a.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        long d = al.getTriggerAtMs() - t - 100;
        assertTrue(!s().getAppRestartRequired() && al.getType() == AlarmManager.RTC && d >= 0 && d <= System.currentTimeMillis() - t);
        var home = shadowOf(al.operation).getSavedIntent();
        // The pending intent is recognised by request code 123456 and must carry the home intent.
        assertEquals(123456, shadowOf(al.operation).getRequestCode());
        assertTrue(home.getAction().equals(ACTION_MAIN) && home.hasCategory(CATEGORY_HOME));
    }

    @Test
    public void opensWithRowsBoundAndTutorial() {
        assertTrue(open().llIcon != null && a.llReset != null && a.pb != null);
        assertEquals(VISIBLE, a.cardViewTutorial.getVisibility());
        assertEquals(GONE, a.cvApply.getVisibility());
    }

    @Test
    public void backAndApplyRelaunchOnlyWhenRestartPending() {
        // With no restart pending, back still finishes the screen, but exits reports false.
        assertFalse(exits(open()::onBackPressed));
        assertTrue(a.isFinishing());
        s().setAppRestartRequired(true);
        relaunches(open()::onBackPressed);
        s().setAppRestartRequired(true);
        // A pending restart also shows the apply card as soon as the screen opens.
        assertEquals(VISIBLE, open().cvApply.getVisibility());
        relaunches(a.cvApply::performClick);
    }

    @Test
    public void iconDialogStoresSizeOnDragEnd() {
        click(open().llIcon);
        var d = dialog();
        TextView tv = d.findViewById(R.id.activity_settings_new_icon_size_tv);
        String label = a.getString(R.string.settings_new_general_icon) + ": ";
        // The default size reads 118%.
        assertEquals(label + "118%", tv.getText().toString());
        SeekBar sb = d.findViewById(R.id.activity_settings_new_icon_size_sb);
        sb.setProgress(90);
        // The size is saved by the listener's drag-end callback, which is called directly here
        // because no real touch happens. Progress 90 is stored as 90 percent.
        shadowOf(sb).getOnSeekBarChangeListener().onStopTrackingTouch(sb);
        assertEquals(90, s().getPercentIconSize());
        assertEquals(label + "90%", tv.getText().toString());
        assertTrue(s().getAppRestartRequired());
        d.dismiss();
        // Idling the main looper lets the dismissal handling run before the apply card is checked.
        idle();
        assertEquals(VISIBLE, a.cvApply.getVisibility());
    }

    @Test
    public void tutorialCardOpensLinkClosesForGoodHidesWithoutLink() {
        click(open().cardViewTutorial);
        var view = shadowOf(a).getNextStartedActivity();
        assertEquals(ACTION_VIEW, view.getAction());
        // The card opens the config's tutorial video link with ACTION_VIEW.
        assertEquals(App.get().getBaseConfig().getReferer_link().getVideo_tutorial(), view.getDataString());
        click(a.ivTutorialClose);
        assertEquals(GONE, a.cardViewTutorial.getVisibility());
        // The close is stored, so a new screen keeps the card hidden.
        assertEquals(GONE, open().cardViewTutorial.getVisibility());
        // Clearing the prefs file undoes that stored close. With the link also emptied, onResume
        // must still hide the card, so an empty link alone hides it.
        a.getSharedPreferences("app_settings", 0).edit().clear().commit();
        ReflectionHelpers.setField(App.get().getBaseConfig().getReferer_link(), "video_tutorial", "");
        a.onResume();
        assertEquals(GONE, a.cardViewTutorial.getVisibility());
    }

    /** Rows open their screens, titled as the row; a return asks for the ads popup. */
    @Test
    public void subScreenRowsOpenAndAskPopupOnReturn() throws Exception {
        // Holds pairs of a row id suffix and a target activity's simple name, split on spaces and
        // read two at a time.
        String[] rs = ("desktop SettingsDesktop transformer SettingsTransformer dock SettingsDock swipe SettingsSwipe"
                + " home_bar SettingsHomeBar wallpaper WallpaperActivity hide_app SettingsHideApps lock_screen SettingsLockScreen").split(" ");
        var pm = open().getPackageManager();
        for (int i = 0; i < rs.length; i += 2) {
            // Looks up each row id by name, as activity_settings_ plus the suffix.
            View row = a.findViewById(a.getResources().getIdentifier("activity_settings_" + rs[i], "id", a.getPackageName()));
            click(row);
            var r = shadowOf(a).getNextStartedActivityForResult().intent;
            assertTrue(r.getComponent().getClassName().endsWith("." + rs[i + 1]));
            // The row's first text must equal the target's manifest label.
            assertEquals(texts(row).get(0), pm.getActivityInfo(r.getComponent(), 0).loadLabel(pm).toString());
            // Returning with result 0 must add exactly one log line under Ads.TAG, the trace of
            // the popup request.
            int logs = ShadowLog.getLogsForTag(Ads.TAG).size();
            shadowOf(a).receiveResult(r, 0, null);
            assertEquals(logs + 1, ShadowLog.getLogsForTag(Ads.TAG).size());
        }
    }

    @Test
    public void defaultLauncherRowShowsWhenAnotherHomeResolves() {
        // With only this app answering the home intent the row stays hidden. Once another home
        // activity resolves, a fresh screen shows it.
        assertEquals(GONE, open().llDefault.getVisibility());
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(BaseUtils.getHomeLauncherIntent(a),
                ShadowResolveInfo.newResolveInfo("Other", "other"));
        assertEquals(VISIBLE, open().llDefault.getVisibility());
    }

    /** Reset: Cancel keeps all; clearing all data writes defaults and empties the db. */
    @Test
    public void resetClearsDataAndWritesDefaults() {
        var p = open().getSharedPreferences("app_settings", 0);
        // Puts non-default values into settings, the rate status and both db tables, so the reset
        // can be seen to undo them.
        s().setPercentIconSize(70);
        s().setEnableAnnoying(true);
        s().setDockColor(1);
        Settings.setStatusDialogRate(1);
        App app = App.get();
        app.dbHelper.setLocked("x", true);
        app.dbHelper.putNotify("x", new AppNotifyItem());
        click(a.llReset);
        // The reset dialog cannot be cancelled by back or an outside touch; only its buttons close
        // it.
        assertFalse(shadowOf(dialog()).isCancelable());
        // The neutral button is Cancel and changes nothing.
        click(dialog().getButton(BUTTON_NEUTRAL));
        assertTrue(s().getPercentIconSize() == 70 && app.dbHelper.isLocked("x"));
        click(a.llReset);
        click(dialog().getButton(BUTTON_NEGATIVE));
        // The progress bar must be hidden again once the reset is done.
        assertEquals(GONE, a.pb.getVisibility());
        // The default row count depends on the real screen ratio: 6 when height/width is at least
        // 2 (for example 2340/1080, about 2.17), else 5. Reading with default 0 proves the value
        // was written.
        assertEquals((float) app.getHeightPixelsReal() / app.getWidthPixelsReal() >= 2 ? 6 : 5, p.getInt("desktop_row_count", 0));
        // The default icon size follows the platform flag: 118 for iOS, 123 otherwise.
        assertEquals(app.isIOS() ? 118 : 123, p.getInt("percent_icon_size", 0));
        assertEquals(ContextCompat.getColor(a, R.color.default_background_dock), p.getInt("dock_color", 0));
        // Reading with default true proves that false was written, not merely that the key was
        // removed.
        assertFalse(p.getBoolean("enable_annoying", true));
        assertEquals(0, Settings.getStatusDialogRate());
        for (String t : new String[]{"lock_app", "notify_count"})
            assertEquals(0, DatabaseUtils.queryNumEntries(app.dbHelper.getReadableDatabase(), t));
    }
}
