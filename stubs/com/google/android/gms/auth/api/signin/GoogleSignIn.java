// Stand-in for Google sign-in (play-services-auth), which needs the Play services app and Google's servers; neither is
// on this machine. It keeps the device's signed-in account with the scopes granted to it: silent sign-in succeeds only
// when that account holds the requested scopes; the sign-in screen's result is the account that the person picked
// (pickAccount, as the screen would answer) or a cancel, and signing out forgets the account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

public final class GoogleSignIn {
	private static final int SIGN_IN_CANCELLED = 12501;

	private static GoogleSignInAccount signedIn;

	public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
		return new GoogleSignInClient(options);
	}

	public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
		return signedIn;
	}

	/** What the sign-in screen answers when the person picks this account on it. */
	public static Intent pickAccount(Intent signInIntent, String accountId, String displayName) {
		return new Intent(signInIntent).putExtra("accountId", accountId).putExtra("displayName", displayName);
	}

	public static synchronized Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
		if (data == null || !data.hasExtra("accountId")) {
			return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
		}
		String accountId = data.getStringExtra("accountId");
		Set<Scope> granted = new HashSet<>();
		if (signedIn != null && signedIn.getId().equals(accountId)) {
			granted.addAll(signedIn.getGrantedScopes());
		}
		for (String scope : data.getStringArrayExtra("scopes")) {
			granted.add(new Scope(scope));
		}
		signedIn = new GoogleSignInAccount(accountId, data.getStringExtra("displayName"), granted, null);
		return Tasks.forResult(new GoogleSignInAccount(accountId, signedIn.getDisplayName(), granted,
				new GoogleSignInOptions(granted, data.getStringExtra("idTokenClientId"), data.getStringExtra("serverAuthCodeClientId"))));
	}

	static synchronized Task<GoogleSignInAccount> silentSignIn(GoogleSignInOptions options) {
		if (signedIn == null || !signedIn.getGrantedScopes().containsAll(options.scopes)) {
			return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
		}
		return Tasks.forResult(new GoogleSignInAccount(signedIn.getId(), signedIn.getDisplayName(), signedIn.getGrantedScopes(), options));
	}

	static synchronized void signOut() {
		signedIn = null;
	}
}
