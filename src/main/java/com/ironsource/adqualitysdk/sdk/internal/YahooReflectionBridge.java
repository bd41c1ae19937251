/*
 * Resolves names to classes of the Yahoo ads SDK and exposes a small set of its getters and one
 * setter as named handlers, so AbstractBridge callers can reach placements, sessions, creative
 * info, ad content and VAST controllers by string key. Both resolveClass and buildHandlerMap get
 * their key strings from decode, which reads the shared charTable and cipherKey under
 * DecoderState.lock, so the static initializer must have filled both before either method runs.
 * Each handler in the map casts elements of its argument list and forwards them to one private
 * static accessor, which makes the single SDK call. The three overrides and every private accessor
 * also rewrite the static counters flowState and flowStep, which all instances share.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.yahoo.ads.AdContent;
import com.yahoo.ads.AdSession;
import com.yahoo.ads.CreativeInfo;
import com.yahoo.ads.DataStore;
import com.yahoo.ads.SDKInfo;
import com.yahoo.ads.Waterfall;
import com.yahoo.ads.WaterfallResult;
import com.yahoo.ads.YASAds;
import com.yahoo.ads.inlineplacement.InlineAdAdapter;
import com.yahoo.ads.inlineplacement.InlineAdView;
import com.yahoo.ads.interstitialplacement.InterstitialAd;
import com.yahoo.ads.interstitialplacement.InterstitialAdAdapter;
import com.yahoo.ads.interstitialvastadapter.InterstitialVASTAdapter;
import com.yahoo.ads.interstitialvastadapter.VASTActivity;
import com.yahoo.ads.interstitialwebadapter.InterstitialWebAdapter;
import com.yahoo.ads.interstitialwebadapter.WebViewActivity;
import com.yahoo.ads.support.YASActivity;
import com.yahoo.ads.support.YASPlacement;
import com.yahoo.ads.vastcontroller.VASTController;
import com.yahoo.ads.vastcontroller.VASTVideoView;
import com.yahoo.ads.webcontroller.WebController;
import com.yahoo.ads.webview.MRAIDExpandedActivity;
import com.yahoo.ads.webview.YASAdsMRAIDWebView;
import com.yahoo.ads.webview.YASAdsWebView;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Supplies Yahoo ads classes and accessors to AbstractBridge through three overrides; all per-call
 * work happens in static members, so every instance shares the same counters and character table.
 */
public final class YahooReflectionBridge extends AbstractBridge {
    // Counters driving the branch selection in the methods below
    private static int flowState = 1;
    /**
     * Second counter. Each method reads flowState or flowStep, adds a fixed constant and writes
     * the sum modulo 128 back into one of them, so with non-negative starting values both stay in
     * the range 0 to 127.
     */
    private static int flowStep;
    /**
     * Source characters for decode, filled once by the static initializer; decode reads entries
     * offset through offset plus length minus 1, so every call site's offset and length must fit
     * inside the 1004 entries.
     */
    private static char[] charTable;
    /**
     * Long multiplier mixed into every decoded character by decode; set once in the static
     * initializer together with charTable.
     */
    private static long cipherKey;


    /**
     * Passes the argument unchanged to AbstractBridge; this class adds no instance state of its
     * own.
     */
    public YahooReflectionBridge(String str) {
        super(str);
    }

    /**
     * Reports the version string that the Yahoo ads SDK publishes through the SDKInfo object
     * returned by YASAds.getSDKInfo().
     */
    @Override
    final String getSdkVersion() {
        // Adds 93 to flowStep and stores the result modulo 128 in flowState; the parity of the
        // unreduced sum picks one of the two branches below.
        int i = flowStep + 93;
        flowState = i % 128;
        String version;
        if (i % 2 == 0) {
            version = YASAds.getSDKInfo().version;
            int trap = 39 / 0;
        } else {
            version = YASAds.getSDKInfo().version;
        }
        return version;
    }

