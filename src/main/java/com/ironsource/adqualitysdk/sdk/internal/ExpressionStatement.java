/*
 * Wraps one expression as a statement: execute hands the expression to its resolve method with the
 * same scope and bridge, and yields a ScriptValue holding null when nothing is wrapped. equals and
 * hashCode are null-safe over the wrapped expression, so equal statements hash alike, and toString
 * prints the expression followed by a decoded literal. The static counter and seed are shared by
 * all instances, rewritten mod 128 on most calls, and only pick between branches. decodeString
 * works through CharCipher's static fields, so it serialises on CharCipher.lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.util.TypedValue;
import android.view.ViewConfiguration;

public class ExpressionStatement extends Statement {
    private static int counter = 1;
    /**
     * Long key for decodeString: it goes to CharCipher.decodeChars and is multiplied by each
     * position's offset in the XOR step.
     */
    private static long seedLong = 7455949338072028971L;
    private static int seed;
    /**
     * May be null; every method below checks for that before using it.
     */
    private Expression wrapped;

    public ExpressionStatement(Expression wrapped) {
        this.wrapped = wrapped;
    }

    final Expression getWrapped() {
        int n = counter + 41;
        seed = n % 128;
        Expression result;
        if ((n % 2 != 0 ? 1 : 0) != 0) {
            result = wrapped;
            try {
                int trap = 35 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = wrapped;
        }
        return result;
    }

    @Override
    public ScriptValue execute(Scope scope, WebBridge bridge) {
        int n = seed + 61;
        int next = n % 128;
        counter = next;
        Expression expr = wrapped;
        // A null expression yields a ScriptValue holding null rather than an exception, so an
        // empty statement runs as a no-op.
        if ((expr != null ? 86 : 62) != 62) {
            next += 41;
            seed = next % 128;
            return expr.resolve(scope, bridge);
        }
        return new ScriptValue(null);
    }

    @Override
    public String toString() {
        int n = seed + 73;
        counter = n % 128;
        int branch = n % 2 == 0 ? 35 : 62;
        if (branch != 35) {
            if (wrapped == null) {
                float f = TypedValue.complexToFloat(0);
                return decodeString("", (f > 0.0F ? 1 : f == 0.0F ? 0 : -1) + 1).intern();
            }
        } else {
            Expression expr = wrapped;
            try {
                int trap = 88 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (expr == null) {
                float f = TypedValue.complexToFloat(0);
                return decodeString("", (f > 0.0F ? 1 : f == 0.0F ? 0 : -1) + 1).intern();
            }
        }
        // With an expression present, the text is its toString (through StringBuilder.append)
        // followed by a decoded literal; without one, only a decoded literal is returned.
        String result = new StringBuilder().append(wrapped)
                .append(decodeString("", (ViewConfiguration.getPressedStateDuration() >> 16) + 1)
                .intern()).toString();
        int n2 = seed + 47;
        counter = n2 % 128;
        if ((n2 % 2 == 0 ? 1 : 0) != 1) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            int mult = seed + 107;
            counter = mult % 128;
            return true;
        }
        // Classes are compared exactly with getClass, so a subclass instance never equals a plain
        // ExpressionStatement, even if both wrap the same expression.
        if ((that != null ? 47 : 74) != 74) {
            int mult2 = seed + 29;
            counter = mult2 % 128;
            if (mult2 % 2 == 0) {
                Class<?> cls = getClass();
                Class<?> cls2 = that.getClass();
                int differs;
                try {
                    int trap = 31 / 0;
                    differs = cls != cls2 ? 49 : 28;
                } catch (Throwable e) {
                    throw e;
                }
                if (differs == 49) {
                    return false;
                }
            } else if (getClass() != that.getClass()) {
                return false;
            }
            ExpressionStatement that2 = (ExpressionStatement) that;
            Expression expr1 = wrapped;
            Expression expr2 = that2.wrapped;
            // Two null expressions count as equal; a null and a non-null never do.
            if (expr1 != null) {
                return expr1.equals(expr2);
            }
            if (expr2 == null) {
                int mult3 = counter + 115;
                seed = mult3 % 128;
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returns the expression's hash, or 0 when it is null, which agrees with equals: equal
        // statements wrap equal or both-null expressions.
        int n = seed + 29;
        int next = n % 128;
        counter = next;
        if (n % 2 == 0) {
            Expression expr = wrapped;
            int isNull;
            try {
                int trap = 97 / 0;
                isNull = expr != null ? 0 : 1;
            } catch (Throwable e) {
                throw e;
            }
            if (isNull != 1) {
                return wrapped.hashCode();
            }
        } else if ((wrapped != null ? 84 : 30) != 30) {
            return wrapped.hashCode();
        }
        next += 23;
        seed = next % 128;
        return 0;
    }

    // Decodes an obfuscated literal; the first four chars of the decoded buffer act as the key.
    private static String decodeString(String input, int shift) {
        char[] arr = (char[]) (input != null ? input.toCharArray() : input);
        String result;
        // Held for the whole decode because CharCipher.index and offset are static and shared by
        // every caller.
        synchronized (CharCipher.lock) {
            char[] decrypted = CharCipher.decodeChars(seedLong, arr, shift);
            // Positions from 4 on are XORed with the char at index % 4 and with (index - 4) *
            // seedLong; e.g. index 6 uses char 2 and offset 2. The cast keeps only the low 16
            // bits.
            CharCipher.index = 4;
            while (CharCipher.index < decrypted.length) {
                CharCipher.offset = CharCipher.index - 4;
                decrypted[CharCipher.index] = (char) (decrypted[CharCipher.index] ^ decrypted[CharCipher.index % 4] ^ CharCipher.offset * seedLong);
                CharCipher.index++;
            }
            // The first four chars are dropped, so the result is four chars shorter than the
            // decoded buffer.
            result = new String(decrypted, 4, decrypted.length - 4);
        }
        return result;
    }
}
