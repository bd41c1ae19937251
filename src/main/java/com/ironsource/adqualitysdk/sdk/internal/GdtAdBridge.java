/*
 * Connects the GDT ad SDK to the AbstractBridge framework. resolveClass turns a string key into
 * one of the SDK's classes. buildHandlers returns a map from string keys to handlers that read the
 * ad manager, app ID, reward type and extra-info maps from SDK objects. Each handler calls a
 * package-private access method, which calls a private getter that makes the SDK call. Every key
 * is decoded at run time by decodeSimple or decodeKeyed, and most methods also advance two shared
 * static counters, cursorA and cursorB, which a few resolveClass cases use to pick their result.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GdtAdBridge extends AbstractBridge {
    /**
     * cursorA and cursorB are set to the other (or the same) counter plus a constant, modulo 128,
     * so both stay in 0..127. They are static and updated without a lock, so concurrent calls may
     * interleave their updates. For example, with the initial cursorA = 1, accessInterstitialExt
     * sets cursorB to (1 + 85) % 128 = 86.
     */
    private static int cursorA = 1;
    private static int xorKeyB = 0;
    private static int cursorB = 0;
    /**
     * Per-position key factor for decodeSimple. Each offset * multiplier product is computed in
     * long arithmetic, and only its low 16 bits survive the final cast to char.
     */
    private static long multiplier = -2368166767211023242L;
    /**
     * xorKeyA, xorKeyB and xorSeed are XORed into every character decodeKeyed produces. Because
     * xorKeyA is a long, the whole expression is widened to long and then cut back to 16 bits by
     * the char cast.
     */
    private static long xorKeyA = 0;
    private static char xorSeed = '\ub02f';

    /**
     * Used by the first handler in buildHandlers; returns what getAdManager yields. The counter
     * steps, such as cursorB = 0 giving cursorA = 65, only change shared state and not the
     * returned manager.
     */
    static IGDTAdManager accessAdManager() {
        int i = cursorB + 65;
        cursorA = i % 128;
        IGDTAdManager manager = getAdManager();
        int i3 = cursorA + 13;
        cursorB = i3 % 128;
        return manager;
    }

    /**
     * Forwards to getInterstitialExt and hands back its map as received; the surrounding
     * arithmetic only moves cursorA and cursorB.
     */
    static Map accessInterstitialExt(UnifiedInterstitialAD ad) {
        int i = cursorA + 85;
        cursorB = i % 128;
        int i2 = i % 2 != 0 ? 1 : 0;
        Map map = getInterstitialExt(ad);
        if (i2 != 0) {
            try {
                int i3 = 36 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i4 = cursorA + 3;
        cursorB = i4 % 128;
        if ((i4 % 2 != 0 ? 82 : 9) != 9) {
            try {
                int i5 = 90 / 0;
                return map;
            } catch (Throwable th) {
                throw th;
            }
        }
        return map;
    }

    /**
     * Returns the app ID read by getAppId. status must be non-null, because getAppId calls
     * getAPPID() on it directly.
     */
    static String accessAppId(APPStatus status) {
        int i = cursorB + 63;
        cursorA = i % 128;
        String appId = getAppId(status);
        int i3 = cursorA + 77;
        cursorB = i3 % 128;
        return appId;
    }

    /**
     * Returns the reward ad type that getRewardType reads from the RewardVideoAD; the counter step
     * before it does not alter the value.
     */
    static int accessRewardType(RewardVideoAD ad) {
        int i = cursorB + 17;
        cursorA = i % 128;
        int i2 = i % 2 == 0 ? 1 : 0;
        int rewardType = getRewardType(ad);
        if (i2 == 1) {
            try {
                int i3 = 43 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return rewardType;
    }

    /**
     * Passes the LiteAbstractAD to getAdExtraInfo and returns its String-to-Object map.
     */
    static Map accessAdExtraInfo(LiteAbstractAD ad) {
        int i = cursorA + 105;
        cursorB = i % 128;
        Map<String, Object> map = getAdExtraInfo(ad);
        int i3 = cursorA + 33;
        cursorB = i3 % 128;
        return map;
    }

    /**
     * Returns the extension map that getExts reads from the reward video ad; cursorB ends as
     * cursorA + 59 modulo 128.
     */
    static Map accessExts(RewardVideoAD ad) {
        int i = cursorA + 37;
        cursorB = i % 128;
        Map<String, String> map = getExts(ad);
        int i3 = cursorA + 59;
        cursorB = i3 % 128;
        return map;
    }

    /**
     * Passes the name straight to AbstractBridge and touches no SDK state, so SDK calls happen
     * only when a handler or getSdkVersion runs.
     */
    public GdtAdBridge(String str) {
        super(str);
    }

    @Override
    public final String getSdkVersion() {
        // Both parity branches read SDKStatus.getIntegrationSDKVersion(), so the version returned
        // does not depend on the counter value.
        int i = cursorB + 7;
        cursorA = i % 128;
        String integrationSDKVersion;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
        } else {
            integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
            try {
                int i2 = 55 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = cursorB + 71;
        cursorA = i3 % 128;
        return integrationSDKVersion;
    }

    // Maps a lookup key to the GDT SDK class it stands for, or null if unknown.
    @Override
    final Class resolveClass(String name) {
        // Two-stage match: String.hashCode selects a case cheaply, then equals against the decoded
        // key rules out hash collisions. A key whose hash matches but whose text differs gets
        // index -1 and so resolves to null.
        int hashCode = name.hashCode();
        int index;
        switch (hashCode) {
            case -1950656211:
                // Several cases wrap equals in a ternary compared with one of its own arms. Here
                // (equals ? 99 : 40) != 40 is true exactly when equals is true; the negated forms
                // built with ? 1 : 0 read the same way in reverse.
                if ((name.equals(decodeKeyed("", "\0\0\0\0", 1700564749 - Color.blue(0),
                        (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54976),
                        "").intern()) ? 99 : 40) != 40) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -1537668511:
                if ((name.equals(decodeSimple("",
                        ViewConfiguration.getScrollDefaultDelay() >> 16).intern()) ? 19 : 60) != 19) {
                    index = -1;
                    break;
                }
                index = 13;
                break;
            case -1192770783:
                if (name.equals(decodeSimple("",
                        ViewConfiguration.getScrollDefaultDelay() >> 16).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case -1125491209:
                if (name.equals(decodeKeyed("", "\0\0\0\0", AndroidCharacter.getMirror('0') - 48,
                        (char) KeyEvent.getDeadChar(0, 0),
                        "").intern())) {
                    index = 25;
                    break;
                }
                index = -1;
                break;
            case -1040623465:
                if (name.equals(decodeKeyed("", "\0\0\0\0", (byte) KeyEvent.getModifierMetaStateMask() + 1,
                        (char) (56290 - (android.os.Process.myPid() >> 22)),
                        "").intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -839956733:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decodeKeyed("", "\0\0\0\0",
                            -1467939943 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (char) (64406 - TextUtils.indexOf("", "", 0)),
                            "").intern())) {
                        index = 18;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -570955421:
                if (name.equals(decodeSimple("",
                        android.os.Process.myPid() >> 22).intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case -427681737:
                if (name.equals(decodeSimple("",
                        TextUtils.getTrimmedLength("")).intern())) {
                    int i = cursorA + 107;
                    cursorB = i % 128;
                    index = 20;
                    break;
                }
                index = -1;
                break;
            // The index here depends on the counter's parity. With cursorA = 1, i = 76 is even, so
            // the index is 17 and the key resolves to LoadAdParams. An odd i would give 11, which
            // is RewardvideoPortraitADActivity.
            case -358530385:
                if (name.equals(decodeKeyed("", "\0\0\0\0", ViewConfiguration.getDoubleTapTimeout() >> 16,
                        (char) KeyEvent.getDeadChar(0, 0),
                        "").intern())) {
                    int i = cursorA + 75;
                    cursorB = i % 128;
                    if (i % 2 != 0) {
                        index = 11;
                        break;
                    }
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case -311779863:
                if ((name.equals(decodeSimple("",
                        android.os.Process.getThreadPriority(0) + 20 >> 6).intern()) ? 16 : 81) != 16) {
                    index = -1;
                    break;
                }
                index = 10;
                break;
            case -301299368:
                if ((!name.equals(decodeSimple("",
                        ViewConfiguration.getScrollDefaultDelay() >> 16).intern()) ? 1 : 0) != 1) {
                    index = 22;
                    break;
                }
                index = -1;
                break;
            case -287046183:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (name.equals(decodeSimple("",
                            1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                        index = 11;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -207731435:
                if ((name.equals(decodeSimple("",
                        ViewConfiguration.getTapTimeout() >> 16).intern()) ? 77 : 11) != 77) {
                    index = -1;
                    break;
                }
                index = 8;
                break;
            case 2003474:
                if ((!name.equals(decodeKeyed("", "\0\0\0\0",
                        -1 - (byte) KeyEvent.getModifierMetaStateMask(),
                        (char) (65463 - TextUtils.getOffsetAfter("", 0)), "").intern()) ? 1 : 0)
                        != 1) {
                    index = 23;
                    break;
                }
                index = -1;
                break;
            case 167349330:
                {
                    if ((name.equals(decodeSimple("",
                            ViewConfiguration.getScrollBarFadeDuration() >> 16).intern()) ? 35 : 69) != 35) {
                        index = -1;
                        break;
                    }
                    int i = cursorA + 29;
                    cursorB = i % 128;
                    index = 1;
                    break;
                }
            case 555831221:
                if (name.equals(decodeKeyed("", "\0\0\0\0", Color.rgb(0, 0, 0) + 1972321767,
                        (char) (android.os.Process.myTid() >> 22),
                        "").intern())) {
                    int i = cursorA + 79;
                    cursorB = i % 128;
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case 796884557:
                if ((name.equals(decodeSimple("",
                        ViewConfiguration.getScrollBarSize() >> 8).intern()) ? 13 : 32) != 32) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 814717722:
                if (name.equals(decodeSimple("",
                        View.getDefaultSize(0, 0)).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            // An odd i yields index 73, which no case in the second switch handles, so the result
            // is null; an even i yields 21, which is APPStatus. For example, cursorA = 1 gives i =
            // 60 and thus APPStatus.
            case 937653587:
                if (name.equals(decodeKeyed("", "\0\0\0\0", -1185426017 - TextUtils.indexOf("", "", 0),
                        (char) Color.alpha(0), "").intern())) {
                    int i = cursorA + 59;
                    cursorB = i % 128;
                    index = i % 2 != 0 ? 73 : 21;
                    break;
                }
                index = -1;
                break;
            // Odd i gives 12 (RewardvideoPortraitADActivity) and even i gives 6
            // (LandscapeADActivity). With cursorA = 1, i = 22 is even, so the result is
            // LandscapeADActivity.
            case 1265986405:
                if (name.equals(decodeSimple("",
                        ViewConfiguration.getDoubleTapTimeout() >> 16).intern())) {
                    int i = cursorA + 21;
                    cursorB = i % 128;
                    if (i % 2 != 0) {
                        index = 12;
                        break;
                    }
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 1305853839:
                if (name.equals(decodeKeyed("", "\0\0\0\0",
                        726626515 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (char) (51004 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                        "").intern())) {
                    int i = cursorB + 45;
                    cursorA = i % 128;
                    index = 15;
                    break;
                }
                index = -1;
                break;
            // The ternary is 1 exactly when the names match. A match then yields 24
            // (LiteAbstractAD) for even i, or 85 for odd i, which falls through to null.
            case 1336889139:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if ((!name.equals(decodeSimple("",
                            complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1).intern()) ? 0 : 1) != 0) {
                        int i = cursorA + 113;
                        cursorB = i % 128;
                        index = i % 2 != 0 ? 85 : 24;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1773421109:
                if (name.equals(decodeSimple("",
                        android.os.Process.getGidForName("") + 1).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case 1874129984:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeSimple("",
                            length > 0.0F ? 1 : length == 0.0F ? 0 : -1).intern())) {
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                }
            // This key always yields index 12, the same index that case 1265986405 reaches on its
            // odd path, so both keys can resolve to RewardvideoPortraitADActivity.
            case 1958130193:
                {
                    int offsetAfter = TextUtils.getOffsetAfter("", 0);
                    float length = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeKeyed("", "\0\0\0\0", offsetAfter,
                            (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 58737),
                            "").intern())) {
                        index = 12;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 2111488863:
                if (name.equals(decodeSimple("",
                        Color.argb(0, 0, 0, 0)).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        Class result;
        // Pairs of indexes share a class: 1 and 2 give ADActivity, 3 and 4 give DialogActivity,
        // and so on up to 11 and 12. Indexes 13 to 25 each map to one SDK type. Anything else,
        // including -1, 73 and 85, ends at the default and yields null.
        switch (index) {
            case 0:
                result = GDTAdSdk.class;
                break;
            case 1:
            case 2:
                {
                    Class<ADActivity> activityClass = ADActivity.class;
                    int i = cursorA + 93;
                    cursorB = i % 128;
                    return activityClass;
                }
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            default:
                result = null;
                break;
        }
        return result;
    }

    // Registers the handlers that expose the GDT SDK getters by key.
    @Override
    final Map<String, AbstractBridge.Handler> buildHandlers() {
        // A new HashMap is built on every call, so each caller receives its own map holding six
        // handlers.
        Map<String, AbstractBridge.Handler> map = new HashMap<>();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        // The key's int and char arguments are built from literals combined with framework calls
        // on fixed inputs. This handler ignores its list and context and simply returns the ad
        // manager.
        map.put(decodeKeyed("", "\0\0\0\0",
                -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1790),
                "").intern(), new AbstractBridge.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return GdtAdBridge.accessAdManager();
            }
        });
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        map.put(decodeKeyed("", "\0\0\0\0", makeMeasureSpec,
                (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                "").intern(), new AbstractBridge.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Expects at least one argument whose first element is an APPStatus. An empty list
                // or a different type makes the cast or get throw before any SDK call.
                return GdtAdBridge.accessAppId((APPStatus) list.get(0));
            }
        });
        // The first argument must be a LiteAbstractAD; the returned map comes from its
        // getExtraInfo().
        map.put(decodeSimple("",
                ViewConfiguration.getWindowTouchSlop() >> 8).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return GdtAdBridge.accessAdExtraInfo((LiteAbstractAD) list.get(0));
            }
        });
        // Casts the first argument to RewardVideoAD and returns its reward type boxed as an
        // Integer.
        map.put(decodeSimple("",
                ExpandableListView.getPackedPositionChild(0L) + 1).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return GdtAdBridge.accessRewardType((RewardVideoAD) list.get(0));
            }
        });
        // Reads the extension map from a RewardVideoAD passed as the first argument.
        map.put(decodeKeyed("", "\0\0\0\0", (ViewConfiguration.getTouchSlop() >> 8) + 620194956,
                (char) (Color.green(0) + 15197),
                "").intern(), new AbstractBridge.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return GdtAdBridge.accessExts((RewardVideoAD) list.get(0));
            }
        });
        // Returns the extension map of the UnifiedInterstitialAD given as the first argument.
        map.put(decodeSimple("",
                View.combineMeasuredStates(0, 0)).intern(), new AbstractBridge.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return GdtAdBridge.accessInterstitialExt((UnifiedInterstitialAD) list.get(0));
            }
        });
        // Advances cursorA once after all six handlers are registered; the map contents do not
        // depend on it.
        int i = cursorB + 67;
        cursorA = i % 128;
        return map;
    }

    /**
     * Fetches the manager from the static GDTAdSdk.getGDTAdManger() on every call; the bridge
     * keeps no reference of its own.
     */
    private static IGDTAdManager getAdManager() {
        int i = cursorA + 117;
        cursorB = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 0) {
            IGDTAdManager gdtAdManager = GDTAdSdk.getGDTAdManger();
            int i2 = cursorA + 35;
            cursorB = i2 % 128;
            return gdtAdManager;
        }
        GDTAdSdk.getGDTAdManger();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Reads the app ID from the APPStatus argument; both counter steps here use cursorB as their
     * base and write cursorA.
     */
    private static String getAppId(APPStatus aPPStatus) {
        int i = cursorB + 69;
        cursorA = i % 128;
        String aPPID = aPPStatus.getAPPID();
        int i3 = cursorB + 75;
        cursorA = i3 % 128;
        return aPPID;
    }

    /**
     * Returns the SDK's getExtraInfo() result directly, without wrapping it or building a new map
     * here.
     */
    private static Map<String, Object> getAdExtraInfo(LiteAbstractAD liteAbstractAD) {
        int i = cursorB + 51;
        cursorA = i % 128;
        if ((i % 2 == 0 ? 93 : 48) == 48) {
            return liteAbstractAD.getExtraInfo();
        }
        liteAbstractAD.getExtraInfo();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Calls getRewardAdType() on the given ad; a null ad fails at that call.
     */
    private static int getRewardType(RewardVideoAD rewardVideoAD) {
        int i = cursorA + 53;
        cursorB = i % 128;
        int rewardAdType = rewardVideoAD.getRewardAdType();
        int i3 = cursorA + 37;
        cursorB = i3 % 128;
        return rewardAdType;
    }

    /**
     * getExts() is assigned through a raw Map to Map<String, String>, so the key and value types
     * are not checked here. A wrong entry type would only surface when a caller reads it.
     */
    private static Map<String, String> getExts(RewardVideoAD rewardVideoAD) {
        int i = cursorA + 1;
        cursorB = i % 128;
        Map exts = rewardVideoAD.getExts();
        int i3 = cursorA + 11;
        cursorB = i3 % 128;
        return exts;
    }

    /**
     * Reads getExt() from the interstitial ad, then derives cursorB from cursorA + 7 before the
     * map is returned.
     */
    private static Map getInterstitialExt(UnifiedInterstitialAD unifiedInterstitialAD) {
        int i = cursorB + 19;
        cursorA = i % 128;
        Map ext = unifiedInterstitialAD.getExt();
        int i3 = cursorA + 7;
        cursorB = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : 0) == 0) {
            return ext;
        }
        try {
            ((GdtAdBridge) null).superHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes a string constant with a position-dependent XOR key.
    private static String decodeSimple(String str, int i) {
        // A null str gives a null input array, which is passed on to CharCipher.prepare as is.
        String decoded;
        char[] input = str != null ? str.toCharArray() : null;
        // CharCipher.index and CharCipher.offset are shared static fields used as loop state, so
        // the lock keeps concurrent decodes from corrupting each other's position.
        synchronized (CharCipher.lock) {
            // prepare builds the working array from multiplier, the input and i. Its first four
            // chars act as the key for every later position, which is why the loop starts at 4.
            char[] chars = CharCipher.prepare(multiplier, input, i);
            CharCipher.index = 4;
            while (CharCipher.index < chars.length) {
                CharCipher.offset = CharCipher.index - 4;
                // Each char at position k is XORed with key char k % 4 and with the low 16 bits of
                // (k - 4) * multiplier. For example, position 5 uses key char 1 and multiplier *
                // 1, and position 8 wraps back to key char 0 with multiplier * 4.
                chars[CharCipher.index] = (char) (chars[CharCipher.index] ^ chars[CharCipher.index % 4] ^ CharCipher.offset * multiplier);
                CharCipher.index++;
            }
            // The four key chars are dropped, so the decoded string is four chars shorter than the
            // working array.
            decoded = new String(chars, 4, chars.length - 4);
        }
        return decoded;
    }

    // Decodes a string constant with a seeded generator whose output is XORed over the input.
    private static String decodeKeyed(String seed, String key, int i, char c, String data) {
        String decoded;
        // The data, key and seed strings are turned into char arrays here. The generator below
        // reads indexes 0 to 3 of both the seed and key arrays, so each must hold at least four
        // chars.
        char[] input = data != null ? data.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        // CharCipher2.index and CharCipher2.temp are static scratch fields, so every decode runs
        // under one shared lock.
        synchronized (CharCipher2.lock) {
            // Cloning keeps the generator from mutating the arrays produced from the arguments;
            // state and carry are updated in place on every step.
            char[] state = (char[]) seedChars.clone();
            char[] carry = (char[]) keyChars.clone();
            // The char argument perturbs the first state word and the int argument is added to the
            // third carry word, so the same data decodes differently for different argument pairs.
            state[0] = (char) (state[0] ^ c);
            carry[2] = (char) (carry[2] + i);
            int length = input.length;
            char[] output = new char[length];
            CharCipher2.index = 0;
            while (CharCipher2.index < length) {
                // Position k reads the carry at (k + 2) % 4 and updates slot (k + 3) % 4. For k =
                // 0 that means carry[2] is read and slot 3 is written, then k = 1 reads carry[3]
                // and writes slot 0.
                int carryIndex = (CharCipher2.index + 2) % 4;
                int stateIndex = (CharCipher2.index + 3) % 4;
                // The largest intermediate, 65535 * 32718 + 65535 = 2144238665, stays below
                // Integer.MAX_VALUE, so the int arithmetic cannot overflow. For example, with
                // state[0] = 1 and carry[2] = 2, temp = 32720 % 65535 = 32720.
                CharCipher2.temp = (char) (((state[CharCipher2.index % 4] * 32718) + carry[carryIndex]) % 65535);
                // The carry is computed from the old state[stateIndex] before that slot is
                // overwritten with temp on the next line. Swapping the two lines would feed the
                // new value into the carry and change every later character.
                carry[stateIndex] = (char) (((state[stateIndex] * 32718) + carry[carryIndex]) / 65535);
                state[stateIndex] = CharCipher2.temp;
                // Output length equals the data length, one char per input char. Each output char
                // is the freshly updated state word XORed with the input char and the three static
                // keys.
                output[CharCipher2.index] = (char) (state[stateIndex] ^ input[CharCipher2.index] ^ xorKeyA ^ xorKeyB ^ xorSeed);
                CharCipher2.index++;
            }
            // The string is built from the whole output array, with no prefix dropped, unlike
            // decodeSimple.
            decoded = new String(output);
        }
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
