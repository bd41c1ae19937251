/*
 * Wraps a MediaPlayer.OnPreparedListener so each prepared event reaches a PreparedCallback first
 * and then the wrapped listener, if one was given. A Throwable from the callback is caught and
 * sent to ErrorReporter.report with two strings built by decode, so the wrapped listener still
 * runs. decode builds a string by walking a static byte or short table backward. Each char is the
 * previous char plus a shifted, keyed table value. The static fields and ShiftDecoderState are
 * read and written only while holding a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class PreparedListenerWrapper extends ListenerDelegate<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    private PreparedCallback callback;

    public interface PreparedCallback {
        void dispatchPrepared(PreparedListenerWrapper preparedListenerWrapper, MediaPlayer mediaPlayer);
    }

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener onPreparedListener, PreparedCallback preparedCallback) {
        super(onPreparedListener);
        this.callback = preparedCallback;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int step = branchCounter + 103;
        branchState = step % 128;
        int one = 1;
        try {
            this.callback.dispatchPrepared(this, mediaPlayer);
        } catch (Throwable e) {
            String decodedFirst = decode((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 38,
                    -301228574 - MotionEvent.axisFromString(""), (byte) (-1 - TextUtils.indexOf("", '0')),
                    (short) Gravity.getAbsoluteGravity(0, 0), 115976194 - Gravity.getAbsoluteGravity(0, 0)).intern();
            // getThreadPriority lies between -20 and 19, so priority + 20 falls in 0..39 and
            // shifting it right by 6 gives 0. That makes lengthArg -34.
            int lengthArg = -34 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int charArg = TextUtils.getCapsMode("", 0, 0) - 301228583;
            byte keyArg = (byte) (TextUtils.lastIndexOf("", '0', 0) + 1);
            short shiftArg = (short) View.MeasureSpec.getSize(0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorReporter.report(decodedFirst,
                    decode(lengthArg, charArg, keyArg, shiftArg, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 115976219).intern(),
                    e, false);
        }
        // Calls the wrapped listener only when one exists. The parity of nextStep selects one of
        // two paths, and both call onPrepared.
        if ((getListener() != null ? 0 : 1) != 1) {
            int nextStep = branchCounter + 59;
            branchState = nextStep % 128;
            if ((nextStep % 2 != 0 ? 0 : one) == 0) {
                getListener().onPrepared(mediaPlayer);
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            getListener().onPrepared(mediaPlayer);
        }
    }

    private static int branchState;
    private static int branchCounter = 1;
    private static short[] encodedShorts;
    private static int charBase = 301228652;
    private static int indexBase = -115976194;
    private static int lengthOffset = 65;
    private static byte[] encodedBytes = {};

    // Decodes an obfuscated string from the encoded table, each char derived from the previous one.
    private static String decode(int length, int charOffset, byte key, short shift, int index) {
        String result;
        synchronized (ShiftDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            // count is the number of chars to emit: length plus lengthOffset. For example, the
            // lengthArg of -34 plus 65 gives 31 chars.
            int offset = lengthOffset;
            int count = length + offset;
            int zero = 0;
            int fromTable;
            // A count of -1 means the real count is stored in the table at indexBase + index. In
            // that case the start position also moves one slot further.
            if (count == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    count = (byte) (bytes[indexBase + index] + offset);
                } else {
                    count = (short) (encodedShorts[indexBase + index] + offset);
                }
            }
            // A count of zero or less produces an empty string.
            if (count > 0) {
                // Reading starts at index + count - 2 + indexBase, and position decreases after
                // each read, so the table is consumed backward.
                ShiftDecoderState.position = index + count - 2 + indexBase + (fromTable != 0 ? 1 : zero);
                ShiftDecoderState.key = key;
                // The first char comes directly from charOffset + charBase rather than from the
                // table. It seeds previous for the loop.
                ShiftDecoderState.current = (char) (charOffset + charBase);
                builder.append(ShiftDecoderState.current);
                ShiftDecoderState.previous = ShiftDecoderState.current;
                ShiftDecoderState.count = 1;
                // The loop adds count - 1 more chars, giving count chars in total.
                while (ShiftDecoderState.count < count) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        // Each next char is the previous char plus the table value, first shifted
                        // by shift and then XORed with key. The byte table is used when it is
                        // non-null; otherwise the short table is used.
                        byte b = bytes[ShiftDecoderState.position--];
                        ShiftDecoderState.current = (char) (ShiftDecoderState.previous + ((byte) (b + shift) ^ ShiftDecoderState.key));
                    } else {
                        short value = encodedShorts[ShiftDecoderState.position--];
                        ShiftDecoderState.current = (char) (ShiftDecoderState.previous + ((short) (value + shift) ^ ShiftDecoderState.key));
                    }
                    builder.append(ShiftDecoderState.current);
                    ShiftDecoderState.previous = ShiftDecoderState.current;
                    ShiftDecoderState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }
}
