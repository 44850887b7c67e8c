/*
 * Gson target that maps the JSON "data" array to MyLogAlerts items. getAlerts returns null if the
 * key is missing.
 */
package com.dt.myshake.ui.net.responce;

import com.dt.myshake.ui.data.MyLogAlerts;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlertBulkResponse
{
	@SerializedName("data")
	private List<MyLogAlerts> alerts;

	public List<MyLogAlerts> getAlerts()
	{
		return alerts;
	}
}
