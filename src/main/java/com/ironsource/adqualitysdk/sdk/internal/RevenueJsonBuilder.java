/*
 * Holds a small record of name, value, score, enabled flag, label and active flag, whose accessors
 * are reached by member name through invoke, and serializes name, score, label and active into a
 * nested JSON object. invoke first narrows the member name by its hash, then confirms it with
 * equals against a string from one of two decoding helpers, giving an action number that a second
 * switch turns into an accessor call. Setters read their input from position 0 of the argument
 * list through getArgument. Each decoding helper locks its own shared state object and uses that
 * object's index field as its loop counter.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Object whose properties are reached by member name through invoke and serialized to JSON.
 */
public class RevenueJsonBuilder extends AbstractCall implements Invocable {
    // Keys for the string decoders
    private static char xorKeyChar = '\ucb0a';
    /**
     * XORed into every character that decryptString produces, together with xorKeyInt and
     * xorKeyChar.
     */
    private static long xorKeyLong;
    private static int xorKeyInt;
    /**
     * Source characters for decodeChars; a call reads indices offset through offset + slice_len -
     * 1, so that range must lie inside the table.
     */
    private static char[] keyTable = {};
    /**
     * Multiplied by the character position in decodeChars, so each position gets a different long
     * mask before truncation to char.
     */
    private static long keyMultiplier = -1784467456536527071L;

    private String name;
    private String label;
    private boolean enabled;

    /**
     * Starts as a non-null string, so buildDescriptor can splice it in before any setValue call.
     */
    private String value = "";
    /**
     * Acts as the unset marker: toJson writes the score only when it is strictly greater than
     * -1.0. For example, 0.0 is written, while -1.0 or -2.0 is left out.
     */
    private double score = -1.0;
    private boolean active = false;

    // Accessors reachable through invoke
    public final void setName(String v) { name = v; }
    private String getName() { return name; }

    private void setValue(String v) { value = v; }
    private String getValue() { return value; }

    /**
     * The Double argument is unboxed into the primitive field, so a null argument throws
     * NullPointerException.
     */
    public final void setScore(Double v) { score = v; }
    private Double getScore() { return score; }

    private void setEnabled(boolean v) { enabled = v; }
    private boolean isEnabled() { return enabled; }

    public final void setLabel(String v) { label = v; }
    private String getLabel() { return label; }

    public final void setActive(boolean v) { active = v; }
    private boolean isActive() { return active; }

