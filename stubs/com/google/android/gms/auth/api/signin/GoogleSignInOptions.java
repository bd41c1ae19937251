// Stand-in for Google sign-in's options (play-services-auth); see GoogleSignIn.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Set;

public class GoogleSignInOptions {
	public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(Set.of(new Scope("profile")), null, null);
	public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN =
			new GoogleSignInOptions(Set.of(new Scope("https://www.googleapis.com/auth/games_lite")), null, null);

	final Set<Scope> scopes;
	final String idTokenClientId;
	final String serverAuthCodeClientId;

	GoogleSignInOptions(Set<Scope> scopes, String idTokenClientId, String serverAuthCodeClientId) {
		this.scopes = scopes;
		this.idTokenClientId = idTokenClientId;
		this.serverAuthCodeClientId = serverAuthCodeClientId;
	}

	public ArrayList<Scope> getScopes() {
		return new ArrayList<>(scopes);
	}

	public static final class Builder {
		private final Set<Scope> scopes;
		private String idTokenClientId;
		private String serverAuthCodeClientId;

		public Builder(GoogleSignInOptions options) {
			scopes = options.scopes;
			idTokenClientId = options.idTokenClientId;
			serverAuthCodeClientId = options.serverAuthCodeClientId;
		}

		public Builder requestIdToken(String serverClientId) {
			idTokenClientId = serverClientId;
			return this;
		}

		/**
		 * forceCodeForRefreshToken is ignored in this stub, where the library uses it to ask for a
		 * code that can be exchanged for a refresh token.
		 */
		public Builder requestServerAuthCode(String serverClientId, boolean forceCodeForRefreshToken) {
			serverAuthCodeClientId = serverClientId;
			return this;
		}

		public GoogleSignInOptions build() {
			return new GoogleSignInOptions(scopes, idTokenClientId, serverAuthCodeClientId);
		}
	}
}
