/*
 * Supplies the FiveAd SDK class, an app key, a string pair, a PrimaryTarget and a secondary name,
 * each decoded by one private routine. The routine copies a slice of the static table. It can then
 * expand each char with a flag bit and a running difference, rotate and reverse the result, and
 * subtract a constant. It holds BitDecoderState's lock because its loop counter lives there. Calls
 * alternate between updating flowIndex and flowKey.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import com.five_corp.ad.FiveAd;

public final class FiveAdStrings implements StringSource {
    // Flow counters only steer the opaque branches below; they never change a result.
    private static int flowIndex;
    private static int flowKey = 1;
    /**
     * decode copies params[1] chars starting at params[0], so start plus length must stay within
     * this array.
     */
    private static char[] table = {};

    @Override
    public final String getAppKey() {
        int next = flowIndex + 57;
        flowKey = next % 128;
        // Both branches pass identical arguments, so the parity of next does not change the
        // result.
        return ((next % 2 == 0 ? 79 : 95) != 79
                ? decode(true, new int[]{},
                "")
                : decode(true, new int[]{},
                ""))
                .intern();
    }

    @Override
    public final Class getSdkClass() {
        int next = flowKey + 29;
        int nextIndex = next % 128;
        flowIndex = nextIndex;
        // FiveAd.class is returned only when next is even and nextIndex + 111 is odd. With flowKey
        // at 1, next is 30, nextIndex becomes 141, and flowKey is set to 13 before returning.
        if ((next % 2 != 0 ? 60 : 42) == 42) {
            Class<FiveAd> sdkClass = FiveAd.class;
            nextIndex += 111;
            flowKey = nextIndex % 128;
            if ((nextIndex % 2 == 0 ? 1 : 0) == 0) {
                return sdkClass;
            }
            try {
                ((FiveAdStrings) null).superHashCode();
                throw null;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        Class<FiveAd> sdkClass = FiveAd.class;
        try {
            throw null;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override
    public final StringPair getStringPair() {
        StringPair pair = new StringPair(decode(true, new int[]{},
                "").intern(),
                decode(true, new int[]{}, "").intern());
        int next = flowIndex + 43;
        flowKey = next % 128;
        return pair;
    }

    @Override
    public final AbstractBridge getTarget() {
        PrimaryTarget target = new PrimaryTarget(decode(true, new int[]{}, "").intern());
        int next = flowKey + 23;
        flowIndex = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 0) {
            return target;
        }
        try {
            throw null;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override
    public final String getSecondaryName() {
        int next = flowKey + 97;
        flowIndex = next % 128;
        // The parity of next only decides the reverse flag: odd gives false and even gives true.
        return ((next % 2 != 0 ? 1 : 0) != 0 ? decode(false, new int[]{}, "")
                : decode(true, new int[]{}, "")).intern();
    }

    // params holds start, length, subtrahend and rotation; flags marks which characters get the extra bit.
    private static String decode(boolean reverse, int[] params, String flags) {
        // getBytes can throw a checked exception, which the catch hands to rethrow unchanged.
        try {
            byte[] flagBytes = (byte[]) (flags != null ? flags.getBytes("") : flags);
            String result;
            // The loop counter is a shared static in BitDecoderState, so the lock covers every
            // pass.
            synchronized (BitDecoderState.lock) {
                int start = params[0];
                int length = params[1];
                int subtrahend = params[2];
                int rotation = params[3];
                char[] source = table;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                // Each output char is twice the input char plus its flag bit, minus the previous
                // output char. Inputs 50 and 60 with flags 1 and 0 give 101 - 0 = 101, then 120 -
                // 101 = 19.
                if (flagBytes != null) {
                    char[] decoded = new char[length];
                    BitDecoderState.index = 0;
                    char previous = '\0';
                    while (BitDecoderState.index < length) {
                        // Only a byte equal to 1 adds the bit, and any other value counts as 0.
                        // flagBytes must hold at least length entries.
                        if (flagBytes[BitDecoderState.index] == 1) {
                            decoded[BitDecoderState.index] = (char) ((chars[BitDecoderState.index] << 1) + 1 - previous);
                        } else {
                            decoded[BitDecoderState.index] = (char) ((chars[BitDecoderState.index] << 1) - previous);
                        }
                        previous = decoded[BitDecoderState.index];
                        BitDecoderState.index++;
                    }
                    chars = decoded;
                }
                // This is a left rotation by rotation places, and it requires rotation <= length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                // Runs after the rotation and before the subtraction, so the order of the three
                // steps fixes the output.
                if (reverse) {
                    char[] reversed = new char[length];
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < length) {
                        reversed[BitDecoderState.index] = chars[length - BitDecoderState.index - 1];
                        BitDecoderState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from every char only when it is positive. The char cast
                // wraps results modulo 65536.
                if (subtrahend > 0) {
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < length) {
                        chars[BitDecoderState.index] = (char) (chars[BitDecoderState.index] - params[2]);
                        BitDecoderState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
