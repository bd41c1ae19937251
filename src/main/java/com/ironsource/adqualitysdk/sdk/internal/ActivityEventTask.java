/*
 * Runs one activity step for the RequestManager$5 that created it: onRun sends a decoded event
 * name to the owner's analytics object. It then calls the owner's track method with a second
 * decoded name and the key that RequestManager$5.getActivityKey derives from the stored activity.
 * Both names come from decode, which rebuilds strings from the static table while holding the
 * DecodeState2 lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.text.TextUtils;

final class ActivityEventTask extends BaseTask {
    /**
     * Read only when onRun asks for the activity key; set once by the constructor.
     */
    private Activity activity;
    /**
     * Supplies the owner whose analytics object and track method onRun uses.
     */
    private RequestManager$5 parent;

    ActivityEventTask(RequestManager$5 parentTask, Activity activity2) {
        this.parent = parentTask;
        this.activity = activity2;
    }

    @Override
    public final void onRun() {
        int i = toggleCount + 93;
        toggleState = i % 128;
        // The analytics event is sent before the track call below, and the owner's analytics
        // object is fetched again on each run.
        RequestManager.getAnalytics(this.parent.owner).onEvent(decode(null, null, TextUtils.lastIndexOf("", '0') + 128, "").intern());
        this.parent.owner.track(decode(null, null, TextUtils.indexOf("", "", 0, 0) + 127, "").intern(), RequestManager$5.getActivityKey(this.activity));
        int i2 = toggleCount + 97;
        toggleState = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        ((ActivityEventTask) null).superHashCode();
        throw null;
    }

    // Counters driving the branch selection of the obfuscated control flow.
    private static int toggleCount = 1;
    private static boolean useByteInput = true;
    private static int toggleState;
    private static int charOffset = 192;
    private static boolean useCharInput = true;
    private static char[] table = {};

    // Looks up each input value, read in reverse order, in the table and shifts it back.
    private static String decode(int[] codes, String chars, int shift, String byteSource) {
        try {
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            String result;
            // The loop index and length are shared static fields in DecodeState2, so concurrent
            // decodes without this lock would overwrite each other's position.
            synchronized (DecodeState2.lock) {
                char[] source = table;
                int offset = charOffset;
                if (useByteInput) {
                    char[] out = new char[DecodeState2.length = bytes.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        // The byte branch adds shift, while the char and int branches below
                        // subtract it.
                        out[DecodeState2.index] = (char) (source[bytes[DecodeState2.length - 1 - DecodeState2.index] + shift] - offset);
                        DecodeState2.index++;
                    }
                    return new String(out);
                }
                if (useCharInput) {
                    char[] out = new char[DecodeState2.length = charInput.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        out[DecodeState2.index] = (char) (source[charInput[DecodeState2.length - 1 - DecodeState2.index] - shift] - offset);
                        DecodeState2.index++;
                    }
                    return new String(out);
                }
                char[] out = new char[DecodeState2.length = codes.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    out[DecodeState2.index] = (char) (source[codes[DecodeState2.length - 1 - DecodeState2.index] - shift] - offset);
                    DecodeState2.index++;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves through rethrowUnchecked unchanged and
            // unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is and
        // callers need not declare checked types; the return value is never produced.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
