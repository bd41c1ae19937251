/*
 * Finds the WebViewClient and WebChromeClient currently set on a WebView, and also opens
 * intent-scheme URLs and loads encoded scripts into a WebView. The platform getters are used only
 * on Android O and later, when settings allow it and a one-time probe shows that a getter returns
 * the exact instance that was set. Otherwise a one-time probe builds a test WebView holding
 * delegating clients and records in a LoadState, per client kind, whether a client is read
 * straight from the view's fields or sits wrapped inside another client. findClient then uses that
 * state to read the field and unwrap at most one level. The static flags make each probe run at
 * most once per process.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Field;
import java.util.List;

/*
 * The ViewUtils provides centralized access to the WebView clients so that we can easily unwrap
 * any custom clients.
 * It also provides util to start intents from a url.
 */
public final class ViewUtils {

    static {
        // Static initializers run in textual order, so the keys are set before first use. The key
        // fields declared further down have no initializers, so these assignments are not
        // overwritten.
        initCipher();
    }

    /**
     * Replaced by probeWebViewClients. Until then, neither flag is set, so findClient returns null
     * for this client kind.
     */
    private static LoadState webClientLoadState = new LoadState();
    private static LoadState chromeClientLoadState = new LoadState();

    /**
     * Each flag is cleared before its probe runs, so a probe that throws is never retried and the
     * cached result keeps its default.
     */
    private static boolean clientCheckRequired = true;
    private static boolean webClientCheckRequired = true;
    private static boolean chromeClientCheckRequired = true;
    private static boolean webClientsAvailable = false;
    private static boolean chromeClientsAvailable = false;

    private static synchronized SettingsReader getSettings() {
        return Settings.getInstance().getReader();
    }

    /**
     * Returns false when the URL does not parse as an intent URI or no activity handles it. Any
     * other throwable is reported and also yields false.
     */
    public static boolean startIntentUrl(WebView webView, String url) {
        try {
            final Context context = webView.getContext();
            final Intent intent;
            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (Exception ignored) {
                return false;
            }
            intent.addCategory(decode("", 33).intern());
            // With no component, the system picks the target from the action, data and categories
            // rather than from a component named in the URL.
            intent.setComponent(null);
            final Intent selector = intent.getSelector();

            // When a selector is present, the system resolves the selector rather than the main
            // intent, so it gets the same category and component treatment.
            if (selector != null) {
                selector.addCategory(decode("", 33).intern());
                selector.setComponent(null);
            }

            // The caller's package name is attached as an extra, so the receiving activity can see
            // which app launched it.
            intent.putExtra(decode("", 34).intern(), context.getPackageName());
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                return false;
            }
            return true;
        } catch (Throwable t) {
            ErrorReporter.report(decode(12, 0, (char) 17947).intern(), decode("", 33).intern(), t, false);
        }

