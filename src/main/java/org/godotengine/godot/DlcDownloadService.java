/*
 * Foreground service that downloads a list of files into a directory on a worker thread and shows
 * progress in a notification. ACTION_START saves the message texts, enters the foreground and
 * passes the start extras to ServiceHandler on a background HandlerThread. For each URL the worker
 * resumes or skips the local .tmpa file and posts percentages to mainHandler on the main thread,
 * which updates the notification. On completion, failure or ACTION_STOP the service leaves the
 * foreground and stops, and onDestroy interrupts the worker so a running read loop ends.
 */
package org.godotengine.godot;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.godot.game.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;

public class DlcDownloadService extends Service {

    private static final String LOG_TAG = "DlcDownloadService";
    public static final String ACTION_START = "ACTION_START";
    public static final String ACTION_STOP = "ACTION_STOP";
    public static final int NOTIFY_PROGRESS = 1;
    public static final int NOTIFY_DONE = 2;
    private static final int FOREGROUND_ID = 1212;
    /**
     * Minimum gap between progress notification updates.
     */
    private static final int NOTIFY_PERIOD_MS = 1000;
    private static final String NOTIFICATION_CHANNEL_ID = "system";

    private Looper serviceLooper;
    private ServiceHandler serviceHandler;
    /**
     * Created in onCreate on the main thread, so the callback below runs there and not on the
     * worker.
     */
    private Handler mainHandler;
    /**
     * Starts at 0, so the first progress message always updates the notification.
     */
    private long lastNotifyTime;
    /**
     * Texts keyed by name, set from the ACTION_START extras. getNotification reads them, so they
     * must be set before any notification is built.
     */
    private HashMap<String, String> messages;

