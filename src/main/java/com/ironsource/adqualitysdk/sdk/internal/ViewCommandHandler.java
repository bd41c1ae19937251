/*
 * ViewCommandHandler turns each generic view callback from ViewEventHandler into a command string
 * and forwards it to a WebBridge. Each Object-typed override casts its arguments and calls a typed
 * overload. That overload builds a command name with decryptString and passes it to
 * dispatchCommand. dispatchCommand adds a second decoded prefix and hands the full name, the
 * stored flag and the arguments to WebBridge.access$30600. Every call also updates the static
 * counters indexA and indexB, and decryptString serializes its work on CharState.lock because it
 * uses static CharState fields.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Arrays;

import org.json.JSONObject;

final class ViewCommandHandler extends ViewEventHandler {
    /**
     * indexA and indexB are static, so all instances share them. Each call reassigns one of them
     * as the other plus a constant, modulo 128, which keeps both in 0..127. Some typed overloads
     * use the parity of indexB to choose between two argument sets.
     */
    private static int indexA = 0;
    /**
     * decryptString subtracts this value from every char after adding its second argument. It is
     * not used as an XOR operand.
     */
    private static int xorKey = 179;
    private static int indexB = 1;

    /**
     * webBridge and flag are set only in the constructor. dispatchCommand reads both on every
     * call, so the bridge must be non-null before any notify method runs.
     */
    private WebBridge webBridge;
    private boolean flag;

    ViewCommandHandler(WebBridge webBridge, boolean flag) {
        this.webBridge = webBridge;
        this.flag = flag;
    }

    /**
     * The Object-typed overrides cast to WebView and View before delegating. An argument of any
     * other type fails here with a ClassCastException, before any command is sent.
     */
    @Override
    public final void notifyViewChange(JSONObject jsonObject, Object webview, Object view) {
        indexB = (indexA + 21) % 128;
        notifyViewChange(jsonObject, (WebView) webview, (View) view);
        indexA = (indexB + 117) % 128;

        if (indexA % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void notifyViewAction(JSONObject jsonObject, Object webview, Object view) {
        indexA = (indexB + 5) % 128;
        notifyViewAction(jsonObject, (WebView) webview, (View) view);
        indexA = (indexB + 61) % 128;

        if (indexA % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void notifyViewState(JSONObject jsonObject, Object webview, Object view) {
        indexB = (indexA + 41) % 128;
        notifyViewState(jsonObject, (WebView) webview, (View) view);
        indexA = (indexB + 77) % 128;
    }

    @Override
    public final void notifyViewUpdate(JSONObject jsonObject, Object webview, Object view) {
        indexA = (indexB + 113) % 128;
        notifyViewUpdate(jsonObject, (WebView) webview, (View) view);
        indexB = (indexA + 3) % 128;
        boolean even = indexB % 2 == 0;

        if (even) {
            int quotient = 12 / 0;
        }
    }

    @Override
    public final void notifyViewEvent(JSONObject jsonObject, Object webview, Object view) {
        indexA = (indexB + 125) % 128;
        notifyViewEvent(jsonObject, (WebView) webview, (View) view);
        indexA = (indexB + 87) % 128;
        boolean odd = indexA % 2 != 0;

        if (odd) {
            throw null;
        }
    }

    /**
     * In the four-argument overrides, the third argument passes through unchanged as Object, and
     * only the fourth is cast to View. That matches the typed overloads' order: webView, param,
     * view.
     */
    @Override
    public final void notifyViewResult(JSONObject jsonObject, Object webview, Object view, Object param) {
        indexA = (indexB + 97) % 128;
        int parity = indexA % 2;
        notifyViewResult(jsonObject, (WebView) webview, view, (View) param);
        boolean odd = parity == 1;

        if (odd) {
            throw null;
        }
    }

    @Override
    public final void notifyViewData(JSONObject jsonObject, Object webview, Object view, Object param) {
        indexA = (indexB + 105) % 128;
        int parity = indexA % 2;
        notifyViewData(jsonObject, (WebView) webview, view, (View) param);

        if (parity != 0) {
            throw null;
        }
    }

    @Override
    public final void notifyViewValue(JSONObject jsonObject, Object webview, Object view, Object param) {
        indexA = (indexB + 7) % 128;
        int parity = indexA % 2;
        notifyViewValue(jsonObject, (WebView) webview, view, (View) param);

        if (parity == 0) {
            indexA = (indexB + 101) % 128;
            return;
        }

        throw null;
    }

    public final void notifyViewAction(JSONObject jsonObject, WebView webView, View view) {
        indexB = (indexA + 53) % 128;
        // The nested comparison maps a float to its sign (-1, 0 or 1). That sign is subtracted
        // from 281 to form decryptString's second argument.
        float complexToFloat = TypedValue.complexToFloat(0);
        dispatchCommand((decryptString(281 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), false, View.MeasureSpec.makeMeasureSpec(0, 0) + 9, 10 - android.os.Process.getGidForName(""), "")).intern(), jsonObject, webView, null, view);
        indexA = (indexB + 47) % 128;
    }

    /**
     * Event commands depend on indexB's parity after the update. The two branches pass completely
     * different offset, flag, rotation and length values, so the command name depends on call
     * history.
     */
    public final void notifyViewEvent(JSONObject jsonObject, WebView webView, View view) {
        String command;

        indexB = (indexA + 111) % 128;
        boolean odd = indexB % 2 != 0;

        if (odd) {
            command = decryptString(281 - (ViewConfiguration.getWindowTouchSlop() >> 8), true, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 12, 16 - View.resolveSizeAndState(0, 0, 0), "");
        } else {
            command = decryptString(27072 >>> ViewConfiguration.getWindowTouchSlop() / 30, false, 57 - ViewConfiguration.getDoubleTapTimeout() % 1, 51 << View.resolveSizeAndState(1, 1, 1), "");
        }

        dispatchCommand(command.intern(), jsonObject, webView, null, view);
        indexB = (indexA + 121) % 128;
    }

    /**
     * The param argument is forwarded to dispatchCommand as given. The three-argument overloads
     * pass null in that slot instead.
     */
    public final void notifyViewValue(JSONObject jsonObject, WebView webView, Object param, View view) {
        String str;

        indexB = (indexA + 9) % 128;
        boolean odd = indexB % 2 != 0;

        if (odd) {
            // The odd branch uses the non-reversing decode, and the even branch uses the reversing
            // one. Both take their numbers from TextUtils and ExpandableListView helpers combined
            // with constants.
            str = decryptString(276 - ExpandableListView.getPackedPositionChild(0L), false, 1 - TextUtils.getOffsetBefore("", 0), TextUtils.indexOf("", "", 0) + 9, "");
        } else {
            str = decryptString(ExpandableListView.getPackedPositionChild(0L) * 21496, true, 0 >>> TextUtils.getOffsetBefore("", 1), 114 << TextUtils.indexOf("", "", 1), "");
        }

        dispatchCommand(str.intern(), jsonObject, webView, param, view);
        indexB = (indexA + 3) % 128;
    }

    public final void notifyViewResult(JSONObject jsonObject, WebView webView, Object param, View view) {
        indexB = (indexA + 5) % 128;
        dispatchCommand((decryptString(277 + Color.blue(0), true, TextUtils.getCapsMode("", 0, 0) + 6, 15 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), "")).intern(), jsonObject, webView, param, view);
        indexB = (indexA + 89) % 128;

        if (indexB % 2 == 0) {
            int quotient = 7 / 0;
        }
    }

    public final void notifyViewUpdate(JSONObject jsonObject, WebView webView, View view) {
        indexB = (indexA + 113) % 128;
        dispatchCommand((decryptString(ExpandableListView.getPackedPositionType(0L) + 278, false, 2 - (ViewConfiguration.getJumpTapTimeout() >> 16), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8, "")).intern(), jsonObject, webView, null, view);
        indexA = (indexB + 109) % 128;
    }

    /**
     * All three decryptString inputs are chosen by indexB's parity. Each branch combines a
     * constant with the sign of AudioTrack.getMinVolume(), worked out with the same -1, 0 or 1
     * comparison pattern.
     */
    public final void notifyViewState(JSONObject jsonObject, WebView webView, View view) {
        indexB = (indexA + 115) % 128;
        int offset;
        int rotation;
        int length;

        if (indexB % 2 == 0) {
            offset = 31697 << (KeyEvent.getMaxKeyCode() >> 4);
            float minVolume = AudioTrack.getMinVolume();
            rotation = 78 >>> (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            float minVolumeAgain = AudioTrack.getMinVolume();
            length = 23 << (minVolumeAgain > 2.0F ? 1 : minVolumeAgain == 2.0F ? 0 : -1);
        } else {
            offset = 286 - (KeyEvent.getMaxKeyCode() >> 16);
            float minVolume = AudioTrack.getMinVolume();
            rotation = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6;
            float minVolumeAgain = AudioTrack.getMinVolume();
            length = 11 - (minVolumeAgain > 0.0F ? 1 : minVolumeAgain == 0.0F ? 0 : -1);
        }

        dispatchCommand((decryptString(offset, false, rotation, length, "")).intern(), jsonObject, webView, null, view);
        indexA = (indexB + 111) % 128;
    }

    public final void notifyViewChange(JSONObject jsonObject, WebView webView, View view) {
        indexB = (indexA + 101) % 128;
        dispatchCommand((decryptString(283 + ExpandableListView.getPackedPositionChild(0L), false, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 12, 12 - (android.os.Process.myPid() >> 22), "")).intern(), jsonObject, webView, null, view);
        indexB = (indexA + 5) % 128;
    }

    /**
     * The offset, rotation and length passed to decryptString are chosen by the parity of indexB.
     * The rotation is a base of 97 or 18, shifted by the -1, 0 or 1 comparison of
     * SystemClock.elapsedRealtime().
     */
    public final void notifyViewData(JSONObject jsonObject, WebView webView, Object param, View view) {
        indexB = (indexA + 45) % 128;
        int parity = indexB % 2;
        int offset;
        int rotation;
        int length;

        if (parity == 0) {
            offset = 24357 / TextUtils.indexOf("", "");
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The comparison maps elapsedRealtime against 1 to -1, 0 or 1, which is then added to
            // 97.
            rotation = (elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1) + 97;
            length = View.MeasureSpec.getSize(0) + 123;
        } else {
            offset = 281 - TextUtils.indexOf("", "");
            long elapsedRealtime = SystemClock.elapsedRealtime();
            rotation = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18;
            length = View.MeasureSpec.getSize(0) + 20;
        }

        dispatchCommand((decryptString(offset, false, rotation, length, "")).intern(), jsonObject, webView, param, view);
        indexB = (indexA + 109) % 128;

        if (indexB % 2 == 0) {
            int quotient = 17 / 0;
        }
    }

    // Prepends the decoded prefix to the command and forwards it to the bridge.
    private void dispatchCommand(String str, JSONObject jsonObject, WebView webView, Object param, View view) {
        // The full command is a decoded prefix followed by str. Arrays.asList builds a fixed-size
        // list in the order jsonObject, webView, param, view, and param may be null. The bridge
        // also receives the stored flag and a literal false.
        WebBridge.access$30600(webBridge, new StringBuilder().append((decryptString(277 + Gravity.getAbsoluteGravity(0, 0), true, 5 - (byte) KeyEvent.getModifierMetaStateMask(), 17 - Gravity.getAbsoluteGravity(0, 0), "")).intern()).append(str).toString(), flag, false, Arrays.asList(jsonObject, webView, param, view));
        indexA = (indexB + 25) % 128;
        boolean odd = indexA % 2 != 0;

        if (odd) {
            int quotient = 78 / 0;
        }
    }

    // Decodes an obfuscated string: shifts every char, then optionally rotates and reverses the result.
    private static String decryptString(int second, boolean flag, int index, int shift, String input) {
        // A null input leaves charArray null. The loop below then throws NullPointerException as
        // soon as shift is positive.
        char[] charArray = input != null ? input.toCharArray() : (char[]) null;
        String output;

        // CharState.index, current and rotation are static, so this lock stops concurrent decodes
        // from overwriting each other's position. Any other code that uses them must hold the same
        // lock.
        synchronized(CharState.lock) {
            char[] tempArray = new char[shift];
            // The index is reset because the shared field keeps its last value from the previous
            // decode.
            CharState.index = 0;

            while(true) {
                if(CharState.index >= shift) {
                    // This step rotates left by index places. For example, with shift 5 and index
                    // 2, "abcde" becomes "cdeab". Index must not exceed shift, or arraycopy throws
                    // IndexOutOfBoundsException; an index of 0 or less skips rotation.
                    if(index > 0) {
                        CharState.rotation = index;
                        char[] rotatedArray = new char[shift];
                        System.arraycopy(tempArray, 0, rotatedArray, 0, shift);
                        System.arraycopy(rotatedArray, 0, tempArray, shift - CharState.rotation, CharState.rotation);
                        System.arraycopy(rotatedArray, CharState.rotation, tempArray, 0, shift - CharState.rotation);
                    }

                    // When flag is true, the already rotated chars are reversed. Continuing the
                    // example, "cdeab" becomes "baedc".
                    if(flag) {
                        char[] invertedArray = new char[shift];
                        CharState.index = 0;

                        while(true) {
                            if(CharState.index >= shift) {
                                tempArray = invertedArray;
                                break;
                            }

                            invertedArray[CharState.index] = tempArray[shift - CharState.index - 1];
                            ++CharState.index;
                        }
                    }

                    output = new String(tempArray);
                    break;
                }

                CharState.current = charArray[CharState.index];
                // Each output char is the input char plus second minus xorKey, wrapped to 16 bits
                // by the char cast. For example, with second 200 each char rises by 21, because
                // 179 is then subtracted. The input must hold at least shift chars, or indexing
                // throws.
                tempArray[CharState.index] = (char) (CharState.current + second);
                tempArray[CharState.index] -= xorKey;
                ++CharState.index;
            }
        }

        return output;
    }
}
