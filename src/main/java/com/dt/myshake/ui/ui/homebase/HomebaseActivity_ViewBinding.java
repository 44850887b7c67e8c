/*
 * Binds a HomebaseActivity to its search-and-save screen. The constructor looks up the header,
 * map, search field, two result rows with their labels, a details panel and the save button. It
 * routes search-text edits, result taps and save taps to the activity. The views that carry
 * listeners are held here so unbind can detach them, and the text watcher is held so the same
 * instance can be removed. unbind works once after construction; a second call throws.
 */
package com.dt.myshake.ui.ui.homebase;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.google.android.gms.maps.MapView;

import edu.berkeley.bsl.myshake.R;

public class HomebaseActivity_ViewBinding implements Unbinder {
  private HomebaseActivity target;

  private View view7f0a02d7;

  private TextWatcher view7f0a02d7TextWatcher;

  private View view7f0a0139;

  private View view7f0a02e1;

  private View view7f0a0088;

  /**
   * Uses the decor view as the lookup root, so the activity's content view must be set before this
   * constructor runs.
   */
  public HomebaseActivity_ViewBinding(HomebaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing or mistyped view throws and the activity is left partly
   * bound.
   */
  public HomebaseActivity_ViewBinding(final HomebaseActivity target, View source) {
    this.target = target;

    View view;
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.homebase1_header, "field 'headerLayout'", HeaderLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.search_edit_text, "field 'searchField' and method 'onSearchTextChanged'");
    target.searchField = Utils.castView(view, R.id.search_edit_text, "field 'searchField'", EditText.class);
    view7f0a02d7 = view;
    // Only onTextChanged acts, forwarding the text as an Editable through castParam, which checks
    // the type first. The other two callbacks are empty. The watcher is added to the search field
    // right after this block.
    view7f0a02d7TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onSearchTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a02d7TextWatcher);
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.searchResult, "field 'searchResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.firstResult, "field 'firstResult' and method 'onFirstResultClick'");
    target.firstResult = Utils.castView(view, R.id.firstResult, "field 'firstResult'", LinearLayout.class);
    view7f0a0139 = view;
    // Debounced, so a fast double tap on a result row calls onFirstResultClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstResultClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.secondResult, "field 'secondResult' and method 'onSecondResultClick'");
    target.secondResult = Utils.castView(view, R.id.secondResult, "field 'secondResult'", LinearLayout.class);
    view7f0a02e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondResultClick();
      }
    });
    target.mainLabel1 = Utils.findRequiredViewAsType(source, R.id.mainLabel1, "field 'mainLabel1'", TextView.class);
    target.subLabel1 = Utils.findRequiredViewAsType(source, R.id.subLabel1, "field 'subLabel1'", TextView.class);
    target.mainLabel2 = Utils.findRequiredViewAsType(source, R.id.mainLabel2, "field 'mainLabel2'", TextView.class);
    target.subLabel2 = Utils.findRequiredViewAsType(source, R.id.subLabel2, "field 'subLabel2'", TextView.class);
    // homebaseDetails and the result labels are looked up without listeners, so they get no stored
    // copy here.
    target.homebaseDetails = Utils.findRequiredViewAsType(source, R.id.homebase_map_details, "field 'homebaseDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btSave, "field 'btSave' and method 'onDone'");
    target.btSave = Utils.castView(view, R.id.btSave, "field 'btSave'", Button.class);
    view7f0a0088 = view;
    // Save taps go to onDone, with Butter Knife's debouncing suppressing rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  public void unbind() {
    HomebaseActivity target = this.target;
    // A null target signals a prior unbind, so the call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.mapView = null;
    target.searchField = null;
    target.searchResult = null;
    target.firstResult = null;
    target.secondResult = null;
    target.mainLabel1 = null;
    target.subLabel1 = null;
    target.mainLabel2 = null;
    target.subLabel2 = null;
    target.homebaseDetails = null;
    target.btSave = null;

    ((TextView) view7f0a02d7).removeTextChangedListener(view7f0a02d7TextWatcher);
    // The watcher and view references are dropped only after removeTextChangedListener has used
    // both.
    view7f0a02d7TextWatcher = null;
    view7f0a02d7 = null;
    // Click listeners are cleared on each result row and on the save button, so none can reach the
    // released activity.
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a02e1.setOnClickListener(null);
    view7f0a02e1 = null;
    view7f0a0088.setOnClickListener(null);
    view7f0a0088 = null;
  }
}
