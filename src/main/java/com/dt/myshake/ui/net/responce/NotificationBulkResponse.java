/*
 * Gson target that maps the "data" array to Notification objects for ApiService.getNotifications.
 * The list is null if the key is missing.
 */
package com.dt.myshake.ui.net.responce;

import com.dt.myshake.ui.data.Notification;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationBulkResponse
{
	@SerializedName("data")
	private List<Notification> notifications;

	public List<Notification> getNotifications()
	{
		return notifications;
	}
}
