/*
 * Base for channel list screens that log in to devices in the background and then rebuild the
 * expandable list. When login finishes, the subclass rebuilds its data, the adapter is notified
 * and the list header status is reset, so subclasses must set the adapter and list view before
 * calling doLoginDevices.
 */
package com.garvorix.iVMS.channelmanager;

import android.widget.BaseExpandableListAdapter;

import com.garvorix.iVMS.component.BaseActivity;
import com.garvorix.iVMS.component.ChannelExpandableListView;
import com.garvorix.iVMS.devicemanager.LoginDevicesAsyncTask;

public abstract class BaseChannelActivity extends BaseActivity{

	protected BaseExpandableListAdapter mAdapter = null;
	protected ChannelExpandableListView mListView;
	
	protected void doLoginDevices(){
		new LoginDevicesAsyncTask(
        		new LoginDevicesAsyncTask.LoginDevicesFinishListener() {
					
					@Override
					public void onLoginFinishedUI() {
						initListData();
						
						mAdapter.notifyDataSetChanged();
						
						mListView.resetHeaderStatus();
					}
				}, false).execute(null, null, null);
	}
	
	protected abstract void initListData();
	
}
