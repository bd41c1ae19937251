/*
 * Sends network requests through a RequestExecutor and holds them back while the app is in the
 * background. The constructor registers a Lifecycle foreground listener. On each foreground event
 * it empties the pending list under the queue's lock and runs the saved tasks. enqueue rejects
 * requests without a token or payload. It then either dispatches at once or saves a task that
 * dispatches later, and in both cases returns the executor's fetch result for the request URL. The
 * static accessors let package classes such as ResponseTask reach the queue's session state and
 * executor.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class PendingRequestQueue {

    /**
     * Guarded by the queue's monitor: enqueue adds to it and the foreground listener copies and
     * clears it only inside synchronized blocks on this queue.
     */
    private List<Runnable> pendingRunnables = new ArrayList<>();
    AdSessionController sessionState;
    private String sessionId;

    RequestExecutor httpClient;

    /**
     * Returns the key computed once in the static initializer; ResponseTask passes it to the AES
     * decryption of response bodies.
     */
    static String getDecryptionKey() {
        return decryptionKey;
    }

    static List<Runnable> pendingRunnablesOf(PendingRequestQueue queue) {
        return queue.pendingRunnables;
    }

    static AdSessionController sessionStateOf(PendingRequestQueue queue) {
        return queue.sessionState;
    }

    static void dispatchTo(PendingRequestQueue queue, NetworkRequest request, ResponseCallback callback) {
        queue.dispatch(request, callback);
    }

    static RequestExecutor httpClientOf(PendingRequestQueue queue) {
        return queue.httpClient;
    }

    public PendingRequestQueue(Context context, AdSessionController sessionState, String sessionId) {
        // The executor is built from two decoded constants, keeping 24 and 17 characters
        // respectively.
        httpClient = new RequestExecutor(
                context,
                decrypt(24, "").intern(),
                decrypt(17, "").intern());
        this.sessionState = sessionState;
        this.sessionId = sessionId;
        // The list is copied and cleared under the lock, then the copy runs outside it. A task
        // that calls dispatch, or a new enqueue, therefore never waits on a lock held by this
        // loop.
        Lifecycle.getInstance().addListener(new ForegroundListener() {
            @Override
            public final void onForeground() {
                List<Runnable> tmpEvents;
                synchronized (PendingRequestQueue.this) {
                    tmpEvents = new ArrayList<>(pendingRunnables);
                    pendingRunnables.clear();
                }
                for (Runnable runnable : tmpEvents) {
                    runnable.run();
                }
            }
        });
    }

    /**
     * Synchronized because dispatch may read the session id from whichever thread runs a deferred
     * task.
     */
    private synchronized String getSessionId() {
        return sessionId;
    }

    public final String request(String trackingEvent, String payload,
                          final ResponseCallback callback) {
        return enqueue(new NetworkRequest.RequestBuilder(trackingEvent, payload), callback);
    }

    /**
     * Returns null without sending or saving anything when the token or payload is empty.
     */
    public final String enqueue(final NetworkRequest request, final ResponseCallback callback) {
        if (TextUtils.isEmpty(request.getToken())
                || TextUtils.isEmpty(request.getPayload())) {
            return null;
        }
        final String path = request.getUrl();
        boolean dispatch = true;
        // The foreground check and the add share the lock the listener drains with, so a save
        // cannot interleave with a copy-and-clear.
        synchronized (this) {
            // While in background, requests are deferred until the next foreground event
            if (!Lifecycle.getInstance().isForeground()) {
                dispatch = false;
                pendingRunnables.add(new BaseTask() {
                    @Override
                    public final void execute() {
                        dispatch(request, callback);
                    }
                });
            }
        }
        // The immediate dispatch happens after the lock is released.
        if (dispatch) {
            dispatch(request, callback);
        }
        // The returned value comes from fetch on the URL whether the request was sent now or
        // deferred.
        return httpClient.fetch(path);
    }

    final void dispatch(final NetworkRequest request, final ResponseCallback callback) {
        // The log string is the session id, a decoded constant and the request path; it travels to
        // the SendTask with the request.
        final String rawLog = getSessionId() + decrypt(1, "").intern() + request.getPath();
        final String postVal = request.getUrl();
        httpClient.send(postVal, Lifecycle.getInstance().getTimeout(), new SendTask(
                PendingRequestQueue.this, rawLog, request, postVal, callback));
    }


    /**
     * Set by initKeys in the static block before decryptionKey is computed, since decrypt reads
     * all four.
     */
    private static char key0;
    private static char key1;
    private static char key2;
    private static char key3;
    static String decryptionKey;

    // Decodes an obfuscated string constant (16-round TEA-style block decryption)
    private static String decrypt(int length, String encoded) {
        // Each pass reads two chars, runs 16 rounds that subtract shifted and key-mixed values of
        // the other char plus a running sum, and writes both back. Input is read in pairs, so its
        // length must be even, and only the first length chars are kept.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The position counter is a static field of TeaCipherState, so this lock serializes every
        // caller.
        synchronized (TeaCipherState.lock) {
            char[] output = new char[chars.length];
            TeaCipherState.index = 0;
            char[] block = new char[2];
            while (TeaCipherState.index < chars.length) {
                block[0] = chars[TeaCipherState.index];
                block[1] = chars[TeaCipherState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] = (char) (block[1] -
                            (((block[0] << 4) + key2) ^ (block[0] + sum) ^
                                    ((block[0] >>> 5) + key3)));
                    block[0] = (char) (block[0] -
                            ((((block[1] << 4) + key0) ^ (block[1] + sum)) ^
                                (((block[1] >>> 5) + key1))));
                    // The running sum drops by the same step after each round, so each round mixes
                    // in a different value.
                    sum -= 40503;
                }
                output[TeaCipherState.index] = block[0];
                output[TeaCipherState.index + 1] = block[1];
                TeaCipherState.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }

    static void initKeys() {
        key2 = '\ub7e3';
        key1 = '\ud8d0';
        key3 = '\ud125';
        key0 = '\u0e6a';
    }

    static {
        // Must run before the decrypt call below, which reads the keys it sets.
        initKeys();
        decryptionKey = decrypt(70, "").intern();
    }
}