        return false;
    }


    /**
     * The script's bytes use the platform default charset. They are passed to EncodingUtils and
     * the result is placed between a fixed prefix and suffix before loadUrl.
     */
    public static void loadEncodedScript(WebView webView, final String script) {
        if (webView != null) {
            // a view without a handler is only used when it still has a root view
            if (webView.getHandler() == null && webView.getRootView() == null) {
                return;
            }

            webView.loadUrl(decode("", 22).intern() + EncodingUtils.encodeByteArray(script.getBytes())
                    + decode("", 4).intern());
        }
    }


    /**
     * Because of short-circuiting, the probe runs only when the first two conditions allow the
     * getter path. A RuntimeException is thrown when reflection yields no accessor, for example
     * when the probe left the state undone.
     */
    public static WebViewClient getWebViewClient(WebView view) {
        WebViewClient client;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !getSettings().isEnabled() || !probeWebClientSupport(view.getContext())) {
            ValueAccessor<WebViewClient> wrapper = resolveWebViewClient(view);
            if (wrapper == null) {
                throw new RuntimeException(decode("", 33).intern());
            }

            client = wrapper.getValue();
        } else {
            client = view.getWebViewClient();
        }

        return client;
    }


    /**
     * Same selection as getWebViewClient, except that the settings check uses isActive rather than
     * isEnabled.
     */
    public static WebChromeClient getWebChromeClient(WebView view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || !getSettings().isActive()
                || !probeChromeClientSupport(view.getContext())) {

            ValueAccessor<WebChromeClient> wrapper = resolveWebChromeClient(view);
            if (wrapper == null) {
                throw new RuntimeException(decode(35, 12, (char) 0).intern());
            }

            return wrapper.getValue();
        } else {
            return view.getWebChromeClient();
        }
    }


    /**
     * Can throw for the same reasons as getWebViewClient.
     */
    public static boolean hasBridgeClient(WebView webView) {
        return getWebViewClient(webView) instanceof DelegatingWebViewClient;
    }


    private static ValueAccessor<WebViewClient> resolveWebViewClient(WebView webView) {
        // The reflection lookup needs LoadState values, which only this probe fills in, so it must
        // run first.
        probeWebViewClients(webView.getContext());
        return findClient(webView, webClientMatcher(), webClientLoadState);
    }

    private static ValueAccessor<WebChromeClient> resolveWebChromeClient(WebView webView) {
        probeWebViewClients(webView.getContext());
        return findClient(webView, chromeClientMatcher(), chromeClientLoadState);
    }

    // checks once how the clients set on a test WebView can be read back through reflection
    private static void probeWebViewClients(Context context) {
        if (!clientCheckRequired) {
            return;
        }

        // Cleared before the try. If anything throws, both LoadStates stay not done and every
        // later reflective lookup returns null.
        clientCheckRequired = false;
        try {
            WebView webView = new WebView(context);
            DelegatingWebViewClient bridgeWebViewClient =
                    new DelegatingWebViewClient(null, new WebViewClient() { });

            webView.setWebViewClient(bridgeWebViewClient);
            DelegatingWebChromeClient bridgeWebChromeClient = new DelegatingWebChromeClient(null, new WebChromeClient() { });
            webView.setWebChromeClient(bridgeWebChromeClient);

            // Each client kind has its own field matcher, so the two results are independent.
            webClientLoadState = injectClient(webView, bridgeWebViewClient, webClientMatcher());
            chromeClientLoadState = injectClient(webView, bridgeWebChromeClient, chromeClientMatcher());
        } catch (Throwable t) {
            ErrorReporter.report(decode(12, 0, (char) 17947).intern(), decode("", 32).intern(), t, false);
        }
    }

    // checks once whether the WebView returns the same client that was set on it
    private static boolean probeWebClientSupport(Context context) {
        if (webClientCheckRequired) {
            webClientCheckRequired = false;

            WebView webView = new WebView(context);
            DelegatingWebViewClient bridgeWebViewClient =
                    new DelegatingWebViewClient(null, new WebViewClient() { });

            webView.setWebViewClient(bridgeWebViewClient);

            // This is an identity comparison. A getter that returns a copy or a wrapper makes this
            // false, which sends later calls to reflection.
            webClientsAvailable = bridgeWebViewClient == webView.getWebViewClient();
        }

        return webClientsAvailable;
    }

    private static boolean probeChromeClientSupport(Context context) {
        if (chromeClientCheckRequired) {
            chromeClientCheckRequired = false;

            WebView webView = new WebView(context);
            DelegatingWebChromeClient bridgeWebChromeClient = new DelegatingWebChromeClient(null, new WebChromeClient() { });

            webView.setWebChromeClient(bridgeWebChromeClient);

            chromeClientsAvailable = bridgeWebChromeClient == webView.getWebChromeClient();
        }

        return chromeClientsAvailable;
    }

    /**
     * Here "failed" means the test client was found one level inside another client. If it is
     * found neither directly nor inside, no flag is set, so isDone stays false and findClient
     * returns null later.
     */
    private static <T> LoadState injectClient(WebView webView, T client, RequestParams params) {
        LoadState result = new LoadState();

        ValueAccessor<T> wrapper =
                lookupClient(webView, params, getSettings().getKeys(), getSettings().getCount());

        if (wrapper != null) {
            T viewClient = wrapper.getValue();
            if (viewClient == client) {
                // our client is read back directly from the webview
                result.markLoaded();
            } else {
                // check if the client found on the webview holds ours
                ValueAccessor<T> wrapperDelegate =
                        lookupClientOf(viewClient, params, getSettings().getValues(), getSettings().getVersion());

                if (wrapperDelegate != null && wrapperDelegate.getValue() == client) {
                    // our client is wrapped by another client
                    result.markFailed();
                }
            }
        }

        return result;
    }

    /**
     * Returns null until the probe has produced a done state. In the loaded state, the accessor
     * read directly from the WebView is returned unchanged.
     */
    private static <T> ValueAccessor<T> findClient(WebView webView, RequestParams params, LoadState loadState) {
        try {
            if (!loadState.isDone()) {
                return null;
            }

            ValueAccessor<T> wrapper = lookupClient(webView, params, getSettings().getKeys(), getSettings().getCount());
            if (loadState.isFailed() && wrapper != null) {
                T client = wrapper.getValue();
                // The accessor is returned as is when the field holds null or an instance whose
                // class is exactly the declared type. For example, a plain WebViewClient in a
                // WebViewClient field is returned, while a subclass instance is looked inside once
                // using the values and version settings.
                if (client == null || client.getClass().equals(wrapper.getField().getType())) {
                    return wrapper;
                }
                // unwrap the client held by the webview's client
                wrapper = lookupClientOf(client, params, getSettings().getValues(), getSettings().getVersion());
            }

            return wrapper;
        } catch (Throwable t) {
            ErrorReporter.report(decode(12, 0, (char) 17947).intern(), decode("", 26).intern(), t, false);
        }

        return null;
    }

    private static <T> ValueAccessor<T> lookupClient(WebView root, RequestParams params, List<String> keys, int keyIndex) {
        return reflectClient(root, params, keys, keyIndex);
    }

    private static <T> ValueAccessor<T> lookupClientOf(T root, RequestParams params, List<String> keys, int keyIndex) {
        return reflectClient(root, params, keys, keyIndex);
    }

    /**
     * Delegates matching to the mapper from ServiceRegistry. The field provider calls prepare
     * before each collection and gathers fields of the root object's runtime class filtered by
     * keys.
     */
    private static <T> ValueAccessor<T> reflectClient(Object root, RequestParams params,  List<String> keys, int keyIndex) {
        return ServiceRegistry.getInstance().getMapper().resolve(root, params, new FieldProvider() {
            @Override
            public final Field[] getFields(Object root) {
                ServiceRegistry.getInstance().prepare();
                return CollectUtils.collect(root.getClass(), true, -1, keys);
            }
        }, keys, keyIndex);
    }

    private static RequestParams webClientMatcher() {
        return new RequestParams() {
            @Override
            public final boolean matches(ValueAccessor wrapper) {
                // Uses exact type equality, so fields declared as a subclass of WebViewClient are
                // not matched.
                return WebViewClient.class.equals(wrapper.getField().getType());
            }
        };
    }

    private static RequestParams chromeClientMatcher() {
        return new RequestParams() {
            @Override
            public final boolean matches(ValueAccessor wrapper) {
                return WebChromeClient.class.equals(wrapper.getField().getType());
            }
        };
    }

    // block decryption of an encrypted string, keeping the given number of chars
    private static String decode(String encrypted, int length) {
        char[] chars = encrypted != null ? encrypted.toCharArray() : null;
        String result;
        // Position lives in a shared static, so the lock keeps concurrent decodes from corrupting
        // each other's index.
        synchronized (DecodeState.lock) {
            char[] decoded = new char[chars.length];
            DecodeState.position = 0;
            char[] block = new char[2];
            while (DecodeState.position < chars.length) {
                block[0] = chars[DecodeState.position];
                block[1] = chars[DecodeState.position + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    char newSecond = (char) (second - ((first + sum) ^ ((first << 4) + key2) ^ ((first >>> 5) + key3)));
                    block[1] = newSecond;
                    int mixed = (newSecond + sum) ^ ((newSecond << 4) + key0);
                    block[0] = (char) (first - (((newSecond >>> 5) + key1) ^ mixed));
                    sum -= 40503;
                }
                decoded[DecodeState.position] = block[0];
                decoded[DecodeState.position + 1] = block[1];
                DecodeState.position += 2;
            }
            result = new String(decoded, 0, length);
        }
        return result;
    }

    // xor decryption of a part of the encrypted text
    private static String decode(int length, int offset, char key) {
        String result;
        synchronized (XorDecodeState.lock) {
            char[] chars = new char[length];
            XorDecodeState.position = 0;
            while (XorDecodeState.position < length) {
                chars[XorDecodeState.position] = (char) (encryptedText[XorDecodeState.position + offset]
                        ^ (XorDecodeState.position * xor_key) ^ key);
                XorDecodeState.position++;
            }
            result = new String(chars);
        }
        return result;
    }

    private static char key0, key1, key2, key3;
    private static char[] encryptedText;
    private static long xor_key;

    /**
     * Package-private and idempotent. Calling it again restores the same values.
     */
    static void initCipher() {
        key2 = '\u91e2';
        key1 = '\u1804';
        key3 = '\u2900';
        key0 = '\u423e';
        encryptedText = new char[]{};
        xor_key = -3503645522658949291L;
    }

    // tracks how a client can be read back from a WebView
    static final class LoadState {
        private boolean loaded = false;
        private boolean failed = false;

        /**
         * The constructor is private, but as a nested class it is still constructible by
         * ViewUtils, which creates every instance.
         */
        private LoadState() {
        }

        private boolean isLoaded() {
            return loaded;
        }

        final void markLoaded() {
            loaded = true;
        }

        final boolean isFailed() {
            return failed;
        }

        final void markFailed() {
            failed = true;
        }

        final boolean isDone() {
            return isLoaded() || isFailed();
        }
    }
}
