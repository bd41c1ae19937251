package com.ironsource.adqualitysdk.sdk.internal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAdapter extends AbstractBridge {
    static void setListener(MaioAdsListenerInterface listener) {
        int step = lastSeed + 95;
        cursor = step % 128;
        registerListener(listener);
        int nextStep = cursor + 9;
        lastSeed = nextStep % 128;
        if ((nextStep % 2 == 0 ? 18 : 48) != 18) {
            return;
        }
        try {
            int unreachable = 21 / 0;
            return;
        } catch (Throwable t) {
            throw t;
        }
    }

    public MaioAdapter(String str) {
        super(str);
    }

    @Override
    public final String getVersion() {
        int step = lastSeed + 21;
        cursor = step % 128;
        String sdkVersion = MaioAds.getSdkVersion();
        int nextStep = cursor + 21;
        lastSeed = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) == 0) {
            return sdkVersion;
        }
        try {
            ((MaioAdapter) null).superHashCode();
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    @Override
    final Class findClass(String str) {
        int step = cursor + 83;
        lastSeed = step % 128;
        int index = 2;
        int hashCode = str.hashCode();
        int zero = 0;
        switch (hashCode) {
            case -1799290762:
                if (str.equals(decodeString(false, new int[]{}, "").intern())) {
                    int caseStep = lastSeed + 59;
                    cursor = caseStep % 128;
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case -1455130644:
                if ((str.equals(decodeString(false, new int[]{}, "").intern()) ? 1 : zero) != 1) {
                    index = -1;
                }
                break;
            case -1303622385:
                {
                    if ((str.equals(decodeString(true, new int[]{}, "").intern()) ? 1 : zero) != 1) {
                        index = -1;
                        break;
                    }
                    int caseStep = lastSeed + 37;
                    cursor = caseStep % 128;
                    index = 7;
                    break;
                }
            case -1069735125:
                if (str.equals(decodeString(true, new int[]{}, "").intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -278703286:
                if (str.equals(decodeString(true, new int[]{}, "").intern())) {
                    int caseStep = cursor + 115;
                    lastSeed = caseStep % 128;
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 357386522:
                if (str.equals(decodeString(true, new int[]{}, null).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 1819361677:
                if (str.equals(decodeString(true, new int[]{}, null).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 1914325723:
                if ((str.equals(decodeString(false, new int[]{}, "").intern()) ? 1 : zero) != 1) {
                    index = -1;
                    break;
                }
                index = 4;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                return MaioAds.class;
            case 1:
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4:
                return HtmlBasedAdActivity.class;
            case 5:
                return MaioAdsInstance.class;
            case 6:
                return MaioAdsListener.class;
            case 7:
                return MaioAdsListenerInterface.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, Handler> getCallbacks() {
        Map<String, Handler> hashMap = new HashMap<>();
        String key = decodeString(false, new int[]{}, "").intern();
        Handler handler = new Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                MaioAdapter.setListener((MaioAdsListenerInterface) list.get(0));
                return null;
            }
        };
        hashMap.put(key, handler);
        int step = cursor + 81;
        lastSeed = step % 128;
        return hashMap;
    }

    private static void registerListener(MaioAdsListenerInterface maioAdsListenerInterface) {
        int step = cursor + 69;
        lastSeed = step % 128;
        int marker = step % 2 == 0 ? 92 : 31;
        MaioAds.setMaioAdsListener(maioAdsListenerInterface);
        if (marker != 92) {
            return;
        }
        try {
            ((MaioAdapter) null).superHashCode();
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    // Decodes a string from the encoded character table; params holds start, length, shift and rotation.
    private static String decodeString(boolean asciiMode, int[] params, String seed) {
        try {
            byte[] seedBytes = seed != null ? seed.getBytes("") : null;
            String result;
            synchronized (ArrayCipherState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int blockSize = params[3];
                char[] view = new char[length];
                System.arraycopy(encodedData, start, view, 0, length);
                if (seedBytes != null) {
                    char[] adjusted = new char[length];
                    ArrayCipherState.cursor = 0;
                    char carry = '\u0000';
                    while (ArrayCipherState.cursor < length) {
                        if (seedBytes[ArrayCipherState.cursor] == 1) {
                            adjusted[ArrayCipherState.cursor] = (char) ((view[ArrayCipherState.cursor] << 1) + 1 - carry);
                        } else {
                            adjusted[ArrayCipherState.cursor] = (char) ((view[ArrayCipherState.cursor] << 1) - carry);
                        }
                        carry = adjusted[ArrayCipherState.cursor];
                        ArrayCipherState.cursor++;
                    }
                    view = adjusted;
                }
                if (blockSize > 0) {
                    char[] temp = new char[length];
                    System.arraycopy(view, 0, temp, 0, length);
                    System.arraycopy(temp, 0, view, length - blockSize, blockSize);
                    System.arraycopy(temp, blockSize, view, 0, length - blockSize);
                }
                if (asciiMode) {
                    char[] reversed = new char[length];
                    ArrayCipherState.cursor = 0;
                    while (ArrayCipherState.cursor < length) {
                        reversed[ArrayCipherState.cursor] = view[(length - ArrayCipherState.cursor) - 1];
                        ArrayCipherState.cursor++;
                    }
                    view = reversed;
                }
                if (shift > 0) {
                    ArrayCipherState.cursor = 0;
                    while (ArrayCipherState.cursor < length) {
                        view[ArrayCipherState.cursor] = (char) (view[ArrayCipherState.cursor] - params[2]);
                        ArrayCipherState.cursor++;
                    }
                }
                result = new String(view);
            }
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private static int cursor = 0;
    private static int lastSeed = 1;
    private static char[] encodedData = {};
}
