// Stand-in for the ad-quality SDK's config (see IronSourceAdQuality).
package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityConfig {
	public static class Builder {
		private String userId;

		public Builder setUserId(String userId) {
			this.userId = userId;
			return this;
		}

		public ISAdQualityConfig build() {
			return new ISAdQualityConfig(userId);
		}
	}

	private final String userId;

	ISAdQualityConfig(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}
}
