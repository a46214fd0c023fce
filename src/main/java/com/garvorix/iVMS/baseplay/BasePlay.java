/*
 * Base for video playback objects that bind a player port to a drawing surface and can record the
 * stream. A port value of -1 means no player is open, and recording and surface binding are
 * skipped until a subclass sets a real port. The header buffer and its size are handed to the
 * record manager when saving starts.
 */
package com.garvorix.iVMS.baseplay;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.garvorix.iVMS.record.RecordManager;

import org.MediaPlayer.PlayM4.Player;

public class BasePlay implements SurfaceHolder.Callback {
	/**
	 * 2097152 bytes is 2 × 1024 × 1024, a 2 MiB buffer.
	 */
	protected static final int PLAYBUF_SIZE = 2097152;

	protected int mPlayPort = -1;
	protected int mPlayHandle = -1;
	protected SurfaceHolder mSurfaceHolder;

	protected byte[] mDataHeadBuffer;
	protected int mHeadDataSize;
	
	protected final RecordManager mRecordManager = new RecordManager();
	
	public RecordManager getRecordManager(){
		return mRecordManager;
	}
	
	public boolean startSave(String deviceName, int channelNo) {
		boolean ret = false;
		if(-1 < mPlayPort){
			// Recording needs the stream header, so subclasses must fill the header buffer and
			// size before this call.
			ret = mRecordManager.startRecord(deviceName, channelNo, mPlayPort, mDataHeadBuffer, mHeadDataSize);
		}
		
		return ret;
	}
	
	public void stopSave() {
		if (-1 != mPlayPort) {
			mRecordManager.stopRecord();
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		Surface surface = holder.getSurface();
		// Binding is skipped without an open port or a valid surface, so a port opened later must
		// be attached separately.
		if (-1 == mPlayPort || !surface.isValid()) {
			return;
		}

		Player.getInstance().setVideoWindow(mPlayPort, 0, holder);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		Surface surface = holder.getSurface();
		if (-1 == mPlayPort || !surface.isValid()) {
			return;
		}

		// Passing null detaches the video output before the surface goes away.
		Player.getInstance().setVideoWindow(mPlayPort, 0, null);
	}

}
