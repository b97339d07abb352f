/*
 * Shows one splash image in a page. It takes a drawable resource id from its arguments and loads
 * it with Glide into the preview ImageView each time the view is created.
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

import com.bumptech.glide.Glide;
import com.ios.iphone.ios13.launcherios14.R;

public class SplashFragment extends Fragment {
  private FrameLayout frame;
  private View view;
  /**
   * Stays -1 until onCreate reads the id that was passed to newInstance.
   */
  private int idDrawable = -1;
  @BindView(R.id.activity_splash_item_ivPreview)
  ImageView ivPreview;


  public static SplashFragment newInstance(int idDrawable) {
    Bundle args = new Bundle();
    args.putInt("idDrawable", idDrawable);
    SplashFragment fragment = new SplashFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    idDrawable = getArguments().getInt("idDrawable");
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The single inflated view is reused when the view is recreated. Clearing the old frame
    // detaches it so it can be added to the new frame.
    if (frame != null) {
      frame.removeAllViews();
      frame = null;
    }

    frame = new FrameLayout(getActivity());
    if (view == null) {
      view = inflater.inflate(R.layout.activity_splash_item, container, false);
      ButterKnife.bind(this, view);
    }
    // Glide is tied to this fragment's lifecycle and reloads the image on every onCreateView call,
    // even though the view itself is reused.
    Glide.with(this).load(idDrawable).into(ivPreview);

    frame.addView(view);
    return frame;
  }
}
