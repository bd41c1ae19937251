/*
 * Wraps Google Play Games sign-in and achievements for Godot script, and returns results through
 * deferred calls on Godot objects. retrieveServerAuthCode tries a silent sign-in first. If that
 * fails, it starts the interactive sign-in activity, whose result comes back through
 * onMainActivityResult. Both paths end in handleSignInTask, which looks up the current player and
 * then passes the server auth code, player id and display name to the object saved in
 * authCallbackId. The achievement methods do not use the stored client: each fetches the last
 * signed-in account again and does nothing if there is none.
 */
package org.godotengine.godot;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class GodotPlayGamesServices extends Godot.SingletonBase {
	private static final String TAG = "GodotPlayGamesServices";

    /**
     * Request codes for activities started here; onMainActivityResult acts only on the sign-in
     * code, and the achievements screen result is ignored.
     */
    private static final int RC_PLAY_GAMES_SIGN_IN = 34572;
    private static final int RC_ACHIEVEMENT_UI = 91482;

    private Godot godot;
	private GoogleSignInClient googleApiClient;
	/**
	 * Last auth code passed to onServerAuthCodeRetrieved; after a failed sign-in it is the empty
	 * string, and before any attempt it is null.
	 */
	private String serverAuthCode;

    /**
     * Object id that receives "server_auth_code_retrieved"; each retrieveServerAuthCode call
     * overwrites it, so only the latest caller gets the result.
     */
    private int authCallbackId;

	static public Godot.SingletonBase initialize(Activity activity) {
		return new GodotPlayGamesServices((Godot)activity);
	}

	public GodotPlayGamesServices(Godot p_activity) {
		godot = p_activity;

		registerClass("GodotPlayGamesServices", new String[] {
            "retrieveServerAuthCode",
            "getServerAuthCode",
            "disconnect",
            "signOut",

            "loadUnlockedAchievements",
            "unlockAchievement",
            "showAchievementsUI",

            "isUserSignedIn"
        });
	}

	@Override
	protected void onMainDestroy() {
		// Drops the sign-in client when the main activity is destroyed.
		disconnect();
	}

	/**
	 * Common end point for silent and interactive sign-in. A failed task reports failure with
	 * empty strings. A successful one starts an asynchronous player lookup, and the callback fires
	 * only after that lookup completes, with the auth code captured from the account.
	 */
	private void handleSignInTask(Task<GoogleSignInAccount> task) {
        if (task == null || !task.isSuccessful()) {
            Log.e(TAG, "Sign in failed: " + (task.getException() == null ? "<no exception>" : task.getException().toString()));
            onServerAuthCodeRetrieved(false, "", "", "");
            return;
		}

        GoogleSignInAccount signedInAccount = task.getResult();
        final String serverAuthCode = signedInAccount.getServerAuthCode();

        Log.d(TAG, "Games sign in successful. Retrieving player ID...");
        // Tying the listener to the activity means it is not called after the activity stops.
        Games.getPlayersClient(godot, signedInAccount).getCurrentPlayer()
            .addOnCompleteListener(godot, new OnCompleteListener<Player>() {
                    public void onComplete(Task<Player> task) {
                        if (task.isSuccessful()) {
                            Log.d(TAG, "Successfully retrieved Games Player instance");
                            final Player player = task.getResult();
                            onServerAuthCodeRetrieved(true, serverAuthCode, player.getPlayerId(), player.getDisplayName());
                        } else {
                            Log.e(TAG, "Failed to retrieve Games player ID.");
                            onServerAuthCodeRetrieved(false, "", "", "");
                        }
                    }
                });
	}

	@Override
	protected void onMainActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == RC_PLAY_GAMES_SIGN_IN) {
			// Converts the sign-in activity's returned intent into the same task type that silent
			// sign-in yields.
			Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
			handleSignInTask(task);
		}
	}

	/**
	 * The client is built only once, so the serverClientId given on later calls is ignored until
	 * disconnect clears the client. The result always arrives asynchronously through
	 * authCallbackId, never as a return value.
	 */
	public void retrieveServerAuthCode(String serverClientId, int authCallbackId) {
        this.authCallbackId = authCallbackId;
		if (googleApiClient == null) {
			GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                .requestServerAuthCode(serverClientId, /* forceRefreshToken */ false)
			    .build();
			googleApiClient = GoogleSignIn.getClient(godot, gso);
		}

		// A failed silent sign-in, for example when the user has never signed in, falls back to
		// the interactive sign-in screen. That screen is started on the UI thread and answered in
		// onMainActivityResult.
		googleApiClient.silentSignIn().addOnCompleteListener(godot, new OnCompleteListener<GoogleSignInAccount>() {
                @Override
                public void onComplete(Task<GoogleSignInAccount> task) {
                    if (task.isSuccessful()) {
                        Log.d(TAG, "retrieveServerAuthCode silent invoked");
                        handleSignInTask(task);
                    } else {
                        godot.runOnUiThread(new Runnable() {
                                public void run() {
                                    Log.d(TAG, "retrieveServerAuthCode ui invoked");
                                    Intent signInIntent = googleApiClient.getSignInIntent();
                                    godot.startActivityForResult(signInIntent, RC_PLAY_GAMES_SIGN_IN);
                                }
                            });
                    }
                }
            });
	}

	public String getServerAuthCode() {
		return serverAuthCode;
	}

	/**
	 * Only drops the client reference; it does not sign the user out, and the next
	 * retrieveServerAuthCode builds a new client.
	 */
	public void disconnect() {
		googleApiClient = null;
	}

    /**
     * Saves the code for getServerAuthCode before notifying script, so a getter call from the
     * callback sees the new value.
     */
    private void onServerAuthCodeRetrieved(boolean success, String serverAuthCode, String playerId, String playerName) {
        this.serverAuthCode = serverAuthCode;
        GodotLib.calldeferred(authCallbackId, "server_auth_code_retrieved", new Object[] { success, serverAuthCode, playerId, playerName });
    }

    /**
     * Runs on the UI thread and only logs the outcome; with no client it returns without signing
     * out.
     */
    public void signOut() {
        godot.runOnUiThread(new Runnable() {
            public void run() {
                Log.d(TAG, "signOut invoked");
                if (googleApiClient == null) {
                    Log.d(TAG, "googleApiClient is null, no need to sign out");
                    return;
                }
                googleApiClient.signOut().addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        Log.d(TAG, "SignOut successful = " + task.isSuccessful());
                    }
                });
            }
        });
    }

    /**
     * Fast path: a cached account that has all default game sign-in scopes counts as signed in
     * without any network call.
     */
    public boolean isUserSignedIn() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build();
		GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(godot);
		if (account != null && account.getGrantedScopes().containsAll(gso.getScopes())) {
			return true;
		}

        // Otherwise the answer is whether the silent sign-in task reports success when queried,
        // right after it is started.
        Task<GoogleSignInAccount> task = GoogleSignIn.getClient(godot, gso).silentSignIn();
        return task.isSuccessful();
    }

    /**
     * Sends the ids of unlocked achievements as a string array to "achievements_loaded". Only a
     * success listener is attached, so nothing is sent when no account is signed in or loading
     * fails.
     */
    public void loadUnlockedAchievements(int achievementsCallbackId) {
        GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(godot);
        if (signInAccount != null) {
            Log.d(TAG, "loadUnlockedAchievements");
            AchievementsClient achievementsClient = Games.getAchievementsClient(godot, signInAccount);
            if (achievementsClient != null) {
                // false allows cached achievement data instead of forcing a reload from the
                // server.
                achievementsClient.load(false).addOnSuccessListener(new OnSuccessListener<AnnotatedData<AchievementBuffer>>() {
                        public void onSuccess(AnnotatedData<AchievementBuffer> annotatedData) {
                            AchievementBuffer achievementBuffer = annotatedData.get();
                            int achievementsCount = achievementBuffer.getCount();
                            List<String> ids = new ArrayList<>();

                            for (int i = 0; i < achievementsCount; i++) {
                                Achievement achievement = achievementBuffer.get(i);
                                if (achievement.getState() == Achievement.STATE_UNLOCKED) {
                                    ids.add(achievement.getAchievementId());
                                }
                            }

                            // Ids are copied out before the buffer is released, because entries
                            // read from it are not usable after release.
                            achievementBuffer.release();

                            GodotLib.calldeferred(achievementsCallbackId, "achievements_loaded", new Object[] { ids.toArray(new String[0]) });
                        }
                    });
            }
        }
    }

    public void unlockAchievement(String achievementId) {
        GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(godot);
        if (signInAccount != null) {
            Log.d(TAG, "unlockAchievement: " + achievementId);
            AchievementsClient achievementsClient = Games.getAchievementsClient(godot, signInAccount);
            if (achievementsClient != null) {
                // Points the popup at the game view so the unlock notice is shown over the game.
                Games.getGamesClient(godot, signInAccount).setViewForPopups(godot.mView);
                // The unlock is sent without waiting, and no result is reported back to script.
                achievementsClient.unlock(achievementId);
            }
        }
    }

    public void showAchievementsUI() {
        Log.d(TAG, "showAchievementsUI invoked");
        GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(godot);
        if (signInAccount != null) {
            AchievementsClient achievementsClient = Games.getAchievementsClient(godot, signInAccount);
            if (achievementsClient != null) {
                // Opens the achievements screen once its intent is ready; failures are silent.
                achievementsClient.getAchievementsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() {
                        public void onSuccess(Intent intent) {
                            godot.startActivityForResult(intent, RC_ACHIEVEMENT_UI);
                        }
                    });
            }
        }
    }

}
