/*
 * Gson mapping of one earthquake item that pairs its properties object with its geometry and its
 * string id. Either nested object is null when its key is missing.
 */
package com.dt.myshake.ui.net.responce;

import com.google.gson.annotations.SerializedName;

public class EarthquakeResponse
{
	@SerializedName("properties")
	private EarthquakePropertiesResponse properties;

	@SerializedName("geometry")
	private EarthquakeGeometryResponse geometry;

	@SerializedName("id")
	private String id;

	public EarthquakePropertiesResponse getProperties()
	{
		return properties;
	}

	public EarthquakeGeometryResponse getGeometry()
	{
		return geometry;
	}

	public String getId()
	{
		return id;
	}
}
