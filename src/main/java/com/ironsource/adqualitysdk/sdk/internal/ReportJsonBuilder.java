/*
 * Builds the JSON body of a report from a value, two optional boolean flags and the parameters
 * held by an EventDispatcher. buildReport writes its own keys first and then merges the
 * dispatcher's params and extra params into the same object through JsonUtils.merge. Key names and
 * log texts come from decode, which rebuilds each string from a slice of the shared character
 * table under the ShiftDecoderState lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportJsonBuilder {
    // Opaque branch counters used by the control flow
    private static int branchSeed = 1;
    private static int branchState;
    /**
     * Source characters for decode; each string is a slice given by an offset and a length.
     */
    private static char[] charTable = {};

    /**
     * z adds a boolean flag whose value depends on the branch counter parity, and an enabled
     * reportConfig adds a flag set to true. str is always put under its own key.
     */
    public static JSONObject buildReport(String str, EventDispatcher eventDispatcher, boolean z, ReportConfig reportConfig) {
        JSONObject jSONObject = new JSONObject();
        try {
            if (z) {
                int i = branchState + 5;
                branchSeed = i % 128;
                if (i % 2 == 0) {
                    jSONObject.put(decode(false, new int[]{}, "").intern(), false);
                } else {
                    jSONObject.put(decode(true, new int[]{}, "").intern(), true);
                }
            }
            if (reportConfig.isEnabled()) {
                jSONObject.put(decode(false, new int[]{}, "").intern(), true);
            }
            jSONObject.put(decode(true, new int[]{}, "").intern(), str);
        } catch (JSONException e) {
            // A JSONException is only logged, and the partly filled object still goes on to the
            // merge steps.
            Logger.error(decode(true, new int[]{}, "").intern(), decode(true, new int[]{}, null).intern(), e);
        }
        // The merges run after the local keys, so the dispatcher's params and then its extra
        // params are combined into what is already there.
        JsonUtils.merge(jSONObject, eventDispatcher.getParams());
        JsonUtils.merge(jSONObject, eventDispatcher.getExtraParams());
        int i = branchState + 41;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            return jSONObject;
        }
        throw null;
    }

    // Decodes an obfuscated string from the character table
    private static String decode(boolean reverse, int[] params, String mask) {
        // params holds offset, length, shift and rotation in that order; the steps then run in a
        // fixed order (mask, rotate, reverse, shift), and changing that order changes every
        // decoded string.
        try {
            byte[] bits = mask != null ? mask.getBytes("") : null;
            String result;
            synchronized (ShiftDecoderState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                // Copies length characters starting at offset from the table.
                System.arraycopy(table, offset, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    ShiftDecoderState.index = 0;
                    char previous = '\0';
                    // With a mask, each output char is twice the input plus the mask bit, minus
                    // the previous output: inputs {3, 5} with bits {1, 0} give 7, then 10 - 7 = 3.
                    while (ShiftDecoderState.index < length) {
                        if (bits[ShiftDecoderState.index] == 1) {
                            decoded[ShiftDecoderState.index] = (char) ((chars[ShiftDecoderState.index] << 1) + 1 - previous);
                        } else {
                            decoded[ShiftDecoderState.index] = (char) ((chars[ShiftDecoderState.index] << 1) - previous);
                        }
                        previous = decoded[ShiftDecoderState.index];
                        ShiftDecoderState.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation: "abcde" with rotation 2 becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftDecoderState.index = 0;
                    while (ShiftDecoderState.index < length) {
                        reversed[ShiftDecoderState.index] = chars[length - ShiftDecoderState.index - 1];
                        ShiftDecoderState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every char; with shift 3, 'd' becomes 'a'.
                if (shift > 0) {
                    ShiftDecoderState.index = 0;
                    while (ShiftDecoderState.index < length) {
                        chars[ShiftDecoderState.index] = (char) (chars[ShiftDecoderState.index] - params[2]);
                        ShiftDecoderState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable t) {
            // Any failure, including a checked exception from getBytes, is rethrown unchanged as
            // if unchecked.
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
