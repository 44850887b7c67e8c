/*
 * Lists what's new in a RecyclerView with a LinearLayoutManager and a WhatsNewAdapter built with
 * no arguments. onCreate binds views, injects dependencies and sets up the list and header.
 * onStart asks the adapter to redraw whenever the screen becomes visible, and onDestroy releases
 * the bindings. The header's back and done buttons both close the screen.
 */
package com.dt.myshake.ui.ui.whatsnew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.ui.base.BaseActivity;
import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.R;

public class WhatsNewActivity extends BaseActivity implements HeaderLayout.IHeaderListener {

    @BindView(R.id.toolbar)
    HeaderLayout headerLayout;

    @BindView(R.id.whatsNewTable)
    RecyclerView tableView;

    private Unbinder unbinder;

    private WhatsNewAdapter newAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WhatsNewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_new);
        unbinder = ButterKnife.bind(this);
        App.getAppComponent().inject(this);

        // The layout manager is set before the adapter, so the list can lay out rows as soon as it
        // has data.
        tableView.setLayoutManager(new LinearLayoutManager(this));
        newAdapter = new WhatsNewAdapter();
        tableView.setAdapter(newAdapter);
        headerLayout.setHeaderListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // This runs on every start, including a return from another screen, so rows are redrawn
        // from whatever the adapter reads at that moment.
        newAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, headerLayout and tableView are null and must not be used.
        unbinder.unbind();
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onDoneClicked() {
        finish();
    }

    @Override
    public void onEditClicked() {

    }
}
