package com.huyanh.base;

/**
 * Told when BaseApplication has read its config again.
 */
public interface BaseApplicationListener {
    void onDoneLoadData();
}
