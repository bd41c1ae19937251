/*
 * Tracks whether the device's default network can reach the internet and reports each change to a
 * Godot object through the deferred method "on_reachability_changed" with a single boolean.
 * startWithInstanceId stores the target instance id, registers a callback on the default network
 * and sends the current state at once. After that, the callback's three handlers each move to the
 * UI thread before sending an update. stop unregisters the callback so a later start can register
 * a new one.
 */
package org.godotengine.godot;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.lang.ref.WeakReference;

public class GodotNetworkReachabilityBackend extends Godot.SingletonBase {
	/**
	 * Holds the backend only weakly, so a registered callback does not keep the backend alive;
	 * once the backend has been collected, events are dropped.
	 */
	static class NetworkCallback extends ConnectivityManager.NetworkCallback {
		private WeakReference<GodotNetworkReachabilityBackend> backend;

		public NetworkCallback(GodotNetworkReachabilityBackend backend) {
			this.backend = new WeakReference<>(backend);
		}

		@Override
		public void onAvailable(Network network) {
			final GodotNetworkReachabilityBackend backend = this.backend.get();
			// An instance id of 0 means startWithInstanceId never accepted a target, so there is
			// no object to notify.
			if (backend == null || backend.instanceId == 0) {
				return;
			}

			backend.godot.runOnUiThread(() -> {
				ConnectivityManager connectivityManager = (ConnectivityManager)backend.godot.getSystemService(Context.CONNECTIVITY_SERVICE);
				// A network lost before this runs has no capabilities any more
				NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
				boolean hasInternet = networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);

				GodotLib.calldeferred(backend.instanceId, "on_reachability_changed", new Object[] { hasInternet });
			});
		}

		@Override
		public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
			final GodotNetworkReachabilityBackend backend = this.backend.get();
			if (backend == null || backend.instanceId == 0) {
				return;
			}

			backend.godot.runOnUiThread(() -> {
				// Uses the capabilities delivered with the event, so there is no re-query that
				// could find the network already gone.
				boolean hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
				GodotLib.calldeferred(backend.instanceId, "on_reachability_changed", new Object[] { hasInternet });
			});
		}

		@Override
		public void onLost(Network network) {
			final GodotNetworkReachabilityBackend backend = this.backend.get();
			if (backend == null || backend.instanceId == 0) {
				return;
			}

			backend.godot.runOnUiThread(() -> {
				// Losing the default network is reported as unreachable without checking
				// capabilities.
				GodotLib.calldeferred(backend.instanceId, "on_reachability_changed", new Object[] { false });
			});
		}
	}

    private NetworkCallback callback;
	private Godot godot;
    private int instanceId;

	static public Godot.SingletonBase initialize(Activity activity) {
		return new GodotNetworkReachabilityBackend((Godot)activity);
	}

	public GodotNetworkReachabilityBackend(Godot p_activity) {
		godot = p_activity;

		registerClass("GodotNetworkReachabilityBackend", new String[]{"startWithInstanceId", "stop"});
	}

	/**
	 * Ignored while a callback is already registered or when the id is 0, so repeated starts
	 * neither register twice nor replace the target.
	 */
	void startWithInstanceId(int pInstanceId) {
		if (callback != null || pInstanceId == 0) {
			return;
		}
        instanceId = pInstanceId;

		ConnectivityManager connectivityManager = (ConnectivityManager)godot.getSystemService(Context.CONNECTIVITY_SERVICE);
        callback = new NetworkCallback(this);
		connectivityManager.registerDefaultNetworkCallback(callback);

		// get the current state
		Network currentNetwork = connectivityManager.getActiveNetwork();
		if (currentNetwork != null) {
			NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(currentNetwork);
			boolean hasInternet = networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);

			GodotLib.calldeferred(pInstanceId, "on_reachability_changed", new Object[] { hasInternet });
		} else {
			GodotLib.calldeferred(pInstanceId, "on_reachability_changed", new Object[] { false });
		}
    }

	/**
	 * Does nothing if not started; clearing the callback is what allows startWithInstanceId to run
	 * again.
	 */
	void stop() {
        if (callback == null) {
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager)godot.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.unregisterNetworkCallback(callback);
        callback = null;
    }
}
