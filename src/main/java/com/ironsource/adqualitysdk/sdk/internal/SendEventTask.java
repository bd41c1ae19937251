/*
 * Prepares one event on the sender's handler thread. It takes the object returned by
 * JsonArrayParser.copy for the caller's data, adds the event name, a sequence number and channel
 * fields, runs the sender's enrich with device info, and posts the result inside an
 * EventDeliveryTask through Bridge. One particular event name first raises the sender's pending
 * counter. The channel comes from extra's CHANNEL value, or a built-in fallback when that is
 * empty. Key strings come from decryptBlocks, a 16-round Feistel routine over int pairs whose
 * working state sits behind a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import org.json.JSONObject;

final class SendEventTask extends BaseTask {
    /**
     * The field is package-visible and final, so code that receives this task can reach the
     * callback.
     */
    final EventSender.EventCallback callback;
    private static int sInstanceCount;
    private static int sFlag = 1;
    /**
     * Each call clones this array, so changes prepareKeys makes to its argument never reach the
     * static copy.
     */
    private static int[] roundKeys = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private EventSender eventSender;
    private String eventName;
    private JSONObject data;
    private JSONObject extra;
    private boolean useCache;

    SendEventTask(EventSender eventSender, String eventName, JSONObject data, JSONObject extra, boolean useCache, EventSender.EventCallback callback) {
        this.eventSender = eventSender;
        this.eventName = eventName;
        this.data = data;
        this.extra = extra;
        this.useCache = useCache;
        this.callback = callback;
    }

    @Override
    public final void execute() throws Exception {
        if (eventName.equals(decryptBlocks(new int[]{1273343987, -59101364, 2132119150, 1234950192, -2057659489, 1245968261,
                104230817, 789694163}, KeyEvent.keyCodeFromString("") + 13).intern())) {
            int check = sFlag + 19;
            sInstanceCount = check % 128;
            if (check % 2 != 0) {
                EventSender.incrementPendingCount(eventSender);
                throw null;
            }
            EventSender.incrementPendingCount(eventSender);
        }
        // Reading the number and then advancing it gives the first task on a fresh sender 1 and
        // the next one 2.
        int sequence = EventSender.currentSequence(eventSender);
        EventSender.nextSequence(eventSender);
        JSONObject eventWithMeta = JsonArrayParser.copy(data);
        eventWithMeta.put(decryptBlocks(new int[]{1754165739, -58538308}, (ViewConfiguration.getEdgeSlop() >> 16) + 4).intern(), eventName);
        eventWithMeta.put(decryptBlocks(new int[]{1202085912, 1823085398}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2)
                .intern(), sequence);

        // This default is used only when extra is null. A non-null extra replaces it with its
        // CHANNEL value, and a missing CHANNEL gives an empty string that the check below then
        // replaces.
        String channel = decryptBlocks(new int[]{664399121, 1417675931, 571279300, 1124682187, -1224402552, -69252333},
                -16777207 - Color.rgb(0, 0, 0)).intern();
        JSONObject extraData = extra;
        if (extraData != null) {
            int check = sFlag + 17;
            sInstanceCount = check % 128;
            if (check % 2 != 0) {
                channel = extraData.optString(JsonKeys.CHANNEL);
                // When extra has no CHANNEL_ID, put receives null, and org.json's put then removes
                // the key instead of storing null.
                eventWithMeta.put(JsonKeys.CHANNEL_ID, extra.optString(JsonKeys.CHANNEL_ID, null));
                int trap = 18 / 0;
            } else {
                channel = extraData.optString(JsonKeys.CHANNEL);
                eventWithMeta.put(JsonKeys.CHANNEL_ID, extra.optString(JsonKeys.CHANNEL_ID, null));
            }
        }

        if (TextUtils.isEmpty(channel)) {
            int[] fallback = {391573233, -258704526};
            float length = PointF.length(0.0F, 0.0F);
            channel = decryptBlocks(fallback, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 4).intern();
        }

        eventWithMeta.put(JsonKeys.EVENT_CHANNEL, channel);
        // A FIRST_CHANNEL already present in the caller's data is kept; otherwise it takes the
        // current channel.
        if (!eventWithMeta.has(JsonKeys.FIRST_CHANNEL)) {
            eventWithMeta.put(JsonKeys.FIRST_CHANNEL, channel);
        }

        // Device info is always requested here, and the late flag is true only for one specific
        // event name.
        JSONObject enrichedEventData = eventSender.enrich(eventWithMeta, useCache, true,
                eventName.equals(decryptBlocks(new int[]{-1880275451, 1899429644, -616959851, -1238492473},
                (ViewConfiguration.getEdgeSlop() >> 16) + 7).intern()));
        Bridge.post(new EventDeliveryTask(this, enrichedEventData));
    }

    // Decrypts pairs of ints with a 16-round Feistel network
    private static String decryptBlocks(int[] blocks, int length) {
        String result;
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // Each int pair becomes four chars, so the output holds twice as many chars as there
            // are ints, and an odd number of ints would read past the end.
            char[] out = new char[blocks.length << 1];
            int[] keys = roundKeys.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < blocks.length) {
                block[0] = (char) (blocks[BlockCipherState.index] >> 16);
                block[1] = (char) blocks[BlockCipherState.index];
                block[2] = (char) (blocks[BlockCipherState.index + 1] >> 16);
                block[3] = (char) blocks[BlockCipherState.index + 1];
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.prepareKeys(keys);
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.round(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // The swap undoes the one made in the last round. The two extra keys, 16 and 17,
                // are then XORed into the halves before the chars are written out.
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ keys[16];
                BlockCipherState.left ^= keys[17];
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.prepareKeys(keys);
                out[BlockCipherState.index << 1] = block[0];
                out[(BlockCipherState.index << 1) + 1] = block[1];
                out[(BlockCipherState.index << 1) + 2] = block[2];
                out[(BlockCipherState.index << 1) + 3] = block[3];
                BlockCipherState.index += 2;
            }
            // The length trims the padded output and must be no larger than twice the number of
            // ints.
            result = new String(out, 0, length);
        }
        return result;
    }
}
