/*
 * Supplies AppLovin SDK metadata through StringSource, building every string with decodeCipher and
 * interning it. decodeCipher copies a slice of charTable described by a four-int chunk, then
 * optionally rebuilds it bit by bit from the encoded bytes, rotates it left, reverses it and
 * subtracts a fixed amount from each char. The static nextState and lastState counters move modulo
 * 128 on each call. In getSdkClass their parity decides the result.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import com.applovin.sdk.AppLovinSdk;

public final class AppLovinProvider implements StringSource {
    /**
     * Only read by decodeCipher, which copies slices out of it and never writes back.
     */
    private static char[] charTable = {};
    private static int nextState = 1;
    private static int lastState = 0;

    @Override
    public String getSdkName() {
        nextState = (lastState + 77) % 128;

        String decodedName = decodeCipher(false, new int[]{}, "");

        decodedName = decodedName.intern();
        lastState = (nextState + 121) % 128;

        return decodedName;
    }

    @Override
    public Class getSdkClass() {
        nextState = (lastState + 105) % 128;
        // This overwrites the value set just above, so only lastState + 95 decides the branch;
        // with lastState 0 it gives 95, which is odd, so AppLovinSdk.class is returned.
        nextState = (lastState + 95) % 128;
        Class result;

        if ((nextState % 2 != 0 ? 1 : 0) != 0) {
            result = AppLovinSdk.class;
        } else {
            throw null;
        }
        return result;
    }

    @Override
    public NetworkRequest.StringPair getNamePair() {
        String keyA, keyB;

        keyA = decodeCipher(true, new int[]{}, "");
        keyA = keyA.intern();

        keyB = decodeCipher(false, new int[]{}, "");
        keyB = keyB.intern();

        NetworkRequest.StringPair pair =
                new NetworkRequest.StringPair(keyA, keyB);

        lastState = (nextState + 119) % 128;

        return pair;
    }

    @Override
    public AbstractBridge getBridge() {
        String threat;

        threat = decodeCipher(true, new int[]{}, "");
        threat = threat.intern();

        AppLovinBridge bridge = new AppLovinBridge(threat);

        nextState = (lastState + 17) % 128;

        return bridge;
    }

    @Override
    public String getKeyName() {
        String label;

        nextState = (lastState + 29) % 128;
        boolean flag = (nextState % 2 == 0 ? 1 : 0) == 1;

        // Both branches make the same call, so the parity of nextState does not change the label.
        if (flag) {
            label = decodeCipher(true, new int[]{}, "");
        } else {
            label = decodeCipher(true, new int[]{}, "");
        }

        label = label.intern();

        lastState = (nextState + 29) % 128;

        return label;
    }

    // Rebuilds a string from a slice of the character table, using bit flags, rotation, reversal and an offset
    private static String decodeCipher(boolean reverse, int[] chunk, String encoded) {
        byte[] raw;

        // Any exception from getBytes is rethrown unchecked through sneakyThrow. A null encoded
        // value skips the bit-rebuild step.
        if (encoded != null) {
            try {
                raw = encoded.getBytes("");
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        } else {
            raw = (byte[]) null;
        }

        synchronized (ArrayCipherState.lock) {
            // chunk must hold at least four ints: start offset, length, amount to subtract, and
            // left-rotation count. offset + len must fit inside charTable.
            int offset = chunk[0];
            int len = chunk[1];
            int flip = chunk[2];
            int mode = chunk[3];

            char[] part = charTable;
            char[] buffer = new char[len];
            System.arraycopy(part, offset, buffer, 0, len);

            if (raw != null) {
                char[] tmp = new char[len];
                ArrayCipherState.index = 0;
                char rolling = 0;

                // Each char becomes 2c + bit - previous output, with bit 1 only when the byte
                // equals 1. Example: buffer {5,3} and bytes {1,0} give 11, then 6 - 11, which
                // wraps to char 65531. raw needs at least len bytes.
                while (ArrayCipherState.index < len) {
                    byte step = raw[ArrayCipherState.index];
                    if (step == 1) {
                        tmp[ArrayCipherState.index] = (char) ((buffer[ArrayCipherState.index] << 1) + 1 - rolling);
                    } else {
                        tmp[ArrayCipherState.index] = (char) ((buffer[ArrayCipherState.index] << 1) - rolling);
                    }
                    rolling = tmp[ArrayCipherState.index];
                    ArrayCipherState.index++;
                }

                buffer = tmp;
            }

            // Rotates left by mode, which must not exceed len. Example: len 5, mode 2 turns abcde
            // into cdeab.
            if (mode > 0) {
                char[] shuffled = new char[len];
                System.arraycopy(buffer, 0, shuffled, 0, len);
                System.arraycopy(shuffled, 0, buffer, len - mode, mode);
                System.arraycopy(shuffled, mode, buffer, 0, len - mode);
            }

            // Reversal runs after rotation, so swapping the two steps would change the output.
            if (reverse) {
                char[] reversed = new char[len];
                ArrayCipherState.index = 0;
                while (ArrayCipherState.index < len) {
                    reversed[ArrayCipherState.index] = buffer[len - ArrayCipherState.index - 1];
                    ArrayCipherState.index++;
                }
                buffer = reversed;
            }

            // The subtraction wraps within char range, e.g. 2 - 5 gives 65533.
            if (flip > 0) {
                ArrayCipherState.index = 0;
                while (ArrayCipherState.index < len) {
                    buffer[ArrayCipherState.index] = (char) (buffer[ArrayCipherState.index] - chunk[2]);
                    ArrayCipherState.index++;
                }
            }

            return new String(buffer);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable, checked or not, propagates
     * without being declared. The RuntimeException return type lets callers write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t)
            throws T {
        throw (T) t;
    }
}
