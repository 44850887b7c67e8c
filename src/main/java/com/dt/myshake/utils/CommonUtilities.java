package com.dt.myshake.utils;

import android.content.Context;
import android.content.Intent;

public final class CommonUtilities {
	
	/**
	 * Google API project id registered to use GCM.
	 */
	public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

	public static final String CONTROL_ACTION = "com.dt.myshake.CONTROL_ACTION";
    public static final String MYSHAKE_PREF = "MyShakePrefs";
    /**
	 * Tag used on log messages.
	 */
	static final String TAG = "CommonUtilities";

	/**
	 * Intent's extra that contains the message to be displayed.
	 */
	static final String EXTRA_MESSAGE = "message";
	
	

	/**
	 * Notifies UI to display a message.
	 * 
	 * @param context
	 *            application's context.
	 * @param message
	 *            message to be displayed.
	 */
	public static void notifyMessage(Context context, String message) {
		// Broadcast to any receiver that filters on CONTROL_ACTION. The text is carried under the
		// "message" extra.
		Intent intent = new Intent(CommonUtilities.CONTROL_ACTION);
		intent.putExtra(EXTRA_MESSAGE, message);
		context.sendBroadcast(intent);
	}
}
