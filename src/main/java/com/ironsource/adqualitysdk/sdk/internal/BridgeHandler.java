/*
 * Keeps a small record for one bridge object and exposes it to callers through a single name-based
 * entry point. The record is a URL, a token, a user id, an optional DeviceInfo, a duplicate-free
 * tag list, and a separate JSONObject of string values filed under JsonKeys names. invoke turns
 * the requested method name into an action number and dispatches to the private getters and
 * setters, reading arguments from the list with getArg. toJson gathers the fields and the stored
 * object into one JSONObject for output. The static flowState and flowCounter are shared by every
 * instance and are rewritten by nearly every method call.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// flowState and flowCounter only drive the obfuscated control flow; the parity branches that
// divide by zero or dereference null fault on purpose.
public class BridgeHandler extends BaseBridge implements BridgeInterface {

    /**
     * Shared by all instances; decryptKeyed passes it to XorCipherState.prepare and multiplies it
     * into the XOR mask for every character after the seed.
     */
    private static long key = 3480840968187105098L;
    private static int flowState = 1;
    private static int flowCounter;
    /**
     * keyA to keyD are the four 16-bit round keys that decryptString mixes into each round.
     */
    private static char keyA = '\u6eb6';
    private static char keyB = '\u57f3';
    private static char keyC = '\u7d76';
    private static char keyD = '\u93a5';
    /**
     * Plain fields written through invoke; token, userId and url stay null until their setter
     * runs, and toJson leaves null fields out.
     */
    private String token;
    private String userId;
    private String url;
    /**
     * Built from an integer argument by DeviceInfo.of and serialized through its getToken, not
     * stored as a raw value.
     */
    private DeviceInfo device;
    /**
     * Independent of the plain fields: setStoredUrl and the other setStored methods write here,
     * not into url, token or userId. toJson embeds it as serialized text rather than as a nested
     * object.
     */
    private final JSONObject data = new JSONObject();
    /**
     * addTag keeps this list free of empty entries and duplicates, in insertion order. getTags
     * hands out the list itself, so outside edits skip those checks.
     */
    private final List<String> tags = new ArrayList<>();

    /**
     * Reads the url field that action 1 sets; the URL kept inside data is read by getStoredUrl
     * instead.
     */
    private String getUrl() {
        int state = flowState;
        int step = state + 45;
        flowCounter = step % 128;
        String value = url;
        int check = state + 113;
        flowCounter = check % 128;
        if (check % 2 == 0) {
            return value;
        }
        ((BridgeHandler) null).superHashCode();
        throw null;
    }

    /**
     * Overwrites url without validation; null and empty strings are accepted, and hasData treats
     * both as unset.
     */
    private void setUrl(String value) {
        int step = flowCounter + 101;
        flowState = step % 128;
        boolean even = step % 2 == 0;
        url = value;
        if (even) {
            int fault = 56 / 0;
        }
    }

    /**
     * Can return null until setDevice has run, which is why invoke's action 2 checks for null
     * before calling getToken.
     */
    private DeviceInfo getDevice() {
        int step = flowState + 49;
        flowCounter = step % 128;
        DeviceInfo result = device;
        if (step % 2 != 0) {
            int fault = 34 / 0;
        }
        return result;
    }

    private void setDevice(DeviceInfo value) {
        int step = flowCounter + 83;
        flowState = step % 128;
        boolean even = step % 2 == 0;
        device = value;
        if (!even) {
            return;
        }
        ((BridgeHandler) null).superHashCode();
        throw null;
    }

    /**
     * Reads the plain token field, not the TOKEN entry in data.
     */
    private String getToken() {
        int step = flowCounter + 5;
        int state = step % 128;
        flowState = state;
        if (step % 2 == 0) {
            throw null;
        }
        String value = token;
        state += 67;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            int fault = 87 / 0;
        }
        return value;
    }

    private void setToken(String value) {
        int state = flowState;
        int step = state + 73;
        flowCounter = step % 128;
        token = value;
        int check = state + 9;
        flowCounter = check % 128;
        if (check % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Reads the plain userId field that action 7 writes.
     */
    private String getUserId() {
        int step = flowCounter + 33;
        int state = flowState = step % 128;
        String value = userId;
        int check = state + 125;
        flowCounter = check % 128;
        if (check % 2 == 0) {
            return value;
        }
        throw null;
    }

    private void setUserId(String value) {
        int state = flowState;
        int step = state + 75;
        flowCounter = step % 128;
        userId = value;
        int check = state + 13;
        flowCounter = check % 128;
        if (check % 2 == 0) {
            return;
        }
        ((BridgeHandler) null).superHashCode();
        throw null;
    }

    /**
     * Returns the live list rather than a copy, so a caller's additions bypass addTag's empty and
     * duplicate filtering.
     */
    private List<String> getTags() {
        int step = flowState + 37;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            return tags;
        }
        ((BridgeHandler) null).superHashCode();
        throw null;
    }

    /**
     * TextUtils.isEmpty rejects both null and the empty string, and contains makes this a linear
     * scan. Adding "a", "a" and then "" leaves the list as ["a"].
     */
    private void addTag(String tag) {
        int step = flowCounter + 105;
        flowState = step % 128;
        if (!TextUtils.isEmpty(tag) && !tags.contains(tag)) {
            tags.add(tag);
            int next = flowCounter + 119;
            flowState = next % 128;
        }
    }

    /**
     * Every element goes through addTag, so the same filtering applies. The list itself must be
     * non-null because its iterator is taken right away. It arrives as a raw List from getArg, and
     * each element is read as a String.
     */
    private void addTags(List<String> list) {
        int step = flowCounter + 65;
        flowState = step % 128;
        if (step % 2 != 0) {
            Iterator<String> iterator = list.iterator();
            while (iterator.hasNext()) {
                addTag(iterator.next());
                int next = flowCounter + 45;
                flowState = next % 128;
            }
            return;
        }
        list.iterator();
        throw null;
    }

    /**
     * org.json's optString yields an empty string when the key is absent, so callers cannot tell a
     * missing URL from an empty one.
     */
    private String getStoredUrl() {
        int step = flowState + 87;
        flowCounter = step % 128;
        String value = data.optString(JsonKeys.URL);
        int next = flowState + 3;
        flowCounter = next % 128;
        return value;
    }

    /**
     * With org.json, putting a null value removes the key. A JSONException is caught and the
     * method simply returns without reporting it.
     */
    private void setStoredUrl(String value) {
        int step = flowCounter + 91;
        flowState = step % 128;
        try {
            data.put(JsonKeys.URL, value);
        } catch (JSONException e) {
            return;
        }
        int next = flowCounter + 71;
        flowState = next % 128;
    }

    /**
     * Reads the TOKEN entry of data; an absent key comes back as an empty string.
     */
    private String getStoredToken() {
        int step = flowState + 21;
        flowCounter = step % 128;
        String value = data.optString(JsonKeys.TOKEN);
        int next = flowState + 67;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 17 / 0;
        }
        return value;
    }

    /**
     * Like setStoredUrl, an exception from put ends the method quietly and leaves data unchanged.
     */
    private void setStoredToken(String value) {
        int step = flowState + 103;
        flowCounter = step % 128;
        boolean odd = step % 2 != 0;
        try {
            data.put(JsonKeys.TOKEN, value);
        } catch (JSONException e) {
            return;
        }
        if (odd) {
            int fault = 1 / 0;
        }
        int next = flowState + 63;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Declared as Object, but the value produced is the String from optString.
     */
    private Object getStoredUserId() {
        int step = flowCounter + 87;
        flowState = step % 128;
        if (step % 2 != 0) {
            return data.optString(JsonKeys.USER_ID);
        }
        data.optString(JsonKeys.USER_ID);
        throw null;
    }

    /**
     * Writes the USER_ID entry of data; it does not change the userId field that toJson writes
     * separately.
     */
    private void setStoredUserId(String value) {
        int step = flowState + 121;
        flowCounter = step % 128;
        boolean odd = step % 2 != 0;
        try {
            data.put(JsonKeys.USER_ID, value);
        } catch (JSONException e) {
            return;
        }
        if (odd) {
            int fault = 71 / 0;
        }
    }

    /**
     * The stored tags are one string value, unrelated to the tags list managed by addTag.
     */
    private String getStoredTags() {
        int step = flowCounter + 123;
        flowState = step % 128;
        String value = data.optString(JsonKeys.TAGS);
        int next = flowCounter + 123;
        flowState = next % 128;
        if (next % 2 == 0) {
            int fault = 82 / 0;
        }
        return value;
    }

    /**
     * Stores the value as given; it is not parsed or merged into the tags list.
     */
    private void setStoredTags(String value) {
        int step = flowCounter + 31;
        flowState = step % 128;
        try {
            data.put(JsonKeys.TAGS, value);
        } catch (JSONException e) {
            return;
        }
        int next = flowState + 95;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 40 / 0;
        }
    }

    /**
     * Exposes the live data object, so changes made through it show up in later toJson output and
     * in the getStored readers.
     */
    private JSONObject getData() {
        int step = flowState + 73;
        int state = flowCounter = step % 128;
        JSONObject result = data;
        int check = state + 11;
        flowState = check % 128;
        if (check % 2 != 0) {
            return result;
        }
        throw null;
    }

    /**
     * True when url, token or userId is non-empty or at least one tag exists; device and data are
     * ignored. For example, a handler with only a device set reports false. The result is boxed
     * because invoke returns Object.
     */
    private Object hasData() {
        int step = flowCounter + 117;
        flowState = step % 128;
        Boolean result = !TextUtils.isEmpty(url) || !TextUtils.isEmpty(token) || !TextUtils.isEmpty(userId)
                || tags.size() > 0;
        int next = flowState + 125;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            return result;
        }
        throw null;
    }

    /**
     * putOpt skips null values, so unset fields are simply absent, while empty strings are still
     * written. Tags and data are added only when non-empty. If a JSONException occurs, the partly
     * filled object built so far is returned.
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt(JsonKeys.URL, url);
            if (device != null) {
                // Only the device's token goes into the output, not the DeviceInfo object itself.
                json.putOpt(JsonKeys.DEVICE, device.getToken());
                int step = flowCounter + 119;
                flowState = step % 128;
            }
            json.putOpt(JsonKeys.TOKEN, token);
            json.putOpt(JsonKeys.USER_ID, userId);
            if (tags.size() > 0) {
                json.putOpt(JsonKeys.TAGS, new JSONArray(tags));
            }
            if (data.length() > 0) {
                // Written as text via toString, so a reader must parse this value again to get its
                // entries.
                json.putOpt(JsonKeys.DATA, data.toString());
                int step = flowCounter + 105;
                flowState = step % 128;
            }
        } catch (JSONException e) {
            return json;
        }
        int step = flowState + 51;
        flowCounter = step % 128;
        return json;
    }

    @Override
    public final Object invoke(String name, List<Object> args, CallContext context) {
        int step = flowCounter + 7;
        flowState = step % 128;
        if (step % 2 != 0) {
            int action = 13;
            // Each case compares name with a string decoded at call time. The platform-call
            // expressions fold to the length argument the decoder needs, and intern returns the
            // canonical copy.
            switch (name.hashCode()) {
                case -2118395364:
                    action = name.equals(decryptString("",
                            15 - Drawable.resolveOpacity(0, 0)).intern()) ? 0 : -1;
                    break;
                case -1836320845: {
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    action = name.equals(decryptKeyed("",
                            1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)).intern()) ? 9 : -1;
                    break;
                }
                case -1700761801:
                    action = name.equals(decryptString("",
                            AndroidCharacter.getMirror('0') - 38).intern()) ? 4 : -1;
                    break;
                case -1409157227:
                    if (name.equals(decryptString("",
                            13 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                        int next = flowState + 65;
                        flowCounter = next % 128;
                        action = next % 2 != 0 ? 110 : 8;
                        break;
                    }
                    action = -1;
                    break;
                case -1296571754:
                    action = name.equals(decryptKeyed("",
                            View.combineMeasuredStates(0, 0)).intern()) ? 16 : -1;
                    break;
                case -1247838300:
                    action = name.equals(decryptString("",
                            AndroidCharacter.getMirror('0') - 25).intern()) ? 19 : -1;
                    break;
                case -1207642840:
                    action = name.equals(decryptKeyed("",
                            TextUtils.indexOf("", "", 0)).intern()) ? 1 : -1;
                    break;
                case -1091371232:
                    if (name.equals(decryptString("",
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 13).intern())) {
                        int next = flowCounter + 33;
                        flowState = next % 128;
                        action = 10;
                        break;
                    }
                    action = -1;
                    break;
                case -869156349:
                    if (name.equals(decryptString("", 6 - View.MeasureSpec.getSize(0)).intern())) {
                        int next = flowCounter + 107;
                        flowState = next % 128;
                        action = 21;
                        break;
                    }
                    action = -1;
                    break;
                case -772930430:
                    action = name.equals(decryptKeyed("",
                            TextUtils.indexOf("", "")).intern()) ? 3 : -1;
                    break;
                case -407028174:
                    if (name.equals(decryptKeyed("",
                            View.resolveSizeAndState(0, 0, 0)).intern())) {
                        // A match here leaves action at its initial 13, which dispatches to
                        // getStoredToken.
                        break;
                    }
                    action = -1;
                    break;
                case -356418934:
                    if (name.equals(decryptString("",
                            16 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                        int next = flowCounter + 95;
                        flowState = next % 128;
                        action = next % 2 == 0 ? 89 : 15;
                        break;
                    }
                    action = -1;
                    break;
                case -140869031:
                    action = name.equals(decryptKeyed("",
                            ViewConfiguration.getMinimumFlingVelocity() >> 16).intern()) ? 17 : -1;
                    break;
                case 205499235:
                    if (name.equals(decryptKeyed("",
                            TextUtils.getCapsMode("", 0, 0)).intern())) {
                        int next = flowState + 49;
                        flowCounter = next % 128;
                        action = 12;
                        break;
                    }
                    action = -1;
                    break;
                case 236043435:
                    action = name.equals(decryptKeyed("",
                            Drawable.resolveOpacity(0, 0)).intern()) ? 5 : -1;
                    break;
                case 770797430:
                    action = name.equals(decryptKeyed("",
                            ViewConfiguration.getScrollDefaultDelay() >> 16).intern()) ? 2 : -1;
                    break;
                case 779164621:
                    if (name.equals(decryptString("",
                            18 - TextUtils.getOffsetBefore("", 0)).intern())) {
                        int next = flowCounter + 123;
                        flowState = next % 128;
                        action = 18;
                        break;
                    }
                    action = -1;
                    break;
                case 1308044955: {
                    float volume = AudioTrack.getMaxVolume();
                    if (name.equals(decryptKeyed("",
                            (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1) - 1).intern())) {
                        int next = flowCounter + 9;
                        flowState = next % 128;
                        action = next % 2 != 0 ? 7 : 89;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 1396624783:
                    action = name.equals(decryptKeyed("",
                            android.os.Process.myTid() >> 22).intern()) ? 6 : -1;
                    break;
                case 1924460979: {
                    float friction = ViewConfiguration.getScrollFriction();
                    action = name.equals(decryptKeyed("",
                            (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) - 1).intern()) ? 20 : -1;
                    break;
                }
                case 1964255575:
                    action = name.equals(decryptString("",
                            TextUtils.lastIndexOf("", '0', 0) + 22).intern()) ? 11 : -1;
                    break;
                case 2056496294: {
                    float length = PointF.length(0.0F, 0.0F);
                    action = name.equals(decryptKeyed("",
                            length > 0.0F ? 1 : length == 0.0F ? 0 : -1).intern()) ? 14 : -1;
                    break;
                }
                default:
                    action = -1;
                    break;
            }
            // Getters return their value directly, while setters break out and reach the final
            // return null.
            switch (action) {
                case 0:
                    return getUrl();
                case 1:
                    // Takes the first argument cast to the requested class; the remaining
                    // arguments are ignored.
                    setUrl(getArg(args, 0, String.class));
                    break;
                case 2:
                    if (getDevice() == null) {
                        return null;
                    }
                    return getDevice().getToken();
                case 3:
                    // The integer argument is unboxed and turned into a DeviceInfo by
                    // DeviceInfo.of.
                    setDevice(DeviceInfo.of(getArg(args, 0, Integer.class).intValue()));
                    break;
                case 4:
                    return getToken();
                case 5:
                    setToken(getArg(args, 0, String.class));
                    break;
                case 6:
                    return getUserId();
                case 7:
                    setUserId(getArg(args, 0, String.class));
                    break;
                case 8:
                    return getTags();
                case 9:
                    addTag(getArg(args, 0, String.class));
                    break;
                case 10:
                    // The raw List is passed through unchanged; addTags applies the per-element
                    // checks.
                    addTags(getArg(args, 0, List.class));
                    break;
                case 11:
                    return getStoredUrl();
                case 12:
                    setStoredUrl(getArg(args, 0, String.class));
                    break;
                case 13:
                    return getStoredToken();
                case 14:
                    setStoredToken(getArg(args, 0, String.class));
                    break;
                case 15:
                    return getStoredUserId();
                case 16:
                    setStoredUserId(getArg(args, 0, String.class));
                    break;
                case 17:
                    return getStoredTags();
                case 18:
                    setStoredTags(getArg(args, 0, String.class));
                    break;
                case 19:
                    return getData();
                case 20:
                    return hasData();
                case 21:
                    return toJson();
                default:
                    break;
            }
            // Reached by setters and by any action without a case, so callers get null in both
            // situations.
            return null;
        }
        name.hashCode();
        ((BridgeHandler) null).superHashCode();
        throw null;
    }

    // TEA-style block decryption of an obfuscated string literal.
    private static String decryptString(String s, int length) {
        // Characters are decrypted two at a time, so the output array matches the input length and
        // is trimmed to length at the end.
        char[] chars = (char[]) (s != null ? s.toCharArray() : s);
        String result;
        // BlockCipherState.index is static and shared, so the lock keeps concurrent decodes from
        // overwriting each other's position.
        synchronized (BlockCipherState.LOCK) {
            char[] out = new char[chars.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];
            while (BlockCipherState.index < chars.length) {
                block[0] = chars[BlockCipherState.index];
                block[1] = chars[BlockCipherState.index + 1];
                // Each pair runs 16 rounds while sum steps down by a fixed amount, undoing the
                // matching encryption rounds in reverse order.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // The second char is restored first, from the first char shifted both ways and
                    // mixed with keyD, keyA and sum. The first char is then restored from the new
                    // second char with keyB and keyC.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + keyD ^ (left >>> 5) + keyA));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + keyB;
                    block[0] = (char) (left - ((newRight >>> 5) + keyC ^ mixed));
                    sum -= 40503;
                }
                out[BlockCipherState.index] = block[0];
                out[BlockCipherState.index + 1] = block[1];
                BlockCipherState.index += 2;
            }
            // The caller's length drops any padding left over from decrypting whole pairs.
            result = new String(out, 0, length);
        }
        return result;
    }

    // XOR-based decryption of an obfuscated string literal; the first four chars are the seed.
    private static String decryptKeyed(String s, int length) {
        // XorCipherState.prepare builds the working array from key, the input and length; its
        // first four entries are the seed.
        char[] chars = (char[]) (s != null ? s.toCharArray() : s);
        String result;
        synchronized (XorCipherState.LOCK) {
            char[] out = XorCipherState.prepare(key, chars, length);
            // Decoding starts after the four seed characters, which are reused as a repeating
            // mask.
            XorCipherState.index = 4;
            while (XorCipherState.index < out.length) {
                XorCipherState.offset = XorCipherState.index - 4;
                // Each character is XORed with seed char index % 4 and with offset * key truncated
                // to 16 bits. At index 5, for example, the mask uses seed char 1 and 1 * key.
                out[XorCipherState.index] = (char) (out[XorCipherState.index]
                        ^ out[XorCipherState.index % 4] ^ XorCipherState.offset * key);
                XorCipherState.index++;
            }
            // The four seed characters are dropped from the decoded string.
            result = new String(out, 4, out.length - 4);
        }
        return result;
    }

    /**
     * Delegates to the hashCode inherited through BaseBridge.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
