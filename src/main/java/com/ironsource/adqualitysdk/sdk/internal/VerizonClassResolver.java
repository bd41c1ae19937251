/*
 * Exposes a fixed set of Verizon ads SDK types and accessors to the surrounding bridge framework.
 * resolveClass turns a name string into one of those classes. getFunctions returns a map from name
 * strings to handlers that unpack call arguments and forward them to the request methods. Each
 * request method calls one private get method, which makes a single Verizon SDK getter or setter
 * call, so data flows from handler to request to get to SDK and the result comes back unchanged.
 * All name strings are rebuilt at run time by decodeString from the char table and key filled in
 * the static initializer. Most methods also advance the shared primarySeed and secondarySeed
 * counters modulo 128, and many of them throw when a counter has a given parity.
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.verizon.ads.AdContent;
import com.verizon.ads.AdSession;
import com.verizon.ads.CreativeInfo;
import com.verizon.ads.DataStore;
import com.verizon.ads.VASAds;
import com.verizon.ads.Waterfall;
import com.verizon.ads.WaterfallResult;
import com.verizon.ads.edition.BuildConfig;
import com.verizon.ads.inlineplacement.InlineAdAdapter;
import com.verizon.ads.inlineplacement.InlineAdView;
import com.verizon.ads.interstitialplacement.InterstitialAd;
import com.verizon.ads.interstitialplacement.InterstitialAdAdapter;
import com.verizon.ads.interstitialvastadapter.InterstitialVASTAdapter;
import com.verizon.ads.interstitialvastadapter.VASTActivity;
import com.verizon.ads.interstitialwebadapter.InterstitialWebAdapter;
import com.verizon.ads.interstitialwebadapter.WebViewActivity;
import com.verizon.ads.support.VASActivity;
import com.verizon.ads.support.VASPlacement;
import com.verizon.ads.vastcontroller.VASTController;
import com.verizon.ads.vastcontroller.VASTVideoView;
import com.verizon.ads.webcontroller.WebController;
import com.verizon.ads.webview.MRAIDExpandedActivity;
import com.verizon.ads.webview.VASAdsMRAIDWebView;
import com.verizon.ads.webview.VASAdsWebView;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VerizonClassResolver extends AbstractBridge {

    // Rolling values that steer the parity checks in the methods below.
    private static int secondarySeed;
    /**
     * Starts at 1, so the first request method to run reads 1 here; secondarySeed starts at the
     * int default of 0. Both are plain static fields, read and written without synchronization.
     */
    private static int primarySeed = 1;

    static {
        // This block runs before the charTable and xorKey declarations further down. Those fields
        // have no initializers, so the values assigned here are the ones that stay; adding an
        // initializer to either declaration would overwrite them after this block runs.
        try {
            final char[] chars = new char[0x3E9];
            final String encryptionData = "";
            // asCharBuffer reads the ISO-8859-1 bytes as big-endian chars, two bytes per char, and
            // get copies exactly 1001 of them (0x3E9, the array size) into the table.
            ByteBuffer.wrap(encryptionData.getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1001);

            charTable = chars;
            xorKey = 5785407006730229943L;
        } catch (final Throwable ex) {
            // Any failure, checked or not, goes out through rethrow unchanged, so class
            // initialization fails instead of leaving an unfilled table behind.
            throw rethrow(ex);

        }

    }

    /**
     * Holds the source of every decoded name. decodeString reads entries offset through offset +
     * length - 1, so each offset and length pair passed in must stay inside the 1001 entries or an
     * ArrayIndexOutOfBoundsException follows.
     */
    private static char[] charTable;
    /**
     * Only the low 16 bits of position * xorKey survive the char cast in decodeString, so what
     * matters at each index is that product truncated to a char.
     */
    private static long xorKey;

    /**
     * The parity check uses the seed computed before the call, not the counters as getMetadata
     * leaves them. Trace from the initial state (primarySeed 1, secondarySeed 0): seed is 86 and
     * secondarySeed becomes 86. getMetadata then sets primarySeed to 95 and secondarySeed to 182 %
     * 128 = 54. 86 is even, so the map is returned. This method never writes primarySeed itself.
     */
    static Map<String, Object> requestMetadata(final AdContent content) {
        final int seed = primarySeed + 85;
        secondarySeed = seed % 128;
        final Map<String, Object> metadata = getMetadata(content);
        if (seed % 2 != 0)
            throw null;
        return metadata;
    }

    /**
     * The check after the call reads secondarySeed as getWebAdContent left it, so the outcome
     * depends on the inner method's updates as well as on this method's own step. An even sum
     * throws NullPointerException and the content is not returned.
     */
    static AdContent requestWebAdContent(final InterstitialWebAdapter adapter) {
        final int seed = primarySeed + 75;
        secondarySeed = seed % 128;
        final AdContent content = getWebAdContent(adapter);
        final int next = secondarySeed + 41;
        primarySeed = next % 128;
        if (next % 2 == 0)
            throw null;
        return content;
    }

    /**
     * Trace from the initial state: seed is 1 + 57 = 58 and secondarySeed becomes 58. getSiteId
     * computes 1 + 13 = 14, sets secondarySeed to 14, and returns because 14 is even. Back here,
     * next is 14 + 91 = 105 and primarySeed becomes 105. 105 is odd, so the site id is returned.
     */
    static String requestSiteId() {
        final int seed = primarySeed + 57;
        secondarySeed = seed % 128;
        final String siteId = getSiteId();
        final int next = secondarySeed + 91;
        primarySeed = next % 128;
        if (next % 2 == 0)
            throw new ArithmeticException("/ by zero");
        return siteId;
    }

    /**
     * Checks the parity of its own pre-call seed, then writes secondarySeed once more after the
     * check. With primarySeed 1, seed is 24 and getInterstitialPlacementId sees 1 + 87 = 88; both
     * are even, so neither throws and the id comes back.
     */
    static String requestInterstitialPlacementId(final InterstitialAd ad) {
        final int seed = primarySeed + 23;
        secondarySeed = seed % 128;
        final String placementId = getInterstitialPlacementId(ad);
        if (seed % 2 != 0)
            throw new ArithmeticException("/ by zero");
        final int next = primarySeed + 101;
        secondarySeed = next % 128;
        return placementId;
    }

    /**
     * Has no parity check of its own. Any exception here comes from getPlacementCreative or from
     * the SDK call it makes.
     */
    static CreativeInfo requestPlacementCreative(final VASPlacement placement) {
        final int seed = primarySeed + 63;
        secondarySeed = seed % 128;
        final CreativeInfo info = getPlacementCreative(placement);
        final int next = primarySeed + 123;
        secondarySeed = next % 128;
        return info;
    }

    /**
     * Starts from secondarySeed rather than primarySeed. The closing check adds 89 to primarySeed
     * as getCreativeId left it, and an odd sum throws NullPointerException.
     */
    static String requestCreativeId(final CreativeInfo info) {
        final int seed = secondarySeed + 5;
        primarySeed = seed % 128;
        final String creativeId = getCreativeId(info);
        final int next = primarySeed + 89;
        secondarySeed = next % 128;
        if (next % 2 != 0)
            throw null;
        return creativeId;
    }

    /**
     * setControllerListener calls setListener before its own parity checks. So when this call ends
     * in an exception, the listener may already be installed on the controller.
     */
    static void requestControllerListener(final VASTController controller, final VASTController.VASTControllerListener listener) {
        final int seed = secondarySeed + 109;
        primarySeed = seed % 128;
        setControllerListener(controller, listener);
        final int next = secondarySeed + 29;
        primarySeed = next % 128;
    }

    /**
     * The parity of the pre-call seed decides the outcome. An even value throws
     * ArithmeticException after the content has already been fetched, and primarySeed is then not
     * advanced a second time.
     */
    static AdContent requestVastAdContent(final InterstitialVASTAdapter adapter) {
        final int seed = secondarySeed + 21;
        primarySeed = seed % 128;
        final AdContent content = getVastAdContent(adapter);
        if (seed % 2 == 0)
            throw new ArithmeticException("/ by zero");
        final int next = secondarySeed + 47;
        primarySeed = next % 128;
        return content;
    }

    /**
     * With secondarySeed 0, seed is 37, which is odd, so this check passes. getInlineSession still
     * applies its own check on the counters it writes.
     */
    static AdSession requestInlineSession(final InlineAdView view) {
        final int seed = secondarySeed + 37;
        primarySeed = seed % 128;
        final AdSession session = getInlineSession(view);
        if (seed % 2 == 0)
            throw null;
        return session;
    }

    /**
     * The check happens before the second counter update. An odd seed throws, and the trailing
     * primarySeed update is skipped.
     */
    static AdSession requestInterstitialSession(final InterstitialAd ad) {
        final int seed = primarySeed + 113;
        secondarySeed = seed % 128;
        final AdSession session = getInterstitialSession(ad);
        if (seed % 2 != 0)
            throw new ArithmeticException("/ by zero");
        final int next = secondarySeed + 87;
        primarySeed = next % 128;
        return session;
    }

    /**
     * Has no parity check of its own. The final update adds 5 to primarySeed as getContentString
     * left it, and only secondarySeed is rewritten.
     */
    static String requestContentString(final AdContent content) {
        final int seed = primarySeed + 115;
        secondarySeed = seed % 128;
        final String text = getContentString(content);
        final int next = primarySeed + 5;
        secondarySeed = next % 128;
        return text;
    }

    /**
     * With primarySeed 1, seed is 60, which is even, so the demand source passes through; an odd
     * seed throws ArithmeticException.
     */
    static String requestDemandSource(final CreativeInfo info) {
        final int seed = primarySeed + 59;
        secondarySeed = seed % 128;
        final String demandSource = getDemandSource(info);
        if (seed % 2 != 0)
            throw new ArithmeticException("/ by zero");
        return demandSource;
    }

    /**
     * The post-call value is taken from primarySeed, which getInlinePlacementId has just
     * rewritten. An odd sum throws NullPointerException.
     */
    static String requestInlinePlacementId(final InlineAdView view) {
        final int seed = primarySeed + 23;
        secondarySeed = seed % 128;
        final String placementId = getInlinePlacementId(view);
        final int next = primarySeed + 99;
        secondarySeed = next % 128;
        if (next % 2 != 0)
            throw null;
        return placementId;
    }

    /**
     * Passes the token straight to AbstractBridge; nothing in this class reads it afterwards.
     */
    public VerizonClassResolver(final String token) {
        super(token);


    }

    /**
     * Looks up a value through ServiceRegistry, keyed by the BuildConfig class and a decoded name.
     * The seed parity only picks which decodeString arguments build that name. Any throwable from
     * the lookup or from decoding becomes a null result.
     */
    @Override
    public final String getVersion() {
        final int seed = primarySeed + 63;
        secondarySeed = seed % 128;
        final String string;
        try {
            // intern returns the canonical instance of the decoded string, so repeated calls hand
            // the same String object to find.
            if (seed % 2 != 0)
                string = ServiceRegistry.getInstance().getServices().find(BuildConfig.class, decodeString(90 % KeyEvent.normalizeMetaState(0), ExpandableListView.getPackedPositionType(0L), (char) (-1 / Long.compare(SystemClock.elapsedRealtime(), 0L))).intern());
            else string = ServiceRegistry.getInstance().getServices().find(BuildConfig.class, decodeString(12 - KeyEvent.normalizeMetaState(0), ExpandableListView.getPackedPositionType(0L), (char) (Long.compare(SystemClock.elapsedRealtime(), 0L) - 1)).intern());
        } catch (final Throwable ex) {
            return null;
        }
        final int next = primarySeed + 73;
        secondarySeed = next % 128;
        // This check sits outside the try, so a successful lookup can still end in
        // ArithmeticException here rather than in a returned value.
        if (next % 2 != 0)
            throw new ArithmeticException("/ by zero");
        return string;
    }

    /**
     * Resolves in two stages. A switch on hashCode narrows the name to one candidate, and equals
     * against the decoded name confirms it, because different strings can share a hash. The
     * resulting num is then mapped to a class by the second switch. A null clsName throws
     * NullPointerException at hashCode.
     */
    @Override
    final Class resolveClass(final String clsName) {
        // Stays -1 when no hash case matches or equals fails, and -1 falls to the default of the
        // second switch, giving null.
        int num = -1;
        switch (clsName.hashCode()) {
            case -1985702360:
                if (clsName.equals(decodeString(15 - Color.blue(0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 58, (char) (ViewConfiguration.getTouchSlop() >> 8)).intern()))
                    num = 2;
                break;
            case -1886126167:
                if (clsName.equals(decodeString(android.os.Process.getGidForName("") + 45, Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) + 268, (char) (-1 - android.os.Process.getGidForName(""))).intern()))
                    num = 9;
                break;
            case -1770293112:
                if (clsName.equals(decodeString(6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), 500 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) (55375 - View.resolveSizeAndState(0, 0, 0))).intern()))
                    num = 18;
                break;
            case -1695562663:
                if (clsName.equals(decodeString(16 - android.os.Process.getGidForName(""), (ViewConfiguration.getFadingEdgeLength() >> 16) + 632, (char) TextUtils.getCapsMode("", 0, 0)).intern()))
                    num = 27;
                break;
            case -1577933199:
                if (clsName.equals(decodeString(13 - Drawable.resolveOpacity(0, 0), Color.blue(0) + 373, (char) (TextUtils.getOffsetBefore("", 0) + 61530)).intern()))
                    num = 12;
                break;
            case -1275452944: {
                if (clsName.equals(decodeString(14 - Long.compare(SystemClock.elapsedRealtime(), 0L), TextUtils.lastIndexOf("", '0') + 686, (char) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    // For this name the index depends on the counter. With primarySeed 1, seed is
                    // 26, which is even, so num is 30 (WebController). An odd seed gives 64, which
                    // the second switch does not list, so null is returned.
                    final int seed = primarySeed + 25;
                    secondarySeed = seed % 128;
                    num = seed % 2 != 0 ? 64 : 30;
                }
                break;
            }
            case -1247968508:
                if (clsName.equals(decodeString(44 - TextUtils.indexOf("", '0', 0), 212 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) TextUtils.indexOf("", "", 0)).intern()))
                    num = 7;
                break;
            case -1093658057:
                if (clsName.equals(decodeString(11 - (ViewConfiguration.getPressedStateDuration() >> 16), 12 - (ViewConfiguration.getTapTimeout() >> 16), (char) (ViewConfiguration.getJumpTapTimeout() >> 16)).intern()))
                    num = 0;
                break;
            case -1041559633:
                if (clsName.equals(decodeString(15 - ExpandableListView.getPackedPositionType(0L), 729 - Long.compare(SystemClock.uptimeMillis(), 0L), (char) View.MeasureSpec.getSize(0)).intern()))
                    num = 33;
                break;
            case -934975289: {
                if (clsName.equals(decodeString(AndroidCharacter.getMirror('0') - 25, TextUtils.getTrimmedLength("") + 522, (char) (23965 - View.MeasureSpec.makeMeasureSpec(0, 0))).intern())) {
                    // With secondarySeed 0, seed is 91, which is odd, so num is 20
                    // (InlineAdAdapterListener). An even seed yields 78, which has no case in the
                    // second switch.
                    final int seed = secondarySeed + 91;
                    primarySeed = seed % 128;
                    num = seed % 2 == 0 ? 78 : 20;
                }
                break;
            }
            case -832601017:
                if (clsName.equals(decodeString(54 - TextUtils.indexOf("", "", 0), 73 - ExpandableListView.getPackedPositionGroup(0L), (char) (26729 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).intern()))
                    num = 3;
                break;
            case -744650788: {
                // The lengths, volume and fraction values here only feed the decodeString
                // arguments; the match itself is still decided by equals.
                final int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 22;
                final float maxVolume = AudioTrack.getMaxVolume();
                final float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (clsName.equals(decodeString(length, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 662, (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern())) {
                    // With secondarySeed 0, seed is 101, which is odd, so num is 29
                    // (VASTControllerListener). An even seed yields 101, which maps to nothing.
                    final int seed = secondarySeed + 101;
                    primarySeed = seed % 128;
                    num = seed % 2 == 0 ? 101 : 29;
                }
                break;
            }
            case -716864842:
                if (clsName.equals(decodeString(9 - TextUtils.indexOf("", ""), 560 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (Gravity.getAbsoluteGravity(0, 0) + 46136)).intern()))
                    num = 22;
                break;
            case -679258090:
                if (clsName.equals(decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 37, 386 - KeyEvent.keyCodeFromString(""), (char) (-16777216 - Color.rgb(0, 0, 0))).intern()))
                    num = 13;
                break;
            case -550936197:
                if (clsName.equals(decodeString(11 - TextUtils.indexOf("", '0'), Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 128, (char) Gravity.getAbsoluteGravity(0, 0)).intern()))
                    num = 4;
                break;
            case -498709917: {
                final float value = TypedValue.complexToFloat(0);
                if (clsName.equals(decodeString((value > 0.0F ? 1 : value == 0.0F ? 0 : -1) + 22, 450 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L), (char) (Long.compare(SystemClock.uptimeMillis(), 0L) - 1)).intern())) {
                    // num is 16 whatever the seed is; the counter is only advanced.
                    final int seed = primarySeed + 87;
                    secondarySeed = seed % 128;
                    num = 16;
                }
                break;
            }
            case -127691628:
                if (clsName.equals(decodeString(29 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 471 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 53604)).intern()))
                    num = 17;
                break;
            case 19250561: {
                if (clsName.equals(decodeString(-16777204 - Color.rgb(0, 0, 0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 257, (char) (Color.rgb(0, 0, 0) + 16812322)).intern())) {
                    // With primarySeed 1, seed is 22, which is even, so num is 8 (InlineAdView).
                    // An odd seed yields 87, which has no case below.
                    final int seed = primarySeed + 21;
                    secondarySeed = seed % 128;
                    num = seed % 2 != 0 ? 87 : 8;
                }
                break;
            }
            case 60535239:
                if (clsName.equals(decodeString(22 - TextUtils.indexOf("", "", 0, 0), 587 - TextUtils.getCapsMode("", 0, 0), (char) KeyEvent.keyCodeFromString("")).intern()))
                    num = 25;
                break;
            case 316592339:
                if (clsName.equals(decodeString(Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) + 8, 569 - KeyEvent.getDeadChar(0, 0), (char) (33822 - TextUtils.lastIndexOf("", '0', 0))).intern()))
                    num = 23;
                break;
            case 320151695:
                if (clsName.equals(decodeString(14 - (ViewConfiguration.getJumpTapTimeout() >> 16), TextUtils.getOffsetBefore("", 0) + 435, (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 51415)).intern()))
                    num = 15;
                break;
            case 658170611: {
                final float length = PointF.length(0.0F, 0.0F);
                if (clsName.equals(decodeString(15 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), TextUtils.indexOf("", "", 0, 0) + 545, (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 12023)).intern()))
                    num = 21;
                break;
            }
            case 791823967:
                if (clsName.equals(decodeString(TextUtils.indexOf("", '0', 0) + 22, View.MeasureSpec.getSize(0) + 191, (char) (53365 - Gravity.getAbsoluteGravity(0, 0))).intern()))
                    num = 6;
                break;
            case 904737560:
                if (clsName.equals(decodeString(52 - (ViewConfiguration.getScrollBarSize() >> 8), Drawable.resolveOpacity(0, 0) + 139, (char) (-1 - TextUtils.indexOf("", '0', 0, 0))).intern()))
                    num = 5;
                break;
            case 1082677956:
                if (clsName.equals(decodeString((android.os.Process.myTid() >> 22) + 21, Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) + 697, (char) View.getDefaultSize(0, 0)).intern()))
                    num = 31;
                break;
            case 1229221076:
                if (clsName.equals(decodeString(ImageFormat.getBitsPerPixel(0) + 14, Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 742, (char) (KeyEvent.normalizeMetaState(0) + 56899)).intern()))
                    num = 34;
                break;
            case 1327838359: {
                final int length = (android.os.Process.myTid() >> 22) + 23;
                final float friction = ViewConfiguration.getScrollFriction();
                if (clsName.equals(decodeString(length, 610 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1), (char) (29312 - KeyEvent.keyCodeFromString(""))).intern())) {
                    // With secondarySeed 0, seed is 99, which is odd, so num is 26
                    // (InterstitialVASTAdapter). An even seed yields 109, which maps to nothing.
                    final int seed = secondarySeed + 99;
                    primarySeed = seed % 128;
                    num = seed % 2 == 0 ? 109 : 26;
                }
                break;
            }
            case 1379339461:
                if (clsName.equals(decodeString(android.os.Process.getGidForName("") + 43, 331 - (ViewConfiguration.getTapTimeout() >> 16), (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()))
                    num = 11;
                break;
            case 1580628368: {
                final int length = -16777200 - Color.rgb(0, 0, 0);
                final int offset = 506 - (android.os.Process.myTid() >> 22);
                final float value = TypedValue.complexToFloat(0);
                if (clsName.equals(decodeString(length, offset, (char) (15686 - (value > 0.0F ? 1 : value == 0.0F ? 0 : -1))).intern())) {
                    // Always gives 19; only primarySeed changes.
                    final int seed = secondarySeed + 87;
                    primarySeed = seed % 128;
                    num = 19;
                }
                break;
            }
            case 1629516599:
                if (clsName.equals(decodeString(9 - Drawable.resolveOpacity(0, 0), TextUtils.indexOf("", '0') + 579, (char) KeyEvent.keyCodeFromString("")).intern()))
                    num = 24;
                break;
            case 1715070728: {
                if (clsName.equals(decodeString((byte) KeyEvent.getModifierMetaStateMask() + 15, -16776567 - Color.rgb(0, 0, 0), (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    // With secondarySeed 0, seed is 79, which is odd, so num is 28
                    // (VASTController). An even seed yields 54, which maps to nothing.
                    final int seed = secondarySeed + 79;
                    primarySeed = seed % 128;
                    num = seed % 2 == 0 ? 54 : 28;
                }
                break;
            }
            case 1785823050:
                if (clsName.equals(decodeString(17 - TextUtils.lastIndexOf("", '0', 0), View.MeasureSpec.getMode(0) + 313, (char) (43177 - View.MeasureSpec.getMode(0))).intern()))
                    num = 10;
                break;
            case 1790335218: {
                if (clsName.equals(decodeString(android.os.Process.getGidForName("") + 10, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 719, (char) (MotionEvent.axisFromString("") + 1)).intern())) {
                    // Both outcomes are valid indexes. An odd seed gives 30 (WebController) and an
                    // even one gives 32 (Waterfall); with primarySeed 1, seed is 32, so Waterfall
                    // is returned.
                    final int seed = primarySeed + 31;
                    secondarySeed = seed % 128;
                    num = seed % 2 != 0 ? 30 : 32;
                }
                break;
            }
            case 1942105373: {
                if (clsName.equals(decodeString(13 - Long.compare(SystemClock.elapsedRealtime(), 0L), 423 - (ViewConfiguration.getTouchSlop() >> 8), (char) (29078 - Drawable.resolveOpacity(0, 0))).intern())) {
                    // With secondarySeed 0, seed is 31, which is odd, so num is 14 (CreativeInfo).
                    // An even seed yields 106, which maps to nothing.
                    final int seed = secondarySeed + 31;
                    primarySeed = seed % 128;
                    num = seed % 2 == 0 ? 106 : 14;
                }
                break;
            }
            case 2112693234:
                if (clsName.equals(decodeString(KeyEvent.getDeadChar(0, 0) + 35, View.MeasureSpec.makeMeasureSpec(0, 0) + 23, (char) (3418 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).intern()))
                    num = 1;
                break;
            default:
                break;
        }

        // Indexes 0 to 13 map in pairs, so two different names can resolve to the same class.
        // Indexes 14 to 34 each map to one class. Any other value returns null.
        switch (num) {
            case 0:
            case 1:
                return VASActivity.class;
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
                return VASAdsMRAIDWebView.class;
            case 12:
            case 13:
                return VASAdsWebView.class;
            case 14:
                return CreativeInfo.class;
            case 15:
                return InterstitialAd.class;
            case 16:
                return InterstitialAd.InterstitialAdListener.class;
            case 17:
                return InterstitialAdAdapter.InterstitialAdAdapterListener.class;
            case 18:
                return VASAds.class;
            case 19:
                return InlineAdView.InlineAdListener.class;
            case 20:
                return InlineAdAdapter.InlineAdAdapterListener.class;
            case 21:
                return InlineAdAdapter.class;
            case 22:
                return AdContent.class;
            case 23:
                return AdSession.class;
            case 24:
                return DataStore.class;
            case 25:
                return InterstitialWebAdapter.class;
            case 26:
                return InterstitialVASTAdapter.class;
            case 27:
                return VASActivity.VASActivityConfig.class;
            case 28:
                return VASTController.class;
            case 29:
                return VASTController.VASTControllerListener.class;
            case 30:
                return WebController.class;
            case 31:
                return WebController.WebControllerListener.class;
            case 32:
                return Waterfall.class;
            case 33:
                return WaterfallResult.class;
            case 34:
                return VASTVideoView.class;
            default:
                return null;
        }
    }

    /**
     * Builds a new HashMap on every call, holding thirteen entries. Each handler casts its
     * arguments by position and calls the matching request method, so a list that is too short
     * throws IndexOutOfBoundsException and a wrong argument type throws ClassCastException. If two
     * decoded keys were equal, the later put would replace the earlier handler.
     */
    @Override
    final Map<String, AbstractBridge.Handler> getFunctions() {
        final Map<String, AbstractBridge.Handler> map = new HashMap<String, AbstractBridge.Handler>();
        map.put(decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9, (ViewConfiguration.getTouchSlop() >> 8) + 756,
                (char) (8302 - TextUtils.indexOf("", ""))).intern(), new AbstractBridge.Handler() {
            @Override
            public Object invoke(final List<Object> args, final CallContext context) {
                // Ignores both args and context; the site id is read from the static SDK call.
                return requestSiteId();
            }
        });
        final float length = PointF.length(0.0F, 0.0F);
        map.put(decodeString((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 26, 765 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (char) (10251 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).intern(), new AbstractBridge.Handler() {
            @Override
            public Object invoke(final List<Object> args, final CallContext context) {
                // Only the first argument is used; any extra list entries are ignored.
                return requestInterstitialPlacementId((InterstitialAd) args.get(0));
            }
        });
        final int sessionKeyLength = TextUtils.indexOf("", "", 0, 0) + 24;
        final float minVolume = AudioTrack.getMinVolume();
        map.put(decodeString(sessionKeyLength, 791 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (char) (TextUtils.lastIndexOf("", '0', 0) + 35055)).intern(), new AbstractBridge.Handler() {
            @Override
            public Object invoke(final List<Object> args, final CallContext context) {
                return requestInterstitialSession((InterstitialAd) args.get(0));
            }
        });
        final int inlineKeyLength = (KeyEvent.getMaxKeyCode() >> 16) + 20;
        final int inlineKeyOffset = 815 - ExpandableListView.getPackedPositionGroup(0L);
        final float length1 = PointF.length(0.0F, 0.0F);
        // The third decodeString argument is the sign of a zero-length vector, cast to char.
        map.put(decodeString(inlineKeyLength, inlineKeyOffset, (char) (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1)).intern(), new AbstractBridge.Handler() {
            @Override
            public Object invoke(final List<Object> args, final CallContext context) {
                return requestInlinePlacementId((InlineAdView) args.get(0));
            }
        });
        map.put(decodeString(18 - TextUtils.getCapsMode("", 0, 0), TextUtils.lastIndexOf("", '0', 0, 0) + 836,
                (char) (Drawable.resolveOpacity(0, 0) + 21134)).intern(), new AbstractBridge.Handler() {
            @Override
            public Object invoke(final List<Object> args, final CallContext context) {
                return requestInlineSession((InlineAdView) args.get(0));
            }
        });
        final int creativeKeyLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 15;
        final long uptimeMillis = SystemClock.uptimeMillis();
        map.put(decodeString(creativeKeyLength, 854 - Long.compare(uptimeMillis, 0L),
                (char) (TextUtils.indexOf("", '0') + 1)).intern(), new AbstractBridge.Handler() {
            @Override
            public Object invoke(final List<Object> args, final CallContext context) {
                // Takes the placement as a VASPlacement, so callers must pass an object of that
                // type or a subtype.
                return requestPlacementCreative((VASPlacement) args.get(0));
            }
        });
        final int creativeIdKeyLength = View.getDefaultSize(0, 0) + 13;
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final float minVolume1 = AudioTrack.getMinVolume();
        map.put(decodeString(creativeIdKeyLength, 869 - Long.compare(elapsedRealtime, 0L),
                (char) (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1)).intern(), new AbstractBridge.Handler() {
            @Override
            public Object invoke(final List<Object> args, final CallContext context) {
                return requestCreativeId((CreativeInfo) args.get(0));
            }
        });
        map.put(decodeString(-16777201 - Color.rgb(0, 0, 0), View.MeasureSpec.getMode(0) + 881,
                (char) (48 - AndroidCharacter.getMirror('0'))).intern(), new AbstractBridge.Handler() {
            @Override
            public Object invoke(final List<Object> args, final CallContext context) {
                // Shares its argument type with the creative id handler; both expect a
                // CreativeInfo at index 0.
                return requestDemandSource((CreativeInfo) args.get(0));
            }
        });
        final int webKeyLength = 79 - AndroidCharacter.getMirror('0');
        final int webKeyOffset = 896 - TextUtils.getTrimmedLength("");
        final float scrollFriction = ViewConfiguration.getScrollFriction();
        map.put(decodeString(webKeyLength, webKeyOffset,
                (char) (30218 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))).intern(), new AbstractBridge.Handler() {
            @Override
            public Object invoke(final List<Object> args, final CallContext context) {
                return requestWebAdContent((InterstitialWebAdapter) args.get(0));
            }
        });
        map.put(decodeString(28 - ExpandableListView.getPackedPositionType(0L),
                927 - ExpandableListView.getPackedPositionGroup(0L),
                (char) (42732 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).intern(),
                new AbstractBridge.Handler() {
                    @Override
                    public Object invoke(final List<Object> args, final CallContext context) {
                        // Works the same way as the web adapter handler but takes an
                        // InterstitialVASTAdapter, so passing a web adapter here fails the cast.
                        return requestVastAdContent((InterstitialVASTAdapter) args.get(0));
                    }
                });
        final int contentKeyLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 10;
        final float scrollFriction1 = ViewConfiguration.getScrollFriction();
        final float maxVolume = AudioTrack.getMaxVolume();
        map.put(decodeString(contentKeyLength, 956 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1),
                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1)).intern(), new AbstractBridge.Handler() {
            @Override
            public Object invoke(final List<Object> args, final CallContext context) {
                return requestContentString((AdContent) args.get(0));
            }
        });
        final int metadataKeyLength = 10 - TextUtils.indexOf("", '0', 0, 0);
        final long uptimeMillis1 = SystemClock.uptimeMillis();
        map.put(decodeString(metadataKeyLength, Long.compare(uptimeMillis1, 0L) + 964, (char) (TextUtils.getOffsetBefore("", 0))).intern(), new AbstractBridge.Handler() {
            @Override
            public Object invoke(final List<Object> args, final CallContext context) {
                // Returns the SDK's metadata map object as is, without copying it, so the caller
                // sees the same instance getMetadata returns.
                return requestMetadata((AdContent) args.get(0));
            }
        });
        final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        final int listenerKeyLength = 25 - Long.compare(packedPositionForGroup, 0L);
        final int listenerKeyOffset = 976 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        final float length2 = PointF.length(0.0F, 0.0F);
        map.put(decodeString(listenerKeyLength, listenerKeyOffset, (char) (54099 - (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1))).intern(), new AbstractBridge.Handler() {
            @Override
            public Object invoke(final List<Object> args, final CallContext context) {
                // This is the only handler that needs two arguments: the controller at index 0 and
                // the listener at index 1. It returns null because the request method has no
                // result.
                requestControllerListener((VASTController) args.get(0), (VASTController.VASTControllerListener) args.get(1));
                return null;
            }
        });
        // Runs only after every entry has been added. decodeString does not touch the counters, so
        // a failure while building the map leaves them as they were on entry.
        final int next = primarySeed + 47;
        secondarySeed = next % 128;
        return map;
    }

    /**
     * Calls the static VASAds.getSiteId, the only getter here that needs no SDK instance.
     */
    private static String getSiteId() {
        final int seed = primarySeed + 13;
        secondarySeed = seed % 128;
        final String siteId = VASAds.getSiteId();
        if (seed % 2 != 0)
            throw null;
        return siteId;
    }

    /**
     * Dereferences ad first, so a null ad throws NullPointerException before any parity check.
     */
    private static String getInterstitialPlacementId(final InterstitialAd ad) {
        final int seed = primarySeed + 87;
        secondarySeed = seed % 128;
        final String placementId = ad.getPlacementId();
        if (seed % 2 != 0)
            throw null;
        final int next = primarySeed + 79;
        secondarySeed = next % 128;
        return placementId;
    }

    /**
     * Writes primarySeed from secondarySeed, the reverse of the request method that calls it. An
     * even seed throws ArithmeticException after the session has been read.
     */
    private static AdSession getInterstitialSession(final InterstitialAd ad) {
        final int seed = secondarySeed + 9;
        primarySeed = seed % 128;
        final AdSession result = ad.getAdSession();
        if (seed % 2 == 0)
            throw new ArithmeticException("/ by zero");
        final int next = secondarySeed + 79;
        primarySeed = next % 128;
        return result;
    }

    /**
     * With secondarySeed 0, seed is 11, which is odd, so the id passes; an even seed throws
     * NullPointerException.
     */
    private static String getInlinePlacementId(final InlineAdView view) {
        final int seed = secondarySeed + 11;
        primarySeed = seed % 128;
        final String placementId = view.getPlacementId();
        if (seed % 2 == 0)
            throw null;
        return placementId;
    }

    /**
     * Advances primarySeed twice from the same secondarySeed, so only the second value remains.
     * That second value is the one checked.
     */
    private static AdSession getInlineSession(final InlineAdView view) {
        final int seed = secondarySeed + 5;
        primarySeed = seed % 128;
        final AdSession result = view.getAdSession();
        final int next = secondarySeed + 39;
        primarySeed = next % 128;
        if (next % 2 == 0)
            throw new ArithmeticException("/ by zero");
        return result;

    }

    /**
     * The SDK call comes before the check, so getCreativeInfo runs even when this method then
     * throws.
     */
    private static CreativeInfo getPlacementCreative(final VASPlacement placement) {
        final int seed = primarySeed + 103;
        secondarySeed = seed % 128;
        final CreativeInfo creativeInfo = placement.getCreativeInfo();
        if (seed % 2 != 0)
            throw new ArithmeticException("/ by zero");
        final int next = secondarySeed + 121;
        primarySeed = next % 128;
        return creativeInfo;
    }

    /**
     * Applies two successive checks: an even first seed, or an even second sum, throws
     * NullPointerException. Both are computed from secondarySeed.
     */
    private static String getCreativeId(final CreativeInfo info) {
        final int seed = secondarySeed + 101;
        primarySeed = seed % 128;
        final String creativeId = info.getCreativeId();
        if (seed % 2 == 0)
            throw null;
        final int next = secondarySeed + 25;
        primarySeed = next % 128;
        if (next % 2 == 0)
            throw null;
        return creativeId;
    }

    /**
     * A null info throws NullPointerException at getDemandSource before any counter check.
     */
    private static String getDemandSource(final CreativeInfo info) {
        final int seed = primarySeed + 51;
        secondarySeed = seed % 128;
        final String result = info.getDemandSource();
        if (seed % 2 != 0)
            throw new ArithmeticException("/ by zero");
        final int next = secondarySeed + 31;
        primarySeed = next % 128;
        return result;
    }

    /**
     * Can throw at either of two points: ArithmeticException on an odd first seed, or
     * NullPointerException on an even second sum.
     */
    private static AdContent getWebAdContent(final InterstitialWebAdapter adapter) {
        final int seed = primarySeed + 113;
        secondarySeed = seed % 128;
        final AdContent result = adapter.getAdContent();
        if (seed % 2 != 0)
            throw new ArithmeticException("/ by zero");
        final int next = secondarySeed + 53;
        primarySeed = next % 128;
        if (next % 2 == 0)
            throw null;
        return result;
    }

    /**
     * Has no parity checks, so it returns the adapter's content whenever the SDK call succeeds.
     */
    private static AdContent getVastAdContent(final InterstitialVASTAdapter adapter) {
        final int seed = secondarySeed + 65;
        primarySeed = seed % 128;
        final AdContent result = adapter.getAdContent();
        final int next = primarySeed + 109;
        secondarySeed = next % 128;
        return result;
    }

    /**
     * With primarySeed 1, seed is 100, which is even, so the content passes; an odd seed throws
     * NullPointerException.
     */
    private static String getContentString(final AdContent content) {
        final int seed = primarySeed + 99;
        secondarySeed = seed % 128;
        final String content1 = content.getContent();
        if (seed % 2 != 0)
            throw null;
        return content1;
    }

    /**
     * Has no parity checks; it only updates both counters around the SDK call.
     */
    private static Map<String, Object> getMetadata(final AdContent content) {
        final int seed = secondarySeed + 9;
        primarySeed = seed % 128;
        final Map<String, Object> metadata = content.getMetadata();
        final int next = primarySeed + 87;
        secondarySeed = next % 128;
        return metadata;
    }

    /**
     * setListener runs first, so each later throw leaves the listener already set on the
     * controller. An even seed throws ArithmeticException, and an odd second sum throws
     * NullPointerException.
     */
    private static void setControllerListener(final VASTController controller, final VASTController.VASTControllerListener listener) {
        final int seed = secondarySeed + 9;
        primarySeed = seed % 128;
        controller.setListener(listener);
        if (seed % 2 == 0)
            throw new ArithmeticException("/ by zero");
        final int next = primarySeed + 45;
        secondarySeed = next % 128;
        if (next % 2 != 0)
            throw null;
    }

    // Decodes a string of the given length from the shared char table, starting at offset.
    private static String decodeString(final int length, final int offset, final char key) {
        final String result;
        // The loop index is DecoderState.position, a shared field rather than a local variable.
        // The lock keeps two decoding callers that both hold it from resetting that index in the
        // middle of each other's loops.
        synchronized (DecoderState.lock) {
            // A length of 0 yields an empty string, and a negative length throws
            // NegativeArraySizeException.
            final char[] chars = new char[length];
            DecoderState.position = 0;
            while (DecoderState.position < length) {
                // Each output char is charTable[offset + i] XOR the low bits of i * xorKey XOR
                // key. At i = 0 the product is 0, so the first char is simply charTable[offset] ^
                // key. The long result is narrowed to 16 bits by the char cast.
                chars[DecoderState.position] = (char) (charTable[DecoderState.position + offset] ^ DecoderState.position * xorKey ^ key);
                DecoderState.position++;
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * Throws the given throwable unchanged while the compiler treats it as unchecked, because T is
     * erased at run time. The RuntimeException return type only lets callers write throw
     * rethrow(ex); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
