/*
 * Holds one of three sources (a reflected field on a target object, a collection or a map)
 * together with an accessor, and exposes them through typed accessors and a name-based invoke.
 * invoke hashes the requested name, confirms it with equals against a string built by decode,
 * turns the match into an index and calls the matching member. Each accessor advances the static
 * counters opIndex and lastIndex, kept within 0 to 127 by modulo 128, and several choose between
 * returning and throwing by the parity of those counters. Because the counters are static, a
 * call's outcome depends on earlier calls on any instance.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Wraps a value reached through a field, a collection or a map of a target object.
 *
 * @param <T> type of the wrapped value
 */
public final class ReflectiveValue<T> extends BaseBridge implements Invocable, ValueAccessor<T> {

    /**
     * When non-null, get and setValue read and write this field on target, and hasField reports
     * true.
     */
    private Field field;
    private Collection collection;
    /**
     * In the field form this is the object whose field is accessed; in the collection and map
     * forms get returns this object itself rather than the collection or map.
     */
    private Object target;
    private Map map;
    /**
     * Stored by every constructor and returned only through getDelegate.
     */
    private ValueAccessor delegate;

    /**
     * Creates helper for access {@code object}'s field.
     *
     * @param field    field to be accessed
     * @param object   field of that object will be accessed
     * @param delegate accessor kept alongside this value
     */
    ReflectiveValue(Field field,
                    Object object,
                    ValueAccessor delegate) {

        this.field = field;
        target = object;
        this.delegate = delegate;
    }

    /**
     * Leaves field and map null, so hasField and hasMap report false for this form.
     */
    ReflectiveValue(Collection col,
                    Object object,
                    ValueAccessor delegate) {

        collection = col;
        target = object;
        this.delegate = delegate;
    }

    /**
     * Leaves field and collection null, so get returns target here only after hasCollection
     * reports false.
     */
    ReflectiveValue(Map map,
                    Object object,
                    ValueAccessor delegate) {

        this.map = map;
        target = object;
        this.delegate = delegate;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
        int step = opIndex + 55;
        lastIndex = step % 128;
        // The character comparisons reduce to plain boolean tests: with no field it checks the
        // collection and then the map, and with none of the three set it returns null.
        if ((hasField() ? 27 : '`') != 27) {
            if (((hasCollection()) ? (char) 31 : '\'') != 31) {
                return hasMap() ? (T) target : null;
            } else {
                return (T) target;
            }
        } else {
            Object value;
            try {
                // Any exception from Field.get, such as an inaccessible field or a target of the
                // wrong type, makes get return null instead of propagating.
                value = field.get(target);
            } catch (Exception e) {
                return null;
            }
            // Example: with opIndex 1, nextStep is 28, which is even, so the value is returned.
            int nextStep = opIndex + 27;
            lastIndex = nextStep % 128;
            if (nextStep % 2 == 0) {
                return (T) value;
            }
            // odd counter values end in a NullPointerException
            throw new NullPointerException();
        }
    }

    private void setValue(T value) {
        int step = opIndex + 57;
        lastIndex = step % 128;
        // The write happens only in the field form; for the collection and map forms setValue does
        // nothing.
        if ((hasField() ? 87 : 'G') == 87) {
            int nextStep = lastIndex + 101;
            opIndex = nextStep % 128;
            try {
                field.set(target, value);
            } catch (Exception ignore) {
                // failures to write the field are ignored
            }
        }
    }

