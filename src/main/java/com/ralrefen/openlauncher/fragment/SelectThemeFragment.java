/*
 * Shows one page of a two-theme picker: a preview image and a check icon for the theme at this
 * page's position. The page is drawn as selected when the saved theme in AppSettings equals that
 * position. Which theme sits at position 0 comes from the app config's theme priority: iOS when it
 * is "ios", Android otherwise, and any other position shows the other theme. onCreateView draws
 * the first state, and select and unSelect let the owner redraw the same page later without
 * rebuilding it.
 */
package com.ralrefen.openlauncher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrefen.openlauncher.util.AppSettings;
import com.huyanh.base.BaseApplication;
import com.ios.iphone.ios13.launcherios14.R;

public class SelectThemeFragment extends Fragment {
    private FrameLayout frame;
    private View view;

    private BaseApplication baseApplication;
    /**
     * True when the config priority is "ios". It is set in onCreate before any view is built and
     * decides which theme image belongs to position 0.
     */
    private boolean iosFirst = true;

    @BindView(R.id.activity_select_theme_item_ivPreview)
    ImageView ivPreview;
    @BindView(R.id.activity_select_theme_item_ivCb)
    ImageView ivCb;
    /**
     * Page index read from the arguments. 0 is the priority theme, and every other value is
     * treated as the second theme.
     */
    private int position = 0;

    /**
     * Puts the position in the arguments Bundle so onCreate can read it back, including after the
     * framework recreates the fragment.
     */
    public static SelectThemeFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        SelectThemeFragment fragment = new SelectThemeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on newInstance having set the arguments; without them getArguments() returns null
        // and this line throws.
        position = getArguments().getInt("position");
        baseApplication = (BaseApplication) getContext().getApplicationContext();

        // Example: with priority "android", iosFirst is false, so position 0 later shows the
        // Android images and position 1 shows the iOS ones.
        iosFirst = baseApplication.getBaseConfig().getThemes().getPriority().equals("ios");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across calls. Emptying the old frame detaches it, because a
        // View that still has a parent cannot be added to the new frame.
        if (frame != null) {
            frame.removeAllViews();
            frame = null;
        }

        frame = new FrameLayout(getActivity());
        // Inflates and binds only once, so ivPreview and ivCb keep pointing at the reused view.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_select_theme_item, container, false);
            ButterKnife.bind(this, view);
        }

        int currentTheme = AppSettings.get().getTheme();
        // Example: with saved theme 1, position 1 and iosFirst true, the page shows the selected
        // Android preview and the checked icon.
        if (currentTheme == position) {
            if (position == 0) {
                if (iosFirst) {
                    ivPreview.setImageResource(R.drawable.select_theme_ios_selected);
                } else {
                    ivPreview.setImageResource(R.drawable.select_theme_android_selected);
                }
            } else {
                if (iosFirst) {
                    ivPreview.setImageResource(R.drawable.select_theme_android_selected);
                } else {
                    ivPreview.setImageResource(R.drawable.select_theme_ios_selected);
                }
            }
            ivCb.setImageResource(R.drawable.select_theme_ic_selected);
        } else {
            if (position == 0) {
                if (iosFirst) {
                    ivPreview.setImageResource(R.drawable.select_theme_ios_unselect);
                } else {
                    ivPreview.setImageResource(R.drawable.select_theme_android_unselect);
                }
            } else {
                if (iosFirst) {
                    ivPreview.setImageResource(R.drawable.select_theme_android_unselect);
                } else {
                    ivPreview.setImageResource(R.drawable.select_theme_ios_unselect);
                }
            }
            ivCb.setImageResource(R.drawable.select_theme_ic_unselect);
        }

        frame.addView(view);
        return frame;
    }

    /**
     * Redraws this page as chosen, using the same position and iosFirst mapping as onCreateView.
     * Any exception is caught, so a call made before the views are bound, while ivPreview is still
     * null, is ignored.
     */
    public void select() {
        try {
            if (position == 0) {
                if (iosFirst) {
                    ivPreview.setImageResource(R.drawable.select_theme_ios_selected);
                } else {
                    ivPreview.setImageResource(R.drawable.select_theme_android_selected);
                }
            } else {
                if (iosFirst) {
                    ivPreview.setImageResource(R.drawable.select_theme_android_selected);
                } else {
                    ivPreview.setImageResource(R.drawable.select_theme_ios_selected);
                }
            }
            ivCb.setImageResource(R.drawable.select_theme_ic_selected);
        } catch (Exception e) {
        }
    }

    /**
     * Mirror of select that shows the unselected preview and icon, and it also swallows any
     * exception.
     */
    public void unSelect() {

        try {

            if (position == 0) {
                if (iosFirst) {
                    ivPreview.setImageResource(R.drawable.select_theme_ios_unselect);
                } else {
                    ivPreview.setImageResource(R.drawable.select_theme_android_unselect);
                }
            } else {
                if (iosFirst) {
                    ivPreview.setImageResource(R.drawable.select_theme_android_unselect);
                } else {
                    ivPreview.setImageResource(R.drawable.select_theme_ios_unselect);
                }
            }
            ivCb.setImageResource(R.drawable.select_theme_ic_unselect);
        } catch (Exception e) {
        }
    }
}
