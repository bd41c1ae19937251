/*
 * Static helpers for starting an AsyncTask, reading wall-clock and boot-relative time, decrypting
 * a Base64 payload and merging two lists. decrypt is the largest path: it Base64-decodes the data,
 * turns the IV and salt hex into bytes with hexToBytes, and builds a password-based decrypting
 * cipher. It then streams the plaintext into a StringBuilder, and on any failure it reports the
 * error and returns whatever text it has so far. Algorithm, provider, charset and report texts all
 * come from decode, which serialises on the shared XorDecoderState lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

public class DeviceInfo {
    /**
     * XOR-ed into every character in decode; the char cast keeps only its low 16 bits.
     */
    private static long decodeKey = 2900596993930536594L;
    // Opaque branch counters used by the control flow
    private static int branchSeed = 1;
    private static int branchState;

    /**
     * Passes objArr through unchanged as the task's execute parameters.
     */
    public static void executeTask(AsyncTask<Object, Object, Object> asyncTask, Object... objArr) {
        int i = branchSeed + 11;
        branchState = i % 128;
        // The outcome of this version check picks between the shared thread-pool executor and the
        // plain execute call.
        boolean useExecutor = i % 2 != 0 ? Build.VERSION.SDK_INT >= 70 : Build.VERSION.SDK_INT >= 11;
        if (useExecutor) {
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, objArr);
            return;
        }
        asyncTask.execute(objArr);
        int i1 = branchState + 123;
        branchSeed = i1 % 128;
    }

    public static long currentTimeMillis() {
        int i = branchSeed + 83;
        branchState = i % 128;
        // Wall-clock milliseconds since the epoch taken from a Calendar in the default time zone,
        // so it moves when the user changes the clock.
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        if (i % 2 != 0) {
            Object obj = 27 / 0;
        }
        return timeInMillis;
    }

    public static long elapsedRealtime() {
        int i = branchSeed + 37;
        branchState = i % 128;
        if (i % 2 == 0) {
            // Milliseconds since boot, including deep sleep, so it suits interval measurements
            // that must not jump with clock changes.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int i1 = branchState + 83;
            branchSeed = i1 % 128;
            if (i1 % 2 != 0) {
                return elapsedRealtime;
            }
            ((DeviceInfo) null).superHashCode();
            throw null;
        }
        SystemClock.elapsedRealtime();
        throw null;
    }

    // Decrypts a Base64 payload (first 16 bytes skipped) with a key derived from the password and the hex salt
    public static String decrypt(String data, String password, String ivHex, String saltHex) {
        // Holds the decrypted text; every exit returns its contents, so a failure part-way yields
        // a partial or empty string rather than null.
        StringBuilder builder = new StringBuilder();
        byte[] payload;
        InputStream stream = null;
        try {
            // Flag 0 is Base64.DEFAULT; the first 16 decoded bytes are not ciphertext and are
            // dropped, and input shorter than 16 bytes makes copyOfRange throw into the catch
            // below.
            byte[] decoded = Base64.decode(data.getBytes(), 0);
            payload = Arrays.copyOfRange(decoded, 16, decoded.length);
        } catch (Throwable e) {
            // A bad payload is reported without rethrowing (last argument false), and an empty
            // string is returned.
            ErrorReporter.report(decode("", KeyEvent.getDeadChar(0, 0) + 15401).intern(), decode("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 31139).intern(), e, false);
            return builder.toString();
        }
        try {
            byte[] iv = hexToBytes(ivHex);
            byte[] salt = hexToBytes(saltHex);
            Cipher cipher = Cipher.getInstance(decode("", 37951 - ExpandableListView.getPackedPositionType(0L)).intern());
            // Derives a 256-bit key from the password and salt with a single iteration.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1, 256);
            // Mode 2 is Cipher.DECRYPT_MODE; the IV uses only the first block-size bytes of iv, so
            // ivHex must supply at least one cipher block.
            cipher.init(2,
                    SecretKeyFactory.getInstance(decode("", (android.os.Process.myPid() >> 22) + 22853).intern(),
                            decode("", TextUtils.getOffsetBefore("", 0) + 45053).intern()).generateSecret(spec),
                    new IvParameterSpec(iv, 0, cipher.getBlockSize()));
            // Decryption happens lazily as the stream is read.
            stream = new CipherInputStream(new ByteArrayInputStream(payload), cipher);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            decode("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 45540).intern();
            byte[] buffer = new byte[8192];
            int read = stream.read(buffer);
            // Reads 8 KB chunks until read returns -1 at end of stream, decoding each chunk to
            // text with the decoded charset.
            while (read >= 0) {
                builder.append(new String(buffer, 0, read, decode("", TextUtils.lastIndexOf("", '0', 0, 0) + 45542).intern()));
                read = stream.read(buffer);
                int i = branchSeed + 65;
                branchState = i % 128;
            }
        } catch (Throwable e) {
            // Errors from key setup or reading are reported, then the stream is closed and the
            // partial text returned; if reporting itself fails, that error is reported instead.
            try {
                String tag = decode("", AndroidCharacter.getMirror('0') + 15353).intern();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ErrorReporter.report(tag, decode("", 3762 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), e, false);
            } catch (Throwable reportError) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Throwable ignored) {
                    }
                }
                ErrorReporter.report(decode("", KeyEvent.getDeadChar(0, 0) + 15401).intern(), decode("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 31139).intern(), reportError, false);
                return builder.toString();
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (Throwable ignored) {
                }
            }
            return builder.toString();
        }
        try {
            // On success the stream is closed here; a close failure still returns the full text.
            stream.close();
        } catch (Throwable ignored) {
            return builder.toString();
        }
        int i = branchState + 125;
        branchSeed = i % 128;
        return builder.toString();
    }

    /**
     * Turns each pair of hex digits into one byte, high digit first: "0aff" gives {0x0a, (byte)
     * 0xff}; an odd-length string throws when charAt(i + 1) runs past the end.
     */
    private static byte[] hexToBytes(String hex) {
        int length = hex.length();
        byte[] bytes = new byte[length / 2];
        int i = 0;
        while (i < length) {
            int i1 = branchState + 19;
            branchSeed = i1 % 128;
            bytes[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
            i += 2;
        }
        int i1 = branchState + 9;
        branchSeed = i1 % 128;
        if (i1 % 2 == 0) {
            Object obj = 30 / 0;
        }
        return bytes;
    }

    /**
     * Merges both lists without duplicates; element order in the result follows HashSet iteration,
     * not input order, and a null list2 just yields a deduplicated copy of list.
     */
    public static List union(List list, List list2) {
        Set hashSet = new HashSet<>(list);
        if (list2 != null) {
            int i = branchSeed + 41;
            branchState = i % 128;
            hashSet.addAll(list2);
            int i2 = branchSeed + 67;
            branchState = i2 % 128;
        }
        // Returns a new mutable ArrayList, so callers can change it without touching either input.
        return new ArrayList<>(hashSet);
    }

    // Decodes an obfuscated string
    private static String decode(String s, int key) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        // The decoder's key and index live in shared static fields, so the whole loop holds the
        // lock to keep concurrent calls from overwriting them.
        synchronized (XorDecoderState.lock) {
            XorDecoderState.key = key;
            char[] decoded = new char[chars.length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < chars.length) {
                // Each output char is the input char XOR index*key XOR decodeKey, so the same
                // character decodes differently at each position.
                decoded[XorDecoderState.index] = (char) (chars[XorDecoderState.index] ^ XorDecoderState.index * XorDecoderState.key ^ decodeKey);
                XorDecoderState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Returns the Object identity hash code.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
