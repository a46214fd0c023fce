/* Stand-in for the DVR/NVR network SDK (a device): a login with user and password answers four channels. */
package org.dvrsdk;

import java.util.List;

public class NetSdk {
	private static int mLoginCount = 0;

	/** Returns the user ID, or -1 when refused. */
	public static synchronized int login(String address, int port, String user, String password, List<String> channelNames) {
		if (user.isEmpty() || password.isEmpty()) {
			return -1;
		}
		for (int i = 1; i <= 4; i++) {
			channelNames.add("Camera 0" + i);
		}
		return mLoginCount++;
	}

	public static synchronized byte[] getStreamHead(int userID, int channelNo) {
		if (userID < 0 || userID >= mLoginCount) {
			return null;
		}
		return ("HEAD " + userID + " " + channelNo).getBytes();
	}
}
