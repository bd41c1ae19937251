package org.godotengine.godot;

import android.content.Intent;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/**
 * The start: launches the Godot activity under Robolectric (the Android host) with the shipped project settings,
 * which loads every module that android/modules names, then prints each registered singleton with its methods and
 * what the singletons delivered to scripts. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends GodotHost {
	@Test
	public void start() throws Exception {
		launch(new Intent(Intent.ACTION_MAIN));
		System.out.println("Singletons loaded from android/modules = " + GodotLib.getGlobal("android/modules"));
		for (Map.Entry<String, List<String>> singleton : GodotLib.singletons().entrySet()) {
			System.out.println("  " + singleton.getKey() + ": " + String.join(", ", singleton.getValue()));
		}
		// scripts at the game's start: the network state, the device, and rewarded ads
		call("GodotNetworkReachabilityBackend", "startWithInstanceId", 1);
		System.out.println("AndroidPlatformUtils.getDeviceInfo() = " + call("AndroidPlatformUtils", "getDeviceInfo"));
		System.out.println("PushManager.hasPermission() = " + call("PushManager", "hasPermission"));
		call("GodotIronSourceBackend", "setRewardedVideoAdListener", 2);
		call("GodotIronSourceBackend", "initSDK", "player-1");
		// the ad network fills a rewarded ad
		IronSource.rewardedVideoLoaded(new AdInfo("auction-1", "rewarded_video", "US", "A", "", "ironsource", "Bidding", "1", 0.01, "BID"));
		settle();
		System.out.println("GodotIronSourceBackend.isRewardedAdLoaded(false) = " + call("GodotIronSourceBackend", "isRewardedAdLoaded", false));
		System.out.println("Delivered to scripts:");
		for (GodotLib.Call delivered : GodotLib.calls()) {
			System.out.println("  " + delivered);
		}
	}
}
