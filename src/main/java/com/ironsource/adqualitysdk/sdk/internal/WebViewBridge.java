/*
 * Wraps a WebView so the SDK can insert its own WebViewClient and WebChromeClient in front of the
 * ones the app already set. Each setter reads the current client through ViewUtils and wraps it
 * together with the new one in a delegating client before installing it on the view. The bridge
 * keeps only weak references to the view and to the installed WebViewClient wrapper, so it never
 * keeps either alive. clientSet records whether the last WebViewClient install worked, and
 * isWebViewClientSet reports it.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public final class WebViewBridge {
    // Opaque branch counters used by the control flow
    private static int branchSeed = 1;
    private static int branchState;
    /**
     * XOR-ed into every character by decode; only its low 16 bits matter after the char cast.
     */
    private static long decodeKey = -830612219425174917L;
    /**
     * True only after the last setWebViewClient call installed its wrapper; reset to false when
     * the view is gone or installing fails.
     */
    private boolean clientSet;
    private WeakReference<HandlerConfig> handlerConfigRef;
    private WeakReference<WebView> webViewRef;

    public WebViewBridge(WebView webView) {
        // A weak reference, so getWebView returns null once the view has been garbage-collected.
        this.webViewRef = new WeakReference<>(webView);
    }

    public final WebView getWebView() {
        int i = branchState + 49;
        branchSeed = i % 128;
        WebView webView = this.webViewRef.get();
        if (i % 2 == 0) {
            Object obj = 84 / 0;
        }
        return webView;
    }

    /**
     * Returns null when no WebViewClient wrapper was ever installed or it has since been
     * collected.
     */
    public final HandlerConfig getHandlerConfig() {
        WeakReference<HandlerConfig> reference = this.handlerConfigRef;
        if (reference != null) {
            HandlerConfig handlerConfig = reference.get();
            int i = branchSeed + 117;
            branchState = i % 128;
            if (i % 2 == 0) {
                return handlerConfig;
            }
            Object obj = 28 / 0;
            return handlerConfig;
        }
        int i = branchSeed + 57;
        branchState = i % 128;
        return null;
    }

    private void setHandlerConfig(HandlerConfig handlerConfig) {
        this.handlerConfigRef = new WeakReference<>(handlerConfig);
        int i = branchState + 105;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            return;
        }
        ((WebViewBridge) null).superHashCode();
        throw null;
    }

    private static void setChromeHandler(WebViewHooks.EventHandler eventHandler) {
        new WeakReference<>(eventHandler);
        int i = branchSeed + 93;
        branchState = i % 128;
    }

    /**
     * Does nothing but clear clientSet if the WebView has already been collected.
     */
    public final void setWebViewClient(WebViewClient webViewClient) {
        int i = branchState + 71;
        branchSeed = i % 128;
        WebView webView = getWebView();
        if (webView != null) {
            try {
                WebViewClient originalClient = ViewUtils.getWebViewClient(webView);
                // The wrapper receives both the app's existing client and the new one, so both
                // keep getting callbacks.
                DelegatingWebViewClient delegatingWebViewClient = new DelegatingWebViewClient(originalClient, webViewClient);
                // Stored before installing, so getHandlerConfig can reach the wrapper right after
                // this call.
                setHandlerConfig(delegatingWebViewClient);
                webView.setWebViewClient(delegatingWebViewClient);
                this.clientSet = true;
                return;
            } catch (Exception e) {
                // Failures are reported without rethrowing, and control falls through to clear
                // clientSet.
                ErrorReporter.report(decode("", 13799 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), decode("", TextUtils.indexOf("", '0', 0, 0) + 40064).intern(), e, false);
            }
        }
        this.clientSet = false;
        int i2 = branchState + 115;
        branchSeed = i2 % 128;
    }

    /**
     * Works like setWebViewClient but does not touch clientSet, and a collected view makes it a
     * silent no-op.
     */
    public final void setWebChromeClient(WebChromeClient webChromeClient) {
        int i = branchSeed + 67;
        branchState = i % 128;
        WebView webView = getWebView();
        if (webView != null) {
            try {
                WebChromeClient originalClient = ViewUtils.getWebChromeClient(webView);
                DelegatingWebChromeClient delegatingWebChromeClient = new DelegatingWebChromeClient(originalClient, webChromeClient);
                setChromeHandler(delegatingWebChromeClient);
                webView.setWebChromeClient(delegatingWebChromeClient);
            } catch (Exception e) {
                // A failure is reported and the method returns, leaving the chrome client
                // unchanged.
                ErrorReporter.report(decode("", TextUtils.getOffsetAfter("", 0) + 13799).intern(), decode("", 9907 - KeyEvent.getDeadChar(0, 0)).intern(), e, false);
                return;
            }
            int i2 = branchState + 65;
            branchSeed = i2 % 128;
        }
    }

    public final boolean isWebViewClientSet() {
        int i = branchState + 89;
        branchSeed = i % 128;
        boolean result = this.clientSet;
        if (i % 2 == 0) {
            Object obj = 13 / 0;
        }
        return result;
    }

    // Decodes an obfuscated string
    private static String decode(String s, int key) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        // Key and index are shared static fields, so decoding holds the lock for the whole loop.
        synchronized (XorDecoderState.lock) {
            XorDecoderState.key = key;
            char[] decoded = new char[chars.length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < chars.length) {
                // Each char is XOR-ed with index*key and decodeKey, so equal input characters
                // decode differently at each position.
                decoded[XorDecoderState.index] = (char) (chars[XorDecoderState.index] ^ XorDecoderState.index * XorDecoderState.key ^ decodeKey);
                XorDecoderState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Returns the Object identity hash code.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
