/*
 * Shows the details of one past earthquake, built entirely from string extras on the Intent that
 * started the activity. A horizontal pager shows that quake's images, each page a
 * HistoryImageSlider fragment. The page count comes from one extra, and the image-array resource
 * comes from another extra used as an index into imageArray. When a last known location exists,
 * the estimated intensity at the user's position comes from Intensity.distance and
 * Intensity.intensity. That intensity is shown as text and also chooses which video URL the
 * WebView loads.
 */
package com.dt.myshake.ui;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dt.myshake.utils.Utils;

import edu.berkeley.bsl.myshake.R;

import org.json.JSONObject;

/**
 * All content is read in onCreate; a missing or non-numeric value in any numeric extra makes
 * Integer.parseInt or Double.parseDouble throw there.
 */
public class PastInfoScreen extends BaseFragmentActivity{

	/**
	 * Keys of the Intent extras; every value, numeric ones included, is read with getStringExtra.
	 */
	private final String TAG_DISPLAY_NAME 	= "displayName";
	private final String TAG_FAULT_NAME 	= "faultName";
	private final String TAG_ANNOT_NAME 	= "annotName";
	private final String TAG_DISCRIPTION 	= "description";
	private final String TAG_LOCATION 	= "location";
	private final String TAG_MAGNITUDE 	= "magnitude";
	private final String TAG_LATITUDE 	= "latitude";
	private final String TAG_LONGITUDE 	= "longitude";
	private final String TAG_DATE 	= "date";
	private final String TAG_VIDEO_URL 	= "videoUrl";
	private final String TAG_NUMBER_OF_IMAGES 	= "numberOfImages";
	private final String TAG_IMAGE_BLURBS 	= "imageBlurbs";
	private final String TAG_IMAGE_ARRAY 	= "imageArray";

    /**
     * Resource ids of per-earthquake image arrays, selected by position using the imageArray
     * extra; an index outside this array throws ArrayIndexOutOfBoundsException.
     */
    private final int[] imageArray = {R.array.eq0_images,R.array.eq1_images,R.array.eq2_images,R.array.eq3_images,
			R.array.eq4_images,R.array.eq5_images,R.array.eq6_images,R.array.eq7_images,R.array.eq8_images,R.array.eq9_images,
			R.array.eq10_images,R.array.eq11_images,R.array.eq12_images,R.array.eq13_images,R.array.eq14_images, 
			R.array.eq15_images,R.array.eq16_images,R.array.eq17_images,R.array.eq18_images,R.array.eq19_images,
			R.array.eq20_images,R.array.eq21_images,R.array.eq22_images,R.array.eq23_images,R.array.eq24_images,
			R.array.eq25_images,R.array.eq26_images,R.array.eq27_images,R.array.eq28_images,R.array.eq29_images,
			R.array.eq30_images,R.array.eq31_images,R.array.eq32_images,R.array.eq33_images,R.array.eq34_images,
			R.array.eq35_images,R.array.eq36_images,R.array.eq37_images,R.array.eq39_images,R.array.eq40_images,
			R.array.eq41_images,R.array.eq42_images,R.array.eq43_images,R.array.eq44_images,R.array.eq45_images,
			R.array.eq46_images,R.array.eq47_images,R.array.eq48_images,R.array.eq49_images,R.array.eq50_images,
			R.array.eq51_images,R.array.eq52_images};
	
	/**
	 * Video URL string resources indexed directly by the computed intensity; index 0 is used when
	 * there is no location or the intensity is 0.
	 */
	private int[] videoURLs = {
    		R.string.int1_url,R.string.int1_url,R.string.int2_url,R.string.int3_url,R.string.int4_url,R.string.int5_url,
    		R.string.int6_url,R.string.int7_url,R.string.int8_url,R.string.int9_url, R.string.int10_url,
    };

	private TextView displayNameText;
	private TextView faultNameText;
	private TextView magnitudeText;
	private TextView dateText;
	private TextView blurbText;
	private TextView GetReadyText;
	private TextView moreIntText;
	private TextView intensityText;
	private TextView noShakingEstText;
	
