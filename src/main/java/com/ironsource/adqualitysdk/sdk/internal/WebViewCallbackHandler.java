/*
 * Receives callbacks from WebViews watched by a WebViewTracker and forwards them to that tracker,
 * mostly as JSON. handleUrl splits a message at its first '?' into a name and a JSON argument,
 * then chooses a tracker call by comparing the name with decoded constants. onLoadResource filters
 * resource loads by the tracker's URL prefixes and passes them through sendEvent. onPageStarted
 * hands the tracker an injection request along with this handler, and onPageLoaded passes the
 * WebView to updateView. Most tracker calls also take a target that the tracker creates from the
 * same WebView.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

final class WebViewCallbackHandler implements LayoutChangeListener {
    /**
     * The only collaborator; every callback reads from it or calls through it.
     */
    private WebViewTracker tracker;

    WebViewCallbackHandler(WebViewTracker webViewTracker) {
        this.tracker = webViewTracker;
    }

    @Override
    public final void handleUrl(WebView webView, String str, String str2) {
        // str2 must contain '?': with none, indexOf returns -1 and substring(0, -1) throws.
        // Example: "name?{}" splits into "name" and "{}"; only the first '?' splits, so any later
        // ones stay in the argument.
        String substring = str2.substring(0, str2.indexOf(63));
        String substring2 = str2.substring(str2.indexOf(63) + 1);
        // Names are compared in a fixed order, the first match wins, and a name that matches
        // nothing does nothing. A match on this first name goes to updateView at the end of the
        // method.
        if (!substring.equals(decodeWithKey("", (ViewConfiguration.getTapTimeout() >> 16) + 36653).intern())) {
            if (substring.equals(decodeWithKey("", TextUtils.lastIndexOf("", '0', 0, 0) + 28002).intern())) {
                // This name parses the argument and passes it to fillData without the tracker's
                // config, unlike the sendWithConfig branch.
                JSONObject parseJson = WebViewTracker.parseJson(substring2);
                this.tracker.fillData(parseJson, webView, this.tracker.createTarget(webView));
                return;
            }
            if (!substring.equals(decodeWithKey("", 20959 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                int length = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // This name routes the argument through the private parseJson helper, which drops
                // one key before detachData.
                if (substring.equals(decodeFromTable(length, Long.signum(packedPositionForGroup), (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    int i = toggleCount + 33;
                    toggleState = i % 128;
                    parseJson(substring2, webView);
                    if (i % 2 != 0) {
                        ((WebViewCallbackHandler) null).superHashCode();
                        throw null;
                    }
                    return;
                }
                float pointLength = PointF.length(0.0f, 0.0f);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                // This name reports an event built from four optString lookups; optString does not
                // throw for a missing key, so partial JSON is still reported.
                if (substring.equals(decodeFromTable(6 - (pointLength > 0.0f ? 1 : pointLength == 0.0f ? 0 : -1), 7 - Long.signum(zoomControlsTimeout), (char) (1 - Long.signum(zoomControlsTimeout2))).intern())) {
                    int i = toggleState + 105;
                    toggleCount = i % 128;
                    JSONObject parseJson2 = WebViewTracker.parseJson(substring2);
                    int firstLength = 3 - Color.blue(0);
                    int firstOffset = 12 - (Process.myPid() >> 22);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    String firstValue = parseJson2.optString(decodeFromTable(firstLength, firstOffset, (char) (Long.signum(uptimeMillis) + 33246)).intern());
                    String secondValue = parseJson2.optString(decodeFromTable(Color.alpha(0) + 5, 15 - ((Process.getThreadPriority(0) + 20) >> 6), (char) (Process.myTid() >> 22)).intern());
                    long zoomControlsTimeout3 = ViewConfiguration.getZoomControlsTimeout();
                    ErrorReporter.reportEvent(firstValue, secondValue,
                            parseJson2.optString(decodeFromTable(7 - Long.signum(zoomControlsTimeout3), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 20, (char) View.resolveSizeAndState(0, 0, 0)).intern()),
                            parseJson2.optString(decodeWithKey("", 62921 - View.MeasureSpec.getMode(0)).intern()));
                }
                // Both the event branch and a name that matches nothing end here.
                int i = toggleCount + 99;
                toggleState = i % 128;
                if (i % 2 != 0) {
                    throw null;
                }
                return;
            }
            int i = toggleCount + 121;
            toggleState = i % 128;
            // This name forwards the parsed argument together with the tracker's current config
            // through sendWithConfig.
            JSONObject parseJson3 = WebViewTracker.parseJson(substring2);
            WebViewTracker webViewTracker = this.tracker;
            webViewTracker.sendWithConfig(parseJson3, webView, WebViewTracker.getConfig(webViewTracker), this.tracker.createTarget(webView));
            if (i % 2 != 0) {
                ((WebViewCallbackHandler) null).superHashCode();
                throw null;
            }
            return;
        }
        WebViewTracker.updateView(this.tracker, webView);
    }

    /**
     * Removes the key StringDecryptor.decodedText06 so detachData never receives it, then passes
     * the rest with a new target for webView.
     */
    private void parseJson(String str, WebView webView) {
        JSONObject parseJson = WebViewTracker.parseJson(str);
        parseJson.remove(StringDecryptor.decodedText06);
        this.tracker.detachData(parseJson, webView, this.tracker.createTarget(webView));
    }

    @Override
    public final void onLoadResource(WebView webView, String str, boolean z) {
        int i = toggleState + 55;
        toggleCount = i % 128;
        if (i % 2 != 0) {
            // Nothing is sent while the tracker reports tracking as disabled.
            if (!WebViewTracker.isTrackingEnabled(this.tracker)) {
                return;
            }
        } else {
            boolean enabled = WebViewTracker.isTrackingEnabled(this.tracker);
            int trap = 61 / 0;
            if (!enabled) {
                return;
            }
        }
        // A null or empty prefix list means no filter, so every resource load is sent.
        if (WebViewTracker.getUrls(this.tracker) == null || WebViewTracker.getUrls(this.tracker).isEmpty()) {
            sendEvent(webView, str, z);
            return;
        }
        Iterator<String> it = WebViewTracker.getUrls(this.tracker).iterator();
        int i2 = toggleState + 83;
        toggleCount = i2 % 128;
        boolean z2 = false;
        // Stops at the first prefix that str starts with: with prefixes ["ab"], "abc" is sent and
        // "xab" is not.
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (str.startsWith(it.next())) {
                z2 = true;
                break;
            }
        }
        if (z2) {
            int i3 = toggleCount + 39;
            toggleState = i3 % 128;
            sendEvent(webView, str, z);
            if (i3 % 2 != 0) {
                int trap = 70 / 0;
            }
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str) {
        try {
            // The page URL and a fixed value go into an inner object, which is nested under one
            // key before being passed to injectWithHandler together with this handler.
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecryptor.decodedText10, str);
            jSONObject.put(StringDecryptor.decodedText11, StringDecryptor.decodedText12);
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put(StringDecryptor.decodedText09, jSONObject);
            WebViewTracker webViewTracker = this.tracker;
            webViewTracker.injectWithHandler(jSONObject2, webView, this, webViewTracker.createTarget(webView));
        } catch (Exception e) {
            int tagLength = View.resolveSizeAndState(0, 0, 0) + 16;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            String tag = decodeFromTable(tagLength, 29 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1), (char) (3546 - Color.alpha(0))).intern();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            ErrorReporter.reportException(tag, decodeFromTable(30 - Long.signum(zoomControlsTimeout), Long.compare(currentThreadTimeMillis, -1L) + 71, (char) TextUtils.indexOf("", "", 0, 0)).intern(), e, false);
            return;
        }
        int i = toggleCount + 83;
        toggleState = i % 128;
        if (i % 2 == 0) {
            return;
        }
        throw null;
    }

    @Override
    public final void onPageLoaded(WebView webView) {
        // Both parity branches call updateView with the WebView first.
        int i = toggleCount + 27;
        toggleState = i % 128;
        if (i % 2 == 0) {
            WebViewTracker.updateView(this.tracker, webView);
            int i2 = toggleCount + 23;
            toggleState = i2 % 128;
            return;
        }
        WebViewTracker.updateView(this.tracker, webView);
        ((WebViewCallbackHandler) null).superHashCode();
        throw null;
    }

    /**
     * Sends one resource load: its URL, a fixed type value and the page's original URL. Only when
     * z is true does it add a true flag under one more key; when z is false that key is left out,
     * not set to false.
     */
    private void sendEvent(WebView webView, String str, boolean z) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecryptor.decodedText18, str);
            jSONObject.put(StringDecryptor.decodedTypeKey, decodeFromTable(Drawable.resolveOpacity(0, 0) + 3, 26 - Color.green(0), (char) ExpandableListView.getPackedPositionType(0L)).intern());
            jSONObject.put(StringDecryptor.decodedText07, webView.getOriginalUrl());
            if (z) {
                int i = toggleState + 81;
                toggleCount = i % 128;
                jSONObject.put(StringDecryptor.decodedText08, true);
                int i2 = toggleState + 81;
                toggleCount = i2 % 128;
            }
        } catch (JSONException e) {
            Logger.error(decodeFromTable(16 - Color.red(0), ExpandableListView.getPackedPositionGroup(0L) + 29, (char) (Gravity.getAbsoluteGravity(0, 0) + 3546)).intern(), decodeFromTable(27 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 44 - TextUtils.indexOf("", '0', 0, 0), (char) (Color.blue(0) + 23680)).intern() + e.getLocalizedMessage());
        }
        WebViewTracker webViewTracker = this.tracker;
        // Unlike the fillData branch in handleUrl, this path passes the tracker's config.
        webViewTracker.fillWithConfig(jSONObject, webView, WebViewTracker.getConfig(webViewTracker), this.tracker.createTarget(webView));
    }

    // Counters driving the branch selection of the obfuscated control flow.
    private static int toggleCount = 1;
    private static int toggleState;
    /**
     * XOR mask used by decodeWithKey.
     */
    private static long keyMask = -7294510191808839212L;
    private static char[] table = {};
    /**
     * XOR mask used by decodeFromTable.
     */
    private static long tableMask = -7408153713891236248L;

    // XORs each character with its index times the key and a fixed mask.
    private static String decodeWithKey(String s, int key) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (CipherStateH.lock) {
            CipherStateH.key = key;
            char[] out = new char[chars.length];
            CipherStateH.index = 0;
            while (CipherStateH.index < chars.length) {
                out[CipherStateH.index] = (char) (chars[CipherStateH.index] ^ CipherStateH.index * CipherStateH.key ^ keyMask);
                CipherStateH.index++;
            }
            result = new String(out);
        }
        return result;
    }

    // Reads a slice of the table and XORs it with a position-dependent mask.
    private static String decodeFromTable(int length, int offset, char mask) {
        String result;
        synchronized (TableCipherState.lock) {
            char[] out = new char[length];
            TableCipherState.index = 0;
            while (TableCipherState.index < length) {
                out[TableCipherState.index] = (char) (table[TableCipherState.index + offset] ^ TableCipherState.index * tableMask ^ mask);
                TableCipherState.index++;
            }
            result = new String(out);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
