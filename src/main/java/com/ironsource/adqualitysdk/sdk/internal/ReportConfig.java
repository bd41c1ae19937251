/*
 * Keeps per-report settings (strings, flags, a device id type and a string map) behind getter and
 * setter pairs on one mutable object. The constructor fills in defaults and builds the session
 * token with decode, from values read from KeyEvent, ViewConfiguration and SystemClock. Only the
 * session token accessors synchronize on the instance. Every public method also steps the static
 * stateA and stateB counters, which all instances share.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.Map;

public final class ReportConfig {
    /**
     * These counters are shared across instances. Each method adds a constant to one counter and
     * stores the sum modulo 128 in the other, so both stay in 0..127.
     */
    private static int stateA = 1;
    /**
     * decode subtracts this from every char after adding the per-call offset.
     */
    private static int keyOffset = 16;
    private static int stateB = 0;
    /**
     * map and deviceIdType get no value in the constructor, so their getters return null until the
     * matching setter runs.
     */
    private Map<String, String> map;
    private ISAdQualityDeviceIdType deviceIdType;
    private String value;
    private String sessionToken;
    private boolean enabled;
    private String name;
    private boolean debug;
    private boolean initialized;

    /**
     * A new instance starts enabled, with debug and initialized false and with an empty value and
     * name.
     */
    public ReportConfig() {
        value = "";
        // Any max key code from 0 to 65535 shifts to 0, leaving the decode offset at 97. Likewise,
        // any touch slop below 256 leaves the rotation at 6.
        int i = 97 - (KeyEvent.getMaxKeyCode() >> 16);
        int i2 = 6 - (ViewConfiguration.getTouchSlop() >> 8);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The nested conditional gives -1 for times below -1, 0 for exactly -1, and 1 otherwise,
        // so the decoded length is 5, 6 or 7. It is 7 for any non-negative thread time. Interning
        // makes equal tokens share one String instance.
        sessionToken = decode(i, true, i2, (currentThreadTimeMillis < -1 ? -1 : (currentThreadTimeMillis == -1 ? 0 : 1)) + 6, "").intern();
        enabled = true;
        name = "";
        debug = false;
        initialized = false;
    }

    public final String getValue() {
        int i = stateB;
        int i2 = i + 17;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            String str = this.value;
            i += 53;
            stateA = i % 128;
            if (i % 2 != 0) {
                return str;
            }
            Object obj = null;
            obj.hashCode();
        }
        throw null;
    }

    public final void setValue(String str) {
        int i = stateB + 17;
        stateA = i % 128;
        boolean z = i % 2 == 0;
        this.value = str;
        int i2 = stateA + 15;
        stateB = i2 % 128;
        boolean z2 = i2 % 2 == 0;
    }

    /**
     * Synchronized on the instance, so a token stored by setSessionToken on another thread is
     * visible here. The other fields get no such guarantee.
     */
    public final synchronized String getSessionToken() {
        int i = stateA + 43;
        stateB = i % 128;
        boolean z = i % 2 != 0;
        String str = this.sessionToken;
        int i2 = stateA + 65;
        stateB = i2 % 128;
        boolean z2 = i2 % 2 == 0;
        return str;
    }

    public final synchronized void setSessionToken(String str) {
        int i = stateA + 91;
        stateB = i % 128;
        boolean z = i % 2 == 0;
        this.sessionToken = str;
        int i2 = stateB;
        int i3 = i2 + 125;
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        throw null;
    }

    public final boolean isEnabled() {
        int i = stateB + 11;
        int i1 = stateA = i % 128;
        boolean z = this.enabled;
        int i2 = i1 + 57;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            return z;
        }
        throw null;
    }

    public final void setEnabled(boolean z) {
        int i = stateA;
        int i2 = i + 79;
        stateB = i2 % 128;
        boolean z2 = i2 % 2 != 0;
        this.enabled = z;
        if (z2) {
            int i3 = 80 / 0;
        }
    }

    public final String getName() {
        int i = stateA;
        int i2 = i + 39;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            String str = this.name;
            int i4 = i + 59;
            stateB = i4 % 128;
            return str;
        }
        throw null;
    }

    public final void setName(String str) {
        int i = stateB + 63;
        stateA = i % 128;
        boolean z = i % 2 == 0;
        this.name = str;
        if (z) {
            int i2 = 3 / 0;
        }
    }

    public final boolean isDebug() {
        int i = stateB;
        int i2 = i + 93;
        stateA = i2 % 128;
        boolean z = this.debug;
        int i4 = i + 35;
        stateA = i4 % 128;
        return z;
    }

    public final void setDebug(boolean z) {
        int i = stateB + 45;
        stateA = i % 128;
        char c = '=';
        if ((i % 2 == 0 ? '=' : '\'') != '\'') {
            c = '!';
        }
        this.debug = z;
        if (c == '!') {
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        int i = stateB;
        int i2 = i + 33;
        stateA = i2 % 128;
        ISAdQualityDeviceIdType type = this.deviceIdType;
        int i4 = i + 109;
        stateA = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 22 / 0;
        }
        return type;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType iSAdQualityDeviceIdType) {
        int i = stateB + 77;
        stateA = i % 128;
        boolean z = i % 2 == 0;
        this.deviceIdType = iSAdQualityDeviceIdType;
        int i2 = stateA + 115;
        stateB = i2 % 128;
        boolean z2 = i2 % 2 == 0;
    }

    public final Map<String, String> getMap() {
        int i = stateB + 125;
        stateA = i % 128;
        boolean z = i % 2 == 0;
        Map<String, String> map2 = this.map;
        if (z) {
            int i2 = 14 / 0;
        }
        return map2;
    }

    /**
     * Stores the caller's map reference as is, so later changes the caller makes to that map show
     * through getMap.
     */
    public final void setMap(Map<String, String> map2) {
        int i = stateA + 27;
        stateB = i % 128;
        boolean z = i % 2 != 0;
        this.map = map2;
        int i2 = stateA + 75;
        stateB = i2 % 128;
        boolean z2 = i2 % 2 != 0;
        if (z2) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * The flag stays false until markInitialized has run on this instance.
     */
    public final boolean isInitialized() {
        int i = stateB + 111;
        stateA = i % 128;
        if ((i % 2 == 0 ? 17 : 1) != 17) {
            return this.initialized;
        }
        try {
            Object obj = null;
            obj.hashCode();
            return this.initialized;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Calling this again leaves the flag true, and nothing in this class sets it back to false.
     */
    public final void markInitialized() {
        int i = stateA + 111;
        int i1 = stateB = i % 128;
        this.initialized = true;
        int i3 = i1 + 21;
        stateA = i3 % 128;
    }

    // Shifts each character by the given offset, then optionally rotates and reverses the result.
    private static String decode(int offset, boolean reverse, int rotation, int length, String source) {
        // The loop reads length chars from source whatever the source's own length, so source must
        // hold at least length chars.
        char[] chars = source != null ? source.toCharArray() : null;
        String decoded;
        // CharState.index, current and rotate are static slots, so the lock keeps concurrent
        // decodes from overwriting each other's loop state.
        synchronized (CharState.LOCK) {
            char[] result = new char[length];
            CharState.index = 0;
            while (CharState.index < length) {
                CharState.current = chars[CharState.index];
                // Each char becomes source + offset - keyOffset. With offset 97 and keyOffset 16,
                // a source code of 40 becomes 121.
                result[CharState.index] = (char) (CharState.current + offset);
                result[CharState.index] -= keyOffset;
                CharState.index++;
            }
            if (rotation > 0) {
                CharState.rotate = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                // This is a left rotation: for length 5 and rotation 2, the first two chars move
                // to the end, so abcde becomes cdeab. Reversal runs after this step, and swapping
                // the two steps would give a different string.
                System.arraycopy(copy, 0, result, length - CharState.rotate, CharState.rotate);
                System.arraycopy(copy, CharState.rotate, result, 0, length - CharState.rotate);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CharState.index = 0;
                while (CharState.index < length) {
                    reversed[CharState.index] = result[length - CharState.index - 1];
                    CharState.index++;
                }
                result = reversed;
            }
            decoded = new String(result);
        }
        return decoded;
    }
}
