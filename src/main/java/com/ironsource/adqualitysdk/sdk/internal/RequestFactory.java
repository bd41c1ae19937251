/*
 * Builds configured request objects through a string-keyed command interface. The outer class
 * holds a request builder, a name list, an index and a session, and build passes the caller's
 * params together with the stored names and index to the builder. The nested dispatcher fills in
 * that state: each invoke call matches a method name and sends its first argument to a setter on
 * either the request builder or a session builder, returning itself so calls can be chained. A
 * closing command builds the session, stores it and returns the configured factory. Method names
 * are matched by hash code first, then by equality with a string computed by one of two private
 * decoders that share static lock-guarded state.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

public class RequestFactory {

    /**
     * Position value passed unchanged to the builder on every build call; set only by the
     * dispatcher constructor.
     */
    private int index;
    /**
     * Receives every option and flag the dispatcher sets, so build reflects all invoke calls made
     * before it.
     */
    private Request.RequestBuilder builder;
    /**
     * Null until the dispatcher's closing command assigns the session it built.
     */
    private Session session;
    private List<String> names;

    /**
     * Delegates to the stored builder, so the factory must come from a dispatcher that has set
     * builder, names and index; a plain new instance has a null builder here.
     */
    public final Request build(RequestParams params) {
        return builder.build(params, names, index);
    }

    public final Session getSession() {
        return session;
    }

    /**
     * Chainable command target: each recognised name changes pending state and returns this, an
     * unmatched name returns null, and one name returns the finished RequestFactory.
     */
    public static final class CallDispatcher extends AbstractCall implements Invocable {
        // Control-flow counters; their parity decides some branches below.
        private static int flowResidue;
        private static int flowCounter = 1;
        /**
         * Subtracted from every table entry that decryptChars reads.
         */
        private static int tableOffset = 42;
        /**
         * Selects the char-input branch of decryptChars, but only when useByteInput is false.
         */
        private static boolean useCharInput = true;
        /**
         * teaKey0 to teaKey3 are the four 16-bit round keys that decryptString mixes in on every
         * round.
         */
        private static char teaKey1 = '\ub22d';
        private static boolean useByteInput = true;
        private static char teaKey2 = '\u8cce';
        private static char teaKey3 = '\ud2d8';
        private static char teaKey0 = '\u9da0';
        private static char[] charTable = {};
        /**
         * Created with the dispatcher and handed back by getTarget, so the caller receives the
         * same instance this dispatcher configured.
         */
        private RequestFactory target = new RequestFactory();
        /**
         * Collects the class and item settings until getTarget builds the session from it.
         */
        private Session.SessionBuilder helper;

        /**
         * Only the request builder, names and index are set here; the session stays null until
         * getTarget runs.
         */
        public CallDispatcher(List<String> names, int index) {
            this.target.builder = new Request.RequestBuilder();
            this.target.names = names;
            this.target.index = index;
            this.helper = new Session.SessionBuilder();
        }

        /**
         * Builds the session from the settings collected so far and stores it on the target before
         * returning the target.
         */
        private RequestFactory getTarget() {
            // The sum is stored modulo 128 in flowResidue, but only its parity picks the branch;
            // with flowCounter at its starting value of 1, step is 58, which is even, so the
            // target is returned.
            int step = flowCounter + 57;
            flowResidue = step % 128;
            if (step % 2 == 0) {
                this.target.session = this.helper.build();
                return this.target;
            }
            this.target.session = this.helper.build();
            // An odd counter ends in a NullPointerException.
            ((CallDispatcher) null).hashCode();
            throw null;
        }

        /**
         * Resolves methodName to an action code in the first switch and applies that code in the
         * second; the hashCode case only narrows the search, and the equals check against a
         * decoded string must also pass or the code becomes -1.
         */
        @Override
        public final Object invoke(String methodName, List<Object> params, CallContext callContext) {
            int step = flowCounter + 25;
            flowResidue = step % 128;
            // Starts at 2 so the case that breaks without assigning (hash 1202614773) selects
            // setFirstFlag.
            int action = 2;
            switch (methodName.hashCode()) {
                case -1930334554: {
                    // complexToFraction with data 0 yields 0.0, so the sign term is 0 and the
                    // shift passed to decryptChars is 127.
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (methodName.equals(decryptChars(null, null,
                            127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            "").intern())) {
                        int next = flowResidue + 61;
                        flowCounter = next % 128;
                        action = 7;
                        break;
                    }
                    action = -1;
                    break;
                }
                case -1826216039:
                    // Each decryptString call here derives its length from a platform call that
                    // yields 0 for these inputs, so the length is the literal number, here 10.
                    if (methodName.equals(decryptString("", TextUtils.getOffsetAfter("", 0) + 10).intern())) {
                        action = 12;
                        break;
                    }
                    action = -1;
                    break;
                case -994397843:
                    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the length
                    // is -16777198 + 16777216 = 18.
                    if (methodName.equals(decryptString("", -16777198 - Color.rgb(0, 0, 0)).intern())) {
                        action = 6;
                        break;
                    }
                    action = -1;
                    break;
                case -941967812:
                    // lastIndexOf on an empty string returns -1, giving a shift of 127, the same
                    // shift as every other decryptChars call in this switch.
                    if (methodName.equals(decryptChars(null, null, TextUtils.lastIndexOf("", '0', 0, 0) + 128, "").intern())) {
                        action = 3;
                        break;
                    }
                    action = -1;
                    break;
                case -770599694:
                    // The pressed-state duration is shifted right by 16 bits, so a duration below
                    // 65536 adds 0 and the length is 19.
                    if (methodName.equals(decryptString("", (ViewConfiguration.getPressedStateDuration() >> 16) + 19).intern())) {
                        int next = flowCounter + 95;
                        flowResidue = next % 128;
                        action = 0;
                        break;
                    }
                    action = -1;
                    break;
                case -235079533:
                    if (methodName.equals(decryptString("", ExpandableListView.getPackedPositionType(0L) + 18).intern())) {
                        action = 10;
                        break;
                    }
                    action = -1;
                    break;
                case -213689933:
                    if (methodName.equals(decryptString("", View.MeasureSpec.getMode(0) + 23).intern())) {
                        action = 5;
                        break;
                    }
                    action = -1;
                    break;
                case 94094958:
                    if (methodName.equals(decryptChars(null, null, TextUtils.indexOf("", "") + 127, "").intern())) {
                        int next = flowCounter + 7;
                        flowResidue = next % 128;
                        action = 15;
                        break;
                    }
                    action = -1;
                    break;
                case 841006591: {
                    // Scroll friction is positive, so the sign term is 1 and the shift is 1 + 126
                    // = 127.
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (methodName.equals(decryptChars(null, null,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126,
                            "").intern())) {
                        int next = flowCounter + 29;
                        flowResidue = next % 128;
                        action = next % 2 != 0 ? 92 : 8;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 902024524:
                    if (methodName.equals(decryptString("", View.getDefaultSize(0, 0) + 10).intern())) {
                        int next = flowCounter + 47;
                        flowResidue = next % 128;
                        action = 13;
                        break;
                    }
                    action = -1;
                    break;
                case 923334616:
                    if (methodName.equals(decryptString("", 17 - TextUtils.getTrimmedLength("")).intern())) {
                        action = 14;
                        break;
                    }
                    action = -1;
                    break;
                case 1080975014:
                    // The thread id is shifted right by 22 bits, so any id below 4194304 subtracts
                    // 0 and the length stays 22.
                    if (methodName.equals(decryptString("", 22 - (android.os.Process.myTid() >> 22)).intern())) {
                        action = 9;
                        break;
                    }
                    action = -1;
                    break;
                case 1083215325:
                    // The default scroll delay shifted right by 16 bits is 0 for delays below
                    // 65536, giving a length of 16.
                    if (methodName.equals(decryptString("", 16 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                        int next = flowCounter + 11;
                        flowResidue = next % 128;
                        action = 11;
                        break;
                    }
                    action = -1;
                    break;
                case 1202614773:
                    if (methodName.equals(decryptString("", 21 - View.combineMeasuredStates(0, 0)).intern())) {
                        break;
                    }
                    action = -1;
                    break;
                case 1689765750: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (methodName.equals(decryptString("",
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 28).intern())) {
                        action = 4;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 1766229249:
                    if (methodName.equals(decryptChars(null, null, 127 - TextUtils.indexOf("", ""), "").intern())) {
                        // The parity of the updated counter chooses between the first and second
                        // integer option for the same method name.
                        int next = flowResidue + 113;
                        flowCounter = next % 128;
                        if (next % 2 == 0) {
                            action = 0;
                            break;
                        }
                        action = 1;
                        break;
                    }
                    action = -1;
                    break;
                default:
                    action = -1;
                    break;
            }
            // Every setter case reads element 0 of params as the named type and unboxes it where
            // needed, so a call with no arguments or a wrong type fails inside getArgument or on
            // unboxing rather than here.
            switch (action) {
                case 0:
                    target.builder.setFirstIntOption(getArgument(params, 0, Integer.class).intValue());
                    return this;
                case 1:
                    target.builder.setSecondIntOption(getArgument(params, 0, Integer.class).intValue());
                    return this;
                case 2:
                    target.builder.setFirstFlag(getArgument(params, 0, Boolean.class).booleanValue());
                    return this;
                case 3:
                    target.builder.setThirdIntOption(getArgument(params, 0, Integer.class).intValue());
                    return this;
                case 4:
                    target.builder.setFourthIntOption(getArgument(params, 0, Integer.class).intValue());
                    return this;
                case 5:
                    target.builder.setSecondFlag(getArgument(params, 0, Boolean.class).booleanValue());
                    return this;
                case 6:
                    target.builder.setFifthIntOption(getArgument(params, 0, Integer.class).intValue());
                    return this;
                case 7:
                    target.builder.setThirdFlag(getArgument(params, 0, Boolean.class).booleanValue());
                    return this;
                case 8:
                    target.builder.setSixthIntOption(getArgument(params, 0, Integer.class).intValue());
                    return this;
                case 9:
                    target.builder.setFourthFlag(getArgument(params, 0, Boolean.class).booleanValue());
                    return this;
                case 10:
                    target.builder.setFifthFlag(getArgument(params, 0, Boolean.class).booleanValue());
                    return this;
                case 11:
                    // The three class settings and the item go to the session builder, so they
                    // take effect only when getTarget builds the session.
                    helper.setFirstClass(getArgument(params, 0, Class.class));
                    return this;
                case 12:
                    helper.setSecondClass(getArgument(params, 0, Class.class));
                    return this;
                case 13:
                    helper.setThirdClass(getArgument(params, 0, Class.class));
                    return this;
                case 14: {
                    // The same item is given to both builders, so the session and later requests
                    // see one instance.
                    Item item = getArgument(params, 0, Item.class);
                    helper.setItem(item);
                    this.target.builder.setItem(item);
                    return this;
                }
                case 15:
                    // Ends a chain: returns the factory rather than this, so no further chained
                    // calls follow on the returned value.
                    return this.getTarget();
                default:
                    // Reached for action -1, meaning no method name matched, and for any code
                    // without a case.
                    return null;
            }
        }

        // Decrypts pairs of chars with a TEA-like round function and keeps the first len chars.
        private static String decryptString(
                final String key,
                final int len) {
            // The key is read as 16-bit chars and processed two at a time, so each block covers a
            // pair of chars.
            char[] keyChars = key != null ? key.toCharArray() : null;
            // The position counter is a shared static in DecodeState3, so the lock keeps
            // concurrent calls from moving each other's position.
            synchronized (DecodeState3.lock) {
                final char[] chars = new char[keyChars.length];
                DecodeState3.pos = 0;
                final char tempMessage[] = new char[2];
                while (DecodeState3.pos < keyChars.length) {
                    tempMessage[0] = keyChars[DecodeState3.pos];
                    tempMessage[1] = keyChars[DecodeState3.pos + 1];

                    // Sixteen rounds run on each pair; the round constant starts at 58224 and
                    // falls by 40503 per round, so the second round uses 17721. Each result is
                    // stored back into a char, so it wraps to 16 bits.
                    int sum = 58224;
                    for (int i = 0; i < 16; i++) {
                        // The second char is updated first from the first char, and the first is
                        // then updated from the new second char, so the order of these two steps
                        // matters.
                        tempMessage[1] -= (tempMessage[0] + sum)
                                ^ ((tempMessage[0] << 4) + teaKey0)
                                ^ ((tempMessage[0] >>> 5) + teaKey1);
                        tempMessage[0] -= (tempMessage[1] + sum)
                                ^ ((tempMessage[1] << 4) + teaKey2)
                                ^ ((tempMessage[1] >>> 5) + teaKey3);
                        sum -= 40503;
                    }
                    // Decoded pairs are written back at the positions they were read from, so the
                    // output keeps the input's char order.
                    chars[DecodeState3.pos] = tempMessage[0];
                    chars[DecodeState3.pos + 1] = tempMessage[1];
                    DecodeState3.pos += 2;
                }
                return new String(chars, 0, len);
            }
        }

        // Maps the input backwards through the char table, shifted by shift and tableOffset.
        private static String decryptChars(
                final int[] ekey,
                final String key,
                final int shift,
                final String enc) {
            try {
                // Three input forms are accepted: the encoded string as bytes, the key as chars,
                // or the int array ekey; the static flags choose one.
                byte[] encrypted = enc != null ? enc.getBytes("") : null;
                char[] keyChars = key != null ? key.toCharArray() : null;
                // DecodeState2 holds the length and index as shared statics, so the whole decode
                // runs under its lock.
                synchronized (DecodeState2.lock) {
                    final char chars[] = charTable;
                    final int koff = tableOffset;
                    // useByteInput starts true, so the byte branch is taken unless something
                    // changes the flag.
                    if (useByteInput) {
                        final char string[] = new char[DecodeState2.length = encrypted.length];
                        DecodeState2.index = 0;
                        while (DecodeState2.index < DecodeState2.length) {
                            // Input is read from last to first and the output is written from
                            // first to last, reversing the order; the last byte b becomes output
                            // char 0 as charTable[b + shift] - 42, with shift 127 and tableOffset
                            // 42 as set here.
                            string[DecodeState2.index] = (char) (chars[encrypted[(DecodeState2.length - 1) - DecodeState2.index] + shift] - koff);
                            DecodeState2.index++;
                        }
                        return new String(string);
                    }
                    if (useCharInput) {
                        final char keychars[] = new char[DecodeState2.length = keyChars.length];
                        DecodeState2.index = 0;
                        while (DecodeState2.index < DecodeState2.length) {
                            // Unlike the byte branch, this branch and the ekey branch subtract
                            // shift from each input value before the table lookup.
                            keychars[DecodeState2.index] = (char) (chars[keyChars[(DecodeState2.length - 1) - DecodeState2.index] - shift] - koff);
                            DecodeState2.index++;
                        }
                        return new String(keychars);
                    }
                    final char chars2[] = new char[DecodeState2.length = ekey.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        chars2[DecodeState2.index] = (char) (chars[ekey[(DecodeState2.length - 1) - DecodeState2.index] - shift] - koff);
                        DecodeState2.index++;
                    }
                    return new String(chars2);
                }
            } catch (Throwable thrown) {
                // Any checked exception from the decode is thrown unchanged without being wrapped.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original throwable is thrown as is; the
            // RuntimeException return type only lets callers write throw in front of the call.
            throw (T) thrown;
        }
    }
}
