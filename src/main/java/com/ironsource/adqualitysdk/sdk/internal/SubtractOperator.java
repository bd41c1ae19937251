/*
 * A binary arithmetic node whose subtract picks the result type from its operands, and whose
 * getValue returns a fixed string decoded by decodeWords using the four key chars. The static
 * stepState and stepCount are shared by all instances, and their parity decides the path after
 * each computation.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;

/**
 * Subtracts one number from another, widening to double or long when either operand is one.
 */
public final class SubtractOperator extends FallbackDecoder {
    // Counters that steer the branch checks.
    private static int stepState = 1;
    private static int stepCount;
    private static char key0 = '\u010a';
    private static char key1 = '\u0b54';
    private static char key2 = '\u88f4';
    private static char key3 = '\u9743';

    public SubtractOperator(Expression cond1, Expression cond2, Context2 context) {
        super(cond1, cond2, context);
    }

    @Override
    public final Number subtract(Number minuend, Number subtrahend) {
        stepState = (stepCount + 87) % 128;
        // Double takes precedence over Long: a Long 7 minus 2.5 gives the Double 4.5.
        if (minuend instanceof Double || subtrahend instanceof Double) {
            Double difference = minuend.doubleValue() - subtrahend.doubleValue();
            int step = stepCount + 101;
            stepState = step % 128;
            if (step % 2 == 0) {
                int trap = 91 / 0;
            }
            return difference;
        }

        // Without a Double, any Long widens the result: Integer 7 minus Long 2 gives Long 5. Other
        // types such as Float or Short go through intValue(), so 2.5f minus 1 gives 1, and int
        // overflow wraps.
        if ((minuend instanceof Long) || (subtrahend instanceof Long)) {
            return minuend.longValue() - subtrahend.longValue();
        } else {
            return minuend.intValue() - subtrahend.intValue();
        }
    }

    @Override
    public final String getValue() {
        int step = stepState + 91;
        stepCount = step % 128;
        String decoded = decodeWords("\uCFDD\u9C7F", step % 2 != 0 ? 1 - Color.blue(1) : Color.blue(0) + 1).intern();

        int next = stepState + 57;
        stepCount = next % 128;
        if (next % 2 == 0) {
            return decoded;
        }
        throw null;
    }

    /**
     * message must have even length, since each pass reads chars index and index + 1; the result
     * is the first size chars of the output.
     */
    private static String decodeWords(String message, int size) {
        char[] chars = (char[]) (message != null ? message.toCharArray() : message);
        synchronized (DecodeState3.lock) {
            char[] decrypted = new char[chars.length];

            DecodeState3.index = 0;
            char[] temp = new char[2];

            while (DecodeState3.index < chars.length) {
                temp[0] = chars[DecodeState3.index];
                temp[1] = chars[DecodeState3.index + 1];
                // delta 40503 times 16 rounds, truncated to 16 bits
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    char v1 = temp[1];
                    char v0 = temp[0];
                    // Each round first undoes v1, using the old v0 with key2 and key3, then undoes
                    // v0 from the new v1 with key0 and key1, and finally steps sum down by 40503.
                    char newV1 = (char) (v1 - (v0 + sum ^ (v0 << 4) + key2 ^ (v0 >>> 5) + key3));
                    temp[1] = newV1;
                    int mix = newV1 + sum ^ (newV1 << 4) + key0;
                    temp[0] = (char) (v0 - ((newV1 >>> 5) + key1 ^ mix));
                    sum -= 40503;
                }
                decrypted[DecodeState3.index] = temp[0];
                decrypted[DecodeState3.index + 1] = temp[1];
                DecodeState3.index += 2;
            }
            return new String(decrypted, 0, size);
        }
    }
}
