/*
 * Runs event sending on one dedicated background handler thread and adds timing, name, session,
 * pending-count and optional device fields to each event's JSON. sendEvent and sendEvents only
 * post tasks to the Handler built in the constructor, so the real work runs later on that thread,
 * in the order the tasks were posted. Those tasks use the package-level helpers to read and
 * advance this sender's sequence and pending counters, then call enrich, which builds on
 * BaseEventSender.enrich. Field keys and the thread name come from two static string routines, one
 * working on char pairs and one walking a byte table, each guarding its shared static state with
 * its own lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventSender extends BaseEventSender {

    /**
     * The callback is not called here; sendEvent and sendEvents pass it unchanged into the task
     * they post.
     */
    public interface EventCallback {
        void onEventGenerated(JSONObject json);
    }

    static int counter = 1;
    static int tempIndex = 0;
    private static short[] shortTable;
    private static int charBase = 248299054;
    private static int lengthBase = 121;
    private static char teaKey1 = '\u512f';
    private static int indexBase = -1122104935;
    private static char teaKey2 = '\ufb0b';
    private static char teaKey0 = '\u2025';
    private static char teaKey3 = '\u1fc5';
    /**
     * decryptTable reads this table backwards, starting near indexBase plus the caller's
     * tableIndex; when a call asks for it, the slot at exactly that sum holds the string length.
     */
    private static byte[] encryptedTable = {109, 44, 37, 51, 121, 116, 45, 41, -70, -69, -46, -6, 28, 37, -26, 19, 22, -4, 30, 82,
            -58, 6, 18, 2, 32, 9, 0, 28, 80, -69, 16, 10, 13, 58, 23, 0, 24, 45, -14, 19, 36, 7, 86, 89, 63, 97, -107,
            1, 75, -92, 8, 85, 62, 86, 75, 81, 98, 69, -100, 9, 73, 85, 85, 80, 83, -111, -2, 83, 77, 80, 93, 0, 0, 0,
            0, 0, 0, 0, 0};
    /**
     * This is the sender-wide name written by enrich, not the per-call name given to sendEvent.
     */
    private String eventName;
    private int sessionId;
    private Handler handler;
    /**
     * Starts at 0 and is raised only through incrementPendingCount.
     */
    int pendingCount;
    /**
     * Starts at 1, so the first event a new sender stamps carries sequence 1.
     */
    int sequence;

    // Returns the current sequence number and advances it
    static int nextSequence(EventSender sender) {
        int i = counter + 43;
        int index = tempIndex = i % 128;
        // The value before the increment is returned, so two calls on a fresh sender give 1 and
        // then 2.
        int current = sender.sequence;
        sender.sequence = current + 1;
        int check = index + 15;
        counter = check % 128;
        if (check % 2 == 0) {
            int trap = 51 / 0;
            return current;
        }
        return current;
    }

    /**
     * Reads the sequence without changing it; SendEventTask calls this first and then
     * nextSequence, so each event keeps the number that nextSequence then moves past.
     */
    static int currentSequence(EventSender sender) {
        int i = tempIndex;
        int i1 = i + 29;
        counter = i1 % 128;
        int current = sender.sequence;
        int check = i + 33;
        counter = check % 128;
        if (check % 2 != 0) {
            return current;
        }
        throw null;
    }

    static int incrementPendingCount(EventSender sender) {
        int i = tempIndex;
        int i1 = i + 43;
        counter = i1 % 128;
        int previous;
        int updated;
        if (i1 % 2 == 0) {
            // The caller gets the count from before the increment, for example 0 on the first
            // call.
            previous = sender.pendingCount;
            updated = previous / 0;
        } else {
            previous = sender.pendingCount;
            updated = previous + 1;
        }
        sender.pendingCount = updated;
        i += 45;
        counter = i % 128;
        if (i % 2 != 0) {
            return previous;
        }
        throw null;
    }

    /**
     * enrich stores this result, and a nonzero pendingCount is returned as it stands.
     */
    private int getNextPendingIndex() {
        int i = tempIndex + 109;
        int index = i % 128;
        counter = index;
        int count = pendingCount;
        if (count != 0) {
            return count;
        }
        index += 97;
        tempIndex = index % 128;
        if (index % 2 == 0) {
            return 1;
        }
        return 0;
    }

    EventSender(Context context, ReportConfig settings, int sessionId, String eventName) {
        super(context, settings);
        this.sessionId = sessionId;
        // The counters start here for each sender, independently of any other instance.
        pendingCount = 0;
        sequence = 1;
        this.eventName = eventName;
        HandlerThread th = new HandlerThread(decryptText("\u1dc3\u31d9\u22ca\u6123\u739b\udb73\u73e2\ucb5d\ud316\uc804\u7692\ua577\u312c\ubde8\u7720\u945a\uf749\ua991\u4f8e\ub49e\u58a3\uccf5\u5416\u348a",
                Color.alpha(0) + 23).intern());
        // The thread must be started before getLooper is called, because getLooper returns null
        // for a thread that has not started, and the Handler needs a real looper.
        th.start();
        handler = new Handler(th.getLooper());
    }

    public final synchronized void sendEvent(final String eventName, final JSONObject data, final JSONObject params, final boolean async, final EventCallback callback) {
        // The async flag arrives in the task as its useCache value, which execute later passes to
        // enrich.
        handler.post(new SendEventTask(this, eventName, data, params, async, callback));
        int i = counter + 65;
        tempIndex = i % 128;
        if (i % 2 != 0) {
            ((EventSender) null).superHashCode();
            throw null;
        }
    }

    public final void sendEvents(final JSONArray events, final boolean async, final EventCallback callback) {
        // The whole array goes into a single task, and unlike sendEvent this method does not lock
        // on the sender.
        handler.post(new SendEventsTask(this, async, events, callback));
        int i = counter + 39;
        tempIndex = i % 128;
    }

    @Override
    public final JSONObject enrich(JSONObject eventData, boolean useCache, boolean includeDeviceInfo, boolean isLate) throws JSONException {
        long currentTime;
        long elapsed;
        // Both clocks are read together under the sender's lock and before the parent's enrich
        // runs, so the two values describe the same moment.
        synchronized (this) {
            currentTime = GeneralUtils.getCurrentTimeMillis();
            elapsed = GeneralUtils.getElapsedRealtime();
        }
        JSONObject result = super.enrich(eventData, useCache, includeDeviceInfo, isLate);
        try {

            // optLong gives 0 when the key is missing, so an event with no TIMESTAMP is treated as
            // live. The key is then removed in either case, so it never reaches the output under
            // that name.
            long eventTimestamp = result.optLong(JsonKeys.TIMESTAMP);
            result.remove(JsonKeys.TIMESTAMP);

            if (eventTimestamp != 0L) {
                // Stored event: keep the current clocks under separate keys and report the original time
                long timeDiff = currentTime - eventTimestamp;
                long originalElapsed = elapsed;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                result.put(decryptText("\ub7c5\u45d4\u613b\u05fc",
                        4 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), currentTime);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                result.put(decryptText("\u60b7\udc22\u672e\ud34c",
                        3 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(), originalElapsed);
                currentTime = eventTimestamp;
                // The elapsed clock is shifted back by the same wall-clock gap. For example, with
                // timestamp 1000, now 5000 and elapsed 9000, the gap is 4000, so the event reports
                // time 1000 and elapsed 5000.
                elapsed = originalElapsed - timeDiff;
            }
            // This holds the original timestamp for stored events and the current time for live
            // ones.
            result.put(decryptText("\u6114\ue22a\u613b\u05fc", 3 - TextUtils.indexOf("", "", 0)).intern(), currentTime);
            long uptimeMillis = SystemClock.uptimeMillis();
            result.put(decryptTable((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 120,
                    KeyEvent.normalizeMetaState(0) - 248298937,
                    (byte) (ViewConfiguration.getPressedStateDuration() >> 16), (short) (View.resolveSize(0, 0) - 110),
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1122104935).intern(), elapsed);
            int lengthOffset = -117 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            int firstChar = Color.argb(0, 0, 0, 0) - 248298939;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The name written here is the one fixed at construction.
            result.put(decryptTable(lengthOffset, firstChar, (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                    (short) (-49 - KeyEvent.normalizeMetaState(0)),
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 1122104936).intern(), eventName);
            int sessionLengthOffset = TextUtils.lastIndexOf("", '0') - 117;
            int sessionFirstChar = -248298940 - android.os.Process.getGidForName("");
            byte xorKey = (byte) TextUtils.getTrimmedLength("");
            float complexToFloat = TypedValue.complexToFloat(0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            result.put(decryptTable(sessionLengthOffset, sessionFirstChar, xorKey, (short) (-126 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1122104938).intern(), sessionId);
            result.put(decryptTable(-118 - View.resolveSize(0, 0), KeyEvent.getDeadChar(0, 0) - 248298939,
                    (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    (short) (-46 - View.MeasureSpec.getMode(0)),
                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 1122104941).intern(), getNextPendingIndex());
            // The foreground flag is written only when it is true; in the background the key is
            // left out rather than set to false.
            if (Lifecycle.getInstance().isForeground()) {
                result.put(decryptTable(MotionEvent.axisFromString("") - 116, -248298955 - Drawable.resolveOpacity(0, 0),
                        (byte) Color.alpha(0), (short) (62 - View.resolveSize(0, 0)), Color.green(0) + 1122104943)
                        .intern(), true);
            }
            // Touch data is added only when the caller asks, and SendEventTask always asks.
            if (includeDeviceInfo) {
                addDeviceInfo(result);
            }
        } catch (JSONException e) {
            // On a failed put, the error is logged and the partly enriched object is still
            // returned. Keys written before the failure stay, and TIMESTAMP is already gone.
            String tag = decryptText("\u1dc3\u31d9\u22ca\u6123\u739b\udb73\u73e2\ucb5d\ud316\uc804\u7692\ua577\u312c\ubde8\u7720\u945a\uf749\ua991\u4f8e\ub49e\u58a3\uccf5\u5416\u348a",
                    23 - TextUtils.indexOf("", "")).intern();
            int lengthOffset = TextUtils.getOffsetBefore("", 0) - 97;
            int firstChar = -248298985 - Color.blue(0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Logger.log(tag, decryptTable(lengthOffset, firstChar, (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                    (short) (View.MeasureSpec.makeMeasureSpec(0, 0) - 13), 1122104946 - Color.argb(0, 0, 0, 0)).intern(),
                    e);
        }
        return result;
    }

    /**
     * It locks on the sender like sendEvent, so it cannot run while another thread holds the
     * sender's lock.
     */
    private synchronized void addDeviceInfo(JSONObject data) {
        int i = tempIndex + 119;
        counter = i % 128;
        // The touch state is a four-part snapshot from the TouchInterceptor singleton, turned into
        // one JSON object stored under a single key.
        DeviceSnapshot tuple = TouchInterceptor.getInstance().getTouchState();
        JSONObject touchInfo = JsonArrayParser.toJson(tuple.getFirst(), tuple.getSecond(), tuple.getThird(), tuple.getFourth());
        try {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int lengthOffset = -111 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int firstChar = -248298946 - Drawable.resolveOpacity(0, 0);
            byte xorKey = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            float complexToFloat = TypedValue.complexToFloat(0);
            data.put(decryptTable(lengthOffset, firstChar, xorKey, (short) (-18 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                    Drawable.resolveOpacity(0, 0) + 1122104969).intern(), touchInfo);
        } catch (JSONException e) {
            Logger.log(decryptText("\u1dc3\u31d9\u22ca\u6123\u739b\udb73\u73e2\ucb5d\ud316\uc804\u7692\ua577\u312c\ubde8\u7720\u945a\uf749\ua991\u4f8e\ub49e\u58a3\uccf5\u5416\u348a",
                    23 - Color.green(0)).intern(),
                    decryptTable(-92 - MotionEvent.axisFromString(""), TextUtils.indexOf("", "") - 248298953,
                    (byte) Color.argb(0, 0, 0, 0), (short) (-80 - Color.alpha(0)),
                    View.combineMeasuredStates(0, 0) + 1122104977).intern(), e);
            // If the put fails, the error is logged and the data object is left without the touch
            // field.
            return;
        }
        int check = counter + 119;
        tempIndex = check % 128;
        if (check % 2 == 0) {
            return;
        }
        throw null;
    }

    // Decrypts character pairs with 16 TEA-style rounds
    private static String decryptText(String text, int length) {
        // A null text gives a null array, and chars.length then throws a NullPointerException. The
        // text length must be even, because each loop step reads index and index+1.
        char[] chars = text != null ? text.toCharArray() : null;
        String result;
        // The loop index lives in shared static state, so the lock keeps concurrent callers from
        // moving each other's position.
        synchronized (TextCipherState.lock) {
            char[] out = new char[chars.length];
            TextCipherState.index = 0;
            char[] pair = new char[2];
            while (TextCipherState.index < chars.length) {
                pair[0] = chars[TextCipherState.index];
                pair[1] = chars[TextCipherState.index + 1];
                // Each pair runs 16 rounds. sum starts at 58224 and drops by 40503 per round,
                // wrapping as an int, while all four key chars mix into each round.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    char decoded = (char) (second - (first + sum ^ (first << 4) + teaKey2 ^ (first >>> 5) + teaKey3));
                    pair[1] = decoded;
                    int mix = decoded + sum ^ (decoded << 4) + teaKey0;
                    pair[0] = (char) (first - ((decoded >>> 5) + teaKey1 ^ mix));
                    sum -= 40503;
                }
                out[TextCipherState.index] = pair[0];
                out[TextCipherState.index + 1] = pair[1];
                TextCipherState.index += 2;
            }
            // The length argument trims the result and must not exceed the text length, or the
            // String constructor throws.
            result = new String(out, 0, length);
        }
        return result;
    }

    // Rebuilds a string from character deltas stored backwards in the table
    private static String decryptTable(int lengthOffset, int firstChar, byte xorKey, short shift, int tableIndex) {
        String result;
        synchronized (TableCipherState.lock) {
            StringBuilder builder = new StringBuilder();
            int base = lengthBase;
            // The character count is lengthOffset + lengthBase, so a lengthOffset of -117 gives
            // 121 - 117 = 4 characters. Only a sum of exactly -1 means the count is read from the
            // table instead.
            int length = lengthOffset + base;
            boolean lengthInTable = length == -1;
            if (lengthInTable) {
                byte[] table = encryptedTable;
                if (table != null) {
                    length = (byte) (table[indexBase + tableIndex] + base);
                } else {
                    length = (short) (shortTable[indexBase + tableIndex] + base);
                }
            }
            if (length > 0) {
                // Reading starts at the far end of the string's run of table slots and steps down.
                // It starts one slot further when the first slot held the length.
                TableCipherState.position = tableIndex + length - 2 + indexBase + (lengthInTable ? 1 : 0);
                TableCipherState.key = xorKey;
                // The first character comes straight from firstChar plus charBase, so a length of
                // 1 never touches the table.
                TableCipherState.current = (char) (firstChar + charBase);
                builder.append(TableCipherState.current);
                TableCipherState.previous = TableCipherState.current;
                TableCipherState.count = 1;
                while (TableCipherState.count < length) {
                    byte[] table = encryptedTable;
                    if (table != null) {
                        byte value = table[TableCipherState.position--];
                        // Each later character adds a delta, the table byte plus shift and then
                        // XORed with key, to the previous character. shortTable is used only when
                        // encryptedTable is null.
                        TableCipherState.current = (char) (TableCipherState.previous + ((byte) (value + shift) ^ TableCipherState.key));
                    } else {
                        short value = shortTable[TableCipherState.position--];
                        TableCipherState.current = (char) (TableCipherState.previous + ((short) (value + shift) ^ TableCipherState.key));
                    }
                    builder.append(TableCipherState.current);
                    TableCipherState.previous = TableCipherState.current;
                    TableCipherState.count++;
                }
            }
            // A length of zero or less returns an empty string.
            result = builder.toString();
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
