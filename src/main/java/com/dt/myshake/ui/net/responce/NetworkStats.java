/*
 * Plain holder of three public int counters, with no Gson key annotations.
 */
package com.dt.myshake.ui.net.responce;

public class NetworkStats
{
	public int totalEarthquakesDetected;
	public int totalExperienceReportsReceived;
	public int globalUsers;
}
