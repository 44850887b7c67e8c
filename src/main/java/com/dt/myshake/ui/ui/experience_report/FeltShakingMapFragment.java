/*
 * Map page of the report, where the user marks where shaking was felt. A tap on the map, or a
 * presenter call to setMapLocation, draws a 50 m circle, passes the point to the presenter and
 * enables Next. Typed text goes to the presenter on every change, and the presenter answers
 * through showFirstLabel and showSecondLabel; picking a row fills the field and hands that
 * suggestion back. The GoogleMap arrives asynchronously, and only then is the camera placed on the
 * presenter's event location. Lifecycle callbacks are forwarded to the MapView, and the presenter
 * is attached with the view and detached when the view is destroyed.
 */
package com.dt.myshake.ui.ui.experience_report;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.PlaceSearchSuggestion;
import com.dt.myshake.ui.mvp.experience_report.pages.FeltShakingContract;
import com.dt.myshake.ui.ui.base.BaseFragment;
import com.dt.myshake.ui.utils.MapUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.FragmentFeltShakingMapBinding;

import javax.inject.Inject;

/**
 * Page where the user picks where the shaking was felt, either by tapping the map or by choosing
 * one of two place suggestions. Until a tap or setMapLocation marks a spot, the device's last known
 * location stands for it.
 */
public class FeltShakingMapFragment extends BaseFragment implements FeltShakingContract.FeltShakingMapView, OnMapReadyCallback {

    /**
     * Set by the injection in onCreate, which runs before onViewCreated first uses it.
     */
    @Inject
    FeltShakingContract.IFeltShakingMapPresenter presenter;

    MapView mapView;

    /**
     * Null until onMapReady; setMapLocation and updateLocation dereference it, so the presenter
     * must call them only after the map is ready.
     */
    private GoogleMap map;

    Button next;
    Button exit;
    EditText searchField;
    LinearLayout searchResult;
    LinearLayout firstResult;
    LinearLayout secondResult;
    TextView mainLabel1;
    TextView subLabel1;
    TextView mainLabel2;
    TextView subLabel2;
    /**
     * Holds the suggestion shown in each result row, or null once that row is cleared; the row
     * click listeners do nothing while it is null.
     */
    private PlaceSearchSuggestion place1;
    private PlaceSearchSuggestion place2;
    FragmentFeltShakingMapBinding binding;

