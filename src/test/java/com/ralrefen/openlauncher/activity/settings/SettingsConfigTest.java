/*
 * Checks the settings rows fed by the config and the store: more apps, FAQ, share, rate and
 * premium. open runs before each test, calls TestHelper.reset and keeps the ActivityController, so
 * a test can pause and resume the same screen after changing installed packages or purchase state.
 * Installed packages are faked through the shadow PackageManager, and started intents are read
 * back from the activity's shadow.
 */
package com.ralrefen.openlauncher.activity.settings;
import static android.app.Activity.RESULT_OK;
import static android.content.DialogInterface.*;
import static android.view.View.*;
import static org.junit.Assert.*;
import static com.ralrefen.openlauncher.TestHelper.click;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import com.huyanh.base.activity.UpgradePremiumActivity;
import com.huyanh.base.standin.Billing;
import com.huyanh.base.utils.Settings;
import com.ios.iphone.ios13.launcherios14.R;
import com.ralrefen.openlauncher.*;
import com.ralrefen.openlauncher.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Settings: more apps from the config, FAQ, share, rate and premium. */
@RunWith(RobolectricTestRunner.class)
public class SettingsConfigTest {
    ActivityController<SettingsActivityNew> ctl;
    SettingsActivityNew a;

    @Before
    public void open() {
        TestHelper.reset();
        ctl = Robolectric.buildActivity(SettingsActivityNew.class).setup();
        a = ctl.get();
    }

    /**
     * Registers a package with the shadow PackageManager so the app sees it as installed.
     */
    static void install(String pkg) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        shadowOf(App.get().getPackageManager()).installPackage(pi);
    }

    int vis(int id) {
        return a.findViewById(id).getVisibility();
    }

    Intent next() {
        return shadowOf(a).getNextStartedActivity();
    }

    void assertView(String url) {
        Intent i = next();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(url, i.getDataString());
    }
    @Test
    public void moreAppsCard() {
        // A one-element array lets the lambda set a flag. The assertion after the call needs the
        // callback to have run before loadNewDataConfig returns.
        boolean[] done = {false};
        App.get().loadNewDataConfig(() -> done[0] = true);
        assertTrue(done[0]);
        var apps = App.get().getBaseConfig().getMore_apps();
        // The test config lists two apps. Installing the first leaves only the second listed after
        // a resume.
        assertEquals(2, apps.size());
        var shown = apps.get(1);
        install(apps.get(0).getPackage_name());
        ctl.pause().resume();
        ViewGroup ll = a.findViewById(R.id.activity_settings_new_more_apps_new_ll);
        assertEquals("[" + shown.getTitle() + "]", TestHelper.texts(ll).toString());
        ll.getChildAt(0).performClick();
        assertView("market://details?id=" + shown.getPackage_name());
        install(shown.getPackage_name());
        ctl.pause().resume();
        // With every listed app installed, the whole card is hidden.
        assertEquals(GONE, vis(R.id.activity_settings_new_more_apps_new));
    }

    @Test
    public void faqAndShare() {
        click(a, R.id.activity_settings_faq);
        assertView(App.get().getBaseConfig().getReferer_link().getFaq());
        click(a, R.id.activity_settings_share);
        Intent c = next();
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        // The chooser title is the literal "Choosen App", spelled as the code has it.
        assertEquals("Choosen App", c.getStringExtra(Intent.EXTRA_TITLE));
        Intent s = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, s.getAction());
        assertEquals("text/plain", s.getType());
        assertTrue(s.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + a.getPackageName()));
    }

    /**
     * Opens the rate dialog from its row, presses one button and idles the looper so the dismissal
     * finishes. The dialog must be closed afterwards.
     */
    AlertDialog rate(int button) {
        click(a, R.id.activity_settings_rate_feed_back);
        var d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
        return d;
    }

    /** Forced after rating; later keeps the status; rate records it and opens the store. */
    @Test
    public void rateRow() {
        // Status 1 marks rating as done, yet the row still opens the dialog. Later leaves the
        // status at 1 and opens nothing.
        Settings.setStatusDialogRate(1);
        var d = rate(BUTTON_NEGATIVE);
        assertEquals(1, Settings.getStatusDialogRate());
        assertNull(next());
        // With status 1 and false, DialogRate.show puts up no new dialog, so the latest one is
        // still the closed dialog.
        DialogRate.show(a, false);
        assertSame(d, ShadowDialog.getLatestDialog());
        Settings.setStatusDialogRate(0);
        // From status 0, Rate sets the status to 1 and opens this app's store page.
        rate(BUTTON_POSITIVE);
        assertEquals(1, Settings.getStatusDialogRate());
        assertView("market://details?id=" + a.getPackageName());
    }

    /** Unpaid stays; paid returns OK, which sets the restart flag; paid hides the row. */
    @Test
    public void premium() {
        assertEquals(VISIBLE, vis(R.id.activity_settings_purchase));
        click(a, R.id.activity_settings_purchase);
        var i = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(UpgradePremiumActivity.class.getName(), i.getComponent().getClassName());
        // Builds the purchase screen from the very intent the row started.
        var u = Robolectric.buildActivity(UpgradePremiumActivity.class, i).setup().get();
        click(u, R.id.activity_upgrade_premium_btBuy);
        // While unpaid, buying keeps the screen open and shows the not-bought message.
        assertFalse(u.isFinishing());
        assertEquals("[" + u.getString(R.string.premium_not_bought) + "]",
                TestHelper.texts(u.findViewById(R.id.activity_upgrade_premium_tvMsg)).toString());
        // Once paid, buying finishes the screen with RESULT_OK.
        Billing.setPaidForTest(true);
        click(u, R.id.activity_upgrade_premium_btBuy);
        assertTrue(u.isFinishing());
        assertEquals(RESULT_OK, shadowOf(u).getResultCode());
        // Feeding that result back to settings sets the restart flag, and after a resume the
        // purchase row is gone.
        shadowOf(a).receiveResult(i, RESULT_OK, null);
        assertTrue(AppSettings.get().getAppRestartRequired());
        ctl.pause().resume();
        assertEquals(GONE, vis(R.id.activity_settings_purchase));
    }
}
