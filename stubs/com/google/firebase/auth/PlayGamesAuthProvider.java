// Stand-in for Firebase's Play Games provider (firebase-auth); see FirebaseAuth.
package com.google.firebase.auth;

public class PlayGamesAuthProvider {
	public static AuthCredential getCredential(String serverAuthCode) {
		return new AuthCredential("playgames.google.com", serverAuthCode);
	}
}
