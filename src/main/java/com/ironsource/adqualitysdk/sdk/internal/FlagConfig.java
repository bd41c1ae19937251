/*
 * Reads two boolean flags and a label from a JSON object once, in the constructor, and returns
 * them through getters. The JSON keys are built at run time by stringConcat, a pairwise grid
 * substitution over a static table. Each getter also moves the static counters flowCounter and
 * flowParity on, modulo 128. All instances share these counters, and nothing synchronizes their
 * updates.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class FlagConfig {

    private boolean active;

    private boolean enabled;

    private String label;

    /**
     * These stay in 0..127. Each getter reads one counter, adds a constant and stores the
     * remainder in the other, so the branch a call takes depends on earlier calls made on any
     * instance.
     */
    private static int flowCounter = 0;
    private static int flowParity = 1;
    private static char valueA = 4;

    private static char[] valueB = {};

    /**
     * optBoolean falls back to false and optString to an empty string when a key is absent, so a
     * JSON object missing some keys still builds an instance.
     */
    public FlagConfig(JSONObject data) {
        this.enabled = data.optBoolean(stringConcat((byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 86), "", ExpandableListView.getPackedPositionType(0L) + 10).intern());
        this.active = data.optBoolean(stringConcat((byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 117), "", 9 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern());
        this.label = KeyDecoder.decode(data.optString(stringConcat((byte) (45 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), "", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6).intern()));
    }

    public final boolean isEnabled() {
        // Starting from flowParity = 1, next is 80, so flowCounter becomes 80 and the even value
        // selects the branch that simply returns enabled.
        int next = flowParity + 79;
        flowCounter = next % 128;
        boolean value;
        if ((next % 2 != 0 ? 1 : 45) != 45) {
            value = this.enabled;
            try {
                int crash = 22 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            value = this.enabled;
        }
        return value;
    }

    public final boolean isActive() {
        // With flowCounter = 0, next is 125, which is odd, so active is returned and flowParity is
        // then set to (0 + 47) % 128 = 47.
        int current = flowCounter;
        int next = current + 125;
        flowParity = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            boolean value = this.active;
            current += 47;
            flowParity = current % 128;
            return value;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getLabel() {
        // Returns label unconditionally. flowCounter is written twice and only (flowParity + 93) %
        // 128 survives, e.g. 94 when flowParity is 1.
        int current = flowParity;
        int next = current + 35;
        flowCounter = next % 128;
        String value = this.label;
        int after = current + 93;
        flowCounter = after % 128;
        return value;
    }

    // Decodes an obfuscated string constant.
    private static String stringConcat(byte shift, String data, int length) {
        char[] input = (char[]) (data != null ? data.toCharArray() : data);
        String value;

        // The loop index and pair variables are static CipherState fields, so the lock keeps
        // concurrent decodes from overwriting each other's position.
        synchronized (CipherState.lock) {
            char[] table = valueB;
            char size = valueA;
            char[] output = new char[length];

            // An odd length leaves the last character unpaired: it is only shifted down by shift,
            // and length drops by one so the pair loop stops before it.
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
                        CipherState.rowA = CipherState.charA / size;
                        CipherState.colA = CipherState.charA % size;
                        CipherState.rowB = CipherState.charB / size;
                        CipherState.colB = CipherState.charB % size;

                        // Each character splits into row = c / size and column = c % size. With
                        // size 4, char 5 is row 1, column 1 and char 9 is row 2, column 1, so this
                        // same-column case moves both up one row, wrapping, and yields table[1]
                        // and table[5].
                        if (CipherState.colA == CipherState.colB) {

                            CipherState.rowA = (CipherState.rowA + size - 1) % size;
                            CipherState.rowB = (CipherState.rowB + size - 1) % size;

                            int first = CipherState.rowA * size + CipherState.colA;
                            int second = CipherState.rowB * size + CipherState.colB;

                            output[CipherState.index] = table[first];
                            output[CipherState.index + 1] = table[second];
                        } else if (CipherState.rowA == CipherState.rowB) {

                            // Same row: both columns move left by one, and adding size first wraps
                            // column 0 to size - 1.
                            CipherState.colA = (CipherState.colA + size - 1) % size;
                            CipherState.colB = (CipherState.colB + size - 1) % size;

                            int first = CipherState.rowA * size + CipherState.colA;
                            int second = CipherState.rowB * size + CipherState.colB;

                            output[CipherState.index] = table[first];
                            output[CipherState.index + 1] = table[second];
                        } else {

                            // Otherwise each character keeps its row and takes the other's column.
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
}
