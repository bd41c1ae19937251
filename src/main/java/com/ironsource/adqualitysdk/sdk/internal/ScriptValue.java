package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

public final class ScriptValue {
    // Key material for the string decoder.
    private static char gridSize = '\u0001';
    // Counters driving the opaque control flow.
    private static int flowIndex;
    private static int flowSeed = 1;
    private static char[] cipherTable = {'"'};
    private boolean breaking;
    private boolean continuing;
    private boolean returned;
    private Object value;

    public ScriptValue(Object obj) {
        this.value = obj;
    }

    public final Object getValue() {
        int i = flowSeed;
        int i1 = i + 9;
        flowIndex = i1 % 128;
        Object obj = this.value;
        int i3 = i + 49;
        flowIndex = i3 % 128;
        return obj;
    }

    public final boolean isTruthy() {
        Object obj = this.value;
        boolean z = false;
        if (obj == null) {
            int i = flowIndex + 63;
            flowSeed = i % 128;
            return false;
        }
        if (obj instanceof Boolean) {
            int i = flowIndex + 109;
            flowSeed = i % 128;
            return (Boolean) obj;
        }
        if (obj instanceof Integer) {
            return (((Integer) obj).intValue() != 0 ? 0 : 1) != 1;
        }
        if (obj instanceof Long) {
            if ((((Long) obj).longValue() != 0L ? 85 : 59) != 85) {
                return false;
            }
            int i = flowSeed;
            int i1 = i + 39;
            flowIndex = i1 % 128;
            if ((i1 % 2 != 0 ? 41 : 54) != 41) {
                z = true;
            }
            i += 73;
            flowIndex = i % 128;
            if (i % 2 == 0) {
                return z;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        if ((obj instanceof Double ? 1 : 0) != 1) {
            if (obj instanceof String) {
                return !TextUtils.isEmpty((String) obj);
            }
            return true;
        }
        return (((Double) obj).doubleValue() != 0.0 ? 93 : 36) != 36;
    }

    public final Number getNumber() {
        int i = flowSeed + 85;
        int i1 = i % 128;
        flowIndex = i1;
        l1: {
            if (i % 2 != 0) {
                boolean z = this.value instanceof Integer;
                int i2 = 0;
                int i3;
                try {
                    int i4 = 34 / 0;
                    i3 = !z ? 1 : i2;
                } catch (Throwable e) {
                    throw e;
                }
                if (i3 == 1) {
                    break l1;
                }
            } else if (!(this.value instanceof Integer)) {
                break l1;
            }
            i1 += 21;
            flowSeed = i1 % 128;
            if (i1 % 2 != 0) {
                return (Integer) this.value;
            }
            Integer integer = (Integer) this.value;
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        Object obj = this.value;
        if ((obj instanceof Long ? 37 : 40) != 37) {
            if (obj instanceof Double) {
                return (Double) obj;
            }
            return null;
        }
        return (Long) obj;
    }

    public final boolean isReturned() {
        int i = flowSeed;
        int i1 = i + 65;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 1;
        if ((i2 != 0 ? 1 : 0) == 0) {
            boolean z = this.returned;
            i += 57;
            flowIndex = i % 128;
            if ((i % 2 != 0 ? 0 : i3) != 0) {
                return z;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final ScriptValue setReturned(boolean z) {
        int i = flowSeed + 55;
        flowIndex = i % 128;
        if ((i % 2 != 0 ? 64 : 29) == 29) {
            this.returned = z;
            return this;
        }
        this.returned = z;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final boolean isBreaking() {
        int i = flowIndex + 117;
        int i1 = i % 128;
        flowSeed = i1;
        if ((i % 2 == 0 ? 0 : 1) == 1) {
            boolean z = this.breaking;
            i1 += 35;
            flowIndex = i1 % 128;
            if ((i1 % 2 != 0 ? 1 : 0) != 1) {
                return z;
            }
            try {
                int i2 = 75 / 0;
                return z;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            ((ScriptValue) null).baseHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final ScriptValue markBreaking() {
        int i = flowSeed;
        int i1 = i + 9;
        flowIndex = i1 % 128;
        this.breaking = true;
        int i3 = i + 95;
        flowIndex = i3 % 128;
        if ((i3 % 2 != 0 ? 21 : 79) == 79) {
            return this;
        }
        try {
            ((ScriptValue) null).baseHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final boolean isContinuing() {
        int i = flowSeed;
        int i1 = i + 45;
        flowIndex = i1 % 128;
        boolean z = this.continuing;
        int i3 = i + 99;
        flowIndex = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int i4 = 86 / 0;
                return z;
            } catch (Throwable e) {
                throw e;
            }
        }
        return z;
    }

    public final ScriptValue markContinuing() {
        int i = flowIndex + 49;
        flowSeed = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            this.continuing = true;
        } else {
            this.continuing = false;
        }
        return this;
    }

    @Override
    public final String toString() {
        boolean z = this.value instanceof String;
        int i = 1;
        if (z) {
            String str = new StringBuilder()
                    .append(decode((byte) (68 - ImageFormat.getBitsPerPixel(0)), "g", 1 - KeyEvent.getDeadChar(0, 0))
                    .intern()).append(this.value)
                    .append(decode((byte) (69 - View.MeasureSpec.getMode(0)), "g", -TextUtils.lastIndexOf("", '0', 0))
                    .intern()).toString();
            int i1 = flowIndex + 29;
            flowSeed = i1 % 128;
            if ((i1 % 2 == 0 ? 83 : 1) == 1) {
                return str;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        String str = new StringBuilder().append(this.value).toString();
        int i1 = flowSeed + 77;
        flowIndex = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : i) == 0) {
            return str;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(byte b, String str, int i) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        synchronized (PairCipher.LOCK) {
            char[] table = cipherTable;
            char c = gridSize;
            char[] cArr = new char[i];
            if (i % 2 != 0) {
                i--;
                cArr[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                PairCipher.index = 0;
                while (PairCipher.index < i) {
                    PairCipher.first = charArray[PairCipher.index];
                    PairCipher.second = charArray[PairCipher.index + 1];
                    if (PairCipher.first == PairCipher.second) {
                        cArr[PairCipher.index] = (char) (PairCipher.first - b);
                        cArr[PairCipher.index + 1] = (char) (PairCipher.second - b);
                    } else {
                        PairCipher.firstRow = PairCipher.first / c;
                        PairCipher.firstColumn = PairCipher.first % c;
                        PairCipher.secondRow = PairCipher.second / c;
                        PairCipher.secondColumn = PairCipher.second % c;
                        if (PairCipher.firstColumn == PairCipher.secondColumn) {
                            PairCipher.firstRow = (PairCipher.firstRow + c - 1) % c;
                            PairCipher.secondRow = (PairCipher.secondRow + c - 1) % c;
                            int i1 = PairCipher.firstRow * c + PairCipher.firstColumn;
                            int i2 = PairCipher.secondRow * c + PairCipher.secondColumn;
                            cArr[PairCipher.index] = table[i1];
                            cArr[PairCipher.index + 1] = table[i2];
                        } else if (PairCipher.firstRow == PairCipher.secondRow) {
                            PairCipher.firstColumn = (PairCipher.firstColumn + c - 1) % c;
                            PairCipher.secondColumn = (PairCipher.secondColumn + c - 1) % c;
                            int i1 = PairCipher.firstRow * c + PairCipher.firstColumn;
                            int i2 = PairCipher.secondRow * c + PairCipher.secondColumn;
                            cArr[PairCipher.index] = table[i1];
                            cArr[PairCipher.index + 1] = table[i2];
                        } else {
                            int i1 = PairCipher.firstRow * c + PairCipher.secondColumn;
                            int i2 = PairCipher.secondRow * c + PairCipher.firstColumn;
                            cArr[PairCipher.index] = table[i1];
                            cArr[PairCipher.index + 1] = table[i2];
                        }
                    }
                    PairCipher.index += 2;
                }
            }
            result = new String(cArr);
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
