/*
 * Maps names to classes and named operations of the FairBid SDK, so a generic bridge can reach
 * that SDK through strings. classFor turns a fully qualified name into one of the SDK's Class
 * objects. getSdkVersion reads a version field by reflection. getHandlers returns a map from
 * operation names to Handler objects, each of which casts its first argument and calls one small
 * static helper. Every name the code compares against or uses as a key is built at run time by
 * decodeString or decodeChars. Those two decoders lock separate static objects because each keeps
 * its loop counter in a shared static field.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FairBidMethodRouter extends AbstractBridge {

    /**
     * Hands the prefix straight to AbstractBridge; this class has no instance fields, so every
     * other method here works only on its arguments and on static state.
     */
    public FairBidMethodRouter(String idlPrefix) {
        super(idlPrefix);
    }

    // Dispatches on the name's hash first, then confirms against the decoded class name.
    @Override
    public final Class classFor(String fqn) {
        // A matching hash only picks a candidate. The equals check inside each case guards against
        // collisions: a name whose hashCode is 578208537 but whose text differs from the decoded
        // name leaves its case through the break and ends at return null. Each decode argument is
        // arithmetic on an Android call with a fixed result, so every case compares against one
        // fixed string.
        switch (fqn.hashCode()) {
            case -2041833493: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // The ternary turns the packed position into its sign, -1, 0 or 1, and that sign
                // shifts the start offset by at most one. The same sign idiom recurs throughout
                // this class for longs and floats.
                if (fqn.equals(decodeChars(11 - (android.os.Process.myPid() >> 22), (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 109, (char) ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    return AdapterPool.class;
                }
                break;
            }
            case -1598046662: {
                if (fqn.equals(decodeChars(Color.red(0) + 15, TextUtils.lastIndexOf("", '0') + 1, (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 52790)).intern())) {
                    return MediationConfig.class;
                }
                break;
            }
            case -1115843213: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                float minVolume = AudioTrack.getMinVolume();
                if (fqn.equals(decodeChars((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 13, Color.rgb(0, 0, 0) + 16777268, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    return ImpressionData.class;
                }
                break;
            }
            case -847426041: {
                if (fqn.equals(decodeString("", View.resolveSize(0, 0) + 20).intern())) {
                    return AdapterConfiguration.class;
                }
                break;
            }
            case -498060603: {
                if (fqn.equals(decodeString("", 9 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    return Placement.class;
                }
                break;
            }
            case -368841467: {
                if (fqn.equals(decodeChars(TextUtils.indexOf("", "", 0) + 8, Gravity.getAbsoluteGravity(0, 0) + 87, (char) (TextUtils.getTrimmedLength("") + 44744)).intern())) {
                    return CachedAd.class;
                }
                break;
            }
            case -174936018: {
                if (fqn.equals(decodeChars(8 - (ViewConfiguration.getFadingEdgeLength() >> 16), Color.rgb(0, 0, 0) + 16777295, (char) (ExpandableListView.getPackedPositionGroup(0L) + 28739)).intern())) {
                    return Rewarded.class;
                }
                break;
            }
            case 99044255: {
                if (fqn.equals(decodeChars(13 - Color.alpha(0), 66 - (android.os.Process.myTid() >> 22), (char) View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    return PlacementType.class;
                }
                break;
            }
            case 438795617: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (fqn.equals(decodeChars(14 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), View.combineMeasuredStates(0, 0) + 95, (char) View.resolveSize(0, 0)).intern())) {
                    return NetworkAdapter.class;
                }
                break;
            }
            case 578208537: {
                if (fqn.equals(decodeString("", 7 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    return FairBid.class;
                }
                break;
            }
            case 769047372: {
                if (fqn.equals(decodeString("", View.MeasureSpec.getMode(0) + 12).intern())) {
                    return Interstitial.class;
                }
                break;
            }
            case 806552769: {
                if (fqn.equals(decodeString("", 11 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    return ShowOptions.class;
                }
                break;
            }
            case 1062384924: {
                if (fqn.equals(decodeChars(TextUtils.lastIndexOf("", '0', 0, 0) + 18, 15 - (ViewConfiguration.getEdgeSlop() >> 16), (char) (43561 - TextUtils.getCapsMode("", 0, 0))).intern())) {
                    return PlacementsHandler.class;
                }
                break;
            }
            case 1212533506: {
                if (fqn.equals(decodeString("", View.combineMeasuredStates(0, 0) + 16).intern())) {
                    return RewardedListener.class;
                }
                break;
            }
            case 1297340448: {
                if (fqn.equals(decodeChars(View.MeasureSpec.getMode(0) + 20, 32 - Color.blue(0), (char) (-1 - MotionEvent.axisFromString(""))).intern())) {
                    return InterstitialListener.class;
                }
                break;
            }
            case 1775008410: {
                if (fqn.equals(decodeString("", 11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    return EventStream.class;
                }
                break;
            }
            case 1884304309: {
                if (fqn.equals(decodeString("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 16).intern())) {
                    return MediationManager.class;
                }
                break;
            }
            case 1955869213: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (fqn.equals(decodeString("", (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 5).intern())) {
                    return Constants.AdType.class;
                }
                break;
            }
            case 1969669106: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (fqn.equals(decodeString("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 8).intern())) {
                    return FairBid.AdsConfig.class;
                }
                break;
            }
            default: {
                break;
            }
        }
        // Reached for any name that matches no case, or that matches a hash but not the decoded
        // text. Callers get null rather than an exception for an unknown class.
        return null;
    }

    @Override
    public final String getSdkVersion() {
        try {
            // get(null) works only for a static field. The returned object is cast to String, so a
            // field of another type throws ClassCastException. Because accessibility is never
            // changed, a non-public field throws IllegalAccessException. Every such exception
            // falls into the first catch.
            return (String) FairBid.class.getDeclaredField(decodeString("", 11 + TextUtils.indexOf("", "", 0, 0)).intern()).get(null);
        } catch (Exception ignored) {
            // Second attempt through the registry's reflector, with a differently decoded field
            // name, used whenever the direct read above throws.
            try {
                return ServiceRegistry.getInstance().getReflector().getFieldValue(FairBid.class, decodeString("", Color.alpha(0) + 23).intern());
            } catch (Exception ignored2) {
                // Both lookups failed, so the version is reported as null instead of propagating
                // the exception.
                return null;
            }
        }
    }

    @Override
    final Map<String, AbstractBridge.Handler> getHandlers() {
        // A fresh map is built on each call, so callers can change their copy without affecting
        // later calls. If two decoded keys were ever equal, the later put would silently replace
        // the earlier handler.
        final Map<String, AbstractBridge.Handler> handlerMap = new HashMap<String, AbstractBridge.Handler>();

        float scrollFriction = ViewConfiguration.getScrollFriction();
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        // Two separate reads of the scroll friction feed two different arguments: the start offset
        // subtracts one sign, and the seed is one minus the other sign.
        handlerMap.put(decodeChars((ViewConfiguration.getPressedStateDuration() >> 16) + 27, 121 - (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)), ((char) (1 - (scrollFriction1 > 0.0F ? 1 : (scrollFriction1 == 0.0F ? 0 : -1))))).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext ctx) {
                // Takes no arguments, so the args list may be empty for this operation.
                return getMediationManager();
            }
        });
        float complexToFloat = TypedValue.complexToFloat(0);
        handlerMap.put(decodeChars(22 - (ViewConfiguration.getFadingEdgeLength() >> 16), 147 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) (36907 - (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1)))).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, final CallContext ctx) {
                // Every one-argument handler below reads args.get(0) and casts it. An empty list
                // throws IndexOutOfBoundsException, and an argument of the wrong type throws
                // ClassCastException before any SDK code runs. The CallContext is never used.
                return placementTypeOf((Constants.AdType) args.get(0));
            }
        });
        handlerMap.put(decodeString("", (ViewConfiguration.getTouchSlop() >> 8) + 30).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, final CallContext ctx) {
                // This handler and the eight that follow all take an ImpressionData and differ
                // only in which of its getters they call.
                return getPlacementType((ImpressionData) args.get(0));
            }
        });
        float scrollFriction2 = ViewConfiguration.getScrollFriction();
        handlerMap.put(decodeString("", (scrollFriction2 > 0.0F ? 1 : (scrollFriction2 == 0.0F ? 0 : -1)) + 28).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, final CallContext ctx) {
                return getRenderingSdk((ImpressionData) args.get(0));
            }
        });
        handlerMap.put(decodeString("", 36 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, final CallContext ctx) {
                return getRenderingSdkVersion((ImpressionData) args.get(0));
            }
        });
        handlerMap.put(decodeString("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 29).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, final CallContext ctx) {
                return getDemandSource((ImpressionData) args.get(0));
            }
        });
        handlerMap.put(decodeString("", 26 - TextUtils.getCapsMode("", 0, 0)).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, final CallContext ctx) {
                return getVariantId((ImpressionData) args.get(0));
            }
        });
        handlerMap.put(decodeString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 26).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, final CallContext ctx) {
                return getNetPayout((ImpressionData) args.get(0));
            }
        });
        handlerMap.put(decodeChars(TextUtils.indexOf("", "", 0, 0) + 27, 169 - (KeyEvent.getMaxKeyCode() >> 16), (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, final CallContext ctx) {
                return getCreativeId((ImpressionData) args.get(0));
            }
        });
        handlerMap.put(decodeChars(32 - ExpandableListView.getPackedPositionChild(0L), 196 - Drawable.resolveOpacity(0, 0), (char) (53438 - (ViewConfiguration.getTapTimeout() >> 16))).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, final CallContext ctx) {
                return getAdvertiserDomain((ImpressionData) args.get(0));
            }
        });
        handlerMap.put(decodeString("", ImageFormat.getBitsPerPixel(0) + 28).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, final CallContext ctx) {
                return getCampaignId((ImpressionData) args.get(0));
            }
        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        handlerMap.put(decodeString("", (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) + 7).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, final CallContext ctx) {
                // This handler and the next read public fields of FairBid.AdsConfig directly
                // rather than through getters.
                return getAppId((FairBid.AdsConfig) args.get(0));
            }
        });
        handlerMap.put(decodeString("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, final CallContext ctx) {
                return getStore((FairBid.AdsConfig) args.get(0));
            }
        });
        handlerMap.put(decodeChars(TextUtils.lastIndexOf("", '0', 0) + 25, 229 - View.MeasureSpec.getMode(0), (char) (View.MeasureSpec.getSize(0) + 6011)).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, final CallContext ctx) {
                return getAdapterConfigurations((MediationConfig) args.get(0));
            }
        });
        handlerMap.put(decodeChars(18 - Color.green(0), (ViewConfiguration.getEdgeSlop() >> 16) + 253, (char) (15668 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, final CallContext ctx) {
                return getAdType((Placement) args.get(0));
            }
        });
        float scrollFriction3 = ViewConfiguration.getScrollFriction();
        handlerMap.put(decodeString("", (scrollFriction3 > 0.0F ? 1 : (scrollFriction3 == 0.0F ? 0 : -1)) + 15).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, final CallContext ctx) {
                return getPlacementName((Placement) args.get(0));
            }
        });
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        handlerMap.put(decodeString("", (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)) + 21).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, final CallContext ctx) {
                return getPlacementsHandler((MediationManager) args.get(0));
            }
        });
        handlerMap.put(decodeChars(13 - (ViewConfiguration.getPressedStateDuration() >> 16), 271 - View.resolveSize(0, 0), (char) TextUtils.getTrimmedLength("")).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, final CallContext ctx) {
                // Forwards a string to adTypeFromName, so an unrecognised name yields null rather
                // than an exception. A null argument throws a NullPointerException there.
                return adTypeFromName((String) args.get(0));
            }
        });
        handlerMap.put(decodeChars((ViewConfiguration.getFadingEdgeLength() >> 16) + 23, 284 - Color.green(0), (char) (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, final CallContext ctx) {
                // Setter handlers return null, so callers cannot tell from the return value
                // whether the registration had any effect.
                registerInterstitialListener((InterstitialListener) args.get(0));
                return null;
            }
        });
        int rewardedKeyLength = TextUtils.lastIndexOf("", '0') + 20;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        handlerMap.put(decodeChars(rewardedKeyLength, 308 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)), (char) (59927 - Color.red(0))).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, final CallContext ctx) {
                registerRewardedListener((RewardedListener) args.get(0));
                return null;
            }
        });
        handlerMap.put(decodeString("", 13 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, final CallContext ctx) {
                // The Boolean result of FairBid.assertStarted is boxed and returned as the
                // handler's value.
                return isSdkStarted();
            }
        });

        // Each entry key is a decoded operation name. The value is the Handler the bridge invokes
        // with the caller's argument list.
        return handlerMap;
    }

    private static MediationManager getMediationManager() {
        // Resolves the singleton through the Kotlin companion object on each call rather than
        // caching it.
        return MediationManager.Companion.getInstance();
    }

    private static PlacementType getPlacementType(ImpressionData impressionData) {
        return impressionData.getPlacementType();
    }

    private static String getRenderingSdk(ImpressionData impressionData) {
        return impressionData.getRenderingSdk();
    }

    private static String getRenderingSdkVersion(ImpressionData impressionData) {
        return impressionData.getRenderingSdkVersion();
    }

    private static String getDemandSource(ImpressionData impressionData) {
        return impressionData.getDemandSource();
    }

    private static String getVariantId(ImpressionData impressionData) {
        return impressionData.getVariantId();
    }

    /**
     * Returns a primitive double, which the handler boxes to Double when it returns it as Object.
     */
    private static double getNetPayout(ImpressionData impressionData) {
        return impressionData.getNetPayout();
    }

    private static String getCreativeId(ImpressionData impressionData) {
        return impressionData.getCreativeId();
    }

    private static String getAdvertiserDomain(ImpressionData impressionData) {
        return impressionData.getAdvertiserDomain();
    }

    private static String getCampaignId(ImpressionData impressionData) {
        return impressionData.getCampaignId();
    }

    /**
     * Converts an AdType enum constant to its PlacementType. A null argument throws a
     * NullPointerException here.
     */
    private static PlacementType placementTypeOf(Constants.AdType adType) {
        return adType.getPlacementType();
    }

    private static String getAppId(FairBid.AdsConfig adsConfig) {
        // Reads the field directly, so a config with no app id set yields whatever the field
        // holds, possibly null.
        return adsConfig.appId;
    }

    private static String getStore(FairBid.AdsConfig adsConfig) {
        return adsConfig.store;
    }

    /**
     * Returns the list exactly as MediationConfig provides it.
     */
    private static List<AdapterConfiguration> getAdapterConfigurations(MediationConfig mediationConfig) {
        return mediationConfig.getAdapterConfigurations();
    }

    private static Constants.AdType getAdType(Placement placement) {
        return placement.getAdType();
    }

    private static String getPlacementName(Placement placement) {
        return placement.getName();
    }

    private static PlacementsHandler getPlacementsHandler(MediationManager mediationManager) {
        return mediationManager.getPlacementsHandler();
    }

    private static Constants.AdType adTypeFromName(String str) {
        // Starts at -1 so that any input not matched below falls through to the default branch of
        // the second switch and returns null.
        int index = -1;
        // Two stages: the hash switch, with its equals check, picks a slot index, and the switch
        // on index maps that slot to an enum constant. A string with a matching hash but different
        // text keeps index at -1.
        switch (str.hashCode()) {
            case -1372958932: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decodeString("", (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 13).intern())) {
                    index = 2;
                }
                break;
            }
            case 433141802:
                if (str.equals(decodeString("", TextUtils.indexOf("", "", 0, 0) + 7).intern())) {
                    index = 0;
                }
                break;
            case 543046670: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decodeChars(7 - TextUtils.lastIndexOf("", '0', 0), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 331, (char) (android.os.Process.myPid() >> 22)).intern())) {
                    index = 3;
                }
                break;
            }
            case 1951953708: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(decodeChars(6 - (ViewConfiguration.getLongPressTimeout() >> 16), TextUtils.getTrimmedLength("") + 326, (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                    index = 1;
                }
                break;
            }
            default:
                break;
        }

        // Slot order here is independent of case order above. For example, the case for hash
        // 433141802 sets slot 0, which maps to UNKNOWN.
        switch (index) {
            case 0: {
                return Constants.AdType.UNKNOWN;
            }
            case 1: {
                return Constants.AdType.BANNER;
            }
            case 2: {
                return Constants.AdType.INTERSTITIAL;
            }
            case 3: {
                return Constants.AdType.REWARDED;
            }
            // Covers the unmatched input left at -1 by the first switch.
            default: {
                return null;
            }
        }
    }

    private static void registerInterstitialListener(InterstitialListener interstitialListener) {
        // Passes the listener to the SDK's static setter; the handler that calls this always
        // returns null.
        Interstitial.setInterstitialListener(interstitialListener);
    }

    private static void registerRewardedListener(RewardedListener rewardedListener) {
        Rewarded.setRewardedListener(rewardedListener);
    }

    private static boolean isSdkStarted() {
        // Returns whatever assertStarted reports.
        return FairBid.assertStarted();
    }

    /**
     * Source table for decodeChars. Each call reads len chars starting at its start offset, so
     * start plus len must stay within the table.
     */
    private static char[] decodeTable = {};
    /**
     * Multiplied by the position index in decodeChars. Only the low 16 bits of each product
     * survive the cast to char.
     */
    private static long decodeKeyLong = -8891503012037966863L;

    /**
     * decodeString uses four key chars: A and C in the update of the second half of each pair, B
     * and D in the update of the first half.
     */
    private static char decodeKeyA = '\u5bc3';
    private static char decodeKeyB = '\u6622';
    private static char decodeKeyC = '\u5a1e';
    private static char decodeKeyD = '\u9ff1';

    // Block decoder over pairs of chars, 16 rounds each; returns the first resultLen chars.
    private static String decodeString(String str, int resultLen) {
        // The input is turned into an array of 16-bit halves. Pairs are read two at a time, so an
        // odd-length input would throw ArrayIndexOutOfBoundsException on chars[index + 1].
        char[] chars = (str != null) ? str.toCharArray() : null;
        // The loop counter is the static DecodeState3.index, shared by every caller, so this lock
        // stops concurrent calls from advancing each other's position.
        synchronized (DecodeState3.lock) {
            char[] result = new char[chars.length];
            DecodeState3.index = 0;
            char[] buf2 = new char[2];
            // Each pair is decoded on its own with the feed reset to its starting value, so a
            // pair's output depends only on that pair and the keys.
            for (; DecodeState3.index < chars.length; DecodeState3.index += 2) {
                int feed = 58224;
                buf2[0] = chars[DecodeState3.index];
                buf2[1] = chars[DecodeState3.index + 1];

                // Sixteen rounds, each undoing one update to each half: the second half first,
                // then the first half using the already-updated second half. Changing that order
                // changes the output.
                for (int loop = 0; loop < 16; loop++) {

                    // Java gives + higher precedence than ^, so this subtracts ((feed + b0) ^ ((b0
                    // << 4) + C) ^ ((b0 >>> 5) + A)). The cast keeps only the low 16 bits, and the
                    // subtraction wraps modulo 65536.
                    buf2[1] = (char)(buf2[1] - (feed + buf2[0]^(buf2[0]<<4) + decodeKeyC ^ (buf2[0]>>>5) + decodeKeyA));

                    // Mirrors the line above, using the new second half with keys B and D, so the
                    // two halves must be updated in this order.
                    buf2[0] = (char)(buf2[0] - ((feed + buf2[1]^(buf2[1]<<4) + decodeKeyB ^ (buf2[1]>>>5) + decodeKeyD)));

                    // Feed steps down by a fixed amount each round: 58224, then 17721, then
                    // -22782, and so on for all 16 rounds. Only its low bits matter once combined
                    // above.
                    feed -= 40503;
                }

                result[DecodeState3.index] = buf2[0];
                result[DecodeState3.index + 1] = buf2[1];
            }
            // Returns only the first resultLen chars of the decoded buffer, which lets the input
            // carry padding. resultLen must not exceed the decoded length, or the String
            // constructor throws.
            return new String(result, 0, resultLen);
        }
    }

    // XOR-decodes len chars of the table starting at start.
    private static String decodeChars(int len, int start, char seed) {
        // Holds its own lock, separate from the one in decodeString, because DecodeState.index is
        // a shared static counter. Calls to the two decoders can therefore run at the same time.
        synchronized (DecodeState.lock) {
            char[] chs = new char[len];
            DecodeState.index = 0;
            while (DecodeState.index < len) {
                // Each output char is table[start + i] XOR the low 16 bits of i times
                // decodeKeyLong, XOR seed. At i = 0 the product is zero, so the first char is just
                // table[start] XOR seed.
                chs[DecodeState.index] = (char) (decodeTable[DecodeState.index + start] ^ (DecodeState.index * decodeKeyLong) ^ seed);
                DecodeState.index += 1;
            }
            return new String(chs);
        }
    }
}
