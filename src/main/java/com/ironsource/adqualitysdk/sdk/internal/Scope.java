/*
 * Keeps a chain of name-to-value maps that act as nested variable scopes. get reads from the
 * nearest scope that holds a name, and put writes there, or into the scope it was called on when
 * no scope holds the name. Each scope links to a parent, which lookups walk, and to a root, which
 * getRoot returns without walking. createDefault builds a parentless scope preloaded with Class
 * objects and integers, each stored under a name that decodeString builds from the static
 * character table. Every public method also moves the static counters sequence and cursor and
 * tests their parity; starting from sequence 1 and cursor 0, each method leaves sequence odd and
 * cursor even, which is the state in which every check lets it finish.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

// Named values whose lookups and assignments walk up the chain of parent scopes.
public final class Scope {
    // Counters that drive the branch checks; some branches deliberately fail.
    private static int sequence = 1;
    /**
     * Partner counter to sequence, starting at 0. Every write has the form (other counter +
     * constant) % 128, and both counters start non-negative, so both always stay in 0..127. Under
     * the starting state, every value written here is even, because it is built from an odd
     * sequence plus an odd constant.
     */
    private static int cursor;
    /**
     * This scope's own bindings. The constructors always create a fresh HashMap, so no two scopes
     * share a map. A key mapped to null still counts as bound, because get and put test
     * containsKey rather than comparing the value with null.
     */
    private Map<String, Object> values;
    /**
     * Next scope that get and put search when a name is absent here; null ends the chain. It can
     * differ from root when the four-argument constructor is told to act as a root.
     */
    private Scope parent;
    /**
     * Scope that getRoot returns. It is fixed at construction, copied from the parent or set to
     * this, so later changes to the chain do not update it.
     */
    private Scope root;

    // Encoded string table read by decodeString.
    private static char[] chars;
    /**
     * Multiplier that decodeString applies to each character position. It is used only together
     * with chars and a per-call mask.
     */
    private static long key;

    static {
        // Any failure while loading the table aborts class initialisation through the catch below,
        // so no Scope method can run with a half-filled chars array.
        try {
            // Sized to the highest offset plus length that the decodeString calls in this class
            // read. Reading past it would throw ArrayIndexOutOfBoundsException in decodeString.
            char[] charValues = new char[2766];
            // Reads the ISO-8859-1 bytes through a char view, which is big-endian by default, so
            // each entry is made of two consecutive bytes with the first as the high half. Filling
            // 2766 chars needs 5532 bytes; with fewer bytes, get throws BufferUnderflowException.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(charValues, 0, 2766);
            chars = charValues;
            // Set only after chars is assigned, so the two fields are initialised together within
            // the same static block.
            key = 2433976123486584718L;
        } catch (Throwable t) {
            // rethrow passes the Throwable on unchanged, so even a checked exception leaves the
            // initializer without being wrapped here, and the class then fails to initialise. The
            // throw keyword only tells Java that this path ends, because rethrow never returns.
            throw rethrow(t);
        }
    }

    /**
     * Creates a standalone root: no parent, an empty map, and root pointing at itself.
     * createDefault starts from this constructor.
     */
    public Scope() {
        this.values = new HashMap();
        this.parent = null;
        this.root = this;
    }

    /**
     * Creates an empty child scope. Because the parent determines the root flag, passing null
     * produces a root and passing a scope inherits that scope's root.
     */
    public Scope(Scope parent) {
        this(new HashMap(), parent);
    }

    /**
     * Treats the new scope as a root exactly when parent is null. For example, a non-null parent
     * whose root is R gives a scope whose getRoot also returns R.
     */
    public Scope(Map<String, Object> values, Scope parent) {
        this(values, parent, parent == null);
    }

    /**
     * Lets a caller force isRoot to true while keeping a parent. That scope then reports itself
     * from getRoot, yet get and put still continue into the parent chain.
     */
    public Scope(Map<String, Object> values, Scope parent, boolean isRoot) {
        // Copies the caller's map into a new HashMap, so later puts on this scope do not change
        // the caller's map. The values themselves are shared, not cloned. A null map is treated as
        // empty.
        if (values != null) {
            this.values = new HashMap(values);
        } else {
            this.values = new HashMap();
        }

        this.parent = parent;
        // A child inherits the parent's root, so every scope in a chain built this way reports the
        // same root without walking. A null parent falls through to the else branch even when
        // isRoot is false.
        if (!isRoot && parent != null) {
            this.root = parent.root;
        } else {
            this.root = this;
        }

    }

    /**
     * Returns the cached root in constant time and updates the counters along the way. It returns
     * only when cursor is even on entry. Example with cursor 0: counter 91 is odd, sequence
     * becomes 91, next becomes 91 + 37 = 128, cursor becomes 0, and 128 is even, so the root is
     * returned. Cursor ends where it started and sequence ends odd.
     */
    public final Scope getRoot() {
        int counter = cursor + 91;
        int next = counter % 128;
        sequence = next;
        // An odd counter requires an even cursor on entry, because 91 is odd. With an odd cursor,
        // the counter is even and control drops to the hashCode call on null further down, which
        // throws NullPointerException.
        if (counter % 2 != 0) {
            Scope result = this.root;
            next += 37;
            cursor = next % 128;
            // next is odd on this path, so next + 37 is even, and the return always happens once
            // the first test has passed. The inner NullPointerException path is reached only if
            // the first test fails.
            if (next % 2 == 0) {
                return result;
            }
            ((Scope) null).hashCode();
            throw null;
        }
        ((Scope) null).hashCode();
        throw null;
    }

    /**
     * Returns the parent link, which is null for a root. It finishes normally only when sequence
     * is odd on entry. Example with sequence 1: cursor becomes 38, check becomes 59, which is odd,
     * so the parent is returned and sequence becomes 59. The resulting sequence always has the
     * same parity as the entry value, because 37 + 21 = 58 is even.
     */
    public final Scope getParent() {
        int counter = sequence + 37;
        int next = cursor = counter % 128;
        Scope result = this.parent;
        int check = next + 21;
        sequence = check % 128;
        if (check % 2 != 0) {
            return result;
        }
        // Reached only when check is even, that is, when sequence was even on entry. The integer
        // division by zero throws ArithmeticException before the following return runs.
        int failure = 95 / 0;
        return result;
    }

    /**
     * Looks a name up from this scope outward through the parents and returns the value from the
     * first scope whose map contains the decoded key, which may be null. Inner bindings therefore
     * hide outer ones: with x bound to 1 in the root and 2 in a child, get on the child returns 2.
     * If no scope binds the name, it throws RuntimeException.
     */
    public final Object get(String varName) {
        // Sets cursor from sequence. Cursor is even exactly when sequence is odd, and the return
        // test after a match depends on that.
        int counter = sequence + 13;
        cursor = counter % 128;

        // Walks parent links rather than root, so a scope built with isRoot true but a non-null
        // parent still searches that parent.
        for (Scope scope = this; scope != null; scope = scope.parent) {
            // The decoded key, not varName itself, is what the maps are keyed by. It is decoded
            // again for the fetch below, so the test and the fetch agree only if KeyDecoder.decode
            // gives equal strings for equal input.
            if (scope.values.containsKey(KeyDecoder.decode(varName))) {
                int next = cursor + 89;
                sequence = next % 128;
                // containsKey has already succeeded, so a null here means the name is bound to
                // null, not missing.
                Object value = scope.values.get(KeyDecoder.decode(varName));
                // check = cursor + 15 is odd exactly when cursor is even, that is, when sequence
                // was odd on entry. Example with sequence 1: cursor 14, check 29, sequence becomes
                // 29, and the value is returned.
                int check = cursor + 15;
                sequence = check % 128;
                // When check is even, the hashCode call on null below throws NullPointerException
                // instead of returning the value.
                if (check % 2 != 0) {
                    return value;
                }
                ((Scope) null).hashCode();
                throw null;
            }
        }

        // Reached only when the walk leaves the chain without a match. The message places varName
        // between two strings decoded from the table, and the size, offset and mask arguments are
        // computed from platform calls mixed with literals.
        throw new RuntimeException(decodeString(9 - View.combineMeasuredStates(0, 0), TextUtils.indexOf("", "", 0), (char) Color.blue(0)).intern() + varName + decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10, 9 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
    }

    /**
     * Assigns to the nearest scope that already binds the name, walking parents as get does. If no
     * scope binds it, the value is stored in this scope. Example: root holds x and the child does
     * not; put x on the child overwrites the root's entry and leaves the child's map unchanged,
     * whereas put y on the child creates y only in the child. Sequence is never changed here.
     */
    public final void put(String varName, Object value) {
        int counter = sequence + 15;
        cursor = counter % 128;
        // The search begins at the scope put was called on. When the walk ends, this scope is
        // still the one that receives a new binding.
        Scope scope = this;

        // Each pass moves cursor; sequence stays fixed for the whole call, so the later parity
        // test depends only on the entry value of sequence.
        while (scope != null) {
            int next = sequence + 65;
            cursor = next % 128;
            // A miss moves to the parent. The walk ends either at the first scope that holds the
            // key or when the parent link is null.
            if (!scope.values.containsKey(KeyDecoder.decode(varName))) {
                scope = scope.parent;
                int step = sequence + 79;
                cursor = step % 128;
                continue;
            }

            // check = sequence + 13 is odd exactly when sequence is even on entry. Only that case
            // reaches the division below.
            int check = sequence + 13;
            cursor = check % 128;
            boolean trap = check % 2 != 0;
            // The value is stored before the parity test runs, so on the failing path the
            // assignment has already taken effect when ArithmeticException is thrown.
            scope.values.put(KeyDecoder.decode(varName), value);
            // Under the starting state, sequence is odd, check is even, trap is false, and put
            // returns normally.
            if (trap) {
                int failure = 28 / 0;
                return;
            }
            return;
        }

        // Runs only when no scope in the chain binds the key. The new binding goes into the
        // innermost scope, never into a parent or the root.
        this.values.put(KeyDecoder.decode(varName), value);
    }

    /**
     * Binds each listed name to null in this scope only, replacing any value already stored under
     * that exact string. Later get and put calls find these entries and stop here instead of
     * reaching a parent. The names are stored as given, not passed through KeyDecoder.decode, so
     * they shadow outer entries only when they match the decoded keys that get and put look up.
     */
    public final void declareKeys(List<String> keys) {
        int counter = sequence + 43;
        cursor = counter % 128;
        // The counter is even exactly when sequence is odd on entry, because 43 is odd. Otherwise
        // the method skips all work and throws NullPointerException from the hashCode call below.
        if (counter % 2 == 0) {
            // A null list is accepted and changes nothing. An empty list also changes nothing, but
            // it leaves sequence untouched, because the loop never starts.
            if (keys != null) {
                Iterator<String> iterator = keys.iterator();
                // Sets sequence from cursor + 73. Cursor was computed from sequence + 43, so the
                // total offset of 116 keeps sequence's parity: an odd sequence stays odd.
                int next = cursor + 73;
                sequence = next % 128;
                while (iterator.hasNext()) {
                    int step = sequence + 73;
                    cursor = step % 128;
                    String name = iterator.next();
                    // Duplicate names in the list simply write null twice. Existing bindings in
                    // parents are untouched, but they become hidden from get and put on this
                    // scope.
                    this.values.put(name, null);
                }
            }
            return;
        }
        ((Scope) null).hashCode();
        throw null;
    }

    /**
     * Builds a root scope and fills it through put with Class objects for Java language,
     * collection, reflection, stream, regex and JSON types; Android view, widget, app, webkit,
     * media and OS types; several project classes; the primitive classes; the running SDK level;
     * and groups of integers and ScopeConstants values. The scope has no parent, so each put
     * either overwrites an existing key or adds a new one to this scope. It returns normally only
     * when sequence is odd on entry.
     */
    public static Scope createDefault() {
        // A parentless scope is its own root, so every put below lands in this one map.
        Scope current = new Scope();
        // The size, offset and mask passed to decodeString are each made from a literal combined
        // with a platform call. The decoded name is interned so equal names share one String
        // instance.
        int size = 6 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Every entry follows this shape: decodeString(size, offset, mask), then intern(), then
        // put with a constant value. decodeString reads chars[offset] through chars[offset + size
        // - 1], so each call must stay inside the 2766-entry table.
        current.put(decodeString(size, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 18,
                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 37505)).intern(), System.class);
        // Object.class goes into the same map. Later entries with a name equal to an earlier one
        // replace the earlier value, because put finds the key in this scope.
        current.put(decodeString(6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), 25 - (android.os.Process.myPid() >> 22),
                (char) (TextUtils.indexOf("", '0', 0, 0) + 44802)).intern(), Object.class);
        int size1 = KeyEvent.keyCodeFromString("") + 5;
        int offset2 = (ViewConfiguration.getLongPressTimeout() >> 16) + 31;
        float complexToFloat = TypedValue.complexToFloat(0);
        current.put(decodeString(size1, offset2, (char) (19096 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))).intern(),
                Class.class);
        // The reflection types Field, Modifier, Type, ParameterizedType and Proxy are stored among
        // the entries, so code reading this scope can obtain them by name.
        current.put(decodeString(Gravity.getAbsoluteGravity(0, 0) + 5, (ViewConfiguration.getTapTimeout() >> 16) + 36,
                (char) (30411 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern(), Field.class);
        current.put(decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 6, KeyEvent.getDeadChar(0, 0) + 41,
                (char) (ExpandableListView.getPackedPositionType(0L) + 44395)).intern(), String.class);
        float length = PointF.length(0.0F, 0.0F);
        current.put(decodeString((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 12,
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 47,
                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), CharSequence.class);
        // The stream and reader classes stored here and next, ByteArrayInputStream,
        // GZIPInputStream, StringWriter and InputStreamReader, are plain Class values; no instance
        // is created.
        current.put(decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 20, 59 - (ViewConfiguration.getScrollBarSize() >> 8),
                (char) Color.alpha(0)).intern(), ByteArrayInputStream.class);
        int size3 = (android.os.Process.myPid() >> 22) + 15;
        int offset4 = 79 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        current.put(decodeString(size3, offset4, (char) (19302 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                .intern(), GZIPInputStream.class);
        current.put(decodeString(12 - (KeyEvent.getMaxKeyCode() >> 16), 94 - Color.green(0),
                (char) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), StringWriter.class);
        int size5 = 17 - TextUtils.getCapsMode("", 0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        current.put(decodeString(size5, 107 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                (char) (ViewConfiguration.getEdgeSlop() >> 16)).intern(), InputStreamReader.class);
        // Both JSON classes from org.json are stored in turn, JSONObject here and JSONArray in the
        // following entry.
        current.put(decodeString(View.resolveSizeAndState(0, 0, 0) + 10, 123 - KeyEvent.getDeadChar(0, 0),
                (char) (6739 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern(), JSONObject.class);
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        int size6 = 10 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1);
        int offset7 = 132 - android.os.Process.getGidForName("");
        long uptimeMillis = SystemClock.uptimeMillis();
        current.put(decodeString(size6, offset7, (char) (22065 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))).intern(),
                JSONArray.class);
        // TextUtils, Matcher and Pattern follow, then the boxed wrapper classes from Boolean
        // through Double.
        int size8 = 9 - Color.red(0);
        float length1 = PointF.length(0.0F, 0.0F);
        current.put(decodeString(size8, 142 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1),
                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), TextUtils.class);
        int size9 = (android.os.Process.myTid() >> 22) + 7;
        int offset10 = ExpandableListView.getPackedPositionChild(0L) + 152;
        float complexToFloat1 = TypedValue.complexToFloat(0);
        current.put(decodeString(size9, offset10, (char) ((complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 44623)).intern(),
                Matcher.class);
        current.put(decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 7, AndroidCharacter.getMirror('0') + 110,
                (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0))).intern(), Pattern.class);
        current.put(decodeString(7 - (ViewConfiguration.getTouchSlop() >> 8),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 165,
                (char) (TextUtils.getOffsetBefore("", 0) + 32478)).intern(), Boolean.class);
        int size11 = (ViewConfiguration.getTouchSlop() >> 8) + 9;
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        current.put(decodeString(size11, 171 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1),
                (char) (KeyEvent.getMaxKeyCode() >> 16)).intern(), Character.class);
        current.put(decodeString(Gravity.getAbsoluteGravity(0, 0) + 4, 181 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                (char) (TextUtils.indexOf("", "", 0, 0) + 19798)).intern(), Byte.class);
        float length2 = PointF.length(0.0F, 0.0F);
        current.put(decodeString(5 - (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1), 184 - TextUtils.lastIndexOf("", '0', 0),
                (char) (TextUtils.indexOf("", "", 0) + 36742)).intern(), Short.class);
        current.put(decodeString(TextUtils.indexOf("", '0', 0) + 8, TextUtils.lastIndexOf("", '0', 0, 0) + 191,
                (char) KeyEvent.keyCodeFromString("")).intern(), Integer.class);
        current.put(decodeString(4 - (android.os.Process.myTid() >> 22), 197 - KeyEvent.normalizeMetaState(0),
                (char) (KeyEvent.getDeadChar(0, 0) + 53992)).intern(), Long.class);
        current.put(decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 5, TextUtils.lastIndexOf("", '0') + 202,
                (char) Color.red(0)).intern(), Float.class);
        int size12 = 6 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        current.put(decodeString(size12, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 206,
                (char) (16701 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern(), Double.class);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The currentThreadTimeMillis comparison here uses minus one as its pivot instead of zero,
        // unlike most entries; the resulting minus one, zero or one is still added to the literal
        // size.
        current.put(decodeString((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2,
                TextUtils.lastIndexOf("", '0') + 213, (char) TextUtils.getTrimmedLength("")).intern(), URI.class);
        current.put(decodeString(TextUtils.indexOf("", '0') + 4, 215 - (ViewConfiguration.getLongPressTimeout() >> 16),
                (char) View.MeasureSpec.getSize(0)).intern(), Uri.class);
        current.put(decodeString(3 - View.resolveSizeAndState(0, 0, 0), 218 - View.getDefaultSize(0, 0),
                (char) (View.combineMeasuredStates(0, 0) + 39948)).intern(), URL.class);
        int size13 = View.MeasureSpec.makeMeasureSpec(0, 0) + 17;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        current.put(decodeString(size13, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 220,
                (char) (33776 - (ViewConfiguration.getScrollBarSize() >> 8))).intern(), UrlQuerySanitizer.class);
        current.put(decodeString(TextUtils.lastIndexOf("", '0', 0) + 10, (ViewConfiguration.getFadingEdgeLength() >> 16) + 238,
                (char) KeyEvent.getDeadChar(0, 0)).intern(), VideoView.class);
        current.put(decodeString(11 - View.getDefaultSize(0, 0), 247 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                (char) (14974 - View.resolveSize(0, 0))).intern(), MediaPlayer.class);
        current.put(decodeString(ExpandableListView.getPackedPositionType(0L) + 7,
                (ViewConfiguration.getLongPressTimeout() >> 16) + 258,
                (char) ExpandableListView.getPackedPositionType(0L)).intern(), WebView.class);
        current.put(decodeString(11 - (android.os.Process.myTid() >> 22), View.getDefaultSize(0, 0) + 265, (char) Color.blue(0))
                .intern(), FrameLayout.class);
        current.put(decodeString(TextUtils.getOffsetAfter("", 0) + 11, TextUtils.indexOf("", '0', 0, 0) + 277,
                (char) (741 - TextUtils.indexOf("", ""))).intern(), ImageButton.class);
        float maxVolume = AudioTrack.getMaxVolume();
        int size14 = 11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        int offset15 = KeyEvent.getDeadChar(0, 0) + 287;
        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
        // First of two entries that store URLDecoder.class. The second appears further down with
        // different literal arguments; if both decode to the same name, the later put overwrites
        // this one with the same class.
        current.put(decodeString(size14, offset15, (char) ((elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) + 26806)).intern(),
                URLDecoder.class);
        int size16 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9;
        int offset17 = 297 - View.MeasureSpec.getMode(0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        current.put(decodeString(size16, offset17,
                (char) (56981 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))).intern(),
                ViewGroup.class);
        int size18 = 8 - TextUtils.indexOf("", '0', 0);
        int offset19 = 305 - ImageFormat.getBitsPerPixel(0);
        float complexToFloat2 = TypedValue.complexToFloat(0);
        current.put(decodeString(size18, offset19, (char) (complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1)).intern(),
                ImageView.class);
        int size20 = 5 - ExpandableListView.getPackedPositionChild(0L);
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
        current.put(decodeString(size20, (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 314,
                (char) ((elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1) + 39265)).intern(), Arrays.class);
        // Math and Arrays hold static utility methods; the scope stores only their Class objects.
        current.put(decodeString(Color.blue(0) + 4, 320 - TextUtils.indexOf("", '0'),
                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), Math.class);
        int size21 = Drawable.resolveOpacity(0, 0) + 9;
        int offset22 = 324 - android.os.Process.getGidForName("");
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        current.put(decodeString(size21, offset22, (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 52217))
                .intern(), ArrayList.class);
        current.put(decodeString(TextUtils.indexOf("", '0', 0) + 5, View.combineMeasuredStates(0, 0) + 334,
                (char) (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), List.class);
        long elapsedCpuTime3 = android.os.Process.getElapsedCpuTime();
        int size23 = 8 - (elapsedCpuTime3 < 0L ? -1 : elapsedCpuTime3 == 0L ? 0 : 1);
        int offset24 = 337 - TextUtils.indexOf("", '0', 0);
        float maxVolume1 = AudioTrack.getMaxVolume();
        current.put(decodeString(size23, offset24, (char) (25675 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1))).intern(),
                HashSet.class);
        current.put(decodeString(3 - (ViewConfiguration.getTapTimeout() >> 16),
                345 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (char) (View.MeasureSpec.getMode(0) + 48538))
                .intern(), Set.class);
        int size25 = 7 - View.resolveSizeAndState(0, 0, 0);
        long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
        current.put(decodeString(size25, (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1) + 347,
                (char) (View.resolveSize(0, 0) + 28986)).intern(), HashMap.class);
        current.put(decodeString(TextUtils.lastIndexOf("", '0') + 4, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 355,
                (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 35482)).intern(), Map.class);
        current.put(decodeString(11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), AndroidCharacter.getMirror('0') + 310,
                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 41231)).intern(), WeakHashMap.class);
        current.put(decodeString(13 - TextUtils.indexOf("", "", 0), 369 - ExpandableListView.getPackedPositionGroup(0L),
                (char) (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), WeakReference.class);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The cast of getModifierMetaStateMask to byte keeps only its low eight bits before they
        // are added to the literal offset; the same cast appears in several later entries.
        current.put(decodeString(18 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                (byte) KeyEvent.getModifierMetaStateMask() + 383, (char) View.combineMeasuredStates(0, 0)).intern(),
                ConcurrentHashMap.class);
        // Intent and Bundle, stored in this and the following entry, are the first Android
        // app-component types in the table, followed by BroadcastReceiver and IntentFilter.
        int size26 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6;
        int offset27 = View.combineMeasuredStates(0, 0) + 399;
        float minVolume = AudioTrack.getMinVolume();
        current.put(decodeString(size26, offset27, (char) (36722 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))).intern(),
                Intent.class);
        // The size and offset in this entry are derived by subtracting Color.rgb(0, 0, 0) from
        // large negative literals, unlike the small adjustments used by most entries.
        int size28 = -16777210 - Color.rgb(0, 0, 0);
        int offset29 = -16776811 - Color.rgb(0, 0, 0);
        float minVolume1 = AudioTrack.getMinVolume();
        current.put(decodeString(size28, offset29, (char) (60199 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1))).intern(),
                Bundle.class);
        // URLDecoder.class is stored again here; see the earlier entry for how a repeated name
        // behaves.
        current.put(decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10,
                286 - ExpandableListView.getPackedPositionChild(0L), (char) (26806 - TextUtils.indexOf("", '0', 0)))
                .intern(), URLDecoder.class);
        current.put(decodeString(11 - Color.blue(0), 411 - TextUtils.getOffsetBefore("", 0),
                (char) (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), Collections.class);
        current.put(decodeString(15 - ExpandableListView.getPackedPositionType(0L),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 422, (char) TextUtils.indexOf("", "", 0, 0)).intern(),
                ExecutorService.class);
        int size30 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 17;
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        current.put(decodeString(size30, (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1) + 437,
                (char) (android.os.Process.myTid() >> 22)).intern(), BroadcastReceiver.class);
        current.put(decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12,
                ExpandableListView.getPackedPositionChild(0L) + 455, (char) (Color.argb(0, 0, 0, 0) + 62443)).intern(),
                IntentFilter.class);
        int size31 = ExpandableListView.getPackedPositionChild(0L) + 18;
        int offset32 = 466 - Gravity.getAbsoluteGravity(0, 0);
        int indexOf = TextUtils.indexOf("", '0');
        current.put(decodeString(size31, offset32, (char) (indexOf + 1)).intern(), ParameterizedType.class);
        current.put(decodeString(6 - (ViewConfiguration.getWindowTouchSlop() >> 8), 482 - TextUtils.indexOf("", '0', 0),
                (char) TextUtils.getTrimmedLength("")).intern(), Base64.class);
        // The View class is stored here; later entries add view subclasses, layouts, listener
        // interfaces and window types alongside it.
        current.put(decodeString(MotionEvent.axisFromString("") + 5, Color.blue(0) + 489,
                (char) (24386 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern(), View.class);
        int size34 = TextUtils.indexOf("", "", 0, 0) + 11;
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        current.put(decodeString(size34, 494 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1),
                (char) (-1 - TextUtils.indexOf("", '0', 0, 0))).intern(), ClassLoader.class);
        current.put(decodeString(ImageFormat.getBitsPerPixel(0) + 5, Color.red(0) + 504,
                (char) (40189 - TextUtils.lastIndexOf("", '0'))).intern(), Enum.class);
        current.put(decodeString(6 - (android.os.Process.myTid() >> 22), TextUtils.getOffsetBefore("", 0) + 508,
                (char) Color.green(0)).intern(), Number.class);
        current.put(decodeString(View.MeasureSpec.getSize(0) + 8, Color.green(0) + 514, (char) (TextUtils.indexOf("", '0', 0) + 1))
                .intern(), Activity.class);
        current.put(decodeString(11 - TextUtils.indexOf("", '0', 0), KeyEvent.normalizeMetaState(0) + 522,
                (char) (android.os.Process.myPid() >> 22)).intern(), StringBuffer.class);
        current.put(decodeString(MotionEvent.axisFromString("") + 14, (ViewConfiguration.getTouchSlop() >> 8) + 534,
                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), StringBuilder.class);
        int size35 = View.MeasureSpec.getMode(0) + 6;
        int offset36 = 547 - ExpandableListView.getPackedPositionGroup(0L);
        long zoomControlsTimeout3 = ViewConfiguration.getZoomControlsTimeout();
        current.put(decodeString(size35, offset36, (char) (1 - (zoomControlsTimeout3 < 0L ? -1 : zoomControlsTimeout3 == 0L ? 0 : 1)))
                .intern(), Thread.class);
        int size37 = 4 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int offset38 = 553 - Color.green(0);
        long elapsedCpuTime4 = android.os.Process.getElapsedCpuTime();
        current.put(decodeString(size37, offset38, (char) ((elapsedCpuTime4 < 0L ? -1 : elapsedCpuTime4 == 0L ? 0 : 1) - 1)).intern(),
                Void.class);
        float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
        float length3 = PointF.length(0.0F, 0.0F);
        current.put(decodeString((complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1) + 4,
                558 - (globalActionKeyTimeout2 < 0L ? -1 : globalActionKeyTimeout2 == 0L ? 0 : 1),
                (char) ((length3 > 0.0F ? 1 : length3 == 0.0F ? 0 : -1) + 6313)).intern(), Type.class);
        // The first project class stored by name; AbstractComponent, DataHolder,
        // DelegatingWebViewClient, ScopeEntry, BridgeHandler, DataRecord and DeviceInfoBridge
        // follow further down.
        current.put(decodeString(6 - View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.indexOf("", '0', 0) + 562,
                (char) TextUtils.getTrimmedLength("")).intern(), Item.class);
        current.put(decodeString(AndroidCharacter.getMirror('0') - 39, TextUtils.lastIndexOf("", '0', 0) + 568,
                (char) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), Reference.class);
        current.put(decodeString(12 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 576 - Color.argb(0, 0, 0, 0),
                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 26045)).intern(), AbstractList.class);
        float maxVolume2 = AudioTrack.getMaxVolume();
        current.put(decodeString(12 - (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1),
                588 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) (ViewConfiguration.getScrollBarSize() >> 8))
                .intern(), AbstractMap.class);
        float maxVolume3 = AudioTrack.getMaxVolume();
        int size39 = (maxVolume3 > 0.0F ? 1 : maxVolume3 == 0.0F ? 0 : -1) + 6;
        int offset40 = 599 - View.combineMeasuredStates(0, 0);
        float complexToFraction3 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        current.put(decodeString(size39, offset40, (char) ((complexToFraction3 > 0.0F ? 1 : complexToFraction3 == 0.0F ? 0 : -1) + 18640))
                .intern(), Handler.class);
        current.put(decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 13, (byte) KeyEvent.getModifierMetaStateMask() + 607,
                (char) TextUtils.getOffsetAfter("", 0)).intern(), HandlerThread.class);
        int size41 = 3 - KeyEvent.normalizeMetaState(0);
        int offset42 = (ViewConfiguration.getEdgeSlop() >> 16) + 619;
        long zoomControlsTimeout4 = ViewConfiguration.getZoomControlsTimeout();
        current.put(decodeString(size41, offset42, (char) ((zoomControlsTimeout4 < 0L ? -1 : zoomControlsTimeout4 == 0L ? 0 : 1) - 1))
                .intern(), Log.class);
        int size43 = ImageFormat.getBitsPerPixel(0) + 12;
        int offset44 = 622 - View.getDefaultSize(0, 0);
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        current.put(decodeString(size43, offset44, (char) ((elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) - 1)).intern(),
                SurfaceView.class);
        int size45 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11;
        int offset46 = Color.rgb(0, 0, 0) + 16777849;
        long globalActionKeyTimeout3 = ViewConfiguration.getGlobalActionKeyTimeout();
        current.put(decodeString(size45, offset46, (char) ((globalActionKeyTimeout3 < 0L ? -1 : globalActionKeyTimeout3 == 0L ? 0 : 1) - 1))
                .intern(), TextureView.class);
        current.put(decodeString(14 - TextUtils.lastIndexOf("", '0'), KeyEvent.getDeadChar(0, 0) + 644,
                (char) TextUtils.getCapsMode("", 0, 0)).intern(), GestureDetector.class);
        // The nested GestureDetector.SimpleOnGestureListener class is stored under its own name,
        // separate from GestureDetector itself.
        current.put(decodeString((KeyEvent.getMaxKeyCode() >> 16) + 23, 659 - View.getDefaultSize(0, 0),
                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 16739)).intern(),
                GestureDetector.SimpleOnGestureListener.class);
        int size47 = 7 - (ViewConfiguration.getScrollBarSize() >> 8);
        int offset48 = 682 - View.combineMeasuredStates(0, 0);
        long globalActionKeyTimeout4 = ViewConfiguration.getGlobalActionKeyTimeout();
        current.put(decodeString(size47, offset48,
                (char) ((globalActionKeyTimeout4 < 0L ? -1 : globalActionKeyTimeout4 == 0L ? 0 : 1) + 32168)).intern(),
                Context.class);
        current.put(decodeString(ImageFormat.getBitsPerPixel(0) + 16, ImageFormat.getBitsPerPixel(0) + 690,
                (char) (13062 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern(),
                WebChromeClient.class);
        int size49 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6;
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        current.put(decodeString(size49, 705 - (elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1),
                (char) TextUtils.indexOf("", "", 0, 0)).intern(), Dialog.class);
        int size50 = 56 - AndroidCharacter.getMirror('0');
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        current.put(decodeString(size50, 711 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1),
                (char) (14969 - (ViewConfiguration.getWindowTouchSlop() >> 8))).intern(), Fragment.class);
        current.put(decodeString(TextUtils.getCapsMode("", 0, 0) + 14, ExpandableListView.getPackedPositionChild(0L) + 719,
                (char) (-1 - ImageFormat.getBitsPerPixel(0))).intern(), DialogFragment.class);
        current.put(decodeString(Color.blue(0) + 11, View.MeasureSpec.getSize(0) + 732,
                (char) (Drawable.resolveOpacity(0, 0) + 33428)).intern(), Application.class);
        current.put(decodeString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 9, 742 - MotionEvent.axisFromString(""),
                (char) (-1 - TextUtils.lastIndexOf("", '0'))).intern(), Resources.class);
        current.put(decodeString(12 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                752 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (char) (17098 - Color.green(0))).intern(),
                IntentSender.class);
        current.put(decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 5, View.MeasureSpec.getSize(0) + 764,
                (char) (TextUtils.indexOf("", "", 0) + 3003)).intern(), Pair.class);
        int size51 = Color.alpha(0) + 10;
        int offset52 = TextUtils.lastIndexOf("", '0', 0) + 769;
        float minVolume2 = AudioTrack.getMinVolume();
        current.put(decodeString(size51, offset52, (char) (64669 - (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1))).intern(),
                LinkedList.class);
        current.put(decodeString(59 - AndroidCharacter.getMirror('0'), 778 - TextUtils.getCapsMode("", 0, 0),
                (char) (ExpandableListView.getPackedPositionChild(0L) + 1)).intern(), MotionEvent.class);
        current.put(decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 8, 789 - View.MeasureSpec.getMode(0),
                (char) TextUtils.indexOf("", "")).intern(), Modifier.class);
        current.put(decodeString(MotionEvent.axisFromString("") + 14, (android.os.Process.myPid() >> 22) + 797,
                (char) (View.getDefaultSize(0, 0) + 8096)).intern(), AtomicBoolean.class);
        current.put(decodeString(View.resolveSize(0, 0) + 6, (ViewConfiguration.getPressedStateDuration() >> 16) + 810,
                (char) (9972 - (ViewConfiguration.getWindowTouchSlop() >> 8))).intern(), Window.class);
        float minVolume3 = AudioTrack.getMinVolume();
        float complexToFraction4 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        current.put(decodeString((minVolume3 > 0.0F ? 1 : minVolume3 == 0.0F ? 0 : -1) + 11,
                816 - (complexToFraction4 > 0.0F ? 1 : complexToFraction4 == 0.0F ? 0 : -1),
                (char) (24404 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).intern(), AdapterView.class);
        long uptimeMillis1 = SystemClock.uptimeMillis();
        current.put(decodeString(8 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1),
                827 - (ViewConfiguration.getEdgeSlop() >> 16), (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16))
                .intern(), Adapter.class);
        int size53 = 9 - TextUtils.indexOf("", '0', 0);
        float scrollFriction2 = ViewConfiguration.getScrollFriction();
        float scrollFriction3 = ViewConfiguration.getScrollFriction();
        current.put(decodeString(size53, 835 - (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1),
                (char) (23233 - (scrollFriction3 > 0.0F ? 1 : scrollFriction3 == 0.0F ? 0 : -1))).intern(),
                ScrollView.class);
        current.put(decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 8, ImageFormat.getBitsPerPixel(0) + 845,
                (char) KeyEvent.getDeadChar(0, 0)).intern(), TextView.class);
        int size54 = Drawable.resolveOpacity(0, 0) + 6;
        long elapsedCpuTime5 = android.os.Process.getElapsedCpuTime();
        current.put(decodeString(size54, 853 - (elapsedCpuTime5 < 0L ? -1 : elapsedCpuTime5 == 0L ? 0 : 1),
                (char) TextUtils.getOffsetAfter("", 0)).intern(), Button.class);
        current.put(decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 12,
                ExpandableListView.getPackedPositionGroup(0L) + 858,
                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), LinearLayout.class);
        int size55 = 14 - Gravity.getAbsoluteGravity(0, 0);
        float length4 = PointF.length(0.0F, 0.0F);
        long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
        current.put(decodeString(size55, 870 - (length4 > 0.0F ? 1 : length4 == 0.0F ? 0 : -1),
                (char) (35843 - (packedPositionForChild2 < 0L ? -1 : packedPositionForChild2 == 0L ? 0 : 1))).intern(),
                RelativeLayout.class);
        // Listener interfaces nested in View are stored as their own Class objects, so they can be
        // named without going through the View entry.
        current.put(decodeString(KeyEvent.getDeadChar(0, 0) + 15, 932 - AndroidCharacter.getMirror('0'),
                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), View.OnClickListener.class);
        current.put(decodeString(22 - KeyEvent.getDeadChar(0, 0), TextUtils.getTrimmedLength("") + 899,
                (char) (63053 - (ViewConfiguration.getScrollBarSize() >> 8))).intern(),
                View.OnLayoutChangeListener.class);
        int size56 = 15 - TextUtils.indexOf("", "", 0, 0);
        int offset57 = ExpandableListView.getPackedPositionGroup(0L) + 921;
        long elapsedRealtime3 = SystemClock.elapsedRealtime();
        current.put(decodeString(size56, offset57, (char) (23100 - (elapsedRealtime3 < 0L ? -1 : elapsedRealtime3 == 0L ? 0 : 1))).intern(),
                KeyguardManager.class);
        current.put(decodeString((android.os.Process.myPid() >> 22) + 15, TextUtils.getOffsetBefore("", 0) + 936,
                (char) (Gravity.getAbsoluteGravity(0, 0) + 47979)).intern(), AtomicReference.class);
        int size58 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 17;
        float length5 = PointF.length(0.0F, 0.0F);
        current.put(decodeString(size58, 951 - (length5 > 0.0F ? 1 : length5 == 0.0F ? 0 : -1),
                (char) (46317 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern(), PreferenceManager.class);
        current.put(decodeString((byte) KeyEvent.getModifierMetaStateMask() + 9, View.MeasureSpec.makeMeasureSpec(0, 0) + 968,
                (char) (64672 - View.MeasureSpec.makeMeasureSpec(0, 0))).intern(), Executor.class);
        long elapsedRealtime4 = SystemClock.elapsedRealtime();
        current.put(decodeString((elapsedRealtime4 < 0L ? -1 : elapsedRealtime4 == 0L ? 0 : 1) + 17,
                (ViewConfiguration.getEdgeSlop() >> 16) + 976, (char) (Gravity.getAbsoluteGravity(0, 0) + 48361))
                .intern(), AbstractComponent.class);
        current.put(decodeString((byte) KeyEvent.getModifierMetaStateMask() + 6, 994 - Gravity.getAbsoluteGravity(0, 0),
                (char) Color.blue(0)).intern(), Proxy.class);
        current.put(decodeString(17 - View.resolveSize(0, 0), 999 - TextUtils.indexOf("", ""),
                (char) TextUtils.getCapsMode("", 0, 0)).intern(), SharedPreferences.class);
        int size59 = 13 - (ViewConfiguration.getLongPressTimeout() >> 16);
        float length6 = PointF.length(0.0F, 0.0F);
        current.put(decodeString(size59, (length6 > 0.0F ? 1 : length6 == 0.0F ? 0 : -1) + 1016,
                (char) (android.os.Process.myPid() >> 22)).intern(), DataHolder.class);
        current.put(decodeString(13 - ExpandableListView.getPackedPositionGroup(0L), TextUtils.indexOf("", '0', 0) + 1030,
                (char) (View.MeasureSpec.getSize(0) + 56018)).intern(), WebViewClient.class);
        current.put(decodeString(22 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 1042 - TextUtils.indexOf("", "", 0),
                (char) View.getDefaultSize(0, 0)).intern(), DelegatingWebViewClient.class);
        current.put(decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 24, 1064 - Drawable.resolveOpacity(0, 0),
                (char) (TextUtils.indexOf("", '0', 0) + 1)).intern(), ScopeEntry.class);
        current.put(decodeString(View.resolveSizeAndState(0, 0, 0) + 14, 1087 - android.os.Process.getGidForName(""),
                (char) Color.red(0)).intern(), BridgeHandler.class);
        current.put(decodeString(12 - View.combineMeasuredStates(0, 0), (ViewConfiguration.getEdgeSlop() >> 16) + 1102,
                (char) (49594 - Color.green(0))).intern(), DataRecord.class);
        current.put(decodeString(ExpandableListView.getPackedPositionChild(0L) + 12,
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1114,
                (char) (11609 - MotionEvent.axisFromString(""))).intern(), DeviceInfoBridge.class);
        int size60 = 6 - (KeyEvent.getMaxKeyCode() >> 16);
        float complexToFraction5 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        current.put(decodeString(size60, 1125 - (complexToFraction5 > 0.0F ? 1 : complexToFraction5 == 0.0F ? 0 : -1),
                (char) (TextUtils.getOffsetBefore("", 0) + 53915)).intern(), Bitmap.class);
        // Starts a run of twelve entries whose values double each time, 1, 2, 4 and so on up to
        // 2048; each has its own decoded name.
        current.put(decodeString(Color.blue(0) + 15, 1130 - TextUtils.indexOf("", '0', 0, 0),
                (char) View.resolveSizeAndState(0, 0, 0)).intern(), 1);
        current.put(decodeString(TextUtils.getCapsMode("", 0, 0) + 16, 1146 - View.MeasureSpec.makeMeasureSpec(0, 0),
                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 42447)).intern(), 2);
        int size61 = 17 - (byte) KeyEvent.getModifierMetaStateMask();
        int offset62 = 1162 - Drawable.resolveOpacity(0, 0);
        float complexToFraction6 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        current.put(decodeString(size61, offset62, (char) (complexToFraction6 > 0.0F ? 1 : complexToFraction6 == 0.0F ? 0 : -1)).intern(), 4);
        int size63 = (ViewConfiguration.getScrollBarSize() >> 8) + 15;
        float complexToFloat3 = TypedValue.complexToFloat(0);
        current.put(decodeString(size63, 1180 - (complexToFloat3 > 0.0F ? 1 : complexToFloat3 == 0.0F ? 0 : -1),
                (char) (KeyEvent.normalizeMetaState(0) + 17534)).intern(), 8);
        int size64 = (android.os.Process.myPid() >> 22) + 14;
        long uptimeMillis2 = SystemClock.uptimeMillis();
        current.put(decodeString(size64, (uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1) + 1194,
                (char) (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), 16);
        long elapsedCpuTime6 = android.os.Process.getElapsedCpuTime();
        current.put(decodeString(22 - (elapsedCpuTime6 < 0L ? -1 : elapsedCpuTime6 == 0L ? 0 : 1),
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 1209, (char) TextUtils.getCapsMode("", 0, 0)).intern(),
                32);
        current.put(decodeString(17 - (ViewConfiguration.getPressedStateDuration() >> 16), Color.argb(0, 0, 0, 0) + 1230,
                (char) Gravity.getAbsoluteGravity(0, 0)).intern(), 64);
        current.put(decodeString(18 - KeyEvent.getDeadChar(0, 0), TextUtils.indexOf("", "", 0) + 1247,
                (char) ExpandableListView.getPackedPositionGroup(0L)).intern(), 128);
        current.put(decodeString(15 - Color.alpha(0), ImageFormat.getBitsPerPixel(0) + 1266,
                (char) (-1 - TextUtils.lastIndexOf("", '0', 0))).intern(), 256);
        long elapsedCpuTime7 = android.os.Process.getElapsedCpuTime();
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        current.put(decodeString((elapsedCpuTime7 < 0L ? -1 : elapsedCpuTime7 == 0L ? 0 : 1) + 17,
                (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 1280,
                (char) ExpandableListView.getPackedPositionType(0L)).intern(), 512);
        int size65 = 17 - (ViewConfiguration.getTouchSlop() >> 8);
        long elapsedCpuTime8 = android.os.Process.getElapsedCpuTime();
        current.put(decodeString(size65, 1299 - (elapsedCpuTime8 < 0L ? -1 : elapsedCpuTime8 == 0L ? 0 : 1),
                (char) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), 1024);
        current.put(decodeString(15 - Color.green(0), 1315 - TextUtils.indexOf("", "", 0, 0),
                (char) (-1 - TextUtils.indexOf("", '0', 0))).intern(), 2048);
        int size66 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 7;
        int offset67 = KeyEvent.getDeadChar(0, 0) + 1330;
        long zoomControlsTimeout5 = ViewConfiguration.getZoomControlsTimeout();
        // The primitive Class objects, from boolean.class through void.class, are stored here.
        // They differ from the boxed wrapper classes stored earlier; for example, int.class is not
        // Integer.class.
        current.put(decodeString(size66, offset67, (char) ((zoomControlsTimeout5 < 0L ? -1 : zoomControlsTimeout5 == 0L ? 0 : 1) + 26640))
                .intern(), boolean.class);
        current.put(decodeString(4 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), KeyEvent.getDeadChar(0, 0) + 1337,
                (char) (ExpandableListView.getPackedPositionGroup(0L) + 904)).intern(), char.class);
        current.put(decodeString(4 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                1341 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) TextUtils.indexOf("", "", 0))
                .intern(), byte.class);
        float scrollFriction4 = ViewConfiguration.getScrollFriction();
        current.put(decodeString(6 - (scrollFriction4 > 0.0F ? 1 : scrollFriction4 == 0.0F ? 0 : -1), 1345 - Color.argb(0, 0, 0, 0),
                (char) (TextUtils.lastIndexOf("", '0') + 63864)).intern(), short.class);
        current.put(decodeString(2 - (byte) KeyEvent.getModifierMetaStateMask(), 1349 - TextUtils.lastIndexOf("", '0'),
                (char) (4392 - View.combineMeasuredStates(0, 0))).intern(), int.class);
        current.put(decodeString(Gravity.getAbsoluteGravity(0, 0) + 4, Drawable.resolveOpacity(0, 0) + 1353, (char) Color.alpha(0))
                .intern(), long.class);
        current.put(decodeString(5 - (ViewConfiguration.getScrollBarSize() >> 8), TextUtils.lastIndexOf("", '0', 0) + 1358,
                (char) (-1 - TextUtils.indexOf("", '0', 0))).intern(), float.class);
        current.put(decodeString(6 - Color.alpha(0), 1362 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                (char) KeyEvent.normalizeMetaState(0)).intern(), double.class);
        current.put(decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 5, (byte) KeyEvent.getModifierMetaStateMask() + 1369,
                (char) TextUtils.indexOf("", "", 0)).intern(), void.class);
        // Stores the platform API level of the running device as an Integer, read once when the
        // scope is built. Later changes never reach this map, because the value is a copy.
        current.put(decodeString(21 - View.MeasureSpec.getSize(0), View.getDefaultSize(0, 0) + 1372,
                (char) TextUtils.getTrimmedLength("")).intern(), Build.VERSION.SDK_INT);
        // A short group of integer values 0, 4 and 8, each under its own decoded name.
        current.put(decodeString(11 - TextUtils.indexOf("", '0', 0, 0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 1393,
                (char) (android.os.Process.getGidForName("") + 16336)).intern(), 0);
        float length7 = PointF.length(0.0F, 0.0F);
        current.put(decodeString(14 - (length7 > 0.0F ? 1 : length7 == 0.0F ? 0 : -1), (android.os.Process.myTid() >> 22) + 1405,
                (char) (ViewConfiguration.getScrollBarSize() >> 8)).intern(), 4);
        current.put(decodeString(View.MeasureSpec.getMode(0) + 9, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1419,
                (char) (19494 - View.getDefaultSize(0, 0))).intern(), 8);
        // Starts a run that stores the integers 0 through 12 in order, each under its own decoded
        // name.
        current.put(decodeString(TextUtils.getCapsMode("", 0, 0) + 24, View.MeasureSpec.getSize(0) + 1428,
                (char) KeyEvent.normalizeMetaState(0)).intern(), 0);
        int size68 = 22 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int offset69 = TextUtils.getOffsetBefore("", 0) + 1452;
        long uptimeMillis3 = SystemClock.uptimeMillis();
        current.put(decodeString(size68, offset69, (char) ((uptimeMillis3 < 0L ? -1 : uptimeMillis3 == 0L ? 0 : 1) + 52868)).intern(), 1);
        long elapsedRealtime5 = SystemClock.elapsedRealtime();
        current.put(decodeString(25 - (elapsedRealtime5 < 0L ? -1 : elapsedRealtime5 == 0L ? 0 : 1),
                KeyEvent.keyCodeFromString("") + 1474, (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 23270))
                .intern(), 2);
        int size70 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 26;
        int offset71 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1498;
        float minVolume4 = AudioTrack.getMinVolume();
        current.put(decodeString(size70, offset71, (char) (minVolume4 > 0.0F ? 1 : minVolume4 == 0.0F ? 0 : -1)).intern(), 3);
        int size72 = 27 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        long packedPositionForChild3 = ExpandableListView.getPackedPositionForChild(0, 0);
        float complexToFraction7 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        current.put(decodeString(size72, 1523 - (packedPositionForChild3 < 0L ? -1 : packedPositionForChild3 == 0L ? 0 : 1),
                (char) (complexToFraction7 > 0.0F ? 1 : complexToFraction7 == 0.0F ? 0 : -1)).intern(), 4);
        current.put(decodeString(TextUtils.indexOf("", "", 0, 0) + 32, 1550 - TextUtils.lastIndexOf("", '0', 0, 0),
                (char) (KeyEvent.getMaxKeyCode() >> 16)).intern(), 5);
        float minVolume5 = AudioTrack.getMinVolume();
        current.put(decodeString(30 - (minVolume5 > 0.0F ? 1 : minVolume5 == 0.0F ? 0 : -1), MotionEvent.axisFromString("") + 1584,
                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), 6);
        long globalActionKeyTimeout5 = ViewConfiguration.getGlobalActionKeyTimeout();
        int size73 = 31 - (globalActionKeyTimeout5 < 0L ? -1 : globalActionKeyTimeout5 == 0L ? 0 : 1);
        int offset74 = TextUtils.lastIndexOf("", '0', 0) + 1614;
        float complexToFloat4 = TypedValue.complexToFloat(0);
        current.put(decodeString(size73, offset74, (char) ((complexToFloat4 > 0.0F ? 1 : complexToFloat4 == 0.0F ? 0 : -1) + 3836)).intern(),
                7);
        current.put(decodeString(Color.green(0) + 26, (ViewConfiguration.getPressedStateDuration() >> 16) + 1643,
                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), 8);
        current.put(decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 31,
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 1669,
                (char) (3568 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).intern(), 9);
        int size75 = 30 - View.combineMeasuredStates(0, 0);
        int offset76 = 1700 - View.MeasureSpec.getMode(0);
        float scrollFriction5 = ViewConfiguration.getScrollFriction();
        current.put(decodeString(size75, offset76, (char) (63941 - (scrollFriction5 > 0.0F ? 1 : scrollFriction5 == 0.0F ? 0 : -1))).intern(),
                10);
        int size77 = (ViewConfiguration.getEdgeSlop() >> 16) + 32;
        long globalActionKeyTimeout6 = ViewConfiguration.getGlobalActionKeyTimeout();
        current.put(decodeString(size77, (globalActionKeyTimeout6 < 0L ? -1 : globalActionKeyTimeout6 == 0L ? 0 : 1) + 1729,
                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), 11);
        current.put(decodeString(34 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1762,
                (char) ExpandableListView.getPackedPositionType(0L)).intern(), 12);
        float maxVolume4 = AudioTrack.getMaxVolume();
        long globalActionKeyTimeout7 = ViewConfiguration.getGlobalActionKeyTimeout();
        long elapsedRealtime6 = SystemClock.elapsedRealtime();
        // The remaining entries store ScopeConstants values, CONSTANT_1 through CONSTANT_43, in
        // order. Their types and contents come from that class, and put stores them unchanged.
        current.put(decodeString((maxVolume4 > 0.0F ? 1 : maxVolume4 == 0.0F ? 0 : -1) + 20,
                1797 - (globalActionKeyTimeout7 < 0L ? -1 : globalActionKeyTimeout7 == 0L ? 0 : 1),
                (char) (36712 - (elapsedRealtime6 < 0L ? -1 : elapsedRealtime6 == 0L ? 0 : 1))).intern(), ScopeConstants.CONSTANT_1);
        int size78 = Color.red(0) + 14;
        long packedPositionForChild4 = ExpandableListView.getPackedPositionForChild(0, 0);
        current.put(decodeString(size78, 1816 - (packedPositionForChild4 < 0L ? -1 : packedPositionForChild4 == 0L ? 0 : 1),
                (char) (36134 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).intern(), ScopeConstants.CONSTANT_2);
        current.put(decodeString(KeyEvent.getDeadChar(0, 0) + 14, TextUtils.getOffsetBefore("", 0) + 1831,
                (char) (Gravity.getAbsoluteGravity(0, 0) + 53417)).intern(), ScopeConstants.CONSTANT_3);
        current.put(decodeString(View.resolveSize(0, 0) + 12, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1845,
                (char) (12448 - TextUtils.indexOf("", ""))).intern(), ScopeConstants.CONSTANT_4);
        int size79 = 61 - AndroidCharacter.getMirror('0');
        int offset80 = View.getDefaultSize(0, 0) + 1857;
        float length8 = PointF.length(0.0F, 0.0F);
        current.put(decodeString(size79, offset80, (char) (length8 > 0.0F ? 1 : length8 == 0.0F ? 0 : -1)).intern(), ScopeConstants.CONSTANT_5);
        int size81 = ExpandableListView.getPackedPositionType(0L) + 17;
        float minVolume6 = AudioTrack.getMinVolume();
        current.put(decodeString(size81, (minVolume6 > 0.0F ? 1 : minVolume6 == 0.0F ? 0 : -1) + 1870,
                (char) (64379 - View.MeasureSpec.makeMeasureSpec(0, 0))).intern(), ScopeConstants.CONSTANT_6);
        current.put(decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 17, (android.os.Process.myPid() >> 22) + 1887,
                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), ScopeConstants.CONSTANT_7);
        current.put(decodeString(TextUtils.getOffsetAfter("", 0) + 27, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1904,
                (char) TextUtils.indexOf("", "", 0, 0)).intern(), ScopeConstants.CONSTANT_8);
        current.put(decodeString(18 - TextUtils.lastIndexOf("", '0'), Color.red(0) + 1931,
                (char) (19311 - (ViewConfiguration.getEdgeSlop() >> 16))).intern(), ScopeConstants.CONSTANT_9);
        current.put(decodeString(70 - AndroidCharacter.getMirror('0'), 1950 - (ViewConfiguration.getScrollBarSize() >> 8),
                (char) (View.combineMeasuredStates(0, 0) + 23086)).intern(), ScopeConstants.CONSTANT_10);
        long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
        long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
        long elapsedRealtime7 = SystemClock.elapsedRealtime();
        current.put(decodeString(18 - (packedPositionForGroup2 < 0L ? -1 : packedPositionForGroup2 == 0L ? 0 : 1),
                1973 - (currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1),
                (char) (1 - (elapsedRealtime7 < 0L ? -1 : elapsedRealtime7 == 0L ? 0 : 1))).intern(), ScopeConstants.CONSTANT_11);
        long uptimeMillis4 = SystemClock.uptimeMillis();
        current.put(decodeString((uptimeMillis4 < 0L ? -1 : uptimeMillis4 == 0L ? 0 : 1) + 19,
                (ViewConfiguration.getEdgeSlop() >> 16) + 1990, (char) (View.combineMeasuredStates(0, 0) + 35656))
                .intern(), ScopeConstants.CONSTANT_12);
        current.put(decodeString(View.MeasureSpec.getMode(0) + 21, Color.blue(0) + 2010, (char) (Color.green(0) + 8765)).intern(),
                ScopeConstants.CONSTANT_13);
        current.put(decodeString(24 - TextUtils.lastIndexOf("", '0'), 2079 - AndroidCharacter.getMirror('0'),
                (char) TextUtils.getOffsetAfter("", 0)).intern(), ScopeConstants.CONSTANT_14);
        current.put(decodeString(TextUtils.indexOf("", '0', 0) + 24, 2056 - (KeyEvent.getMaxKeyCode() >> 16),
                (char) TextUtils.getTrimmedLength("")).intern(), ScopeConstants.CONSTANT_15);
        current.put(decodeString(View.resolveSizeAndState(0, 0, 0) + 38, View.MeasureSpec.getMode(0) + 2079,
                (char) (android.os.Process.myTid() >> 22)).intern(), ScopeConstants.CONSTANT_16);
        int size82 = 19 - Drawable.resolveOpacity(0, 0);
        long elapsedCpuTime9 = android.os.Process.getElapsedCpuTime();
        current.put(decodeString(size82, (elapsedCpuTime9 < 0L ? -1 : elapsedCpuTime9 == 0L ? 0 : 1) + 2116,
                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), ScopeConstants.CONSTANT_17);
        int size83 = 30 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        long packedPositionForGroup3 = ExpandableListView.getPackedPositionForGroup(0);
        current.put(decodeString(size83, 2136 - (packedPositionForGroup3 < 0L ? -1 : packedPositionForGroup3 == 0L ? 0 : 1),
                (char) (TextUtils.indexOf("", "") + 32046)).intern(), ScopeConstants.CONSTANT_18);
        current.put(decodeString(31 - TextUtils.lastIndexOf("", '0', 0, 0), 2166 - (ViewConfiguration.getScrollBarSize() >> 8),
                (char) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), ScopeConstants.CONSTANT_19);
        int size84 = 19 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int offset85 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2198;
        long elapsedRealtime8 = SystemClock.elapsedRealtime();
        current.put(decodeString(size84, offset85, (char) ((elapsedRealtime8 < 0L ? -1 : elapsedRealtime8 == 0L ? 0 : 1) - 1)).intern(),
                ScopeConstants.CONSTANT_20);
        current.put(decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 22, 2217 - Color.argb(0, 0, 0, 0),
                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), ScopeConstants.CONSTANT_21);
        current.put(decodeString(KeyEvent.normalizeMetaState(0) + 23, (ViewConfiguration.getPressedStateDuration() >> 16) + 2239,
                (char) (46500 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).intern(), ScopeConstants.CONSTANT_22);
        current.put(decodeString(28 - KeyEvent.getDeadChar(0, 0), 2262 - Color.blue(0),
                (char) (android.os.Process.getGidForName("") + 1)).intern(), ScopeConstants.CONSTANT_23);
        current.put(decodeString(29 - TextUtils.indexOf("", '0', 0, 0), 2290 - ExpandableListView.getPackedPositionType(0L),
                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), ScopeConstants.CONSTANT_24);
        current.put(decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 25,
                2320 - ExpandableListView.getPackedPositionGroup(0L), (char) (ViewConfiguration.getEdgeSlop() >> 16))
                .intern(), ScopeConstants.CONSTANT_25);
        float scrollFriction6 = ViewConfiguration.getScrollFriction();
        int size86 = 20 - (scrollFriction6 > 0.0F ? 1 : scrollFriction6 == 0.0F ? 0 : -1);
        int offset87 = 2344 - TextUtils.lastIndexOf("", '0', 0);
        long elapsedRealtime9 = SystemClock.elapsedRealtime();
        current.put(decodeString(size86, offset87, (char) (1 - (elapsedRealtime9 < 0L ? -1 : elapsedRealtime9 == 0L ? 0 : 1))).intern(),
                ScopeConstants.CONSTANT_26);
        // The offset here adds Color.rgb(0, 0, 0) to a large literal, which is the mirror of the
        // subtraction pattern used earlier for Bundle.
        current.put(decodeString((android.os.Process.myPid() >> 22) + 25, Color.rgb(0, 0, 0) + 16779580,
                (char) (4575 - View.resolveSizeAndState(0, 0, 0))).intern(), ScopeConstants.CONSTANT_27);
        float maxVolume5 = AudioTrack.getMaxVolume();
        current.put(decodeString((maxVolume5 > 0.0F ? 1 : maxVolume5 == 0.0F ? 0 : -1) + 23,
                TextUtils.lastIndexOf("", '0', 0, 0) + 2390, (char) (-1 - TextUtils.indexOf("", '0'))).intern(), ScopeConstants.CONSTANT_28);
        current.put(decodeString(23 - Drawable.resolveOpacity(0, 0), 2412 - ExpandableListView.getPackedPositionChild(0L),
                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 18802)).intern(), ScopeConstants.CONSTANT_29);
        long elapsedCpuTime10 = android.os.Process.getElapsedCpuTime();
        current.put(decodeString(25 - (elapsedCpuTime10 < 0L ? -1 : elapsedCpuTime10 == 0L ? 0 : 1),
                TextUtils.indexOf("", '0', 0) + 2437, (char) Color.green(0)).intern(), ScopeConstants.CONSTANT_30);
        current.put(decodeString(View.resolveSizeAndState(0, 0, 0) + 27, 2460 - Color.green(0),
                (char) (18270 - Color.argb(0, 0, 0, 0))).intern(), ScopeConstants.CONSTANT_31);
        int size88 = 22 - ExpandableListView.getPackedPositionChild(0L);
        int offset89 = 2486 - TextUtils.indexOf("", '0', 0, 0);
        long globalActionKeyTimeout8 = ViewConfiguration.getGlobalActionKeyTimeout();
        current.put(decodeString(size88, offset89,
                (char) ((globalActionKeyTimeout8 < 0L ? -1 : globalActionKeyTimeout8 == 0L ? 0 : 1) + 22166)).intern(),
                ScopeConstants.CONSTANT_32);
        int size90 = Color.rgb(0, 0, 0) + 16777248;
        int offset91 = KeyEvent.keyCodeFromString("") + 2510;
        float scrollFriction7 = ViewConfiguration.getScrollFriction();
        current.put(decodeString(size90, offset91, (char) (10846 - (scrollFriction7 > 0.0F ? 1 : scrollFriction7 == 0.0F ? 0 : -1))).intern(),
                ScopeConstants.CONSTANT_33);
        long packedPositionForChild5 = ExpandableListView.getPackedPositionForChild(0, 0);
        current.put(decodeString((packedPositionForChild5 < 0L ? -1 : packedPositionForChild5 == 0L ? 0 : 1) + 31,
                2541 - TextUtils.lastIndexOf("", '0', 0), (char) (35482 - TextUtils.indexOf("", "", 0))).intern(),
                ScopeConstants.CONSTANT_34);
        int size92 = 20 - TextUtils.lastIndexOf("", '0', 0, 0);
        float complexToFloat5 = TypedValue.complexToFloat(0);
        current.put(decodeString(size92, 2572 - (complexToFloat5 > 0.0F ? 1 : complexToFloat5 == 0.0F ? 0 : -1),
                (char) ExpandableListView.getPackedPositionGroup(0L)).intern(), ScopeConstants.CONSTANT_35);
        int size93 = 21 - (ViewConfiguration.getLongPressTimeout() >> 16);
        float length9 = PointF.length(0.0F, 0.0F);
        long packedPositionForChild6 = ExpandableListView.getPackedPositionForChild(0, 0);
        current.put(decodeString(size93, 2593 - (length9 > 0.0F ? 1 : length9 == 0.0F ? 0 : -1),
                (char) ((packedPositionForChild6 < 0L ? -1 : packedPositionForChild6 == 0L ? 0 : 1) + 1711)).intern(),
                ScopeConstants.CONSTANT_36);
        current.put(decodeString(18 - View.MeasureSpec.getMode(0), 2614 - (KeyEvent.getMaxKeyCode() >> 16),
                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 53127)).intern(), ScopeConstants.CONSTANT_37);
        int size94 = ExpandableListView.getPackedPositionType(0L) + 20;
        float maxVolume6 = AudioTrack.getMaxVolume();
        current.put(decodeString(size94, 2633 - (maxVolume6 > 0.0F ? 1 : maxVolume6 == 0.0F ? 0 : -1),
                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 52910)).intern(), ScopeConstants.CONSTANT_38);
        current.put(decodeString(24 - View.MeasureSpec.getSize(0), 2652 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                (char) KeyEvent.keyCodeFromString("")).intern(), ScopeConstants.CONSTANT_39);
        int size95 = TextUtils.indexOf("", "", 0) + 16;
        long packedPositionForChild7 = ExpandableListView.getPackedPositionForChild(0, 0);
        long currentThreadTimeMillis3 = SystemClock.currentThreadTimeMillis();
        current.put(decodeString(size95, 2675 - (packedPositionForChild7 < 0L ? -1 : packedPositionForChild7 == 0L ? 0 : 1),
                (char) (59055 - (currentThreadTimeMillis3 < -1L ? -1 : currentThreadTimeMillis3 == -1L ? 0 : 1)))
                .intern(), ScopeConstants.CONSTANT_40);
        current.put(decodeString(24 - Color.argb(0, 0, 0, 0), 2692 - (android.os.Process.myTid() >> 22),
                (char) (ExpandableListView.getPackedPositionChild(0L) + 28478)).intern(), ScopeConstants.CONSTANT_41);
        float minVolume7 = AudioTrack.getMinVolume();
        current.put(decodeString((minVolume7 > 0.0F ? 1 : minVolume7 == 0.0F ? 0 : -1) + 25,
                (ViewConfiguration.getLongPressTimeout() >> 16) + 2716, (char) Drawable.resolveOpacity(0, 0)).intern(),
                ScopeConstants.CONSTANT_42);
        current.put(decodeString((KeyEvent.getMaxKeyCode() >> 16) + 25, 2740 - MotionEvent.axisFromString(""),
                (char) (Drawable.resolveOpacity(0, 0) + 64469)).intern(), ScopeConstants.CONSTANT_43);
        // Across all the puts above, sequence is untouched and the last put leaves cursor at
        // sequence + 79 when the key was new, or sequence + 13 when it already existed. check is
        // then even exactly when sequence is even. Example with sequence 1: cursor 80, check 119,
        // which is odd, so sequence becomes 119 and the scope is returned.
        int check = cursor + 39;
        sequence = check % 128;
        // An even check throws ArithmeticException after the whole scope has been built, so the
        // caller never receives it. With an even sequence, the last put would already have thrown
        // had its key been present.
        if (check % 2 == 0) {
            int failure = 32 / 0;
            return current;
        }
        return current;
    }

    // Decodes one entry of the string table; the shared index lives in DecodeState.
    private static String decodeString(int size, int offset, char mask) {
        // Builds the string only after the lock is held, so concurrent callers cannot interleave
        // their use of the shared index.
        String result;
        // DecodeState.index is static and shared by every call, so this lock is what keeps two
        // decodes from advancing each other's loop counter.
        synchronized (DecodeState.lock) {
            // The result length equals size. A size of 0 yields an empty string without touching
            // chars, and a negative size throws NegativeArraySizeException.
            char[] decoded = new char[size];
            // Reset on every call, because the previous call left the shared index equal to its
            // own size.
            DecodeState.index = 0;

            // Reads chars[offset] through chars[offset + size - 1]. Any index at or beyond 2766
            // throws ArrayIndexOutOfBoundsException, and the lock is released as the exception
            // propagates.
            while (DecodeState.index < size) {
                // Each output char is the table char XORed with index * key and with mask, all as
                // long arithmetic, and then cast back to char, which keeps only the low 16 bits.
                // At index 0 the key term is zero, so the first character depends only on the
                // table entry and the mask.
                decoded[DecodeState.index] = (char) (chars[DecodeState.index + offset] ^ DecodeState.index * key ^ mask);
                DecodeState.index++;
            }

            // A new String is built from the local array while the lock is still held, so no other
            // call can change index before the copy is made.
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Throws any Throwable, checked or not, without declaring it. T is erased at run time, so the
     * cast performs no check. The RuntimeException return type only lets callers write throw
     * rethrow(t) to end a path; the method never actually returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The generic cast lets a checked exception pass through code that does not declare it,
        // and the exception is thrown as the same object, with its original type and stack trace.
        throw (T) t;
    }
}
