// Stand-in for the Godot 3 engine's render view (GodotView, a GLSurfaceView there); a renderer is not rebuilt.
// Queued events run in order on the engine's render thread, and each frame that it draws hands the singletons
// a plain GL10 that answers only glGetString for the vendor and the renderer.
package org.godotengine.godot;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import java.lang.reflect.Proxy;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GodotView extends View {
	public static final String GL_VENDOR = "Godot host stand-in";
	public static final String GL_RENDERER = "Plain frames, no renderer";

	private final HandlerThread renderThread = new HandlerThread("GodotRender");
	private final Handler renderHandler;
	private final List<Godot.SingletonBase> singletons;
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> {
				if (method.getName().equals("glGetString")) {
					int name = (Integer) args[0];
					return name == GL10.GL_VENDOR ? GL_VENDOR : name == GL10.GL_RENDERER ? GL_RENDERER : null;
				}
				return null;
			});

	public GodotView(Context context, List<Godot.SingletonBase> singletons) {
		super(context);
		this.singletons = singletons;
		renderThread.start();
		renderHandler = new Handler(renderThread.getLooper());
	}

	public void queueEvent(Runnable r) {
		renderHandler.post(r);
	}

	/** Draws one frame on the render thread. */
	public void requestRender() {
		queueEvent(() -> {
			for (Godot.SingletonBase singleton : singletons) {
				singleton.onGLDrawFrame(gl);
			}
		});
	}

	void onDestroy() {
		renderThread.quitSafely();
	}
}
