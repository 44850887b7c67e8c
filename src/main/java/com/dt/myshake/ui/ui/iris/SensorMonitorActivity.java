/*
 * Shows a web page in a WebView, with the address and the JavaScript setting supplied by an
 * injected presenter. onCreate inflates the layout, injects the presenter, caches the WebView and
 * header, and attaches itself as the presenter's view. It then asks the presenter to load; the
 * presenter answers through loadURL and setJavaScript. The header's back button closes the screen
 * through the normal back handling.
 */
package com.dt.myshake.ui.ui.iris;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.mvp.sensor_monitor.SensorMonitorContract;
import com.dt.myshake.ui.ui.base.BaseActivity;
import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.databinding.ActivitySensorMonitorBinding;

import javax.inject.Inject;

public class SensorMonitorActivity extends BaseActivity implements SensorMonitorContract.ISensorMonitorView, HeaderLayout.IHeaderListener {

    @Inject
    SensorMonitorContract.ISensorMonitorPresenter presenter;
    ActivitySensorMonitorBinding binding;
    WebView sensorMonitorView;
    HeaderLayout toolbar;

    /**
     * Uses a plain intent with no extras, so the page to show is decided by the presenter, not by
     * the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SensorMonitorActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySensorMonitorBinding.inflate(LayoutInflater.from(this));
        View view = binding.getRoot();
        setContentView(view);

        App.getAppComponent().inject(this);

        // The WebView is cached before attachView and loadURL because the presenter's callbacks
        // write to sensorMonitorView.
        sensorMonitorView = binding.sensorMonitorWebView;
        toolbar = binding.toolbar;

        presenter.attachView(this);

        toolbar.setHeaderListener((HeaderLayout.IHeaderListener) this);

        presenter.loadURL();

    }

    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * The done and edit header buttons do nothing on this screen.
     */
    @Override
    public void onDoneClicked() {

    }

    @Override
    public void onEditClicked() {

    }

    @Override
    public void loadURL(String url) {
        sensorMonitorView.loadUrl(url);
    }

    @Override
    public void setJavaScript(Boolean value) {
        sensorMonitorView.getSettings().setJavaScriptEnabled(value);
    }

}
