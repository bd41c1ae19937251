/*
 * Wraps a WebViewClient so that each WebView callback goes first to a secondary client and then to
 * a wrapped delegate, or to the base WebViewClient behaviour when no delegate is set. Each call to
 * the secondary client sits in its own try block. Its exceptions go to ErrorReporter with two
 * message strings built by the static decoders decryptText and decryptKeyed, and the delegate
 * still runs. Delegate exceptions propagate, except in the two URL-override paths, where they are
 * reported and the base result is used. Return values come from the delegate, except that a URL
 * override becomes true whenever the secondary client asks for it, and that override is pushed
 * down through nested wrappers. The two decoders share static state held in DecodeState3 and
 * BlockDecoder, guarded by those classes' locks.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.http.SslError;
import android.os.Message;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * Both client fields are assigned only in the constructor. Callers reach them through getDelegate
 * and callByName.
 */
public class DelegatingWebViewClient extends WebViewClient implements Invocable, HandlerConfig {

    /**
     * the wrapped delegate; its results are returned when it is set
     */
    private WebViewClient primaryClient;
    /**
     * notified before the delegate; its results only matter for URL overrides
     */
    private WebViewClient secondaryClient;

    /**
     * Neither argument is checked. A null delegate selects the base WebViewClient behaviour in
     * every callback. A null sdkClient makes each secondary call throw inside its try block; that
     * error is reported, and the delegate still runs afterwards.
     */
    public DelegatingWebViewClient(WebViewClient delegate, WebViewClient sdkClient) {
        this.primaryClient = delegate;
        this.secondaryClient = sdkClient;
    }

    /**
     * Returns the wrapped delegate as passed in, possibly null. callByName also returns it under
     * one of its two recognised names.
     */
    @Override
    public final WebViewClient getDelegate() {
        return primaryClient;
    }

    /**
     * Typed as Object because its only caller, callByName, returns Object.
     */
    private Object getSecondaryClient() {
        return secondaryClient;
    }

    private boolean hasCustomDelegate() {
        // Compares the exact runtime class. A plain WebViewClient instance counts as no delegate,
        // while any subclass counts, including an anonymous one that overrides nothing. Only the
        // String-based URL override path uses this; the request-based path checks only for null.
        return primaryClient != null && !primaryClient.getClass().equals(WebViewClient.class);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Starts the chain with shouldOverride false, so only the secondary client can force an
        // override at this level.
        return shouldOverrideUrlLoadingInternal(view, url, false);
    }

