/*
 * Exposes the keys, count, values and version of a SettingsSource by forwarding each query to
 * getSource(). isEnabled and isActive read boolean flags from getJson() and return true when a
 * flag is absent. The flag names come from decodeKey, which XORs a slice of a static table first
 * with an index-scaled long and then with a seed character, all under KeyDecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONObject;

public final class SettingsReader extends BaseSettings {

    public SettingsReader(SettingsSource source) {
        init(source);
    }

    @Override
    public final List<String> getKeys() {
        List<String> keys = getSource().getKeys();
        return keys;
    }

    @Override
    public final int getCount() {
        int size = getSource().getCount();
        return size;
    }

    @Override
    public final List<String> getValues() {
        List<String> values = getSource().getValues();
        return values;
    }

    @Override
    public final int getVersion() {
        return getSource().getVersion();
    }

    @Override
    public final boolean isEnabled() {
        JSONObject json = getJson();
        // The thread time and scroll friction only feed the sign comparisons that form decodeKey's
        // arguments.
        long threadTime = SystemClock.currentThreadTimeMillis();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        String key = decodeKey((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 3,
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                (char) (1 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1)));
        // optBoolean falls back to true when the key is missing or its value cannot be read as a
        // boolean.
        boolean enabled = json.optBoolean(key.intern(), true);
        return enabled;
    }

    @Override
    public final boolean isActive() {
        JSONObject json = getJson();
        // Same pattern as isEnabled, with a different slice and seed; a missing flag also reads as
        // true.
        String key = decodeKey(TextUtils.indexOf("", '0', 0, 0) + 5, Color.alpha(0) + 4,
                (char) (37821 - ExpandableListView.getPackedPositionType(0L)));
        return json.optBoolean(key.intern(), true);
    }

    private static String decodeKey(int length, int maskOffset, char seed) {
        // The lock is needed because the loop index lives in the shared KeyDecodeState field.
        synchronized (KeyDecodeState.lock) {
            char[] chars = new char[length];
            KeyDecodeState.index = 0;
            while (KeyDecodeState.index < length) {
                // Reads keyTable from maskOffset onward, so maskOffset + length must not exceed
                // the table's size.
                char original = keyTable[maskOffset + KeyDecodeState.index];
                // XOR with the index-scaled key, then with the seed
                original = (char) (original ^ (KeyDecodeState.index * seedKey));
                original = (char) (original ^ seed);
                chars[KeyDecodeState.index] = original;
                KeyDecodeState.index++;
            }
            return new String(chars);
        }
    }

    /**
     * Multiplier for the per-index mask; the product may overflow a long, but only its low 16 bits
     * are used.
     */
    private static long seedKey = 1889024791558483141L;
    private static char[] keyTable = {};
}
