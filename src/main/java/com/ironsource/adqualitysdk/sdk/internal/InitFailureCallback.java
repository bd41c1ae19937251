/*
 * Handles a network whose action info fails the dispatcher's check: the InitFailureTask runs it in
 * the background. If the dispatcher holds no entry yet for the action's key, it marks the network
 * as failed and stores a JSON record for the key. It then creates and stores an entry, tells the
 * init listener which versions clash, and sends an error report.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import org.json.JSONException;
import org.json.JSONObject;

final class InitFailureCallback extends BaseTask {
    private static int opaqueCounter = 1;
    private static int opaqueSeed;
    private static char key2 = '\ua9a6';
    private static char key3 = '\u3161';
    private static char key1 = '\u26e5';
    private static char key0 = '\ue243';
    /**
     * Back-reference to the task that scheduled this callback, which supplies the dispatcher and
     * action info.
     */
    private InitFailureTask outer;

    InitFailureCallback(InitFailureTask task) {
        this.outer = task;
    }

    @Override
    public final void run() {
        // These static counter updates never feed the branch or the output below.
        int i = opaqueSeed + 15;
        opaqueCounter = i % 128;
        if (!EventDispatcher.access$31600(this.outer.dispatcher).containsKey(this.outer.actionInfo.getKey())) {
            ViewEvents viewEvents = EventDispatcher.access$31900(this.outer.dispatcher);
            String key = this.outer.actionInfo.getKey();
            AdNetworkState.Status status = AdNetworkState.Status.FAILED;
            // The FAILED status is posted to a background thread, so it may land after the steps
            // below.
            ThreadUtils.runInBackground(new AtClosure3(viewEvents, key, status));
            JSONObject object = EventDispatcher.access$31700(this.outer.dispatcher, this.outer.actionInfo);
            try {
                // A JSONException is swallowed, so the record is still stored without this flag.
                object.put(decodeText("", 2 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), false);
            } catch (JSONException e) {
                // ignored
            }
            EventDispatcher.access$30600(this.outer.dispatcher).put(this.outer.actionInfo.getKey(), object);
            String entry = EventDispatcher.access$31900(this.outer.dispatcher).createEntry(this.outer.actionInfo.getKey());
            EventDispatcher.access$31600(this.outer.dispatcher).put(this.outer.actionInfo.getKey(), entry);
            // The message joins the network name, its version and the required version, with
            // decoded text between them.
            this.outer.dispatcher.getInitListener().adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK, new StringBuilder().append(this.outer.actionInfo.getNetworkName()).append(decodeText("", android.os.Process.getGidForName("") + 14).intern()).append(this.outer.actionInfo.getNetworkVersion()).append(decodeText("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 29).intern()).append(this.outer.actionInfo.getRequiredVersion()).append(decodeText("", 8 - MotionEvent.axisFromString("")).intern()).toString());
            ErrorReporter.report(decodeText("", (android.os.Process.myPid() >> 22) + 16).intern(), entry, null, true, true, true);
            int i2 = opaqueCounter + 27;
            opaqueSeed = i2 % 128;
        }
    }

    // Block decoder for the embedded strings, two chars per round.
    private static String decodeText(String str, int i) {
        String str2;
        char[] cArr = str != null ? str.toCharArray() : null;
        // Index is a shared static, so the lock stops concurrent calls from overwriting each
        // other's position.
        synchronized (BlockDecoderState.lock) {
            char[] cArr2 = new char[cArr.length];
            BlockDecoderState.index = 0;
            char[] cArr3 = new char[2];
            while (BlockDecoderState.index < cArr.length) {
                cArr3[0] = cArr[BlockDecoderState.index];
                cArr3[1] = cArr[BlockDecoderState.index + 1];
                int i2 = 58224;
                // Sixteen rounds; the round constant starts at 58224 and drops by 40503 each time,
                // ending at -589824.
                for (int i3 = 0; i3 < 16; i3++) {
                    cArr3[1] = (char) (cArr3[1] - (((cArr3[0] + i2) ^ ((cArr3[0] << 4) + key2)) ^ ((cArr3[0] >>> 5) + key3)));
                    cArr3[0] = (char) (cArr3[0] - (((cArr3[1] + i2) ^ ((cArr3[1] << 4) + key0)) ^ ((cArr3[1] >>> 5) + key1)));
                    i2 -= 40503;
                }
                cArr2[BlockDecoderState.index] = cArr3[0];
                cArr2[BlockDecoderState.index + 1] = cArr3[1];
                BlockDecoderState.index += 2;
            }
            // Only the first i decoded chars are kept.
            str2 = new String(cArr2, 0, i);
        }
        return str2;
    }
}
