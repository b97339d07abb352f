/*
 * Hosts the launcher's main settings screen, where rows open sub-screens, dialogs, system settings
 * or links, and some toggles write straight to AppSettings. onCreate binds the views and wires
 * every listener once; onResume then calls update() to refresh visibility from the stored settings
 * and the app's base config. Changes that need a fresh process set AppSettings' restart-required
 * flag. While that flag is set, the apply card is shown, and pressing back schedules the home
 * screen to relaunch through AlarmManager and then ends the process. Sub-screens started with
 * REQUEST_CODE_SHOW_POPUP make onActivityResult show the app's settings popup when they return.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrefen.openlauncher.App;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.core.activity.AppLockPassActivity;
import com.ralrefen.openlauncher.core.manager.Setup;
import com.ralrefen.openlauncher.customview.SettingsMoreAppsItem;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.util.AppManager;
import com.ralrefen.openlauncher.util.AppSettings;
import com.ralrefen.openlauncher.util.DialogRate;
import com.ralrefen.openlauncher.util.Utils;
import com.huyanh.base.BaseApplicationListener;
import com.huyanh.base.activity.UpgradePremiumActivity;
import com.huyanh.base.dao.BaseConfig;
import com.huyanh.base.utils.BaseUtils;
import com.huyanh.base.utils.Settings;
import com.huyanh.base.view.TextViewExt;
import com.ios.iphone.ios13.launcherios14.R;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.io.File;

public class SettingsActivityNew extends AppCompatActivity {
    /**
     * ButterKnife fills these view fields during ButterKnife.bind in onCreate; until then they are
     * null, so nothing may touch them earlier.
     */
    @BindView(R.id.activity_settings_new_more_apps_new)
    CardView cardViewMoreAppsNew;
    @BindView(R.id.activity_settings_new_annoying_cb)
    AppCompatCheckBox cbAnnoying;
    @BindView(R.id.activity_settings_new_cvApply)
    CardView cvApply;
    @BindView(R.id.activity_settings_new_ivBack)
    ImageView ivBack;
    @BindView(R.id.activity_settings_default_launcher)
    LinearLayout llDefault;
    @BindView(R.id.activity_settings_lock_screen)
    LinearLayout llLockScreen;
    @BindView(R.id.activity_settings_new_more_apps_new_ll)
    LinearLayout llMoreAppsNew;
    @BindView(R.id.activity_settings_purchase)
    LinearLayout llPurchase;
    @BindView(R.id.activity_settings_rate_feed_back)
    LinearLayout llRateFeedback;
    @BindView(R.id.activity_settings_share)
    LinearLayout llShare;
    @BindView(R.id.activity_settings_transformer)
    LinearLayout llTransformer;
    @BindView(R.id.activity_settings_new_annoying)
    RelativeLayout rlAnnoying;
    /**
     * Set in onCreate before initView runs, because initView, update and onActivityResult all read
     * the base config and purchase state through it.
     */
    private App application;
    /**
     * Only a RESULT_OK return for this code sets the restart-required flag in onActivityResult.
     */
    private final int REQUEST_CODE_PURCHASE = 2219;
    /**
     * Shared by every sub-screen launched for a result; any return with this code shows the
     * settings popup, whatever its result code.
     */
    private final int REQUEST_CODE_SHOW_POPUP = 2220;
    @BindView(R.id.activity_settings_default_select)
    LinearLayout llSelectDefault;
    @BindView(R.id.activity_settings_desktop)
    LinearLayout llDesktop;
    @BindView(R.id.activity_settings_dock)
    LinearLayout llDock;
    @BindView(R.id.activity_settings_icon)
    LinearLayout llIcon;
    @BindView(R.id.activity_settings_swipe)
    LinearLayout llSwipe;
    @BindView(R.id.activity_settings_guide)
    LinearLayout llGuide;
    @BindView(R.id.activity_settings_wallpaper)
    LinearLayout llWallpaper;
    @BindView(R.id.activity_settings_app_lock)
    LinearLayout llAppLock;
    @BindView(R.id.activity_settings_reset)
    LinearLayout llReset;
    @BindView(R.id.activity_settings_system_lock)
    LinearLayout llSystemLock;
    @BindView(R.id.activity_settings_faq)
    LinearLayout llFAQ;
    @BindView(R.id.activity_settings_new_tutorial)
    CardView cardViewTutorial;
    @BindView(R.id.activity_settings_new_tutorial_ivClose)
    ImageView ivTutorialClose;
    /**
     * Made visible at the start of the clear-all-data reset and hidden again at its end.
     */
    @BindView(R.id.activity_settings_new_pb)
    ProgressBar pb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since bind finds the annotated views in
        // this content view.
        setContentView(R.layout.activity_settings_new);
        ButterKnife.bind(this);
        application = (App) getApplication();
        initView();
        initListener();

        // Reloads the base config with a listener that does nothing when loading ends; the
        // more-apps list is rebuilt from the config by update() in each onResume.
        application.loadNewDataConfig(new BaseApplicationListener() {
            @Override
            public void onDoneLoadData() {
            }
        });
    }

    private void initView() {
        // Adds one row per more-apps entry; update() clears llMoreAppsNew and rebuilds it on every
        // resume, so what shows is update()'s list.
        for (BaseConfig.more_apps moreApps : application.getBaseConfig().getMore_apps()) {
            SettingsMoreAppsItem settingsMoreAppsItem = new SettingsMoreAppsItem(this);
            settingsMoreAppsItem.setItem(moreApps);
            llMoreAppsNew.addView(settingsMoreAppsItem);
        }
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        cvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before the process ends, so when settings open again onResume finds the
                // flag false and hides the apply card.
                AppSettings.get().setAppRestartRequired(false);
                Intent homeIntent;
                try {
                    // If the helper throws, the catch builds an explicit intent for Home that
                    // starts in a new task with no animation.
                    homeIntent = BaseUtils.getHomeLauncherIntent(SettingsActivityNew.this);
                } catch (Exception e) {
                    homeIntent = new Intent(SettingsActivityNew.this, Home.class);
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // FLAG_CANCEL_CURRENT replaces any pending intent still waiting with the same
                // request code; the same code is used in all three restart paths, so only the
                // newest one stays.
                PendingIntent mPendingIntent = PendingIntent.getActivity(SettingsActivityNew.this, 123456, homeIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // RTC schedules the home intent 100 ms from now without waking the device;
                // System.exit then ends the process, and the alarm opens the launcher again with
                // the new settings loaded.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
                System.exit(0);
            }
        });
        ivTutorialClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the card at once; addTutorialGONE stores the choice so that update() reads
                // it through checkTutorialGONE and keeps the card hidden on later resumes.
                cardViewTutorial.setVisibility(View.GONE);
                AppSettings.get().addTutorialGONE();
            }
        });
        llDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same helper as llSelectDefault, differing only in the boolean passed.
                Utils.requestDefaultLauncher(SettingsActivityNew.this, false);
            }
        });
        llDesktop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result so that its return shows the settings popup in
                // onActivityResult.
                startActivityForResult(new Intent(SettingsActivityNew.this, SettingsDesktop.class), REQUEST_CODE_SHOW_POPUP);
            }
        });

        llTransformer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(SettingsActivityNew.this, SettingsTransformer.class), REQUEST_CODE_SHOW_POPUP);
            }
        });

        llDock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(SettingsActivityNew.this, SettingsDock.class), REQUEST_CODE_SHOW_POPUP);
            }
        });
        llIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivityNew.this);
                LayoutInflater inflater = getLayoutInflater();
                // Inflated with a null root because AlertDialog supplies the parent once the view
                // is set on the builder.
                View dialogView = inflater.inflate(R.layout.activity_settings_new_icon_size, null);
                builder.setView(dialogView);
                TextViewExt tv = dialogView.findViewById(R.id.activity_settings_new_icon_size_tv);
                IndicatorSeekBar indicatorSeekBar = dialogView.findViewById(R.id.activity_settings_new_icon_size_sb);
                // The label joins the string resource with the stored percentage, for example
                // "<label>: 118%", and the seek bar starts at that same value.
                tv.setText(getString(R.string.settings_new_general_icon) + ": " + AppSettings.get().getPercentIconSize() + "%");
                indicatorSeekBar.setProgress(AppSettings.get().getPercentIconSize());
                indicatorSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {

                    @Override
                    public void onSeeking(SeekParams seekParams) {

                    }

                    @Override
                    public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                        // Only releasing the thumb saves the value; dragging from 118 to 130
                        // writes 130 once, and the label is then rebuilt from the stored value.
                        AppSettings.get().setPercentIconSize(indicatorSeekBar.getProgress());
                        tv.setText(getString(R.string.settings_new_general_icon) + ": " + AppSettings.get().getPercentIconSize() + "%");
                        // A new icon size needs a restart, so the apply card is shown at the next
                        // onResume.
                        AppSettings.get().setAppRestartRequired(true);
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                // Set after show(); when the dialog is dismissed it calls onResume, which reruns
                // update() and re-reads the restart flag for the apply card.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        onResume();
                    }
                });
            }
        });
        llSwipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(SettingsActivityNew.this, SettingsSwipe.class), REQUEST_CODE_SHOW_POPUP);
            }
        });
        findViewById(R.id.activity_settings_home_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(SettingsActivityNew.this, SettingsHomeBar.class), REQUEST_CODE_SHOW_POPUP);
            }
        });
        findViewById(R.id.activity_settings_theme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsActivityNew.this, SelectThemeActivity.class);
                // The extra lets the theme screen know it was opened from settings.
                intent.putExtra("isSettings", true);
                startActivityForResult(intent, REQUEST_CODE_SHOW_POPUP);
            }
        });
        rlAnnoying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the checkbox fires its change listener below, so tapping the whole row
                // and tapping the box take the same path.
                cbAnnoying.setChecked(!cbAnnoying.isChecked());
            }
        });
        cbAnnoying.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the choice, then sends the overlay service its ACTION_DRAW_TAI_THO
                // action. update() calls setChecked on every resume, and CompoundButton notifies
                // only on a real change, so this runs again only when the stored value differs
                // from the box's current state.
                AppSettings.get().setEnableAnnoying(isChecked);
                Intent serviceIntent = new Intent(SettingsActivityNew.this, OverlayService.class);
                serviceIntent.setAction(OverlayService.ACTION_DRAW_TAI_THO);
                startService(serviceIntent);
            }
        });
        llWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(SettingsActivityNew.this, WallpaperActivity.class), REQUEST_CODE_SHOW_POPUP);
            }
        });
        llAppLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Style -1 opens the app-lock settings directly. Styles 0 and 1 do the same only
                // when no password is stored, and reset the style to -1 first. Otherwise they,
                // like style 2, ask for the password. Any other value matches no case and opens
                // nothing.
                switch (AppSettings.get().getStyleAppLock()) {
                    case -1: {
                        startActivityForResult(new Intent(SettingsActivityNew.this, SettingsAppLock.class), REQUEST_CODE_SHOW_POPUP);
                        break;
                    }
                    case 0:
                    case 1: {
                        if (TextUtils.isEmpty(AppSettings.get().getPassAppLock())) {
                            AppSettings.get().setStyleAppLock(-1);
                            startActivityForResult(new Intent(SettingsActivityNew.this, SettingsAppLock.class), REQUEST_CODE_SHOW_POPUP);
                            break;
                        }
                    }
                    // a lock with a password set falls through to asking for it
                    case 2: {
                        // The password screen gets this package and SettingsAppLock's class name
                        // as its target. It is started without a result, so no settings popup
                        // follows its return.
                        Intent intent = new Intent(SettingsActivityNew.this, AppLockPassActivity.class);
                        intent.putExtra("packageName", getPackageName());
                        intent.putExtra("className", "com.ralrefen.openlauncher.activity.settings.SettingsAppLock");
                        SettingsActivityNew.this.startActivity(intent);
                        break;
                    }
                }
            }
        });
        findViewById(R.id.activity_settings_hide_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(SettingsActivityNew.this, SettingsHideApps.class), REQUEST_CODE_SHOW_POPUP);
            }
        });
        llSystemLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS);
                // Opens the system security settings only if some activity resolves the intent, so
                // a device without one ignores the tap instead of throwing.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });
        llLockScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(SettingsActivityNew.this, SettingsLockScreen.class), REQUEST_CODE_SHOW_POPUP);

            }
        });
        llPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Its RESULT_OK return marks a restart as required in onActivityResult.
                startActivityForResult(new Intent(SettingsActivityNew.this, UpgradePremiumActivity.class), REQUEST_CODE_PURCHASE);
            }
        });
        llFAQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The FAQ address comes from the base config's referer links.
                BaseUtils.gotoUrl(SettingsActivityNew.this, App.get().getBaseConfig().getReferer_link().getFaq());
            }
        });
        llRateFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogRate.show(SettingsActivityNew.this, true);
            }
        });
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares a text with a Play Store details link built from this app's package name.
                BaseUtils.shareText(SettingsActivityNew.this, "Best launcher application",
                        "https://play.google.com/store/apps/details?id=" + getPackageName(),
                        "Choosen App");
            }
        });
        llGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        llReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivityNew.this);
                builder.setTitle(getString(R.string.settings_new_more_reset));
                builder.setMessage(getString(R.string.settings_new_more_reset_msg));
                // Cancel only closes the dialog.
                builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                // This button wipes data and writes defaults but does not restart. The positive
                // "Yes" button below restarts without clearing anything.
                builder.setNegativeButton("Yes, And clear all data", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pb.setVisibility(View.VISIBLE);
                        // Database and data-manager resets are wrapped separately so a failure
                        // here still lets the settings defaults below be written.
                        try {
                            App.get().dbHelper.resetData();
                            Setup.dataManager().resetData();
                        } catch (Exception ignored) {
                        }
                        try {
                            // Writes each setting back to a fixed default value; an exception
                            // partway leaves the remaining ones unchanged.
                            AppSettings.get().setFirstAddDock(true);
                            AppSettings.get().setFirstCategoryApps(true);
                            AppSettings.get().setDesktopPageCurrent(0);
                            AppSettings.get().setDesktopShowIndicator(true);
                            AppSettings.get().setDesktopColumnCount(4);
                            // Tall screens get an extra row: 2340x1080 gives 2.17, so 6 rows,
                            // while 1920x1080 gives 1.78, so 5 rows.
                            if (((float) App.get().getHeightPixelsReal()) / App.get().getWidthPixelsReal() >= 2) {
                                AppSettings.get().setDesktopRowCount(6);
                            } else
                                AppSettings.get().setDesktopRowCount(5);
                            AppSettings.get().setDesktopShowLabel(true);
                            AppSettings.get().setDesktopFullscreen(true);
                            AppSettings.get().setDesktopColor(0);
                            // The default icon size depends on isIOS(): 118 percent when true, 123
                            // otherwise.
                            if (App.get().isIOS()) {
                                AppSettings.get().setPercentIconSize(118);
                            } else
                                AppSettings.get().setPercentIconSize(123);
                            AppSettings.get().setDockSize(4);
                            AppSettings.get().setDockShowLabel(false);
                            // The dock colour default is read from a colour resource, unlike the
                            // other literal defaults.
                            AppSettings.get().setDockColor(ContextCompat.getColor(SettingsActivityNew.this, R.color.default_background_dock));
                            AppSettings.get().setDockEnable(true);
                            AppSettings.get().setDesktopEffect(0);
                            AppSettings.get().setPackageMusicPlayer("");
                            AppSettings.get().setEnableAnnoying(false);
                            AppSettings.get().setEnableControlCenter(true);
                            AppSettings.get().setEnableNotificationCenter(true);
                            AppSettings.get().setEnableSearchBar(true);
                            AppSettings.get().setEnableHomeBar(true);
                            AppSettings.get().sethomeBarVibrate(true);
                            AppSettings.get().sethomeBarShadow(true);
                            AppSettings.get().sethomeBarTimeShow(2);
                            AppSettings.get().setHelpSwipe(true);
                            AppSettings.get().setStyleHomeBar(0);
                            AppSettings.get().setToastPopupAppItem(0);

                            // Deletes every entry directly inside the app's files/icons directory,
                            // if that directory exists; the directory itself is kept.
                            File file = new File(getFilesDir() + "/icons/");
                            if (file.exists() && file.isDirectory()) {
                                File[] files = file.listFiles();
                                for (File file1 : files) {
                                    file1.delete();
                                }
                            }

                            // Resets the rating dialog status to 0 and restarts the app's start
                            // time from now.
                            Settings.setStatusDialogRate(0);
                            Settings.setTimeStartApp(System.currentTimeMillis());
                        } catch (Exception ignored) {

                        }
                        // Runs outside both try blocks, so the app manager is reinitialised even
                        // when a reset step threw.
                        AppManager.getInstance(SettingsActivityNew.this).init(true);
                        pb.setVisibility(View.GONE);
                    }
                });
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same restart sequence as the apply card and onBackPressed; the restart
                        // flag is left as it is here.
                        Intent homeIntent;
                        try {
                            homeIntent = BaseUtils.getHomeLauncherIntent(SettingsActivityNew.this);
                        } catch (Exception e) {
                            homeIntent = new Intent(SettingsActivityNew.this, Home.class);
                            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        PendingIntent mPendingIntent = PendingIntent.getActivity(SettingsActivityNew.this, 123456, homeIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
                        System.exit(0);
                    }
                });
                // Back and outside taps cannot close the dialog, so the three buttons are its only
                // exits.
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        llSelectDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.requestDefaultLauncher(SettingsActivityNew.this, true);
            }
        });
        cardViewTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsActivityNew.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(App.get().getBaseConfig().getReferer_link().getVideo_tutorial())));
            }
        });
    }

    private void update() {
        // The tutorial card shows only while it has not been closed and the config holds a
        // non-empty video tutorial link; otherwise it is hidden.
        if (!AppSettings.get().checkTutorialGONE() && !App.get().getBaseConfig().getReferer_link().getVideo_tutorial().isEmpty()) {
            cardViewTutorial.setVisibility(View.VISIBLE);
        } else
            cardViewTutorial.setVisibility(View.GONE);
        // Syncs the checkbox with the stored setting; see the change listener for when this starts
        // the overlay service.
        cbAnnoying.setChecked(AppSettings.get().isEnableAnnoying());
        // The purchase row is shown only to users who have not bought the app.
        if (application.isPurchase()) {
            llPurchase.setVisibility(View.GONE);
        } else {
            llPurchase.setVisibility(View.VISIBLE);
        }
        // The default-launcher row is hidden when the check returns 0 and shown for any other
        // result.
        if (Utils.checkDefaultLauncher(this) == 0) {
            llDefault.setVisibility(View.GONE);
        } else
            llDefault.setVisibility(View.VISIBLE);
        // Refreshes the config's more-apps list, then clears the old rows before adding new ones
        // so repeated resumes do not duplicate entries; the card hides when the list is empty.
        application.getBaseConfig().initMoreApps(SettingsActivityNew.this);
        llMoreAppsNew.removeAllViews();
        if (application.getBaseConfig().getMore_apps().size() > 0) {
            cardViewMoreAppsNew.setVisibility(View.VISIBLE);
            for (BaseConfig.more_apps moreApps : application.getBaseConfig().getMore_apps()) {
                SettingsMoreAppsItem settingsMoreAppsItem = new SettingsMoreAppsItem(this);
                settingsMoreAppsItem.setItem(moreApps);
                llMoreAppsNew.addView(settingsMoreAppsItem);
            }
        } else cardViewMoreAppsNew.setVisibility(View.GONE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // update() runs before the apply card check below, both on every return to this screen.
        update();
        // Tells the overlay service to remove everything for ACTION_REMOVE_ALL_EXT while settings
        // are in front.
        Intent intent = new Intent(SettingsActivityNew.this, OverlayService.class);
        intent.setAction(OverlayService.ACTION_REMOVE_ALL_EXT);
        startService(intent);
        // Tells DialogRate that the settings screen has been started.
        DialogRate.setStartSettingsActivity(true);
        // The apply card appears only while the restart flag is set, for example after an icon
        // size change or a purchase.
        if (cvApply != null) {
            if (AppSettings.get().getAppRestartRequired())
                cvApply.setVisibility(View.VISIBLE);
            else
                cvApply.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A purchase only takes effect after a restart, so a successful one sets the flag that
        // shows the apply card.
        if (requestCode == REQUEST_CODE_PURCHASE && resultCode == Activity.RESULT_OK) {
            AppSettings.get().setAppRestartRequired(true);
        } else if (requestCode == REQUEST_CODE_SHOW_POPUP) {
            // The popup is shown only when application is already set; the result code is not
            // checked.
            if (application != null)
                application.showPopupSettings(this, null);
        }
    }

    @Override
    public void onBackPressed() {
        if (AppSettings.get().getAppRestartRequired()) {
            // schedule the home screen to relaunch shortly, then kill the process so new settings apply
            AppSettings.get().setAppRestartRequired(false);
            Intent homeIntent;
            try {
                // Falls back to an explicit Home intent in a new task, without animation, if the
                // helper throws.
                homeIntent = BaseUtils.getHomeLauncherIntent(this);
            } catch (Exception e) {
                homeIntent = new Intent(this, Home.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            PendingIntent mPendingIntent = PendingIntent.getActivity(this, 123456, homeIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
            System.exit(0);
        } else
            super.onBackPressed();
    }
}
