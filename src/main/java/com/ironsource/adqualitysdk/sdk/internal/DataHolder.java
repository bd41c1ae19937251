/*
 * Keeps per-instance bridge state: five ordered string lists, two SettingValue slots and a
 * JSONObject payload. invoke receives an operation name and matches it in two steps. First a
 * switch on its hashCode, then equality with a name decoded at run time by decodeString or
 * decodeLookup, gives an action index. A second switch then runs one of the private getters,
 * adders, setters or payload accessors. Adders go through addAllInto and addIfAbsent, which drop
 * empty and repeated strings. toJson turns the whole state into one new JSONObject. Nearly every
 * method also steps the static opSlot and opSlotNext values modulo 128, and their parity chooses
 * between the branches in each method.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge that exposes five string lists, two setting values and a JSON payload,
 * selected by the name of the invoked operation.
 */
public class DataHolder extends BaseBridge implements BridgeInterface {
    /**
     * Key passed to CharCipher.transform and mixed into each character by decodeLookup.
     */
    private static long keyMask = -6037987865921611219L;
    /**
     * Each list keeps insertion order. When filled through addIfAbsent it holds no empty string
     * and no repeated entry.
     */
    private final List<String> urls = new ArrayList<>();
    private final List<String> sources = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private final List<String> extras = new ArrayList<>();
    /**
     * Free-form JSON. The read and write methods get and put single string entries in it, and
     * toJson embeds it as one text value.
     */
    private JSONObject payload = new JSONObject();
    /**
     * Shared by all instances. Each counter step adds a constant to one slot, stores the sum
     * modulo 128 in the other slot, and tests the parity of the sum to pick a branch.
     */
    private static int opSlotNext;
    private static int opSlot = 1;
    /**
     * Inputs to decodeString: decryptBase is added to the requested length, decryptSalt to the
     * first character, and decryptOffset to every table index.
     */
    private static int decryptOffset = -1675601124;
    private static int decryptSalt = -1394397116;
    private static int decryptBase = 86;
    /**
     * decodeString reads byteTable when it is non-null and shortTable otherwise.
     */
    private static byte[] byteTable = {};
    private static short[] shortTable;
    /**
     * Null until the matching setter receives a non-null value; toJson writes only the slots that
     * are set.
     */
    private SettingValue firstSetting;
    private SettingValue secondSetting;

