/*
 * Runs BaseTask work either on the main looper or on one lazily started background HandlerThread.
 * The main Handler is built when the class loads, and the background Handler is built on first use
 * under the class lock and reused after that. The run methods execute a task inline when the
 * caller is already on a suitable thread and post it otherwise, while the post methods always
 * queue. decryptString builds the background thread's name from a four-slot keystream.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.widget.ExpandableListView;

public class ThreadUtils {
    private static Handler mainHandler;
    private static Handler backgroundHandler;

    private static char magicChar;
    private static long scratchLong;
    private static int scratchInt;

    static {
        // initStatics runs before anything else, so the values decryptString mixes into its output
        // are set before any decode.
        initStatics();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * On the main thread the task runs synchronously, before this call returns; from any other
     * thread it is queued.
     */
    public static void runOnUiThread(final BaseTask task) {
        if (!isMainThread()) {
            postToMainThread(task);
        } else {
            task.run();
        }
    }

    public static void postDelayedToMainThread(final BaseTask task, long delayMs) {
        getMainHandler().postDelayed(task, delayMs);
    }

    public static void postToMainThread(final BaseTask task) {
        getMainHandler().post(task);
    }

    /**
     * Only a call from the main thread is handed to the background thread; any other thread, not
     * just the background one, runs the task inline.
     */
    public static void runInBackground(final BaseTask task) {
        if (isMainThread()) {
            getBackgroundHandler().post(task);
        } else {
            task.run();
        }
    }

    public static void postToBackground(final BaseTask task) {
        getBackgroundHandler().post(task);
    }

    public static void postDelayedToBackground(final BaseTask task, long delayMs) {
        getBackgroundHandler().postDelayed(task, delayMs);
    }

    public static Handler getBackgroundHandler() {
        Handler handler;
        synchronized (ThreadUtils.class) {
            // Double creation is prevented by the class lock, so every caller gets the same
            // Handler and only one HandlerThread is ever started.
            if (backgroundHandler == null) {
                // Both numeric arguments are platform calls on zero inputs:
                // getPackedPositionGroup(0L) and resolveOpacity(0, 0) each evaluate to 0.
                HandlerThread thread = new HandlerThread(decryptString((char) ExpandableListView.getPackedPositionGroup(0L),
                        "", "\0\0\0\0",
                        "", Drawable.resolveOpacity(0, 0))
                        .intern());
                thread.start();
                // getLooper blocks until the started thread has prepared its Looper, so the
                // Handler is never built on a null looper.
                backgroundHandler = new Handler(thread.getLooper());
            }
            handler = backgroundHandler;
        }
        return handler;
    }

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    // Decodes an obfuscated string constant with a keystream derived from the seed and state strings
    private static String decryptString(char keyMask, String seedText, String stateText, String dataText, int payloadOffset) {
        char[] data = dataText != null ? dataText.toCharArray() : null;
        char[] state = stateText != null ? stateText.toCharArray() : null;
        char[] seed = seedText != null ? seedText.toCharArray() : null;
        String result;
        // PairState.index and PairState.value are shared statics used as working variables, so the
        // whole decode is held under PairState.lock.
        synchronized (PairState.lock) {
            char[] seedCopy = (char[]) seed.clone();
            char[] stateCopy = (char[]) state.clone();
            // Both working arrays are clones, so the key mask and offset never alter the caller's
            // char arrays; slots 0 to 3 of both are indexed, so seed and state each need at least
            // four chars.
            seedCopy[0] = (char) (keyMask ^ seedCopy[0]);
            stateCopy[2] += (char) payloadOffset;
            int length = data.length;
            char[] output = new char[length];
            PairState.index = 0;
            while (PairState.index < length) {
                int nextSlot = (PairState.index + 2) % 4;
                int lastSlot = (PairState.index + 3) % 4;
                // Each step works on slot index mod 4, mixing a seed slot times 32718 with a state
                // slot: the remainder mod 65535 becomes the new seed value for the last slot, and
                // the quotient the new state value.
                PairState.value = (char) ((seedCopy[PairState.index % 4] * 32718 + stateCopy[nextSlot]) % 65535);
                stateCopy[lastSlot] = (char) ((seedCopy[lastSlot] * 32718 + stateCopy[nextSlot]) / 65535);
                seedCopy[lastSlot] = PairState.value;
                int position = PairState.index;
                char current = data[PairState.index];
                // Each output char is the freshly stored seed slot XORed with the input char and
                // with the three static scratch values.
                output[position] = (char) (seedCopy[lastSlot] ^ current ^ scratchLong ^ scratchInt ^ magicChar);
                PairState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * Assigns the fixed values that decryptString XORs into every output char.
     */
    static void initStatics() {
        scratchLong = 0L;
        scratchInt = 0;
        magicChar = 32931;
    }

}
