/*
 * Binds SelectThemeActivity's four view fields (start text, pager, message text and progress bar)
 * to views found by id, and clears them on unbind. Each lookup is required and typed, so a missing
 * id or a wrong view class fails at bind time.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huyanh.base.view.TextViewExt;
import com.ios.iphone.ios13.launcherios14.R;

public class SelectThemeActivity_ViewBinding implements Unbinder {
    private SelectThemeActivity target;

    @UiThread
    public SelectThemeActivity_ViewBinding(SelectThemeActivity target) {
        // The decor view is the search root, so the content view must already be set.
        // SelectThemeActivity binds right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectThemeActivity_ViewBinding(SelectThemeActivity target, View source) {
        this.target = target;

        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextViewExt.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.select_theme_tvMsg, "field 'tvMsg'", TextViewExt.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.activity_select_theme_pb, "field 'pb'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectThemeActivity target = this.target;
        // The target is cleared before the fields, so a repeat call throws instead of nulling them
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStart = null;
        target.vp = null;
        target.tvMsg = null;
        target.pb = null;
    }
}
