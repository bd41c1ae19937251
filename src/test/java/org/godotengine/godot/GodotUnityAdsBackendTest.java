/*
 * Checks GodotUnityAdsBackend against a UnityAds SDK driven through placementReady and adFinished.
 * The backend initialises the SDK during launch, in test mode only when the application is
 * debuggable; launchWithListener then registers object 31, whose callbacks methods() lists in
 * order. A ready rewardedVideo placement counts as a loaded rewarded ad. A completed view rewards
 * before closing, a skipped or failed one only closes, showing without a ready placement reports a
 * load failure, and without a listener nothing is delivered.
 */
package org.godotengine.godot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GodotUnityAdsBackendTest extends GodotHost {
	private List<String> methods() {
		// Keeps only the callback names sent to object 31, in delivery order.
		return GodotLib.calls().stream().filter(c -> c.objectId == 31).map(c -> c.method).toList();
	}

	private void launchWithListener() throws Exception {
		launch();
		call("GodotUnityAdsBackend", "setRewardedVideoAdListener", 31);
	}

	@Test
	public void initializedAtStartWithTheGameIdAndDebugFlag() throws Exception {
		launchWithListener();
		assertTrue(UnityAds.isInitialized());
		// The application is not debuggable at first, so test mode is off.
		assertFalse(UnityAds.isTestMode());
		assertTrue((Boolean) call("GodotUnityAdsBackend", "isSupported"));

		// The debuggable flag takes effect on the next launch.
		RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		launchWithListener();
		assertTrue(UnityAds.isTestMode());
	}

	@Test
	public void completedViewRewardsThenCloses() throws Exception {
		launchWithListener();
		assertFalse((Boolean) call("GodotUnityAdsBackend", "isRewardedAdLoaded"));
		// The interstitial placement adds no callback: only one loaded delivery appears in the
		// sequence below.
		UnityAds.placementReady("interstitial");
		UnityAds.placementReady("rewardedVideo");
		settle();
		assertTrue((Boolean) call("GodotUnityAdsBackend", "isRewardedAdLoaded"));

		call("GodotUnityAdsBackend", "showRewardedAd");
		UnityAds.adFinished(UnityAds.FinishState.COMPLETED);
		settle();
		assertEquals(List.of("on_rewarded_ad_loaded", "on_rewarded_ad_opened", "on_rewarded", "on_rewarded_ad_closed"), methods());
		// The reward names the placement and carries an amount of 0.
		assertArrayEquals(new Object[] { "rewardedVideo", 0 }, delivered("on_rewarded").get(0).args);
		assertFalse((Boolean) call("GodotUnityAdsBackend", "isRewardedAdLoaded"));
	}

	@Test
	public void skippedOrFailedViewOnlyCloses() throws Exception {
		launchWithListener();
		// Each round makes the placement ready again, because a shown ad no longer counts as
		// loaded.
		for (UnityAds.FinishState end : new UnityAds.FinishState[] { UnityAds.FinishState.SKIPPED, UnityAds.FinishState.ERROR }) {
			UnityAds.placementReady("rewardedVideo");
			call("GodotUnityAdsBackend", "showRewardedAd");
			UnityAds.adFinished(end);
			settle();
		}
		assertEquals(List.of("on_rewarded_ad_loaded", "on_rewarded_ad_opened", "on_rewarded_ad_closed",
				"on_rewarded_ad_loaded", "on_rewarded_ad_opened", "on_rewarded_ad_closed"), methods());
	}

	@Test
	public void showWithoutAReadyAdFailsToLoad() throws Exception {
		launchWithListener();
		call("GodotUnityAdsBackend", "showRewardedAd");
		// The failure text names the placement that was not ready.
		assertArrayEquals(new Object[] { "Placement rewardedVideo is not ready" }, await("on_rewarded_ad_failed_to_load").args);
	}

	@Test
	public void nothingIsDeliveredWithoutAListener() throws Exception {
		// No listener is registered, so every step below must leave GodotLib.calls() empty.
		launch();
		UnityAds.placementReady("rewardedVideo");
		call("GodotUnityAdsBackend", "showRewardedAd");
		UnityAds.adFinished(UnityAds.FinishState.COMPLETED);
		call("GodotUnityAdsBackend", "showRewardedAd");
		assertTrue(GodotLib.calls().isEmpty());
	}
}
