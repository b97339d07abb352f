/*
 * Shows a back button bound by ButterKnife and an open button that starts the system accessibility
 * settings, where the user turns the launcher's service on.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ios.iphone.ios13.launcherios14.R;

/**
 * Leads to the system's accessibility settings, where the launcher's service is turned on.
 */
public class AccessibilityServiceSettingsActivity extends AppCompatActivity {
    @BindView(R.id.activity_settings_accessibility_ivBack)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_accessibility);
        // bind must come after setContentView so that ivBack is found in the inflated layout;
        // before it the field is null.
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.activity_settings_accessibility_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a result, so this screen never checks afterwards whether the
                // service was turned on.
                startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
            }
        });
    }
}
