/*
 * Supplies BidMachine SDK metadata through StringSource, decoding each string with decodeXor and
 * interning it. decodeXor XORs every char with its index times a per-call key and with the low 16
 * bits of xorKey. The keys are built from constants plus values read from Android view APIs. The
 * static nextState and lastState counters step modulo 128, and in getSdkName, getSdkClass and
 * getKeyName their parity selects the branch.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import io.bidmachine.BidMachine;

/**
 * Runtime metadata extractor for the BidMachine SDK.
 */
public final class BidMachineProvider implements StringSource {
    /**
     * XOR with this long widens the expression to long, and the char cast keeps only its low 16
     * bits.
     */
    private static long xorKey = 1886177619284434638L;
    private static int nextState = 1;
    private static int lastState = 0;

    @Override
    public String getSdkName() {
        lastState = (nextState + 55) % 128;
        int decision = lastState % 2;

        String decoded;
        if (decision != 0) {
            int magic = ViewConfiguration.getPressedStateDuration() + 38 + 18814;
            decoded = decodeXor("", magic);
        } else {
            // The shift gives 0 for any duration below 65536, and in that case the key is 27179.
            int shifted = ViewConfiguration.getPressedStateDuration() >> 16;
            decoded = decodeXor("", shifted + 27179);
        }

        return decoded.intern();
    }

    @Override
    public Class getSdkClass() {
        nextState = (lastState + 65) % 128;
        boolean inverse = nextState % 2 == 0;

        Class cls;
        if (!inverse) {
            cls = BidMachine.class;
        } else {
            cls = BidMachine.class;
            int dummy = 44 / 0;
        }

        nextState = (lastState + 71) % 128;
        return cls;
    }

    @Override
    public NetworkRequest.StringPair getNamePair() {
        NetworkRequest.StringPair pair;

        // indexOf over the empty range returns -1, so key2 is 34123.
        int key2 = 34122 - TextUtils.indexOf("", '0', 0, 0);
        // MeasureSpec.getSize(0) returns 0, so the second key is 29537.
        pair = new NetworkRequest.StringPair(
                decodeXor("", key2).intern(),
                decodeXor("", 29537 - View.MeasureSpec.getSize(0)).intern()
        );

        nextState = (lastState + 15) % 128;
        return pair;
    }

    @Override
    public AbstractBridge getBridge() {
        // The shifted velocity is 0 whenever the velocity is below 65536, which leaves a key of
        // 5437.
        BidMachineBridge bridge = new BidMachineBridge(
                decodeXor("", 5437 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern()
        );
        nextState = (lastState + 93) % 128;
        return bridge;
    }

    @Override
    public String getKeyName() {
        lastState = (nextState + 25) % 128;
        int trap = lastState % 2;
        String name;

        if (trap != 0) {
            int trap2 = 401 / View.getDefaultSize(0, 0);
            name = decodeXor("", trap2);
        } else {
            // View.getDefaultSize(0, 0) returns 0 for an unspecified spec, so the key is 7789.
            int trap3 = View.getDefaultSize(0, 0) + 7789;
            name = decodeXor("", trap3);
        }

        name = name.intern();
        lastState = (nextState + 39) % 128;

        int gate = lastState % 2;
        if (gate != 1) {
            return name;
        } else {
            throw null;
        }
    }

    // XORs each character with its index times the key and the fixed mask
    private static String decodeXor(String input, int defaultKey) {
        char[] data;

        if (input != null) {
            data = input.toCharArray();
        } else {
            data = (char[]) null;
        }

        // The lock guards the shared CipherStateH.key and index, which every iteration uses.
        synchronized (CipherStateH.lock) {
            CipherStateH.key = defaultKey;
            char[] result = new char[data.length];
            CipherStateH.index = 0;

            // Example: at index 2 with key 3, the char is XORed with 6 and the mask. Applying the
            // same key again restores the input, because XOR undoes itself.
            while (CipherStateH.index < data.length) {
                result[CipherStateH.index] =
                        (char) (data[CipherStateH.index] ^
                                (CipherStateH.index * CipherStateH.key) ^ xorKey);
                CipherStateH.index++;
            }

            return new String(result);
        }
    }
}
