/*
 * Report page where the user rates how strong the shaking felt. It gives ExperiencePageFragment an
 * injected shaking presenter, the shaking label and description string arrays, five images and the
 * shaking layout, which the base class uses in onViewCreated.
 */
package com.dt.myshake.ui.ui.experience_report;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.mvp.experience_report.pages.ExperienceShakingPresenter;
import com.dt.myshake.ui.mvp.experience_report.pages.ReportPagesContract;

import edu.berkeley.bsl.myshake.R;

import javax.inject.Inject;

public class ExperiencePageShakingFragment extends ExperiencePageFragment {

    @Inject
    ExperienceShakingPresenter presenter;

    /**
     * Injection runs in the constructor so that getPresenter returns the presenter once the base
     * class's onViewCreated runs.
     */
    public ExperiencePageShakingFragment() {
        App.getAppComponent().inject(this);
    }

    /**
     * The bundle carries no values; the page needs no arguments.
     */
    public static Fragment newInstance() {
        Bundle bundle = new Bundle();
        ExperiencePageShakingFragment fragment = new ExperiencePageShakingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ReportPagesContract.IExperiencePagePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected String[] getLabelsArray() {
        return getResources().getStringArray(R.array.shaking);
    }

    @Override
    protected String[] getDescriptionsArray() {
        return getResources().getStringArray(R.array.shakingDescriptions);
    }

    /**
     * Five images, one more than the damage pages, ordered from no shaking to severe; they pair by
     * index with the shaking labels and descriptions, so those resource arrays need the same
     * length and order.
     */
    @Override
    protected int[] getImageArray() {
        return new int[]{
                R.drawable.noshaking,
                R.drawable.lightroom,
                R.drawable.moderateroom,
                R.drawable.strongroom,
                R.drawable.severeroom};
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_experience_shaking;
    }
}
