/*
 * Describes an app by its label, package name, class name and icon; AdapterAppLock reads the icon,
 * the label and the package name.
 */
package com.ralrefen.openlauncher.core.interfaces;

import android.graphics.drawable.Drawable;

/**
 * A launchable app.
 */
public interface App {
    String getLabel();

    String getPackageName();

    String getClassName();

    Drawable getIcon();
}
