// Stand-in for Play services' advertising id client (play-services-ads-identifier), which only asks the Play services
// app over a binder; this machine has none. The device's advertising id is made once and kept, as the device keeps it.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient {
	public static final class Info {
		private final String id;

		Info(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}

	private static Info deviceInfo;

	public static synchronized Info getAdvertisingIdInfo(Context context)
			throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
		if (deviceInfo == null) {
			deviceInfo = new Info(UUID.randomUUID().toString());
		}
		return deviceInfo;
	}
}
