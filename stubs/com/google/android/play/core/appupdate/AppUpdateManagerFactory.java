// Stand-in for Play Core's in-app updates (com.google.android.play:app-update), which only ask the Play Store app over a
// binder; this machine has no Play Store. The store's offer (offerUpdate: a version and the update types it allows,
// as the store would publish it) is compared with the installed version; an update flow opens the store's page for
// this app with the offered version and the update type.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.HashSet;
import java.util.Set;

public class AppUpdateManagerFactory {
	private static int offeredVersionCode;
	private static final Set<Integer> offeredUpdateTypes = new HashSet<>();

	/** What the store offers for this app: a version code, 0 for none, and the update types that it allows. */
	public static synchronized void offerUpdate(int versionCode, Integer... updateTypes) {
		offeredVersionCode = versionCode;
		offeredUpdateTypes.clear();
		offeredUpdateTypes.addAll(Set.of(updateTypes));
	}

	public static AppUpdateManager create(final Context context) {
		return new AppUpdateManager() {
			@Override
			public Task<AppUpdateInfo> getAppUpdateInfo() {
				synchronized (AppUpdateManagerFactory.class) {
					int installed;
					try {
						installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
					} catch (PackageManager.NameNotFoundException e) {
						return Tasks.forException(e);
					}
					int availability = offeredVersionCode > installed ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE;
					return Tasks.forResult(new AppUpdateInfo(offeredVersionCode, availability, new HashSet<>(offeredUpdateTypes)));
				}
			}

			@Override
			public Task<Integer> startUpdateFlow(AppUpdateInfo appUpdateInfo, Activity activity, AppUpdateOptions options) {
				if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE
						|| !appUpdateInfo.isUpdateTypeAllowed(options.appUpdateType())) {
					return Tasks.forResult(Activity.RESULT_CANCELED);
				}
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()))
						.putExtra("versionCode", appUpdateInfo.availableVersionCode())
						.putExtra("updateType", options.appUpdateType()));
				return Tasks.forResult(Activity.RESULT_OK);
			}
		};
	}
}
