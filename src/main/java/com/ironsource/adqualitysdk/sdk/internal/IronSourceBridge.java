/*
 * Connects the ad-quality layer to the IronSource mediation SDK by name. resolveClass turns a name
 * into one of the SDK's classes, or DTBAdView, and buildHandlers registers handlers that read
 * placement names and impression data and add or remove impression listeners. Every name the
 * bridge compares or registers is produced at runtime by decryptA or decryptB. These two share the
 * static key fields and lock their own scratch state. Most methods rewrite the static guardCounter
 * and guardIndex, so the parity-dependent branches depend on which calls ran earlier.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.device.ads.DTBAdView;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoAutomaticListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.InterstitialActivity;
import com.ironsource.sdk.controller.OpenUrlActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class IronSourceBridge extends AbstractBridge {
    // Guard counters; their parity selects between the paths of several methods.
    private static int guardCounter = 0;
    private static int guardIndex = 1;
    /**
     * Mixed into every char in decryptA. Only its low 16 bits survive the cast to char, so
     * changing it changes every name decryptA yields.
     */
    private static long xorKey = -6277948158407650661L;
    /**
     * keyMask, keyShift, keyRotate and keyFold are the four round keys added inside decryptB's
     * mixing steps. Altering any one of them alters every name decryptB produces.
     */
    private static char keyMask = '\ub063';
    private static char keyShift = '\u74bd';
    private static char keyRotate = '\ua71e';
    private static char keyFold = '\u943d';

    /**
     * Hands the key to AbstractBridge unchanged; this class keeps no instance state of its own,
     * only static counters and keys.
     */
    public IronSourceBridge(String sdkKey) {
        super(sdkKey);
    }

    // Maps an encoded class name to the class it denotes.
    @Override
    public final Class resolveClass(String name) {
        // Starts at 23 so that the one confirmed match that sets no index of its own, hash
        // 1432059210, resolves to LevelPlayRewardedVideoAutomaticListener.
        int classIndex = 23;
        int step = guardCounter + 23;
        // Runs on every call before any matching, so guardIndex always becomes (guardCounter + 23)
        // % 128. With guardCounter 0 it is 23, and later branches read that value.
        guardIndex = step % 128;
        // Works in two stages: the hash code narrows the name to one candidate, then equals
        // against the decoded string confirms it. A different name with a colliding hash therefore
        // still gets -1 and null, as does any hash with no case.
        switch (name.hashCode()) {
            case -1879025222:
                // Each decode seed adds a constant to a platform call. Several of these calls
                // return a fixed value for the fixed inputs given, and the sign comparisons in
                // other cases contribute only -1, 0 or 1 to the seed.
                if (name.equals(decryptB("",
                        Color.rgb(0, 0, 0) + 16777225).intern())) {
                    int next = guardCounter + 35;
                    guardIndex = next % 128;
                    // Parity picks the index. With guardCounter 0, next is 35, odd, so the index
                    // is 19 and DTBAdView is returned. An even sum gives 114, which has no case in
                    // the second switch and yields null.
                    classIndex = next % 2 == 0 ? 114 : 19;
                    break;
                }
                classIndex = -1;
                break;
            case -1704786309:
                if (name.equals(decryptA("",
                        (android.os.Process.myPid() >> 22) + 50287).intern())) {
                    classIndex = 4;
                    break;
                }
                classIndex = -1;
                break;
            case -1678289205:
                {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    if (!name.equals(decryptB("",
                            49 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern())) {
                        classIndex = -1;
                        break;
                    }
                    classIndex = 3;
                    break;
                }
            case -1627944928:
                if (name.equals(decryptA("",
                        5381 - Color.green(0)).intern())) {
                    classIndex = 11;
                    break;
                }
                classIndex = -1;
                break;
            case -1474736959:
                if (name.equals(decryptB("",
                        TextUtils.lastIndexOf("", '0') + 22).intern())) {
                    classIndex = 15;
                    break;
                }
                classIndex = -1;
                break;
            case -1406023077:
                {
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (!name.equals(decryptA("",
                            (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 31306).intern())) {
                        classIndex = -1;
                        break;
                    }
                    classIndex = 5;
                    int next = guardCounter + 117;
                    guardIndex = next % 128;
                    break;
                }
            case -1323215337:
                if (name.equals(decryptA("",
                        41011 - Color.red(0)).intern())) {
                    int next = guardCounter + 117;
                    guardIndex = next % 128;
                    // With guardCounter 0 the sum 117 is odd, giving index 10 and ISBannerSize. An
                    // even sum gives 121, which the second switch maps to null.
                    classIndex = next % 2 == 0 ? 121 : 10;
                    break;
                }
                classIndex = -1;
                break;
            case -1276273849:
                {
                    long uptime = SystemClock.uptimeMillis();
                    if (name.equals(decryptA("",
                            50514 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)).intern())) {
                        int next = guardIndex + 117;
                        // This branch writes guardCounter from guardIndex, the reverse of most
                        // branches here, so it changes what the next call computes at the top.
                        guardCounter = next % 128;
                        classIndex = 18;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case -1115843213:
                if (name.equals(decryptA("",
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 16411).intern())) {
                    int next = guardIndex + 101;
                    guardCounter = next % 128;
                    // Reads guardIndex as set at the top of the method. With guardCounter 0 it is
                    // 23, so next is 124, which is even, and index 17 returns ImpressionData. An
                    // odd sum gives 56 and null.
                    classIndex = next % 2 != 0 ? 56 : 17;
                    break;
                }
                classIndex = -1;
                break;
            case -755171110:
                if (!name.equals(decryptA("",
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 50221).intern())) {
                    classIndex = -1;
                    break;
                }
                classIndex = 14;
                break;
            case -643050252:
                if (name.equals(decryptA("",
                        KeyEvent.normalizeMetaState(0) + 52837).intern())) {
                    int next = guardCounter + 87;
                    guardIndex = next % 128;
                    classIndex = 7;
                    break;
                }
                classIndex = -1;
                break;
            case -559540471:
                if (name.equals(decryptA("",
                        TextUtils.indexOf("", "") + 58427).intern())) {
                    classIndex = 24;
                    break;
                }
                classIndex = -1;
                break;
            case -498060603:
                if (name.equals(decryptB("",
                        9 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                    classIndex = 1;
                    break;
                }
                classIndex = -1;
                break;
            case 30304559:
                if (name.equals(decryptA("",
                        TextUtils.getOffsetAfter("", 0) + 41611).intern())) {
                    classIndex = 25;
                    break;
                }
                classIndex = -1;
                break;
            case 149942051:
                if (name.equals(decryptA("",
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 57259).intern())) {
                    classIndex = 16;
                    break;
                }
                classIndex = -1;
                break;
            case 334118616:
                if (!name.equals(decryptB("",
                        23 - View.MeasureSpec.getMode(0)).intern())) {
                    classIndex = -1;
                    break;
                }
                classIndex = 21;
                break;
            case 663296747:
                if (name.equals(decryptB("",
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18).intern())) {
                    classIndex = 2;
                    break;
                }
                classIndex = -1;
                break;
            case 779287609:
                if (name.equals(decryptB("",
                        ExpandableListView.getPackedPositionChild(0L) + 23).intern())) {
                    classIndex = 8;
                    break;
                }
                classIndex = -1;
                break;
            case 1180349927:
                if (name.equals(decryptA("",
                        29009 - TextUtils.getTrimmedLength("")).intern())) {
                    classIndex = 9;
                    break;
                }
                classIndex = -1;
                break;
            case 1297340448:
                {
                    if (!name.equals(decryptA("",
                            25840 - TextUtils.lastIndexOf("", '0')).intern())) {
                        classIndex = -1;
                        break;
                    }
                    int next = guardCounter + 67;
                    guardIndex = next % 128;
                    // With guardCounter 0 the sum is 67, odd, so index 13 returns
                    // InterstitialListener. An even sum picks 59, which the second switch maps to
                    // null.
                    classIndex = next % 2 == 0 ? 59 : 13;
                    break;
                }
            case 1304950957:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(decryptA("",
                            58218 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        classIndex = 0;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case 1432059210:
                if (name.equals(decryptB("",
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 39).intern())) {
                    // keeps the initial index 23
                    break;
                }
                classIndex = -1;
                break;
            case 1517126868:
                if (name.equals(decryptA("",
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 63521).intern())) {
                    classIndex = 6;
                    break;
                }
                classIndex = -1;
                break;
            case 1910219460:
                if (name.equals(decryptA("",
                        47623 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    int next = guardCounter + 57;
                    guardIndex = next % 128;
                    classIndex = 12;
                    break;
                }
                classIndex = -1;
                break;
            case 1955530641:
                if (name.equals(decryptB("", TextUtils.getCapsMode("", 0, 0) + 6).intern())) {
                    classIndex = 26;
                    break;
                }
                classIndex = -1;
                break;
            case 2019413793:
                if (name.equals(decryptA("",
                        55579 - View.MeasureSpec.getMode(0)).intern())) {
                    classIndex = 20;
                    break;
                }
                classIndex = -1;
                break;
            case 2019599576:
                if (name.equals(decryptA("",
                        View.MeasureSpec.getMode(0) + 19889).intern())) {
                    classIndex = 22;
                    break;
                }
                classIndex = -1;
                break;
            default:
                classIndex = -1;
                break;
        }
        // Index pairs 2/3, 4/5, 6/7, 8/9 and 19/20 each share a class, so two different names can
        // resolve to the same type. -1 and any index without a case return null.
        switch (classIndex) {
            case 0:
                return AbstractAdapter.class;
            case 1:
                return Placement.class;
            case 2:
            case 3:
                return ControllerActivity.class;
            case 4:
            case 5:
                return InterstitialActivity.class;
            case 6:
            case 7:
                return OpenUrlActivity.class;
            case 8:
            case 9:
                return IronSourceBannerLayout.class;
            case 10:
                {
                    // Resolving ISBannerSize also advances guardCounter from guardIndex before
                    // returning, which shifts the parity seen by the next guarded call.
                    int next = guardIndex + 117;
                    guardCounter = next % 128;
                    return ISBannerSize.class;
                }
            case 11:
                return BannerListener.class;
            case 12:
                return BannerSmashListener.class;
            case 13:
                return InterstitialListener.class;
            case 14:
                return OfferwallListener.class;
            case 15:
                return RewardedVideoListener.class;
            case 16:
                return IronSource.class;
            case 17:
                return ImpressionData.class;
            case 18:
                return ImpressionDataListener.class;
            case 19:
            case 20:
                return DTBAdView.class;
            case 21:
                return LevelPlayBannerListener.class;
            case 22:
                return LevelPlayInterstitialListener.class;
            case 23:
                return LevelPlayRewardedVideoAutomaticListener.class;
            case 24:
                return LevelPlayRewardedVideoListener.class;
            case 25:
                return LevelPlayRewardedVideoManualListener.class;
            case 26:
                return AdInfo.class;
            default:
                return null;
        }
    }

    @Override
    public final String getSdkVersion() {
        // The version is returned only when the sum is even. With the initial guardIndex 1 the sum
        // is 40, so the first call takes the returning path and sets guardCounter to 40.
        int increment = guardIndex + 39;
        guardCounter = increment % 128;
        if (increment % 2 == 0) {
            return IronSourceUtils.getSDKVersion();
        }
        IronSourceUtils.getSDKVersion();
        throw new NullPointerException();
    }

    @Override
    final Map<String, AbstractBridge.Handler> buildHandlers() {
        // Keys each handler by a decoded name. If two names decoded equal, HashMap.put would keep
        // only the later handler. Every handler casts the first list element to the expected SDK
        // type and ignores the CallContext.
        Map<String, AbstractBridge.Handler> handlers = new HashMap<>();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        handlers.put(decryptA("",
                30030 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                // args must hold at least one element of the cast type. An empty list or another
                // type raises IndexOutOfBoundsException or ClassCastException before the helper
                // runs.
                return placementNameOf((Placement) args.get(0));
            }
        });
        handlers.put(decryptA("",
                41213 - View.resolveSize(0, 0)).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                return layoutPlacementName((IronSourceBannerLayout) args
                    .get(0));
            }
        });
        handlers.put(decryptA("",
                1830 - ExpandableListView.getPackedPositionChild(0L)).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                return allDataOf((ImpressionData) args
                    .get(0));
            }
        });
        handlers.put(decryptA("",
                KeyEvent.getDeadChar(0, 0) + 62851).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                // The listener handlers return null because their helpers are void; callers get no
                // confirmation beyond the absence of an exception.
                addImpressionListener((ImpressionDataListener) args
                    .get(0));
                return null;
            }
        });
        handlers.put(decryptB("",
                TextUtils.getOffsetBefore("", 0) + 28).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                removeImpressionListener(
                    (ImpressionDataListener) args.get(0));
                return null;
            }
        });
        // The counter update comes after all five entries are in place, so building the map moves
        // guardCounter exactly once.
        int interval = guardIndex + 15;
        guardCounter = interval % 128;
        return handlers;
    }

    private static String placementNameOf(Placement placement) {
        // A null placement yields null rather than an exception, after guardIndex is advanced from
        // guardCounter. The non-null path returns the name only when its sum is even.
        if (placement != null) {
            int additional = guardIndex + 69;
            guardCounter = additional % 128;
            if (additional % 2 == 0) {
                return placement.getPlacementName();
            }
            placement.getPlacementName();
            throw new NullPointerException();
        }
        int additional = guardCounter + 125;
        guardIndex = additional % 128;
        return null;
    }

    private static String layoutPlacementName(IronSourceBannerLayout bannerLayout) {
        int increment = guardCounter + 119;
        guardIndex = increment % 128;
        // Unlike placementNameOf, this reads the layout without a null check, so a null layout
        // throws NullPointerException here.
        String value = bannerLayout.getPlacementName();
        int next = guardIndex + 71;
        guardCounter = next % 128;
        // With guardCounter 0, guardIndex becomes 119 and next is 190, which is even, so the name
        // is returned and guardCounter is left at 62.
        if (next % 2 == 0) {
            return value;
        }
        throw new NullPointerException();
    }

    private static JSONObject allDataOf(ImpressionData impressionData) {
        int interval = guardIndex + 13;
        guardCounter = interval % 128;
        // With guardIndex 1 the sum is 14, even, so the data is read. guardCounter becomes 14,
        // next is 81, which is odd, so the JSONObject is returned.
        if (interval % 2 == 0) {
            JSONObject result = impressionData.getAllData();
            int next = guardCounter + 67;
            guardIndex = next % 128;
            if (next % 2 != 0) {
                return result;
            }
            int failure = 54 / 0;
            return result;
        }
        impressionData.getAllData();
        throw new NullPointerException();
    }

    private static void addImpressionListener(ImpressionDataListener listener) {
        int increment = guardIndex + 41;
        guardCounter = increment % 128;
        boolean even = increment % 2 == 0;
        // Registration happens before the parity test, so the listener is added to IronSource on
        // both paths, whatever follows.
        IronSource.addImpressionDataListener(listener);
        if (even) {
            return;
        }
        throw new NullPointerException();
    }

    private static void removeImpressionListener(ImpressionDataListener listener) {
        int interval = guardIndex + 21;
        guardCounter = interval % 128;
        // Removes through the static IronSource API. There is no parity test, so the method always
        // returns normally once the call returns.
        IronSource.removeImpressionDataListener(listener);
        int next = guardIndex + 53;
        guardCounter = next % 128;
    }

    // Decodes a string whose chars were XOR-ed with a position-dependent key.
    private static String decryptA(String encoded, int seed) {
        // Each output char is the input char XOR (position × seed) XOR xorKey, cut to 16 bits. The
        // caller's seed therefore selects which name comes out. For example, at position 2 with
        // seed 10 the char is XORed with 20 and with xorKey.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // key and index live in the shared XorCipherState, so the lock keeps concurrent decodes
        // from overwriting each other's position mid-loop.
        synchronized (XorCipherState.lock) {
            XorCipherState.key = seed;
            // chars must be non-null here: a null input string leaves chars null and fails at
            // chars.length.
            char[] output = new char[chars.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < chars.length) {
                output[XorCipherState.index] = (char) (chars[XorCipherState.index]
                    ^ XorCipherState.index * XorCipherState.key ^ xorKey);
                XorCipherState.index++;
            }
            return new String(output);
        }
    }

    // Decodes a block-enciphered string two chars at a time and keeps the first count chars.
    private static String decryptB(String encoded, int count) {
        // Reads the input in pairs, so its length must be even. count must not exceed that length,
        // or the final String constructor throws.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The loop index lives in BlockDecoder, so the lock serialises decodes that share it.
        synchronized (BlockDecoder.lock) {
            char[] result = new char[chars.length];
            BlockDecoder.index = 0;
            char[] block = new char[2];
            while (BlockDecoder.index < chars.length) {
                block[0] = chars[BlockDecoder.index];
                block[1] = chars[BlockDecoder.index + 1];
                // sum starts at 58224 and drops by 40503 in each of the 16 rounds: 17721 after the
                // first round, -22782 after the second. It stays an int, while each value it mixes
                // into is cut to a char.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    // Each round first rebuilds the second char from the first using keyMask and
                    // keyFold, then rebuilds the first char from the new second using keyRotate
                    // and keyShift. The order matters because each step consumes the other half's
                    // freshly updated value.
                    char newHigh = (char) (high - (low + sum ^ (low << 4) + keyMask ^ (low >>> 5) + keyFold));
                    block[1] = newHigh;
                    int mix = newHigh + sum ^ (newHigh << 4) + keyRotate;
                    block[0] = (char) (low - ((newHigh >>> 5) + keyShift ^ mix));
                    sum -= 40503;
                }
                // The decoded pair goes back at the same positions it was read from, so output and
                // input stay aligned by index.
                result[BlockDecoder.index] = block[0];
                result[BlockDecoder.index + 1] = block[1];
                BlockDecoder.index += 2;
            }
            // Only the first count chars form the result; any decoded chars beyond count are
            // dropped.
            return new String(result, 0, count);
        }
    }
}
