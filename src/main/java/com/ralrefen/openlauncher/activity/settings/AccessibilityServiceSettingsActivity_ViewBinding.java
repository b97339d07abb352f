/*
 * Binds the accessibility settings screen's back ImageView into the activity's ivBack field and
 * later releases it. The one-argument constructor searches from the window's decor view. unbind
 * drops the stored activity first and then clears the field.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ios.iphone.ios13.launcherios14.R;

public class AccessibilityServiceSettingsActivity_ViewBinding implements Unbinder {
    private AccessibilityServiceSettingsActivity target;

    @UiThread
    public AccessibilityServiceSettingsActivity_ViewBinding(AccessibilityServiceSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccessibilityServiceSettingsActivity_ViewBinding(AccessibilityServiceSettingsActivity target, View source) {
        this.target = target;

        // If no view has this id, or the view is not an ImageView, findRequiredViewAsType throws;
        // the quoted field name only labels that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.activity_settings_accessibility_ivBack, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccessibilityServiceSettingsActivity target = this.target;
        // A second unbind finds target already null and throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
    }
}