    public static Fragment newInstance() {
        Bundle args = new Bundle();

        FeltShakingMapFragment fragment = new FeltShakingMapFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_felt_shaking_map, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound here rather than in onCreateView, which only inflates the layout.
        binding = FragmentFeltShakingMapBinding.bind(view);
        mapView = binding.mapView;
        exit = binding.btExit;
        next = binding.btNext;
        searchField = binding.searchEditText;
        searchResult = binding.searchResult;
        firstResult = binding.firstResult;
        secondResult = binding.secondResult;
        mainLabel1 = binding.mainLabel1;
        subLabel1 = binding.subLabel1;
        mainLabel2 = binding.mainLabel2;
        subLabel2 = binding.subLabel2;

        // The MapView needs its own onCreate before getMapAsync; the lifecycle methods below
        // forward the other callbacks the same way.
        mapView.onCreate(savedInstanceState);
        presenter.attachView(this);
        mapView.getMapAsync(this);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change with the whole current text, including when the field is
                // emptied.
                presenter.searchSuggestions(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        firstResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (place1 != null) {
                    // setText fires the watcher above, so picking a row also sends a new search;
                    // for example, primary "Oakland" with secondary "CA, USA" searches for
                    // "Oakland CA, USA".
                    searchField.setText(place1.getPrimaryText() + " " + place1.getSecondaryText());
                    presenter.handleItemClick(place1);
                }
            }
        });

        secondResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (place2 != null) {
                    searchField.setText(place2.getPrimaryText() + " " + place2.getSecondaryText());
                    presenter.handleItemClick(place2);
                }
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submit();
            }
        });

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.exit();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The MapView is tied to this view, so it is destroyed along with it, and the presenter is
        // detached at the same point in the lifecycle where it was attached.
        mapView.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        MapUtils.applyMapReportStyling(getContext(), googleMap);
        map = googleMap;
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        // With rotation and tilt disabled, the map stays north-up and flat while the user picks a
        // point.
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);

        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Clearing first removes the previous circle, so at most one marked spot is on the
                // map at a time.
                map.clear();
                // The circle radius is in meters, so the mark covers 50 m around the tapped point.
                map.addCircle(new CircleOptions()
                        .center(latLng)
                        .fillColor(ResourcesCompat.getColor(getResources(), R.color.colorAquaBlueAlpha, getContext().getTheme()))
                        .radius(50d)
                        .strokeWidth(2.5f)
                        .strokeColor(ResourcesCompat.getColor(getResources(), R.color.colorAquaBlue, getContext().getTheme())));
                presenter.setLocation(latLng);
                // Zooms in only when the camera is farther out than 13; at the initial zoom of 9
                // it animates to 13, while at 15 the camera is left alone.
                if (map.getCameraPosition().zoom < 13f) {
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13f));
                }
                // A tap replaces any search choice, so both suggestion rows are emptied;
                // setMapLocation, by contrast, keeps them.
                clearFirstLabel();
                clearSecondLabel();
                next.setEnabled(true);

            }
        });
        // First camera placement, onto the location the presenter reports for the event.
        updateLocation(presenter.getEventLocation());
    }

    @Override
    public void setMapLocation(LatLng latLng) {
        // Uses the same marking and zoom rule as a map tap, but leaves the suggestion rows as they
        // are.
        map.clear();
        map.addCircle(new CircleOptions()
                .center(latLng)
                .fillColor(ResourcesCompat.getColor(getResources(), R.color.colorAquaBlueAlpha, getContext().getTheme()))
                .radius(50d)
                .strokeWidth(2.5f)
                .strokeColor(ResourcesCompat.getColor(getResources(), R.color.colorAquaBlue, getContext().getTheme())));
        presenter.setLocation(latLng);
        if (map.getCameraPosition().zoom < 13f) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13f));
        }
        next.setEnabled(true);
    }

    @Override
    public void updateLocation(LatLng latLng) {
        clearFirstLabel();
        clearSecondLabel();
        removeKeyboard();
        // moveCamera jumps instantly to zoom 9 whatever the current zoom, unlike the animated
        // zoom-in after a mark.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 9f));

    }

    @Override
    public void showFirstLabel(PlaceSearchSuggestion suggestion) {
        searchResult.setVisibility(View.VISIBLE);
        mainLabel1.setText(suggestion.getPrimaryText());
        subLabel1.setText(suggestion.getSecondaryText());
        // Joins both texts with no separator, so "Oakland" and "CA, USA" give "OaklandCA, USA".
        firstResult.setContentDescription(suggestion.getPrimaryText() + suggestion.getSecondaryText());
        // The child labels get a non-breaking space as their description, so accessibility
        // services announce the row's combined description rather than each label.
        mainLabel1.setContentDescription("\u00a0");
        subLabel1.setContentDescription("\u00a0");
        place1 = suggestion;
    }

    @Override
    public void showSecondLabel(PlaceSearchSuggestion suggestion) {
        searchResult.setVisibility(View.VISIBLE);
        mainLabel2.setText(suggestion.getPrimaryText());
        subLabel2.setText(suggestion.getSecondaryText());
        secondResult.setContentDescription(suggestion.getPrimaryText() + suggestion.getSecondaryText());
        mainLabel2.setContentDescription("\u00a0");
        subLabel2.setContentDescription("\u00a0");
        place2 = suggestion;
    }

    @Override
    public void clearFirstLabel() {
        // Hides the whole results container, second row included; clearSecondLabel leaves
        // visibility alone, and a later showFirstLabel or showSecondLabel makes the container
        // visible again.
        searchResult.setVisibility(View.INVISIBLE);
        mainLabel1.setText("");
        subLabel1.setText("");
        place1 = null;
    }

    @Override
    public void clearSecondLabel() {
        mainLabel2.setText("");
        subLabel2.setText("");
        place2 = null;
    }

    private void removeKeyboard() {
        // Uses the search field's window token, so the keyboard is hidden for the window that
        // holds this page.
        InputMethodManager imm = (InputMethodManager) searchField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
    }
}
