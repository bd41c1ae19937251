/*
 * Exposes Firebase sign-in, dynamic links and Cloud Storage to Godot scripts as a registered
 * singleton. Each exported method starts an asynchronous Firebase task. When the task finishes, it
 * queues a deferred call on one listener object, chosen by the integer id given to setListener,
 * using a method name that matches the signal. Until a nonzero id is set, those notifications are
 * dropped. The constructor also looks up a pending dynamic link in the launching intent once and
 * caches its URL, so a listener attached later can ask for it again through getDeepLinkUrl. The
 * listener id and the cached URL are read and written under the instance lock, both from script
 * calls and from task callbacks.
 */
package org.godotengine.godot;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.PlayGamesAuthProvider;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

public class GodotFirebaseBackend extends Godot.SingletonBase {
    /**
     * Last deep link URL received; stays null until the dynamic link lookup succeeds with a
     * non-null link. Guarded by the instance lock.
     */
    private java.lang.String deepLinkUrl = null;
    /**
     * Godot object id that receives every signal; 0, the default, makes notifyListener drop each
     * notification.
     */
    private int listenerObjectId = 0;
    private Godot godot;
    private static final String TAG = "GodotFirebaseBackend";

    /**
     * Entry point for Godot's singleton loader; the cast throws ClassCastException if the activity
     * is not a Godot instance.
     */
    public static Godot.SingletonBase initialize(Activity p_activity) {
        return new GodotFirebaseBackend((Godot) p_activity);
    }

