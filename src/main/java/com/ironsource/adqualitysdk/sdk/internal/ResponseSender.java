/*
 * Delivers an HTTP result to a callback. execute() reads the stored HttpResponse, takes its status
 * code, and calls onResult with the same response and a message made of a run-time decoded prefix
 * followed by that code. A null response is passed through unchanged, with -1 as the code. The
 * decoding helper uses CharCipher's static position and offset, so it holds CharCipher.lock while
 * running.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.Gravity;

final class ResponseSender extends BaseTask {
    private HttpResponse response;
    private ResultCallback callback;
    private static int decodeIndex;
    private static int decodeStep = 1;
    private static long decodeKey = -6739240528225850315L;

    ResponseSender(HttpResponse response, ResultCallback callback) {
        this.response = response;
        this.callback = callback;
    }

    @Override
    public final void execute() throws Exception {
        int i = decodeIndex + 113;
        decodeStep = i % 128;
        if ((i % 2 == 0 ? '2' : ',') != ',') {
            throw null;
        } else {
            HttpResponse response;
            // A missing response still reaches the callback, with the message ending in -1 instead
            // of a status code.
            if (!((response = this.response) != null)) {
                decodeIndex = (decodeStep + 79) % 128;
                i = -1;
            } else {
                decodeStep = (decodeIndex + 121) % 128;
                i = response.getStatus().getCode();
            }
            this.callback.onResult(this.response, new StringBuilder().append(decryptString("", 1 - Gravity.getAbsoluteGravity(0, 0)).intern()).append(i).toString());
        }
    }

    // Decodes an obfuscated string; the first four chars of the transformed buffer act as the key.
    private static String decryptString(String keyStr, int shift) {
        char[] chars = (char[]) (keyStr != null ? keyStr.toCharArray() : keyStr);
        synchronized (CharCipher.lock) {
            // Positions 0 to 3 of the transformed buffer are dropped from the result. Each later
            // char at position p is XORed with state[p % 4] and with (p - 4) * decodeKey, cut to
            // 16 bits by the char cast. For example, position 5 uses state[1] and 1 * decodeKey.
            char[] state = CharCipher.transform(decodeKey, chars, shift);
            CharCipher.position = 4;
            while (CharCipher.position < state.length) {
                CharCipher.offset = CharCipher.position - 4;
                state[CharCipher.position] = (char) (((int) state[CharCipher.position] ^ (int) state[CharCipher.position % 4]) ^ (CharCipher.offset * decodeKey));
                CharCipher.position++;
            }
            return new String(state, 4, state.length - 4);
        }
    }
}
