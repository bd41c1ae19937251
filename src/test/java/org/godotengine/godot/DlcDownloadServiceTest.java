/*
 * Tests the background DLC download service against a local HTTP server started for each test. The
 * server serves fixed byte files, honours byte-range resume requests, and has one slow endpoint
 * that streams in timed chunks. Each test builds a start intent with a data directory, URLs, total
 * size and message strings, starts the service through Robolectric, and pumps the main looper
 * until the service stops itself. Assertions then compare the requested ranges, the .tmpa files in
 * the temporary folder, the foreground and done notifications, and whether the service stopped.
 */
package org.godotengine.godot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DlcDownloadServiceTest extends GodotHost {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HttpServer server;
	/**
	 * Request path and Range header for each request, in arrival order. The list is synchronized
	 * because the server thread adds to it while the test thread reads it.
	 */
	private final List<String> ranges = Collections.synchronizedList(new ArrayList<>());
	/**
	 * The two files total 3000 + 1200 = 4200 bytes, matching the totalSize every start intent
	 * sends.
	 */
	private final Map<String, byte[]> files = Map.of("/dlc/a.pak", content(3000, 'a'), "/dlc/b.pak", content(1200, 'b'));

	private static byte[] content(int size, char c) {
		byte[] data = new byte[size];
		for (int i = 0; i < size; i++) {
			// Bytes cycle through seven values starting at the given character: for 'a' they run a
			// to g and then repeat. A truncated or shifted copy therefore differs from the
			// original.
			data[i] = (byte) (c + i % 7);
		}
		return data;
	}

	/** The test's own DLC server on 127.0.0.1, answering "Range: bytes=N-" as a CDN does. */
	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which url reads back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/dlc/", exchange -> {
			byte[] file = files.get(exchange.getRequestURI().getPath());
			String range = exchange.getRequestHeaders().getFirst("Range");
			ranges.add(exchange.getRequestURI().getPath() + " " + range);
			// With no Range header the response starts at 0; otherwise the offset is taken from
			// bytes=N-, so bytes=2000- gives 2000.
			int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-", "$1"));
			// An offset at or past the end, as for a file already complete, gets 416 with an HTML
			// body instead of file data.
			if (from >= file.length) {
				byte[] page = "<html>416 Requested Range Not Satisfiable</html>".getBytes();
				exchange.sendResponseHeaders(416, page.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(page);
				}
			} else {
				// A full file is answered with 200 and a ranged one with 206, each with the
				// remaining length: a.pak resumed at 2000 sends 3000 - 2000 = 1000 bytes.
				exchange.sendResponseHeaders(range == null ? 200 : 206, file.length - from);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(file, from, file.length - from);
				}
			}
			exchange.close();
		});
		server.createContext("/slow/", exchange -> {
			// Declares 4000 bytes but sends 100 every 50 ms, so a full transfer takes about two
			// seconds and can be cancelled midway.
			exchange.sendResponseHeaders(200, 4000);
			try (OutputStream out = exchange.getResponseBody()) {
				for (int i = 0; i < 40; i++) {
					out.write(content(100, 'c'));
					out.flush();
					LockSupport.parkNanos(50_000_000);
				}
			} catch (IOException closed) {
				// the service has let go of the download
			}
			exchange.close();
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	private static Dictionary messages() {
		Dictionary messages = new Dictionary();
		messages.put("BackgroundDownloadTitle", "Downloading");
		messages.put("BackgroundDownloadCancel", "Cancel");
		messages.put("BackgroundDownloadCompleteTitle", "Download complete");
		messages.put("BackgroundDownloadCompleteMessage", "Tap to play");
		messages.put("BackgroundDownloadStartMessage", "Download started");
		return messages;
	}

	private Intent startIntent(String... urls) {
		// The data directory is the temporary folder, so the service writes its .tmpa files where
		// the tests can read them.
		return new Intent(RuntimeEnvironment.getApplication(), DlcDownloadService.class)
				.setAction(DlcDownloadService.ACTION_START)
				.putExtra("dataDir", folder.getRoot().getAbsolutePath())
				.putExtra("urls", urls)
				.putExtra("totalSize", 4200)
				.putExtra("messages", messages());
	}

	private static Notification doneNotification() {
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// 1213 is the id the done notification is checked under; a null result means it was never
		// posted.
		return shadowOf(nm).getNotification(1213);
	}

	static ServiceController<DlcDownloadService> start(Intent intent) {
		// Creates the service and delivers one start command with start id 1. The cancel test
		// sends its later command on the same controller as id 2.
		return Robolectric.buildService(DlcDownloadService.class, intent).create().startCommand(0, 1);
	}

	/** Runs the main thread until the condition holds, or for three seconds. */
	static void runUntil(BooleanSupplier done) throws InterruptedException {
		// 300 rounds of 10 ms give the three seconds. The loop ends quietly on timeout, so the
		// assertions after it catch a condition that never held.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Runs the main thread until the service has stopped itself, or for three seconds. */
	static ServiceController<DlcDownloadService> finish(ServiceController<DlcDownloadService> service) throws InterruptedException {
		runUntil(() -> shadowOf(service.get()).isStoppedBySelf());
		return service;
	}

	@Test
	public void downloadsEveryFileAndResumesAPartialOne() throws Exception {
		// Seeds a 2000-byte prefix of a.pak as a partial download, so the first request must
		// resume from byte 2000.
		Files.write(new File(folder.getRoot(), "a.pak.tmpa").toPath(), Arrays.copyOf(files.get("/dlc/a.pak"), 2000));

		ServiceController<DlcDownloadService> service = start(startIntent(url("/dlc/a.pak"), url("/dlc/b.pak")));
		Notification progress = shadowOf(service.get()).getLastForegroundNotification();
		assertEquals("Downloading", progress.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(1, progress.extras.getInt(Notification.EXTRA_PROGRESS));
		assertEquals("Download started", ShadowToast.getTextOfLatestToast());
		finish(service);

		// Files are fetched one after another in URL order. b.pak has no partial file, yet it is
		// still requested with an explicit range starting at 0.
		assertEquals(List.of("/dlc/a.pak bytes=2000-", "/dlc/b.pak bytes=0-"), ranges);
		assertArrayEquals(files.get("/dlc/a.pak"), Files.readAllBytes(new File(folder.getRoot(), "a.pak.tmpa").toPath()));
		assertArrayEquals(files.get("/dlc/b.pak"), Files.readAllBytes(new File(folder.getRoot(), "b.pak.tmpa").toPath()));

		Notification done = doneNotification();
		assertEquals("Download complete", done.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Tap to play", done.extras.getString(Notification.EXTRA_TEXT));
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
	}

	@Test
	public void aCompleteFileIsNotFetchedAgain() throws Exception {
		// b.pak is already whole, so its ranged request gets the 416 answer. The file must stay
		// unchanged and the download must still be reported complete.
		Files.write(new File(folder.getRoot(), "b.pak.tmpa").toPath(), files.get("/dlc/b.pak"));

		finish(start(startIntent(url("/dlc/b.pak"))));

		assertEquals(List.of("/dlc/b.pak bytes=1200-"), ranges);
		assertArrayEquals(files.get("/dlc/b.pak"), Files.readAllBytes(new File(folder.getRoot(), "b.pak.tmpa").toPath()));
		assertEquals("Download complete", doneNotification().extras.getString(Notification.EXTRA_TITLE));
	}

	@Test
	public void theCancelActionEndsARunningDownload() throws Exception {
		File file = new File(folder.getRoot(), "c.pak.tmpa");
		ServiceController<DlcDownloadService> service = start(startIntent(url("/slow/c.pak")));
		// Waits for at least 500 bytes, five of the slow server's chunks, so the cancel lands
		// mid-transfer.
		runUntil(() -> file.length() >= 500);
		Notification progress = shadowOf(service.get()).getLastForegroundNotification();
		// The cancel action's pending intent is unwrapped to the intent it would send, so it can
		// be delivered to this same service instance.
		Intent cancel = shadowOf(progress.actions[0].actionIntent).getSavedIntent();
		assertEquals("Cancel", progress.actions[0].title);

		// Delivered as start id 2 on the live controller; the service must stop itself at once.
		service.withIntent(cancel).startCommand(0, 2);
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
		service.destroy();
		// A 200 ms pause lets an in-flight write finish before the size is sampled. No growth
		// during the following second shows the download has ended.
		Thread.sleep(200);
		long stoppedAt = file.length();
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();

		// The file must hold some, but not all, of the 4000 bytes.
		assertTrue(stoppedAt > 0 && stoppedAt < 4000);
		assertEquals(stoppedAt, file.length());
		assertNull(doneNotification());
	}

	@Test
	public void anUnreachableServerEndsTheServiceWithNoDoneNotification() throws Exception {
		String unreachable = url("/dlc/a.pak");
		// Stopping the server before the start leaves the URL pointing at a closed port.
		server.stop(0);

		ServiceController<DlcDownloadService> service = finish(start(startIntent(unreachable)));

		assertNull(doneNotification());
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
		// The service must leave the foreground state as well as stop.
		assertTrue(shadowOf(service.get()).isForegroundStopped());
	}

	@Test
	public void platformUtilsStartsAndStopsTheDownload() throws Exception {
		launch();
		call("AndroidPlatformUtils", "startDownloadService", folder.getRoot().getAbsolutePath(),
				new String[] { url("/dlc/b.pak") }, 1200, messages());
		// The utils call shows up as a started-service intent on the shadow application, and the
		// test then runs that intent through its own controller.
		Intent started = shadowOf(godot.getApplication()).getNextStartedService();
		finish(start(started));
		assertArrayEquals(files.get("/dlc/b.pak"), Files.readAllBytes(new File(folder.getRoot(), "b.pak.tmpa").toPath()));
		assertEquals("Download complete", doneNotification().extras.getString(Notification.EXTRA_TITLE));

		call("AndroidPlatformUtils", "stopDownloadService");
		Intent stop = shadowOf(godot.getApplication()).getNextStartedService();
		assertEquals(DlcDownloadService.ACTION_STOP, stop.getAction());
		// The stop action runs on a fresh service instance, which must stop itself.
		assertTrue(shadowOf(start(stop).get()).isStoppedBySelf());
	}
}
