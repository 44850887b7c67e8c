/*
 * Shows detected earthquakes and messages through EarthquakeDetectedListAdapter. presenterDetected
 * supplies the list data, and the inherited presenter handles location and permission checks.
 * Injection runs in onCreate before the adapter is built; onViewCreated wires the list, attaches
 * the view and starts the first load. onResume asks for the location, and each location outcome
 * reloads the logs when the page is visible and switches the adapter's GPS or location prompt
 * flags. The presenter is detached in onDestroy.
 */
package com.dt.myshake.ui.ui.earthquakes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.data.LogResponse;
import com.dt.myshake.ui.data.MessageData;
import com.dt.myshake.ui.mvp.earthquakes.list.ListContract;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;
import com.dt.myshake.ui.ui.experience_report.ExperienceReportActivity;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.FragmentEarthquakesDetectedBinding;

import java.util.List;

import javax.inject.Inject;

public class EarthquakesDetectedFragment extends LocationFeaturedFragment implements
        ListContract.IEarthquakesDetectedView, EarthquakeDetectedListAdapter.DetectedListListener {

    /**
     * Package-private so the generated members injector can assign it directly.
     */
    @Inject
    ListContract.IDetectedPresenter presenterDetected;

    @Inject
    SharedPreferencesProvider prefs;

    private EarthquakeDetectedListAdapter adapter;
    RecyclerView earthquakesList;
    FragmentEarthquakesDetectedBinding binding;
    ProgressBar progressBar;
    ViewGroup emptyListPlaceholder;
    View headerShadowView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_earthquakes_detected, container, false);
    }

    /**
     * Passes an empty arguments bundle; nothing is read from it in this class.
     */
    public static EarthquakesDetectedFragment newInstance() {

        Bundle args = new Bundle();
        EarthquakesDetectedFragment fragment = new EarthquakesDetectedFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the adapter is built, since the adapter takes the injected prefs.
        App.getAppComponent().inject(this);
        adapter = new EarthquakeDetectedListAdapter(this, prefs);
        // The instance survives configuration changes, so onCreate and its adapter are kept while
        // onViewCreated runs again and reattaches the view.
        setRetainInstance(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentEarthquakesDetectedBinding.bind(view);
        earthquakesList = binding.listEarthquakes;
        progressBar = binding.progressBar;
        emptyListPlaceholder = binding.layoutDetectedEmpty.noEQDetected;
        headerShadowView = binding.headerShadow;
        earthquakesList.setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        earthquakesList.setLayoutManager(layoutManager);
        earthquakesList.setNestedScrollingEnabled(false);
        earthquakesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The shadow is hidden only while item 0 is fully visible. After scrolling so that
                // item 3 is the first fully visible row, it shows; it also shows when no row is
                // fully visible and the result is NO_POSITION.
                boolean firstItemIndex = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
                if (firstItemIndex) {
                    headerShadowView.setVisibility(View.GONE);
                } else {
                    headerShadowView.setVisibility(View.VISIBLE);
                }
            }
        });
        // The view is attached before loadLogs so results have somewhere to go.
        presenterDetected.attachView(this);
        presenterDetected.loadLogs();
    }

    @Override
    public void setPermissionsAccepted(boolean isStart) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The location check is repeated on every resume, not only on first creation.
        presenter.defineLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onViewCreated.
        presenterDetected.detachView();
    }

    @Override
    public void showEarthquakes(List<LogResponse> earthquakes) {
        emptyListPlaceholder.setVisibility(View.GONE);
        // The prompt flags are cleared only when permissions are accepted; otherwise a prompt
        // already shown stays in the list.
        if (presenter.isPermissionsAccepted()) {
            adapter.setLocationMessageShown(false);
            adapter.setGPSMessageShown(false);
        }
        adapter.updateEarthquakes(earthquakes);
    }

    @Override
    public void showEmptyListPlaceholder() {
        if (presenter.isPermissionsAccepted()) {
            adapter.setLocationMessageShown(false);
            adapter.setGPSMessageShown(false);
            // The cleared flags add or drop no row, so the whole list is refreshed.
            adapter.notifyDataSetChanged();
            emptyListPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showGPSSettingsPrompt() {
        // Logs are reloaded only when this page is visible to the user.
        if (getUserVisibleHint()) {
            presenterDetected.loadLogs();
        }
        emptyListPlaceholder.setVisibility(View.GONE);
        adapter.setLocationMessageShown(false);
        adapter.setGPSMessageShown(true);
        // The GPS prompt may replace row 0 or add it, so the whole list is refreshed, as it is
        // for the location prompt below.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLocationPermissionRationale() {
        showLocationPermission();
    }

    @Override
    public void showLocationPermissionSettingsPrompt() {
        showLocationPermission();
    }

    /**
     * Both permission callbacks end here, replacing any GPS prompt with the location prompt.
     */
    private void showLocationPermission() {
        if (getUserVisibleHint()) {
            presenterDetected.loadLogs();
        }
        emptyListPlaceholder.setVisibility(View.GONE);
        adapter.setLocationMessageShown(true);
        adapter.setGPSMessageShown(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void locationDefined(double latitude, double longitude) {
        if (getUserVisibleHint()) {
            presenterDetected.loadLogs();
        }
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showServerError() {
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onShareExperienceClicked(LogResponse response) {
        // Starts from a minimal earthquake built from the log entry, then uses the full entry from
        // HomeActivity.latestEarthquakes when an id matches, stopping at the first match.
        Earthquake earthquake = new Earthquake();
        earthquake.setId(response.getEventID());
        earthquake.setTime(response.getEventTime());
        earthquake.setLocation(response.getEventLocation().latitude, response.getEventLocation().longitude);
        for (int i = 0; i < HomeActivity.latestEarthquakes.size(); i++) {
            if (HomeActivity.latestEarthquakes.get(i).getId().equals(response.getEventID())) {
                earthquake = HomeActivity.latestEarthquakes.get(i);
                break;
            }
        }
        ExperienceReportActivity.start(getContext(), earthquake.getId(), earthquake.toJson());
    }

    @Override
    public void onGPSSettingsClicked() {
        startGPSSettings();
    }

    @Override
    public void onLocationSettingsClicked() {
        startLocationPermissionSettings();
    }

    @Override
    public void updateMessages(List<MessageData> messages) {
        adapter.updateMessages(messages);
    }
}
