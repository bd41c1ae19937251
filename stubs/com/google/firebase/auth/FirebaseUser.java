// Stand-in for a Firebase user (firebase-auth); see FirebaseAuth.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
	private final FirebaseAuth auth;
	private final String uid;

	FirebaseUser(FirebaseAuth auth, String uid) {
		this.auth = auth;
		this.uid = uid;
	}

	public String getUid() {
		return uid;
	}

	public Task<Void> reauthenticate(AuthCredential credential) {
		try {
			if (!credential.uid().equals(uid)) {
				return Tasks.forException(new Exception("The supplied credentials do not correspond to the previously signed in user."));
			}
			return Tasks.forResult(null);
		} catch (Exception e) {
			return Tasks.forException(e);
		}
	}

	/**
	 * Only drops this user as the current one, where Firebase also deletes the account on its
	 * servers.
	 */
	public Task<Void> delete() {
		auth.end(this);
		return Tasks.forResult(null);
	}
}
