// Stand-in for the public entry of ironSource's ad-quality SDK (its obfuscated internals stay out of the build; see
// README). It takes the init with the app key and the config's user id, and keeps them as the service would.
package com.ironsource.adqualitysdk.sdk;

import android.content.Context;

public class IronSourceAdQuality {
	private static final IronSourceAdQuality instance = new IronSourceAdQuality();

	private String appKey;
	private String userId;

	public static IronSourceAdQuality getInstance() {
		return instance;
	}

	public synchronized void initialize(Context context, String appKey, ISAdQualityConfig config) {
		this.appKey = appKey;
		this.userId = config.getUserId();
	}

	/** The app key that the service was started with, null before. */
	public synchronized String getAppKey() {
		return appKey;
	}

	/** The user id that the service reports under, null before. */
	public synchronized String getUserId() {
		return userId;
	}
}
