/*
 * Shows one info page with an image, a title and a body, all read from the fragment arguments.
 * newInstance packs the three values into a Bundle under fixed keys. onCreateView inflates the
 * layout, and onViewCreated binds it, copies the view references into fields and fills them,
 * loading the image resource through Glide.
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
import edu.berkeley.bsl.myshake.databinding.InfoInnerPagerBinding;

public class InfoInnerPagerFragment extends Fragment {

  private static final String ARG_IMAGE= "ARG_IMAGE";
  private static final String ARG_TITLE = "ARG_TITLE";
  private static final String ARG_BODY = "ARG_BODY";

  ImageView infoImage;
  TextView infoTitle;
  TextView infoBody;

  /**
   * The values go into setArguments rather than fields because Android keeps arguments when it
   * recreates a fragment. resId is a resource id that Glide loads into the image view.
   */
  public static InfoInnerPagerFragment newInstance(String title, String body, int resId){

    Bundle fragmentArgs = new Bundle();
    fragmentArgs.putInt(ARG_IMAGE, resId);
    fragmentArgs.putString(ARG_TITLE, title);
    fragmentArgs.putString(ARG_BODY, body);

    InfoInnerPagerFragment fragment = new InfoInnerPagerFragment();
    fragment.setArguments(fragmentArgs);
    return fragment;
  }

  InfoInnerPagerBinding binding;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.info_inner_pager, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding works on the view that onCreateView inflated, so the layout here must be the one
    // that InfoInnerPagerBinding was generated for.
    binding = InfoInnerPagerBinding.bind(view);
    infoImage = binding.infoImage;
    infoTitle = binding.infoTitle;
    infoBody = binding.infoBody;

    // A fragment built without newInstance has no arguments, and its views keep their layout
    // defaults. A missing title or body key falls back to an empty string.
    if (getArguments() != null) {
      infoTitle.setText(getArguments().getString(ARG_TITLE, ""));
      infoBody.setText(getArguments().getString(ARG_BODY, ""));
      Glide.with(getContext())
          .load(getArguments().getInt(ARG_IMAGE))
          .into(infoImage);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
