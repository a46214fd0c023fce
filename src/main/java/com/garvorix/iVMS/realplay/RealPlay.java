/*
 * Opens a player port for a device channel's stream head and frees it again. startPlay stores the
 * head, its size and the port only when openStream succeeds, so on any failure these fields keep
 * their previous values. stopPlay ends any recording before it frees the port.
 */
package com.garvorix.iVMS.realplay;

import com.garvorix.iVMS.baseplay.BasePlay;
import com.garvorix.iVMS.devicemanager.DeviceInfo;

import org.MediaPlayer.PlayM4.Player;
import org.dvrsdk.NetSdk;

public class RealPlay extends BasePlay {

	public void startPlay(DeviceInfo deviceInfo, int channelNo) {
		byte[] head = NetSdk.getStreamHead(deviceInfo.getUserID(), channelNo);
		if (null != head) {
			int port = Player.getInstance().getPort();
			if (Player.getInstance().openStream(port, head, head.length, PLAYBUF_SIZE)) {
				mDataHeadBuffer = head;
				mHeadDataSize = head.length;
				mPlayPort = port;
			}
		}
	}

	public void stopPlay() {
		stopSave();
		if (-1 != mPlayPort) {
			Player.getInstance().freePort(mPlayPort);
			mPlayPort = -1;
		}
	}
}
