// Small replacement, written for this project, standing in for the outside library
// IndicatorSeekBar (com.warkiz.widget), with only the members this project calls.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
