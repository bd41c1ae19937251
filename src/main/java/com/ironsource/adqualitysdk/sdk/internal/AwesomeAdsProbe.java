/*
 * Supplies the StringSource values for the AwesomeAds SDK: a name, a name pair, a bridge target, a
 * package name and the AwesomeAds class. Each string comes from the shared decode routine and is
 * interned before use. Every public method also advances the static counters branchFlag and
 * branchSeed modulo 128, and the parity of the new value decides whether the method returns or
 * throws. Because of this, calls share and change that state in sequence. decode reads its input
 * in reverse through the alphabet table and subtracts charOffset from each entry, under the
 * DecodeState2 lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.view.ViewConfiguration;

import tv.superawesome.sdk.publisher.AwesomeAds;

public final class AwesomeAdsProbe implements StringSource {
    // Counters driving the opaque branch checks.
    private static int branchFlag;
    /**
     * branchSeed starts at 1 and branchFlag at 0; each method sets one from the other plus an odd
     * constant, modulo 128, so the parity seen by later calls depends on the order of earlier
     * calls.
     */
    private static int branchSeed = 1;
    private static boolean decodeChars = true;
    /**
     * Looked up at offset plus the byte value in byte mode, and at the char or code value minus
     * offset in the other two modes.
     */
    private static char[] alphabet = {};
    /**
     * decodeBytes is tested before decodeChars, so while it stays true the char and int-array
     * branches of decode are never reached.
     */
    private static boolean decodeBytes = true;
    /**
     * Subtracted from every table entry that decode looks up.
     */
    private static int charOffset = 89;

    @Override
    public final String getSdkName() {
        int step = branchFlag + 95;
        branchSeed = step % 128;
        // The right shift keeps only the bits above 16 of the platform value, and the offset is
        // 127 minus what remains.
        String name = decode(null, null, 127 - (ViewConfiguration.getPressedStateDuration() >> 16), "").intern();
        int next = branchSeed + 17;
        branchFlag = next % 128;
        // Worked from the initial state: branchFlag 0 + 95 = 95 becomes branchSeed; 95 + 17 = 112
        // becomes branchFlag, which is even, so the name is returned.
        if (next % 2 == 0) {
            return name;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    @Override
    public final NetworkRequest.StringPair getNamePair() {
        // '0' has no mirrored form, so the first offset is 175 - 48 = 127, the same base that the
        // other decode calls use.
        NetworkRequest.StringPair pair = new NetworkRequest.StringPair(decode(null, null, 175 - AndroidCharacter.getMirror('0'), "").intern(), decode(null, null, (ViewConfiguration.getEdgeSlop() >> 16) + 127, "").intern());
        int step = branchFlag + 5;
        branchSeed = step % 128;
        // Continuing the trace with branchFlag 112: 112 + 5 = 117 is odd, so the pair is returned
        // without entering the try block.
        if (step % 2 != 0) {
            return pair;
        }
        try {
            int quotient = 10 / 0;
            return pair;
        } catch (Throwable error) {
            throw error;
        }
    }

    @Override
    public final AbstractBridge getProbeTarget() {
        // resolveOpacity with two equal arguments returns that argument, so the offset here is
        // 127.
        AwesomeAdsProbeTarget awesomeAdsProbeTarget = new AwesomeAdsProbeTarget(decode(null, null, Drawable.resolveOpacity(0, 0) + 127, "").intern());
        int step = branchSeed + 27;
        branchFlag = step % 128;
        // This method reads branchSeed and writes branchFlag, the reverse of getSdkName, so its
        // outcome depends on which method ran last.
        if (step % 2 == 0) {
            return awesomeAdsProbeTarget;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    @Override
    public final String getPackageName() {
        int step = branchFlag + 121;
        branchSeed = step % 128;
        String name = decode(null, null, (ViewConfiguration.getTapTimeout() >> 16) + 127, "").intern();
        int next = branchSeed + 61;
        branchFlag = next % 128;
        if (next % 2 == 0) {
            return name;
        }
        try {
            ((AwesomeAdsProbe) null).superHashCode();
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    @Override
    public final Class getSdkClass() {
        // There are two parity tests: the outer test on step, then an inner test on seed + 5. The
        // class is returned directly only when the outer step is odd and the inner sum is even.
        int step = branchFlag + 31;
        int seed = step % 128;
        branchSeed = seed;
        if (step % 2 != 0) {
            Class<AwesomeAds> sdkClass = AwesomeAds.class;
            seed += 5;
            branchFlag = seed % 128;
            if (seed % 2 != 0) {
                try {
                    int quotient = 42 / 0;
                    return sdkClass;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return sdkClass;
        }
        Class<AwesomeAds> sdkClass = AwesomeAds.class;
        try {
            ((AwesomeAdsProbe) null).superHashCode();
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    // Maps the input codes, read in reverse, through the alphabet table.
    private static String decode(int[] codes, String chars, int offset, String bytes) {
        try {
            byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            // length and index are static fields on DecodeState2, so the lock keeps concurrent
            // decodes from advancing each other's cursor.
            synchronized (DecodeState2.lock) {
                char[] table = alphabet;
                int shift = charOffset;
                if (decodeBytes) {
                    DecodeState2.length = byteInput.length;
                    DecodeState2.index = 0;
                    char[] decoded = new char[DecodeState2.length];
                    while (DecodeState2.index < DecodeState2.length) {
                        // Output position i reads input element length-1-i, which reverses the
                        // input; with length 3, decoded[0] comes from byteInput[2].
                        decoded[DecodeState2.index] = (char) ((table[offset + byteInput[(DecodeState2.length - 1) - DecodeState2.index]] - shift));
                        DecodeState2.index++;
                    }
                    return new String(decoded);
                }
                if (decodeChars) {
                    DecodeState2.length = charInput.length;
                    DecodeState2.index = 0;
                    char[] decoded = new char[DecodeState2.length];
                    while (DecodeState2.index < DecodeState2.length) {
                        decoded[DecodeState2.index] = (char) ((table[charInput[(DecodeState2.length - 1) - DecodeState2.index] - offset] - shift));
                        DecodeState2.index++;
                    }
                    return new String(decoded);
                } else {
                    DecodeState2.length = codes.length;
                    DecodeState2.index = 0;
                    char[] decoded = new char[DecodeState2.length];
                    while (DecodeState2.index < DecodeState2.length) {
                        decoded[DecodeState2.index] = (char) ((table[codes[(DecodeState2.length - 1) - DecodeState2.index] - offset] - shift));
                        DecodeState2.index++;
                    }
                    return new String(decoded);
                }
            }
        } catch (Throwable error) {
            // Passes through any failure from the encoding or table lookup without wrapping it.
            throw rethrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the original throwable propagates even when
        // it is a checked exception.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
