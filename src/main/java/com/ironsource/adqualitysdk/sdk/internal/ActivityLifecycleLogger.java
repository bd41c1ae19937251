/*
 * Forwards Android activity lifecycle callbacks to a WebBridge callback, tagging each with an
 * event name built from string constants. Most callbacks first check WebBridge.isActivityAllowed
 * against the list given at construction, but pre-create and before-destroy skip that check. Each
 * event goes through dispatchLog, which calls log once on the caller's thread and once more
 * through ThreadUtils. log prefixes the name and hands the activity, plus the bundle where one is
 * given, to WebBridge.executeCallback. Both string helpers keep scratch state in static fields of
 * XteaState or XorDecoder and hold that class's lock while they work.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the bridge and allowed list for its whole life; neither field is reassigned after
 * construction.
 */
final class ActivityLifecycleLogger
extends LifecycleListener {
    /**
     * decodeString works on a clone of this table, so whatever expandKey does to its argument
     * never reaches this array.
     */
    private static int[] keyTable = {};
    private WebBridge val$bridge;
    /**
     * Raw list passed to WebBridge.isActivityAllowed on every gated callback.
     */
    private List val$allowedActivities;

    ActivityLifecycleLogger(WebBridge webBridge, List allowedActivities) {
        this.val$bridge = webBridge;
        this.val$allowedActivities = allowedActivities;
    }

    @Override
    public final void onActivityPreCreated(Activity activity) {
        // Logged for every activity, because no allowed-list check is made here.
        this.logEvent(ActivityLifecycleLogger.decodeString(new int[0], 21 + ExpandableListView.getPackedPositionGroup(0L)).intern(), activity);
    }

    @Override
    public final void onActivityBeforeDestroyed(Activity activity) {
        // Also logged without an allowed-list check, unlike the post-create callbacks.
        this.logEvent(ActivityLifecycleLogger.decryptString("", 1 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), activity);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        boolean allowed = WebBridge.isActivityAllowed(activity, this.val$allowedActivities);
        // !(allowed ^ true) equals allowed, so the bundle-carrying event fires only for allowed
        // activities.
        if (!(allowed ^ true)) {
            this.logEventWithBundle(ActivityLifecycleLogger.decryptString("", 49 - AndroidCharacter.getMirror('0')).intern(), activity, bundle);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (WebBridge.isActivityAllowed(activity, this.val$allowedActivities)) {
            this.logEvent(ActivityLifecycleLogger.decryptString("", 1 - Color.argb(0, 0, 0, 0)).intern(), activity);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        boolean allowed = WebBridge.isActivityAllowed(activity, this.val$allowedActivities);
        if (allowed) {
            this.logEvent(ActivityLifecycleLogger.decodeString(new int[0], 17 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        boolean allowed = WebBridge.isActivityAllowed(activity, this.val$allowedActivities);
        if (allowed) {
            this.logEvent(ActivityLifecycleLogger.decodeString(new int[0], 17 + TextUtils.indexOf("", '0', 0)).intern(), activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        boolean allowed = WebBridge.isActivityAllowed(activity, this.val$allowedActivities);
        if (allowed) {
            long uptime = SystemClock.uptimeMillis();
            this.logEvent(ActivityLifecycleLogger.decryptString("", uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)).intern(), activity);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        boolean allowed = WebBridge.isActivityAllowed(activity, this.val$allowedActivities);
        // ! binds before ^, so !allowed ^ true is again just allowed.
        if (!allowed ^ true) {
            this.logEventWithBundle(ActivityLifecycleLogger.decodeString(new int[0], 27 + (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), activity, bundle);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        boolean allowed = WebBridge.isActivityAllowed(activity, this.val$allowedActivities);
        // Same test as allowed; the CPU time only feeds the decoder's seed argument.
        if (!(allowed ^ true)) {
            long cpuTime = android.os.Process.getElapsedCpuTime();
            this.logEvent(ActivityLifecycleLogger.decryptString("", cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1)).intern(), activity);
        }
    }

    private void logEvent(String event, Activity activity) {
        // A one-element immutable list that both the immediate and the background log call share.
        this.dispatchLog(event, Collections.singletonList(activity));
    }

    private void logEventWithBundle(String event, Activity activity, Bundle bundle) {
        // A fixed-size list with the activity first and then the bundle, which holds whatever the
        // framework passed, null included.
        this.dispatchLog(event, Arrays.asList(new Object[]{activity, bundle}));
    }

    // Reports the event right away, then once more from the background.
    private void dispatchLog(final String event, final List<Object> arguments) {
        // The immediate report runs first, on the thread that delivered the callback.
        this.log(event, true, arguments);
        // The Runnable captures the final event and arguments, so the same list object reaches
        // both calls, the second with immediate set to false.
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public final void run() {
                ActivityLifecycleLogger.this.log(event, false, arguments);
            }
        });
    }

    final void log(String event, boolean immediate, List<Object> arguments) {
        // The event name is appended to a constant prefix; the last three arguments are the
        // immediate flag, a fixed false and the activity list.
        WebBridge.executeCallback(this.val$bridge, ActivityLifecycleLogger.decryptString("", 1 - Drawable.resolveOpacity(0, 0)).intern() + event, immediate, false, arguments);
    }

    // Decodes an obfuscated string constant from its packed block form.
    private static String decodeString(int[] encoded, int length) {
        // index, v0 and v1 are static fields shared by every caller, so decoding is serialized on
        // XteaState.lock.
        synchronized (XteaState.lock) {
            char[] block = new char[4];
            // Each int carries two chars, so the output is twice the input length; length must not
            // exceed that or the String constructor throws.
            char[] output = new char[encoded.length << 1];
            int[] keys = (int[]) keyTable.clone();
            XteaState.index = 0;
            // Each pass reads two ints, so the encoded array is assumed to have an even length.
            while (XteaState.index < encoded.length) {
                block[0] = (char)(encoded[XteaState.index] >> 16);
                block[1] = (char)encoded[XteaState.index];
                block[2] = (char)(encoded[XteaState.index + 1] >> 16);
                block[3] = (char)encoded[XteaState.index + 1];
                XteaState.v0 = (block[0] << 16) + block[1];
                XteaState.v1 = (block[2] << 16) + block[3];
                XteaState.expandKey(keys);
                int round = 0;
                // Sixteen rounds, each XORing the left half with its round key, XORing the right
                // with mix of the left, then swapping the halves.
                while (round < 16) {
                    XteaState.v0 ^= keys[round];
                    XteaState.v1 ^= XteaState.mix(XteaState.v0);
                    int swap = XteaState.v0;
                    XteaState.v0 = XteaState.v1;
                    XteaState.v1 = swap;
                    ++round;
                }
                // This swap undoes the last round's swap, and keys 16 and 17 then whiten the two
                // halves.
                int swap = XteaState.v0;
                XteaState.v0 = XteaState.v1;
                XteaState.v1 = swap;
                XteaState.v1 ^= keys[16];
                XteaState.v0 ^= keys[17];
                int left = XteaState.v0;
                int right = XteaState.v1;
                block[0] = (char)(left >>> 16);
                block[1] = (char)left;
                block[2] = (char)(right >>> 16);
                block[3] = (char)right;
                XteaState.expandKey(keys);
                // index grows by 2 per block, so output starts at 2*index; for example, index 2
                // writes chars 4 to 7.
                output[XteaState.index << 1] = block[0];
                output[(XteaState.index << 1) + 1] = block[1];
                output[(XteaState.index << 1) + 2] = block[2];
                output[(XteaState.index << 1) + 3] = block[3];
                XteaState.index += 2;
            }
            return new String(output, 0, length);
        }
    }

    // Decodes an obfuscated string constant; the first four chars only seed the XOR.
    private static String decryptString(String encoded, int seed) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // index and temp are static and shared, hence the lock.
        synchronized (XorDecoder.lock) {
            char[] decoded = XorDecoder.transform(6253206462656707119L, chars, seed);
            XorDecoder.index = 4;
            // The first four chars act as a repeating key: char i is XORed with char i%4 and the
            // low 16 bits of (i-4) times the constant, so i=5 uses decoded[1] and 1 times the
            // constant.
            while (XorDecoder.index < decoded.length) {
                XorDecoder.temp = XorDecoder.index - 4;
                decoded[XorDecoder.index] = (char)(decoded[XorDecoder.index] ^ decoded[XorDecoder.index % 4] ^ XorDecoder.temp * 6253206462656707119L);
                ++XorDecoder.index;
            }
            // Drops the four key chars, which assumes the result holds at least four.
            return new String(decoded, 4, decoded.length - 4);
        }
    }
}
