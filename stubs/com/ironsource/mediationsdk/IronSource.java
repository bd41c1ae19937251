// Stand-in for the ironSource mediation SDK (com.ironsource.mediationsdk), an ad network that is not rebuilt. It keeps
// what the network would: whether init completed, the rewarded ad that the network has ready (rewardedVideoLoaded,
// as the network would fill it), the resumed activity that an ad shows over, and the ad on screen until the viewer
// ends it (rewardedVideoEnded: watched to the end or not). Listener callbacks come on the main thread, in the
// network's order.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public class IronSource {
	public enum AD_UNIT {
		REWARDED_VIDEO
	}

	private static final Handler main = new Handler(Looper.getMainLooper());

	private static LevelPlayRewardedVideoListener listener;
	private static boolean initialized;
	private static Activity resumedActivity;
	private static AdInfo readyAd;
	private static AdInfo shownAd;

	public static synchronized void init(Activity activity, String appKey, final InitializationListener initListener, AD_UNIT... adUnits) {
		if (appKey == null || appKey.isEmpty()) {
			return;
		}
		initialized = true;
		readyAd = null;
		main.post(initListener::onInitializationComplete);
	}

	public static synchronized void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener rewardedVideoListener) {
		listener = rewardedVideoListener;
	}

	public static synchronized void onResume(Activity activity) {
		resumedActivity = activity;
	}

	public static synchronized void onPause(Activity activity) {
		if (resumedActivity == activity) {
			resumedActivity = null;
		}
	}

	public static synchronized boolean isRewardedVideoAvailable() {
		return initialized && readyAd != null;
	}

	/** The network has filled a rewarded ad. */
	public static synchronized void rewardedVideoLoaded(final AdInfo adInfo) {
		if (!initialized) {
			return;
		}
		readyAd = adInfo;
		final LevelPlayRewardedVideoListener l = listener;
		main.post(() -> l.onAdAvailable(adInfo));
	}

	public static synchronized void showRewardedVideo() {
		final LevelPlayRewardedVideoListener l = listener;
		if (readyAd == null || resumedActivity == null) {
			final String message = readyAd == null ? "Show Fail - No ads to show" : "Show Fail - No resumed activity";
			main.post(() -> l.onAdShowFailed(new IronSourceError(509, message), null));
			return;
		}
		final AdInfo ad = readyAd;
		shownAd = ad;
		readyAd = null;
		main.post(() -> {
			l.onAdOpened(ad);
			l.onAdUnavailable();
		});
	}

	/** The viewer has closed the shown ad, after watching it to the end or not. */
	public static synchronized void rewardedVideoEnded(boolean watchedToTheEnd) {
		final LevelPlayRewardedVideoListener l = listener;
		final AdInfo ad = shownAd;
		if (ad == null) {
			return;
		}
		shownAd = null;
		main.post(() -> {
			if (watchedToTheEnd) {
				l.onAdRewarded(new Placement(), ad);
			}
			l.onAdClosed(ad);
		});
	}
}
