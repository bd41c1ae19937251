/*
 * Serves as the JsonArrayParser callback that turns one keyed JSON value into an Expression. parse
 * reads the value under the given key; when it is a JSON string, it is wrapped between two decoded
 * fragments. The text then goes to TokenizerUtils.tokenizeUsingJson, and the tokens go to
 * ResponseProcessor.process, both under the loader's provider name. Any throwable on that path is
 * logged with the key and the raw value and turned into a null return, so a bad entry yields null
 * instead of an exception to the caller.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

import org.json.JSONObject;

final class ParseCallback implements JsonArrayParser.JsonCallback<Object> {
    private static char[] charData = {};
    private static int counterA;
    private static int counterB = 1;
    /**
     * Supplies the provider name used by the tokenizer, the processor and the failure log.
     */
    private AdConfigLoader loader;

    ParseCallback(AdConfigLoader loader) {
        this.loader = loader;
    }

    @Override // com.ironsource.adqualitysdk.sdk.internal.JsonArrayParser.JsonCallback
    public final Object parse(JSONObject jSONObject, String str) {
        int i = counterB + 31;
        counterA = i % 128;
        boolean z = i % 2 != 0;
        Expression expression;
        try {
            if (z) {
                jSONObject.optString(str);
                boolean isString = jSONObject.opt(str) instanceof String;
                ((ParseCallback) null).superHashCode();
                throw null;
            }
            String optString2 = jSONObject.optString(str);
            // Non-string values such as numbers, booleans or nested objects keep optString's text
            // form and are not wrapped.
            if (jSONObject.opt(str) instanceof String) {
                optString2 = new StringBuilder().append(decodeString(true, new int[]{}, "").intern()).append(optString2).append(decodeString(true, new int[]{}, "").intern()).toString();
            }
            String str5 = optString2;
            String providerName = this.loader.getProviderName();
            // The same text is passed as both the second and third arguments.
            List<Token> tokens = TokenizerUtils.tokenizeUsingJson(providerName, str5, str5);
            expression = new ResponseProcessor(providerName, str5).process(tokens);
        } catch (Throwable th) {
            // The log line joins a decoded prefix, the key, a decoded separator and the raw value,
            // and passes the throwable along.
            Logger.log(this.loader.getProviderName(), new StringBuilder().append(decodeString(false, new int[]{}, "").intern()).append(str).append(decodeString(true, new int[]{}, null).intern()).append(jSONObject.optString(str)).toString(), th);
            return null;
        }
        int i2 = counterA + 83;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            return expression;
        }
        ((ParseCallback) null).superHashCode();
        throw null;
    }

    // Decodes an obfuscated string constant from the char table.
    private static String decodeString(boolean reverse, int[] iArr, String str) {
        try {
            // A null mask string leaves bArr null, which skips the bit-expansion step below.
            byte[] bArr = (byte[]) (str != null ? str.getBytes("ISO-8859-1") : str);
            String result;
            synchronized (ArrayCipherState.lock) {
                // The int array carries four parameters in a fixed order: start offset in
                // charData, length, shift and rotation.
                int offset = iArr[0];
                int length = iArr[1];
                int shift = iArr[2];
                int rotation = iArr[3];
                char[] charArray = charData;
                char[] cArr = new char[length];
                System.arraycopy(charArray, offset, cArr, 0, length);
                if (bArr != null) {
                    char[] cArr2 = new char[length];
                    ArrayCipherState.index = 0;
                    char c = 0;
                    while (ArrayCipherState.index < length) {
                        if (bArr[ArrayCipherState.index] == 1) {
                            // Each output char is twice the stored char, plus the mask bit, minus
                            // the previous output char; for example stored 10, bit 1 and previous
                            // 3 give 20 + 1 - 3 = 18.
                            cArr2[ArrayCipherState.index] = (char) ((cArr[ArrayCipherState.index] << 1) + 1 - c);
                        } else {
                            cArr2[ArrayCipherState.index] = (char) ((cArr[ArrayCipherState.index] << 1) - c);
                        }
                        c = cArr2[ArrayCipherState.index];
                        ArrayCipherState.index++;
                    }
                    cArr = cArr2;
                }
                // Rotates left by rotation places: for five chars abcde with rotation 2, chars 0
                // and 1 move to positions 3 and 4 and the rest shift to the front, giving cdeab.
                if (rotation > 0) {
                    char[] cArr3 = new char[length];
                    System.arraycopy(cArr, 0, cArr3, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(cArr3, 0, cArr, rest, rotation);
                    System.arraycopy(cArr3, rotation, cArr, 0, rest);
                }
                // Reversal runs after rotation, so the two steps are not interchangeable.
                if (reverse) {
                    char[] cArr4 = new char[length];
                    ArrayCipherState.index = 0;
                    while (ArrayCipherState.index < length) {
                        cArr4[ArrayCipherState.index] = cArr[(length - ArrayCipherState.index) - 1];
                        ArrayCipherState.index++;
                    }
                    cArr = cArr4;
                }
                if (shift > 0) {
                    ArrayCipherState.index = 0;
                    while (ArrayCipherState.index < length) {
                        // iArr[2] is the same value as shift, subtracted from every char once the
                        // other steps are done.
                        cArr[ArrayCipherState.index] = (char) (cArr[ArrayCipherState.index] - iArr[2]);
                        ArrayCipherState.index++;
                    }
                }
                result = new String(cArr);
            }
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws the given throwable unchanged through an unchecked cast; the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
