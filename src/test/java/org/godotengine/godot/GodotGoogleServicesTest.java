/*
 * Tests the Google sign-in singleton by answering the sign-in screen it opens on the activity and
 * checking the id_token_retrieved callback and the getters. Every test starts from a launched
 * activity signed out of Google, so the first token request opens the screen. answerSignInScreen
 * is also used by the Firebase backend tests.
 */
package org.godotengine.godot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.godot.game.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GodotGoogleServicesTest extends GodotHost {
	@Before
	public void setUp() {
		launch();
		GoogleSignIn.getClient(godot, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
	}

	/** The sign-in screen that the singleton opened, answered by the person. */
	static void answerSignInScreen(Godot godot, int requestCode, String accountId, String name) {
		// Takes the next activity started for result and checks its request code. It then feeds
		// back either a cancel with no data or an OK carrying a picked account.
		ShadowActivity.IntentForResult screen = shadowOf(godot).getNextStartedActivityForResult();
		assertEquals(requestCode, screen.requestCode);
		if (accountId == null) {
			shadowOf(godot).receiveResult(screen.intent, Activity.RESULT_CANCELED, null);
		} else {
			shadowOf(godot).receiveResult(screen.intent, Activity.RESULT_OK, GoogleSignIn.pickAccount(screen.intent, accountId, name));
		}
	}

	@Test
	public void idTokenComesFromTheSignInScreenThenSilently() throws Exception {
		call("GodotGoogleServices", "retrieveIdToken", "web-client", 6);
		answerSignInScreen(godot, 34573, "1001", "Ann");
		GodotLib.Call retrieved = await("id_token_retrieved");
		assertEquals(6, retrieved.objectId);
		// The callback arguments are success, token, account id and display name.
		assertEquals(true, retrieved.args[0]);
		assertNotNull(retrieved.args[1]);
		assertEquals("1001", retrieved.args[2]);
		assertEquals("Ann", retrieved.args[3]);
		assertEquals(retrieved.args[1], call("GodotGoogleServices", "getIdToken"));

		// With an account already signed in, a second request opens no screen and repeats the same
		// arguments.
		call("GodotGoogleServices", "retrieveIdToken", "web-client", 6);
		assertNull(shadowOf(godot).getNextStartedActivityForResult());
		assertArrayEquals(retrieved.args, delivered("id_token_retrieved").get(1).args);
	}

	@Test
	public void cancelledSignInReportsFailure() throws Exception {
		call("GodotGoogleServices", "retrieveIdToken", "web-client", 6);
		answerSignInScreen(godot, 34573, null, null);
		// A cancel reports failure with three empty strings and leaves the stored token empty.
		assertArrayEquals(new Object[] { false, "", "", "" }, await("id_token_retrieved").args);
		assertEquals("", call("GodotGoogleServices", "getIdToken"));
	}

	@Test
	public void signOutForgetsTheAccountUnlessDisconnected() throws Exception {
		call("GodotGoogleServices", "retrieveIdToken", "web-client", 6);
		answerSignInScreen(godot, 34573, "1001", "Ann");
		call("GodotGoogleServices", "disconnect");
		// After disconnect, signOut leaves the last signed-in account in place.
		call("GodotGoogleServices", "signOut");
		assertNotNull(GoogleSignIn.getLastSignedInAccount(godot));

		// A silent token request followed by signOut does clear the account, so the next request
		// opens the screen again.
		call("GodotGoogleServices", "retrieveIdToken", "web-client", 6);
		call("GodotGoogleServices", "signOut");
		assertNull(GoogleSignIn.getLastSignedInAccount(godot));
		call("GodotGoogleServices", "retrieveIdToken", "web-client", 6);
		assertNotNull(shadowOf(godot).getNextStartedActivityForResult());
	}

	@Test
	public void defaultWebClientIdIsTheAppsString() throws Exception {
		// The default web client id is read from the app's string resource.
		assertEquals(godot.getString(R.string.default_web_client_id), call("GodotGoogleServices", "getDefaultWebClientId"));
	}
}
