/*
 * Wraps a JSON payload together with a string id, which is a random UUID unless the caller
 * supplies one, and writes both into a new JSONObject under two keys built by decodeString.
 * decodeString turns a code sequence into text by reading it back to front and mapping each code
 * through the static table keyBytes. Its loop position and length live in shared DecodeState2
 * fields, so every decode runs while holding DecodeState2.lock. The accessors also advance two
 * static counters that feed each other.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.Gravity;
import android.view.KeyEvent;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class IdentifiedPayload {
    // Counters advanced on each call; their parity picks a branch.
    private static int getAppKey = 0;
    private static int getSdkVersion = 1;
    private JSONObject payload;
    private String id;

    /**
     * Each instance built here gets a fresh random UUID string as its id.
     */
    IdentifiedPayload(JSONObject payload) {
        this(payload, UUID.randomUUID().toString());

    }

    /**
     * Stores both references as given, without copying or null checks.
     */
    IdentifiedPayload(JSONObject payload, String id) {
        this.payload = payload;
        this.id = id;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(decodeString(null, null, 127 - Gravity.getAbsoluteGravity(0, 0), "").intern(), payload);
        // With org.json, putting a null id removes this key rather than storing null.
        json.put(decodeString(null, null, 127 - KeyEvent.normalizeMetaState(0), "").intern(), id);
        // Keeps getAppKey within 0 to 127 as long as getSdkVersion is not negative.
        int i = getSdkVersion + 93;
        getAppKey = i % 128;
        return json;
    }

    public final JSONObject getPayload() {
        // Sets getAppKey to the sum modulo 128. On a first call, getSdkVersion is 1, so 1 + 119 =
        // 120, which is even, and the payload is returned.
        int i = getSdkVersion + 119;
        getAppKey = i % 128;
        if (i % 2 == 0) {
            return payload;
        }
        // Deliberately fails with a NullPointerException.
        ((IdentifiedPayload) null).superHashCode();
        throw null;
    }

    public final String getId() {
        // Sets getSdkVersion to (getAppKey + 61) mod 128. For example, getAppKey 0 gives 61, which
        // is odd, so the else branch returns id.
        int i = getAppKey + 61;
        getSdkVersion = i % 128;
        String str;
        if (i % 2 == 0) {
            str = id;
            int i2 = 77 / 0;
        } else {
            str = id;
        }
        return str;
    }

    /**
     * The useBytes and useChars flags pick the input: byteText first, then charText, then codes.
     * The chosen input must be non-null. Output char i is key[code at length-1-i, plus shift on
     * the byte path or minus shift otherwise] minus getToken.
     */
    private static String decodeString(int[] codes, String charText, int shift, String byteText) {
        String decoded;
        byte[] byteCodes;
        try {
            byteCodes = byteText != null ? byteText.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        char[] charCodes = charText != null ? charText.toCharArray() : null;
        synchronized (DecodeState2.lock) {
            char[] key = keyBytes;
            int offset = getToken;
            if (useBytes) {
                char[] result = new char[DecodeState2.length = byteCodes.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    result[DecodeState2.index] = (char) (key[byteCodes[(DecodeState2.length - 1) - DecodeState2.index] + shift] - offset);
                    DecodeState2.index++;
                }
                decoded = new String(result);
            } else if (useChars) {
                char[] result = new char[DecodeState2.length = charCodes.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    result[DecodeState2.index] = (char) (key[charCodes[(DecodeState2.length - 1) - DecodeState2.index] - shift] - offset);
                    DecodeState2.index++;
                }
                decoded = new String(result);
            } else {
                char[] result = new char[DecodeState2.length = codes.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    result[DecodeState2.index] = (char) (key[codes[(DecodeState2.length - 1) - DecodeState2.index] - shift] - offset);
                    DecodeState2.index++;
                }
                decoded = new String(result);
            }
        }
        return decoded;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * While both flags hold true, decodeString always takes the byteText path.
     */
    private static boolean useBytes = true;
    /**
     * Offset subtracted from every table entry that decodeString reads.
     */
    private static int getToken = 47;
    private static boolean useChars = true;
    private static char[] keyBytes = {};
}
