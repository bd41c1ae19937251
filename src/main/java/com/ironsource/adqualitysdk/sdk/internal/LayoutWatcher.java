/*
 * Re-runs the interceptor's layout wiring for one view group each time that group's layout
 * changes, but only while the registry reports itself inactive. The watcher keeps the owning
 * TouchInterceptor and the group it was built for, and passes itself back to watchLayout. A
 * failure is reported through ErrorReporter, with tag and message built by decryptString, and is
 * not thrown out of the layout callback.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

final class LayoutWatcher implements View.OnLayoutChangeListener {
    private ViewGroup group;
    private TouchInterceptor interceptor;
    /**
     * Class-wide key used by decryptString on every char after the four-char prefix.
     */
    private static long decryptKey = 4829300122880401584L;

    LayoutWatcher(TouchInterceptor owner, ViewGroup group) {
        this.interceptor = owner;
        this.group = group;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Once the registry is active, layout changes still arrive here but nothing is done.
        if (!Registry.getInstance().isActive()) {
            try {
                this.interceptor.watchLayout(this.group, this);
            } catch (Throwable e) {
                String tag = decryptString("", -1 - TextUtils.indexOf("", '0')).intern();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // The message seed is the sign of the system's global action key timeout (-1, 0 or
                // 1) minus one.
                ErrorReporter.report(tag, decryptString("", (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)) - 1).intern(), e, false);
            }
        }

    }

    // The first four chars of the prepared buffer key the XOR of the remaining ones.
    private static String decryptString(String encoded, int seed) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (KeyedCipherState.lock) {
            char[] output = KeyedCipherState.prepare(decryptKey, input, seed);
            // Index and offset are static fields shared by all callers, so the loop must run under
            // the lock; chars 0 to 3 act only as key, so output[5], for example, is XORed with
            // output[1] and with 1 times decryptKey, cut to 16 bits.
            KeyedCipherState.index = 4;

            while (KeyedCipherState.index < output.length) {
                KeyedCipherState.offset = KeyedCipherState.index - 4;
                output[KeyedCipherState.index] = (char) (output[KeyedCipherState.index] ^ output[KeyedCipherState.index % 4] ^ KeyedCipherState.offset * decryptKey);
                KeyedCipherState.index++;
            }

            result = new String(output, 4, output.length - 4);
        }
        return result;
    }

}
