package com.ralrefen.openlauncher.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralrefen.openlauncher.core.R;
import com.ralrefen.openlauncher.core.manager.Setup;

/**
 * Base of the PIN and pattern setup screens, on the pass screen's layout. The password is entered,
 * then entered again; when both match it is stored with its style for the category of the extra
 * "categoryId" (1 = app lock) and the screen closes.
 */
public abstract class SettingsPassActivity extends AppCompatActivity {
    protected TextView tvMsg;
    private int categoryId;
    private String firstPass;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_lock_pass);
        categoryId = getIntent().getIntExtra("categoryId", 1);
        tvMsg = findViewById(R.id.view_lock_screen_password_tvMsg);
    }

    /**
     * Takes one entry. Returns false when it does not match the first one, which starts over.
     */
    protected boolean onEntered(String pass, int style, int confirmMsg) {
        if (firstPass == null) {
            firstPass = pass;
            tvMsg.setText(getString(confirmMsg));
            return true;
        }
        if (firstPass.equals(pass)) {
            if (categoryId == 1) {
                Setup.appSettings().setPassAppLock(pass);
                Setup.appSettings().setStyleAppLock(style);
            }
            finish();
            return true;
        }
        firstPass = null;
        tvMsg.setText(getString(R.string.security_not_match));
        return false;
    }
}
