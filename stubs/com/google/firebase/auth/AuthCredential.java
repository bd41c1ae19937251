// Stand-in for a Firebase credential (firebase-auth); see FirebaseAuth. Its token is one that Google sign-in gave:
// the account is the "sub" of the token's payload.
package com.google.firebase.auth;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

public class AuthCredential {
	private final String provider;
	private final String token;

	AuthCredential(String provider, String token) {
		this.provider = provider;
		this.token = token;
	}

	/** The uid of the user that this credential names. */
	String uid() throws Exception {
		String account;
		try {
			account = new JSONObject(new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8)).getString("sub");
		} catch (RuntimeException | org.json.JSONException e) {
			throw new Exception("The supplied auth credential is malformed or has expired.", e);
		}
		return UUID.nameUUIDFromBytes((provider + ":" + account).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
	}
}
