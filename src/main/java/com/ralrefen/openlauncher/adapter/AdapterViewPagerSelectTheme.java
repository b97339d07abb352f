package com.ralrefen.openlauncher.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralrefen.openlauncher.fragment.SelectThemeFragment;

/**
 * The theme picker's two pages.
 */
public class AdapterViewPagerSelectTheme extends FragmentPagerAdapter {
    private final SelectThemeFragment[] fragments = {SelectThemeFragment.newInstance(0), SelectThemeFragment.newInstance(1)};

    public AdapterViewPagerSelectTheme(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    /**
     * Shows the page at position as selected and the other as not.
     */
    public void select(int position) {
        for (int i = 0; i < fragments.length; i++) {
            if (i == position) fragments[i].select();
            else fragments[i].unSelect();
        }
    }
}
