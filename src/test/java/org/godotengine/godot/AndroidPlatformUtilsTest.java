/*
 * Exercises the platform-utility singleton inside a Robolectric activity. Each test launches the
 * engine activity through the shared host, invokes methods by singleton and method name, and then
 * checks one of three things: the returned value, the activities the shadowed activity recorded as
 * started, or callbacks delivered to a script object id. Share and store tests read back chooser
 * and view intents, while timer, referrer and advertising-id tests await asynchronous callbacks by
 * method name. The install-referrer client and update-manager factory keep static settings, so
 * both are reset before every test.
 */
package org.godotengine.godot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AndroidPlatformUtilsTest extends GodotHost {
	/**
	 * Both static settings survive from one test to the next in the same process, so they are
	 * cleared first: no store referrer, and an offer of version 0 with no update types. Tests that
	 * need an offer replace it before launching.
	 */
	@Before
	public void resetStore() {
		InstallReferrerClient.setStoreReferrer(null);
		AppUpdateManagerFactory.offerUpdate(0);
	}

	/**
	 * Takes the next activity the shadowed activity recorded as started and requires it to be a
	 * chooser. Each call consumes one recorded start, so a test that shares twice calls this
	 * twice.
	 */
	private Intent startedChooser() {
		Intent chooser = shadowOf(godot).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser;
	}

	/**
	 * Unwraps the intent the chooser carries under EXTRA_INTENT and requires it to be a send
	 * intent, so share assertions read the inner intent rather than the chooser.
	 */
	private static Intent sent(Intent chooser) {
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	@Test
	public void answersCacheDirUsableSpaceAndMeteredNetwork() throws Exception {
		launch();
		assertEquals(godot.getExternalCacheDir().getAbsolutePath(), call("AndroidPlatformUtils", "getExternalCacheDir"));
		// Usable space comes back as a decimal string, not a number, so it is parsed before the
		// check; any positive byte count for the files directory passes.
		assertTrue(Long.parseLong((String) call("AndroidPlatformUtils", "getUsableSpace", godot.getFilesDir().getPath())) > 0);

		ConnectivityManager cm = (ConnectivityManager) godot.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The shadow connectivity manager lets the active network be swapped between calls: a
		// connected mobile network must count as metered and a connected Wi-Fi network as not.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue((Boolean) call("AndroidPlatformUtils", "isActiveNetworkMetered"));
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertFalse((Boolean) call("AndroidPlatformUtils", "isActiveNetworkMetered"));
	}

	@Test
	public void deviceInfoGainsTheGpuOnceAFrameIsDrawn() throws Exception {
		// The activity is built only through create, so no frame has been drawn when device info
		// is first read.
		godot = Robolectric.buildActivity(Godot.class).create().get();
		Dictionary info = (Dictionary) call("AndroidPlatformUtils", "getDeviceInfo");
		assertEquals(Build.VERSION.RELEASE, info.get("osVersion"));
		assertEquals(Build.BRAND, info.get("deviceVendor"));
		assertEquals(Build.MODEL, info.get("deviceModel"));
		assertEquals(godot.getResources().getDisplayMetrics().widthPixels, info.get("screenWidth"));
		assertEquals(godot.getResources().getDisplayMetrics().heightPixels, info.get("screenHeight"));
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		((ActivityManager) godot.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
		// Total memory is expected in whole megabytes, e.g. 4294967296 bytes / (1024 * 1024) =
		// 4096, with the int cast dropping any fraction.
		assertEquals((int) (memory.totalMem / (1024 * 1024)), info.get("totalMemory"));
		assertEquals(Runtime.getRuntime().availableProcessors(), info.get("cpuCores"));
		// The GPU entries depend on a drawn frame, so they must be absent at this point.
		assertFalse(info.containsKey("gpuVendor"));

		// After a render request is settled, the dictionary returned earlier is expected to gain
		// the GPU entries in place; no new device-info call is made.
		godot.mView.requestRender();
		settle();
		assertEquals(GodotView.GL_VENDOR, info.get("gpuVendor"));
		assertEquals(GodotView.GL_RENDERER, info.get("gpuModel"));
	}

	@Test
	public void sendEmailSharesTheFileInAChooser() throws Exception {
		launch();
		// The attachment is given as a plain path, and the test expects the send intent to carry
		// it as a file-scheme URI.
		call("AndroidPlatformUtils", "sendEmail", "help@example.com", "Send with", "Subject", "/sdcard/log.txt");

		Intent chooser = startedChooser();
		assertEquals("Send with", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = sent(chooser);
		// The recipient is read from a string-array extra, not a single string.
		assertEquals("help@example.com", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals(Uri.parse("file:///sdcard/log.txt"), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Subject", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void bugreportIsSharedThroughTheFileProvider() throws Exception {
		launch();
		// The report is written under the files directory, and the expected content URI maps it to
		// the bugreports path of the app's file-provider authority.
		File report = new File(godot.getFilesDir(), "bugreport.zip");
		Files.write(report.toPath(), "report".getBytes(StandardCharsets.UTF_8));

		call("AndroidPlatformUtils", "sendBugreportEmail", "help@example.com", "Send with", "Bug", report.getPath());

		Intent send = sent(startedChooser());
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content://com.godot.game.fileprovider.bugreports/bugreports/bugreport.zip", uri.toString());
		// The URI must also be the intent data, and the intent must grant read permission. Reading
		// the bytes back through the content resolver proves the provider actually serves the
		// file.
		assertEquals(uri, send.getData());
		assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		try (InputStream in = godot.getContentResolver().openInputStream(uri)) {
			assertEquals("report", new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	@Test
	public void textIsSentWithAndWithoutSubject() throws Exception {
		launch();
		call("AndroidPlatformUtils", "sendText", "Play with me");
		Intent send = sent(startedChooser());
		assertEquals("text/plain", send.getType());
		assertEquals("Play with me", send.getStringExtra(Intent.EXTRA_TEXT));
		// sendText must leave the subject extra out entirely rather than send an empty one.
		assertFalse(send.hasExtra(Intent.EXTRA_SUBJECT));

		call("AndroidPlatformUtils", "sendTextWithSubject", "Play with me", "Invite");
		send = sent(startedChooser());
		assertEquals("Play with me", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Invite", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void scheduledCallReachesTheObjectAfterTheDelay() throws Exception {
		launch();
		// The start time is taken before scheduling so the elapsed check covers the whole delay.
		long start = System.currentTimeMillis();
		// The arguments are a 300 ms delay, target object 9 and method name on_timer; nothing may
		// arrive straight away.
		call("AndroidPlatformUtils", "scheduleCall", 300, 9, "on_timer");
		assertTrue(delivered("on_timer").isEmpty());

		GodotLib.Call timer = await("on_timer");
		assertTrue(System.currentTimeMillis() - start >= 300);
		assertEquals(9, timer.objectId);
		// The scheduled call carries no arguments to the script method.
		assertEquals(0, timer.args.length);
	}

	/**
	 * Registers a handler activity for a view intent of exactly this URI, so the package manager
	 * resolves that URI and no other.
	 */
	private void handles(String uri) {
		ResolveInfo handler = new ResolveInfo();
		handler.activityInfo = new ActivityInfo();
		handler.activityInfo.packageName = "com.handler";
		handler.activityInfo.name = "Handler";
		shadowOf(godot.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), handler);
	}

	@Test
	public void storePageOpensInTheStoreAppElseOnTheWeb() throws Exception {
		launch();
		// With activity checking on, the shadow application refuses to start an intent that no
		// registered activity resolves, so each URI opened here needs a handler from handles.
		shadowOf(godot.getApplication()).checkActivities(true);
		handles("market://details?id=com.godot.game");
		call("AndroidPlatformUtils", "openStorePage");
		assertEquals(Uri.parse("market://details?id=com.godot.game"), shadowOf(godot).getNextStartedActivity().getData());

		// Removing the store-app handler leaves only the web handler, and the next call is
		// expected to open the web store page instead.
		shadowOf(godot.getPackageManager()).removeResolveInfosForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.godot.game")), "com.handler");
		handles("https://play.google.com/store/apps/details?id=com.godot.game");
		call("AndroidPlatformUtils", "openStorePage");
		assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.godot.game"),
				shadowOf(godot).getNextStartedActivity().getData());
	}

	@Test
	public void referrerFromTheInstallBroadcastIsAnsweredWithoutTheStore() throws Exception {
		launch();
		// Sends the install-referrer broadcast straight to the listener component. Settling
		// afterwards lets it run before the referrer is requested.
		godot.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
				.setComponent(new ComponentName(godot, AndroidPlatformUtils.ReferrerListener.class))
				.putExtra("referrer", "utm_source=broadcast"));
		settle();

		// The store referrer was cleared in setup, so only the broadcast value can answer this
		// request.
		call("AndroidPlatformUtils", "getReferrer", 5, "on_referrer");
		GodotLib.Call referrer = await("on_referrer");
		assertEquals(5, referrer.objectId);
		assertEquals("utm_source=broadcast", referrer.args[0]);
	}

	@Test
	public void referrerComesFromTheStoreElseNull() throws Exception {
		launch();
		InstallReferrerClient.setStoreReferrer("utm_source=store");
		call("AndroidPlatformUtils", "getReferrer", 5, "on_referrer");
		assertEquals("utm_source=store", await("on_referrer").args[0]);

		InstallReferrerClient.setStoreReferrer(null);
		// A different callback name lets this delivery be awaited apart from the first.
		call("AndroidPlatformUtils", "getReferrer", 5, "on_store_referrer");
		// With no store referrer the callback still fires, carrying null as its first argument.
		assertNull(await("on_store_referrer").args[0]);
	}

	@Test
	public void advertisingIdIsTheDevicesOwnEachTime() throws Exception {
		launch();
		// The result always goes to on_gps_adid_received on the given object id, here 4.
		call("AndroidPlatformUtils", "getGpsAdid", 4);
		GodotLib.Call first = await("on_gps_adid_received");
		assertEquals(4, first.objectId);
		assertNotNull(first.args[0]);

		call("AndroidPlatformUtils", "getGpsAdid", 4);
		// A repeated request must yield the same id as the first.
		assertEquals(first.args[0], await("on_gps_adid_received", 2).args[0]);
	}

	@Test
	public void immediateUpdateOfferedByTheStoreIsAvailableAndStarts() throws Exception {
		// The offer is set before launch, with version code 2 and both immediate and flexible
		// types. In the next test, changing the offer likewise requires launching again.
		AppUpdateManagerFactory.offerUpdate(2, AppUpdateType.IMMEDIATE, AppUpdateType.FLEXIBLE);
		launch();
		assertTrue((Boolean) call("AndroidPlatformUtils", "isUpdateAvailable"));

		call("AndroidPlatformUtils", "startUpdate");
		Intent update = shadowOf(godot).getNextStartedActivity();
		assertEquals(Uri.parse("market://details?id=com.godot.game"), update.getData());
		// The started intent carries the offered version code and the immediate update type.
		assertEquals(2, update.getIntExtra("versionCode", 0));
		assertEquals(AppUpdateType.IMMEDIATE, update.getIntExtra("updateType", -1));
	}

	@Test
	public void noUpdateWithoutANewerImmediateOffer() throws Exception {
		// A flexible-only offer is not enough: availability is false and startUpdate starts
		// nothing.
		AppUpdateManagerFactory.offerUpdate(2, AppUpdateType.FLEXIBLE);
		launch();
		assertFalse((Boolean) call("AndroidPlatformUtils", "isUpdateAvailable"));
		call("AndroidPlatformUtils", "startUpdate");
		assertNull(shadowOf(godot).getNextStartedActivity());

		// An immediate offer of version 1 is also refused, so availability depends on the version
		// code too: 1 is refused where 2 was accepted.
		AppUpdateManagerFactory.offerUpdate(1, AppUpdateType.IMMEDIATE);
		launch();
		assertFalse((Boolean) call("AndroidPlatformUtils", "isUpdateAvailable"));
	}
}
