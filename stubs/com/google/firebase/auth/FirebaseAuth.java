// Stand-in for Firebase Authentication (firebase-auth), which no registry here serves and which needs Firebase's
// servers. A credential with a token signs in the user whose uid follows from that credential's provider and
// account; reauthentication checks the credential against the current user; sign-out and delete end the user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
	private static final FirebaseAuth instance = new FirebaseAuth();

	private FirebaseUser currentUser;

	public static FirebaseAuth getInstance() {
		return instance;
	}

	public synchronized FirebaseUser getCurrentUser() {
		return currentUser;
	}

	public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
		try {
			final FirebaseUser user = new FirebaseUser(this, credential.uid());
			currentUser = user;
			return Tasks.forResult(() -> user);
		} catch (Exception e) {
			return Tasks.forException(e);
		}
	}

	public synchronized void signOut() {
		currentUser = null;
	}

	synchronized void end(FirebaseUser user) {
		if (currentUser == user) {
			currentUser = null;
		}
	}
}
