/*
 * Builds, once when the class loads, a read-only ordered map from decoded string keys to lists of
 * StringSource entries, then answers queries on it: the list of keys, whether any entry under a
 * key is available, and which entries are. An entry counts as available when checkAvailable
 * reaches its SDK class without a throw. Keys and the label come from two private decoders that
 * read the static fields set by initTables, so the static initializer calls initTables before any
 * decoding. decodeString holds CipherState.lock and decodeLiteral holds DecodeState3.lock while
 * they use those shared cursor fields. Most methods also update the stateIndex and sequenceIndex
 * counters modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StringTable {

    /**
     * Width of the square grid used by decodeString; a char value c sits at row c / multiplier and
     * column c % multiplier, so with width 6 the value 14 sits at row 2, column 2.
     */
    private static char multiplier;
    /**
     * Grid that decodeString reads output characters from, at index row * multiplier + column; an
     * index past its end throws ArrayIndexOutOfBoundsException.
     */
    private static char[] charTable;
    /**
     * Constants for decodeLiteral: shift is added to lengths and stored length values, seed is
     * added to every data position, and offset is added to lenXor to form the first character.
     */
    private static int shift, offset, seed;
    /**
     * Holds the per-character deltas for decodeLiteral; while it is non-null it is read instead of
     * shortData.
     */
    private static byte[] byteData;
    /**
     * Read by decodeLiteral only when byteData is null.
     */
    private static short[] shortData;
    /**
     * Assigned once in the static initializer; the LinkedHashMap behind it keeps registration
     * order, which getKeys and the lookups rely on.
     */
    private static Map<String, List<? extends StringSource>> stringTable;
    // Counters that steer the opaque branches in every method
    private static int stateIndex;
    private static int sequenceIndex = 1;

    static {
        // Must run first: every decoder call below reads these fields, and a zero multiplier would
        // make the integer division in decodeString throw ArithmeticException.
        initTables();
        // LinkedHashMap keeps keys in insertion order; putting an existing key again would replace
        // its list but keep its first position.
        Map<String, List<? extends StringSource>> mutableMap = new LinkedHashMap<>();
        // Each key is decoded and interned, so equal keys share one String instance. Here
        // TextUtils.lastIndexOf on an empty string returns -1, giving key byte 112, and the length
        // is 8 while the long-press timeout is below 65536 ms.
        mutableMap.put(decodeString((byte) (TextUtils.lastIndexOf("", '0') + 113), "",
                8 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), entriesOf(new AdColonyProvider()));
        // Thread priorities lie between -20 and 19, so adding 20 gives 0 to 39, shifting right by
        // 6 gives 0, and the key is 3.
        byte threadKey = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 3);
        // complexToFraction of a zero value returns 0, so the sign expression below yields 0 and
        // the length is 5.
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        mutableMap.put(decodeString(threadKey, "",
                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 5).intern(), entriesOf(new ProbeFw()));
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int actionKeySign = -Long.signum(actionKeyTimeout);
        int repeatTimeoutOffset = -1066762614 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        byte scrollDelayKey = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        float fraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // For decodeLiteral the first argument plus shift gives the length, or -1 to read the
        // length from the data; the fifth argument plus seed gives the data position.
        mutableMap.put(decodeLiteral(actionKeySign, repeatTimeoutOffset, scrollDelayKey,
                (short) (fraction2 > 0.0F ? 1 : fraction2 == 0.0F ? 0 : -1),
                -1999817479 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), entriesOf(new ProbeFt()));
        long cpuTime = android.os.Process.getElapsedCpuTime();
        mutableMap.put(decodeString((byte) (Long.signum(cpuTime) + 75), "",
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 8).intern(), entriesOf(new AppLovinProvider()));
        // This key maps to two sources; isAvailable is true for it if either source passes
        // checkAvailable, and getAvailable may return one, both or neither.
        mutableMap.put(decodeLiteral(-1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), Color.green(0) - 1066762613,
                (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                (short) (android.os.Process.getGidForName("") + 1), -1999817470 - android.os.Process.getGidForName(""))
                .intern(), entriesOf(new BaseStrings.TtAdSdkStrings(), new BaseStrings.PagSdkStrings()));
        byte lastIndexKey = (byte) (TextUtils.lastIndexOf("", '0', 0) + 76);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        mutableMap.put(decodeString(lastIndexKey, "",
                11 - Long.signum(zoomTimeout)).intern(), entriesOf(new BidMachineProvider()));
        mutableMap.put(decodeString((byte) (84 - Color.argb(0, 0, 0, 0)), "",
                10 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), entriesOf(new ProbeGc()));
        mutableMap.put(decodeString((byte) (View.MeasureSpec.getSize(0) + 38), "",
                (ViewConfiguration.getTapTimeout() >> 16) + 8).intern(), entriesOf(new ProbeGb()));
        float maxVolume = AudioTrack.getMaxVolume();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        mutableMap.put(decodeString((byte) (112 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), "",
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 6).intern(), entriesOf(new ProbeFz()));
        mutableMap.put(decodeString((byte) (23 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), "",
                TextUtils.indexOf("", "") + 6).intern(), entriesOf(new FiveAdStrings()));
        byte modeKey = (byte) (62 - View.MeasureSpec.getMode(0));
        float scrollFriction2 = ViewConfiguration.getScrollFriction();
        mutableMap.put(decodeString(modeKey, "",
                (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1) + 4).intern(), entriesOf(new ProbeGf()));
        int sizeOffset = -1 - View.MeasureSpec.getSize(0);
        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        mutableMap.put(decodeLiteral(sizeOffset, Long.signum(groupPosition) - 1066762607,
                (byte) (Color.rgb(0, 0, 0) + 16777216), (short) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                ImageFormat.getBitsPerPixel(0) - 1999817459).intern(), entriesOf(new PlacementStrings()));
        mutableMap.put(decodeString((byte) (109 - View.MeasureSpec.getMode(0)), "",
                6 - ExpandableListView.getPackedPositionGroup(0L)).intern(), entriesOf(new InMobiProbe()));
        mutableMap.put(decodeString((byte) (109 - View.MeasureSpec.getSize(0)), "",
                (KeyEvent.getMaxKeyCode() >> 16) + 11).intern(), entriesOf(new ProbeGg()));
        long threadTime = SystemClock.currentThreadTimeMillis();
        mutableMap.put(decodeLiteral(-Long.compare(threadTime, -1L),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) - 1066762606, (byte) Color.blue(0),
                (short) Color.green(0), (ViewConfiguration.getJumpTapTimeout() >> 16) - 1999817454).intern(),
                entriesOf(new ProbeGk()));
        mutableMap.put(decodeString((byte) (Drawable.resolveOpacity(0, 0) + 123), "",
                (android.os.Process.myTid() >> 22) + 4).intern(), entriesOf(new ProbeGi()));
        // Two sources under one key, tested in this argument order.
        mutableMap.put(decodeString((byte) (Color.argb(0, 0, 0, 0) + 11), "",
                (ViewConfiguration.getLongPressTimeout() >> 16) + 9).intern(),
                entriesOf(new LinkedProbes.ProbeGlE(), new LinkedProbes.ProbeGlB()));
        float fraction3 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        mutableMap.put(decodeLiteral(-1 - (fraction3 > 0.0F ? 1 : fraction3 == 0.0F ? 0 : -1),
                -1066762602 - KeyEvent.keyCodeFromString(""), (byte) TextUtils.getOffsetAfter("", 0),
                (short) TextUtils.getCapsMode("", 0, 0), View.MeasureSpec.getMode(0) - 1999817444).intern(),
                entriesOf(new ProbeGm()));
        mutableMap.put(decodeString((byte) (Color.blue(0) + 66), "",
                4 - TextUtils.lastIndexOf("", '0')).intern(), entriesOf(new PresageProbe()));
        mutableMap.put(decodeLiteral(View.MeasureSpec.getMode(0) - 1, View.MeasureSpec.getMode(0) - 1066762599,
                (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16), (short) (KeyEvent.getMaxKeyCode() >> 16),
                KeyEvent.keyCodeFromString("") - 1999817436).intern(), entriesOf(new ProbeGp()));
        int fadeOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 1;
        int flingOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 1066762596;
        byte pressedKey = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
        long cpuTime2 = android.os.Process.getElapsedCpuTime();
        mutableMap.put(decodeLiteral(fadeOffset, flingOffset, pressedKey, (short) (Long.signum(cpuTime2) - 1),
                -1999817427 - TextUtils.indexOf("", "")).intern(), entriesOf(new SmaatoProbe()));
        mutableMap.put(decodeString((byte) (58 - ExpandableListView.getPackedPositionChild(0L)), "",
                11 - MotionEvent.axisFromString("")).intern(), entriesOf(new AwesomeAdsProbe()));
        mutableMap.put(decodeLiteral(-1 - TextUtils.indexOf("", "", 0), Color.argb(0, 0, 0, 0) - 1066762595,
                (byte) (android.os.Process.myTid() >> 22), (short) TextUtils.indexOf("", "", 0, 0),
                TextUtils.lastIndexOf("", '0', 0, 0) - 1999817420).intern(), entriesOf(new ProbeGr()));
        mutableMap.put(decodeString((byte) ((ViewConfiguration.getTapTimeout() >> 16) + 72), "",
                View.combineMeasuredStates(0, 0) + 7).intern(), entriesOf(new ProbeGo()));
        // Again two sources for one key; order matters only for the order of getAvailable's
        // result.
        mutableMap.put(decodeLiteral(TextUtils.indexOf("", "", 0, 0) - 1, (android.os.Process.myPid() >> 22) - 1066762594,
                (byte) (48 - AndroidCharacter.getMirror('0')), (short) (TextUtils.indexOf("", '0') + 1),
                -1999817415 - Color.red(0)).intern(), entriesOf(new CompositeProbe(), new CompositeProbe.ProbeGuC()));
        mutableMap.put(decodeString((byte) (View.resolveSize(0, 0) + 1), "",
                7 - ExpandableListView.getPackedPositionGroup(0L)).intern(), entriesOf(new ProbeGs()));
        mutableMap.put(decodeLiteral(-16777217 - Color.rgb(0, 0, 0), -1066762593 - TextUtils.getTrimmedLength(""),
                (byte) (ViewConfiguration.getTouchSlop() >> 8), (short) Color.red(0),
                (android.os.Process.myPid() >> 22) - 1999817407).intern(),
                entriesOf(new PairedProbes.ProbeGtB(), new PairedProbes.ProbeGtA2()));
        mutableMap.put(decodeString((byte) (59 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), "",
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5).intern(), entriesOf(new ProbeGw()));
        // Only the unmodifiable wrapper is stored, so the mutable map is reachable from nowhere
        // else and the table cannot change after class loading.
        stringTable = Collections.unmodifiableMap(mutableMap);
        int i = stateIndex + 45;
        sequenceIndex = i % 128;
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the varargs array, keeping the argument
     * order in which anyAvailable and getAvailable later test the sources.
     */
    private static List<? extends StringSource> entriesOf(StringSource... it) {
        int i = sequenceIndex + 79;
        stateIndex = i % 128;
        boolean z = i % 2 != 0;
        List<? extends StringSource> asList = Arrays.asList(it);
        if (z) {
            throw new ArithmeticException("/ by zero");
        }
        return asList;
    }

    /**
     * Copies the key set into a new ArrayList, so a caller can modify the result without touching
     * the table; order is registration order.
     */
    static List<String> getKeys() {
        List<String> list = new ArrayList<>(stringTable.keySet());
        int i = sequenceIndex + 9;
        stateIndex = i % 128;
        boolean z = i % 2 != 0;
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
        return list;
    }

    /**
     * Returns false for a key that is not in the table instead of throwing, unlike getAvailable.
     */
    static boolean isAvailable(String str) {
        List<? extends StringSource> list = stringTable.get(str);
        if (list != null) {
            int i = sequenceIndex + 61;
            stateIndex = i % 128;
            boolean z = i % 2 != 0;
            // anyAvailable stops at the first source that passes, so later sources in the list are
            // not probed.
            boolean anyAvailable = anyAvailable(list);
            if (z) {
                throw new ArithmeticException("/ by zero");
            }
            return anyAvailable;
        }
        int i2 = sequenceIndex + 25;
        stateIndex = i2 % 128;
        return false;
    }

    /**
     * Returns a new list holding only the entries under str that pass checkAvailable, in
     * registration order. str must be a key from getKeys: for an unknown key stringTable.get
     * returns null and the iterator call throws NullPointerException.
     */
    static List<StringSource> getAvailable(String str) {
        ArrayList arrayList = new ArrayList();
        Iterator<? extends StringSource> it = stringTable.get(str).iterator();
        while (true) {
            // i serves as a flag, set to 80 when another element remains and left at 58 otherwise;
            // the loop ends once it is not 80.
            int i = 58;
            if (it.hasNext()) {
                i = 80;
            }
            if (i != 80) {
                break;
            }
            int i2 = sequenceIndex + 105;
            stateIndex = i2 % 128;
            if (i2 % 2 != 0) {
                StringSource next = it.next();
                checkAvailable(next);
                throw new ArithmeticException("/ by zero");
            }
            StringSource next2 = it.next();
            // Every element is probed again on each call; nothing here caches the result of
            // checkAvailable.
            if (checkAvailable(next2)) {
                int i3 = stateIndex + 53;
                sequenceIndex = i3 % 128;
                arrayList.add(next2);
                if (i3 % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
            }
        }
        return arrayList;
    }

    /**
     * Decodes the label again on each call; interning makes repeated calls return the same
     * instance. resolveOpacity(0, 0) returns 0, so the key byte is 11, and the length is 15 while
     * the key repeat delay is below 65536 ms.
     */
    static String getLabel() {
        int i = sequenceIndex + 115;
        stateIndex = i % 128;
        String intern = decodeString((byte) (Drawable.resolveOpacity(0, 0) + 11), "",
                15 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
        int i2 = sequenceIndex + 69;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return intern;
    }

    /**
     * Returns a new ProbeFx on each call; nothing is cached.
     */
    static StringSource createDefault() {
        ProbeFx probeFx = new ProbeFx();
        int i = sequenceIndex + 33;
        stateIndex = i % 128;
        boolean z = i % 2 != 0;
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
        return probeFx;
    }

    /**
     * Returns true at the first source that passes checkAvailable; an empty list falls through the
     * loop and yields false.
     */
    private static boolean anyAvailable(List<? extends StringSource> list) {
        int i = stateIndex + 1;
        sequenceIndex = i % 128;
        for (StringSource stringSource : list) {
            int i3 = sequenceIndex + 83;
            stateIndex = i3 % 128;
            if (i3 % 2 != 0) {
                checkAvailable(stringSource);
                Object obj = null;
                obj.hashCode();
            } else if (!checkAvailable(stringSource)) {
                continue;
            }
            return true;
        }
        int i2 = stateIndex + 25;
        sequenceIndex = i2 % 128;
        return false;
    }

    /**
     * Any Throwable, such as ClassNotFoundException, a LinkageError or an exception from
     * getSdkClass, becomes false. When Prode.isEnabled is true only whether getSdkClass throws
     * matters, since its result is discarded; otherwise Class.forName loads and also initializes
     * the named class.
     */
    public static boolean checkAvailable(StringSource stringSource) {
        try {
            if (Prode.isEnabled()) {
                int i2 = sequenceIndex + 35;
                stateIndex = i2 % 128;
                stringSource.getSdkClass();
            } else {
                Class.forName(stringSource.getSdkName());
            }
        } catch (Throwable unused) {
            return false;
        }
        int i = sequenceIndex + 19;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return true;
    }

    /**
     * Sets every decoder field except shortData, which stays null; because byteData is non-null,
     * decodeLiteral always takes its byteData branches. Calling it again restores the same values.
     */
    static void initTables() {
        multiplier = (char)6;
        charTable = new char[]{};
        seed = 1999817478;
        shift = 0;
        offset = 1066762679;
        byteData = new byte[]{};
    }

    // Decodes character pairs through a square substitution grid of width multiplier
    private static String decodeString(byte key, String encoded, int length) {
        char[] decodeTable = charTable;
        char decodeMultiplier = multiplier;
        // The output is sized by length, not by encoded, so encoded must hold at least length
        // characters.
        char[] out = new char[length];
        char[] encToCharArray = encoded != null ? encoded.toCharArray() : null;
        // The CipherState fields are static and shared, so without this lock two threads decoding
        // at once would move the same index.
        synchronized (CipherState.lock) {
            // An odd length decodes the last char alone by subtracting key and then drops it, so
            // the loop sees only whole pairs; with length 5, out[4] is set here and the loop
            // handles pairs (0,1) and (2,3).
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (encToCharArray[length] - key);
            }
            if (length > 1) {
                CipherState.index = 0;
                while (CipherState.index < length) {
                    CipherState.first = encToCharArray[CipherState.index];
                    CipherState.second = encToCharArray[CipherState.index + 1];
                    // A pair of equal chars bypasses the grid and each is shifted down by key.
                    if (CipherState.first == CipherState.second) {
                        out[CipherState.index] = (char) (CipherState.first - key);
                        out[CipherState.index + 1] = (char) (CipherState.second - key);
                    } else {
                        CipherState.firstRow = CipherState.first / decodeMultiplier;
                        CipherState.firstCol = CipherState.first % decodeMultiplier;
                        CipherState.secondRow = CipherState.second / decodeMultiplier;
                        CipherState.secondCol = CipherState.second % decodeMultiplier;
                        // When both chars share a column, each row moves up one with wraparound;
                        // with width 6, row 0 becomes (0 + 5) % 6 = 5.
                        if (CipherState.firstCol == CipherState.secondCol) {
                            CipherState.firstRow = (CipherState.firstRow + decodeMultiplier - 1) % decodeMultiplier;
                            CipherState.secondRow = (CipherState.secondRow + decodeMultiplier - 1) % decodeMultiplier;
                            int firstIndex = CipherState.firstRow * decodeMultiplier + CipherState.firstCol;
                            int secondIndex = CipherState.secondRow * decodeMultiplier + CipherState.secondCol;
                            out[CipherState.index] = decodeTable[firstIndex];
                            out[CipherState.index + 1] = decodeTable[secondIndex];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            CipherState.firstCol = (CipherState.firstCol + decodeMultiplier - 1) % decodeMultiplier;
                            CipherState.secondCol = (CipherState.secondCol + decodeMultiplier - 1) % decodeMultiplier;
                            int firstIndex = CipherState.firstRow * decodeMultiplier + CipherState.firstCol;
                            int secondIndex = CipherState.secondRow * decodeMultiplier + CipherState.secondCol;
                            out[CipherState.index] = decodeTable[firstIndex];
                            out[CipherState.index + 1] = decodeTable[secondIndex];
                        } else {
                            // Otherwise each char keeps its row and takes the other's column; with
                            // width 6, (row 1, col 2) and (row 3, col 4) read grid entries 10 and
                            // 20.
                            int firstIndex = CipherState.firstRow * decodeMultiplier + CipherState.secondCol;
                            int secondIndex = CipherState.secondRow * decodeMultiplier + CipherState.firstCol;
                            out[CipherState.index] = decodeTable[firstIndex];
                            out[CipherState.index + 1] = decodeTable[secondIndex];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            return new String(out);
        }
    }

    // Rebuilds a string from delta-encoded data read backwards from byteData or shortData
    private static String decodeLiteral(int shortKeyOff, int lenXor, byte subLenKey, short keyOff, int maskLenOff) {
        // DecodeState3 fields are static and shared, so the lock keeps one call's pointer and key
        // from being changed by another.
        synchronized (DecodeState3.lock) {
            StringBuilder sb = new StringBuilder();
            // A sum of -1 means the length is stored in the data at seed + maskLenOff; that stored
            // value plus shift is narrowed to byte or short.
            int len = shortKeyOff + shift;
            boolean isLongLen = len == -1;
            if (isLongLen) {
                if (byteData != null) {
                    len = (byte) (byteData[seed + maskLenOff] + shift);
                } else {
                    len = (short) (shortData[seed + maskLenOff] + shift);
                }
            }
            // A zero or negative length returns an empty string without touching the data.
            if (len <= 0) {
                return sb.toString();
            }
            // The pointer starts at the last delta and moves back; with len 4 and no stored
            // length, deltas at base + 2, base + 1 and base are read in that order, and a stored
            // length adds 1 to skip past it.
            DecodeState3.pointer = maskLenOff + len - 2 + seed + (isLongLen ? 1 : 0);
            DecodeState3.key = subLenKey;
            // The first character comes straight from lenXor + offset, with int overflow wrapping
            // before the narrowing to char.
            DecodeState3.current = (char) (lenXor + offset);
            sb.append(DecodeState3.current);
            DecodeState3.previous = DecodeState3.current;
            DecodeState3.counter = 1;
            while (DecodeState3.counter < len) {
                if (byteData != null) {
                    // Each later char is the previous one plus the delta plus keyOff, narrowed and
                    // then XORed with key; with previous 100, delta 3, keyOff 0 and key 0 the next
                    // char is 103.
                    DecodeState3.current = (char) (DecodeState3.previous + ((byte) (byteData[DecodeState3.pointer--] + keyOff) ^ DecodeState3.key));
                } else {
                    DecodeState3.current = (char) (DecodeState3.previous + ((short) (shortData[DecodeState3.pointer--] + keyOff) ^ DecodeState3.key));
                }
                sb.append(DecodeState3.current);
                DecodeState3.previous = DecodeState3.current;
                DecodeState3.counter++;
            }
            return sb.toString();
        }
    }
}
