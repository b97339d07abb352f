/*
 * Walks the theme picker through first run and settings mode, and checks the page images, using
 * Robolectric. Each test builds the next activity from the intent the previous one started, read
 * with shadowOf(...).getNextStartedActivity, so it follows the chain from Home to the splash, the
 * picker and back home. TestHelper.reset runs before every test. The expected icon sizes tie pages
 * to themes: page 0 gives theme 0 with 118, and page 1 gives theme 1 with 123.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.*;
import static com.ralrefen.openlauncher.TestHelper.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.*;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.ios.iphone.ios13.launcherios14.R;
import com.ralrefen.openlauncher.*;
import com.ralrefen.openlauncher.activity.*;
import com.ralrefen.openlauncher.util.*;
import java.io.File;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

/** The theme picker: first run, settings mode and the page images. */
@RunWith(RobolectricTestRunner.class)
public class SelectThemeActivityTest {
    private final AppSettings s = AppSettings.get();

    @Before
    public void setUp() { TestHelper.reset(); }

    /**
     * Takes the next started intent off the shadow's queue, or null when none is left; the
     * settings-mode test relies on that null.
     */
    private static Intent next(Activity a) { return shadowOf(a).getNextStartedActivity(); }

    private static <T extends Activity> T start(Class<T> c, Intent i) { return Robolectric.buildActivity(c, i).setup().get(); }

    private static ViewPager vp(Activity a) { return a.findViewById(R.id.vp); }

    /**
     * Finds the page's fragment by its "position" argument and returns its preview and checkbox
     * drawable names joined by a comma, such as "ios_selected,ic_selected". Gives null if no
     * fragment has that position.
     */
    private static String images(SelectThemeActivity a, int page) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getArguments().getInt("position") == page)
                return name(f, R.id.activity_select_theme_item_ivPreview) + "," + name(f, R.id.activity_select_theme_item_ivCb);
        return null;
    }

    private static String name(Fragment f, int id) {
        ImageView v = f.getView().findViewById(id);
        // Reads the resource the drawable was created from and drops the "select_theme_" prefix,
        // so an entry select_theme_ic_unselect yields ic_unselect.
        return f.getResources().getResourceEntryName(shadowOf(v.getDrawable()).getCreatedFromResId()).replace("select_theme_", "");
    }

    @Test
    public void firstRunHomeSplashPickerStartsHome() {
        // Home started with no intent sends a first run to the splash, and the splash here is
        // built from that intent.
        SplashActivity splash = start(SplashActivity.class, next(start(Home.class, null)));
        click(splash, R.id.activity_splash_tvStart);
        SelectThemeActivity a = start(SelectThemeActivity.class, next(splash));
        vp(a).setCurrentItem(1);
        click(a, R.id.tvStart);
        // Choosing page 1 must store theme 1 with icon size 123, mark the splash done, finish the
        // picker and leave isIOS false.
        assertEquals("1 123 true true false", s.getTheme() + " " + s.getPercentIconSize() + " " + SettingsExt.isFirstSplashDone() + " " + a.isFinishing() + " " + App.get().isIOS());
        Intent home = next(a);
        assertTrue(Intent.ACTION_MAIN.equals(home.getAction()) && home.hasCategory(Intent.CATEGORY_HOME));
        // With the splash marked done, a fresh Home opens normally, and its settings button
        // reaches SettingsActivityNew.
        Home h = start(Home.class, null);
        click(h, R.id.activity_home_settings);
        assertEquals(SettingsActivityNew.class.getName(), next(h).getComponent().getClassName());
    }

    @Test
    public void settingsModeAppliesAndFlagsRestart() throws Exception {
        s.setTheme(1);
        // A file under files/icons lets the test see that applying a theme empties that folder.
        File d = new File(App.get().getFilesDir(), "icons");
        assertTrue(d.mkdirs() && new File(d, "a.png").createNewFile());
        SelectThemeActivity a = start(SelectThemeActivity.class, new Intent().putExtra("isSettings", true));
        assertEquals(a.getString(R.string.select_theme_apply), ((TextView) a.findViewById(R.id.tvStart)).getText().toString());
        // In settings mode the pager opens on the stored theme, here 1.
        assertEquals(1, vp(a).getCurrentItem());
        vp(a).setCurrentItem(0);
        click(a, R.id.tvStart);
        // The folder still exists but is empty, so list() gives [] rather than null.
        assertEquals("0 118 true true []", s.getTheme() + " " + s.getPercentIconSize() + " " + s.getAppRestartRequired() + " " + a.isFinishing() + " " + java.util.Arrays.toString(d.list()));
        // Settings mode only finishes; unlike first run, it starts no home intent.
        assertNull(next(a));
    }

    /** Swiping selects the page's images; page 0 is iOS only with priority "ios"; isIOS follows. */
    @Test
    public void swipeShowsPageImagesByPriority() {
        for (String p0 : new String[]{"ios", "android"}) {
            // Sets the themes priority in the loaded config by reflection. Page 0 then shows that
            // priority's images and page 1 shows the other one's.
            ReflectionHelpers.setField(App.get().getBaseConfig().getThemes(), "priority", p0);
            String p1 = p0.equals("ios") ? "android" : "ios";
            assertEquals(p0.equals("ios"), App.get().isIOS());
            SelectThemeActivity a = start(SelectThemeActivity.class, null);
            vp(a).setCurrentItem(1);
            assertEquals(p0 + "_unselect,ic_unselect", images(a, 0));
            assertEquals(p1 + "_selected,ic_selected", images(a, 1));
            vp(a).setCurrentItem(0);
            assertEquals(p0 + "_selected,ic_selected", images(a, 0));
            assertEquals(p1 + "_unselect,ic_unselect", images(a, 1));
        }
    }
}
