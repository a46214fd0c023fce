/*
 * Robolectric tests for the channel list and for favorites, plus static helpers that other tests
 * reuse. addDevice appends to the shared device list. open starts ChannelListActivity and waits
 * until its header is hidden. tapGateChannel2 adds device Gate, taps its second channel and
 * returns the intent that the tap starts.
 */
package com.garvorix.iVMS.channelmanager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.garvorix.iVMS.devicemanager.ChannelInfo;
import com.garvorix.iVMS.devicemanager.DeviceInfo;
import com.garvorix.iVMS.global.GlobalAppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class ChannelManagerTest {

	public static DeviceInfo addDevice(long id, String name, String password) {
		DeviceInfo device = new DeviceInfo(id, name, "127.0.0.1", 8000, "admin", password);
		GlobalAppManager.getInstance().getDeviceList().add(device);
		return device;
	}

	public static ChannelListActivity open() throws InterruptedException {
		ChannelListActivity list = Robolectric.setupActivity(ChannelListActivity.class);
		// The header is row 0 of the HeaderViewListAdapter that wraps the list's adapter.
		View header = ((HeaderViewListAdapter) list.mListView.getAdapter()).getView(0, null, null);
		// Polls up to 500 times, 10 ms apart (about 5 s), running the looper, until the header
		// becomes GONE.
		for (int i = 0; i < 500 && View.VISIBLE == header.getVisibility(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.GONE, header.getVisibility());
		return list;
	}

	public static Intent tapGateChannel2() throws InterruptedException {
		addDevice(1, "Gate", "1");
		ChannelListActivity list = open();
		list.mListView.expandGroup(0);
		// With group 0 expanded, flat position 0 is the header, 1 is Gate, 2 is channel 1 and 3 is
		// channel 2.
		list.mListView.performItemClick(null, 3, 1);
		return shadowOf(list).getNextStartedActivity();
	}

	@Test
	public void listShowsEachDeviceWithItsChannelsAfterLogin() throws InterruptedException {
		addDevice(1, "Gate", "1");
		addDevice(2, "Yard", "");
		ChannelListActivity list = open();
		String shown = "";
		for (int group = 0; group < list.mAdapter.getGroupCount(); group++) {
			shown += ((TextView) list.mAdapter.getGroupView(group, true, null, null)).getText();
			for (int child = 0; child < list.mAdapter.getChildrenCount(group); child++) {
				shown += " | " + ((TextView) list.mAdapter.getChildView(group, child, false, null, null)).getText();
			}
			shown += "\n";
		}
		System.out.print(shown);
		// Gate, with password 1, logs in and gets four names from NetSdk. Yard, with an empty
		// password, is refused and has no children.
		assertEquals("Gate | Camera 01 | Camera 02 | Camera 03 | Camera 04\nYard\n", shown);
	}

	@Test
	public void favoritesAreSavedRemovedAndLoadedWithTheirChannels() {
		addDevice(7, "Gate", "1").login();
		FavoriteManager manager = new FavoriteManager();
		FavoriteInfo front = new FavoriteInfo(-1, "Front");
		front.addFavoriteItem(new FavoriteItemInfo(-1, 7, 0, 2, "", ""));
		// A second item with the same device, type and channel is refused even though its names
		// differ.
		assertFalse(front.addFavoriteItem(new FavoriteItemInfo(-1, 7, 0, 2, "Gate", "")));
		// Device 99 is not in the device list; after reload its item shows empty names.
		front.addFavoriteItem(new FavoriteItemInfo(-1, 99, 0, 1, "", ""));
		FavoriteInfo back = new FavoriteInfo(-1, "Back");
		assertTrue(manager.addFavorite(front) && manager.addFavorite(back));
		// Adding the favorite stamps its new ID on each item, checked here on the second item.
		assertEquals(front.getID(), front.getFavoriteItemVector().get(1).getFavoriteID());
		// A second favorite named Front is refused.
		assertFalse(manager.addFavorite(new FavoriteInfo(-1, "Front")));
		manager.removeFavorite(back.getID());

		FavoriteManager loaded = new FavoriteManager();
		loaded.getAllFavorites();
		assertEquals(1, loaded.getFavoriteList().size());
		Vector<FavoriteItemInfo> items = loaded.getFavoriteList().get(0).getFavoriteItemVector();
		assertEquals("Gate/Camera 02", items.get(0).getDeviceName() + "/" + items.get(0).getChannelName());
		assertEquals("/", items.get(1).getDeviceName() + "/" + items.get(1).getChannelName());
		assertEquals("IPCamera01", ChannelInfo.getChannelName(1, "01", false));
		// Removing device 99 drops its item, and items is that same vector, so its size drops from
		// 2 to 1.
		loaded.getFavoriteList().get(0).updateFavoriteByDeleteDevice(99);
		assertEquals(1, items.size());
		// Front plus F2 to F32 make 32 favorites, so F33 is refused.
		for (int i = 2; i <= 32; i++) {
			assertTrue(loaded.addFavorite(new FavoriteInfo(-1, "F" + i)));
		}
		assertFalse(loaded.addFavorite(new FavoriteInfo(-1, "F33")));
	}
}
