/*
 * An Application that stores a static reference to itself and creates the one GlobalAppManager in
 * onCreate; both getInstance methods depend on this. isLandScape compares the current
 * configuration's orientation with landscape.
 */
package com.garvorix.iVMS.global;

import android.app.Application;
import android.content.res.Configuration;

public class GlobalApplication extends Application {
	private static GlobalApplication mInstance;
	GlobalAppManager mAppManager;

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
		mAppManager = new GlobalAppManager();
	}

	public static GlobalApplication getInstance() {
		return mInstance;
	}

	public boolean isLandScape() {
		return Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation;
	}
}
