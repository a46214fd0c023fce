/*
 * Writes a recording to a private app file that starts with the stream head. isRecording is true
 * exactly while that file stream is open.
 */
package com.garvorix.iVMS.record;

import android.content.Context;

import com.garvorix.iVMS.global.GlobalApplication;

import java.io.FileOutputStream;
import java.io.IOException;

public class RecordManager {
	private FileOutputStream mRecordStream;

	public synchronized boolean startRecord(String deviceName, int channelNo, int playPort, byte[] head, int headSize) {
		try {
			// The file name joins device name, channel and current time in ms, e.g.
			// Gate_2_<ms>.mp4, so each start opens a new file.
			mRecordStream = GlobalApplication.getInstance().openFileOutput(deviceName + "_" + channelNo + "_" + System.currentTimeMillis() + ".mp4", Context.MODE_PRIVATE);
			mRecordStream.write(head, 0, headSize);
			return true;
		} catch (IOException e) {
			// If the open or the head write fails, any opened stream is closed and cleared, so
			// isRecording returns false.
			stopRecord();
			return false;
		}
	}

	public synchronized void stopRecord() {
		if (null != mRecordStream) {
			try {
				mRecordStream.close();
			} catch (IOException e) {
			}
			mRecordStream = null;
		}
	}

	public synchronized boolean isRecording() {
		return null != mRecordStream;
	}
}
