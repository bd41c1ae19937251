/*
 * Builds a configuration record from one JSON object and exposes it through getters. The
 * constructor reads a text path, a boolean flag, two JSON arrays and two nested JSON objects, each
 * under a key produced by decodeString. Each collection goes to JsonArrayParser.parse with its own
 * element parser, and nonNullList or nonNullMap then put an empty collection in place of a null
 * result. The label argument and the path value both pass through KeyDecoder.decode. Key decoding
 * writes shared static loop state, so every key lookup serialises on DecodeState2.lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Instances are filled only by the constructor and no method reassigns a field afterwards.
 */
public final class AdConfig {
    private static char[] charTable = {};
    private static int guardIndex;
    private static int guardSeq = 1;
    private static boolean useByteTable = true;
    private static boolean useStringTable = true;
    private String name;
    private String path;
    private List<String> keywords;
    /**
     * Built by NetworksParser, which is the only parser that receives the provider name.
     */
    private Map<String, Callback> rules;
    private Map<String, FlagConfig> lookup;
    private List<AdData> adList;
    private boolean enabled;
    /**
     * Subtracted from every character fetched from charTable in decodeString.
     */
    private static int keyShift = 256;

    /**
     * Each offset argument is built from a platform call on a constant or a sign test, and comes
     * to 127 when those calls return their usual values: PointF.length(0,0) is 0 and so gives 0 +
     * 127, Color.green(0) is 0, and a positive uptime gives 1 + 126.
     */
    public AdConfig(String providerName, String label, JSONObject json) {
        this.name = KeyDecoder.decode(label);
        // optString yields an empty string rather than null when the key is absent, so KeyDecoder
        // always receives a non-null string here.
        this.path = KeyDecoder.decode(json.optString(decodeString(null, null, 127 - ExpandableListView.getPackedPositionType(0L), "").intern()));
        float length = PointF.length(0.0F, 0.0F);
        // optBoolean falls back to false when the key is missing or not a boolean.
        this.enabled = json.optBoolean(decodeString(null, null, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127, "").intern());
        this.keywords = nonNullList(JsonArrayParser.parse(json.optJSONArray(decodeString(null, null, 127 - ExpandableListView.getPackedPositionType(0L), "").intern()), new PlacementsParser()));
        this.adList = nonNullList(JsonArrayParser.parse(json.optJSONArray(decodeString(null, null, 127 - (ViewConfiguration.getEdgeSlop() >> 16), "").intern()), new UnitsParser()));
        long uptimeMillis = SystemClock.uptimeMillis();
        // optJSONObject is used here, not optJSONArray, so this parse overload turns an object's
        // entries into a map.
        this.lookup = nonNullMap(JsonArrayParser.parse(json.optJSONObject(decodeString(null, null, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126, "").intern()), new AdaptersParser()));
        this.rules = nonNullMap(JsonArrayParser.parse(json.optJSONObject(decodeString(null, null, 127 - Color.green(0), "").intern()), new NetworksParser(providerName)));
    }

    /**
     * A null list becomes a fresh ArrayList, so the field holds an empty list rather than null
     * when the JSON key is absent; the guard counters are advanced modulo 128 as a side effect.
     */
    private static <T> List<T> nonNullList(List<T> list) {
        if (list == null) {
            ArrayList<T> emptyList = new ArrayList<>();
            // With the initial guardSeq of 1 this stores 34 in guardIndex.
            int i = guardSeq + 33;
            guardIndex = i % 128;
            return emptyList;
        }
        int i = guardSeq + 115;
        guardIndex = i % 128;
        if (i % 2 == 0) {
            return list;
        }
        ((AdConfig) null).superHashCode();
        throw null;
    }

    /**
     * A null map becomes a fresh HashMap, so the lookup and rules fields hold empty maps instead
     * of null when their key is absent.
     */
    private static <K, V> Map<K, V> nonNullMap(Map<K, V> map) {
        int i = guardIndex + 5;
        int i1 = i % 128;
        guardSeq = i1;
        if (map == null) {
            return new HashMap<>();
        }
        i1 += 115;
        guardIndex = i1 % 128;
        return map;
    }

