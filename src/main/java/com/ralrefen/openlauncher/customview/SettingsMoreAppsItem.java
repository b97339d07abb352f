/*
 * A padded text row that shows a more-apps entry's title and, once setItem has been called, opens
 * the store page for that entry's package name when tapped.
 */
package com.ralrefen.openlauncher.customview;

import android.content.Context;
import android.view.View;

import com.huyanh.base.dao.BaseConfig;
import com.huyanh.base.utils.BaseUtils;
import com.huyanh.base.view.TextViewExt;

/**
 * One entry of the settings' more-apps card: the app's title; a tap opens its store page.
 */
public class SettingsMoreAppsItem extends TextViewExt {

    public SettingsMoreAppsItem(Context context) {
        super(context);
        // Turns 16 density-independent pixels into pixels; on a screen of density 2.0 this gives
        // 32 px on each side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void setItem(final BaseConfig.more_apps moreApps) {
        setText(moreApps.getTitle());
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseUtils.gotoStore(getContext(), moreApps.getPackage_name());
            }
        });
    }
}
