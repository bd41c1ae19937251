package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class ClassFilter extends FilterBase {
    private Class targetClass;
    private List<Class> classes;
    private int flags;
    private boolean enabled;

    public static final class ClassFilterBuilder extends FilterBase.FilterBaseBuilder implements BridgeInterface {
        private static char gridSize = '\u0006';
        private static int branchCounter = 1;
        private static int branchState;
        private static char[] grid = {};

        private ClassFilter filter = new ClassFilter();

        public ClassFilterBuilder() {
        }

        public final ClassFilterBuilder withTargetClass(Class cls) {
            int step = branchCounter + 111;
            branchState = step % 128;
            this.filter.targetClass = cls;
            int nextStep = branchState + 83;
            branchCounter = nextStep % 128;
            return this;
        }

        private ClassFilterBuilder setFlags(int flags) {
            int step = branchState + 75;
            branchCounter = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                this.filter.flags = flags;
            } else {
                this.filter.flags = flags;
                try {
                    int trap = 59 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        private ClassFilterBuilder withEnabled(boolean enabled) {
            int step = branchCounter + 37;
            branchState = step % 128;
            this.filter.enabled = enabled;
            int nextStep = branchState + 125;
            branchCounter = nextStep % 128;
            return this;
        }

        public final ClassFilterBuilder mergeFlags(int flags) {
            int step = branchCounter + 115;
            branchState = step % 128;
            FilterBase target;
            int merged;
            if ((step % 2 != 0 ? 60 : 3) != 60) {
                target = this.filter;
                merged = flags | target.mask;
            } else {
                target = this.filter;
                merged = flags & target.mask;
            }
            target.mask = merged;
            return this;
        }

        public final ClassFilterBuilder addFlag(int flags) {
            int step = branchState + 67;
            branchCounter = step % 128;
            FilterBase target = this.filter;
            target.addedFlags = flags | target.addedFlags;
            int nextStep = branchCounter + 17;
            branchState = nextStep % 128;
            return this;
        }

        private ClassFilterBuilder setFlagState(boolean enabledState, int stateMask) {
            int step = branchCounter + 73;
            branchState = step % 128;
            this.filter.enabledState = enabledState;
            this.filter.stateMask = stateMask;
            int nextStep = branchState + 11;
            branchCounter = nextStep % 128;
            return this;
        }

        private ClassFilterBuilder addClass(Class clazz) {
            int step = branchCounter + 83;
            branchState = step % 128;
            this.filter.classes.add(clazz);
            int nextStep = branchCounter + 31;
            branchState = nextStep % 128;
            if ((nextStep % 2 != 0 ? 0 : 1) == 1) {
                return this;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        private ClassFilterBuilder resetFilter() {
            int step = branchState + 39;
            branchCounter = step % 128;
            this.filter.reset();
            int nextStep = branchCounter + 101;
            branchState = nextStep % 128;
            if ((nextStep % 2 != 0 ? 67 : 43) != 67) {
                return this;
            }
            try {
                int trap = 18 / 0;
                return this;
            } catch (Throwable e) {
                throw e;
            }
        }

        public final ClassFilter build() {
            int step = branchCounter + 15;
            branchState = step % 128;
            ClassFilter classFilter;
            if ((step % 2 != 0 ? 10 : 12) != 10) {
                classFilter = this.filter;
            } else {
                classFilter = this.filter;
                try {
                    int trap = 22 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return classFilter;
        }

        @Override
        public final Object invoke(String method, List<Object> args, CallContext context) {
            int hashCode = method.hashCode();
            int action = 8;
            int stateMask = -1;
            int zero = 0;
            switch (hashCode) {
                case -1347544616:
                    if ((method.equals(decode((byte) (42 - Color.red(0)),
                            "",
                            Color.red(0) + 18).intern()) ? 47 : 64) != 47) {
                        action = -1;
                        break;
                    }
                    action = 2;
                    break;
                case -923635536:
                    {
                        if ((method.equals(decode((byte) (3 - View.MeasureSpec.getSize(0)),
                                "",
                                (ViewConfiguration.getTapTimeout() >> 16) + 13).intern()) ? 69 : 55) != 69) {
                            action = -1;
                            break;
                        }
                        int step = branchCounter + 29;
                        branchState = step % 128;
                        action = 0;
                        break;
                    }
                case -216533736:
                    if (method.equals(decode((byte) (69 - MotionEvent.axisFromString("")),
                            "", 10 - View.combineMeasuredStates(0, 0))
                            .intern())) {
                        action = 1;
                        break;
                    }
                    action = -1;
                    break;
                case 94094958:
                    if (method.equals(decode((byte) (69 - (ViewConfiguration.getTapTimeout() >> 16)),
                            "", (android.os.Process.myPid() >> 22) + 5).intern())) {
                        break;
                    }
                    action = -1;
                    break;
                case 108404047:
                    if (method.equals(decode((byte) (Color.argb(0, 0, 0, 0) + 92), "",
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 5).intern())) {
                        action = 7;
                        break;
                    }
                    action = -1;
                    break;
                case 387034026:
                    if (method.equals(decode((byte) (14 - MotionEvent.axisFromString("")),
                            "",
                            TextUtils.lastIndexOf("", '0') + 19).intern())) {
                        action = 5;
                        break;
                    }
                    action = -1;
                    break;
                case 391966482:
                    if ((method.equals(decode((byte) (47 - ExpandableListView.getPackedPositionType(0L)),
                            "",
                            (ViewConfiguration.getScrollBarSize() >> 8) + 21).intern()) ? 59 : 11) != 11) {
                        int step = branchCounter + 1;
                        branchState = step % 128;
                        action = 3;
                        break;
                    }
                    action = -1;
                    break;
                case 1067445448:
                    {
                        byte shift = (byte) (106 - (KeyEvent.getMaxKeyCode() >> 16));
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (method.equals(decode(shift, "",
                                14 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                            action = 6;
                            break;
                        }
                        action = -1;
                        break;
                    }
                case 1423210564:
                    if (method.equals(decode((byte) (View.MeasureSpec.getMode(0) + 80),
                            "",
                            21 - TextUtils.getTrimmedLength("")).intern())) {
                        int step = branchState + 93;
                        branchCounter = step % 128;
                        if ((step % 2 == 0 ? 0 : 1) != 1) {
                            action = 5;
                            break;
                        }
                        action = 4;
                        break;
                    }
                    action = -1;
                    break;
                default:
                    action = -1;
                    break;
            }
            switch (action) {
                case 0:
                    return withTargetClass(getArg(args, 0, Class.class));
                case 1:
                    {
                        ClassFilterBuilder result = setFlags(getArg(args, 0, Integer.class).intValue());
                        int step = branchCounter + 73;
                        branchState = step % 128;
                        return result;
                    }
                case 2:
                    {
                        ClassFilterBuilder result = withEnabled(getArg(args, 0, Boolean.class).booleanValue());
                        int step = branchCounter + 105;
                        branchState = step % 128;
                        if ((step % 2 == 0 ? 1 : zero) == 1) {
                            return result;
                        }
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                case 3:
                    return mergeFlags(getArg(args, 0, Integer.class).intValue());
                case 4:
                    return addFlag(getArg(args, 0, Integer.class).intValue());
                case 5:
                    {
                        boolean enabledState = getArg(args, 0, Boolean.class).booleanValue();
                        if (args.size() > 1) {
                            int step = branchState + 49;
                            branchCounter = step % 128;
                            stateMask = getArg(args, 1, Integer.class).intValue();
                        }
                        return setFlagState(enabledState, stateMask);
                    }
                case 6:
                    return addClass(getArg(args, 0, Class.class));
                case 7:
                    return resetFilter();
                case 8:
                    return build();
                default:
                    return null;
            }
        }

        // Decodes an obfuscated string by substituting char pairs through a square lookup grid.
        private static String decode(byte shift, String encoded, int length) {
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            String result;
            synchronized (GridDecoderState.lock) {
                char[] table = grid;
                char size = gridSize;
                char[] out = new char[length];
                if (length % 2 != 0) {
                    length--;
                    out[length] = (char) (chars[length] - shift);
                }
                if (length > 1) {
                    GridDecoderState.index = 0;
                    while (GridDecoderState.index < length) {
                        GridDecoderState.first = chars[GridDecoderState.index];
                        GridDecoderState.second = chars[GridDecoderState.index + 1];
                        if (GridDecoderState.first == GridDecoderState.second) {
                            out[GridDecoderState.index] = (char) (GridDecoderState.first - shift);
                            out[GridDecoderState.index + 1] = (char) (GridDecoderState.second - shift);
                        } else {
                            GridDecoderState.firstRow = GridDecoderState.first / size;
                            GridDecoderState.firstColumn = GridDecoderState.first % size;
                            GridDecoderState.secondRow = GridDecoderState.second / size;
                            GridDecoderState.secondColumn = GridDecoderState.second % size;
                            if (GridDecoderState.firstColumn == GridDecoderState.secondColumn) {
                                GridDecoderState.firstRow = (GridDecoderState.firstRow + size - 1) % size;
                                GridDecoderState.secondRow = (GridDecoderState.secondRow + size - 1) % size;
                                int firstPos = GridDecoderState.firstRow * size + GridDecoderState.firstColumn;
                                int secondPos = GridDecoderState.secondRow * size + GridDecoderState.secondColumn;
                                out[GridDecoderState.index] = table[firstPos];
                                out[GridDecoderState.index + 1] = table[secondPos];
                            } else if (GridDecoderState.firstRow == GridDecoderState.secondRow) {
                                GridDecoderState.firstColumn = (GridDecoderState.firstColumn + size - 1) % size;
                                GridDecoderState.secondColumn = (GridDecoderState.secondColumn + size - 1) % size;
                                int firstPos = GridDecoderState.firstRow * size + GridDecoderState.firstColumn;
                                int secondPos = GridDecoderState.secondRow * size + GridDecoderState.secondColumn;
                                out[GridDecoderState.index] = table[firstPos];
                                out[GridDecoderState.index + 1] = table[secondPos];
                            } else {
                                int firstPos = GridDecoderState.firstRow * size + GridDecoderState.secondColumn;
                                int secondPos = GridDecoderState.secondRow * size + GridDecoderState.firstColumn;
                                out[GridDecoderState.index] = table[firstPos];
                                out[GridDecoderState.index + 1] = table[secondPos];
                            }
                        }
                        GridDecoderState.index += 2;
                    }
                }
                result = new String(out);
            }
            return result;
        }
    }

    public ClassFilter() {
        this.classes = new ArrayList();
        reset();
    }

    @Override
    protected final void reset() {
        super.reset();
        this.targetClass = null;
        this.flags = 0;
        this.enabled = true;
        this.classes.clear();
    }

    public final void setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
    }

    public final Class getTargetClass() {
        return this.targetClass;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final List<Class> getClasses() {
        return this.classes;
    }
}
