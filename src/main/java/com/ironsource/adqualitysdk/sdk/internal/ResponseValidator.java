/*
 * Runs a list of request items through ResponseProcessor.process and filters the outcome by type.
 * A StringLiteral or an EmptyResult is returned unchanged. Any other result, null included, goes
 * to the processor's access$30300 behind a prefix from stringConcat and is replaced by null.
 * handle delegates to filterResult, and both step the static counters modulo 128 to pick their
 * branch.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

final class ResponseValidator implements ResponseProcessor.ResponseCallback {

    private ResponseProcessor processor;

    /**
     * Shared by every instance and both methods. They stay in 0..127, and their parity chooses
     * branches.
     */
    private static int flowCounter = 0;
    private static int flowParity = 1;
    /**
     * Grid side for stringConcat, where a table index is row * valueA + column.
     */
    private static char valueA = 4;

    private static char[] valueB = {};

    ResponseValidator(ResponseProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final Object handle(List data) {
        // From flowParity = 1, next is 126, which is even, so 15 differs from 74 and
        // filterResult's value is returned directly.
        int next = flowParity + 125;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 74 : 15) != 74) {
            return filterResult(data);
        }
        filterResult(data);
        try {
            ((ResponseValidator) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private Expression filterResult(List<RequestItem> data) {
        // handle writes only flowCounter, so flowParity still holds the value handle read. 1 + 39
        // = 40 is even and picks the first branch.
        int next = flowParity + 39;
        flowCounter = next % 128;
        Expression result;
        if ((next % 2 != 0 ? 19 : 58) != 19) {
            result = this.processor.process(data);
            // A StringLiteral returns at once and skips the counter update below.
            if ((!(result instanceof StringLiteral) ? 0 : 1) != 0) {
                return result;
            }
        } else {
            result = this.processor.process(data);
            boolean literal = result instanceof StringLiteral;
            try {
                int crash = 47 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (literal) {
                return result;
            }
        }

        // Continuing the example, flowCounter 40 plus 65 sets flowParity to 105.
        int after = flowCounter + 65;
        flowParity = after % 128;
        if ((result instanceof EmptyResult ? 0 : 1) == 1) {
            // The message is the decoded prefix followed by the result's toString, and
            // StringBuilder.append writes null as the text null.
            ResponseProcessor.access$30300(this.processor,
                    new StringBuilder()
                    .append(stringConcat((byte) ((ViewConfiguration.getTouchSlop() >> 8) + 22),
                    "",
                    31 - View.resolveSize(0, 0)).intern()).append(result).toString());
            result = null;
        }
        return result;
    }

    // Decodes an obfuscated string constant.
    private static String stringConcat(byte shift, String data, int length) {
        char[] input = (char[]) (data != null ? data.toCharArray() : data);
        String value;

        // Uses the same grid substitution as FlagConfig's decoder but with this class's own table
        // and grid side. Both decoders lock the same CipherState object.
        synchronized (CipherState.lock) {
            char[] table = valueB;
            char size = valueA;
            char[] output = new char[length];

            // An odd length, such as 31, shifts only the last character and pairs the first 30.
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - shift);
            }

            if (length > 1) {
                CipherState.index = 0;
                while (CipherState.index < length) {

                    CipherState.charA = input[CipherState.index];
                    CipherState.charB = input[CipherState.index + 1];

                    if (CipherState.charA == CipherState.charB) {
                        output[CipherState.index] = (char) (CipherState.charA - shift);
                        output[CipherState.index + 1] = (char) (CipherState.charB - shift);
                    } else {
                        // Table indices stay within 0..size*size - 1 only when every input
                        // character is below size*size.
                        CipherState.rowA = CipherState.charA / size;
                        CipherState.colA = CipherState.charA % size;
                        CipherState.rowB = CipherState.charB / size;
                        CipherState.colB = CipherState.charB % size;

                        if (CipherState.colA == CipherState.colB) {

                            // Same column: rows move up one, and adding size before % wraps row 0
                            // to size - 1.
                            CipherState.rowA = (CipherState.rowA + size - 1) % size;
                            CipherState.rowB = (CipherState.rowB + size - 1) % size;

                            int first = CipherState.rowA * size + CipherState.colA;
                            int second = CipherState.rowB * size + CipherState.colB;

                            output[CipherState.index] = table[first];
                            output[CipherState.index + 1] = table[second];
                        } else if (CipherState.rowA == CipherState.rowB) {

                            CipherState.colA = (CipherState.colA + size - 1) % size;
                            CipherState.colB = (CipherState.colB + size - 1) % size;

                            int first = CipherState.rowA * size + CipherState.colA;
                            int second = CipherState.rowB * size + CipherState.colB;

                            output[CipherState.index] = table[first];
                            output[CipherState.index + 1] = table[second];
                        } else {

                            // Rectangle case: the columns are swapped. With size 4, chars 1 (row
                            // 0, column 1) and 6 (row 1, column 2) map to table[2] and table[5].
                            int first = CipherState.rowA * size + CipherState.colB;
                            int second = CipherState.rowB * size + CipherState.colA;

                            output[CipherState.index] = table[first];
                            output[CipherState.index + 1] = table[second];
                        }
                    }

                    CipherState.index += 2;
                }
            }

            value = new String(output);
        }
        return value;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
