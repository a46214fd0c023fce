/*
 * Shows each device in the shared device list as a group of an expandable list, with that device's
 * channels as its children, and opens live view when a channel is tapped. initListData fills the
 * group and child maps from GlobalAppManager's device list. onCreate wraps those maps in a
 * SimpleExpandableListAdapter, sets the view and only then calls doLoginDevices. A tap takes the
 * device at the same index as the group, so the list data and the device list must stay in the
 * same order.
 */
package com.garvorix.iVMS.channelmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import com.garvorix.iVMS.component.ChannelExpandableListView;
import com.garvorix.iVMS.devicemanager.ChannelInfo;
import com.garvorix.iVMS.devicemanager.DeviceInfo;
import com.garvorix.iVMS.global.GlobalAppManager;
import com.garvorix.iVMS.realplay.RealPlayActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class ChannelListActivity extends BaseChannelActivity {
	/**
	 * Each row map has the single key name, which is bound to text1 in both the group and the
	 * child layouts.
	 */
	private static final String[] FROM = { "name" };
	private static final int[] TO = { android.R.id.text1 };

	/**
	 * The adapter keeps these lists, so initListData clears and refills them in place rather than
	 * replacing them. mGroupData holds one map per device, and mChildData holds one list per
	 * device at the same index.
	 */
	private final ArrayList<Map<String, String>> mGroupData = new ArrayList<Map<String, String>>();
	private final ArrayList<ArrayList<Map<String, String>>> mChildData = new ArrayList<ArrayList<Map<String, String>>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initListData();
		mAdapter = new SimpleExpandableListAdapter(this, mGroupData, android.R.layout.simple_expandable_list_item_1,
				FROM, TO, mChildData, android.R.layout.simple_list_item_1, FROM, TO);
		mListView = new ChannelExpandableListView(this);
		mListView.setAdapter(mAdapter);
		mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				DeviceInfo deviceInfo = GlobalAppManager.getInstance().getDeviceList().get(groupPosition);
				// Sends the device ID and the channel's own number, not the child position, so
				// RealPlayActivity can find the device by ID.
				startActivity(new Intent(ChannelListActivity.this, RealPlayActivity.class).putExtra(RealPlayActivity.KEY_DEVICE_ID, deviceInfo.getID())
						.putExtra(RealPlayActivity.KEY_CHANNEL_NO, deviceInfo.getSourceChannelList().get(childPosition).getChannelNo()));
				return true;
			}
		});
		setContentView(mListView);

		doLoginDevices();
	}

	@Override
	protected void initListData() {
		mGroupData.clear();
		mChildData.clear();
		for (DeviceInfo deviceInfo : GlobalAppManager.getInstance().getDeviceList()) {
			mGroupData.add(Collections.singletonMap(FROM[0], deviceInfo.getName()));
			ArrayList<Map<String, String>> channels = new ArrayList<Map<String, String>>();
			for (ChannelInfo channel : deviceInfo.getSourceChannelList()) {
				// The name goes through getChannelName, so a channel whose name is marked updated
				// shows it unchanged, e.g. Camera 01.
				channels.add(Collections.singletonMap(FROM[0], ChannelInfo.getChannelName(channel.getChannelType(), channel.getName(), channel.isNameUpdated())));
			}
			mChildData.add(channels);
		}
	}
}
