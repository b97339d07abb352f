/*
 * Connects the app-lock screen's ten view fields to the views of its layout by resource id, and
 * releases them on unbind. The single-argument constructor searches the window's decor view, so it
 * must run after setContentView. Each lookup is required and fails with an exception naming the
 * field if the id is absent or the view has a different type.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ios.iphone.ios13.launcherios14.R;

public class SettingsAppLock_ViewBinding implements Unbinder {
  /**
   * Held from construction until the first unbind, and null afterwards.
   */
  private SettingsAppLock target;

  @UiThread
  public SettingsAppLock_ViewBinding(SettingsAppLock target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsAppLock_ViewBinding(SettingsAppLock target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.activity_settings_app_lock_ivBack, "field 'ivBack'", ImageView.class);
    target.tvEnable = Utils.findRequiredViewAsType(source, R.id.activity_settings_app_lock_tvEnable, "field 'tvEnable'", TextView.class);
    target.swEnable = Utils.findRequiredViewAsType(source, R.id.activity_settings_app_lock_swEnable, "field 'swEnable'", SwitchCompat.class);
    target.rlPIN = Utils.findRequiredViewAsType(source, R.id.activity_settings_app_lock_pin, "field 'rlPIN'", RelativeLayout.class);
    target.cbPIN = Utils.findRequiredViewAsType(source, R.id.activity_settings_app_lock_pin_cb, "field 'cbPIN'", AppCompatCheckBox.class);
    target.rlPattern = Utils.findRequiredViewAsType(source, R.id.activity_settings_app_lock_pattern, "field 'rlPattern'", RelativeLayout.class);
    target.cbPattern = Utils.findRequiredViewAsType(source, R.id.activity_settings_app_lock_pattern_cb, "field 'cbPattern'", AppCompatCheckBox.class);
    target.rlFinger = Utils.findRequiredViewAsType(source, R.id.activity_settings_app_lock_finger, "field 'rlFinger'", RelativeLayout.class);
    target.cbFinger = Utils.findRequiredViewAsType(source, R.id.activity_settings_app_lock_finger_cb, "field 'cbFinger'", AppCompatCheckBox.class);
    target.rcView = Utils.findRequiredViewAsType(source, R.id.activity_settings_app_lock_rcView, "field 'rcView'", RecyclerView.class);
  }

  /**
   * Clears the activity's view fields so the activity stops holding its views. A second call
   * throws, because the target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingsAppLock target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvEnable = null;
    target.swEnable = null;
    target.rlPIN = null;
    target.cbPIN = null;
    target.rlPattern = null;
    target.cbPattern = null;
    target.rlFinger = null;
    target.cbFinger = null;
    target.rcView = null;
  }
}
