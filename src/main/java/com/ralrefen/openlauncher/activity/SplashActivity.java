/*
 * Pages through the splash images in a ViewPager, with one SplashFragment per entry of drawables,
 * so the number of pages follows the array. The start button opens SelectThemeActivity and
 * finishes this screen, so going back from the theme picker does not return here.
 */
package com.ralrefen.openlauncher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.activity.settings.SelectThemeActivity;
import com.ralrefen.openlauncher.fragment.SplashFragment;
import com.ios.iphone.ios13.launcherios14.R;

/**
 * The first run's pages, then the way on to the theme picker.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Adding an image here adds a page, since getItem and getCount both read this array.
     */
    private final int[] drawables = {R.drawable.splash_1, R.drawable.splash_2};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ViewPager vp = findViewById(R.id.activity_splash_vp);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed;
        // neighboring pages are created but held at STARTED.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // position runs from 0 to drawables.length - 1, as getCount limits it.
                return SplashFragment.newInstance(drawables[position]);
            }

            @Override
            public int getCount() {
                return drawables.length;
            }
        });
        findViewById(R.id.activity_splash_tvStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this, SelectThemeActivity.class));
                finish();
            }
        });
    }
}
