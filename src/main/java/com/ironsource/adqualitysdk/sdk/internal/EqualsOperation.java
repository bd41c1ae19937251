/*
 * Equality operator for the expression language. Strings compare by content, other objects by
 * reference, and isZero turns an integer comparison result into equal or not equal. getSymbol
 * produces its operator text through a keystream decoder driven by seed, state and data strings
 * plus an offset and a mask. Calls update the static counters sIntKey2 and sInstanceCounter, which
 * are shared across instances.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.os.Process;
import android.view.ViewConfiguration;

public final class EqualsOperation extends Comparison {
    private static int sIntKey2;
    private static int sInstanceCounter = 1;
    private static long sLongKey;
    private static int sIntKey;
    private static char sCharKey = '\u4d62';

    public EqualsOperation(Expression left, Expression right, Context2 context) {
        super(left, right, context);
    }

    /**
     * A result of 0 means equal; any other value means not equal.
     */
    @Override
    final boolean isZero(int result) {
        int counter = sInstanceCounter;
        int next = counter + 91;
        sIntKey2 = next % 128;
        if (next % 2 == 0) {
            if ((result == 0 ? 89 : 23) != 23) {
                counter += 11;
                sIntKey2 = counter % 128;
                if ((counter % 2 != 0 ? 0 : 1) != 0) {
                    return true;
                }
                try {
                    int unused = 92 / 0;
                    return true;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return false;
        }
        try {
            ((EqualsOperation) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Compares content with String.equals, so left must be non-null, while a null right simply
     * gives false.
     */
    @Override
    final boolean compareStrings(String left, String right) {
        int next = sInstanceCounter + 19;
        sIntKey2 = next % 128;
        boolean equals = left.equals(right);
        int after = sIntKey2 + 69;
        sInstanceCounter = after % 128;
        return equals;
    }

    /**
     * Uses reference identity rather than equals: two distinct objects with the same value are
     * unequal, and two nulls are equal.
     */
    @Override
    final boolean compareObjects(Object left, Object right) {
        int counter = sIntKey2;
        int next = counter + 109;
        sInstanceCounter = next % 128;
        if (next % 2 != 0) {
            if ((left == right ? 0 : 1) != 1) {
                return true;
            }
            counter += 91;
            sInstanceCounter = counter % 128;
            return false;
        }
        try {
            ((EqualsOperation) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getSymbol() {
        int next = sInstanceCounter + 91;
        sIntKey2 = next % 128;
        int offset;
        int mask;
        // The parity of the updated counter picks which pair of expressions forms the offset and
        // mask passed to the decoder.
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            offset = -1 - Process.getGidForName("");
            mask = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 4391;
        } else {
            offset = -1 / Process.getGidForName("");
            mask = 20967 << ViewConfiguration.getDoubleTapTimeout() / 99;
        }
        return decryptString("", "\0\0\0\0", offset, (char) mask, "").intern();
    }

    // Decodes an obfuscated string with a multiply-with-carry keystream.
    private static String decryptString(String seed, String state, int offset, char mask, String data) {
        // Null inputs stay null here, and the clone calls below would fail on a null seed or
        // state.
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String result;
        // CharCipher2.index and tempChar are static and shared, so decoding holds
        // CharCipher2.lock.
        synchronized (CharCipher2.lock) {
            char[] multipliers = (char[]) seedChars.clone();
            char[] carries = (char[]) stateChars.clone();
            // Cloning leaves the callers' arrays untouched. The mask is folded into the first
            // multiplier, and the offset is added to the third carry.
            multipliers[0] = (char) (mask ^ multipliers[0]);
            carries[2] += (char) offset;
            int length = dataChars.length;
            char[] out = new char[length];
            CharCipher2.index = 0;
            while (CharCipher2.index < length) {
                // Works as a four-slot ring. For position i, slot (i+3)%4 gets a new multiplier
                // equal to multiplier i%4 times 32718 plus carry (i+2)%4, taken mod 65535. Its
                // carry becomes the quotient of the same sum built from the slot's old multiplier.
                // For example, i = 0 reads multiplier 0 and carry 2, then writes slot 3.
                int carryIndex = (CharCipher2.index + 2) % 4;
                int slot = (CharCipher2.index + 3) % 4;
                CharCipher2.tempChar = (char) ((multipliers[CharCipher2.index % 4] * 32718 + carries[carryIndex]) % 65535);
                carries[slot] = (char) ((multipliers[slot] * 32718 + carries[carryIndex]) / 65535);
                multipliers[slot] = CharCipher2.tempChar;
                int position = CharCipher2.index;
                char encoded = dataChars[CharCipher2.index];
                // Each output char is the new multiplier XORed with the input char and the three
                // static keys, truncated to 16 bits.
                out[position] = (char) (multipliers[slot] ^ encoded ^ sLongKey ^ sIntKey ^ sCharKey);
                CharCipher2.index++;
            }
            result = new String(out);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
