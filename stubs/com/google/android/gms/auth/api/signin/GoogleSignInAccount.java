// Stand-in for a signed-in Google account (play-services-auth); see GoogleSignIn. Its id token and server auth code
// are unsigned tokens whose payload names the account and the server client that asked for them.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Set;

public class GoogleSignInAccount {
	private final String id;
	private final String displayName;
	private final Set<Scope> grantedScopes;
	private final String idToken;
	private final String serverAuthCode;

	GoogleSignInAccount(String id, String displayName, Set<Scope> grantedScopes, GoogleSignInOptions options) {
		this.id = id;
		this.displayName = displayName;
		this.grantedScopes = grantedScopes;
		idToken = options == null ? null : token(options.idTokenClientId);
		serverAuthCode = options == null ? null : token(options.serverAuthCodeClientId);
	}

	private String token(String serverClientId) {
		if (serverClientId == null) {
			return null;
		}
		try {
			String payload = new JSONObject().put("aud", serverClientId).put("sub", id).put("name", displayName).toString();
			Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
			// Builds an unsigned JWT with alg none and an empty signature part, where Google gives
			// a signed ID token and an opaque one-time server auth code.
			return base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
					+ base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".";
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	public String getId() {
		return id;
	}

	public String getDisplayName() {
		return displayName;
	}

	public Set<Scope> getGrantedScopes() {
		return grantedScopes;
	}

	public String getIdToken() {
		return idToken;
	}

	public String getServerAuthCode() {
		return serverAuthCode;
	}
}
