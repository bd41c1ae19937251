package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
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

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TapjoyBridgeHandler extends AbstractBridge {
    private static int sequenceA = 1;
    private static int sequenceB;
    private static long guardLong;
    private static int keyTemp;
    private static char charSalt = '\uf2ae';
    private static long keySalt = -293730189616849163L;

    static String fetchName(TJPlacement placement) {
        int step = sequenceB + 17;
        sequenceA = step % 128;
        if ((step % 2 == 0 ? 42 : 45) != 42) {
            return readName(placement);
        }
        readName(placement);
        throw new NullPointerException();
    }

    static String fetchHttpResponse(TJPlacementData data) {
        int step = sequenceB + 103;
        sequenceA = step % 128;
        String httpResponse = readHttpResponse(data);
        int nextStep = sequenceB + 19;
        sequenceA = nextStep % 128;
        return httpResponse;
    }

    static String fetchUrl(TJPlacementData data) {
        int step = sequenceB + 19;
        sequenceA = step % 128;
        String url = readUrl(data);
        int nextStep = sequenceA + 123;
        sequenceB = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return url;
        }
        throw new NullPointerException();
    }

    static void applyVideoListener(TJPlacement placement, TJPlacementVideoListener listener) {
        int step = sequenceB + 37;
        sequenceA = step % 128;
        writeVideoListener(placement, listener);
        int nextStep = sequenceA + 121;
        sequenceB = nextStep % 128;
    }

    static TJPlacementListener fetchListener(TJPlacement placement) {
        int step = sequenceB + 109;
        sequenceA = step % 128;
        TJPlacementListener listener = readListener(placement);
        int nextStep = sequenceA + 103;
        sequenceB = nextStep % 128;
        if ((nextStep % 2 != 0 ? 28 : 76) != 28) {
            return listener;
        }
        throw new NullPointerException();
    }

    static String fetchLastUrl(TJSplitWebView view) {
        int step = sequenceB + 5;
        sequenceA = step % 128;
        String lastUrl = readLastUrl(view);
        int nextStep = sequenceA + 53;
        sequenceB = nextStep % 128;
        if ((nextStep % 2 != 0 ? 5 : 37) != 5) {
            return lastUrl;
        }
        int crash = 33 / 0;
        return lastUrl;
    }

    static TJPlacementVideoListener fetchVideoListener(TJPlacement placement) {
        int step = sequenceB + 19;
        sequenceA = step % 128;
        TJPlacementVideoListener videoListener = readVideoListener(placement);
        int nextStep = sequenceB + 15;
        sequenceA = nextStep % 128;
        return videoListener;
    }

    static String fetchPlacementName(TJPlacementData data) {
        int step = sequenceB + 9;
        sequenceA = step % 128;
        if ((step % 2 == 0 ? 23 : 67) == 67) {
            String placementName = readPlacementName(data);
            int nextStep = sequenceA + 89;
            sequenceB = nextStep % 128;
            return placementName;
        }
        readPlacementName(data);
        throw new NullPointerException();
    }

    public TapjoyBridgeHandler(String name) {
        super(name);
    }

    @Override
    final Class resolveClass(String name) {
        int step = sequenceA + 59;
        sequenceB = step % 128;
        int index = 2;
        switch (name.hashCode()) {
            case -1983375197:
                if (name.equals(mixText("",
                        ExpandableListView.getPackedPositionGroup(0L) + 22961).intern())) {
                    int current = sequenceA;
                    int next = current + 123;
                    sequenceB = next % 128;
                    int after = current + 35;
                    sequenceB = after % 128;
                    index = 22;
                    break;
                }
                index = -1;
                break;
            case -1687314074:
                {
                    if ((name.equals(mixTextWithKey("", "\0\0\0\0",
                            -189110418 - (ViewConfiguration.getLongPressTimeout() >> 16),
                            (char) (37597 - TextUtils.lastIndexOf("", '0')),
                            "")
                            .intern()) ? 47 : 82) != 47) {
                        index = -1;
                        break;
                    }
                    int next = sequenceB + 69;
                    sequenceA = next % 128;
                    if (next % 2 == 0) {
                        index = 8;
                        break;
                    }
                    index = 8;
                    break;
                }
            case -1640254126:
                {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    if ((name.equals(mixTextWithKey("", "\0\0\0\0",
                            -728977456 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                            (char) (ImageFormat.getBitsPerPixel(0) + 4720),
                            "")
                            .intern()) ? 11 : 2) != 11) {
                        index = -1;
                    }
                    break;
                }
            case -1628534628:
                if ((name.equals(mixText("",
                        View.MeasureSpec.getMode(0) + 65381).intern()) ? 7 : 65) != 7) {
                    index = -1;
                    break;
                }
                index = 9;
                break;
            case -1429063965:
                if (name.equals(mixText("",
                        46470 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case -1414965228:
                if (name.equals(mixText("",
                        TextUtils.indexOf("", '0') + 9000).intern())) {
                    int next = sequenceA + 49;
                    sequenceB = next % 128;
                    if (next % 2 != 0) {
                        index = 5;
                        break;
                    }
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -1147119309:
                if ((name.equals(mixTextWithKey("", "\0\0\0\0", TextUtils.indexOf("", '0', 0, 0) + 1,
                        (char) (-1 - TextUtils.indexOf("", '0', 0)),
                        "")
                        .intern()) ? 1 : 0) != 1) {
                    index = -1;
                    break;
                }
                index = 12;
                break;
            case -872754855:
                if (name.equals(mixText("",
                        43717 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case -721136035:
                {
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(mixText("",
                            (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 63473).intern())) {
                        index = 13;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -668579974:
                if ((name.equals(mixTextWithKey("", "\0\0\0\0",
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 2006798687,
                        (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 50560),
                        "")
                        .intern()) ? 80 : 12) != 12) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case -593336436:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(mixTextWithKey("", "\0\0\0\0",
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1598632469, (char) Color.alpha(0),
                            "")
                            .intern())) {
                        index = 23;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -217417742:
                if ((name.equals(mixTextWithKey("", "\0\0\0\0", 1274577770 - MotionEvent.axisFromString(""),
                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                        "")
                        .intern()) ? 1 : 0) != 1) {
                    index = -1;
                    break;
                }
                index = 6;
                break;
            case 178410181:
                if ((name.equals(mixTextWithKey("", "\0\0\0\0", -87597849 - AndroidCharacter.getMirror('0'),
                        (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                        "")
                        .intern()) ? 85 : 89) != 85) {
                    index = -1;
                    break;
                }
                index = 25;
                break;
            case 206635148:
                if ((name.equals(mixText("",
                        60647 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern()) ? 26 : 15) != 26) {
                    index = -1;
                    break;
                }
                index = 0;
                break;
            case 268330895:
                {
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    if (name.equals(mixTextWithKey("", "\0\0\0\0",
                            (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1,
                            (char) (22514 - (android.os.Process.myTid() >> 22)),
                            "")
                            .intern())) {
                        index = 19;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 327820672:
                {
                    long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (name.equals(mixTextWithKey("", "\0\0\0\0",
                            (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 1,
                            (char) (-1 - TextUtils.lastIndexOf("", '0')),
                            "")
                            .intern())) {
                        index = 18;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 705136807:
                if (name.equals(mixTextWithKey("", "\0\0\0\0", -1 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (char) Color.argb(0, 0, 0, 0), "")
                        .intern())) {
                    int next = sequenceB + 15;
                    sequenceA = next % 128;
                    index = 20;
                    break;
                }
                index = -1;
                break;
            case 741045788:
                if (name.equals(mixText("",
                        19597 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 832039888:
                if ((!name.equals(mixText("",
                        1008 - TextUtils.indexOf("", '0')).intern()) ? 0 : 1) != 0) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case 906946425:
                {
                    int seed = ExpandableListView.getPackedPositionChild(0L) - 4796387;
                    long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (name.equals(mixTextWithKey("", "\0\0\0\0", seed,
                            (char) (26408 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1)),
                            "")
                            .intern())) {
                        index = 15;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1317517621:
                {
                    int seed = TextUtils.indexOf("", '0', 0, 0) + 1;
                    long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(mixTextWithKey("", "\0\0\0\0", seed,
                            (char) ((packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 51440),
                            "")
                            .intern())) {
                        index = 24;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1504750787:
                if ((name.equals(mixText("",
                        38803 - ((android.os.Process.getThreadPriority(0) + 20) >> 6)).intern()) ? 93 : 40) != 93) {
                    index = -1;
                    break;
                }
                index = 11;
                break;
            case 1519750415:
                if (name.equals(mixText("",
                        46171 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    index = 21;
                    break;
                }
                index = -1;
                break;
            case 1815593736:
                if (name.equals(mixText("", 1693 - View.MeasureSpec.getMode(0))
                        .intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1891461874:
                if (name.equals(mixTextWithKey("", "\0\0\0\0",
                        1789593661 - ExpandableListView.getPackedPositionChild(0L), (char) Color.argb(0, 0, 0, 0),
                        "")
                        .intern())) {
                    int next = sequenceA + 17;
                    sequenceB = next % 128;
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case 2041573826:
                if (name.equals(mixText("",
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 48353).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
            case 1:
                return TJAdUnitActivity.class;
            case 2:
            case 3:
                return TJContentActivity.class;
            case 4:
                return TJPlacementData.class;
            case 5:
            case 6:
                return ActionHandler.class;
            case 7:
            case 8:
                return Browser.class;
            case 9:
            case 10:
                return MraidView.class;
            case 11:
            case 12:
                return TJWebView.class;
            case 13:
                return TJAdUnit.class;
            case 14:
                return TJPlacementListener.class;
            case 15:
                return TJVideoListener.class;
            case 16:
                return TJAdUnit.TJAdUnitWebViewListener.class;
            case 17:
                return TJAdUnit.TJAdUnitVideoListener.class;
            case 18:
                return TJPlacementVideoListener.class;
            case 19:
                return TJAdUnitJSBridge.class;
            case 20:
                return TJCurrency.class;
            case 21:
                return TJPlacement.class;
            case 22:
                return TJActionRequest.class;
            case 23:
                return TJAwardCurrencyListener.class;
            case 24:
            case 25:
                return TJSplitWebView.class;
            default:
                return null;
        }
    }

    @Override
    public final String getSdkVersion() {
        int step = sequenceB + 121;
        sequenceA = step % 128;
        String version = Tapjoy.getVersion();
        int nextStep = sequenceA + 47;
        sequenceB = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) == 1) {
            return version;
        }
        throw new NullPointerException();
    }

    @Override
    final Map<String, Handler> createHandlerMap() {
        Map<String, Handler> hashMap = new HashMap<>();
        hashMap.put(mixText("", Color.blue(0) + 46301).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return TapjoyBridgeHandler.fetchPlacementName((TJPlacementData) list.get(0));
            }
        });
        hashMap.put(mixTextWithKey("", "\u0000\u0000\u0000\u0000", ViewConfiguration.getScrollBarFadeDuration() >> 16, (char) (11278 - Drawable.resolveOpacity(0, 0)), "").intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return TapjoyBridgeHandler.fetchUrl((TJPlacementData) list.get(0));
            }
        });
        long elapsedRealtime = SystemClock.elapsedRealtime();
        hashMap.put(mixText("", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 21066).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return TapjoyBridgeHandler.fetchHttpResponse((TJPlacementData) list.get(0));
            }
        });
        hashMap.put(mixTextWithKey("", "\u0000\u0000\u0000\u0000", Color.blue(0) + 1091920839, (char) (ViewConfiguration.getTouchSlop() >> 8), "").intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return TapjoyBridgeHandler.fetchName((TJPlacement) list.get(0));
            }
        });
        hashMap.put(mixTextWithKey("", "\u0000\u0000\u0000\u0000", 670230523 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) TextUtils.indexOf("", "", 0), "").intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return TapjoyBridgeHandler.fetchListener((TJPlacement) list.get(0));
            }
        });
        hashMap.put(mixTextWithKey("", "\u0000\u0000\u0000\u0000", Drawable.resolveOpacity(0, 0), (char) (15335 - (ViewConfiguration.getLongPressTimeout() >> 16)), "").intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return TapjoyBridgeHandler.fetchVideoListener((TJPlacement) list.get(0));
            }
        });
        hashMap.put(mixTextWithKey("", "\u0000\u0000\u0000\u0000", AndroidCharacter.getMirror('0') - 48, (char) (37719 - (android.os.Process.myTid() >> 22)), "").intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                TapjoyBridgeHandler.applyVideoListener((TJPlacement) list.get(0), (TJPlacementVideoListener) list.get(1));
                return null;
            }
        });
        hashMap.put(mixText("", 15348 - android.os.Process.getGidForName("")).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return TapjoyBridgeHandler.fetchLastUrl((TJSplitWebView) list.get(0));
            }
        });
        int step = sequenceB + 79;
        sequenceA = step % 128;
        return hashMap;
    }

    private static String readPlacementName(TJPlacementData tJPlacementData) {
        int step = sequenceA + 101;
        sequenceB = step % 128;
        if ((step % 2 != 0 ? 0 : 1) == 1) {
            return tJPlacementData.getPlacementName();
        }
        tJPlacementData.getPlacementName();
        throw new NullPointerException();
    }

    private static String readUrl(TJPlacementData tJPlacementData) {
        int step = sequenceA + 79;
        sequenceB = step % 128;
        String url = tJPlacementData.getUrl();
        int nextStep = sequenceA + 125;
        sequenceB = nextStep % 128;
        return url;
    }

    private static String readHttpResponse(TJPlacementData tJPlacementData) {
        int step = sequenceB + 101;
        sequenceA = step % 128;
        if ((step % 2 == 0 ? 49 : 57) == 57) {
            return tJPlacementData.getHttpResponse();
        }
        tJPlacementData.getHttpResponse();
        throw new NullPointerException();
    }

    private static String readName(TJPlacement tJPlacement) {
        int step = sequenceB + 19;
        sequenceA = step % 128;
        String name = tJPlacement.getName();
        int nextStep = sequenceB + 83;
        sequenceA = nextStep % 128;
        return name;
    }

    private static TJPlacementListener readListener(TJPlacement tJPlacement) {
        int step = sequenceA + 11;
        sequenceB = step % 128;
        if ((step % 2 != 0 ? 83 : 62) == 62) {
            TJPlacementListener listener = tJPlacement.getListener();
            int nextStep = sequenceB + 111;
            sequenceA = nextStep % 128;
            if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
                return listener;
            }
            throw new NullPointerException();
        }
        tJPlacement.getListener();
        throw new NullPointerException();
    }

    private static TJPlacementVideoListener readVideoListener(TJPlacement tJPlacement) {
        int step = sequenceA + 1;
        sequenceB = step % 128;
        TJPlacementVideoListener videoListener = tJPlacement.getVideoListener();
        int nextStep = sequenceB + 97;
        sequenceA = nextStep % 128;
        return videoListener;
    }

    private static void writeVideoListener(TJPlacement tJPlacement, TJPlacementVideoListener tJPlacementVideoListener) {
        int step = sequenceA + 109;
        sequenceB = step % 128;
        tJPlacement.setVideoListener(tJPlacementVideoListener);
        int nextStep = sequenceA + 83;
        sequenceB = nextStep % 128;
    }

    private static String readLastUrl(TJSplitWebView tJSplitWebView) {
        int step = sequenceB + 89;
        sequenceA = step % 128;
        String lastUrl = tJSplitWebView.getLastUrl();
        int nextStep = sequenceB + 61;
        sequenceA = nextStep % 128;
        return lastUrl;
    }

    // Decodes a string by XOR with a position-dependent key.
    private static String mixText(String str, int multiplier) {
        char[] charArray = str == null ? null : str.toCharArray();
        synchronized (CipherStateH.lock) {
            CipherStateH.multiplier = multiplier;
            char[] output = new char[charArray.length];
            CipherStateH.index = 0;
            while (CipherStateH.index < charArray.length) {
                output[CipherStateH.index] = (char) ((charArray[CipherStateH.index] ^ (CipherStateH.index * CipherStateH.multiplier)) ^ keySalt);
                CipherStateH.index++;
            }
            str = new String(output);
        }
        return str;
    }

    // Decodes a string with a key stream derived from a four-char seed and key.
    private static String mixTextWithKey(String str, String str2, int i, char c, String str3) {
        char[] charArray = str3 == null ? null : str3.toCharArray();
        char[] charArray2 = str2 == null ? null : str2.toCharArray();
        char[] charArray3 = str == null ? null : str.toCharArray();
        synchronized (CharCipher2.lock) {
            char[] seed = (char[]) charArray3.clone();
            char[] key = (char[]) charArray2.clone();
            seed[0] = (char) (seed[0] ^ c);
            key[2] = (char) (key[2] + i);
            char[] output = new char[charArray.length];
            CharCipher2.index = 0;
            while (CharCipher2.index < charArray.length) {
                CharCipher2.temp = (char) (((seed[CharCipher2.index % 4] * 32718) + key[(CharCipher2.index + 2) % 4]) % 65535);
                key[(CharCipher2.index + 3) % 4] = (char) (((seed[(CharCipher2.index + 3) % 4] * 32718) + key[(CharCipher2.index + 2) % 4]) / 65535);
                seed[(CharCipher2.index + 3) % 4] = CharCipher2.temp;
                char c2 = charArray[CharCipher2.index];
                char c3 = seed[(CharCipher2.index + 3) % 4];
                long j = guardLong;
                output[CharCipher2.index] = (char) ((int) ((c2 ^ c3) ^ j));
                output[CharCipher2.index] = (char) (output[CharCipher2.index] ^ keyTemp);
                output[CharCipher2.index] = (char) (output[CharCipher2.index] ^ charSalt);
                CharCipher2.index++;
            }
            str = new String(output);
        }
        return str;
    }
}