    // Decodes an obfuscated string constant from the char table.
    private static String decodeString(int[] codes, String chars, int offset, String bytesSource) {
        try {
            byte[] bytes = (byte[]) (bytesSource != null ? bytesSource.getBytes("") : bytesSource);
            char[] charArray = (char[]) (chars != null ? chars.toCharArray() : chars);
            String str2;
            // DecodeState2 keeps the loop index and length in shared static fields, so without
            // this lock two threads decoding at once would corrupt each other's position.
            synchronized (DecodeState2.lock) {
                char[] cArr = charTable;
                int i = keyShift;
                // useByteTable starts true, so this branch is the one taken: bytes are read from
                // last to first, offset is added, the result indexes charTable, and keyShift is
                // subtracted.
                if (useByteTable) {
                    char[] cArr2 = new char[DecodeState2.length = bytes.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        // Output position 0 reads the last byte; for a three-byte source, position
                        // 0 takes byte 2 and position 2 takes byte 0.
                        cArr2[DecodeState2.index] = (char) (cArr[bytes[(DecodeState2.length - 1) - DecodeState2.index] + offset] - i);
                        DecodeState2.index++;
                    }
                    str2 = new String(cArr2);
                } else if (useStringTable) {
                    char[] cArr3 = new char[DecodeState2.length = charArray.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        cArr3[DecodeState2.index] = (char) (cArr[charArray[(DecodeState2.length - 1) - DecodeState2.index] - offset] - i);
                        DecodeState2.index++;
                    }
                    str2 = new String(cArr3);
                } else {
                    char[] cArr4 = new char[DecodeState2.length = codes.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        cArr4[DecodeState2.index] = (char) (cArr[codes[(DecodeState2.length - 1) - DecodeState2.index] - offset] - i);
                        DecodeState2.index++;
                    }
                    str2 = new String(cArr4);
                }
            }
            return str2;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The unchecked generic cast lets a checked exception escape without a throws clause; the
     * RuntimeException return type exists only so callers can write throw rethrow(th), and the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the decoded label passed to the constructor.
     */
    public final String getName() {
        int i = guardSeq;
        guardIndex = (i + 95) % 128;
        String str = this.name;
        guardIndex = (i + 67) % 128;
        return str;
    }

    /**
     * Returns the decoded path read from the JSON.
     */
    public final String getPath() {
        int i = guardIndex;
        int i1 = i + 83;
        guardSeq = i1 % 128;
        String str;
        if (i1 % 2 != 0) {
            str = this.path;
        } else {
            str = this.path;
            int i2 = 27 / 0;
        }
        i += 105;
        guardSeq = i % 128;
        if (i % 2 == 0) {
            int i2 = 50 / 0;
        }
        return str;
    }

    /**
     * Returns the flag read with optBoolean, which is false when the key was absent.
     */
    public final boolean isEnabled() {
        int i = guardIndex + 5;
        int i1 = i % 128;
        guardSeq = i1;
        if (i % 2 != 0) {
            boolean z = this.enabled;
            i1 += 35;
            guardIndex = i1 % 128;
            return z;
        }
        ((AdConfig) null).superHashCode();
        throw null;
    }

    /**
     * Returns the list produced by PlacementsParser, or an empty list when its key was missing.
     */
    public final List<String> getKeywords() {
        int i = guardIndex;
        int i1 = i + 77;
        guardSeq = i1 % 128;
        if (i1 % 2 != 0) {
            List<String> list = this.keywords;
            i += 63;
            guardSeq = i % 128;
            return list;
        }
        ((AdConfig) null).superHashCode();
        throw null;
    }

    /**
     * Returns the map produced by NetworksParser, keyed by string.
     */
    public final Map<String, Callback> getRules() {
        int i = guardSeq;
        int i1 = i + 25;
        guardIndex = i1 % 128;
        if (i1 % 2 == 0) {
            Map<String, Callback> map = this.rules;
            i += 75;
            guardIndex = i % 128;
            return map;
        }
        throw null;
    }

    /**
     * Returns the records built by UnitsParser.
     */
    public final List<AdData> getAdList() {
        int i = guardSeq + 55;
        int i1 = guardIndex = i % 128;
        List<AdData> list = this.adList;
        int i2 = i1 + 87;
        guardSeq = i2 % 128;
        return list;
    }

    /**
     * Returns the map built by AdaptersParser from a nested JSON object.
     */
    public final Map<String, FlagConfig> getLookup() {
        int i = guardIndex + 23;
        guardSeq = i % 128;
        Map<String, FlagConfig> map;
        if (i % 2 != 0) {
            map = this.lookup;
        } else {
            map = this.lookup;
            int i1 = 60 / 0;
        }
        return map;
    }

    /**
     * Returns Object's identity hash for this instance, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
