/*
 * Calls members it finds at runtime through ReflectionUtils, using names that decode rebuilds from
 * the static encodedChars table. loadClass resolves a class, and createInstance invokes a static
 * method on that class with a Context. registerReceiver and unregisterReceiver call a named method
 * on a given receiver object, passing a BroadcastReceiver and, when registering, an IntentFilter.
 * Each public method also steps two static counters modulo 128 and branches on their parity.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReceiverHelper {
    /**
     * Both counters are shared by all methods. Each call adds a constant to one counter and stores
     * the sum modulo 128 in the other, which keeps both in 0..127 so their parity can pick a
     * branch.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private static char[] encodedChars = {};

    /**
     * Returns whatever the found static method returns, or null when reflection raises
     * IllegalAccessException or InvocationTargetException. Counter parity decides whether decode
     * is asked to reverse the method name, so the two branches can look up different names. Apart
     * from that, they differ only in how the argument arrays are built.
     */
    public static Object createInstance(Context context) {
        int next = counterA + 39;
        counterB = next % 128;
        boolean f = next % 2 == 0;
        Object result = null;
        try {
            if (f) {
                Class<?> clazz = loadClass();
                String name = decode(true, new int[]{}, "").intern();
                Object[] args0 = new Object[1];
                args0[0] = context;
                Method method = ReflectionUtils.findMethod(clazz, name, Arrays.asList(args0));
                Object[] args1 = new Object[1];
                args1[0] = context;
                // The null target means the found method must be static. Invoking an instance
                // method this way makes invoke throw NullPointerException, which is not caught
                // here.
                result = method.invoke(null, args1);
            } else {
                Class<?> clazz = loadClass();
                String name = decode(false, new int[]{}, "").intern();
                result = ReflectionUtils.findMethod(clazz, name, Arrays.asList(context)).invoke(null, context);
            }
        } catch (IllegalAccessException | InvocationTargetException ignored) {
            return null;
        }

        int next2 = counterB + 75;
        counterA = next2 % 128;
        if (!(next2 % 2 != 0)) {
            return result;
        }

        return result;
    }

    /**
     * Calls a two-argument method, found by name on the receiver object, with the
     * BroadcastReceiver and IntentFilter. An access or invocation failure returns silently, so the
     * caller gets no sign that the call did not happen.
     */
    public static void registerReceiver(Object receiver, BroadcastReceiver broadcastReceiver, IntentFilter filter) {
        int next = counterA + 53;
        counterB = next % 128;
        boolean f = next % 2 == 0;
        try {
            if (f) {
                String name = decode(false, new int[]{}, "").intern();
                Object[] args0 = new Object[2];
                args0[0] = broadcastReceiver;
                args0[1] = filter;
                Method method = ReflectionUtils.findMethod(receiver, name, Arrays.asList(args0));
                Object[] args1 = new Object[2];
                args1[0] = broadcastReceiver;
                args1[1] = filter;
                method.invoke(receiver, args1);
            } else {
                ReflectionUtils.findMethod(receiver, decode(false, new int[]{}, "").intern(), Arrays.asList(broadcastReceiver, filter)).invoke(receiver, broadcastReceiver, filter);
            }
        } catch (IllegalAccessException | InvocationTargetException ignored) {
            return;
        }

        int next2 = counterB + 71;
        counterA = next2 % 128;
        boolean g = next2 % 2 != 0;
        if (g) {
            try {
                Object o = null;
                o.hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Works like registerReceiver but passes the BroadcastReceiver as the only argument. Both
     * branches ask decode for a reversed name, and failures again end the call silently.
     */
    public static void unregisterReceiver(Object receiver, BroadcastReceiver broadcastReceiver) {
        int next = counterB + 35;
        counterA = next % 128;
        boolean f = next % 2 != 0;
        try {
            if (!f) {
                ReflectionUtils.findMethod(receiver, decode(true, new int[]{}, "").intern(), Arrays.asList(broadcastReceiver)).invoke(receiver, broadcastReceiver);
            } else {
                String name = decode(true, new int[]{}, "").intern();
                Object[] args0 = new Object[1];
                args0[0] = broadcastReceiver;
                Method method = ReflectionUtils.findMethod(receiver, name, Arrays.asList(args0));
                Object[] args1 = new Object[1];
                args1[0] = broadcastReceiver;
                method.invoke(receiver, args1);
            }
        } catch (IllegalAccessException | InvocationTargetException ignored) {
            return;
        }

        int next2 = counterA + 15;
        counterB = next2 % 128;
        boolean g = next2 % 2 != 0;
    }

    public static Class<?> loadClass() {
        int next = counterA + 33;
        counterB = next % 128;
        boolean f = next % 2 != 0;
        Class<?> cls = ReflectionUtils.forName(decode(true, new int[]{}, "").intern(), false);
        int next2 = counterB + 29;
        counterA = next2 % 128;
        boolean g = next2 % 2 == 0;
        return cls;
    }

    // Rebuilds a string from the shared character table using the given offsets and key bits.
    private static String decode(boolean reverse, int[] params, String key) {
        // params holds start, length, shift and rotation, in that order. The steps run as key
        // mixing, rotation, reversal, then shift. Doing reversal before rotation would produce a
        // different string.
        try {
            byte[] keyBytes = key != null ? key.getBytes("") : null;
            String decoded;
            // The lock guards the static ArrayCipherState.index that every loop below uses as its
            // counter, so two threads decoding at once cannot advance each other's index.
            synchronized (ArrayCipherState.LOCK) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                if (keyBytes != null) {
                    char[] mixed = new char[length];
                    ArrayCipherState.index = 0;
                    char previous = '\0';
                    while (ArrayCipherState.index < length) {
                        // Each output char is twice the source char, plus the key bit, minus the
                        // previous output char. For example, source 3 with bit 1 after previous 0
                        // gives 7, then source 5 with bit 0 gives 10 - 7 = 3. The key needs at
                        // least length bytes.
                        if (keyBytes[ArrayCipherState.index] == 1) {
                            mixed[ArrayCipherState.index] = (char) ((chars[ArrayCipherState.index] << 1) + 1 - previous);
                        } else {
                            mixed[ArrayCipherState.index] = (char) ((chars[ArrayCipherState.index] << 1) - previous);
                        }
                        previous = mixed[ArrayCipherState.index];
                        ArrayCipherState.index++;
                    }
                    chars = mixed;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // This is a left rotation. For length 5 and rotation 2, rest is 3, so
                    // copy[0..1] lands at 3..4 and copy[2..4] at 0..2, turning abcde into cdeab.
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ArrayCipherState.index = 0;
                    while (ArrayCipherState.index < length) {
                        reversed[ArrayCipherState.index] = chars[length - ArrayCipherState.index - 1];
                        ArrayCipherState.index++;
                    }
                    chars = reversed;
                }
                // Only a positive shift is applied; zero or a negative value leaves the chars
                // unchanged.
                if (shift > 0) {
                    ArrayCipherState.index = 0;
                    while (ArrayCipherState.index < length) {
                        chars[ArrayCipherState.index] = (char) (chars[ArrayCipherState.index] - params[2]);
                        ArrayCipherState.index++;
                    }
                }
                decoded = new String(chars);
            }
            return decoded;
        } catch (Throwable thrown) {
            // Any failure leaves through sneakyThrow without being wrapped, including the checked
            // UnsupportedEncodingException that getBytes can raise.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the Throwable unchanged by casting it to an inferred type parameter, which lets
     * checked exceptions pass without a throws clause. It never returns; the RuntimeException
     * return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
