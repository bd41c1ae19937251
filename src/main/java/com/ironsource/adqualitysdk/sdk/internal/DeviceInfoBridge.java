/*
 * Holds twelve device and app description strings and exposes them through one string-named entry
 * point, invoke. invoke turns the incoming name into an action number in two steps. A switch on
 * the name's hash picks a candidate, then an equals check against a decoded string confirms it,
 * and any miss leaves the action at -1. A second switch sends even actions 0 to 22 to setters that
 * store the first argument, odd actions 1 to 23 to the matching getters, and action 24 to a JSON
 * snapshot. The fields are shared instance state, so a getter or the snapshot sees whatever the
 * last matching setter stored, or null before any call.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All fields are private and start null, and they change only through the setter branches of
 * invoke.
 */
public class DeviceInfoBridge extends AbstractCall implements BridgeInterface {
    /**
     * Each field has one setter and one getter. toJson reads nine of them and leaves out
     * networkOperator, sessionId and deviceModel.
     */
    private String userAgent;
    private String appName;
    private String advertisingId;
    private String timeZone;
    private String screenSize;
    private String locale;
    private String connectionType;
    private String osVersion;
    private String bundleId;
    private String sessionId;
    private String deviceModel;
    private String networkOperator;

    /**
     * Returns the stored value for a getter action and a new JSONObject for action 24. It returns
     * null for a setter and for an unknown name, and an unknown name changes no field. str must
     * not be null, because its hash is taken first.
     */
    @Override
    public final Object invoke(String str, List<Object> args, CallContext context) {
        // Pick the action by the hash of its name, then confirm it against the decoded name.
        int action;
        // Two names can share a hash, so each case compares the full text before it sets action.
        // The offsets and salts passed to the decoders come from platform calls with fixed
        // arguments, so each one works out to a constant. For example,
        // TextUtils.getOffsetBefore("", 0) is 0, which gives an offset of 127.
        switch (str.hashCode()) {
            case -2118395364: {
                // uptimeMillis is positive on a running device, so the sign term is 1 and the salt
                // is 33202 + 1 = 33203.
                long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(scrambleText("",
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 33202).intern())) {
                    action = 7;
                    break;
                }
                action = -1;
                break;
            }
            case -2061646392: {
                // complexToFloat(0) is 0.0, so the sign term is 0 and the offset stays at 127.
                float complexToFloat = TypedValue.complexToFloat(0);
                if (str.equals(decryptString(null, null,
                        127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), "").intern())) {
                    action = 12;
                    break;
                }
                action = -1;
                break;
            }
            case -1670022962:
                if (str.equals(decryptString(null, null, 127 - Gravity.getAbsoluteGravity(0, 0), "").intern())) {
                    action = 20;
                    break;
                }
                action = -1;
                break;
            case -1616003519:
                if (str.equals(decryptString(null, null, 127 - TextUtils.getOffsetBefore("", 0), "").intern())) {
                    action = 3;
                    break;
                }
                action = -1;
                break;
            case -1585083924:
                // lastIndexOf on an empty string finds nothing and returns -1, so the offset is -1
                // + 128 = 127.
                if (str.equals(decryptString(null, null, TextUtils.lastIndexOf("", '0', 0) + 128, "").intern())) {
                    action = 4;
                    break;
                }
                action = -1;
                break;
            case -1581443134:
                if (str.equals(scrambleText("", 13828 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    action = 21;
                    break;
                }
                action = -1;
                break;
            case -1448564938:
                // Edge slop is a small pixel count, so shifting it right by 16 gives 0 and the
                // offset is 127.
                if (str.equals(decryptString(null, null, (ViewConfiguration.getEdgeSlop() >> 16) + 127, "").intern())) {
                    action = 19;
                    break;
                }
                action = -1;
                break;
            case -1295434132: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decryptString(null, null,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126, "").intern())) {
                    action = 22;
                    break;
                }
                action = -1;
                break;
            }
            case -1207642840:
                if (str.equals(scrambleText("", 5857 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    action = 6;
                    break;
                }
                action = -1;
                break;
            case -1027873480:
                // resolveSize with a zero size and a zero spec returns 0, which gives 127.
                if (str.equals(decryptString(null, null, View.resolveSize(0, 0) + 127, "").intern())) {
                    action = 10;
                    break;
                }
                action = -1;
                break;
            case -869156349: {
                float length = PointF.length(0.0F, 0.0F);
                if (str.equals(scrambleText("",
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 7057).intern())) {
                    action = 24;
                    break;
                }
                action = -1;
                break;
            }
            case -841872307:
                if (str.equals(decryptString(null, null, Color.red(0) + 127, "").intern())) {
                    action = 2;
                    break;
                }
                action = -1;
                break;
            case -587837303:
                if (str.equals(decryptString(null, null, 127 - (KeyEvent.getMaxKeyCode() >> 16), "").intern())) {
                    action = 16;
                    break;
                }
                action = -1;
                break;
            case -75693804:
                if (str.equals(scrambleText("", TextUtils.getOffsetBefore("", 0) + 18041).intern())) {
                    action = 1;
                    break;
                }
                action = -1;
                break;
            case 476302072:
                // A thread priority lies in -20..19. Adding 20 gives 0..39, and shifting right by
                // 6 gives 0, so the offset is 127 for any priority.
                if (str.equals(decryptString(null, null,
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127, "").intern())) {
                    action = 23;
                    break;
                }
                action = -1;
                break;
            case 684328276:
                if (str.equals(scrambleText("", 10627 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    action = 13;
                    break;
                }
                action = -1;
                break;
            case 1014959530: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime is positive after boot, so the salt is 16350 - 1 = 16349.
                if (str.equals(scrambleText("",
                        16350 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                    action = 18;
                    break;
                }
                action = -1;
                break;
            }
            case 1076166944:
                // lastIndexOf("", '0') returns -1, so the salt is 34536 + 1 = 34537.
                if (str.equals(scrambleText("", 34536 - TextUtils.lastIndexOf("", '0')).intern())) {
                    action = 9;
                    break;
                }
                action = -1;
                break;
            case 1243605525: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decryptString(null, null,
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126, "").intern())) {
                    action = 17;
                    break;
                }
                action = -1;
                break;
            }
            case 1330288580:
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int.
                // Adding 16791303 gives a salt of 14087.
                if (str.equals(scrambleText("", Color.rgb(0, 0, 0) + 16791303).intern())) {
                    action = 11;
                    break;
                }
                action = -1;
                break;
            case 1390601082:
                if (str.equals(scrambleText("", 7027 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                    action = 14;
                    break;
                }
                action = -1;
                break;
            case 1799130848:
                // makeMeasureSpec(0, 0) packs a zero size and a zero mode into 0, so the offset is
                // 127.
                if (str.equals(decryptString(null, null, 127 - View.MeasureSpec.makeMeasureSpec(0, 0), "").intern())) {
                    action = 5;
                    break;
                }
                action = -1;
                break;
            case 1850298156:
                if (str.equals(decryptString(null, null,
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127, "").intern())) {
                    action = 8;
                    break;
                }
                action = -1;
                break;
            case 1951713542:
                if (str.equals(scrambleText("", TextUtils.getCapsMode("", 0, 0) + 39769).intern())) {
                    action = 15;
                    break;
                }
                action = -1;
                break;
            case 1984415776:
                if (str.equals(decryptString(null, null, 127 - KeyEvent.getDeadChar(0, 0), "").intern())) {
                    action = 0;
                    break;
                }
                action = -1;
                break;
            default:
                action = -1;
                break;
        }
        // Actions pair up as set/get for user agent, advertising id, network operator, app name,
        // time zone, screen size, locale, connection type, OS version, bundle id, session id and
        // device model, in that order. Action 24 is the snapshot, and -1 falls to default.
        switch (action) {
            case 0:
                // A setter uses only the first argument and ignores the rest. After it, break
                // leads to the final return null.
                setUserAgent(getArgument(args, 0, String.class));
                break;
            case 1:
                return getUserAgent();
            case 2:
                setAdvertisingId(getArgument(args, 0, String.class));
                break;
            case 3:
                return getAdvertisingId();
            case 4:
                setNetworkOperator(getArgument(args, 0, String.class));
                break;
            case 5:
                return getNetworkOperator();
            case 6:
                setAppName(getArgument(args, 0, String.class));
                break;
            case 7:
                return getAppName();
            case 8:
                setTimeZone(getArgument(args, 0, String.class));
                break;
            case 9:
                return getTimeZone();
            case 10:
                setScreenSize(getArgument(args, 0, String.class));
                break;
            case 11:
                return getScreenSize();
            case 12:
                setLocale(getArgument(args, 0, String.class));
                break;
            case 13:
                return getLocale();
            case 14:
                setConnectionType(getArgument(args, 0, String.class));
                break;
            case 15:
                return getConnectionType();
            case 16:
                setOsVersion(getArgument(args, 0, String.class));
                break;
            case 17:
                return getOsVersion();
            case 18:
                setBundleId(getArgument(args, 0, String.class));
                break;
            case 19:
                return getBundleId();
            case 20:
                setSessionId(getArgument(args, 0, String.class));
                break;
            case 21:
                return getSessionId();
            case 22:
                setDeviceModel(getArgument(args, 0, String.class));
                break;
            case 23:
                return getDeviceModel();
            case 24:
                // A fresh object is built on each call, so changing the returned JSON does not
                // touch the fields.
                return toJson();
            default:
                break;
        }
        // Reached by every setter action and by an unmatched name, so a null result alone does not
        // show whether a set took place.
        return null;
    }

    /**
     * Stores the value as given, null included. Inside this class, invoke's action 0 is its only
     * caller.
     */
    private void setUserAgent(String str) {
        if (true) {
            this.userAgent = str;
            if (false) {
                throw null;
            }
            return;
        }
        throw null;
    }

    /**
     * Returns the value from the last action-0 call, or null if there was none.
     */
    private String getUserAgent() {
        String str;
        if (true) {
            str = this.userAgent;
        } else {
            str = this.userAgent;
            int i = 18 / 0;
        }
        if (false) {
            super.hashCode();
            throw null;
        }
        return str;
    }

    /**
     * Stores the value for action 6, and action 7 returns it.
     */
    private void setAppName(String str) {
        boolean z = false;
        if (false) {
            int i = 15 / 0;
            z = true;
        }
        this.appName = str;
        if (!z) {
            if (true) {
                return;
            }
            throw null;
        }
        int i2 = 83 / 0;
    }

    private String getAppName() {
        if (true) {
            return this.appName;
        }
        throw null;
    }

    private void setAdvertisingId(String str) {
        if (true) {
            this.advertisingId = str;
            if (false) {
                throw null;
            }
            return;
        }
        throw null;
    }

    private String getAdvertisingId() {
        String str;
        if (true) {
            return this.advertisingId;
        }
        if (false) {
            str = this.advertisingId;
            int i = 64 / 0;
        }
        return str;
    }

    private void setNetworkOperator(String str) {
        if (true) {
            this.networkOperator = str;
            if (false) {
                throw null;
            }
            return;
        }
        throw null;
    }

    /**
     * Declared to return Object, which matches invoke's return type, and gives back the current
     * operator string.
     */
    private Object getNetworkOperator() {
        if (false) {
            throw null;
        }
        return this.networkOperator;
    }

    /**
     * Stores the value for action 8. toJson writes it along with eight other fields.
     */
    private void setTimeZone(String str) {
        boolean z = false;
        if (false) {
            int i = 44 / 0;
            z = true;
        }
        this.timeZone = str;
        if (z) {
            int i2 = 94 / 0;
        } else if (true) {
            return;
        } else {
            throw null;
        }
    }

    private String getTimeZone() {
        if (false) {
            throw null;
        }
        return this.timeZone;
    }

    /**
     * Stores the value for action 10, and a later action 11 returns exactly this reference.
     */
    private void setScreenSize(String str) {
        if (true) {
            this.screenSize = str;
            if (false) {
                throw null;
            }
        } else {
            int i = 83 / 0;
        }
    }

    private String getScreenSize() {
        if (!(false)) {
            return this.screenSize;
        }
        this.screenSize.hashCode();
        throw null;
    }

    private void setLocale(String str) {
        if (true) {
            this.locale = str;
            if (false) {
                throw null;
            }
            return;
        }
        int i = 79 / 0;
    }

    private String getLocale() {
        if (false) {
            throw null;
        }
        return this.locale;
    }

    /**
     * Stores the value for action 14. A null argument clears the field, so toJson then leaves it
     * out.
     */
    private void setConnectionType(String str) {
        if (true) {
            this.connectionType = str;
            if (false) {
                int i = 33 / 0;
            }
        } else {
            this.connectionType = str;
            int i2 = 33 / 0;
        }
    }

    private String getConnectionType() {
        if (false) {
            this.connectionType.hashCode();
            throw null;
        }
        return this.connectionType;
    }

    /**
     * Stores the value for action 16, which action 17 returns.
     */
    private void setOsVersion(String str) {
        if (!(false)) {
            this.osVersion = str;
            if (false) {
                this.osVersion.hashCode();
                throw null;
            }
        } else {
            this.osVersion = str;
        }
    }

    private String getOsVersion() {
        if (!(false)) {
            return this.osVersion;
        }
        super.hashCode();
        throw null;
    }

    /**
     * Stores the value for action 18. Writing the field twice still leaves it holding str.
     */
    private void setBundleId(String str) {
        boolean z = false;
        if (false) {
            int i = 4 / 0;
            z = true;
        }
        this.bundleId = str;
        if (!z) {
            this.bundleId = str;
        } else if (false) {
            int i2 = 26 / 0;
        }
    }

    private String getBundleId() {
        if (true) {
            return this.bundleId;
        }
        this.bundleId.hashCode();
        throw null;
    }

    /**
     * Stores the value for action 20. This field is reachable only through action 21, because
     * toJson skips it.
     */
    private void setSessionId(String str) {
        if (!(false)) {
            this.sessionId = str;
        } else {
            this.sessionId.hashCode();
            throw null;
        }
    }

    private Object getSessionId() {
        boolean z = false;
        if (false) {
            int i = 58 / 0;
            z = true;
        }
        if (!z) {
            return this.sessionId;
        }
        this.sessionId.hashCode();
        throw null;
    }

    /**
     * Stores the value for action 22. Like sessionId, it is not part of the JSON snapshot.
     */
    private void setDeviceModel(String str) {
        if (true) {
            this.deviceModel = str;
            if (false) {
                throw null;
            }
        } else {
            int i = 31 / 0;
        }
    }

    private Object getDeviceModel() {
        boolean z = false;
        if (false) {
            int i = 48 / 0;
            z = true;
        }
        if (z) {
            this.deviceModel.hashCode();
            throw null;
        }
        return this.deviceModel;
    }

    /**
     * Copies nine fields under keys from EventKeys. putOpt skips a null value, so a field never
     * set is left out rather than written as null.
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt(EventKeys.decodedText32, this.userAgent);
            json.putOpt(EventKeys.decodedText33, this.appName);
            json.putOpt(EventKeys.decodedText29, this.advertisingId);
            json.putOpt(EventKeys.decodedText28, this.timeZone);
            json.putOpt(EventKeys.decodedText30, this.screenSize);
            json.putOpt(EventKeys.decodedText31, this.locale);
            json.putOpt(EventKeys.decodedText34, this.connectionType);
            json.putOpt(EventKeys.decodedText35, this.osVersion);
            json.putOpt(EventKeys.decodedText36, this.bundleId);
        } catch (JSONException ignored) {
            // Keep whatever was added before the failure.
        }
        if (true) {
            return json;
        }
        int i = 46 / 0;
        return json;
    }

    /**
     * Static state shared by both decoders. seed feeds scrambleText, and the two flags, keyTable
     * and xorKey feed decryptString.
     */
    private static long seed = 6042266558984041680L;
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static char[] keyTable = {    };
    private static int xorKey = 221;

    // Decodes a string by looking up each code, in reverse order, in the key table.
    private static String decryptString(int[] intCodes, String charSource, int offset, String byteSource) {
        // Three input paths use the offset in two ways: the byte path adds it to each code, and
        // the char and int paths subtract it. useBytes starts true and nothing here changes it, so
        // the byte path runs and the other two are not reached.
        try {
            byte[] bytes = (byte[]) null;
            if (byteSource != null) {
                bytes = (
                      byteSource.getBytes("")
                    );
            }
            char[] chars = (char[]) null;
            if (charSource != null) {
                chars = (
                      charSource.toCharArray()
                    );
            }
            // The loop counters live in the shared DecryptionState rather than in locals. The lock
            // keeps two threads from advancing the same index at once.
            synchronized (DecryptionState.lock) {
                char[] kt = keyTable;
                int xk = xorKey;

                if (useBytes) {
                    DecryptionState.length = bytes.length;
                    char[] res = new char[DecryptionState.length];
                    DecryptionState.index = 0;
                    while (DecryptionState.index < DecryptionState.length) {
                        // Output position i reads input from the end. A three-code input c0 c1 c2
                        // therefore yields the table entries for c2, c1 and c0 in that order, each
                        // minus xk.
                        res[DecryptionState.index] = (char) (
                              kt
                            [bytes[DecryptionState.length - 1 - DecryptionState.index] + offset]
                            - xk
                            );
                        DecryptionState.index++;
                    }
                    return new String(res);
                }
                if (useChars) {
                    DecryptionState.length = chars.length;
                    char[] res = new char[DecryptionState.length];
                    DecryptionState.index = 0;
                    while (DecryptionState.index < DecryptionState.length) {
                        res[DecryptionState.index] = (char) (
                              kt
                            [chars[DecryptionState.length - 1 - DecryptionState.index] - offset]
                            - xk
                            );
                        DecryptionState.index++;
                    }
                    return new String(res);
                }
                DecryptionState.length = intCodes.length;
                char[] res = new char[DecryptionState.length];
                DecryptionState.index = 0;
                while (DecryptionState.index < DecryptionState.length) {
                    res[DecryptionState.index] = (char) (
                          kt
                        [intCodes[DecryptionState.length - 1 - DecryptionState.index] - offset]
                        - xk
                        );
                    DecryptionState.index++;
                }
                return new String(res);
            }
        } catch (Throwable thrown) {
            // Any failure, including a checked exception from getBytes, passes through rethrow
            // unchanged. Callers see the original type even though no throws clause declares it.
            throw rethrow(thrown);
        }
    }

    // Decodes a string by XOR-ing each char with its position times the salt and with the seed.
    private static String scrambleText(String plain, int salt) {
        // A null plain leaves chars null, so the length read below would throw. Callers here
        // always pass a string.
        char[] chars = (char[]) null;
        if (plain != null) {
            chars = (
                  plain.toCharArray()
                );
        }
        // Like decryptString, this keeps its counters in shared static state, so the lock
        // serialises callers.
        synchronized (ScrambleState.lock) {
            ScrambleState.key = salt;
            char[] res = new char[chars.length];
            ScrambleState.index = 0;
            while (ScrambleState.index < chars.length) {
                // The cast keeps only the low 16 bits of the long result. At index 0 the salt term
                // is zero, so the first char depends on seed alone. At index 2 with salt 10, the
                // char is XORed with 20 and with seed.
                res[ScrambleState.index] = (char) (
                      chars[ScrambleState.index]
                    ^ (ScrambleState.key * ScrambleState.index)
                    ^ seed
                    );
                ScrambleState.index++;
            }
            return new String(res);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is. The
        // declared RuntimeException return lets callers write throw rethrow(...), so the compiler
        // treats that path as ending there.
        throw (T) thrown;
    }
}
