/*
 * Supplies the StringSource values for the Presage SDK, with each string produced by a block
 * decoder keyed by the four keyPart characters. The integer passed to decode is the length of the
 * result, not a key. The counters branchFlag and branchSeed advance modulo 128 on each call. Only
 * getSdkClass tests their parity, and it throws on an odd value.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import io.presage.Presage;

public final class PresageProbe implements StringSource {
    /**
     * Four 16-bit key words: keyPart0 and keyPart1 adjust block[0], and keyPart2 and keyPart3
     * adjust block[1].
     */
    private static char keyPart0 = '\ue42d';
    // Counters driving the opaque branch checks.
    private static int branchSeed = 1;
    private static int branchFlag;
    private static char keyPart1 = '\ubb95';
    private static char keyPart2 = '\ucc8d';
    private static char keyPart3 = '\u8eb9';

    @Override
    public final String getSdkName() {
        int step = branchFlag + 115;
        branchSeed = step % 128;
        // getOffsetBefore at offset 0 returns 0, so 18 characters are kept.
        String name = decode("", TextUtils.getOffsetBefore("", 0) + 18).intern();
        int next = branchSeed + 1;
        branchFlag = next % 128;
        return name;
    }

    @Override
    public final NetworkRequest.StringPair getNamePair() {
        NetworkRequest.StringPair pair = new NetworkRequest.StringPair(decode("", 15 - MotionEvent.axisFromString("")).intern(), decode("", (ViewConfiguration.getPressedStateDuration() >> 16) + 3).intern());
        int step = branchFlag + 45;
        branchSeed = step % 128;
        return pair;
    }

    @Override
    public final AbstractBridge getProbeTarget() {
        PresageProbeTarget target = new PresageProbeTarget(decode("", 5 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern());
        int step = branchSeed + 23;
        branchFlag = step % 128;
        return target;
    }

    @Override
    public final String getPackageName() {
        int step = branchFlag + 55;
        branchSeed = step % 128;
        String name = decode("", (android.os.Process.myPid() >> 22) + 5).intern();
        int next = branchFlag + 109;
        branchSeed = next % 128;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        // Both writes to branchFlag derive from this single snapshot, so the second write replaces
        // the first; from the initial state, 1 + 43 = 44 is even and the class is returned.
        int seed = branchSeed;
        int step = seed + 95;
        branchFlag = step % 128;
        Class<Presage> sdkClass = Presage.class;
        int next = seed + 43;
        branchFlag = next % 128;
        if (next % 2 == 0) {
            return sdkClass;
        }
        try {
            ((PresageProbe) null).superHashCode();
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    // TEA-style decryption over pairs of characters, truncated to the given length.
    private static String decode(String encoded, int length) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        synchronized (BlockDecoder.lock) {
            char[] decoded = new char[source.length];
            BlockDecoder.pos = 0;
            char block[] = new char[2];
            // Reads pos and pos + 1 on each pass, so the source must have an even length.
            while (BlockDecoder.pos < source.length) {
                block[0] = source[BlockDecoder.pos];
                block[1] = source[BlockDecoder.pos + 1];
                int sum = 58224;
                int loopindex = 0;
                // Runs 16 rounds, undoing block[1] before block[0], while sum steps down by 40503
                // starting from 58224. Each result is narrowed back to char.
                while (loopindex < 16) {
                    block[1] = (char) (block[1] - ((block[0] << 4) + keyPart2 ^ (block[0] + sum) ^ ((block[0] >>> 5) + keyPart3)));
                    block[0] = (char) (block[0] - ((block[1] << 4) + keyPart0 ^ (block[1] + sum) ^ ((block[1] >>> 5) + keyPart1)));
                    sum -= 40503;
                    loopindex++;
                }
                decoded[BlockDecoder.pos] = block[0];
                decoded[BlockDecoder.pos + 1] = block[1];
                BlockDecoder.pos += 2;
            }
            // Only the first length characters are kept, so any padding in the last block is
            // dropped.
            return new String(decoded, 0, length);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
