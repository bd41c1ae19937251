/*
 * Tracks a set of WebViews and keeps a JavaScript payload injected into each one that is loaded.
 * addWebView gives each view its own WebViewHandler in a weak map, attaches a callback listener to
 * that handler, runs updateView once and then subscribes this tracker to the view's layout
 * changes. Each later layout change runs updateView again, which can reload the handler and inject
 * the script through the JsInjector built in init. init must therefore run before any view is
 * added. dispose undoes all registrations. The Object-typed appendData and injectData overrides
 * cast their arguments and pass them to typed methods, which adjust the JSON before calling the
 * base class.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the per-view object that subclasses build in createTarget and that fillData and stripData
 * pass on to the base class.
 */
public abstract class WebViewTracker<T> extends WebViewTrackerBase implements View.OnLayoutChangeListener {

    /**
     * Row width of the square character grid that decodeString reads: a code c sits at row c /
     * lookupStep and column c % lookupStep.
     */
    private static char lookupStep = 6;
    /**
     * Grid characters stored row by row, so a row and column pair maps to index row * lookupStep +
     * column.
     */
    private static char[] lookupTable = {};
    // Call counters; several paths fail on purpose when a counter has the other parity.
    static int guardCounter = 0;
    static int guardIndex = 1;

    /**
     * When false, updateView only looks up the handler and never reloads or injects.
     */
    private boolean checkVisibility;
    /**
     * Holds init's realtimeTracking flag and is passed to every WebViewHandler that addWebView
     * creates.
     */
    private boolean enabled;
    private String tag;
    /**
     * Created in init and used by injectScript, so it stays null until init runs.
     */
    private JsInjector injector;
    /**
     * The first handler created since construction or the last dispose; getWebView and getConfig
     * read only this one.
     */
    private WebViewHandler activeHandler;
    boolean trackingEnabled;
    List<String> urls;
    /**
     * Keyed weakly by view, so this map alone does not keep a WebView alive. containsKey here is
     * also the duplicate check in addWebView and onLayoutChange.
     */
    private Map<WebView, WebViewHandler> handlersByView = new WeakHashMap<>();
    /**
     * Holds one listener per added view so that dispose can detach all of them.
     */
    private List<LayoutChangeListener> listeners = new ArrayList<>();

    /**
     * Static accessor for the tracker's url list as set by init.
     */
    static List urlsOf(WebViewTracker tracker) {
        guardIndex = (guardCounter + 15) % 128;
        List list = tracker.urls;
        if (guardIndex % 2 != 0) {
            return list;
        }
        throw null;
    }

    /**
     * Static entry to the private updateView. The view must already be in handlersByView, because
     * updateView reads that view's handler without a null check.
     */
    static void updateViewOf(WebViewTracker tracker, WebView view) {
        guardIndex = (guardCounter + 35) % 128;
        tracker.updateView(view);
        guardCounter = (guardIndex + 45) % 128;
        if (guardCounter % 2 != 0) {
            int unused = 8 / 0;
        }
    }

    /**
     * Static entry to getConfig, which returns null while no view has been added.
     */
    static HandlerConfig configOf(WebViewTracker tracker) {
        guardIndex = (guardCounter + 25) % 128;
        HandlerConfig config = tracker.getConfig();
        guardIndex = (guardCounter + 91) % 128;
        if (guardIndex % 2 != 0) {
            return config;
        }
        ((WebViewTracker<?>) null).superHashCode();
        throw null;
    }

    /**
     * Static entry to parseJson.
     */
    static JSONObject parseSource(String source) {
        guardIndex = (guardCounter + 37) % 128;
        if (guardIndex % 2 != 0) {
            JSONObject object = parseJson(source);
            guardIndex = (guardCounter + 59) % 128;
            return object;
        }
        parseJson(source);
        throw null;
    }

    /**
     * Static accessor for the trackingEnabled flag set by init.
     */
    static boolean trackingEnabledOf(WebViewTracker tracker) {
        guardCounter = (guardIndex + 87) % 128;
        boolean tracking = tracker.trackingEnabled;
        if (guardCounter % 2 == 0) {
            return tracking;
        }
        throw null;
    }