    public GodotFirebaseBackend(Godot p_activity) {
        godot = p_activity;

        // Names exported to scripts by registerClass; each must match a public method of this
        // class.
        final String[] methods = {
                "setListener",
                "getDeepLinkUrl",
                "signInWithGoogle",
                "signInWithPlayGames",
                "getUserId",
                "signOut",
                "deleteUser",
                "listFiles",
                "downloadFile",
                "uploadFile",
                "deleteFile",
        };

        registerClass("GodotFirebaseBackend", methods);

        // Runs once, at construction, against the intent that started the activity. Only a success
        // listener is attached, so a failed lookup leaves deepLinkUrl null and sends nothing.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(godot.getIntent())
                .addOnSuccessListener(new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null) {
                            Log.d(TAG, "Deep link received");
                            deepLink = pendingDynamicLinkData.getLink();
                        }
                        if (deepLink != null ) {
                            Log.d(TAG, "Deep link url: " + deepLink.toString());

                            // Storing and notifying under one lock keeps getDeepLinkUrl from
                            // interleaving between the two steps; if no listener is set yet, the
                            // notification is dropped but the URL stays cached.
                            synchronized(GodotFirebaseBackend.this) {
                                deepLinkUrl = deepLink.toString();

                                notifyListener("on_deep_link_url_received", new Object[] { deepLinkUrl });
                            }
                        }
                    }
                });

        Log.d(TAG, "Firebase initialized");
    }

    /**
     * Queues a deferred call of the method named by signal, with args, on the listener object;
     * with listenerObjectId 0 the call is skipped.
     */
    synchronized void notifyListener(String signal, Object[] args) {
        if (listenerObjectId != 0) {
            GodotLib.calldeferred(listenerObjectId, signal, args);
        }
    }

    /**
     * Replaces any previous listener; passing 0 detaches it, so later results are dropped.
     */
    public synchronized void setListener(int obj) {
        listenerObjectId = obj;
    }

    /**
     * Replays the cached URL to the listener and sends nothing if no link has arrived yet; because
     * the lookup is asynchronous, scripts should also handle the signal arriving later on its own.
     */
    public void getDeepLinkUrl() {
        synchronized(GodotFirebaseBackend.this) {
            if (deepLinkUrl != null) {
                notifyListener("on_deep_link_url_received", new Object[] { deepLinkUrl });
            }
        }
    }

    /**
     * Synchronous: returns the uid of the currently signed-in Firebase user, or null when nobody
     * is signed in.
     */
    public String getUserId() {
        FirebaseAuth fa = FirebaseAuth.getInstance();
        FirebaseUser currentUser = fa.getCurrentUser();
        if (currentUser != null) {
            return currentUser.getUid();
        }
        else {
            return null;
        }
    }

    /**
     * Builds a Google credential from an ID token with no access token. With reauth false it signs
     * in with that credential. With reauth true it reauthenticates the current user, and fails at
     * once with "Not authenticated" when there is none. Every path ends in on_auth_completed with
     * no arguments or on_auth_failed with a message.
     */
    public void signInWithGoogle(final String token, final boolean reauth) {
        Log.d(TAG, "signInWithGoogle");

        AuthCredential credential = GoogleAuthProvider.getCredential(token, null);

        if (!reauth) {
            FirebaseAuth fa = FirebaseAuth.getInstance();
            fa.signInWithCredential(credential)
                    .addOnCompleteListener(godot, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                Log.d(TAG, "signInWithGoogle::success");

                                notifyListener("on_auth_completed", new Object[] {});
                            }
                            else {
                                Log.d(TAG, "signInWithGoogle::failure", task.getException());

                                // The failure branch passes only the exception message to the
                                // script; the full exception goes to the debug log.
                                notifyListener("on_auth_failed", new Object[] { task.getException().getMessage() });
                            }
                        }
                    });
        }
        else {
            FirebaseAuth fa = FirebaseAuth.getInstance();
            FirebaseUser currentUser = fa.getCurrentUser();
            if (currentUser != null) {
                currentUser.reauthenticate(credential)
                        .addOnCompleteListener(godot, new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Log.d(TAG, "signInWithGoogle::success");

                                    notifyListener("on_auth_completed", new Object[] {});
                                }
                                else {
                                    Log.d(TAG, "signInWithGoogle::failure", task.getException());

                                    notifyListener("on_auth_failed", new Object[] { task.getException().getMessage() });
                                }
                            }
                        });
            }
            else {
                Log.d(TAG, "signInWithGoogle::failure reauth when not authenticated");

                notifyListener("on_auth_failed", new Object[] { "Not authenticated" });
            }
        }
    }

    /**
     * Same flow and signals as signInWithGoogle, but token is handed to PlayGamesAuthProvider as
     * the Play Games server auth code.
     */
    public void signInWithPlayGames(final String token, final boolean reauth) {
        Log.d(TAG, "signInWithPlayGames");

        AuthCredential credential = PlayGamesAuthProvider.getCredential(token);

        if (!reauth) {
            FirebaseAuth fa = FirebaseAuth.getInstance();
            fa.signInWithCredential(credential)
                    .addOnCompleteListener(godot, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                Log.d(TAG, "signInWithPlayGames::success");

                                notifyListener("on_auth_completed", new Object[] {});
                            }
                            else {
                                Log.d(TAG, "signInWithPlayGames::failure", task.getException());

                                notifyListener("on_auth_failed", new Object[] { task.getException().getMessage() });
                            }
                        }
                    });
        }
        else {
            FirebaseAuth fa = FirebaseAuth.getInstance();
            FirebaseUser currentUser = fa.getCurrentUser();
            if (currentUser != null) {
                currentUser.reauthenticate(credential)
                        .addOnCompleteListener(godot, new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Log.d(TAG, "signInWithPlayGames::success");

                                    notifyListener("on_auth_completed", new Object[] {});
                                }
                                else {
                                    Log.d(TAG, "signInWithPlayGames::failure", task.getException());

                                    notifyListener("on_auth_failed", new Object[] { task.getException().getMessage() });
                                }
                            }
                        });
            }
            else {
                Log.d(TAG, "signInWithPlayGames::failure reauth when not authenticated");

                notifyListener("on_auth_failed", new Object[] { "Not authenticated" });
            }
        }
    }

    /**
     * Signs out synchronously and sends no signal.
     */
    public void signOut() {
        Log.d(TAG, "signOut");

        FirebaseAuth fa = FirebaseAuth.getInstance();
        fa.signOut();
    }

    /**
     * Does nothing when nobody is signed in; otherwise the returned deletion task is not observed,
     * so no signal reports its outcome.
     */
    public void deleteUser() {
        FirebaseAuth fa = FirebaseAuth.getInstance();

        FirebaseUser currentUser = fa.getCurrentUser();
        if (currentUser != null) {
            currentUser.delete();
        }
    }

    /**
     * Lists the objects directly under p_folder, relative to the bucket root. listAll also returns
     * sub-folder prefixes, but only items are reported.
     */
    public void listFiles(final java.lang.String p_folder) {
        Log.d(TAG, "listFiles");
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference storageRef = storage.getReference();
        StorageReference folderRef = storageRef.child(p_folder);
        folderRef.listAll()
                .addOnSuccessListener(new OnSuccessListener<ListResult>() {
                    @Override
                    public void onSuccess(ListResult listResult) {
                        Log.d(TAG, "listFiles::success");
                        java.util.List<StorageReference> items = listResult.getItems();
                        // Each entry is the object's full path from getPath, not its bare file
                        // name. The array keeps the order of the returned item list, and an empty
                        // folder yields an empty array.
                        String[] strings = new String[items.size()];
                        for (int i=0; i<items.size(); ++i) {
                            StorageReference r = items.get(i);
                            strings[i] = r.getPath();
                        }
                        // The folder is echoed back in both success and failure, so a listener
                        // with several listings in flight can match each result to its request.
                        notifyListener("on_list_files_completed", new Object[] { p_folder, strings });
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(TAG, "listFiles::failure");
                        notifyListener("on_list_files_failed", new Object[] { p_folder, e.getMessage() });
                    }
                });
    }

    /**
     * Downloads the storage object at p_src into the local file p_dst. Success reports p_src and
     * the local path; failure reports p_src and the error message.
     */
    public void downloadFile(final java.lang.String p_src, final java.lang.String p_dst) {
        Log.d(TAG, "downloadFile");
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference storageRef = storage.getReference();
        StorageReference fileRef = storageRef.child(p_src);
        final java.io.File file = new java.io.File(p_dst);
        fileRef.getFile(file)
                .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        Log.d(TAG, "downloadFile::success");
                        notifyListener("on_download_completed", new Object[] { p_src, file.toString() });
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(TAG, "downloadFile::failure");
                        notifyListener("on_download_failed", new Object[] { p_src, e.getMessage() });
                    }
                });
    }

    /**
     * Arguments are destination first: p_dst is the storage path and p_src the local file,
     * uploaded through a file URI.
     */
    public void uploadFile(final java.lang.String p_dst, final java.lang.String p_src) {
        Log.d(TAG, "uploadFile");
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference storageRef = storage.getReference();
        StorageReference fileRef = storageRef.child(p_dst);
        Uri uri = Uri.fromFile(new java.io.File(p_src));
        fileRef.putFile(uri)
                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                        Log.d(TAG, "uploadFile::success");
                        // Success reports only the storage path; failure adds the error message.
                        notifyListener("on_upload_completed", new Object[] { p_dst });
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(TAG, "uploadFile::failure");
                        notifyListener("on_upload_failed", new Object[] { p_dst, e.getMessage() });
                    }
                });
    }

    /**
     * Deletes the storage object at p_src; both signals carry p_src, and the failure signal adds
     * the error message.
     */
    public void deleteFile(final java.lang.String p_src) {
        Log.d(TAG, "deleteFile");
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference storageRef = storage.getReference();
        StorageReference fileRef = storageRef.child(p_src);
        fileRef.delete()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d(TAG, "deleteFile::success");
                        notifyListener("on_delete_completed", new Object[] { p_src });
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(TAG, "deleteFile::failure");
                        notifyListener("on_delete_failed", new Object[] { p_src, e.getMessage() });
                    }
                });
    }
}
