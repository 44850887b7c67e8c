/*
 * Connects the two buttons of the wrong-location page to the injected presenter: back calls
 * backToDetails and continue calls goToReport. The presenter is injected in onCreate, which runs
 * before onViewCreated binds the views, wires the clicks and attaches this fragment. onDestroyView
 * detaches it, so each attach is matched by a detach for the same view lifetime.
 */
package com.dt.myshake.ui.ui.experience_report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.mvp.experience_report.ExperienceContract;
import com.dt.myshake.ui.mvp.experience_report.pages.ReportPagesContract;
import com.dt.myshake.ui.ui.base.BaseFragment;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.FragmentExperienceWrongLocationBinding;

import javax.inject.Inject;

/**
 * Shown when the location looks wrong for the earthquake: go back to its details, or fill in the
 * report anyway.
 */
public class ExperienceWrongLocationFragment extends BaseFragment implements ExperienceContract.IExperienceView {

    @Inject
    ReportPagesContract.IExperienceWrongLocationPresenter presenter;

    Button buttonBack;
    Button buttonContinue;
    FragmentExperienceWrongLocationBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, which calls presenter.attachView; without it the
        // presenter field would still be null there.
        App.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_experience_wrong_location, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the already inflated view. The two button fields point into this binding and are
        // only valid while the view exists.
        binding = FragmentExperienceWrongLocationBinding.bind(view);
        buttonBack = binding.btBackToDetails;
        buttonContinue = binding.btContinue;

        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fillReport();
            }
        });

        // Attached last, once both buttons are bound and their listeners set.
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attach in onViewCreated. A recreated view goes through onViewCreated
        // again and attaches anew.
        presenter.detachView();
    }

    void back() {
        presenter.backToDetails();
    }

    void fillReport() {
        presenter.goToReport();
    }
}
