/*
 * A comparison node whose checkIndex accepts only a positive int, and whose getValue returns a
 * fixed string that decodeString rebuilds from the one-entry table. The static stepState and
 * stepCount counters are shared by every instance and advance on each call. Their parity picks the
 * branch taken in both methods.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;

/**
 * Comparison that holds when the comparison result is greater than zero.
 */
public final class GreaterThanComparison extends AbstractComparison {
    // Counters that steer the branch checks.
    private static int stepState = 1;
    private static int stepCount;
    private static int keyOffset = 239;
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static char[] table = {'\u012d'};

    public GreaterThanComparison(Expression cond1, Expression cond2, Context2 context) {
        super(cond1, cond2, context);
    }

    @Override
    public final String getValue() {
        stepState = (stepCount + 71) % 128;
        String decoded = decodeString(null, null, 127 - TextUtils.getOffsetBefore("", 0), "\u0081").intern();

        int step = stepState + 47;
        stepCount = step % 128;
        if (step % 2 != 0) {
            int trap = 25 / 0;
        }
        return decoded;
    }

    @Override
    final boolean checkIndex(int index) {
        // Zero and negative values fall to the else branch, so only strictly positive input
        // returns true.
        if (index > 0) {
            stepCount = (stepState + 41) % 128;
            return true;
        } else {
            int step = stepState + 39;
            stepCount = step % 128;
            if (step % 2 == 0) {
                return false;
            }
            throw null;
        }
    }

    /**
     * The static flags pick one of three input forms. useBytes and useChars are private, set true
     * here and never reassigned in this class, so the byte path is the one taken and message and
     * bytes go unused.
     */
    private static String decodeString(int[] bytes, String message, int size, String encoding) {
        try {
            // ISO-8859-1 maps each char below 256 to one byte, but Java bytes are signed, so chars
            // from 0x80 up become negative values that size must offset into the table.
            byte[] rawBytes = encoding != null ? encoding.getBytes("ISO-8859-1") : null;
            char[] charsMessage = message != null ? message.toCharArray() : null;
            // The shared DecodeState2 length and index fields are only touched while this lock is
            // held, so concurrent decoders take turns.
            synchronized (DecodeState2.lock) {
                char[] rawData = table;
                int key = keyOffset;
                if (useBytes) {
                    DecodeState2.length = rawBytes.length;
                    char[] decoded = new char[DecodeState2.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        // Input is read from the end: for a three-unit input, output position 0
                        // takes unit 2 and position 2 takes unit 0.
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

    /**
     * The cast to the type parameter is unchecked, so a checked exception such as
     * UnsupportedEncodingException escapes without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t; // rely on vacuous cast
    }
}
