/*
 * Sets up the Kochava tracker once, when the singleton is built, and then lets scripts read
 * attribution and report purchases. The app GUID comes from project settings: the test GUID in
 * debug builds and the production GUID otherwise. The tracker pushes attribution updates to this
 * object, which only logs them. getAttribution reads the current value on demand. Both exposed
 * methods are synchronized on this instance.
 */
package org.godotengine.godot;

import android.app.Activity;
import android.util.Log;

import com.kochava.base.AttributionUpdateListener;
import com.kochava.base.Tracker;

public class GodotKochavaBackend extends Godot.SingletonBase implements AttributionUpdateListener {
	private Godot godot;

	public static Godot.SingletonBase initialize(Activity p_activity) {
		return new GodotKochavaBackend((Godot) p_activity);
	}

	public GodotKochavaBackend(Godot p_activity) {
		godot = p_activity;

        // Init
        Log.i("Kochava", "Initializing...");

		// Init KochavaTracker
		boolean debugMode = GodotLib.isDebugMode();
		// The build type picks which settings key is read, so the test and production GUIDs must
		// each be set in their own key.
		String appGuid = debugMode ? GodotLib.getGlobal("kochava/android_test_app_guid") : GodotLib.getGlobal("kochava/android_prod_app_guid");
		Tracker.Configuration configuration = new Tracker.Configuration(godot.getApplicationContext());
		configuration.setAppGuid(appGuid);
		// More verbose logging in debug builds
		if (debugMode)
			configuration.setLogLevel(4);
		else
			configuration.setLogLevel(3);
		// Passing this object as the listener is what routes the tracker's updates into
		// onAttributionUpdated.
		configuration.setAttributionUpdateListener(this);

		// Every setter runs before configure, so the tracker starts with the GUID, log level and
		// listener already in place.
		Tracker.configure(configuration);

        // The scripts call these methods by name, so each listed name must match a public method
        // below.
        registerClass("GodotKochavaBackend", new String[] { "getAttribution", "sendPurchaseEvent" });

        Log.i("Kochava", "Initialized");
	}

	/**
	 * Called when the tracker reports updated attribution data.
	 *
	 * @param attribution attribution data as a string.
	 */
	@Override
	public void onAttributionUpdated(final String attribution) {
		Log.d("Kochava", "onAttributionUpdated: " + attribution);
	}

	public synchronized String getAttribution() {
		final String attribution = Tracker.getAttribution();
		Log.d("Kochava", "getAttribution:" + attribution);
		return attribution;
	}

	/**
	 * The price arrives as a string and is parsed with Double.parseDouble, so "4.99" becomes 4.99.
	 * A non-numeric or null price throws before any event is sent.
	 */
	public synchronized void sendPurchaseEvent(final String productID, final String price, final String currency) {
		Log.d("Kochava", "sendPurchaseEvent:" + productID + ", " + price + ", " + currency);
		// Event type 6: purchase
		Tracker.sendEvent(new Tracker.Event(6).
			setPrice(Double.parseDouble(price)).
			setName(productID).
			setCurrency(currency));
	}
}
