package com.ralrefen.openlauncher.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralrefen.openlauncher.fragment.SelectThemeFragment;

/**
 * The theme picker's two pages.
 */
public class AdapterViewPagerSelectTheme extends FragmentPagerAdapter {
    /**
     * The pages in use: after the activity is recreated the FragmentManager hands back its own.
     */
    private final SelectThemeFragment[] fragments = new SelectThemeFragment[2];

    public AdapterViewPagerSelectTheme(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return SelectThemeFragment.newInstance(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        fragments[position] = (SelectThemeFragment) super.instantiateItem(container, position);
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
            if (fragments[i] == null) continue;
            if (i == position) fragments[i].select();
            else fragments[i].unSelect();
        }
    }
}
