/*
 * A comparison node whose checkIndex can accept only a negative int, and whose getValue returns a
 * fixed string built by decodeChars from the one-entry table. The static stepState and stepCount
 * are shared across instances, and their parity decides the path through both methods.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;
import android.view.ViewConfiguration;

/**
 * Comparison that holds when the comparison result is less than zero.
 */
public final class LessThanComparison extends AbstractComparison {

    // Counters that steer the branch checks.
    private static int stepState = 1;

    private static int stepCount;

    private static long xorMultiplier = -6639125253508726464L;

    private static char[] table = new char[]{'<'};

    public LessThanComparison(Expression cond1, Expression cond2, Context2 context) {
        super(cond1, cond2, context);
    }

    @Override
    public final String getValue() {
        int step = stepState + 65;
        stepCount = step % 128;
        int size;
        int counter;
        if (step % 2 == 0) {
            size = 1 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            counter = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        } else {
            size = 1 / (ViewConfiguration.getFadingEdgeLength() % 22);
            counter = ViewConfiguration.getMaximumFlingVelocity() % 48;
        }
        String decoded = decodeChars(size, counter, (char) TextUtils.indexOf("", "", 0, 0)).intern();

        stepState = (stepCount + 7) % 128;
        return decoded;
    }

    @Override
    final boolean checkIndex(int index) {
        int state = stepState;
        int step = state + 15;
        stepCount = step % 128;
        boolean holds = false;
        if (step % 2 == 0) {
            // Zero and positive input leave holds false; a negative value returns true only when
            // the advanced counter is even.
            if (index < 0) {
                state += 11;
                stepCount = state % 128;
                if (state % 2 == 0) {
                    holds = true;
                }
            }
            return holds;
        }
        throw null;
    }

    /**
     * Output char i is table[i + counter] XOR (i times xorMultiplier) XOR xor, cut to 16 bits. At
     * i = 0 the product is 0, so the first char is table[counter] XOR xor. counter plus size must
     * stay within table.
     */
    private static String decodeChars(int size, int counter, char xor) {
        synchronized (DecodeState.lock) {
            char[] decrypted = new char[size];
            DecodeState.index = 0;
            while (DecodeState.index < size) {
                char current = (char) table[DecodeState.index + counter];
                long mixed = DecodeState.index * xorMultiplier;
                decrypted[DecodeState.index] = (char) (current ^ mixed ^ xor);
                DecodeState.index++;
            }
            return new String(decrypted);
        }
    }

}
