/*
 * A background timer that calls the listener on the UI thread after HIDE_DELAY ms with no
 * resetActionTime call, then starts counting again. Calling resetActionTime on user actions
 * restarts the count, and cancelling the task ends the loop.
 */
package com.garvorix.iVMS.realplay;

import android.os.AsyncTask;
import android.os.SystemClock;

public class LandscapeBarHideTask extends AsyncTask<Void, Void, Void> {
	private static final long HIDE_DELAY = 5000;

	public interface IPostExecuteListener {
		void onUpdate();
	}

	private final IPostExecuteListener mListener;
	/**
	 * Written both by outside callers and by the polling loop, hence volatile. It starts at 0, so
	 * the first poll fires once uptime passes 5 s.
	 */
	private volatile long mLastActionTime;

	public LandscapeBarHideTask(IPostExecuteListener listener) {
		mListener = listener;
	}

	public void resetActionTime() {
		mLastActionTime = SystemClock.uptimeMillis();
	}

	/** Runs until cancelled; each time no action came for HIDE_DELAY, onUpdate runs on the UI thread. */
	@Override
	protected Void doInBackground(Void... params) {
		while (!isCancelled()) {
			if (SystemClock.uptimeMillis() - mLastActionTime >= HIDE_DELAY) {
				// Resetting before publishing gives one call per quiet period. For example, no
				// action from 10 s to 15 s gives a single call at about 15 s, not one every 100
				// ms.
				resetActionTime();
				publishProgress();
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				return null;
			}
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Void... values) {
		mListener.onUpdate();
	}
}
