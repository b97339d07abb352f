package com.huyanh.base;

import android.graphics.Typeface;

/**
 * The typeface that the app's texts use: the system's regular sans-serif.
 */
public class BaseTypeface {
    private final Typeface regular = Typeface.create("sans-serif", Typeface.NORMAL);

    public Typeface getRegular() {
        return regular;
    }
}
