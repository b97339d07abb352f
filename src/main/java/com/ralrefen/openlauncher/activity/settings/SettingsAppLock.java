/*
 * Shows the app-lock settings screen: an on/off switch, a choice of PIN, pattern or fingerprint as
 * the unlock style, and a list of the app loader's apps shown through an adapter. onCreate binds
 * the views and, on Android M and later, fetches the fingerprint service; initView then styles the
 * text and fills the list, and initListener wires the controls. The controls write to the shared
 * AppSettings store or open the PIN, pattern or system security screens. updateData redraws the
 * switch, label and checkboxes from that store; it runs on each onResume and from the fingerprint
 * dialog buttons that close without leaving the screen.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrefen.openlauncher.App;
import com.ralrefen.openlauncher.adapter.AdapterAppLock;
import com.ralrefen.openlauncher.core.activity.SettingsPINActivity;
import com.ralrefen.openlauncher.core.activity.SettingsPatternActivity;
import com.ralrefen.openlauncher.core.manager.Setup;
import com.ralrefen.openlauncher.util.AppSettings;
import com.ios.iphone.ios13.launcherios14.R;

import java.util.ArrayList;

public class SettingsAppLock extends AppCompatActivity {
    /**
     * Cast from getApplication(), so the application class must be App; it supplies the fonts used
     * in initView.
     */
    private App application;

    private AdapterAppLock adapterAppLock;
    /**
     * Stays null below Android M, and each fingerprint path checks both the version and null
     * before using it.
     */
    private FingerprintManager fingerprintManager;

    @BindView(R.id.activity_settings_app_lock_ivBack)
    ImageView ivBack;

    @BindView(R.id.activity_settings_app_lock_tvEnable)
    TextView tvEnable;
    @BindView(R.id.activity_settings_app_lock_swEnable)
    SwitchCompat swEnable;
    @BindView(R.id.activity_settings_app_lock_pin)
    RelativeLayout rlPIN;
    @BindView(R.id.activity_settings_app_lock_pin_cb)
    AppCompatCheckBox cbPIN;
    @BindView(R.id.activity_settings_app_lock_pattern)
    RelativeLayout rlPattern;
    @BindView(R.id.activity_settings_app_lock_pattern_cb)
    AppCompatCheckBox cbPattern;
    @BindView(R.id.activity_settings_app_lock_finger)
    RelativeLayout rlFinger;
    @BindView(R.id.activity_settings_app_lock_finger_cb)
    AppCompatCheckBox cbFinger;

    @BindView(R.id.activity_settings_app_lock_rcView)
    RecyclerView rcView;
    /**
     * Filled once in initView from the app loader and handed to the adapter.
     */
    private ArrayList<com.ralrefen.openlauncher.core.interfaces.App> listApp = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_app_lock);
        // setContentView must come first, because binding searches the window's views for each
        // @BindView id and fails on any it cannot find.
        ButterKnife.bind(this);
        application = (App) getApplication();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
        }
        // initView reads fingerprintManager, so the service is fetched before it; listeners are
        // attached only after the views are filled.
        initView();
        initListener();
    }

    private void initView() {
        tvEnable.setTypeface(application.getBaseTypeface().getRegular());
        cbPIN.setTypeface(application.getBaseTypeface().getRegular());
        cbPattern.setTypeface(application.getBaseTypeface().getRegular());
        cbFinger.setTypeface(application.getBaseTypeface().getRegular());

        // The fingerprint row is only ever made visible here. Without the service or a sensor it
        // keeps the visibility the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (fingerprintManager != null) {
                if (fingerprintManager.isHardwareDetected()) {
                    rlFinger.setVisibility(View.VISIBLE);
                }
            }
        }

        rcView.setLayoutManager(new LinearLayoutManager(this));
        // Takes the loader's apps into listApp once, when the screen is created.
        listApp.addAll(Setup.appLoader().getApps());
        adapterAppLock = new AdapterAppLock(this, listApp);
        rcView.setAdapter(adapterAppLock);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Stores the new state first, then reads it back for the label, so the label shows what
        // AppSettings holds. updateData's setChecked also fires this listener when the stored
        // value differs from the switch, which writes that same value back.
        swEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.get().setEnableAppLock(isChecked);
                if (AppSettings.get().isEnableAppLock()) {
                    tvEnable.setText(getString(R.string.on));
                } else {
                    tvEnable.setText(getString(R.string.off));
                }
            }
        });

        // The PIN row and its checkbox both open the PIN screen with categoryId 1. A tap on the
        // checkbox first toggles the box itself; onResume's updateData resets it to the stored
        // style when the user returns.
        rlPIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsAppLock.this, SettingsPINActivity.class);
                intent.putExtra("categoryId", 1);
                startActivity(intent);
            }
        });

        cbPIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsAppLock.this, SettingsPINActivity.class);
                intent.putExtra("categoryId", 1);
                startActivity(intent);
            }
        });

        // Same flow as the PIN row, opening the pattern screen instead.
        rlPattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsAppLock.this, SettingsPatternActivity.class);
                intent.putExtra("categoryId", 1);
                startActivity(intent);
            }
        });

        cbPattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsAppLock.this, SettingsPatternActivity.class);
                intent.putExtra("categoryId", 1);
                startActivity(intent);
            }
        });

        // Offers fingerprint unlock only when at least one fingerprint is enrolled; otherwise it
        // says one must be added and offers the system security settings. Below Android M, or with
        // no service, the tap does nothing.
        rlFinger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (fingerprintManager != null) {
                        if (fingerprintManager.hasEnrolledFingerprints()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SettingsAppLock.this);
                            builder.setTitle(getString(R.string.lock_screen_security_finger));
                            builder.setMessage(getString(R.string.security_finger_unlock));
                            // Cancel only redraws from storage, undoing any checkbox toggle the
                            // tap made, without changing the stored style.
                            builder.setNeutralButton(getString(com.ralrefen.openlauncher.core.R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    updateData();
                                }
                            });
                            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Style 2 is the code updateData maps to the fingerprint
                                    // checkbox, so after this it is the only checked box.
                                    AppSettings.get().setStyleAppLock(2);
                                    updateData();
                                }
                            });
                            // Not cancelable, so the dialog closes only through a button and the
                            // matching updateData call is not skipped by a back press or an
                            // outside touch.
                            builder.setCancelable(false);
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SettingsAppLock.this);
                            builder.setTitle(getString(R.string.lock_screen_security_finger));
                            builder.setMessage(getString(com.ralrefen.openlauncher.core.R.string.security_finger_make));
                            builder.setNeutralButton(getString(com.ralrefen.openlauncher.core.R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    updateData();
                                }
                            });
                            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                                    // resolveActivity guards against devices with no handler for
                                    // this action, where startActivity would throw
                                    // ActivityNotFoundException. When the user comes back,
                                    // onResume redraws the screen rather than this handler.
                                    if (intent.resolveActivity(getPackageManager()) != null) {
                                        startActivity(intent);
                                    }
                                }
                            });
                            builder.setCancelable(false);
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    }
                }
            }
        });

        // Repeats the row's fingerprint flow for a direct tap on the checkbox. The toggle the tap
        // makes is reset by updateData from a dialog button, or by onResume after a visit to the
        // security settings.
        cbFinger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (fingerprintManager != null) {
                        if (fingerprintManager.hasEnrolledFingerprints()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SettingsAppLock.this);
                            builder.setTitle(getString(R.string.lock_screen_security_finger));
                            builder.setMessage(getString(R.string.security_finger_unlock));
                            builder.setNeutralButton(getString(com.ralrefen.openlauncher.core.R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    updateData();
                                }
                            });
                            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AppSettings.get().setStyleAppLock(2);
                                    updateData();
                                }
                            });
                            builder.setCancelable(false);
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SettingsAppLock.this);
                            builder.setTitle(getString(R.string.lock_screen_security_finger));
                            builder.setMessage(getString(com.ralrefen.openlauncher.core.R.string.security_finger_make));
                            builder.setNeutralButton(getString(com.ralrefen.openlauncher.core.R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    updateData();
                                }
                            });
                            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                                    if (intent.resolveActivity(getPackageManager()) != null) {
                                        startActivity(intent);
                                    }
                                }
                            });
                            builder.setCancelable(false);
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Redraws the switch, its label and the three checkboxes from AppSettings. The style codes are
     * 0 for PIN, 1 for pattern, 2 for fingerprint and -1 for none. For example, a stored 1 checks
     * cbPattern and clears cbPIN and cbFinger.
     */
    private void updateData() {
        swEnable.setChecked(AppSettings.get().isEnableAppLock());
        if (AppSettings.get().isEnableAppLock()) {
            tvEnable.setText(getString(R.string.on));
        } else {
            tvEnable.setText(getString(R.string.off));
        }
        switch (AppSettings.get().getStyleAppLock()) {
            case 0:
                cbPIN.setChecked(true);
                cbPattern.setChecked(false);
                cbFinger.setChecked(false);
                break;
            case 1:
                cbPattern.setChecked(true);
                cbPIN.setChecked(false);
                cbFinger.setChecked(false);
                break;
            case 2:
                cbFinger.setChecked(true);
                cbPIN.setChecked(false);
                cbPattern.setChecked(false);
                break;
            case -1:
                cbPIN.setChecked(false);
                cbPattern.setChecked(false);
                cbFinger.setChecked(false);
                break;
            // Any other stored code leaves the checkboxes exactly as they are.
            default:
                break;
        }
    }

    /**
     * onCreate does not call updateData, so the first call here sets the initial state. Later
     * calls refresh the screen after the PIN, pattern or security screens may have changed the
     * stored values.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateData();
    }
}
