/*
 * Tracks which activity is current and whether the app is in the foreground, and passes activity
 * lifecycle events on to registered listeners. getInstance picks one implementation by API level.
 * On 14 and above, init registers the tracker for the platform lifecycle callbacks, and the
 * tracker keeps weak references to the newest activity and counts started activities to raise
 * foreground and background events. Below 14 it only answers foreground queries from the
 * running-process list. Listeners sit in one synchronized set that every callback copies before
 * iterating, and both subclasses decode their strings through a static decoder shared under a
 * single lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Tracks the current activity on all API levels. On API level >= 14, it registers an ActivityLifecycleCallbacks to get
 * notified as activities are created and destroyed.
 */
public abstract class ActivityTracker {

    private static ActivityTracker instance;

    /**
     * Lazily creates the single tracker under the class lock, so concurrent first calls still
     * produce one instance; the API level is checked only once, when the instance is created.
     */
    public synchronized static ActivityTracker getInstance() {
        if (instance == null) {
            if (Build.VERSION.SDK_INT >= 14) {
                instance = new ApiLevel14Tracker();
            } else {
                instance = new LegacyTracker();
            }
        }
        return instance;
    }

    /**
     * Set from isChangingConfigurations in onActivityStopped and read in onActivityStarted. During
     * a rotation, the old instance stops with the flag true and the count reaches 0, so no
     * background event fires; the new instance then starts with the count at 1 while the flag is
     * still true, so no foreground event fires either. The flag keeps its value until the next
     * stop.
     */
    boolean changingConfigurations = false;

    /**
     * Registered listeners; access is synchronized and callbacks iterate over a copy.
     */
    private Set<ActivityLifecycleListener> listeners = new HashSet<ActivityLifecycleListener>();

    public abstract void init(Application application, Activity activity);

    public abstract Activity getCurrentActivity();

    public abstract boolean isInForeground();

    /**
     * A HashSet ignores a listener added twice, so one removeListener call fully unregisters it.
     */
    public synchronized final void addListener(ActivityLifecycleListener listener) {
        listeners.add(listener);
    }

    public synchronized final void removeListener(ActivityLifecycleListener listener) {
        listeners.remove(listener);
    }

    /**
     * Callbacks iterate this snapshot outside the set's lock, so a listener may add or remove
     * listeners during a callback without disturbing the loop; such changes take effect from the
     * next event.
     */
    protected synchronized final List<ActivityLifecycleListener> getListenersCopy() {
        return new ArrayList<ActivityLifecycleListener>(listeners);
    }

    static final class ApiLevel14Tracker extends ActivityTracker implements Application.ActivityLifecycleCallbacks {

        /**
         * Key characters mixed into every decoding round of decryptString; each nested class has
         * its own set.
         */
        private static char cipherKeyA = '\u3dd2';
        private static char cipherKeyB = '\uc295';
        private static char cipherKeyC = '\u09fb';
        private static char cipherKeyD = '\u34c3';

        private WeakReference<Application> applicationRef;

        private WeakReference<Activity> currentActivityRef;

        /**
         * Activities that are started and not yet stopped; weak keys let a destroyed activity drop
         * out once it is collected, and its size drives isInForeground and the
         * foreground/background decisions.
         */
        private Map<Activity, Boolean> activityStates = new WeakHashMap<Activity, Boolean>();

        @Override
        public final void init(Application application, Activity activity) {
            synchronized (this) {
                // Only the first call takes effect; later calls, even with another application,
                // neither replace the reference nor register the callbacks a second time.
                if (applicationRef == null) {
                    this.applicationRef = new WeakReference<Application>(application);
                    if (activity != null) {
                        setCurrentActivity(activity);
                        synchronized (this) {
                            // Seeds the passed activity as started, because its own
                            // onActivityStarted happened before registration and would otherwise
                            // never be counted.
                            activityStates.put(activity, true);
                        }
                    }
                    application.registerActivityLifecycleCallbacks(this);
                }
            }
        }

        public final Activity getCurrentActivity() {
            // Returns null before any activity is recorded, and also after the recorded activity
            // has been garbage collected.
            return currentActivityRef != null ? currentActivityRef.get() : null;
        }

        private void setCurrentActivity(Activity activity) {
            this.currentActivityRef = new WeakReference<Activity>(activity);
            // Each change of current activity queues a task that asks the wrapper, if one exists,
            // to refresh its context.
            Bridge.post(new Runnable() {

                @Override
                public void run() {
                    ApplicationContext wrapper = Bridge.getInstance().getWrapper();
                    if (wrapper != null) {
                        wrapper.refreshContext();

                    }

                }

            });

        }

