package com.ralrefen.openlauncher.util;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.huyanh.base.utils.BaseUtils;

/**
 * Default home app checks.
 */
public class Utils {

    /**
     * 0 when this app is the default home app, 1 otherwise.
     */
    public static int checkDefaultLauncher(Context context) {
        ResolveInfo info = context.getPackageManager().resolveActivity(BaseUtils.getHomeLauncherIntent(context), PackageManager.MATCH_DEFAULT_ONLY);
        if (info != null && info.activityInfo != null && context.getPackageName().equals(info.activityInfo.packageName)) {
            return 0;
        }
        return 1;
    }

    /**
     * openSettings false asks the system to make this app the default home app; true opens the
     * system's home-app settings.
     */
    public static void requestDefaultLauncher(Activity activity, boolean openSettings) {
        if (openSettings) {
            activity.startActivity(new Intent(android.provider.Settings.ACTION_HOME_SETTINGS));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = activity.getSystemService(RoleManager.class);
            activity.startActivityForResult(roleManager.createRequestRoleIntent(RoleManager.ROLE_HOME), 0);
        } else {
            BaseUtils.startHomeLauncher(activity);
        }
    }
}