    /**
     * Returns the backing urls list itself, not a copy, so changes made by a caller reach the
     * holder and its later toJson output.
     */
    private List<String> getUrls() {
        int i = opSlotNext + 75;
        int i1 = i % 128;
        opSlot = i1;
        int i2 = i % 2;
        int i3 = 0;
        List<String> list;
        if ((i2 == 0 ? 0 : 1) != 1) {
            list = this.urls;
            try {
                int i4 = 69 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            list = this.urls;
        }
        // i1 is still the opSlot value stored above; this second step sets opSlotNext and picks
        // how the method ends.
        i1 += 65;
        opSlotNext = i1 % 128;
        if ((i1 % 2 == 0 ? 1 : i3) == 1) {
            return list;
        }
        try {
            ((DataHolder) null).superHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the live sources list, and only when opSlot + 63 is even.
     */
    private List<String> getSources() {
        int i = opSlot + 63;
        opSlotNext = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            return this.sources;
        }
        try {
            ((DataHolder) null).superHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the live tags list when opSlotNext + 7 is odd. The counter step that follows uses
     * the same opSlotNext read on entry.
     */
    private List<String> getTags() {
        int i = opSlotNext;
        int i1 = i + 7;
        opSlot = i1 % 128;
        if ((i1 % 2 == 0 ? 98 : 15) == 15) {
            List<String> list = this.tags;
            i += 33;
            opSlot = i % 128;
            if ((i % 2 == 0 ? 0 : 1) != 0) {
                return list;
            }
            try {
                int i2 = 83 / 0;
                return list;
            } catch (Throwable th) {
                throw th;
            }
        }
        try {
            ((DataHolder) null).superHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Always returns the live labels list. Both counter steps start from the opSlot read on entry,
     * so the second assignment replaces the first.
     */
    private List<String> getLabels() {
        int i = opSlot;
        int i1 = i + 17;
        opSlotNext = i1 % 128;
        List<String> list = this.labels;
        int i3 = i + 67;
        opSlotNext = i3 % 128;
        return list;
    }

    /**
     * Returns the live extras list. The branch taken depends first on opSlotNext + 57 and then on
     * opSlotNext + 111, both from the value read on entry.
     */
    private List<String> getExtras() {
        int i = opSlotNext;
        int i1 = i + 57;
        opSlot = i1 % 128;
        List<String> list;
        if ((i1 % 2 == 0 ? 34 : 62) != 62) {
            list = this.extras;
            try {
                int i2 = 24 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            list = this.extras;
        }
        i += 111;
        opSlot = i % 128;
        if ((i % 2 == 0 ? 53 : 13) != 53) {
            return list;
        }
        try {
            ((DataHolder) null).superHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the stored setting or null. As in getLabels, only the second counter assignment
     * survives.
     */
    private SettingValue getSecondSetting() {
        int i = opSlot;
        int i1 = i + 119;
        opSlotNext = i1 % 128;
        SettingValue settingValue = this.secondSetting;
        int i3 = i + 61;
        opSlotNext = i3 % 128;
        return settingValue;
    }

    /**
     * Returns firstSetting, which may be null. The path depends on the parity of opSlot + 77 and
     * of opSlot + 125.
     */
    private SettingValue getFirstSetting() {
        int i = opSlot;
        int i1 = i + 77;
        opSlotNext = i1 % 128;
        if ((i1 % 2 != 0 ? 86 : 26) == 26) {
            SettingValue settingValue = this.firstSetting;
            i += 125;
            opSlotNext = i % 128;
            if ((i % 2 != 0 ? 1 : 0) != 1) {
                return settingValue;
            }
            try {
                ((DataHolder) null).superHashCode();
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Adds one url through addIfAbsent, so a null, empty or already present value leaves the list
     * unchanged.
     */
    private void addUrl(String str) {
        int i = opSlotNext + 47;
        opSlot = i % 128;
        // The counter step after this call reads opSlotNext again, and addIfAbsent itself may have
        // changed it.
        addIfAbsent(str, this.urls);
        int i2 = opSlotNext + 75;
        opSlot = i2 % 128;
        if ((i2 % 2 == 0 ? 49 : 50) != 49) {
            return;
        }
        try {
            int i3 = 45 / 0;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Merges every entry of list into urls through addAllInto; a null list adds nothing.
     */
    private void addAllUrls(List<String> list) {
        int i = opSlotNext + 103;
        opSlot = i % 128;
        addAllInto(list, this.urls);
        int i2 = opSlotNext + 37;
        opSlot = i2 % 128;
        if ((i2 % 2 == 0 ? 70 : 46) == 46) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Adds one source under the same rules as addUrl. No branch depends on the counters here.
     */
    private void addSource(String str) {
        int i = opSlotNext + 43;
        opSlot = i % 128;
        addIfAbsent(str, this.sources);
        int i2 = opSlotNext + 65;
        opSlot = i2 % 128;
    }

    /**
     * Both branches perform the same merge into sources; the parity of opSlot + 45 decides only
     * what follows it.
     */
    private void addAllSources(List<String> list) {
        int i = opSlot + 45;
        opSlotNext = i % 128;
        if ((i % 2 != 0 ? 76 : 29) != 76) {
            addAllInto(list, this.sources);
            int i1 = opSlotNext + 21;
            opSlot = i1 % 128;
            return;
        }
        addAllInto(list, this.sources);
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Adds one tag. A duplicate is found with List.contains, a linear scan over the current tags.
     */
    private void addTag(String str) {
        int i = opSlot + 13;
        opSlotNext = i % 128;
        addIfAbsent(str, this.tags);
        int i2 = opSlot + 113;
        opSlotNext = i2 % 128;
    }

    /**
     * Merges list into tags. The merge happens first on both branches, so it is done before the
     * parity of opSlot + 115 matters.
     */
    private void addAllTags(List<String> list) {
        int i = opSlot + 115;
        opSlotNext = i % 128;
        if ((i % 2 != 0 ? 0 : 1) == 1) {
            addAllInto(list, this.tags);
            return;
        }
        addAllInto(list, this.tags);
        try {
            ((DataHolder) null).superHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Adds one label; both branches call addIfAbsent with the same arguments before they differ.
     */
    private void addLabel(String str) {
        int i = opSlot + 33;
        opSlotNext = i % 128;
        if ((i % 2 != 0 ? 10 : 97) != 10) {
            addIfAbsent(str, this.labels);
        } else {
            addIfAbsent(str, this.labels);
            try {
                int i1 = 93 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Merges list into labels, then steps the counters from opSlotNext + 45.
     */
    private void addAllLabels(List<String> list) {
        int i = opSlotNext + 79;
        opSlot = i % 128;
        addAllInto(list, this.labels);
        int i2 = opSlotNext + 45;
        opSlot = i2 % 128;
        if ((i2 % 2 == 0 ? 86 : 53) != 53) {
            try {
                int i3 = 48 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Adds one extra under the same rules as addUrl.
     */
    private void addExtra(String str) {
        int i = opSlotNext + 109;
        opSlot = i % 128;
        addIfAbsent(str, this.extras);
        int i2 = opSlotNext + 113;
        opSlot = i2 % 128;
    }

    /**
     * Merges list into extras, whichever way the parity of opSlot + 19 falls.
     */
    private void addAllExtras(List<String> list) {
        int i = opSlot + 19;
        opSlotNext = i % 128;
        if ((i % 2 != 0 ? 91 : 61) == 61) {
            addAllInto(list, this.extras);
            return;
        }
        addAllInto(list, this.extras);
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * A null argument is ignored and the previous setting stays. Clearing the slot is not possible
     * through this method.
     */
    private void setSecondSetting(SettingValue settingValue) {
        int i = 0;
        if ((settingValue != null ? 0 : 1) == 0) {
            int i2 = opSlotNext + 73;
            opSlot = i2 % 128;
            this.secondSetting = settingValue;
        }
        int i1 = opSlot + 25;
        opSlotNext = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : i) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Like setSecondSetting: only a non-null value replaces firstSetting.
     */
    private void setFirstSetting(SettingValue settingValue) {
        if ((settingValue != null ? 0 : 1) != 1) {
            int i2 = opSlotNext + 119;
            opSlot = i2 % 128;
            this.firstSetting = settingValue;
        }
        int i = opSlot + 95;
        opSlotNext = i % 128;
        if ((i % 2 != 0 ? 15 : 76) != 15) {
            return;
        }
        try {
            ((DataHolder) null).superHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * org.json optString gives an empty string when the key is missing, and the string form of a
     * non-string value under that key.
     */
    private String readUrlValue() {
        int i = opSlotNext + 33;
        opSlot = i % 128;
        String optString;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            // The key is the same constant toJson uses for the urls array, but here it names an
            // entry inside payload, not the list.
            optString = this.payload.optString(DecodedStrings.decodedText23);
        } else {
            optString = this.payload.optString(DecodedStrings.decodedText23);
            try {
                int i1 = 35 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return optString;
    }

    /**
     * Stores str in payload under the same key readUrlValue reads. In org.json, putting a null
     * value removes the key.
     */
    private void writeUrlValue(String str) {
        int i = opSlotNext + 91;
        opSlot = i % 128;
        int i1 = i % 2 == 0 ? 25 : 18;
        try {
            if (i1 == 18) {
                this.payload.put(DecodedStrings.decodedText23, str);
                return;
            }
            this.payload.put(DecodedStrings.decodedText23, str);
        } catch (JSONException unused) {
            return;
        }
        try {
            int i2 = 50 / 0;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Reads the payload entry under the extras key; a missing key yields an empty string.
     */
    private String readExtrasValue() {
        int i = opSlot + 83;
        opSlotNext = i % 128;
        String optString = this.payload.optString(DecodedStrings.decodedText24);
        int i2 = opSlotNext + 49;
        opSlot = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) == 1) {
            return optString;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Writes the payload entry under the extras key; a JSONException ends the method quietly.
     */
    private void writeExtrasValue(String str) {
        int i = opSlot + 117;
        opSlotNext = i % 128;
        int i1 = i % 2 != 0 ? 6 : 5;
        try {
            if (i1 == 5) {
                this.payload.put(DecodedStrings.decodedText24, str);
            } else {
                this.payload.put(DecodedStrings.decodedText24, str);
                int i2 = 88 / 0;
            }
        } catch (JSONException unused) {
            return;
        }
        int i3 = opSlotNext + 47;
        opSlot = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i4 = 66 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Reads the payload entry under the sources key. The branch chosen depends on the parity of
     * opSlot + 111.
     */
    private String readSourcesValue() {
        int i = opSlot + 111;
        opSlotNext = i % 128;
        String optString;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            optString = this.payload.optString(DecodedStrings.decodedText26);
            try {
                int i2 = 73 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            optString = this.payload.optString(DecodedStrings.decodedText26);
        }
        int i1 = opSlotNext + 21;
        opSlot = i1 % 128;
        return optString;
    }

    /**
     * Writes the payload entry under the sources key; a null str removes that entry.
     */
    private void writeSourcesValue(String str) {
        int i = opSlotNext + 103;
        opSlot = i % 128;
        int i1 = i % 2 == 0 ? 6 : 87;
        try {
            if (i1 == 87) {
                this.payload.put(DecodedStrings.decodedText26, str);
                return;
            }
            this.payload.put(DecodedStrings.decodedText26, str);
        } catch (JSONException unused) {
            return;
        }
        try {
            ((DataHolder) null).superHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Reads the payload entry under the labels key when opSlot + 71 is even.
     */
    private String readLabelsValue() {
        int i = opSlot + 71;
        opSlotNext = i % 128;
        if ((i % 2 != 0 ? 0 : 1) == 1) {
            return this.payload.optString(DecodedStrings.decodedText25);
        }
        this.payload.optString(DecodedStrings.decodedText25);
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Writes the payload entry under the labels key. The parity of opSlot + 93 chooses the branch
     * before put is called.
     */
    private void writeLabelsValue(String str) {
        int i = opSlot + 93;
        opSlotNext = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        int i3 = i1 != 0 ? 1 : 0;
        try {
            if (i3 == 0) {
                this.payload.put(DecodedStrings.decodedText25, str);
            } else {
                this.payload.put(DecodedStrings.decodedText25, str);
                ((DataHolder) null).superHashCode();
                throw null;
            }
        } catch (JSONException unused) {
            return;
        }
        int i4 = opSlotNext + 41;
        opSlot = i4 % 128;
        if ((i4 % 2 != 0 ? 0 : i2) == 0) {
            return;
        }
        try {
            ((DataHolder) null).superHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Reads the payload entry under the tags key. It returns only when opSlot + 97 is even and the
     * following opSlot + 63 is odd.
     */
    private String readTagsValue() {
        int i = opSlot + 97;
        opSlotNext = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 0) {
            String optString = this.payload.optString(DecodedStrings.decodedText27);
            int i1 = opSlot + 63;
            opSlotNext = i1 % 128;
            if ((i1 % 2 != 0 ? 87 : 5) != 87) {
                return optString;
            }
            try {
                ((DataHolder) null).superHashCode();
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        this.payload.optString(DecodedStrings.decodedText27);
        try {
            ((DataHolder) null).superHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Writes the payload entry under the tags key. No branch depends on the counters, and a
     * JSONException skips the final counter step.
     */
    private void writeTagsValue(String str) {
        int i = opSlotNext + 89;
        opSlot = i % 128;
        try {
            this.payload.put(DecodedStrings.decodedText27, str);
        } catch (JSONException unused) {
            return;
        }
        int i2 = opSlot + 47;
        opSlotNext = i2 % 128;
    }

    /**
     * Returns the live payload object, so callers that change it change what the read methods and
     * toJson see.
     */
    private JSONObject getPayload() {
        int i = opSlotNext + 43;
        // Assigns opSlot and i1 together, so the next step builds on the new opSlot.
        int i1 = opSlot = i % 128;
        JSONObject jSONObject = this.payload;
        int i3 = i1 + 33;
        opSlotNext = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : 0) != 1) {
            return jSONObject;
        }
        try {
            ((DataHolder) null).superHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Replaces payload with the result of JsonUtils.cloneObject for the argument, not the argument
     * itself. The old object is dropped.
     */
    private void setPayload(JSONObject jSONObject) {
        int i = opSlot + 33;
        opSlotNext = i % 128;
        int i1 = i % 2 != 0 ? 65 : 48;
        int i2 = 0;
        this.payload = JsonUtils.cloneObject(jSONObject);
        if (i1 == 65) {
            try {
                int i4 = 13 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = opSlotNext + 105;
        opSlot = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : i2) != 0) {
            return;
        }
        try {
            ((DataHolder) null).superHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Writes the payload entry under decodedText34. That key has no matching list, so it lives
     * only inside payload.
     */
    private void writeKeyValue(String str) {
        int i = opSlotNext + 63;
        opSlot = i % 128;
        int i1 = i % 2 == 0 ? 54 : 42;
        try {
            if (i1 != 54) {
                this.payload.put(DecodedStrings.decodedText34, str);
                return;
            }
            this.payload.put(DecodedStrings.decodedText34, str);
        } catch (JSONException unused) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Reads the payload entry under decodedText34, giving an empty string when it is absent.
     */
    private String readKeyValue() {
        int i = opSlotNext + 113;
        opSlot = i % 128;
        String str;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            str = this.payload.optString(DecodedStrings.decodedText34);
            try {
                int i2 = 44 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            str = this.payload.optString(DecodedStrings.decodedText34);
        }
        int i1 = opSlot + 83;
        opSlotNext = i1 % 128;
        if ((i1 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int i3 = 49 / 0;
                return str;
            } catch (Throwable th) {
                throw th;
            }
        }
        return str;
    }

    /**
     * Rules for every add: a null list is skipped, a null or empty value is skipped
     * (TextUtils.isEmpty covers both), and a value already present is skipped. Example: with list
     * [a], adding a or an empty string leaves [a], and adding b gives [a, b].
     */
    private static void addIfAbsent(String value, List<String> list) {
        if ((list != null ? 25 : 0) == 25) {
            int i = opSlotNext + 121;
            opSlot = i % 128;
            if (i % 2 == 0) {
                TextUtils.isEmpty(value);
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            // isEmpty is checked before contains, so a null value never reaches the list.
            if ((!TextUtils.isEmpty(value) ? 0 : 1) != 1 && (!list.contains(value) ? 49 : 34) == 49) {
                int i1 = opSlotNext + 63;
                opSlot = i1 % 128;
                int i2 = i1 % 2 == 0 ? 82 : 61;
                list.add(value);
                if (i2 == 82) {
                    try {
                        int i3 = 63 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
        }
    }

    /**
     * Copies list into list2 one element at a time through addIfAbsent, so repeats inside the
     * input collapse too: [x, x, y] into an empty list gives [x, y]. Elements that are not Strings
     * fail with ClassCastException when handed to addIfAbsent.
     */
    private static void addAllInto(List<String> list, List<String> list2) {
        int i = opSlotNext + 49;
        opSlot = i % 128;
        if ((list != null ? 1 : 0) == 1) {
            Iterator<String> it = list.iterator();
            int i2 = opSlotNext + 87;
            opSlot = i2 % 128;
            while (it.hasNext()) {
                int i4 = opSlotNext + 29;
                opSlot = i4 % 128;
                addIfAbsent(it.next(), list2);
            }
        }
    }

    /**
     * Returns a boxed Boolean, true when urls, sources or extras has at least one element. Tags
     * and labels are not counted: with only a tag stored, the result is false.
     */
    private Object hasEntries() {
        int i = opSlot + 39;
        opSlotNext = i % 128;
        if (i % 2 == 0) {
            int size = this.urls.size();
            boolean z = true;
            // The extras size is checked only when urls and sources are both empty.
            if (size <= 0 && this.sources.size() <= 0) {
                int i1 = opSlotNext + 1;
                opSlot = i1 % 128;
                if ((this.extras.size() > 0 ? 54 : 38) != 54) {
                    z = false;
                    int i3 = opSlot + 57;
                    opSlotNext = i3 % 128;
                }
            }
            return z;
        }
        this.urls.size();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Builds a new object on each call. Settings go in encoded, and each non-empty list goes in as
     * a JSONArray under the same key constant the matching read/write method uses inside payload.
     * Example: urls [a], every other list empty, both settings null and an empty payload give an
     * object holding only the urls array.
     */
    private JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            if (this.secondSetting != null) {
                jSONObject.put(DecodedStrings.decodedText20, this.secondSetting.encode());
                int i = opSlotNext + 25;
                opSlot = i % 128;
            }
            if ((this.firstSetting != null ? 0 : 1) != 1) {
                int i2 = opSlotNext + 11;
                opSlot = i2 % 128;
                jSONObject.put(DecodedStrings.decodedText21, this.firstSetting.encode());
            }
            if (this.urls.size() > 0) {
                jSONObject.put(DecodedStrings.decodedText23, new JSONArray(this.urls));
            }
            if (this.sources.size() > 0) {
                jSONObject.put(DecodedStrings.decodedText26, new JSONArray(this.sources));
            }
            if (this.tags.size() > 0) {
                jSONObject.put(DecodedStrings.decodedText27, new JSONArray(this.tags));
            }
            if (this.labels.size() > 0) {
                jSONObject.put(DecodedStrings.decodedText25, new JSONArray(this.labels));
            }
            if (this.extras.size() > 0) {
                jSONObject.put(DecodedStrings.decodedText24, new JSONArray(this.extras));
            }
            // An empty payload adds no key; otherwise its text form goes under decodedText22, so a
            // reader must parse that string again to get the object back.
            if (this.payload.length() <= 0) {
                return jSONObject;
            }
            int i4 = opSlotNext + 63;
            opSlot = i4 % 128;
            jSONObject.putOpt(DecodedStrings.decodedText22, this.payload.toString());
        } catch (JSONException unused) {
            return jSONObject;
        }
        return jSONObject;
    }

    /**
     * Returns the requested list, setting code, JSON object, Boolean or payload string for read
     * actions, and null for every write action and for an unknown name. Arguments are taken from
     * position 0 of list through getArgument, with the type each action needs.
     */
    @Override
    public final Object invoke(String str, List<Object> list, CallContext callContext) {
        int i = opSlotNext + 113;
        opSlot = i % 128;
        int i1 = i % 2;
        int action = -1;
        if (i1 == 0) {
            str.hashCode();
            try {
                int i2 = 24 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        // Resolve the operation name to an action index
        switch (str.hashCode()) {
            // Each case first narrows by hashCode and then checks full equality with a decoded
            // name, so another string with the same hash leaves action at -1.
            case -1836320845: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decodeLookup("",
                        maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1).intern())) {
                    action = 7;
                }
                break;
            }
            case -1833890347:
                if (str.equals(decodeLookup("",
                        1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    action = 9;
                }
                break;
            case -1803337567:
                if (str.equals(decodeString(-67 - TextUtils.indexOf("", "", 0),
                        1394397231 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (byte) Gravity.getAbsoluteGravity(0, 0), (short) KeyEvent.normalizeMetaState(0),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1675601300).intern())) {
                    int i4 = opSlotNext + 97;
                    opSlot = i4 % 128;
                    // The index chosen here follows the parity of opSlotNext + 97. An index with
                    // no case in the second switch falls to default, and the call returns null.
                    action = (i4 % 2 == 0 ? 25 : 69) != 25 ? 27 : 112;
                }
                break;
            case -1712168770:
                if (str.equals(decodeLookup("", Color.green(0) + 1).intern())) {
                    action = 14;
                }
                break;
            case -1409157227:
                if (str.equals(decodeString(-73 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1394397219,
                        (byte) TextUtils.getCapsMode("", 0, 0), (short) TextUtils.indexOf("", "", 0),
                        TextUtils.indexOf("", '0', 0) + 1675601125).intern())) {
                    action = 0;
                }
                break;
            case -1362450249:
                if (str.equals(decodeLookup("", -TextUtils.indexOf("", '0')).intern())) {
                    action = 33;
                }
                break;
            case -1273813711: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decodeLookup("",
                        zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1).intern())) {
                    action = 23;
                }
                break;
            }
            case -1249364341:
                if (str.equals(decodeString(-80 - Color.blue(0),
                        1394397219 - View.MeasureSpec.getMode(0),
                        (byte) (-16777216 - Color.rgb(0, 0, 0)),
                        (short) (android.os.Process.getGidForName("") + 1),
                        1675601356 - KeyEvent.keyCodeFromString("")).intern())) {
                    action = 31;
                }
                break;
            case -1245993915:
                if (str.equals(decodeLookup("",
                        1 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    action = 22;
                }
                break;
            case -1190960472:
                if (str.equals(decodeString((android.os.Process.myPid() >> 22) - 65,
                        1394397219 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (short) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        1675601336 - View.combineMeasuredStates(0, 0)).intern())) {
                    action = 29;
                }
                break;
            case -1099149698:
                if (str.equals(decodeLookup("", Color.blue(0) + 1).intern())) {
                    int i4 = opSlot + 19;
                    opSlotNext = i4 % 128;
                    action = 6;
                }
                break;
            case -1091371232: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int i4 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 73;
                int i5 = 1394397213 - TextUtils.indexOf("", "");
                byte b = (byte) View.MeasureSpec.getMode(0);
                short s1 = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decodeString(i4, i5, b, s1,
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1675601159).intern())) {
                    action = 8;
                }
                break;
            }
            case -1016025794:
                if (str.equals(decodeLookup("",
                        1 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    action = 10;
                }
                break;
            case -924327250: {
                int i4 = (android.os.Process.myTid() >> 22) - 72;
                int i5 = 1394397212 - android.os.Process.getGidForName("");
                byte b = (byte) Color.red(0);
                short s1 = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decodeString(i4, i5, b, s1,
                        1675601185 - (globalActionKeyTimeout < 0L ? -1
                                : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                    action = 12;
                }
                break;
            }
            case -905814529:
                if (str.equals(decodeLookup("",
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern())) {
                    int i4 = opSlotNext + 11;
                    opSlot = i4 % 128;
                    action = 32;
                }
                break;
            case -890333697:
                if (str.equals(decodeLookup("", -TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    action = 5;
                }
                break;
            case -887729623:
                if (str.equals(decodeLookup("", 1 - Color.alpha(0)).intern())) {
                    action = 1;
                }
                break;
            case -869156349:
                if (str.equals(decodeLookup("",
                        1 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    action = 34;
                }
                break;
            case -747967915: {
                int i4 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 76;
                int i5 = 1394397212 - MotionEvent.axisFromString("");
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                byte b = (byte) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                short s1 = (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decodeString(i4, i5, b, s1,
                        1675601196 - (packedPositionForChild < 0L ? -1
                                : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                    int i6 = opSlotNext + 111;
                    opSlot = i6 % 128;
                    // The parity of opSlotNext + 111 chooses between writing the payload entry
                    // (32) and adding a label (13) for this name.
                    action = i6 % 2 == 0 ? 32 : 13;
                }
                break;
            }
            case -333660891: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (str.equals(decodeString(-68 - (currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1),
                        1394397219 - Drawable.resolveOpacity(0, 0),
                        (byte) TextUtils.getTrimmedLength(""),
                        (short) (ViewConfiguration.getTouchSlop() >> 8),
                        1675601254 - Color.alpha(0)).intern())) {
                    action = 24;
                }
                break;
            }
            case -259609707:
                if (str.equals(decodeString(-67 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        1394397219 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (byte) (ViewConfiguration.getTapTimeout() >> 16),
                        (short) (-1 - TextUtils.indexOf("", '0', 0)),
                        1675601318 - KeyEvent.normalizeMetaState(0)).intern())) {
                    action = 28;
                }
                break;
            case -140869031: {
                int i4 = -68 - View.combineMeasuredStates(0, 0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int i5 = 1394397219 - (packedPositionForGroup < 0L ? -1
                        : packedPositionForGroup == 0L ? 0 : 1);
                byte b = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decodeString(i4, i5, b,
                        (short) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                        View.combineMeasuredStates(0, 0) + 1675601237).intern())) {
                    action = 20;
                }
                break;
            }
            case 20418827:
                if (str.equals(decodeLookup("", 1 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    action = 17;
                }
                break;
            case 108267695:
                if (str.equals(decodeString(KeyEvent.normalizeMetaState(0) - 70,
                        Color.alpha(0) + 1394397231,
                        (byte) (ViewConfiguration.getJumpTapTimeout() >> 16), (short) Color.alpha(0),
                        Drawable.resolveOpacity(0, 0) + 1675601270).intern())) {
                    action = 25;
                }
                break;
            case 177098421: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (str.equals(decodeString(-74 - (currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1394397213,
                        (byte) Color.blue(0),
                        (short) View.resolveSize(0, 0),
                        1675601206 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    action = 15;
                }
                break;
            }
            case 213978610:
                if (str.equals(decodeString(TextUtils.getTrimmedLength("") - 64,
                        MotionEvent.axisFromString("") + 1394397232,
                        (byte) TextUtils.indexOf("", ""),
                        (short) TextUtils.getCapsMode("", 0, 0),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 1675601216).intern())) {
                    int i4 = opSlotNext + 97;
                    opSlot = i4 % 128;
                    // The parity of opSlotNext + 97 chooses between 18, which sets the first
                    // setting, and 94, which has no case below.
                    action = (i4 % 2 == 0 ? 0 : 1) != 1 ? 94 : 18;
                }
                break;
            case 779164621:
                if (str.equals(decodeLookup("", (android.os.Process.myPid() >> 22) + 1).intern())) {
                    action = 19;
                }
                break;
            case 801466981: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (str.equals(decodeString(-72 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        1394397213 - TextUtils.indexOf("", "", 0),
                        (byte) (TextUtils.lastIndexOf("", '0', 0) + 1), (short) Color.green(0),
                        1675601172 - KeyEvent.normalizeMetaState(0)).intern())) {
                    int i4 = opSlotNext + 5;
                    opSlot = i4 % 128;
                    action = 11;
                }
                break;
            }
            case 1195083870:
                if (str.equals(decodeLookup("", 1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    int i4 = opSlotNext + 123;
                    opSlot = i4 % 128;
                    // The parity of opSlotNext + 123 chooses between merging a list into sources
                    // (10) and into extras (16).
                    action = i4 % 2 == 0 ? 10 : 16;
                }
                break;
            case 1323380041: {
                int i4 = TextUtils.getCapsMode("", 0, 0) - 74;
                int i5 = 1394397219 - KeyEvent.getDeadChar(0, 0);
                byte b = (byte) Color.red(0);
                short s1 = (short) (TextUtils.lastIndexOf("", '0', 0) + 1);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (str.equals(decodeString(i4, i5, b, s1,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                + 1675601135).intern())) {
                    action = 2;
                }
                break;
            }
            case 1340011123: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodeLookup("",
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1)
                        .intern())) {
                    action = 3;
                }
                break;
            }
            case 1345250484:
                if (str.equals(decodeLookup("", KeyEvent.getDeadChar(0, 0) + 1).intern())) {
                    action = 30;
                }
                break;
            case 1939710523:
                if (str.equals(decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) - 70,
                        1394397219 - Color.blue(0),
                        (byte) Gravity.getAbsoluteGravity(0, 0),
                        (short) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        1675601284 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    action = 26;
                }
                break;
            case 2108820561:
                if (str.equals(decodeLookup("", ExpandableListView.getPackedPositionGroup(0L) + 1).intern())) {
                    action = 21;
                }
                break;
            case 2109208793:
                if (str.equals(decodeString(TextUtils.indexOf("", "", 0, 0) - 72,
                        Gravity.getAbsoluteGravity(0, 0) + 1394397219, (byte) Color.red(0),
                        (short) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                        1675601146 - android.os.Process.getGidForName("")).intern())) {
                    action = 4;
                }
                break;
            default:
                break;
        }
        // Each read action returns directly. Each write action breaks, and control reaches the
        // null return at the end.
        switch (action) {
            case 0:
                return getUrls();
            case 1:
                return getSources();
            case 2:
                return getExtras();
            case 3:
                return getLabels();
            case 4:
                return getTags();
            case 5:
                // Null when no setting is stored; otherwise its encoded form, read through the
                // getter twice.
                return getSecondSetting() != null ? getSecondSetting().encode() : null;
            case 6:
                return getFirstSetting() != null ? getFirstSetting().encode() : null;
            case 7:
                // A missing or empty string adds nothing, because addIfAbsent filters it out.
                addUrl(getArgument(list, 0, String.class));
                break;
            case 8:
                // The raw List argument is merged through addAllInto, whose element handling is
                // described there.
                addAllUrls(getArgument(list, 0, List.class));
                break;
            case 9:
                addSource(getArgument(list, 0, String.class));
                break;
            case 10:
                addAllSources(getArgument(list, 0, List.class));
                break;
            case 11:
                addTag(getArgument(list, 0, String.class));
                break;
            case 12:
                addAllTags(getArgument(list, 0, List.class));
                break;
            case 13:
                addLabel(getArgument(list, 0, String.class));
                break;
            case 14:
                addAllLabels(getArgument(list, 0, List.class));
                break;
            case 15:
                addExtra(getArgument(list, 0, String.class));
                break;
            case 16:
                addAllExtras(getArgument(list, 0, List.class));
                break;
            case 17:
                // The Integer argument is turned into a SettingValue by SettingValue.fromInt; a
                // null result leaves the stored setting unchanged.
                setSecondSetting(SettingValue.fromInt(getArgument(list, 0, Integer.class).intValue()));
                break;
            case 18:
                setFirstSetting(SettingValue.fromInt(getArgument(list, 0, Integer.class).intValue()));
                break;
            case 19:
                writeUrlValue(getArgument(list, 0, String.class));
                break;
            case 20:
                return readUrlValue();
            case 21:
                writeSourcesValue(getArgument(list, 0, String.class));
                break;
            case 22:
                return readSourcesValue();
            case 23:
                writeExtrasValue(getArgument(list, 0, String.class));
                break;
            case 24:
                return readExtrasValue();
            case 25:
                writeLabelsValue(getArgument(list, 0, String.class));
                break;
            case 26:
                return readLabelsValue();
            case 27:
                writeTagsValue(getArgument(list, 0, String.class));
                break;
            case 28:
                return readTagsValue();
            case 29:
                return getPayload();
            case 30:
                // The whole payload is replaced, so earlier write*Value entries are lost unless
                // the new object carries them.
                setPayload(getArgument(list, 0, JSONObject.class));
                break;
            case 31:
                return readKeyValue();
            case 32: {
                writeKeyValue(getArgument(list, 0, String.class));
                int i4 = opSlotNext + 57;
                opSlot = i4 % 128;
                break;
            }
            case 33:
                // Reflects only urls, sources and extras; see hasEntries.
                return hasEntries();
            case 34:
                // Snapshot of all state as built by toJson; the result is a new object on each
                // call.
                return toJson();
            default:
                break;
        }
        return null;
    }

    // Decodes an obfuscated string constant from the byte or short table.
    private static String decodeString(int i, int i2, byte b, short s, int i3) {
        String result;
        // DecodeState3 keeps its pointer, key and running characters in static fields, so one
        // decode at a time runs under this lock.
        synchronized (DecodeState3.lock) {
            StringBuilder sb = new StringBuilder();
            int base = decryptBase;
            // The requested length i is offset by decryptBase. Only a sum of exactly -1 makes the
            // length come from the table entry at decryptOffset + i3.
            int length = i + base;
            int fromTable = length == -1 ? 1 : 0;
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[decryptOffset + i3] + base);
                } else {
                    length = (short) (shortTable[decryptOffset + i3] + base);
                }
            }
            // A length of zero or less skips the loop and yields an empty string.
            if (length > 0) {
                // The table is read backwards from this index, one step past it when the length
                // itself came from the table.
                DecodeState3.pointer = i3 + length - 2 + decryptOffset + (fromTable != 0 ? 1 : 0);
                DecodeState3.key = b;
                // The first character comes straight from i2 + decryptSalt; later characters are
                // built from it.
                DecodeState3.current = (char) (i2 + decryptSalt);
                sb.append(DecodeState3.current);
                DecodeState3.previous = DecodeState3.current;
                DecodeState3.count = 1;
                // Each next character is the previous one plus (entry + s) XOR key, cut to a byte
                // or short. Example: previous 65, entry 1, s 0 and key 2 give 65 + (1 ^ 2) = 68.
                while (DecodeState3.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[DecodeState3.pointer--];
                        DecodeState3.current = (char) (DecodeState3.previous + ((byte) (value + s) ^ DecodeState3.key));
                    } else {
                        short value = shortTable[DecodeState3.pointer--];
                        DecodeState3.current = (char) (DecodeState3.previous + ((short) (value + s) ^ DecodeState3.key));
                    }
                    sb.append(DecodeState3.current);
                    DecodeState3.previous = DecodeState3.current;
                    DecodeState3.count++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    // Decodes an obfuscated string constant with the character cipher.
    private static String decodeLookup(String str, int i) {
        // The character array is handed to CharCipher.transform together with keyMask and i, and
        // the loop below works on the array it returns.
        char[] cArr = (char[]) (str != null ? str.toCharArray() : str);
        // CharCipher.index and CharCipher.block are shared static fields, so the whole loop holds
        // the CharCipher lock.
        synchronized (CharCipher.lock) {
            char[] decoded = CharCipher.transform(keyMask, cArr, i);
            CharCipher.index = 4;
            while (CharCipher.index < decoded.length) {
                CharCipher.block = CharCipher.index - 4;
                // From index 4 on, each char is XORed with one of the first four chars (index mod
                // 4) and with (index - 4) * keyMask, cut to 16 bits.
                decoded[CharCipher.index] = (char) (decoded[CharCipher.index] ^ decoded[CharCipher.index % 4] ^ CharCipher.block * keyMask);
                CharCipher.index++;
            }
            // The first four chars serve only as key material and are dropped. The transformed
            // array must hold at least four chars, or the String constructor throws.
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    /**
     * Returns the superclass hashCode, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
