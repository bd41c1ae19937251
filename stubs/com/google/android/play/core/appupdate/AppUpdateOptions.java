// Stand-in for Play Core's update options (com.google.android.play:app-update; see AppUpdateManagerFactory).
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
	public static class Builder {
		private final int appUpdateType;

		Builder(int appUpdateType) {
			this.appUpdateType = appUpdateType;
		}

		public AppUpdateOptions build() {
			return new AppUpdateOptions(appUpdateType);
		}
	}

	private final int appUpdateType;

	AppUpdateOptions(int appUpdateType) {
		this.appUpdateType = appUpdateType;
	}

	public static Builder newBuilder(int appUpdateType) {
		return new Builder(appUpdateType);
	}

	public int appUpdateType() {
		return appUpdateType;
	}
}
