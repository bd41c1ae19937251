package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONObject;

public final class BridgeFunctions extends BaseBridge {

    private static int cursor = 1;
    private static int tempCursor;

    private static char[] encodedChars = {};

    public static Object sendMessage(WebBridge delegate, List<Object> params) {
        int temp1 = tempCursor + 109;
        cursor = temp1 % 128;
        String method = getArg(params, 0, String.class);
        JSONObject payload = getArg(params, 1, JSONObject.class);
        delegate.dispatchCommand(method, payload);
        int newCursor1 = tempCursor + 19;
        cursor = newCursor1 % 128;
        return null;
    }

    public final Object postTask(WebBridge delegate, List<Object> params, Scope currentScope) {
        int temporaryCursor = tempCursor + 27;
        cursor = temporaryCursor % 128;
        Callback callback = getArg(params, 0, Callback.class);
        if (callback != null) {
            delegate.dispatchEvent(new BridgeFunctions$5(callback, currentScope, delegate));
        }
        int newCursor = cursor + 53;
        tempCursor = newCursor % 128;
        return null;
    }

    public static Object getConnection(WebBridge delegate) {
        int newCursor = cursor + 103;
        tempCursor = newCursor % 128;
        boolean z = newCursor % 2 != 0;
        ActionInfo bridgeHost = delegate.getBridgeHost();
        if (z) {
            int i = 61 / 0;
        }
        return bridgeHost;
    }

    public static Object getContext(WebBridge delegate) {
        int newCursor = cursor + 5;
        tempCursor = newCursor % 128;
        Context context = delegate.getContext();
        int newCursor2 = cursor + 87;
        tempCursor = newCursor2 % 128;
        return context;
    }

    public static long getTimestamp() {
        int newCursor = tempCursor + 105;
        cursor = newCursor % 128;
        long currentTimeMillis = GeneralUtils.getCurrentTimeMillis();
        int newCursor3 = cursor + 85;
        tempCursor = newCursor3 % 128;
        if (newCursor3 % 2 != 0) {
            throw null;
        }
        return currentTimeMillis;
    }

    public static JSONObject getSessionInfo() {
        int newCursor = tempCursor + 83;
        cursor = newCursor % 128;
        DeviceSnapshot snapshot = getDeviceSnapshot();
        JSONObject build = JsonArrayParser.build(snapshot.getAppVersion(), snapshot.getOsVersion(), snapshot.getSessionDuration(), snapshot.getDeviceId());
        int newCursor3 = tempCursor + 45;
        cursor = newCursor3 % 128;
        boolean z = newCursor3 % 2 == 0;
        if (!z) {
            return build;
        }
        throw null;
    }

    public static long getSessionDuration() {
        int newCursor = cursor + 5;
        tempCursor = newCursor % 128;
        if (newCursor % 2 == 0) {
            long duration = getDeviceSnapshot().getSessionDuration();
            int temporaryCursor = cursor + 3;
            tempCursor = temporaryCursor % 128;
            if (temporaryCursor % 2 == 0) {
                return duration;
            }
            int i = 21 / 0;
            return duration;
        }
        getDeviceSnapshot().getSessionDuration();
        throw null;
    }

    public static Activity getActivity() {
        int newCursor = cursor + 39;
        tempCursor = newCursor % 128;
        if (newCursor % 2 == 0) {
            Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
            int newCursor2 = cursor + 95;
            tempCursor = newCursor2 % 128;
            if (newCursor2 % 2 == 0) {
                return currentActivity;
            }
            throw null;
        }
        ActivityTracker.getInstance().getCurrentActivity();
        throw null;
    }

    public static ObjectBridge createObjectBridge() {
        ObjectBridge objectBridge = new ObjectBridge();
        int newCursor = cursor + 25;
        tempCursor = newCursor % 128;
        if (newCursor % 2 == 0) {
            return objectBridge;
        }
        throw null;
    }

    public static BridgeHandler createBridgeHandler() {
        BridgeHandler bridgeHandler = new BridgeHandler();
        int newCursor = tempCursor + 89;
        cursor = newCursor % 128;
        boolean z = newCursor % 2 == 0;
        if (!z) {
            return bridgeHandler;
        }
        throw null;
    }

