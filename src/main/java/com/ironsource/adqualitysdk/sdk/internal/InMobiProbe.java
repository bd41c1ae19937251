/*
 * Supplies the StringSource values for the InMobi SDK, decoding each string through decode with a
 * per-call integer key. Every decode call takes its key from an integer constant adjusted by a
 * platform call. The static counters branchFlag and branchSeed advance modulo 128 on each call. In
 * getSdkName, their parity chooses between two key formulas, and in getNamePair it decides whether
 * the pair is returned.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.inmobi.sdk.InMobiSdk;

public final class InMobiProbe implements StringSource {
    // Counters driving the opaque branch checks.
    private static int branchFlag;
    private static int branchSeed = 1;
    /**
     * XORed into every decoded character; only its low 16 bits survive the cast to char.
     */
    private static long cipherKey = 2831750957659385052L;

    @Override
    public final String getSdkName() {
        int step = branchSeed + 125;
        branchFlag = step % 128;
        // Worked from the initial state: branchSeed 1 + 125 = 126 is even, so the subtraction form
        // of the key is used rather than the modulo form.
        return decode("", step % 2 != 0 ? 56807 % (KeyEvent.getMaxKeyCode() + 62) : 56807 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
    }

    @Override
    public final NetworkRequest.StringPair getNamePair() {
        NetworkRequest.StringPair pair = new NetworkRequest.StringPair(decode("", View.combineMeasuredStates(0, 0) + 57347).intern(), decode("", 58937 - ExpandableListView.getPackedPositionGroup(0L)).intern());
        int step = branchSeed + 17;
        branchFlag = step % 128;
        if (step % 2 == 0) {
            return pair;
        }
        try {
            ((InMobiProbe) null).superHashCode();
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    @Override
    public final AbstractBridge getProbeTarget() {
        InMobiProbeTarget target = new InMobiProbeTarget(decode("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 20771).intern());
        int step = branchSeed + 87;
        branchFlag = step % 128;
        if (step % 2 == 0) {
            return target;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    @Override
    public final String getPackageName() {
        int step = branchSeed + 91;
        branchFlag = step % 128;
        String name = decode("", 20771 - ExpandableListView.getPackedPositionType(0L)).intern();
        // Neither this method nor getSdkClass tests parity, so both always return and only advance
        // the counters.
        int next = branchFlag + 117;
        branchSeed = next % 128;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int step = branchFlag + 99;
        int seed = branchSeed = step % 128;
        Class<InMobiSdk> sdkClass = InMobiSdk.class;
        int next = seed + 57;
        branchFlag = next % 128;
        return sdkClass;
    }

    // XOR-decodes the input with a position-dependent key.
    private static String decode(String encoded, int key) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        // The key and position are static fields on CipherStateH, so decoding is serialized under
        // its lock.
        synchronized (CipherStateH.lock) {
            CipherStateH.key = key;
            char[] decoded = new char[source.length];
            CipherStateH.pos = 0;
            while (CipherStateH.pos < source.length) {
                // Multiplication binds tighter than XOR, so each character is XORed with pos * key
                // and then with cipherKey; at position 0 only cipherKey applies.
                decoded[CipherStateH.pos] = (char) ((source[CipherStateH.pos] ^ CipherStateH.pos * CipherStateH.key ^ cipherKey));
                CipherStateH.pos++;
            }
            return new String(decoded);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
