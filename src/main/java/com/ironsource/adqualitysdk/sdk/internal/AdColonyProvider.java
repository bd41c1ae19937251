/*
 * Supplies AdColony SDK metadata through the StringSource methods: a name, the SDK entry class, a
 * pair of strings, a bridge wrapping a string, and a key name. Every returned string is built at
 * call time by decryptBlocks and then interned. decryptBlocks runs 16 rounds over pairs of 32-bit
 * ints, using a clone of keyTable and the shared XteaState fields under their lock. nextState and
 * lastState are static counters stepped modulo 128 on each call, and in getSdkName and getSdkClass
 * their parity picks the branch.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;

import com.adcolony.sdk.AdColony;

/**
 * Source metadata accessor for AdColony SDK.
 */
public final class AdColonyProvider implements StringSource {
    /**
     * Each decryptBlocks call clones this array, so whatever XteaState.prepareKeys does to its
     * argument never reaches keyTable itself.
     */
    private static int[] keyTable = {};
    /**
     * Both counters stay in 0..127 because each update is a sum of non-negative values taken
     * modulo 128.
     */
    private static int nextState = 1;
    private static int lastState = 0;

    @Override
    public String getSdkName() {
        // Example: with nextState still 1, lastState becomes 6, which is even, so the else branch
        // runs.
        lastState = (nextState + 5) % 128;
        boolean flag = (lastState % 2 != 0 ? 1 : 0) != 0;
        String sdkName;

        if (flag) {
            // TextUtils.indexOf on an empty string returns -1, so the length passed here is 58,
            // and 25 in the other branch.
            sdkName = decryptBlocks(new int[]{}, TextUtils.indexOf(
                            "", ',') + 59
            );
        } else {
            sdkName = decryptBlocks(new int[]{}, TextUtils.indexOf(
                            "", '0') + 26
            );
        }

        return sdkName.intern();
    }

    @Override
    public Class getSdkClass() {
        // Example: lastState 6 gives nextState 39, which is odd, so AdColony.class is returned.
        nextState = (lastState + 33) % 128;
        Class sdkClass;

        if ((nextState % 2 == 0 ? 49 : 93) != 93) {
            throw null;
        } else {
            sdkClass = AdColony.class;
        }
        return sdkClass;
    }

    @Override
    public NetworkRequest.StringPair getNamePair() {
        // Both indexOf calls return -1, so the lengths are 19 and 3.
        NetworkRequest.StringPair pair = new NetworkRequest.StringPair(
                decryptBlocks(new int[]{}, 18 - TextUtils.indexOf(
                        "", '0')).intern(),
                decryptBlocks(new int[]{},
                        2 - TextUtils.indexOf(
                                "", '0', 0)).intern());
        nextState = (lastState + 101) % 128;
        return pair;
    }

    @Override
    public AbstractBridge getBridge() {
        AdColonyBridge bridge = new AdColonyBridge(
                decryptBlocks(new int[]{}, TextUtils.indexOf(
                        "", "") + 8
                ).intern()
        );
        nextState = (lastState + 37) % 128;
        return bridge;
    }

    @Override
    public String getKeyName() {
        lastState = (nextState + 45) % 128;
        // The range 0..0 is empty, so indexOf returns -1 and the length is 8.
        String decrypted = decryptBlocks(new int[]{}, 7 - TextUtils.indexOf(
                "", '0', 0, 0)).intern();
        lastState = (nextState + 13) % 128;
        return decrypted;
    }

    // Feistel-style decryption of 32-bit block pairs into characters
    private static String decryptBlocks(int[] blocks, int length) {
        // The loop reads and writes the static XteaState.index, left and right, so concurrent
        // calls must not interleave.
        synchronized (XteaState.lock) {
            char[] temp = new char[4];
            // Each int yields two chars, and blocks are read two ints at a time, so blocks must
            // have even length.
            char[] out = new char[blocks.length << 1];
            int[] keys = (int[]) keyTable.clone();

            XteaState.index = 0;
            while (XteaState.index < blocks.length) {
                // Splitting each int into high and low chars and recombining them at 93 gives back
                // the same 32 bits, e.g. 0x00410042 becomes 0x0041 and 0x0042, then 0x00410042
                // again.
                temp[0] = (char) (blocks[XteaState.index] >> 16);
                temp[1] = (char) blocks[XteaState.index];
                temp[2] = (char) (blocks[XteaState.index + 1] >> 16);
                temp[3] = (char) blocks[XteaState.index + 1];
                XteaState.left = (temp[0] << 16) + temp[1];
                XteaState.right = (temp[2] << 16) + temp[3];
                XteaState.prepareKeys(keys);

                for (int i = 0; i < 16; i++) {
                    XteaState.left ^= keys[i];
                    XteaState.right ^= XteaState.mix(XteaState.left);
                    int t = XteaState.left;
                    XteaState.left = XteaState.right;
                    XteaState.right = t;
                }

                // This undoes the swap from the last round before the final key mixing, which uses
                // keys[16] and keys[17], so the key array needs at least 18 entries.
                int swap = XteaState.left;
                XteaState.left = XteaState.right;
                XteaState.right = swap;

                XteaState.right ^= keys[16];
                XteaState.left ^= keys[17];

                temp[0] = (char) (XteaState.left >>> 16);
                temp[1] = (char) XteaState.left;
                temp[2] = (char) (XteaState.right >>> 16);
                temp[3] = (char) XteaState.right;

                XteaState.prepareKeys(keys);

                // Because index advances by 2 per block pair, pair k fills out[4k] to out[4k+3].
                out[XteaState.index << 1] = temp[0];
                out[(XteaState.index << 1) + 1] = temp[1];
                out[(XteaState.index << 1) + 2] = temp[2];
                out[(XteaState.index << 1) + 3] = temp[3];
                XteaState.index += 2;
            }

            // Only the first length chars are kept, so length must not exceed blocks.length * 2.
            return new String(out, 0, length);
        }
    }
}
