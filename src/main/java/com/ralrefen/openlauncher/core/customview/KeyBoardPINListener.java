package com.ralrefen.openlauncher.core.customview;

/**
 * Told when a whole PIN is typed on KeyBoardPIN.
 */
public interface KeyBoardPINListener {
    void onDone(String pin);
}
