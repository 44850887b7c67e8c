package com.dt.myshake.ui.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.mvp.help.HelpWebContact;
import com.dt.myshake.ui.ui.base.BaseActivity;
import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ActivityHelpWebBinding;

import javax.inject.Inject;

/**
 * Web page showing app's help
 *
 */
public class HelpWebActivity extends BaseActivity implements HeaderLayout.IHeaderListener, HelpWebContact.IHelpWebView {

    /** View binding of the layout */
    ActivityHelpWebBinding binding;

    /** Web view to show the info */
    WebView helpWebView;

    /** Header toolbar */
    HeaderLayout toolBar;

    /** E-mail link */
    LinearLayout emailUSLayout;

    /** MVP presenter */
    @Inject HelpWebContact.IHelpWebPresenter presenter;

    /** Shows the activity
     * @param context Activity context */
    public static void start(Context context) {
        // Opens the help screen; callers may pass any context, including the application context.
        Intent starter = new Intent(context, HelpWebActivity.class);
        // NEW_TASK is required when starting from a non-Activity context; without it such a call
        // fails.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup View binding
        binding = ActivityHelpWebBinding.inflate(LayoutInflater.from(this));
        // The layout is set before injection and before the presenter is attached, so the binding
        // exists when the presenter first calls back into this view.
        setContentView(binding.getRoot());

        // Setup DI
        App.getAppComponent().inject(this); //performs members injection

        // MVP setup
        presenter.attachView(this);

        // Get references of different elements
        toolBar = binding.toolbar;
        // Assigned before presenter.loadURL runs at the end of onCreate, so a callback to loadURL
        // or setJavaScript finds the web view. setJavaScript unboxes its Boolean, so a null
        // argument throws.
        helpWebView = binding.helpWebView;
        emailUSLayout = binding.emailUSLayout;
        emailUSLayout.setOnClickListener(v -> {
            sendEmail();
        });

        // Set the corresponding listener
        toolBar.setHeaderListener(this);

        // Load web page
        presenter.loadURL();

    }

    /** Header back button listener
     * @see com.dt.myshake.ui.ui.views.HeaderLayout.IHeaderListener method to override
     */
    @Override
    public void onBackClicked() {

        // The header back button behaves exactly like the system back key.
        onBackPressed();

    }

    /** Header done button listener
     * @see com.dt.myshake.ui.ui.views.HeaderLayout.IHeaderListener method to override
     */
    @Override
    public void onDoneClicked() {

    }

    /** Header edit button listener
     * @see com.dt.myshake.ui.ui.views.HeaderLayout.IHeaderListener method to override
     */
    @Override
    public void onEditClicked() {

    }

    /** Loads the requested URL
     * @see HelpWebContact.IHelpWebView
     * @param url URL to load */
    @Override
    public void loadURL(String url) {

        // Load the web page
        helpWebView.loadUrl(url);

    }

    /** Activate or desactivate JavaScript
     * @see HelpWebContact.IHelpWebView
     */
    @Override
    public void setJavaScript(Boolean activate) {

        // JavaScript on or off
        helpWebView.getSettings().setJavaScriptEnabled(activate);

    }

    /** Shows the e-mail client */
    private void sendEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setType("text/plain");
        // The target comes from the help_email string resource; Uri.parse does not validate it.
        emailIntent.setData(Uri.parse(App.getContext().getString(R.string.help_email)));

        // Without a matching app, startActivity would throw ActivityNotFoundException; here the
        // tap just does nothing.
        if (emailIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(emailIntent);
        }
    }

}
