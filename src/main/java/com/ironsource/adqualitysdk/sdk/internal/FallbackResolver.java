package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.ImageFormat;
import android.view.KeyEvent;
import android.view.MotionEvent;

public final class FallbackResolver extends Expression2 {
    private static char keyA = '\u076e';
    private static int cursor = 0;
    private static int lastCursor = 1;
    private static char keyB = '\u51bb';
    private static char keyC = '\ubfdf';
    private static char keyD = '\u0ad4';

    private Expression primary;
    private Expression secondary;
    private Expression tertiary;
    private Expression2 fallback;

    public FallbackResolver(Expression primary, Expression secondary, Expression tertiary, Expression2 fallback) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.fallback = fallback;
    }

    @Override
    public ScriptValue resolve(Scope scope, WebBridge client) {
        fetchOrEmpty(primary, scope, client);
        lastCursor = (cursor + 35) % 128;
        while (secondary.evaluate(scope, client).toBoolean()) {
            cursor = (lastCursor + 23) % 128;
            ScriptValue result = fallback.resolve(scope, client);
            if (result.isMarked()) {
                break;
            }
            if (result.isEnabled()) {
                cursor = (lastCursor + 123) % 128;
                return result;
            }
            fetchOrEmpty(tertiary, scope, client);
        }
        return new ScriptValue(null);
    }

    private static ScriptValue fetchOrEmpty(Expression witness, Scope scope, WebBridge logger) {
        int step = cursor + 61;
        lastCursor = step % 128;
        if (step % 2 != 0) {
            if (witness != null) {
                ScriptValue value = witness.evaluate(scope, logger);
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
        StringBuilder builder = new StringBuilder();
        builder.append(decodeString("", 4 - android.os.Process.getGidForName("")).intern());
        if (primary != null) {
            lastCursor = (cursor + 47) % 128;
            builder.append(primary);
        }
        builder.append(decodeString("", MotionEvent.axisFromString("")
                + 3).intern());
        builder.append(secondary);
        builder.append(decodeString("", ImageFormat.getBitsPerPixel(0) + 3).intern());
        if (tertiary != null) {
            builder.append(tertiary);
            lastCursor = (cursor + 49) % 128;
        }
        builder.append(decodeString("", KeyEvent.getDeadChar(0, 0) + 2).intern()).append(fallback);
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
        FallbackResolver fallbackResolver = (FallbackResolver) obj;
        boolean primaryEquals = primary != null
                ? primary.equals(fallbackResolver.primary)
                : fallbackResolver.primary == null;
        if (!primaryEquals) {
            return false;
        }
        boolean secondaryEquals;
        if (secondary != null) {
            lastCursor = (cursor + 37) % 128;
            secondaryEquals = secondary.equals(fallbackResolver.secondary);
        } else {
            secondaryEquals = fallbackResolver.secondary == null;
        }
        if (!secondaryEquals) {
            return false;
        }
        boolean tertiaryEquals;
        if (tertiary != null) {
            int tertiaryStep = cursor + 55;
            lastCursor = tertiaryStep % 128;
            if (tertiaryStep % 2 == 0) {
                tertiary.equals(fallbackResolver.tertiary);
                throw null;
            }
            tertiaryEquals = tertiary.equals(fallbackResolver.tertiary);
        } else {
            tertiaryEquals = fallbackResolver.tertiary == null;
        }
        if (!tertiaryEquals) {
            return false;
        }
        return fallback != null
                ? fallback.equals(fallbackResolver.fallback)
                : fallbackResolver.fallback == null;
    }

    @Override
    public int hashCode() {
        int result = primary != null ? primary.hashCode() : 0;
        result = result * 31 + (secondary != null ? secondary.hashCode() : 0);
        int tertiaryHash = 0;
        if (tertiary != null) {
            int tertiaryStep = cursor + 11;
            lastCursor = tertiaryStep % 128;
            if (tertiaryStep % 2 == 0) {
                tertiary.hashCode();
                throw null;
            }
            tertiaryHash = tertiary.hashCode();
        }
        result = result * 31 + tertiaryHash;
        int fallbackHash = 0;
        if (fallback != null) {
            lastCursor = (cursor + 3) % 128;
            fallbackHash = fallback.hashCode();
        }
        result = result * 31 + fallbackHash;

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


        synchronized (DecodeState3.lock) {
            char[] result = new char[chars.length];
            DecodeState3.index = 0;

            char[] block = new char[2];

            while (DecodeState3.index < chars.length) {
                block[0] = chars[DecodeState3.index];
                block[1] = chars[DecodeState3.index + 1];
                int sum = 0xE370;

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

            return new String(result, 0, key);
        }
    }

}
