/*
 * An expandable list with a Refreshing... text as its first header row until resetHeaderStatus
 * sets it to GONE. The header stays in the list, and this class never makes it visible again.
 */
package com.garvorix.iVMS.component;

import android.content.Context;
import android.widget.ExpandableListView;
import android.widget.TextView;

public class ChannelExpandableListView extends ExpandableListView {
	private final TextView mHeaderView;

	public ChannelExpandableListView(Context context) {
		super(context);
		mHeaderView = new TextView(context);
		mHeaderView.setText("Refreshing...");
		addHeaderView(mHeaderView);
	}

	public void resetHeaderStatus() {
		mHeaderView.setVisibility(GONE);
	}
}
