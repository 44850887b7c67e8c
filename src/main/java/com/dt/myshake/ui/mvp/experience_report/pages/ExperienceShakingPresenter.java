/*
 * Presenter for the shaking page at position 3. setDamage stores the selected intensity and
 * notifies the parent, and submitDamage passes the stored value to the parent's setShaking.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.experience_report.ExperienceContract;

import javax.inject.Inject;

public class ExperienceShakingPresenter extends ExperiencePagePresenter {

    /**
     * Stays 0 until setDamage is called.
     */
    private int damage;

    @Inject
    ExperienceShakingPresenter(ExperienceContract.IExperiencePresenter presenter) {
        super(presenter, 3);
    }

    @Override
    public void submitDamage() {
        if (damage != -1)
            damage = damage;
        presenter.setShaking(damage);
    }

    @Override
    public void setDamage(int damage) {
        this.damage = damage;
        presenter.stateChanged();
    }
}
