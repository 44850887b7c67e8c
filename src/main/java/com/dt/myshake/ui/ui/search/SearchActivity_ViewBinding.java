/*
 * Connects a SearchActivity to its layout. It looks up the results list, the no-results label, the
 * search box and the back button, and stores them in the activity's fields. Text edits are routed
 * to onSearchTextChanged and back-button clicks to onBackClicked. Construction does all the wiring
 * at once, and unbind reverses it exactly once per instance. The views that carry listeners are
 * also kept in private fields, so unbind can still detach those listeners after the activity's own
 * references are nulled.
 */
package com.dt.myshake.ui.ui.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import edu.berkeley.bsl.myshake.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SearchActivity target;

  private View searchEditTextView;

  /**
   * The watcher instance is kept so that unbind can remove this exact listener. Removal matches by
   * instance, not by type.
   */
  private TextWatcher searchEditTextWatcher;

  private View backButtonView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recycler_view, "field 'searchRecyclerView'", RecyclerView.class);
    target.noFoundTextView = Utils.findRequiredViewAsType(source, R.id.no_found_text_view, "field 'noFoundTextView'", TextView.class);
    // findRequiredView throws, naming the quoted field and method, if the id is absent. castView
    // on the next line throws if the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.search_edit_text, "field 'searchEditText' and method 'onSearchTextChanged'");
    target.searchEditText = Utils.castView(view, R.id.search_edit_text, "field 'searchEditText'", EditText.class);
    searchEditTextView = view;
    searchEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Runs on every edit. The CharSequence is cast to Editable for the handler. The before and
        // after callbacks do nothing, so the activity is notified once per change.
        target.onSearchTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onSearchTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBackClicked'");
    backButtonView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a rapid double tap
    // calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Guards against double unbinding. Nulling target first means any later call fails here
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchRecyclerView = null;
    target.noFoundTextView = null;
    target.searchEditText = null;

    ((TextView) searchEditTextView).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextWatcher = null;
    searchEditTextView = null;

    // The back button has no field in the activity, so this private reference is the only way to
    // clear its listener.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