    /**
     * @return object's field to be accessed
     */
    @Override
    public final Field getField() {
        // Example: with lastIndex 0, step is 25 (odd), current is 25 and nextStep is 82 (even), so
        // the field is returned.
        int step = lastIndex + 25;
        int current = opIndex = step % 128;
        if (step % 2 != 0) {
            Field result = field;
            int nextStep = current + 57;
            lastIndex = nextStep % 128;
            if (nextStep % 2 == 0) {
                return result;
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }

    private boolean hasField() {
        // Since 'Z' is 90, this test is true exactly when field is null, which yields false.
        if ((field != null ? 'Z' : 'F') != 90) {
            int step = lastIndex + 111;
            opIndex = step % 128;
            return false;
        }
        int step = lastIndex + 19;
        opIndex = step % 128;
        return true;
    }

    private boolean hasCollection() {
        // Example: with lastIndex 0, step is 35 (odd), and if a collection is set current becomes
        // 112, which is even, so true is returned.
        int step = lastIndex + 35;
        int current = step % 128;
        opIndex = current;
        if (step % 2 == 0) {
            // even counter values end in a division by zero
            throw new ArithmeticException("/ by zero");
        } else if ((collection != null ? 'X' : '?') != 88) {
            return false;
        }
        current += 77;
        lastIndex = current % 128;
        if (current % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return true;
    }

    private boolean hasMap() {
        int current = lastIndex;
        int step = current + 117;
        opIndex = step % 128;
        // '/' is 47, so this returns false when map is null; unlike hasCollection, this check
        // never throws.
        if ((map != null ? '/' : '4') != 47) {
            return false;
        }
        current += 113;
        opIndex = current % 128;
        return true;
    }

    private Collection getCollection() {
        // Example: with lastIndex 0, step is 5 (odd) and current becomes 51 (odd), so the
        // collection is returned; with lastIndex 1, step is 6 and a NullPointerException follows.
        int current = lastIndex;
        int step = current + 5;
        opIndex = step % 128;
        if (step % 2 != 0) {
            Collection result = collection;
            current += 51;
            opIndex = current % 128;
            if (current % 2 != 0) {
                return result;
            }
            throw new ArithmeticException("/ by zero");
        }
        throw new NullPointerException();
    }

    private Map getMap() {
        // The map comes back only when opIndex is odd; for example, opIndex 1 gives step 68.
        int step = opIndex + 67;
        lastIndex = step % 128;
        if (step % 2 == 0) {
            return map;
        }
        throw new NullPointerException();
    }

    private ValueAccessor getDelegate() {
        // As with getMap, an odd opIndex yields the delegate; for example, 1 plus 111 is 112.
        int step = opIndex + 111;
        lastIndex = step % 128;
        if (step % 2 == 0) {
            return delegate;
        }
        throw new NullPointerException();
    }

    @Override
    public final Object invoke(String methodName, List<Object> args, CallContext cc) {
        // An index left at -1 reaches the default branch of the dispatch below, so an unknown name
        // returns null.
        int methodIndex = -1;
        // method names are matched by hash first, then against the decoded name
        switch (methodName.hashCode()) {
            case -2039060844:
                {
                    // The third argument to decode comes from a platform call whose sign the
                    // nested tests fold to -1, 0 or 1 before it is combined with 127.
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if ((methodName.equals(decode(null, null,
                            127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            "").intern())
                            ? 0 : 1) != 1) {
                        methodIndex = 5;
                    }
                    break;
                }
            case -1249356250:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (methodName.equals(decode(null, null,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126,
                            "").intern())) {
                        // An even step gives index 7 and so getMap; an odd step gives 100, which
                        // the dispatch maps to null. For example, opIndex 1 gives step 14, hence
                        // 7.
                        int step = opIndex + 13;
                        lastIndex = step % 128;
                        methodIndex = (step % 2 != 0 ? 22 : 68) != 22 ? 7 : 100;
                    }
                    break;
                }
            case 100472786:
                if (methodName.equals(decode(null, null, 126 - TextUtils.indexOf("", '0', 0), "")
                        .intern())) {
                    int step = lastIndex + 21;
                    opIndex = step % 128;
                    methodIndex = 6;
                }
                break;
            case 429960040:
                // The 47/53 comparison is just the result of equals, expressed through an int.
                if ((methodName.equals(decode(null, null, 126 - TextUtils.lastIndexOf("", '0'),
                        "").intern()) ? 47 : 53)
                        != 53) {
                    int step = opIndex + 75;
                    lastIndex = step % 128;
                    methodIndex = 4;
                }
                break;
            case 700591008:
                if (methodName.equals(decode(null, null, 127 - TextUtils.getTrimmedLength(""),
                        "").intern())) {
                    methodIndex = 8;
                }
                break;
            case 1406685743:
                if ((methodName.equals(decode(null, null, TextUtils.getOffsetBefore("", 0) + 127,
                        "").intern()) ? 0 : 1) != 1) {
                    int step = lastIndex + 7;
                    opIndex = step % 128;
                    methodIndex = 1;
                }
                break;
            case 1953253188:
                if (methodName.equals(decode(null, null, TextUtils.indexOf("", "") + 127,
                        "").intern())) {
                    methodIndex = 3;
                }
                break;
            case 1967798203:
                if (methodName.equals(decode(null, null, 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        "").intern())) {
                    methodIndex = 0;
                }
                break;
            case 2058833392:
                if (methodName.equals(decode(null, null, (ViewConfiguration.getJumpTapTimeout() >> 16) + 127,
                        "").intern())) {
                    int step = opIndex + 117;
                    lastIndex = step % 128;
                    methodIndex = 2;
                }
                break;
            default:
                break;
        }
        // Boolean results are autoboxed into the Object return; case 1 passes the first argument
        // on to setValue and returns null.
        switch (methodIndex) {
            case 0:
                return get();
            case 1:
                setValue(getArgument(args, 0, Object.class));
                return null;
            case 2:
                return hasField();
            case 3:
                return getField();
            case 4:
                return hasCollection();
            case 5:
                return getCollection();
            case 6:
                return hasMap();
            case 7:
                return getMap();
            case 8:
                return getDelegate();
            default:
                return null;
        }
    }

    /**
     * opIndex starts at 1 and lastIndex at 0; every instance reads and writes both.
     */
    private static int opIndex = 1;
    private static int lastIndex;

    /**
     * decode looks up input values in this table and subtracts charOffset from each result.
     */
    private static char[] charTable = {};
    private static int charOffset = 127;

    /**
     * These flags pick which input decode reads: the bytes of encoded first, then the characters
     * of text, then codes.
     */
    private static boolean useForwardDecode = true;
    private static boolean useReverseDecode = true;

    /**
     * Builds the output in reverse: output position i reads input element length-1-i, so with
     * three inputs position 0 reads element 2. Each element, shifted by plus shift for bytes or
     * minus shift for chars and codes, indexes the table, and the offset is subtracted from the
     * table entry.
     */
    private static String decode(int[] codes, String text, int shift, String encoded) {
        char[] chars;

        try {
            // Any exception from getBytes is caught by the outer handler and rethrown unchanged.
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            if (text != null) {
                chars = text.toCharArray();
            } else {
                chars = null;
            }
            String result = null;
            // The loop counter and length live on DecodeState rather than in locals, so all work
            // on them happens while holding DecodeState.lock.
            synchronized (DecodeState.lock) {
                char[] table = charTable;
                int offset = charOffset;
                if (useForwardDecode) {
                    char[] decoded = new char[DecodeState.length = bytes.length];
                    for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
                        decoded[DecodeState.index] = (char) ((
                                table[bytes[(DecodeState.length - 1) - DecodeState.index] + shift]) - offset);
                    }
                    result = new String(decoded);
                } else if (useReverseDecode) {
                    char[] decoded = new char[DecodeState.length = chars.length];
                    for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
                        decoded[DecodeState.index] = (
                                char) (table[chars[(DecodeState.length - 1) - DecodeState.index] - shift] - offset)
                        ;
                    }
                    result = new String(decoded);
                } else {
                    char[] decoded = new char[DecodeState.length = codes.length];
                    for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
                        decoded[DecodeState.index] = (char) (table[codes[(DecodeState.length - 1) - DecodeState.index] - shift] - offset);
                    }
                    result = new String(decoded);
                }
            }
            return result;
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw statement only satisfies the compiler, and the
            // original throwable, checked or not, propagates unwrapped.
            throw sneakyThrow(th);
        }
    }

    /**
     * The cast to T is erased at runtime, so a checked Throwable passes out without being declared
     * or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
