/*
 * Robolectric tests that run intents through GCMIntentService and check the broadcast it sends.
 * deliver handles one intent and returns the first broadcast the application received.
 */
package com.garvorix.iVMS;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest {

	private Intent deliver(Intent intent) {
		Robolectric.buildIntentService(GCMIntentService.class, intent).create().handleIntent();
		// Reads index 0, so each test must cause at least one broadcast first; with none, get
		// throws IndexOutOfBoundsException.
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
	}

	@Test
	public void pushMessageIsBroadcastWithMessageAndExt() {
		Intent broadcast = deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "motion").putExtra("ext", "ch2"));
		assertEquals("com.garvorix.iVMS.cloudmessage.CloudMessageReceiver", broadcast.getAction());
		// Expects exactly "motion ch2 ", so the ID and API key extras must both be present and
		// empty. A missing extra gives null, which concatenates as the text null.
		assertEquals("motion ch2 ", broadcast.getStringExtra("NOTIFICATION_MESSAGE") + " " + broadcast.getStringExtra("NOTIFICATION_EXT") + " "
				+ broadcast.getStringExtra("NOTIFICATION_ID") + broadcast.getStringExtra("NOTIFICATION_API_KEY"));
	}

	@Test
	public void registrationErrorIsBroadcast() {
		// A registration intent that carries error must arrive as an ERROR_INFO broadcast holding
		// the error text.
		Intent broadcast = deliver(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("error", "TIMEOUT"));
		assertEquals("com.garvorix.iVMS.cloudmessage.ERROR_INFO", broadcast.getAction());
		assertEquals("TIMEOUT", broadcast.getStringExtra("get_registerid_error"));
	}
}
