/* Stand-in for the video player, a renderer: hands out ports and holds each port's stream head and window. */
package org.MediaPlayer.PlayM4;

import android.view.SurfaceHolder;

import java.util.HashMap;

public class Player {
	private static final Player mInstance = new Player();

	private int mNextPort = 0;
	private final HashMap<Integer, byte[]> mStreamHeads = new HashMap<Integer, byte[]>();
	private final HashMap<Integer, SurfaceHolder> mVideoWindows = new HashMap<Integer, SurfaceHolder>();

	public static Player getInstance() {
		return mInstance;
	}

	public synchronized int getPort() {
		return mNextPort++;
	}

	public synchronized void freePort(int port) {
		mVideoWindows.remove(port);
		mStreamHeads.remove(port);
	}

	public synchronized boolean openStream(int port, byte[] head, int headSize, int bufSize) {
		mStreamHeads.put(port, head);
		return headSize <= bufSize;
	}

	public synchronized boolean setVideoWindow(int port, int regionNum, SurfaceHolder holder) {
		if (!mStreamHeads.containsKey(port)) {
			return false;
		}
		mVideoWindows.put(port, holder);
		return true;
	}

	public synchronized SurfaceHolder getVideoWindow(int port) {
		return mVideoWindows.get(port);
	}
}
