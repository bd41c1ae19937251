/*
 * Builds a fixed set of public static strings once, during class initialization, by passing
 * encoded literals through one of two char-level transforms. The static block calls initKeys
 * first, then assigns each field from decodeShiftRotate or decodeXor and interns the result, so
 * equal results share one String instance. Each transform holds a lock on its own holder class
 * while it uses that class's static index and key fields, so concurrent calls cannot interleave
 * writes to them. Each argument combines an integer literal with framework calls made on zero or
 * empty inputs.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Holds only static members, so the first read of any decodedText field runs the whole static
 * block, and every value is fixed before that read returns.
 */
final public class EventKeys {

    /**
     * Subtracted from every char in decodeShiftRotate; it reads as 0 until initKeys runs.
     */
    private static int shiftKey;
    /**
     * XORed into every char in decodeXor; as a long it widens the XOR to 64 bits before the result
     * is narrowed back to a char.
     */
    private static long xorKey;

    /**
     * Must run before either transform is called, because both read these keys; the static block
     * calls it first for that reason.
     */
    static void initKeys(){
        shiftKey = 0x1c;
        xorKey = 441523763521726439L;
    }

    // Shifts each char by the given offset, then optionally rotates and reverses the result.
    private final static String decodeShiftRotate(final int charOffset, final boolean reverse, final int rotate, final int stringLength, final String input){
        // Only the first stringLength chars of input are read, so longer input is cut to that
        // length.
        final char[] currentStringArray = input != null ? input.toCharArray() : null;
        // The lock guards the shared CharState.index, currentChar and rotate fields, which this
        // method uses as loop state instead of locals.
        synchronized (CharState.LOCK){
            final char[] newStringArray = new char[stringLength];
            for (CharState.index = 0; CharState.index < stringLength; ++CharState.index){
                CharState.currentChar = currentStringArray[CharState.index];
                // The sum is computed as an int and narrowed to a char, so it wraps modulo 65536;
                // for example 'A' (65) with charOffset 136 becomes 201 here.
                newStringArray[CharState.index] = (char)(CharState.currentChar + charOffset);
                // Compound subtraction on a char narrows again; continuing the example, 201 minus
                // a shiftKey of 28 leaves 173.
                newStringArray[CharState.index] -= shiftKey;
            }
            // Rotates left by rotate positions; zero or a negative value skips the step, and a
            // value above stringLength makes arraycopy throw IndexOutOfBoundsException.
            if(rotate > 0){
                CharState.rotate = rotate;
                final char[] temp = new char[stringLength];
                // The snapshot is needed because both later copies read from the original order
                // while newStringArray is overwritten.
                System.arraycopy(newStringArray, 0, temp, 0, stringLength);
                // Moves the first rotate chars to the tail; for "abcde" with rotate 2, "ab" lands
                // at positions 3 and 4.
                System.arraycopy(temp , 0, newStringArray, stringLength - CharState.rotate , CharState.rotate);
                // Moves the remaining chars to the front, completing "abcde" into "cdeab".
                System.arraycopy(temp , CharState.rotate, newStringArray, 0, stringLength - CharState.rotate);
            }
            // Reversal runs after rotation, so the order matters: "abcde" with rotate 2 and
            // reverse set yields "baedc", not the rotation of "edcba".
            if (reverse){
                final char[] temp = new char[stringLength];
                for (CharState.index = 0; CharState.index < stringLength; ++CharState.index) {
                    temp[CharState.index] = newStringArray[stringLength - CharState.index - 1];
                }
                return new String(temp);
            }
            return new String(newStringArray);
        }
    }

