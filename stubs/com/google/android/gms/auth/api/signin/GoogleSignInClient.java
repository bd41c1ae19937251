// Stand-in for Google sign-in's client (play-services-auth); see GoogleSignIn.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
	static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

	private final GoogleSignInOptions options;

	GoogleSignInClient(GoogleSignInOptions options) {
		this.options = options;
	}

	public Task<GoogleSignInAccount> silentSignIn() {
		return GoogleSignIn.silentSignIn(options);
	}

	/** The sign-in screen, asked for what the options request. */
	public Intent getSignInIntent() {
		String[] scopes = new String[options.scopes.size()];
		int i = 0;
		for (Scope scope : options.scopes) {
			scopes[i++] = scope.getScopeUri();
		}
		return new Intent(ACTION_SIGN_IN)
				.putExtra("scopes", scopes)
				.putExtra("idTokenClientId", options.idTokenClientId)
				.putExtra("serverAuthCodeClientId", options.serverAuthCodeClientId);
	}

	/**
	 * Forgets the account at once and returns a finished task, where the library signs out
	 * asynchronously through Play services.
	 */
	public Task<Void> signOut() {
		GoogleSignIn.signOut();
		return Tasks.forResult(null);
	}
}
