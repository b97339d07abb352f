/*
 * The four outcomes FingerPrintHandler forwards: a match, a finger that did not match, an error
 * with its code, and a help hint.
 */
package com.ralrefen.openlauncher.core.util;

/**
 * What FingerPrintHandler reports.
 */
public interface FingerPrintHandlerListener {
    void unLock();

    void failed(String err);

    void error(int errorCode, String err);

    void help(String help);
}
