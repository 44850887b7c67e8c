/*
 * Binds a FeltShakingMapFragment to the views of its layout. The constructor looks up each
 * required view under the given source view, stores it in the fragment's fields, and routes clicks
 * and search-text changes to the fragment's methods. Each view that gets a listener is also kept
 * in this object's own fields, so that unbind can detach exactly those listeners later. unbind is
 * meant to run once, after construction: it nulls the fragment's view fields and removes the
 * listeners, and a second call throws IllegalStateException.
 */
package com.dt.myshake.ui.ui.experience_report;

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

import com.google.android.gms.maps.MapView;

import edu.berkeley.bsl.myshake.R;

public class FeltShakingMapFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. Null afterwards, which is how unbind detects a repeated
   * call.
   */
  private FeltShakingMapFragment target;

  private View view7f0a0085;

  private View view7f0a0086;

  private View view7f0a02d7;

  /**
   * Kept beside its EditText because removeTextChangedListener needs the same watcher instance
   * that was added.
   */
  private TextWatcher view7f0a02d7TextWatcher;

  private View view7f0a0139;

  private View view7f0a02e1;

  /**
   * Every lookup here is required: a missing view, or one of the wrong class, makes Butter Knife
   * throw. Its message uses the quoted field and method description, so construction fails
   * outright rather than leaving a field null.
   */
  public FeltShakingMapFragment_ViewBinding(final FeltShakingMapFragment target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.btExit, "field 'exit' and method 'exit'");
    target.exit = Utils.castView(view, R.id.btExit, "field 'exit'", Button.class);
    view7f0a0085 = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive before it re-enables, so
    // a quick double tap calls exit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btNext, "field 'next' and method 'next'");
    target.next = Utils.castView(view, R.id.btNext, "field 'next'", Button.class);
    view7f0a0086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_edit_text, "field 'searchField' and method 'onSearchTextChanged'");
    target.searchField = Utils.castView(view, R.id.search_edit_text, "field 'searchField'", EditText.class);
    view7f0a02d7 = view;
    // The watcher only acts in onTextChanged, so the fragment hears about each edit while it
    // happens. beforeTextChanged and afterTextChanged are left empty. The watcher is attached to
    // the EditText right after this block.
    view7f0a02d7TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam checks that the CharSequence is an Editable before handing it on, because
        // onSearchTextChanged takes an Editable rather than the raw CharSequence.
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
  }

  /**
   * Undoes the constructor, so it should run when the fragment's view goes away. After it runs,
   * the fragment's view fields are null and no listener here can call back into it.
   */
  @Override
  public void unbind() {
    FeltShakingMapFragment target = this.target;
    // A null target means bindings were already cleared. Failing here stops the listener removal
    // below from running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.exit = null;
    target.next = null;
    target.searchField = null;
    target.searchResult = null;
    target.firstResult = null;
    target.secondResult = null;
    target.mainLabel1 = null;
    target.subLabel1 = null;
    target.mainLabel2 = null;
    target.subLabel2 = null;

    // Listeners are removed as well as references dropped, so that a view outliving this binding
    // cannot call into the released fragment.
    view7f0a0085.setOnClickListener(null);
    view7f0a0085 = null;
    view7f0a0086.setOnClickListener(null);
    view7f0a0086 = null;
    ((TextView) view7f0a02d7).removeTextChangedListener(view7f0a02d7TextWatcher);
    view7f0a02d7TextWatcher = null;
    view7f0a02d7 = null;
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a02e1.setOnClickListener(null);
    view7f0a02e1 = null;
  }
}
