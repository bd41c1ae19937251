/*
 * Base for expressions made of a left operand, an operator symbol supplied by the subclass, and a
 * right operand. Both operands are set once in the constructor and read through getLeft and
 * getRight. toString joins left, symbol and right with a decoded separator. equals and hashCode
 * compare both operands by value and accept null on either side. Most methods also advance the
 * static counters sCounter and sInstanceCounter; these are shared by all instances without
 * synchronization, and each stored value is reduced modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public abstract class BinaryExpression extends Expression {
    /**
     * This class represents a binary expression.
     *
     * They consist of:
     *  - Left expression
     *  - ( { abstract } Symbol )
     *  - Right expression
     */
    private static int sCounter;
    private static int[] sKey = {};
    private static int sInstanceCounter = 1;
    private Expression left;

    /**
     * Either operand may be null: equals and hashCode treat null as a value, and toString prints
     * it as null.
     */
    public BinaryExpression(Expression left,
                            Expression right,
                            Context2 context) {
        super(context);
        this.left = left;
        this.right = right;
    }

    private Expression right;

    /**
     * Returns the left operand; the call also moves both shared counters on.
     */
    public final Expression getLeft() {
        int next = sCounter + 101;
        int state = next % 128;
        sInstanceCounter = state;
        if ((next % 2 == 0 ? 0 : 1) == 1) {
            Expression result = left;
            state += 3;
            sCounter = state % 128;
            if ((state % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int unused = 93 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }
        try {
            ((BinaryExpression) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both writes to sInstanceCounter come from one snapshot of sCounter, and sCounter itself is
     * left unchanged. The result is the stored right operand.
     */
    public final Expression getRight() {
        int counter = sCounter;
        int next = counter + 11;
        sInstanceCounter = next % 128;
        Expression result = right;
        int after = counter + 59;
        sInstanceCounter = after % 128;
        return result;
    }

    public abstract String getSymbol();

    @Override
    public String toString() {
        // Both separators decode the same int pair, each cut to the length its expression yields.
        // TextUtils.indexOf("", "", 0) is 0, so the first separator is one char long.
        String text = new StringBuilder().append(left)
                .append(decryptString(new int[]{1093892438, -1714861045}, TextUtils.indexOf("", "", 0) + 1).intern())
                .append(getSymbol())
                .append(decryptString(new int[]{1093892438, -1714861045}, 1 - (ViewConfiguration.getWindowTouchSlop() >> 8))
                .intern()).append(right).toString();
        int next = sCounter + 67;
        sInstanceCounter = next % 128;
        if ((next % 2 == 0 ? 94 : 46) != 94) {
            return text;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public boolean equals(Object o) {
        int one = 1;
        // An identical reference is equal at once; otherwise the runtime classes must match
        // exactly, so two different subclasses with the same operands are never equal.
        if ((this == o ? 24 : 92) != 24) {
            if (o != null && getClass() == o.getClass()) {
                BinaryExpression other = (BinaryExpression) o;
                Expression thisLeft = left;
                // Null-safe comparison of the left operands: both null counts as a match, and only
                // one null is a mismatch.
                if (thisLeft != null ? !thisLeft.equals(other.left) : other.left != null) {
                    return false;
                }
                Expression thisRight = right;
                if (thisRight != null) {
                    int next = sInstanceCounter + 85;
                    sCounter = next % 128;
                    int flag = next % 2 == 0 ? 0 : one;
                    Expression otherRight = other.right;
                    if (flag == 0) {
                        return thisRight.equals(otherRight);
                    }
                    thisRight.equals(otherRight);
                    try {
                        ((BinaryExpression) null).superHashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // Reached only when this right operand is null, so equality then depends on the
                // other right operand being null too.
                if (other.right == null) {
                    return true;
                }
                int next = sInstanceCounter + 3;
                sCounter = next % 128;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int counter = sCounter;
        int next = counter + 79;
        sInstanceCounter = next % 128;
        if (next % 2 != 0) {
            Expression thisLeft = left;
            int zero = 0;
            int leftHash;
            if ((thisLeft != null ? 63 : 17) != 63) {
                leftHash = 0;
            } else {
                counter += 9;
                sInstanceCounter = counter % 128;
                if (counter % 2 == 0) {
                    thisLeft.hashCode();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                leftHash = thisLeft.hashCode();
            }
            int result = leftHash * 31;
            Expression thisRight = right;
            return result + ((thisRight != null ? 56 : 57) != 57 ? thisRight.hashCode() : zero);
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string stored as pairs of ints, using 16 Feistel rounds per block.
    private static String decryptString(int[] data, int length) {
        String result;
        // The index and the two 32-bit halves live in static fields of BlockCipherState, so the
        // decode holds its lock throughout.
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            // Works on a clone, so permuteKey never changes sKey itself. The clone is permuted
            // before and after every block, so successive blocks run under different keys.
            int[] key = (int[]) sKey.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < data.length) {
                block[0] = (char) (data[BlockCipherState.index] >> 16);
                block[1] = (char) data[BlockCipherState.index];
                block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                block[3] = (char) data[BlockCipherState.index + 1];
                // Each half is rebuilt from two chars; e.g. the chars 0x0001 and 0x0002 give
                // 0x00010002.
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.permuteKey(key);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs the left half with key[round], feeds it through
                    // roundFunction into the right half, then swaps the halves.
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= key[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // Undoes the final round's swap, then XORs the right half with key[16] and the
                // left half with key[17].
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ key[16];
                BlockCipherState.left ^= key[17];
                int unusedLeft = BlockCipherState.left;
                int unusedRight = BlockCipherState.right;
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.permuteKey(key);
                // Each input int yields two chars, so the output holds data.length * 2 chars and
                // the write position is the index doubled.
                out[BlockCipherState.index << 1] = block[0];
                out[(BlockCipherState.index << 1) + 1] = block[1];
                out[(BlockCipherState.index << 1) + 2] = block[2];
                out[(BlockCipherState.index << 1) + 3] = block[3];
                BlockCipherState.index += 2;
            }
            result = new String(out, 0, length);
        }
        return result;
    }

    /**
     * Calls the superclass hashCode instead of this class's operand-based one.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
