/*
 * Shows one pager page with a title, a description and an image taken from the fragment arguments.
 * newInstance stores the values under the keys below. After onCreateView inflates the layout,
 * onViewCreated binds it, keeps references to the three views and fills them, using Glide to load
 * the image resource.
 */
package com.dt.myshake.ui.ui.experience_report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.FragmentInnerPagerBinding;

public class InnerPagerFragment extends Fragment {


  TextView titleTv;
  TextView descriptionTv;
  ImageView imageDamage;

  private static final String ARG_IMAGE = "ARG_IMAGE";
  private static final String ARG_TITLE = "ARG_TITLE";
  private static final String ARG_DESC = "ARG_DESC";

  /**
   * Arguments survive fragment recreation where plain fields would not, which is why every value
   * travels through the Bundle. resId should be a loadable resource id.
   */
  public static InnerPagerFragment newInstance(String title, String desc, int resId) {
    Bundle fragmentArgs = new Bundle();
    fragmentArgs.putInt(ARG_IMAGE, resId);
    fragmentArgs.putString(ARG_TITLE, title);
    fragmentArgs.putString(ARG_DESC, desc);

    InnerPagerFragment fragment = new InnerPagerFragment();
    fragment.setArguments(fragmentArgs);
    return fragment;
  }

  FragmentInnerPagerBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_inner_pager, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The binding wraps the view already inflated in onCreateView instead of inflating a second
    // copy, so the layout and FragmentInnerPagerBinding must match.
    binding = FragmentInnerPagerBinding.bind(view);
    titleTv = binding.textDamageTitle;
    descriptionTv = binding.textDamageDescription;
    imageDamage = binding.imageDamage;

    // With no arguments the views keep their layout defaults. Missing title or description keys
    // give empty text, and a missing image key reads as 0.
    if (getArguments() != null) {
      titleTv.setText(getArguments().getString(ARG_TITLE, ""));
      descriptionTv.setText(getArguments().getString(ARG_DESC, ""));
      Glide.with(getContext())
          .load(getArguments().getInt(ARG_IMAGE))
          .into(imageDamage);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

  }
}