	private WebView intensityVideoView;
	
	/** The pager widget, which handles animation and allows swiping horizontally to access previous
	 * and next images. */
	private ViewPager   		mPager;

	/** The pager adapter, which provides the pages to the view pager widget. */
	private PagerAdapter 		mPagerAdapter;

	/**
	 * Number of image pages; ImagePagerAdapter.getCount returns this field, so 0 gives an empty
	 * pager.
	 */
	private int NUM_PAGES = 0;
	
	Intent intent;
	JSONObject jsonMSG;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.past_info_fullscreen);
		intent = getIntent();

		// Parsed before the adapter is attached, because the pager asks the adapter for getCount,
		// which reads this field.
		NUM_PAGES = Integer.parseInt(intent.getStringExtra(TAG_NUMBER_OF_IMAGES));
		
		mPager = (ViewPager) findViewById(R.id.pagerHistory);
		// For example, an imageArray extra of "3" passes imageArray[3], the id of
		// R.array.eq3_images, to the adapter.
		mPagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(),imageArray[Integer.parseInt(intent.getStringExtra(TAG_IMAGE_ARRAY))]);
		mPager.setAdapter(mPagerAdapter);
		mPager.setScrollBarSize(NUM_PAGES);
		mPager.setHorizontalScrollBarEnabled(true);
		
		if(NUM_PAGES != 0){
			mPager.setVisibility(View.VISIBLE);
		}else{
			// With no images the pager is hidden and collapsed, so the text below moves up.
			mPager.setVisibility(View.INVISIBLE);
			//set the height to 0 so there is no blank view
			mPager.getLayoutParams().height = 0;
		}
		

		displayNameText = (TextView) findViewById(R.id.displayNameText);
		displayNameText.setText(intent.getStringExtra(TAG_DISPLAY_NAME));
		faultNameText = (TextView) findViewById(R.id.faulstNameText);
		faultNameText.setText(intent.getStringExtra(TAG_FAULT_NAME));
		magnitudeText = (TextView) findViewById(R.id.MagnitudeText);
		// The label is prefixed to the raw extra text, so "6.9" shows as the label followed by 6.9
		// with no reformatting.
		String magText = getResources().getString(R.string.magintude);
		magnitudeText.setText( magText + intent.getStringExtra(TAG_MAGNITUDE));
		dateText = (TextView) findViewById(R.id.dateText);
		dateText.setText(intent.getStringExtra(TAG_DATE));
		
		blurbText = (TextView) findViewById(R.id.imageBlurbText);
		blurbText.setText(intent.getStringExtra(TAG_DISCRIPTION));
		
		// Watch for button clicks.
		GetReadyText = (TextView) findViewById(R.id.GetReadyButton);
		GetReadyText.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent (getApplicationContext(), TipsPage.class);
				startActivity(intent);

			}
		});
		moreIntText = (TextView) findViewById(R.id.moreIntButton);
		moreIntText.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent (getApplicationContext(), IntensityInfo.class);
				startActivity(intent);

			}
		});
		
		
		intensityText =  (TextView) findViewById(R.id.pastInfoIntensityText);
		noShakingEstText =  (TextView) findViewById(R.id.shakingEstimateText);

		// Stays 0 without a location fix, which shows the no-shaking text and selects
		// videoURLs[0].
		int intensity = 0;
		Location loc = getLastLocation();
		if(loc != null){
			// Coordinates and magnitude are parsed only when a location exists, so those extras
			// are not read otherwise.
			double lat = Double.parseDouble(intent.getStringExtra(TAG_LATITUDE));
			double lon = Double.parseDouble(intent.getStringExtra(TAG_LONGITUDE));
			double mag = Double.parseDouble(intent.getStringExtra(TAG_MAGNITUDE));
			// Location requires a provider name; only the latitude and longitude set below feed
			// Intensity.distance.
			Location eqLoc = new Location("dummyprovider");
			eqLoc.setLatitude(lat);
			eqLoc.setLongitude(lon);
			double distance = Intensity.distance(loc,eqLoc);
			intensity = Intensity.intensity(distance, mag);
			intensityText.setText(String.valueOf(intensity));
			intensityText.setVisibility(View.VISIBLE);
			noShakingEstText.setVisibility(View.INVISIBLE);
			// A computed intensity of 0 is treated like having no estimate: the number is hidden
			// and the no-shaking text shown.
			if(intensity == 0){
				intensityText.setVisibility(View.INVISIBLE);
				noShakingEstText.setVisibility(View.VISIBLE);
			}
		}else{
			intensityText.setVisibility(View.INVISIBLE);
			noShakingEstText.setVisibility(View.VISIBLE);
		}
		intensityVideoView = (WebView) findViewById(R.id.intWebViewPast);
		// Clicked links load inside this WebView, because the URL is loaded here and true is
		// returned.
		intensityVideoView.setWebViewClient(new WebViewClient(){
	        @Override
	        public boolean shouldOverrideUrlLoading(WebView view, String url) {
	          view.loadUrl(url);
	          return true;
	        }
	        @Override
	        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	        {
	        }
	      });

		// For example, intensity 4 loads the string of videoURLs[4], R.string.int4_url.
		intensityVideoView.loadUrl(getResources().getString(videoURLs[intensity]));
		intensityVideoView.getSettings().setJavaScriptEnabled(true);
		
		// keep a 16:9 aspect ratio for the video view
		int measuredWidth = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		// Height follows the screen width at 16:9 with integer division, e.g. width 1080 gives
		// 1080 * 9 / 16 = 607.
		intensityVideoView.getLayoutParams().height = measuredWidth * 9 / 16;
		
	}

	@Override
	public void onDestroy(){
		// After the superclass teardown, the four header text view references are cleared.
		super.onDestroy();
		if(displayNameText != null)displayNameText = null; 
		if(faultNameText != null)faultNameText = null;
		if(magnitudeText != null)magnitudeText = null;
		if(dateText != null)dateText = null;
	}
	
	/**
	 * Chooses between the GPS and network last known fixes: if both exist, Utils.isBetterLocation
	 * decides. Otherwise the non-null one wins, GPS first, and null means neither provider has a
	 * fix.
	 */
	public Location getLastLocation(){
		LocationManager locationManager = (LocationManager) getApplicationContext().getSystemService(getApplicationContext().LOCATION_SERVICE);
		Location loc0 = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		Location loc1 = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		Location loc2 = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
		Location bestLoc = null;
 		if (loc0 != null && loc1 !=null){

 			if ( Utils.isBetterLocation(loc0,loc1)){
 				bestLoc = loc0; 
 			}else{
 				bestLoc = loc1; 
 			}
 		}else{
 			if (loc0 != null){
 				bestLoc = loc0; 
 			}else{
 				if (loc1 != null){
 					bestLoc = loc1;
 				}
 			}
 		}
 		return bestLoc;
	}
	
	/**
	 * Creates a new fragment for each requested position; FragmentStatePagerAdapter may destroy
	 * off-screen fragments and keep only their saved state.
	 */
	private class ImagePagerAdapter extends FragmentStatePagerAdapter {

		/**
		 * A resource id, not an index; it is the value already looked up in the outer imageArray.
		 */
		int imageArray;
		/**
		 * Constructor of <code>ImagePagerAdapter</code>.
		 *
		 * @param fm the <code>FragmentManager</code> that will manage this adapter.
		 * @param imageArray the resource identifier of the image array to be shown.
		 */
		public ImagePagerAdapter(FragmentManager fm, int imageArray) {
			super(fm);
			this.imageArray = imageArray;
		}

		@Override
		public Fragment getItem(int position) {
			// Position and array id travel as decimal strings under the keys "pos" and "array".
			Bundle b = new Bundle();
			b.putString("pos", String.valueOf(position));
			b.putString("array", String.valueOf(imageArray));
	        Fragment hist = new HistoryImageSlider();
	        hist.setArguments(b);
	        return hist;
	    }
		
		@Override
		public int getCount() {
			// Reads the outer activity's field, set from the numberOfImages extra before the
			// adapter was created.
			return NUM_PAGES;
		}
	}
	
}
