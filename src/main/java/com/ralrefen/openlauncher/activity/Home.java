package com.ralrefen.openlauncher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrefen.openlauncher.activity.settings.SettingsActivityNew;
import com.ralrefen.openlauncher.util.SettingsExt;
import com.ios.iphone.ios13.launcherios14.R;

/**
 * The home screen. On the first run it opens the splash pages instead; afterwards it is a plain
 * screen with a button to the settings.
 */
public class Home extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!SettingsExt.isFirstSplashDone()) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_home);
        findViewById(R.id.activity_home_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home.this, SettingsActivityNew.class));
            }
        });
    }
}
