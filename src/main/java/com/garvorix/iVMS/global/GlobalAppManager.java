/*
 * Holds the app-wide DbEngine and device list. The single instance lives in GlobalApplication and
 * is created in its onCreate, so getInstance and this constructor work only after that has run.
 */
package com.garvorix.iVMS.global;

import com.garvorix.iVMS.database.DbEngine;
import com.garvorix.iVMS.devicemanager.DeviceInfo;

import java.util.ArrayList;

public class GlobalAppManager {
	private final DbEngine mDbEngine = new DbEngine(GlobalApplication.getInstance());
	private final ArrayList<DeviceInfo> mDeviceList = new ArrayList<DeviceInfo>();

	public static GlobalAppManager getInstance() {
		return GlobalApplication.getInstance().mAppManager;
	}

	public DbEngine getDbEngine() {
		return mDbEngine;
	}

	public ArrayList<DeviceInfo> getDeviceList() {
		return mDeviceList;
	}
}
