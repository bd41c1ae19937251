/*
 * Tests the Firebase backend singleton for deep links, sign-in with Google or Play Games
 * credentials, and storage file operations. Credentials are obtained as a script would get them,
 * by driving the Google or Play Games singleton and answering its sign-in screen, and are then
 * passed to the backend. The backend reports to the object id given to setListener, and tests
 * await the named callbacks to check their target and arguments. Storage is a temporary folder
 * named through a system property, so uploads and deletions can be checked on disk.
 */
package org.godotengine.godot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class GodotFirebaseBackendTest extends GodotHost {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Folder the storage bucket maps to in the current test.
	 */
	private File bucket;

	@Before
	public void setUp() throws Exception {
		bucket = folder.newFolder("bucket");
		// The property is set before each test and cleared after it, so no bucket folder carries
		// over to other tests.
		System.setProperty(FirebaseStorage.BUCKET_DIR_PROPERTY, bucket.getPath());
		// Starts each test signed out of the shared auth instance, so no user from an earlier test
		// remains.
		FirebaseAuth.getInstance().signOut();
	}

	@After
	public void tearDown() {
		System.clearProperty(FirebaseStorage.BUCKET_DIR_PROPERTY);
	}

	/** A token from Google sign-in for this account, as a script gets it before it signs in to Firebase. */
	private String googleIdToken(String accountId) throws Exception {
		// Signing out of Google first makes the sign-in screen open again, so the token belongs to
		// the requested account.
		GoogleSignIn.getClient(godot, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
		call("GodotGoogleServices", "retrieveIdToken", "web-client", 6);
		// Answers the screen under request code 34573, the code the Google services test also
		// expects for id-token requests.
		GodotGoogleServicesTest.answerSignInScreen(godot, 34573, accountId, "Ann");
		// The token is the second argument of the id_token_retrieved callback.
		return (String) await("id_token_retrieved").args[1];
	}

	/**
	 * Awaits the named callback, requires it to target objectId, and returns its arguments.
	 */
	private Object[] lastTo(int objectId, String method) throws Exception {
		GodotLib.Call call = await(method);
		assertEquals(objectId, call.objectId);
		return call.args;
	}

	@Test
	public void deepLinkOfTheLaunchReachesTheListener() throws Exception {
		// The activity is created with a view intent, so the launch itself carries a deep link.
		godot = Robolectric.buildActivity(Godot.class,
				new Intent(Intent.ACTION_VIEW, Uri.parse("https://game.example/invite?from=ann"))).create().get();
		// Setting the listener, once the looper has run, is enough for the launch link to reach
		// object 3 with no separate request.
		GodotLib.call("GodotFirebaseBackend", "setListener", 3);
		shadowOf(Looper.getMainLooper()).idle();
		assertArrayEquals(new Object[] { "https://game.example/invite?from=ann" }, lastTo(3, "on_deep_link_url_received"));

		call("GodotFirebaseBackend", "getDeepLinkUrl");
		// Asking again delivers the same callback a second time.
		assertEquals(2, delivered("on_deep_link_url_received").size());
	}

	@Test
	public void noDeepLinkWithoutLaunchData() throws Exception {
		launch();
		// Without link data, neither setting the listener nor asking delivers anything.
		call("GodotFirebaseBackend", "setListener", 3);
		call("GodotFirebaseBackend", "getDeepLinkUrl");
		assertTrue(delivered("on_deep_link_url_received").isEmpty());
	}

	@Test
	public void googleSignInReauthAndSignOut() throws Exception {
		launch();
		String ann = googleIdToken("1001");
		String bob = googleIdToken("2002");
		call("GodotFirebaseBackend", "setListener", 3);

		// The boolean selects reauthentication. False signs in; true reauthenticates the current
		// user, keeping the same user id for the same account.
		call("GodotFirebaseBackend", "signInWithGoogle", ann, false);
		assertArrayEquals(new Object[0], lastTo(3, "on_auth_completed"));
		String uid = (String) call("GodotFirebaseBackend", "getUserId");
		assertNotNull(uid);

		call("GodotFirebaseBackend", "signInWithGoogle", ann, true);
		assertEquals(2, delivered("on_auth_completed").size());
		assertEquals(uid, call("GodotFirebaseBackend", "getUserId"));

		call("GodotFirebaseBackend", "signInWithGoogle", bob, true);
		// Reauthenticating with another account fails with the mismatch message.
		assertEquals("The supplied credentials do not correspond to the previously signed in user.", lastTo(3, "on_auth_failed")[0]);

		call("GodotFirebaseBackend", "signOut");
		assertNull(call("GodotFirebaseBackend", "getUserId"));
		call("GodotFirebaseBackend", "signInWithGoogle", ann, true);
		// Reauthentication after sign-out fails because no user is signed in.
		assertEquals("Not authenticated", lastTo(3, "on_auth_failed")[0]);

		// An empty token is rejected as a malformed credential and leaves no user.
		call("GodotFirebaseBackend", "signInWithGoogle", "", false);
		assertEquals("The supplied auth credential is malformed or has expired.", lastTo(3, "on_auth_failed")[0]);
		assertNull(call("GodotFirebaseBackend", "getUserId"));
	}

	@Test
	public void playGamesSignInAndReauth() throws Exception {
		launch();
		GoogleSignIn.getClient(godot, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
		call("GodotPlayGamesServices", "retrieveServerAuthCode", "web-client", 8);
		GodotGoogleServicesTest.answerSignInScreen(godot, 34572, "1001", "Ann");
		String code = (String) await("server_auth_code_retrieved").args[1];
		call("GodotFirebaseBackend", "setListener", 3);

		call("GodotFirebaseBackend", "signInWithPlayGames", code, false);
		lastTo(3, "on_auth_completed");
		String uid = (String) call("GodotFirebaseBackend", "getUserId");
		assertNotNull(uid);
		call("GodotFirebaseBackend", "signInWithPlayGames", code, true);
		assertEquals(2, delivered("on_auth_completed").size());

		// the same account through Google is another Firebase user
		call("GodotFirebaseBackend", "signInWithGoogle", googleIdToken("1001"), false);
		assertFalse(uid.equals(call("GodotFirebaseBackend", "getUserId")));
		// Play Games reauthentication now fails, because the signed-in user is the Google one.
		call("GodotFirebaseBackend", "signInWithPlayGames", code, true);
		assertEquals("The supplied credentials do not correspond to the previously signed in user.", lastTo(3, "on_auth_failed")[0]);

		call("GodotFirebaseBackend", "signInWithPlayGames", "", false);
		assertEquals("The supplied auth credential is malformed or has expired.", lastTo(3, "on_auth_failed")[0]);

		call("GodotFirebaseBackend", "signOut");
		call("GodotFirebaseBackend", "signInWithPlayGames", code, true);
		assertEquals("Not authenticated", lastTo(3, "on_auth_failed")[0]);
	}

	@Test
	public void deleteUserEndsTheUser() throws Exception {
		launch();
		call("GodotFirebaseBackend", "signInWithGoogle", googleIdToken("1001"), false);
		assertNotNull(call("GodotFirebaseBackend", "getUserId"));
		call("GodotFirebaseBackend", "deleteUser");
		assertNull(call("GodotFirebaseBackend", "getUserId"));
	}

	@Test
	public void filesUploadListDownloadAndDelete() throws Exception {
		launch();
		call("GodotFirebaseBackend", "setListener", 3);
		File save = folder.newFile("save.dat");
		Files.write(save.toPath(), "level 7".getBytes(StandardCharsets.UTF_8));

		// An upload copies the local file to the given path under the bucket folder.
		call("GodotFirebaseBackend", "uploadFile", "saves/slot1.dat", save.getPath());
		assertArrayEquals(new Object[] { "saves/slot1.dat" }, lastTo(3, "on_upload_completed"));
		assertEquals("level 7", Files.readString(new File(bucket, "saves/slot1.dat").toPath()));

		call("GodotFirebaseBackend", "listFiles", "saves");
		Object[] listed = lastTo(3, "on_list_files_completed");
		assertEquals("saves", listed[0]);
		// Listing returns the requested prefix together with full paths that carry a leading
		// slash.
		assertArrayEquals(new String[] { "/saves/slot1.dat" }, (String[]) listed[1]);

		File restored = new File(folder.getRoot(), "restored.dat");
		call("GodotFirebaseBackend", "downloadFile", "saves/slot1.dat", restored.getPath());
		// Download completion reports both the remote path and the local destination.
		assertArrayEquals(new Object[] { "saves/slot1.dat", restored.getPath() }, lastTo(3, "on_download_completed"));
		assertEquals("level 7", Files.readString(restored.toPath()));

		call("GodotFirebaseBackend", "deleteFile", "saves/slot1.dat");
		assertArrayEquals(new Object[] { "saves/slot1.dat" }, lastTo(3, "on_delete_completed"));
		assertFalse(new File(bucket, "saves/slot1.dat").exists());
	}

	@Test
	public void fileOperationsReportTheirFailures() throws Exception {
		launch();
		call("GodotFirebaseBackend", "setListener", 3);
		String missing = "Object does not exist at location.";

		// Failures report the remote path first, then a message; download and delete share the
		// missing-object message.
		call("GodotFirebaseBackend", "downloadFile", "saves/none.dat", new File(folder.getRoot(), "x").getPath());
		assertArrayEquals(new Object[] { "saves/none.dat", missing }, lastTo(3, "on_download_failed"));
		call("GodotFirebaseBackend", "deleteFile", "saves/none.dat");
		assertArrayEquals(new Object[] { "saves/none.dat", missing }, lastTo(3, "on_delete_failed"));
		call("GodotFirebaseBackend", "uploadFile", "saves/slot2.dat", new File(folder.getRoot(), "none.dat").getPath());
		assertEquals("saves/slot2.dat", lastTo(3, "on_upload_failed")[0]);

		// Changing the property after launch still takes effect, so pointing it at a folder that
		// does not exist makes listing fail.
		System.setProperty(FirebaseStorage.BUCKET_DIR_PROPERTY, new File(folder.getRoot(), "no-bucket").getPath());
		call("GodotFirebaseBackend", "listFiles", "saves");
		assertArrayEquals(new Object[] { "saves", "Bucket does not exist." }, lastTo(3, "on_list_files_failed"));
	}
}
