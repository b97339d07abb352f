/*
 * Drives the app-lock screens under Robolectric and checks the stored settings after each step.
 * The helpers open activities, read the next started intent, press keypad digits by tag, and draw
 * patterns with synthetic touches on a 3 by 3 grid.
 */
package com.ralrefen.openlauncher.activity.settings;

import static com.ios.iphone.ios13.launcherios14.R.id.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static com.ralrefen.openlauncher.TestHelper.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.hardware.fingerprint.FingerprintManager;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.ios.iphone.ios13.launcherios14.R;
import com.ralrefen.openlauncher.*;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.core.activity.*;
import com.ralrefen.openlauncher.core.util.*;
import com.ralrefen.openlauncher.util.AppSettings;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

/** App lock: settings row, lock settings, PIN/pattern setup, pass screen, fingerprint. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    static final String MAIL = "com.example.mail", HOME = Home.class.getName(), LOCK = SettingsAppLock.class.getName();
    App app;
    AppSettings s;

    @Before
    public void setUp() {
        TestHelper.reset();
        app = App.get();
        s = AppSettings.get();
    }

    <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    String started(Activity a) {
        return next(a).getComponent().getClassName();
    }

    String msg(Activity a) {
        return ((TextView) a.findViewById(view_lock_screen_password_tvMsg)).getText().toString();
    }

    void type(Activity a, String pin) {
        // Keypad buttons are found by a tag holding the digit as a string, so each character of
        // pin presses one key.
        for (char c : pin.toCharArray()) a.findViewById(keyboard).findViewWithTag("" + c).performClick();
    }

    void draw(Activity a, int... dots) {
        View v = a.findViewById(view_lock_screen_password_patternLockView);
        v.layout(0, 0, 300, 300);
        for (int i = 0, n = dots.length; i <= n; i++) {
            int d = dots[Math.min(i, n - 1)];
            // Dot d sits at column d % 3 and row d / 3 and is touched at its cell centre; on the
            // 300 by 300 layout, dot 5 gives x 250 and y 150. The loop runs n + 1 times: action 0
            // (down) at the first dot, 2 (move) through the rest, and 1 (up) at the last dot,
            // which Math.min keeps in range.
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? 0 : i == n ? 1 : 2, d % 3 * 100 + 50, d / 3 * 100 + 50, 0));
        }
    }

    AppLockPassActivity pass(String pkg) {
        return open(AppLockPassActivity.class, new Intent().putExtra("packageName", pkg).putExtra("className", HOME));
    }

    Object boxes(Activity a) {
        return asList(((CheckBox) a.findViewById(activity_settings_app_lock_pin_cb)).isChecked(),
                ((CheckBox) a.findViewById(activity_settings_app_lock_pattern_cb)).isChecked());
    }

    CheckBox mailBox(Activity a) {
        RecyclerView rv = a.findViewById(activity_settings_app_lock_rcView);
        // Walks the laid-out rows until it finds the one that shows the label Mail.
        for (int i = 0; ; i++) {
            View row = rv.getChildAt(i);
            if (TestHelper.texts(row).contains("Mail")) return row.findViewById(adapter_app_lock_item_cb);
        }
    }

    @Test
    public void settingsRowOpensSetupOrPassScreen() {
        var a = open(SettingsActivityNew.class, null);
        click(a, activity_settings_app_lock);
        assertEquals(LOCK, started(a));
        s.setStyleAppLock(0);
        click(a, activity_settings_app_lock);
        // With style 0 and no saved password, the click resets the style to -1 and still opens
        // setup.
        assertEquals(-1, s.getStyleAppLock());
        assertEquals(LOCK, started(a));
        s.setPassAppLock("1234");
        for (int style : new int[]{1, 2}) {
            s.setStyleAppLock(style);
            click(a, activity_settings_app_lock);
            var i = next(a);
            // With a password saved and style 1 or 2, the row opens the pass screen for this app's
            // own package, naming SettingsAppLock as the class to open once unlocked.
            assertEquals(asList(AppLockPassActivity.class.getName(), app.getPackageName(), LOCK),
                    asList(i.getComponent().getClassName(), i.getStringExtra("packageName"), i.getStringExtra("className")));
        }
    }

    /** Switch, style rows and boxes, and the locked-app list kept over a reopen. */
    @Test
    public void lockSettingsStoreChoicesAndLockedApps() {
        var mail = new ComponentName(MAIL, MAIL + ".Main");
        var pm = shadowOf(app.getPackageManager());
        // nonLocalizedLabel gives the activity the label that mailBox searches for, and the
        // launcher filter below makes it an app that can be launched.
        pm.addActivityIfNotPresent(mail).nonLocalizedLabel = "Mail";
        var f = new IntentFilter(Intent.ACTION_MAIN);
        f.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(mail, f);
        s.setStyleAppLock(1);
        var c = Robolectric.buildActivity(SettingsAppLock.class).setup();
        var a = c.get();
        assertEquals(asList(false, true), boxes(a));
        for (boolean on : new boolean[]{true, false}) {
            click(a, activity_settings_app_lock_swEnable);
            assertEquals(on, s.isEnableAppLock());
            assertEquals(app.getText(on ? R.string.on : R.string.off), ((TextView) a.findViewById(activity_settings_app_lock_tvEnable)).getText());
        }
        click(a, activity_settings_app_lock_pin);
        // peek leaves the intent in place so that started() then reads the same one; categoryId 1
        // is the extra that the setup screen receives.
        assertEquals(1, shadowOf(a).peekNextStartedActivity().getIntExtra("categoryId", 0));
        assertEquals(SettingsPINActivity.class.getName(), started(a));
        click(a, activity_settings_app_lock_pattern);
        assertEquals(SettingsPatternActivity.class.getName(), started(a));
        s.setStyleAppLock(0);
        // Pause and resume refresh the boxes from the stored style without recreating the
        // activity; the boxes read as PIN, then pattern.
        c.pause().resume();
        assertEquals(asList(true, false), boxes(a));
        mailBox(a).performClick();
        assertTrue(app.dbHelper.isLocked(MAIL));
        a = open(SettingsAppLock.class, null);
        assertTrue(mailBox(a).isChecked());
    }

    @Test
    public void pinAndPatternSetupStoreOnlyAMatchingSecondEntry() {
        var lock = new Intent().putExtra("categoryId", 1);
        var a = open(SettingsPINActivity.class, lock);
        // Eight digits make two four-digit entries; 1234 and 5678 differ, so nothing is stored and
        // the screen stays open.
        type(a, "12345678");
        assertEquals(app.getString(R.string.security_not_match), msg(a));
        assertEquals(asList("", -1, false), asList(s.getPassAppLock(), s.getStyleAppLock(), a.isFinishing()));
        type(a, "13571357");
        assertEquals(asList("1357", 0, true), asList(s.getPassAppLock(), s.getStyleAppLock(), a.isFinishing()));
        var p = open(SettingsPatternActivity.class, lock);
        draw(p, 0, 1, 2, 5);
        draw(p, 0, 1, 2, 5);
        // A pattern is stored as its dot numbers in order, so 0, 1, 2, 5 gives "0125", with style
        // 1.
        assertEquals(asList("0125", 1, true), asList(s.getPassAppLock(), s.getStyleAppLock(), p.isFinishing()));
    }

    /** No target: closes; wrong PIN/pattern: message; right: target, or store page if not installed;
     * fingerprint without a sensor: stays locked. */
    @Test
    public void passScreenChecksPinOrPatternAndOpensTargetOrStorePage() {
        assertTrue(pass("").isFinishing());
        assertTrue(open(AppLockPassActivity.class, new Intent()).isFinishing());
        s.setStyleAppLock(0);
        s.setPassAppLock("1234");
        var a = pass(app.getPackageName());
        type(a, "1111");
        assertEquals(app.getString(R.string.security_pin_incorrect), msg(a));
        // After a wrong PIN, the typed marks are cleared from the keypad and the screen is still
        // open.
        assertFalse(TestHelper.texts(a.findViewById(keyboard)).contains("\u25CF") || a.isFinishing());
        type(a, "1234");
        assertEquals(HOME, started(a));
        assertTrue(a.isFinishing());
        a = pass(MAIL);
        type(a, "1234");
        var i = next(a);
        assertEquals(asList(Intent.ACTION_VIEW, "market://details?id=" + MAIL), asList(i.getAction(), i.getDataString()));
        s.setStyleAppLock(1);
        s.setPassAppLock("0125");
        a = pass(app.getPackageName());
        draw(a, 0, 3, 6);
        assertEquals(app.getString(R.string.security_pattern_incorrect), msg(a));
        assertFalse(a.isFinishing());
        draw(a, 0, 1, 2, 5);
        assertEquals(HOME, started(a));
        assertTrue(a.isFinishing());
        s.setStyleAppLock(2);
        a = pass(app.getPackageName());
        assertEquals(app.getString(R.string.security_finger_unavailable), msg(a));
        assertFalse(next(a) != null || a.isFinishing());
    }

    @Test
    public void fingerPrintHandlerPassesOutcomesToListener() {
        var fm = app.getSystemService(FingerprintManager.class);
        ShadowFingerprintManager sh = Shadow.extract(fm);
        // One enrolled fingerprint lets startAuth proceed, so the shadow's fail and success calls
        // reach the handler.
        sh.setDefaultFingerprints(1);
        var got = new java.util.ArrayList<String>();
        var h = new FingerPrintHandler(app, new FingerPrintHandlerListener() {
            public void unLock() { got.add("ok"); }
            public void failed(String err) { got.add(err); }
            public void error(int code, String err) { got.add(code + err); }
            public void help(String help) { got.add(help); }
        });
        h.startAuth(fm, null, new CancellationSignal());
        sh.authenticationFails();
        sh.authenticationSucceeds();
        h.onAuthenticationError(5, "E");
        h.onAuthenticationHelp(1, "H");
        // Callbacks arrive in call order: a failure becomes the failed string resource, an error
        // joins its code and text, and help passes its text through.
        assertEquals(asList(app.getString(R.string.security_finger_failed), "ok", "5E", "H"), got);
    }
}
