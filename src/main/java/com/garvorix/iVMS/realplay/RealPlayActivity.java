/*
 * Live view of one device channel, chosen by the device ID and channel number in the starting
 * intent. onCreate finds the device, starts the stream and registers the RealPlay as the
 * SurfaceView's holder callback. A tap on the surface calls showOrHide. The single menu item
 * starts or stops recording, and onDestroy stops playback.
 */
package com.garvorix.iVMS.realplay;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;

import com.garvorix.iVMS.baseplay.BasePlayActivity;
import com.garvorix.iVMS.devicemanager.DeviceInfo;
import com.garvorix.iVMS.global.GlobalAppManager;

public class RealPlayActivity extends BasePlayActivity {
	public static final String KEY_DEVICE_ID = "device_id";
	public static final String KEY_CHANNEL_NO = "channel_no";

	private final RealPlay mRealPlay = new RealPlay();
	private DeviceInfo mDeviceInfo;
	private int mChannelNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mChannelNo = getIntent().getIntExtra(KEY_CHANNEL_NO, 0);
		for (DeviceInfo deviceInfo : GlobalAppManager.getInstance().getDeviceList()) {
			// The loop does not stop at a match, so the last device with that ID is used.
			if (deviceInfo.getID() == getIntent().getLongExtra(KEY_DEVICE_ID, -1)) {
				mDeviceInfo = deviceInfo;
			}
		}
		mRealPlay.startPlay(mDeviceInfo, mChannelNo);

		SurfaceView surfaceView = new SurfaceView(this);
		surfaceView.getHolder().addCallback(mRealPlay);
		surfaceView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showOrHide();
			}
		});
		setContentView(surfaceView);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("Record");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every item selection toggles recording. An active recording stops; otherwise a new one
		// starts, named from the device name and channel number.
		if (mRealPlay.getRecordManager().isRecording()) {
			mRealPlay.stopSave();
		} else {
			mRealPlay.startSave(mDeviceInfo.getName(), mChannelNo);
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		mRealPlay.stopPlay();
		super.onDestroy();
	}
}
