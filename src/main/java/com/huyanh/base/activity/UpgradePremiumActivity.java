/*
 * Shows the premium screen, whose buy button calls Billing.buy directly in the click handler. On
 * true the screen sets RESULT_OK and finishes, so a caller that started it for a result can tell
 * that a purchase went through. On false the screen stays open and shows the not-bought message in
 * tvMsg.
 */
package com.huyanh.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.huyanh.base.standin.Billing;
import com.ios.iphone.ios13.launcherios14.R;

/**
 * The premium screen. Its buy button asks the billing stand-in; the screen returns RESULT_OK only
 * when the purchase went through.
 */
public class UpgradePremiumActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_premium);
        final TextView tvMsg = findViewById(R.id.activity_upgrade_premium_tvMsg);
        // Going back sets no result, which the caller receives as RESULT_CANCELED.
        findViewById(R.id.activity_upgrade_premium_ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.activity_upgrade_premium_btBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer is used at once; the click waits on no callback.
                if (Billing.buy()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    tvMsg.setText(getString(R.string.premium_not_bought));
                }
            }
        });
    }
}
