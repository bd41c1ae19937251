package com.ironsource.adqualitysdk.sdk.internal;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.hyprmx.android.sdk.placement.PlacementType;

public final class PlacementStrings implements StringSource {


    // Flow counters only steer the opaque branches below; they never change a result.
    private static int flowIndex;
    private static int flowKey = 1;
    private static char gridSize = '\u0005';

    @Override
    public final String getAppKey() {
        int next = flowKey + 11;
        flowIndex = next % 128;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String key = decode((byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 12),
                "",
                View.MeasureSpec.getMode(0) + 46).intern();
        int after = flowIndex + 89;
        flowKey = after % 128;
        return key;
    }

    @Override
    public final Class getSdkClass() {
        int next = flowIndex + 19;
        flowKey = next % 128;
        if ((next % 2 == 0 ? 1 : 0) == 0) {
            return PlacementType.class;
        }
        Class<PlacementType> sdkClass = PlacementType.class;
        try {
            throw null;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override
    public final StringPair getStringPair() {
        StringPair pair = new StringPair(decode((byte) (126 - TextUtils.getOffsetBefore("", 0)),
                "",
                android.os.Process.getGidForName("") + 18).intern(),
                decode((byte) (KeyEvent.getDeadChar(0, 0) + 105), "", KeyEvent.getDeadChar(0, 0) + 3)
                        .intern());
        int next = flowIndex + 95;
        flowKey = next % 128;
        return pair;
    }

    @Override
    public final AbstractBridge getTarget() {
        TertiaryTarget target = new TertiaryTarget(decode((byte) (52 - TextUtils.indexOf("", "", 0, 0)), "",
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6).intern());
        int next = flowKey + 101;
        flowIndex = next % 128;
        return target;
    }

    @Override
    public final String getSecondaryName() {
        int next = flowIndex + 75;
        flowKey = next % 128;
        String name = decode((byte) (KeyEvent.getDeadChar(0, 0) + 52), "",
                5 - TextUtils.lastIndexOf("", '0', 0)).intern();
        int after = flowIndex + 55;
        flowKey = after % 128;
        return name;
    }

    private static char[] table = {};

    // Decodes character pairs through a square grid; equal pairs and an odd trailing char are only shifted.
    private static String decode(byte offset, String encoded, int length) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (PairDecoderState.lock) {
            char[] grid = table;
            char size = gridSize;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                PairDecoderState.index = 0;
                while (PairDecoderState.index < length) {
                    PairDecoderState.first = chars[PairDecoderState.index];
                    PairDecoderState.second = chars[PairDecoderState.index + 1];
                    if (PairDecoderState.first == PairDecoderState.second) {
                        decoded[PairDecoderState.index] = (char) (PairDecoderState.first - offset);
                        decoded[PairDecoderState.index + 1] = (char) (PairDecoderState.second - offset);
                    } else {
                        PairDecoderState.firstRow = PairDecoderState.first / size;
                        PairDecoderState.firstColumn = PairDecoderState.first % size;
                        PairDecoderState.secondRow = PairDecoderState.second / size;
                        PairDecoderState.secondColumn = PairDecoderState.second % size;
                        if (PairDecoderState.firstColumn == PairDecoderState.secondColumn) {
                            PairDecoderState.firstRow = (PairDecoderState.firstRow + size - 1) % size;
                            PairDecoderState.secondRow = (PairDecoderState.secondRow + size - 1) % size;
                            int firstCell = PairDecoderState.firstRow * size + PairDecoderState.firstColumn;
                            int secondCell = PairDecoderState.secondRow * size + PairDecoderState.secondColumn;
                            decoded[PairDecoderState.index] = grid[firstCell];
                            decoded[PairDecoderState.index + 1] = grid[secondCell];
                        } else if (PairDecoderState.firstRow == PairDecoderState.secondRow) {
                            PairDecoderState.firstColumn = (PairDecoderState.firstColumn + size - 1) % size;
                            PairDecoderState.secondColumn = (PairDecoderState.secondColumn + size - 1) % size;
                            int firstCell = PairDecoderState.firstRow * size + PairDecoderState.firstColumn;
                            int secondCell = PairDecoderState.secondRow * size + PairDecoderState.secondColumn;
                            decoded[PairDecoderState.index] = grid[firstCell];
                            decoded[PairDecoderState.index + 1] = grid[secondCell];
                        } else {
                            int firstCell = PairDecoderState.firstRow * size + PairDecoderState.secondColumn;
                            int secondCell = PairDecoderState.secondRow * size + PairDecoderState.firstColumn;
                            decoded[PairDecoderState.index] = grid[firstCell];
                            decoded[PairDecoderState.index + 1] = grid[secondCell];
                        }
                    }
                    PairDecoderState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }
}
