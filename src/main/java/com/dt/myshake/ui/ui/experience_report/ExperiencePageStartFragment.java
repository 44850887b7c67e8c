/*
 * Opening page of the experience report: a pager of three introductory slides, three dot
 * indicators that follow the current slide, and a Next button that tells the presenter the user
 * wants to begin. onViewCreated injects the presenter, binds the views, attaches the presenter and
 * sets up the pager; pager moves come back through onValueChanged to update the dots. The
 * presenter is attached in onViewCreated and detached in onDestroyView.
 */
package com.dt.myshake.ui.ui.experience_report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.mvp.experience_report.ExperienceContract;
import com.dt.myshake.ui.mvp.experience_report.pages.ReportPagesContract;
import com.dt.myshake.ui.ui.base.BaseFragment;
import com.dt.myshake.ui.ui.views.CircleView;
import com.dt.myshake.ui.ui.views.ExperienceInfoPagerLayout;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.FragmentExperienceInformationBinding;

import javax.inject.Inject;

public class ExperiencePageStartFragment extends BaseFragment implements ExperienceContract.IExperienceView, ExperienceInfoPagerLayout.OnValueChangedListener {

    FragmentExperienceInformationBinding binding;
    Button buttonNext;

    CircleView infoScroll1;
    CircleView infoScroll2;
    CircleView infoScroll3;

    ExperienceInfoPagerLayout infoPager;

    /**
     * Typed to the contract interface, so the component's binding decides which implementation is
     * used.
     */
    @Inject
    ReportPagesContract.IExperienceStartPresenter presenter;

    public ExperiencePageStartFragment() {}

    public static Fragment newInstance() {
        Bundle bundle = new Bundle();
        ExperiencePageStartFragment fragment = new ExperiencePageStartFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_experience_information, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Unlike the report page fragments, which inject in their constructors, this one injects
        // here, so the presenter is set before the click listener or attachView can use it.
        App.getAppComponent().inject(this);

        // Binds to the view that onCreateView inflated, so it is made again each time the view is
        // recreated.
        binding = FragmentExperienceInformationBinding.bind(view);

        buttonNext = binding.btNext;

        infoScroll1 = binding.infoScroll1;
        infoScroll2 = binding.infoScroll2;
        infoScroll3 = binding.infoScroll3;

        infoPager = binding.infoPagerLayout;

        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.beginClicked();
            }
        });

        // Attached after the click listener is set, but a click can only arrive once the view is
        // shown, by which point the presenter is attached.
        presenter.attachView(this);

        // The first dot starts active to match the pager's first slide, before any onValueChanged
        // call.
        infoScroll1.setActive();
        infoScroll2.setInactive();
        infoScroll3.setInactive();

        // Three titles, three bodies and three drawables, passed to the pager as parallel arrays;
        // the three dots assume three slides.
        infoPager.initAdapter(
                getChildFragmentManager(),
                getResources().getStringArray(R.array.ExReportStartTitle),
                getResources().getStringArray(R.array.ExReportStartBody),
                new int[]{R.drawable.experience, R.drawable.citizenscience, R.drawable.community});

        infoPager.setListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        presenter.detachView();
    }

    /**
     * Any position other than 0 or 1, including negative ones, makes the third dot active; for
     * example, position 2 sets only infoScroll3 active.
     */
    @Override
    public void onValueChanged(int position) {
        if (position == 0) {
            infoScroll1.setActive();
            infoScroll2.setInactive();
            infoScroll3.setInactive();
        } else if (position == 1) {
            infoScroll1.setInactive();
            infoScroll2.setActive();
            infoScroll3.setInactive();
        } else {
            infoScroll1.setInactive();
            infoScroll2.setInactive();
            infoScroll3.setActive();
        }

        // All three dots are invalidated so that each one redraws in its new state.
        infoScroll1.invalidate();
        infoScroll2.invalidate();
        infoScroll3.invalidate();
    }
}
