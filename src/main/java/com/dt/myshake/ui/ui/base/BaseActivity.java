/*
 * Screens built on this class mark themselves running through Utils while in the foreground, and
 * create their RxPermissions once in onCreate. BaseView's progress calls do nothing here, and a
 * server error shows as a short toast.
 */
package com.dt.myshake.ui.ui.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dt.myshake.ui.mvp.base.BaseView;
import com.dt.myshake.utils.Utils;
import com.tbruyelle.rxpermissions.RxPermissions;

import edu.berkeley.bsl.myshake.R;

/**
 * Base of the screens. Keeps the running flag between onResume and onPause, and gives presenters
 * the RxPermissions of this activity.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set in onCreate, so getRxPermissions returns null until super.onCreate has run.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.setActivityIsRunning(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is set false on every pause, whichever screen set it true.
        Utils.setActivityIsRunning(false);
    }

    /**
     * These do nothing here, so a presenter may call them on any screen; a subclass has to
     * override them to show progress.
     */
    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public void showServerError() {
        Toast.makeText(this, R.string.server_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }
}
