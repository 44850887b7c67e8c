/*
 * Shows the preference screen from R.xml.preferences and keeps the "local_storage" checkbox in
 * step with the stored boolean "service_toggle", which counts as true when it is absent.
 * refreshSharedPreferences does the sync. It runs in onCreate, onStart and onResume, and on every
 * preference change through the listener that onCreate registers on the default SharedPreferences.
 * If the screen has no "local_storage" preference, a detached checkbox is created so the refreshes
 * still have a target.
 */
package com.dt.myshake.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.util.Log;

import edu.berkeley.bsl.myshake.R;

public class SettingsActivity extends BasePreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	private static final String TAG = "SettingsActivity";

	private CheckBoxPreference runService;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		// sets layout for settings activity
		addPreferencesFromResource(R.xml.preferences);
		
		// The cast assumes that any preference with this key is a CheckBoxPreference.
		runService = (CheckBoxPreference) getPreferenceScreen().findPreference("local_storage");
		if (runService == null) {
		// This checkbox is never added to the screen, so only the refresh calls change its state.
		runService = new CheckBoxPreference(this);
		runService.setKey("local_storage");
      	runService.setChecked(false);
		}
      	
		// defaultSharedPreferences - preferences for all activities are stored in this object 
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Must run after runService is set, because refreshSharedPreferences dereferences it.
		refreshSharedPreferences(sharedPreferences); //updates sharedPreferences
		sharedPreferences.registerOnSharedPreferenceChangeListener(this);		// registers the preference change listener
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// updates preference value
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		refreshSharedPreferences(sharedPreferences);
	}

  	@Override
  	public void onResume() {
  		super.onResume();
  		// updates preference value
  		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
  		refreshSharedPreferences(sharedPreferences);
  	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		Log.i(TAG, "Shared preference "+ key + " changed");
		// The listener fires for a change to any key, not only "service_toggle". The refresh only
		// re-reads one value, so repeated calls are harmless.
		refreshSharedPreferences(sharedPreferences); //updates local preference value
	}
	
	private void refreshSharedPreferences(SharedPreferences sharedPreferences) {
  		// Example: when "service_toggle" has never been stored, getBoolean returns true and the
  		// checkbox is shown checked.
  		runService.setChecked(sharedPreferences.getBoolean("service_toggle", true));
  	}
}
