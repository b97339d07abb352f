/*
 * Connects SelectThemeFragment's two ImageView fields to the views with matching ids in the
 * inflated layout, and clears them again on unbind.
 */
package com.ralrefen.openlauncher.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ios.iphone.ios13.launcherios14.R;

public class SelectThemeFragment_ViewBinding implements Unbinder {
  private SelectThemeFragment target;

  @UiThread
  public SelectThemeFragment_ViewBinding(SelectThemeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView, and
    // names the field in its message.
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.activity_select_theme_item_ivPreview, "field 'ivPreview'", ImageView.class);
    target.ivCb = Utils.findRequiredViewAsType(source, R.id.activity_select_theme_item_ivCb, "field 'ivCb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectThemeFragment target = this.target;
    // Unbinding works only once; a second call fails because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreview = null;
    target.ivCb = null;
  }
}
