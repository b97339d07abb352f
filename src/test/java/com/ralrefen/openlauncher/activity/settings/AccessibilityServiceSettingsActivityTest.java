/*
 * Opens the accessibility screen and clicks its open row, then checks that the next intent carries
 * ACTION_ACCESSIBILITY_SETTINGS and that the screen stays open. It then clicks the back arrow and
 * expects the activity to finish.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.*;
import static com.ralrefen.openlauncher.TestHelper.click;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import com.ios.iphone.ios13.launcherios14.R;
import com.ralrefen.openlauncher.TestHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The accessibility screen's row opens the system settings; its back arrow closes it. */
@RunWith(RobolectricTestRunner.class)
public class AccessibilityServiceSettingsActivityTest {
    @Before
    public void setUp() {
        // Clears the AppManager singleton and the paid flag, so state left by another test cannot
        // affect this one.
        TestHelper.reset();
    }

    @Test
    public void rowOpensSystemSettingsAndBackCloses() {
        AccessibilityServiceSettingsActivity a =
                Robolectric.buildActivity(AccessibilityServiceSettingsActivity.class).setup().get();
        a.findViewById(R.id.activity_settings_accessibility_open).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        assertFalse(a.isFinishing());
        // TestHelper.click also idles the main looper, so work posted by the click runs before the
        // finish check.
        click(a, R.id.activity_settings_accessibility_ivBack);
        assertTrue(a.isFinishing());
    }
}
