/*
 * Gson mapping of one earthquake's property object: magnitude, place, two time stamps, links,
 * title, alert and ids, renamed from their JSON keys. A key absent from the JSON leaves its field
 * at the Java default, 0 for numbers and null for strings.
 */
package com.dt.myshake.ui.net.responce;

import com.google.gson.annotations.SerializedName;

public class EarthquakePropertiesResponse
{
	@SerializedName("mag")
	private double magnitude;

	@SerializedName("place")
	private String placeName;

	@SerializedName("time")
	private long time;

	@SerializedName("updated")
	private long updated;

	@SerializedName("url")
	private String eventUrl;

	@SerializedName("detail")
	private String eventDetailUrl;

	@SerializedName("title")
	private String title;

	@SerializedName("alert")
	private String alert;

	@SerializedName("ids")
	private String ids;

	public double getMagnitude()
	{
		return magnitude;
	}

	public String getPlaceName()
	{
		return placeName;
	}

	public long getTime()
	{
		return time;
	}

	public long getUpdated()
	{
		return updated;
	}

	public String getEventUrl()
	{
		return eventUrl;
	}

	public String getEventDetailUrl()
	{
		return eventDetailUrl;
	}

	public String getTitle()
	{
		return title;
	}

	public String getAlert()
	{
		return alert;
	}

	public String getIds()
	{
		return ids;
	}

	/**
	 * The only setter in this class, so ids is the one value callers can replace after parsing.
	 */
	public void setIds(String ids)
	{
		this.ids = ids;
	}
}
