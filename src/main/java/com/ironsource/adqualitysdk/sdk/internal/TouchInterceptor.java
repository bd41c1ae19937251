/*
 * Singleton that hooks touch capture into an app's view trees and hands copies of captured events
 * to Bridge. install registers a lifecycle listener. Each ViewGroup attached while the registry is
 * inactive goes through watchLayout. That method posts main-thread work: touch hooks across the
 * whole subtree for tracked activities, or an invisible overlay for excluded ones. The overlay
 * map, touchState and lifecycleListener are shared state guarded by this object's monitor.
 * uninstall undoes install by detaching overlays and unregistering the listener.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class TouchInterceptor {
    /**
     * Weak keys let an overlay be collected once nothing else holds it; the values are
     * placeholders, so the map works as a weak set.
     */
    private Map<RelativeLayout, Object> overlays = new WeakHashMap<>();
    /**
     * Every field is -1 until setTouchState replaces the snapshot.
     */
    private DeviceSnapshot touchState = new DeviceSnapshot(-1, -1, -1L, -1L);
    private ViewLifecycleListener lifecycleListener;
    private static TouchInterceptor instance;
    private static long decryptKey;

    static {
        decryptKey = -658963480715690330L;
    }

    private TouchInterceptor() {
    }

    /**
     * The class lock makes concurrent first calls share one instance.
     */
    public static synchronized TouchInterceptor getInstance() {
        if (instance == null) {
            instance = new TouchInterceptor();
        }

        return instance;
    }

    public final synchronized void install() {
        // Repeated install calls do nothing while a listener is registered.
        if (this.lifecycleListener == null) {
            this.lifecycleListener = new ViewLifecycleListener() {
                @Override
                public final void onViewAttached(View view) {
                    if (!Registry.getInstance().isActive()) {
                        if (view instanceof ViewGroup) {
                            ViewGroup group = (ViewGroup) view;
                            if (group.getContext() instanceof Activity) {
                                // 16908290 is android.R.id.content; the attached group is narrowed
                                // to the branch below it that holds the content view.
                                group = TouchInterceptor.findCommonParent(group, (ViewGroup) ((Activity) group.getContext()).findViewById(16908290));
                            }

                            TouchInterceptor.this.watchLayout(group, TouchInterceptor.this.createLayoutListener(group));
                        }
                    } else {
                        // An attach seen after the registry turns active tears the whole
                        // interceptor down.
                        TouchInterceptor.this.uninstall();
                    }

                }

                @Override
                public final void onViewDetached(View view) {
                }
            };
            ListenerRegistry.getInstance().register(this.lifecycleListener);
        }

    }

    public final synchronized void uninstall() {
        if (this.lifecycleListener != null) {
            // Each overlay is removed from its parent before the map is cleared; one with no
            // ViewGroup parent is only dropped from the map.
            Iterator<RelativeLayout> iterator = this.overlays.keySet().iterator();

            while (iterator.hasNext()) {
                ViewGroup overlay = iterator.next();
                ViewParent parent = overlay.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(overlay);
                }
            }

            this.overlays.clear();
            ListenerRegistry.getInstance().unregister(this.lifecycleListener);
            // Clearing the field lets a later install register again.
            this.lifecycleListener = null;
        }

    }

    public final synchronized DeviceSnapshot getTouchState() {
        return this.touchState;
    }

    synchronized void setTouchState(DeviceSnapshot snapshot) {
        this.touchState = snapshot;
    }

    // Climbs from content towards root and returns the view one level below root's child on that path;
    // content itself when its parent is root.
    private static ViewGroup findCommonParent(ViewGroup root, ViewGroup content) {
        // With no content view found, the attached group itself is used.
        if (content == null) {
            return root;
        }

        ViewGroup previous = content;
        ViewGroup current = content;
        while (current != null) {
            ViewParent parent = current.getParent();
            // Example: for root R, then A, then B, then content C, the climb goes C to B to A; A's
            // parent is R, so B is returned.
            if (parent == root) {
                if (previous == current) {
                    return current;
                }

                return previous;
            }

            // A parent that is not a ViewGroup ends the climb, and the topmost group reached is
            // returned.
            if (!(parent instanceof ViewGroup)) {
                break;
            }

            previous = current;
            current = (ViewGroup) parent;
        }

        return current;
    }

    private View.OnLayoutChangeListener createLayoutListener(ViewGroup group) {
        return new LayoutWatcher(this, group);
    }

    void watchLayout(ViewGroup group, View.OnLayoutChangeListener listener) {
        // Null groups and groups holding only TextViews are skipped.
        if (group != null) {
            if (!isTextOnly(group)) {
                Activity activity = ViewScanner.findActivity(group);
                if (!ActivityFilter.getInstance().isExcluded(activity)) {
                    // A non-excluded activity is hooked only if track accepts it; otherwise
                    // nothing happens.
                    if (ActivityFilter.getInstance().track(activity)) {
                        this.attachRecursively(group, listener);
                    }
                } else if (group.findViewById(160766228) == null) {
                    this.addOverlay(group, listener);
                }
            }
        }
    }

    private void addOverlay(ViewGroup group, View.OnLayoutChangeListener listener) {
        OverlayView overlay = new OverlayView(this, group.getContext());
        // Alpha 0 keeps the overlay invisible; it is put in the map under the lock because
        // uninstall iterates that map.
        overlay.setAlpha(0.0F);
        synchronized (this) {
            this.overlays.put(overlay, new Object());
        }

        overlay.setId(160766228);
        (new Handler(Looper.getMainLooper())).post(new OverlayAttachTask(group, overlay, listener));
    }

    /**
     * Each call posts its own main-thread task, and a child ViewGroup triggers a fresh call, so a
     * deep tree is hooked over several posted tasks; all listeners route to dispatchTouch.
     */
    private void attachRecursively(final ViewGroup group, final View.OnLayoutChangeListener listener) {
        final TouchHandler.Listener touchListener = new TouchHandler.Listener() {
            @Override
            public final boolean onTouch(TouchHandler handler, View view, MotionEvent event) {
                TouchInterceptor.this.dispatchTouch(event);
                return true;
            }
        };
        (new Handler(Looper.getMainLooper())).post(new BaseTask() {
            @Override
            public final void safeRun() {
                TouchInterceptor.setTouchListener(group, touchListener);

                for (int index = 0; index < group.getChildCount(); ++index) {
                    View child = group.getChildAt(index);
                    if (child instanceof ViewGroup) {
                        TouchInterceptor.this.attachRecursively((ViewGroup) child, listener);
                    } else {
                        TouchInterceptor.setTouchListener(child, touchListener);
                    }
                }

                // Removing before adding keeps the layout listener registered once, even though
                // LayoutWatcher calls watchLayout again on every layout change.
                group.removeOnLayoutChangeListener(listener);
                group.addOnLayoutChangeListener(listener);
            }
        });
    }

    private static void setTouchListener(View view, TouchHandler.Listener listener) {
        ViewTouchHook.install(view, listener);
    }

    private void dispatchTouch(MotionEvent event) {
        try {
            // The event is copied with MotionEvent.obtain because the system may recycle the
            // original after dispatch returns; the task then runs through Bridge.
            MotionEvent copy = MotionEvent.obtain(event);
            Bridge.execute(new TouchDispatchTask(this, copy));
        } catch (Throwable e) {
            float length = PointF.length(0.0F, 0.0F);
            ErrorReporter.report(decryptString("", 42257 - (length > 0.0F ? 1 : (length == 0.0F ? 0 : -1))).intern(), decryptString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 56053).intern(), e, false);
        }

    }

    // True only when the group has children and all of them are TextViews.
    private static boolean isTextOnly(ViewGroup group) {
        try {
            // An empty group is not treated as text-only, so it can still be hooked.
            if (group.getChildCount() == 0) {
                return false;
            }
        } catch (Throwable e) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Logger.log(decryptString("", (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) + 42256).intern(), decryptString("", 59273 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), e);
            // A failure while reading children counts as not text-only.
            return false;
        }

        try {
            for (int index = 0; index < group.getChildCount(); index++) {
                if (!(group.getChildAt(index) instanceof TextView)) {
                    return false;
                }
            }
        } catch (Throwable e) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Logger.log(decryptString("", (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) + 42256).intern(), decryptString("", 59273 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), e);
            return false;
        }

        return true;
    }

    // XORs each char with its index times the seed and with the class key.
    private static String decryptString(String encoded, int seed) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The key and index live in static CipherStateH fields, so the lock keeps concurrent calls
        // apart; at index 0 only decryptKey applies, and at index 2 the char is also XORed with
        // twice the seed.
        synchronized (CipherStateH.lock) {
            CipherStateH.key = seed;
            char[] output = new char[input.length];
            CipherStateH.index = 0;
            while (CipherStateH.index < input.length) {
                output[CipherStateH.index] = (char) (input[CipherStateH.index] ^ CipherStateH.index * CipherStateH.key ^ decryptKey);
                CipherStateH.index++;
            }
            result = new String(output);
        }
        return result;
    }

}
