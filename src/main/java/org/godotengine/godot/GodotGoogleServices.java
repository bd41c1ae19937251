/*
 * Connects Google Sign-In to Godot. A script calls retrieveIdToken with a server client id and a
 * callback object id. The code first tries a silent sign-in and, if that fails, launches the
 * interactive sign-in activity. The activity result comes back through onMainActivityResult, so
 * both routes meet in handleSignInTask. That method stores the ID token and sends
 * id_token_retrieved with a success flag, token, account id and display name. The client is built
 * once and reused until disconnect clears it, so a later call with a different server client id
 * keeps the first configuration until then.
 */
package org.godotengine.godot;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.godot.game.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class GodotGoogleServices extends Godot.SingletonBase{

    private Godot godot;
    private GoogleSignInClient googleApiClient;
    private String idToken;
    private static final String TAG =  "GodotGooleServices";
    /**
     * Object id from the most recent retrieveIdToken; each call overwrites it, so only the latest
     * caller gets the result.
     */
    private int authCallbackId;
    /**
     * Request code tagging the sign-in intent, so onMainActivityResult ignores results from other
     * activities.
     */
    private static final int RC_GOOGLE_SIGN_IN = 34573;

    public static Godot.SingletonBase initialize(Activity activity) {
        return new GodotGoogleServices((Godot) activity);
    }

    public GodotGoogleServices(Godot activity) {
        godot = activity;
        final String[] methods = {
                "retrieveIdToken",
                "getIdToken",
                "disconnect",
                "signOut",
                "getDefaultWebClientId"
        };
        registerClass("GodotGoogleServices", methods);
    }
    
    @Override
    protected void onMainDestroy() {
        // Only drops the client reference; no sign-out is performed.
        disconnect();
    }

    private void handleSignInTask(Task<GoogleSignInAccount> task) {
        if (null != task && task.isSuccessful()) {
            GoogleSignInAccount result = task.getResult();
            // On failure, empty strings are sent instead of nulls, and the stored token becomes an
            // empty string.
            onIdTokenRetrieved(true, result.getIdToken(), result.getId(), result.getDisplayName());
            Log.d(TAG, "Sign in successful. Retrieving player ID...");
        } else {
            Log.e(TAG, "Sign in failed: " + (null != task.getException() ? task.getException().toString() : "<no exception>"));
            onIdTokenRetrieved(false, "", "", "");
        }
    }

    @Override
    protected void onMainActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            // getSignedInAccountFromIntent turns the returned intent into a Task, so silent and
            // interactive sign-in share handleSignInTask.
            handleSignInTask(GoogleSignIn.getSignedInAccountFromIntent(intent));
        }
    }

    public void retrieveIdToken(final String serverClientId, final int callbackId) {
        this.authCallbackId = callbackId;

        if(null == googleApiClient) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(serverClientId)
                    .build();
            googleApiClient = GoogleSignIn.getClient(godot, gso);
        }

        googleApiClient.silentSignIn().addOnCompleteListener(godot, new OnCompleteListener<GoogleSignInAccount>() {
            @Override
            public void onComplete(Task<GoogleSignInAccount> task) {
                if(task.isSuccessful()){
                    Log.d(TAG, "retrieveIdToken silent invoked");
                    handleSignInTask(task);
                }else{
                    // When silent sign-in fails, the interactive flow starts on the UI thread; its
                    // result arrives later in onMainActivityResult.
                    godot.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "retrieveIdToken ui invoked");
                            Intent signInIntent = googleApiClient.getSignInIntent();
                            godot.startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN);
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns the token from the last attempt: an empty string after a failure, and null before
     * any attempt.
     */
    public String getIdToken() {
        return idToken;
    }

    public void disconnect() {
        googleApiClient = null;
    }

    private void onIdTokenRetrieved(boolean succeeded, String idToken, String playerId, String displayName) {
        this.idToken = idToken;
        GodotLib.calldeferred(authCallbackId, "id_token_retrieved", new Object[]{ succeeded, idToken, playerId, displayName});
    }

    public void signOut() {
        // Runs on the UI thread and does nothing if the client was never built or was cleared by
        // disconnect; the sign-out result is only logged.
        godot.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "signOut invoked");

                if (null == googleApiClient) {
                    Log.d(TAG, "googleApiClient is null, no need to sign out");
                } else {
                    googleApiClient.signOut().addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            Log.d(TAG, "SignOut successful = " + task.isSuccessful());
                        }
                    });
                }
            }
        });
    }
    
    public String getDefaultWebClientId(){
        // Reads the default_web_client_id string resource from the app package.
        return godot.getString(R.string.default_web_client_id);
    }
}
