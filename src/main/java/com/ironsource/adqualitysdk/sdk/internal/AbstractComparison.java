/*
 * Comparison subtype whose string and object comparisons never return a value: each builds a
 * message from two decoded fragments and the two operands, then throws it as a RuntimeException.
 * The private decoder turns pairs of chars back into text under BlockDecoder.lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.View;
import android.view.ViewConfiguration;

public abstract class AbstractComparison extends Comparison {
    /**
     * Four 16-bit key words mixed into every decode round: sKey0 and sKey1 adjust the second char
     * of a pair, and sKey2 and sKey3 adjust the first.
     */
    private static char sKey1 = '\ue17f';
    private static char sKey2 = '\u4254';
    private static char sKey3 = '\u87a5';
    private static char sKey0 = '\u019d';

    public AbstractComparison(Expression left, Expression right, Context2 context) {
        super(left, right, context);
    }

    @Override
    final boolean compareStrings(String left, String right) {
        // Operands are appended as given, so a null operand shows up as the text null in the
        // message.
        throw new RuntimeException(new StringBuilder()
                .append(decryptString("",
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 15).intern()).append(left)
                .append(decryptString("", 5 - View.resolveSize(0, 0)).intern()).append(right)
                .toString());
    }

    @Override
    final boolean compareObjects(Object left, Object right) {
        throw new RuntimeException(new StringBuilder()
                .append(decryptString("",
                15 - View.resolveSizeAndState(0, 0, 0)).intern()).append(left)
                .append(decryptString("",
                5 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()).append(right).toString());
    }

    // Decodes an obfuscated string two chars at a time with 16 rounds of a TEA-like cipher.
    private static String decryptString(String data, int length) {
        char[] chars = data != null ? data.toCharArray() : null;
        String result;
        // BlockDecoder.index is static and shared, so the whole decode holds BlockDecoder.lock;
        // otherwise concurrent decodes would move each other's read position.
        synchronized (BlockDecoder.lock) {
            char[] out = new char[chars.length];
            BlockDecoder.index = 0;
            char[] pair = new char[2];
            // Each step reads two chars at index and index + 1, so the input length is expected to
            // be even.
            while (BlockDecoder.index < chars.length) {
                pair[0] = chars[BlockDecoder.index];
                pair[1] = chars[BlockDecoder.index + 1];
                // sum starts at 58224 and is lowered by 40503 after each of the 16 rounds. Within
                // a round, the second char is updated first, and the first char is then derived
                // from that new second char.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    char decoded = (char) (second - (first + sum ^ (first << 4) + sKey0 ^ (first >>> 5) + sKey1));
                    pair[1] = decoded;
                    int mixed = decoded + sum ^ (decoded << 4) + sKey2;
                    pair[0] = (char) (first - ((decoded >>> 5) + sKey3 ^ mixed));
                    sum -= 40503;
                }
                out[BlockDecoder.index] = pair[0];
                out[BlockDecoder.index + 1] = pair[1];
                BlockDecoder.index += 2;
            }
            // Only the first length chars are kept; asking for more than the decoded array holds
            // throws.
            result = new String(out, 0, length);
        }
        return result;
    }
}
