/*
 * Shows local notifications right away or at a later time, optionally removes them after a delay,
 * and manages the channels and the notification permission they need. schedule builds the
 * notification and, for a positive delay, stores it in a broadcast intent. setAlarm registers that
 * intent with AlarmManager, and NotificationPublisher posts it when the alarm fires. A cancel
 * delay adds a second alarm handled by NotificationCanceller. Publisher alarms use request codes 1
 * to MAX_ALARM_COUNT and canceller alarms the next MAX_ALARM_COUNT codes, which lets clear cancel
 * every pending alarm by rebuilding matching intents without a saved list.
 */
package org.godotengine.godot;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.godot.game.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PushManager extends Godot.SingletonBase {
	/**
	 * Last request code used for publisher alarms (1..40) and for canceller alarms (41..80); clear
	 * resets both to their starting values.
	 */
	private final AtomicInteger _lastAlarmId = new AtomicInteger(0);
	private final AtomicInteger _lastCancellerId = new AtomicInteger(MAX_ALARM_COUNT);

	private static String NOTIFICATION_KEY = "notification-key";
	private static String NOTIFICATION = "notification";
	private static String NOTIFICATION_ID = "notification-id";
	/**
	 * Caps the alarms that can be scheduled between clear calls; the code range it defines must
	 * match the one clear walks.
	 */
	private static int MAX_ALARM_COUNT = 40;
	private static int PERMISSION_CODE = 21990;

	private Godot godot;

	private int permissionCallbackId = 0;

	static public Godot.SingletonBase initialize(Activity activity) {
		return new PushManager((Godot) activity);
	}

	public PushManager(Godot p_activity) {
		godot = p_activity;

		registerClass("PushManager",
				new String[]{
						"schedule",
						"clear",
						"getNotificationKey",
						"updateChannels",
						"gotoSettings",

						"hasPermission",
						"shouldShowPermissionRationale",
						"requestPermission"
				});
	}

	/**
	 * delay_sec only sets the displayed time. Tapping reopens the Godot activity with the key as
	 * an extra, which getNotificationKey reads on launch.
	 */
	private Notification buildNotification(String notificationKey, String title, String message, int delay_sec) {
		Intent intent = new Intent(godot, godot.getClass());
		intent.putExtra(NOTIFICATION_KEY, notificationKey);

		// notificationKey is also used as the channel id, so it must name a channel created by
		// updateChannels.
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(godot, notificationKey)
				.setSmallIcon(R.drawable.notification_icon_small)
				.setColor(0xfff428cd)
				.setShowWhen(true)
				.setWhen(System.currentTimeMillis() + (delay_sec * 1000L))
				.setContentTitle(title)
				.setContentText(message)
				.setAutoCancel(true);

		TaskStackBuilder stackBuilder = TaskStackBuilder.create(godot);
		stackBuilder.addParentStack(godot.getClass());
		stackBuilder.addNextIntent(intent);

		int pending_flags = PendingIntent.FLAG_UPDATE_CURRENT;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
		    // Android S requires mutability specification for pending intents
			pending_flags |= PendingIntent.FLAG_IMMUTABLE;
		}
		// Uses the low 28 bits of the current time as the request code, giving a non-negative int
		// that varies between builds so earlier tap intents are not reused.
		PendingIntent resultPendingIntent = stackBuilder.getPendingIntent((int) (System.currentTimeMillis() & 0xfffffff), pending_flags);
		mBuilder.setContentIntent(resultPendingIntent);

		return mBuilder.build();
	}

	/**
	 * scheduleSec is a time on the elapsed-realtime clock in milliseconds, as schedule computes
	 * it. Once a counter passes its cap, the alarm is skipped with only a log; the counter keeps
	 * rising, so for example the 41st publisher alarm and all later ones fail until clear.
	 */
	private void setAlarm(Intent intent, long scheduleSec, boolean isCanceller) {
		int lastAlarmId;
		if (isCanceller) {
			lastAlarmId = _lastCancellerId.incrementAndGet();
			if (lastAlarmId > (MAX_ALARM_COUNT * 2)) {
				Log.e("PushManager", "Maximum canceller count reached");
				return;
			}
		} else {
			lastAlarmId = _lastAlarmId.incrementAndGet();
			if (lastAlarmId > MAX_ALARM_COUNT) {
				Log.e("PushManager", "Maximum alarm count reached");
				return;
			}
		}

		// Cancels any earlier pending intent with the same code, so a reused code never fires
		// stale extras.
		int pending_flags = PendingIntent.FLAG_CANCEL_CURRENT;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			// Android S requires mutability specification for pending intents
			pending_flags |= PendingIntent.FLAG_IMMUTABLE;
		}
		PendingIntent pendingIntent = PendingIntent.getBroadcast(godot, lastAlarmId, intent, pending_flags);
		AlarmManager alarmManager = (AlarmManager) godot.getSystemService(Context.ALARM_SERVICE);
		// The alarm may fire at any point up to ten minutes after the requested time and wakes the
		// device; its clock matches SystemClock.elapsedRealtime used in schedule.
		alarmManager.setWindow(
				AlarmManager.ELAPSED_REALTIME_WAKEUP,
				scheduleSec,
				// window of 10 minutes
				10 * 60 * 1000,
				pendingIntent);

		Log.d("PushManager", "Alarm id = " + lastAlarmId + ", scheduleSec = " + scheduleSec / 1000);
	}

	/**
	 * Makes the system channels match the dictionary of id to name. It first deletes channels
	 * missing from the dictionary, then creates each listed one at default importance; re-creating
	 * an existing id updates its name.
	 */
	public void updateChannels(Dictionary channels) {
		Log.d("PushManager", "Update push channels");

		final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(godot);

		// remove obsolete push channels
		List<NotificationChannelCompat> channelsCompat = notificationManager.getNotificationChannelsCompat();
		for (NotificationChannelCompat notificationChannel : channelsCompat) {
			if (!channels.containsKey(notificationChannel.getId())) {
				notificationManager.deleteNotificationChannel(notificationChannel.getId());
			}
		}

		Iterator it = channels.entrySet().iterator();
		while (it.hasNext()) {
			// Keys and values are cast to String, so a non-string entry throws and stops the loop.
			Map.Entry pair = (Map.Entry)it.next();
			final String id = (String)pair.getKey();
			final String name = (String)pair.getValue();
			Log.d("PushManager", "Channel: " + id + " - " + name);

			NotificationChannelCompat.Builder builder = new NotificationChannelCompat.Builder(id, NotificationManagerCompat.IMPORTANCE_DEFAULT);
			builder.setName(name);

			notificationManager.createNotificationChannel(builder.build());
		}
	}

	/**
	 * A push_sec of 0 or less posts at once under pushId. The cancel time is counted from the push
	 * time: push_sec 60 and cancel_sec 3600 cancel it 3,660,000 ms after now.
	 */
	public void schedule(int pushId, String notificationKey, String title, String message, int push_sec, int cancel_sec) {
		Notification notification = buildNotification(notificationKey, title, message, push_sec);

		if (push_sec > 0) {
			Intent notificationIntent = new Intent(godot, NotificationPublisher.class);
			notificationIntent.putExtra(NOTIFICATION_ID, pushId);
			notificationIntent.putExtra(NOTIFICATION, notification);

			long scheduleMs = SystemClock.elapsedRealtime() + (push_sec * 1000L);

			// setAlarm reports a full cap only by logging, so break ends the loop. If it throws,
			// clear resets every alarm and counter before the single retry.
			for (int i = 0; i < 2; i++) {
				try {
					// try again 1 time if setting the alarm fails
					setAlarm(notificationIntent, scheduleMs, false);
					break;
				} catch (Exception e) {
					Log.e("PushManager", "Failed to set alarm", e);
					clear();
				}
			}
		} else {
			// Posting again with the same pushId replaces the earlier notification.
			NotificationManagerCompat.from(godot).notify(pushId, notification);
		}

		if (cancel_sec > 0) {
			Intent cancellerIntent = new Intent(godot, NotificationCanceller.class);
			cancellerIntent.putExtra(NOTIFICATION_ID, pushId);

			long scheduleMs = SystemClock.elapsedRealtime() + (push_sec * 1000L) + (cancel_sec * 1000L);
			try {
				setAlarm(cancellerIntent, scheduleMs, true);
			} catch (Exception e) {
				Log.e("PushManager", "Failed to set alarm", e);
			}
		}
	}

	/**
	 * Removes every shown notification, cancels all publisher and canceller alarms and resets both
	 * counters. After this, ids are reused from the start.
	 */
	public void clear() {
		NotificationManagerCompat.from(godot).cancelAll();

		AlarmManager alarmManager = (AlarmManager) godot.getSystemService(Context.ALARM_SERVICE);

		Intent publisherIntent = new Intent(godot, NotificationPublisher.class);
		for (int i = 1; i <= MAX_ALARM_COUNT; i++) {
			int pending_flags = PendingIntent.FLAG_CANCEL_CURRENT;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				// Android S requires mutability specification for pending intents
				pending_flags |= PendingIntent.FLAG_IMMUTABLE;
			}
			// Pending-intent matching ignores extras, so an intent without the notification still
			// matches alarms scheduled with one.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(godot, i, publisherIntent, pending_flags);
			alarmManager.cancel(pendingIntent);
		}

		Intent cancellerIntent = new Intent(godot, NotificationCanceller.class);
		for (int i = MAX_ALARM_COUNT + 1; i <= (MAX_ALARM_COUNT * 2); i++) {
			int pending_flags = PendingIntent.FLAG_CANCEL_CURRENT;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				// Android S requires mutability specification for pending intents
				pending_flags |= PendingIntent.FLAG_IMMUTABLE;
			}
			PendingIntent pendingIntent = PendingIntent.getBroadcast(godot, i, cancellerIntent, pending_flags);
			alarmManager.cancel(pendingIntent);
		}

		_lastAlarmId.set(0);
		_lastCancellerId.set(MAX_ALARM_COUNT);
	}

	/**
	 * Returns the key carried by the launch intent when the app was opened from a notification, or
	 * the empty string otherwise.
	 */
	public String getNotificationKey() {
		if (godot.getIntent().getExtras() != null && godot.getIntent().getExtras().containsKey(NOTIFICATION_KEY)) {
			return godot.getIntent().getExtras().getString(NOTIFICATION_KEY);
		} else {
			return "";
		}
	}

	/**
	 * Opens this app's notification settings, using the documented package extra from API 25 and
	 * the older extra names below it; from API 28 the screen starts in a new task.
	 */
	public void gotoSettings() {
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}

			intent.putExtra(Settings.EXTRA_APP_PACKAGE, godot.getPackageName());
		} else {
			intent.putExtra("app_package", godot.getPackageName());
			intent.putExtra("app_uid", godot.getApplicationInfo().uid);
		}

		godot.startActivity(intent);
	}

	/**
	 * Runs when a publisher alarm fires and posts the stored notification under its push id.
	 */
	public static class NotificationPublisher extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Notification notification = intent.getParcelableExtra(NOTIFICATION);
			int pushId = intent.getIntExtra(NOTIFICATION_ID, 0);

			Log.d("PushManager", "Alarm received, sending push id = " + pushId);
			NotificationManagerCompat.from(context).notify(pushId, notification);
		}
	}

	/**
	 * Runs when a canceller alarm fires and removes the notification with that push id, if it is
	 * still shown.
	 */
	public static class NotificationCanceller extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			int pushId = intent.getIntExtra(NOTIFICATION_ID, 0);

			Log.d("PushManager", "Alarm received, cancelling push id = " + pushId);
			NotificationManagerCompat.from(context).cancel(pushId);
		}
	}

	public boolean hasPermission() {
		return ContextCompat.checkSelfPermission(godot, Manifest.permission.POST_NOTIFICATIONS)
				== PackageManager.PERMISSION_GRANTED;
	}

	public boolean shouldShowPermissionRationale() {
		return ActivityCompat.shouldShowRequestPermissionRationale(godot, Manifest.permission.POST_NOTIFICATIONS);
	}

	/**
	 * The result arrives later in onMainRequestPermissionsResult; only the most recent callback id
	 * is kept.
	 */
	public void requestPermission(int permissionCallbackId) {
		this.permissionCallbackId = permissionCallbackId;
		ActivityCompat.requestPermissions(godot,
				new String[] { Manifest.permission.POST_NOTIFICATIONS },
				PERMISSION_CODE);
	}

	@Override
	protected void onMainRequestPermissionsResult(int requestCode, String[] permissions, int[] granted) {
		if (requestCode == PERMISSION_CODE) {
			if (permissionCallbackId != 0) {
				// A callback id of 0 means nothing to notify. An empty result array, as when the
				// request is interrupted, counts as denied.
				GodotLib.calldeferred(permissionCallbackId, "permission_result_received", new Object[] { granted.length > 0 && granted[0] == PackageManager.PERMISSION_GRANTED });
			}
		}
	}
}
