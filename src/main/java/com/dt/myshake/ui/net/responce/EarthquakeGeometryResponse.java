/*
 * Holds the numeric "coordinates" array of one earthquake, with no check on its length or order.
 */
package com.dt.myshake.ui.net.responce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EarthquakeGeometryResponse
{
	@SerializedName("coordinates")
	private List<Double> coordinates;

	public List<Double> getCoordinates()
	{
		return coordinates;
	}
}