    public static DeviceInfoBridge createDeviceInfoBridge() {
        DeviceInfoBridge deviceInfoBridge = new DeviceInfoBridge();
        int newCursor = tempCursor + 117;
        cursor = newCursor % 128;
        boolean z = newCursor % 2 == 0;
        if (z) {
            int i = 13 / 0;
        }
        return deviceInfoBridge;
    }

    public static ValueBridge createValueBridge() {
        ValueBridge valueBridge = new ValueBridge();
        int newCursor = cursor + 113;
        tempCursor = newCursor % 128;
        return valueBridge;
    }

    public static String getPlacementId(WebBridge delegate) {
        int newCursor = tempCursor + 51;
        cursor = newCursor % 128;
        String placementId = delegate.getBridgeHost().getPlacementId();
        int newCursor2 = tempCursor + 93;
        cursor = newCursor2 % 128;
        return placementId;
    }

    public static String getAdUnitId(WebBridge delegate) {
        int newCursor = tempCursor + 111;
        cursor = newCursor % 128;
        String adUnitId = delegate.getBridgeHost().getAdUnitId();
        int newCursor2 = cursor + 35;
        tempCursor = newCursor2 % 128;
        return adUnitId;
    }

    public static String getSdkVersion() {
        int temporaryCursor = cursor + 117;
        tempCursor = temporaryCursor % 128;
        String sdkVersion = IronSourceAdQuality.getSDKVersion();
        int temporaryCursor3 = tempCursor + 119;
        cursor = temporaryCursor3 % 128;
        if ((temporaryCursor3 % 2 == 0 ? '`' : 18) != 18) {
            throw null;
        }
        return sdkVersion;
    }

    public static JSONObject getConfiguration() {
        int newCursor = tempCursor + 53;
        cursor = newCursor % 128;
        JSONObject configuration = Lifecycle.getInstance().getConfiguration();
        int newCursor2 = cursor + 89;
        tempCursor = newCursor2 % 128;
        if (newCursor2 % 2 == 0) {
            return configuration;
        }
        throw null;
    }

    public static String getAppKey(WebBridge delegate) {
        int tempCursor2 = cursor + 117;
        tempCursor = tempCursor2 % 128;
        int i = tempCursor2 % 2;
        String appKey = delegate.getBridgeHost().getAppKey();
        if (i != 0) {
            int x = 41 / 0;
        }
        int tempCursor3 = tempCursor + 41;
        cursor = tempCursor3 % 128;
        return appKey;
    }

    public static Object logMessage(List<Object> args) {
        int newCursor = tempCursor + 13;
        cursor = newCursor % 128;
        DebugLog.write(decodeString(false, new int[]{}, "").intern(), getArg(args, 0, String.class));
        int newCursor2 = tempCursor + 97;
        cursor = newCursor2 % 128;
        return null;
    }

    public static boolean isEnabled() {
        int temporaryCursor = cursor + 99;
        tempCursor = temporaryCursor % 128;
        if ((temporaryCursor % 2 != 0 ? 'O' : 'F') != 'F') {
            Lifecycle.getInstance().isEnabled();
            throw null;
        }
        return Lifecycle.getInstance().isEnabled();
    }

    public static String getAdTypeName(List<Object> args) {
        int newCursor = tempCursor + 33;
        cursor = newCursor % 128;
        String lowerCase = ISAdQualityAdType.fromInt(getArg(args, 0, Integer.class)).name().toLowerCase();
        int newCursor2 = cursor + 13;
        tempCursor = newCursor2 % 128;
        if (newCursor2 % 2 == 0) {
            return lowerCase;
        }
        throw null;
    }

    public static String getAdUnit(WebBridge delegate) {
        int tempCursor2 = cursor + 1;
        tempCursor = tempCursor2 % 128;
        String adUnit = delegate.getBridgeHost().getAdUnit();
        int newCursor = cursor + 59;
        tempCursor = newCursor % 128;
        if (newCursor % 2 == 0) {
            return adUnit;
        }
        throw null;
    }

    public static String getSessionId(WebBridge delegate) {
        int newCursor = tempCursor + 35;
        cursor = newCursor % 128;
        String sessionId = delegate.getAdConfig().getSessionId();
        int newCursor2 = tempCursor + 3;
        cursor = newCursor2 % 128;
        if ((newCursor2 % 2 == 0 ? '+' : 'c') != 'c') {
            throw null;
        }
        return sessionId;
    }

