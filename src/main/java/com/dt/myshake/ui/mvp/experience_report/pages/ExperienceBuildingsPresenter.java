/*
 * Presenter for the buildings page, fixed at page position 4. It keeps the chosen damage level
 * locally until submitDamage copies it to the parent presenter.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.experience_report.ExperienceContract;

import javax.inject.Inject;

public class ExperienceBuildingsPresenter extends ExperiencePagePresenter {

    /**
     * Stays 0 if submitDamage runs before any setDamage call.
     */
    private int damage;

    @Inject
    ExperienceBuildingsPresenter(ExperienceContract.IExperiencePresenter presenter) {
        super(presenter, 4);
    }

    @Override
    public void submitDamage() {
        presenter.setBuildingDamage(damage);
        presenter.stateChanged();
    }

    @Override
    public void setDamage(int damage) {
        this.damage = damage;
        presenter.stateChanged();
    }
}
