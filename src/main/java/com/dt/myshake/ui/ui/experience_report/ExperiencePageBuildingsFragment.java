/*
 * Report page where the user rates building damage. It fills in the hooks of
 * ExperiencePageFragment with an injected presenter, the building label and description string
 * arrays, four images and its own layout. The base class reads these hooks during onViewCreated.
 */
package com.dt.myshake.ui.ui.experience_report;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.mvp.experience_report.pages.ExperienceBuildingsPresenter;
import com.dt.myshake.ui.mvp.experience_report.pages.ReportPagesContract;

import edu.berkeley.bsl.myshake.R;

import javax.inject.Inject;

public class ExperiencePageBuildingsFragment extends ExperiencePageFragment {

    @Inject
    ExperienceBuildingsPresenter presenter;

    /**
     * Injection runs in the constructor, so the presenter field is already set when the base
     * class's onViewCreated calls getPresenter.
     */
    public ExperiencePageBuildingsFragment() {
        App.getAppComponent().inject(this);
    }

    /**
     * The bundle is empty; the page takes no arguments, and the bundle only gives the fragment a
     * non-null arguments object.
     */
    public static Fragment newInstance() {
        Bundle bundle = new Bundle();
        ExperiencePageBuildingsFragment fragment = new ExperiencePageBuildingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ReportPagesContract.IExperiencePagePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected String[] getLabelsArray() {
        return getResources().getStringArray(R.array.building);
    }

    @Override
    protected String[] getDescriptionsArray() {
        return getResources().getStringArray(R.array.buildingDescriptions);
    }

    /**
     * Four images in the order no damage, minor, substantial, destroyed; the base class hands them
     * to the pager next to the label and description arrays, which are matched to them by index.
     */
    @Override
    protected int[] getImageArray() {
        return new int[]{
                R.drawable.buildingnodamage,
                R.drawable.buildingminor,
                R.drawable.buildingsubstantial,
                R.drawable.buildingdestroyed};
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_experience_buildings;
    }
}
