/*
 * Starts a fingerprint authentication with this object as the system callback, and turns each
 * callback into a call on FingerPrintHandlerListener, with CharSequence messages converted to
 * strings. A finger that does not match gives failed with the app's own message; a match gives
 * unLock. The CancellationSignal passed to startAuth is how the caller stops the authentication.
 */
package com.ralrefen.openlauncher.core.util;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.ralrefen.openlauncher.core.R;

/**
 * Authenticates with the fingerprint sensor and hands each outcome to its listener.
 */
public class FingerPrintHandler extends FingerprintManager.AuthenticationCallback {
    private final Context context;
    private final FingerPrintHandlerListener listener;

    public FingerPrintHandler(Context context, FingerPrintHandlerListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject, CancellationSignal cancellationSignal) {
        // Flags must be 0; a null Handler makes the callbacks arrive on the main looper.
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        listener.error(errorCode, String.valueOf(errString));
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        listener.help(String.valueOf(helpString));
    }

    @Override
    public void onAuthenticationFailed() {
        // Called when a finger was read but did not match; the system keeps listening after it.
        listener.failed(context.getString(R.string.security_finger_failed));
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        listener.unLock();
    }
}
