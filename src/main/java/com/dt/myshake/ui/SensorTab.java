/*
 * Samples the three current sensor values from SensorActivity.sensorData about 24 times a second
 * and draws the growing list of samples in the layout's GraphView. A Handler loop repeatedly
 * re-posts one Runnable: onViewCreated and onResume start it, and onPause removes it. On each tick
 * the app's current state decides whether a sample is added and the graph redrawn, or the graph
 * and list are cleared. The list lives in the static SensorActivity.dataList and is replaced with
 * an empty one each time the view is created.
 */
package com.dt.myshake.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dt.myshake.global.GlobalApplicationState;

import edu.berkeley.bsl.myshake.R;

import java.util.ArrayList;

public class SensorTab extends Fragment {
	 /**
	  * 1000 / 42 gives about 23.8 ticks per second.
	  */
	 private final int GRAPH_UPDATE_TIME = 42; //milliseconds; corresponds to ~24 Hz
	 private final int ENUM_X = 0;
	 private final int ENUM_Y = 1;
	 private final int ENUM_Z = 2;
	 private final double HEIGHT_MULTIPLIER = 6.7;
	 
	 private Handler mHandler;
	 private GraphView graphView;
	 
	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		 View rootView = inflater.inflate(R.layout.sensortab, container, false);
		 mHandler = new Handler();
	   
	     // A new empty list on each view creation means the graph always starts blank, even if an
	     // earlier view had filled the static list.
	     SensorActivity.dataList = new ArrayList<SensorComponents>();
	          
	     graphView = (GraphView) rootView.findViewById(R.id.graph_canvas);
	     graphView.setHeightMultiplier(HEIGHT_MULTIPLIER);
   
	 
	     return rootView;
	 }
	 
	 @Override
	 public void onViewCreated(View view, Bundle savedInstanceState) {
		 mHandler.post(mGetSensorData);
	 }
	 
	 @Override
	 public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
     } 
	 
	 @Override
	 public void onResume() {
		 super.onResume();
		 // Removing before posting keeps one loop running. Otherwise onViewCreated and onResume
		 // would each start a chain, and the sample rate would double.
		 mHandler.removeCallbacks(mGetSensorData);
		 mHandler.post(mGetSensorData);
	 }
	 public Runnable mGetSensorData = new Runnable() {
		@Override
		public void run() {
			// Needs the fragment to be attached. The loop is stopped in onPause, so it does not
			// outlive the visible fragment.
			GlobalApplicationState appState = (GlobalApplicationState)getActivity().getApplicationContext();
			String app_state_temp = ""; 
			if(appState != null)
				app_state_temp = appState.getCurrentState();
			
			// while an event is being handled the graph is cleared instead of updated
			if(app_state_temp.equals(getString(R.string.trigger_state)) || app_state_temp.equals(getString(R.string.preprocess_state)) || app_state_temp.equals(getString(R.string.streaming_state))) {
				graphView.clearCanvas();
				SensorActivity.dataList.clear();
			} else {
				// Takes the latest x, y and z values at indexes 0 to 2. The list grows by one
				// sample per tick until one of the three states above clears it.
				SensorComponents temp = new SensorComponents(SensorActivity.sensorData[ENUM_X], SensorActivity.sensorData[ENUM_Y],
						SensorActivity.sensorData[ENUM_Z]);
		    	SensorActivity.dataList.add(temp);
		    	graphView.reDraw(SensorActivity.dataList);
			}
			// The Runnable schedules itself again, so the loop keeps running until removeCallbacks
			// is called.
			mHandler.postDelayed(mGetSensorData, GRAPH_UPDATE_TIME);
		}
	 };
	 
	 @Override
	 public void onDestroy() {
		 super.onDestroy();
	 }

	 @Override 
	 public void onLowMemory() {
		 super.onLowMemory();
	 }
	 
	 @Override
	 public void onPause() {
		 super.onPause();
		 mHandler.removeCallbacks(mGetSensorData);
	 }
}
