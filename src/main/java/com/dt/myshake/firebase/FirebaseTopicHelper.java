package com.dt.myshake.firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dt.myshake.configuration.EndPointConfigurator;
import com.dt.myshake.formatter.BaseFormatter;
import com.dt.myshake.formatter.FormatterFactory;
import com.dt.myshake.messageevents.MagnitudeMessageEvents;
import com.dt.myshake.messageevents.NewsFeedMessageEvents;
import com.dt.myshake.messageevents.SignInMessageEvent;
import com.dt.myshake.messageevents.SubUnSubMessageEvent;
import com.dt.myshake.networkconnection.NetworkConnection;
import com.dt.myshake.pojos.BasePojo;
import com.dt.myshake.pojos.SubscribePojo;
import com.dt.myshake.pojos.UnsubscribePojo;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.ui.App;
import com.dt.myshake.utils.Utils;

import edu.berkeley.bsl.myshake.R;

import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This helper class is used as the in-APP FCM subscription handler
 */
public final class FirebaseTopicHelper {


	private String deviceUUID;
	private BaseFormatter mFormatter;
	private RequestQueue mQueue;

	private static FirebaseTopicHelper  sInstance;
	private EndPointConfigurator endPointConfigurator;

	private static String SUBSCRIBE_ENDPOINT = "subscribe";
	private static String UNSUBSCRIBE_ENDPOINT = "unsubscribe";

	private static String TAG = FirebaseTopicHelper.class.getSimpleName();
	private SharedPreferences mSharedPreferences = null;


	private FirebaseTopicHelper(Context context) {
		deviceUUID = Utils.getDefaultDeviceUuid(context);
		endPointConfigurator = EndPointConfigurator.getInstance(context);
		mFormatter = new FormatterFactory(context).getFormatter();
		mQueue = NetworkConnection.getInstance(context).getRequestQueue();
		mSharedPreferences = getSharedPreferences();
	}

	/**
	 * The instance is created lazily with the application context, so it is not tied to any
	 * activity. The method is synchronized so that concurrent first calls build only one instance.
	 */
	public static synchronized FirebaseTopicHelper getInstance () {
		if (sInstance == null) {
			sInstance = new FirebaseTopicHelper (App.getContext());

		}
		return sInstance;
	}


	/** register for firebase sign in states */
	public void registerForSignInStates () {

		// EventBus throws if the same subscriber is registered twice, hence the guard. sInstance
		// is the only instance, since the constructor is private.
		if (!EventBus.getDefault().isRegistered(sInstance)) {
			EventBus.getDefault().register(sInstance);
		}
	}


	/** unregister for firebase sign in states */
	public void unRegisterForSignInStates () {

		EventBus.getDefault().unregister(sInstance);
	}


