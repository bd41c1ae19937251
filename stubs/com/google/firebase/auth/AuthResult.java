// Stand-in for Firebase's sign-in result (firebase-auth); see FirebaseAuth.
package com.google.firebase.auth;

public interface AuthResult {
	FirebaseUser getUser();
}
