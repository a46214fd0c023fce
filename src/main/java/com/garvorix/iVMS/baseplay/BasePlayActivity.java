/*
 * Base for playback screens that show an overlay bar which a background task hides after
 * inactivity. The hide task is created in onStart and cancelled in onStop. Every touch resets its
 * idle timer, and its update callback hides the bar. A configuration change shows the bar in
 * landscape and hides it otherwise. Subclasses read the shown state and call showOrHide to toggle
 * it.
 */
package com.garvorix.iVMS.baseplay;

import android.content.res.Configuration;
import android.view.MotionEvent;

import com.garvorix.iVMS.component.BaseActivity;
import com.garvorix.iVMS.global.GlobalApplication;
import com.garvorix.iVMS.realplay.LandscapeBarHideTask;

public abstract class BasePlayActivity extends BaseActivity{

	/**
	 * Only a flag is kept here; subclasses decide how the bar is actually drawn from it.
	 */
	protected boolean mIsLandscapeShow = false;
	protected LandscapeBarHideTask mLandscapebarControlTask;
	@Override
	protected void onStart() {
		super.onStart();
		
		startLandbarHideTask();
	}
	@Override
	protected void onStop() {
		stopLandbarHideTask();
		
		super.onStop();
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// The task is only created when none exists, so this normally keeps the running task and
		// just refreshes visibility.
		startLandbarHideTask();
		if(GlobalApplication.getInstance().isLandScape()){
			showLandscapebar();
		}else{
			hideLandscapebar();
		}
		
		super.onConfigurationChanged(newConfig);
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Any touch counts as user activity and delays the automatic hide.
		mLandscapebarControlTask.resetActionTime();
		return super.dispatchTouchEvent(ev);
	}
	protected void hideLandscapebar(){
		setLandscapebarShow(false);
	}
	protected void showLandscapebar(){
		setLandscapebarShow(true);
		
		// Showing restarts the idle countdown so a freshly shown bar is not hidden at once.
		mLandscapebarControlTask.resetActionTime();
	}
	
	protected void showOrHide(){
		if(isLandscapebarShow()){
			hideLandscapebar();
		}else{
			showLandscapebar();
		}
	}
	
	private void setLandscapebarShow(boolean isShow){
		mIsLandscapeShow = isShow;
	}
	
	private boolean isLandscapebarShow(){
		return mIsLandscapeShow;
	}

	private void startLandbarHideTask(){
		if(null == mLandscapebarControlTask){
			mLandscapebarControlTask = new LandscapeBarHideTask(new LandscapeBarHideTask.IPostExecuteListener(){

				@Override
				public void onUpdate() {
					hideLandscapebar();
				}
				
			});
			// The timer is reset before execute so the countdown starts from creation time.
			mLandscapebarControlTask.resetActionTime();
			mLandscapebarControlTask.execute(null, null, null);
		}
	}
	
	private void stopLandbarHideTask(){
		// Cancelling with false lets a running step finish; clearing the field lets the next
		// onStart create a new task.
		mLandscapebarControlTask.cancel(false);
		mLandscapebarControlTask = null;
	}
}
