/*
 * Shows the user's saved home-base location on a static map and lets them add, edit or delete it.
 * onCreate binds the views, injects the presenter, wires the buttons, builds a delete-confirmation
 * popup that holds the presenter, and starts the MapView. Once the map is ready, the presenter is
 * asked to check for a saved location. setLocationText asks the presenter for coordinates, and
 * setLatLng draws the grid square around them and zooms in. clearLocation returns the screen to
 * its empty state. The MapView lifecycle calls mirror the activity's own.
 */
package com.dt.myshake.ui.ui.homebase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvanex.coords.Coordinates;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.mvp.homebase.HomebaseContract;
import com.dt.myshake.ui.ui.base.BaseActivity;
import com.dt.myshake.ui.ui.settings.HelpWebActivity;
import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.dt.myshake.ui.ui.views.HomebaseDeletePopUp;
import com.dt.myshake.ui.utils.MapUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ActivityHomebaseStartBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeBaseStarterActivity extends BaseActivity implements HomebaseContract.IHomebaseStarterView,  OnMapReadyCallback, HeaderLayout.IHeaderListener {

  @Inject
  HomebaseContract.IHomebaseStarterPresenter presenter;

  HeaderLayout headerLayout;

  //map
  MapView mapView;
  private GoogleMap map;

  Button addLocation;
  Button learnMoreButton;

  TextView editButton;
  ImageView deleteLocation;
  ActivityHomebaseStartBinding binding;
  TextView locationText;

  /**
   * Tracks edit mode. It is toggled by the edit button, forced off by clearLocation, and decides
   * through setEdit whether the delete icon is shown.
   */
  private boolean bEdit = false;

  public static void start(Context context){
    Intent intent = new Intent(context, HomeBaseStarterActivity.class);
    context.startActivity(intent);
  }

  /**
   * Created near the end of onCreate. The delete click listener reads it only when clicked, after
   * onCreate has finished.
   */
  private HomebaseDeletePopUp deletePopUp;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityHomebaseStartBinding.inflate(LayoutInflater.from(this));
    setContentView(binding.getRoot());

    // The presenter stays null until this call, so injection must come before the popup is built
    // and before attachView.
    App.getAppComponent().inject(this);

    headerLayout = binding.homebaseStarterHeader;
    mapView = binding.hbMapStatic;
    learnMoreButton = binding.hbLearnmore;
    addLocation = binding.addHomebaseLoc;
    locationText = binding.hbLocationText;
    editButton = binding.editButton;
    deleteLocation = binding.deleteLocation;

    learnMoreButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        HelpWebActivity.start(App.getContext());
      }
    });

    addLocation.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        HomebaseActivity.start(App.getContext());
      }
    });

    editButton.setOnClickListener( new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        bEdit = !bEdit;
        setEdit();
      }
    });

    deleteLocation.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The popup is shown centred over the whole content view with no offset.
        deletePopUp.showAtLocation(binding.getRoot(), Gravity.CENTER, 0,0);
      }
      });

    // MapView needs onCreate with the saved state before getMapAsync, and onMapReady arrives later
    // on its own.
    mapView.onCreate(savedInstanceState);
    mapView.getMapAsync(this);
    headerLayout.setHeaderListener(this);

    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
    DisplayMetrics displaymetrics = new DisplayMetrics();

    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
    final int width = displaymetrics.widthPixels;
    final int height = displaymetrics.heightPixels;

    // The popup is given the full display size in pixels and the presenter, so it can act on the
    // location without calling back into this activity.
    deletePopUp = new HomebaseDeletePopUp(inflater.inflate(R.layout.view_delete_confirm, null, false), width, height, true, presenter);

    this.presenter.attachView( this );

  }

  @Override
  public void onResume() {
    super.onResume();
    mapView.onResume();
    // The check runs only once the map exists, because the results end in setLatLng and
    // clearLocation, which use map. On the first resume the map is usually not ready yet, and
    // onMapReady runs the check instead.
    if (this.presenter != null && this.map != null) {
      this.presenter.checkSavedLocation();
    }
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
    // The popup is dismissed before the view is detached so no popup stays on screen after the
    // activity is gone.
    deletePopUp.dismiss();
    mapView.onDestroy();
    presenter.detachView();
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {

    MapUtils.applyMapStyling(this, googleMap);

    this.map = googleMap;
    this.map.getUiSettings().setMapToolbarEnabled( false );
    this.map.getUiSettings().setCompassEnabled( false );
    this.map.getUiSettings().setRotateGesturesEnabled( false );
    this.map.getUiSettings().setTiltGesturesEnabled( false );
    // Every gesture is turned off, so the map works as a static picture that only code moves.
    this.map.getUiSettings().setAllGesturesEnabled( false );

    // Starting view before any saved location is known, at zoom 4. setLatLng later moves to the
    // location at zoom 10.
    this.map.animateCamera(CameraUpdateFactory.newLatLngZoom(
        new LatLng(39.768, -118.655), 4f));

    this.presenter.attachView(this);
    if (this.presenter != null && this.map != null) {
      this.presenter.checkSavedLocation();
    }
  }

  /**
   * Fills the MGRS grid square that contains location. One corner comes from decoding the square's
   * own MGRS string. The opposite corner comes from the same string with "999" appended to the
   * second and third space-separated parts. For example, parts A, B and C become A + B999 + C999,
   * joined without spaces.
   */
  public void drawMGRSRect(LatLng location){

    String mgrsString = Coordinates.mgrsFromLatLon(location.latitude, location.longitude);

    double sw[] = Coordinates.latLonFromMgrs(mgrsString);

    String[] mgrsGridSq = mgrsString.split(" ");

    // Pad easting and northing to reach the opposite corner of the grid square
    if(mgrsGridSq.length == 3) {
      mgrsGridSq[1] += "999";
      mgrsGridSq[2] += "999";
    }

    String mgrsSmall = mgrsGridSq[0] + mgrsGridSq[1] + mgrsGridSq[2];

    double ne[] = Coordinates.latLonFromMgrs(mgrsSmall);

    PolygonOptions rectOptions = new PolygonOptions();

    List<LatLng> pointsList = new ArrayList<>();

    // The four corners run around a rectangle aligned to latitude and longitude: first corner,
    // same latitude at the second longitude, second corner, then second latitude at the first
    // longitude.
    pointsList.add(new LatLng(sw[0], sw[1]));
    pointsList.add(new LatLng(sw[0], ne[1]));
    pointsList.add(new LatLng(ne[0], ne[1]));
    pointsList.add(new LatLng(ne[0], sw[1]));

    rectOptions.addAll(pointsList);
    rectOptions.fillColor(getResources().getColor(R.color.colorAquaBlueAlpha, getTheme()));
    rectOptions.strokeWidth(0f);
    // Earlier shapes are cleared so only the current square is drawn.
    map.clear();
    map.addPolygon(rectOptions);
  }

  @Override
  public void onDoneClicked() {

  }

  @Override
  public void onEditClicked() {

  }

  @Override
  public void onBackClicked() {
    onBackPressed();
  }

  @Override
  public void setLocationText( String text )
  {
    locationText.setText(text);
    addLocation.setEnabled(false);
    addLocation.setVisibility(View.INVISIBLE);
    editButton.setVisibility(View.VISIBLE);
    // The displayed text and the map square are filled in two steps. This one only updates the
    // labels and buttons, then requests coordinates from the presenter.
    presenter.getLatLng();
  }

  @Override
  public void setLatLng ( LatLng latLng )
  {
    // The square is drawn before the camera moves, and both use map, so this must run only after
    // onMapReady.
    drawMGRSRect( latLng );
    map.animateCamera( CameraUpdateFactory.newLatLngZoom(
          latLng, 10f));
  }

  /**
   * Applies bEdit to the UI. In edit mode the button reads cancel and the delete icon is enabled;
   * otherwise the button reads edit and the icon is hidden and disabled.
   */
  private void setEdit()
  {
    if (bEdit)
    {
      editButton.setText(getResources().getString(R.string.cancel_text));
      deleteLocation.setEnabled(true);
      deleteLocation.setVisibility(View.VISIBLE);
    }
    else {
      editButton.setText(getResources().getString(R.string.edit_text));
      deleteLocation.setEnabled(false);
      deleteLocation.setVisibility(View.INVISIBLE);

    }
  }

  @Override
  public void clearLocation()
  {
    locationText.setText(getResources().getString(R.string.none_selected));
    bEdit = false;
    setEdit();
    map.clear();
    editButton.setVisibility(View.INVISIBLE);
    addLocation.setEnabled(true);
    addLocation.setVisibility(View.VISIBLE);
  }
}