    // Reachable through invoke; the suffix depends on the enabled flag
    private String buildDescriptor() {
        String suffix;
        // Chooses between two decoded suffixes by the enabled flag; the choice only affects the
        // last part of the result.
        if (!isEnabled()) {
            suffix = decryptString("", "\0\0\0\0", 48 - AndroidCharacter.getMirror('0'),
                    (char) (34291 - KeyEvent.normalizeMetaState(0)), "").intern();
        } else {
            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
            long uptimeMillis = SystemClock.uptimeMillis();
            suffix = decryptString("", "\0\0\0\0", packedPositionGroup,
                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1), "").intern();
        }
        // Builds the result as a decoded prefix, the current value field, a decoded separator and
        // the suffix chosen above, in that order.
        return decryptString("", "\0\0\0\0", View.combineMeasuredStates(0, 0),
                (char) Drawable.resolveOpacity(0, 0), "").intern()
                + value
                + decryptString("", "\0\0\0\0", (byte) KeyEvent.getModifierMetaStateMask() - 1480851827,
                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 45667), "").intern()
                + suffix;
    }

    // Reachable through invoke
    public final JSONObject toJson() {
        // The outer object stays empty unless the revenue object below receives at least one
        // entry.
        JSONObject result = new JSONObject();

        JSONObject revenue = new JSONObject();
        try {
            // Under org.json, putting a null value removes the key, so an unset name or label adds
            // nothing.
            revenue.put(JsonKeys.NAME, name);
            // NaN fails this comparison and is skipped. Positive infinity passes, and put then
            // throws JSONException for the non-finite double, so the label is never written.
            if (score > -1.0) {
                revenue.put(JsonKeys.SCORE, score);
            }
            revenue.put(JsonKeys.LABEL, label);
        } catch (JSONException ignored) {}

        // Only name, score or label can make this true, so an active flag on its own never
        // produces output.
        if (revenue.length() > 0) {
            try {
                // A false active flag is shown only by the key being absent, never by writing
                // false.
                if (active) {
                    revenue.put(JsonKeys.ACTIVE, true);
                }
                result.put(JsonKeys.REVENUE, revenue);
            } catch (JSONException ignored) {}
        }
        return result;
    }

    // Dispatches by the hash of the member name, confirmed with equals
    @Override
    public final Object invoke(String s, List<Object> args, CallContext ctx) {
        // Holds 0 to 13 for a recognised member name and -1 otherwise.
        int action;
        // The hash only narrows the choice; the equals check in each case rejects a different name
        // that shares the same hash.
        switch (s.hashCode()) {
            case -2010356102:
                action = s.equals(decryptString("", "\0\0\0\0",
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1405547108,
                        (char) TextUtils.getTrimmedLength(""), "").intern()) ? 12 : -1;
                break;
            case -1679773410: {
                int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 14;
                float pointLength = PointF.length(0.0F, 0.0F);
                action = s.equals(decodeChars(length,
                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 51,
                        (char) (-1 - TextUtils.lastIndexOf("", '0'))).intern()) ? 8 : -1;
                break;
            }
            case -1457409854:
                action = s.equals(decryptString("", "\0\0\0\0",
                        ViewConfiguration.getPressedStateDuration() >> 16,
                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 43280), "").intern()) ? 1 : -1;
                break;
            case -1033133001:
                action = s.equals(decodeChars(12 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        22 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (char) (KeyEvent.normalizeMetaState(0) + 16283)).intern()) ? 4 : -1;
                break;
            case -869156349: {
                int length = 6 - ExpandableListView.getPackedPositionGroup(0L);
                int offset = 127 - AndroidCharacter.getMirror('0');
                float maxVolume = AudioTrack.getMaxVolume();
                action = s.equals(decodeChars(length, offset,
                        (char) (37383 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern()) ? 13 : -1;
                break;
            }
            case -303276684: {
                float maxVolume = AudioTrack.getMaxVolume();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                action = s.equals(decryptString("", "\0\0\0\0",
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                        "").intern()) ? 3 : -1;
                break;
            }
            case 91962794:
                action = s.equals(decodeChars(62 - AndroidCharacter.getMirror('0'),
                        TextUtils.indexOf("", "", 0) + 65,
                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern()) ? 9 : -1;
                break;
            case 701278346:
                action = s.equals(decryptString("", "\0\0\0\0",
                        (ViewConfiguration.getScrollBarSize() >> 8) - 1585388080,
                        (char) (14297 - Color.red(0)), "").intern()) ? 6 : -1;
                break;
            case 1006114614:
                action = s.equals(decryptString("", "\0\0\0\0", Color.argb(0, 0, 0, 0),
                        (char) (14626 - Color.red(0)), "").intern()) ? 0 : -1;
                break;
            case 1009851624: {
                int length = (ViewConfiguration.getScrollBarSize() >> 8) + 22;
                int offset = ViewConfiguration.getTouchSlop() >> 8;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                action = s.equals(decodeChars(length, offset,
                        (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))).intern()) ? 2 : -1;
                break;
            }
            case 1314266045:
                action = s.equals(decryptString("", "\0\0\0\0",
                        -466162773 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (char) (TextUtils.indexOf("", '0', 0) + 1), "").intern()) ? 10 : -1;
                break;
            case 1402845873: {
                long uptimeMillis = SystemClock.uptimeMillis();
                action = s.equals(decryptString("", "\0\0\0\0",
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1840359474,
                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), "").intern()) ? 11 : -1;
                break;
            }
            case 1641431166:
                action = s.equals(decodeChars(16 - TextUtils.indexOf("", '0', 0),
                        33 - ExpandableListView.getPackedPositionChild(0L),
                        (char) (19434 - (ViewConfiguration.getJumpTapTimeout() >> 16))).intern()) ? 7 : -1;
                break;
            case 1712841667:
                action = s.equals(decryptString("", "\0\0\0\0", ExpandableListView.getPackedPositionType(0L),
                        (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), "").intern()) ? 5 : -1;
                break;
            // Unknown names fall to -1, so invoke returns null for them without touching any
            // field.
            default:
                action = -1;
                break;
        }

        // Even codes 0 to 10 are setters and odd codes 1 to 11 are getters; 12 builds the
        // descriptor and 13 builds the JSON.
        switch (action) {
            case 0:
                // Setters break out of the switch and reach the final return null; case 10 is the
                // exception because it falls into case 11.
                setName(getArgument(args, 0, String.class));
                break;
            case 1:
                return getName();
            case 2:
                setValue(getArgument(args, 0, String.class));
                break;
            case 3:
                return getValue();
            case 4:
                setScore(getArgument(args, 0, Double.class));
                break;
            case 5:
                return getScore();
            case 6:
                setEnabled(getArgument(args, 0, Boolean.class).booleanValue());
                break;
            case 7:
                return isEnabled();
            case 8:
                setLabel(getArgument(args, 0, String.class));
                break;
            case 9:
                return getLabel();
            case 10:
                setActive(getArgument(args, 0, Boolean.class).booleanValue());
                // falls through: returns the new state
            case 11:
                return isActive();
            case 12:
                return buildDescriptor();
            case 13:
                return toJson();
            default:
                break;
        }
        // Reached by the setters for codes 0, 2, 4, 6 and 8 and by unrecognised names.
        return null;
    }

    // -- String decryption helpers --

    private static String decryptString(String cal_str,
                                        String cal_fd16,
                                        int calA,            // additive delta to fd16[2]
                                        char calB,           // xor delta to cal[0]
                                        String enc) {        // encrypted source
        // cal_str and cal_fd16 must be non-null and at least four characters long, because their
        // arrays are cloned and indexed through slots 0 to 3.
        char[] enc_arr = (enc != null) ? enc.toCharArray() : null;
        char[] fd16 = (cal_fd16 != null) ? cal_fd16.toCharArray() : null;
        char[] cal = (cal_str != null) ? cal_str.toCharArray() : null;

        // PairState.index and PairState.current are shared static fields used as loop state, so
        // concurrent callers must be serialized or they would overwrite each other's counter.
        synchronized (PairState.lock) {
            // Seed the generator state from the first two string args
            char[] state1 = (char[]) cal.clone();
            char[] state2 = (char[]) fd16.clone();
            state1[0] = (char) (calB ^ state1[0]);
            int add_delta = calA;             // additive delta

            // Char addition wraps modulo 65536, so a large or negative calA still yields a valid
            // slot value.
            state2[2] += (char) add_delta;

            int len = enc_arr.length;
            char[] out = new char[len];

            int n = 32718;     // generator multiplier
            int keyInt = xorKeyInt;
            long keyLong = xorKeyLong;
            char keyChar = xorKeyChar;

            for (PairState.index = 0; PairState.index < len; PairState.index++) {
                // The slots rotate with the position. At index 0, a1 is 2 and b1 is 3; at index 1,
                // a1 is 3 and b1 is 0.
                int a1 = (PairState.index + 2) % 4;
                int b1 = (PairState.index + 3) % 4;

                // The new value is computed in int arithmetic and reduced modulo 65535. For
                // example, with state1 slot 1 and state2 slot 0, the result is 32718 * 1 + 0 =
                // 32718, and the carry written to state2[b1] is 0.
                PairState.current = (char) ((n * state1[PairState.index % 4] + state2[a1]) % 65535);
                // The carry uses state1[b1] before that slot is overwritten on the next line, so
                // these two statements cannot be swapped.
                state2[b1] = (char) ((n * state1[b1] + state2[a1]) / 65535);
                state1[b1] = PairState.current;

                // Each output character is the source character XORed with the fresh state value
                // and the three static keys; the long XOR is truncated to char.
                out[PairState.index] = (char) (enc_arr[PairState.index] ^ state1[b1] ^ keyLong ^ keyInt ^ keyChar);
            }

            // The output always has the same length as the encrypted source.
            return new String(out);
        }
    }

    // Slice-XOR decode over keyTable
    private static String decodeChars(int slice_len,
                                      int offset,
                                      char xorKey) {
        // DecodeState.index is shared static state, so the lock keeps concurrent decodes from
        // sharing one loop counter.
        synchronized (DecodeState.lock) {
            char[] out = new char[slice_len];

            for (DecodeState.index = 0;
                 DecodeState.index < out.length;
                 DecodeState.index++) {

                // The product is computed in long and wraps on overflow. At index 0 the product is
                // zero, so the first character is just keyTable[offset] XOR xorKey.
                long aux = DecodeState.index * keyMultiplier;          // long
                aux ^= keyTable[DecodeState.index + offset];           // long xor

                // The cast keeps only the low 16 bits of the long mask combined with the key.
                out[DecodeState.index] = (char) (aux ^ xorKey);        // long->char
            }
            return new String(out);
        }
    }
}
