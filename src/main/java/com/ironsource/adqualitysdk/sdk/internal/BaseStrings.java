/*
 * Each accessor here builds its value by calling a private decode routine and interning the
 * result. Equal strings therefore share one instance. The base class fills in the string pair, the
 * SecondaryTarget and the secondary name from a lookup table. The two nested final subclasses add
 * an app key and an SDK class (PAGSdk and TTAdSdk), and each has its own decoder. Every decoder
 * keeps its loop counter and scratch values in static fields of a state holder, so it holds that
 * holder's lock for the whole decode. The flow counters are static and are updated without any
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

/**
 * Implements the three shared StringSource accessors as final methods. Subclasses supply getAppKey
 * and getSdkClass.
 */
public abstract class BaseStrings implements StringSource {


    /**
     * This flag and the next pick the decode path. The byte path is tested first, so while
     * useReverseCipher is true the char and int paths are not reached.
     */
    private static boolean useForwardCipher = true;
    private static boolean useReverseCipher = true;

    // Flow counters only steer the opaque branches below; they never change a result.
    private static int flowKey = 1;
    private static int flowIndex;
    /**
     * Subtracted from every table entry that decode reads, so each output char is table[index] -
     * 99.
     */
    static private int charOffset = 99;

    @Override
    public final StringPair getStringPair() {
        // Both halves go through the table decoder with an offset of 127 plus a platform call
        // given zero input.
        StringPair pair = new StringPair(decode(null, null, KeyEvent.normalizeMetaState(0) + 127,
                "")
                .intern(), decode(null, null, 127 - TextUtils.getOffsetBefore("", 0), "").intern());
        int next = flowIndex + 61;
        flowKey = next % 128;
        return pair;
    }

