/*
 * An expression that negates another. evaluate resolves the inner expression and wraps the
 * opposite of its truthiness in a new ScriptValue. toString prints a decoded prefix followed by
 * the inner expression. decodeChars shares the position field of DecodeState and so runs under its
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

/**
 * Inverts the boolean value of another expression.
 */
public final class NotOperator extends Expression {
    // Counters that steer the branch checks.
    private static int stepState = 1;
    private static long xorMultiplier = 6040059757939450649L;
    private static int stepCount;

    private static char[] table = new char[]{'\uaa77'};

    private Expression inner;

    /**
     * Creates a negation of the given expression.
     *
     * @param e       the expression to negate
     * @param context the context of this expression
     */
    public NotOperator(Expression e, Context2 context) {
        super(context);
        inner = e;
    }

    @Override
    public final ScriptValue evaluate(Scope scope, WebBridge bridge) {
        // Truthiness comes from isTruthy() on the resolved value, so any value it treats as false
        // yields true.
        return new ScriptValue(!inner.resolve(scope, bridge).isTruthy());
    }

    @Override
    public final String toString() {
        // Color.argb(0, 0, 0, 0) is 0, so counter is 0 and decoding starts at table[0].
        String s = decodeChars((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1, Color.argb(0, 0, 0, 0),
                (char) (43606 - TextUtils.getTrimmedLength(""))).intern();

        s += inner;
        int step = stepState + 11;
        stepCount = step % 128;
        if (step % 2 == 0) {
            return s;
        }
        throw null;
    }

    private static String decodeChars(int size, int counter, char xor) {
        synchronized (DecodeState.lock) {
            char[] decrypted = new char[size];
            DecodeState.index = 0;
            while (DecodeState.index < size) {
                // Each output char mixes a table entry with its position times xorMultiplier and
                // with xor, and is then cut to 16 bits.
                int current = (char) table[DecodeState.index + counter];
                long mixed = DecodeState.index * xorMultiplier;
                decrypted[DecodeState.index] = (char) (current ^ mixed ^ xor);
                DecodeState.index++;
            }
            return new String(decrypted);
        }
    }

}