        /**
         * True while at least one started activity has not been stopped.
         */
        public synchronized final boolean isInForeground() {
            return activityStates.size() > 0;
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            try {
                // Every resume replaces the current activity, so it follows the activity the user
                // last brought up.
                setCurrentActivity(activity);
                for (ActivityLifecycleListener listener : getListenersCopy()) {
                    listener.onActivityResumed(activity);
                }
            } catch (Exception e) {
                // Exceptions are caught and reported rather than rethrown, so a failing listener
                // does not propagate into the framework's dispatch; the listeners after it miss
                // this event.
                ErrorReporter.report(decryptString("", TextUtils.getTrimmedLength("") + 30).intern(),
                        decryptString("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 26).intern(), e, false);
            }
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            try {
                for (ActivityLifecycleListener listener : getListenersCopy()) {
                    listener.onActivityPaused(activity);
                }
            } catch (Exception e) {
                ErrorReporter.report(decryptString("", 30 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(),
                        decryptString("", 25 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), e, false);
            }
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
            try {
                // Uses the class monitor, not this, so notifyAll can wake any thread waiting on
                // ActivityTracker.class for the first activity; later creations leave the current
                // activity to onActivityResumed.
                synchronized (ActivityTracker.class) {
                    if (currentActivityRef == null) {
                        setCurrentActivity(activity);
                        ActivityTracker.class.notifyAll();
                    }
                }
                for (ActivityLifecycleListener listener : getListenersCopy()) {
                    listener.onActivityCreated(activity, bundle);
                }
            } catch (Exception e) {
                String tag = decryptString("", View.resolveSize(0, 0) + 30).intern();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                ErrorReporter.report(tag,
                        decryptString("",
                                26 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(),
                        e, false);
            }
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            try {
                // This null check runs outside any lock, unlike the one in onActivityCreated.
                if (currentActivityRef == null) {
                    setCurrentActivity(activity);
                }

                synchronized (this) {
                    activityStates.put(activity, true);
                }

                for (ActivityLifecycleListener listener : getListenersCopy()) {
                    listener.onActivityStarted(activity);
                }

                // The first started activity brings the app to the foreground, except for the excluded activity class.
                if ((!activity.getLocalClassName().equals(
                        decryptString("", (ViewConfiguration.getPressedStateDuration() >> 16) + 43).intern()))) {
                    synchronized (this) {
                        if (activityStates.size() == 1 && !changingConfigurations) {
                            // Listeners here run while this tracker's lock is held, unlike
                            // notifyBackgrounded.
                            this.notifyForegrounded(activity);
                        }
                    }
                }

            } catch (Exception e) {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                ErrorReporter.report(decryptString("",
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 30).intern(),
                        decryptString("", 26 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), e, false);
            }

        }

        @Override
        public final void onActivityStopped(Activity activity) {
            try {

                // Listeners hear the stop before the activity leaves activityStates, so
                // isInForeground still counts it during their callbacks.
                for (ActivityLifecycleListener listener : getListenersCopy()) {
                    listener.onActivityStopped(activity);
                }

                // Read on every stop, so the value stays current for the next start and for the
                // check below.
                changingConfigurations = activity.isChangingConfigurations();

                // -1 means nothing was removed, so no background event can fire. Example: A and B
                // started, B stops (size 1, nothing), A stops (size 0, onAppBackgrounded unless
                // configuration is changing).
                int size = -1;
                synchronized (this) {
                    if (activityStates.containsKey(activity)) {
                        // An activity of the excluded class is never removed here, so its entry
                        // keeps the count above zero until the weak key is cleared.
                        if (!activity.getLocalClassName().equals(decryptString("", 43 - Color.red(0)).intern())) {
                            activityStates.remove(activity);
                            size = activityStates.size();
                        }
                    }
                }
                if (size >= 0 && size == 0 && !changingConfigurations) {
                    this.notifyBackgrounded(activity);
                }
            } catch (Exception e) {
                ErrorReporter.report(
                        decryptString("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 30).intern(),
                        decryptString("", Color.rgb(0, 0, 0) + 16777242).intern(), e, false);
            }

        }

        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            try {
                for (ActivityLifecycleListener listener : getListenersCopy()) {
                    listener.onActivitySaveInstanceState(activity, bundle);
                }
            } catch (Exception e) {
                ErrorReporter.report(
                        decryptString("", 30 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                        decryptString("", (android.os.Process.myTid() >> 22) + 36).intern(), e, false);
            }
        }

        public final void onActivityDestroyed(Activity activity) {
            try {
                for (ActivityLifecycleListener listener : getListenersCopy()) {
                    listener.onActivityDestroyed(activity);
                }
            } catch (Exception e) {
                ErrorReporter.report(decryptString("", (ViewConfiguration.getLongPressTimeout() >> 16) + 30).intern(),
                        decryptString("", TextUtils.getTrimmedLength("") + 28).intern(), e, false);
            }

        }

        /**
         * Called after the tracker's lock is released, so listeners can query the tracker without
         * contending for it.
         */
        private void notifyBackgrounded(final Activity activity) {
            for (final ActivityLifecycleListener listener : getListenersCopy()) {
                listener.onAppBackgrounded(activity);
            }
        }

        private void notifyForegrounded(final Activity activity) {
            for (final ActivityLifecycleListener listener : getListenersCopy()) {
                listener.onAppForegrounded(activity);
            }
        }

        // Decodes an encrypted string block by block and returns its first length characters.
        private static String decryptString(String str, int length) {
            // Reads the input in pairs and runs sixteen rounds on each pair, with sum starting at
            // 58224 and dropping by 40503 per round. Holding BlockDecoder.lock is required because
            // the running position lives in the shared static BlockDecoder.index, which the other
            // decoder also resets.
            char[] chars = str != null ? str.toCharArray() : (char[]) (null);
            synchronized (BlockDecoder.lock) {
                char[] result = new char[chars.length];
                BlockDecoder.index = 0;
                char[] block = new char[2];
                while (BlockDecoder.index < chars.length) {
                    block[0] = chars[BlockDecoder.index];
                    block[1] = chars[BlockDecoder.index + 1];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        block[1] -= (block[0] + sum ^ (block[0] << 4) + cipherKeyC ^ (block[0] >>> 5) + cipherKeyA);
                        block[0] -= ((block[1] << 4) + cipherKeyD ^ (block[1] + sum) ^ (block[1] >>> 5) + cipherKeyB);
                        sum -= 40503;
                    }
                    result[BlockDecoder.index] = block[0];
                    result[BlockDecoder.index + 1] = block[1];
                    BlockDecoder.index += 2;
                }
                // Only the first length decoded characters are returned.
                return new String(result, 0, length);
            }
        }
    }

    // Fallback without lifecycle callbacks: there is no current activity and foreground state comes from the process list.
    static final class LegacyTracker extends ActivityTracker {

        private static char cipherKeyA = '\u5e8e';
        private static char cipherKeyB = '\u1420';
        private static char cipherKeyC = '\u6e4a';
        private static char cipherKeyD = '\u0171';

        /**
         * Application context taken in init, and every later foreground check uses it.
         */
        private Context appContext;

        LegacyTracker() {
            super();
        }

        @Override
        public synchronized final void init(Application application, Activity activity) {
            // Prefers the application; if both arguments are null, any earlier context is kept.
            if (application != null) {
                this.appContext = application.getApplicationContext();
            } else if (activity != null) {
                this.appContext = activity.getApplicationContext();
            }
        }

        /**
         * Without lifecycle callbacks there is no way to learn the activity, so this is always
         * null.
         */
        public Activity getCurrentActivity() {

            return null;
        }

        public final boolean isInForeground() {

            // The service name comes from the decoder and is interned before the lookup.
            ActivityManager am = (ActivityManager) appContext.getSystemService(decodeString("", (KeyEvent.getMaxKeyCode() >> 16) + 8).intern());
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();

            // A null process list is treated as background.
            if (runningProcesses == null) {
                return false;
            }

            final String packageName = appContext.getPackageName();
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                // Foreground only if a process with the app's package name has foreground
                // importance; a process under any other name does not count.
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && processInfo.processName.equals(packageName)) {
                    return true;
                }
            }

            return false;
        }

        // Decodes an encrypted string block by block and returns its first length characters.
        private static String decodeString(String str, int length) {
            // Same routine as decryptString but with this class's keys, and it takes the same
            // shared lock and index.
            char[] chars = str != null ? str.toCharArray() : (char[]) (null);
            synchronized (BlockDecoder.lock) {
                char[] result = new char[chars.length];
                BlockDecoder.index = 0;
                char[] block = new char[2];
                while (BlockDecoder.index < chars.length) {
                    block[0] = chars[BlockDecoder.index];
                    block[1] = chars[BlockDecoder.index + 1];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        block[1] -= (block[0] + sum ^ (block[0] << 4) + cipherKeyC ^ (block[0] >>> 5) + cipherKeyA);
                        block[0] -= ((block[1] << 4) + cipherKeyD ^ (block[1] + sum) ^ (block[1] >>> 5) + cipherKeyB);
                        sum -= 40503;
                    }
                    result[BlockDecoder.index] = block[0];
                    result[BlockDecoder.index + 1] = block[1];
                    BlockDecoder.index += 2;
                }
                return new String(result, 0, length);
            }
        }

    }

}
