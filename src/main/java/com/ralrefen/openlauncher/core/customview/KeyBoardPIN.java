/*
 * Builds a PIN pad in code: a first row of four dot views, then four rows of three buttons laid
 * out from the keys array. Each press edits the pin buffer and redraws the dots. Once the buffer
 * holds four digits, the pin is handed to the listener. The buffer is not cleared then, and no
 * further digits are appended until resetDot empties it.
 */
package com.ralrefen.openlauncher.core.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A PIN keyboard: a row of dots over the digit keys 0-9 and a delete key. When the fourth digit
 * is typed, the listener gets the PIN. Each key's tag is its digit, or "delete".
 */
public class KeyBoardPIN extends LinearLayout {
    /**
     * Sets both the number of digits and the number of dots; press and showDots both read it, so
     * changing it changes the PIN length.
     */
    private static final int LENGTH = 4;
    private final StringBuilder pin = new StringBuilder();
    private final TextView[] dots = new TextView[LENGTH];
    private final LinearLayout llDots;
    private KeyBoardPINListener keyBoardPINListener;

    public KeyBoardPIN(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        llDots = addRow();
        for (int i = 0; i < LENGTH; i++) {
            dots[i] = new TextView(context);
            dots[i].setTextSize(28);
            dots[i].setPadding(16, 0, 16, 0);
            llDots.addView(dots[i]);
        }
        // Twelve keys fill four rows of three in phone order. The empty key keeps the gap to the
        // left of 0; it is made invisible rather than gone, so it still takes its share of the
        // row.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "delete"};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // i % 3 == 0 at 0, 3, 6 and 9 starts a new row, so keys 0-2 share the first row, keys
            // 3-5 the second, and so on.
            if (i % 3 == 0) row = addRow();
            final String key = keys[i];
            Button button = new Button(context);
            button.setTag(key);
            // The delete key shows a symbol, but its tag stays "delete" so that press can match
            // it.
            button.setText(key.equals("delete") ? "\u232B" : key);
            button.setVisibility(key.isEmpty() ? INVISIBLE : VISIBLE);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    press(key);
                }
            });
            // Width 0 with weight 1 gives each of the three buttons an equal third of the row.
            row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        showDots();
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void press(String key) {
        if (key.equals("delete")) {
            // Delete on an empty buffer does nothing.
            if (pin.length() > 0) pin.deleteCharAt(pin.length() - 1);
        } else if (pin.length() < LENGTH) {
            pin.append(key);
        }
        showDots();
        // Worked case: after the digits 1, 2 and 3 the length is 3 and press returns; a fourth
        // digit 4 makes the length 4, and the listener gets "1234".
        if (key.equals("delete") || pin.length() < LENGTH) return;
        if (keyBoardPINListener != null) keyBoardPINListener.onDone(pin.toString());
    }

    private void showDots() {
        for (int i = 0; i < LENGTH; i++) {
            // The first string marks typed digits and the second the rest; with two digits typed,
            // dots 0 and 1 get the first string.
            dots[i].setText(i < pin.length() ? "\u25CF" : "\u25CB");
        }
    }

    public void setKeyBoardPINListener(KeyBoardPINListener keyBoardPINListener) {
        this.keyBoardPINListener = keyBoardPINListener;
    }

    /**
     * Clears the typed digits; wrong shakes the dots to show that the PIN was refused.
     */
    public void resetDot(boolean wrong) {
        pin.setLength(0);
        showDots();
        if (wrong) {
            // The dots jump 24 pixels right and slide back over 300 ms, which reads as a shake.
            llDots.setTranslationX(24);
            llDots.animate().translationX(0).setDuration(300).start();
        }
    }
}
