/*
 * Drives GodotNetworkReachabilityBackend through a shadowed ConnectivityManager. In setUp the
 * active network is given the internet capability, so the first report is true. The backend
 * registers a network callback; the tests invoke that callback directly and read each
 * on_reachability_changed delivery, which must go to the instance id given at start. They cover
 * the initial report, one report per change, unregistering on stop, an absent network, and
 * ignoring id 0 or a second start.
 */
package org.godotengine.godot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GodotNetworkReachabilityBackendTest extends GodotHost {
	private ConnectivityManager cm;

	@Before
	public void setUp() {
		launch();
		cm = (ConnectivityManager) godot.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
		// Without NET_CAPABILITY_INTERNET on the active network, the first report would be false.
		shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
		shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
	}

	private List<Object> reports() {
		List<Object> values = new ArrayList<>();
		for (GodotLib.Call call : delivered("on_reachability_changed")) {
			// Every report must go to instance 7, the id passed to startWithInstanceId.
			assertEquals(7, call.objectId);
			values.add(call.args[0]);
		}
		return values;
	}

	@Test
	public void reportsCurrentStateThenEachChangeUntilStopped() throws Exception {
		call("GodotNetworkReachabilityBackend", "startWithInstanceId", 7);
		assertEquals(List.of(true), reports());

		Network network = cm.getActiveNetwork();
		ConnectivityManager.NetworkCallback callback = shadowOf(cm).getNetworkCallbacks().iterator().next();
		// Trace of the list below: empty capabilities give false, onAvailable gives true, onLost
		// gives false, and network 99, which the manager does not know, gives false.
		callback.onCapabilitiesChanged(network, ShadowNetworkCapabilities.newInstance());
		callback.onAvailable(network);
		callback.onLost(network);
		// a network that is gone again before its report runs
		callback.onAvailable(ShadowNetwork.newInstance(99));
		// The reports only arrive once the queued work has run.
		settle();
		assertEquals(List.of(true, false, true, false, false), reports());

		call("GodotNetworkReachabilityBackend", "stop");
		// stop unregisters the callback.
		assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
	}

	@Test
	public void noNetworkIsReportedAsUnreachable() throws Exception {
		// With no networks at all, the single initial report is false.
		shadowOf(cm).clearAllNetworks();
		call("GodotNetworkReachabilityBackend", "startWithInstanceId", 7);
		assertEquals(List.of(false), reports());
	}

	@Test
	public void instanceIdZeroAndSecondStartAreIgnored() throws Exception {
		// Id 0 registers no callback.
		call("GodotNetworkReachabilityBackend", "startWithInstanceId", 0);
		assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());

		call("GodotNetworkReachabilityBackend", "startWithInstanceId", 7);
		call("GodotNetworkReachabilityBackend", "startWithInstanceId", 7);
		// The repeated start keeps a single callback and sends no second initial report.
		assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
		assertEquals(List.of(true), reports());
	}
}
