/*
 * Gson target with device, token and grid fields. Each starts as an empty string, so a missing key
 * leaves it non-null, but an explicit JSON null still sets it to null.
 */
package com.dt.myshake.ui.net.responce;

import com.google.gson.annotations.SerializedName;

public class HomebaseResponse
{
	@SerializedName("deviceId")
	public String deviceId = "";

	@SerializedName("fcmToken")
	public String fcmToken = "";

	@SerializedName("mgrs10km")
	public String mgrs10km = "";
}
