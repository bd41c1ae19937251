package org.godotengine.godot;

import android.content.Intent;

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
		// a script asks for the network state, as a game does at start
		call("GodotNetworkReachabilityBackend", "startWithInstanceId", 1);
		System.out.println("PushManager.hasPermission() = " + call("PushManager", "hasPermission"));
		System.out.println("Delivered to scripts:");
		for (GodotLib.Call delivered : GodotLib.calls()) {
			System.out.println("  " + delivered);
		}
	}
}
