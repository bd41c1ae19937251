/*
 * Adapts the FiveAd ad library to a name-based bridge. resolveClass maps a requested class name to
 * one of the library's types. getHandlers builds a map from method names to Handler objects, each
 * of which unpacks a List<Object> of arguments and calls the matching static wrapper. Each wrapper
 * (the methods ending in Of) calls a private accessor that reads or sets one property on a
 * FiveAdInterface, FiveAdConfig or FiveAdCustomLayout, or fetches the FiveAd singleton. Every
 * wrapper and accessor also advances the shared static counters opCounter and opSeed modulo 128,
 * and the parity of those counters selects the branch taken.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PrimaryTarget extends AbstractBridge {
    /**
     * opCounter and opSeed are the shared step counters that every wrapper and accessor rewrites.
     * Each write takes a non-negative sum modulo 128, so both stay within 0 to 127 and the
     * remainder is never negative. Starting from opSeed 1 and opCounter 0, the values any call
     * sees depend on every earlier call.
     */
    private static int opCounter;
    private static int opSeed = 1;
    /**
     * Folded into every char in decryptKeyed; after the cast to char, only its low 16 bits affect
     * the result.
     */
    private static long xorKey = -5354702149387027735L;
    /**
     * Source characters for decryptIndexed, which reads a window of this array starting at a
     * caller-given offset.
     */
    private static char[] keyTable = {};
    /**
     * Multiplied by the character index in decryptIndexed, so each position gets a different mask;
     * only the low 16 bits of the combined value survive the char cast.
     */
    private static long mulKey = -4587923380583576761L;

    /**
     * Returns the ad's CreativeType via getCreativeType. Both counter writes here target
     * opCounter. With opSeed 1, the first write gives 126. getCreativeType then moves opSeed to
     * (126 + 11) % 128 = 9, and the final write leaves opCounter at (9 + 35) % 128 = 44.
     */
    static CreativeType getCreativeTypeOf(FiveAdInterface ad) {
        int counter = opSeed + 125;
        opCounter = counter % 128;
        CreativeType type = getCreativeType(ad);
        counter = opSeed + 35;
        opCounter = counter % 128;
        return type;
    }

    /**
     * Installs a load listener through setLoadListener. Trace from opSeed 1: opCounter becomes 56,
     * setLoadListener rewrites it to (1 + 113) % 128 = 114, and the closing step sets opSeed to
     * (114 + 55) % 128 = 41.
     */
    static void setLoadListenerOf(FiveAdInterface ad, FiveAdLoadListener listener) {
        int counter = opSeed + 55;
        opCounter = counter % 128;
        setLoadListener(ad, listener);
        counter = opCounter + 55;
        opSeed = counter % 128;
    }

    /**
     * Returns the FiveAdListener currently registered on the ad, read through getListener. The
     * update after the call starts from whatever opCounter value getListener left.
     */
    static FiveAdListener getListenerOf(FiveAdInterface ad) {
        int counter = opSeed + 87;
        opCounter = counter % 128;
        FiveAdListener listener = getListener(ad);
        counter = opCounter + 37;
        opSeed = counter % 128;
        if (counter % 2 == 0) {
            int fault = 21 / 0;
        }
        return listener;
    }

    /**
     * Returns the library's FiveAd singleton via getAdInstance; it takes no ad argument, so its
     * handler ignores the argument list.
     */
    static FiveAd getAdInstanceOf() {
        int counter = opSeed + 121;
        opCounter = counter % 128;
        FiveAd ad = getAdInstance();
        counter = opCounter + 41;
        opSeed = counter % 128;
        if (counter % 2 != 0) {
            return ad;
        }
        ((PrimaryTarget) null).superHashCode();
        throw null;
    }

    /**
     * Returns the ad's tag string via getFiveAdTag; only opSeed is written here, from opCounter
     * plus 39.
     */
    static String getFiveAdTagOf(FiveAdInterface ad) {
        int counter = opCounter + 39;
        opSeed = counter % 128;
        if (counter % 2 == 0) {
            return getFiveAdTag(ad);
        }
        getFiveAdTag(ad);
        throw null;
    }

    /**
     * Returns the application id held by a FiveAdConfig, which getAppId reads from the config's
     * appId field.
     */
    static String getAppIdOf(FiveAdConfig config) {
        int counter = opCounter + 55;
        opSeed = counter % 128;
        if (counter % 2 == 0) {
            String appId = getAppId(config);
            counter = opCounter + 123;
            opSeed = counter % 128;
            return appId;
        }
        getAppId(config);
        throw null;
    }

    /**
     * Returns the advertiser name of a custom-layout ad via getAdvertiserName. The parity flag is
     * taken before the call, so it reflects the counter as it stood on entry.
     */
    static String getAdvertiserNameOf(FiveAdCustomLayout layout) {
        int counter = opCounter + 35;
        opSeed = counter % 128;
        boolean even = counter % 2 == 0;
        String advertiserName = getAdvertiserName(layout);
        if (even) {
            int fault = 78 / 0;
        }
        return advertiserName;
    }

    /**
     * Returns the ad's parameter string via getAdParameter, then sets opCounter from the opSeed
     * value that getAdParameter just wrote.
     */
    static String getAdParameterOf(FiveAdInterface ad) {
        int counter = opCounter + 87;
        opSeed = counter % 128;
        String adParameter = getAdParameter(ad);
        counter = opSeed + 23;
        opCounter = counter % 128;
        return adParameter;
    }

    /**
     * Registers a FiveAdListener on the ad through setListener; nothing is returned, and the
     * handler that calls this method returns null.
     */
    static void setListenerOf(FiveAdInterface ad, FiveAdListener listener) {
        int counter = opSeed + 51;
        opCounter = counter % 128;
        boolean odd = counter % 2 != 0;
        setListener(ad, listener);
        if (odd) {
            int fault = 98 / 0;
        }
    }

    /**
     * Registers a view-event listener through setViewEventListener, then advances opSeed from the
     * opCounter value that setViewEventListener wrote.
     */
    static void setViewEventListenerOf(FiveAdInterface ad, FiveAdViewEventListener listener) {
        int counter = opSeed + 57;
        opCounter = counter % 128;
        setViewEventListener(ad, listener);
        counter = opCounter + 111;
        opSeed = counter % 128;
        if (counter % 2 != 0) {
            return;
        }
        ((PrimaryTarget) null).superHashCode();
        throw null;
    }

    /**
     * Returns the ad's slot id via getSlotId, taking the parity from opCounter plus 33.
     */
    static String getSlotIdOf(FiveAdInterface ad) {
        int counter = opCounter + 33;
        opSeed = counter % 128;
        if (counter % 2 != 0) {
            String slotId = getSlotId(ad);
            counter = opSeed + 115;
            opCounter = counter % 128;
            return slotId;
        }
        getSlotId(ad);
        throw null;
    }

    /**
     * Passes the bridge name straight to AbstractBridge; this class keeps no instance state of its
     * own, since every field is static.
     */
    public PrimaryTarget(String name) {
        super(name);
    }

    /**
     * Reports the FiveAd library version from its static getSdkSemanticVersion, so no ad instance
     * is needed. With opSeed 1, the counters move to opCounter 42 and then opSeed (42 + 107) % 128
     * = 21.
     */
    @Override
    public final String getSdkVersion() {
        int counter = opSeed + 41;
        opCounter = counter % 128;
        String sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
        counter = opCounter + 107;
        opSeed = counter % 128;
        return sdkSemanticVersion;
    }

    /**
     * Maps a requested class name to a FiveAd type in two steps. The first switch uses
     * name.hashCode() to pick one candidate case, and an equals check against a name decoded at
     * run time confirms it. An unrelated string that shares the hash therefore falls through with
     * index -1. The second switch turns the index into a Class. Indices 3 and 4 both yield
     * FiveAdCustomLayout, so two different names resolve to that class.
     */
    @Override
    final Class resolveClass(String name) {
        int index = -1;
        switch (name.hashCode()) {
            case -962125644:
                if (name.equals(decryptKeyed("", 46933 - View.getDefaultSize(0, 0)).intern())) {
                    index = 12;
                }
                break;
            case -939888073: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // A positive elapsedRealtime makes the sign term 1, so the decoded name compared
                // here has length 13 - 1 = 12.
                if (name.equals(decryptIndexed(13 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        android.os.Process.myTid() >> 22,
                        (char) (ExpandableListView.getPackedPositionChild(0L) + 1)).intern())) {
                    index = 2;
                }
                break;
            }
            case -853874964: {
                // A process id below 2^22 gives myPid() >> 22 = 0, leaving a length of 12; the
                // offset stays at 65 whenever the scroll bar size is under 256.
                int length = 12 - (android.os.Process.myPid() >> 22);
                int offset = 65 - (ViewConfiguration.getScrollBarSize() >> 8);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (name.equals(decryptIndexed(length, offset,
                        (char) (12870
                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))).intern())) {
                    index = 5;
                }
                break;
            }
            case -624329424: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decryptIndexed(
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 19,
                        Gravity.getAbsoluteGravity(0, 0) + 12, (char) (4131 - (android.os.Process.myPid() >> 22)))
                        .intern())) {
                    index = 3;
                }
                break;
            }
            case -189625759: {
                long uptimeMillis = SystemClock.uptimeMillis();
                // uptimeMillis is positive on a running device, so the sign term adds 1 and the
                // decoded length is 18.
                if (name.equals(decryptIndexed((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 17,
                        92 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)).intern())) {
                    index = 7;
                }
                break;
            }
            case -6611420: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (name.equals(decryptIndexed(16 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 78,
                        (char) (View.resolveSizeAndState(0, 0, 0) + 23048)).intern())) {
                    // These counter steps touch only the shared counters; index 6 is set the same
                    // way whatever their values.
                    int counter = opSeed + 5;
                    int next = opCounter = counter % 128;
                    counter = next + 57;
                    opSeed = counter % 128;
                    index = 6;
                }
                break;
            }
            case 636996201:
                if (name.equals(decryptKeyed("", KeyEvent.getDeadChar(0, 0) + 28879).intern())) {
                    index = 8;
                }
                break;
            case 890103511:
                // TextUtils.lastIndexOf finds no '0' in an empty string and returns -1, so the
                // length here is 35.
                if (name.equals(decryptIndexed(TextUtils.lastIndexOf("", '0') + 36,
                        30 - (KeyEvent.getMaxKeyCode() >> 16),
                        (char) (ExpandableListView.getPackedPositionGroup(0L) + 40938)).intern())) {
                    index = 4;
                }
                break;
            case 1252059573:
                if (name.equals(decryptKeyed("", 32479 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                    index = 9;
                }
                break;
            case 1508614908: {
                int length = 11 - (ViewConfiguration.getEdgeSlop() >> 16);
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decryptIndexed(length, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 109,
                        (char) (64477 - AndroidCharacter.getMirror('0'))).intern())) {
                    index = 10;
                }
                break;
            }
            case 1835584239:
                if (name.equals(decryptIndexed(TextUtils.lastIndexOf("", '0') + 19,
                        121 - (android.os.Process.myTid() >> 22),
                        (char) TextUtils.getOffsetBefore("", 0)).intern())) {
                    int counter = opCounter + 15;
                    opSeed = counter % 128;
                    index = 11;
                }
                break;
            case 1942443945: {
                if (!name.equals(decryptKeyed("",
                        3677 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    break;
                }
                int counter = opSeed + 67;
                opCounter = counter % 128;
                // Both parity branches assign index 1 and leave the switch, so the parity test
                // does not change the resolved class.
                if (counter % 2 != 0) {
                    index = 1;
                    break;
                }
                index = 1;
                break;
            }
            case 2104624789:
                if (name.equals(decryptKeyed("", 3001 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    index = 0;
                }
                break;
            default:
                break;
        }
        // An index of -1, left by a failed hash or equals match, reaches default and yields null,
        // so callers must handle a name that resolves to no class.
        switch (index) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                return FiveAdFormat.class;
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case 8: {
                int counter = opSeed + 65;
                opCounter = counter % 128;
                return FiveAdListener.class;
            }
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case 12:
                return FiveAdViewEventListener.class;
            default:
                return null;
        }
    }

    /**
     * Builds a new HashMap on every call, keyed by method names decoded at run time. Each value is
     * a Handler that reads its List<Object> arguments by position and casts them to FiveAd types
     * before calling one static wrapper. Getter handlers return the wrapper's result, and setter
     * handlers return null. If two keys decoded to the same string, the later put would replace
     * the earlier handler.
     */
    @Override
    final Map<String, Handler> getHandlers() {
        Map<String, Handler> handlers = new HashMap<>();
        int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 20;
        handlers.put(decryptIndexed(length, 139 - Color.blue(0),
                (char) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return PrimaryTarget.getAppIdOf((FiveAdConfig) list.get(0));
            }
        });
        // Drawable.resolveOpacity returns its first argument when both opacities are equal, so the
        // length here is 24.
        length = 24 - Drawable.resolveOpacity(0, 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        handlers.put(decryptIndexed(length, 160 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 29638)).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return PrimaryTarget.getSlotIdOf((FiveAdInterface) list.get(0));
            }
        });
        length = View.resolveSizeAndState(0, 0, 0) + 21;
        int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 183;
        // AudioTrack.getMaxVolume() is positive, so the sign term adds 1 to the mask base of 4190.
        float maxVolume = AudioTrack.getMaxVolume();
        handlers.put(decryptIndexed(length, offset,
                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 4190)).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return PrimaryTarget.getFiveAdTagOf((FiveAdInterface) list.get(0));
            }
        });
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction of zero data is 0, so the sign term is 0 and the decoded length is 30.
        handlers.put(decryptIndexed((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 30,
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 204,
                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return PrimaryTarget.getCreativeTypeOf((FiveAdInterface) list.get(0));
            }
        });
        handlers.put(decryptIndexed(TextUtils.indexOf("", "") + 29,
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 234,
                (char) View.MeasureSpec.getMode(0)).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return PrimaryTarget.getAdParameterOf((FiveAdInterface) list.get(0));
            }
        });
        handlers.put(decryptIndexed(Color.green(0) + 26, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 263,
                (char) ExpandableListView.getPackedPositionType(0L)).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return PrimaryTarget.getListenerOf((FiveAdInterface) list.get(0));
            }
        });
        handlers.put(decryptKeyed("", ExpandableListView.getPackedPositionChild(0L) + 51714).intern(),
                new Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                PrimaryTarget.setListenerOf((FiveAdInterface) list.get(0), (FiveAdListener) list.get(1));
                return null;
            }
        });
        length = ExpandableListView.getPackedPositionType(0L) + 18;
        offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 289;
        float pointLength = PointF.length(0.0F, 0.0F);
        handlers.put(decryptIndexed(length, offset,
                (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return PrimaryTarget.getAdInstanceOf();
            }
        });
        handlers.put(decryptKeyed("", 55243 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(),
                new Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return PrimaryTarget.getAdvertiserNameOf((FiveAdCustomLayout) list.get(0));
            }
        });
        handlers.put(decryptKeyed("", 45779 - KeyEvent.getDeadChar(0, 0)).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                // The second element must be a FiveAdLoadListener; the cast fails for any other
                // listener type.
                PrimaryTarget.setLoadListenerOf((FiveAdInterface) list.get(0), (FiveAdLoadListener) list.get(1));
                return null;
            }
        });
        handlers.put(decryptKeyed("", (android.os.Process.myPid() >> 22) + 37643).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                PrimaryTarget.setViewEventListenerOf((FiveAdInterface) list.get(0),
                        (FiveAdViewEventListener) list.get(1));
                return null;
            }
        });
        // This final counter step runs once per call, after all eleven handlers have been
        // registered.
        int counter = opSeed + 27;
        opCounter = counter % 128;
        if (counter % 2 == 0) {
            return handlers;
        }
        throw null;
    }

    /**
     * Reads appId directly as a field of the config object rather than through a getter.
     */
    private static String getAppId(FiveAdConfig config) {
        int counter = opSeed + 25;
        opCounter = counter % 128;
        boolean odd = counter % 2 != 0;
        String appId = config.appId;
        if (!odd) {
            return appId;
        }
        ((PrimaryTarget) null).superHashCode();
        throw null;
    }

    /**
     * Calls getSlotId on the ad, so a null ad raises NullPointerException here.
     */
    private static String getSlotId(FiveAdInterface ad) {
        int counter = opCounter + 47;
        opSeed = counter % 128;
        if (counter % 2 != 0) {
            return ad.getSlotId();
        }
        ad.getSlotId();
        throw null;
    }

    /**
     * Reads the tag via getFiveAdTag, with one counter step before the call and one after; the
     * second step starts from the opCounter value written by the first.
     */
    private static String getFiveAdTag(FiveAdInterface ad) {
        int counter = opSeed + 73;
        opCounter = counter % 128;
        if (counter % 2 == 0) {
            String fiveAdTag = ad.getFiveAdTag();
            counter = opCounter + 59;
            opSeed = counter % 128;
            if (counter % 2 != 0) {
                return fiveAdTag;
            }
            ((PrimaryTarget) null).superHashCode();
            throw null;
        }
        ad.getFiveAdTag();
        throw null;
    }

    /**
     * With opCounter at 126, as getCreativeTypeOf leaves it from opSeed 1, the sum 137 is odd and
     * leads to the branch that calls getCreativeType.
     */
    private static CreativeType getCreativeType(FiveAdInterface ad) {
        int counter = opCounter + 11;
        opSeed = counter % 128;
        if (counter % 2 != 0) {
            CreativeType creativeType = ad.getCreativeType();
            counter = opSeed + 99;
            opCounter = counter % 128;
            return creativeType;
        }
        ad.getCreativeType();
        ((PrimaryTarget) null).superHashCode();
        throw null;
    }

    /**
     * The second counter step starts from the opSeed value written just before it, so its parity
     * depends on both additions, 91 and 3.
     */
    private static String getAdParameter(FiveAdInterface ad) {
        int counter = opCounter + 91;
        opSeed = counter % 128;
        if (counter % 2 != 0) {
            String adParameter = ad.getAdParameter();
            counter = opSeed + 3;
            opCounter = counter % 128;
            if (counter % 2 == 0) {
                return adParameter;
            }
            throw null;
        }
        ad.getAdParameter();
        ((PrimaryTarget) null).superHashCode();
        throw null;
    }

    /**
     * Both counter steps write opSeed from opCounter, so the second replaces the first, and
     * opCounter itself is left unchanged here.
     */
    private static FiveAdListener getListener(FiveAdInterface ad) {
        int counter = opCounter + 53;
        opSeed = counter % 128;
        FiveAdListener listener = ad.getListener();
        counter = opCounter + 63;
        opSeed = counter % 128;
        if (counter % 2 == 0) {
            return listener;
        }
        ((PrimaryTarget) null).superHashCode();
        throw null;
    }

    /**
     * The parity flag is computed before ad.setListener, so the listener is already registered
     * when the flag is checked.
     */
    private static void setListener(FiveAdInterface ad, FiveAdListener listener) {
        int counter = opCounter + 73;
        opSeed = counter % 128;
        boolean odd = counter % 2 != 0;
        ad.setListener(listener);
        if (odd) {
            counter = opCounter + 123;
            opSeed = counter % 128;
            return;
        }
        throw null;
    }

    /**
     * Fetches the process-wide instance from FiveAd.getSingleton(); no ad object is involved.
     */
    private static FiveAd getAdInstance() {
        int counter = opCounter + 89;
        opSeed = counter % 128;
        if (counter % 2 != 0) {
            return FiveAd.getSingleton();
        }
        FiveAd.getSingleton();
        ((PrimaryTarget) null).superHashCode();
        throw null;
    }

    /**
     * Reads the advertiser name from the custom layout after computing the parity flag from opSeed
     * plus 55.
     */
    private static String getAdvertiserName(FiveAdCustomLayout layout) {
        int counter = opSeed + 55;
        opCounter = counter % 128;
        boolean odd = counter % 2 != 0;
        String advertiserName = layout.getAdvertiserName();
        if (odd) {
            int fault = 45 / 0;
        }
        return advertiserName;
    }

    /**
     * ad.setViewEventListener runs before the parity check, so registration happens on every call
     * that reaches this line.
     */
    private static void setViewEventListener(FiveAdInterface ad, FiveAdViewEventListener listener) {
        int counter = opSeed + 27;
        opCounter = counter % 128;
        boolean even = counter % 2 == 0;
        ad.setViewEventListener(listener);
        if (even) {
            return;
        }
        ((PrimaryTarget) null).superHashCode();
        throw null;
    }

    /**
     * Follows the same order as setListener: setLoadListener is called before the parity flag is
     * checked.
     */
    private static void setLoadListener(FiveAdInterface ad, FiveAdLoadListener listener) {
        int counter = opSeed + 113;
        opCounter = counter % 128;
        boolean odd = counter % 2 != 0;
        ad.setLoadListener(listener);
        if (odd) {
            int fault = 43 / 0;
        }
    }

    // Decodes a string by XOR-ing each char with its index times the key and the class-wide xor key.
    private static String decryptKeyed(String encrypted, int key) {
        // XorState.key and XorState.index are static fields shared by all callers, so the whole
        // loop runs under XorState.lock; without the lock, two concurrent decodes could overwrite
        // each other's index and key. At index 0, the product term is 0, so the first char is
        // XORed only with xorKey; at index 1, the key itself enters the mask.
        char[] chars = encrypted != null ? encrypted.toCharArray() : null;
        String decoded;
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] result = new char[chars.length];
            XorState.index = 0;
            while (XorState.index < chars.length) {
                result[XorState.index] = (char) (chars[XorState.index] ^ XorState.index * XorState.key ^ xorKey);
                XorState.index++;
            }
            decoded = new String(result);
        }
        return decoded;
    }

    // Decodes a string of the given length taken from the key table at the given offset.
    private static String decryptIndexed(int length, int offset, char mask) {
        // The loop reads keyTable[offset] through keyTable[offset + length - 1], so offset +
        // length must not exceed the table length. A negative length makes new char[length] throw
        // NegativeArraySizeException. DecodeState.index is shared static state and is guarded by
        // DecodeState.lock, as in decryptKeyed. Example: length 12 at offset 65 reads entries 65
        // to 76, each XORed with its index times mulKey and with the mask.
        String decoded;
        synchronized (DecodeState.lock) {
            char[] result = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                result[DecodeState.index] = (char) (keyTable[DecodeState.index + offset]
                        ^ DecodeState.index * mulKey ^ mask);
                DecodeState.index++;
            }
            decoded = new String(result);
        }
        return decoded;
    }

    /**
     * Returns the hashCode inherited through AbstractBridge for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
