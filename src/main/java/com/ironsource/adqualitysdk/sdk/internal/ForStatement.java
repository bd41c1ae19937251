/*
 * Runs a for loop against a Scope: execute evaluates the initializer once, then repeats condition,
 * body and update until the condition is no longer truthy, the body breaks or the body returns.
 * Initializer and update go through evaluateOrNull, so a missing one is skipped, while condition
 * and body are called directly. equals, hashCode and toString walk the same four fields in the
 * same order. The static cursor and lastCursor are shared by all instances and rewritten mod 128,
 * and the four key chars feed decodeString, which supplies the fixed text of toString.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.ImageFormat;
import android.view.KeyEvent;
import android.view.MotionEvent;

public final class ForStatement extends Statement {
    private static char keyA = '\u076e';
    private static int cursor = 0;
    private static int lastCursor = 1;
    private static char keyB = '\u51bb';
    private static char keyC = '\ubfdf';
    private static char keyD = '\u0ad4';

    /**
     * Initializer and update may be null; condition and body are called directly in execute, so
     * both must be set for the loop to run.
     */
    private Expression initializer;
    private Expression condition;
    private Expression update;
    private Statement body;

    public ForStatement(Expression initializer, Expression condition, Expression update, Statement body) {
        this.initializer = initializer;
        this.condition = condition;
        this.update = update;
        this.body = body;
    }

    @Override
    public ScriptValue execute(Scope scope, WebBridge bridge) {
        evaluateOrNull(initializer, scope, bridge);
        lastCursor = (cursor + 35) % 128;
        // The condition is checked before every pass, the first included, so a condition that is
        // falsy at once skips both the body and the update.
        while (condition.evaluate(scope, bridge).isTruthy()) {
            cursor = (lastCursor + 23) % 128;
            ScriptValue result = body.execute(scope, bridge);
            // A break leaves the loop without running the update and ends like normal termination.
            // A returned result is passed up unchanged so the enclosing code sees it, and any
            // other result falls through to the update.
            if (result.isBreaking()) {
                break;
            }
            if (result.isReturned()) {
                cursor = (lastCursor + 123) % 128;
                return result;
            }
            // The update's value is discarded; only its effects on the scope matter.
            evaluateOrNull(update, scope, bridge);
        }
        // Normal termination and break both yield a ScriptValue holding null.
        return new ScriptValue(null);
    }

    /**
     * Gives the expression's value, or a ScriptValue holding null when the expression is absent.
     */
    private static ScriptValue evaluateOrNull(Expression expression, Scope scope, WebBridge bridge) {
        int step = cursor + 61;
        lastCursor = step % 128;
        if (step % 2 != 0) {
            if (expression != null) {
                ScriptValue value = expression.evaluate(scope, bridge);
                int next = lastCursor + 55;
                cursor = next % 128;
                if (next % 2 == 0) {
                    return value;
                }
                throw null;
            }
            return new ScriptValue(null);
        }
        throw null;
    }

    @Override
    public String toString() {
        // Decoded literals are interleaved with initializer, condition, update and body. A null
        // initializer or update is left out, while a null condition or body is appended by
        // StringBuilder as the text null.
        StringBuilder builder = new StringBuilder();
        builder.append(decodeString("", 4 - android.os.Process.getGidForName("")).intern());
        if (initializer != null) {
            lastCursor = (cursor + 47) % 128;
            builder.append(initializer);
        }
        builder.append(decodeString("", MotionEvent.axisFromString("")
                + 3).intern());
        builder.append(condition);
        builder.append(decodeString("", ImageFormat.getBitsPerPixel(0) + 3).intern());
        if (update != null) {
            builder.append(update);
            lastCursor = (cursor + 49) % 128;
        }
        builder.append(decodeString("", KeyEvent.getDeadChar(0, 0) + 2).intern()).append(body);
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            cursor = (lastCursor + 17) % 128;
            return true;
        }
        if (obj == null) {
            return false;
        }
        int classStep = cursor + 71;
        lastCursor = classStep % 128;
        if (classStep % 2 == 0) {
            obj.getClass();
            int unreachable = 93 / 0;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ForStatement forStatement = (ForStatement) obj;
        // Fields are compared null-safely in the order initializer, condition, update, body, and
        // the first mismatch returns false.
        boolean initializerEquals = initializer != null
                ? initializer.equals(forStatement.initializer)
                : forStatement.initializer == null;
        if (!initializerEquals) {
            return false;
        }
        boolean conditionEquals;
        if (condition != null) {
            lastCursor = (cursor + 37) % 128;
            conditionEquals = condition.equals(forStatement.condition);
        } else {
            conditionEquals = forStatement.condition == null;
        }
        if (!conditionEquals) {
            return false;
        }
        boolean updateEquals;
        if (update != null) {
            int tertiaryStep = cursor + 55;
            lastCursor = tertiaryStep % 128;
            if (tertiaryStep % 2 == 0) {
                update.equals(forStatement.update);
                throw null;
            }
            updateEquals = update.equals(forStatement.update);
        } else {
            updateEquals = forStatement.update == null;
        }
        if (!updateEquals) {
            return false;
        }
        return body != null
                ? body.equals(forStatement.body)
                : forStatement.body == null;
    }

    @Override
    public int hashCode() {
        // Field hashes are combined with multiplier 31, and a null counts as 0: hashes 1, 2, 3 and
        // 4 give ((1*31+2)*31+3)*31+4 = 31810. Overflow wraps, and equal statements hash alike
        // because equals compares the same fields.
        int result = initializer != null ? initializer.hashCode() : 0;
        result = result * 31 + (condition != null ? condition.hashCode() : 0);
        int updateHash = 0;
        if (update != null) {
            int tertiaryStep = cursor + 11;
            lastCursor = tertiaryStep % 128;
            if (tertiaryStep % 2 == 0) {
                update.hashCode();
                throw null;
            }
            updateHash = update.hashCode();
        }
        result = result * 31 + updateHash;
        int bodyHash = 0;
        if (body != null) {
            lastCursor = (cursor + 3) % 128;
            bodyHash = body.hashCode();
        }
        result = result * 31 + bodyHash;

        int finalStep = cursor + 67;
        lastCursor = finalStep % 128;
        if (finalStep % 2 == 0) {
            int unreachable = 48 / 0;
        }
        return result;
    }

    // Decrypts the encoded text in two-character blocks with a TEA-like cipher
    private static String decodeString(String s, int key) {
        char[] chars = (char[]) (s != null ? s.toCharArray()
                :null);


        // Locked because the loop position lives in the static DecodeState3.index, which every
        // caller shares.
        synchronized (DecodeState3.lock) {
            char[] result = new char[chars.length];
            DecodeState3.index = 0;

            char[] block = new char[2];

            // Input is read two chars at a time, so its length must be even; an odd length reads
            // one past the end.
            while (DecodeState3.index < chars.length) {
                block[0] = chars[DecodeState3.index];
                block[1] = chars[DecodeState3.index + 1];
                int sum = 0xE370;

                // Each of the sixteen rounds first adjusts block[1] from block[0] with keyA and
                // keyB. It then adjusts block[0] from the new block[1] with keyD and keyC, and
                // finally lowers sum by 0x9E37. The arithmetic is done in int, and the char casts
                // keep the low 16 bits.
                for (int i = 0; i < 16; i++) {
                    block[1] = (char) (block[1] - ((block[0] << 4) + keyA ^ block[0] + sum
                            ^ (block[0] >>> 5) + keyB));

                    block[0] = (char) (block[0] - ((block[1] << 4) + keyD ^ block[1] + sum
                            ^ (block[1] >>> 5) + keyC));

                    sum -= 0x9E37;
                }

                result[DecodeState3.index] = block[0];
                result[DecodeState3.index + 1] = block[1];

                DecodeState3.index = DecodeState3.index + 2;
            }

            // Only the first key chars are kept, so key must lie between 0 and the input length,
            // or the String constructor throws.
            return new String(result, 0, key);
        }
    }

}
