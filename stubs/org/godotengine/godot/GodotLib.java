// Stand-in for the Godot 3 engine's native bridge (org.godotengine.godot.GodotLib); the engine is not rebuilt.
// It keeps the project settings, the registered singletons with their script-callable methods, and every call
// that Java made into a script object, in order, so that the start command prints them and tests read them.
package org.godotengine.godot;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class GodotLib {
	public static final String SETTINGS_FILE = "project.properties";

	/** A call that Java made into the script object with that id. */
	public static class Call {
		public final int objectId;
		public final String method;
		public final Object[] args;

		Call(int objectId, String method, Object[] args) {
			this.objectId = objectId;
			this.method = method;
			this.args = args;
		}

		@Override
		public String toString() {
			return "object " + objectId + "." + method + Arrays.deepToString(args);
		}
	}

	private static final Properties settings = new Properties();
	private static final Map<String, Object> singletons = new LinkedHashMap<>();
	private static final Map<String, Map<String, Method>> methods = new LinkedHashMap<>();
	private static final List<Call> calls = new ArrayList<>();
	private static boolean debugMode;

	/** Starts the engine for this host: reads the shipped settings and forgets the last run's singletons and calls. */
	static synchronized void setup(Context context) {
		settings.clear();
		singletons.clear();
		methods.clear();
		calls.clear();
		debugMode = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		try (InputStream in = context.getAssets().open(SETTINGS_FILE)) {
			settings.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("No project settings in assets/" + SETTINGS_FILE, e);
		}
	}

	static synchronized void singleton(String name, Object singleton, String[] methodNames) {
		Map<String, Method> callable = new LinkedHashMap<>();
		for (String methodName : methodNames) {
			for (Method method : singleton.getClass().getDeclaredMethods()) {
				if (method.getName().equals(methodName)) {
					method.setAccessible(true);
					callable.put(methodName, method);
					break;
				}
			}
		}
		singletons.put(name, singleton);
		methods.put(name, callable);
	}

	/** The registered singletons, each with the names of its script-callable methods. */
	public static synchronized Map<String, List<String>> singletons() {
		Map<String, List<String>> result = new LinkedHashMap<>();
		for (Map.Entry<String, Map<String, Method>> entry : methods.entrySet()) {
			result.put(entry.getKey(), new ArrayList<>(entry.getValue().keySet()));
		}
		return result;
	}

	/** Calls a registered method of a singleton by name, as a script does. */
	public static Object call(String singleton, String method, Object... args) throws Exception {
		Object target;
		Method callable;
		synchronized (GodotLib.class) {
			target = singletons.get(singleton);
			callable = methods.containsKey(singleton) ? methods.get(singleton).get(method) : null;
		}
		if (callable == null) {
			throw new NoSuchMethodException(singleton + "." + method + " is not registered");
		}
		return callable.invoke(target, args);
	}

	/** What Java has delivered to script objects so far, in order. */
	public static synchronized List<Call> calls() {
		return new ArrayList<>(calls);
	}

	public static synchronized String getGlobal(String key) {
		return settings.getProperty(key);
	}

	public static synchronized boolean isDebugMode() {
		return debugMode;
	}

	public static synchronized void calldeferred(int objectId, String method, Object[] args) {
		calls.add(new Call(objectId, method, args));
	}

	public static synchronized void callobject(int objectId, String method, Object[] args) {
		calls.add(new Call(objectId, method, args));
	}
}
