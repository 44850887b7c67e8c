/*
 * Hosts ten web views in one layout, each loading a page whose address comes from its own string
 * resource. setupWebView enables JavaScript, starts the load and installs a client that keeps
 * followed links inside the same view.
 */
package com.dt.myshake.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import edu.berkeley.bsl.myshake.R;

public class IntensityInfo extends BaseFragmentActivity {

    private WebView wv1, wv2, wv3, wv4, wv5, wv6, wv7, wv8, wv9, wv10;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.intensity);

        wv1 = (WebView) findViewById(R.id.webView1);
        setupWebView(wv1, getResources().getString(R.string.int1_url));
        wv2 = (WebView) findViewById(R.id.webView2);
        setupWebView(wv2, getResources().getString(R.string.int2_url));
        wv3 = (WebView) findViewById(R.id.webView3);
        setupWebView(wv3, getResources().getString(R.string.int3_url));
        wv4 = (WebView) findViewById(R.id.webView4);
        setupWebView(wv4, getResources().getString(R.string.int4_url));
        wv5 = (WebView) findViewById(R.id.webView5);
        setupWebView(wv5, getResources().getString(R.string.int5_url));
        wv6 = (WebView) findViewById(R.id.webView6);
        setupWebView(wv6, getResources().getString(R.string.int6_url));
        wv7 = (WebView) findViewById(R.id.webView7);
        setupWebView(wv7, getResources().getString(R.string.int7_url));
        wv8 = (WebView) findViewById(R.id.webView8);
        setupWebView(wv8, getResources().getString(R.string.int8_url));
        wv9 = (WebView) findViewById(R.id.webView9);
        setupWebView(wv9, getResources().getString(R.string.int9_url));
        wv10 = (WebView) findViewById(R.id.webView10);
        setupWebView(wv10, getResources().getString(R.string.int10_url));

    }

    /**
     * Each view gets its own settings and its own HelloWebViewClient, so JavaScript is enabled
     * separately for every one of the ten.
     */
    private void setupWebView(WebView wv, String url) {

        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        wv.loadUrl(url);
        wv.setWebViewClient(new HelloWebViewClient());
    }

    /**
     * Every key is passed to the superclass unchanged, so the back key does not step back through
     * web history.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    private class HelloWebViewClient extends WebViewClient {
        /**
         * Loading the URL in the same view and returning true keeps tapped links inside the app
         * instead of handing them to an outside browser.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webview, String url) {
            webview.loadUrl(url);
            return true;
        }
    }


}
