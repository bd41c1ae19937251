package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class InitFailureTask extends BaseTask {
    private static char charKey;
    private static int opaqueCounter = 1;
    private static int opaqueSeed;
    private static int intKey = -1983719327;
    private static long longKey;
    final EventDispatcher dispatcher;
    final ActionInfo actionInfo;
    private StringSource stringSource;
    private String name;
    private boolean flag;
    private BaseTask callback;
    private String text;
    private AbstractBridge bridge;
    private Context context;

    InitFailureTask(EventDispatcher dispatcher, ActionInfo actionInfo, StringSource stringSource, String str, boolean z, BaseTask callback, String str2, AbstractBridge bridge, Context context) {
        this.dispatcher = dispatcher;
        this.actionInfo = actionInfo;
        this.stringSource = stringSource;
        this.name = str;
        this.flag = z;
        this.callback = callback;
        this.text = str2;
        this.bridge = bridge;
        this.context = context;
    }

    @Override
    public final void run() {
        if ((this.actionInfo != null ? 40 : 7) != 7) {
            int i = opaqueCounter + 83;
            opaqueSeed = i % 128;
            if (i % 2 != 0) {
                EventDispatcher.access$30200(this.dispatcher).contains(this.stringSource);
                try {
                    ((InitFailureTask) null).super$hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            if (!EventDispatcher.access$30200(this.dispatcher).contains(this.stringSource)) {
                ViewEvents viewEvents = EventDispatcher.access$31900(this.dispatcher);
                String str = this.name;
                ActionInfo info = this.actionInfo;
                boolean z = this.flag;
                ThreadUtils.runInBackground(new AtClosure4(viewEvents, str, info, z));
                if (!this.actionInfo.isCallbackDeferred()) {
                    BaseTask task = this.callback;
                    if ((task != null ? 90 : 68) != 68) {
                        int i1 = opaqueSeed + 5;
                        opaqueCounter = i1 % 128;
                        ThreadUtils.runOnMainThread(task);
                    }
                }
                if (EventDispatcher.access$31500(this.actionInfo)) {
                    String tag = decryptString("", "\u0000\u0000\u0000\u0000", ViewConfiguration.getFadingEdgeLength() >> 16, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 32813), "").intern();
                    StringBuilder builder = new StringBuilder();
                    int i1 = 0;
                    StringBuilder message = builder.append(decryptString("", "\u0000\u0000\u0000\u0000", 1604057813 - KeyEvent.normalizeMetaState(0), (char) (11582 - (ViewConfiguration.getTouchSlop() >> 8)), "").intern())
                            .append(this.text)
                            .append(decryptString("", "\u0000\u0000\u0000\u0000", ExpandableListView.getPackedPositionType(0L), (char) (51246 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), "").intern());
                    String raw;
                    String suffix;
                    if ((this.flag ? 1 : 0) != 0) {
                        int i2 = opaqueCounter + 103;
                        opaqueSeed = i2 % 128;
                        if ((i2 % 2 != 0 ? 57 : 4) == 57) {
                            suffix = decryptString("", "\u0000\u0000\u0000\u0000", -1 / ExpandableListView.getPackedPositionChild(1L), (char) TextUtils.indexOf("", ""), "").intern();
                        } else {
                            raw = decryptString("", "\u0000\u0000\u0000\u0000", -1 - ExpandableListView.getPackedPositionChild(0L), (char) TextUtils.indexOf("", ""), "");
                            suffix = raw.intern();
                        }
                    } else {
                        raw = decryptString("", "\u0000\u0000\u0000\u0000", Color.rgb(0, 0, 0) - 1080611256, (char) (ViewConfiguration.getPressedStateDuration() >> 16), "");
                        suffix = raw.intern();
                    }
                    Logger.log(tag, message.append(suffix).toString());
                    this.bridge.notifyReady();
                    if (this.actionInfo.isCallbackDeferred()) {
                        int i2 = opaqueSeed + 113;
                        opaqueCounter = i2 % 128;
                        BaseTask task = this.callback;
                        if (task != null) {
                            ThreadUtils.runOnMainThread(task);
                        }
                    }
                    if ((Registry.getInstance().isShutdown() ? 1 : i1) == 0) {
                        EventDispatcher.access$31300(this.dispatcher, this.actionInfo, this.text);
                        if (!EventDispatcher.access$32700(this.dispatcher, this.actionInfo.getKey())) {
                            EventDispatcher.access$30200(this.dispatcher).add(this.stringSource);
                            return;
                        }
                    }
                } else {
                    ThreadUtils.runInBackground(new InitFailureCallback(this));
                }
            }
        }
    }

    // Stream decoder for the embedded strings.
    private static String decryptString(String str, String str2, int i, char c, String str3) {
        String str4;
        char[] charArray = str3 != null ? str3.toCharArray() : null;
        char[] charArray2 = str2 != null ? str2.toCharArray() : null;
        char[] charArray3 = str != null ? str.toCharArray() : null;
        synchronized (StreamDecoderState.lock) {
            char[] cArr = charArray3.clone();
            char[] cArr2 = charArray2.clone();
            cArr[0] = (char) (c ^ cArr[0]);
            cArr2[2] += (char) i;
            int length = charArray.length;
            char[] cArr3 = new char[length];
            StreamDecoderState.index = 0;
            while (StreamDecoderState.index < length) {
                int i2 = (StreamDecoderState.index + 2) % 4;
                int i3 = (StreamDecoderState.index + 3) % 4;
                StreamDecoderState.current = (char) ((cArr[StreamDecoderState.index % 4] * 32718 + cArr2[i2]) % 65535);
                cArr2[i3] = (char) ((cArr[i3] * 32718 + cArr2[i2]) / 65535);
                cArr[i3] = StreamDecoderState.current;
                int i4 = StreamDecoderState.index;
                char c1 = charArray[StreamDecoderState.index];
                cArr3[i4] = (char) (cArr[i3] ^ c1 ^ longKey ^ intKey ^ charKey);
                StreamDecoderState.index++;
            }
            str4 = new String(cArr3);
        }
        return str4;
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
