/*
 * Shows a help screen with two scrollable panes, one per tab, and a header whose back action
 * closes the screen. onCreate inflates the layout, binds the annotated fields and click handlers,
 * and only then wires the tab listener and the header listener, so every field is filled before it
 * is used. Both email handlers open the same view intent, built from one string resource.
 */
package com.dt.myshake.ui.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.ui.base.BaseActivity;
import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.google.android.material.tabs.TabLayout;

import edu.berkeley.bsl.myshake.R;

public class HelpActivity extends BaseActivity implements HeaderLayout.IHeaderListener {

    @BindView(R.id.researchScroll)
    ScrollView reseachScroll;

    @BindView(R.id.appScroll)
    ScrollView appScroll;

    @BindView(R.id.toolbar)
    HeaderLayout toolbar;

    @BindView(R.id.tabBar)
    TabLayout tabBar;

    /**
     * Starts this screen from any context, with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, HelpActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding looks up views in it.
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        App.getAppComponent().inject(this);

        tabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the app pane and hides the research pane; any other position,
                // for example 1, does the reverse. Only later tab selections run this, so the
                // starting visibility of both panes comes from the layout.
                if (tab.getPosition() == 0) {
                    appScroll.setVisibility(View.VISIBLE);
                    reseachScroll.setVisibility(View.GONE);
                } else {
                    reseachScroll.setVisibility(View.VISIBLE);
                    appScroll.setVisibility(View.GONE);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        toolbar.setHeaderListener(this);
    }

    @OnClick(R.id.appEmail1)
    public void onAppEmailClick() {
        sendEmail();
    }

    @OnClick(R.id.reseachEmail)
    public void onAppEmail2Click() {
        sendEmail();
    }

    private void sendEmail() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(App.getContext().getString(R.string.help_email)));
        startActivity(intent);
    }

    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onDoneClicked() {

    }

    @Override
    public void onEditClicked() {

    }
}
