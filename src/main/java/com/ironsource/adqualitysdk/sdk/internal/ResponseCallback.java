/*
 * Turns an HTTP result for the batch held by RequestManager$10 into follow-up work handed to
 * Bridge.post. A 2xx code deletes each sent item from the owner's store by id and posts one
 * closure with the response. Any other code posts a different closure with the code and body.
 * Before that, a 403 posts one closure per pending request, and every other code logs a warning.
 * onFailure posts its own closure with the response and message.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

final class ResponseCallback implements ResultCallback {
    /**
     * Supplies the owner, the requestKey used in the debug log and the items list deleted after
     * success.
     */
    final RequestManager$10 parent;

    ResponseCallback(RequestManager$10 parentTask) {
        this.parent = parentTask;
    }

    @Override
    public final void onSuccess(HttpResponse response) {
        int code = response.getResult().getCode();
        String body = response.getResult().getBody();
        boolean succeeded = true;
        // The range is inclusive: 200 and 299 count as success, while 300 does not.
        if (code >= 200 && code <= 299) {
            int tagLength = 9 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            int tagOffset = ViewConfiguration.getLongPressTimeout() >> 16;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            Logger.debug(decodeFromTable(tagLength, tagOffset, (char) ((complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 65425)).intern(), decodeFromTable(37 - KeyEvent.getDeadChar(0, 0), 9 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), this.parent.requestKey);
        } else {
            // The owner's monitor is held while walking RequestManager.getRequests, so the walk
            // cannot interleave with other code synchronized on the same owner; each request gets
            // its own posted closure.
            if (code == 403) {
                synchronized (this.parent.owner) {
                    for (RequestExecutor.Request request : RequestManager.getRequests(this.parent.owner)) {
                        Bridge.post(new AgClosure10x3x4(request));
                    }
                }
            } else {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
                // Example: a 500 with body "x" logs the code and the body concatenated between
                // decoded fragments, and then falls to the failure post.
                Logger.warning(decodeFromTable(Long.compare(currentThreadTimeMillis, -1L) + 8, 1 - Long.compare(currentThreadTimeMillis2, -1L), (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 65425)).intern(), decodeFromTable((ViewConfiguration.getJumpTapTimeout() >> 16) + 51, 46 - Gravity.getAbsoluteGravity(0, 0), (char) ExpandableListView.getPackedPositionType(0L)).intern() + code + decodeFromTable(49 - AndroidCharacter.getMirror('0'), 97 - Gravity.getAbsoluteGravity(0, 0), (char) (KeyEvent.normalizeMetaState(0) + 44010)).intern() + body);
            }
            succeeded = false;
        }
        // Items are removed from the store only here, after a 2xx, so a batch with any other code
        // keeps its items.
        if (succeeded) {
            for (RequestItem item : (List<RequestItem>) this.parent.items) {
                RequestManager.getStore(this.parent.owner).remove(item.getId());
            }
            Bridge.post(new AgClosure10x3x3(this, response));
            return;
        }
        // Reached for every non-2xx code, including 403 after its per-request posts.
        Bridge.post(new AgClosure10x3x5(this, response, code, body));
    }

    @Override
    public final void onFailure(HttpResponse response, String str) {
        // Posted first; the counter update after it does not change what was posted.
        Bridge.post(new AgClosure10x3x1(this, response, str));
        int i = toggleCount + 23;
        toggleState = i % 128;
        if (i % 2 == 0) {
            return;
        }
        ((ResponseCallback) null).superHashCode();
        throw null;
    }

    // Counters driving the branch selection of the obfuscated control flow.
    private static int toggleState;
    private static int toggleCount = 1;
    private static char[] table = {};
    private static long tableMask = 8196435736631520953L;

    // Reads a slice of the table and XORs it with a position-dependent mask.
    private static String decodeFromTable(int length, int offset, char mask) {
        String result;
        // TableCipherState.index is a shared static field, so the lock keeps concurrent calls from
        // sharing one loop position.
        synchronized (TableCipherState.lock) {
            char[] out = new char[length];
            TableCipherState.index = 0;
            while (TableCipherState.index < length) {
                out[TableCipherState.index] = (char) (table[TableCipherState.index + offset] ^ TableCipherState.index * tableMask ^ mask);
                TableCipherState.index++;
            }
            result = new String(out);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
