/*
 * Each of the eight report methods passes a JSON payload along a chain of links. It first makes
 * sure the payload holds a key that the subclass builds from the item, plus a timestamp, then logs
 * it with a per-method message, then forwards the same object to the next link. A no-op link
 * stands in when none is set. Message text is built at call time by two static decoders that read
 * shared static tables under their own locks. Two static counters, shared by every instance and
 * updated without locking, change on each call and choose which parity branch runs.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply only buildKey; K is passed through to the next link untouched, and T is passed
 * through and also fed to buildKey.
 */
public abstract class WebViewTrackerBase<K, T> implements ReportChain<K, T> {

    /**
     * Holds a value in 0..127, since every write is a non-negative sum taken modulo 128; its
     * parity picks branches in the methods that read it.
     */
    private static int branchState;
    /**
     * Paired with branchState: each method reads one of the two counters, adds a constant and
     * writes the result modulo 128 into the other.
     */
    private static int branchSeed = 1;
    /**
     * Source of length and delta values for decodeDelta when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Checked before decodeFromChars, so while it is true decodeTable reads its codes from the
     * bytes argument.
     */
    private static boolean decodeFromBytes = true;
    private static boolean decodeFromChars = true;
    /**
     * Subtracted from every table character that decodeTable looks up.
     */
    private static int charOffset = 224;
    private static char[] charTable = {};
    /**
     * Added to every position that decodeDelta reads from byteTable or shortTable.
     */
    private static int tableBase = 548127730;
    /**
     * Added to decodeDelta's length argument to get the character count; a sum of -1 means the
     * count is read from a table instead.
     */
    private static int lengthOffset = 113;
    /**
     * Added to decodeDelta's first argument to get the first output character.
     */
    private static int charBase = 1730748667;
    private static byte[] byteTable = {};

    /**
     * Set through setNext; while it is null, getNext returns defaultNext instead.
     */
    private ReportChain<K, T> next;
    // Fallback link used while no next link is set.
    private ReportChain<K, T> defaultNext = new ReportChain<K, T>() {
        @Override
        public void reportFirst(JSONObject json, K event, T item) {
        }

        @Override
        public void reportSecond(JSONObject json, K event, T item) {
        }

        @Override
        public void reportThird(JSONObject json, K event, Object extra, T item) {
        }

        @Override
        public void reportFourth(JSONObject json, K event, Object extra, T item) {
        }

        @Override
        public void reportFifth(JSONObject json, K event, T item) {
        }

        @Override
        public void reportSixth(JSONObject json, K event, T item) {
        }

        @Override
        public void reportSeventh(JSONObject json, K event, Object extra, T item) {
        }

        @Override
        public void reportEighth(JSONObject json, K event, T item) {
        }
    };

