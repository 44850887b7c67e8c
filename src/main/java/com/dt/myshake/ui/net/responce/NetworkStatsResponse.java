/*
 * Gson target for ApiService.getStats. Each counter starts at 0 and stays 0 when its key is
 * missing, so a zero can also mean the key was absent.
 */
package com.dt.myshake.ui.net.responce;

import com.google.gson.annotations.SerializedName;

public class NetworkStatsResponse
{
	@SerializedName("globalUsers")
	public int globalUsers = 0;

	@SerializedName("totalEarthquakesDetected")
	public int totalEarthquakesDetected = 0;

	@SerializedName("totalExperienceReportsReceived")
	public int totalExperienceReportsReceived = 0;
}
