package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class CompositeFilter extends Expression2 {
    private static int counter = 1;
    private static long seedLong = 1667191144176824488L;
    private static int seed;
    private Expression first; // conditionExpression
    private Expression2 second; // thenExpression
    private Expression2 third; // elseExpression

    public CompositeFilter(Expression first, Expression2 second, Expression2 third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final ScriptValue handle(Scope scope, WebBridge cefBridge) {
        int n = seed + 93;
        counter = n % 128;
        int mod = n % 2;
        boolean enabled;
        if ((mod == 0 ? 0 : 1) != 0) {
            enabled = first.resolve(scope, cefBridge).isEnabled();
        } else {
            enabled = first.resolve(scope, cefBridge).isEnabled();
            try {
                int trap = 42 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        if (enabled) {
            int n2 = counter + 61;
            seed = n2 % 128;
            if ((n2 % 2 != 0 ? 91 : 53) == 53) {
                return second.handle(scope, cefBridge);
            }
            second.handle(scope, cefBridge);
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        Expression2 third2 = third;
        if (third2 != null) {
            return third2.handle(scope, cefBridge);
        }
        return new ScriptValue(Boolean.FALSE);
    }

    @Override
    public final String toString() {
        StringBuilder string = new StringBuilder();
        string.append(decodeString("", 44959 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
        string.append(first);
        string.append(decodeString("", ExpandableListView.getPackedPositionGroup(0L) + 63277).intern());
        if ((second instanceof Block ? 0 : 84) != 84) {
            string.append(decodeString("", 10613 - KeyEvent.normalizeMetaState(0)).intern());
        } else {
            string.append(decodeString("", KeyEvent.getDeadChar(0, 0) + 7717).intern());
        }
        string.append(second);
        Expression2 third2 = third;
        if ((third2 != null ? 1 : 0) != 0) {
            if ((third2 instanceof Block ? 0 : 1) != 0) {
                string.append(decodeString("", TextUtils.indexOf("", '0', 0, 0) + 7718).intern());
            } else {
                int n = counter + 57;
                seed = n % 128;
                string.append(decodeString("",
                        n % 2 != 0 ? 11214 << ExpandableListView.getPackedPositionChild(1L)
                        : ExpandableListView.getPackedPositionChild(0L) + 10614).intern());
            }
            string.append(decodeString("", 35671 - (ViewConfiguration.getDoubleTapTimeout() >> 16))
                    .intern());
            if ((third instanceof Block ? 1 : 0) != 1) {
                string.append(decodeString("", 7716 - ImageFormat.getBitsPerPixel(0)).intern());
            } else {
                int n = seed + 99;
                counter = n % 128;
                string.append(decodeString("",
                        n % 2 == 0 ? 8040 / (ViewConfiguration.getWindowTouchSlop() * 26)
                        : 10613 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
            }
            string.append(third);
        }
        return string.toString();
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            int n = counter + 123;
            seed = n % 128;
            return true;
        }
        if (that != null) {
            int n = seed + 23;
            counter = n % 128;
            if (n % 2 == 0) {
                that.getClass();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            if (getClass() == that.getClass()) {
                CompositeFilter that2 = (CompositeFilter) that;
                Expression first2 = first;
                if (first2 != null) {
                    int n2 = counter + 83;
                    seed = n2 % 128;
                    int mod = n2 % 2;
                    if (!first2.equals(that2.first)) {
                        int n3 = counter + 125;
                        seed = n3 % 128;
                        mod = n3 % 2;
                        return false;
                    }
                } else if (that2.first != null) {
                    return false;
                }
                Expression2 second2 = second;
                if (second2 != null ? !second2.equals(that2.second) : that2.second != null) {
                    return false;
                }
                Expression2 third2 = third;
                if ((third2 != null ? 91 : 75) != 75) {
                    int n4 = counter + 77;
                    seed = n4 % 128;
                    return third2.equals(that2.third);
                }
                return that2.third == null;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Expression first2 = first;
        int thirdHash = 0;
        int result = ((first2 != null ? 1 : 0) != 1 ? 0 : first2.hashCode()) * 31;
        Expression2 second2 = second;
        int secondHash;
        if (second2 != null) {
            secondHash = second2.hashCode();
            int n = counter + 111;
            seed = n % 128;
        } else {
            secondHash = 0;
        }
        result = (result + secondHash) * 31;
        Expression2 third2 = third;
        if ((third2 != null ? 73 : 95) != 73) {
            int n2 = counter + 125;
            seed = n2 % 128;
        } else {
            thirdHash = third2.hashCode();
        }
        return result + thirdHash;
    }

    // Decodes an obfuscated literal by XOR with a position-dependent key.
    private static String decodeString(String input, int extraOffset) {
        char[] arr = (char[]) (input != null ? input.toCharArray() : input);
        String result;
        synchronized (CipherStateH.lock) {
            CipherStateH.key = extraOffset;
            char[] newArr = new char[arr.length];
            CipherStateH.index = 0;
            while (CipherStateH.index < arr.length) {
                newArr[CipherStateH.index] = (char) (int) (arr[CipherStateH.index] ^ CipherStateH.index * CipherStateH.key ^ seedLong);
                CipherStateH.index++;
            }
            result = new String(newArr);
        }
        return result;
    }
}
