/*
 * Gson target that maps the "features" array to EarthquakeResponse items, and stays null when that
 * key is missing.
 */
package com.dt.myshake.ui.net.responce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EarthquakeBulkResponse
{
	@SerializedName("features")
	private List<EarthquakeResponse> earthquakes;

	public List<EarthquakeResponse> getEarthquakes()
	{
		return earthquakes;
	}
}
