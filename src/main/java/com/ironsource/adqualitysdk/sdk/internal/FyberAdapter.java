/*
 * Maps requested names to Fyber SDK classes and reports that SDK's release version for the bridge.
 * findClass switches on the name's hash code, confirms the match against a string decoded from a
 * static table, and turns the resulting index into Fyber, OfferWallActivity or Offer, or null.
 * getCallbacks contributes an empty map. Every method advances the shared static counters modulo
 * 128.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.Fyber;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.ofw.OfferWallActivity;

import java.util.HashMap;
import java.util.Map;

public final class FyberAdapter extends AbstractBridge {

    
    public FyberAdapter(String ad) {
        super(ad);
    }

    @Override
    final java.lang.Class findClass(String ad) {
        // -1 means no name matched; it fails every test below and yields null.
        int index = -1;
        int hashCode = ad.hashCode();
        int zero = 0;
        // The hash code only narrows the candidate; equals against the decoded string confirms it,
        // because different strings can share a hash.
        switch (hashCode) {
            case -2030618966:
                {
                    // The length is 35 while the scroll bar fade duration is under 65536, since
                    // the shift leaves zero, and Color.argb(0, 0, 0, 0) is 0, so the mask is
                    // 39700.
                    if ((ad.equals(decodeString(35 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            22 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) (39700 - Color.argb(0, 0, 0, 0)))
                            .intern()) ? 1 : 0) != 1) {
                        break;
                    }
                    int step = cursor + 21;
                    lastSeed = step % 128;
                    // An odd step gives index 2, which maps to OfferWallActivity; an even step
                    // gives 4, which matches none of the returns below and ends in null.
                    if ((step % 2 == 0 ? 1 : zero) != 1) {
                        index = 2;
                        break;
                    }
                    index = 4;
                    break;
                }
            case 68348604:
                // Process ids below 4194304 shift to zero, so the decoded length is 5.
                if (ad.equals(decodeString((android.os.Process.myPid() >> 22) + 5, KeyEvent.getDeadChar(0, 0),
                        (char) (43331 - (ViewConfiguration.getWindowTouchSlop() >> 8))).intern())) {
                    index = 0;
                }
                break;
            case 76098108:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // complexToFloat(0) is 0.0 and Color.red(0) is 0, so this decodes 5 chars
                    // starting at offset 57.
                    if (ad.equals(decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 5,
                            Color.red(0) + 57, (char) (51701 - (byte) KeyEvent.getModifierMetaStateMask())).intern())) {
                        int step = lastSeed + 3;
                        cursor = step % 128;
                        index = 3;
                    }
                    break;
                }
            case 701989717:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (ad.equals(decodeString((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 16,
                            5 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            (char) (55928 - ExpandableListView.getPackedPositionChild(0L))).intern())) {
                        index = 1;
                    }
                    break;
                }
            default:
                break;
        }
        // Index 0 yields Fyber, 1 and 2 yield OfferWallActivity, 3 yields Offer, and any other
        // value yields null.
        if (index != 0) {
            if (index != 1 && index != 2) {
                if (index != 3) {
                    return null;
                }
                Class<Offer> offerClass = Offer.class;
                int step = lastSeed + 7;
                cursor = step % 128;
                return offerClass;
            }
            return OfferWallActivity.class;
        }
        return Fyber.class;
    }
    @Override
    final java.util.Map<String, com.ironsource.adqualitysdk.sdk.internal.AbstractBridge.Handler> getCallbacks() {
        Map<String, AbstractBridge.Handler> map = new HashMap<>();
        int step = lastSeed + 107;
        cursor = step % 128;
        return map;
    }

    @Override
    public final String getVersion() {
        int step = lastSeed + 111;
        cursor = step % 128;
        String version = Fyber.RELEASE_VERSION_STRING;
        int nextStep = cursor + 97;
        lastSeed = nextStep % 128;
        // From lastSeed 1, step is 112 and sets cursor to 112, then nextStep is 209 and sets
        // lastSeed to 81; that odd value returns the version string.
        if ((nextStep % 2 == 0 ? 0 : 1) == 1) {
            return version;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    // Decodes a string from the encoded character table.
    private static String decodeString(int length, int keep, char xorMask) {
        String result;
        // The loop index DecodeState.cursor is shared with other decoders, so the lock is held for
        // the whole decode.
        synchronized (DecodeState.lock) {
            char[] chunk = new char[length];
            DecodeState.cursor = 0;
            while (DecodeState.cursor < length) {
                char stored = FyberAdapter.encodedData[DecodeState.cursor + keep];
                long scramble = ((long) DecodeState.cursor) * FyberAdapter.xorKey;
                chunk[DecodeState.cursor] = (char) (stored ^ scramble ^ xorMask);
                DecodeState.cursor++;
            }
            result = new String(chunk);
        }
        return result;
    }
    private static int cursor = 0;
    private static int lastSeed = 1;
    private static long xorKey = -9188233669959654945L;
    private static char[] encodedData = {};
}
