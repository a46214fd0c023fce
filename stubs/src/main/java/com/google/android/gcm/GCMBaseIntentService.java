/* Stand-in for the push client library, which no registry serves: hands each push intent to its callback. */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

	protected GCMBaseIntentService(String senderId) {
		super(senderId);
	}

	protected abstract void onMessage(Context context, Intent intent);

	protected abstract void onError(Context context, String errorId);

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	protected boolean onRecoverableError(Context context, String errorId) {
		return true;
	}

	protected void onDeletedMessages(Context context, int total) {
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Unlike the GCM library, this never calls onRegistered, onUnregistered or
		// onDeletedMessages.
		if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
			onMessage(this, intent);
		} else if (intent.hasExtra("error")) {
			onError(this, intent.getStringExtra("error"));
		}
	}
}
