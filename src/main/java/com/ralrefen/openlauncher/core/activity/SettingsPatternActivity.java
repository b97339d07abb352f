/*
 * Hides the PIN keyboard of the shared layout and passes each completed pattern to onEntered with
 * style 1, after PatternLockUtils turns it into a string. An accepted entry clears the drawing for
 * the next one; a mismatch leaves the pattern shown in WRONG mode.
 */
package com.ralrefen.openlauncher.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.ralrefen.openlauncher.core.R;

import java.util.List;

/**
 * Sets a drawn pattern (style 1).
 */
public class SettingsPatternActivity extends SettingsPassActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.keyboard).setVisibility(View.GONE);
        tvMsg.setText(getString(R.string.security_pattern_draw));
        final PatternLockView patternLockView = findViewById(R.id.view_lock_screen_password_patternLockView);
        patternLockView.addPatternLockListener(new PatternLockViewListener() {
            // Only completed patterns matter here, so the other callbacks are left empty.
            @Override
            public void onStarted() {
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                // patternToString gives the same string for the same dots in the same order, so
                // the string comparison in onEntered compares patterns.
                if (onEntered(PatternLockUtils.patternToString(patternLockView, pattern), 1, R.string.security_pattern_confirm)) {
                    patternLockView.clearPattern();
                } else {
                    // firstPass has already been reset at this point, so the next pattern counts
                    // as a new first entry.
                    patternLockView.setViewMode(PatternLockView.PatternViewMode.WRONG);
                }
            }

            @Override
            public void onCleared() {
            }
        });
    }
}
