/*
 * Connects the settings screen's view fields to the views in its layout and later releases them.
 * The constructor looks up each of the 26 views by resource id under a root view, casts it to the
 * field's type and stores it directly into the activity's fields. unbind clears the same fields.
 * The binding holds its target only from construction until the first unbind, and a second unbind
 * is rejected.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ios.iphone.ios13.launcherios14.R;

public class SettingsActivityNew_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it, which is how a repeated
   * unbind is detected.
   */
  private SettingsActivityNew target;

  /**
   * Uses the window's decor view as the search root, so it finds views only after the activity's
   * content view has been set; called earlier, the required lookups below have nothing to find.
   */
  @UiThread
  public SettingsActivityNew_ViewBinding(SettingsActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view containing these ids works, not only the decor view. Each lookup is required: a
   * missing id or a view of a different type ends in an exception whose message carries the quoted
   * field description, so the layout ids and these lines must change together.
   */
  @UiThread
  public SettingsActivityNew_ViewBinding(SettingsActivityNew target, View source) {
    this.target = target;

    // The fields are assigned directly, so they must stay non-private in the activity, which
    // shares this package.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.activity_settings_new_ivBack, "field 'ivBack'", ImageView.class);
    target.cardViewTutorial = Utils.findRequiredViewAsType(source, R.id.activity_settings_new_tutorial, "field 'cardViewTutorial'", CardView.class);
    target.ivTutorialClose = Utils.findRequiredViewAsType(source, R.id.activity_settings_new_tutorial_ivClose, "field 'ivTutorialClose'", ImageView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.activity_settings_default_launcher, "field 'llDefault'", LinearLayout.class);
    target.llDesktop = Utils.findRequiredViewAsType(source, R.id.activity_settings_desktop, "field 'llDesktop'", LinearLayout.class);
    target.llTransformer = Utils.findRequiredViewAsType(source, R.id.activity_settings_transformer, "field 'llTransformer'", LinearLayout.class);
    target.llDock = Utils.findRequiredViewAsType(source, R.id.activity_settings_dock, "field 'llDock'", LinearLayout.class);
    target.llIcon = Utils.findRequiredViewAsType(source, R.id.activity_settings_icon, "field 'llIcon'", LinearLayout.class);
    target.llSwipe = Utils.findRequiredViewAsType(source, R.id.activity_settings_swipe, "field 'llSwipe'", LinearLayout.class);
    target.rlAnnoying = Utils.findRequiredViewAsType(source, R.id.activity_settings_new_annoying, "field 'rlAnnoying'", RelativeLayout.class);
    target.cbAnnoying = Utils.findRequiredViewAsType(source, R.id.activity_settings_new_annoying_cb, "field 'cbAnnoying'", AppCompatCheckBox.class);
    target.llWallpaper = Utils.findRequiredViewAsType(source, R.id.activity_settings_wallpaper, "field 'llWallpaper'", LinearLayout.class);
    target.llAppLock = Utils.findRequiredViewAsType(source, R.id.activity_settings_app_lock, "field 'llAppLock'", LinearLayout.class);
    target.llLockScreen = Utils.findRequiredViewAsType(source, R.id.activity_settings_lock_screen, "field 'llLockScreen'", LinearLayout.class);
    target.llSystemLock = Utils.findRequiredViewAsType(source, R.id.activity_settings_system_lock, "field 'llSystemLock'", LinearLayout.class);
    target.llPurchase = Utils.findRequiredViewAsType(source, R.id.activity_settings_purchase, "field 'llPurchase'", LinearLayout.class);
    target.llFAQ = Utils.findRequiredViewAsType(source, R.id.activity_settings_faq, "field 'llFAQ'", LinearLayout.class);
    target.llRateFeedback = Utils.findRequiredViewAsType(source, R.id.activity_settings_rate_feed_back, "field 'llRateFeedback'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.activity_settings_share, "field 'llShare'", LinearLayout.class);
    target.llGuide = Utils.findRequiredViewAsType(source, R.id.activity_settings_guide, "field 'llGuide'", LinearLayout.class);
    target.llReset = Utils.findRequiredViewAsType(source, R.id.activity_settings_reset, "field 'llReset'", LinearLayout.class);
    target.llSelectDefault = Utils.findRequiredViewAsType(source, R.id.activity_settings_default_select, "field 'llSelectDefault'", LinearLayout.class);
    target.cardViewMoreAppsNew = Utils.findRequiredViewAsType(source, R.id.activity_settings_new_more_apps_new, "field 'cardViewMoreAppsNew'", CardView.class);
    target.llMoreAppsNew = Utils.findRequiredViewAsType(source, R.id.activity_settings_new_more_apps_new_ll, "field 'llMoreAppsNew'", LinearLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.activity_settings_new_pb, "field 'pb'", ProgressBar.class);
    target.cvApply = Utils.findRequiredViewAsType(source, R.id.activity_settings_new_cvApply, "field 'cvApply'", CardView.class);
  }

  /**
   * Reads the target into a local and clears the binding's own reference before nulling the view
   * fields, so the activity stops holding its views and this binding stops holding the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingsActivityNew target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.cardViewTutorial = null;
    target.ivTutorialClose = null;
    target.llDefault = null;
    target.llDesktop = null;
    target.llTransformer = null;
    target.llDock = null;
    target.llIcon = null;
    target.llSwipe = null;
    target.rlAnnoying = null;
    target.cbAnnoying = null;
    target.llWallpaper = null;
    target.llAppLock = null;
    target.llLockScreen = null;
    target.llSystemLock = null;
    target.llPurchase = null;
    target.llFAQ = null;
    target.llRateFeedback = null;
    target.llShare = null;
    target.llGuide = null;
    target.llReset = null;
    target.llSelectDefault = null;
    target.cardViewMoreAppsNew = null;
    target.llMoreAppsNew = null;
    target.pb = null;
    target.cvApply = null;
  }
}
