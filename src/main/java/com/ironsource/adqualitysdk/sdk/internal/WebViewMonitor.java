package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class WebViewMonitor extends WebViewTrackerBase {
    static int sCounterA = 1;
    static int sCounterB;
    private static int[] sIntKeys = {};
    Class webViewClass;
    ScanConfig scanConfig;
    private ViewFilter viewFilter;
    private View.OnLayoutChangeListener layoutListener;
    private ViewLifecycleListener attachListener;
    private final Map<WebView, WebViewObserver> webViewTrackers = new WeakHashMap();
    private final Map<View, WebViewMonitor> viewOwners = new WeakHashMap();
    private final Map<View, View.OnLayoutChangeListener> layoutListeners = new WeakHashMap();
    final List<View> pendingViews = new ArrayList();

    @Override
    protected final String describe(Object o) {
        int i = sCounterA + 39;
        sCounterB = i % 128;
        if (i % 2 == 0) {
            return emptyDescription();
        }
        emptyDescription();
        try {
            ((WebViewMonitor) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    WebViewMonitor(JSONObject object, ViewFilter filter) {
        this.scanConfig = new WebViewMonitor.ScanConfig();
        this.applyConfig(object, filter);
        this.getNext();
    }

    final void applyConfig(JSONObject object, ViewFilter filter) {
        this.scanConfig = new WebViewMonitor.ScanConfig(object);
        this.viewFilter = filter;
        int i = sCounterA + 39;
        sCounterB = i % 128;
        if (i % 2 == 0) {
            return;
        }
        try {
            ((WebViewMonitor) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private void getNext() {
        final WebViewMonitor monitor = this;
        this.layoutListener = new View.OnLayoutChangeListener() {
            private static int sFlowState;
            private static int sFlowSeed = 1;
            private static boolean sUseChars = true;
            private static boolean sUseBytes = true;
            private static int sCharOffset = 194;
            private static char[] sCharTable = {};

            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int i = sFlowSeed + 99;
                sFlowState = i % 128;
                boolean odd = i % 2 != 0;

                try {
                    if (odd) {
                        monitor.processView(view);
                        throw null;
                    }

                    monitor.processView(view);
                } catch (Throwable e) {
                    ErrorReporter.report(decodeReversed(null, null, 127 - (android.os.Process.getThreadPriority(0) + 20 >> 6), "").intern(),
                            decodeReversed(null, null, 127 - (ViewConfiguration.getPressedStateDuration() >> 16), "").intern(), e, false);
                }
            }

            // Decodes an obfuscated string constant, reading the source from its end.
            private static String decodeReversed(int[] codes, String chars, int offset, String bytesSource) {
                byte[] bytes;
                try {
                    bytes = bytesSource != null ? bytesSource.getBytes("") : null;
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                char[] charArray = chars != null ? chars.toCharArray() : null;
                String result;
                synchronized (ReverseCipherState.lock) {
                    char[] table = sCharTable;
                    int charOffset = sCharOffset;
                    if (sUseBytes) {
                        char[] out = new char[ReverseCipherState.length = bytes.length];
                        ReverseCipherState.index = 0;
                        while (ReverseCipherState.index < ReverseCipherState.length) {
                            out[ReverseCipherState.index] = (char) (table[bytes[ReverseCipherState.length - 1 - ReverseCipherState.index] + offset] - charOffset);
                            ReverseCipherState.index++;
                        }
                        return new String(out);
                    }
                    if (sUseChars) {
                        char[] out = new char[ReverseCipherState.length = charArray.length];
                        ReverseCipherState.index = 0;
                        while (ReverseCipherState.index < ReverseCipherState.length) {
                            out[ReverseCipherState.index] = (char) (table[charArray[ReverseCipherState.length - 1 - ReverseCipherState.index] - offset] - charOffset);
                            ReverseCipherState.index++;
                        }
                        return new String(out);
                    }
                    char[] out = new char[ReverseCipherState.length = codes.length];
                    ReverseCipherState.index = 0;
                    while (ReverseCipherState.index < ReverseCipherState.length) {
                        out[ReverseCipherState.index] = (char) (table[codes[ReverseCipherState.length - 1 - ReverseCipherState.index] - offset] - charOffset);
                        ReverseCipherState.index++;
                    }
                    result = new String(out);
                }
                return result;
            }
        };
        this.attachListener = new ViewLifecycleListener() {
            @Override
            public final void onAttached(View view) {
                view.addOnLayoutChangeListener(WebViewMonitor.this.layoutListener);
                WebViewMonitor.this.layoutListeners.put(view, WebViewMonitor.this.layoutListener);
            }

            @Override
            public final void onDetached(View view) {
                view.removeOnLayoutChangeListener(WebViewMonitor.this.layoutListener);
                WebViewMonitor.this.layoutListeners.remove(view);
            }
        };
        ListenerRegistry.getInstance().register(this.attachListener);
        int i = sCounterA + 1;
        sCounterB = i % 128;
    }

    final void release() {
        this.processView((View) null);
        ListenerRegistry.getInstance().unregister(this.attachListener);
        Set<View> views = new HashSet<>(this.layoutListeners.keySet());
        this.layoutListeners.clear();
        Iterator<View> iterator = views.iterator();

        while (iterator.hasNext()) {
            int i = sCounterA + 21;
            sCounterB = i % 128;
            View view = iterator.next();
            view.removeOnLayoutChangeListener(this.layoutListener);
            int i2 = sCounterA + 95;
            sCounterB = i2 % 128;
        }
    }

    private static String emptyDescription() {
        int i = sCounterA;
        int i1 = i + 7;
        sCounterB = i1 % 128;
        if (i1 % 2 != 0) {
            try {
                int i2 = 54 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }

        i += 33;
        sCounterB = i % 128;
        if (i % 2 == 0) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void processView(final View view) {
        int i = sCounterB + 75;
        int i1 = i % 128;
        sCounterA = i1;

        try {
            if (this.webViewClass == null) {
                i1 += 109;
                sCounterB = i1 % 128;
                if (i1 % 2 != 0) {
                    this.webViewClass = Class.forName(this.scanConfig.className);
                    int i5 = 93 / 0;
                } else {
                    this.webViewClass = Class.forName(this.scanConfig.className);
                }
            }

            final Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (activity != null) {
                if (!this.scanConfig.excludedActivities.isEmpty()) {
                    Activity viewActivity = ViewScanner.findActivity(view);
                    if (viewActivity != null) {
                        int i4 = sCounterA + 87;
                        sCounterB = i4 % 128;
                        if (this.scanConfig.excludedActivities.contains(viewActivity.getClass().getName())) {
                            return;
                        }
                    }
                }

                Bridge.post(new Runnable() {
                    @Override
                    public void run() {
                        pendingViews.clear();
                        collectViews(activity, view, webViewClass, scanConfig.logEvents, scanConfig.typeCodes, scanConfig.textFilters, pendingViews);
                        processViews(pendingViews);
                    }
                });
                return;
            }
        } catch (Throwable e) {
            Logger.log(decryptBlocks(new int[]{}, 62 - AndroidCharacter.getMirror('0')).intern(),
                    decryptBlocks(new int[]{}, 20 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()
                    + this.scanConfig.className
                    + decryptBlocks(new int[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3).intern()
                    + e.getLocalizedMessage());
            return;
        }

        int i4 = sCounterB + 83;
        sCounterA = i4 % 128;
        if (i4 % 2 == 0) {
            try {
                int i5 = 29 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    final void processViews(List<View> views) {
        int i = sCounterB + 63;
        sCounterA = i % 128;
        int index = 0;

        while (index < views.size()) {
            int i3 = sCounterB + 75;
            sCounterA = i3 % 128;
            if (i3 % 2 != 0) {
                this.handleView(views.get(index), this.scanConfig);
                ++index;
                continue;
            }
            this.handleView(views.get(index), this.scanConfig);
            index += 65;
        }
    }

    static <E extends View> void collectViews(Activity activity, View view, Class<E> viewClass, boolean logEvents, List<Integer> typeCodes,
            List<String> textFilters, List<E> out) {
        if (view == null) {
            ViewScanner.collectInActivity(activity, viewClass, logEvents, typeCodes, textFilters, out);
            int i = sCounterA + 87;
            sCounterB = i % 128;
            return;
        }
        int i = sCounterA + 1;
        sCounterB = i % 128;
        ViewScanner.collectInView(view, viewClass, false, logEvents, typeCodes, textFilters, out);
    }

    private void handleView(View view, WebViewMonitor.ScanConfig config) {
        int i = sCounterB + 67;
        sCounterA = i % 128;
        if (this.shouldTrack(view)) {
            if (config.includeChildren) {
                int i2 = sCounterB + 49;
                sCounterA = i2 % 128;
                if (i2 % 2 != 0) {
                    if (this.viewOwners.get(view) == null) {
                        this.viewOwners.put(view, this);
                        this.reportFirst(new JSONObject(), view, null);
                        return;
                    }

                    if (config.allowSubclasses) {
                        this.reportFirst(new JSONObject(), view, null);
                        int i3 = sCounterB + 3;
                        sCounterA = i3 % 128;
                    }
                    return;
                }

                WebViewMonitor owner = this.viewOwners.get(view);
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }

            Class<WebView> webViewType = WebView.class;
            List<WebView> webViews = new ArrayList<>();
            ViewScanner.collectInView(view, webViewType, false, config.logEvents, config.typeCodes, config.textFilters, webViews);
            if (view instanceof WebView) {
                int i2 = sCounterB + 11;
                sCounterA = i2 % 128;
                webViews.add((WebView) view);
            }

            Iterator<WebView> iterator = webViews.iterator();

            while (iterator.hasNext()) {
                WebView webView = iterator.next();
                if (this.viewOwners.get(webView) == null && webView.getClass().getName().startsWith(config.packagePrefix)) {
                    WebViewTracker tracker = new WebViewTracker();
                    this.webViewTrackers.put(webView, tracker);
                    tracker.init(config.targetId,
                            TextUtils.isEmpty(config.classPrefix) ? null
                            : Arrays.asList(config.classPrefix.split(decryptBlocks(new int[]{},
                            1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())),
                            config.debugOnly, config.reportOnce, config.recursive, config.cacheResult);
                    tracker.setCallback(this.createCallback());
                    tracker.attachView(webView);
                    tracker.setTag(Integer.toHexString(webView.hashCode()));
                    this.viewOwners.put(webView, this);
                }
            }
        }
    }

    private Pair2<WebView, Activity> createCallback() {
        final WebViewMonitor monitor = this;

        ViewEvents.Callback callback = new ViewEvents.Callback() {
            @Override
            public final void reportSecond(JSONObject object, Object target, Object context) {
                WebView webView = (WebView) target;
                Activity activity = (Activity) context;
                monitor.reportSecond(object, webView, activity);
            }

            @Override
            public final void reportThird(JSONObject object, Object target, Object extra, Object context) {
                WebView webView = (WebView) target;
                Activity activity = (Activity) context;
                monitor.reportThird(object, webView, extra, activity);
            }

            @Override
            public final void reportFifth(JSONObject object, Object target, Object context) {
                WebView webView = (WebView) target;
                Activity activity = (Activity) context;
                monitor.reportFifth(object, webView, activity);
            }

            @Override
            public final void reportFirst(JSONObject object, Object target, Object context) {
                WebView webView = (WebView) target;
                Activity activity = (Activity) context;
                monitor.reportFirst(object, webView, activity);
            }

            @Override
            public final void reportSixth(JSONObject object, Object target, Object context) {
                WebView webView = (WebView) target;
                Activity activity = (Activity) context;
                monitor.reportSixth(object, webView, activity);
            }

            @Override
            public final void reportSeventh(JSONObject object, Object target, Object extra, Object context) {
                WebView webView = (WebView) target;
                Activity activity = (Activity) context;
                monitor.reportSeventh(object, webView, extra, activity);
            }

            @Override
            public final void reportEighth(JSONObject object, Object target, Object context) {
                WebView webView = (WebView) target;
                Activity activity = (Activity) context;
                monitor.reportEighth(object, webView, activity);
            }

            @Override
            public final void reportFourth(JSONObject object, Object target, Object extra, Object context) {
                WebView webView = (WebView) target;
                Activity activity = (Activity) context;
                monitor.reportFourth(object, webView, extra, activity);
            }
        };

        int i = sCounterA + 89;
        sCounterB = i % 128;
        if (i % 2 == 0) {
            return callback;
        }
        try {
            ((WebViewMonitor) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private boolean shouldTrack(View view) {
        int i = sCounterA;
        int i1 = i + 17;
        sCounterB = i1 % 128;
        if (this.viewFilter == null) {
            i += 39;
            sCounterB = i % 128;
            if (i % 2 != 0) {
                try {
                    int i3 = 11 / 0;
                    return true;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return true;
        }
        if (matchesPackage(view, this.scanConfig.packagePrefixes) && this.viewFilter.accept(view)) {
            int i3 = sCounterB + 77;
            sCounterA = i3 % 128;
            return true;
        }
        return false;
    }

    private static boolean matchesPackage(View view, List<String> prefixes) {
        if (prefixes != null && !prefixes.isEmpty()) {
            int i = sCounterA + 1;
            sCounterB = i % 128;
            String packageName = view.getClass().getPackage().getName();

            for (String prefix : prefixes) {
                String trimmed = trimPackage(prefix);
                if (!TextUtils.isEmpty(trimmed) && packageName.startsWith(trimmed)) {
                    return true;
                }
                int i2 = sCounterA + 81;
                sCounterB = i2 % 128;
            }

            int i2 = sCounterB + 25;
            sCounterA = i2 % 128;
            if (i2 % 2 != 0) {
                return false;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return true;
    }

    private static String trimPackage(String packageName) {
        int i = sCounterA + 63;
        sCounterB = i % 128;
        if (i % 2 == 0) {
            if (!TextUtils.isEmpty(packageName)) {
                List<String> parts = Arrays.asList(packageName.split(decryptBlocks(new int[]{},
                        3 - TextUtils.indexOf("", "", 0, 0)).intern()));
                if (parts.size() <= 3) {
                    return packageName;
                }
                return TextUtils.join(decryptBlocks(new int[]{}, 1 - View.resolveSizeAndState(0, 0, 0)).intern(),
                        parts.subList(0, 3));
            }
            int i1 = sCounterB + 13;
            sCounterA = i1 % 128;
            if (i1 % 2 == 0) {
                try {
                    int i2 = 81 / 0;
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }
        TextUtils.isEmpty(packageName);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant with a 16-round block cipher.
    private static String decryptBlocks(int[] data, int length) {
        String result;
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            int[] keys = sIntKeys.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < data.length) {
                block[0] = (char) (data[BlockCipher.index] >> 16);
                block[1] = (char) data[BlockCipher.index];
                block[2] = (char) (data[BlockCipher.index + 1] >> 16);
                block[3] = (char) data[BlockCipher.index + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.reverseKeys(keys);

                for (int r = 0; r < 16; r++) {
                    BlockCipher.right = BlockCipher.round(BlockCipher.left ^= keys[r]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }

                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ keys[16];
                BlockCipher.left ^= keys[17];
                int leftValue = BlockCipher.left;
                int rightValue = BlockCipher.right;
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.reverseKeys(keys);
                out[BlockCipher.index << 1] = block[0];
                out[(BlockCipher.index << 1) + 1] = block[1];
                out[(BlockCipher.index << 1) + 2] = block[2];
                out[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            result = new String(out, 0, length);
        }
        return result;
    }

    public final class ScanConfig {
        static int sCounterC = 1;
        private static char sTableWidth = '\u0006';
        static int sCounterD;
        private static char[] sPairTable = {};
        private static int[] sBlockKeys = {};
        boolean strictMode;
        private boolean reportOnce;
        private boolean includeChildren;
        private boolean cacheResult;
        private boolean debugOnly;
        boolean logEvents;
        private boolean allowSubclasses;
        private String packagePrefix;
        private String className;
        private String classPrefix;
        private boolean recursive;
        private String targetId;
        List<Integer> typeCodes;
        private List<String> excludedActivities;
        List<String> textFilters;
        private List<String> packagePrefixes;

        public ScanConfig() {
            this.typeCodes = new ArrayList();
            this.excludedActivities = new ArrayList();
            this.textFilters = new ArrayList();
            this.packagePrefixes = new ArrayList();
        }

        public ScanConfig(JSONObject object) {
            this.typeCodes = new ArrayList();
            this.excludedActivities = new ArrayList();
            this.textFilters = new ArrayList();
            this.packagePrefixes = new ArrayList();
            this.setClassName(object.optString(decodePairs((byte) (TextUtils.lastIndexOf("", '0') + 72),
                    "",
                    ExpandableListView.getPackedPositionChild(0L) + 16).intern()));
            this.setPackagePrefix(object.optString(decodePairs((byte) (102 - ImageFormat.getBitsPerPixel(0)),
                    "",
                    ImageFormat.getBitsPerPixel(0) + 14).intern()));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            this.setTargetId(object.optString(decodePairs((byte) (62
                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                    "", android.os.Process.getGidForName("") + 11)
                    .intern()));
            this.setRecursive(object.optBoolean(decodePairs((byte) (104 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                    "",
                    16 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern()));
            object.optBoolean(decryptBlocks(new int[]{}, 18 - ExpandableListView.getPackedPositionType(0L))
                    .intern());
            int[] encodedKey = {};
            float minVolume = AudioTrack.getMinVolume();
            this.setClassPrefix(object.optString(decryptBlocks(encodedKey, 9 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern()));
            this.setIncludeChildren(object.optBoolean(decodePairs((byte) (Color.green(0) + 34),
                    "", 9 - TextUtils.lastIndexOf("", '0', 0, 0))
                    .intern()));
            this.setAllowSubclasses(object.optBoolean(decodePairs((byte) (Color.red(0) + 57),
                    "",
                    TextUtils.getCapsMode("", 0, 0) + 18).intern()));
            this.setLogEvents(object.optBoolean(decryptBlocks(new int[]{}, 8 - TextUtils.lastIndexOf("", '0', 0)).intern()));
            this.setDebugOnly(object.optBoolean(decodePairs((byte) ((byte) KeyEvent.getModifierMetaStateMask() + 12),
                    "",
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 13).intern(), true));
            this.setCacheResult(object.optBoolean(decryptBlocks(new int[]{}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 10).intern()));
            float length = PointF.length(0.0F, 0.0F);
            this.setReportOnce(object.optBoolean(decodePairs((byte) (43 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                    "",
                    TextUtils.getOffsetBefore("", 0) + 27).intern()));
            this.setStrictMode(object.optBoolean(decryptBlocks(new int[]{},
                    23 - TextUtils.indexOf("", '0')).intern(), true));
            this.setTypeCodes(JsonArrayParser.parse(object.optJSONArray(decodePairs((byte) (91 - TextUtils.indexOf("", '0')),
                    "", (ViewConfiguration.getEdgeSlop() >> 16) + 7).intern())));
            this.setExcludedActivities(JsonArrayParser.parse(object.optJSONArray(decodePairs((byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 23),
                    "",
                    TextUtils.getCapsMode("", 0, 0) + 18).intern())));
            this.setTextFilters(JsonArrayParser.parse(object.optJSONArray(decryptBlocks(new int[]{}, 13 - KeyEvent.normalizeMetaState(0)).intern())));
            this.setPackagePrefixes(JsonArrayParser.parse(object.optJSONArray(decodePairs((byte) (TextUtils.indexOf("", "", 0) + 44),
                    "", Color.argb(0, 0, 0, 0) + 13)
                    .intern())));
        }

        private WebViewMonitor.ScanConfig setClassName(String value) {
            int i = sCounterC;
            int i1 = i + 41;
            sCounterD = i1 % 128;
            this.className = value;
            int i3 = i + 21;
            sCounterD = i3 % 128;
            return this;
        }

        private WebViewMonitor.ScanConfig setPackagePrefix(String value) {
            int i = sCounterD + 3;
            sCounterC = i % 128;
            if (i % 2 != 0) {
                this.packagePrefix = value;
                return this;
            }
            this.packagePrefix = value;
            try {
                ((WebViewMonitor.ScanConfig) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        private WebViewMonitor.ScanConfig setTargetId(String value) {
            int i = sCounterD;
            int i1 = i + 113;
            sCounterC = i1 % 128;
            this.targetId = value;
            int i3 = i + 31;
            sCounterC = i3 % 128;
            if (i3 % 2 != 0) {
                return this;
            }
            try {
                ((WebViewMonitor.ScanConfig) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        private WebViewMonitor.ScanConfig setRecursive(boolean value) {
            int i = sCounterD + 5;
            int i1 = sCounterC = i % 128;
            this.recursive = value;
            int i3 = i1 + 23;
            sCounterD = i3 % 128;
            if (i3 % 2 != 0) {
                try {
                    int i4 = 58 / 0;
                    return this;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        private WebViewMonitor.ScanConfig setClassPrefix(String classPrefix) {
            int i = sCounterD + 31;
            int i1 = sCounterC = i % 128;
            this.classPrefix = classPrefix;
            int i3 = i1 + 7;
            sCounterD = i3 % 128;
            return this;
        }

        private WebViewMonitor.ScanConfig setIncludeChildren(boolean value) {
            int i = sCounterD + 83;
            int i1 = sCounterC = i % 128;
            this.includeChildren = value;
            int i3 = i1 + 107;
            sCounterD = i3 % 128;
            if (i3 % 2 == 0) {
                return this;
            }
            try {
                int i4 = 43 / 0;
                return this;
            } catch (Throwable e) {
                throw e;
            }
        }

        private WebViewMonitor.ScanConfig setAllowSubclasses(boolean value) {
            int i = sCounterD;
            int i1 = i + 111;
            sCounterC = i1 % 128;
            this.allowSubclasses = value;
            int i3 = i + 63;
            sCounterC = i3 % 128;
            if (i3 % 2 != 0) {
                return this;
            }
            try {
                ((WebViewMonitor.ScanConfig) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        private WebViewMonitor.ScanConfig setLogEvents(boolean value) {
            int i = sCounterD;
            int i1 = i + 109;
            sCounterC = i1 % 128;
            this.logEvents = value;
            int i3 = i + 25;
            sCounterC = i3 % 128;
            if (i3 % 2 != 0) {
                return this;
            }
            try {
                ((WebViewMonitor.ScanConfig) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        private WebViewMonitor.ScanConfig setDebugOnly(boolean value) {
            int i = sCounterD;
            int i1 = i + 91;
            sCounterC = i1 % 128;
            this.debugOnly = value;
            int i3 = i + 53;
            sCounterC = i3 % 128;
            return this;
        }

        private WebViewMonitor.ScanConfig setCacheResult(boolean value) {
            int i = sCounterC + 53;
            int i1 = i % 128;
            sCounterD = i1;
            if (i % 2 == 0) {
                this.cacheResult = value;
            } else {
                this.cacheResult = value;
                try {
                    int i2 = 27 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }

            i1 += 69;
            sCounterC = i1 % 128;
            if (i1 % 2 != 0) {
                return this;
            }
            try {
                int i2 = 77 / 0;
                return this;
            } catch (Throwable e) {
                throw e;
            }
        }

        private WebViewMonitor.ScanConfig setReportOnce(boolean value) {
            int i = sCounterC + 31;
            sCounterD = i % 128;
            if (i % 2 == 0) {
                this.reportOnce = value;
                return this;
            }
            this.reportOnce = value;
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        private WebViewMonitor.ScanConfig setStrictMode(boolean value) {
            int i = sCounterC;
            int i1 = i + 107;
            sCounterD = i1 % 128;
            if (i1 % 2 == 0) {
                this.strictMode = value;
            } else {
                this.strictMode = value;
                try {
                    int i2 = 6 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }

            i += 13;
            sCounterD = i % 128;
            if (i % 2 != 0) {
                try {
                    int i2 = 20 / 0;
                    return this;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        private WebViewMonitor.ScanConfig setTypeCodes(List<Integer> list) {
            int i = sCounterD;
            int i1 = i + 75;
            sCounterC = i1 % 128;
            if (list != null) {
                i += 93;
                sCounterC = i % 128;
                this.typeCodes = list;
            }
            return this;
        }

        private WebViewMonitor.ScanConfig setExcludedActivities(List<String> list) {
            int i = sCounterC + 49;
            int i1 = i % 128;
            sCounterD = i1;
            if (i % 2 != 0) {
                boolean missing;
                try {
                    int i5 = 71 / 0;
                    missing = list == null;
                } catch (Throwable e) {
                    throw e;
                }
                if (missing) {
                    int i5 = sCounterC + 109;
                    sCounterD = i5 % 128;
                    return this;
                }
            } else if (list == null) {
                int i4 = sCounterC + 109;
                sCounterD = i4 % 128;
                return this;
            }

            i1 += 67;
            sCounterC = i1 % 128;
            this.excludedActivities = list;
            int i5 = sCounterC + 109;
            sCounterD = i5 % 128;
            return this;
        }

        private WebViewMonitor.ScanConfig setTextFilters(List<String> list) {
            int i = sCounterD + 121;
            int i1 = i % 128;
            sCounterC = i1;
            if (list != null) {
                i1 += 3;
                sCounterD = i1 % 128;
                this.textFilters = list;
            }
            return this;
        }

        private WebViewMonitor.ScanConfig setPackagePrefixes(List<String> list) {
            int i = sCounterC + 107;
            int i1 = i % 128;
            sCounterD = i1;
            if (list != null) {
                i1 += 75;
                sCounterC = i1 % 128;
                this.packagePrefixes = list;
            }

            int i3 = sCounterC + 91;
            sCounterD = i3 % 128;
            if (i3 % 2 == 0) {
                return this;
            }
            try {
                ((WebViewMonitor.ScanConfig) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Decodes an obfuscated string constant by substituting character pairs through a square table.
        private static String decodePairs(byte shift, String encoded, int length) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            String result;
            synchronized (CipherState.lock) {
                char[] table = sPairTable;
                char width = sTableWidth;
                char[] out = new char[length];
                if (length % 2 != 0) {
                    --length;
                    out[length] = (char) (chars[length] - shift);
                }

                if (length > 1) {
                    CipherState.index = 0;
                    while (CipherState.index < length) {
                        CipherState.first = chars[CipherState.index];
                        CipherState.second = chars[CipherState.index + 1];
                        if (CipherState.first == CipherState.second) {
                            out[CipherState.index] = (char) (CipherState.first - shift);
                            out[CipherState.index + 1] = (char) (CipherState.second - shift);
                        } else {
                            CipherState.row1 = CipherState.first / width;
                            CipherState.col1 = CipherState.first % width;
                            CipherState.row2 = CipherState.second / width;
                            CipherState.col2 = CipherState.second % width;
                            if (CipherState.col1 == CipherState.col2) {
                                CipherState.row1 = (CipherState.row1 + width - 1) % width;
                                CipherState.row2 = (CipherState.row2 + width - 1) % width;
                                int firstIndex = CipherState.row1 * width + CipherState.col1;
                                int secondIndex = CipherState.row2 * width + CipherState.col2;
                                out[CipherState.index] = table[firstIndex];
                                out[CipherState.index + 1] = table[secondIndex];
                            } else if (CipherState.row1 == CipherState.row2) {
                                CipherState.col1 = (CipherState.col1 + width - 1) % width;
                                CipherState.col2 = (CipherState.col2 + width - 1) % width;
                                int firstIndex = CipherState.row1 * width + CipherState.col1;
                                int secondIndex = CipherState.row2 * width + CipherState.col2;
                                out[CipherState.index] = table[firstIndex];
                                out[CipherState.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = CipherState.row1 * width + CipherState.col2;
                                int secondIndex = CipherState.row2 * width + CipherState.col1;
                                out[CipherState.index] = table[firstIndex];
                                out[CipherState.index + 1] = table[secondIndex];
                            }
                        }
                        CipherState.index += 2;
                    }
                }
                result = new String(out);
            }
            return result;
        }

        // Decodes an obfuscated string constant with a 16-round block cipher.
        private static String decryptBlocks(int[] data, int length) {
            String result;
            synchronized (BlockCipher.lock) {
                char[] block = new char[4];
                char[] out = new char[data.length << 1];
                int[] keys = sBlockKeys.clone();
                BlockCipher.index = 0;
                while (BlockCipher.index < data.length) {
                    block[0] = (char) (data[BlockCipher.index] >> 16);
                    block[1] = (char) data[BlockCipher.index];
                    block[2] = (char) (data[BlockCipher.index + 1] >> 16);
                    block[3] = (char) data[BlockCipher.index + 1];
                    BlockCipher.left = (block[0] << 16) + block[1];
                    BlockCipher.right = (block[2] << 16) + block[3];
                    BlockCipher.reverseKeys(keys);

                    for (int r = 0; r < 16; r++) {
                        BlockCipher.right = BlockCipher.round(BlockCipher.left ^= keys[r]) ^ BlockCipher.right;
                        int swap = BlockCipher.left;
                        BlockCipher.left = BlockCipher.right;
                        BlockCipher.right = swap;
                    }

                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                    BlockCipher.right = swap ^ keys[16];
                    BlockCipher.left ^= keys[17];
                    int leftValue = BlockCipher.left;
                    int rightValue = BlockCipher.right;
                    block[0] = (char) (BlockCipher.left >>> 16);
                    block[1] = (char) BlockCipher.left;
                    block[2] = (char) (BlockCipher.right >>> 16);
                    block[3] = (char) BlockCipher.right;
                    BlockCipher.reverseKeys(keys);
                    out[BlockCipher.index << 1] = block[0];
                    out[(BlockCipher.index << 1) + 1] = block[1];
                    out[(BlockCipher.index << 1) + 2] = block[2];
                    out[(BlockCipher.index << 1) + 3] = block[3];
                    BlockCipher.index += 2;
                }
                result = new String(out, 0, length);
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
