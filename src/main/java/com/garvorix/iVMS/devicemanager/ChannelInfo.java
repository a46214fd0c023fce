/*
 * Holds one channel's type, number and name, and builds the label shown for it.
 */
package com.garvorix.iVMS.devicemanager;

public class ChannelInfo {
	public static final int CHANNEL_TYPE_IP = 1;

	private int mChannelType;
	private int mChannelNo;
	private String mName;
	private boolean mIsNameUpdated;

	public ChannelInfo(int channelType, int channelNo, String name, boolean isNameUpdated) {
		mChannelType = channelType;
		mChannelNo = channelNo;
		mName = name;
		mIsNameUpdated = isNameUpdated;
	}

	public int getChannelType() {
		return mChannelType;
	}

	public int getChannelNo() {
		return mChannelNo;
	}

	public String getName() {
		return mName;
	}

	public boolean isNameUpdated() {
		return mIsNameUpdated;
	}

	/**
	 * A name marked updated is returned unchanged. Otherwise it gets a prefix by type with no
	 * space: type 1 with 01 gives IPCamera01, and type 0 with 01 gives Camera01.
	 */
	public static String getChannelName(int channelType, String name, boolean isNameUpdated) {
		if (isNameUpdated) {
			return name;
		}
		return (CHANNEL_TYPE_IP == channelType ? "IPCamera" : "Camera") + name;
	}
}
