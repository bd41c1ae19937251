/*
 * Gates ad-report network work behind a one-time start. The constructor builds an AdWebManager
 * from the application context, start() loads it and sets the started flag, and dispatch then
 * passes a CharState task to GeneralUtils.executeTask with a ResponseTask bound to this
 * controller. sendReport wraps a non-empty URL and JSON body in a ReportTask and routes it through
 * dispatch. An empty URL, or any dispatch before start, only logs a message. The tag and log texts
 * are built at run time by decryptString from the table, key and flags that initCipherState sets.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class AdSessionController {
    /**
     * Shared counter that methods advance by a constant and reduce modulo 128, as they do
     * stepIndex, so both stay in 0..127.
     */
    static int cursor;
    static int stepIndex;
    /**
     * With bytesMode, selects which input decryptString reads; bytesMode is checked first, so with
     * both set true the byte path is the one taken.
     */
    private static boolean charsMode;

    private static boolean bytesMode;

    /**
     * Subtracted from each looked-up table entry when decoding.
     */
    private static int tableKey;
    private static char[] charTable;
    AdWebManager webManager;
    /**
     * Set only by start(); dispatch does no work until it is true.
     */
    private boolean started = false;

    /**
     * Log tag shared by every message here, built once in the static initializer.
     */
    static String tag;

    static {
        cursor = 1;
        // Must run before decryptString, which reads the table, key and mode flags set here.
        initCipherState();
        tag = decryptString(null, null, 127 - KeyEvent.getDeadChar(0, 0), "").intern();
        int i = stepIndex + 27;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Static accessor for a given controller's web manager, for callers that hold the controller
     * from outside.
     */
    static AdWebManager webManagerOf(AdSessionController controller) {
        int i = stepIndex;
        cursor = (i + 97) % 128;
        AdWebManager manager = controller.webManager;
        cursor = (i + 95) % 128;
        return manager;
    }

    /**
     * Forwards to the instance dispatch, so the started check still applies.
     */
    static void dispatchTo(AdSessionController controller, ResultCallback resultCallback, CharState charState) {
        cursor = (stepIndex + 119) % 128;
        controller.dispatch(resultCallback, charState);
        cursor = (stepIndex + 93) % 128;
    }

    static String getTag() {
        int i = stepIndex;
        int i1 = i + 123;
        cursor = i1 % 128;
        if (i1 % 2 != 0) {
            String s = tag;
            cursor = (i + 83) % 128;
            return s;
        }
        throw null;
    }

    public AdSessionController(Context context) {
        // The manager is given the application context rather than the context passed in.
        webManager = new AdWebManager(context.getApplicationContext());
    }

    public final AdWebManager getWebManager() {
        int i = cursor + 63;
        stepIndex = i % 128;
        if ((i % 2 != 0 ? '[' : '4') != '4') {
            AdWebManager manager = webManager;
            int i1 = 63 / 0;
            return manager;
        } else {
            return webManager;
        }
    }

    /**
     * Loads the web manager before marking the controller started, so a dispatch that sees started
     * true comes after load(); if load() throws, started stays false.
     */
    public final void start() {
        int i = cursor + 21;
        stepIndex = i % 128;
        webManager.load();
        started = true;
        int i2 = cursor + 41;
        stepIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * When started, runs the task through GeneralUtils.executeTask with a new ResponseTask for
     * this controller and the caller's callback; otherwise it only logs a debug message and does
     * not call the callback here.
     */
    final void dispatch(ResultCallback resultCallback, CharState charState) {
        if (started) {
            GeneralUtils.executeTask(new ResponseTask(this), resultCallback, charState);
        } else {
            cursor = (stepIndex + 67) % 128;
            Logger.logDebug(tag, decryptString(null, null, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127, "").intern());
            int i = cursor + 73;
            stepIndex = i % 128;
            if (i % 2 != 0) throw null;
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty; in that case nothing is sent, a message
     * is logged and the callback is not invoked.
     */
    public final void sendReport(String reportUrl, JSONObject reportObj, ResultCallback resultCallback) {
        int i = cursor + 35;
        stepIndex = i % 128;
        if (!TextUtils.isEmpty(reportUrl)) {
            CharState task = new ReportTask(reportObj, reportUrl);
            dispatch(resultCallback, task);
        } else {
            Logger.log(tag, decryptString(null, null, 126 - TextUtils.indexOf("", '0'), "").intern());
            stepIndex = (cursor + 43) % 128;
        }
    }

    /**
     * Sets the decoding key, both mode flags and the character table that decryptString reads.
     */
    private static void initCipherState() {
        charsMode = true;
        bytesMode = true;
        tableKey = 163;
        charTable = new char[]{};
    }

    // Decodes an obfuscated string by reversed lookup in the character table.
    private static String decryptString(int[] ints, String str, int shift, String keyStr) {
        try {
            byte[] bytes = (byte[]) (keyStr != null ? keyStr.getBytes("") : keyStr);
            char[] chars = (char[]) (str != null ? str.toCharArray() : str);
            // The loop index and length live in DecodeState2's static fields, so every decode
            // holds DecodeState2.lock to keep concurrent calls from overwriting them.
            synchronized (DecodeState2.lock) {
                char[] table = charTable;
                int key = tableKey;
                if (bytesMode) {
                    int len = bytes.length;
                    DecodeState2.length = len;
                    char[] out = new char[len];
                    DecodeState2.index = 0;
                    // Output is the input read back to front: out[k] takes element length-1-k,
                    // adds the shift, looks that index up in the table and subtracts the key. For
                    // three elements, out[0] uses element 2 and out[2] uses element 0.
                    while (DecodeState2.index < DecodeState2.length) {
                        int idx = DecodeState2.length - 1 - DecodeState2.index;
                        int b = bytes[idx];
                        out[DecodeState2.index] = (char) (table[b + shift] - key);
                        DecodeState2.index++;
                    }
                    return new String(out);
                } else if (charsMode) {
                    int len = chars.length;
                    DecodeState2.length = len;
                    char[] out = new char[len];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        int idx = DecodeState2.length - 1 - DecodeState2.index;
                        char c = chars[idx];
                        out[DecodeState2.index] = (char) (table[c - shift] - key);
                        DecodeState2.index++;
                    }
                    return new String(out);
                } else {
                    int len = ints.length;
                    DecodeState2.length = len;
                    char[] out = new char[len];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        int idx = DecodeState2.length - 1 - DecodeState2.index;
                        int v = ints[idx];
                        out[DecodeState2.index] = (char) (table[v - shift] - key);
                        DecodeState2.index++;
                    }
                    return new String(out);
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Task handed to dispatch; it supplies its HttpResponse through getResponse.
     */
    interface CharState {
        HttpResponse getResponse();
    }
}
