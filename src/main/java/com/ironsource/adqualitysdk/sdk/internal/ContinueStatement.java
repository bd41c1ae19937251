/*
 * Produces a script result flagged as continuing, and a text form decoded from a static character
 * table. execute builds a ScriptValue with no value, marks it continuing and returns it. toString
 * gets its text from decodeBuffer, which copies a slice of table and reshapes it under the
 * ArrayCipherState lock. Both methods step the static counter and seed fields, so each call's path
 * depends on the calls made before it on any instance.
 */
package com.ironsource.adqualitysdk.sdk.internal;

public final class ContinueStatement extends Statement {
    /**
     * Static step values kept in 0–127: execute sets seed from counter, and toString sets counter
     * from seed.
     */
    private static int counter;
    private static int seed = 1;
    /**
     * Source characters for decodeBuffer, which copies args[1] characters starting at index
     * args[0].
     */
    private static char[] table = {};

    @Override
    public final ScriptValue execute(Scope scope, WebBridge bridge) {
        // The value itself is null; the continuing flag is what this statement contributes.
        ScriptValue sv = new ScriptValue(null);
        sv.markContinuing();
        // Example: counter 10 gives n = 37 and seed 37, and the odd sum takes the direct return
        // below.
        int n = counter + 27;
        seed = n % 128;
        if ((n % 2 == 0 ? 70 : 37) != 37) {
            try {
                int trap = 35 / 0;
                return sv;
            } catch (Throwable e) {
                throw e;
            }
        }
        return sv;
    }

    @Override
    public final String toString() {
        int n = seed + 99;
        counter = n % 128;
        // The decoded text is interned, so equal results share one String instance.
        String result = decodeBuffer(false, new int[]{}, "").intern();
        int n2 = seed + 41;
        counter = n2 % 128;
        if ((n2 % 2 != 0 ? 83 : 44) == 44) {
            return result;
        }
        try {
            super.hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated literal from a slice of the table, optionally rotated, reversed and shifted.
    private static String decodeBuffer(boolean b, int[] args, String in) {
        try {
            // ISO-8859-1 maps each char to one byte, so bytes holds one flag per input character;
            // below, only whether a byte equals 1 matters.
            byte[] bytes = (byte[]) (in != null ? in.getBytes("ISO-8859-1") : in);
            String result;
            // ArrayCipherState.index is a static loop counter shared with every other user of that
            // class, so each loop over it runs under this lock.
            synchronized (ArrayCipherState.lock) {
                int offset = args[0];
                int length = args[1];
                int shift = args[2];
                int rotation = args[3];
                char[] buffer = table;
                char[] current = new char[length];
                // offset + length must lie within table, or arraycopy throws
                // IndexOutOfBoundsException, which the outer catch rethrows.
                System.arraycopy(buffer, offset, current, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    ArrayCipherState.index = 0;
                    char prev = '\0';
                    while (ArrayCipherState.index < length) {
                        // Each output char is twice the source char, plus the flag bit, minus the
                        // previous output char. Example: sources 3 and 5 with flags 1 and 0 give
                        // 7, then 10 - 7 = 3.
                        if (bytes[ArrayCipherState.index] == 1) {
                            decoded[ArrayCipherState.index] = (char) ((current[ArrayCipherState.index] << 1) + 1 - prev);
                        } else {
                            decoded[ArrayCipherState.index] = (char) ((current[ArrayCipherState.index] << 1) - prev);
                        }
                        prev = decoded[ArrayCipherState.index];
                        ArrayCipherState.index++;
                    }
                    current = decoded;
                }
                // Left-rotates by rotation places: length 5 and rotation 2 turn abcde into cdeab.
                // A rotation above length makes arraycopy throw.
                if (rotation > 0) {
                    char[] tmp = new char[length];
                    System.arraycopy(current, 0, tmp, 0, length);
                    int idx = length - rotation;
                    System.arraycopy(tmp, 0, current, idx, rotation);
                    System.arraycopy(tmp, rotation, current, 0, idx);
                }
                if (b) {
                    char[] rev = new char[length];
                    ArrayCipherState.index = 0;
                    while (ArrayCipherState.index < length) {
                        rev[ArrayCipherState.index] = current[length - ArrayCipherState.index - 1];
                        ArrayCipherState.index++;
                    }
                    current = rev;
                }
                // Subtracts the shift from every char, with char arithmetic wrapping modulo 65536.
                if (shift > 0) {
                    ArrayCipherState.index = 0;
                    while (ArrayCipherState.index < length) {
                        current[ArrayCipherState.index] = (char) (current[ArrayCipherState.index] - args[2]);
                        ArrayCipherState.index++;
                    }
                }
                result = new String(current);
            }
            return result;
        } catch (Throwable e) {
            // Checked exceptions such as UnsupportedEncodingException pass out unwrapped and
            // undeclared.
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
