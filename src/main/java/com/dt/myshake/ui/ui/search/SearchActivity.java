/*
 * Lets the user type a place query and hands the chosen location back to the activity that opened
 * this screen. Each text change goes to the injected presenter, which answers through the view
 * callbacks below. Suggestions fill the adapter, an empty result shows the not-found text, and a
 * picked place is returned as a result extra before the screen finishes. A TextToSpeech engine
 * created in onCreate announces each suggestion update, is stopped by most other view changes and
 * is shut down in onDestroy.
 */
package com.dt.myshake.ui.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.PlaceSearchSuggestion;
import com.dt.myshake.ui.mvp.search.SearchContract;
import com.dt.myshake.ui.ui.base.BaseActivity;
import com.google.android.gms.maps.model.LatLng;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ActivitySearchBinding;

import java.util.List;

import javax.inject.Inject;

public class SearchActivity extends BaseActivity implements SearchContract.ISearchView {

    /**
     * Extra key under which showPlaceOnMap stores the chosen LatLng; the caller reads it in
     * onActivityResult for the request code it passed to start.
     */
    public static final String LAT_LNG_RESULT = "LAT_LNG_RESULT";

    private TextToSpeech tts;

    EditText searchEditText;

    ActivitySearchBinding binding;

    @Inject
    SearchContract.ISearchPresenter presenter;

    RecyclerView searchRecyclerView;
    TextView noFoundTextView;

    private SearchAdapter searchAdapter;

    /**
     * Opens the screen for a result. Picking a place returns RESULT_OK, while the back button
     * finishes without setting a result, so the caller then gets the default RESULT_CANCELED.
     */
    public static void start(Activity activity, int code) {
        Intent starter = new Intent(activity, SearchActivity.class);
        activity.startActivityForResult(starter, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        searchRecyclerView = binding.searchRecyclerView;
        noFoundTextView = binding.noFoundTextView;
        searchEditText = binding.searchEditText;

        binding.btBack.setOnClickListener(view -> {
            // Stops any announcement that is still speaking or queued before the screen closes.
            this.tts.stop();
            finish();
        });

        // Injection has to come before attachView at the end of onCreate. The adapter lambda reads
        // the presenter field only when a row is tapped.
        App.getAppComponent().inject(this);
        searchAdapter = new SearchAdapter(this, placeSearchSuggestion -> presenter.handleItemClick(placeSearchSuggestion));
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchRecyclerView.setAdapter(searchAdapter);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit, including deletions down to an empty field, and passes the
                // whole current text rather than only the changed part.
                presenter.searchSuggestions(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        searchEditText.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Because && binds tighter than ||, this matches either a hardware search key
                // event or the IME search action. It only hides the keyboard, and returning false
                // leaves the default editor handling in place.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                }

                return false;
            }
        });


        // The init listener ignores its status, so speak calls do not check whether the engine is
        // ready.
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
            }
        });

        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop drops queued speech and shutdown releases the engine, which cannot be used
        // afterwards.
        this.tts.stop();
        this.tts.shutdown();
        presenter.detachView();
    }

    @Override
    public void showSuggestions(List<PlaceSearchSuggestion> suggestionList) {
        searchAdapter.updateData(suggestionList);
        // QUEUE_ADD appends to the queue, so rapid updates stack announcements until something
        // calls stop; "3" is the utterance id.
        this.tts.speak(getResources().getString(R.string.searches_available), TextToSpeech.QUEUE_ADD, null, "3");
    }

    @Override
    public void showPlaceOnMap(LatLng result) {
        Intent intent = new Intent();
        intent.putExtra(LAT_LNG_RESULT, result);
        setResult(RESULT_OK, intent);
        this.tts.stop();
        finish();
    }

    @Override
    public void showNoResultsView() {
        this.tts.stop();
        // Empties the adapter so old suggestions do not stay visible under the not-found text.
        searchAdapter.clearList();
        noFoundTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoResultsView() {
        this.tts.stop();
        // Only hides the message; the list is refilled separately through showSuggestions.
        noFoundTextView.setVisibility(View.GONE);
    }
}