    /**
     * Stores the link that every later report call forwards to; the counters are updated before
     * the store.
     */
    public final void setNext(ReportChain<K, T> next) {
        int step = branchSeed + 23;
        branchState = step % 128;
        int marker = step % 2 != 0 ? 54 : 7;
        this.next = next;
        if (marker == 7) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the configured link, or the no-op link when none is set, so a report reaching the
     * end of the chain is dropped without error.
     */
    private ReportChain<K, T> getNext() {
        ReportChain<K, T> current = next;
        if (current != null) {
            int step = branchSeed + 55;
            branchState = step % 128;
            return current;
        }
        ReportChain<K, T> fallback = defaultNext;
        int step = branchState + 69;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            return fallback;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void reportFirst(JSONObject json, K audioEvent, T callbacks) {
        int step = branchSeed + 31;
        branchState = step % 128;
        JSONObject data;
        int offset;
        // Both branches enrich the payload the same way and differ only in the decode offset; for
        // example, with branchSeed at 1, step is 32, branchState becomes 32 and the even branch
        // runs.
        if (step % 2 == 0) {
            data = attachDeviceInfo(json, callbacks);
            offset = 126 - ImageFormat.getBitsPerPixel(0);
        } else {
            data = attachDeviceInfo(json, callbacks);
            offset = 10 << ImageFormat.getBitsPerPixel(0);
        }
        // Logging happens after enrichment, so the logged payload already carries the key and
        // timestamp.
        logError(decodeTable(null, offset, null, "").intern(), data);
        // The same JSONObject is forwarded, so later links see the fields added here and may add
        // more.
        getNext().reportFirst(data, audioEvent, callbacks);
    }

    @Override
    public void reportSecond(JSONObject json, K event, T param) {
        int step = branchSeed + 69;
        branchState = step % 128;
        JSONObject data;
        int offset;
        // With branchSeed at 1, step is 70, which is even, so the second branch computes the
        // offset.
        if (step % 2 != 0) {
            data = attachDeviceInfo(json, param);
            offset = 79 << ViewConfiguration.getKeyRepeatTimeout() / 43;
        } else {
            data = attachDeviceInfo(json, param);
            offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
        }
        logError(decodeTable(null, offset, null, "").intern(), data);
        getNext().reportSecond(data, event, param);
    }

    @Override
    public final void reportThird(JSONObject json, K screenEvent, Object userId, T callbacks) {
        int step = branchSeed + 17;
        branchState = step % 128;
        // Enrichment comes before the log and the forward, as in every report method.
        JSONObject data = attachDeviceInfo(json, callbacks);
        logError(decodeTable(null, Color.alpha(0) + 127, null, "").intern(), data);
        getNext().reportThird(data, screenEvent, userId, callbacks);
        // The follow-up counter step reads branchState only after the next link has returned.
        int nextStep = branchState + 19;
        branchSeed = nextStep % 128;
        if (nextStep % 2 != 0) {
            return;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void reportFourth(JSONObject json, K trackingEvent, Object userId, T callbacks) {
        int step = branchSeed + 35;
        branchState = step % 128;
        JSONObject data = attachDeviceInfo(json, callbacks);
        // Color.blue(0) is 0, so length is -94; decodeDelta adds lengthOffset 113 and produces 19
        // characters.
        int length = -94 - Color.blue(0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        logError(decodeDelta(length, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1730748603,
                (byte) (-89 - TextUtils.lastIndexOf("", '0')),
                (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 548127730).intern(), data);
        // Forwarding happens after logging, so this link's log line comes before anything the next
        // link logs.
        getNext().reportFourth(data, trackingEvent, userId, callbacks);
        int nextStep = branchState + 113;
        branchSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            try {
                int failure = 89 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void reportFifth(JSONObject json, K event, T item) {
        // Unlike most report methods, this one seeds its step from branchState and writes
        // branchSeed.
        int step = branchState + 103;
        branchSeed = step % 128;
        JSONObject data = attachDeviceInfo(json, item);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int length = -104 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int first = -1730748603 - TextUtils.indexOf("", '0', 0, 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        byte key = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 82);
        short shift = (short) TextUtils.indexOf("", "");
        float maxVolume = AudioTrack.getMaxVolume();
        // Each argument comes from a platform call or a sign test, and each value that feeds
        // decodeDelta depends on its result.
        logError(decodeDelta(length, first, key, shift,
                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 548127713).intern(), data);
        getNext().reportFifth(data, event, item);
        int nextStep = branchSeed + 91;
        branchState = nextStep % 128;
    }

    @Override
    public final void reportSixth(JSONObject json, K event, T data) {
        int step = branchState + 45;
        branchSeed = step % 128;
        JSONObject enriched;
        int offset;
        if (step % 2 == 0) {
            enriched = attachDeviceInfo(json, data);
            offset = 94 % TextUtils.indexOf("", "", 0, 1);
        } else {
            enriched = attachDeviceInfo(json, data);
            offset = TextUtils.indexOf("", "", 0, 0) + 127;
        }
        // The parity branches above only vary the offset; the decoded message reaches logError
        // either way.
        logError(decodeTable(null, offset, null, "").intern(), enriched);
        getNext().reportSixth(enriched, event, data);
    }

    @Override
    public final void reportSeventh(JSONObject data, K event, Object userId, T callbacks) {
        int step = branchSeed + 77;
        branchState = step % 128;
        JSONObject enriched = attachDeviceInfo(data, callbacks);
        // The packed-position result is subtracted from -104 before decodeDelta adds lengthOffset.
        int length = -104 - ExpandableListView.getPackedPositionChild(0L);
        int first = -1730748581 - TextUtils.indexOf("", '0', 0);
        float pointLength = PointF.length(0.0F, 0.0F);
        float minVolume = AudioTrack.getMinVolume();
        logError(decodeDelta(length, first,
                (byte) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 126),
                (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                TextUtils.getTrimmedLength("") - 548127704).intern(), enriched);
        getNext().reportSeventh(enriched, event, userId, callbacks);
        int nextStep = branchSeed + 99;
        branchState = nextStep % 128;
        if (nextStep % 2 == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void reportEighth(JSONObject json, K account, T userId) {
        int step = branchState + 119;
        branchSeed = step % 128;
        JSONObject data = attachDeviceInfo(json, userId);
        // ExpandableListView.getPackedPositionGroup(0L) is 0, so length is -100 and decodeDelta
        // produces 13 characters.
        logError(decodeDelta(-100 - ExpandableListView.getPackedPositionGroup(0L),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 1730748600,
                (byte) (-34 - (ViewConfiguration.getTouchSlop() >> 8)),
                (short) (ViewConfiguration.getJumpTapTimeout() >> 16),
                -548127695 - TextUtils.indexOf("", "", 0, 0)).intern(), data);
        // The account and userId values reach the next link unchanged.
        getNext().reportEighth(data, account, userId);
        int nextStep = branchSeed + 87;
        branchState = nextStep % 128;
    }

    /**
     * Builds the log line from the runtime class name, a decoded separator and the reason, so each
     * link in a chain is named by its concrete subclass.
     */
    private void logError(String reason, JSONObject json) {
        // The payload goes to Logger.log as its own argument, apart from the text message.
        Logger.log(decodeTable(null, 127 - Color.blue(0), null, "").intern(),
                new StringBuilder().append(getClass().getName())
                        .append(decodeDelta((ViewConfiguration.getJumpTapTimeout() >> 16) - 110,
                                TextUtils.lastIndexOf("", '0', 0, 0) - 1730748634,
                                (byte) (MotionEvent.axisFromString("") - 106),
                                (short) View.getDefaultSize(0, 0),
                                View.MeasureSpec.getSize(0) - 548127683).intern())
                        .append(reason)
                        .toString(), json);
        // The counter step runs after the log call, so logging counts as one more step in the
        // sequence shared with the report methods.
        int step = branchState + 111;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            return;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Adds the key and timestamp to the given object in place and returns that same object to the
     * caller.
     */
    private JSONObject attachDeviceInfo(JSONObject data, T callbacks) {
        int step = branchSeed + 27;
        branchState = step % 128;
        int parity = step % 2;
        try {
            // On the even branch each field is written only if it is absent, so values from an
            // earlier link or from the caller are kept and buildKey is not called again.
            if (parity == 0) {
                if (!data.has(JsonKeys.KEY)) {
                    // buildKey runs only when the key is missing, so a subclass's key logic runs
                    // once per payload along a chain.
                    data.put(JsonKeys.KEY, buildKey(callbacks));
                }
                if (!data.has(JsonKeys.TIMESTAMP)) {
                    // The timestamp comes from TimeUtils at the moment the first link enriches the
                    // payload.
                    data.put(JsonKeys.TIMESTAMP, TimeUtils.getCurrentTimeMillis());
                }
            } else {
                data.has(JsonKeys.KEY);
                throw null;
            }
        } catch (JSONException e) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            String tag = decodeTable(null,
                    126 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), null, "")
                    .intern();
            int length = -88 - Color.green(0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int first = -1730748597 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            byte key = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 28);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Logger.error(tag, decodeDelta(length, first, key,
                    (short) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                    -548127682 - TextUtils.lastIndexOf("", '0', 0)).intern(), e);
        }
        // Reached after the try block in both the normal and the JSONException case; an even
        // nextStep returns the payload.
        int nextStep = branchSeed + 13;
        branchState = nextStep % 128;
        if (nextStep % 2 == 0) {
            return data;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string by looking up each code, last one first, in the character table.
    private static String decodeTable(int[] codes, int offset, String chars, String bytes) {
        try {
            byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            String result;
            // The loop index and length live in shared static fields, so the lock stops concurrent
            // decodes from overwriting each other's progress.
            synchronized (TableDecoderState.lock) {
                char[] table = charTable;
                int shift = charOffset;
                if (decodeFromBytes) {
                    char[] decoded = new char[TableDecoderState.length = byteCodes.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        // Codes are read from the end: for three codes, output index 0 reads
                        // element 2 and index 2 reads element 0. This path adds the offset, while
                        // the two paths below subtract it.
                        decoded[TableDecoderState.index] = (char) (table[byteCodes[TableDecoderState.length - 1 - TableDecoderState.index] + offset] - shift);
                        TableDecoderState.index++;
                    }
                    return new String(decoded);
                }
                if (decodeFromChars) {
                    char[] decoded = new char[TableDecoderState.length = charCodes.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        decoded[TableDecoderState.index] = (char) (table[charCodes[TableDecoderState.length - 1 - TableDecoderState.index] - offset] - shift);
                        TableDecoderState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[TableDecoderState.length = codes.length];
                TableDecoderState.index = 0;
                while (TableDecoderState.index < TableDecoderState.length) {
                    decoded[TableDecoderState.index] = (char) (table[codes[TableDecoderState.length - 1 - TableDecoderState.index] - offset] - shift);
                    TableDecoderState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown through sneakyThrow, so decodeTable needs
            // no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string where each character is the previous one plus a keyed table delta.
    private static String decodeDelta(int length, int first, byte key, short shift, int position) {
        String result;
        // The lock guards the shared DeltaDecoderState fields that the loop below updates step by
        // step.
        synchronized (DeltaDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int lengthBias = lengthOffset;
            int count = length + lengthBias;
            boolean lengthFromTable = count == -1;
            if (lengthFromTable) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // When the length comes from a table, the entry at tableBase + position holds
                    // it, and lengthOffset is added again.
                    count = (byte) (bytes[tableBase + position] + lengthBias);
                } else {
                    count = (short) (shortTable[tableBase + position] + lengthBias);
                }
            }
            // A count of zero or less skips the loop, so the result is an empty string.
            if (count > 0) {
                // Starts at the last delta for this string and walks downward; when the length
                // came from the table, the extra 1 covers the slot that held it.
                DeltaDecoderState.position = position + count - 2 + tableBase + (lengthFromTable ? 1 : 0);
                DeltaDecoderState.key = key;
                DeltaDecoderState.current = (char) (first + charBase);
                builder.append(DeltaDecoderState.current);
                DeltaDecoderState.previous = DeltaDecoderState.current;
                DeltaDecoderState.index = 1;
                while (DeltaDecoderState.index < count) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[DeltaDecoderState.position--];
                        // Each character is the previous one plus the delta: with previous 100,
                        // value 3, shift 0 and key 1, (3 ^ 1) is 2, so the next character is 102.
                        // The sum is cast to byte before the XOR, so it wraps within that range.
                        DeltaDecoderState.current = (char) (DeltaDecoderState.previous + ((byte) (value + shift) ^ DeltaDecoderState.key));
                    } else {
                        short value = shortTable[DeltaDecoderState.position--];
                        // This branch matches the byte branch but reads 16-bit entries, so the sum
                        // wraps within short range before the XOR.
                        DeltaDecoderState.current = (char) (DeltaDecoderState.previous + ((short) (value + shift) ^ DeltaDecoderState.key));
                    }
                    builder.append(DeltaDecoderState.current);
                    DeltaDecoderState.previous = DeltaDecoderState.current;
                    DeltaDecoderState.index++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Called by attachDeviceInfo only when the payload lacks the key; the result is stored under
     * JsonKeys.KEY.
     */
    protected abstract String buildKey(T item);

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to the type variable E is unchecked and inserts no runtime check, and the
        // RuntimeException return type lets callers write throw sneakyThrow(thrown) so the
        // compiler sees the method end there.
        throw (E) thrown;
    }
}
