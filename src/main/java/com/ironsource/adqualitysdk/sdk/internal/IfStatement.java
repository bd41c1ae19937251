/*
 * Executes an if/else node of the script interpreter. The condition is resolved against the scope
 * and bridge; the then branch runs when it holds, otherwise the optional else branch runs, and the
 * chosen branch's result is returned. toString, equals and hashCode treat the three parts as the
 * node's value, and each of them may be null. The static counter and seed fields are shared by all
 * instances and are rewritten as the methods run. decodeString writes CipherStateH fields, so it
 * works under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class IfStatement extends Statement {
    private static int counter = 1;
    private static long seedLong = 1667191144176824488L;
    private static int seed;
    private Expression condition;
    private Statement thenBranch;
    /**
     * May be null, meaning there is no else part; execute, toString, equals and hashCode each
     * check for that.
     */
    private Statement elseBranch;

    public IfStatement(Expression condition, Statement thenBranch, Statement elseBranch) {
        this.condition = condition;
        this.thenBranch = thenBranch;
        this.elseBranch = elseBranch;
    }

    @Override
    public final ScriptValue execute(Scope scope, WebBridge bridge) {
        int n = seed + 93;
        counter = n % 128;
        int mod = n % 2;
        boolean holds;
        if ((mod == 0 ? 0 : 1) != 0) {
            // Whether the condition holds is read from isReturned() of the resolved ScriptValue.
            holds = condition.resolve(scope, bridge).isReturned();
        } else {
            holds = condition.resolve(scope, bridge).isReturned();
            try {
                int trap = 42 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        if (holds) {
            int n2 = counter + 61;
            seed = n2 % 128;
            if ((n2 % 2 != 0 ? 91 : 53) == 53) {
                // The branch's own ScriptValue is passed back unchanged, so a returned flag set
                // inside it, as ReturnStatement does, reaches the caller.
                return thenBranch.execute(scope, bridge);
            }
            thenBranch.execute(scope, bridge);
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        if (elseBranch != null) {
            return elseBranch.execute(scope, bridge);
        }
        // With a false condition and no else part, a new FALSE value is the result.
        return new ScriptValue(Boolean.FALSE);
    }

    @Override
    public final String toString() {
        StringBuilder string = new StringBuilder();
        string.append(decodeString("", 44959 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
        string.append(condition);
        string.append(decodeString("", ExpandableListView.getPackedPositionGroup(0L) + 63277).intern());
        // The text placed before the then branch differs by whether that branch is a Block.
        if ((thenBranch instanceof Block ? 0 : 84) != 84) {
            string.append(decodeString("", 10613 - KeyEvent.normalizeMetaState(0)).intern());
        } else {
            string.append(decodeString("", KeyEvent.getDeadChar(0, 0) + 7717).intern());
        }
        string.append(thenBranch);
        if ((elseBranch != null ? 1 : 0) != 0) {
            // When an else branch exists, the text around it likewise depends on whether it is a
            // Block.
            if ((elseBranch instanceof Block ? 0 : 1) != 0) {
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
            if ((elseBranch instanceof Block ? 1 : 0) != 1) {
                string.append(decodeString("", 7716 - ImageFormat.getBitsPerPixel(0)).intern());
            } else {
                int n = seed + 99;
                counter = n % 128;
                string.append(decodeString("",
                        n % 2 == 0 ? 8040 / (ViewConfiguration.getWindowTouchSlop() * 26)
                        : 10613 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
            }
            string.append(elseBranch);
        }
        return string.toString();
    }

    @Override
    public final boolean equals(Object that) {
        // Identity short-circuits before any field comparison.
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
            // Requires the same runtime class; the three parts are then compared pairwise, with
            // null equal only to null.
            if (getClass() == that.getClass()) {
                IfStatement that2 = (IfStatement) that;
                if (condition != null) {
                    int n2 = counter + 83;
                    seed = n2 % 128;
                    int mod = n2 % 2;
                    if (!condition.equals(that2.condition)) {
                        int n3 = counter + 125;
                        seed = n3 % 128;
                        mod = n3 % 2;
                        return false;
                    }
                } else if (that2.condition != null) {
                    return false;
                }
                if (thenBranch != null ? !thenBranch.equals(that2.thenBranch) : that2.thenBranch != null) {
                    return false;
                }
                if ((elseBranch != null ? 91 : 75) != 75) {
                    int n4 = counter + 77;
                    seed = n4 % 128;
                    return elseBranch.equals(that2.elseBranch);
                }
                return that2.elseBranch == null;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int elseHash = 0;
        // The hash is (conditionHash*31 + thenHash)*31 + elseHash, with null parts counted as 0.
        // For hashes 1, 2 and 3 that gives (31+2)*31+3 = 1026, and it uses the same three fields
        // that equals compares.
        int result = ((condition != null ? 1 : 0) != 1 ? 0 : condition.hashCode()) * 31;
        int thenHash;
        if (thenBranch != null) {
            thenHash = thenBranch.hashCode();
            int n = counter + 111;
            seed = n % 128;
        } else {
            thenHash = 0;
        }
        result = (result + thenHash) * 31;
        if ((elseBranch != null ? 73 : 95) != 73) {
            int n2 = counter + 125;
            seed = n2 % 128;
        } else {
            elseHash = elseBranch.hashCode();
        }
        return result + elseHash;
    }

    // Decodes an obfuscated literal by XOR with a position-dependent key.
    private static String decodeString(String input, int extraOffset) {
        char[] arr = (char[]) (input != null ? input.toCharArray() : input);
        String result;
        synchronized (CipherStateH.lock) {
            // The key and the loop position live in shared CipherStateH fields, so they are set
            // and read only while its lock is held.
            CipherStateH.key = extraOffset;
            char[] newArr = new char[arr.length];
            CipherStateH.index = 0;
            while (CipherStateH.index < arr.length) {
                // Each char is XORed with its position times key and with seedLong, then cut to 16
                // bits; position 0 gets only the seedLong part, since 0 times the key is 0.
                newArr[CipherStateH.index] = (char) (arr[CipherStateH.index] ^ CipherStateH.index * CipherStateH.key ^ seedLong);
                CipherStateH.index++;
            }
            result = new String(newArr);
        }
        return result;
    }
}
