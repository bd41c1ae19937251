// Stand-in for the Play Install Referrer client library (com.android.installreferrer:installreferrer), which only asks
// the Play Store app over a binder; this machine has no Play Store. It answers from the referrer that the store
// recorded for this install (setStoreReferrer, as the store would record it), or with the store's
// "unavailable" answer when it holds none.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class InstallReferrerClient {
	public static final class InstallReferrerResponse {
		public static final int OK = 0;
		public static final int SERVICE_UNAVAILABLE = 1;
	}

	public static final class Builder {
		private final Context context;

		private Builder(Context context) {
			this.context = context;
		}

		public InstallReferrerClient build() {
			return new InstallReferrerClient(context);
		}
	}

	private static String storeReferrer;

	private final Context context;
	private boolean connected;

	private InstallReferrerClient(Context context) {
		this.context = context;
	}

	/** What the store recorded as this install's referrer; null when it holds none. */
	public static synchronized void setStoreReferrer(String referrer) {
		storeReferrer = referrer;
	}

	public static Builder newBuilder(Context context) {
		return new Builder(context);
	}

	/** Connects to the store; the listener hears the answer on the main thread, as from the real service. */
	public void startConnection(final InstallReferrerStateListener listener) {
		final boolean available;
		synchronized (InstallReferrerClient.class) {
			available = storeReferrer != null;
		}
		new Handler(Looper.getMainLooper()).post(() -> {
			connected = available;
			listener.onInstallReferrerSetupFinished(available ? InstallReferrerResponse.OK : InstallReferrerResponse.SERVICE_UNAVAILABLE);
		});
	}

	public ReferrerDetails getInstallReferrer() throws RemoteException {
		if (!connected) {
			throw new RemoteException("Not connected to the store");
		}
		synchronized (InstallReferrerClient.class) {
			return new ReferrerDetails(storeReferrer);
		}
	}

	public void endConnection() {
		connected = false;
	}
}
