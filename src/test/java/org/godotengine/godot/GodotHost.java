package org.godotengine.godot;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Test helper: launches the Godot host as the engine starts, calls singletons as scripts do, and waits for what they deliver. */
public abstract class GodotHost {
	protected Godot godot;
	protected ActivityController<Godot> controller;

	protected Godot launch(Intent intent) {
		controller = Robolectric.buildActivity(Godot.class, intent).setup();
		godot = controller.get();
		settle();
		return godot;
	}

	protected Godot launch() {
		return launch(new Intent(Intent.ACTION_MAIN));
	}

	protected Object call(String singleton, String method, Object... args) throws Exception {
		Object result = GodotLib.call(singleton, method, args);
		settle();
		return result;
	}

	/** Runs what the main thread and the render thread have queued. */
	protected void settle() {
		shadowOf(Looper.getMainLooper()).idle();
		CountDownLatch rendered = new CountDownLatch(1);
		godot.mView.queueEvent(rendered::countDown);
		try {
			assertTrue(rendered.await(5, TimeUnit.SECONDS));
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The calls that reached script objects under this method name, in order. */
	protected static List<GodotLib.Call> delivered(String method) {
		List<GodotLib.Call> found = new ArrayList<>();
		for (GodotLib.Call call : GodotLib.calls()) {
			if (call.method.equals(method)) {
				found.add(call);
			}
		}
		return found;
	}

	/** Waits until a call with this method name has reached a script object, and answers the last one. */
	protected GodotLib.Call await(String method) throws InterruptedException {
		return await(method, 1);
	}

	/** Waits until this many calls with this method name have reached script objects, and answers the last one. */
	protected GodotLib.Call await(String method, int count) throws InterruptedException {
		for (int i = 0; i < 500 && delivered(method).size() < count; i++) {
			Thread.sleep(10);
			settle();
		}
		List<GodotLib.Call> found = delivered(method);
		assertTrue("no " + method + " in " + GodotLib.calls(), found.size() >= count);
		return found.get(found.size() - 1);
	}
}
