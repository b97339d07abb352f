/*
 * Hides the pattern view of the shared layout and passes each four-digit PIN from KeyBoardPIN to
 * onEntered with style 0. The keyboard is cleared after every PIN, and it shakes only when
 * onEntered returns false, that is, when the confirmation differs from the first entry.
 */
package com.ralrefen.openlauncher.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.core.R;
import com.ralrefen.openlauncher.core.customview.KeyBoardPIN;
import com.ralrefen.openlauncher.core.customview.KeyBoardPINListener;

/**
 * Sets a 4-digit PIN (style 0).
 */
public class SettingsPINActivity extends SettingsPassActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.view_lock_screen_password_patternLockView).setVisibility(View.GONE);
        tvMsg.setText(getString(R.string.security_pin_type));
        final KeyBoardPIN keyboard = findViewById(R.id.keyboard);
        keyboard.setKeyBoardPINListener(new KeyBoardPINListener() {
            @Override
            public void onDone(String pin) {
                // onEntered returns true both for a first entry and for a match, so the dots clear
                // without a shake; false means a mismatch.
                keyboard.resetDot(!onEntered(pin, 0, R.string.security_pin_confirm));
            }
        });
    }
}
