/*
 * Builds one ad record from a JSON object: a label, a numeric type, an extras object, a tag list,
 * a subtitle and a description, each read under a key produced by decodeString. Text values pass
 * through KeyDecoder.decode. The type arrives as a decimal string, is parsed with Integer.parseInt
 * and mapped through ISAdQualityAdType.fromInt. Key decoding shares static state in DecodeStateN,
 * held under its lock for each call. The getters hand back the stored fields.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdData {
    private static short[] shortTable;
    private static byte[] byteTable = {};
    private static int guardIndex = 1;
    private static int guardSeq;
    /**
     * Added to each call's offset argument to give the table position; the constructor's offsets
     * work out to positions 0, 4, 10, 16, 26 and 36, for example 767063802 - 0 - 767063802 = 0 for
     * the label key.
     */
    private static int keyOffset = -767063802;
    /**
     * Added to the length argument: the constructor passes -62 in most calls, so the sum is -1,
     * the marker that tells decodeString to read the real length from the table.
     */
    private static int keyShift = 61;
    /**
     * Added to firstChar to give the first output character directly, without a table read.
     */
    private static int keyBase = -200731006;
    private String label;
    private List<String> tags;
    private String subtitle;
    private JSONObject extras;
    private String description;
    /**
     * Stays UNKNOWN unless the JSON carries a non-empty type value.
     */
    private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;

    public AdData(JSONObject dataObj) {
        String decodedString = KeyDecoder.decode(dataObj.optString(decodeString(-62 - (ViewConfiguration.getWindowTouchSlop() >> 8), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 200731122, (byte) (TextUtils.indexOf("", "") + 106), (short) TextUtils.indexOf("", ""), 767063802 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern()));
        this.label = decodedString == null ? null : decodedString;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int typeLength = -61 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int typeFirstChar = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 200731103;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        float maxVolume = AudioTrack.getMaxVolume();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String type = KeyDecoder.decode(dataObj.optString(decodeString(typeLength, typeFirstChar, (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 79), (short) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), 767063807 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern()));
        // An absent key gives an empty string and keeps UNKNOWN; a non-numeric value makes
        // Integer.parseInt throw NumberFormatException out of the constructor.
        if (!TextUtils.isEmpty(type)) {
            this.adType = ISAdQualityAdType.fromInt(Integer.parseInt(type));
        }
        // optJSONObject leaves extras null when the key is missing or its value is not an object.
        this.extras = dataObj.optJSONObject(decodeString(-62 - ExpandableListView.getPackedPositionType(0L), 200731118 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (byte) (TextUtils.getOffsetBefore("", 0) + 13), (short) (ViewConfiguration.getTouchSlop() >> 8), View.MeasureSpec.getMode(0) + 767063812).intern());
        float maxVolume1 = AudioTrack.getMaxVolume();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // parseStrings receives the whole object plus the key instead of an already extracted
        // array.
        this.tags = JsonArrayParser.parseStrings(dataObj, decodeString((maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) - 63, 200731102 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 82), (short) (ViewConfiguration.getPressedStateDuration() >> 16), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 767063818).intern(), new ArrayList());
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String decodedString2 = KeyDecoder.decode(dataObj.optString(decodeString(-61 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), 200731123 - (byte) KeyEvent.getModifierMetaStateMask(), (byte) ((ViewConfiguration.getTouchSlop() >> 8) - 65), (short) ExpandableListView.getPackedPositionType(0L), MotionEvent.axisFromString("") + 767063829).intern()));
        this.subtitle = decodedString2 == null ? null : decodedString2;
        float complexToFloat = TypedValue.complexToFloat(0);
        String decodedString3 = KeyDecoder.decode(dataObj.optString(decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 62, 200731124 - ImageFormat.getBitsPerPixel(0), (byte) (TextUtils.lastIndexOf("", '0', 0) - 65), (short) KeyEvent.normalizeMetaState(0), 767063838 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()));
        this.description = decodedString3 == null ? null : decodedString3;
    }

    // Decodes an obfuscated string constant from the byte (or short) table.
    private static String decodeString(int length, int firstChar, byte key, short delta, int offset) {
        StringBuilder sb;
        // DecodeStateN holds the index, key and previous-character state in static fields, so the
        // lock keeps concurrent decodes from mixing them.
        synchronized (DecodeStateN.lock) {
            sb = new StringBuilder();
            // A sum of -1 means the length is stored in the table itself; for example length -62
            // plus keyShift 61 gives -1.
            int count = length + keyShift;
            int i3 = count == -1 ? 1 : 0;
            if (i3 != 0) {
                byte[] bArr = byteTable;
                // byteTable starts as an array rather than null, so the byte branch is taken;
                // shortTable is read only if byteTable is null.
                if (bArr != null) {
                    count = (byte) (bArr[keyOffset + offset] + keyShift);
                } else {
                    count = (short) (shortTable[keyOffset + offset] + keyShift);
                }
            }
            // A count of zero or less skips the loop and yields an empty string.
            if (count > 0) {
                // Reading starts at the run's last entry and walks backward; with table position 0
                // holding a count of 5, the start is 0 + 5 - 2 + 1 = 4, and the loop reads entries
                // 4, 3, 2 and 1, so slot 0 holds only the length.
                DecodeStateN.index = ((offset + count) - 2) + keyOffset + (i3 != 0 ? 1 : 0);
                DecodeStateN.key = key;
                // The first character comes from the arguments, so a run of length n needs only n
                // - 1 table entries.
                DecodeStateN.current = (char) (firstChar + keyBase);
                sb.append(DecodeStateN.current);
                DecodeStateN.previous = DecodeStateN.current;
                DecodeStateN.counter = 1;
                while (DecodeStateN.counter < count) {
                    byte[] bArr2 = byteTable;
                    if (bArr2 != null) {
                        byte b3 = (byte) (bArr2[DecodeStateN.index] + delta);
                        DecodeStateN.index--;
                        // Each character is the previous one plus (entry + delta) XOR key, so a
                        // wrong entry shifts every character after it.
                        DecodeStateN.current = (char) (DecodeStateN.previous + (b3 ^ DecodeStateN.key));
                    } else {
                        short s2 = (short) (shortTable[DecodeStateN.index] + delta);
                        DecodeStateN.index--;
                        DecodeStateN.current = (char) (DecodeStateN.previous + (s2 ^ DecodeStateN.key));
                    }
                    sb.append(DecodeStateN.current);
                    DecodeStateN.previous = DecodeStateN.current;
                    DecodeStateN.counter++;
                }
            }
        }
        return sb.toString();
    }

    /**
     * Returns the decoded label, which is whatever KeyDecoder returned for the value.
     */
    public final String getLabel() {
        int i = guardIndex;
        guardSeq = (i + 73) % 128;
        String str = this.label;
        guardSeq = (i + 35) % 128;
        return str;
    }

    /**
     * Returns the mapped ad type, UNKNOWN by default.
     */
    public final ISAdQualityAdType getAdType() {
        int i = guardSeq;
        guardIndex = (i + 57) % 128;
        ISAdQualityAdType iSAdQualityAdType = this.adType;
        guardIndex = (i + 11) % 128;
        return iSAdQualityAdType;
    }

    /**
     * Returns the extras object, which can be null when the JSON had none.
     */
    public final JSONObject getExtras() {
        int i = guardSeq + 93;
        int i1 = guardIndex = i % 128;
        JSONObject jSONObject = this.extras;
        int i2 = i1 + 35;
        guardSeq = i2 % 128;
        if (i2 % 2 == 0) {
            return jSONObject;
        }
        throw null;
    }

    /**
     * Returns the tag list obtained from JsonArrayParser.parseStrings.
     */
    public final List<String> getTags() {
        int i = guardSeq + 47;
        int i1 = i % 128;
        guardIndex = i1;
        List<String> list = this.tags;
        if (i % 2 == 0) {
            int i2 = 11 / 0;
        }
        i1 += 9;
        guardSeq = i1 % 128;
        return list;
    }

    /**
     * Returns the decoded subtitle text.
     */
    public final String getSubtitle() {
        int i = guardSeq + 67;
        guardIndex = i % 128;
        if (i % 2 != 0) {
            return this.subtitle;
        }
        ((AdData) null).superHashCode();
        throw null;
    }

    /**
     * Returns the decoded description text.
     */
    public final String getDescription() {
        int i = guardSeq + 97;
        int i1 = guardIndex = i % 128;
        String str = this.description;
        int i2 = i1 + 65;
        guardSeq = i2 % 128;
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
