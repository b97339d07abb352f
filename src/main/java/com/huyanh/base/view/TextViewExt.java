/*
 * Sets the app's regular typeface on each new instance once the Application exists.
 */
package com.huyanh.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.huyanh.base.BaseApplication;

/**
 * A TextView in the app's base typeface.
 */
public class TextViewExt extends AppCompatTextView {

    public TextViewExt(Context context) {
        this(context, null);
    }

    public TextViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getInstance is null before BaseApplication.onCreate has run; the view then keeps its
        // default typeface.
        if (BaseApplication.getInstance() != null) {
            setTypeface(BaseApplication.getInstance().getBaseTypeface().getRegular());
        }
    }
}
