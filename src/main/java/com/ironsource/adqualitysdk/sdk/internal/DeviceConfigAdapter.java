/*
 * Implements the bridge hooks for a component that reports itself available, resolves no classes,
 * registers no callbacks and builds its version string from a static character table. Every method
 * advances the static counters cursor and lastSeed modulo 128, and the parity of the new value
 * picks the branch that runs.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.AndroidCharacter;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class DeviceConfigAdapter extends AbstractBridge {

    
    public DeviceConfigAdapter(String ad) {
        super(ad);
    }

    @Override
    public final boolean isAvailable() {
        int step = lastSeed + 71;
        // The counters stay in 0..127. From the initial lastSeed of 1, step is 72 and sets cursor
        // to 72, then nextStep is 191 and sets lastSeed to 63, and that odd value returns true.
        int seed = cursor = step % 128;
        int nextStep = seed + 119;
        lastSeed = nextStep % 128;
        if ((nextStep % 2 == 0 ? 54 : 93) != 54) {
            return true;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }
    @Override
    final java.lang.Class findClass(String ad) {
        int step = cursor + 27;
        int seed = lastSeed = step % 128;
        int nextStep = seed + 3;
        cursor = nextStep % 128;
        // From cursor 0, step is 27 and sets lastSeed to 27, then nextStep is 30 and sets cursor
        // to 30; an even nextStep returns null.
        if ((nextStep % 2 != 0 ? 60 : 56) != 60) {
            return null;
        }
        try {
            int unreachable = 27 / 0;
            return null;
        } catch (Throwable t) {
            throw t;
        }
    }
    @Override
    final Map<String, AbstractBridge.Handler> getCallbacks() {
        Map<String, AbstractBridge.Handler> hashMap = new HashMap<>();
        int step = cursor + 13;
        lastSeed = step % 128;
        return hashMap;
    }

    @Override
    public final String getVersion() {
        int step = cursor + 97;
        lastSeed = step % 128;
        int length;
        int offset;
        int mask;
        // An odd step takes the first branch, such as 97 when cursor is 0.
        if ((step % 2 == 0 ? 6 : 63) != 6) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // Adds the sign of the timeout to 6, giving 7 for a positive timeout, 6 for zero and 5
            // for a negative one.
            length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 6;
            offset = 48 - AndroidCharacter.getMirror('0');
            mask = ViewConfiguration.getKeyRepeatDelay() >> 16;
        } else {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            length = 4 / (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1);
            offset = 115 / AndroidCharacter.getMirror('&');
            mask = ViewConfiguration.getKeyRepeatDelay() >>> 2;
        }
        String intern = decodeString(length, offset, (char) mask).intern();
        int nextStep = lastSeed + 101;
        cursor = nextStep % 128;
        return intern;
    }

    // Decodes a string from the encoded character table.
    private static String decodeString(int length, int keep, char xorMask) {
        String result;
        // DecodeState.cursor is shared state that serves as the loop index, so the whole loop runs
        // under DecodeState.lock to keep other threads from moving it mid-decode.
        synchronized (DecodeState.lock) {
            char[] chunk = new char[length];
            DecodeState.cursor = 0;
            while (DecodeState.cursor < length) {
                char stored = DeviceConfigAdapter.encodedData[DecodeState.cursor + keep];
                // Each output char is the table char at cursor + keep, XORed with cursor * xorKey
                // and with the mask, then cut to 16 bits; at index 0 the product is 0, so only the
                // mask applies.
                long scramble = ((long) DecodeState.cursor) * DeviceConfigAdapter.xorKey;
                chunk[DecodeState.cursor] = (char) (stored ^ scramble ^ xorMask);
                DecodeState.cursor++;
            }
            result = new String(chunk);
        }
        return result;
    }
    private static int cursor = 0;
    private static int lastSeed = 1;
    private static long xorKey = 1899216139892626112L;
    private static char[] encodedData = {};
}