    /**
     * Maps a requested name to a Yahoo ads Class in two stages: the first switch confirms the name
     * against one decoded string and sets index, and the second switch turns index into a Class
     * literal. Unknown names give null rather than an exception, and a null s throws
     * NullPointerException at hashCode.
     */
    @Override
    final Class resolveClass(String s) {
        int i = flowStep + 63;
        flowState = i % 128;
        // Starts at 2 so the -1985702360 case can confirm a match without assigning; any path that
        // reaches the end of the labeled block overwrites it with -1.
        int index = 2;
        // Dispatching on hashCode first means at most one decode runs per call, instead of
        // decoding every candidate string and comparing each.
        int hashCode = s.hashCode();
        // Labeled block: break found jumps past the index = -1 reset, while a plain break only
        // leaves the switch and falls into that reset.
        found: {
            // Each case still compares s with its own decoded string through equals, because
            // different strings can share a hashCode; a case whose hash matches but whose string
            // differs falls through to the -1 reset.
            switch (hashCode) {
                case -1985702360: {
                    // Arguments to decode are computed inline from Android platform calls; for
                    // example Color.red(0) takes the red channel of colour 0, which is 0, so
                    // length here comes out as 15.
                    int length = 15 - Color.red(0);
                    // The nested ternary over threadTime is a three-way comparison against -1 that
                    // yields -1, 0 or 1; the same pattern recurs below for floats and longs
                    // compared with zero.
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    // intern returns the string pool's canonical copy, while equals compares
                    // content, so whether a name matches never depends on interning.
                    if (s.equals(decode(length, 45 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                            (char) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                        // index keeps its initial value
                        break found;
                    }
                    // Hash matched but the string did not: leaving the switch here reaches the
                    // reset to -1, so resolveClass returns null.
                    break;
                }
                case -1930600868: {
                    int length = Color.red(0) + 17;
                    int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 625;
                    float minVolume = AudioTrack.getMinVolume();
                    if (s.equals(decode(length, offset,
                            (char) (22664 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))).intern())) {
                        // 29 selects YASActivity.YASActivityConfig in the second switch.
                        index = 29;
                        break found;
                    }
                    break;
                }
                case -1863073574:
                    if (s.equals(decode(KeyEvent.getDeadChar(0, 0) + 12,
                            487 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (char) (58537 - View.combineMeasuredStates(0, 0))).intern())) {
                        // A match here also advances the counters: flowStep plus 3 is stored
                        // modulo 128 in flowState, and the parity of the sum chooses the index.
                        int step = flowStep + 3;
                        flowState = step % 128;
                        index = step % 2 == 0 ? 41 : 20;
                        break found;
                    }
                    break;
                case -1684405659:
                    if (s.equals(decode((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6,
                            474 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            (char) TextUtils.getOffsetBefore("", 0)).intern())) {
                        // 18 selects YASAds.class below.
                        index = 18;
                        break found;
                    }
                    break;
                case -1628275736: {
                    int length = 7 - TextUtils.getCapsMode("", 0, 0);
                    float complexFloat = TypedValue.complexToFloat(0);
                    if (s.equals(decode(length, 480 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1),
                            (char) (42592 - Drawable.resolveOpacity(0, 0))).intern())) {
                        index = 19;
                        break found;
                    }
                    break;
                }
                case -1275452944: {
                    int length = 13 - View.combineMeasuredStates(0, 0);
                    int offset = 678 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (s.equals(decode(length, offset,
                            (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern())) {
                        // 32 selects WebController.class.
                        index = 32;
                        break found;
                    }
                    break;
                }
                case -1205394009:
                    if (s.equals(decode(18 - Color.blue(0), TextUtils.indexOf("", '0') + 292,
                            (char) TextUtils.indexOf("", "", 0)).intern())) {
                        // 10 selects YASAdsMRAIDWebView.class, the same type as 11 from the
                        // -94572171 case.
                        index = 10;
                        break found;
                    }
                    break;
                case -1041559633:
                    if (s.equals(decode((ViewConfiguration.getPressedStateDuration() >> 16) + 15,
                            721 - (ViewConfiguration.getEdgeSlop() >> 16),
                            (char) TextUtils.getOffsetAfter("", 0)).intern())) {
                        // Unlike the case above, this one reads flowState and writes flowStep; the
                        // parity of the sum decides between the two index values.
                        int step = flowState + 29;
                        flowStep = step % 128;
                        index = step % 2 != 0 ? 112 : 35;
                        break found;
                    }
                    break;
                case -934975289:
                    if (s.equals(decode(23 - (ViewConfiguration.getTapTimeout() >> 16), 515 - Color.alpha(0),
                            (char) TextUtils.getOffsetBefore("", 0)).intern())) {
                        // 22 selects InlineAdAdapter.InlineAdAdapterListener.class.
                        index = 22;
                        break found;
                    }
                    break;
                case -744650788:
                    if (s.equals(decode(Drawable.resolveOpacity(0, 0) + 22, TextUtils.lastIndexOf("", '0', 0) + 657,
                            (char) View.combineMeasuredStates(0, 0)).intern())) {
                        int step = flowState + 11;
                        flowStep = step % 128;
                        index = step % 2 != 0 ? 111 : 31;
                        break found;
                    }
                    break;
                case -716864842:
                    if (s.equals(decode(KeyEvent.keyCodeFromString("") + 9,
                            552 - (byte) KeyEvent.getModifierMetaStateMask(),
                            (char) View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                        // 24 selects AdContent.class, the type the content handlers in
                        // buildHandlerMap accept.
                        index = 24;
                        break found;
                    }
                    break;
                case -709745342:
                    if (s.equals(decode((ViewConfiguration.getKeyRepeatDelay() >> 16) + 33,
                            10 - TextUtils.indexOf("", '0', 0), (char) TextUtils.indexOf("", "", 0, 0)).intern())) {
                        // Either parity yields 0 or 1, and both map to YASActivity.class, so the
                        // resolved type here does not depend on the counters.
                        int step = flowState + 93;
                        flowStep = step % 128;
                        index = step % 2 != 0 ? 0 : 1;
                        break found;
                    }
                    break;
                case -550936197: {
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int length = 13 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                    int offset = 110 - TextUtils.lastIndexOf("", '0', 0);
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    if (s.equals(decode(length, offset,
                            (char) (16700 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1))).intern())) {
                        // 4 selects VASTActivity.class; 5 from the -305273429 case selects the
                        // same class.
                        index = 4;
                        break found;
                    }
                    break;
                }
                case -498709917: {
                    int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 22;
                    int offset = 423 - View.combineMeasuredStates(0, 0);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (s.equals(decode(length, offset,
                            (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern())) {
                        // 16 selects InterstitialAd.InterstitialAdListener.class.
                        index = 16;
                        break found;
                    }
                    break;
                }
                case -305273429:
                    if (s.equals(decode(50 - TextUtils.getCapsMode("", 0, 0), 122 - android.os.Process.getGidForName(""),
                            (char) (Color.green(0) + 42586)).intern())) {
                        index = 5;
                        break found;
                    }
                    break;
                case -127691628: {
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    long uptime = SystemClock.uptimeMillis();
                    if (s.equals(decode(29 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                            446 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                            (char) (43479 - (ViewConfiguration.getJumpTapTimeout() >> 16))).intern())) {
                        // 17 selects InterstitialAdAdapter.InterstitialAdAdapterListener.class.
                        index = 17;
                        break found;
                    }
                    break;
                }
                case -94572171:
                    if (s.equals(decode((ViewConfiguration.getScrollDefaultDelay() >> 16) + 40,
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 309,
                            (char) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                        index = 11;
                        break found;
                    }
                    break;
                case 19250561:
                    if (s.equals(decode(12 - (KeyEvent.getMaxKeyCode() >> 16),
                            237 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            (char) (AndroidCharacter.getMirror('0') + 58547)).intern())) {
                        // 8 selects InlineAdView.class, the same type as 9 from the 250475836
                        // case.
                        index = 8;
                        break found;
                    }
                    break;
                case 60535239:
                    if (s.equals(decode(22 - Color.green(0), TextUtils.lastIndexOf("", '0', 0, 0) + 581,
                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1)).intern())) {
                        // 27 selects InterstitialWebAdapter.class.
                        index = 27;
                        break found;
                    }
                    break;
                case 250475836: {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    if (s.equals(decode(43 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                            249 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            (char) Color.argb(0, 0, 0, 0)).intern())) {
                        index = 9;
                        break found;
                    }
                    break;
                }
                case 282975770: {
                    int length = View.resolveSizeAndState(0, 0, 0) + 52;
                    int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 59;
                    float friction = ViewConfiguration.getScrollFriction();
                    if (s.equals(decode(length, offset,
                            (char) ((friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 20129)).intern())) {
                        // The counter update here does not change the result: index is 3, which
                        // shares WebViewActivity.class with the initial value 2 used by the
                        // -1985702360 case.
                        int step = flowState + 93;
                        flowStep = step % 128;
                        index = 3;
                        break found;
                    }
                    break;
                }
                case 316592339: {
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 10;
                    int offset = ExpandableListView.getPackedPositionGroup(0L) + 562;
                    float minVolume = AudioTrack.getMinVolume();
                    if (s.equals(decode(length, offset,
                            (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 21175)).intern())) {
                        // 25 selects AdSession.class.
                        index = 25;
                        break found;
                    }
                    break;
                }
                case 320151695:
                    if (s.equals(decode(14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 409,
                            (char) (35502 - (android.os.Process.myPid() >> 22))).intern())) {
                        // 15 selects InterstitialAd.class.
                        index = 15;
                        break found;
                    }
                    break;
                case 562184145:
                    if (s.equals(decode(43 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            194 - Color.argb(0, 0, 0, 0), (char) Color.argb(0, 0, 0, 0)).intern())) {
                        // 7 selects MRAIDExpandedActivity.class, shared with 6 from the 791823967
                        // case.
                        index = 7;
                        break found;
                    }
                    break;
                case 658170611:
                    if (s.equals(decode(View.resolveSize(0, 0) + 15, TextUtils.lastIndexOf("", '0') + 539,
                            (char) (14180 - View.resolveSize(0, 0))).intern())) {
                        int step = flowStep + 99;
                        flowState = step % 128;
                        // 23 selects InlineAdAdapter.class; the counter update before it does not
                        // affect the choice.
                        index = 23;
                        break found;
                    }
                    break;
                case 791823967: {
                    int length = Color.rgb(0, 0, 0) + 16777237;
                    float friction = ViewConfiguration.getScrollFriction();
                    if (s.equals(decode(length, 174 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1),
                            (char) (TextUtils.lastIndexOf("", '0', 0) + 1)).intern())) {
                        index = 6;
                        break found;
                    }
                    break;
                }
                case 1082677956:
                    if (s.equals(decode((ViewConfiguration.getFadingEdgeLength() >> 16) + 21,
                            690 - MotionEvent.axisFromString(""),
                            (char) ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                        // 33 selects WebController.WebControllerListener.class.
                        index = 33;
                        break found;
                    }
                    break;
                case 1229221076: {
                    int length = (ViewConfiguration.getTapTimeout() >> 16) + 13;
                    float minVolume = AudioTrack.getMinVolume();
                    if (s.equals(decode(length, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 736,
                            (char) (TextUtils.indexOf("", "", 0) + 22918)).intern())) {
                        int step = flowState + 117;
                        flowStep = step % 128;
                        // The parity of flowState plus 117 picks between two index values; 36
                        // would select VASTVideoView.class.
                        index = step % 2 != 0 ? 113 : 36;
                        break found;
                    }
                    break;
                }
                case 1327838359: {
                    int length = (ViewConfiguration.getTapTimeout() >> 16) + 23;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (s.equals(decode(length, 602 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                            (char) (38797 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern())) {
                        // 28 selects InterstitialVASTAdapter.class.
                        index = 28;
                        break found;
                    }
                    break;
                }
                case 1376601446:
                    if (s.equals(decode((ViewConfiguration.getScrollBarSize() >> 8) + 35,
                            362 - Drawable.resolveOpacity(0, 0),
                            (char) (Drawable.resolveOpacity(0, 0) + 30586)).intern())) {
                        // 13 selects YASAdsWebView.class, shared with 12 from the 1836825076 case.
                        index = 13;
                        break found;
                    }
                    break;
                case 1580628368: {
                    int length = 16 - Color.green(0);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    if (s.equals(decode(length, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 498,
                            (char) (-1 - MotionEvent.axisFromString(""))).intern())) {
                        // 21 selects InlineAdView.InlineAdListener.class.
                        index = 21;
                        break found;
                    }
                    break;
                }
                case 1629516599: {
                    int length = TextUtils.lastIndexOf("", '0', 0, 0) + 10;
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    if (s.equals(decode(length, (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 570,
                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                        // 26 selects DataStore.class.
                        index = 26;
                        break found;
                    }
                    break;
                }
                case 1715070728: {
                    int length = (KeyEvent.getMaxKeyCode() >> 16) + 14;
                    int offset = Color.argb(0, 0, 0, 0) + 642;
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (s.equals(decode(length, offset,
                            (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1)).intern())) {
                        // 30 selects VASTController.class, the type the listener handler in
                        // buildHandlerMap casts to.
                        index = 30;
                        break found;
                    }
                    break;
                }
                case 1790335218:
                    if (s.equals(decode(ExpandableListView.getPackedPositionType(0L) + 9,
                            View.MeasureSpec.getMode(0) + 712,
                            (char) (-1 - android.os.Process.getGidForName(""))).intern())) {
                        int step = flowStep + 109;
                        flowState = step % 128;
                        // The parity of flowStep plus 109 picks between two index values; 34 would
                        // select Waterfall.class.
                        index = step % 2 == 0 ? 53 : 34;
                        break found;
                    }
                    break;
                case 1836825076:
                    if (s.equals(decode(13 - View.resolveSize(0, 0),
                            349 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (char) (23221 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern())) {
                        index = 12;
                        break found;
                    }
                    break;
                case 1942105373:
                    if (s.equals(decode(TextUtils.lastIndexOf("", '0', 0, 0) + 13, 396 - TextUtils.lastIndexOf("", '0'),
                            (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 56569)).intern())) {
                        index = 14;
                        break found;
                    }
                    break;
                case 2105422458:
                    if (s.equals(decode(android.os.Process.getGidForName("") + 12, KeyEvent.normalizeMetaState(0),
                            (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 30357)).intern())) {
                        // Assigns 0 explicitly, which the second switch groups with 1 for
                        // YASActivity.class.
                        index = 0;
                        break found;
                    }
                    break;
                default:
                    break;
            }
            // Reached only when no case confirmed a match, including hash codes that have no case
            // at all.
            index = -1;
        }
        // Adjacent index pairs such as 0 and 1 or 2 and 3 share a Class, so cases that assign
        // either member of a pair resolve to the same type; any value without a case, including
        // -1, returns null.
        switch (index) {
            case 0:
            case 1:
                return YASActivity.class;
            case 2:
            case 3:
                return WebViewActivity.class;
            case 4:
            case 5:
                return VASTActivity.class;
            case 6:
            case 7:
                return MRAIDExpandedActivity.class;
            case 8:
            case 9:
                return InlineAdView.class;
            case 10:
            case 11:
                return YASAdsMRAIDWebView.class;
            // Example: a name whose hashCode is 1376601446 and which equals that case's decoded
            // string sets index 13, which returns YASAdsWebView.class here.
            case 12:
            case 13:
                return YASAdsWebView.class;
            case 14:
                return CreativeInfo.class;
            case 15:
                return InterstitialAd.class;
            case 16:
                // Nested listener interfaces resolve to their own Class objects, distinct from the
                // enclosing ad class.
                return InterstitialAd.InterstitialAdListener.class;
            case 17:
                return InterstitialAdAdapter.InterstitialAdAdapterListener.class;
            case 18:
                return YASAds.class;
            case 19:
                return SDKInfo.class;
            case 20:
                return YASPlacement.class;
            case 21:
                return InlineAdView.InlineAdListener.class;
            case 22:
                return InlineAdAdapter.InlineAdAdapterListener.class;
            case 23:
                return InlineAdAdapter.class;
            case 24:
                return AdContent.class;
            case 25:
                return AdSession.class;
            case 26:
                return DataStore.class;
            case 27:
                return InterstitialWebAdapter.class;
            case 28:
                return InterstitialVASTAdapter.class;
            case 29:
                return YASActivity.YASActivityConfig.class;
            case 30:
                return VASTController.class;
            case 31:
                return VASTController.VASTControllerListener.class;
            case 32:
                return WebController.class;
            case 33:
                return WebController.WebControllerListener.class;
            case 34:
                return Waterfall.class;
            case 35:
                return WaterfallResult.class;
            case 36:
                return VASTVideoView.class;
            default:
                // -1 from the reset lands here, so a miss in the first switch yields null.
                return null;
        }
    }

    /**
     * Builds a fresh map from decoded method names to handlers on every call; callers look a
     * handler up by name and call handle with the arguments as a List. Each handler casts elements
     * of that list to the expected Yahoo type, so a wrong type throws ClassCastException and a
     * short list throws IndexOutOfBoundsException, and no handler reads the CallContext.
     */
    @Override
    final Map<String, AbstractBridge.MethodHandler> buildHandlerMap() {
        // A new HashMap per call means handlers are never shared between callers; if two keys
        // decoded equal, put would keep only the later handler.
        Map<String, AbstractBridge.MethodHandler> map = new HashMap<>();
        // As in resolveClass, each key's decode arguments are computed from platform calls just
        // before its put.
        float minVolume = AudioTrack.getMinVolume();
        long threadTime = SystemClock.currentThreadTimeMillis();
        map.put(decode((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 9,
                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 748,
                (char) (ViewConfiguration.getEdgeSlop() >> 16)).intern(), new AbstractBridge.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // Reads nothing from the list; the site id comes straight from YASAds.
                return YahooReflectionBridge.getSiteId();
            }
        });
        int sdkInfoLength = 10 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        map.put(decode(sdkInfoLength, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 758,
                (char) TextUtils.getCapsMode("", 0, 0)).intern(), new AbstractBridge.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // Reads nothing from the list; returns the same SDKInfo source getSdkVersion reads
                // its version from.
                return YahooReflectionBridge.getSdkInfo();
            }
        });
        map.put(decode((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 26, 768 - Color.green(0),
                (char) (17574 - (byte) KeyEvent.getModifierMetaStateMask())).intern(), new AbstractBridge.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // Expects an InterstitialAd as the first list element and returns its placement
                // id.
                return YahooReflectionBridge.getPlacementIdFromAd((InterstitialAd) list.get(0));
            }
        });
        int sessionLength = ExpandableListView.getPackedPositionChild(0L) + 25;
        int sessionOffset = (KeyEvent.getMaxKeyCode() >> 16) + 794;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decode(sessionLength, sessionOffset,
                (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 53247)).intern(),
                new AbstractBridge.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // Same argument rule as the handler above, but returns the ad's AdSession.
                return YahooReflectionBridge.getAdSessionFromAd((InterstitialAd) list.get(0));
            }
        });
        int inlineIdLength = 20 - (ViewConfiguration.getTouchSlop() >> 8);
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        map.put(decode(inlineIdLength, (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 817,
                (char) (-1 - ImageFormat.getBitsPerPixel(0))).intern(), new AbstractBridge.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // Expects an InlineAdView as the first list element and returns its placement id.
                return YahooReflectionBridge.getInlinePlacementId((InlineAdView) list.get(0));
            }
        });
        map.put(decode(Color.green(0) + 18, TextUtils.getCapsMode("", 0, 0) + 838,
                (char) (5552 - TextUtils.getCapsMode("", 0, 0))).intern(), new AbstractBridge.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // Same InlineAdView argument as the handler above, but returns the inline ad's
                // AdSession.
                return YahooReflectionBridge.getInlineAdSession((InlineAdView) list.get(0));
            }
        });
        map.put(decode(View.combineMeasuredStates(0, 0) + 15, AndroidCharacter.getMirror('0') + 808,
                (char) View.combineMeasuredStates(0, 0)).intern(), new AbstractBridge.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // Takes a YASPlacement and returns its CreativeInfo, the type the next two
                // handlers accept.
                return YahooReflectionBridge.getPlacementCreativeInfo((YASPlacement) list.get(0));
            }
        });
        map.put(decode(Color.rgb(0, 0, 0) + 16777229, (ViewConfiguration.getLongPressTimeout() >> 16) + 871,
                (char) View.combineMeasuredStates(0, 0)).intern(), new AbstractBridge.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // Chains with the handler above: the CreativeInfo it expects is what the placement
                // handler returns, and it yields the creative id.
                return YahooReflectionBridge.getCreativeId((CreativeInfo) list.get(0));
            }
        });
        int demandSourceLength = 15 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        float pointLength = PointF.length(0.0F, 0.0F);
        map.put(decode(demandSourceLength, 884 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                (char) (48 - AndroidCharacter.getMirror('0'))).intern(), new AbstractBridge.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // Reads the demand source from the same CreativeInfo type as the creative id
                // handler.
                return YahooReflectionBridge.getDemandSource((CreativeInfo) list.get(0));
            }
        });
        float webFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int webContentLength = 31 - (webFraction > 0.0F ? 1 : webFraction == 0.0F ? 0 : -1);
        int webContentOffset = 899 - TextUtils.getTrimmedLength("");
        long uptime = SystemClock.uptimeMillis();
        map.put(decode(webContentLength, webContentOffset,
                (char) (5143 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1))).intern(), new AbstractBridge.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // The web interstitial adapter's AdContent is the input the two AdContent handlers
                // below expect.
                return YahooReflectionBridge.getWebAdContent((InterstitialWebAdapter) list.get(0));
            }
        });
        map.put(decode(-16777188 - Color.rgb(0, 0, 0), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 930,
                (char) (19606 - Color.green(0))).intern(), new AbstractBridge.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // Same role as the web adapter handler, but for the VAST interstitial adapter.
                return YahooReflectionBridge.getVastAdContent((InterstitialVASTAdapter) list.get(0));
            }
        });
        map.put(decode(MotionEvent.axisFromString("") + 11, View.MeasureSpec.makeMeasureSpec(0, 0) + 958,
                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), new AbstractBridge.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // Returns the AdContent's content string.
                return YahooReflectionBridge.getContentText((AdContent) list.get(0));
            }
        });
        map.put(decode((ViewConfiguration.getJumpTapTimeout() >> 16) + 11,
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 968,
                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)).intern(), new AbstractBridge.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // Returns the metadata map as AdContent supplies it.
                return YahooReflectionBridge.getContentMetadata((AdContent) list.get(0));
            }
        });
        map.put(decode(Drawable.resolveOpacity(0, 0) + 25, 979 - TextUtils.indexOf("", ""),
                (char) (2720 - View.resolveSizeAndState(0, 0, 0))).intern(), new AbstractBridge.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // Two arguments: the VASTController at index 0 and the listener at index 1; the
                // handler returns null because setting a listener has no result.
                YahooReflectionBridge.setVastListener((VASTController) list.get(0), (VASTController.VASTControllerListener) list.get(1));
                return null;
            }
        });
        // Advances the counters once after all entries are registered; the parity of flowState
        // plus 87 is checked before the map is returned.
        int i = flowState + 87;
        flowStep = i % 128;
        if (i % 2 == 0) {
            return map;
        }
        throw null;
    }

    /**
     * Each private accessor below advances the shared counters around a single Yahoo SDK call and
     * returns that call's value; a null argument fails with NullPointerException at the call.
     */
    private static String getSiteId() {
        int i = flowState + 73;
        flowStep = i % 128;
        // Read between the two counter updates; the second update starts from the flowStep value
        // the first one just wrote.
        String siteId = YASAds.getSiteId();
        int j = flowStep + 9;
        flowState = j % 128;
        return siteId;
    }

    private static SDKInfo getSdkInfo() {
        int i = flowState + 37;
        flowStep = i % 128;
        // The SDKInfo object is passed through as the SDK returns it, without reading any field
        // from it.
        SDKInfo sdkInfo = YASAds.getSDKInfo();
        int j = flowStep + 103;
        flowState = j % 128;
        if (j % 2 != 0) {
            return sdkInfo;
        }
        throw null;
    }

    private static String getPlacementIdFromAd(InterstitialAd interstitialAd) {
        int i = flowState + 3;
        flowStep = i % 128;
        if (i % 2 == 0) {
            // Reads the placement id from the interstitial ad before the second counter update.
            String placementId = interstitialAd.getPlacementId();
            int j = flowStep + 7;
            flowState = j % 128;
            if (j % 2 == 0) {
                int trap = 18 / 0;
            }
            return placementId;
        }
        interstitialAd.getPlacementId();
        throw null;
    }

    private static AdSession getAdSessionFromAd(InterstitialAd interstitialAd) {
        int i = flowStep + 99;
        flowState = i % 128;
        // Fetched before the second counter update, so that update cannot change which session is
        // returned.
        AdSession adSession = interstitialAd.getAdSession();
        int j = flowStep + 101;
        flowState = j % 128;
        if (j % 2 != 0) {
            return adSession;
        }
        int trap = 55 / 0;
        return adSession;
    }

    private static String getInlinePlacementId(InlineAdView inlineAdView) {
        int i = flowStep + 71;
        flowState = i % 128;
        // Read between two updates that both start from flowStep, so the second overwrites the
        // flowState value from the first.
        String placementId = inlineAdView.getPlacementId();
        int j = flowStep + 33;
        flowState = j % 128;
        return placementId;
    }

    private static AdSession getInlineAdSession(InlineAdView inlineAdView) {
        int i = flowState + 63;
        flowStep = i % 128;
        // Parity is captured before the SDK call, so the session is fetched whatever the counter
        // value.
        boolean odd = i % 2 != 0;
        AdSession adSession = inlineAdView.getAdSession();
        if (odd) {
            int trap = 30 / 0;
        }
        return adSession;
    }

    private static CreativeInfo getPlacementCreativeInfo(YASPlacement yasPlacement) {
        int i = flowStep + 99;
        flowState = i % 128;
        // Reads the placement's CreativeInfo; both counter updates start from flowStep, so only
        // the second one's flowState survives.
        CreativeInfo creativeInfo = yasPlacement.getCreativeInfo();
        int j = flowStep + 83;
        flowState = j % 128;
        return creativeInfo;
    }

    private static String getCreativeId(CreativeInfo creativeInfo) {
        int i = flowState + 9;
        flowStep = i % 128;
        // Both updates read flowState and write flowStep, so the second leaves flowStep equal to
        // flowState plus 45 modulo 128.
        String creativeId = creativeInfo.getCreativeId();
        int j = flowState + 45;
        flowStep = j % 128;
        if (j % 2 == 0) {
            return creativeId;
        }
        throw null;
    }

    private static String getDemandSource(CreativeInfo creativeInfo) {
        int i = flowState + 3;
        flowStep = i % 128;
        // Reads the demand source from the same CreativeInfo type that getCreativeId uses.
        String demandSource = creativeInfo.getDemandSource();
        int j = flowState + 19;
        flowStep = j % 128;
        return demandSource;
    }

    private static AdContent getWebAdContent(InterstitialWebAdapter interstitialWebAdapter) {
        int i = flowState + 21;
        flowStep = i % 128;
        // Reads the web adapter's AdContent between the two counter updates; the second starts
        // from the flowStep value the first wrote.
        AdContent adContent = interstitialWebAdapter.getAdContent();
        int j = flowStep + 79;
        flowState = j % 128;
        if (j % 2 != 0) {
            return adContent;
        }
        throw null;
    }

    private static AdContent getVastAdContent(InterstitialVASTAdapter interstitialVASTAdapter) {
        int i = flowStep + 15;
        flowState = i % 128;
        if (i % 2 != 0) {
            // Returns the VAST adapter's AdContent when flowStep plus 15 is odd.
            return interstitialVASTAdapter.getAdContent();
        }
        interstitialVASTAdapter.getAdContent();
        throw null;
    }

    private static String getContentText(AdContent adContent) {
        int i = flowStep + 65;
        flowState = i % 128;
        // Content string read between the counter updates; the second update reads the flowState
        // value the first one wrote.
        String content = adContent.getContent();
        int j = flowState + 17;
        flowStep = j % 128;
        return content;
    }

    private static Map<String, Object> getContentMetadata(AdContent adContent) {
        int i = flowStep + 69;
        flowState = i % 128;
        if (i % 2 != 0) {
            // Metadata is read and returned when flowStep plus 69 is odd.
            Map<String, Object> metadata = adContent.getMetadata();
            int j = flowState + 35;
            flowStep = j % 128;
            return metadata;
        }
        adContent.getMetadata();
        throw null;
    }

    private static void setVastListener(VASTController vastController, VASTController.VASTControllerListener vastControllerListener) {
        int i = flowStep + 49;
        flowState = i % 128;
        // Parity is captured before setListener, so the listener is installed on the controller
        // before the parity is acted on.
        boolean even = i % 2 == 0;
        // Sets the controller's listener to the one supplied as the handler's second list element.
        vastController.setListener(vastControllerListener);
        if (even) {
            throw null;
        }
        int j = flowStep + 15;
        flowState = j % 128;
    }

    static {
        // Any failure while filling the table is rethrown through sneakyThrow; a non-Error
        // throwable leaving a static initializer is wrapped by the JVM in
        // ExceptionInInitializerError, and later uses of the class then fail with
        // NoClassDefFoundError.
        try {
            // Sized to exactly the 1004 chars the get call below copies.
            char[] table = new char[1004];
            // ISO-8859-1 maps each character to one byte; asCharBuffer then pairs consecutive
            // bytes into big-endian chars, the ByteBuffer default order, and get copies 1004 of
            // them into table.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1004);
            // Assigned to the static field only after the copy has completed.
            charTable = table;
            cipherKey = -2516005795449278450L;
        } catch (Throwable thrown) {
            // sneakyThrow's declared return type lets this throw statement compile; the method
            // itself throws first, so nothing is ever returned.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a slice of the character table starting at offset, using the key char and the cipher key
    private static String decode(int length, int offset, char key) {
        String result;
        // Holds DecoderState.lock for the whole loop because DecoderState.position is a shared
        // static cursor; two decodes running at once without it would advance each other's
        // position.
        synchronized (DecoderState.lock) {
            char[] chars = new char[length];
            // Reset to 0 on each call, so each result does not depend on earlier calls.
            DecoderState.position = 0;
            while (DecoderState.position < length) {
                // Each output char is charTable[position + offset] XOR position * cipherKey XOR
                // key; the long product widens the expression to long and the cast keeps the low
                // 16 bits. At position 0 the product is 0, so the first char is just
                // charTable[offset] XOR key.
                chars[DecoderState.position] = (char) (charTable[DecoderState.position + offset]
                        ^ DecoderState.position * cipherKey ^ key);
                DecoderState.position++;
            }
            // Built from a local array inside the lock, and String's constructor copies it, so the
            // result shares no buffer with later calls.
            result = new String(chars);
        }
        return result;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the throwable escapes unchanged
        // even when it is a checked exception, and callers need no throws clause.
        throw (T) thrown;
    }
}
