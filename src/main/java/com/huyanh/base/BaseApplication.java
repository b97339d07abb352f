/*
 * Keeps a static reference to the running Application, set in onCreate, and reads
 * assets/config.json with Gson into the BaseConfig that other code gets through getBaseConfig.
 * getInstance returns null, and no typeface exists, until onCreate has run. loadNewDataConfig
 * reads the same file again and then calls the listener. Event logging, the settings popup and the
 * purchase check are passed straight on to Ads and Billing.
 */
package com.huyanh.base;

import android.app.Activity;
import android.app.Application;

import com.google.gson.Gson;
import com.huyanh.base.dao.BaseConfig;
import com.huyanh.base.standin.Ads;
import com.huyanh.base.standin.Billing;
import com.huyanh.base.utils.Log;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Base of the app's Application. Reads the config shipped in assets/config.json, and hands ads and
 * analytics calls to the ads stand-in and the purchase check to the billing stand-in.
 */
public class BaseApplication extends Application {
    /**
     * Null until onCreate runs; TextViewExt checks for that null before using it.
     */
    private static BaseApplication instance;
    /**
     * Starts as a default BaseConfig, so callers get its defaults if config.json cannot be read; a
     * failed read leaves the earlier value in place.
     */
    private BaseConfig baseConfig = new BaseConfig();
    private BaseTypeface baseTypeface;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        baseTypeface = new BaseTypeface();
        loadConfig();
    }

    private void loadConfig() {
        // try-with-resources closes the reader, and with it the asset stream, whether parsing
        // succeeds or throws.
        try (Reader reader = new InputStreamReader(getAssets().open("config.json"), StandardCharsets.UTF_8)) {
            baseConfig = new Gson().fromJson(reader, BaseConfig.class);
        } catch (Exception e) {
            Log.e("error loadConfig: " + e.getMessage());
        }
    }

    public BaseConfig getBaseConfig() {
        return baseConfig;
    }

    public void loadNewDataConfig(BaseApplicationListener listener) {
        // The read runs synchronously on the calling thread, so the listener is called after the
        // new config is in place.
        loadConfig();
        if (listener != null) listener.onDoneLoadData();
    }

    public void putEvents(String event) {
        Ads.logEvent(event);
    }

    public void showPopupSettings(Activity activity, Runnable onClosed) {
        Ads.showPopup(activity, onClosed);
    }

    public boolean isPurchase() {
        return Billing.isPaid();
    }

    public BaseTypeface getBaseTypeface() {
        return baseTypeface;
    }
}
