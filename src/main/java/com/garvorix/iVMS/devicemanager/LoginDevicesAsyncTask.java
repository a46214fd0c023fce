/*
 * Logs the shared devices in on a background thread, then calls the listener on the UI thread.
 * With isReLogin false, only devices not yet logged in are logged in; with true, every device logs
 * in again. DeviceInfo.login is synchronized, so two tasks cannot rebuild one device's channels at
 * the same time.
 */
package com.garvorix.iVMS.devicemanager;

import android.os.AsyncTask;

import com.garvorix.iVMS.global.GlobalAppManager;

public class LoginDevicesAsyncTask extends AsyncTask<Void, Void, Void> {

	public interface LoginDevicesFinishListener {
		void onLoginFinishedUI();
	}

	private final LoginDevicesFinishListener mListener;
	private final boolean mIsReLogin;

	public LoginDevicesAsyncTask(LoginDevicesFinishListener listener, boolean isReLogin) {
		mListener = listener;
		mIsReLogin = isReLogin;
	}

	@Override
	protected Void doInBackground(Void... params) {
		for (DeviceInfo deviceInfo : GlobalAppManager.getInstance().getDeviceList()) {
			if (mIsReLogin || !deviceInfo.isLogin()) {
				deviceInfo.login();
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		mListener.onLoginFinishedUI();
	}
}
