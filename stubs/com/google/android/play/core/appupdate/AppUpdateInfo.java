// Stand-in for Play Core's update info (com.google.android.play:app-update; see AppUpdateManagerFactory).
package com.google.android.play.core.appupdate;

import java.util.Set;

public class AppUpdateInfo {
	private final int availableVersionCode;
	private final int updateAvailability;
	private final Set<Integer> allowedUpdateTypes;

	AppUpdateInfo(int availableVersionCode, int updateAvailability, Set<Integer> allowedUpdateTypes) {
		this.availableVersionCode = availableVersionCode;
		this.updateAvailability = updateAvailability;
		this.allowedUpdateTypes = allowedUpdateTypes;
	}

	public int availableVersionCode() {
		return availableVersionCode;
	}

	public int updateAvailability() {
		return updateAvailability;
	}

	public boolean isUpdateTypeAllowed(int appUpdateType) {
		return allowedUpdateTypes.contains(appUpdateType);
	}
}
