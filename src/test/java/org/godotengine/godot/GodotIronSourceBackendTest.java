/*
 * Exercises the GodotIronSourceBackend singleton through GodotLib.call, the same entry that
 * scripts use, while the IronSource SDK is driven by hand through rewardedVideoLoaded and
 * rewardedVideoEnded. Each test starts from a launched host whose rewarded listener is object 21,
 * and GodotLib records every callback sent to that listener so it can be read back in order. The
 * tests check the sequence loaded, opened, rewarded, closed; that a skipped view gets no reward;
 * the failure texts for showing too early or while paused; and that listener id 0 stops all
 * delivery.
 */
package org.godotengine.godot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GodotIronSourceBackendTest extends GodotHost {
	/**
	 * One fixed auction result shared by the tests; its ten fields reappear one by one in the
	 * Dictionary carried by on_rewarded_ad_loaded_impl, and the reward and close callbacks pass
	 * that same Dictionary on.
	 */
	private final AdInfo ad = new AdInfo("auction-1", "rewarded_video", "DE", "A", "whales", "unity", "Unity Bidding", "17", 0.012, "BID");

	@Before
	public void setUp() throws Exception {
		launch();
		// Registering needs the running host, so it comes after launch; 21 is the object id that
		// methods() filters on.
		call("GodotIronSourceBackend", "setRewardedVideoAdListener", 21);
	}

	private List<String> methods() {
		// Keeps only the callback names sent to object 21, in delivery order, so sequence
		// assertions ignore calls meant for other objects.
		return GodotLib.calls().stream().filter(c -> c.objectId == 21).map(c -> c.method).toList();
	}

	@Test
	public void initStartsMediationAndAdQualityForTheUser() throws Exception {
		// The backend answers unsupported before initSDK and supported after it.
		assertFalse((Boolean) call("GodotIronSourceBackend", "isSupported"));
		call("GodotIronSourceBackend", "initSDK", "user-42");
		assertTrue((Boolean) call("GodotIronSourceBackend", "isSupported"));
		// initSDK passes the user id to ad quality together with the app key, expected here to be
		// local-app-key.
		assertEquals("local-app-key", IronSourceAdQuality.getInstance().getAppKey());
		assertEquals("user-42", IronSourceAdQuality.getInstance().getUserId());
	}

	@Test
	public void loadedAdIsShownRewardedAndClosed() throws Exception {
		assertFalse((Boolean) call("GodotIronSourceBackend", "isRewardedAdLoaded", true));
		call("GodotIronSourceBackend", "initSDK", "user-42");
		// Initialising alone loads nothing; the check stays false until the SDK reports a fill.
		assertFalse((Boolean) call("GodotIronSourceBackend", "isRewardedAdLoaded", true));
		IronSource.rewardedVideoLoaded(ad);
		// settle runs the queued main-thread and render-thread work, so the load the SDK just
		// reported is visible to the next call.
		settle();
		assertTrue((Boolean) call("GodotIronSourceBackend", "isRewardedAdLoaded", true));
		// await returns the latest on_rewarded_ad_loaded_impl call; its arguments are a flag and
		// the ad info Dictionary.
		Object[] loaded = await("on_rewarded_ad_loaded_impl").args;
		assertEquals(true, loaded[0]);
		Dictionary info = (Dictionary) loaded[1];
		assertEquals("auction-1", info.get("auction_id"));
		assertEquals("rewarded_video", info.get("ad_unit"));
		assertEquals("DE", info.get("country"));
		assertEquals("A", info.get("ab"));
		assertEquals("whales", info.get("segment_name"));
		assertEquals("unity", info.get("ad_network"));
		assertEquals("Unity Bidding", info.get("instance_name"));
		assertEquals("17", info.get("instance_id"));
		assertEquals(0.012, info.get("revenue"));
		assertEquals("BID", info.get("precision"));

		// The placement name given here comes back as the first argument of both the reward and
		// the close callback.
		call("GodotIronSourceBackend", "showRewardedAd", "level_end", false);
		IronSource.rewardedVideoEnded(true);
		settle();
		assertEquals(List.of("on_rewarded_ad_loaded_impl", "on_rewarded_ad_opened_impl", "on_rewarded_impl", "on_rewarded_ad_closed_impl"), methods());
		assertArrayEquals(new Object[] { "level_end", info }, delivered("on_rewarded_impl").get(0).args);
		assertArrayEquals(new Object[] { "level_end", info }, delivered("on_rewarded_ad_closed_impl").get(0).args);
		// Once shown, the ad no longer counts as loaded.
		assertFalse((Boolean) call("GodotIronSourceBackend", "isRewardedAdLoaded", false));
	}

	@Test
	public void skippedAdIsOnlyClosed() throws Exception {
		call("GodotIronSourceBackend", "initSDK", "user-42");
		IronSource.rewardedVideoLoaded(ad);
		call("GodotIronSourceBackend", "showRewardedAd", "shop", false);
		// false means the view was not completed, so on_rewarded_impl is missing from the
		// sequence.
		IronSource.rewardedVideoEnded(false);
		settle();
		assertEquals(List.of("on_rewarded_ad_loaded_impl", "on_rewarded_ad_opened_impl", "on_rewarded_ad_closed_impl"), methods());
	}

	@Test
	public void showWithoutAnAdOrWhilePausedFails() throws Exception {
		call("GodotIronSourceBackend", "initSDK", "user-42");
		call("GodotIronSourceBackend", "showRewardedAd", "shop", false);
		// With no fill, showing reports through the load-failure callback with this text instead
		// of throwing.
		assertEquals("Show Fail - No ads to show", await("on_rewarded_ad_failed_to_load_impl").args[0]);

		IronSource.rewardedVideoLoaded(ad);
		controller.pause();
		call("GodotIronSourceBackend", "showRewardedAd", "shop", false);
		// Index 1 is read because index 0 holds the earlier no-ads failure; the ad is loaded now,
		// but no activity is resumed to show it on.
		assertEquals("Show Fail - No resumed activity", delivered("on_rewarded_ad_failed_to_load_impl").get(1).args[0]);

		controller.resume();
		call("GodotIronSourceBackend", "showRewardedAd", "shop", false);
		await("on_rewarded_ad_opened_impl");
	}

	@Test
	public void nothingIsDeliveredWithoutAListener() throws Exception {
		// Id 0 replaces listener 21 from setUp; after that no step (consent, load, show, a second
		// show) adds anything to GodotLib.calls().
		call("GodotIronSourceBackend", "setRewardedVideoAdListener", 0);
		call("GodotIronSourceBackend", "initSDK", "user-42");
		call("GodotIronSourceBackend", "setHasUserConsent", true);
		IronSource.rewardedVideoLoaded(ad);
		call("GodotIronSourceBackend", "showRewardedAd", "shop", false);
		IronSource.rewardedVideoEnded(true);
		call("GodotIronSourceBackend", "showRewardedAd", "shop", false);
		assertTrue(GodotLib.calls().isEmpty());
	}
}
