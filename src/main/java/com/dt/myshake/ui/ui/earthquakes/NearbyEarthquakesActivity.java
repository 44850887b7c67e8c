/*
 * Shows the earthquakes the presenter reports as nearby, or an empty-page placeholder when the
 * presenter calls for it. The presenter is injected in onCreate, then attached and asked to load
 * on every onStart, and it answers through showEarthquakes or showEmptyListPlaceholder. List rows
 * report bookmark and detail taps back here through the adapter listener. Bookmark changes go to
 * the presenter, and the row's local Earthquake flag is flipped at once. The presenter later calls
 * onBookmarkAdded or onBookmarkRemoved to redraw that row. The share-experience text and button
 * both open the experience report screen, and the header's back action closes this screen.
 */
package com.dt.myshake.ui.ui.earthquakes;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.myshake.firebase.FirebaseAnalyticsProvider;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.mvp.nearby_eq.NearbyEqContract;
import com.dt.myshake.ui.ui.base.BaseActivity;
import com.dt.myshake.ui.ui.eq_details.EarthquakeDetailsActivity;
import com.dt.myshake.ui.ui.experience_report.ExperienceReportActivity;
import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ActivityNearbyEarthquakesBinding;

import java.util.List;

import javax.inject.Inject;

public class NearbyEarthquakesActivity extends BaseActivity implements NearbyEqContract.NearbyEqView, EarthquakeListAdapter.Listener, HeaderLayout.IHeaderListener {
    RelativeLayout relativeLayout;
    LinearLayout emptyPage;
    RelativeLayout popupAddExperience;
    Button shareExperienceButton;
    TextView shareExperienceText;
    RecyclerView earthquakes;
    HeaderLayout headerLayout;
    @Inject
    NearbyEqContract.INearbyEqPresenter presenter;
    private EarthquakeListAdapter adapter;
    ActivityNearbyEarthquakesBinding binding;

    /**
     * Opens the screen with no extras, because all of its data comes from the presenter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NearbyEarthquakesActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are taken from the binding and copied into fields, so the rest of the class works
        // through those fields.
        binding = ActivityNearbyEarthquakesBinding.inflate(LayoutInflater.from(NearbyEarthquakesActivity.this));
        setContentView(binding.getRoot());
        relativeLayout = binding.relativeNearbyList;
        shareExperienceButton = binding.btShareExperience;
        earthquakes = binding.recyclerNearbyEarthquakes;
        shareExperienceText = binding.tvShareExperience;
        popupAddExperience = binding.layoutAddEq;
        emptyPage = binding.layoutEmptyPage;
        headerLayout = binding.toolbar;

        shareExperienceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareExperience();
            }
        });

        shareExperienceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareExperience();
            }
        });

        headerLayout.setHeaderListener(NearbyEarthquakesActivity.this);


        // Fills the presenter field, which must happen before onStart because that is the first
        // place the presenter is used.
        App.getAppComponent().inject(this);

        // The activity is passed as the adapter's listener, so row taps come back through the
        // bookmark and details callbacks below.
        adapter = new EarthquakeListAdapter(this);

        earthquakes.setLayoutManager(new LinearLayoutManager(this));
        earthquakes.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view is attached before loading so the presenter has someone to call back, and this
        // pair runs each time the screen returns to the foreground.
        presenter.attachView(this);
        presenter.loadEarthquakes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showEarthquakes(List<Earthquake> earthquakes) {
        // The recycler and its container are shown or hidden together, with the empty page set to
        // the opposite state.
        if (this.earthquakes != null) {
            this.earthquakes.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.VISIBLE);
        }
        if (emptyPage != null) {
            emptyPage.setVisibility(View.GONE);
        }

        // The list is passed on without checking for emptiness; the presenter decides whether this
        // method or the placeholder method runs.
        adapter.updateEarthquakes(earthquakes);
    }

    @Override
    public void showEmptyListPlaceholder() {
        if (earthquakes != null) {
            this.earthquakes.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
        }
        if (emptyPage != null) {
            emptyPage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBookmarkAdded(int position) {
        // Only the affected row is redrawn, using the bookmark flag that was already set locally
        // when it was tapped.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onBookmarkRemoved(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onBookmarkChecked(String id, int position) {
        // The request goes to the presenter and the local model is flipped immediately, without
        // waiting for the result. The position indexes the adapter's current list.
        presenter.addBookmark(id, position);
        Earthquake earthquake = adapter.getEarthquakes().get(position);
        earthquake.setBookmarked(true);
    }

    @Override
    public void onBookmarkUnchecked(String id, int position) {
        // Removal asks for confirmation first. Only the Yes button changes anything, and No or
        // cancelling leaves the bookmark as it was.
        new AlertDialog.Builder(this)
                .setMessage(R.string.remove_bookmark_text)
                .setCancelable(true)
                .setPositiveButton(R.string.alert_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the id and position captured when the dialog was opened.
                        presenter.removeBookmark(id, position);
                        Earthquake earthquake = adapter.getEarthquakes().get(position);
                        earthquake.setBookmarked(false);
                    }
                })
                .setNegativeButton(R.string.alert_no, null)
                .create()
                .show();
    }

    @Override
    public void onDetailsClicked(String id, int position) {
        // The earthquake is looked up by row position, while the row's id is passed to the details
        // screen separately.
        Earthquake earthquake = adapter.getEarthquakes().get(position);

        // Records the selection with "nearby" as its source.
        FirebaseAnalyticsProvider.getInstance().earthquakeSelect(earthquake.getId(), "nearby");

        EarthquakeDetailsActivity.start(this, id, earthquake);
    }

    /**
     * Shared by both the share-experience text and the button.
     */
    public void shareExperience() {
        ExperienceReportActivity.start(NearbyEarthquakesActivity.this);
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    /**
     * The header's edit and done actions do nothing on this screen.
     */
    @Override
    public void onEditClicked() {
    }

    @Override
    public void onDoneClicked() {
    }
}
