/*
 * Gson mapping of an experience-report post: an envelope with post type, post id, device id and
 * creation time that wraps an ExReportBody. A Location shape is defined alongside it. All fields
 * are public and mutable, with no accessors. ReportBulkResponse parses lists of whole posts, while
 * ExerpienceReportBulkResponse parses lists of bodies only.
 */
package com.dt.myshake.ui.net.responce;

import com.google.gson.annotations.SerializedName;

public class ExperienceReportsResponse
{
	@SerializedName("postType")
	public String postType;

	@SerializedName("body")
	public ExReportBody body;

	@SerializedName("postId")
	public String postId;

	@SerializedName("deviceId")
	public String deviceId;

	@SerializedName("createdTimestamp")
	public long createdTimestamp;

	public static class ExReportBody
	{
		@SerializedName("sourceId")
		public String sourceId;

		@SerializedName("eventId")
		public String eventId;

		@SerializedName("eventTime")
		public long eventTime;

		/**
		 * Three different JSON keys map to Location: catalogLocation to eventLocation,
		 * experienceLocation to location, and location to alertLocation. So the Java field named
		 * location holds the experienceLocation key, not the location key.
		 */
		@SerializedName("catalogLocation")
		public Location eventLocation;

		@SerializedName("magnitude")
		public double magnitude;

		@SerializedName("catalogId")
		public String catalogId;

		@SerializedName("platform")
		public String platform;

		@SerializedName("messageType")
		public String messageType;

		@SerializedName("experienceTimestamp")
		public long experienceTimestamp;

		@SerializedName("experienceLocation")
		public Location location;

		@SerializedName("title")
		public String title;

		@SerializedName("location")
		public Location alertLocation;

		@SerializedName("deviceId")
		public String deviceId;

		@SerializedName("body")
		public String body;

		@SerializedName("catalogMagnitude")
		public double catalogMagnitude;

		@SerializedName("catalogTitle")
		public String catalogTitle;

		/**
		 * These three start at -1 and keep that value when their keys are absent, which lets
		 * callers tell a missing rating from a real 0.
		 */
		@SerializedName("shakingScale")
		public int shakingScale = -1;
		@SerializedName("roadDamage")
		public int roadDamage = -1;
		@SerializedName("buildingDamage")
		public int buildingDamage = -1;
	}

	/**
	 * Latitude and longitude are floats here, coarser than the doubles that EventCatalogResponse
	 * uses.
	 */
	public static class Location
	{
		@SerializedName("latitude")
		public float latitude;

		@SerializedName("longitude")
		public float longitude;

		@SerializedName("mgrs10km2")
		public String mgrs10km2;
	}
}
