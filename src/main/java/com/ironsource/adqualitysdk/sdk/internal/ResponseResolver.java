/*
 * Evaluates a list of request items through ResponseProcessor.access$30200 and passes on only a
 * NameExpression or a StringLiteral. Any other result, null included, is handed to access$30300
 * with a text prefix built by decodeString, and resolve then returns null on its even path. The
 * static flowParity and flowCounter fields are stepped modulo 128 on each call, and their parity
 * chooses the branch that runs.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

final class ResponseResolver implements ResponseProcessor.ResponseCallback {

    /**
     * Set once in the constructor; its accessors do the evaluation and receive rejected results.
     */
    private ResponseProcessor processor;

    private static int flowParity = 1;
    private static int flowCounter = 0;

    private static char[] valueA = {};

    ResponseResolver(ResponseProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final Object handle(List data) {
        // From flowParity = 1, next is 28, which is even, so resolve runs in this branch. Its
        // result is returned because flowCounter + 11 = 39 is odd.
        int next = flowParity + 27;
        flowCounter = next % 128;
        int parity = next % 2;
        int zero = 0;
        if ((parity != 0 ? 1 : 0) == 0) {
            Expression result = resolve(data);
            int after = flowCounter + 11;
            flowParity = after % 128;
            if ((after % 2 == 0 ? 1 : zero) != 1) {
                return result;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        resolve(data);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private Expression resolve(List<RequestItem> data) {
        int next = flowCounter + 93;
        flowParity = next % 128;
        Expression result = ResponseProcessor.access$30200(this.processor, data);
        // True for a NameExpression or a StringLiteral. Every other Expression, and null, falls
        // through to the access$30300 call.
        if ((!(result instanceof NameExpression) ? 2 : 71) != 2 || result instanceof StringLiteral) {
            return result;
        }
        ResponseProcessor.access$30300(this.processor,
                new StringBuilder()
                .append(decodeString(true, new int[]{}, "").intern())
                .append(result).toString());
        // After a rejection, an even flowParity + 1 returns null, e.g. flowParity 121 gives 122.
        int after = flowParity + 1;
        flowCounter = after % 128;
        if ((after % 2 != 0 ? 0 : 1) == 1) {
            return null;
        }
        try {
            ((ResponseResolver) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(boolean isReverse, int[] array, String data) {
        try {
            byte[] bits = (byte[]) (data != null ? data.getBytes("ISO-8859-1") : data);
            String value;
            synchronized (ArrayCipherState.lock) {
                // array holds, in order, the start offset into valueA, the output length, a
                // per-character subtraction and a rotation count. It needs four entries, and
                // valueA must cover start + length.
                int start = array[0];
                int length = array[1];
                int shift = array[2];
                int rotation = array[3];
                char[] table = valueA;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);

                // When data is null the copied table slice is kept as it is.
                if (bits != null) {
                    char[] decoded = new char[length];
                    ArrayCipherState.index = 0;
                    char previous = '\0';
                    while (ArrayCipherState.index < length) {
                        if (bits[ArrayCipherState.index] == 1) {
                            // Each char becomes twice the table char plus its bit minus the
                            // previous decoded char, so positions chain: table chars 50 and 60
                            // with bits 1 and 0 give 101, then 120 - 101 = 19.
                            decoded[ArrayCipherState.index] = (char) ((chars[ArrayCipherState.index] << 1) + 1 - previous);
                        } else {
                            decoded[ArrayCipherState.index] = (char) ((chars[ArrayCipherState.index] << 1) - previous);
                        }
                        previous = decoded[ArrayCipherState.index];
                        ArrayCipherState.index++;
                    }
                    chars = decoded;
                }

                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);

                    // Rotates left: copy[rotation..] moves to the front and copy[0..rotation) to
                    // the end, so abcde with rotation 2 becomes cdeab.
                    int remainder = length - rotation;

                    System.arraycopy(copy, 0, chars, remainder, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remainder);
                }

                if (isReverse) {
                    char[] reversed = new char[length];
                    ArrayCipherState.index = 0;
                    while (ArrayCipherState.index < length) {
                        reversed[ArrayCipherState.index] = chars[length - ArrayCipherState.index - 1];
                        ArrayCipherState.index++;
                    }
                    chars = reversed;
                }

                if (shift > 0) {
                    ArrayCipherState.index = 0;
                    while (ArrayCipherState.index < length) {
                        chars[ArrayCipherState.index] = (char) (chars[ArrayCipherState.index] - array[2]);
                        ArrayCipherState.index++;
                    }
                }

                value = new String(chars);
            }
            return value;
        } catch (Throwable undeclared) {
            // Any failure, including the UnsupportedEncodingException that getBytes declares, is
            // rethrown as it is rather than wrapped.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable propagates unchanged. The RuntimeException return type lets callers
        // write throw rethrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