    @Override
    public final AbstractBridge getTarget() {
        // Gravity.getAbsoluteGravity(0, 0) returns 0 because there are no direction bits to
        // resolve, so the offset passed to decode is 127.
        SecondaryTarget target = new SecondaryTarget(decode(null, null, 127 - Gravity.getAbsoluteGravity(0, 0),
                "").intern());
        int next = flowIndex + 47;
        flowKey = next % 128;
        // flowIndex is only read in this class, so it stays 0. next is 47, which is odd, so the
        // test picks 90 and the method returns target at the end.
        if ((next % 2 == 0 ? 98 : 90) != 90) {
            try {
                int trap = 24 / 0;
                return target;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return target;
    }

    @Override
    public final String getSecondaryName() {
        int next = flowIndex + 61;
        flowKey = next % 128;
        // The offset depends on the parity of next. With flowIndex at 0, next is 61, which is odd,
        // so 32 is chosen and the first expression, (min fling velocity >> 16) + 127, is used.
        String name = decode(null, null,
                (next % 2 == 0 ? 84 : 32) != 84 ? (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127
                : 117 / (ViewConfiguration.getMinimumFlingVelocity() - 37),
                "").intern();
        int after = flowIndex + 3;
        flowKey = after % 128;
        // after is 3 while flowIndex is 0, which is odd, so 16 is chosen and name is returned.
        if ((after % 2 == 0 ? 23 : 16) != 23) {
            return name;
        }
        try {
            throw null;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * Every code plus or minus the offset must land inside this array. Otherwise the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private static char[] table = {};

    // Looks each code up in the table, back to front, and subtracts the fixed char offset.
    private static String decode(int[] codes, String chars, int offset, String bytes) {
        // Output position i reads input position length-1-i, so the result comes out in reverse
        // order of the codes. The byte path adds the offset to each code, while the char and int
        // paths subtract it.
        try {
            // A null input stays null, so only the input for the path that will actually run has
            // to be non-null.
            byte[] byteCodes = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
            char[] charCodes = (char[]) (chars != null ? chars.toCharArray() : chars);
            String result;
            // TableDecoderState.index and length are shared statics. Without this lock, two
            // threads decoding at once would overwrite each other's counters.
            synchronized (TableDecoderState.lock) {
                char[] source = table;
                int shift = charOffset;
                if (useReverseCipher) {
                    char[] decoded = new char[TableDecoderState.length = byteCodes.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        // Java bytes are signed (-128..127), so adding the offset moves them into
                        // table range. With offset 127, a byte of -127 reads table[0], and the
                        // output char is table[0] - 99.
                        decoded[TableDecoderState.index] = (char) (source[byteCodes[TableDecoderState.length - 1 - TableDecoderState.index] + offset] - shift);
                        TableDecoderState.index++;
                    }
                    return new String(decoded);
                }
                if (useForwardCipher) {
                    char[] decoded = new char[TableDecoderState.length = charCodes.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        // Chars are unsigned, so here the offset is subtracted. A code of 130 with
                        // offset 127 reads table[3].
                        decoded[TableDecoderState.index] = (char) (source[charCodes[TableDecoderState.length - 1 - TableDecoderState.index] - offset] - shift);
                        TableDecoderState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[TableDecoderState.length = codes.length];
                TableDecoderState.index = 0;
                while (TableDecoderState.index < TableDecoderState.length) {
                    decoded[TableDecoderState.index] = (char) (source[codes[TableDecoderState.length - 1 - TableDecoderState.index] - offset] - shift);
                    TableDecoderState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable throwable) {
            // Passes any failure out unchanged, including checked exceptions from getBytes,
            // without wrapping it.
            throw rethrow(throwable);
        }
    }


    /**
     * The cast to T is unchecked and erased, so a checked Throwable escapes as-is. The declared
     * RuntimeException return lets callers write "throw rethrow(...)" and satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * Supplies the PAGSdk class and an app key built by its own shift, rotate and reverse decoder.
     */
    static public final class PagSdkStrings extends BaseStrings {

        private static int flowKey = 1;
        private static int flowIndex;

        /**
         * Subtracted after add from every char. The net shift per char is add - 56.
         */
        private static int offset = 56;

        @Override
        public final String getAppKey() {
            int next = flowKey + 51;
            flowIndex = next % 128;
            // Color.green(0) is 0, so add is 150 and each char rises by 150 - 56 = 94.
            // makeMeasureSpec(0, 0) is 0, so 43 chars are decoded.
            String key = decode(150 - Color.green(0), false, android.os.Process.getGidForName("") + 41,
                    43 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    "")
                    .intern();
            int after = flowKey + 85;
            flowIndex = after % 128;
            return key;
        }

        @Override
        public final Class getSdkClass() {
            // flowKey is read once, so both updates derive from the same starting value.
            int key = flowKey;
            int next = key + 125;
            flowIndex = next % 128;
            Class<PAGSdk> sdkClass = PAGSdk.class;
            int after = key + 75;
            flowIndex = after % 128;
            return sdkClass;
        }

        // Shifts every char, then optionally rotates left by rotation and reverses.
        private static String decode(int add, boolean reverse, int rotation, int length, String encoded) {
            // Only the first length chars of encoded are read, so encoded must be at least that
            // long. A null input would fail at the first read.
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            String result;
            // OffsetDecoderState holds index, current and shift as shared statics, so the whole
            // pass runs under its lock.
            synchronized (OffsetDecoderState.lock) {
                char[] decoded = new char[length];
                OffsetDecoderState.index = 0;
                while (OffsetDecoderState.index < length) {
                    OffsetDecoderState.current = chars[OffsetDecoderState.index];
                    // Example: an input char 10 with add 150 becomes 160, then 104 after the
                    // offset subtraction below.
                    decoded[OffsetDecoderState.index] = (char) (OffsetDecoderState.current + add);
                    decoded[OffsetDecoderState.index] -= offset;
                    OffsetDecoderState.index++;
                }
                // This is a left rotation, and rotation must not exceed length. For "abcde" with
                // rotation 2, the first two chars move to the end, giving "cdeab".
                if (rotation > 0) {
                    OffsetDecoderState.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    System.arraycopy(copy, 0, decoded, length - OffsetDecoderState.shift, OffsetDecoderState.shift);
                    System.arraycopy(copy, OffsetDecoderState.shift, decoded, 0, length - OffsetDecoderState.shift);
                }
                // Reversal runs after the rotation, so the two steps do not commute. "cdeab"
                // reversed becomes "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    OffsetDecoderState.index = 0;
                    while (OffsetDecoderState.index < length) {
                        reversed[OffsetDecoderState.index] = decoded[length - OffsetDecoderState.index - 1];
                        OffsetDecoderState.index++;
                    }
                    decoded = reversed;
                }
                result = new String(decoded);
            }
            return result;
        }
    }


    /**
     * Supplies the TTAdSdk class and an app key decoded by a multiply-with-carry keystream that is
     * XORed into each char.
     */
    static public final class TtAdSdkStrings extends BaseStrings {

        /**
         * charMask and intMask are never assigned in the code shown, so they stay 0 and XORing
         * them leaves a char unchanged.
         */
        private static char charMask;
        private static int flowIndex;
        private static int flowKey = 1;
        private static int intMask;
        /**
         * Promoted to long inside the XOR. Only its low 16 bits survive the cast to char.
         */
        private static long longMask = 1261722427610558538L;


        @Override
        public final String getAppKey() {
            int next = flowKey + 113;
            flowIndex = next % 128;
            // View.getDefaultSize(0, 0) returns 0, so increment is -754974412. Its low 16 bits are
            // 0x0134, which is 308, so state[2] grows by 308.
            int increment = View.getDefaultSize(0, 0) - 754974412;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            String key = decode("", "", increment,
                    (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                    "")
                    .intern();
            int after = flowIndex + 39;
            flowKey = after % 128;
            return key;
        }

        @Override
        public final Class getSdkClass() {
            int next = flowKey + 31;
            flowIndex = next % 128;
            // When next is even, TTAdSdk.class is returned here. With flowKey at 1, next is 32.
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                return TTAdSdk.class;
            }
            Class<TTAdSdk> sdkClass = TTAdSdk.class;
            try {
                throw null;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }

        // Runs a four-slot multiply-with-carry generator and XORs its output into each char.
        private static String decode(String keyText, String stateText, int increment, char firstMask, String encoded) {
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            char[] stateChars = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
            char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
            String result;
            synchronized (MixDecoderState.lock) {
                // The generator mutates key and state as it runs, so it works on copies. Both
                // arrays need at least 4 chars because slots 0 to 3 are indexed.
                char[] key = (char[]) keyChars.clone();
                char[] state = (char[]) stateChars.clone();
                key[0] = (char) (firstMask ^ key[0]);
                state[2] += (char) increment;
                int length = chars.length;
                char[] decoded = new char[length];
                MixDecoderState.index = 0;
                while (MixDecoderState.index < length) {
                    // The slots rotate with the index. At index 0 the carry slot is 2, the target
                    // slot is 3 and the key slot is 0. At index 1 they are 3, 0 and 1.
                    int carrySlot = (MixDecoderState.index + 2) % 4;
                    int targetSlot = (MixDecoderState.index + 3) % 4;
                    // The remainder mod 65535 becomes the new key value. The next line stores the
                    // quotient, computed from key[targetSlot], as the carry for a later step.
                    MixDecoderState.next = (char) ((key[MixDecoderState.index % 4] * 32718 + state[carrySlot]) % 65535);
                    state[targetSlot] = (char) ((key[targetSlot] * 32718 + state[carrySlot]) / 65535);
                    key[targetSlot] = MixDecoderState.next;
                    int position = MixDecoderState.index;
                    char encodedChar = chars[MixDecoderState.index];
                    // The XOR is computed as a long. The cast keeps the low 16 bits, so the
                    // keystream char, the input char and the low 16 bits of longMask combine.
                    decoded[position] = (char) (key[targetSlot] ^ encodedChar ^ longMask ^ intMask ^ charMask);
                    MixDecoderState.index++;
                }
                result = new String(decoded);
            }
            return result;
        }

    }

}
