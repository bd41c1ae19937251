package com.ironsource.adqualitysdk.sdk.internal;

import android.os.SystemClock;
import android.text.TextUtils;

public final class EmptyExpression extends Expression {
    private static int counter;
    private static char[] charTable;
    private static char charKey;
    private static EmptyExpression instance;
    private static int seed;

    static {
        seed = 1;
        initTables();
        instance = new EmptyExpression();
        int step = counter + 11;
        seed = step % 128;
    }

    public EmptyExpression() {
        super(Context2.decode("", -1));
    }

    public static synchronized EmptyExpression getInstance() {
        int step = counter + 87;
        seed = step % 128;
        EmptyExpression result;
        if ((step % 2 == 0 ? 86 : 34) != 34) {
            result = instance;
            try {
                int trap = 80 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = instance;
        }
        return result;
    }

    @Override
    public final ScriptValue evaluate(Scope scope, WebBridge bridge) {
        ScriptValue sv = new ScriptValue(null);
        int step = seed + 15;
        counter = step % 128;
        if ((step % 2 != 0 ? 37 : 4) == 4) {
            return sv;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String toString() {
        int step = counter + 53;
        seed = step % 128;
        byte b;
        int i;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            b = (byte) (100 - TextUtils.lastIndexOf("", '0', 0, 0));
            long threadTimeMillis = SystemClock.currentThreadTimeMillis();
            i = 5 - (threadTimeMillis < -1L ? -1 : (threadTimeMillis == -1L ? 0 : 1));
        } else {
            b = (byte) (101 << TextUtils.lastIndexOf("", '\u0007', 0, 0));
            long threadTimeMillis = SystemClock.currentThreadTimeMillis();
            i = 2 % (threadTimeMillis < -1L ? -1 : (threadTimeMillis == -1L ? 0 : 1));
        }
        String decryptString = decryptString(b, "", i).intern();
        int step2 = seed + 117;
        counter = step2 % 128;
        return decryptString;
    }

    // Decodes an obfuscated literal by pairwise substitution over the character table.
    private static String decryptString(byte b, String s, int i) {
        char[] charArray = (char[]) (s != null ? s.toCharArray() : s);
        String result;
        synchronized (CipherState.lock) {
            char[] table = charTable;
            char key = charKey;
            char[] out = new char[i];
            if (i % 2 != 0) {
                i--;
                out[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                CipherState.pos = 0;
                while (CipherState.pos < i) {
                    CipherState.first = charArray[CipherState.pos];
                    CipherState.second = charArray[CipherState.pos + 1];
                    if (CipherState.first == CipherState.second) {
                        out[CipherState.pos] = (char) (CipherState.first - b);
                        out[CipherState.pos + 1] = (char) (CipherState.second - b);
                    } else {
                        CipherState.row1 = CipherState.first / key;
                        CipherState.col1 = CipherState.first % key;
                        CipherState.row2 = CipherState.second / key;
                        CipherState.col2 = CipherState.second % key;
                        if (CipherState.col1 == CipherState.col2) {
                            CipherState.row1 = (CipherState.row1 + key - 1) % key;
                            CipherState.row2 = (CipherState.row2 + key - 1) % key;
                            int index1 = CipherState.row1 * key + CipherState.col1;
                            int index2 = CipherState.row2 * key + CipherState.col2;
                            out[CipherState.pos] = table[index1];
                            out[CipherState.pos + 1] = table[index2];
                        } else if (CipherState.row1 == CipherState.row2) {
                            CipherState.col1 = (CipherState.col1 + key - 1) % key;
                            CipherState.col2 = (CipherState.col2 + key - 1) % key;
                            int index1 = CipherState.row1 * key + CipherState.col1;
                            int index2 = CipherState.row2 * key + CipherState.col2;
                            out[CipherState.pos] = table[index1];
                            out[CipherState.pos + 1] = table[index2];
                        } else {
                            int index1 = CipherState.row1 * key + CipherState.col2;
                            int index2 = CipherState.row2 * key + CipherState.col1;
                            out[CipherState.pos] = table[index1];
                            out[CipherState.pos + 1] = table[index2];
                        }
                    }
                    CipherState.pos += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }

    static void initTables() {
        charKey = 2;
        charTable = new char[]{};
    }
}
