/*
 * Connects the first custom-notification screen to its layout and routes its events. The
 * constructor fills the activity's header, map, distance slider, save button, search field, result
 * rows and labels from a root view. It wires the save button to next, each text change in the
 * search field to onSearchTextChanged, and the two result rows to onFirstResultClick and
 * onSecondResultClick. The views that carry a listener are also kept in this object, so unbind can
 * detach exactly those listeners after clearing the activity's fields. Construct once, then unbind
 * at most once.
 */
package com.dt.myshake.ui.ui.notifications;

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

import com.dt.myshake.ui.ui.views.DistanceLayout;
import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.google.android.gms.maps.MapView;

import edu.berkeley.bsl.myshake.R;

public class CreateEditCustomNotification1Activity_ViewBinding implements Unbinder {
    private CreateEditCustomNotification1Activity target;

    /**
     * Views that carry a listener. They are kept here because unbind nulls the activity's own
     * fields first and still needs these views to detach the listeners.
     */
    private View btSaveView;
    private View searchFieldView;
    /**
     * Held so the very same watcher instance can be removed, because removeTextChangedListener
     * needs the object that was added.
     */
    private TextWatcher searchFieldTextWatcher;
    private View firstResultView;
    private View secondResultView;

    public CreateEditCustomNotification1Activity_ViewBinding(CreateEditCustomNotification1Activity target) {
        // Searches the whole window, so the activity's layout must be in place before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CreateEditCustomNotification1Activity_ViewBinding(final CreateEditCustomNotification1Activity target, View source) {
        this.target = target;

        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.notification_header, "field 'headerLayout'", HeaderLayout.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapView'", MapView.class);
        target.distanceSeekbar = Utils.findRequiredViewAsType(source, R.id.distanceSeekbar, "field 'distanceSeekbar'", DistanceLayout.class);

        View view;
        // A view that also takes an event is fetched untyped first, then cast for the field. The
        // description names both the field and the method, so a missing ID reports both.
        view = Utils.findRequiredView(source, R.id.btSave, "field 'btSave' and method 'next'");
        target.btSave = Utils.castView(view, R.id.btSave, "field 'btSave'", Button.class);
        btSaveView = view;
        // The debouncing listener ignores a click that arrives before the previous debounced click
        // has been re-enabled, so a quick double tap on save calls next only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });

        view = Utils.findRequiredView(source, R.id.search_edit_text, "field 'searchField' and method 'onSearchTextChanged'");
        target.searchField = Utils.castView(view, R.id.search_edit_text, "field 'searchField'", EditText.class);
        searchFieldView = view;
        // Only onTextChanged forwards anything; the other two callbacks are empty, so the activity
        // hears about each edit once, right after the text changes.
        searchFieldTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // The new text arrives as a CharSequence and is cast to Editable for the
                // activity's method. castParam throws, naming argument 0 of onTextChanged and of
                // onSearchTextChanged, if it is not an Editable. The position counts p1 to p3 are
                // not passed on.
                target.onSearchTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onSearchTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(searchFieldTextWatcher);

        target.searchResult = Utils.findRequiredViewAsType(source, R.id.searchResult, "field 'searchResult'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.firstResult, "field 'firstResult' and method 'onFirstResultClick'");
        target.firstResult = Utils.castView(view, R.id.firstResult, "field 'firstResult'", LinearLayout.class);
        firstResultView = view;
        // Each result row calls its own activity method, so which handler runs tells the activity
        // which result was picked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFirstResultClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.secondResult, "field 'secondResult' and method 'onSecondResultClick'");
        target.secondResult = Utils.castView(view, R.id.secondResult, "field 'secondResult'", LinearLayout.class);
        secondResultView = view;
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

    @Override
    public void unbind() {
        CreateEditCustomNotification1Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before anything else makes a repeated unbind throw at the check above.
        this.target = null;

        target.headerLayout = null;
        target.mapView = null;
        target.distanceSeekbar = null;
        target.btSave = null;
        target.searchField = null;
        target.searchResult = null;
        target.firstResult = null;
        target.secondResult = null;

        target.mainLabel1 = null;
        target.subLabel1 = null;
        target.mainLabel2 = null;
        target.subLabel2 = null;

        // Listeners are detached through the saved views, not the activity's fields, which are
        // already null above. This also drops each listener's captured reference to the activity,
        // so the views stop keeping it reachable.
        btSaveView.setOnClickListener(null);
        btSaveView = null;

        ((TextView) searchFieldView).removeTextChangedListener(searchFieldTextWatcher);
        // The watcher was removed by identity just above, so it is cleared only after that
        // removal.
        searchFieldTextWatcher = null;
        searchFieldView = null;

        firstResultView.setOnClickListener(null);
        firstResultView = null;

        secondResultView.setOnClickListener(null);
        secondResultView = null;
    }
}
