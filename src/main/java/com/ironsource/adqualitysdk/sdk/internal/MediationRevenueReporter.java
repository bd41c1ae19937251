package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import java.io.UnsupportedEncodingException;
import java.util.Collections;

import org.json.JSONObject;

public final class MediationRevenueReporter {
    // Counters that drive the opaque branch selection.
    static int branchKey = 1;
    static int branchState;
    private static char gridSize = '\u0006';
    private static char[] gridChars = {};
    private static long xorKey = 2056220579762477904L;
    final EventSender eventSender;
    boolean revenueSent;

    static EventSender eventSenderOf(MediationRevenueReporter reporter) {
        int state = branchState;
        int next = state + 89;
        branchKey = next % 128;
        boolean odd = next % 2 != 0;
        EventSender sender = reporter.eventSender;
        if (odd) {
            state += 9;
            branchKey = state % 128;
            if (state % 2 == 0) {
                return sender;
            }
            throw null;
        }
        throw null;
    }

    static boolean markRevenueSent(MediationRevenueReporter reporter, boolean sent) {
        int next = branchState + 25;
        int key = branchKey = next % 128;
        reporter.revenueSent = sent;
        int after = key + 61;
        branchState = after % 128;
        if (after % 2 != 0) {
            int failure = 10 / 0;
            return sent;
        }
        return sent;
    }

    static JSONObject revenueJsonOf(MediationRevenueReporter reporter, ISAdQualityCustomMediationRevenue mediationRevenue) {
        int next = branchState + 15;
        branchKey = next % 128;
        JSONObject object;
        if (next % 2 != 0) {
            object = buildRevenueJson(mediationRevenue);
        } else {
            object = buildRevenueJson(mediationRevenue);
            int failure = 12 / 0;
        }
        return object;
    }

    static boolean revenueSentOf(MediationRevenueReporter reporter) {
        int next = branchKey + 91;
        int state = branchState = next % 128;
        boolean sent = reporter.revenueSent;
        int after = state + 107;
        branchKey = after % 128;
        if (after % 2 != 0) {
            return sent;
        }
        int failure = 22 / 0;
        return sent;
    }

    public MediationRevenueReporter(EventSender eventSender) {
        this.eventSender = eventSender;
        EventBusHolder.getInstance().addListener(new ActivityListener(this));
    }

    public final void reportRevenue(final ISAdQualityCustomMediationRevenue mediationRevenue) {
        int next = branchState + 3;
        branchKey = next % 128;
        if (next % 2 != 0) {
            if (isValidRevenue(mediationRevenue)) {
                final MediationRevenueReporter reporter = this;
                TaskRunner.postDelayedToBackground(new BaseTask() {
                    private static int taskBranchState;
                    private static int taskBranchKey = 1;
                    private static char[] taskChars = {};

                    @Override
                    public final void run() throws UnsupportedEncodingException {
                        int taskNext = taskBranchState + 105;
                        taskBranchKey = taskNext % 128;
                        if (taskNext % 2 != 0) {
                            MediationRevenueReporter.eventSenderOf(reporter).sendEvent(
                                    decode(false, new int[]{}, "").intern(),
                                    Collections.singletonList(MediationRevenueReporter.revenueJsonOf(reporter, mediationRevenue)));
                            MediationRevenueReporter.markRevenueSent(reporter, true);
                        } else {
                            MediationRevenueReporter.eventSenderOf(reporter).sendEvent(
                                    decode(true, new int[]{}, "").intern(),
                                    Collections.singletonList(MediationRevenueReporter.revenueJsonOf(reporter, mediationRevenue)));
                            MediationRevenueReporter.markRevenueSent(reporter, false);
                        }
                    }

                    // Restores an obfuscated string from the shared character table.
                    private static String decode(boolean reverse, int[] layout, String mask) throws UnsupportedEncodingException {
                        byte[] maskBytes = mask != null ? mask.getBytes("") : null;
                        String decoded;
                        synchronized (CharTable.lock) {
                            int start = layout[0];
                            int length = layout[1];
                            int shift = layout[2];
                            int rotation = layout[3];
                            char[] source = taskChars;
                            char[] chars = new char[length];
                            System.arraycopy(source, start, chars, 0, length);
                            if (maskBytes != null) {
                                char[] unmasked = new char[length];
                                CharTable.index = 0;
                                char previous = '\0';
                                while (CharTable.index < length) {
                                    if (maskBytes[CharTable.index] == 1) {
                                        unmasked[CharTable.index] = (char) ((chars[CharTable.index] << 1) + 1 - previous);
                                    } else {
                                        unmasked[CharTable.index] = (char) ((chars[CharTable.index] << 1) - previous);
                                    }
                                    previous = unmasked[CharTable.index];
                                    CharTable.index++;
                                }
                                chars = unmasked;
                            }
                            if (rotation > 0) {
                                char[] copy = new char[length];
                                System.arraycopy(chars, 0, copy, 0, length);
                                int tail = length - rotation;
                                System.arraycopy(copy, 0, chars, tail, rotation);
                                System.arraycopy(copy, rotation, chars, 0, tail);
                            }
                            if (reverse) {
                                char[] reversed = new char[length];
                                CharTable.index = 0;
                                while (CharTable.index < length) {
                                    reversed[CharTable.index] = chars[length - CharTable.index - 1];
                                    CharTable.index++;
                                }
                                chars = reversed;
                            }
                            if (shift > 0) {
                                CharTable.index = 0;
                                while (CharTable.index < length) {
                                    chars[CharTable.index] = (char) (chars[CharTable.index] - layout[2]);
                                    CharTable.index++;
                                }
                            }
                            decoded = new String(chars);
                        }
                        return decoded;
                    }
                }, Settings.getInstance().getDelay());
                int after = branchState + 119;
                branchKey = after % 128;
            }
            return;
        }
        isValidRevenue(mediationRevenue);
        ((MediationRevenueReporter) null).superHashCode();
        throw null;
    }