	/**
	 * Listen to the sign in state change events
	 * @param event the SignInMessageEvent object
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSignInMessageEvent (SignInMessageEvent event) {

		// A null event is ignored. Of the rest, only the REGISTERED state triggers the default
		// subscriptions.
		if (event == null) {
			return;
		}

		// check the event type
		if (event.getState() == FirebaseReg.SIGN_IN_STATE.REGISTERED) {
			// handle this
			sendDefaultSubscriptions();
		}

	}


	/**
	 * This method is called to handle first time setup of subscriptions
	 * 1. To send default subscriptions to both the Newsfeed and the "6" magnitude topic.
	 * 2. the above subscriptions will be sent until they succeed once
	 * 3. nothing is sent if the user has already launched the settings screen
	 */
	public void sendDefaultSubscriptions() {

		SharedPreferences sp = getSharedPreferences();
		// Only the presence of this key matters, not its value. Once it exists, neither the
		// default subscriptions nor the user node check run again.
		if (sp.contains("firsttimelaunchsettings")) {
			// the user has already went into the settings screen
			if (Constants.DEBUG_MODE) {
				Log.d(TAG, "Do not send default subscription as the user has laucnhed settings ");
			}
			return;
		}

		// check if this is first time.
		// so for first time,
		// send default "6" Mag subscription and "Newsfeed" subscription
		// if these succeed, then set the flags and persist it accordingly
		// else,
		// will send them again next time
		if (shouldSendDefaultNewsFeedSubscription()) {

			subscribe("newsfeed", null, new Handler.Callback() {
				@Override
				public boolean handleMessage(Message message) {
					// arg1 0 marks the newsfeed default as sent; any other value leaves it
					// pending.
					setDefaultNewsFeedSubscriptionFlag(message.arg1 == 0);
					return true;
				}
			});

		}

		if (shouldSendDefaultMagnitudeSubscription()) {

			// The second argument goes into the request's unsub field.
			subscribe("6", "3", new Handler.Callback() {
				@Override
				public boolean handleMessage(Message message) {
					setDefaultMagnitudeSubscriptionFlag(message.arg1 == 0);
					return true;
				}
			});
		}


		/*
		 * Migration changes
		 * Resubscribes with the default subscriptions when the user node check
		 * reports that a resubscription is needed
		 */
		final FirebaseConfigChange fbConfig = FirebaseConfigChange.getInstance();
		// This check runs on every call that gets past the settings key, even when both defaults
		// are already marked as sent.
		fbConfig.checkUserNode(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				// arg1 1 asks for a resubscription; any other value does nothing.
				if(msg.arg1 == 1){
					//value 1 indicates resubscribe
					fbConfig.handleSubscribe("default");
				}
				return false;
			}
		});

	}

	/**
	 * This method when called with valid topic subscription, hits the MAS server and
	 * based on the status code - sets the subscription property in SharedPreferences.
	 * It is applicable for both Mag and News Feed topic's
	 * @param inputSubscribeToTopic the subscription string, News Feed Unique name is "newsfeed"
	 * @param inputUnsub the unsub string
	 * @param callback the callback object
	 */
	public void subscribe(final String inputSubscribeToTopic, final String inputUnsub, final Handler.Callback callback) {

		// IN_PROGRESS is posted before the request and COMPLETED in the callback on success and
		// failure alike, so listeners always see the pair. Both are sticky, so a screen that
		// registers later still gets the latest state.
		post(inputSubscribeToTopic, true, SubUnSubMessageEvent.IN_PROGRESS);

		String httpPost = getString(constructSubscribePojo(inputSubscribeToTopic, inputUnsub));
		String mSubsribeURL = endPointConfigurator.getMASUrl() + "/" + SUBSCRIBE_ENDPOINT;
		if (Constants.DEBUG_MODE) {
			Log.d(TAG, httpPost + ",   URL: " + mSubsribeURL);
		}

		doPost(httpPost, mSubsribeURL, new Handler.Callback() {
			@Override
			public boolean handleMessage(Message message) {
				if (Constants.DEBUG_MODE) {
					String status = message.arg1 == 0 ? "Successful" : "UnSuccessful";
					Log.d(TAG, "Subscribe on the topic : " + inputSubscribeToTopic+ " - "+ status);
				}
				if (message.arg1 == 0 ) {
					// persist based on the topic
					if (inputSubscribeToTopic.equals("newsfeed")) {
						persistNewsFeed(true);
					} else {
						// Any topic other than "newsfeed" is treated as a magnitude topic here.
						persistMag(inputSubscribeToTopic);
					}
				} else {
					Toast.makeText(App.getContext(), R.string.settings_update_err_msg, Toast.LENGTH_SHORT).show();
				}

				post(inputSubscribeToTopic, true, SubUnSubMessageEvent.COMPLETED);
				if (callback != null) {
					// The caller's callback runs after the preference is committed and COMPLETED
					// is posted, so it can read the new stored state.
					callback.handleMessage(message);
				}
				return true;
			}
		});
	}


	/**
	 * This method when called with valid topic unsubscription, hits the MAS server and
	 * based on the status code - persists the News Feed subscription as false in SharedPreferences.
	 * It is applicable for both Mag and News Feed topic's
	 * @param inputUnSubscribeToTopic the subscription string, News Feed Unique name is "newsfeed"
	 * @param callback the callback object
	 */
	public void unsubscribe(final String inputUnSubscribeToTopic, final Handler.Callback callback) {

		post(inputUnSubscribeToTopic, false, SubUnSubMessageEvent.IN_PROGRESS);

		String httpPost = getString(constructUnsubscribePojo(inputUnSubscribeToTopic));
		String mSubsribeURL = endPointConfigurator.getMASUrl() + "/" + UNSUBSCRIBE_ENDPOINT;
		if (Constants.DEBUG_MODE) {
			Log.d(TAG, httpPost + ",   URL: " + mSubsribeURL);
		}

		doPost(httpPost, mSubsribeURL, new Handler.Callback() {
			@Override
			public boolean handleMessage(Message message) {
				if (Constants.DEBUG_MODE) {
					String status = message.arg1 == 0 ? "Successful" : "UnSuccessful";
					Log.d(TAG, "Subscribe on the topic : " + inputUnSubscribeToTopic+ " - "+ status);
				}
				if (message.arg1 == 0 ) {
					// persist based on the topic
					if (inputUnSubscribeToTopic.equals("newsfeed")) {
						persistNewsFeed(false);
					}

				} else {
					Toast.makeText(App.getContext(), R.string.settings_update_err_msg, Toast.LENGTH_SHORT).show();
				}

				post(inputUnSubscribeToTopic, false, SubUnSubMessageEvent.COMPLETED);
				if (callback != null) {
					callback.handleMessage(message);
				}
				return true;
			}
		});
	}

	/**
	 * this method, will be used to check if the topic being subscription is valid or not
	 * @param inputTopicName
	 * @return true if inputTopicName is valid, else false
	 */

	private boolean checkTopic(final String inputTopicName) {
		// Accepts "newsfeed" or a topic name present in topicsMap; null and empty names are
		// rejected.
		if (inputTopicName == null || inputTopicName.isEmpty()) {
			return false;
		}
		if ("newsfeed".equals(inputTopicName)) {
			return true;
		}

		Iterator mapIterator = FirebaseConstants.topicsMap.entrySet().iterator();
		while (mapIterator.hasNext()) {

			Map.Entry<Float, FirebaseConstants.TopicMagnitude>  topicMagnitudeEntry = (Map.Entry<Float, FirebaseConstants.TopicMagnitude>) mapIterator.next();
			if(topicMagnitudeEntry.getValue().getTopicName().equals(inputTopicName)) {
				return true;
			}

		}
		return false;
	}

	/**
	 * This method returns the Subscribe Pojo, that is used to be posted to the MAS
	 * for subscription of topic
	 * @param inputSubscribeToTopic the subscription topic name
	 * @param inputUnsub the unsubscribe name if any
	 * @return SubscribePojo object
	 */
	private SubscribePojo constructSubscribePojo(final String inputSubscribeToTopic,
											 final String inputUnsub) {
		SubscribePojo subscribeObject = new SubscribePojo();
		subscribeObject.setUuid(deviceUUID);
		subscribeObject.setRegId("");
		subscribeObject.setTopic(inputSubscribeToTopic);
		subscribeObject.setUnsub(inputUnsub);
		return subscribeObject;
	}

	/**
	 * This method returns the Unsubscribe Pojo, that is used to be posted to the MAS
	 * for unsubscription of topic
	 * @param inputUnsubscribeToTopic the subscription topic name to be unsubscribed
	 * @return UnsubscribePojo object
	 */
	private UnsubscribePojo constructUnsubscribePojo(final String inputUnsubscribeToTopic) {
		UnsubscribePojo unsubscribeObject = new UnsubscribePojo();
		unsubscribeObject.setUuid(deviceUUID);
		unsubscribeObject.setRegId("");
		unsubscribeObject.setTopic(inputUnsubscribeToTopic);
		return unsubscribeObject;
	}


	/**
	 * this method initializes and destroy the formatter each time it is invoked
	 * @param inPojo the BasePojo type that is to be parsed
	 * @return the string
	 */
	private String getString(BasePojo inPojo) {
		// The formatter is destroyed after every marshall, so each call initializes it again and
		// it is never left initialized between calls.
		if (!mFormatter.isInitialized()) {
			mFormatter.initialize();
		}
		String retString = mFormatter.marshall(inPojo);
		mFormatter.destroy();
		return retString;
	}


	/**
	 * This method will be triggered to send the post request inorder to be sent .
	 * It uses the stringrequest by overrridng the getbody and setting it with the payload
	 * and baseurl+ endpoint
	 * @param payload the String payload
	 * @param inputPostURL the full baseurl+endpoint
	 * @param callback the callback object. This will be triggered based on the success or failure
	 */
	private void doPost(final String payload, final String inputPostURL,
						final Handler.Callback callback) {

		// With a null or empty body, nothing is queued and the callback receives a Message with
		// arg1 1, the failure value.
		if (payload == null || payload.equals("")) {
			Log.d(TAG, "Post Body is null - return");
			Message failure = new Message();
			failure.arg1 = 1;
			callback.handleMessage(failure);
			return;
		}

		StringRequest stringRequest = new StringRequest(Request.Method.POST,
				inputPostURL ,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// response
						if (Constants.DEBUG_MODE) {
							Log.d(TAG, "SUCCESS => " + response);
						}
						// Every caller relies on this convention: arg1 0 means success and arg1 1
						// means failure.
						if (callback != null) {
							Message m = new Message();
							m.arg1 = 0;
							callback.handleMessage(m);
						}
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// error
						if (Constants.DEBUG_MODE) {
							Log.d(TAG, "ERROR => " + error.getMessage());
						}
						if (callback != null) {
							Message m = new Message();
							m.arg1 = 1;
							callback.handleMessage(m);
						}
					}
				}
		) {
			@Override
			public byte[] getBody() throws AuthFailureError {
				// String.getBytes() uses the platform charset, which is UTF-8 on Android, matching
				// the JSON content type below.
				return payload.getBytes();
			}

			@Override
			public String getBodyContentType() {
				return "application/json";
			}
		};
		// With zero retries, each call sends one request and a failure reaches the error listener
		// once. Whether a default subscription is sent again is decided by the stored flags, not
		// by Volley.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0, 1f));
		mQueue.add(stringRequest);
	}


	/**
	 * @return the SharedPrefrences
	 */
	private SharedPreferences getSharedPreferences() {

		if (mSharedPreferences == null) {
			mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
		}
		return mSharedPreferences;
	}

	/**
	 * @return the sharedprefrences editor object
	 */
	private SharedPreferences.Editor getSharedPrefEditor() {

		return getSharedPreferences().edit();
	}


	/**
	 * This simple method will set the newsfeed key to the inputBoolean value
	 * @param inputIsSubscribed the new feed subscription
	 */
	private void persistNewsFeed(final boolean inputIsSubscribed) {
		SharedPreferences.Editor mEditor = getSharedPrefEditor();
		mEditor.putBoolean("newsfeedkey", inputIsSubscribed);
		// commit() writes synchronously, so the value is stored before the callback chain
		// continues.
		mEditor.commit();
	}

	/**
	 * This simple method will set the magnitude key to the inputMagTopic value
	 * based on the magnitude , the persisted key value will be fetched from the topicsMap object
	 * Based on the put of magnitude, this will set accordingly
	 * @param inputMagTopic the mag topic value
	 */
	private void persistMag(final String inputMagTopic) {
		SharedPreferences.Editor mEditor = getSharedPrefEditor();

		Iterator mapIterator = FirebaseConstants.topicsMap.entrySet().iterator();
		while (mapIterator.hasNext()) {

			Map.Entry<Float, FirebaseConstants.TopicMagnitude>  topicMagnitudeEntry = (Map.Entry<Float, FirebaseConstants.TopicMagnitude>) mapIterator.next();
			if(topicMagnitudeEntry.getValue().getTopicName().equals(inputMagTopic)) {
				// The stored value is the map key of the first entry whose topic name matches.
				// With no match the editor is dropped without a commit and nothing changes.
				mEditor.putFloat("magnitudekey", topicMagnitudeEntry.getKey());
				mEditor.commit();
				break;
			}
		}

	}

	/**
	 * This method will post to the event bus, the op state , op status and op change
	 * @param inputState the topic name
	 * @param inputOpStatus true for subscribe, false for unsubscribe
	 * @param inputStatus the status of operation
	 */
	private void post(final String inputState, final boolean inputOpStatus, final int inputStatus) {
		int operation;

		if (inputOpStatus ) {
			operation = SubUnSubMessageEvent.OP_SUBSCRIBE;
		} else  {
			operation = SubUnSubMessageEvent.OP_UNSUBSCRIBE;

		}

		// Every topic but "newsfeed" is reported as a magnitude event.
		if (inputState.equals("newsfeed")) {

			EventBus.getDefault().postSticky(new NewsFeedMessageEvents(operation, inputStatus));
		} else  {
			EventBus.getDefault().postSticky(new MagnitudeMessageEvents(operation, inputStatus));
		}
	}


	/**
	 * @return true if we shud send the default News Feed Subscription, false otherwise
	 */
	private boolean shouldSendDefaultNewsFeedSubscription() {

		return getBooleanConfig("senddefaultnewsfeedsub");
	}


	/**
	 * @return true if we shud send the default Magnitude Subscription, false otherwise
	 */
	private boolean shouldSendDefaultMagnitudeSubscription() {

		return getBooleanConfig("senddefaultmagnitudesub");
	}


	/**
	 * this sets the News Feed default subs flag
	 * @param inputFlag the value
	 */
	private void setDefaultNewsFeedSubscriptionFlag(final boolean inputFlag) {
		// The stored key means "still to be sent", so it holds the inverse of the result. A
		// successful subscribe (true) stores false and stops further sends. A failure stores true,
		// so the next call of sendDefaultSubscriptions tries again.
		setBooleanConfig("senddefaultnewsfeedsub", !inputFlag);
	}


	/**
	 * this sets the Magnitude default subs flag
	 * @param inputFlag the value
	 */
	private void setDefaultMagnitudeSubscriptionFlag(final boolean inputFlag) {
		setBooleanConfig("senddefaultmagnitudesub", !inputFlag);
	}

	/**
	 * return default true
	 * @param inputKey the key
	 * @return the stored value, true if not set
	 */

	private boolean getBooleanConfig(final String inputKey) {
		SharedPreferences mPreferences = getSharedPreferences();
		// An absent key reads as true, so on a fresh install both default subscriptions are sent
		// on the first call.
		boolean flag = mPreferences.getBoolean(inputKey, true);
		return flag;

	}


	/**
	 * @param inputKey the key
	 * @param inputValue the value
	 */
	private void setBooleanConfig(final String inputKey, final boolean inputValue) {

		SharedPreferences.Editor mEditor = getSharedPrefEditor();
		mEditor.putBoolean(inputKey, inputValue);
		mEditor.commit();
	}

}
