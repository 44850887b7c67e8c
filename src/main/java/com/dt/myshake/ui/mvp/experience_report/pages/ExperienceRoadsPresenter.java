/*
 * Presenter for the roads page at position 5. setDamage records the value and notifies the parent,
 * while submitDamage forwards the value through setRoadDamage without calling stateChanged again.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.experience_report.ExperienceContract;

import javax.inject.Inject;

public class ExperienceRoadsPresenter extends ExperiencePagePresenter {

    private int damage;

    @Inject
    ExperienceRoadsPresenter(ExperienceContract.IExperiencePresenter presenter) {
        super(presenter, 5);
    }

    @Override
    public void submitDamage() {
        presenter.setRoadDamage(damage);
    }

    @Override
    public void setDamage(int damage) {
        this.damage = damage;
        presenter.stateChanged();
    }
}
