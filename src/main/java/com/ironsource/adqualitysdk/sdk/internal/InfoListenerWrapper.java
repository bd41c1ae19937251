/*
 * Wraps a MediaPlayer.OnInfoListener so each info event goes first to an InfoCallback and then to
 * the wrapped listener, whose return value becomes the result. A Throwable from the callback is
 * caught and passed to ErrorReporter.report with two strings built by decode, so a failing
 * callback does not keep the wrapped listener from running. decode turns stored char pairs into
 * those strings while holding a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.media.MediaPlayer;
import android.view.KeyEvent;

public final class InfoListenerWrapper extends ListenerDelegate<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {
    private InfoCallback callback;

    public interface InfoCallback {
        boolean dispatchInfo(InfoListenerWrapper infoListenerWrapper, MediaPlayer mediaPlayer, int what, int extra);
    }

    public InfoListenerWrapper(MediaPlayer.OnInfoListener onInfoListener, InfoCallback infoCallback) {
        super(onInfoListener);
        this.callback = infoCallback;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // The parity of step selects one of two paths, and both pass the same arguments to
        // dispatchInfo.
        int step = branchState + 55;
        branchCounter = step % 128;
        int marker = step % 2 == 0 ? 92 : 67;
        try {
            if (marker != 67) {
                this.callback.dispatchInfo(this, mediaPlayer, what, extra);
                throw null;
            }
            this.callback.dispatchInfo(this, mediaPlayer, what, extra);
        } catch (Throwable e) {
            ErrorReporter.report(decode("",
                    (android.os.Process.myTid() >> 22) + 23).intern(),
                    decode("",
                    27 - KeyEvent.keyCodeFromString("")).intern(), e, false);
        }
        // With no wrapped listener, the event counts as not handled and false is returned.
        if (getListener() != null) {
            int nextStep = branchCounter + 81;
            branchState = nextStep % 128;
            if ((nextStep % 2 != 0 ? 56 : 94) != 56) {
                return getListener().onInfo(mediaPlayer, what, extra);
            }
            getListener().onInfo(mediaPlayer, what, extra);
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return false;
    }

    private static int branchCounter = 1;
    private static int branchState;
    private static char key0 = '\uc5b8';
    private static char key1 = '\u487f';
    private static char key3 = '\u0eb3';
    private static char key2 = '\u7e79';

    // Decrypts pairs of chars with 16 rounds of a TEA-style cipher.
    private static String decode(String encoded, int length) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (TeaDecoderState.lock) {
            // Input is read two chars at a time, so its length must be even; an odd length would
            // read past the end of the array. Each pair goes through 16 rounds, with sum starting
            // at 58224 and falling by 40503 per round.
            char[] out = new char[chars.length];
            TeaDecoderState.index = 0;
            char[] block = new char[2];
            while (TeaDecoderState.index < chars.length) {
                block[0] = chars[TeaDecoderState.index];
                block[1] = chars[TeaDecoderState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // Each round updates block[1] from block[0] using key2 and key3, then updates
                    // block[0] from the new block[1] using key0 and key1. The char casts wrap all
                    // arithmetic to 16 bits.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + key2 ^ (left >>> 5) + key3));
                    block[1] = newRight;
                    int mix = newRight + sum ^ (newRight << 4) + key0;
                    block[0] = (char) (left - ((newRight >>> 5) + key1 ^ mix));
                    sum -= 40503;
                }
                out[TeaDecoderState.index] = block[0];
                out[TeaDecoderState.index + 1] = block[1];
                TeaDecoderState.index += 2;
            }
            // Only the first length decoded chars are kept in the result.
            result = new String(out, 0, length);
        }
        return result;
    }
}