    private Handler.Callback mainCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == NOTIFY_PROGRESS) {
                // Progress messages arriving within a second of the last update are dropped rather
                // than queued. The worker sends one per read, which could be many per second.
                if (lastNotifyTime + NOTIFY_PERIOD_MS < System.currentTimeMillis()) {
                    lastNotifyTime = System.currentTimeMillis();

                    NotificationManager notificationManager =
                            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.notify(FOREGROUND_ID, getNotification(msg.arg1));
                }
            } else if (msg.what == NOTIFY_DONE) {
                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // The completion notice uses a different id from the foreground one, so it stays
                // after stopForeground(true) removes the progress notification.
                notificationManager.notify(FOREGROUND_ID + 1, getNotification(100));

                serviceLooper.quitSafely();
                DlcDownloadService.this.stopForeground(true);
                DlcDownloadService.this.stopSelf();
            }
            // Returning false passes the message on to the Handler's own handleMessage.
            return false;
        }
    };

    /**
     * Creates the "system" channel once, at minimum importance and without vibration. The loop
     * returns early when a channel with that id already exists.
     */
    private void updateNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = getSystemService(NotificationManager.class);
            List<NotificationChannel> channels = nm.getNotificationChannels();
            for (NotificationChannel nch : channels) {
                if (nch.getId().equals(NOTIFICATION_CHANNEL_ID)) {
                    return;
                }
            }

            Log.i(LOG_TAG, "Add channel: " + NOTIFICATION_CHANNEL_ID);
            CharSequence name = "System";
            int importance = NotificationManager.IMPORTANCE_MIN;
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            channel.enableVibration(false);
            nm.createNotificationChannel(channel);
        }
    }

    private Notification getNotification(int progress) {
        updateNotificationChannel();

        Intent notificationIntent = new Intent(this, Godot.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);

        builder.setSmallIcon(R.drawable.notification_icon_small)
                .setColor(0xFFF428CD)
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true);

        // Below 100 the notification is ongoing, with a determinate bar and a cancel action that
        // sends ACTION_STOP to this service. At 100 or more it becomes the dismissible completion
        // notice.
        if (progress < 100) {
            builder.setContentTitle(messages.get("BackgroundDownloadTitle"));
            builder.setProgress(100, progress, false);
            builder.setContentText(null);
            builder.setOngoing(true);

            Intent stopIntent = new Intent(this, DlcDownloadService.class);
            stopIntent.setAction(ACTION_STOP);
            PendingIntent stopPendingIntent = PendingIntent.getService(this, 0, stopIntent, 0);
            builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, messages.get("BackgroundDownloadCancel"), stopPendingIntent);
        } else {
            builder.setOngoing(false).setProgress(0, 0, false)
                    .setContentTitle(messages.get("BackgroundDownloadCompleteTitle"))
                    .setContentText(messages.get("BackgroundDownloadCompleteMessage"));
        }

        return builder.build();
    }

    // Handler that receives messages from the thread
    private final class ServiceHandler extends Handler {
        /**
         * Bytes counted so far over all files, including parts already on disk. Together with
         * totalSize it gives the percentage.
         */
        private long currentSize;
        private long totalSize;

        public ServiceHandler(Looper looper) {
            super(looper);
        }

        private void downloadFile(String dataDir, String urlStr) throws IOException {
            URL url = new URL(urlStr);

            String fileName = new File(url.getFile()).getName();
            // Each file is written to dataDir as its URL file name plus ".tmpa". A matching file
            // from an earlier run is treated as a partial download.
            String filePath = dataDir + "/" + fileName + ".tmpa";

            Log.i(LOG_TAG, "Download file from: " + urlStr + ", to: " + filePath + ", currentSize: " + currentSize);
            File outputFile = new File(filePath);

            URLConnection connection = url.openConnection();
            if (outputFile.exists()) {
                long fileSize = outputFile.length();
                currentSize += fileSize;
                // Asks only for the bytes after the ones on disk. For example, 300 bytes present
                // sends "bytes=300-", and those 300 are counted into currentSize first.
                connection.setRequestProperty("Range", "bytes=" + fileSize + "-");
            } else {
                connection.setRequestProperty("Range", "bytes=" + 0 + "-");
            }

            connection.connect();

            // After a Range request the content length is only what remains of the file, and a file
            // that is already whole is answered 416 (range not satisfiable), whatever body comes with it
            boolean whole = connection instanceof HttpURLConnection
                    && ((HttpURLConnection) connection).getResponseCode() == 416;
            // Expected full size is the bytes on disk plus what the server says remains. Example:
            // 300 on disk plus 700 remaining gives 1000, and 300 < 1000 resumes. If the content
            // length is 0 or unknown (-1), the sum is not larger than the existing file, so it is
            // skipped.
            long fileLength = outputFile.length() + connection.getContentLength();
            if (!whole && (!outputFile.exists() || outputFile.length() < fileLength)) {
                // A partial file is resumed from its end, so keep what is already there
                try (InputStream inputStream = new BufferedInputStream(connection.getInputStream());
                     OutputStream outputStream = new FileOutputStream(filePath, outputFile.exists())) {
                    byte[] data = new byte[1024 * 500];
                    int count;
                    while ((count = inputStream.read(data)) != -1) {
                        // Interruption comes from onDestroy. Throwing an IOException subtype lets
                        // handleMessage's catch stop the service.
                        if (Thread.currentThread().isInterrupted()) {
                            throw new InterruptedIOException("Download stopped");
                        }
                        currentSize += count;

                        Message msg = new Message();
                        msg.what = NOTIFY_PROGRESS;
                        // Percentage of the whole batch: for example, 250,000 of 1,000,000 bytes
                        // gives 25. The product is computed as a long, so large byte counts do not
                        // overflow before the division.
                        msg.arg1 = (int) ((currentSize * 100) / totalSize);
                        mainHandler.sendMessage(msg);

                        outputStream.write(data, 0, count);
                    }
                }
            } else {
                Log.i(LOG_TAG, "Skip download file from: " + urlStr);
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                }
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Runs on the worker thread once per ACTION_START message. Files are fetched in order,
            // and the counters are reset for each batch.
            String dataDir = msg.getData().getString("dataDir");
            String[] urls = msg.getData().getStringArray("urls");
            totalSize = msg.getData().getInt("totalSize");

            currentSize = 0;

            Log.i(LOG_TAG, "Start background download to " + dataDir + ", urls: " + urls.length + ", totalSize: " + totalSize);

            try {
                for (String url : urls) {
                    downloadFile(dataDir, url);
                }

                // Sent only when every file succeeded. The main thread then shows the completion
                // notice and stops the service.
                mainHandler.sendEmptyMessage(NOTIFY_DONE);
            } catch (IOException e) {
                Log.w(LOG_TAG, "Error while download file: " + e.getMessage());
                // The download can't go on: end the service and its progress notification
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        DlcDownloadService.this.stopForeground(true);
                        DlcDownloadService.this.stopSelf();
                    }
                });
            }

            Log.i(LOG_TAG, "stop");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.i(LOG_TAG, "onCreate");

        // Start up the thread running the service.  Note that we create a
        // separate thread because the service normally runs in the process's
        // main thread, which we don't want to block.  We also make it
        // background priority so CPU-intensive work doesn't disrupt our UI.
        HandlerThread thread = new HandlerThread(LOG_TAG, Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        // Get the HandlerThread's Looper and use it for our Handler
        serviceLooper = thread.getLooper();
        serviceHandler = new ServiceHandler(serviceLooper);

        // The no-argument Handler binds to the looper of the thread running onCreate, which is the
        // main thread.
        mainHandler = new Handler(mainCallback);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.i(LOG_TAG, "onStartCommand " + this.hashCode());

        if (intent != null) {
            String action = intent.getAction();
            Log.i(LOG_TAG, "action: " + action);
            // A null intent, as on a sticky restart, skips both actions. Any action other than the
            // two below does nothing.
            switch (action) {
                case ACTION_START:
                    Bundle data = intent.getExtras();

                    // The messages extra is read back as a HashMap of strings. It must be present,
                    // since the notification and toast use it straight away.
                    messages = (HashMap<String, String>) data.get("messages");

                    // Entering the foreground right away meets the requirement that a service
                    // started with startForegroundService must call startForeground promptly.
                    startForeground(FOREGROUND_ID, getNotification(1));

                    // Hand the start request with its extras to the worker thread
                    Message msg = serviceHandler.obtainMessage();
                    msg.arg1 = startId;
                    msg.setData(data);
                    serviceHandler.sendMessage(msg);

                    Toast.makeText(this, messages.get("BackgroundDownloadStartMessage"), Toast.LENGTH_SHORT).show();
                    break;
                case ACTION_STOP:
                    Log.i(LOG_TAG, "stop");
                    // quitSafely lets the worker finish the message it is running but takes no new
                    // ones. A download in progress is cut short by the interrupt in onDestroy,
                    // which stopSelf leads to.
                    serviceLooper.quitSafely();
                    DlcDownloadService.this.stopForeground(true);
                    DlcDownloadService.this.stopSelf();
                    break;
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed. The redelivered
        // intent may then be null.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.i(LOG_TAG, "onDestroy");

        // The interrupt ends an active read loop at its next chunk. quit then stops the looper so
        // the worker thread can exit.
        serviceLooper.getThread().interrupt();
        serviceLooper.quit();

        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // We don't provide binding, so return null
        return null;
    }
}
