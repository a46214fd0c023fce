/*
 * Receives Google Cloud Messaging callbacks and turns them into app-wide broadcasts. A delivered
 * message has its message and ext extras copied into a broadcast for the cloud-message receiver
 * action, and a registration error goes out as a broadcast on a separate error action.
 * Registration and unregistration callbacks do nothing, and the remaining overrides defer to the
 * base service.
 */
package com.garvorix.iVMS;

import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;
import com.garvorix.iVMS.cloudmessage.CloudConstant;

public class GCMIntentService extends GCMBaseIntentService {

	public static String KEY_MESSAGE = "message";
	public static String KEY_EXT = "ext";

	public GCMIntentService() {
		super("YOUR_GCM_SENDER_ID");
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	protected void onError(Context context, String errorMsg) {
		// The error text travels under the get_registerid_error extra, so receivers of the error
		// action must read that key.
		Intent errorIntent = new Intent("com.garvorix.iVMS.cloudmessage.ERROR_INFO");
		errorIntent.putExtra("get_registerid_error", errorMsg);
		context.sendBroadcast(errorIntent);

	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		// Both extras may be absent from the incoming intent, in which case null is forwarded
		// unchanged.
		String message = intent.getStringExtra(CloudConstant.KEY_MESSAGE);
		String ext = intent.getStringExtra(CloudConstant.KEY_EXT);

		Intent sendBroadcastIntent = new Intent(
				"com.garvorix.iVMS.cloudmessage.CloudMessageReceiver");
		// The ID and API key extras are always filled with empty strings; only the message and ext
		// fields carry payload.
		sendBroadcastIntent.putExtra("NOTIFICATION_ID", "");
		sendBroadcastIntent.putExtra("NOTIFICATION_API_KEY", "");
		sendBroadcastIntent.putExtra("NOTIFICATION_MESSAGE",
				message);
		sendBroadcastIntent.putExtra("NOTIFICATION_EXT", ext);

		context.sendBroadcast(sendBroadcastIntent);

	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		return super.onRecoverableError(context, errorId);
	}

	@Override
	protected void onDeletedMessages(Context context, int total) {
		super.onDeletedMessages(context, total);
	}

}
