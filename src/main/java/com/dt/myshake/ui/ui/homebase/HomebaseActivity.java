/*
 * Screen where the user picks a home base location, either by choosing one of two search
 * suggestions or by tapping the map. Each keystroke in the search field goes to the injected
 * presenter, which fills the two result rows through showFirstLabel/showSecondLabel. A tapped row
 * is passed back to the presenter with handleItemClick; handleSelection, part of the view
 * contract, delegates to centerMap. A map tap is checked against the polygon in the region.json
 * asset, marked, shaded with its MGRS square and stored in location/loc. The save button then
 * sends either that point or nothing to the presenter.
 */
package com.dt.myshake.ui.ui.homebase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvanex.coords.Coordinates;
import com.dt.myshake.firebase.FirebaseAuthToken;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.PlaceSearchSuggestion;
import com.dt.myshake.ui.mvp.homebase.HomebaseContract;
import com.dt.myshake.ui.ui.base.BaseActivity;
import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.dt.myshake.ui.utils.MapUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.PolyUtil;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ActivityHomebaseBinding;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ntpsync.util.Log;

public class HomebaseActivity extends BaseActivity implements HomebaseContract.IHomebaseView, OnMapReadyCallback, HeaderLayout.IHeaderListener {

    @Inject
    HomebaseContract.IHomebasePresenter presenter;

    /**
     * Empty means no map-tap point is pending; a tap sets it to the formatted coordinates and
     * choosing a suggestion resets it, which decides which handleNextClicked overload the save
     * button calls.
     */
    private String location="";
    /**
     * Last point tapped inside the region; only read when location is non-empty, so the (0,0)
     * default is never sent.
     */
    private LatLng loc=new LatLng(0,0);
    ActivityHomebaseBinding binding;

    HeaderLayout headerLayout;
    private GoogleMap map;
    MapView mapView;
    EditText searchField;
    LinearLayout searchResult;
    LinearLayout firstResult;
    LinearLayout secondResult;
    TextView mainLabel1;
    TextView mainLabel2;
    TextView subLabel1;
    TextView subLabel2;
    LinearLayout homebaseDetails;
    Button btSave;

    private PlaceSearchSuggestion place1;
    private PlaceSearchSuggestion place2;

    private FirebaseAuthToken firebaseAuthToken;

