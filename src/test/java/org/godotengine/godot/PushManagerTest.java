/*
 * Tests the PushManager singleton against shadowed notification and alarm managers taken from the
 * launched host. schedule posts at once when its delay is 0. Otherwise it sets a publishing alarm,
 * plus a cancelling alarm when the timeout is non-zero. The posted notification's content intent
 * carries a key that a later launch hands back through getNotificationKey. The tests also cover
 * the 40-alarm cap and clear, channel updates, the settings screen, and the notification
 * permission flow, whose answers reach object 9 as permission_result_received.
 */
package org.godotengine.godot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushManagerTest extends GodotHost {
	private ShadowNotificationManager notifications;
	private ShadowAlarmManager alarms;

	@Before
	public void setUp() {
		launch();
		notifications = shadowOf((NotificationManager) godot.getSystemService(Context.NOTIFICATION_SERVICE));
		alarms = shadowOf((AlarmManager) godot.getSystemService(Context.ALARM_SERVICE));
	}

	private static String keyOf(Notification notification) {
		// The key is the notification-key extra of the first intent saved in the content
		// PendingIntent.
		Intent opens = shadowOf(notification.contentIntent).getSavedIntents()[0];
		return opens.getStringExtra("notification-key");
	}

	@Test
	public void scheduleWithoutDelayPostsTheNotificationWithItsKey() throws Exception {
		// Arguments are id, a name used both as channel id and key, title, message, delay and
		// timeout; with both 0 the notification is posted under id 3 directly and no alarm is set.
		call("PushManager", "schedule", 3, "daily", "Title", "Message", 0, 0);

		Notification posted = notifications.getNotification(3);
		assertEquals("daily", posted.getChannelId());
		assertEquals("Title", posted.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("daily", keyOf(posted));
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void delayedNotificationIsPostedByTheAlarmAndRemovedByTheCanceller() throws Exception {
		// A delay of 60 holds the post back, and a timeout of 30 adds a cancelling alarm.
		call("PushManager", "schedule", 4, "daily", "Title", "Message", 60, 30);
		assertNull(notifications.getNotification(4));

		List<ShadowAlarmManager.ScheduledAlarm> scheduled = new ArrayList<>(alarms.getScheduledAlarms());
		assertEquals(2, scheduled.size());
		ShadowAlarmManager.ScheduledAlarm publisher = scheduled.get(0);
		ShadowAlarmManager.ScheduledAlarm canceller = scheduled.get(1);
		// The canceller fires 30 seconds (30_000 ms) after the publisher, so the timeout is
		// counted in seconds from the post.
		assertEquals(30_000, canceller.triggerAtTime - publisher.triggerAtTime);

		// Firing the publisher posts notification 4 with its key; firing the canceller later
		// removes it.
		alarms.fireAlarm(publisher);
		settle();
		assertEquals("daily", keyOf(notifications.getNotification(4)));

		alarms.fireAlarm(canceller);
		settle();
		assertNull(notifications.getNotification(4));
	}

	@Test
	public void clearCancelsEverythingAndResetsTheAlarmCount() throws Exception {
		call("PushManager", "schedule", 1, "daily", "Now", "", 0, 0);
		for (int i = 0; i < 41; i++) {
			// 41 delayed schedules use ids 10 to 50; the immediate one with id 1 sets no alarm.
			call("PushManager", "schedule", 10 + i, "daily", "Later", "", 60, 0);
		}
		// only 40 alarms can be set
		assertEquals(40, alarms.getScheduledAlarms().size());

		call("PushManager", "clear");
		// clear removes the posted notification as well as every alarm.
		assertEquals(0, notifications.size());
		assertTrue(alarms.getScheduledAlarms().isEmpty());

		call("PushManager", "schedule", 60, "daily", "Later", "", 60, 0);
		// The alarm count starts over after clear, so a new delayed schedule is accepted again.
		assertEquals(1, alarms.getScheduledAlarms().size());
	}

	@Test
	public void updateChannelsDeletesObsoleteChannelsAndCreatesTheRest() throws Exception {
		Dictionary channels = new Dictionary();
		channels.put("daily", "Daily rewards");
		channels.put("events", "Events");
		call("PushManager", "updateChannels", channels);

		channels.remove("events");
		channels.put("daily", "Rewards");
		// The second update drops events and renames daily; events is deleted and daily is kept
		// under its new name.
		call("PushManager", "updateChannels", channels);

		List<NotificationChannel> kept = notifications.getNotificationChannels();
		assertEquals(1, kept.size());
		assertEquals("Rewards", kept.get(0).getName());
		assertTrue(notifications.isChannelDeleted("events"));
	}

	@Test
	public void notificationKeyComesFromTheLaunchIntent() throws Exception {
		// A launch without the extra answers the empty string.
		assertEquals("", call("PushManager", "getNotificationKey"));

		launch(new Intent(Intent.ACTION_MAIN).putExtra("notification-key", "daily"));
		assertEquals("daily", call("PushManager", "getNotificationKey"));
	}

	@Test
	public void gotoSettingsOpensTheAppsNotificationSettings() throws Exception {
		call("PushManager", "gotoSettings");

		Intent started = shadowOf(godot).getNextStartedActivity();
		assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.getAction());
		// The package extra is the app's own package, com.godot.game.
		assertEquals("com.godot.game", started.getStringExtra(Settings.EXTRA_APP_PACKAGE));
	}

	@Test
	public void permissionIsCheckedExplainedRequestedAndAnswered() throws Exception {
		// The permission is not granted at launch.
		assertFalse((Boolean) call("PushManager", "hasPermission"));
		shadowOf(godot.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
		assertTrue((Boolean) call("PushManager", "shouldShowPermissionRationale"));

		// 9 is the object that receives permission_result_received.
		call("PushManager", "requestPermission", 9);
		ShadowActivity.PermissionsRequest request = shadowOf(godot).getLastRequestedPermission();
		assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);

		shadowOf(godot.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		// The grant is made in the shadow before the result is reported, so hasPermission and the
		// delivered answer both become true.
		godot.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] { PackageManager.PERMISSION_GRANTED });
		assertTrue((Boolean) call("PushManager", "hasPermission"));
		// A request that the system cancels answers with no results
		godot.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[0]);

		List<GodotLib.Call> results = delivered("permission_result_received");
		assertEquals(9, results.get(0).objectId);
		// The grant gives true and the empty cancelled result gives false; the first answer goes
		// to object 9.
		assertEquals(List.of(true, false), List.of(results.get(0).args[0], results.get(1).args[0]));
	}
}
