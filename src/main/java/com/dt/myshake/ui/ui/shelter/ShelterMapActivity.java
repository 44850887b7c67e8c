/*
 * Shows a map page inside a WebView whose address and JavaScript setting come from an injected
 * presenter. onCreate binds the layout views, injects the presenter, attaches this activity as its
 * view and asks it to load, and the presenter drives the WebView through loadURL and
 * setJavaScript. The header's back button goes through normal back navigation.
 */
package com.dt.myshake.ui.ui.shelter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.mvp.shelter.ShelterMapContact;
import com.dt.myshake.ui.ui.base.BaseActivity;
import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.R;

import javax.inject.Inject;

public class ShelterMapActivity extends BaseActivity implements HeaderLayout.IHeaderListener, ShelterMapContact.IShelterMapView {

    @BindView(R.id.toolbar)
    HeaderLayout toolBar;
    @BindView(R.id.shelterWebView)
    WebView webView;

    @Inject
    ShelterMapContact.IShelterMapPresenter presenter;

    private Unbinder unbinder;

    /**
     * No extras are put on the intent, so everything this screen shows comes from the presenter.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context, ShelterMapActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shelter);
        unbinder = ButterKnife.bind(this);
        App.getAppComponent().inject(this);

        // Injection above must run first or presenter is still null, and binding must come before
        // the presenter's calls back into loadURL or setJavaScript, since both use webView.
        presenter.attachView(this);
        toolBar.setHeaderListener(this);
        presenter.loadURL();
    }

    @Override
    public void loadURL(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void setJavaScript(Boolean isEnable) {
        // The Boolean is unboxed here, so a null argument would throw.
        webView.getSettings().setJavaScriptEnabled(isEnable);
    }

    @Override
    public void onBackClicked() {
        // Sends the header's back button through onBackPressed so it acts like the system back
        // key.
        onBackPressed();
    }

    @Override
    public void onDoneClicked() {

    }

    @Override
    public void onEditClicked() {

    }
}
