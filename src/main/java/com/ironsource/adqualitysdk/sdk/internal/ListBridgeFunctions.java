/*
 * Applies a script callback to each element of a list and collects either every callback result or
 * just the elements whose result is true. Arguments arrive as one positional list: the list, the
 * callback, an optional bridge that takes the place of the caller's delegate, then any extra
 * arguments that are passed along after the element. For each element, the element is pushed to
 * the front of the extra-argument list, the callback runs against the chosen bridge's ad manager,
 * and the element is removed again so the next call sees the same tail. On any exception the error
 * is logged under the delegate's session key and the input list itself is returned.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class ListBridgeFunctions extends BaseBridge {

    private static int cursorA;
    private static int cursorB = 1;
    private static int[] keyTable = {};

    /**
     * Returns a new list of each callback's getValue() in input order, so [a, b] becomes [f(a),
     * f(b)].
     */
    public final Object evaluateEach(WebBridge delegate, List<Object> params) {
        List list = getArg(params, 0, List.class);
        List results;
        try {
            Callback callback = getArg(params, 1, Callback.class);
            List<Object> tail = new ArrayList<>();
            WebBridge webBridge = delegate;
            // A third argument that is a WebBridge becomes the target and extras start at index 3;
            // otherwise extras start at index 2 and the delegate stays the target, so [list, cb,
            // "x"] gives tail ["x"].
            if (params.size() > 2) {
                if (hasArg(params, 2, WebBridge.class)) {
                    int x = cursorA + 113;
                    cursorB = x % 128;
                    webBridge = getArg(params, 2, WebBridge.class);
                    if (params.size() > 3) {
                        tail = getArgs(params, 3);
                    }
                } else {
                    tail = getArgs(params, 2);
                    webBridge = delegate;
                }
            }
            results = new ArrayList();
            int i3 = cursorB + 71;
            cursorA = i3 % 128;
            for (int i2 = 0; i2 < list.size(); i2++) {
                // Inserting at index 0 makes the element the callback's first argument, and
                // removing it afterwards leaves the tail unchanged for the next element.
                tail.add(0, list.get(i2));
                results.add(callback.invoke(webBridge.getAdManager(), webBridge, tail).getValue());
                tail.remove(0);
            }
        } catch (Exception ex) {
            // Any failure, including a missing list or callback, ends here and hands back the
            // untouched input list instead of partial results.
            Logger.log(delegate.getSessionKey(), decodeString(new int[]{}, 33 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), ex);
            return list;
        }
        int x2 = cursorB + 91;
        cursorA = x2 % 128;
        if ((x2 % 2 != 0 ? '1' : '-') == '-') {
            return results;
        }
        throw null;
    }

    /**
     * Runs the callback over every element only for its effects; the collected results are
     * discarded and null is returned, and evaluateEach already catches and logs errors.
     */
    public final Object execute(WebBridge delegate, List<Object> params) {
        int z = cursorA + 39;
        cursorB = z % 128;
        evaluateEach(delegate, params);
        int newCursor = cursorB + 1;
        cursorA = newCursor % 128;
        if ((newCursor % 2 != 0 ? (char) 0 : 1) != 1) {
            throw null;
        }
        return null;
    }

    /**
     * Keeps the elements whose callback result isTrue(), in input order, so [1, 2, 3] with a
     * callback true for odd values gives [1, 3]; the argument layout matches evaluateEach.
     */
    public final Object filterList(WebBridge delegate, List<Object> params) {
        List list = getArg(params, 0, List.class);
        try {
            Callback callback = getArg(params, 1, Callback.class);
            List<Object> tail = new ArrayList<>();
            WebBridge webBridge = delegate;
            if (params.size() > 2) {
                int x = cursorA + 17;
                cursorB = x % 128;
                if (hasArg(params, 2, WebBridge.class)) {
                    WebBridge webBridge2 = getArg(params, 2, WebBridge.class);
                    if ((params.size() > 3 ? 5 : 26) != 26) {
                        tail = getArgs(params, 3);
                        int x2 = cursorA + 71;
                        cursorB = x2 % 128;
                    }
                    webBridge = webBridge2;
                } else {
                    tail = getArgs(params, 2);
                }
            }
            List results = new ArrayList();
            int i3 = 0;
            while (true) {
                if (!(i3 >= list.size())) {
                    int x3 = cursorA + 35;
                    cursorB = x3 % 128;
                    tail.add(0, list.get(i3));
                    if (callback.invoke(webBridge.getAdManager(), webBridge, tail).isTrue()) {
                        int x4 = cursorB + 33;
                        cursorA = x4 % 128;
                        if ((x4 % 2 != 0 ? '^' : '#') != '#') {
                            results.add(list.get(i3));
                            throw null;
                        } else {
                            results.add(list.get(i3));
                        }
                    }
                    tail.remove(0);
                    i3++;
                } else {
                    return results;
                }
            }
        } catch (Exception ex) {
            Logger.log(delegate.getSessionKey(), decodeString(new int[]{}, 28 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), ex);
            return list;
        }
    }

    // Decodes an obfuscated string constant with the block cipher and keyTable.
    private static String decodeString(int[] encoded, int length) {
        char[] buffer;
        // The lock guards BlockCipher's shared static index, left and right, and the key table is
        // cloned so that init on the schedule leaves keyTable unchanged.
        synchronized (BlockCipher.lock) {
            char[] input = new char[4];
            // Each int carries two 16-bit chars, so the buffer holds twice as many chars as there
            // are ints.
            buffer = new char[encoded.length << 1];
            int[] schedule = (int[]) keyTable.clone();
            BlockCipher.index = 0;
            // Each pass reads two ints, so encoded must have an even length.
            while (BlockCipher.index < encoded.length) {
                input[0] = (char) (encoded[BlockCipher.index] >> 16);
                input[1] = (char) encoded[BlockCipher.index];
                input[2] = (char) (encoded[BlockCipher.index + 1] >> 16);
                input[3] = (char) encoded[BlockCipher.index + 1];
                BlockCipher.left = (input[0] << 16) + input[1];
                BlockCipher.right = (input[2] << 16) + input[3];
                BlockCipher.init(schedule);
                // Sixteen rounds: left is XORed with the round's subkey, passed through round()
                // and XORed into right, then the halves swap.
                for (int i = 0; i < 16; i++) {
                    BlockCipher.right = BlockCipher.round(BlockCipher.left ^= schedule[i]) ^ BlockCipher.right;
                    int leftVal = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = leftVal;
                }
                // Undoes the last round's swap, then XORs schedule entries 16 and 17 into the
                // halves.
                int tmp = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = tmp;
                BlockCipher.right = tmp ^ schedule[16];
                BlockCipher.left ^= schedule[17];
                int finalLeft = BlockCipher.left;
                int finalRight = BlockCipher.right;
                input[0] = (char) (BlockCipher.left >>> 16);
                input[1] = (char) BlockCipher.left;
                input[2] = (char) (BlockCipher.right >>> 16);
                input[3] = (char) BlockCipher.right;
                BlockCipher.init(schedule);
                buffer[BlockCipher.index << 1] = input[0];
                buffer[(BlockCipher.index << 1) + 1] = input[1];
                buffer[(BlockCipher.index << 1) + 2] = input[2];
                buffer[(BlockCipher.index << 1) + 3] = input[3];
                BlockCipher.index += 2;
            }
        }
        // Only the first length chars are kept, which trims padding in the last block; length must
        // not exceed the buffer size.
        return new String(buffer, 0, length);
    }
}
