/*
 * Keeps the in-memory list of favorite groups in step with the database engine and fills in
 * display names from the global device list. Every public method is synchronized on this manager,
 * so list reads and writes are serialized. Adding checks the 32-group limit and name uniqueness
 * before writing to the database, and removing deletes from the database first, then from memory.
 */
package com.garvorix.iVMS.channelmanager;

import com.garvorix.iVMS.devicemanager.ChannelInfo;
import com.garvorix.iVMS.devicemanager.DeviceInfo;
import com.garvorix.iVMS.global.GlobalAppManager;

import java.util.ArrayList;
import java.util.Iterator;

public class FavoriteManager {
	private static final String TAG = "FavoriteManager";
	/**
	 * The whole list can be replaced through setFavoriteList, after which this manager works on
	 * the caller's list object.
	 */
	private ArrayList<FavoriteInfo> mFavoriteList = new ArrayList<FavoriteInfo>();
	
	public synchronized void setFavoriteList(ArrayList<FavoriteInfo> favoriteList){
		mFavoriteList = favoriteList;
	}
	
	public synchronized ArrayList<FavoriteInfo> getFavoriteList(){
		// ArrayList.clone is shallow: the list is new but the FavoriteInfo objects are shared.
		return (ArrayList<FavoriteInfo>)mFavoriteList.clone();
	}
	
	public synchronized boolean addFavorite(FavoriteInfo favoriteInfo){
		boolean bRet = false;
		// A group is accepted only while fewer than 32 exist; at 32 the call returns false without
		// touching the database.
		if(null != favoriteInfo && mFavoriteList.size() < 32){
			if(favoriteExist(favoriteInfo.getName())){
				return bRet;
			}
			
			long nFavoriteID = GlobalAppManager.getInstance().getDbEngine().addFavorite(favoriteInfo);
			// A database result of -1 is treated as failure and the group is not added to memory.
			if(-1 != nFavoriteID){
				mFavoriteList.add(favoriteInfo);
				bRet = true;
			}
		}
		
		return bRet;
	}
	
	public synchronized void removeFavorite(long favoriteID){
		GlobalAppManager.getInstance().getDbEngine().removeFavorite(favoriteID);
		
		// Only the first group with a matching ID is removed; the database removal has already
		// been issued either way.
		for(Iterator<FavoriteInfo> iter = mFavoriteList.iterator();iter.hasNext();){
			FavoriteInfo favoriteInfo = iter.next();
			if(favoriteInfo.getID() == favoriteID){
				iter.remove();
				break;
			}
		}
	}
	
	public synchronized void getAllFavorites(){
		// The database engine fills the current list; names are then resolved for every item from
		// the live device list.
		GlobalAppManager.getInstance().getDbEngine().getAllFavorites(mFavoriteList);
		for(FavoriteInfo favoriteInfo: mFavoriteList){
			for(FavoriteItemInfo favoriteItemInfo: favoriteInfo.getFavoriteItemVector()){
				String deviceName = "";
				String channelName = "";
				// The label lets the inner loop leave the device search as soon as the channel is
				// found.
				BREAK:
				for(DeviceInfo deviceInfo: GlobalAppManager.getInstance().getDeviceList()){
					if(deviceInfo.getID() == favoriteItemInfo.getDeviceID()){
						deviceName = deviceInfo.getName();
						for(ChannelInfo channelInfo: deviceInfo.getSourceChannelList()){
							if(channelInfo.getChannelType() == favoriteItemInfo.getChannelType()
									&& channelInfo.getChannelNo() == favoriteItemInfo.getChannelNo()){
								channelName = ChannelInfo.getChannelName(favoriteItemInfo.getChannelType(), channelInfo.getName(), channelInfo.isNameUpdated());
								break BREAK;
							}
						}
						// Device IDs are treated as unique: after the matching device, the search
						// stops even if no channel matched, leaving the channel name empty.
						break BREAK;
					}
				}
				
				// An item whose device is not in the list gets empty device and channel names.
				favoriteItemInfo.setDeviceName(deviceName);
				favoriteItemInfo.setChannelName(channelName);
			}
		}
	}

	public synchronized boolean favoriteExist(String favoriteName){
		boolean bRet = false;
		for(Iterator<FavoriteInfo> iter = mFavoriteList.iterator(); iter.hasNext();){
			FavoriteInfo favoriteInfo = iter.next();
			// Names must match exactly, including case.
			if(favoriteInfo.getName().equals(favoriteName)){
				bRet = true;
				break;
			}
		}
		
		return bRet;
	}
}