    /**
     * Stores the settings used by later calls. realtimeTracking becomes the flag passed to each
     * handler, and enable goes only to the new JsInjector.
     */
    final void init(String jsScripts, List<String> urls, boolean checkVisibility,
                    boolean realtimeTracking, boolean trackingEnabled, boolean enable) {
        this.checkVisibility = checkVisibility;
        enabled = realtimeTracking;
        injector = new JsInjector(jsScripts, enable);
        this.trackingEnabled = trackingEnabled;
        this.urls = urls;
        guardIndex = (guardCounter + 69) % 128;
        if (guardIndex % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Removes this tracker as layout listener from every tracked view, and removes every stored
     * listener from each view's handler, not only the one created for that view. It then empties
     * both collections and clears activeHandler, so the next view added becomes active again.
     */
    public final void dispose() {
        guardCounter = (guardIndex + 89) % 128;
        if (guardCounter % 2 == 0) {
            Iterator<WebView> it = handlersByView.keySet().iterator();
            while (it.hasNext()) {
                WebView view = it.next();
                view.removeOnLayoutChangeListener(this);
                // Never null here, because the key came from the same map.
                WebViewHandler webViewHandler = handlersByView.get(view);
                Iterator<LayoutChangeListener> it2 = listeners.iterator();
                while (it2.hasNext()) {
                    webViewHandler.removeListener(it2.next());
                    guardCounter = (guardIndex + 77) % 128;
                }
            }
            // Cleared only after the loop, since the loop needs both the listener list and the
            // map.
            listeners.clear();
            activeHandler = null;
            handlersByView.clear();
            return;
        }
        handlersByView.keySet().iterator();
        ((WebViewTracker<?>) null).superHashCode();
        throw null;
    }

    /**
     * Returns null when no view has been added since construction or the last dispose.
     */
    public final WebView getWebView() {
        guardCounter = (guardIndex + 53) % 128;
        WebViewHandler webViewHandler = activeHandler;
        if (webViewHandler == null) {
            return null;
        }
        guardCounter = (guardIndex + 51) % 128;
        boolean z = guardCounter % 2 == 0;
        WebView webView = webViewHandler.getWebView();
        if (z) {
            return webView;
        }
        int unused = 61 / 0;
        return webView;
    }

    /**
     * Reads the configuration from the active handler only, or gives null when there is none.
     */
    final HandlerConfig getConfig() {
        WebViewHandler webViewHandler = activeHandler;
        if (webViewHandler != null) {
            guardCounter = (guardIndex + 79) % 128;
            boolean z = guardCounter % 2 == 0;
            HandlerConfig config = webViewHandler.getConfig();
            if (z) {
                return config;
            }
            int unused = 0 / 0;
            return config;
        }
        guardIndex = (guardCounter + 31) % 128;
        if (guardIndex % 2 != 0) {
            return null;
        }
        throw null;
    }

    /**
     * Null views and views already tracked are ignored, so adding a view twice never registers its
     * listeners twice.
     */
    public final void addWebView(WebView source) {
        guardIndex = (guardCounter + 59) % 128;
        if (source == null || handlersByView.containsKey(source)) {
            return;
        }
        guardCounter = (guardIndex + 63) % 128;
        WebViewHandler webViewHandler;
        if (guardCounter % 2 == 0) {
            // The handler takes a string that decodeString builds plus the realtime flag. The
            // first handler made since the last dispose becomes the active one.
            webViewHandler = WebViewHandler.create(source, decodeString((byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 32), "", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9).intern(), enabled);
            if (activeHandler == null) {
                activeHandler = webViewHandler;
            }
        } else {
            webViewHandler = WebViewHandler.create(source, decodeString((byte) (11 - (ViewConfiguration.getScrollBarFadeDuration() >>> 125)), "", 74 % (ViewConfiguration.getMaximumDrawingCacheSize() % 96)).intern(), enabled);
            if (activeHandler == null) {
                activeHandler = webViewHandler;
            }
        }
        // The map entry must exist before updateView runs, because updateView looks the handler up
        // by view.
        handlersByView.put(source, webViewHandler);
        // Each view gets its own callback listener bound to this tracker. It is also recorded so
        // that dispose can remove it.
        LayoutChangeListener createListener = createListener();
        listeners.add(createListener);
        webViewHandler.addListener(createListener);
        updateView(source);
        // The layout listener is added last, so later layout passes repeat the updateView that has
        // just run.
        source.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                               int oldTop, int oldRight, int oldBottom) {
        // Views that are not WebViews, or are not tracked, are skipped. Any Throwable from
        // updateView is passed to ErrorReporter with a false flag and is not rethrown into the
        // layout pass.
        guardIndex = (guardCounter + 97) % 128;
        try {
            if (!(v instanceof WebView)) {
                return;
            }
            WebView webView = (WebView) v;
            if (!handlersByView.containsKey(webView)) {
                return;
            }
            updateView(webView);
        } catch (Throwable th) {
            ErrorReporter.report(decodeString((byte) (KeyEvent.keyCodeFromString("") + 63), "", Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) + 15).intern(),
                    decodeString((byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 17), "", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23).intern(), th, false);
            return;
        }
        guardCounter = (guardIndex + 45) % 128;
    }

    /**
     * A null list adds nothing. Each element goes through addWebView, which skips null and
     * duplicate entries.
     */
    public final void addWebViews(List<WebView> webViews) {
        guardCounter = (guardIndex + 75) % 128;
        if (webViews != null) {
            guardCounter = (guardIndex + 15) % 128;
            boolean odd = guardCounter % 2 != 0;
            Iterator<WebView> it = webViews.iterator();
            if (odd) {
                int unused = 13 / 0;
            }
            while (it.hasNext()) {
                addWebView(it.next());
            }
        }
        guardCounter = (guardIndex + 9) % 128;
        if (guardCounter % 2 == 0) {
            return;
        }
        ((WebViewTracker<?>) null).superHashCode();
        throw null;
    }

    /**
     * Builds the per-view object of type T for a WebView.
     */
    abstract T createTarget(WebView source);

    private LayoutChangeListener createListener() {
        // The handler keeps a reference to this tracker, so callbacks can reach it through the
        // static accessors.
        WebViewCallbackHandler jsReceiveHandler = new WebViewCallbackHandler(this);
        WebViewCallbackHandler webViewCallbackHandler = jsReceiveHandler;
        guardIndex = (guardCounter + 9) % 128;
        if (guardIndex % 2 == 0) {
            int unused = 80 / 0;
            return webViewCallbackHandler;
        }
        return webViewCallbackHandler;
    }

    /**
     * Acts only when checkVisibility is set and the handler reports it is loaded. A view that
     * WebViewHelper finds not visible first has its handler reloaded. The script is injected in
     * both the visible and the hidden case. A handler that is not loaded leaves the view alone
     * until a later call.
     */
    private void updateView(WebView source) {
        guardIndex = (guardCounter + 7) % 128;
        WebViewHandler webViewHandler = handlersByView.get(source);
        if (checkVisibility) {
            guardIndex = (guardCounter + 47) % 128;
            if (guardIndex % 2 == 0) {
                webViewHandler.isLoaded();
                ((WebViewTracker<?>) null).superHashCode();
                throw null;
            }
            if (webViewHandler.isLoaded()) {
                if (!WebViewHelper.isVisible(source)) {
                    webViewHandler.reload();
                    guardIndex = (guardCounter + 85) % 128;
                }
                injectScript(source);
            }
        }
        guardIndex = (guardCounter + 79) % 128;
    }

    private void injectScript(WebView source) {
        guardCounter = (guardIndex + 83) % 128;
        // Delegates to the JsInjector that init created, which holds the scripts and the enable
        // flag.
        injector.inject(source);
        guardCounter = (guardIndex + 67) % 128;
        if (guardCounter % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Returns the tag last given to setTag, whatever argument is passed in.
     */
    @Override
    public final String getTag(Object obj) {
        guardIndex = (guardCounter + 117) % 128;
        String str;
        if (guardIndex % 2 != 0) {
            str = tag;
        } else {
            str = tag;
            int unused = 48 / 0;
        }
        guardIndex = (guardCounter + 107) % 128;
        if (guardIndex % 2 != 0) {
            return str;
        }
        ((WebViewTracker<?>) null).superHashCode();
        throw null;
    }

    /**
     * URL-decodes the source using a charset name produced by decodeString, then parses the result
     * as JSON. If the decoded text is empty, or decoding or parsing throws, an empty JSONObject is
     * returned instead; a thrown exception is also logged. A successful call therefore never
     * returns null.
     */
    private static JSONObject parseJson(String source) {
        guardIndex = (guardCounter + 31) % 128;
        try {
            String decode = URLDecoder.decode(source, decodeString((byte) (19 + (KeyEvent.getMaxKeyCode() >> 16)), "", 5 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern());
            if (!TextUtils.isEmpty(decode)) {
                return new JSONObject(decode);
            }
        } catch (Exception e) {
            Logger.error(decodeString((byte) (63 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "", 16 + (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), decodeString((byte) (100 - ExpandableListView.getPackedPositionGroup(0L)), "", 18 - View.MeasureSpec.getSize(0)).intern(), e);
            return new JSONObject();
        }
        guardIndex = (guardCounter + 117) % 128;
        return new JSONObject();
    }

    /**
     * Sets the value that getTag returns.
     */
    public final void setTag(String tag) {
        guardCounter = (guardIndex + 107) % 128;
        this.tag = tag;
        guardIndex = (guardCounter + 105) % 128;
    }

    /**
     * With a null view the output stays unchanged. Otherwise it stores true under attachedKey when
     * the view has a window token, which means it is attached to a window, and false when it has
     * none. A JSONException from put is dropped.
     */
    private static void putAttached(JSONObject jsonObject, WebView webView) {
        guardIndex = (guardCounter + 97) % 128;
        if (webView == null) {
            return;
        }
        guardCounter = (guardIndex + 27) % 128;
        try {
            if (guardCounter % 2 == 0) {
                jsonObject.put(StringDecryptor.attachedKey, webView.getWindowToken() != null);
            } else {
                String str = StringDecryptor.attachedKey;
                webView.getWindowToken();
                ((WebViewTracker<?>) null).superHashCode();
                throw null;
            }
        } catch (JSONException unused) {
            return;
        }
        guardCounter = (guardIndex + 107) % 128;
        if (guardCounter % 2 == 0) {
            return;
        }
        ((WebViewTracker<?>) null).superHashCode();
        throw null;
    }

    /**
     * Adds the attachment flag before the base class appends its own data, so the base class
     * receives output that already holds that key.
     */
    public final void fillData(JSONObject output, WebView source, T target) {
        guardCounter = (guardIndex + 63) % 128;
        if (guardCounter % 2 == 0) {
            putAttached(output, source);
            super.appendData(output, source, target);
            return;
        }
        putAttached(output, source);
        super.appendData(output, source, target);
        ((WebViewTracker<?>) null).superHashCode();
        throw null;
    }

    /**
     * Casts the untyped arguments for stripData. Arguments of the wrong type throw
     * ClassCastException on the WebView cast, and on T only where the erased type check applies.
     */
    @Override
    public final void injectData(JSONObject output, Object obj1, Object obj2) {
        guardCounter = (guardIndex + 47) % 128;
        stripData((JSONObject) output, (WebView) obj1, (T) obj2);
        guardIndex = (guardCounter + 87) % 128;
        if (guardIndex % 2 != 0) {
            return;
        }
        ((WebViewTracker<?>) null).superHashCode();
        throw null;
    }

    /**
     * Casts the untyped arguments and passes them to fillData, which adds the attachment flag.
     */
    @Override
    public final void appendData(JSONObject output, Object obj1, Object obj2) {
        guardCounter = (guardIndex + 39) % 128;
        fillData((JSONObject) output, (WebView) obj1, (T) obj2);
        guardCounter = (guardIndex + 47) % 128;
    }

    /**
     * Removes strippedKey from the output before the base injectData runs, so the base class never
     * sees that entry. Removing a key that is absent has no effect.
     */
    private void stripData(JSONObject output, WebView source, T appendix) {
        guardCounter = (guardIndex + 55) % 128;
        if (guardCounter % 2 == 0) {
            output.remove(StringDecryptor.strippedKey);
            super.injectData(output, source, appendix);
        } else {
            output.remove(StringDecryptor.strippedKey);
            super.injectData(output, source, appendix);
            int id = 33 / 0;
        }
        guardIndex = (guardCounter + 81) % 128;
    }

    // Decodes an obfuscated string pair by pair over the lookup table.
    private static String decodeString(byte key, String input, int headerLen) {
        // The result has headerLen characters, and the input must hold at least that many.
        char[] chars = (input == null) ? null : input.toCharArray();
        // The loop state lives in shared static CipherState fields, so concurrent calls must be
        // serialized on this lock.
        synchronized (CipherState.lock) {
            char[] table = lookupTable;
            char step = lookupStep;
            char[] result = new char[headerLen];
            int start = 0;

            // With an odd length, the last character has no partner. It is decoded alone by
            // subtracting the key, and the pair loop stops before it.
            if ((headerLen % 2) != 0) {
                headerLen--;
                result[headerLen] = (char) (chars[headerLen] - key);
            }

            // iterate in pairs
            if (headerLen - start > 1) {
                CipherState.index = start;
                while (CipherState.index < headerLen) {
                    CipherState.first = chars[CipherState.index];
                    CipherState.second = chars[CipherState.index + 1];

                    // Identical pairs skip the grid, and each character just has the key
                    // subtracted.
                    if (CipherState.first == CipherState.second) {
                        result[CipherState.index] = (char) (CipherState.first - key);
                        result[CipherState.index + 1] = (char) (CipherState.second - key);
                    } else {
                        // Gives each character code its grid row and column. With step 6, code 14
                        // is row 2, column 2 and code 20 is row 3, column 2.
                        CipherState.firstRow = CipherState.first / step;
                        CipherState.firstCol = CipherState.first % step;
                        CipherState.secondRow = CipherState.second / step;
                        CipherState.secondCol = CipherState.second % step;

                        // Same column: each character moves up one row, and row 0 wraps to the
                        // last row. Codes 14 and 20 move to rows 1 and 2, giving grid indexes 8
                        // and 14.
                        if (CipherState.firstCol == CipherState.secondCol) {
                            CipherState.firstRow = (CipherState.firstRow + step - 1) % step;
                            CipherState.secondRow = (CipherState.secondRow + step - 1) % step;
                            int p1 = CipherState.firstRow * step + CipherState.firstCol;
                            int p2 = CipherState.secondRow * step + CipherState.secondCol;
                            result[CipherState.index] = table[p1];
                            result[CipherState.index + 1] = table[p2];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            CipherState.firstCol = (CipherState.firstCol + step - 1) % step;
                            CipherState.secondCol = (CipherState.secondCol + step - 1) % step;
                            int p1 = CipherState.firstRow * step + CipherState.firstCol;
                            int p2 = CipherState.secondRow * step + CipherState.secondCol;
                            result[CipherState.index] = table[p1];
                            result[CipherState.index + 1] = table[p2];
                        } else {
                            int p1 = CipherState.firstRow * step + CipherState.secondCol;
                            int p2 = CipherState.secondRow * step + CipherState.firstCol;
                            result[CipherState.index] = table[p1];
                            result[CipherState.index + 1] = table[p2];
                        }
                    }

                    CipherState.index += 2;
                }
            }

            return new String(result);
        }
    }

    /**
     * Calls the superclass hashCode directly, bypassing any override declared in a subclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
