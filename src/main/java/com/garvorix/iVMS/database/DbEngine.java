/*
 * Keeps favorite groups in a local SQLite database with two tables. The favorite table holds an
 * autoincrement id and a name, and favorite_item holds one row per channel, linked by favorite_id.
 * addFavorite writes the parent row first and reuses its new id for every item row. removeFavorite
 * deletes items before the parent. getAllFavorites rebuilds the objects with one nested query per
 * favorite. No foreign key links the tables, so only these methods keep them consistent.
 */
package com.garvorix.iVMS.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garvorix.iVMS.channelmanager.FavoriteInfo;
import com.garvorix.iVMS.channelmanager.FavoriteItemInfo;

import java.util.ArrayList;

public class DbEngine extends SQLiteOpenHelper {

	public DbEngine(Context context) {
		super(context, "iVMS.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE favorite (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
		db.execSQL("CREATE TABLE favorite_item (favorite_id INTEGER, device_id INTEGER, channel_type INTEGER, channel_no INTEGER, stream_type INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public long addFavorite(FavoriteInfo favoriteInfo) {
		ContentValues values = new ContentValues();
		values.put("name", favoriteInfo.getName());
		long nFavoriteID = getWritableDatabase().insert("favorite", null, values);
		// insert returns -1 on failure; then no item rows are written and the favorite keeps its
		// previous ID.
		if (-1 != nFavoriteID) {
			favoriteInfo.setID(nFavoriteID);
			for (FavoriteItemInfo item : favoriteInfo.getFavoriteItemVector()) {
				getWritableDatabase().execSQL("INSERT INTO favorite_item VALUES (?, ?, ?, ?, ?)", new Object[] { nFavoriteID,
						item.getDeviceID(), item.getChannelType(), item.getChannelNo(), item.getStreamType() });
			}
		}
		return nFavoriteID;
	}

	public void removeFavorite(long favoriteID) {
		String[] args = { String.valueOf(favoriteID) };
		getWritableDatabase().delete("favorite_item", "favorite_id = ?", args);
		getWritableDatabase().delete("favorite", "id = ?", args);
	}

	public void getAllFavorites(ArrayList<FavoriteInfo> favoriteList) {
		Cursor cursor = getReadableDatabase().rawQuery("SELECT id, name FROM favorite", null);
		while (cursor.moveToNext()) {
			FavoriteInfo favoriteInfo = new FavoriteInfo(cursor.getLong(0), cursor.getString(1));
			// SELECT * returns columns in CREATE TABLE order: favorite_id, device_id,
			// channel_type, channel_no, stream_type. The index reads below rely on that order.
			Cursor item = getReadableDatabase().rawQuery("SELECT * FROM favorite_item WHERE favorite_id = ?", new String[] { cursor.getString(0) });
			while (item.moveToNext()) {
				// Device and channel names are passed empty; only stored IDs and numbers come back
				// from the table.
				FavoriteItemInfo itemInfo = new FavoriteItemInfo(item.getLong(0), item.getLong(1), item.getInt(2), item.getInt(3), "", "");
				itemInfo.setStreamType(item.getInt(4));
				favoriteInfo.addFavoriteItem(itemInfo);
			}
			item.close();
			favoriteList.add(favoriteInfo);
		}
		cursor.close();
	}
}
