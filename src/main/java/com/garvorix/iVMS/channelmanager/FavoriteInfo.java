/*
 * A named favorites group holding channel items, a database ID and an optional view. Items are
 * kept unique by device, channel type and channel number. Setting the ID pushes it down to every
 * item, and deleting a device drops its items while keeping the same vector object.
 */
package com.garvorix.iVMS.channelmanager;

import android.view.View;

import java.util.Vector;

public class FavoriteInfo {
	/**
	 * -1 marks a group not yet stored.
	 */
	private long mID = -1;
	private String mFavoriteName = "";
	private Vector<FavoriteItemInfo> mFavoriteItemVector = new Vector<FavoriteItemInfo>();
	private View mFavoriteView;
	
	public FavoriteInfo(){}
	
	public FavoriteInfo(long favoriteID, String favoriteName){
		mID = favoriteID;
		mFavoriteName = favoriteName;
	}
	
	public void setID(long id){
		mID = id;
		// Only items already added receive the new ID; items added later keep their own favorite
		// ID.
		for(FavoriteItemInfo itemInfo: mFavoriteItemVector){
			itemInfo.setFavoriteID(mID);
		}
	}
	
	public long getID(){
		return mID;
	}
	
	public void setName(String name){
		mFavoriteName = name;
	}
	
	public String getName(){
		return mFavoriteName;
	}
	
	/**
	 * Returns false for null or for an item matching an existing one by isSame, so a second entry
	 * for device 5, type 0, channel 2 is refused.
	 */
	public boolean addFavoriteItem(FavoriteItemInfo favoriteItem){
		boolean bRet = false;
		if(null != favoriteItem){
			boolean bExist = false;
			for(FavoriteItemInfo item: mFavoriteItemVector){
				if(favoriteItem.isSame(item))
				{
					bExist = true;
					break;
				}
			}
			
			if(!bExist){
				mFavoriteItemVector.add(favoriteItem);
				bRet = true;
			}
		}
		
		return bRet;
	}
	
	public void updateFavoriteByDeleteDevice(long nDeviceID){
		// The kept items are collected first, then copied back into the original vector, so
		// callers holding the vector from getFavoriteItemVector see the result.
		Vector<FavoriteItemInfo> favoriteItemVector = new Vector<FavoriteItemInfo>();
		for(FavoriteItemInfo itemInfo : mFavoriteItemVector){
			if(itemInfo.getDeviceID() != nDeviceID){
				favoriteItemVector.add(itemInfo);
			}
		}
		
		mFavoriteItemVector.clear();
		for(FavoriteItemInfo item : favoriteItemVector){
			mFavoriteItemVector.add(item);
		}
	}
	
	/**
	 * Returns the live vector, not a copy; changes made through it affect this group.
	 */
	public Vector<FavoriteItemInfo> getFavoriteItemVector(){
		return mFavoriteItemVector;
	}
	
	public void setFavoriteView(View view){
		mFavoriteView = view;
	}
	
	public View getFavoriteView(){
		return mFavoriteView;
	}
}