    public static boolean isReady() {
        int temporaryCursor = cursor + 75;
        tempCursor = temporaryCursor % 128;
        boolean ready = Lifecycle.getInstance().isReady();
        int newCursor = cursor + 73;
        tempCursor = newCursor % 128;
        return ready;
    }

    public static double getRate() {
        int temporaryCursor = cursor + 57;
        tempCursor = temporaryCursor % 128;
        double rate = Lifecycle.getInstance().getRate();
        int temporaryCursor3 = cursor + 15;
        tempCursor = temporaryCursor3 % 128;
        if (temporaryCursor3 % 2 != 0) {
            int i = 96 / 0;
        }
        return rate;
    }

    private static DeviceSnapshot getDeviceSnapshot() {
        int newCursor = cursor + 51;
        tempCursor = newCursor % 128;
        DeviceSnapshot touchState = TouchInterceptor.getInstance().getTouchState();
        if (newCursor % 2 != 0) {
            int i = 93 / 0;
        }
        return touchState;
    }

    public final Object dispatch(List<Object> args) {
        String eventName = getArg(args, 0, String.class);
        List<Object> eventArgs = getArgs(args, 1);
        EventDispatcher dispatcher = Registry.getInstance().getDispatcher();
        if (dispatcher != null) {
            int newCursor = cursor + 105;
            tempCursor = newCursor % 128;
            dispatcher.dispatch(eventName, eventArgs);
        }
        int temporaryCursor = cursor + 109;
        tempCursor = temporaryCursor % 128;
        if (temporaryCursor % 2 == 0) {
            return null;
        }
        throw null;
    }

    public static JSONObject getParams(WebBridge delegate) {
        int newCursor = tempCursor + 79;
        cursor = newCursor % 128;
        JSONObject buildBaseInfo = delegate.buildBaseInfo();
        int newCursor2 = cursor + 79;
        tempCursor = newCursor2 % 128;
        return buildBaseInfo;
    }

    // Decodes an obfuscated string constant from encodedChars.
    private static String decodeString(boolean z, int[] securityGenerator, String str) {
        byte[] bytes;
        try {
            char[] cArr;
            if (str != null) {
                bytes = str.getBytes("ISO-8859-1");
            } else {
                bytes = null;
            }
            synchronized (ArrayCipherState.lock) {
                int offset = securityGenerator[0];
                int length = securityGenerator[1];
                int complexity = securityGenerator[2];
                int blockCount = securityGenerator[3];
                char[] data = encodedChars;
                cArr = new char[length];
                System.arraycopy(data, offset, cArr, 0, length);
                if (bytes != null) {
                    char[] cArr2 = new char[length];
                    ArrayCipherState.index = 0;
                    char c = '\u0000';
                    while (ArrayCipherState.index < length) {
                        if (bytes[ArrayCipherState.index] == 1) {
                            cArr2[ArrayCipherState.index] = (char) ((cArr[ArrayCipherState.index] << 1) + 1 - c);
                        } else {
                            cArr2[ArrayCipherState.index] = (char) ((cArr[ArrayCipherState.index] << 1) - c);
                        }
                        c = cArr2[ArrayCipherState.index];
                        ArrayCipherState.index++;
                    }
                    cArr = cArr2;
                }
                if (blockCount > 0) {
                    // Rotate the characters by blockCount positions.
                    char[] copy = new char[length];
                    System.arraycopy(cArr, 0, copy, 0, length);
                    int length2 = length - blockCount;
                    System.arraycopy(copy, 0, cArr, length2, blockCount);
                    System.arraycopy(copy, blockCount, cArr, 0, length2);
                }
                if (z) {
                    char[] cArr3 = new char[length];
                    ArrayCipherState.index = 0;
                    while (ArrayCipherState.index < length) {
                        cArr3[ArrayCipherState.index] = cArr[length - ArrayCipherState.index - 1];
                        ArrayCipherState.index++;
                    }
                    cArr = cArr3;
                }
                if (complexity > 0) {
                    ArrayCipherState.index = 0;
                    while (ArrayCipherState.index < length) {
                        cArr[ArrayCipherState.index] = (char) (cArr[ArrayCipherState.index] - securityGenerator[2]);
                        ArrayCipherState.index++;
                    }
                }
                str = new String(cArr);
            }
            return str;
        } catch (UnsupportedEncodingException e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
