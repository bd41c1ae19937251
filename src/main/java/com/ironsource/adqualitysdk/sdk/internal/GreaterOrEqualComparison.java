package com.ironsource.adqualitysdk.sdk.internal;

import android.view.ViewConfiguration;

/**
 * Comparison that holds when the comparison result is greater than or equal to zero.
 */
public final class GreaterOrEqualComparison extends AbstractComparison {
    // Counters that steer the branch checks.
    private static int stepState = 1;
    private static int stepCount;
    private static int shiftBase = 92;

    public GreaterOrEqualComparison(Expression cond1, Expression cond2, Context2 context) {
        super(cond1, cond2, context);
    }

    @Override
    public final String getValue() {
        stepCount = (stepState + 65) % 128;
        String decoded = decodeShifted((ViewConfiguration.getJumpTapTimeout() >> 16) + 153, false,
                2 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (ViewConfiguration.getScrollBarSize() >> 8) + 2,
                "\u0001\0").intern();

        int step = stepState + 97;
        stepCount = step % 128;
        if (step % 2 == 0) {
            return decoded;
        }
        throw null;
    }

    @Override
    final boolean checkIndex(int index) {
        int count = stepCount;
        int step = (count + 7) % 128;
        stepState = step;
        if (index < 0) {
            step += 13;
            stepCount = step % 128;
            if (step % 2 == 0) {
                return false;
            }
            throw null;
        }
        stepState = (count + 93) % 128;
        return true;
    }

    private static String decodeShifted(int shift, boolean reverse, int rotation, int size, String message) {
        char[] chars = (char[]) (message != null ? message.toCharArray() : message);
        synchronized (CharState.lock) {
            char[] decrypted = new char[size];
            CharState.index = 0;
            while (CharState.index < size) {
                CharState.current = chars[CharState.index];
                decrypted[CharState.index] += CharState.current + shift;
                decrypted[CharState.index] -= shiftBase;
                CharState.index++;
            }
            if (rotation > 0) {
                CharState.shift = rotation;
                char[] rotated = new char[size];
                System.arraycopy(decrypted, 0, rotated, 0, size);
                System.arraycopy(rotated, 0, decrypted, size - CharState.shift, CharState.shift);
                System.arraycopy(rotated, CharState.shift, decrypted, 0, size - CharState.shift);
            }
            if (reverse) {
                CharState.index = 0;
                char[] rotated = new char[size];
                while (CharState.index < size) {
                    rotated[CharState.index] = decrypted[size - CharState.index - 1];
                    CharState.index++;
                }
                decrypted = rotated;
            }
            return new String(decrypted);
        }
    }
}
