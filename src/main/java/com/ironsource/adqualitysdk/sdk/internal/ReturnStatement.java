/*
 * A statement that runs its wrapped expression through ExpressionStatement.execute and marks the
 * resulting ScriptValue as returned, leaving the flag for whoever reads that value. toString
 * prints a decoded prefix, followed by the wrapped expression's text when one is present. The
 * static seed and counter are shared by all instances and are rewritten on each call; their parity
 * picks the path in toString.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class ReturnStatement extends ExpressionStatement {
    private static char[] charTable;
    private static boolean useChars;
    private static boolean useBytes;
    private static int key;
    private static int seed = 1;
    private static int counter = 0;

    public ReturnStatement(Expression wrapped) {
        super(wrapped);
    }

    @Override
    public final ScriptValue execute(Scope scope, WebBridge bridge) {
        int n = counter + 123;
        seed = n % 128;
        ScriptValue sv = super.execute(scope, bridge);
        // The flag is set on the object the superclass returned, and that same object is handed
        // back, so every holder of it sees the flag.
        sv.setReturned(true);
        int n2 = counter + 121;
        seed = n2 % 128;
        return sv;
    }

    @Override
    public final String toString() {
        int n = seed + 97;
        counter = n % 128;
        int i = n % 2;
        if ((i != 0 ? 1 : 0) != 1) {
            // With no wrapped expression, toString returns only the decoded text, without the
            // super.toString() part.
            if (getWrapped() != null) {
                String result = new StringBuilder()
                        .append(decodeWithKey(null, null, 127 - TextUtils.getOffsetBefore("", 0),
                        "").intern()).append(super.toString()).toString();
                int nn = counter + 63;
                seed = nn % 128;
                if ((nn % 2 != 0 ? 0 : 1) == 0) {
                    return result;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return decodeWithKey(null, null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127,
                    "").intern();
        }
        getWrapped();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated literal by reversed table lookup from bytes, chars or codes.
    private static String decodeWithKey(int[] codes, String text, int keyOffset, String encrypted) {
        try {
            byte[] bytes = (byte[]) (encrypted != null ? encrypted.getBytes("") : encrypted);
            char[] items = (char[]) (text != null ? text.toCharArray() : text);
            String result;
            // charTable and key are copied to locals while DecodeState2.lock is held, and the
            // shared size and index fields are also touched only under that lock.
            synchronized (DecodeState2.lock) {
                char[] table = charTable;
                int k = key;
                if (useBytes) {
                    char[] out = new char[DecodeState2.size = bytes.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.size) {
                        out[DecodeState2.index] = (char) (table[bytes[DecodeState2.size - 1 - DecodeState2.index] + keyOffset] - k);
                        DecodeState2.index++;
                    }
                    return new String(out);
                }
                if (useChars) {
                    char[] out2 = new char[DecodeState2.size = items.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.size) {
                        out2[DecodeState2.index] = (char) (table[items[DecodeState2.size - 1 - DecodeState2.index] - keyOffset] - k);
                        DecodeState2.index++;
                    }
                    return new String(out2);
                }
                char[] out3 = new char[DecodeState2.size = codes.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.size) {
                    out3[DecodeState2.index] = (char) (table[codes[DecodeState2.size - 1 - DecodeState2.index] - keyOffset] - k);
                    DecodeState2.index++;
                }
                result = new String(out3);
            }
            return result;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        useChars = true;
        useBytes = true;
        key = 113;
        charTable = new char[]{};
    }
}
