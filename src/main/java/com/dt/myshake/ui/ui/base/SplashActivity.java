package com.dt.myshake.ui.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.dt.myshake.ui.App;

import edu.berkeley.bsl.myshake.databinding.ActivitySplashBinding;

/**
 * The launcher. Shows the splash layout and hands on to LegalActivity, which passes on to
 * onboarding and home once their steps are done.
 */
public class SplashActivity extends BaseActivity {

    ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        App.getAppComponent().inject(this);

        LegalActivity.start(App.getContext());
        finish();
    }
}
