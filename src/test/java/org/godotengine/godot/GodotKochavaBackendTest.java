/*
 * Checks the GodotKochavaBackend singleton against a Tracker whose sent events are recorded as
 * JSON strings. A purchase must go out under an app guid that changes when the application is
 * flagged debuggable, a price that does not parse must send nothing, and the attribution handed
 * back to scripts must be exactly what the tracker delivered.
 */
package org.godotengine.godot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.pm.ApplicationInfo;

import com.kochava.base.Tracker;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.InvocationTargetException;

@RunWith(RobolectricTestRunner.class)
public class GodotKochavaBackendTest extends GodotHost {
	private static JSONObject lastSent() throws Exception {
		// Parses the newest recorded event; this fails if nothing was sent.
		return new JSONObject(Tracker.sentEvents().get(Tracker.sentEvents().size() - 1));
	}

	@Test
	public void purchaseIsSentUnderTheGuidOfTheBuild() throws Exception {
		launch();
		call("GodotKochavaBackend", "sendPurchaseEvent", "gems_100", "0.99", "EUR");
		JSONObject sent = lastSent();
		assertEquals("kogame-prod-local", sent.getString("kochava_app_id"));
		JSONObject purchase = sent.getJSONObject("data");
		assertEquals(6, purchase.getInt("event_type"));
		assertEquals(0.99, purchase.getDouble("price"), 0);
		assertEquals("gems_100", purchase.getString("name"));
		assertEquals("EUR", purchase.getString("currency"));

		// The test relaunches after setting FLAG_DEBUGGABLE so that the backend picks the test
		// guid instead of the prod one.
		RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		launch();
		call("GodotKochavaBackend", "sendPurchaseEvent", "gems_100", "0.99", "EUR");
		assertEquals("kogame-test-local", lastSent().getString("kochava_app_id"));
	}

	@Test
	public void priceThatIsNotANumberSendsNothing() throws Exception {
		launch();
		try {
			call("GodotKochavaBackend", "sendPurchaseEvent", "gems_100", "free", "EUR");
			// The price string is parsed as a number; the failure arrives wrapped in an
			// InvocationTargetException, so its cause is checked.
			fail();
		} catch (InvocationTargetException e) {
			assertTrue(e.getCause() instanceof NumberFormatException);
		}
		assertTrue(Tracker.sentEvents().isEmpty());
	}

	@Test
	public void attributionIsWhatTheNetworkDelivered() throws Exception {
		launch();
		// Before any delivery the attribution is the empty string.
		assertEquals("", call("GodotKochavaBackend", "getAttribution"));
		Tracker.attributionArrived("{\"campaign\":\"spring\"}");
		settle();
		assertEquals("{\"campaign\":\"spring\"}", call("GodotKochavaBackend", "getAttribution"));
		// The arrival is also logged under the Kochava tag with the raw JSON.
		assertTrue(ShadowLog.getLogsForTag("Kochava").stream().anyMatch(log -> log.msg.equals("onAttributionUpdated: {\"campaign\":\"spring\"}")));
	}
}
