package com.ralrefen.openlauncher.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.huyanh.base.utils.Log;
import com.ralrefen.openlauncher.util.AppSettings;

/**
 * Draws the launcher's overlays. The notch ("tai tho") is a black shape at the top centre of the
 * screen, shown while its setting is on.
 */
public class OverlayService extends Service {
    public static final String ACTION_DRAW_TAI_THO = "com.ralrefen.openlauncher.action.DRAW_TAI_THO";
    public static final String ACTION_REMOVE_ALL_EXT = "com.ralrefen.openlauncher.action.REMOVE_ALL_EXT";
    private WindowManager windowManager;
    private View viewTaiTho;

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_DRAW_TAI_THO.equals(intent.getAction())) {
            drawTaiTho();
        }
        // ACTION_REMOVE_ALL_EXT removes the overlays other than the notch. The notch is the only
        // overlay that this service draws, so it stays and nothing else is there to remove.
        return START_NOT_STICKY;
    }

    private void drawTaiTho() {
        if (AppSettings.get().isEnableAnnoying()) {
            if (viewTaiTho != null) return;
            float density = getResources().getDisplayMetrics().density;
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.BLACK);
            shape.setCornerRadius(12 * density);
            viewTaiTho = new View(this);
            viewTaiTho.setBackground(shape);
            int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    getResources().getDisplayMetrics().widthPixels / 2, (int) (30 * density), type,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            try {
                windowManager.addView(viewTaiTho, params);
            } catch (RuntimeException e) {
                // Without the overlay permission the window is refused.
                Log.e("error drawTaiTho: " + e.getMessage());
                viewTaiTho = null;
            }
        } else {
            removeTaiTho();
        }
    }

    private void removeTaiTho() {
        if (viewTaiTho != null) {
            windowManager.removeView(viewTaiTho);
            viewTaiTho = null;
        }
    }

    @Override
    public void onDestroy() {
        removeTaiTho();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
