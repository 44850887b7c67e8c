package com.dt.myshake.ui.ui.experience_report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.mvp.experience_report.pages.ReportPagesContract;
import com.dt.myshake.ui.ui.base.BaseFragment;
import com.dt.myshake.ui.ui.views.ArcView;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.FragmentExperienceSubmittedBinding;

import javax.inject.Inject;

/**
 * Last page of the experience report: confirms the submission. Its button goes to the details of
 * the reported earthquake, or to the earthquake log when the report has no event.
 */
public class ExperienceSubmittedFragment extends BaseFragment implements ReportPagesContract.IExperienceConfirmationView {

    @Inject
    ReportPagesContract.IExperienceSubmittedPresenter presenter;

    Button openDetails;
    TextView confirmationText;
    ImageView confirmationImage;
    ArcView confirmationArc;
    RelativeLayout submitBackground;
    FragmentExperienceSubmittedBinding binding;

    /**
     * Set by checkButtons when the presenter attaches; true when the report belongs to an event.
     */
    private boolean hasEvent;

    public static Fragment newInstance() {
        Bundle args = new Bundle();

        ExperienceSubmittedFragment fragment = new ExperienceSubmittedFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_experience_submitted, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentExperienceSubmittedBinding.bind(view);
        openDetails = binding.btBackToDetails;
        confirmationText = binding.tvConfirmation;
        confirmationImage = binding.ivConfirmation;
        confirmationArc = binding.confirmationarc;
        submitBackground = binding.submitbackground;

        openDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMap();
            }
        });

        // The presenter fills the text, image and button state as soon as it attaches, so the
        // views above must be set first.
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    void openMap() {
        if (hasEvent) {
            presenter.openDetails();
        } else {
            presenter.openReport();
        }
    }

    @Override
    public void updateText(int text) {
        confirmationText.setText(text);
    }

    @Override
    public void updateImage(int image) {
        confirmationImage.setImageResource(image);
    }

    @Override
    public void checkButtons(boolean high_mag) {
        hasEvent = high_mag;
    }
}
