/*
 * Bridges engine script calls to Android features: sharing and email intents, delayed callbacks,
 * store and in-app update handling, install referrer and advertising id lookups, device facts, and
 * the download service. Methods listed in registerClass can be called from scripts. Work that
 * touches the UI is posted to the activity's UI thread. Results for scripts are returned directly,
 * sent with GodotLib.calldeferred, or queued onto the GL thread through mView.queueEvent.
 * deviceInfo is filled in the constructor and completed on the first drawn frame, and
 * isUpdateAvailable is set later by an asynchronous Play update query.
 */
package org.godotengine.godot;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.khronos.opengles.GL10;

/**
 * Each instance is tied to one Godot activity. It is created through initialize, which throws
 * ClassCastException when the activity is not a Godot.
 */
public class AndroidPlatformUtils extends Godot.SingletonBase {

    private Godot godot;
    /**
     * A single Timer thread runs every task from scheduleCall, so callbacks due at the same moment
     * fire one after another rather than in parallel.
     */
    private Timer mTimer = new Timer();
    /**
     * Device facts returned by getDeviceInfo. The GPU keys only exist once onGLDrawFrame has run.
     */
    private Dictionary deviceInfo = new Dictionary();
    /**
     * Stays false until the update query started in the constructor reports an update that may be
     * installed immediately. Reads made before that answer arrives see false.
     */
    private boolean isUpdateAvailable;

    static public Godot.SingletonBase initialize(Activity p_activity) {
        return new AndroidPlatformUtils((Godot) p_activity);
    }

