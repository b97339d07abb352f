/*
 * Lets the user pick a launcher theme from a paged carousel, either at first setup or, when the
 * isSettings extra is true, from settings. onCreate wires the ViewPager to the theme adapter. The
 * start button saves the current page index as the theme, plus an icon size percentage chosen from
 * that page and the configured priority. In settings mode it flags a restart and empties the
 * cached icons folder; otherwise it shows the progress bar and starts home. Both paths then finish
 * the activity.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.adapter.AdapterViewPagerSelectTheme;
import com.ralrefen.openlauncher.util.AppSettings;
import com.ralrefen.openlauncher.util.SettingsExt;
import com.huyanh.base.BaseApplication;
import com.huyanh.base.utils.BaseUtils;
import com.huyanh.base.view.TextViewExt;
import com.ios.iphone.ios13.launcherios14.R;

import java.io.File;

public class SelectThemeActivity extends AppCompatActivity {

    private BaseApplication baseApplication;
    private AdapterViewPagerSelectTheme adapterViewPagerSelectTheme;
    @BindView(R.id.tvStart)
    TextViewExt tvStart;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.select_theme_tvMsg)
    TextViewExt tvMsg;
    @BindView(R.id.activity_select_theme_pb)
    ProgressBar pb;
    private boolean isSettings = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_theme);
        ButterKnife.bind(this);
        baseApplication = (BaseApplication) getApplication();

        // getExtras() returns null for an intent with no extras; the catch then leaves isSettings
        // false, so such a launch is treated as first-run setup.
        try {
            isSettings = getIntent().getExtras().getBoolean("isSettings", false);
        } catch (Exception e) {}

        if (isSettings) {
            tvStart.setText(getString(R.string.select_theme_apply));
        }

        adapterViewPagerSelectTheme = new AdapterViewPagerSelectTheme(getSupportFragmentManager());
        vp.setAdapter(adapterViewPagerSelectTheme);
        // With clipping off, the side padding lets neighbouring pages show at the edges. The
        // values are raw pixels: 150 on the left and 180 on the right.
        vp.setClipToPadding(false);
        vp.setPadding(150, 0, 180, 0);
        vp.setPageMargin(30);
        vp.setOffscreenPageLimit(1);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override
            public void onPageSelected(int position) {
                // Forwards each newly selected page index to the adapter.
                adapterViewPagerSelectTheme.select(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) { }
        });
        // The stored theme number is used directly as a page index, so theme numbers and page
        // order must agree.
        if (isSettings) {
            vp.setCurrentItem(AppSettings.get().getTheme());
        }

        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppSettings.get().setTheme(vp.getCurrentItem());
                // The page that counts as the iOS style depends on the config priority. With
                // "ios", page 0 gets icon size 118 and the iOS event, and page 1 gets 123. With
                // any other priority the mapping flips, so page 0 gets 123.
                if (baseApplication.getBaseConfig().getThemes().getPriority().equals("ios")) {
                    if (vp.getCurrentItem() == 0) {
                        AppSettings.get().setPercentIconSize(118);
                        baseApplication.putEvents("custom_events_select_theme_ios");
                    } else {
                        AppSettings.get().setPercentIconSize(123);
                        baseApplication.putEvents("custom_events_select_theme_android");
                    }
                } else {
                    if (vp.getCurrentItem() == 0) {
                        AppSettings.get().setPercentIconSize(123);
                        baseApplication.putEvents("custom_events_select_theme_android");
                    } else {
                        AppSettings.get().setPercentIconSize(118);
                        baseApplication.putEvents("custom_events_select_theme_ios");
                    }
                }
                if (isSettings) {
                    // Settings mode neither starts home nor shows progress; it only flags the
                    // restart and deletes the cached icon files.
                    AppSettings.get().setAppRestartRequired(true);

                    // Only the direct entries of the icons folder are deleted; the folder itself
                    // stays.
                    File file = new File(getFilesDir() +"/icons/");
                    if (file.exists()) {
                        if (file.isDirectory()) {
                            for (File temp : file.listFiles()) {
                                temp.delete();
                            }
                        }
                    }
                } else {
                    pb.setVisibility(View.VISIBLE);
                    startHome();
                }
                // Runs after both branches, so the picker closes whether it came from settings or
                // has just started home.
                finish();
            }
        });
    }

    /**
     * Marks the first splash as done, then asks the base utility to start the home launcher. If
     * that throws, it starts Home directly with NEW_TASK, which a start from a finishing
     * activity's context still permits, and with no animation.
     */
    @SuppressLint("WrongConstant")
    private void startHome() {
        SettingsExt.setFirstSplash();
        try {
            BaseUtils.startHomeLauncher(this);
        } catch (Exception ignored) {
            Intent startMain = new Intent(this, Home.class);
            startMain.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);

        }
    }
}
