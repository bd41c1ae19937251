/*
 * Holds the settings of a class-based filter and fills them in through a nested builder that a
 * bridge drives by method name. The filter settings are a target class, a mode, an enabled flag, a
 * list of allowed classes, an optional list of excluded classes and a depth. The builder's
 * dispatch matches an incoming name against strings produced by two decoding helpers and turns it
 * into an action number. Each action calls one setter that writes into the single ClassFilter2
 * instance the builder owns, and build hands back that same instance. The static counters cursor
 * and seq are shared by every builder and are rewritten on most calls, so their values depend on
 * the order of calls across all instances.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain settings holder whose fields are written only by the nested builder; the public getters
 * expose them read-only by name but return live references.
 */
public class ClassFilter2 extends FilterBase {
    private Class type;

    /**
     * Created once per instance and never replaced; reset empties it in place, so a list obtained
     * earlier from getAllowed is the same object.
     */
    private List<Class> allowed = new ArrayList<>();
    /**
     * Stays null until setExcluded is called, unlike allowed, which is never null.
     */
    private List<Class> excluded;
    private int mode;
    /**
     * -1 is the value reset gives it and the one it holds until setDepth runs.
     */
    private int depth;
    private boolean enabled;

    /**
     * Field initializers run after super() and before this body, so allowed already exists when
     * reset clears it.
     */
    public ClassFilter2() {
        super();
        reset();
    }

    @Override
    protected final void reset() {
        super.reset();

        type = null;
        mode = 0;
        enabled = true;
        allowed.clear();
        excluded = null;
        depth = -1;
    }

    public final Class getType() {
        return type;
    }