    /**
     * Shared by every wrapper in a chain. An outer wrapper calls it on an inner one with
     * shouldOverride true, so the inner secondary client sees the URL and the chain still answers
     * true.
     */
    private boolean shouldOverrideUrlLoadingInternal(WebView view, String url, boolean shouldOverride) {
        // the secondary client is always consulted first
        try {
            // The secondary client is evaluated before the flag, so it is notified even when an
            // outer wrapper has already forced the override.
            if (secondaryClient.shouldOverrideUrlLoading(view, url) || shouldOverride) {
                // Example: wrapper A wraps wrapper B, which wraps a plain client. If A's secondary
                // returns true, B runs with shouldOverride true and notifies its own secondary.
                // B's delegate is not a wrapper, so B returns true, and A returns true. The result
                // of the nested call is not used.
                if (primaryClient instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) primaryClient).shouldOverrideUrlLoadingInternal(view, url, true);
                }
                // Once an override is decided, neither this wrapper's delegate nor the base
                // implementation is asked.
                return true;
            }
        } catch (Throwable e) {
            // These locals only feed the arithmetic for the decoder arguments below.
            float maxVolume = AudioTrack.getMaxVolume();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Sends two interned decoded strings, the caught Throwable and false to ErrorReporter.
            // Control then falls through to the delegate check, as if the secondary had declined.
            ErrorReporter.report(
                    decryptText(-124 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            (byte) KeyEvent.getModifierMetaStateMask() - 265909342,
                            (byte) KeyEvent.keyCodeFromString(""), (short) TextUtils.indexOf("", "", 0),
                            769349520 - View.MeasureSpec.getSize(0)).intern(),
                    decryptText(android.os.Process.getGidForName("") - 124,
                            -265909361 - (ViewConfiguration.getPressedStateDuration() >> 16),
                            (byte) (TextUtils.indexOf("", '0', 0, 0) + 1),
                            (short) (android.os.Process.getGidForName("") + 1),
                            769349543 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(),
                    e, false);
        }
        // then check the user's delegate for custom behaviour
        if (hasCustomDelegate()) {
            // Unlike most callbacks here, a throwing delegate does not propagate. The error is
            // reported, and the method falls through to the base result.
            try {
                return primaryClient.shouldOverrideUrlLoading(view, url);
            } catch (Throwable e) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                float minVolume = AudioTrack.getMinVolume();
                ErrorReporter.report(
                        decryptText(View.resolveSizeAndState(0, 0, 0) - 125, Color.green(0) - 265909343,
                                (byte) ExpandableListView.getPackedPositionType(0L),
                                (short) (android.os.Process.myPid() >> 22),
                                769349520 - TextUtils.indexOf("", "", 0, 0)).intern(),
                        decryptText((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 125,
                                (ViewConfiguration.getJumpTapTimeout() >> 16) - 265909361,
                                (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (short) (ViewConfiguration.getScrollBarSize() >> 8),
                                769349592 - View.MeasureSpec.getSize(0)).intern(),
                        e, false);
            }
        }
        // Reached when there is no custom delegate or when the delegate threw.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Request-based overload of the same chain. shouldOverride starts false for the same
        // reason as in the String variant.
        return shouldOverrideRequestInternal(view, request, false);
    }

    /**
     * Mirrors shouldOverrideUrlLoadingInternal. Here the delegate is used whenever it is non-null,
     * even if it is a plain WebViewClient instance.
     */
    private boolean shouldOverrideRequestInternal(WebView view, WebResourceRequest request, boolean shouldOverride) {
        // the secondary client is always consulted first
        try {
            // Notifies the secondary client first. A true result, or a flag forced by an outer
            // wrapper, makes this wrapper answer true.
            if (secondaryClient.shouldOverrideUrlLoading(view, request) || shouldOverride) {
                // Forces the override down into a nested wrapper so that its secondary client is
                // also notified. The nested result is ignored.
                if (primaryClient instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) primaryClient).shouldOverrideRequestInternal(view, request, true);
                }
                return true;
            }
        } catch (Throwable e) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            float complexToFloat = TypedValue.complexToFloat(0);
            ErrorReporter.report(
                    decryptText(TextUtils.lastIndexOf("", '0') - 124, -265909343 - Color.green(0),
                            (byte) (ViewConfiguration.getPressedStateDuration() >> 16),
                            (short) ExpandableListView.getPackedPositionType(0L),
                            ImageFormat.getBitsPerPixel(0) + 769349521).intern(),
                    decryptText(-125 - KeyEvent.keyCodeFromString(""),
                            -265909361 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (byte) TextUtils.getOffsetBefore("", 0),
                            (short) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            769349644 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(),
                    e, false);
        }
        // then check the user's delegate for custom behaviour
        if (primaryClient == null) {
            // With no delegate, the base implementation decides.
            return super.shouldOverrideUrlLoading(view, request);
        } else {
            try {
                // The delegate's answer is returned directly when it does not throw.
                return primaryClient.shouldOverrideUrlLoading(view, request);
            } catch (Throwable e) {
                // The second message here comes from decryptKeyed, which keeps only the number of
                // chars computed in its second argument.
                ErrorReporter.report(
                        decryptText((ViewConfiguration.getEdgeSlop() >> 16) - 125,
                                -265909343 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (byte) TextUtils.getCapsMode("", 0, 0), (short) TextUtils.getOffsetBefore("", 0),
                                TextUtils.indexOf("", '0') + 769349521).intern(),
                        decryptKeyed("",
                                ExpandableListView.getPackedPositionType(0L) + 56).intern(),
                        e, false);
            }
        }
        // Reached only after the delegate threw and the error was reported.
        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * Shows the pattern used by every void callback below. The secondary is notified inside a try
     * block that reports failures, then the delegate or the base implementation is called.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        try {
            // Failures here are contained, so the delegate still gets onPageStarted.
            secondaryClient.onPageStarted(view, url, favicon);
        } catch (Throwable e) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            float complexToFloat = TypedValue.complexToFloat(0);
            ErrorReporter.report(
                    decryptText(-126 - TextUtils.lastIndexOf("", '0', 0), View.combineMeasuredStates(0, 0) - 265909343,
                            (byte) TextUtils.indexOf("", "", 0), (short) TextUtils.indexOf("", "", 0),
                            769349519 - ImageFormat.getBitsPerPixel(0)).intern(),
                    decryptText((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 126,
                            (ViewConfiguration.getTapTimeout() >> 16) - 265909361,
                            (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            (short) (TextUtils.indexOf("", '0', 0) + 1),
                            769349698 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(),
                    e, false);
        }
        // The delegate call is not guarded, so its exceptions reach the WebView's caller.
        if (primaryClient == null) {
            super.onPageStarted(view, url, favicon);
        } else {
            primaryClient.onPageStarted(view, url, favicon);
        }
    }

    /**
     * Same order as onPageStarted: secondary client first with reported failures, then the
     * delegate or the base implementation.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            secondaryClient.onPageFinished(view, url);
        } catch (Throwable e) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            float length = PointF.length(0.0F, 0.0F);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            float complexToFloat = TypedValue.complexToFloat(0);
            ErrorReporter.report(
                    decryptText(-125 - (android.os.Process.myTid() >> 22), Color.green(0) - 265909343,
                            (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (short) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                            769349520 - Color.alpha(0)).intern(),
                    decryptText(-125 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            (ViewConfiguration.getPressedStateDuration() >> 16) - 265909361,
                            (byte) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            (short) (-1 - android.os.Process.getGidForName("")),
                            769349732 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(),
                    e, false);
        }
        // As in onPageStarted, an exception from the delegate is not caught.
        if (primaryClient == null) {
            super.onPageFinished(view, url);
        } else {
            primaryClient.onPageFinished(view, url);
        }
    }

    /**
     * Notifies both clients of each resource load, secondary first.
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        try {
            secondaryClient.onLoadResource(view, url);
        } catch (Throwable e) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // The second message here is decoded by decryptKeyed rather than decryptText.
            ErrorReporter.report(
                    decryptText(TextUtils.indexOf("", '0') - 124, -265909343 - Color.red(0),
                            (byte) View.resolveSizeAndState(0, 0, 0), (short) (-1 - TextUtils.lastIndexOf("", '0')),
                            769349520 - View.combineMeasuredStates(0, 0)).intern(),
                    decryptKeyed("",
                            36 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern(),
                    e, false);
        }
        if (primaryClient == null) {
            super.onLoadResource(view, url);
        } else {
            primaryClient.onLoadResource(view, url);
        }
    }

    /**
     * Legacy String overload of request interception.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        try {
            // The secondary client's response is discarded. Only the delegate or the base
            // implementation can supply the WebResourceResponse.
            secondaryClient.shouldInterceptRequest(view, url);
        } catch (Throwable e) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorReporter.report(
                    decryptText((android.os.Process.myTid() >> 22) - 125,
                            (android.os.Process.myPid() >> 22) - 265909343,
                            (byte) (ViewConfiguration.getPressedStateDuration() >> 16),
                            (short) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                            769349520 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                    decryptText(-125 - (ViewConfiguration.getEdgeSlop() >> 16), -265909361 - Color.argb(0, 0, 0, 0),
                            (byte) (-1 - TextUtils.lastIndexOf("", '0', 0)), (short) TextUtils.indexOf("", ""),
                            769349767 - (KeyEvent.getMaxKeyCode() >> 16)).intern(),
                    e, false);
        }
        if (primaryClient == null) {
            return super.shouldInterceptRequest(view, url);
        }
        // Returns whatever the delegate returns, including null.
        return primaryClient.shouldInterceptRequest(view, url);
    }

    /**
     * Request-based interception, with the same rule: the secondary client observes, the delegate
     * answers.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        try {
            // The secondary's response is ignored, as in the String overload.
            secondaryClient.shouldInterceptRequest(view, request);
        } catch (Throwable e) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            ErrorReporter.report(
                    decryptText(-125 - TextUtils.getOffsetAfter("", 0),
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 265909342,
                            (byte) (TextUtils.lastIndexOf("", '0', 0) + 1),
                            (short) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 769349520).intern(),
                    decryptText(-125 - (ViewConfiguration.getPressedStateDuration() >> 16),
                            TextUtils.getCapsMode("", 0, 0) - 265909361, (byte) Color.alpha(0),
                            (short) KeyEvent.normalizeMetaState(0),
                            TextUtils.indexOf("", '0', 0, 0) + 769349768).intern(),
                    e, false);
        }
        if (primaryClient == null) {
            return super.shouldInterceptRequest(view, request);
        }
        // The delegate's response, possibly null, is what the WebView uses.
        return primaryClient.shouldInterceptRequest(view, request);
    }

    /**
     * The same two Message objects are handed to the secondary client and then to the delegate or
     * the base implementation.
     */
    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        try {
            secondaryClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } catch (Throwable e) {
            float complexToFloat = TypedValue.complexToFloat(0);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            ErrorReporter.report(
                    decryptText((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 125,
                            -265909342 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            (byte) (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (short) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                            769349520 - View.combineMeasuredStates(0, 0)).intern(),
                    decryptKeyed("",
                            39 - TextUtils.indexOf("", "")).intern(),
                    e, false);
        }
        // The branch order is reversed from earlier methods, but the effect is the same: the
        // delegate when set, otherwise the base implementation.
        if (primaryClient != null) {
            primaryClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } else {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    /**
     * Legacy error callback with an int code and a String description. It follows the
     * notify-then-forward pattern.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            secondaryClient.onReceivedError(view, errorCode, description, failingUrl);
        } catch (Throwable e) {
            float maxVolume = AudioTrack.getMaxVolume();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            float length = PointF.length(0.0F, 0.0F);
            long uptimeMillis = SystemClock.uptimeMillis();
            ErrorReporter.report(
                    decryptText(-125 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            -265909342 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            (short) (android.os.Process.myTid() >> 22), Color.alpha(0) + 769349520).intern(),
                    decryptText(-124 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            -265909362 - TextUtils.indexOf("", '0', 0, 0),
                            (byte) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 769349809).intern(),
                    e, false);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Both clients receive the same dontResend and resend messages, secondary first.
     */
    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        try {
            secondaryClient.onFormResubmission(view, dontResend, resend);
        } catch (Throwable e) {
            float length = PointF.length(0.0F, 0.0F);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(
                    decryptText(-125 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            (ViewConfiguration.getTapTimeout() >> 16) - 265909343,
                            (byte) TextUtils.getCapsMode("", 0, 0),
                            (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            View.MeasureSpec.getSize(0) + 769349520).intern(),
                    decryptText((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 125,
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 265909361,
                            (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (short) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                            Gravity.getAbsoluteGravity(0, 0) + 769349846).intern(),
                    e, false);
        }
        if (primaryClient != null) {
            primaryClient.onFormResubmission(view, dontResend, resend);
        } else {
            super.onFormResubmission(view, dontResend, resend);
        }
    }

    /**
     * Forwards history updates with the same url and isReload values to both clients.
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        try {
            secondaryClient.doUpdateVisitedHistory(view, url, isReload);
        } catch (Throwable e) {
            ErrorReporter.report(
                    decryptText(-125 - View.MeasureSpec.makeMeasureSpec(0, 0), -265909343 - View.getDefaultSize(0, 0),
                            (byte) Gravity.getAbsoluteGravity(0, 0), (short) Color.alpha(0),
                            769349568 - AndroidCharacter.getMirror('0')).intern(),
                    decryptText(View.resolveSize(0, 0) - 125, View.getDefaultSize(0, 0) - 265909361,
                            (byte) (ViewConfiguration.getFadingEdgeLength() >> 16), (short) Color.blue(0),
                            769349885 - KeyEvent.keyCodeFromString("")).intern(),
                    e, false);
        }
        if (primaryClient != null) {
            primaryClient.doUpdateVisitedHistory(view, url, isReload);
        } else {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    /**
     * The same SslErrorHandler reaches the secondary client first, then the delegate or the base
     * implementation.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            secondaryClient.onReceivedSslError(view, handler, error);
        } catch (Throwable e) {
            float maxVolume = AudioTrack.getMaxVolume();
            ErrorReporter.report(
                    decryptText(-125 - TextUtils.indexOf("", "", 0, 0), TextUtils.getCapsMode("", 0, 0) - 265909343,
                            (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                            (short) TextUtils.getOffsetBefore("", 0),
                            769349520 - (ViewConfiguration.getTapTimeout() >> 16)).intern(),
                    decryptKeyed("",
                            38 - TextUtils.indexOf("", '0', 0, 0)).intern(),
                    e, false);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * The ClientCertRequest is passed unchanged to both clients in the usual order.
     */
    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        try {
            secondaryClient.onReceivedClientCertRequest(view, request);
        } catch (Throwable e) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorReporter.report(
                    decryptText(-125 - (ViewConfiguration.getTouchSlop() >> 8),
                            -265909344 - TextUtils.indexOf("", '0', 0, 0),
                            (byte) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            (short) (-1 - TextUtils.indexOf("", '0', 0)),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 769349520).intern(),
                    decryptText(-124 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            ExpandableListView.getPackedPositionChild(0L) - 265909360,
                            (byte) View.MeasureSpec.makeMeasureSpec(0, 0), (short) KeyEvent.normalizeMetaState(0),
                            TextUtils.indexOf("", "", 0) + 769349928).intern(),
                    e, false);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedClientCertRequest(view, request);
        } else {
            super.onReceivedClientCertRequest(view, request);
        }
    }

    /**
     * Both clients see the same HttpAuthHandler, host and realm.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        try {
            secondaryClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } catch (Throwable e) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorReporter.report(
                    decryptText((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 126,
                            -265909343 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (byte) (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (short) KeyEvent.normalizeMetaState(0), 769349520 - Color.green(0)).intern(),
                    decryptKeyed("",
                            46 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(),
                    e, false);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    /**
     * Key-event interception, where only the delegate's answer counts.
     */
    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        try {
            // The secondary client's boolean is discarded. A true from it does not stop the key
            // from reaching the delegate or the base implementation.
            secondaryClient.shouldOverrideKeyEvent(view, event);
        } catch (Throwable e) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(
                    decryptText(TextUtils.indexOf("", '0', 0) - 124,
                            -265909343 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (byte) KeyEvent.keyCodeFromString(""),
                            (short) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                            769349520 - (ViewConfiguration.getTouchSlop() >> 8)).intern(),
                    decryptKeyed("",
                            TextUtils.indexOf("", "", 0) + 43).intern(),
                    e, false);
        }
        // The result comes from the delegate, or from the base implementation when there is none.
        if (primaryClient != null) {
            return primaryClient.shouldOverrideKeyEvent(view, event);
        } else {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }

    /**
     * Unhandled keys are forwarded in the usual order, secondary first.
     */
    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        try {
            secondaryClient.onUnhandledKeyEvent(view, event);
        } catch (Throwable e) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            float complexToFloat = TypedValue.complexToFloat(0);
            ErrorReporter.report(
                    decryptText(TextUtils.getOffsetBefore("", 0) - 125,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 265909344,
                            (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (short) (TextUtils.indexOf("", '0', 0, 0) + 1),
                            769349519 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(),
                    decryptText(View.getDefaultSize(0, 0) - 125,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 265909362,
                            (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (short) KeyEvent.normalizeMetaState(0),
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 769349976).intern(),
                    e, false);
        }
        if (primaryClient != null) {
            primaryClient.onUnhandledKeyEvent(view, event);
        } else {
            super.onUnhandledKeyEvent(view, event);
        }
    }

    /**
     * Both clients get the same old and new scale values.
     */
    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        try {
            secondaryClient.onScaleChanged(view, oldScale, newScale);
        } catch (Throwable e) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            ErrorReporter.report(
                    decryptText(View.MeasureSpec.makeMeasureSpec(0, 0) - 125,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 265909344,
                            (byte) KeyEvent.getDeadChar(0, 0), (short) KeyEvent.keyCodeFromString(""),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 769349520).intern(),
                    decryptKeyed("",
                            35 - Color.red(0)).intern(),
                    e, false);
        }
        if (primaryClient != null) {
            primaryClient.onScaleChanged(view, oldScale, newScale);
        } else {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }

    /**
     * Login requests go to both clients with identical arguments.
     */
    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        try {
            secondaryClient.onReceivedLoginRequest(view, realm, account, args);
        } catch (Throwable e) {
            ErrorReporter.report(
                    decryptText(-125 - TextUtils.getOffsetAfter("", 0), -265909343 - Color.green(0),
                            (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            ExpandableListView.getPackedPositionChild(0L) + 769349521).intern(),
                    decryptKeyed("",
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 43).intern(),
                    e, false);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedLoginRequest(view, realm, account, args);
        } else {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    /**
     * Visibility commits are forwarded secondary first, then to the delegate or the base
     * implementation.
     */
    @Override
    public void onPageCommitVisible(WebView view, String url) {
        try {
            secondaryClient.onPageCommitVisible(view, url);
        } catch (Throwable e) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            float maxVolume = AudioTrack.getMaxVolume();
            ErrorReporter.report(
                    decryptText(Color.green(0) - 125,
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 265909344,
                            (byte) Gravity.getAbsoluteGravity(0, 0), (short) TextUtils.indexOf("", "", 0, 0),
                            769349519 - MotionEvent.axisFromString("")).intern(),
                    decryptText((ViewConfiguration.getFadingEdgeLength() >> 16) - 125,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 265909362,
                            (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                            769349698 - View.getDefaultSize(0, 0)).intern(),
                    e, false);
        }
        if (primaryClient != null) {
            primaryClient.onPageCommitVisible(view, url);
        } else {
            super.onPageCommitVisible(view, url);
        }
    }

    /**
     * Request-based error callback. Unlike the URL override, the secondary cannot change the
     * outcome here.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        try {
            secondaryClient.onReceivedError(view, request, error);
        } catch (Throwable e) {
            long uptimeMillis = SystemClock.uptimeMillis();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ErrorReporter.report(
                    decryptText(View.MeasureSpec.getSize(0) - 125, KeyEvent.keyCodeFromString("") - 265909343,
                            (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                            (short) Color.green(0), 769349520 - View.getDefaultSize(0, 0)).intern(),
                    decryptText(KeyEvent.keyCodeFromString("") - 125,
                            -265909360 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (short) View.combineMeasuredStates(0, 0), TextUtils.indexOf("", '0') + 769349811).intern(),
                    e, false);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }
    }

    /**
     * HTTP errors are forwarded with the same request and response objects to both clients.
     */
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        try {
            secondaryClient.onReceivedHttpError(view, request, errorResponse);
        } catch (Throwable e) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorReporter.report(
                    decryptText((ViewConfiguration.getTouchSlop() >> 8) - 125,
                            -265909344 - TextUtils.lastIndexOf("", '0', 0),
                            (byte) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            (short) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 769349520).intern(),
                    decryptKeyed("",
                            TextUtils.getOffsetBefore("", 0) + 40).intern(),
                    e, false);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedHttpError(view, request, errorResponse);
        } else {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    /**
     * The secondary client's boolean is ignored. Only the delegate decides whether the renderer
     * loss counts as handled.
     */
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        try {
            secondaryClient.onRenderProcessGone(view, detail);
        } catch (Throwable e) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            float complexToFloat = TypedValue.complexToFloat(0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            ErrorReporter.report(
                    decryptText((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 126,
                            View.resolveSize(0, 0) - 265909343,
                            (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            (short) (TextUtils.indexOf("", '0', 0, 0) + 1),
                            769349520 - (ViewConfiguration.getTapTimeout() >> 16)).intern(),
                    decryptText(TextUtils.indexOf("", '0') - 124, -265909361 - (KeyEvent.getMaxKeyCode() >> 16),
                            (byte) (AndroidCharacter.getMirror('0') - 48),
                            (short) (-1 - MotionEvent.axisFromString("")),
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 769350016)
                            .intern(),
                    e, false);
        }
        if (primaryClient != null) {
            return primaryClient.onRenderProcessGone(view, detail);
        }
        // With no delegate, returns true without calling the base implementation, so the loss is
        // always reported as handled.
        return true;
    }

    /**
     * Dispatch entry point for the Invocable interface. It maps a decoded function name to one of
     * the two clients.
     */
    @Override
    public final Object callByName(String functionName, List<Object> args, CallContext ctx) {
        // The hash comparison filters cheaply before the decoded name is built and compared with
        // equals. A name whose hash matches but whose text differs falls through.
        int hashCode = functionName.hashCode();
        if (hashCode == 381550901
                && functionName.equals(decryptKeyed("",
                (byte) KeyEvent.getModifierMetaStateMask() + 24).intern())) {
            // Returns the delegate, which may be null, just as getDelegate does.
            return getDelegate();
        }
        if (hashCode == 368095040
                && functionName.equals(decryptKeyed("",
                View.combineMeasuredStates(0, 0) + 18).intern())) {
            // Returns the secondary client, which is only reachable from outside through this
            // name.
            return getSecondaryClient();
        }
        // Any unrecognised name yields null rather than an exception.
        return null;
    }

    /**
     * decodeOffset is added to decryptText's length code and to any stored record length read from
     * the tables.
     */
    private static int decodeOffset = 124;
    /**
     * decodeKey is added to charSeed to produce the first character of each decryptText result.
     */
    private static int decodeKey = 265909430;
    /**
     * decodeSalt is added to saltIndex to locate a record in byteTable or shortTable.
     */
    private static int decodeSalt = -769349520;
    /**
     * decryptText reads from shortTable only when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Filled once by the static initializer below. decryptText reads it under DecodeState3.lock.
     */
    private static byte[] byteTable;
    /**
     * decryptKeyed mixes charKeyB, with charKeyD, into the update of the first char of each pair.
     */
    private static char charKeyB;
    /**
     * decryptKeyed mixes charKeyA, with charKeyC, into the update of the second char of each pair.
     */
    private static char charKeyA;
    private static char charKeyD;
    private static char charKeyC;

    static {
        // Runs once at class initialization. Any Throwable is rethrown unchanged through
        // sneakyThrow, so class initialization fails instead of leaving byteTable unset.
        try {
            byte[] bs = new byte[536];
            // Copies exactly 536 bytes. An encoding or length problem here throws into the catch
            // below.
            System.arraycopy(""
                    .getBytes(""), 0, bs, 0, 536);
            // Assigned only after the copy succeeds, so byteTable never holds a partly filled
            // array.
            byteTable = bs;
            // The four key chars are fixed here and only read afterwards, by decryptKeyed's
            // rounds.
            charKeyA = '\u4d19';
            charKeyB = '\ud183';
            charKeyC = '\u130d';
            charKeyD = '\u6248';
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // builds a string from the static table, each char relative to the previous one
    private static String decryptText(int lengthCode, int charSeed, byte keyByte, short step, int saltIndex) {
        // Builds the result inside the lock because the cursor, key and character state live in
        // static fields of DecodeState3, which all callers share.
        String result;
        synchronized (DecodeState3.lock) {
            StringBuilder builder = new StringBuilder();
            // A total of -1 means the record stores its own length. Any other total is used as the
            // length directly.
            int recordLength = lengthCode + decodeOffset;
            boolean flag = recordLength == -1;
            if (flag) {
                byte[] bs = byteTable;
                if (bs != null) {
                    // The stored length is read at decodeSalt + saltIndex, and decodeOffset is
                    // added to it. Example: a stored length that yields 4 means one seed char plus
                    // three table reads.
                    recordLength = (byte) (bs[decodeSalt + saltIndex] + decodeOffset);
                } else {
                    recordLength = (short) (shortTable[decodeSalt + saltIndex] + decodeOffset);
                }
            }
            // A length of zero or less skips decoding, and the method returns an empty string.
            if (recordLength > 0) {
                // The cursor starts at the last byte of the record and walks backwards. When the
                // length is stored, it starts one position later so the length slot itself is
                // skipped. Example: length 3 without a stored length reads base+1, then base.
                DecodeState3.cursor = decodeSalt + saltIndex + (flag ? 1 : 0) + recordLength - 2;
                // The XOR key for every following character comes from keyByte and stays the same
                // for the whole record.
                DecodeState3.key = keyByte;
                // The first character needs no table read. It is charSeed plus decodeKey,
                // truncated to a char.
                DecodeState3.current = (char) (charSeed + decodeKey);
                builder.append(DecodeState3.current);
                DecodeState3.previous = DecodeState3.current;
                // Each later character is the previous character plus a table entry shifted by
                // step and XORed with the key. Because each step builds on the last, one wrong
                // entry changes every character after it.
                for (DecodeState3.counter = 1; DecodeState3.counter < recordLength; DecodeState3.counter++) {
                    byte[] bs = byteTable;
                    if (bs != null) {
                        DecodeState3.current = (char) (DecodeState3.previous
                                + ((byte) (bs[DecodeState3.cursor--] + step) ^ DecodeState3.key));
                    } else {
                        DecodeState3.current = (char) (DecodeState3.previous
                                + ((short) (shortTable[DecodeState3.cursor--] + step) ^ DecodeState3.key));
                    }
                    builder.append(DecodeState3.current);
                    DecodeState3.previous = DecodeState3.current;
                }
            }
            // The builder is turned into a String before the lock is released, so no other caller
            // can change the shared state mid-result.
            result = builder.toString();
        }
        return result;
    }

    // decodes pairs of chars with 16 rounds each and keeps the first magicNumber chars
    private static String decryptKeyed(String encoded, int magicNumber) {
        // A null argument leaves input null, which makes input.length throw once inside the lock.
        char[] input = encoded != null ? encoded.toCharArray() : null;

        String result;
        // The lock serializes use of the shared static BlockDecoder.index.
        synchronized (BlockDecoder.lock) {
            // The output has the same length as the input. Chars are read in pairs, so an
            // odd-length input runs past the end of the array on its final pair.
            char[] output = new char[input.length];
            BlockDecoder.index = 0;
            char[] work = new char[2];
            while (BlockDecoder.index < input.length) {
                work[0] = input[BlockDecoder.index];
                work[1] = input[BlockDecoder.index + 1];
                // Each pair starts from the same sum. The sum drops by 40503 after every one of
                // the 16 rounds, and the char casts keep each half to 16 bits.
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    // Each round first adjusts the second char using the first char shifted left 4
                    // and right 5, the round sum, and charKeyA and charKeyC. It then adjusts the
                    // first char from the updated second char with charKeyD and charKeyB.
                    work[1] = (char)(work[1] - ((work[0] + sum ^ (work[0] << 4) + charKeyA) ^ (work[0] >>> 5) + charKeyC));
                    work[0] = (char)(work[0] - ((work[1] + sum ^ (work[1] << 4) + charKeyD) ^ (work[1] >>> 5) + charKeyB));
                    sum -= 40503;
                }
                output[BlockDecoder.index] = work[0];
                output[BlockDecoder.index + 1] = work[1];
                BlockDecoder.index += 2;
            }
            // Keeps only the first magicNumber chars. A magicNumber larger than the output length
            // throws StringIndexOutOfBoundsException.
            result = new String(output, 0, magicNumber);
        }
        return result;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave a method that declares none. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), which satisfies
        // flow analysis, although the method itself always throws.
        throw (T) thrown;
    }
}