    // XORs each char with its index times the key and with the fixed long key.
    private final static String decodeXor(final String input, final int key){
        final char[] currentStringArray = input != null ? input.toCharArray() : null;
        // The lock guards CipherStateH.key and index, which are static and shared by every caller
        // of this method.
        synchronized (CipherStateH.LOCK){
            CipherStateH.key = key;
            // Output length always equals input length, so an empty input yields an empty string.
            final char[] newStringArray = new char[currentStringArray.length];
            for (CipherStateH.index = 0; CipherStateH.index < currentStringArray.length; ++CipherStateH.index){
                // index times key is int arithmetic and may wrap on long inputs; XOR with the long
                // key promotes the expression to long, and the cast keeps only the low 16 bits.
                newStringArray[CipherStateH.index] = (char)(currentStringArray[CipherStateH.index] ^ CipherStateH.index * CipherStateH.key ^ xorKey);
            }
            return new String(newStringArray);
        }
    }

    /**
     * Its initializer comes before the static block in the source, so the block sees 1 here rather
     * than the default 0.
     */
    private static int counter = 1;
    /**
     * Set once in the static block from counter and not read elsewhere in this class.
     */
    private static int stateIndex;

    static {
        // Runs before any decode call so both keys hold their real values; reordering it below the
        // assignments would decode with keys of 0.
        initKeys();
        // Each call's result is interned, so equal strings across fields, or equal to string
        // literals elsewhere in the program, refer to the same instance.
        decodedText01 = decodeShiftRotate(136 - TextUtils.getTrimmedLength(""), true, 5 - (ViewConfiguration.getLongPressTimeout() >> 16), ExpandableListView.getPackedPositionGroup(0L) + 11, "").intern();
        decodedText02 = decodeShiftRotate(136 + (ViewConfiguration.getWindowTouchSlop() >> 8), false, 5 - (SystemClock.uptimeMillis() < 0L ? -1 : (SystemClock.uptimeMillis() == 0L ? 0 : 1)), 4 - Color.red(0), "").intern();
        // decodeXor takes only the input and an int key; its output length follows the input,
        // unlike decodeShiftRotate, which takes an explicit length.
        decodedText03 = decodeXor("", 17291 - KeyEvent.keyCodeFromString("")).intern();
        decodedText04 = decodeShiftRotate(130 + (Process.myTid() >> 22), false, 5 - (AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1)), (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)) + 6, "").intern();
        decodedText05 = decodeShiftRotate((byte) KeyEvent.getModifierMetaStateMask() + 126, false, TextUtils.indexOf("", '0', 0) + 6, 6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "").intern();
        decodedText06 = decodeXor("", Drawable.resolveOpacity(0, 0) + 18947).intern();
        decodedText07 = decodeXor("", 5471 - View.resolveSizeAndState(0, 0, 0)).intern();
        decodedText08 = decodeXor("", 11952 - TextUtils.indexOf("", '0')).intern();
        decodedText09 = decodeShiftRotate(131 - TextUtils.indexOf("", ""), true, 5 + View.MeasureSpec.makeMeasureSpec(0, 0), Color.blue(0) + 9, "").intern();
        decodedText10 = decodeXor("", 15601 + (ViewConfiguration.getScrollBarSize() >> 8)).intern();
        decodedText11 = decodeXor("", 49957 + KeyEvent.normalizeMetaState(0)).intern();
        decodedText12 = decodeXor("", 18170 - (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1))).intern();
        decodedText13 = decodeShiftRotate(133 - (SystemClock.uptimeMillis() < 0L ? -1 : (SystemClock.uptimeMillis() == 0L ? 0 : 1)), false, 1 + (ViewConfiguration.getTouchSlop() >> 8), 4 - ImageFormat.getBitsPerPixel(0), "").intern();
        decodedText14 = decodeShiftRotate(135 + (ExpandableListView.getPackedPositionType(0L)), false, (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1)) + 5, 5 - (Process.myTid() >> 22), "").intern();
        decodedText15 = decodeXor("", 35129 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
        decodedText16 = decodeShiftRotate(133 + View.MeasureSpec.makeMeasureSpec(0, 0), false, 16777217 + Color.rgb(0, 0, 0), (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)) + 6, "").intern();
        decodedText17 = decodeShiftRotate(131 - TextUtils.indexOf("", ""), true, 9 - (SystemClock.elapsedRealtime() < 0L ? -1 : (SystemClock.elapsedRealtime() == 0L ? 0 : 1)), 56 - AndroidCharacter.getMirror('0'), "").intern();
        decodedText18 = decodeXor("", Color.alpha(0) + 52889).intern();
        decodedText19 = decodeXor("", 34381 - Color.argb(0, 0, 0, 0)).intern();
        decodedText20 = decodeShiftRotate(136 + ImageFormat.getBitsPerPixel(0), true, 6 - TextUtils.indexOf("", '0', 0), 7 + (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1)), "").intern();
        decodedText21 = decodeXor("", (ExpandableListView.getPackedPositionForChild(0, 0) < 0L ? -1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0L ? 0 : 1)) + 6608).intern();
        decodedText22 = decodeShiftRotate(135 - (ViewConfiguration.getTapTimeout() >> 16), true, 7 - (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)), AndroidCharacter.getMirror('0') - 41, "").intern();
        decodedText23 = decodeXor("", View.combineMeasuredStates(0, 0) + 28387).intern();
        decodedText24 = decodeXor("", (ViewConfiguration.getPressedStateDuration() >> 16) + 28771).intern();
        decodedText25 = decodeShiftRotate(137 - View.combineMeasuredStates(0, 0), false, 4 + Gravity.getAbsoluteGravity(0, 0), 6 - (ExpandableListView.getPackedPositionForChild(0,0) < 0L ? -1 : (ExpandableListView.getPackedPositionForChild(0,0) == 0L ? 0 : 1)), "").intern();
        decodedText26 = decodeShiftRotate(138 - (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)), true, 7 + View.resolveSize(0, 0), 7 - (ViewConfiguration.getTouchSlop() >> 8), "").intern();
        decodedText27 = decodeShiftRotate(137 + View.resolveSizeAndState(0, 0, 0), false, 2 - (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)), 6 - (KeyEvent.getMaxKeyCode() >> 16), "").intern();
        decodedText28 = decodeXor("", View.combineMeasuredStates(0, 0) + 3019).intern();
        decodedText29 = decodeShiftRotate(133 + View.MeasureSpec.getSize(0), true, 3 + KeyEvent.getDeadChar(0, 0), TextUtils.getOffsetBefore("", 0) + 5, "").intern();
        decodedText30 = decodeXor("", 46351 - Color.blue(0)).intern();
        decodedText31 = decodeShiftRotate(133 - MotionEvent.axisFromString(""), true, 3 + (ViewConfiguration.getMinimumFlingVelocity() >> 16), 5 - (Process.getThreadPriority(0) + 20 >> 6), "").intern();
        decodedText32 = decodeShiftRotate(128 + (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)), false, 3 - Color.red(0), 4 - View.combineMeasuredStates(0, 0), "").intern();
        decodedText33 = decodeShiftRotate(132 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), true, 2 - Color.alpha(0), Color.argb(0, 0, 0, 0) + 5, "").intern();
        decodedText34 = decodeXor("", 54493 - TextUtils.getOffsetBefore("", 0)).intern();
        decodedText35 = decodeXor("", (byte) KeyEvent.getModifierMetaStateMask() + 32468).intern();
        decodedText36 = decodeXor("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 53267).intern();
        decodedText37 = decodeShiftRotate(128 + TextUtils.lastIndexOf("", '0'), false, 8 - (ViewConfiguration.getFadingEdgeLength() >> 16), TextUtils.indexOf("", '0', 0, 0) + 10, "").intern();
        decodedText38 = decodeXor("", 17491 - AndroidCharacter.getMirror('0')).intern();
        decodedText39 = decodeShiftRotate(124 + (ViewConfiguration.getScrollBarSize() >> 8), true, 7 + (ViewConfiguration.getGlobalActionKeyTimeout() < 0L ? -1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0L ? 0 : 1)), 11 - (SystemClock.currentThreadTimeMillis() < -1L ? -1 : (SystemClock.currentThreadTimeMillis() == -1L ? 0 : 1)), "").intern();
        decodedText40 = decodeXor("", 9391 + View.MeasureSpec.getSize(0)).intern();
        decodedText41 = decodeXor("", 13127 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
        decodedText42 = decodeXor("", 16901 - KeyEvent.keyCodeFromString("")).intern();
        decodedText43 = decodeXor("", 55243 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
        decodedText44 = decodeXor("", 13034 + TextUtils.lastIndexOf("", '0')).intern();
        decodedText45 = decodeShiftRotate(125 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), false, 1 + View.combineMeasuredStates(0, 0), 14 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "").intern();
        decodedText46 = decodeXor("", 60372 - TextUtils.lastIndexOf("", '0')).intern();
        decodedText47 = decodeXor("", 41258 + TextUtils.lastIndexOf("", '0', 0, 0)).intern();
        decodedText48 = decodeXor("", 42797 - (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1))).intern();
        decodedText49 = decodeShiftRotate(140 + KeyEvent.normalizeMetaState(0), false, 1 - MotionEvent.axisFromString(""), 3 - TextUtils.getOffsetAfter("", 0), "").intern();
        decodedText50 = decodeXor("", 19259 - Color.argb(0, 0, 0, 0)).intern();
        decodedText51 = decodeShiftRotate(128 - TextUtils.indexOf("", '0'), true, 1 - View.MeasureSpec.makeMeasureSpec(0, 0), 14 + TextUtils.indexOf("", ""), "").intern();
        decodedText52 = decodeXor("", 3018 + (ViewConfiguration.getGlobalActionKeyTimeout() < 0L ? -1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0L ? 0 : 1))).intern();
        decodedText53 = decodeXor("", 23719 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        decodedText54 = decodeXor("", 16459 - AndroidCharacter.getMirror('0')).intern();
        decodedText55 = decodeXor("", 19681 - ExpandableListView.getPackedPositionType(0L)).intern();
        // counter itself is left unchanged; only the derived index is stored
        final int next = 7 + counter;
        // With counter at 1, next is 8, so stateIndex becomes 8.
        stateIndex = next % 128;
        // next is 8 here, which is even, so this branch is not taken during initialization.
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * These fields are declared after the static block without initializers, so the block's
     * assignments stand; giving them initializers would overwrite the decoded values with those
     * initializers.
     */
    public static String decodedText01;
    public static String decodedText02;
    public static String decodedText03;
    public static String decodedText04;
    public static String decodedText05;
    public static String decodedText06;
    public static String decodedText07;
    public static String decodedText08;
    public static String decodedText09;
    public static String decodedText10;
    public static String decodedText11;
    public static String decodedText12;
    public static String decodedText13;
    public static String decodedText14;
    public static String decodedText15;
    public static String decodedText16;
    public static String decodedText17;
    public static String decodedText18;
    public static String decodedText19;
    public static String decodedText20;
    public static String decodedText21;
    public static String decodedText22;
    public static String decodedText23;
    public static String decodedText24;
    public static String decodedText25;
    public static String decodedText26;
    public static String decodedText27;
    public static String decodedText28;
    public static String decodedText29;
    public static String decodedText30;
    public static String decodedText31;
    public static String decodedText32;
    public static String decodedText33;
    public static String decodedText34;
    public static String decodedText35;
    public static String decodedText36;
    public static String decodedText37;
    public static String decodedText38;
    public static String decodedText39;
    public static String decodedText40;
    public static String decodedText41;
    public static String decodedText42;
    public static String decodedText43;
    public static String decodedText44;
    public static String decodedText45;
    public static String decodedText46;
    public static String decodedText47;
    public static String decodedText48;
    public static String decodedText49;
    public static String decodedText50;
    public static String decodedText51;
    public static String decodedText52;
    public static String decodedText53;
    public static String decodedText54;
    /**
     * Every field is public and non-final, so any code can replace a value after initialization;
     * no code here reads them back.
     */
    public static String decodedText55;

}
