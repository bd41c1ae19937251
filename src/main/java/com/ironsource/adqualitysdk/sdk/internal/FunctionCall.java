/*
 * Represents a named call in a small script interpreter. The name is decoded once in the
 * constructor, and the argument expressions are kept in an array. On evaluation the arguments are
 * evaluated first, then dispatch tries each target in turn: one special name that only logs; a
 * Callback bound in the Scope; a function found in the bridge's ad config; and finally the
 * bridge's native invoker. Equality and hashing use the name and the argument array. The static
 * counters flowIndex and flowSeed are shared by every instance and rewritten by most methods.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FunctionCall extends Expression {
    // Counters driving the opaque control flow.
    private static int flowIndex;
    // Key material for the string decoder.
    private static long cipherSeed = -4077133954574067667L;
    private static int flowSeed = 1;
    /**
     * Holds the decoded name, which is used for scope and config lookups, for equality and for the
     * text form.
     */
    private String name;
    /**
     * Keeps the argument expressions in call order; evaluateArguments reads them left to right.
     */
    private Expression[] arguments;

    public FunctionCall(String str, List<Expression> list, ExpressionContext context) {
        super(context);
        // Decoding happens once here, so every later comparison and lookup works on the decoded
        // form.
        this.name = KeyDecoder.decode(str);
        this.arguments = new Expression[list.size()];
        // The array is sized exactly to the list, so toArray fills this array and does not
        // allocate another one.
        list.toArray(this.arguments);
    }

    final String getName() {
        int i = flowIndex;
        int i1 = i + 43;
        flowSeed = i1 % 128;
        String str = this.name;
        int i3 = i + 93;
        flowSeed = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i4 = 48 / 0;
                return str;
            } catch (Throwable e) {
                throw e;
            }
        }
        return str;
    }

    final Expression[] getArguments() {
        int i = flowSeed + 83;
        int i1 = i % 128;
        flowIndex = i1;
        if ((i % 2 != 0 ? 1 : 0) == 0) {
            Expression[] expressionArr = this.arguments;
            i1 += 85;
            flowSeed = i1 % 128;
            return expressionArr;
        }
        try {
            ((FunctionCall) null).baseHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public ScriptValue doEvaluate(Scope scope, WebBridge webBridge) {
        int i = flowIndex + 21;
        flowSeed = i % 128;
        List<Object> list;
        // Both branches evaluate the arguments before the name check and compare against the same
        // encoded constant. They differ only in how the second argument to decode is computed.
        l1: {
            if ((i % 2 == 0 ? 6 : 60) != 60) {
                list = evaluateArguments(scope, webBridge);
                if (!getName()
                        .equals(decode("\u2505\u2569\u754b\ue77f\uad09\u10fe\u5742",
                        1 >>> ViewConfiguration.getWindowTouchSlop() * 113).intern())) {
                    break l1;
                }
            } else {
                list = evaluateArguments(scope, webBridge);
                if (!getName()
                        .equals(decode("\u2505\u2569\u754b\ue77f\uad09\u10fe\u5742",
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 1).intern())) {
                    break l1;
                }
            }
            // On a match, this logs a decoded prefix followed by the bridge's session key, with
            // the first argument's string form as the message. list.get(0) needs at least one
            // argument. No lookup is done, and a ScriptValue holding null is returned.
            ScriptLogger.log(new StringBuilder()
                    .append(decode("\u90f9\u90aa\u592e\uecf7\u8151\ucb05\u5ce1\u43ad",
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1).intern()).append(webBridge.getSessionKey()).toString(),
                    new StringBuilder().append(list.get(0)).toString());
            return new ScriptValue(null);
        }
        ScriptValue scriptValue;
        try {
            // A lookup result that is null or is not a Callback raises an exception, as does a
            // failing callback. Any Exception here falls through to the ad-config and native
            // fallbacks, which receive the same evaluated argument list.
            ScriptValue result = ((Callback) scope.lookup(getName())).invoke(scope, webBridge, list);
            scriptValue = new ScriptValue(result);
        } catch (Exception e) {
            // Second choice is a function from the ad config with this name. Its result has the
            // returned flag cleared, so the call's value is not marked as returned.
            if (webBridge.getAdConfig().findFunction(getName()) != null) {
                ScriptValue result = webBridge.getAdConfig().findFunction(getName()).invoke(scope, webBridge, list).setReturned(false);
                int i1 = flowSeed + 111;
                flowIndex = i1 % 128;
                return result;
            }
            // Last resort: the native invoker from getWebSettings handles the name with the same
            // arguments and scope. The value of getHandler() is not used.
            NativeInvoker nativeInvoker = webBridge.getWebSettings();
            String functionName = getName();
            webBridge.getHandler();
            Object obj = nativeInvoker.invoke(webBridge, functionName, list, scope);
            return new ScriptValue(obj);
        }
        int i1 = flowIndex + 23;
        flowSeed = i1 % 128;
        return scriptValue;
    }

    /**
     * Evaluates argument expressions starting from the first and appends each result's unwrapped
     * value via getValue(), not the ScriptValue wrapper.
     */
    final List<Object> evaluateArguments(Scope scope, WebBridge webBridge) {
        List<Object> list = new ArrayList<>();
        Expression[] expressionArr = this.arguments;
        int length = expressionArr.length;
        int i = 0;
        int i1 = flowSeed + 63;
        flowIndex = i1 % 128;
        while ((i < length ? 78 : 38) != 38) {
            int i3 = flowIndex + 85;
            flowSeed = i3 % 128;
            if ((i3 % 2 == 0 ? 27 : 49) != 27) {
                list.add(expressionArr[i].evaluate(scope, webBridge).getValue());
                i++;
                continue;
            }
            list.add(expressionArr[i].evaluate(scope, webBridge).getValue());
            i += 31;
        }
        return list;
    }

    @Override
    public String toString() {
        int i = flowIndex + 15;
        flowSeed = i % 128;
        if ((i % 2 == 0 ? 1 : 0) == 0) {
            // The text form comes from describe applied to the argument array.
            return describe(this.arguments);
        }
        describe(this.arguments);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds the name, then a decoded opening text, then join of the arguments, then a decoded
     * closing text. join and decode supply everything except the name.
     */
    String describe(Object[] objArr) {
        String str = new StringBuilder().append(this.name)
                .append(decode("\u13c7\u13ef\ue624\uc34a\ua6c0", 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16))
                .intern()).append(join(objArr))
                .append(decode("\u5cbf\u5c96\u57a7\uaf4a\u987e", 1 - View.combineMeasuredStates(0, 0)).intern()).toString();
        int i = flowSeed + 49;
        flowIndex = i % 128;
        return str;
    }

    @Override
    public boolean equals(Object obj) {
        int i = flowSeed + 45;
        int i1 = i % 128;
        flowIndex = i1;
        if (this == obj) {
            i1 += 77;
            flowSeed = i1 % 128;
            return true;
        }
        if ((obj != null ? 26 : 30) != 30 && (getClass() != obj.getClass() ? 64 : 93) != 64) {
            FunctionCall functionCall = (FunctionCall) obj;
            if ((!this.name.equals(functionCall.name) ? 36 : 67) != 36) {
                // Arrays.equals compares the arguments element by element through each
                // Expression's equals, so argument order matters.
                boolean equals = Arrays.equals(this.arguments, functionCall.arguments);
                int i3 = flowSeed + 3;
                flowIndex = i3 % 128;
                if (i3 % 2 == 0) {
                    return equals;
                }
                try {
                    ((FunctionCall) null).baseHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the name's hash (0 when the name is null) times 31 with Arrays.hashCode of the
        // arguments, matching what equals compares. Example: a null name and no arguments give 0 *
        // 31 + 1 = 1, because Arrays.hashCode of an empty array is 1.
        int i = flowIndex;
        int i1 = i + 75;
        flowSeed = i1 % 128;
        String str = this.name;
        int hashCode;
        if ((str != null ? 83 : 86) != 86) {
            i += 7;
            flowSeed = i % 128;
            hashCode = str.hashCode();
        } else {
            hashCode = 0;
        }
        int i3 = hashCode * 31 + Arrays.hashCode(this.arguments);
        int i4 = flowSeed + 15;
        flowIndex = i4 % 128;
        return i3;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String str, int i) {
        // CharCipher.prepare builds the working array from the seed, the text and the key. From
        // index 4 onward, each char is XORed with one of the first four chars (index % 4) and with
        // offset * cipherSeed. Only the chars after those four are returned.
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        // The lock is needed because CharCipher.index and CharCipher.offset are static fields
        // shared by every caller.
        synchronized (CharCipher.LOCK) {
            char[] cArr = CharCipher.prepare(cipherSeed, charArray, i);
            CharCipher.index = 4;
            while (CharCipher.index < cArr.length) {
                CharCipher.offset = CharCipher.index - 4;
                cArr[CharCipher.index] = (char) (cArr[CharCipher.index] ^ cArr[CharCipher.index % 4] ^ CharCipher.offset * cipherSeed);
                CharCipher.index++;
            }
            result = new String(cArr, 4, cArr.length - 4);
        }
        return result;
    }

    /**
     * Returns the superclass hashCode, bypassing this class's name-and-arguments override.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
