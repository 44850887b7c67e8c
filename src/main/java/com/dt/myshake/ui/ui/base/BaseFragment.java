/*
 * A fragment base whose progress and error hooks do nothing until a subclass overrides them, and
 * which takes its permission helper from the host activity.
 */
package com.dt.myshake.ui.ui.base;

import androidx.fragment.app.Fragment;

import com.dt.myshake.ui.mvp.base.BaseView;
import com.tbruyelle.rxpermissions.RxPermissions;

public abstract class BaseFragment extends Fragment implements BaseView {

    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public void showServerError() {
    }

    @Override
    public RxPermissions getRxPermissions() {
        // This works only while the fragment is attached to a BaseActivity host: a detached
        // fragment gets a null activity, and any other host fails the cast.
        return ((BaseActivity) getActivity()).getRxPermissions();
    }
}
