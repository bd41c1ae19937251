/*
 * Receives web-content events as untyped callbacks, casts their arguments to WebView and Activity,
 * and forwards each to a typed handler that reports the event to WebBridge. Each of the eight
 * untyped entry points maps to exactly one typed handler. Every typed handler calls sendMessage
 * with a decoded event name and, in the three-argument forms, a null extra object. sendMessage
 * prefixes the name with a further decoded string and hands the JSON payload, view, extra and
 * activity to WebBridge.access$30600 along with the constructor flag. Names come from
 * decodeString, which rebuilds characters from a static table under the ArrayCipherState lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import org.json.JSONObject;

final class WebEventHandler extends WebEventCallback {
    /**
     * Static counters shared by every instance; each assignment takes the other counter plus a
     * constant modulo 128, and both start non-negative, so they stay within 0..127.
     */
    private static int opCounterA;
    private static int opCounterB;
    private static char[] decodeTable;
    /**
     * Forwarded unchanged as the third argument of every WebBridge.access$30600 call made by
     * sendMessage, so one handler instance reports all its events with the same setting.
     */
    private boolean flag;
    private WebBridge bridge;

    /**
     * The flag is fixed for the life of the handler; no method reassigns either field.
     */
    WebEventHandler(WebBridge bridge, boolean onlyPresentCallback) {
        this.bridge = bridge;
        this.flag = onlyPresentCallback;
    }

    @Override
    public final void onEventObject(JSONObject jsonObj, Object o, Object o2) {
        int i2 = opCounterA + 17;
        opCounterB = i2 % 128;
        // A non-null second argument that is not a WebView, or third that is not an Activity,
        // makes the cast throw ClassCastException before anything reaches the bridge.
        onEventWebAlt(jsonObj, (WebView) o, (Activity) o2);
        int i4 = opCounterA + 77;
        opCounterB = i4 % 128;
    }

    @Override
    public final void onEventObjectExtra(JSONObject jsonObj, Object o, Object o2, Object o3) {
        int i2 = opCounterB + 79;
        opCounterA = i2 % 128;
        int i3 = i2 % 2;
        // Four-argument forms pass the extra object through uncast, so a value of any type, or
        // null, ends up in the bridge's argument list.
        onEventWebObjB(jsonObj, (WebView) o, o2, (Activity) o3);
        if (i3 == 0) {
            int i6 = 54 / 0;
        }
        opCounterB = (opCounterA + 15) % 128;
        int i4 = opCounterB;
        if (i4 % 2 != 0) {
            int i5 = 43 / 0;
        }
    }

    @Override
    public final void onEventView(JSONObject jsonObj, Object o, Object o2) {
        int i2 = opCounterB + 73;
        opCounterA = i2 % 128;
        onEventWebC(jsonObj, (WebView) o, (Activity) o2);
        int i4 = opCounterB + 1;
        opCounterA = i4 % 128;
        if (i4 % 2 != 0) {
            return;
        }
        int i5 = 12 / 0;
    }

    @Override
    public final void onEventActivity(JSONObject jsonObj, Object o, Object o2) {
        int i2 = opCounterB + 83;
        opCounterA = i2 % 128;
        onEventWeb(jsonObj, (WebView) o, (Activity) o2);
        int i4 = opCounterB + 101;
        opCounterA = i4 % 128;
    }

    @Override
    public final void onEventAlt(JSONObject jsonObj, Object o, Object o2) {
        boolean z;
        int i2 = opCounterA + 37;
        opCounterB = i2 % 128;
        if (i2 % 2 != 0) {
            z = false;
        } else {
            z = true;
        }
        onEventWebD(jsonObj, (WebView) o, (Activity) o2);
        if (!z) {
            throw new NullPointerException();
        }
    }

    @Override
    public final void onEventAltExtra(JSONObject jsonObj, Object o, Object o2, Object o3) {
        boolean z;
        int i2 = opCounterA + 75;
        opCounterB = i2 % 128;
        if (i2 % 2 != 0) {
            z = false;
        } else {
            z = true;
        }
        onEventWebObjAlt(jsonObj, (WebView) o, o2, (Activity) o3);
        if (!z) {
            int i3 = 95 / 0;
        }
        opCounterB = (opCounterA + 57) % 128;
        int i4 = opCounterB;
    }

    @Override
    public final void onEventMain(JSONObject jsonObj, Object o, Object o2) {
        int i2 = opCounterA + 81;
        opCounterB = i2 % 128;
        onEventWebB(jsonObj, (WebView) o, (Activity) o2);
        opCounterA = (opCounterB + 107) % 128;
        int i4 = opCounterA;
        if (i4 % 2 == 0) {
            int i5 = 94 / 0;
        }
    }

    @Override
    public final void onEventMainExtra(JSONObject jsonObj, Object o, Object o2, Object o3) {
        boolean z;
        int i2 = opCounterA + 117;
        opCounterB = i2 % 128;
        onEventWebObj(jsonObj, (WebView) o, o2, (Activity) o3);
        int i4 = opCounterA + 91;
        opCounterB = i4 % 128;
        if (i4 % 2 != 0) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            return;
        }
        int i5 = 38 / 0;
    }

    @Override
    public final void onEventWeb(JSONObject jsonObj, WebView webView, Activity activity) {
        int i2 = opCounterB + 89;
        opCounterA = i2 % 128;
        // Three-argument handlers pass null as the extra so the bridge always receives four
        // entries in the same positions, whichever event fired.
        sendMessage(decodeString(false, new int[]{}, "").intern(), jsonObj, webView, (Object) null, activity);
        opCounterA = (opCounterB + 119) % 128;
        if (opCounterA % 2 != 0) {
            return;
        }
        int i4 = 0 / 0;
    }

    @Override
    public final void onEventWebAlt(JSONObject jsonObj, WebView webView, Activity activity) {
        int i2 = opCounterA + 95;
        opCounterB = i2 % 128;
        sendMessage(decodeString(false, new int[]{}, "").intern(), jsonObj, webView, (Object) null, activity);
        opCounterB = (opCounterA + 5) % 128;
        int i4 = opCounterB;
    }

    @Override
    public final void onEventWebObj(JSONObject jsonObj, WebView webView, Object o, Activity activity) {
        boolean z;
        int i2 = opCounterB + 7;
        opCounterA = i2 % 128;
        if (i2 % 2 == 0) {
            z = true;
        } else {
            z = false;
        }
        // The event name is interned, so equal names from repeated events share one String
        // instance.
        sendMessage((!z ? decodeString(true, new int[]{}, "") : decodeString(true, new int[]{}, "")).intern(), jsonObj, webView, o, activity);
        opCounterA = (opCounterB + 13) % 128;
        if (opCounterA % 2 != 0) {
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public final void onEventWebObjAlt(JSONObject jsonObj, WebView webView, Object o, Activity activity) {
        int i2 = opCounterB + 93;
        opCounterA = i2 % 128;
        sendMessage(decodeString(false, new int[]{}, "").intern(), jsonObj, webView, o, activity);
        int i3 = opCounterA + 21;
        opCounterB = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
        int i4 = 61 / 0;
    }

    @Override
    public final void onEventWebB(JSONObject jsonObj, WebView webView, Activity activity) {
        int i2 = opCounterA + 123;
        opCounterB = i2 % 128;
        sendMessage(decodeString(true, new int[]{}, "").intern(), jsonObj, webView, (Object) null, activity);
        opCounterA = (opCounterB + 31) % 128;
        int i4 = opCounterA;
        if (i4 % 2 == 0) {
            throw new NullPointerException();
        }
    }

    @Override
    public final void onEventWebC(JSONObject jsonObj, WebView webView, Activity activity) {
        boolean z;
        int i2 = opCounterB + 109;
        opCounterA = i2 % 128;
        sendMessage(decodeString(true, new int[]{}, "").intern(), jsonObj, webView, (Object) null, activity);
        int i4 = opCounterB + 29;
        opCounterA = i4 % 128;
        if (i4 % 2 != 0) {
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            return;
        }
        int i5 = 24 / 0;
    }

    @Override
    public final void onEventWebObjB(JSONObject jsonObj, WebView webView, Object o, Activity activity) {
        boolean z;
        int i2 = opCounterA + 49;
        opCounterB = i2 % 128;
        sendMessage(decodeString(false, new int[]{}, "").intern(), jsonObj, webView, o, activity);
        int i4 = opCounterA + 95;
        opCounterB = i4 % 128;
        if (i4 % 2 != 0) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            return;
        }
        int i5 = 97 / 0;
    }

    @Override
    public final void onEventWebD(JSONObject jsonObj, WebView webView, Activity activity) {
        int i2 = opCounterB + 117;
        opCounterA = i2 % 128;
        sendMessage(decodeString(true, new int[]{}, "").intern(), jsonObj, webView, (Object) null, activity);
        opCounterB = (opCounterA + 37) % 128;
        int i4 = opCounterB;
    }

    /**
     * Every event name gets the same decoded prefix, so the bridge sees prefix plus the handler's
     * own suffix.
     */
    private void sendMessage(String method, JSONObject jsonObj, WebView webView, Object extra, Activity activity) {
        boolean z;
        // Arrays.asList accepts the null extra and keeps the order payload, view, extra, activity;
        // the list is fixed-size, so adding or removing entries throws
        // UnsupportedOperationException.
        WebBridge.access$30600(this.bridge, new StringBuilder().append(decodeString(false, new int[]{}, "").intern()).append(method).toString(), this.flag, false, Arrays.asList(jsonObj, webView, extra, activity));
        int i = opCounterA + 5;
        opCounterB = i % 128;
        if (i % 2 != 0) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            return;
        }
        int i2 = 24 / 0;
    }

    static {
        opCounterA = 1;
        opCounterB = 0;
        decodeTable = new char[]{};
    }

    // Decodes an obfuscated string from the shared character table.
    private static String decodeString(boolean s, int[] key, String text) {
        String decoded;
        byte[] keyIndices;
        try {
            keyIndices = text != null ? text.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        // ArrayCipherState.index is static, so each decode runs wholly under its lock; otherwise
        // concurrent decodes would share one loop position and corrupt each other's output.
        synchronized (ArrayCipherState.lock) {
            // key must hold at least four entries: table offset, output length, a value subtracted
            // from each char, and a left-rotation count; offset + length must lie within
            // decodeTable or arraycopy throws.
            int offset = key[0];
            int length = key[1];
            int xorValue = key[2];
            int shiftRight = key[3];
            char[] part1 = decodeTable;
            char[] result = new char[length];
            System.arraycopy(part1, offset, result, 0, length);
            // When text is given, byte i supplies a low bit: output char i is twice copied char i
            // plus that bit, minus output char i-1. For copied chars 5 and 7 with bytes 1 and 0
            // this gives 11, then 14 - 11 = 3. text must then have at least length bytes.
            if (keyIndices != null) {
                char[] intermediate = new char[length];
                ArrayCipherState.index = 0;
                char previous = 0;
                while (ArrayCipherState.index < length) {
                    if (keyIndices[ArrayCipherState.index] == 1) {
                        intermediate[ArrayCipherState.index] = (char) (((result[ArrayCipherState.index] << 1) + 1) - previous);
                    } else {
                        intermediate[ArrayCipherState.index] = (char) ((result[ArrayCipherState.index] << 1) - previous);
                    }
                    // Each step depends on the previous output char, so positions must be
                    // processed in increasing order.
                    previous = intermediate[ArrayCipherState.index];
                    ArrayCipherState.index++;
                }
                result = intermediate;
            }
            // Rotates left by shiftRight: for length 5 and shift 2, abcde becomes cdeab, because
            // the first two chars move to the tail and the rest shift to the front. A shift larger
            // than length makes arraycopy throw.
            if (shiftRight > 0) {
                char[] intermediate2 = new char[length];
                System.arraycopy(result, 0, intermediate2, 0, length);
                System.arraycopy(intermediate2, 0, result, length - shiftRight, shiftRight);
                System.arraycopy(intermediate2, shiftRight, result, 0, length - shiftRight);
            }
            // Reversal runs after the rotation, so swapping these two steps would give a different
            // result for any non-zero shift.
            if (s) {
                char[] intermediate3 = new char[length];
                ArrayCipherState.index = 0;
                while (ArrayCipherState.index < length) {
                    intermediate3[ArrayCipherState.index] = result[length - ArrayCipherState.index - 1];
                    ArrayCipherState.index++;
                }
                result = intermediate3;
            }
            // The step subtracts key[2] from each char rather than XOR-ing, and it is skipped when
            // the value is zero or negative.
            if (xorValue > 0) {
                ArrayCipherState.index = 0;
                while (ArrayCipherState.index < length) {
                    result[ArrayCipherState.index] = (char) (result[ArrayCipherState.index] - key[2]);
                    ArrayCipherState.index++;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
