/*
 * Describes one channel inside a favorites group: the owning group ID, device ID, channel type and
 * number, stream type and display names. Identity for duplicate checks comes only from device ID,
 * channel type and channel number, so two items differing only in names, stream type or group ID
 * count as the same.
 */
package com.garvorix.iVMS.channelmanager;

public class FavoriteItemInfo {
	/**
	 * -1 means no group assigned yet; FavoriteInfo.setID overwrites it.
	 */
	private long mFavoriteID = -1;
	private long mDeviceID = 0;
	private int mChannelType = 0;
	private int mChannelNo = 0;
	private int mStreamType = 0;
	/**
	 * Names default to empty and are filled in by FavoriteManager.getAllFavorites from the current
	 * device list.
	 */
	private String mDeviceName = "";
	private String mChannelName = "";
	
	public FavoriteItemInfo(){}
	
	/**
	 * Stream type stays 0.
	 */
	public FavoriteItemInfo(long favoriteID, long deviceID, int channelType, int channelNo, String deviceName, String channelName){
		mFavoriteID = favoriteID;
		mDeviceID = deviceID;
		mChannelType = channelType;
		mChannelNo = channelNo;
		mDeviceName = deviceName;
		mChannelName = channelName;
	}
	
	public void setFavoriteID(long id){
		mFavoriteID = id;
	}
	
	public long getFavoriteID(){
		return mFavoriteID;
	}
	
	public void setDeviceID(long id){
		mDeviceID = id;
	}
	
	public long getDeviceID(){
		return mDeviceID;
	}
	
	public void setChannelNo(int nChannelNo){
		mChannelNo = nChannelNo;
	}
	
	public int getChannelNo(){
		return mChannelNo;
	}
	
	public void setChannelType(int channelType){
		mChannelType = channelType;
	}
	
	public int getChannelType(){
		return mChannelType;
	}
	
	public void setStreamType(int streamType){
		mStreamType = streamType;
	}
	
	public int getStreamType(){
		return mStreamType;
	}
	
	public void setChannelName(String channelName){
		mChannelName = channelName;
	}
	
	public String getChannelName(){
		return mChannelName;
	}
	
	public void setDeviceName(String deviceName){
		mDeviceName = deviceName;
	}
	
	public String getDeviceName(){
		return mDeviceName;
	}
	
	/**
	 * Group ID, stream type and names are ignored here; device 3, type 1, channel 4 matches any
	 * other item with those three values.
	 */
	public boolean isSame(FavoriteItemInfo favItemInfo){
		if(favItemInfo.getDeviceID() == getDeviceID() && favItemInfo.getChannelType() == getChannelType()
				&& favItemInfo.getChannelNo() == getChannelNo()){
			return true;
		}
		
		return false;
	}
}
