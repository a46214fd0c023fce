/*
 * Robolectric tests for RealPlayActivity, opened from a real channel tap in the list via
 * tapGateChannel2. They cover the landscape bar timer, binding the player window to the surface,
 * and the record menu. open builds the activity, takes the SurfaceView from the content view and
 * gets the BasePlay back as that holder's only callback. tearDown destroys the controller after
 * each test.
 */
package com.garvorix.iVMS.baseplay;

import static org.junit.Assert.*;
import static com.garvorix.iVMS.channelmanager.ChannelManagerTest.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.*;

import com.garvorix.iVMS.realplay.LandscapeBarHideTask;
import com.garvorix.iVMS.realplay.RealPlayActivity;

import org.MediaPlayer.PlayM4.Player;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowSurfaceView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RealPlayActivityTest {
	private ActivityController<RealPlayActivity> mController;
	private RealPlayActivity mActivity;
	private SurfaceView mSurfaceView;
	private BasePlay mPlay;

	private void open(Intent intent) {
		mController = Robolectric.buildActivity(RealPlayActivity.class, intent).setup();
		mActivity = mController.get();
		mSurfaceView = (SurfaceView) ((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0);
		mPlay = (BasePlay) shadowOf(mSurfaceView).getFakeSurfaceHolder().getCallbacks().iterator().next();
	}

	/**
	 * Advances the main looper clock, then polls up to 100 times, 10 ms apart, while the bar
	 * shows. This gives the hide task real time to publish, and the method returns whether the bar
	 * still shows.
	 */
	private boolean isShownAfter(long seconds) throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		for (int i = 0; i < 100 && mActivity.mIsLandscapeShow; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return mActivity.mIsLandscapeShow;
	}

	private void clickRecord() {
		Menu menu = new RoboMenu(mActivity);
		mActivity.onCreateOptionsMenu(menu);
		mActivity.onOptionsItemSelected(menu.getItem(0));
	}

	@After
	public void tearDown() {
		mController.pause().stop().destroy();
	}

	@Test
	public void landscapeBarShowsHidesAndStopsWithTheScreen() throws InterruptedException {
		open(tapGateChannel2());
		RuntimeEnvironment.setQualifiers("+land");
		mController.configurationChange();
		assertTrue(isShownAfter(4));
		// The touch is expected to restart the 5 s delay: the bar still shows 4 s later, and 2 s
		// after that (6 s quiet) it is hidden.
		mActivity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(isShownAfter(4));
		assertFalse(isShownAfter(2));
		mSurfaceView.performClick();
		assertTrue(mActivity.mIsLandscapeShow);
		RuntimeEnvironment.setQualifiers("+port");
		mController.configurationChange();
		assertFalse(mActivity.mIsLandscapeShow);

		// Keeps the task before pause and stop so its cancellation can be checked afterwards.
		LandscapeBarHideTask task = mActivity.mLandscapebarControlTask;
		mController.pause().stop();
		assertTrue(task.isCancelled());
		// Restarted and resumed so that tearDown's pause, stop and destroy start from a resumed
		// activity.
		mController.restart().resume();
	}

	@Test
	public void surfaceBindsAndUnbindsThePortsWindow() throws InterruptedException {
		open(tapGateChannel2());
		// Only the holder's surface is swapped in; the checks read the window that Player keeps
		// for the activity's port.
		final Surface surface = new Surface(new SurfaceTexture(0));
		SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Surface getSurface() {
				return surface;
			}
		};
		mPlay.surfaceCreated(holder);
		assertSame(holder, Player.getInstance().getVideoWindow(mPlay.mPlayPort));
		mPlay.surfaceDestroyed(holder);
		assertNull(Player.getInstance().getVideoWindow(mPlay.mPlayPort));
	}

	@Test
	public void recordMenuSavesFromTheStreamHeadAndStops() throws Exception {
		open(tapGateChannel2());
		clickRecord();
		assertTrue(mPlay.getRecordManager().isRecording());
		clickRecord();
		assertFalse(mPlay.getRecordManager().isRecording());
		String[] files = mActivity.fileList();
		// Exactly one file, named from device Gate and channel 2, whose bytes equal the stored
		// stream head.
		assertTrue(files.length == 1 && files[0].startsWith("Gate_2_"));
		assertArrayEquals(mPlay.mDataHeadBuffer, mActivity.openFileInput(files[0]).readAllBytes());

		mController.pause().stop().destroy();
		// Device 3 is added without login, so its user ID stays -1 and no stream head comes back.
		// mPlayPort stays -1, and Record adds no file.
		addDevice(3, "Yard", "");
		open(new Intent().putExtra(RealPlayActivity.KEY_DEVICE_ID, 3L).putExtra(RealPlayActivity.KEY_CHANNEL_NO, 1));
		clickRecord();
		assertEquals(-1, mPlay.mPlayPort);
		assertEquals(1, mActivity.fileList().length);
	}
}
