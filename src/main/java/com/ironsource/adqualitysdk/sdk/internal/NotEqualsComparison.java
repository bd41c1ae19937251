/*
 * A comparison node that reports difference. checkIndex accepts any non-zero int, compareStrings
 * is true when the strings are not equal by equals, and compareObjects is true when the two
 * references are not the same object. getValue returns a fixed string that decodeInts rebuilds
 * from two ints using the subkeys table. The static stepState and stepCount are shared by all
 * instances, and their parity picks the path through each method.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.ViewConfiguration;

/**
 * Comparison that holds when the operands differ.
 */
public final class NotEqualsComparison extends IndexOfDecoder {
    // Counters that steer the branch checks.
    private static int stepCount;

    private static int stepState = 1;

    /**
     * Eighteen round keys: entries 0 to 15 are used one per round, and entries 16 and 17 in the
     * final step of decodeInts.
     */
    private static int[] subkeys = new int[]{-276268167, -713268844, 1715757120, 1003742320, 2097261049, 1843555279,
            2008061364, 422454296, -445531772, 1156411375, 681112710, -1396611221, 1903646822, -1270443112, 1997461556,
            -2112905454, -373189921, 1311074875};


    public NotEqualsComparison(Expression cond1, Expression cond2, Context2 context) {
        super(cond1, cond2, context);
    }

    @Override
    public final String getValue() {
        int step = stepState + 93;
        stepCount = step % 128;
        String decoded = (step % 2 != 0
                ? decodeInts(new int[]{1358163282, 149961068}, (ViewConfiguration.getScrollBarFadeDuration() >> 48) * 2)
                : decodeInts(new int[]{1358163282, 149961068}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2))
                .intern();
        int next = stepCount + 7;
        stepState = next % 128;
        if (next % 2 != 0) {
            return decoded;
        }
        throw null;
    }

    @Override
    final boolean checkIndex(int index) {
        int step = (stepState + 83) % 128;
        stepCount = step;
        if (index != 0) {
            step += 45;
            stepState = step % 128;
            if (step % 2 == 0) {
                int trap = 24 / 0;
            }
            return true;
        }
        return false;
    }

    @Override
    final boolean compareStrings(String first, String second) {
        stepCount = (stepState + 59) % 128;
        // A null first argument throws NullPointerException from equals; a null second argument is
        // simply unequal.
        if (first.equals(second)) {
            int step = stepCount + 75;
            stepState = step % 128;
            if (step % 2 != 0) {
                return false;
            }
            throw null;
        } else {
            stepCount = (stepState + 19) % 128;
            return true;
        }
    }

    @Override
    final boolean compareObjects(Object first, Object second) {
        int count = stepCount;
        int step = count + 29;
        stepState = step % 128;
        if (step % 2 != 0) {
            // Reference comparison only: two equal but distinct objects count as different here.
            if (first != second) {
                count += 115;
                stepState = count % 128;
                if (count % 2 != 0) {
                    return true;
                }
                throw null;
            }
            return false;
        }
        throw null;
    }

    /**
     * source must hold an even number of ints, since each pass reads source[index] and
     * source[index + 1]. Each pair yields four chars, so two ints give four chars, and size picks
     * how many of them are returned.
     */
    private static String decodeInts(int[] source, int size) {
        synchronized (XteaState.lock) {
            char[] chars = new char[4];
            char[] decrypted = new char[source.length << 1];
            final int num_rounds = 16;
            // The rounds read a clone, so expandKey is never handed the static subkeys array.
            final int[] tableCopy = subkeys.clone();
            XteaState.index = 0;
            while (XteaState.index < source.length) {
                chars[0] = (char) (source[XteaState.index] >> 16);
                chars[1] = (char) source[XteaState.index];
                chars[2] = (char) (source[XteaState.index + 1] >> 16);
                chars[3] = (char) source[XteaState.index + 1];
                // Splitting into 16-bit chars and rejoining gives back the original int, because
                // chars are unsigned and the halves do not overlap.
                XteaState.left = ((chars[0] << 16) + chars[1]);
                XteaState.right = ((chars[2] << 16) + chars[3]);
                XteaState.expandKey(tableCopy);
                for (int round = 0; round < num_rounds; round++) {
                    // Each round XORs left with the round key, XORs right with roundF of the new
                    // left, then swaps the halves.
                    XteaState.right = XteaState.roundF(XteaState.left ^= tableCopy[round]) ^ XteaState.right;
                    int swap = XteaState.left;
                    XteaState.left = XteaState.right;
                    XteaState.right = swap;
                }
                // This swap undoes the last round's swap before entries 16 and 17 are applied.
                int swap = XteaState.left;
                XteaState.left = XteaState.right;
                XteaState.right = swap;
                XteaState.right = swap ^ tableCopy[16];
                XteaState.left ^= tableCopy[17];
                int left_final = XteaState.left;
                int right_final = XteaState.right;
                chars[0] = (char) (XteaState.left >>> 16);
                chars[1] = (char) (XteaState.left);
                chars[2] = (char) (XteaState.right >>> 16);
                chars[3] = (char) (XteaState.right);
                XteaState.expandKey(tableCopy);
                decrypted[XteaState.index << 1] = chars[0];
                decrypted[(XteaState.index << 1) + 1] = chars[1];
                decrypted[(XteaState.index << 1) + 2] = chars[2];
                decrypted[(XteaState.index << 1) + 3] = chars[3];
                XteaState.index += 2;
            }

            return new String(decrypted, 0, size);
        }
    }
}
