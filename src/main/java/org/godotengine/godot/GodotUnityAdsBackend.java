/*
 * Connects Unity Ads rewarded video to Godot scripts. The constructor starts SDK setup on the UI
 * thread and registers this object as the SDK listener. The game ID comes from project settings,
 * and test mode is on in debug builds. Each SDK callback is logged, then queued as a task on the
 * Godot view's event queue. That task takes the instance lock and makes deferred calls on the
 * script object whose ID was given to setRewardedVideoAdListener. While that ID is 0, callbacks
 * are only logged. Showing an ad also runs on the UI thread.
 */
package org.godotengine.godot;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class GodotUnityAdsBackend extends Godot.SingletonBase implements IUnityAdsListener {

	/**
	 * Instance ID of the script object that receives callbacks. 0 means none, and each forwarding
	 * task reads it under the instance lock.
	 */
	private int mListenerObjectId;

	/**
	 * Provide the Unity Placement ID.
	 */
	private final String PLACEMENT_ID = "rewardedVideo";

	private final Godot godot;

	public GodotUnityAdsBackend(final Godot p_activity) {
		godot = p_activity;

		final String gameId = GodotLib.getGlobal("unityads/android_game_id");
		final boolean testMode = GodotLib.isDebugMode();
		godot.runOnUiThread(new Runnable() {
			@Override public void run() {
				// Takes the same monitor as the synchronized methods, so initialize never runs at
				// the same time as them.
				synchronized (GodotUnityAdsBackend.this) {
					// init UnityAds
					UnityAds.initialize(godot, gameId, GodotUnityAdsBackend.this, testMode);
					Log.i("GodotUnityAds", "init: " + gameId + ", testMode:  " + testMode);
				}
			}
		});

		registerClass("GodotUnityAdsBackend", new String[] { "isSupported", "setRewardedVideoAdListener", "isRewardedAdLoaded", "showRewardedAd" });
	}

	public static Godot.SingletonBase initialize(Activity p_activity) {
		return new GodotUnityAdsBackend((Godot) p_activity);
	}

	@Override
	public void onUnityAdsReady(final String p_placementId) {
		Log.i("GodotUnityAds", "onUnityAdsReady:" + p_placementId);

		// Only readiness of the rewarded placement reaches the script. Any other placement ID is
		// logged and ignored.
		if (PLACEMENT_ID.equals(p_placementId)) {
			godot.mView.queueEvent(new Runnable() {
				@Override
				public void run() {
					synchronized (GodotUnityAdsBackend.this) {
						if (mListenerObjectId != 0)
							GodotLib.calldeferred(mListenerObjectId, "on_rewarded_ad_loaded", new Object[] { });
					}
				}
			});
		}
	}

	@Override
	public void onUnityAdsError(final UnityAds.UnityAdsError p_error, final String p_message) {
		Log.w("GodotUnityAds", "onUnityAdsError:" + p_error + " - " + p_message);

		godot.mView.queueEvent(new Runnable() {
			@Override
			public void run() {
				synchronized (GodotUnityAdsBackend.this) {
					if (mListenerObjectId != 0) {
						GodotLib.calldeferred(mListenerObjectId, "on_rewarded_ad_failed_to_load", new Object[]{ p_message });
					}
				}
			}
		});
	}

	@Override
	public void onUnityAdsStart(final String p_placementId) {
		Log.i("GodotUnityAds", "onUnityAdsStart:" + p_placementId);

		godot.mView.queueEvent(new Runnable() {
			@Override
			public void run() {
				synchronized (GodotUnityAdsBackend.this) {
					if (mListenerObjectId != 0)
						GodotLib.calldeferred(mListenerObjectId, "on_rewarded_ad_opened", new Object[] { });
				}
			}
		});
	}

	@Override
	public void onUnityAdsFinish(final String p_placementId, final UnityAds.FinishState p_result) {
		Log.i("GodotUnityAds", "onUnityAdsFinish:" + p_placementId + ", result: " + p_result);

		godot.mView.queueEvent(new Runnable() {
			@Override
			public void run() {
				synchronized (GodotUnityAdsBackend.this) {
					if (mListenerObjectId != 0) {
						// COMPLETED grants the reward, passing the placement ID and 0. Any other
						// result grants nothing, but on_rewarded_ad_closed is still sent in every
						// case.
						if (p_result == UnityAds.FinishState.COMPLETED)
							GodotLib.calldeferred(mListenerObjectId, "on_rewarded", new Object[]{ p_placementId, 0 });
						else if (p_result == UnityAds.FinishState.ERROR)
							Log.w("GodotUnityAds", "The ad did not finish due to an error.");

						GodotLib.calldeferred(mListenerObjectId, "on_rewarded_ad_closed", new Object[]{});
					}
				}
			}
		});
	}

	public synchronized boolean isSupported() {
		return UnityAds.isSupported();
	}

	/**
	 * Passing 0 stops forwarding, and a later call replaces the earlier target.
	 */
	public synchronized void setRewardedVideoAdListener(int p_objectId) {
		mListenerObjectId = p_objectId;
	}

	public synchronized boolean isRewardedAdLoaded() {
		return UnityAds.isReady(PLACEMENT_ID);
	}

	public synchronized void showRewardedAd() {
		// The show call is posted to the UI thread, so this method returns before the ad is shown.
		godot.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				synchronized (GodotUnityAdsBackend.this) {
					UnityAds.show(godot, PLACEMENT_ID);
				}
			}
		});
	}
}