    public static void start(Context context) {
        Intent starter = new Intent(context, HomebaseActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomebaseBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Injection must precede every presenter call below, since presenter is null until then.
        App.getAppComponent().inject(this);

        headerLayout = binding.homebase1Header;

        mapView = binding.mapContainer;
        searchField = binding.searchEditText;
        searchResult = binding.searchResult;
        firstResult = binding.firstResult;
        secondResult = binding.secondResult;
        mainLabel1 = binding.mainLabel1;
        subLabel1 = binding.subLabel1;
        mainLabel2= binding.mainLabel2;
        subLabel2 = binding.subLabel2;
        homebaseDetails = binding.homebaseMapDetails;
        btSave = binding.btSave;

        firstResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFirstResultClick();
            }
        });

        secondResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSecondResultClick();
            }
        });

        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A map tap fills location, while choosing a suggestion clears it, so the second
                // branch runs only when the latest selection was a map tap.
                if(location.equals("")){
                    presenter.handleNextClicked();
                } else{
                    presenter.handleNextClicked(location,loc);
                }
            }
        });

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit, including the programmatic setText calls made after a map
                // tap or a result click.
                presenter.searchSuggestions(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // MapView must receive each lifecycle callback forwarded from the activity; the overrides
        // below do this for start, resume, pause, stop and destroy.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        headerLayout.setHeaderListener(this);
        presenter.attachView(this);
        // Save stays disabled until onInRegion runs, which happens on an accepted map tap.
        btSave.setEnabled(false);
        btSave.setAlpha(0.5f);
        btSave.setContentDescription("Button, inactive, select location");
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        firebaseAuthToken = FirebaseAuthToken.getInstance();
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
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        presenter.detachView();
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        MapUtils.applyMapStyling(this, googleMap);

        map = googleMap;
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);
        // Fixed start view at zoom 4; onOutRegion returns to the same centre and zoom.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.768, -118.655), 4.0f));
        presenter.attachView(this);
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap dismisses any open suggestions and the keyboard whether or not the point
                // is accepted.
                clearSecondLabel();
                clearFirstLabel();
                removeKeyboard();
                if(isInRegion(latLng)){
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10.0f));
                    // Removes the previous marker and shaded square so only one selection shows.
                    map.clear();
                    map.addMarker(new MarkerOptions().anchor(0.5f, 1).position(latLng).title(searchField.getText().toString()));
                    // Two decimals plus a trailing space: a tap at 37.8716, -122.2727 gives
                    // "37.87, -122.27 ".
                    location = String.format("%.2f, %.2f ", latLng.latitude, latLng.longitude);
                    loc = latLng;
                    searchField.setText(location);
                    onInRegion();
                    drawMGRSRect(latLng);
                } else {
                    Toast.makeText(App.getContext(), getResources().getString(R.string.homebase_toast_region), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void centerMap(LatLngBounds bounds) {

    }

    /**
     * Same display as an accepted map tap, but location, loc and the save button are left
     * unchanged; returns whether the point lies inside the region.
     */
    @Override
    public boolean centerMap(LatLng latLng) {
        if(isInRegion(latLng)){
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10.0f));
            map.clear();
            map.addMarker(new MarkerOptions().anchor(0.5f, 1).position(latLng).title(searchField.getText().toString()));
            drawMGRSRect(latLng);
            return true;
        }else {
            Toast.makeText(App.getContext(), getResources().getString(R.string.homebase_toast_region), Toast.LENGTH_LONG).show();
            return false;
        }
    }

    // Shades the MGRS grid square containing the given point.
    public void drawMGRSRect (LatLng latLng){
        String mgrs = Coordinates.mgrsFromLatLon(latLng.latitude,latLng.longitude);
        // The square named by the MGRS string is returned as one corner, used as the south-west
        // corner of the polygon.
        double [] sw = Coordinates.latLonFromMgrs(mgrs);
        String[] arr = mgrs.split(" ");
        // Appending "999" to both the easting and northing parts adds digits at the top of their
        // range, giving a point near the opposite, north-east corner of the same square; if the
        // string does not split into three parts, they are joined unchanged.
        if(arr.length == 3){
            arr[1] = arr[1].concat("999");
            arr[2] = arr[2].concat("999");
        }
        double[] ne = Coordinates.latLonFromMgrs(arr[0]+arr[1]+arr[2]);

        PolygonOptions polygonOptions = new PolygonOptions();
        List<LatLng> latLngList = new ArrayList<>();
        // Corners in ring order: south-west, south-east, north-east, north-west.
        latLngList.add(new LatLng(sw[0],sw[1]));
        latLngList.add(new LatLng(sw[0], ne[1]));
        latLngList.add(new LatLng(ne[0], ne[1]));
        latLngList.add(new LatLng(ne[0],sw[1]));
        polygonOptions.addAll(latLngList);
        polygonOptions.fillColor(getResources().getColor(R.color.colorAquaBlueAlpha, getTheme()));
        polygonOptions.strokeWidth(0f);
        map.addPolygon(polygonOptions);
    }

    /**
     * Reads and parses the asset on every call and tests the point against the outer ring of the
     * first feature's geometry; any exception, such as a missing asset or an unexpected JSON
     * shape, yields false, so every tap is then rejected.
     */
    private boolean isInRegion(LatLng loc) {
        try {
            InputStream is = getAssets().open("region.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();

            String json = null;
            json = new String(buffer, "UTF-8");
            JSONArray lArray = new JSONObject(json)
                    .getJSONArray("features")
                    .getJSONObject(0)
                    .getJSONObject("geometry")
                    .getJSONArray("coordinates")
                    .getJSONArray(0);


            // GeoJSON coordinates are stored as [longitude, latitude]
            List<com.google.android.gms.maps.model.LatLng> latLngs = new ArrayList<>();
            for (int i = 0; i < lArray.length(); i++) {
                Log.v("HomeBase", "loc: " + lArray.getJSONArray(i).getDouble(1) + ", " + lArray.getJSONArray(i).getDouble(0));
                latLngs.add(new com.google.android.gms.maps.model.LatLng(lArray.getJSONArray(i).getDouble(1), lArray.getJSONArray(i).getDouble(0)));
            }

            // The final true asks PolyUtil for geodesic edges rather than straight lines in the
            // map projection.
            boolean isInside = PolyUtil.containsLocation(new com.google.android.gms.maps.model.LatLng(loc.latitude, loc.longitude), latLngs, true);
            return isInside;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Expects a top-level "latlng" array of [latitude, longitude] pairs, unlike the GeoJSON layout
     * isInRegion reads; errors are printed and nothing is drawn.
     */
    private void drawRegion(){
        try {

            InputStream is = getAssets().open("region.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();

            String json  = null;
            json = new String(buffer, "UTF-8");
            JSONArray lArray = new JSONObject(json).getJSONArray("latlng");
            com.google.android.gms.maps.model.PolygonOptions polygonOptions = new com.google.android.gms.maps.model.PolygonOptions();
            List<com.google.android.gms.maps.model.LatLng> latLngs = new ArrayList<>();
            for(int i = 0; i < lArray.length(); i++){
                Log.v("HomeBase", "loc: " + lArray.getJSONArray(i).getDouble(0) + ", " + lArray.getJSONArray(i).getDouble(1));
                latLngs.add(new com.google.android.gms.maps.model.LatLng(lArray.getJSONArray(i).getDouble(0), lArray.getJSONArray(i).getDouble(1)));
            }
            polygonOptions.addAll(latLngs);
            polygonOptions.fillColor(getResources().getColor(R.color.colorMagnitudeOrange, getTheme()));
            polygonOptions.strokeWidth(0f);
            map.addPolygon(polygonOptions);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFirstLabel(PlaceSearchSuggestion result) {
        // Brings the suggestion panel in front of the map so it stays visible.
        searchResult.setVisibility(View.VISIBLE);
        searchResult.bringToFront();
        mainLabel1.setText(result.getPrimaryText());
        subLabel1.setText(result.getSecondaryText());
        // The row is announced as one item; each label gets a single non-breaking space as its
        // description so the spoken text comes from the row.
        firstResult.setContentDescription(result.getPrimaryText()+result.getSecondaryText());
        mainLabel1.setContentDescription("\u00A0");
        subLabel1.setContentDescription("\u00A0");
        place1 = result;
    }

    @Override
    public void showSecondLabel(PlaceSearchSuggestion result) {
        searchResult.setVisibility(View.VISIBLE);
        searchResult.bringToFront();
        mainLabel2.setText(result.getPrimaryText());
        subLabel2.setText(result.getSecondaryText());
        secondResult.setContentDescription(result.getPrimaryText()+result.getSecondaryText());
        mainLabel2.setContentDescription("\u00A0");
        subLabel2.setContentDescription("\u00A0");
        place2 = result;
    }

    @Override
    public void clearFirstLabel() {
        // Only this method hides the shared panel; clearSecondLabel empties its row without hiding
        // it.
        searchResult.setVisibility(View.INVISIBLE);
        mainLabel1.setText("");
        subLabel1.setText("");
        place1 = null;
    }

    @Override
    public void clearSecondLabel() {
        mainLabel2.setText("");
        subLabel2.setText("");
        // Nulling the stored suggestion makes a later tap on the empty row do nothing.
        place2 = null;
    }

    @Override
    public void proceedToNextStep() {
    }

    @Override
    public boolean handleSelection(LatLng location) {
        // True only when the place lies inside the region and was drawn.
        return centerMap(location);
    }

    public void onFirstResultClick() {
        if (place1 != null) {
            searchField.setText(place1.getPrimaryText() + " " + place1.getSecondaryText());
            presenter.handleItemClick(place1);
            // Clears any earlier map-tap point so a later save calls the no-argument
            // handleNextClicked.
            location = "";
        }
    }

    public void onSecondResultClick() {
        if (place2 != null) {
            searchField.setText(place2.getPrimaryText() + " " + place2.getSecondaryText());
            presenter.handleItemClick(place2);
            location = "";
        }
    }

    @Override
    public void onInRegion(){
        btSave.setEnabled(true);
        btSave.setAlpha(1f);
        btSave.setContentDescription("Button, active, save home base location");
        // homebaseDetails shows together with an enabled save button, and onOutRegion hides it
        // again.
        homebaseDetails.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOutRegion(){
        btSave.setEnabled(false);
        btSave.setAlpha(0.5f);
        btSave.setContentDescription("Button, inactive, select location");
        homebaseDetails.setVisibility(View.INVISIBLE);
        // Also removes any marker and shaded square and returns the camera to the start view.
        map.clear();
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.768, -118.655), 4.0f));
    }

    @Override
    public void onDismiss() {
        finish();
    }

    @Override
    public void removeKeyboard(){
        InputMethodManager imm = (InputMethodManager) searchField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
    }

    @Override
    public void onEditClicked() {

    }

    @Override
    public void onDoneClicked() {
        finish();
    }

    @Override
    public void onBackClicked() {
        finish();
    }

}
