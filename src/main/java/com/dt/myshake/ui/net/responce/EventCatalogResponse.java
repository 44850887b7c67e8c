/*
 * Gson mapping of one event-catalog record, the body type of ApiService.getEventData. It holds
 * phone counts, ranges, status, intensity and magnitude values, origin time, depth, identifiers,
 * links and a nested location. The class has no setters, so its values are fixed once Gson fills
 * them. Missing keys leave numbers at 0 and leave strings, the ids list and location null.
 */
package com.dt.myshake.ui.net.responce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventCatalogResponse
{
	/**
	 * These are ints, so a JSON value with a fractional part, such as 1.5, makes Gson fail the
	 * parse instead of rounding it.
	 */
	@SerializedName("distRange")
	private int distRange;
	@SerializedName("totalPhone")
	private int totalPhone;
	@SerializedName("timeRange")
	private int timeRange;

	@SerializedName("status")
	private String status;
	@SerializedName("mmi")
	private double mmi;
	@SerializedName("magType")
	private String magType;
	@SerializedName("alert")
	private String alert;
	@SerializedName("locationStr")
	private String locationStr;
	/**
	 * This is null when the key is missing, so callers must check it before reading coordinates.
	 */
	@SerializedName("location")
	private LocationEntity location;
	@SerializedName("originTime")
	private long originTime;
	@SerializedName("depth")
	private double depth;
	@SerializedName("magnitude")
	private double magnitude;
	@SerializedName("myShakeId")
	private String myShakeId;
	@SerializedName("eventId")
	private String eventId;
	@SerializedName("pager")
	private String pager;

	@SerializedName("trigPhone")
	private int trigPhone;

	/**
	 * Here ids is a JSON array of strings, unlike the single ids string in
	 * EarthquakePropertiesResponse, so one class cannot parse the other's payload.
	 */
	@SerializedName("ids")
	private List<String> ids;

	@SerializedName("detailsUrl")
	private String detailsUrl;
	@SerializedName("shakeMapFile")
	private String shakeMapFile;

	public String getShakeMapFile()
	{
		return shakeMapFile;
	}

	public int getTimeRange()
	{
		return timeRange;
	}

	public int getDistRange()
	{
		return distRange;
	}

	public int getTotalPhone()
	{
		return totalPhone;
	}

	public int getTrigPhone()
	{
		return trigPhone;
	}

	public String getStatus()
	{
		return status;
	}

	public double getMmi()
	{
		return mmi;
	}

	public String getMagType()
	{
		return magType;
	}

	public String getAlert()
	{
		return alert;
	}

	public String getLocationStr()
	{
		return locationStr;
	}

	public LocationEntity getLocation()
	{
		return location;
	}

	public long getOriginTime()
	{
		return originTime;
	}

	public double getDepth()
	{
		return depth;
	}

	public double getMagnitude()
	{
		return magnitude;
	}

	public List<String> getIds()
	{
		return ids;
	}

	public String getMyShakeId()
	{
		return myShakeId;
	}

	public String getEventId()
	{
		return eventId;
	}

	public String getPager()
	{
		return pager;
	}

	public String getDetailsUrl()
	{
		return detailsUrl;
	}

	/**
	 * Position and accuracy of the event. All four values are doubles that stay 0 when their keys
	 * are missing, so a position of 0,0 looks the same as an absent one.
	 */
	public static class LocationEntity
	{
		@SerializedName("altitude")
		private double altitude;
		@SerializedName("accuracy")
		private double accuracy;
		@SerializedName("latitude")
		private double latitude;
		@SerializedName("longitude")
		private double longitude;

		public double getAltitude()
		{
			return altitude;
		}

		public double getAccuracy()
		{
			return accuracy;
		}

		public double getLatitude()
		{
			return latitude;
		}

		public double getLongitude()
		{
			return longitude;
		}
	}

}
