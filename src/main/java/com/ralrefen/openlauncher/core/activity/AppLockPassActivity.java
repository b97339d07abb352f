/*
 * Gates the launch of a locked app behind a PIN, a drawn pattern or a fingerprint check, chosen by
 * the app-lock style setting. The intent extras name the target package and activity. onCreate
 * reads them, wires the PIN keyboard and pattern listeners, and then refreshView shows the input
 * for the current style. PIN and pattern input are both compared against the same stored app-lock
 * password. Fingerprint mode first creates a keystore key and cipher and passes them to a
 * fingerprint handler. Every successful check ends in startApp, which launches the target or falls
 * back to the store, then closes this screen.
 */
package com.ralrefen.openlauncher.core.activity;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.ralrefen.openlauncher.core.R;
import com.ralrefen.openlauncher.core.customview.KeyBoardPIN;
import com.ralrefen.openlauncher.core.customview.KeyBoardPINListener;
import com.ralrefen.openlauncher.core.manager.Setup;
import com.ralrefen.openlauncher.core.util.FingerPrintHandler;
import com.ralrefen.openlauncher.core.util.FingerPrintHandlerListener;
import com.huyanh.base.utils.BaseUtils;
import com.huyanh.base.utils.Log;

import java.security.KeyStore;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class AppLockPassActivity extends AppCompatActivity {
    /**
     * Alias of the keystore key; generateKey creates the key under it and cipherInit reads it back
     * by the same name, so both must agree.
     */
    private static final String KEY_NAME = "AndroHub";
    private KeyBoardPIN keyboard;
    private String packageName;
    private String className;
    private TextView tvMsg;
    private ImageView ivFinger;
    private PatternLockView patternLockView;
    /**
     * Assigned by generateKey and reused by cipherInit; stays null until fingerprint setup runs.
     */
    private KeyStore keyStore;
    private Cipher cipher;
    /**
     * Created only when fingerprint auth starts; onDestroy cancels it so the pending scan does not
     * outlive this screen.
     */
    private CancellationSignal cancellationSignal;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_app_lock_pass);
        packageName = getIntent().getStringExtra("packageName");
        className = getIntent().getStringExtra("className");

        // Without both extras there is nothing to launch, so the screen closes and returns before
        // any view lookup or listener setup.
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(className)) {
            finish();
            return;
        }

        Log.d(packageName + " - " + className);

        keyboard = findViewById(R.id.keyboard);
        tvMsg = findViewById(R.id.view_lock_screen_password_tvMsg);
        ivFinger = findViewById(R.id.view_lock_screen_password_ivFinger);
        patternLockView = findViewById(R.id.view_lock_screen_password_patternLockView);

        // Must run after the four views are found, since refreshView touches all of them.
        refreshView();

        keyboard.setKeyBoardPINListener(new KeyBoardPINListener() {

            @Override
            public void onDone(String pin) {
                // A match gives a short vibration of 100 and launches; a mismatch gives a longer
                // one of 400, clears the entered dots and shows the error text.
                if (pin.equals(Setup.appSettings().getPassAppLock())) {
                    BaseUtils.vibrate(AppLockPassActivity.this, 100);
                    startApp();
                } else {
                    BaseUtils.vibrate(AppLockPassActivity.this, 400);
                    keyboard.resetDot(true);
                    tvMsg.setText(getString(R.string.security_pin_incorrect));
                }
            }
        });


        patternLockView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {

            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                // The drawn dots are turned into a string and compared with the same stored
                // password the PIN path checks.
                if (PatternLockUtils.patternToString(patternLockView, pattern).equals(Setup.appSettings().getPassAppLock())) {
                    BaseUtils.vibrate(AppLockPassActivity.this, 100);
                    startApp();
                } else {
                    BaseUtils.vibrate(AppLockPassActivity.this, 400);
                    patternLockView.setViewMode(PatternLockView.PatternViewMode.WRONG);
                    tvMsg.setText(getString(R.string.security_pattern_incorrect));
                }
            }

            @Override
            public void onCleared() {

            }
        });

    }

    /**
     * Shows one input per style: 0 the PIN keyboard, 1 the pattern grid, 2 the fingerprint icon;
     * any other value only blanks the message. Any exception, such as a failure reading settings,
     * finishes the activity instead of leaving a half-built lock screen.
     */
    public void refreshView() {
        try {
            if (Setup.appSettings().getStyleAppLock() == 0) {
                keyboard.setVisibility(View.VISIBLE);
                ivFinger.setVisibility(View.GONE);
                tvMsg.setText(getString(R.string.security_pin_type));
                patternLockView.setVisibility(View.GONE);
            } else if (Setup.appSettings().getStyleAppLock() == 1) {
                keyboard.setVisibility(View.GONE);
                ivFinger.setVisibility(View.GONE);
                tvMsg.setText(getString(R.string.security_pattern_draw));
                patternLockView.setVisibility(View.VISIBLE);
                patternLockView.setViewMode(PatternLockView.PatternViewMode.WRONG);
                patternLockView.clearPattern();
            } else if (Setup.appSettings().getStyleAppLock() == 2) {
                keyboard.setVisibility(View.GONE);
                tvMsg.setText(getString(R.string.security_finger_unlock));
                ivFinger.setVisibility(View.VISIBLE);
                patternLockView.setVisibility(View.GONE);

                // On failure the fingerprint icon stays visible, but the message switches to the
                // unavailable text.
                if (!setupFinger()) {
                    tvMsg.setText(getString(R.string.security_finger_unavailable));
                }
            } else {
                tvMsg.setText("");
            }
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * Returns false on any missing precondition: Android below 6.0, no keyguard or fingerprint
     * service, no sensor, no enrolled finger, or a key or cipher failure. On true, a scan is
     * already listening, and a recognised finger calls startApp.
     */
    public boolean setupFinger() {

        // Check Android Version >= 6.0
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            return false;
        }

        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        if (keyguardManager == null ||
                fingerprintManager == null ||
                !fingerprintManager.isHardwareDetected() ||
                !fingerprintManager.hasEnrolledFingerprints())
            return false;

        // Order matters: cipherInit reads the keyStore field that generateKey assigns; reversed,
        // keyStore would be null and cipherInit would return false.
        if (!generateKey()) return false;
        if (!cipherInit()) return false;

        // Wrapping the cipher ties the scan to the authentication-bound key made in generateKey.
        FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
        FingerPrintHandler helper = new FingerPrintHandler(this, new FingerPrintHandlerListener() {
            @Override
            public void unLock() {
                startApp();
            }

            @Override
            public void failed(String err) {
                // Failures, errors and help hints only update the message line; any exception
                // while setting the text is ignored.
                try {
                    tvMsg.setText(err);
                } catch (Exception e) {

                }
            }

            @Override
            public void error(int errorCode, String err) {
                try {
                    tvMsg.setText(err);
                } catch (Exception e) {

                }
            }

            @Override
            public void help(String help) {
                try {
                    tvMsg.setText(help);
                } catch (Exception e) {

                }
            }
        });

        // Kept in a field so onDestroy can cancel the scan started here.
        cancellationSignal = new CancellationSignal();
        helper.startAuth(fingerprintManager, cryptoObject, cancellationSignal);

        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean generateKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            KeyGenerator keyGenerator = KeyGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // A KeyStore must be loaded before use; passing null opens the platform keystore
            // without a stream or password.
            keyStore.load(null);

            // AES key in CBC mode with PKCS7 padding, usable for encrypt and decrypt and requiring
            // user authentication; cipherInit must ask for the same transformation, or init fails.
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());

            // Any exception in this method is logged and reported as false, which makes
            // setupFinger give up.
            keyGenerator.generateKey();

            return true;
        } catch (Exception e) {
            Log.e("error generateKey: " + e.getMessage());
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean cipherInit() {
        try {
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // Loaded again before reading the key by its alias; if keyStore was never assigned
            // this throws and the method returns false.
            keyStore.load(null);
            SecretKey secretKey = (SecretKey) keyStore.getKey(KEY_NAME, null);

            // The cipher is only handed to the scan as its crypto object; nothing is encrypted
            // with it in this code.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            return true;
        } catch (Exception e) {
            Log.e("error cipherInit: " + e.getMessage());
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // Null when fingerprint mode never started a scan, hence the check.
        if (cancellationSignal != null) cancellationSignal.cancel();
        super.onDestroy();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK starts the target, named by explicit package and class, in its own
     * task; if the package is no longer installed, its store page opens instead. Launch exceptions
     * are swallowed.
     */
    private void startApp() {
        try {
            if (BaseUtils.isInstalled(this, packageName)) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClassName(packageName, className);
                startActivity(intent);
            } else {
                BaseUtils.gotoStore(this, packageName);
            }
        } catch (Exception e) {

        }

        // Runs even when the launch threw, so the lock screen always closes after a successful
        // check.
        finish();
    }
}
