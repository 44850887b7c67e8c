/*
 * Shows one onboarding page. newInstance packs the title, body and image resource id into the
 * fragment's argument bundle, and onViewCreated binds the layout and fills the views from that
 * bundle. Keeping the values in arguments rather than fields lets them survive when the system
 * re-creates the fragment through its empty constructor.
 */
package com.dt.myshake.ui.ui.earthquakes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.PopupOnboardPagerBinding;

public class OnboardingPagerFragment extends Fragment {
    ImageView infoImage;
    TextView infoTitle;
    TextView infoBody;
    private static final String ARG_IMAGE = "ARG_IMAGE";
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_BODY = "ARG_BODY";
    PopupOnboardPagerBinding binding;

    public static OnboardingPagerFragment newInstance(String titleString, String bodyString, int image) {
        Bundle args = new Bundle();
        args.putInt(ARG_IMAGE, image);
        args.putString(ARG_TITLE, titleString);
        args.putString(ARG_BODY, bodyString);

        OnboardingPagerFragment fragment = new OnboardingPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The public no-argument constructor is required so the framework can re-create the fragment;
     * the data comes from the arguments instead.
     */
    public OnboardingPagerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is only inflated here. Binding and filling the views happen in onViewCreated.
        return inflater.inflate(R.layout.popup_onboard_pager, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = PopupOnboardPagerBinding.bind(view);
        infoImage = binding.infoImage;
        infoTitle = binding.infoTitle;
        infoBody = binding.infoBody;

        // With no arguments the views keep their layout defaults. A missing title or body key
        // falls back to empty text.
        if (getArguments() != null) {
            infoTitle.setText(getArguments().getString(ARG_TITLE, ""));
            infoBody.setText(getArguments().getString(ARG_BODY, ""));
            // Glide loads the drawable resource id stored in the arguments into the image view.
            Glide.with(getContext()).load(getArguments().getInt(ARG_IMAGE)).into(infoImage);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
