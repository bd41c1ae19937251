/*
 * Static helpers for org.json trees: deep-copying objects, merging fields from one object into
 * another, turning arrays and objects into Java lists and maps through small callbacks, capping
 * the length of string values throughout a nested object, and building a four-field numeric
 * payload. Truncation recurses: truncateStrings visits each top-level key, truncateValue acts on
 * the value's type, and nested objects and arrays are edited in place through truncateAllStrings
 * and truncateArray. Many methods also step the two shared static counters. The text keys and log
 * messages come from decodeString, which guards the shared CipherState fields with its lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    // Counters stepped on every call; some parities end in a deliberate exception.
    private static int parityState = 0;
    /**
     * Mixed into every character in decodeString; the char cast there keeps only its low 16 bits.
     */
    private static long cipherKey = 2415249733847504103L;
    private static int parityCounter = 1;

    /**
     * Passes false for key removal, so the copy keeps every key of the input.
     */
    public static JSONObject cloneObject(JSONObject jSONObject) {
        int i = (parityCounter + 55) % 128;
        parityState = i;
        boolean z = i % 2 != 0;
        JSONObject cloneObjectWithoutKey = cloneObjectWithoutKey(jSONObject, false);
        int i2 = (parityCounter + 31) % 128;
        parityState = i2;
        boolean z2 = i2 % 2 == 0;
        return cloneObjectWithoutKey;
    }

    public static JSONObject cloneObjectWithoutKey(JSONObject jSONObject, boolean z) {
        // A null input or a copy that fails to parse both give a new empty object rather than
        // null, so callers never get null back.
        if (jSONObject != null) {
            JSONObject jSONObject2;
            try {
                // Serialising and reparsing builds new nested objects and arrays, so edits to the
                // result do not reach the input.
                jSONObject2 = new JSONObject(jSONObject.toString());
            } catch (JSONException unused) {
                return new JSONObject();
            }
            // With z set, only the copy loses the key held in StringDecryptor.decodedText06; the
            // input keeps it.
            if (z) {
                int i = (parityCounter + 11) % 128;
                parityState = i;
                boolean z2 = i % 2 != 0;
                jSONObject2.remove(StringDecryptor.decodedText06);
                if (z2) {
                    throw null;
                }
                int i2 = (parityCounter + 115) % 128;
                parityState = i2;
                boolean z3 = i2 % 2 != 0;
            }
            return jSONObject2;
        }
        return new JSONObject();
    }

    /**
     * Copies every field of the second object into the first, overwriting values under matching
     * keys; no key is removed afterwards.
     */
    public static void mergeObjects(JSONObject jSONObject, JSONObject jSONObject2) {
        int i = (parityCounter + 75) % 128;
        parityState = i;
        boolean z = i % 2 != 0;
        putAllFields(jSONObject, jSONObject2, false);
        int i2 = (parityState + 71) % 128;
        parityCounter = i2;
        if (i2 % 2 != 0) {
            return;
        }
        throw null;
    }

    public static void putAllFields(JSONObject jSONObject, JSONObject jSONObject2, boolean z) {
        // A null target makes the call do nothing; a null source returns before any key is copied.
        if (jSONObject != null) {
            int i = (parityCounter + 13) % 128;
            parityState = i;
            if (i % 2 != 0) {
                int i2 = 48 / 0;
            }
            if (jSONObject2 == null) {
                return;
            }
            // Each source value is stored under its key, replacing any value the target had; a put
            // that throws skips only that key and the loop goes on.
            Iterator<String> keys = jSONObject2.keys();
            while (keys.hasNext()) {
                int i3 = (parityCounter + 121) % 128;
                parityState = i3;
                boolean z2 = i3 % 2 != 0;
                String next = keys.next();
                try {
                    jSONObject.put(next, jSONObject2.opt(next));
                } catch (JSONException unused) {
                }
            }
            // With z set, the key in StringDecryptor.decodedText06 is removed after merging, so it
            // is absent from the target whichever object held it.
            if (!z) {
                return;
            }
            int i4 = (parityState + 51) % 128;
            parityCounter = i4;
            boolean z3 = i4 % 2 != 0;
            jSONObject.remove(StringDecryptor.decodedText06);
        }
    }

    /**
     * Delegates to the one-argument toList, so elements the mapper returns as null are dropped; on
     * the path that returns, a null array gives null rather than an empty list.
     */
    public static List<String> toStringList(JSONArray jSONArray) {
        int i = parityState;
        int i2 = (i + 69) % 128;
        parityCounter = i2;
        boolean z = i2 % 2 != 0;
        if (jSONArray != null) {
            List<String> list = toList(jSONArray);
            int i3 = (parityCounter + 119) % 128;
            parityState = i3;
            if (i3 % 2 != 0) {
                int i4 = 15 / 0;
            }
            return list;
        }
        int i5 = (i + 85) % 128;
        parityCounter = i5;
        if (i5 % 2 != 0) {
            return null;
        }
        throw null;
    }

    public static <T> List<T> toList(JSONArray jSONArray) {
        List<T> list = toList(jSONArray, new JsonArrayMapper<T>() {
            @Override
            public final T getItem(JSONArray jSONArray, int i) {
                // Each element is fetched with opt and returned as stored, without conversion.
                return (T) jSONArray.opt(i);
            }
        });
        int i = (parityState + 43) % 128;
        parityCounter = i;
        boolean z = i % 2 != 0;
        return list;
    }

    public static <T> List<T> toList(JSONArray jSONArray, JsonArrayMapper<T> jsonArrayMapper) {
        int i = (parityState + 83) % 128;
        parityCounter = i;
        if (i % 2 != 0) {
            if (jSONArray != null) {
                List<T> arrayList = new ArrayList<>();
                for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                    int i3 = (parityState + 105) % 128;
                    parityCounter = i3;
                    T item = jsonArrayMapper.getItem(jSONArray, i2);
                    if (i3 % 2 == 0) {
                        int i4 = 65 / 0;
                    }
                    // A null from the mapper drops that element while the rest keep their order: a
                    // 3-element array whose mapper returns null at index 1 gives a 2-element list.
                    if (item == null) {
                        continue;
                    }
                    arrayList.add(item);
                    int i5 = (parityCounter + 71) % 128;
                    parityState = i5;
                    boolean z = i5 % 2 != 0;
                }
                return arrayList;
            }
            return null;
        }
        throw null;
    }

    public static List<String> getStringList(JSONObject jSONObject, String str, List<String> list) {
        // optJSONArray gives null when the key is missing or its value is not an array; both cases
        // return the caller's default list. The object itself must be non-null.
        JSONArray optJSONArray = jSONObject.optJSONArray(str);
        if (optJSONArray != null) {
            List<String> stringList = toStringList(optJSONArray);
            int i = (parityState + 35) % 128;
            parityCounter = i;
            boolean z = i % 2 != 0;
            return stringList;
        }
        int i2 = (parityCounter + 21) % 128;
        parityState = i2;
        int i3 = (i2 + 3) % 128;
        parityCounter = i3;
        boolean z2 = i3 % 2 != 0;
        return list;
    }

    /**
     * Passes no exclusion list, so keys nested below the top level are always truncated.
     */
    private static void truncateAllStrings(JSONObject jSONObject, int i) {
        int i2 = (parityState + 21) % 128;
        parityCounter = i2;
        boolean z = i2 % 2 == 0;
        truncateStrings(jSONObject, i, null);
        if (z) {
            throw null;
        }
        int i3 = (parityState + 35) % 128;
        parityCounter = i3;
        if (i3 % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Caps each string value at i characters for every top-level key not in list; nested objects
     * and arrays are processed in full. All edits happen in place.
     */
    public static void truncateStrings(JSONObject jSONObject, int i, List<String> list) {
        try {
            // names() is null for an object with no keys, so an empty object returns at once.
            JSONArray names = jSONObject.names();
            if (names == null) {
                return;
            }
            int i2 = (parityCounter + 105) % 128;
            parityState = i2;
            boolean z = i2 % 2 != 0;
            // names is a separate array of keys, so keys removed by truncateField do not disturb
            // this loop.
            for (int i3 = 0; i3 < names.length(); i3++) {
                String optString = names.optString(i3);
                if (list == null || !list.contains(optString)) {
                    truncateField(jSONObject, optString, i);
                    int i4 = (parityCounter + 9) % 128;
                    parityState = i4;
                    boolean z2 = i4 % 2 != 0;
                }
            }
        } catch (JSONException e) {
            // A JSONException from any field stops the loop and is logged; fields already
            // processed stay truncated.
            InternalLogger.handleException(decodeString("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8089).intern(), decodeString("", 48487 - TextUtils.getTrimmedLength("")).intern(), e);
        }
    }

    private static void truncateField(JSONObject jSONObject, String str, int i) throws JSONException {
        String truncateValue = truncateValue(jSONObject.opt(str), i);
        // A null result means the value was a container, already edited in place, or a non-string
        // scalar, so the field is left as it is.
        if (truncateValue != null) {
            // An empty string becomes null, and putting null removes the key in org.json, so
            // {"a":""} becomes {}.
            if (truncateValue.equals("")) {
                int i2 = (parityState + 73) % 128;
                parityCounter = i2;
                if (i2 % 2 == 0) {
                    int i3 = 91 / 0;
                }
                truncateValue = null;
            }
            jSONObject.put(str, truncateValue);
            int i4 = (parityState + 7) % 128;
            parityCounter = i4;
            boolean z = i4 % 2 != 0;
        }
    }

    /**
     * Replacing an item by index does not change the array length, so the bound re-read on each
     * pass stays fixed.
     */
    private static void truncateArray(JSONArray jSONArray, int i) throws JSONException {
        int i2 = (parityState + 13) % 128;
        parityCounter = i2;
        boolean z = i2 % 2 != 0;
        int i3 = 0;
        while (i3 < jSONArray.length()) {
            truncateArrayItem(jSONArray, i3, i);
            i3++;
            int i4 = (parityCounter + 101) % 128;
            parityState = i4;
            boolean z2 = i4 % 2 != 0;
        }
    }

    private static void truncateArrayItem(JSONArray jSONArray, int i, int i2) throws JSONException {
        int i3 = (parityState + 77) % 128;
        parityCounter = i3;
        if (i3 % 2 != 0) {
            // Only strings are written back; unlike object fields, empty strings stay in the array
            // instead of being removed.
            String truncateValue = truncateValue(jSONArray.opt(i), i2);
            if (truncateValue != null) {
                jSONArray.put(i, truncateValue);
                int i4 = (parityCounter + 3) % 128;
                parityState = i4;
                boolean z = i4 % 2 != 0;
            }
            return;
        }
        truncateValue(jSONArray.opt(i), i2);
        throw null;
    }

    /**
     * Returns the possibly shortened text for strings and null for everything else, recursing into
     * containers as a side effect.
     */
    private static String truncateValue(Object obj, int i) throws JSONException {
        int i2 = (parityCounter + 87) % 128;
        parityState = i2;
        if (i2 % 2 != 0) {
            int i3 = 46 / 0;
        }
        if (obj instanceof JSONObject) {
            int i4 = (i2 + 43) % 128;
            parityCounter = i4;
            boolean z = i4 % 2 != 0;
            truncateAllStrings((JSONObject) obj, i);
            return null;
        }
        if (obj instanceof JSONArray) {
            int i5 = (i2 + 41) % 128;
            parityCounter = i5;
            truncateArray((JSONArray) obj, i);
            if (i5 % 2 != 0) {
                return null;
            }
            throw null;
        }
        if (obj instanceof String) {
            String str = (String) obj;
            // Strings at or under the limit come back unchanged, and callers still write them
            // back.
            if (str.length() <= i) {
                return str;
            }
            // Longer strings keep their first i characters plus a decoded suffix, so the result is
            // longer than i: with i = 5, "abcdefgh" becomes "abcde" followed by the suffix, and i
            // = 0 leaves only the suffix.
            return new StringBuilder().append(str.substring(0, i)).append(decodeString("", ImageFormat.getBitsPerPixel(0) + 31722).intern()).toString();
        }
        // Numbers, booleans and any other values are left untouched.
        return null;
    }

    public static Map<String, String> toStringMap(JSONObject jSONObject) {
        Map<String, String> map = toMap(jSONObject, new JsonCallback<String>() {
            @Override
            public final String getValue(JSONObject jSONObject, String str) {
                // With a null fallback, a key whose value is absent maps to null; non-string
                // values come back as their text form.
                return jSONObject.optString(str, null);
            }
        });
        int i = (parityCounter + 37) % 128;
        parityState = i;
        boolean z = i % 2 != 0;
        return map;
    }

    public static <T> Map<String, T> toMap(JSONObject jSONObject, JsonCallback<T> jsonCallback) {
        int i = (parityCounter + 39) % 128;
        parityState = i;
        if (i % 2 == 0) {
            // A null object gives null; otherwise every key goes to the callback and is stored
            // even when the callback returns null, and the HashMap does not keep the JSON key
            // order.
            if (jSONObject != null) {
                Map<String, T> hashMap = new HashMap<>();
                Iterator<String> keys = jSONObject.keys();
                int i2 = (parityState + 113) % 128;
                parityCounter = i2;
                boolean z = i2 % 2 != 0;
                while (keys.hasNext()) {
                    String next = keys.next();
                    hashMap.put(next, jsonCallback.getValue(jSONObject, next));
                }
                return hashMap;
            }
            return null;
        }
        throw null;
    }

    public static JSONObject buildEventPayload(int i, int i2, long j, long j2) {
        JSONObject jSONObject = new JSONObject();
        try {
            // A j of zero or more writes i, i2, j and j2 as given, so j = 0 still counts as a real
            // value; j = -1 or below writes -1 into all four fields instead.
            if (j > -1L) {
                jSONObject.put(decodeString("", ExpandableListView.getPackedPositionChild(0L) + 23252).intern(), i);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                jSONObject.put(decodeString("", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 50440).intern(), i2);
                jSONObject.put(decodeString("", (android.os.Process.myPid() >> 22) + 19319).intern(), j);
                jSONObject.put(decodeString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 32077).intern(), j2);
                int i3 = (parityCounter + 93) % 128;
                parityState = i3;
                boolean z = i3 % 2 != 0;
                return jSONObject;
            }
            jSONObject.put(decodeString("", TextUtils.indexOf("", '0', 0, 0) + 23252).intern(), -1);
            jSONObject.put(decodeString("", AndroidCharacter.getMirror('0') + 50393).intern(), -1);
            jSONObject.put(decodeString("", TextUtils.indexOf("", "", 0) + 19319).intern(), -1);
            jSONObject.put(decodeString("", TextUtils.getTrimmedLength("") + 32077).intern(), -1);
        } catch (JSONException e) {
            // On a failed put the error is logged and the partly filled object is returned, never
            // null.
            InternalLogger.handleException(decodeString("", 8089 - View.resolveSize(0, 0)).intern(), decodeString("", TextUtils.indexOf("", "") + 3229).intern(), e);
            return jSONObject;
        }
        int i4 = (parityState + 73) % 128;
        parityCounter = i4;
        boolean z2 = i4 % 2 != 0;
        return jSONObject;
    }

    // XOR-decodes an obfuscated string using the shared cipher state.
    private static String decodeString(String str, int i) {
        char[] charArray;
        if (str != null) {
            charArray = str.toCharArray();
        } else {
            charArray = null;
        }
        String result;
        // CipherState.key and CipherState.index are shared static fields, so the whole loop runs
        // under CipherState.lock; without it, concurrent calls would overwrite each other's key
        // and position.
        synchronized (CipherState.lock) {
            CipherState.key = i;
            char[] cArr = new char[charArray.length];
            CipherState.index = 0;
            while (CipherState.index < charArray.length) {
                // Each output character is the input character XOR index times key XOR cipherKey,
                // cut to 16 bits by the char cast; at index 0 the key term is zero, so only the
                // low 16 bits of cipherKey change the character.
                cArr[CipherState.index] = (char) ((int) (charArray[CipherState.index] ^ CipherState.index * CipherState.key ^ cipherKey));
                CipherState.index++;
            }
            result = new String(cArr);
        }
        return result;
    }

    /**
     * Supplies the value toMap stores for each key of the object.
     */
    public interface JsonCallback<T> {
        T getValue(JSONObject jSONObject, String str);
    }

    /**
     * Turns one array index into an element for toList; returning null drops that element from the
     * list.
     */
    public interface JsonArrayMapper<T> {
        T getItem(JSONArray jSONArray, int i);
    }
}
