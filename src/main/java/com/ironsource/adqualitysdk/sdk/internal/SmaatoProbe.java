package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.smaato.sdk.core.SmaatoSdk;

public final class SmaatoProbe implements StringSource {
    private static long longMask;
    private static char charMask = 426;
    private static int intMask;
    // Counters driving the opaque branch checks.
    private static int branchFlag;
    private static int branchSeed = 1;

    @Override
    public final String getSdkName() {
        int step = branchSeed + 63;
        branchFlag = step % 128;
        int seedOffset;
        char seedChar;
        if (step % 2 != 0) {
            seedOffset = 348431260 - Drawable.resolveOpacity(0, 0);
            seedChar = (char) (ExpandableListView.getPackedPositionType(1L) + 56025);
        } else {
            seedOffset = 348431260 - Drawable.resolveOpacity(0, 0);
            seedChar = (char) (56025 - ExpandableListView.getPackedPositionType(0L));
        }
        String name = decode("", "\u0000\u0000\u0000\u0000", seedOffset, seedChar, "").intern();
        int next = branchSeed + 75;
        branchFlag = next % 128;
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
        NetworkRequest.StringPair stringPair = new NetworkRequest.StringPair(decode("", "\u0000\u0000\u0000\u0000", 1411085023 - ExpandableListView.getPackedPositionType(0L), (char) (40270 - KeyEvent.normalizeMetaState(0)), "").intern(), decode("", "\u0000\u0000\u0000\u0000", -1294285085 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) (TextUtils.getOffsetAfter("", 0) + 42894), "").intern());
        int step = branchSeed + 3;
        branchFlag = step % 128;
        if (step % 2 != 0) {
            try {
                int quotient = 60 / 0;
                return stringPair;
            } catch (Throwable error) {
                throw error;
            }
        }
        return stringPair;
    }

    @Override
    public final AbstractBridge getProbeTarget() {
        SmaatoProbeTarget target = new SmaatoProbeTarget(decode("", "\u0000\u0000\u0000\u0000", KeyEvent.keyCodeFromString(""), (char) (View.getDefaultSize(0, 0) + 63649), "").intern());
        int step = branchFlag + 55;
        branchSeed = step % 128;
        return target;
    }

    @Override
    public final String getPackageName() {
        int step = branchSeed + 67;
        branchFlag = step % 128;
        String name = decode("", "\u0000\u0000\u0000\u0000", android.os.Process.myTid() >> 22, (char) (63649 - (android.os.Process.myPid() >> 22)), "").intern();
        int next = branchSeed + 43;
        branchFlag = next % 128;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int step = branchFlag + 95;
        int seed = step % 128;
        branchSeed = seed;
        if (step % 2 != 0) {
            Class<SmaatoSdk> sdkClass = SmaatoSdk.class;
            seed += 63;
            branchFlag = seed % 128;
            if (seed % 2 != 0) {
                try {
                    int quotient = 15 / 0;
                    return sdkClass;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return sdkClass;
        }
        Class<SmaatoSdk> sdkClass = SmaatoSdk.class;
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    // Decodes the payload with a keystream generated from the seed and state characters.
    private static String decode(String seed, String state, int offset, char mask, String payload) {
        char[] payloadChars = payload != null ? payload.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        synchronized (CharCipher2.lock) {
            char[] seedCopy = seedChars.clone();
            char[] stateCopy = stateChars.clone();
            seedCopy[0] = (char) (mask ^ seedCopy[0]);
            stateCopy[2] += (char) offset;
            StringBuilder sb = new StringBuilder(payloadChars.length);
            CharCipher2.cursor = 0;
            while (CharCipher2.cursor < payloadChars.length) {
                int stateIndex = (CharCipher2.cursor + 2) % 4;
                int targetIndex = (CharCipher2.cursor + 3) % 4;
                CharCipher2.value = (char) ((seedCopy[CharCipher2.cursor % 4] * 32718 + stateCopy[stateIndex]) % 65535);
                stateCopy[targetIndex] = (char) ((seedCopy[targetIndex] * 32718 + stateCopy[stateIndex]) / 65535);
                seedCopy[targetIndex] = CharCipher2.value;
                sb.append((char) (seedCopy[targetIndex] ^ payloadChars[CharCipher2.cursor] ^ longMask ^ intMask ^ charMask));
                CharCipher2.cursor++;
            }
            return sb.toString();
        }
    }
}
