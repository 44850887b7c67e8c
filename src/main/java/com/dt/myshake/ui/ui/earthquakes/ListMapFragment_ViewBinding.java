/*
 * Binds the earthquake list fragment's fields to views under the fragment's root and routes clicks
 * on the filter button and the refresh image to fragment methods. Only the two-argument
 * constructor exists, so the caller supplies the inflated root view. unbind, called once, clears
 * the seven fields and removes both listeners.
 */
package com.dt.myshake.ui.ui.earthquakes;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import edu.berkeley.bsl.myshake.R;

public class ListMapFragment_ViewBinding implements Unbinder {
  private ListMapFragment target;

  private View view7f0a0095;

  private View view7f0a01a5;

  /**
   * Every lookup is required, so the layout passed as source must contain all seven ids or
   * construction throws partway.
   */
  public ListMapFragment_ViewBinding(final ListMapFragment target, View source) {
    this.target = target;

    View view;
    target.earthquakesList = Utils.findRequiredViewAsType(source, R.id.listEarthquakes, "field 'earthquakesList'", RecyclerView.class);
    target.emptyListTv = Utils.findRequiredViewAsType(source, R.id.emptyListTv, "field 'emptyListTv'", TextView.class);
    target.emptyListHintTv = Utils.findRequiredViewAsType(source, R.id.emptyListHintTv, "field 'emptyListHintTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // headerShadowView is kept as a plain View, so no cast or type check is done for it.
    target.headerShadowView = Utils.findRequiredView(source, R.id.header_shadow, "field 'headerShadowView'");
    view = Utils.findRequiredView(source, R.id.buttonListFilter2, "field 'buttonFilterList' and method 'OnFilterClick'");
    target.buttonFilterList = Utils.castView(view, R.id.buttonListFilter2, "field 'buttonFilterList'", Button.class);
    view7f0a0095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFilterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRefresh, "field 'refreshImage' and method 'onRefreshClick'");
    target.refreshImage = Utils.castView(view, R.id.ivRefresh, "field 'refreshImage'", ImageButton.class);
    view7f0a01a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClick();
      }
    });
  }

  @Override
  public void unbind() {
    ListMapFragment target = this.target;
    // Throws on a repeated unbind, so the fragment must call this exactly once per binding it
    // created.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.earthquakesList = null;
    target.emptyListTv = null;
    target.emptyListHintTv = null;
    target.progressBar = null;
    target.headerShadowView = null;
    target.buttonFilterList = null;
    target.refreshImage = null;

    // Detaching both listeners drops their captured fragment reference, so the view tree no longer
    // keeps the fragment reachable.
    view7f0a0095.setOnClickListener(null);
    view7f0a0095 = null;
    view7f0a01a5.setOnClickListener(null);
    view7f0a01a5 = null;
  }
}
