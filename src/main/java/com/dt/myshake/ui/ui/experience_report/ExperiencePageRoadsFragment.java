/*
 * Report page where the user rates road damage. It supplies ExperiencePageFragment with an
 * injected roads presenter, the road label and description string arrays, four images and the
 * roads layout, all of which the base class reads in onViewCreated.
 */
package com.dt.myshake.ui.ui.experience_report;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.mvp.experience_report.pages.ExperienceRoadsPresenter;
import com.dt.myshake.ui.mvp.experience_report.pages.ReportPagesContract;

import edu.berkeley.bsl.myshake.R;

import javax.inject.Inject;

public class ExperiencePageRoadsFragment extends ExperiencePageFragment {

    @Inject
    ExperienceRoadsPresenter presenter;

    /**
     * Injection runs in the constructor so the presenter is set before the base class calls
     * getPresenter.
     */
    public ExperiencePageRoadsFragment() {
        App.getAppComponent().inject(this);
    }

    /**
     * Only an empty argument bundle is attached; the page reads no arguments.
     */
    public static Fragment newInstance() {
        Bundle bundle = new Bundle();
        ExperiencePageRoadsFragment fragment = new ExperiencePageRoadsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ReportPagesContract.IExperiencePagePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected String[] getLabelsArray() {
        return getResources().getStringArray(R.array.road);
    }

    @Override
    protected String[] getDescriptionsArray() {
        return getResources().getStringArray(R.array.roadDescriptions);
    }

    /**
     * Four images in pager order; the base class pairs each one, by index, with the road label and
     * description at the same position.
     */
    @Override
    protected int[] getImageArray() {
        return new int[]{
                R.drawable.bridgea,
                R.drawable.bridgeb,
                R.drawable.bridgec,
                R.drawable.bridged
        };
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_experience_roads;
    }
}
