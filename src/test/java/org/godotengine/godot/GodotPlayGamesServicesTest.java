/*
 * Tests GodotPlayGamesServices with the Google sign-in and Games clients working against the host
 * activity. setUp signs out any leftover account and seeds three achievements. signIn requests a
 * server auth code for object 8, answers sign-in request 34572 through GodotGoogleServicesTest's
 * helper, and waits for the delivery. Later behaviour depends on that session: a second code
 * request is answered silently, achievements load and show only for the signed-in player, and
 * signOut, disconnect and the activity's destruction decide whether the Google account remains.
 */
package org.godotengine.godot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GodotPlayGamesServicesTest extends GodotHost {
	@Before
	public void setUp() {
		launch();
		// Signing out first stops an earlier account from making the user look signed in.
		GoogleSignIn.getClient(godot, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
		Games.setUpAchievements("first_win", "ten_wins", "collector");
	}

	private void signIn() throws Exception {
		call("GodotPlayGamesServices", "retrieveServerAuthCode", "web-client", 8);
		// 34572 is the request code of this backend's sign-in screen; player id 1001 reaches
		// scripts as g1001.
		GodotGoogleServicesTest.answerSignInScreen(godot, 34572, "1001", "Ann");
		await("server_auth_code_retrieved");
	}

	@Test
	public void serverAuthCodeComesWithThePlayerThenSilently() throws Exception {
		signIn();
		GodotLib.Call retrieved = await("server_auth_code_retrieved");
		assertEquals(8, retrieved.objectId);
		assertEquals(true, retrieved.args[0]);
		// The auth code is only checked for presence, and getServerAuthCode must return the same
		// value.
		assertNotNull(retrieved.args[1]);
		assertEquals("g1001", retrieved.args[2]);
		assertEquals("Ann", retrieved.args[3]);
		assertEquals(retrieved.args[1], call("GodotPlayGamesServices", "getServerAuthCode"));

		call("GodotPlayGamesServices", "retrieveServerAuthCode", "web-client", 8);
		// With an account already signed in, no sign-in screen starts and the second delivery
		// repeats the first one's arguments exactly.
		assertNull(shadowOf(godot).getNextStartedActivityForResult());
		assertArrayEquals(retrieved.args, delivered("server_auth_code_retrieved").get(1).args);
	}

	@Test
	public void cancelledSignInReportsFailure() throws Exception {
		call("GodotPlayGamesServices", "retrieveServerAuthCode", "web-client", 8);
		GodotGoogleServicesTest.answerSignInScreen(godot, 34572, null, null);
		// A null player id stands for a cancelled screen: the failure carries false and three
		// empty strings.
		assertArrayEquals(new Object[] { false, "", "", "" }, await("server_auth_code_retrieved").args);
	}

	@Test
	public void signedInOnlyWithTheGamesScopes() throws Exception {
		assertFalse((Boolean) call("GodotPlayGamesServices", "isUserSignedIn"));

		// signed in to Google alone, without Play Games
		call("GodotGoogleServices", "retrieveIdToken", "web-client", 6);
		// 34573 answers the Google services screen instead; that account lacks the Games scopes,
		// so isUserSignedIn stays false.
		GodotGoogleServicesTest.answerSignInScreen(godot, 34573, "1001", "Ann");
		assertFalse((Boolean) call("GodotPlayGamesServices", "isUserSignedIn"));

		signIn();
		assertTrue((Boolean) call("GodotPlayGamesServices", "isUserSignedIn"));
	}

	@Test
	public void unlockedAchievementsAreLoaded() throws Exception {
		signIn();
		call("GodotPlayGamesServices", "unlockAchievement", "ten_wins");
		// The result goes to object 12 as a String array holding only the unlocked id.
		call("GodotPlayGamesServices", "loadUnlockedAchievements", 12);

		GodotLib.Call loaded = await("achievements_loaded");
		assertEquals(12, loaded.objectId);
		assertArrayEquals(new String[] { "ten_wins" }, (String[]) loaded.args[0]);
	}

	@Test
	public void achievementsScreenOpensForTheSignedInPlayer() throws Exception {
		call("GodotPlayGamesServices", "showAchievementsUI");
		// Without sign-in the achievements screen does not start.
		assertNull(shadowOf(godot).getNextStartedActivityForResult());

		signIn();
		call("GodotPlayGamesServices", "showAchievementsUI");
		ShadowActivity.IntentForResult screen = shadowOf(godot).getNextStartedActivityForResult();
		// The achievements screen starts with request code 91482 and names the player g1001.
		assertEquals(91482, screen.requestCode);
		assertEquals("g1001", screen.intent.getStringExtra("playerId"));
	}

	@Test
	public void signOutEndsTheSessionUntilTheClientIsDropped() throws Exception {
		signIn();
		controller.pause().stop().destroy();
		// GodotLib is called directly and only the main looper is idled, skipping settle's wait on
		// the destroyed host's view.
		GodotLib.call("GodotPlayGamesServices", "signOut");
		shadowOf(Looper.getMainLooper()).idle();
		// The signOut after destruction left the Google account in place.
		assertNotNull(GoogleSignIn.getLastSignedInAccount(godot));

		launch();
		call("GodotPlayGamesServices", "retrieveServerAuthCode", "web-client", 8);
		call("GodotPlayGamesServices", "signOut");
		// In a fresh launch, signOut after a code request ends the session.
		assertFalse((Boolean) call("GodotPlayGamesServices", "isUserSignedIn"));

		signIn();
		call("GodotPlayGamesServices", "disconnect");
		call("GodotPlayGamesServices", "signOut");
		// After disconnect, signOut leaves the account in place.
		assertNotNull(GoogleSignIn.getLastSignedInAccount(godot));
	}
}
