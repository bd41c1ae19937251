/*
 * Represents a bare name reference in the script interpreter. The constructor decodes the name
 * once. Evaluation resolves that name through PropertyResolver, together with a decoded constant,
 * then reads the result from the bridge's data store and wraps it in a ScriptValue. toString gives
 * the bare name, and equality and hashing depend only on the name, with null names handled. The
 * static counters are shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.View;

public final class NameExpression extends Expression {
    // Counters driving the opaque control flow.
    private static int flowIndex;
    private static int flowSeed = 1;
    // Key material for the string decoder.
    private static char key0 = '\u2f8b';
    private static char key1 = '\ue469';
    private static char key2 = '\u3861';
    private static char key3 = '\uf436';
    /**
     * Holds the decoded name; it is the only instance state and the only input to equals and
     * hashCode.
     */
    private String name;

    public NameExpression(String str, ExpressionContext context) {
        super(context);
        this.name = KeyDecoder.decode(str);
    }

    @Override
    public final ScriptValue doEvaluate(Scope scope, WebBridge webBridge) {
        // The resolved key indexes the bridge's data store, and whatever get returns, null
        // included, is wrapped without checks.
        ScriptValue scriptValue = new ScriptValue(webBridge.getDataStore()
                .get(PropertyResolver.resolve(this.name,
                decode("\u414f\ud07f\ua705\ue223\ube4d\u2856", View.combineMeasuredStates(0, 0) + 6).intern())));
        int i = flowSeed + 25;
        flowIndex = i % 128;
        if ((i % 2 != 0 ? 20 : 90) != 90) {
            try {
                int i1 = 45 / 0;
                return scriptValue;
            } catch (Throwable e) {
                throw e;
            }
        }
        return scriptValue;
    }

    @Override
    public final String toString() {
        // Returns the bare name with no decoration, unlike a FunctionCall's text form.
        int i = flowIndex + 69;
        int i1 = flowSeed = i % 128;
        String str = this.name;
        int i3 = i1 + 1;
        flowIndex = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int i4 = 53 / 0;
                return str;
            } catch (Throwable e) {
                throw e;
            }
        }
        return str;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = flowSeed + 41;
        flowIndex = i % 128;
        if ((this == obj ? 8 : 14) != 14) {
            return true;
        }
        // Equality needs the same runtime class and equal names.
        if (obj != null && getClass() == obj.getClass()) {
            NameExpression nameExpression = (NameExpression) obj;
            String str = this.name;
            // When this name is null, the result is true only if the other name is also null. A
            // null name never equals a non-null one.
            if ((str != null ? 10 : 67) != 10) {
                if (nameExpression.name == null) {
                    int i2 = flowSeed + 79;
                    flowIndex = i2 % 128;
                    return true;
                }
                return false;
            }
            int i2 = flowIndex + 71;
            flowSeed = i2 % 128;
            int i3 = i2 % 2 == 0 ? 47 : 92;
            // Here this name is non-null, so String.equals covers the other name being null by
            // returning false.
            boolean equals = str.equals(nameExpression.name);
            if (i3 != 92) {
                try {
                    int i4 = 62 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return equals;
        }
        int i2 = flowSeed + 89;
        flowIndex = i2 % 128;
        return false;
    }

    @Override
    public final int hashCode() {
        // Gives 0 for a null name and String.hashCode otherwise, which keeps equal names on equal
        // hashes. Example: the name "a" hashes to 97.
        int i = flowSeed + 85;
        flowIndex = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        if ((i1 != 0 ? 1 : 0) != 0) {
            String str = this.name;
            int i3;
            try {
                int i4 = 47 / 0;
                i3 = str != null ? 61 : 52;
            } catch (Throwable e) {
                throw e;
            }
            if (i3 == 52) {
                return 0;
            }
        } else if ((this.name == null ? 0 : i2) == 0) {
            return 0;
        }
        int hashCode = this.name.hashCode();
        int i3 = flowSeed + 83;
        flowIndex = i3 % 128;
        return hashCode;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String str, int i) {
        // Works on chars two at a time, reading index + 1, so the encoded text needs an even
        // length. Each pair goes through 16 rounds mixing in the four key chars. A running sum
        // starts at 58224 and drops by 40503 each round.
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        // The lock is needed because TeaCipher.index is a static field shared by every caller.
        synchronized (TeaCipher.LOCK) {
            char[] cArr = new char[charArray.length];
            TeaCipher.index = 0;
            char[] cArr2 = new char[2];
            while (TeaCipher.index < charArray.length) {
                cArr2[0] = charArray[TeaCipher.index];
                cArr2[1] = charArray[TeaCipher.index + 1];
                int i1 = 58224;
                for (int i2 = 0; i2 < 16; i2++) {
                    char c = cArr2[1];
                    char c1 = cArr2[0];
                    char c2 = (char) (c - (c1 + i1 ^ (c1 << 4) + key2 ^ (c1 >>> 5) + key3));
                    cArr2[1] = c2;
                    int i3 = c2 + i1 ^ (c2 << 4) + key0;
                    cArr2[0] = (char) (c1 - ((c2 >>> 5) + key1 ^ i3));
                    i1 -= 40503;
                }
                cArr[TeaCipher.index] = cArr2[0];
                cArr[TeaCipher.index + 1] = cArr2[1];
                TeaCipher.index += 2;
            }
            // Keeps only the first i decoded chars, dropping the rest of the last pair; i must not
            // exceed the text length.
            result = new String(cArr, 0, i);
        }
        return result;
    }
}
