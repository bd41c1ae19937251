/*
 * Expression node for a bare name. The constructor passes the given text through KeyDecoder.decode
 * and keeps the result. evaluate returns the scope's value for that name; only if the scope lookup
 * throws does it ask the bridge for an ad callback with that name. If that lookup also finds
 * nothing, the failure is logged under the bridge's session key and a ScriptValue wrapping null is
 * returned in place of the exception. Equality and hashing use only the stored text.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;
import android.widget.ExpandableListView;

public final class StringLiteral extends Expression {
    private static int sInstanceCounter = 1;
    private static long sLongKey;
    private static int sIntKey;
    private static int sIntKey2;
    private static char sCharKey = '\u6036';
    /**
     * Holds the decoded form, not the constructor argument; equals, hashCode, toString and both
     * lookups all use it.
     */
    private String value;

    public StringLiteral(String value, Context2 context) {
        super(context);
        this.value = KeyDecoder.decode(value);
    }

    public final String getValue() {
        int next = sInstanceCounter + 5;
        sIntKey = next % 128;
        String result;
        if ((next % 2 != 0 ? 84 : 16) != 16) {
            result = value;
            try {
                int unused = 65 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = value;
        }
        return result;
    }

    @Override
    public final ScriptValue evaluate(Scope scope, WebBridge bridge) {
        // The scope is tried first. bridge.findAd is consulted only when scope.get throws, so a
        // null returned by the scope becomes a null-wrapping value with no ad lookup.
        try {
            return new ScriptValue(scope.get(getValue()));
        } catch (Exception e) {
            Callback callback = bridge.findAd(getValue());
            // A found callback becomes the value, so an ad object can stand in for a name the
            // scope does not hold.
            if (callback != null) {
                return new ScriptValue(callback);
            }
            // The log line joins a decoded prefix, this literal's text (via toString) and
            // describe(), and passes the caught exception along.
            Logger.log(bridge.getSessionKey(),
                    new StringBuilder()
                    .append(decryptString("", "\0\0\0\0",
                    -1 - ExpandableListView.getPackedPositionChild(0L),
                    (char) (TextUtils.lastIndexOf("", '0', 0) + 37308),
                    "")
                    .intern()).append(this).append(describe()).toString(), e);
            // Falls back to a value wrapping null, so the caller carries on instead of seeing the
            // exception.
            ScriptValue result = new ScriptValue(null);
            int next = sIntKey + 7;
            sInstanceCounter = next % 128;
            return result;
        }
    }

    @Override
    public final String toString() {
        int next = sIntKey + 45;
        sInstanceCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return getValue();
        }
        getValue();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final boolean equals(Object o) {
        int one = 1;
        // The same object is equal at once. Otherwise the exact runtime class must match, and the
        // stored decoded texts are compared with String.equals.
        if ((this == o ? 14 : 40) != 14) {
            if ((o != null ? 1 : 0) != 0) {
                int next = sIntKey + 57;
                sInstanceCounter = next % 128;
                if (next % 2 == 0) {
                    Class<?> thisClass = getClass();
                    Class<?> otherClass = o.getClass();
                    try {
                        int unused = 61 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (thisClass != otherClass) {
                        return false;
                    }
                } else if ((getClass() == o.getClass() ? 0 : one) != 0) {
                    return false;
                }
                StringLiteral other = (StringLiteral) o;
                return value.equals(other.value);
            }
            return false;
        }
        int next = sIntKey + 125;
        sInstanceCounter = next % 128;
        return true;
    }

    @Override
    public final int hashCode() {
        int next = sInstanceCounter + 81;
        int state = next % 128;
        sIntKey = state;
        if (next % 2 == 0) {
            String current = value;
            if ((current != null ? 0 : 1) != 0) {
                state += 43;
                sInstanceCounter = state % 128;
                return 0;
            }
            return current.hashCode();
        }
        try {
            ((StringLiteral) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string with a multiply-with-carry keystream.
    private static String decryptString(String seed, String state, int offset, char mask, String data) {
        // Same keystream as in EqualsOperation, but it XORs in sIntKey2, which this class only
        // reads here. sIntKey serves this class as a call counter instead.
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String result;
        synchronized (CharCipher2.lock) {
            char[] multipliers = (char[]) seedChars.clone();
            char[] carries = (char[]) stateChars.clone();
            multipliers[0] = (char) (mask ^ multipliers[0]);
            carries[2] += (char) offset;
            int length = dataChars.length;
            char[] out = new char[length];
            CharCipher2.index = 0;
            while (CharCipher2.index < length) {
                int carryIndex = (CharCipher2.index + 2) % 4;
                int slot = (CharCipher2.index + 3) % 4;
                CharCipher2.tempChar = (char) ((multipliers[CharCipher2.index % 4] * 32718 + carries[carryIndex]) % 65535);
                carries[slot] = (char) ((multipliers[slot] * 32718 + carries[carryIndex]) / 65535);
                multipliers[slot] = CharCipher2.tempChar;
                int position = CharCipher2.index;
                char encoded = dataChars[CharCipher2.index];
                out[position] = (char) (multipliers[slot] ^ encoded ^ sLongKey ^ sIntKey2 ^ sCharKey);
                CharCipher2.index++;
            }
            result = new String(out);
        }
        return result;
    }

    /**
     * Calls the superclass hashCode instead of the text-based one in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
