// Stand-in for the Kochava SDK's attribution listener (see Tracker).
package com.kochava.base;

public interface AttributionUpdateListener {
	void onAttributionUpdated(String attribution);
}
