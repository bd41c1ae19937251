// Stand-in for Firebase Dynamic Links (firebase-dynamic-links), which no registry here serves: the link that opened
// the app is the launch intent's data, or there is none.
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
	private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

	public static FirebaseDynamicLinks getInstance() {
		return instance;
	}

	public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
		return Tasks.forResult(intent == null || intent.getData() == null ? null : new PendingDynamicLinkData(intent.getData()));
	}
}
