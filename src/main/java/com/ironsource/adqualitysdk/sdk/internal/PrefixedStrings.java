/*
 * Decodes three strings when the object is built, returns them through the getters, and wrap joins
 * the first one, a one-character separator decoded on each call, and a caller's value. Every
 * string comes from decodeText, a pairwise grid decoder that reads the static width and alphabet
 * set by initTables in the static initializer. decodeText holds DecodeState.lock for the whole
 * decode, because it keeps its loop position and current pair in fields of DecodeState rather than
 * in locals.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class PrefixedStrings {

    /**
     * Decoded in the constructor, returned by getPrefix and used as the leading part of wrap.
     */
    private String imageData;

    private String saltBlock;

    private String config;

    public PrefixedStrings() {
        // Each field is decoded with its own bias and output length; intern() makes equal results
        // share one canonical instance across objects.
        this.imageData = decodeText((byte) (41 - MotionEvent.axisFromString("")), "", 24).intern();
        this.saltBlock = decodeText((byte) (49 - KeyEvent.normalizeMetaState(0)), "", 22).intern();
        this.config = decodeText((byte) (120 + 3), "", 15).intern();
    }

    /**
     * Joins the prefix, a decoded separator and the given value.
     *
     * @param mergedEntry The value to append; null is treated as empty.
     * @return The prefix, separator and value as one string.
     */
    public final String wrap(String mergedEntry) {
        StringBuilder stringBuilder = new StringBuilder();

        // Null fields or arguments become "" so StringBuilder does not append the literal text
        // "null".
        String header = imageData == null ? "" : imageData;
        // The separator is decoded anew on every call, so each wrap takes the decode lock.
        String sanitized = decodeText((byte) (View.MeasureSpec.getMode(0) + 40), "", 1 - Color.red(0)).intern();
        String footer = mergedEntry == null ? "" : mergedEntry;

        stringBuilder.append(header)
                .append(sanitized)
                .append(footer);

        return stringBuilder.toString();
    }

    /**
     * Returns the prefix fragment, if available.
     */
    public final String getPrefix() {
        return imageData;
    }

    /**
     * Returns the suffix fragment, if available.
     */
    public final String getSuffix() {
        return saltBlock;
    }

    /**
     * Returns the label fragment, if available.
     */
    public final String getLabel() {
        return config;
    }

    /**
     * Grid width used by decodeText; a character value splits into row = value / mask and column =
     * value % mask.
     */
    private static char mask;

    /**
     * Row-major grid read at row * mask + col, so it needs at least mask * mask entries for
     * lookups to stay in bounds.
     */
    private static char[] alphabet;

    static {
        // Must come before any decode, since decodeText reads mask and alphabet.
        initTables();
        // The result is discarded; only its entry in the intern pool remains.
        decodeText((byte) (24 - ImageFormat.getBitsPerPixel(0)), "",
                15 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
    }

    /**
     * Decodes the text pairwise: equal pairs are shifted by the bias, other pairs
     * are looked up in the alphabet grid whose width is the mask.
     */
    private static String decodeText(byte bias, String text, int length) {
        char[] textCopy = text != null ? text.toCharArray() : null;
        String result;
        // Held for the whole decode, since callers running at once would otherwise overwrite each
        // other's index and pair in the shared DecodeState fields.
        synchronized (DecodeState.lock) {
            char[] table = alphabet;
            char filler = mask;

            // Sized by the length argument rather than the text, so text must hold at least length
            // characters.
            char[] output = new char[length];

            // Handle odd-sized input: the last character is only shifted
            if (length % 2 != 0) {
                --length;
                output[length] = (char) (textCopy[length] - bias);
            }

            if (length > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    DecodeState.first = textCopy[DecodeState.index];
                    DecodeState.second = textCopy[DecodeState.index + 1];

                    // An equal pair is shifted by subtracting bias; with bias 3, the pair 'e','e'
                    // becomes 'b','b'.
                    if (DecodeState.first == DecodeState.second) {
                        output[DecodeState.index] = (char) (DecodeState.first - bias);
                        output[DecodeState.index + 1] = (char) (DecodeState.second - bias);
                    } else {
                        // With mask 6, a character of value 20 gives row 3 and column 2.
                        DecodeState.row1 = DecodeState.first / filler;
                        DecodeState.col1 = DecodeState.first % filler;
                        DecodeState.row2 = DecodeState.second / filler;
                        DecodeState.col2 = DecodeState.second % filler;

                        // In the same column, each row moves up one; adding mask - 1 before the
                        // modulo wraps row 0 to row 5 when mask is 6 and keeps the remainder
                        // non-negative.
                        if (DecodeState.col1 == DecodeState.col2) {
                            DecodeState.row1 = (DecodeState.row1 + filler - 1) % filler;
                            DecodeState.row2 = (DecodeState.row2 + filler - 1) % filler;

                            int outIndex1 = DecodeState.row1 * filler + DecodeState.col1;
                            int outIndex2 = DecodeState.row2 * filler + DecodeState.col2;

                            output[DecodeState.index] = table[outIndex1];
                            output[DecodeState.index + 1] = table[outIndex2];
                        } else if (DecodeState.row1 == DecodeState.row2) {
                            DecodeState.col1 = (DecodeState.col1 + filler - 1) % filler;
                            DecodeState.col2 = (DecodeState.col2 + filler - 1) % filler;

                            int outIndex1 = DecodeState.row1 * filler + DecodeState.col1;
                            int outIndex2 = DecodeState.row2 * filler + DecodeState.col2;

                            output[DecodeState.index] = table[outIndex1];
                            output[DecodeState.index + 1] = table[outIndex2];
                        } else {
                            // default branch (rectangle)
                            int outIndex1 = DecodeState.row1 * filler + DecodeState.col2;
                            int outIndex2 = DecodeState.row2 * filler + DecodeState.col1;

                            output[DecodeState.index] = table[outIndex1];
                            output[DecodeState.index + 1] = table[outIndex2];
                        }
                    }

                    DecodeState.index += 2;
                }
            }

            result = new String(output);
        }
        return result;
    }

    /**
     * Sets the grid width and alphabet that decodeText reads; the static initializer calls it
     * before its own decode.
     */
    static void initTables() {
        mask = (char) 6;
        alphabet = new char[]{};
    }
}
