package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class RemoteConfig {

    private static int flowCounter = 0;
    private static int flowParity = 1;
    private static char valueA = '\u6785';
    private static int seedMask = 0;

    private static long seedVal = 0L;

    private String url;

    private String title;

    private String host;

    private String path;

    private boolean enabled;

    public RemoteConfig(JSONObject data) {
        if (data != null) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            this.url = data.optString(stringConcat("", "\u0000\u0000\u0000\u0000", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1449531096, (char) (ExpandableListView.getPackedPositionChild(0L) + 1), "").intern());
            this.title = data.optString(stringConcat("", "\u0000\u0000\u0000\u0000", ViewConfiguration.getScrollBarSize() >> 8, (char) (Color.rgb(0, 0, 0) + 16834425), "").intern());
            this.host = data.optString(stringConcat("", "\u0000\u0000\u0000\u0000", TextUtils.indexOf("", '0') - 1952289172, (char) (2548 - (KeyEvent.getMaxKeyCode() >> 16)), "").intern());
            int pathOffset = ExpandableListView.getPackedPositionType(0L) + 1533043238;
            long threadTime = SystemClock.currentThreadTimeMillis();
            this.path = data.optString(stringConcat("", "\u0000\u0000\u0000\u0000", pathOffset, (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)), "").intern());

            this.enabled = data.optBoolean(stringConcat("", "\u0000\u0000\u0000\u0000", ViewConfiguration.getMaximumDrawingCacheSize() >> 24, (char) ExpandableListView.getPackedPositionGroup(0L), "").intern());
        }
    }

    public final String getUrl() {
        int current = flowCounter;
        int next = current + 33;
        flowParity = next % 128;
        String value = this.url;
        int after = current + 25;
        flowParity = after % 128;
        return value;
    }

    public final String getTitle() {
        int next = flowCounter + 97;
        int wrapped = next % 128;
        flowParity = wrapped;
        String value;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            value = this.title;
        } else {
            value = this.title;
            try {
                int crash = 27 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        wrapped += 51;
        flowCounter = wrapped % 128;
        if ((wrapped % 2 != 0 ? 4 : 8) != 4) {
            return value;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getHost() {
        int next = flowParity + 71;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 30 : 76) != 30) {
            return this.host;
        }
        try {
            ((RemoteConfig) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getPath() {
        int next = flowCounter + 45;
        int wrapped = flowParity = next % 128;
        String value = this.path;
        int after = wrapped + 85;
        flowCounter = after % 128;
        if ((after % 2 != 0 ? 1 : 0) == 0) {
            return value;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final boolean isEnabled() {
        int next = flowCounter + 31;
        int wrapped = flowParity = next % 128;
        boolean value = this.enabled;
        int after = wrapped + 43;
        flowCounter = after % 128;
        return value;
    }

    // Decodes an obfuscated string constant.
    private static String stringConcat(String seed, String state, int offset, char mask, String data) {
        char[] input = (char[]) (data != null ? data.toCharArray() : data);
        char[] stateChars = (char[]) (state != null ? state.toCharArray() : state);
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
        String value;

        synchronized (CharCipher2.lock) {
            char[] keys = (char[]) seedChars.clone();
            char[] carries = (char[]) stateChars.clone();

            keys[0] = (char) (mask ^ keys[0]);
            carries[2] += (char) offset;

            int length = input.length;
            char[] output = new char[length];

            CharCipher2.index = 0;

            while (CharCipher2.index < length) {
                int source = (CharCipher2.index + 2) % 4;
                int target = (CharCipher2.index + 3) % 4;

                CharCipher2.temp = (char) ((keys[CharCipher2.index % 4] * 32718 + carries[source]) % 65535);

                carries[target] = (char) ((keys[target] * 32718 + carries[source]) / 65535);

                keys[target] = CharCipher2.temp;

                int position = CharCipher2.index;
                char current = input[CharCipher2.index];
                output[position] = (char) (keys[target] ^ current ^ seedVal ^ seedMask ^ valueA);

                CharCipher2.index++;
            }

            value = new String(output);
        }
        return value;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