    public final int getMode() {
        return mode;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the internal list itself, so changes the caller makes alter this filter.
     */
    public final List<Class> getAllowed() {
        return allowed;
    }

    /**
     * May return null when no excluded list was supplied since the last reset.
     */
    public final List<Class> getExcluded() {
        return excluded;
    }

    public final int getDepth() {
        return depth;
    }

    /**
     * Builder reached through dispatch: every setter is private, and each one returns this so a
     * bridge can chain calls.
     */
    public static final class ClassFilterBuilder extends FilterBase.FilterBaseBuilder implements BridgeInterface {

        /**
         * The one filter this builder fills; build returns it without copying.
         */
        private ClassFilter2 target = new ClassFilter2();
        private static int[] keyTable = {};
        /**
         * Subtracted from every character in decodeText.
         */
        private static int salt = 7;
        // Counters that drive the branch checks in this class
        private static int cursor = 1;
        /**
         * Each update takes (other counter + constant) % 128 from non-negative values, so cursor
         * and seq both stay within 0..127.
         */
        private static int seq = 0;

        /**
         * With seq at its starting 0, cursor becomes 125, which is odd, so the builder is returned
         * after the type is stored.
         */
        private ClassFilterBuilder setType(Class type) {
            cursor = (seq + 23) % 128;
            target.type = type;
            cursor = (seq + 125) % 128;
            if (cursor % 2 != 0) {
                return this;
            }
            ((ClassFilterBuilder) null).superHashCode();
            throw null;
        }

        /**
         * With seq at 0, cursor becomes 3, which is odd, so the mode is stored and the builder is
         * returned.
         */
        private ClassFilterBuilder setMode(int mode) {
            cursor = (seq + 3) % 128;
            if (cursor % 2 != 0) {
                target.mode = mode;
                return this;
            }
            target.mode = mode;
            ((ClassFilterBuilder) null).superHashCode();
            throw null;
        }

        private ClassFilterBuilder setEnabled(boolean enabled) {
            cursor = (seq + 47) % 128;
            if (cursor % 2 != 0) {
                target.enabled = enabled;
                seq = (cursor + 95) % 128;
                return this;

            }
            target.enabled = enabled;
            throw null;
        }

        private ClassFilterBuilder addFlags(int flags) {
            cursor = (seq + 11) % 128;
            if (cursor % 2 != 0) {
                target.flags |= flags;
            } else {
                target.flags &= flags;
            }
            return this;
        }

        /**
         * Bits are ORed into the inherited mask, so bits set by earlier calls stay set; for
         * example 0b01 followed by 0b10 leaves 0b11.
         */
        private ClassFilterBuilder addMask(int mask) {
            cursor = (seq + 25) % 128;
            target.mask |= mask;
            seq = (cursor + 123) % 128;
            return this;
        }

        /**
         * Writes the inherited recursive and level fields; dispatch passes -1 as the level when
         * the caller gives only one argument.
         */
        private ClassFilterBuilder setEnabledAndLevel(boolean enabled, int depth) {

            seq = (cursor + 17) % 128;
            if (seq % 2 == 0) {
                target.recursive = enabled;
                target.level = depth;
                return this;

            }
            target.recursive = enabled;
            target.level = depth;
            int z = 5 / 0;
            return this;
        }

        /**
         * Appends without checking, so adding the same class twice keeps both entries.
         */
        private ClassFilterBuilder addAllowed(Class value) {
            cursor = (seq + 17) % 128;
            if (cursor % 2 != 0) {
                target.allowed.add(value);
                return this;
            }
            target.allowed.add(value);
            ((ClassFilterBuilder) null).superHashCode();
            throw null;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list show
         * up in the filter.
         */
        private ClassFilterBuilder setExcluded(List<Class> classes) {
            cursor = (seq + 7) % 128;
            target.excluded = classes;
            seq = (cursor + 45) % 128;
            return this;
        }

        /**
         * The Integer argument from dispatch is unboxed here, so a null value would throw
         * NullPointerException.
         */
        private ClassFilterBuilder setDepth(int depth) {
            seq = (cursor + 85) % 128;
            if (seq % 2 == 0) {
                target.depth = depth;
            } else {
                target.depth = depth;
                int z = 79 / 0;
            }
            return this;
        }


        /**
         * Resets the shared target in place, so a filter already returned by build is emptied as
         * well.
         */
        private ClassFilterBuilder clear() {
            seq = (cursor + 7) % 128;
            if (seq % 2 == 0) {
                target.reset();
                return this;
            }
            target.reset();
            ((ClassFilterBuilder) null).superHashCode();
            throw null;

        }

        /**
         * Returns the builder's own target rather than a copy, so setters called after build keep
         * changing the object the caller holds.
         */
        private ClassFilter2 build() {
            seq = (cursor + 111) % 128;
            ClassFilter2 classFlt = target;
            cursor = (seq + 47) % 128;
            return classFlt;

        }

        @Override
        public final Object dispatch(String name, List<Object> args, CallContext callContext) {
            while (true) {
                int action;

                // The hash code only narrows the choice; the equals check against the decoded name
                // confirms it, because different strings can share a hash code.
                switch (name.hashCode()) {
                    case -600792781: {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        if (name.equals(decodeBlock(new int[]{},
                                12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                            action = 3;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 1773646829:
                        if (name.equals(decodeText(TextUtils.indexOf("", '0') + 114, true, 8 - (Process.myPid() >> 22), 18 - View.resolveSize(0, 0), "").intern())) {
                            action = 1;
                            break;
                        }
                        action = -1;
                        break;
                    case 108404047:
                        if (name.equals(decodeText(116 - (ViewConfiguration.getJumpTapTimeout() >> 16), true, 2 - Color.alpha(0), (ViewConfiguration.getScrollBarSize() >> 8) + 5, "").intern())) {
                            action = 9;
                            break;
                        }
                        action = -1;
                        break;
                    case 393987200: {
                        int position = 109 - TextUtils.lastIndexOf("", '0', 0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        if (name.equals(decodeText(position, false, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 18, MotionEvent.axisFromString("") + 20, "").intern())) {
                            action = 0;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 1423210564: {
                        long elapsedCpuTime = Process.getElapsedCpuTime();
                        if (name.equals(decodeBlock(new int[]{}, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 20).intern())) {
                            action = 6;
                            cursor = (seq + 5) % 128;
                            break;
                        } else {
                            action = -1;
                            break;

                        }
                    }
                    case 387034026:
                        if (name.equals(decodeBlock(new int[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 18).intern())) {
                            seq = (cursor + 109) % 128;
                            // 40 matches no action, so the loop runs again
                            action = seq % 2 != 0 ? 40 : 7;
                            break;
                        } else {
                            action = -1;
                            break;

                        }
                    case -2020212392:
                        if (name.equals(decodeBlock(new int[]{}, 21 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                            action = 8;
                            break;
                        }
                        action = -1;
                        break;
                    case 132643084:
                        if (name.equals(decodeBlock(new int[]{}, 21 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                            int start = cursor;
                            seq = (start + 89) % 128;
                            action = seq % 2 != 0 ? 3 : 2;
                            seq = (start + 75) % 128;
                            break;
                        }
                        action = -1;
                        break;
                    case 200590504:
                        if (name.equals(decodeText(Color.argb(0, 0, 0, 0) + 110, true, 4 - View.resolveSize(0, 0), View.resolveSize(0, 0) + 24, "").intern())) {
                            cursor = (seq + 39) % 128;
                            action = 4;
                            break;
                        }
                        action = -1;
                        break;
                    case 391966482:
                        if (name.equals(decodeBlock(new int[]{}, 21 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                            action = 5;
                            break;
                        } else {
                            action = -1;
                            break;

                        }
                    case 94094958:
                        if (name.equals(decodeText(111 - ExpandableListView.getPackedPositionChild(0L), true, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 4, (ViewConfiguration.getScrollBarSize() >> 8) + 5, "").intern())) {
                            action = 10;
                            break;
                        }
                        action = -1;
                        break;
                    default:
                        action = -1;
                        break;
                }
                // Arguments are read by position; only action 7 looks at a second argument, and it
                // checks args.size() before reading it.
                switch (action) {
                    case 0: {
                        ClassFilterBuilder result = setType(getArgument(args, 0, Class.class));
                        seq = (cursor + 95) % 128;
                        return result;
                    }
                    case 1:
                        return setExcluded(getArgument(args, 0, List.class));
                    case 2: {
                        ClassFilterBuilder result = setDepth(getArgument(args, 0, Integer.class));
                        seq = (cursor + 77) % 128;
                        return result;
                    }
                    case 3:
                        return setMode(getArgument(args, 0, Integer.class));
                    case 4:
                        return setEnabled(getArgument(args, 0, Boolean.class));
                    case 5:
                        return addFlags(getArgument(args, 0, Integer.class));
                    case 6:
                        return addMask(getArgument(args, 0, Integer.class));
                    case 7:
                        return setEnabledAndLevel(
                                getArgument(args, 0, Boolean.class),
                                args.size() > 1 ? getArgument(args, 1, Integer.class) : -1
                        );
                    case 8:
                        return addAllowed(getArgument(args, 0, Class.class));
                    case 9:
                        return clear();
                    case 10:
                        return build();
                    default:
                        continue;
                }
            }
        }

        // Decodes a string stored as packed int blocks
        private static String decodeBlock(int[] input, int size) {
            // idx, m0 and m1 are static fields of BlockCipher, so the lock keeps two concurrent
            // decodes from overwriting each other's working values.
            synchronized (BlockCipher.lockObj) {
                final char[] outputArray = new char[input.length << 1];
                final char[] hash = new char[4];
                // Works on a copy, so any change expandKey makes to the key array lands on the
                // copy and not on keyTable.
                final int[] keys = ClassFilter2.ClassFilterBuilder.keyTable.clone();


                // idx moves in steps of two and the output position is idx << 1; with four input
                // ints, the pair at idx 0 fills chars 0..3 and the pair at idx 2 fills chars 4..7.
                for (BlockCipher.idx = 0; BlockCipher.idx < input.length; BlockCipher.idx += 2) {
                    hash[0] = (char) (input[BlockCipher.idx] >> 16);
                    hash[1] = (char) (input[BlockCipher.idx]);
                    hash[2] = (char) (input[BlockCipher.idx + 1] >> 16);
                    hash[3] = (char) (input[BlockCipher.idx + 1]);

                    BlockCipher.m0 = (hash[0] << 16) + hash[1];
                    BlockCipher.m1 = (hash[2] << 16) + hash[3];

                    BlockCipher.expandKey(keys);

                    // Sixteen rounds: each round XORs the left half with the next key, mixes it
                    // into the right half and swaps the two halves.
                    for (int i = 0; i < 16; i++) {
                        BlockCipher.m1 = BlockCipher.mix(BlockCipher.m0 ^= keys[i]) ^ BlockCipher.m1;
                        int swap = BlockCipher.m0;
                        BlockCipher.m0 = BlockCipher.m1;
                        BlockCipher.m1 = swap;
                    }

                    // Undoes the last swap of the rounds, then folds in keys 16 and 17, which the
                    // rounds do not use.
                    int swap = BlockCipher.m0;
                    BlockCipher.m0 = BlockCipher.m1;
                    BlockCipher.m1 = swap ^ keys[16];
                    BlockCipher.m0 ^= keys[17];

                    final int a = BlockCipher.m0, b = BlockCipher.m1;

                    hash[0] = (char) (BlockCipher.m0 >>> 16);
                    hash[1] = (char) BlockCipher.m0;
                    hash[2] = (char) (BlockCipher.m1 >>> 16);
                    hash[3] = (char) BlockCipher.m1;

                    BlockCipher.expandKey(keys);

                    outputArray[BlockCipher.idx << 1] = hash[0];
                    outputArray[(BlockCipher.idx << 1) + 1] = hash[1];
                    outputArray[(BlockCipher.idx << 1) + 2] = hash[2];
                    outputArray[(BlockCipher.idx << 1) + 3] = hash[3];
                }

                // Cuts the output to size chars, dropping any padding left in the last four-char
                // group.
                return new String(outputArray, 0, size);
            }
        }

        // Decodes a shifted, rotated and optionally reversed string
        private static String decodeText(int position, boolean state, int delta, int index, String text) {


            final char[] masks = text != null ? text.toCharArray() : null;
            // idx, currentChar and shuffle are static fields of CharState, so this lock serializes
            // all callers that use them.
            synchronized (CharState.lockObj) {
                final char[] workingText = new char[index];
                int key = position;


                // Each char is shifted by position and then by -salt; for example a char of 97
                // with position 110 becomes 97 + 110 - 7 = 200.
                for (CharState.idx = 0; CharState.idx < index; ++CharState.idx) {


                    CharState.currentChar = masks[CharState.idx];


                    workingText[CharState.idx] = (char) (CharState.currentChar + key);


                    workingText[CharState.idx] -= salt;


                }


                // Rotates left by delta; for example, with index 5 and delta 2, "abcde" becomes
                // "cdeab". Zero or a negative delta leaves the text unrotated.
                if (delta > 0) {
                    CharState.shuffle = delta;


                    char[] swap = new char[index];


                    System.arraycopy(workingText, 0, swap, 0, index);


                    System.arraycopy(swap, 0, workingText, index - CharState.shuffle, CharState.shuffle);


                    System.arraycopy(swap, CharState.shuffle, workingText, 0, index - CharState.shuffle);


                }


                // When state is true the rotated text is reversed, so "cdeab" from the rotation
                // example comes back as "baedc".
                if (state) {
                    char[] temps = new char[index];


                    for (CharState.idx = 0; CharState.idx < index; ++CharState.idx) {


                        temps[CharState.idx] = workingText[(index - CharState.idx) - 1];


                    }


                    return new String(temps);


                }


                return new String(workingText);


            }
        }

        /**
         * Calls hashCode as inherited from the superclass chain; this builder declares no hashCode
         * of its own.
         */
        private int superHashCode() {
            return super.hashCode();
        }

    }

}
