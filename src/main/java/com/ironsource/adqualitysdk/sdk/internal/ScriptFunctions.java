package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

public final class ScriptFunctions extends BaseBridge {
    private static char radix = '\u0005';
    private static int callCounter = 1;
    private static int stateIndex;
    private static char[] alphabet = {};

    public final BaseTask execute(WebBridge webBridge, List<Object> list, Scope scope) {
        int i = callCounter + 51;
        stateIndex = i % 128;
        int i1 = i % 2;
        Callback callback;
        List<Object> args;
        resolveArgs: {
            try {
                if ((i1 != 0 ? 0 : 1) != 1 ? isTypeAt(list, 0, BaseTask.class) : isTypeAt(list, 0, BaseTask.class)) {
                    return typeAt(list, 0, BaseTask.class);
                }
                callback = typeAt(list, 0, Callback.class);
                if (list.size() <= 2) {
                    args = argsFrom(list, 1);
                    break resolveArgs;
                }
            } catch (Exception e) {
                Logger.error(webBridge.getSessionKey(),
                        decode((byte) (124 - TextUtils.getTrimmedLength("")),
                        "",
                        30 - View.getDefaultSize(0, 0)).intern(), e);
                return null;
            }
            int i2 = callCounter + 67;
            stateIndex = i2 % 128;
            try {
                args = argsFrom(list, 2);
            } catch (Exception e) {
                Logger.error(webBridge.getSessionKey(),
                        decode((byte) (124 - TextUtils.getTrimmedLength("")),
                        "",
                        30 - View.getDefaultSize(0, 0)).intern(), e);
                return null;
            }
        }
        ScriptFunctions$5 task;
        try {
            task = new ScriptFunctions$5(args, callback, scope, webBridge);
        } catch (Exception e) {
            Logger.error(webBridge.getSessionKey(),
                    decode((byte) (124 - TextUtils.getTrimmedLength("")),
                    "",
                    30 - View.getDefaultSize(0, 0)).intern(), e);
            return null;
        }
        int i2 = callCounter + 17;
        stateIndex = i2 % 128;
        return task;
    }

    public final Object startSession(WebBridge webBridge, List<Object> list, Scope scope) {
        int i = stateIndex + 97;
        callCounter = i % 128;
        ThreadUtils.start(execute(webBridge, list, scope));
        int i2 = stateIndex + 85;
        callCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Object stopSession(WebBridge webBridge, List<Object> list, Scope scope) {
        int i = stateIndex + 49;
        callCounter = i % 128;
        ThreadUtils.stop(execute(webBridge, list, scope));
        int i2 = stateIndex + 79;
        callCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) == 0) {
            return null;
        }
        try {
            ((ScriptFunctions) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Object sendEvent(WebBridge webBridge, List<Object> list, Scope scope) {
        int i = callCounter + 33;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 93 : 91) != 93) {
            ThreadUtils.postDelayed(execute(webBridge, list, scope), getDuration(list));
            int i1 = stateIndex + 45;
            callCounter = i1 % 128;
            return null;
        }
        ThreadUtils.postDelayed(execute(webBridge, list, scope), getDuration(list));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Object cancelTimer(WebBridge webBridge, List<Object> list, Scope scope) {
        int i = stateIndex + 87;
        callCounter = i % 128;
        ThreadUtils.cancel(execute(webBridge, list, scope));
        int i2 = callCounter + 109;
        stateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 34 : 20) != 34) {
            return null;
        }
        try {
            int i3 = 79 / 0;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Object pauseTimer(WebBridge webBridge, List<Object> list, Scope scope) {
        int i = callCounter + 13;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            ThreadUtils.pause(execute(webBridge, list, scope));
        } else {
            ThreadUtils.pause(execute(webBridge, list, scope));
            try {
                int i1 = 1 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = callCounter + 79;
        stateIndex = i1 % 128;
        if ((i1 % 2 != 0 ? 9 : 71) == 71) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Object resumeTimer(WebBridge webBridge, List<Object> list, Scope scope) {
        int i = stateIndex + 43;
        callCounter = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            ThreadUtils.resume(execute(webBridge, list, scope), getDuration(list));
            int i1 = callCounter + 25;
            stateIndex = i1 % 128;
            return null;
        }
        ThreadUtils.resume(execute(webBridge, list, scope), getDuration(list));
        try {
            ((ScriptFunctions) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Duration comes from the second argument when it is an Integer, else from the third one.
    private static long getDuration(List<Object> list) {
        long duration = 0L;
        if ((list.size() > 1 ? 0 : 1) != 1) {
            int i = stateIndex + 109;
            callCounter = i % 128;
            if ((isTypeAt(list, 1, Integer.class) ? 4 : 69) != 69) {
                duration = typeAt(list, 1, Integer.class).intValue();
                int i2 = stateIndex + 71;
                callCounter = i2 % 128;
                return duration;
            }
        }
        if (list.size() > 2) {
            duration = typeAt(list, 2, Integer.class).intValue();
        }
        return duration;
    }

    // Decodes an obfuscated string by digraph substitution over the alphabet table.
    private static String decode(byte b, String str, int length) {
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        String decoded;
        synchronized (CipherState.LOCK) {
            char[] table = alphabet;
            char c = radix;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (chars[length] - b);
            }
            if (length > 1) {
                CipherState.row1 = 0;
                while (CipherState.row1 < length) {
                    CipherState.index = chars[CipherState.row1];
                    CipherState.first = chars[CipherState.row1 + 1];
                    if (CipherState.index == CipherState.first) {
                        result[CipherState.row1] = (char) (CipherState.index - b);
                        result[CipherState.row1 + 1] = (char) (CipherState.first - b);
                    } else {
                        CipherState.second = CipherState.index / c;
                        CipherState.third = CipherState.index % c;
                        CipherState.fourth = CipherState.first / c;
                        CipherState.fifth = CipherState.first % c;
                        if (CipherState.third == CipherState.fifth) {
                            CipherState.second = (CipherState.second + c - 1) % c;
                            CipherState.fourth = (CipherState.fourth + c - 1) % c;
                            int i1 = CipherState.second * c + CipherState.third;
                            int i2 = CipherState.fourth * c + CipherState.fifth;
                            result[CipherState.row1] = table[i1];
                            result[CipherState.row1 + 1] = table[i2];
                        } else if (CipherState.second == CipherState.fourth) {
                            CipherState.third = (CipherState.third + c - 1) % c;
                            CipherState.fifth = (CipherState.fifth + c - 1) % c;
                            int i1 = CipherState.second * c + CipherState.third;
                            int i2 = CipherState.fourth * c + CipherState.fifth;
                            result[CipherState.row1] = table[i1];
                            result[CipherState.row1 + 1] = table[i2];
                        } else {
                            int i1 = CipherState.second * c + CipherState.fifth;
                            int i2 = CipherState.fourth * c + CipherState.third;
                            result[CipherState.row1] = table[i1];
                            result[CipherState.row1 + 1] = table[i2];
                        }
                    }
                    CipherState.row1 += 2;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
