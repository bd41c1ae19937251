/*
 * Sends HTTP requests and wraps each reply in an HttpResponse holding body, status code, status
 * message and elapsed time. postJson opens a connection with fixed timeouts, turns the JSON into a
 * body with an appended checksum, gzip-compresses it when the text is long, writes it and reads
 * the reply; fetch does the same without a request body. Request method, header names and values,
 * charset names and log text come from decipherString and decipherKeys, which decode shared static
 * tables under a lock. Most helpers also advance the static counters stateA and stateB, each kept
 * in 0..127, and their parity picks which branch runs.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpRequester {
    /**
     * Used as both connect and read timeout on both connection kinds, so a stalled server can hold
     * a caller for up to 60 s to connect plus up to 60 s for each read.
     */
    private static final int HTTP_TIMEOUT_MILLIS = 60000;
    /**
     * Compared against the body's character count, not its encoded byte count: a 256-character
     * body goes out as is, while a 257-character body is compressed.
     */
    private static final int HTTP_PAYLOAD_GZIP_THRESHOLD = 256;
    // Rolling counters; depending on their parity some paths below deliberately throw.
    private static int stateA = 1;
    /**
     * Each helper sets one counter from the other plus a constant, reduced modulo 128; for
     * example, stateB 0 plus 107 in openPostConnection gives stateA 107, which is odd.
     */
    private static int stateB;
    /**
     * Source characters for decipherString; slices are picked by offset and length, and the array
     * is read only while ArrayCipherState.lock is held.
     */
    private static char[] cipherText = {};
    /**
     * Round keys for decipherKeys; the array is cloned on every call, so decoding never changes
     * it.
     */
    private static int[] cipherKeys = {};

    /**
     * Returns null instead of throwing when any step fails, after logging the throwable, so
     * callers must check for null; extractBody accepts that null.
     */
    public static HttpResponse postJson(JSONObject json, String targetUrl) {
        try {
            final HttpURLConnection httpUrlConnection = openPostConnection(targetUrl);
            final byte[] payload = encodeBody(httpUrlConnection, json);

            // The clock starts after encoding, so JSON building and gzip time are not counted; the
            // duration covers connect, write and the full read of the reply.
            final long startWallTime = GeneralUtils.getElapsedRealtime();

            writeBody(httpUrlConnection, payload);

            // The body is read before the status is fetched. readResponse returns null instead of
            // throwing when getInputStream fails, which HttpURLConnection does for error statuses,
            // so a 4xx or 5xx reply still yields a response with a null body.
            final String responseBody = readResponse(httpUrlConnection);
            final int responseCode = httpUrlConnection.getResponseCode();
            final String responseMessage = httpUrlConnection.getResponseMessage();

            // Any status below 400, redirects included, counts as success; other statuses
            // disconnect the connection, but the already-read values are still returned.
            final boolean successfulRequest = responseCode < 400;
            if (!successfulRequest) {
                int next = stateB + 19;
                stateA = next % 128;
                if (next % 2 == 0) {
                    httpUrlConnection.disconnect();
                    int trap = 68 / 0;
                } else {
                    httpUrlConnection.disconnect();
                }
            }
            final HttpResponse result = new HttpResponse(
                    responseBody,
                    responseCode,
                    responseMessage,
                    GeneralUtils.getElapsedRealtime() - startWallTime);
            int next = stateA + 107;
            stateB = next % 128;
            return result;
        } catch (Throwable throwable) {
            Logger.log(decipherString(false, new int[] {}, "").intern(),
                    decipherString(false, new int[] {}, "").intern() + throwable.getLocalizedMessage(),
                    throwable);
            return null;
        }
    }

    /**
     * Same contract as postJson: returns null after logging any failure. The request carries no
     * body and uses only the method and timeouts set by openConnection2.
     */
    public static HttpResponse fetch(String targetUrl) {
        try {
            final HttpURLConnection
                    httpUrlConnection = openConnection2(targetUrl);

            // No explicit connect happens here, so the clock starts before any network I/O;
            // getInputStream inside readResponse opens the connection.
            final long startWallTime = GeneralUtils.getElapsedRealtime();
            final String responseBody = readResponse(httpUrlConnection);
            final int responseCode = httpUrlConnection.getResponseCode();
            final String responseMessage = httpUrlConnection.getResponseMessage();

            final boolean successfulRequest = responseCode < 400;
            if (!successfulRequest) {
                int next = stateB + 59;
                stateA = next % 128;
                httpUrlConnection.disconnect();
            }
            final HttpResponse result =
                    new HttpResponse(
                            responseBody,
                            responseCode,
                            responseMessage,
                            GeneralUtils.getElapsedRealtime() - startWallTime);
            int next = stateB + 3;
            stateA = next % 128;
            return result;
        } catch (Throwable throwable) {
            Logger.log(decipherString(false, new int[] {}, "").intern(),
                    decipherString(true, new int[] {}, "").intern() + throwable.getLocalizedMessage(),
                    throwable);
            return null;
        }
    }

    /**
     * Connects explicitly and writes the whole payload. It has to run after encodeBody, because
     * encodeBody may add a request header, and HttpURLConnection rejects new request properties
     * once connected.
     */
    private static void writeBody(HttpURLConnection
httpUrlConnection, byte[] payload) throws IOException {
        httpUrlConnection.connect();
        DataOutputStream out = new DataOutputStream(httpUrlConnection.getOutputStream());
        try {
            out.write(payload);
            out.flush();
        } catch (IOException e) {
            httpUrlConnection.disconnect();
            throw e;
        } finally {
            closeQuietly(out);
        }
        int next = stateA + 117;
        stateB = next % 128;
        if (next % 2 == 0) {
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Converts the built body to bytes using a decoded charset name and, for long bodies, adds a
     * decoded header and swaps the payload for its gzip form. Both branches do the same work and
     * differ only in the reverse flag passed to decipherString.
     */
    private static byte[] encodeBody(HttpURLConnection
httpUrlConnection, JSONObject json) throws JSONException, UnsupportedEncodingException {
        int next = stateB + 97;
        stateA = next % 128;
        byte[] payload;
        if (next % 2 == 0) {
            final String body = buildBody(json);
            payload = body.getBytes(decipherString(true, new int[] {}, "").intern());
            // The length test uses the uncompressed text, and the header is set before connect, as
            // writeBody requires.
            if (isLargeBody(body)) {
                httpUrlConnection.setRequestProperty(
                        decipherString(false, new int[] {}, "").intern(),
                        decipherString(true, new int[] {}, "").intern());
                payload = gzipCompress(payload);
            }
        } else {
            final String body = buildBody(json);
            payload = body.getBytes(decipherString(false, new int[] {}, "").intern());
            if (isLargeBody(body)) {
                httpUrlConnection.setRequestProperty(
                        decipherString(false, new int[] {}, "").intern(),
                        decipherString(true, new int[] {}, "").intern());
                payload = gzipCompress(payload);
            }
        }
        next = stateA + 45;
        stateB = next % 128;
        if (next % 2 == 0) {
            return payload;
        }
        throw new NullPointerException();
    }

    /**
     * Prepares a connection for sending a body: the decoded method and one decoded header, caching
     * off, and output enabled, which writeBody needs to obtain the output stream.
     */
    private static HttpURLConnection openPostConnection(String targetUrl) throws IOException {
        final URL fullUrl = new URL(targetUrl);
        final HttpURLConnection connection =
                (HttpURLConnection) fullUrl.openConnection();
        connection.setRequestMethod(decipherString(true, new int[] {}, "").intern());
        connection.setRequestProperty(
                decipherString(false, new int[] {}, "").intern(),
                decipherString(false, new int[] {}, "").intern());
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setConnectTimeout(HTTP_TIMEOUT_MILLIS);
        connection.setReadTimeout(HTTP_TIMEOUT_MILLIS);

        int next = stateB + 107;
        stateA = next % 128;
        if (next % 2 != 0) {
            return connection;
        }
        throw new NullPointerException();
    }

    /**
     * Prepares a connection with only a decoded method and the two timeouts; it has no output
     * stream and no extra headers.
     */
    private static HttpURLConnection openConnection2(String targetUrl) throws IOException {
        final URL fullUrl = new URL(targetUrl);
        final HttpURLConnection connection =
                (HttpURLConnection) fullUrl.openConnection();
        // The sign of the timeout maps to -1, 0 or 1, and adding 2 gives a decode length of 1 to
        // 3; a positive timeout, for example, asks for 3 chars.
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        connection.setRequestMethod(decipherKeys(new int[] {-1511865965, -1170860200},
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2).intern());
        connection.setConnectTimeout(HTTP_TIMEOUT_MILLIS);
        connection.setReadTimeout(HTTP_TIMEOUT_MILLIS);
        int next = stateA + 115;
        stateB = next % 128;
        return connection;
    }

    /**
     * Joins the reply lines with '\r' between them and none at the end; readLine drops the
     * original terminators, so lines "a" and "b" become "a\rb", and an empty reply gives "". Bytes
     * are decoded with the platform default charset. Any failure is logged and turned into a null
     * result rather than thrown.
     */
    private static String readResponse(HttpURLConnection
httpUrlConnection) {
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        String body = null;
        Throwable failure = null;
        try {
            inputStream = httpUrlConnection.getInputStream();
            bufferedReader =
                    new BufferedReader(new InputStreamReader(inputStream));
            final StringBuffer sb = new StringBuffer();
            int next = stateA + 41;
            stateB = next % 128;
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                next = stateA + 101;
                stateB = next % 128;
                if (next % 2 != 0) {
                    int length = sb.length();
                    int trap = 49 / 0;
                    if (length > 0) {
                        sb.append('\r');
                    }
                } else if (sb.length() > 0) {
                    sb.append('\r');
                }
                sb.append(line);
            }
            body = sb.toString();
        } catch (Throwable throwable) {
            failure = throwable;
        }

        // On the normal path the stream and reader are closed here; the failure path below closes
        // them in its own finally.
        if (failure == null) {
            closeQuietly(inputStream);
            closeQuietly(bufferedReader);
            int next = stateB + 87;
            stateA = next % 128;
            if (next % 2 != 0) {
                return body;
            }
            throw new NullPointerException();
        }

        // The close calls sit in finally so both streams are released even if logging itself
        // throws.
        try {
            Logger.log(
                    decipherString(false, new int[] {}, "").intern(),
                    decipherKeys(new int[] {},
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 22).intern(), failure);
        } finally {
            closeQuietly(inputStream);
            closeQuietly(bufferedReader);
        }

        return null;
    }

    /**
     * Null-tolerant close that swallows any error from close(), so cleanup never masks the outcome
     * of the request.
     */
    private static void closeQuietly(Closeable
closeable) {
        int next = stateA + 75;
        stateB = next % 128;
        if (next % 2 == 0) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Throwable e) {
                    return;
                }
            }
        } else {
            try {
                int trap = 23 / 0;
                if (closeable != null) {
                    closeable.close();
                }
            } catch (Throwable e) {
                return;
            }
        }
        next = stateB + 15;
        stateA = next % 128;
    }

    /**
     * Strict greater-than test against HTTP_PAYLOAD_GZIP_THRESHOLD on the string length.
     */
    private static boolean isLargeBody(String body) {
        int next = stateB + 47;
        stateA = next % 128;
        if (body.length() > HTTP_PAYLOAD_GZIP_THRESHOLD) {
            return true;
        }
        next = stateA + 85;
        stateB = next % 128;
        if (next % 2 == 0) {
            return false;
        }
        int trap = 82 / 0;
        return false;
    }

    /**
     * Compresses in memory. close() must come before toByteArray so the gzip trailer is written;
     * the second close in finally only matters when an earlier step threw. Checked failures are
     * rethrown as RuntimeException, which postJson catches and logs.
     */
    private static byte[] gzipCompress(byte[] input) {
        byte[] result;
        GZIPOutputStream zos = null;
        try {
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            zos = new GZIPOutputStream(bos);
            zos.write(input);
            zos.flush();
            // Closing here finishes the gzip stream; reading bos before this would return data
            // without the trailer.
            zos.close();

            result = bos.toByteArray();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (zos != null) {
                try {
                    zos.close();
                } catch (Exception e) {
                    // Ignore
                }
            }
        }
        int next = stateA + 23;
        stateB = next % 128;
        if (next % 2 == 0) {
            return result;
        }
        int trap = 65 / 0;
        return result;
    }

    /**
     * Builds the request body: the JSON text up to its last closing brace, followed by a
     * decoded fragment, the checksum of the JSON text and a closing fragment.
     */
    private static String buildBody(JSONObject json) {
        final String bodyString = json.toString();

        // The checksum covers the full JSON text, closing brace included, even though the body
        // below drops that brace.
        final String CRC = BodyChecksum.compute(bodyString);

        // 125 is the code of '}', so the substring keeps everything before the last closing brace
        // and the decoded fragments and checksum follow it. JSONObject.toString ends with '}', so
        // lastIndexOf does not return -1 here.
        final String stuff =
                bodyString.substring(0, bodyString
                        .lastIndexOf(125)) +
                        decipherKeys(new int[] {}, 7 - KeyEvent
                                .keyCodeFromString("")).intern() + CRC +
                        decipherString(false, new int[] {}, "").intern();
        int next = stateB + 99;
        stateA = next % 128;
        return stuff;
    }

    /**
     * Passes a null response through as null, so it can be chained straight onto postJson or
     * fetch.
     */
    public static String extractBody(HttpResponse
response) {
        if (response == null) {
            int next = stateA + 109;
            stateB = next % 128;
            return null;
        }
        final String result = response.getBody();
        int next = stateB + 59;
        stateA = next % 128;
        return result;
    }

    /**
     * Decodes a slice of {@link #cipherText}; params holds offset, length, shift and rotation.
     */
    private static String decipherString(boolean reverse,
                                         int[] params,
                                         String mask) {
        try {
            // Runs the steps in a fixed order: optional mask step, rotation, optional reverse,
            // then subtraction of shift. Changing that order changes the output.
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String result;
            // The lock guards ArrayCipherState.index, a shared static loop counter that concurrent
            // calls would otherwise overwrite.
            synchronized (ArrayCipherState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = cipherText;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] decoded = new char[length];
                    ArrayCipherState.index = 0;
                    char previous = '\0';
                    while (ArrayCipherState.index < length) {
                        // Each decoded char is twice the source char minus the previous decoded
                        // char, plus 1 where the mask byte is 1, so every char depends on all the
                        // chars before it.
                        if (maskBytes[ArrayCipherState.index] == 1) {
                            decoded[ArrayCipherState.index] =
                                    (char) ((chars[ArrayCipherState.index] << 1) + 1 - previous);
                        } else {
                            decoded[ArrayCipherState.index] =
                                    (char) ((chars[ArrayCipherState.index] << 1) - previous);
                        }
                        previous = decoded[ArrayCipherState.index];
                        ArrayCipherState.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places: with length 5 and rotation 2, split is 3, so
                // "abcde" becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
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
                if (shift > 0) {
                    ArrayCipherState.index = 0;
                    while (ArrayCipherState.index < length) {
                        chars[ArrayCipherState.index] = (char) (chars[ArrayCipherState.index] - params[2]);
                        ArrayCipherState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable th) {
            // Rethrows any failure, checked ones included, without wrapping, so callers see the
            // original exception type.
            throw sneakyThrow(th);
        }
    }

    /**
     * Decrypts pairs of ints with the round keys in {@link #cipherKeys} and returns the
     * first {@code length} chars.
     */
    private static String decipherKeys(int[] keys, int length) {
        String str;
        // XteaState.index, left and right are shared statics, so the whole decode runs under
        // XteaState.lock.
        synchronized (XteaState.lock) {
            char[] cArr = new char[4];
            // The output buffer holds two chars per input int; length must not exceed keys.length
            // * 2.
            char[] cArr2 = new char[keys.length << 1];
            int[] values = (int[]) cipherKeys.clone();
            XteaState.index = 0;
            // Takes the ints two at a time. Each pair is split into 16-bit halves, rejoined as
            // left and right, run through 16 rounds using values[0] to values[15], swapped back,
            // and then mixed with values[16] and values[17].
            while (XteaState.index < keys.length) {
                cArr[0] = (char) (keys[XteaState.index] >> 16);
                cArr[1] = (char) keys[XteaState.index];
                cArr[2] = (char) (keys[XteaState.index + 1] >> 16);
                cArr[3] = (char) keys[XteaState.index + 1];
                XteaState.left = (cArr[0] << 16) + cArr[1];
                XteaState.right = (cArr[2] << 16) + cArr[3];
                XteaState.setupKeys(values);
                for (int round = 0; round < 16; round++) {
                    XteaState.right = XteaState.round(XteaState.left ^= values[round]) ^ XteaState.right;
                    int swap = XteaState.left;
                    XteaState.left = XteaState.right;
                    XteaState.right = swap;
                }
                int swap = XteaState.left;
                XteaState.left = XteaState.right;
                XteaState.right = swap;
                XteaState.right = swap ^ values[16];
                XteaState.left ^= values[17];
                cArr[0] = (char) (XteaState.left >>> 16);
                cArr[1] = (char) XteaState.left;
                cArr[2] = (char) (XteaState.right >>> 16);
                cArr[3] = (char) XteaState.right;
                XteaState.setupKeys(values);
                // index advances by 2 ints per pair, so index * 2 places the pair's four output
                // chars right after the previous pair's chars.
                cArr2[XteaState.index << 1] = cArr[0];
                cArr2[(XteaState.index << 1) + 1] = cArr[1];
                cArr2[(XteaState.index << 1) + 2] = cArr[2];
                cArr2[(XteaState.index << 1) + 3] = cArr[3];
                XteaState.index += 2;
            }
            str = new String(cArr2, 0, length);
        }
        return str;
    }

    /**
     * The type parameter is erased, so the cast is unchecked and checked throwables pass through
     * without a throws clause; the RuntimeException return type lets callers write throw
     * sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
