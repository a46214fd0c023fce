/*
 * Holds one device's connection data and, after login, its user ID and channel list. login asks
 * NetSdk for the channel names and rebuilds the channels from them.
 */
package com.garvorix.iVMS.devicemanager;

import org.dvrsdk.NetSdk;

import java.util.ArrayList;

public class DeviceInfo {
	private long mID;
	private String mName;
	private String mAddress;
	private int mPort;
	private String mUserName;
	private String mPassword;
	/**
	 * -1 means not logged in; isLogin tests this, and RealPlay passes this ID when it asks for a
	 * stream head.
	 */
	private int mUserID = -1;
	private final ArrayList<ChannelInfo> mSourceChannelList = new ArrayList<ChannelInfo>();

	public DeviceInfo(long id, String name, String address, int port, String userName, String password) {
		mID = id;
		mName = name;
		mAddress = address;
		mPort = port;
		mUserName = userName;
		mPassword = password;
	}

	public long getID() {
		return mID;
	}

	public String getName() {
		return mName;
	}

	public int getUserID() {
		return mUserID;
	}

	public boolean isLogin() {
		return -1 != mUserID;
	}

	public ArrayList<ChannelInfo> getSourceChannelList() {
		return mSourceChannelList;
	}

	public synchronized void login() {
		ArrayList<String> channelNames = new ArrayList<String>();
		mUserID = NetSdk.login(mAddress, mPort, mUserName, mPassword, channelNames);
		mSourceChannelList.clear();
		for (String channelName : channelNames) {
			// Channels are numbered from 1 in the order the names come back, so the fourth name
			// gets number 4. Type 0 with nameUpdated true shows the name unchanged.
			mSourceChannelList.add(new ChannelInfo(0, mSourceChannelList.size() + 1, channelName, true));
		}
	}
}