    private boolean isValidRevenue(ISAdQualityCustomMediationRevenue mediationRevenue) {
        if (mediationRevenue != null) {
            int next = branchKey + 103;
            branchState = next % 128;
            if (next % 2 != 0 ? mediationRevenue.getRevenue() < 1.0 : mediationRevenue.getRevenue() < 0.0) {
                Logger.log(decodePairs((byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 109),
                        "",
                        32 - TextUtils.getTrimmedLength("")).intern(),
                        decodePairs((byte) (80 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                "",
                                67 - TextUtils.indexOf("", "", 0)).intern());
                int after = branchKey + 125;
                branchState = after % 128;
                if (after % 2 == 0) {
                    return false;
                }
                ((MediationRevenueReporter) null).superHashCode();
                throw null;
            }
            if (!hasNetworkName(mediationRevenue.getMediationNetwork())) {
                byte key = (byte) (108 - TextUtils.getTrimmedLength(""));
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Logger.log(decodePairs(key,
                        "",
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 31).intern(),
                        decodeKeyed("",
                                View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
                return false;
            }
            if (!isSupportedAdType(mediationRevenue.getAdType())) {
                Logger.log(decodePairs((byte) ((ViewConfiguration.getTapTimeout() >> 16) + 108),
                        "",
                        32 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(),
                        decodeKeyed("",
                                ViewConfiguration.getKeyRepeatTimeout() >> 16).intern());
                int after = branchKey + 65;
                branchState = after % 128;
                return false;
            }
            return true;
        }
        return false;
    }

    private static boolean hasNetworkName(ISAdQualityMediationNetwork mediationNetwork) {
        int next = branchKey + 47;
        branchState = next % 128;
        if (mediationNetwork == null || TextUtils.isEmpty(getNetworkName(mediationNetwork))) {
            int after = branchKey + 85;
            branchState = after % 128;
            return false;
        }
        int after = branchKey + 93;
        branchState = after % 128;
        return true;
    }

    private static boolean isSupportedAdType(ISAdQualityAdType adType) {
        if (adType != ISAdQualityAdType.INTERSTITIAL && adType != ISAdQualityAdType.VIDEO) {
            int next = branchState + 67;
            branchKey = next % 128;
            if (adType != ISAdQualityAdType.REWARDED_VIDEO && adType != ISAdQualityAdType.REWARDED) {
                int after = branchKey + 5;
                branchState = after % 128;
                return false;
            }
        }
        return true;
    }

    private static JSONObject buildRevenueJson(ISAdQualityCustomMediationRevenue mediationRevenue) {
        RevenueJsonBuilder builder = new RevenueJsonBuilder();
        builder.setActive(true);
        builder.setScore(mediationRevenue.getRevenue());
        builder.setName(getNetworkName(mediationRevenue.getMediationNetwork()));
        builder.setLabel(mediationRevenue.getPlacement());
        JSONObject object = builder.toJson();
        int next = branchKey + 21;
        branchState = next % 128;
        if (next % 2 == 0) {
            return object;
        }
        ((MediationRevenueReporter) null).superHashCode();
        throw null;
    }

    private static String getNetworkName(ISAdQualityMediationNetwork network) {
        if (network == ISAdQualityMediationNetwork.ADMOB) {
            int next = branchState + 103;
            branchKey = next % 128;
            byte key;
            int length;
            if (next % 2 == 0) {
                key = (byte) (76 >>> View.MeasureSpec.getSize(1));
                length = (ViewConfiguration.getMaximumFlingVelocity() >> 122) * 4;
            } else {
                key = (byte) (View.MeasureSpec.getSize(0) + 87);
                length = 5 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            }
            return decodePairs(key, "", length).intern();
        }
        if (network == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            int next = branchKey + 63;
            branchState = next % 128;
            return decodeKeyed("",
                    ExpandableListView.getPackedPositionGroup(0L)).intern();
        }
        if (network == ISAdQualityMediationNetwork.HELIUM) {
            return decodeKeyed("",
                    android.os.Process.getThreadPriority(0) + 20 >> 6).intern();
        }
        if (network == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            return decodePairs((byte) (88 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                    "",
                    10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
        }
        if (network == ISAdQualityMediationNetwork.MAX) {
            int next = branchState + 19;
            branchKey = next % 128;
            byte key = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 2);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            return decodePairs(key, "",
                    9 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern();
        }
        if (network == ISAdQualityMediationNetwork.UNITY) {
            int next = branchKey + 97;
            branchState = next % 128;
            return decodePairs((byte) (Gravity.getAbsoluteGravity(0, 0) + 122), "",
                    android.os.Process.getGidForName("") + 9).intern();
        }
        if (network == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            return decodeKeyed("",
                    View.getDefaultSize(0, 0)).intern();
        }
        if (network != ISAdQualityMediationNetwork.OTHER) {
            int next = branchKey + 105;
            branchState = next % 128;
            if (next % 2 == 0) {
                return "";
            }
            ((MediationRevenueReporter) null).superHashCode();
            throw null;
        }
        return decodePairs((byte) (21 - KeyEvent.getDeadChar(0, 0)), "", View.getDefaultSize(0, 0) + 5)
                .intern();
    }

    // Restores an obfuscated string by pair substitution over the character grid.
    private static String decodePairs(byte key, String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (PairDecoderState.lock) {
            char[] table = gridChars;
            char width = gridSize;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (chars[length] - key);
            }
            if (length > 1) {
                PairDecoderState.index = 0;
                while (PairDecoderState.index < length) {
                    PairDecoderState.first = chars[PairDecoderState.index];
                    PairDecoderState.second = chars[PairDecoderState.index + 1];
                    if (PairDecoderState.first == PairDecoderState.second) {
                        result[PairDecoderState.index] = (char) (PairDecoderState.first - key);
                        result[PairDecoderState.index + 1] = (char) (PairDecoderState.second - key);
                    } else {
                        PairDecoderState.firstRow = PairDecoderState.first / width;
                        PairDecoderState.firstColumn = PairDecoderState.first % width;
                        PairDecoderState.secondRow = PairDecoderState.second / width;
                        PairDecoderState.secondColumn = PairDecoderState.second % width;
                        if (PairDecoderState.firstColumn == PairDecoderState.secondColumn) {
                            PairDecoderState.firstRow = (PairDecoderState.firstRow + width - 1) % width;
                            PairDecoderState.secondRow = (PairDecoderState.secondRow + width - 1) % width;
                            int firstPosition = PairDecoderState.firstRow * width + PairDecoderState.firstColumn;
                            int secondPosition = PairDecoderState.secondRow * width + PairDecoderState.secondColumn;
                            result[PairDecoderState.index] = table[firstPosition];
                            result[PairDecoderState.index + 1] = table[secondPosition];
                        } else if (PairDecoderState.firstRow == PairDecoderState.secondRow) {
                            PairDecoderState.firstColumn = (PairDecoderState.firstColumn + width - 1) % width;
                            PairDecoderState.secondColumn = (PairDecoderState.secondColumn + width - 1) % width;
                            int firstPosition = PairDecoderState.firstRow * width + PairDecoderState.firstColumn;
                            int secondPosition = PairDecoderState.secondRow * width + PairDecoderState.secondColumn;
                            result[PairDecoderState.index] = table[firstPosition];
                            result[PairDecoderState.index + 1] = table[secondPosition];
                        } else {
                            int firstPosition = PairDecoderState.firstRow * width + PairDecoderState.secondColumn;
                            int secondPosition = PairDecoderState.secondRow * width + PairDecoderState.firstColumn;
                            result[PairDecoderState.index] = table[firstPosition];
                            result[PairDecoderState.index + 1] = table[secondPosition];
                        }
                    }
                    PairDecoderState.index += 2;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }

    // Restores an obfuscated string with a position-dependent XOR against the key.
    private static String decodeKeyed(String encoded, int seed) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (KeyedDecoderState.lock) {
            char[] prepared = KeyedDecoderState.prepare(xorKey, chars, seed);
            KeyedDecoderState.index = 4;
            while (KeyedDecoderState.index < prepared.length) {
                KeyedDecoderState.offset = KeyedDecoderState.index - 4;
                prepared[KeyedDecoderState.index] = (char) (prepared[KeyedDecoderState.index] ^ prepared[KeyedDecoderState.index % 4] ^ KeyedDecoderState.offset * xorKey);
                KeyedDecoderState.index++;
            }
            decoded = new String(prepared, 4, prepared.length - 4);
        }
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
