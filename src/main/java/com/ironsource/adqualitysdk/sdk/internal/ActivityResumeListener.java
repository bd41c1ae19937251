/*
 * Forwards activity resume and pause callbacks to the shared WebBridge under a name built from two
 * decoded pieces. Both callbacks go through reportActivity. It asks WebBridge.access$30500 whether
 * the activity passes against the stored list, and only then dispatches the name and activity
 * through WebBridge.access$30600 and queues an ActivityReportTask on ThreadUtils. Names come from
 * decodeWord, which reads a static character table under the DecodeState2 lock, so concurrent
 * callbacks decode one at a time.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;

final class ActivityResumeListener implements ActivityCallback {
    /**
     * Static counters shared by every instance; each assignment takes the other counter plus a
     * constant modulo 128, and both start non-negative, so they stay within 0..127.
     */
    private static int counterA;
    private static boolean flagA;
    private static int counterB;
    private static boolean flagB;
    /**
     * Subtracted from every table character that decodeWord reads; it, decodeTable and both flags
     * are set only in the static block.
     */
    private static int keyOffset;
    private static char[] decodeTable;
    final WebBridge bridge;
    /**
     * Passed with each activity to WebBridge.access$30500, whose result alone decides whether
     * reportActivity dispatches anything.
     */
    private List activityList;

    ActivityResumeListener(WebBridge bridge, List list) {
        this.bridge = bridge;
        this.activityList = list;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int i2 = counterA + 99;
        counterB = i2 % 128;
        // For fading edge lengths below 65536 the right shift by 16 yields 0, so decodeWord
        // receives offset 127.
        reportActivity(decodeWord((int[]) null, (String) null, (ViewConfiguration.getFadingEdgeLength() >> 16) + 127, "").intern(), activity, this.activityList);
        int i4 = counterA + 109;
        counterB = i4 % 128;
        if (i4 % 2 == 0) {
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        int i;
        boolean z = false;
        int i3 = counterB;
        int i4 = i3 + 41;
        counterA = i4 % 128;
        if (i4 % 2 == 0) {
            z = true;
        }
        // The parity of counterB + 41 picks the offset: the shifted thread id gives 127 for ids
        // below 4194304, while the other branch gives 115 shifted right by tid / 8.
        if (!z) {
            i = (android.os.Process.myTid() >> 22) + 127;
        } else {
            i = 115 >>> (android.os.Process.myTid() / 8);
        }
        reportActivity(decodeWord((int[]) null, (String) null, i, "").intern(), activity, this.activityList);
        counterA = (counterB + 105) % 128;
        int i5 = counterA;
    }

    private void reportActivity(String method, Activity activity, List<String> list) {
        int i2 = counterB + 115;
        counterA = i2 % 128;
        if (WebBridge.access$30500(activity, list)) {
            // The dispatched name is a decoded prefix followed by the suffix passed in, so resume
            // and pause share one prefix and differ only in the suffix.
            String methodName = new StringBuilder().append(decodeWord((int[]) null, (String) null, 127 - (ViewConfiguration.getEdgeSlop() >> 16), "").intern()).append(method).toString();
            WebBridge.access$30600(this.bridge, methodName, true, false, Collections.singletonList(activity));
            // The same name and activity go to an ActivityReportTask run through ThreadUtils,
            // queued only after the bridge call returns.
            ThreadUtils.execute(new ActivityReportTask(this, methodName, activity));
        }
        int i4 = counterA + 29;
        counterB = i4 % 128;
        if (i4 % 2 == 0) {
            return;
        }
        throw new NullPointerException();
    }

    static {
        counterA = 1;
        counterB = 0;
        flagA = true;
        flagB = true;
        keyOffset = 231;
        decodeTable = new char[]{};
    }

    // Decodes an obfuscated string by reading table entries in reverse order.
    private static String decodeWord(int[] codes, String text, int offset, String byteText) {
        String decoded;
        byte[] byteCodes;
        try {
            byteCodes = byteText != null ? byteText.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        char[] charCodes = text != null ? text.toCharArray() : null;
        // DecodeState2.length and index are static, so the whole loop runs under its lock; without
        // it two threads would overwrite each other's position and length.
        synchronized (DecodeState2.lock) {
            char[] tab = decodeTable;
            int k = keyOffset;
            // flagA selects the byte path, flagB the char path, otherwise codes is used; the
            // static block sets flagA, so only the bytes of byteText are read.
            if (flagA) {
                DecodeState2.length = byteCodes.length;
                char[] result = new char[DecodeState2.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    // Output position i reads source element length-1-i, so for length 3 result[0]
                    // comes from element 2 and result[2] from element 0; the byte path adds offset
                    // to the index while the other two paths subtract it.
                    result[DecodeState2.index] = (char) (tab[byteCodes[(DecodeState2.length - 1) - DecodeState2.index] + offset] - k);
                    DecodeState2.index++;
                }
                decoded = new String(result);
            } else if (flagB) {
                DecodeState2.length = charCodes.length;
                char[] result2 = new char[DecodeState2.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    result2[DecodeState2.index] = (char) (tab[charCodes[(DecodeState2.length - 1) - DecodeState2.index] - offset] - k);
                    DecodeState2.index++;
                }
                decoded = new String(result2);
            } else {
                DecodeState2.length = codes.length;
                char[] result3 = new char[DecodeState2.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    result3[DecodeState2.index] = (char) (tab[codes[(DecodeState2.length - 1) - DecodeState2.index] - offset] - k);
                    DecodeState2.index++;
                }
                decoded = new String(result3);
            }
        }
        return decoded;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
