// Stand-in for the Unity Ads SDK (com.unity3d.ads), an ad network that is not rebuilt. It keeps what the network would:
// the game it was started for (a numeric game id, else init fails), in test mode or not, the placements that have an
// ad ready (placementReady, as the network would fill them) and the ad on screen until the viewer ends it
// (adFinished, with how the view ended). Listener callbacks come on the main thread, in the network's order.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
	public enum UnityAdsError {
		NOT_INITIALIZED, INVALID_ARGUMENT, SHOW_ERROR
	}

	public enum FinishState {
		ERROR, SKIPPED, COMPLETED
	}

	private static final Handler main = new Handler(Looper.getMainLooper());

	private static IUnityAdsListener listener;
	private static String gameId;
	private static boolean testMode;
	private static final Set<String> ready = new HashSet<>();
	private static String showing;

	public static synchronized void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
		UnityAds.listener = listener;
		UnityAds.testMode = testMode;
		ready.clear();
		showing = null;
		if (gameId == null || !gameId.matches("\\d+")) {
			UnityAds.gameId = null;
			main.post(() -> listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "Invalid game id: " + gameId));
			return;
		}
		UnityAds.gameId = gameId;
	}

	public static synchronized boolean isInitialized() {
		return gameId != null;
	}

	/** Whether the ads that this game gets are test ads. */
	public static synchronized boolean isTestMode() {
		return testMode;
	}

	public static boolean isSupported() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static synchronized boolean isReady(String placementId) {
		return ready.contains(placementId);
	}

	/** The network has an ad ready for this placement. */
	public static synchronized void placementReady(final String placementId) {
		if (gameId == null) {
			return;
		}
		ready.add(placementId);
		final IUnityAdsListener l = listener;
		main.post(() -> l.onUnityAdsReady(placementId));
	}

	public static synchronized void show(Activity activity, final String placementId) {
		final IUnityAdsListener l = listener;
		if (gameId == null) {
			main.post(() -> l.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, "Unity Ads is not initialized"));
		} else if (!ready.remove(placementId)) {
			main.post(() -> l.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready"));
		} else {
			showing = placementId;
			main.post(() -> l.onUnityAdsStart(placementId));
		}
	}

	/** The ad on screen has ended: watched to the end, skipped, or failed. */
	public static synchronized void adFinished(final FinishState result) {
		final IUnityAdsListener l = listener;
		final String placementId = showing;
		if (placementId == null) {
			return;
		}
		showing = null;
		main.post(() -> l.onUnityAdsFinish(placementId, result));
	}
}
