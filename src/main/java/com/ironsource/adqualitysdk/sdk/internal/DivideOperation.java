package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.os.Process;

public final class DivideOperation extends Arithmetic {
    private static char sGridSize = '\u0001';
    private static int sCounter;
    private static char[] sGrid = {'/'};
    private static int sInstanceCounter = 1;

    public DivideOperation(Expression left, Expression right, Context2 context) {
        super(left, right, context);
    }

    @Override
    public final Number calculate(Number left, Number right) {
        boolean leftIsDouble = left instanceof Double;
        int zero = 0;
        if ((!leftIsDouble ? 0 : 1) != 1) {
            int next = sCounter + 75;
            sInstanceCounter = next % 128;
            if (!(right instanceof Double)) {
                if ((left instanceof Long ? 1 : zero) != 0 || right instanceof Long) {
                    return left.longValue() / right.longValue();
                }
                return left.intValue() / right.intValue();
            }
        }
        Double quotient = left.doubleValue() / right.doubleValue();
        int after = sInstanceCounter + 19;
        sCounter = after % 128;
        if (after % 2 == 0) {
            return quotient;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getSymbol() {
        int next = sCounter + 11;
        sInstanceCounter = next % 128;
        String symbol = decryptString((byte) (6 - Process.getGidForName("")), "6", Color.red(0) + 1).intern();
        int after = sCounter + 87;
        sInstanceCounter = after % 128;
        if ((after % 2 == 0 ? 11 : 30) != 11) {
            return symbol;
        }
        try {
            ((DivideOperation) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string with a grid-based digraph substitution.
    private static String decryptString(byte shift, String data, int length) {
        char[] chars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (CipherState.lock) {
            char[] grid = sGrid;
            char size = sGridSize;
            char[] out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                CipherState.index = 0;
                while (CipherState.index < length) {
                    CipherState.first = chars[CipherState.index];
                    CipherState.second = chars[CipherState.index + 1];
                    if (CipherState.first == CipherState.second) {
                        out[CipherState.index] = (char) (CipherState.first - shift);
                        out[CipherState.index + 1] = (char) (CipherState.second - shift);
                    } else {
                        CipherState.row1 = CipherState.first / size;
                        CipherState.col1 = CipherState.first % size;
                        CipherState.row2 = CipherState.second / size;
                        CipherState.col2 = CipherState.second % size;
                        if (CipherState.col1 == CipherState.col2) {
                            CipherState.row1 = (CipherState.row1 + size - 1) % size;
                            CipherState.row2 = (CipherState.row2 + size - 1) % size;
                            int firstIndex = CipherState.row1 * size + CipherState.col1;
                            int secondIndex = CipherState.row2 * size + CipherState.col2;
                            out[CipherState.index] = grid[firstIndex];
                            out[CipherState.index + 1] = grid[secondIndex];
                        } else if (CipherState.row1 == CipherState.row2) {
                            CipherState.col1 = (CipherState.col1 + size - 1) % size;
                            CipherState.col2 = (CipherState.col2 + size - 1) % size;
                            int firstIndex = CipherState.row1 * size + CipherState.col1;
                            int secondIndex = CipherState.row2 * size + CipherState.col2;
                            out[CipherState.index] = grid[firstIndex];
                            out[CipherState.index + 1] = grid[secondIndex];
                        } else {
                            int firstIndex = CipherState.row1 * size + CipherState.col2;
                            int secondIndex = CipherState.row2 * size + CipherState.col1;
                            out[CipherState.index] = grid[firstIndex];
                            out[CipherState.index + 1] = grid[secondIndex];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
