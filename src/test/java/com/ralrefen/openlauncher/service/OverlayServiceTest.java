/*
 * Checks the notch setting row end to end. Turning the row on starts OverlayService with the draw
 * action, and the service then keeps exactly one application-overlay window until the row is
 * turned off. Started service intents are read from the application's shadow queue. The service is
 * driven by hand through a Robolectric ServiceController with growing start ids.
 */
package com.ralrefen.openlauncher.service;

import static com.ralrefen.openlauncher.service.OverlayService.*;
import static org.junit.Assert.*;
import static com.ralrefen.openlauncher.TestHelper.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager.LayoutParams;

import com.ios.iphone.ios13.launcherios14.R;
import com.ralrefen.openlauncher.TestHelper;
import com.ralrefen.openlauncher.activity.settings.SettingsActivityNew;
import com.ralrefen.openlauncher.util.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;

/** The settings notch row and the overlay that OverlayService adds and removes. */
@RunWith(RobolectricTestRunner.class)
public class OverlayServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Drains started services until one has the given action, discarding the others, and checks
     * that it targets OverlayService. Fails with the action's name if none is left.
     */
    private Intent next(String action) {
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; )
            if (action.equals(i.getAction())) {
                assertEquals(OverlayService.class.getName(), i.getComponent().getClassName());
                return i;
            }
        throw new AssertionError(action);
    }

    /**
     * Counts the views added to the service's window manager whose type is
     * TYPE_APPLICATION_OVERLAY.
     */
    private long overlays(Service s) {
        ShadowWindowManagerImpl wm = Shadow.extract(s.getSystemService(WINDOW_SERVICE));
        return wm.getViews().stream().filter(v -> ((LayoutParams) v.getLayoutParams()).type == LayoutParams.TYPE_APPLICATION_OVERLAY).count();
    }

    @Test
    public void notchRowAddsOverlayOnceAndRemovesIt() throws Exception {
        TestHelper.reset();
        // 4096 is PackageManager.GET_PERMISSIONS, which is needed for requestedPermissions to be
        // filled. Overlays need SYSTEM_ALERT_WINDOW in the manifest.
        assertTrue(Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(), 4096)
                .requestedPermissions).contains("android.permission.SYSTEM_ALERT_WINDOW"));
        View row = Robolectric.buildActivity(SettingsActivityNew.class).setup().get()
                .findViewById(R.id.activity_settings_new_annoying);
        // Opening settings already starts a remove-all-ext request; it is kept and replayed later.
        Intent removeExt = next(ACTION_REMOVE_ALL_EXT);
        click(row);
        assertTrue(AppSettings.get().isEnableAnnoying());
        var c = Robolectric.buildService(OverlayService.class,
                next(ACTION_DRAW_TAI_THO)).create().startCommand(0, 1);
        assertEquals(1, overlays(c.get()));
        // A second draw start and a remove-all-ext start both leave one overlay, so the overlay is
        // added once and survives that action.
        c.startCommand(0, 2);
        c.withIntent(removeExt).startCommand(0, 3);
        assertEquals(1, overlays(c.get()));
        click(row);
        assertFalse(AppSettings.get().isEnableAnnoying());
        // With the setting off, the next draw request removes the overlay.
        c.withIntent(next(ACTION_DRAW_TAI_THO)).startCommand(0, 4);
        assertEquals(0, overlays(c.get()));
    }
}
