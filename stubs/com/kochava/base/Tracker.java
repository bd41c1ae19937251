// Stand-in for the Kochava attribution SDK (com.kochava.base), an attribution network that is not rebuilt. It keeps
// what the network would: the configuration (app GUID, log level, attribution listener), the attribution that the
// network delivered (attributionArrived, as the network would send it) and every event sent, as the JSON payload
// that goes to the network under the configured app GUID.
package com.kochava.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Tracker {
	public static class Configuration {
		private String appGuid;
		private int logLevel;
		private AttributionUpdateListener attributionUpdateListener;

		public Configuration(Context context) {
		}

		public Configuration setAppGuid(String appGuid) {
			this.appGuid = appGuid;
			return this;
		}

		public Configuration setLogLevel(int logLevel) {
			this.logLevel = logLevel;
			return this;
		}

		public Configuration setAttributionUpdateListener(AttributionUpdateListener listener) {
			this.attributionUpdateListener = listener;
			return this;
		}
	}

	public static class Event {
		private final JSONObject data = new JSONObject();

		public Event(int eventType) {
			put("event_type", eventType);
		}

		private Event put(String key, Object value) {
			try {
				data.put(key, value);
			} catch (JSONException e) {
				throw new IllegalArgumentException(e);
			}
			return this;
		}

		public Event setPrice(double price) {
			return put("price", price);
		}

		public Event setName(String name) {
			return put("name", name);
		}

		public Event setCurrency(String currency) {
			return put("currency", currency);
		}
	}

	private static Configuration configuration;
	private static String attribution = "";
	private static final List<String> sent = new ArrayList<>();

	public static synchronized void configure(Configuration config) {
		configuration = config;
		attribution = "";
		sent.clear();
	}

	public static synchronized String getAttribution() {
		return attribution;
	}

	/** The network has delivered this install's attribution. */
	public static synchronized void attributionArrived(final String data) {
		attribution = data;
		final AttributionUpdateListener listener = configuration.attributionUpdateListener;
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(() -> listener.onAttributionUpdated(data));
		}
	}

	public static synchronized void sendEvent(Event event) {
		try {
			sent.add(new JSONObject().put("kochava_app_id", configuration.appGuid).put("data", event.data).toString());
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** The payloads sent to the network so far, in order. */
	public static synchronized List<String> sentEvents() {
		return new ArrayList<>(sent);
	}
}
