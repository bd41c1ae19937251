// Stand-in for the Godot 3 engine's host activity (org.godotengine.godot.Godot); the engine itself is not rebuilt.
// As the engine does, it reads the project settings, calls initialize(Activity) on each class that the
// android/modules setting names, forwards the activity's events to those singletons and hands them each frame
// that its view draws.
package org.godotengine.godot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class Godot extends Activity {
	public GodotView mView;
	private final List<SingletonBase> singletons = new ArrayList<>();

	static public class SingletonBase {
		protected void registerClass(String p_name, String[] p_methods) {
			GodotLib.singleton(p_name, this, p_methods);
		}

		protected void onMainActivityResult(int requestCode, int resultCode, Intent data) {
		}

		protected void onMainRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		}

		protected void onMainPause() {
		}

		protected void onMainResume() {
		}

		protected void onMainDestroy() {
		}

		protected void onGLDrawFrame(GL10 gl) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GodotLib.setup(this);
		mView = new GodotView(this, singletons);
		setContentView(mView);

		String modules = GodotLib.getGlobal("android/modules");
		if (modules == null) {
			return;
		}
		for (String module : modules.split(",")) {
			// module paths are written with slashes, as in a Godot project
			String className = module.trim().replace('/', '.');
			try {
				Object singleton = Class.forName(className).getMethod("initialize", Activity.class).invoke(null, this);
				singletons.add((SingletonBase) singleton);
			} catch (Exception e) {
				Log.w("godot", "Couldn't load singleton " + className, e);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		for (SingletonBase singleton : singletons) {
			singleton.onMainPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		for (SingletonBase singleton : singletons) {
			singleton.onMainResume();
		}
		mView.requestRender();
	}

	@Override
	protected void onDestroy() {
		for (SingletonBase singleton : singletons) {
			singleton.onMainDestroy();
		}
		mView.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (SingletonBase singleton : singletons) {
			singleton.onMainActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		for (SingletonBase singleton : singletons) {
			singleton.onMainRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}
}
