/*
 * Holds the config that Gson fills from the JSON fields more_apps, referer_link and themes, each
 * with a default in case the JSON leaves it out. initMoreApps filters more_apps in place against
 * the apps installed on the device. A first copy of the parsed list is kept in a transient field,
 * which Gson neither reads nor writes, so later calls filter the full list again.
 */
package com.huyanh.base.dao;

import android.content.Context;

import com.huyanh.base.utils.BaseUtils;

import java.util.ArrayList;

/**
 * The app's config, read with Gson from assets/config.json.
 */
public class BaseConfig {
    private ArrayList<more_apps> more_apps = new ArrayList<>();
    private referer_link referer_link = new referer_link();
    private themes themes = new themes();
    /**
     * The list as the config gave it; initMoreApps rebuilds more_apps from it.
     */
    private transient ArrayList<more_apps> allMoreApps;

    public ArrayList<more_apps> getMore_apps() {
        return more_apps;
    }

    public referer_link getReferer_link() {
        return referer_link;
    }

    public themes getThemes() {
        return themes;
    }

    /**
     * Keeps only the config's apps that are not installed on this device.
     */
    public void initMoreApps(Context context) {
        // Copied only on the first call, so a later call can bring back an app that has since been
        // uninstalled.
        if (allMoreApps == null) allMoreApps = new ArrayList<>(more_apps);
        // Clearing the list in place changes it for anyone already holding the reference from
        // getMore_apps.
        more_apps.clear();
        for (more_apps app : allMoreApps) {
            if (!BaseUtils.isInstalled(context, app.getPackage_name())) more_apps.add(app);
        }
    }

    public static class more_apps {
        private String title = "";
        private String package_name = "";

        public String getTitle() {
            return title;
        }

        public String getPackage_name() {
            return package_name;
        }
    }

    public static class referer_link {
        private String faq = "";
        private String video_tutorial = "";

        public String getFaq() {
            return faq;
        }

        public String getVideo_tutorial() {
            return video_tutorial;
        }
    }

    public static class themes {
        /**
         * Defaults to "ios", the value that App.isIOS compares against.
         */
        private String priority = "ios";

        public String getPriority() {
            return priority;
        }
    }
}