    /**
     * Stores the referrer from an INSTALL_REFERRER broadcast in the "app_data_keys" preferences,
     * which getReferrer checks before asking the referrer service. Broadcasts with another action,
     * no extras or no "referrer" string are ignored.
     */
    public static class ReferrerListener extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction() != null && intent.getAction().equals("com.android.vending.INSTALL_REFERRER")) {
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    return;
                }

                String referrer = extras.getString("referrer");
                if (referrer == null) {
                    return;
                }

                SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("app_data_keys", Context.MODE_PRIVATE).edit();
                editor.putString("referrer", referrer);
                // apply writes asynchronously, so a getReferrer call made just after may still
                // miss the value.
                editor.apply();

                Log.i("godot", "Received referrer through broadcast: " + referrer);
            }
        }
    }

    /**
     * Looks up the advertising id on a background thread, because the lookup blocks. The id is
     * handed to the engine's GL thread.
     */
    public static class AdidReceiverTask extends AsyncTask<Void, Void, Void> {
        private int callbackObjectId;
        private Godot godot;

        public AdidReceiverTask(Godot godot, int callbackObjectId) {
            this.godot = godot;
            this.callbackObjectId = callbackObjectId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            AdvertisingIdClient.Info adInfo = null;
            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(godot.getApplicationContext());
            } catch (IOException e) {
                Log.e("godot", "IOException when trying to get Advertising Id Info: " + e.getMessage());
            } catch (GooglePlayServicesNotAvailableException e) {
                Log.e("godot", "GooglePlayServicesNotAvailableException when trying to get Advertising Id Info: " + e.getMessage());
            } catch (GooglePlayServicesRepairableException e) {
                Log.e("godot", "GooglePlayServicesRepairableException when trying to get Advertising Id Info: " + e.getMessage());
            }

            // If any of the three lookup errors occurred, or no info came back, the script is
            // never called back.
            if (adInfo == null) {
                return null;
            }

            final String id = adInfo.getId();
            godot.mView.queueEvent(new Runnable() {
                public void run() {
                    // An object id of 0 means no callback was requested, so the id is fetched and
                    // then dropped.
                    if (callbackObjectId != 0) {
                        GodotLib.calldeferred(callbackObjectId, "on_gps_adid_received", new Object[]{id});
                    }
                }
            });

            return null;
        }
    }


    public AndroidPlatformUtils(Godot p_activity) {
        godot = p_activity;
        isUpdateAvailable = false;

        // Only the names listed here can be called from scripts, and each must match a public
        // method of this class.
        this.registerClass("AndroidPlatformUtils", new String[]{"getExternalCacheDir", "sendEmail", "sendBugreportEmail",
                "scheduleCall", "openStorePage", "getDeviceInfo", "getUsableSpace", "getReferrer", "isActiveNetworkMetered",
                "startDownloadService", "stopDownloadService", "sendText", "sendTextWithSubject", "getGpsAdid",
                "restartGame", "isUpdateAvailable", "startUpdate"});

        deviceInfo.put("osVersion", Build.VERSION.RELEASE);
        deviceInfo.put("deviceVendor", Build.BRAND);
        deviceInfo.put("deviceModel", Build.MODEL);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        godot.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        deviceInfo.put("screenWidth", displaymetrics.widthPixels);
        deviceInfo.put("screenHeight", displaymetrics.heightPixels);

        ActivityManager activityManager = (ActivityManager) godot.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo); // Filling the memory info
        // totalMem is in bytes and is divided down to MiB: for example, 3,221,225,472 bytes /
        // 1,048,576 gives 3072.
        deviceInfo.put("totalMemory", (int)(memoryInfo.totalMem / (1024 * 1024)));

        deviceInfo.put("cpuCores", Runtime.getRuntime().availableProcessors());

        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(godot);

        // The query runs asynchronously and only success is handled. A failed query, or an update
        // that does not allow the IMMEDIATE type, leaves isUpdateAvailable false.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            Log.i("AndroidPlatformUtils", "getAppUpdateInfo: " + appUpdateInfo.updateAvailability());

            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                Log.i("AndroidPlatformUtils", "update available: " + appUpdateInfo.availableVersionCode());
                isUpdateAvailable = true;
            }
        });

        Log.d("AndroidPlatformUtils", "AndroidPlatformUtils initialized");
    }

    // external cache directory
    public String getExternalCacheDir() {

        return godot.getExternalCacheDir().getAbsolutePath();
    }

    public void sendEmail(String emailAddress, final String title, final String message,
                          final String fileURL)
    {
        final String address = emailAddress;
        this.godot.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                StrictMode.VmPolicy.Builder policybuilder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(policybuilder.build());

                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

                emailIntent.setType("text/plain");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {address});
                emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+fileURL));

                emailIntent.putExtra(Intent.EXTRA_SUBJECT, message);
                godot.startActivity(Intent.createChooser(emailIntent, title));
            }
        });
    }

    public void sendBugreportEmail(String emailAddress, final String title, final String message,
                                   final String fileURL)
    {
        final String address = emailAddress;
        godot.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                StrictMode.VmPolicy.Builder policybuilder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(policybuilder.build());

                File file = new File(fileURL);
                Context context = godot.getApplicationContext();

                // The authority must equal the one under which the bug report FileProvider is
                // registered for this package, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(
                        context,
                        context.getPackageName() + ".fileprovider.bugreports",
                        file
                );

                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setData(uri);
                // Lets the receiving mail app read the content URI, which it could not open
                // otherwise.
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {address});
                emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, message);
                godot.startActivity(Intent.createChooser(emailIntent, title));
            }
        });
    }

    /**
     * Builds a plain text ACTION_SEND intent. Like the email methods, it first resets the VM
     * policy.
     */
    private Intent makeTextIntent(String text) {
        StrictMode.VmPolicy.Builder policybuilder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(policybuilder.build());

        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);

        return intent;
    }

    public void sendText(final String text) {
        this.godot.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null chooser title leaves the system default title.
                godot.startActivity(Intent.createChooser(makeTextIntent(text), null));
            }
        });
    }

    public void sendTextWithSubject(final String text, final String subject) {
        this.godot.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = makeTextIntent(text);
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                godot.startActivity(Intent.createChooser(intent, null));
            }
        });
    }

    public boolean isActiveNetworkMetered() {
        final ConnectivityManager cm = (ConnectivityManager) godot.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.isActiveNetworkMetered();
    }

    /**
     * After millis milliseconds the timer thread does not call the engine itself. It queues the
     * call onto the GL thread, where methodName is called on the object with no arguments.
     */
    public void scheduleCall(int millis, final int callbackObjectId, final String methodName) {
        mTimer.schedule(new TimerTask() {
            public void run() {
                // Code that is executed after the waiting time has elapsed
                godot.mView.queueEvent(new Runnable() {
                    public void run() {
                        GodotLib.callobject(callbackObjectId, methodName, new Object[] {});
                    }
                });
            }
        }, millis);
    }

    public void openStorePage() {
        godot.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final String appPackageName = godot.getPackageName();

                try {
                    // The market: scheme opens the store app. When no app handles it,
                    // ActivityNotFoundException falls back to the web page for the same package.
                    godot.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    godot.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
    }

    @Override
    protected void onGLDrawFrame(GL10 gl) {
        super.onGLDrawFrame(gl);
        // Runs on every frame on the GL thread, where the GL context is current. The key check
        // makes the GPU strings load only once.
        if (!deviceInfo.containsKey("gpuVendor")) {
            deviceInfo.put("gpuVendor", gl.glGetString(GL10.GL_VENDOR));
            deviceInfo.put("gpuModel", gl.glGetString(GL10.GL_RENDERER));
        }
    }

    //get device info
    public Dictionary getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Returns the usable bytes as a decimal string. File.getUsableSpace gives 0 for a path that
     * names no partition.
     */
    public String getUsableSpace(String path) {
        File file = new File(path);
        long freeSpace = file.getUsableSpace();
        return String.valueOf(freeSpace);
    }

    /**
     * The answer always comes through calldeferred, never as a return value. A stored referrer is
     * sent at once, and otherwise the Install Referrer service is asked.
     */
    public void getReferrer(final int callbackObjectId, final String methodName) {
        SharedPreferences prefs = godot.getApplicationContext().getSharedPreferences("app_data_keys", Context.MODE_PRIVATE);
        String referrer = prefs.getString("referrer", null);
        if (referrer != null) {
            Log.i("godot", "Returning referrer from prefs: " + referrer);
            GodotLib.calldeferred(callbackObjectId, methodName, new Object[]{referrer});
            return;
        }

        InstallReferrerClient client = InstallReferrerClient.newBuilder(godot).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                Log.i("godot", "InstallReferrerSetupFinished, responseCode: " + responseCode);
                String referrer = null;
                // Only response code OK reads a referrer. Every other code, and a RemoteException,
                // sends null to the callback. A referrer found here is not written back to the
                // preferences.
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:

                        try {
                            ReferrerDetails response = client.getInstallReferrer();
                            referrer = response.getInstallReferrer();
                            Log.i("godot", "Referrer: " + referrer);
                        } catch (RemoteException r) {
                            // No referrer obtained.
                            Log.e("godot", "RemoteException", r);
                        }
                }
                // The connection is closed before the callback, so each getReferrer call opens and
                // ends its own client.
                client.endConnection();

                GodotLib.calldeferred(callbackObjectId, methodName, new Object[]{referrer});
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // A disconnect only logs, so if it happens before setup finishes, no callback is
                // made.
                Log.i("godot", "InstallReferrerServiceDisconnected");
            }
        });
    }

    /**
     * Starts the download service in the foreground with the target directory, URLs, expected
     * total bytes for progress, and the notification texts in messages.
     */
    public void startDownloadService(String dataDir, String[] urls, int totalSize, Dictionary messages) {
        Context context = godot;

        Intent intent = new Intent(context, DlcDownloadService.class);
        intent.setAction(DlcDownloadService.ACTION_START);
        intent.putExtra("dataDir", dataDir);
        intent.putExtra("urls", urls);
        intent.putExtra("totalSize", totalSize);
        intent.putExtra("messages", messages);

        ContextCompat.startForegroundService(context, intent);
    }

    public void stopDownloadService() {
        Context context = godot;

        Intent intent = new Intent(context, DlcDownloadService.class);
        intent.setAction(DlcDownloadService.ACTION_STOP);

        // A plain start is used here because the service is only being told to stop, not to enter
        // the foreground.
        context.startService(intent);
    }

    public void getGpsAdid(final int callbackObjectId) {
        new AdidReceiverTask(godot, callbackObjectId).execute();
    }

    public void restartGame() {
        Log.i("godot", "Restart game");
        godot.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Restarts from the package's launch component in a fresh task, then ends the
                // process with exit code 0 so the new task starts cold.
                Intent mStartActivity = Intent.makeRestartActivityTask(godot.getPackageManager().getLaunchIntentForPackage(godot.getPackageName()).getComponent());
                godot.startActivity(mStartActivity);
                Runtime.getRuntime().exit(0);
            }
        });

    }

    public boolean isUpdateAvailable() {
        return isUpdateAvailable;
    }

    /**
     * Queries update info again instead of trusting isUpdateAvailable. The immediate update flow
     * starts only if the new answer still allows it.
     */
    public void startUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(godot);

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                appUpdateManager.startUpdateFlow(appUpdateInfo, godot, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
            }
        });
    }
}
