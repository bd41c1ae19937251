/*
 * A comparison node whose checkIndex accepts a zero or negative int, and whose getValue returns a
 * fixed string that decodeString rebuilds from the two-entry table. The static stepState and
 * stepCount are shared by every instance and advance on each call. Their parity picks the size
 * offset in getValue and the path through checkIndex. Decoding runs under DecodeState2.lock
 * because its position fields are shared.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;

/**
 * Comparison that holds when the comparison result is less than or equal to zero.
 */
public final class LessOrEqualComparison extends AbstractComparison {
    // Counters that steer the branch checks.
    private static int stepState = 1;
    private static int stepCount;
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static int keyOffset = 77;
    private static char[] table = new char[]{137, 138};

    public LessOrEqualComparison(Expression cond1, Expression cond2, Context2 context) {
        super(cond1, cond2, context);
    }

    @Override
    public final String getValue() {
        int step = stepState + 97;
        stepCount = step % 128;
        // Color.green takes bits 8 to 15, so Color.green(0) and Color.green(1) are both 0 and size
        // is 124 or 127 depending on the parity of step.
        return decodeString(null, null, step % 2 != 0 ? Color.green(1) + 124 : Color.green(0) + 127, "\u0082\u0081")
                .intern();
    }

    @Override
    final boolean checkIndex(int index) {
        int step = stepCount + 93;
        int state = step % 128;
        stepState = state;
        if (step % 2 != 0) {
            // Positive input returns false; zero and negative input fall through to true.
            if (index > 0) {
                return false;
            }
            state += 31;
            stepCount = state % 128;
            return true;
        }
        throw null;
    }


    /**
     * useBytes and useChars are private and set true only in their declarations, so the byte path
     * runs and message and bytes are not read here.
     */
    private static String decodeString(int[] bytes, String message, int size, String encoding) {
        try {
            // ISO-8859-1 yields one byte per char; bytes from 0x80 up are negative in Java, and
            // size shifts them into table range.
            byte[] rawBytes = encoding != null ? encoding.getBytes("ISO-8859-1") : null;
            char[] charsMessage = message != null ? message.toCharArray() : null;
            synchronized (DecodeState2.lock) {
                char[] rawData = table;
                int key = keyOffset;
                if (useBytes) {
                    DecodeState2.length = rawBytes.length;
                    char[] decoded = new char[DecodeState2.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        // Bytes are read last to first, so the output is the reversed input mapped
                        // through table and reduced by keyOffset.
                        byte current = rawBytes[DecodeState2.length - DecodeState2.index - 1];
                        decoded[DecodeState2.index] = (char) (rawData[current + size] - key);
                        DecodeState2.index++;
                    }
                    return new String(decoded);
                } else if (useChars) {
                    DecodeState2.length = charsMessage.length;
                    char[] decoded = new char[DecodeState2.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        char current = charsMessage[DecodeState2.length - DecodeState2.index - 1];
                        decoded[DecodeState2.index] = (char) (rawData[current - size] - key);
                        DecodeState2.index++;
                    }

                    return new String(decoded);
                }
                DecodeState2.length = bytes.length;
                char[] decoded = new char[DecodeState2.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    int current = bytes[DecodeState2.length - DecodeState2.index - 1];
                    decoded[DecodeState2.index] = (char) (rawData[current - size] - key);
                    DecodeState2.index++;
                }
                return new String(decoded);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t; // rely on vacuous cast
    }
}
