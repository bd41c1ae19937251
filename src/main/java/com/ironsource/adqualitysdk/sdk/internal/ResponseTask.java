/*
 * Runs a fetch in the background for a SendTask and routes the outcome. doInBackground unpacks the
 * URL, request, cache key and callback, and reports any exception. If the session's web manager is
 * disabled, the request is posted back to it via scheduleRetry. If it is enabled, a 200 body is
 * decrypted when it carries an encrypted field, checked against a charset, cached in the queue's
 * executor and delivered on the main thread. A 403 or 404 on a matching target is enqueued again.
 * The private decoders build string constants from tables under their own locks.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

final class ResponseTask extends AsyncTask<Object, Object, Object> {

    /**
     * Its queue supplies the session state, the executor cache and re-enqueueing.
     */
    final SendTask sendTask;

    ResponseTask(SendTask sendTask) {
        this.sendTask = sendTask;
    }

    @Override
    protected final Object doInBackground(Object... objects) {
        try {
            // Arguments come in a fixed order: URL, request, cache key, callback. A wrong type
            // throws ClassCastException, which the catch below reports; the method always returns
            // null.
            String url = (String) objects[0];
            NetworkRequest request = (NetworkRequest) objects[1];
            String keyString = (String) objects[2];
            ResponseCallback using = (ResponseCallback) objects[3];
            processResponse(url, request, keyString, using);
        } catch (Exception e) {
            ErrorReporter.report(decode(new int[0], 0x00000007 + 1).intern(),
                    decrypt(27847, "").intern(), e, false);
        }
        return null;
    }

    private void processResponse(String target, NetworkRequest request, String output,
                                 ResponseCallback callback) {
        // A disabled web manager defers the request without fetching.
        if (!PendingRequestQueue.sessionStateOf(sendTask.queue).getWebManager().isEnabled()) {
            scheduleRetry(request, callback);
            return;
        }
        Exception error;
        try {
            HttpResponse response = HttpRequester.fetch(target);
            // Only status 200 takes the success path; other statuses go to the checks below.
            if (response != null &&
                    response.getStatus().getCode() == 200) {
                // A body that is not JSON makes parseBody throw, which lands in the catch at the
                // end.
                String decrypted = parseBody(HttpRequester.extractBody(response));
                // If the decrypted text cannot be encoded in the decoded charset, an error naming
                // the target is reported and nothing is cached or delivered.
                if (!Charset.forName(decode(new int[0], 0x00000007 + 1).intern()).newEncoder().
                        canEncode(decrypted)) {
                    ErrorReporter.
                            report(decode(new int[0], 0x00000007 + 1).intern(),
                            decrypt(28181, "").intern() + target +
                                    decode(new int[0], 23).intern(), null, false);
                    return;
                } else if (!TextUtils.isEmpty(decrypted)) {
                    // The result is cached under the cache-key argument, then the callback is
                    // posted through Bridge.runOnMain. An empty result skips both.
                    PendingRequestQueue.httpClientOf(sendTask.queue).cache(output, decrypted);
                    Bridge.runOnMain(new IqClosure5x2x1(callback, output, decrypted));
                }
                return;
            }
            // Re-checked because the web manager may have been disabled during the fetch; in that
            // case scheduleRetry runs below.
            if (PendingRequestQueue.sessionStateOf(sendTask.queue).getWebManager().isEnabled()) {
                // Only a 403 or 404 on a matching target is sent again
                if ((response.getStatus().getCode() == 403 ||
                        response.getStatus().getCode() == 404) &&
                        target.contains(decode(new int[0], 4).intern())) {
                    // The request is marked as retried before it goes back through enqueue, which
                    // may defer it again if the app is in the background. Other statuses are
                    // dropped here.
                    request.retry();
                    sendTask.queue.enqueue(request, callback);
                }
                return;
            }
            scheduleRetry(request, callback);
            return;
        } catch (Exception e) {
            // Kept so the web-manager check after the try can choose between retrying and
            // reporting.
            error = e;
        }
        // The same exception leads to a retry when the manager is disabled, and otherwise to a
        // report that names the target.
        if (!PendingRequestQueue.sessionStateOf(sendTask.queue).getWebManager().isEnabled()) {
            scheduleRetry(request, callback);
        } else {
            ErrorReporter.
                    report(decode(new int[0], 0x00000007 + 1).intern(),
                            decode(new int[0], 33).intern() + target, error, false);
        }
    }

    private static String parseBody(String data) throws JSONException {
        // Parses the body as JSON and reads one field; when it is empty the raw body is returned.
        // Otherwise two more fields and the queue's static key go to GeneralUtils.decryptAes.
        JSONObject jsonObject = new JSONObject(data);
        String input = jsonObject.optString(decrypt(23909, "").intern());
        // Bodies without an encrypted field are returned unchanged
        if (TextUtils.isEmpty(input)) {
            return data;
        }

        String tmp = jsonObject.optString(decrypt(7559, "").intern());
        String tmp2 = jsonObject.optString(decrypt(44741, "").intern());
        return GeneralUtils.decryptAes(input, PendingRequestQueue.getDecryptionKey(), tmp, tmp2);
    }

    private void scheduleRetry(final NetworkRequest request, final ResponseCallback callback) {
        // Posts a closure holding this task, the request and the callback to the web manager,
        // which decides when it runs.
        PendingRequestQueue.sessionStateOf(sendTask.queue).getWebManager()
                .post(new IqClosure5x2x4(this, request, callback));
    }


    /**
     * decode works on a clone, so the changes prepareKeys makes never carry over to the next call.
     */
    private static int[] keySchedule = {};

    // Decodes an obfuscated string constant (16-round Feistel block decryption)
    private static String decode(int[] data, int length) {
        // Each pair of ints becomes two 32-bit halves. These go through 16 rounds of key XOR,
        // roundFunction and swap. The last swap is then undone, and the halves are XORed with keys
        // 16 and 17. Output holds twice as many chars as ints: four ints give eight chars, trimmed
        // to length.
        String result;
        synchronized (FeistelCipherState.lock) {
            char[] block = new char[4];
            char[] output = new char[data.length << 1];
            int[] keys = keySchedule.clone();
            FeistelCipherState.index = 0;
            while (FeistelCipherState.index < data.length) {
                block[0] = (char) (data[FeistelCipherState.index] >> 16);
                block[1] = (char) data[FeistelCipherState.index];
                block[2] = (char) (data[(FeistelCipherState.index + 1)] >> 16);
                block[3] = (char) data[(FeistelCipherState.index + 1)];
                FeistelCipherState.left = (block[0] << 16) + block[1];
                FeistelCipherState.right = (block[2] << 16) + block[3];
                FeistelCipherState.prepareKeys(keys);
                for (int round = 0; round < 16; round++) {
                    FeistelCipherState.right = FeistelCipherState.roundFunction(
                            FeistelCipherState.left ^= keys[round]) ^ FeistelCipherState.right;
                    int swap = FeistelCipherState.left;
                    FeistelCipherState.left = FeistelCipherState.right;
                    FeistelCipherState.right = swap;
                }
                // Undoes the swap done by the final round, so the halves leave in the order the
                // last round produced.
                int swap = FeistelCipherState.left;
                FeistelCipherState.left = FeistelCipherState.right;
                FeistelCipherState.right = swap;
                FeistelCipherState.right ^= keys[16];
                FeistelCipherState.left ^= keys[17];
                block[0] = (char) (FeistelCipherState.left >>> 16);
                block[1] = (char) FeistelCipherState.left;
                block[2] = (char) (FeistelCipherState.right >>> 16);
                block[3] = (char) FeistelCipherState.right;
                FeistelCipherState.prepareKeys(keys);
                output[(FeistelCipherState.index << 1)] = block[0];
                output[((FeistelCipherState.index << 1) + 1)] = block[1];
                output[((FeistelCipherState.index << 1) + 2)] = block[2];
                output[((FeistelCipherState.index << 1) + 3)] = block[3];
                FeistelCipherState.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }

    /**
     * Only its low 32 bits are used, through the int cast in decrypt.
     */
    private static long xorKey = -481689521909195197L;

    // Decodes an obfuscated string constant (position-dependent XOR)
    private static String decrypt(int key, String encoded) {
        // Each char is XORed with its index times key and with the low bits of xorKey; at index 3
        // the mask includes 3 * key. The output has the same length as the input and is not
        // trimmed.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The key and position are static fields of XorCipherState shared by every caller, so they
        // are only changed under this lock.
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            char[] output = new char[chars.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < chars.length) {
                output[XorCipherState.index] = (char) (chars[XorCipherState.index] ^
                                        (XorCipherState.index * XorCipherState.key) ^ (int) xorKey);
                ++XorCipherState.index;
            }
            result = new String(output);
        }
        return result;
    }
}
