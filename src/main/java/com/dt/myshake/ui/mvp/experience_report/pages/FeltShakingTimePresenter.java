/*
 * Holds the moment the shaking was felt in one Calendar, which starts at the time the presenter is
 * created. attachView shows that value. setTime and setDate change parts of it, refresh the view
 * and tell the shared presenter the state changed. submit hands the resulting Date to that
 * presenter.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.base.BasePresenter;
import com.dt.myshake.ui.mvp.experience_report.ExperienceContract;

import java.util.Calendar;

import javax.inject.Inject;

public class FeltShakingTimePresenter extends BasePresenter<FeltShakingContract.FeltShakingTimeView> implements FeltShakingContract.IFeltShakingTimePresenter{

    private final ExperienceContract.IExperiencePresenter presenter;
    /**
     * The only holder of the chosen moment. The getters read it back for the pickers, with MONTH
     * counted from 0.
     */
    private final Calendar calendar;

    @Inject
    FeltShakingTimePresenter(ExperienceContract.IExperiencePresenter presenter){
        this.presenter = presenter;
        calendar = Calendar.getInstance();
    }

    @Override
    public void attachView(FeltShakingContract.FeltShakingTimeView view){
        super.attachView(view);
        if (getView() != null){
            getView().updateTime(calendar.getTime());
            getView().updateDate(calendar.getTime());
        }
    }

    @Override
    public void setTime(int hour, int minutes) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minutes);
        // Seconds are set to zero before the comparison with now. Example at 14:30:45 today:
        // choosing 14:30 gives 14:30:00, which is not after now and is kept. Choosing 16:00 is
        // after now, so it becomes 14:30.
        calendar.set(Calendar.SECOND, 0);
        Calendar mock = Calendar.getInstance();
        if (calendar.after(mock)){
            calendar.set(Calendar.HOUR_OF_DAY, mock.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, mock.get(Calendar.MINUTE));
        }
        getView().updateTime(calendar.getTime());
        presenter.stateChanged();
    }

    @Override
    public void setDate(int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH,month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        Calendar mock = Calendar.getInstance();
        // Example at 09:15 with 18:00 stored from an earlier setTime: picking today gives 18:00
        // today, which is after now. The time therefore becomes 09:15, and the time display is
        // refreshed too.
        if (calendar.after(mock)){
            calendar.set(Calendar.HOUR_OF_DAY, mock.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, mock.get(Calendar.MINUTE));
            getView().updateTime(calendar.getTime());
        }
        getView().updateDate(calendar.getTime());
        presenter.stateChanged();
    }

    @Override
    public int getHours() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    @Override
    public int getMinutes() {
        return calendar.get(Calendar.MINUTE);
    }

    @Override
    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    @Override
    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    @Override
    public int getDayOfMonth() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void submit() {
        presenter.setDate(calendar.getTime());
    }
}
