/*
 * Helpers that run regular expressions over text and compare version strings, plus a routine that
 * rebuilds pattern and separator strings from a character table. Every public match method funnels
 * into matchAll, which either keeps the whole match or, when the pattern has capturing groups,
 * each group in order. findFirstMatch can first wrap a pattern via normalizeEnds, and
 * findFirstInArray tries a JSON array of patterns in order until one yields a value. decodeString
 * runs under CharTable.lock because it uses CharTable.index, a shared static, as its loop counter.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public final class PropertyResolver {
    /**
     * Source characters for decodeString, which copies out a slice of it for each constant it
     * rebuilds.
     */
    private static char[] charTable = {};

    /**
     * Strips characters matching one decoded pattern, splits on another, then skips equal leading
     * segments; for example, parts [1,10] against [1,9] stop at index 1 and compare 10 with 9
     * numerically, giving 1.
     */
    public static int compareVersions(String a, String b) {
        a = a.replaceAll(decodeString(true, new int[]{}, "").intern(), "");
        b = b.replaceAll(decodeString(true, new int[]{}, "").intern(), "");

        String[] arrA = a.split(decodeString(false, new int[]{}, "").intern());
        String[] arrB = b.split(decodeString(false, new int[]{}, "").intern());

        int i = 0;
        while (i < arrA.length && i < arrB.length && arrA[i].equals(arrB[i])) i++;

        if (i < arrA.length && i < arrB.length) {
            // Segments are compared as integers, so a non-numeric segment throws
            // NumberFormatException, and textually different but numerically equal segments such
            // as 01 and 1 give 0 at once, without looking at later segments.
            return Integer.signum(Integer.valueOf(arrA[i]).compareTo(Integer.valueOf(arrB[i])));
        }
        // One side is a prefix of the other, so the longer wins: [1,2,3] against [1,2] gives
        // signum(1) = 1, and equal arrays give 0.
        return Integer.signum(arrA.length - arrB.length);
    }

    public static List<String> findAllMatches(final String text, final String pattern) {
        return matchAll(text, pattern, false);
    }

    /**
     * Runs every pattern in array order and concatenates all results; an index that has no value
     * yields an empty pattern from optString, and an empty pattern matches an empty string at
     * every position.
     */
    public static List<String> collectMatches(final String text,
                                              final JSONArray patterns) {
        final List<String> results = new ArrayList<>();
        for (int i = 0; i < patterns.length(); i++) {
            final String pattern = patterns.optString(i);
            results.addAll(matchAll(text, pattern, false));
        }
        return results;
    }

    /**
     * Returns the first non-null result in array order; a pattern whose first captured group did
     * not take part in the match yields null and so falls through to the next pattern.
     */
    public static String findFirstInArray(final String text,
                                          final JSONArray patterns,
                                          boolean allowSpaces) {
        for (int i = 0; i < patterns.length(); i++) {
            final String pattern = patterns.optString(i);
            final String result = findFirstMatch(text, pattern, allowSpaces);
            if (result != null) return result;
        }
        return null;
    }

    public static String findFirstMatch(String text,
                                        String pattern,
                                        boolean allowSpaces) {
        // When allowSpaces is set, the pattern is wrapped by normalizeEnds before compiling.
        if (allowSpaces) {
            pattern = normalizeEnds(pattern);
        }
        final List<String> matches = matchAll(text, pattern, true);
        return matches.size() > 0 ? matches.get(0) : null;
    }

    /**
     * Compiles the pattern on each call, so invalid syntax throws PatternSyntaxException; with
     * firstMatchOnly the result has at most one element.
     */
    private static List<String> matchAll(final String text,
                                         final String pattern,
                                         boolean firstMatchOnly) {
        final List<String> results = new ArrayList<>();
        final Pattern p = Pattern.compile(pattern);
        final Matcher matcher = p.matcher(text);
        while (matcher.find()) {
            if (matcher.groupCount() == 0) {
                results.add(matcher.group());
                if (firstMatchOnly) {
                    return results;
                }
                continue;
            }
            // With capturing groups, collect each group instead of the whole match
            for (int i = 1; i <= matcher.groupCount(); i++) {
                // A group that did not take part in this match adds null.
                results.add(matcher.group(i));
                if (firstMatchOnly) {
                    return results;
                }
            }
        }
        return results;
    }

    /**
     * Cuts suffix.length() characters off the end without checking that str ends with suffix:
     * removeSuffix of abcdef and xy gives abcd, and a suffix longer than str throws
     * StringIndexOutOfBoundsException.
     */
    public static String removeSuffix(final String str,
                                      final String suffix) {
        String substring = str.substring(0, str.length() - suffix.length());
        return substring;
    }

    /**
     * The whole text must match the decoded regex, because String.matches anchors both ends; null
     * or empty text gives false.
     */
    public static boolean matchesFormat(String text) {
        if (!TextUtils.isEmpty(text)) {
            return text.matches(decodeString(true, new int[]{}, "").intern());
        }
        return false;
    }

    /**
     * True only for lengths from 1 to maxLength, so maxLength 3 accepts abc and rejects abcd, and
     * a maxLength of zero or less always gives false.
     */
    public static boolean isWithinLength(String text, int maxLength) {
        if (!TextUtils.isEmpty(text)) {
            if (text.length() > 0) {
                if (text.length() <= maxLength) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds the decoded prefix only when it is absent and the decoded suffix only when it is
     * absent, so applying it twice changes nothing; null or empty input is returned unchanged.
     */
    private static String normalizeEnds(final String text) {
        String normalized = text;
        if (!TextUtils.isEmpty(normalized)) {
            if (!normalized.startsWith(decodeString(false, new int[]{}, "").intern())) {
                normalized = new StringBuilder()
                        .append(decodeString(false, new int[]{}, "").intern())
                        .append(normalized).toString();
            }
            if (!normalized.endsWith(decodeString(true, new int[]{}, "").intern())) {
                normalized = new StringBuilder().append(normalized)
                        .append(decodeString(true, new int[]{}, "").intern())
                        .toString();
            }
        }
        return normalized;
    }

    // Decodes an obfuscated string constant from the shared character table
    private static String decodeString(boolean fixedKey, int[] keySchedule, String str) {
        try {
            byte[] flags = str != null ? str.getBytes("") : null;
            String result;
            synchronized (CharTable.lock) {
                // keySchedule supplies, in order, the slice start and length in charTable, a
                // per-char shift and a rotation count.
                int start = keySchedule[0];
                int length = keySchedule[1];
                int shift = keySchedule[2];
                int rotation = keySchedule[3];
                char[] symbolTable = new char[length];
                System.arraycopy(charTable, start, symbolTable, 0, length);
                // Each output char is the table char doubled, plus its flag bit, minus the
                // previous output char: with table chars 3 and 5 and flags 1 and 0 the results are
                // 7 and then 10 - 7 = 3.
                if (flags != null) {
                    char[] charPayload = new char[length];
                    CharTable.index = 0;
                    char otherPayload = '\0';
                    while (CharTable.index < length) {
                        if (flags[CharTable.index] == 1) {
                            charPayload[CharTable.index] = (char) ((symbolTable[CharTable.index] << 1) + 1 - otherPayload);
                        } else {
                            charPayload[CharTable.index] = (char) ((symbolTable[CharTable.index] << 1) - otherPayload);
                        }
                        otherPayload = charPayload[CharTable.index];
                        CharTable.index++;
                    }
                    symbolTable = charPayload;
                }
                // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab,
                // since copy[0..2) goes to positions 3 and 4 and copy[2..5) to positions 0 to 2.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(symbolTable, 0, copy, 0, length);
                    int head = length - rotation;
                    System.arraycopy(copy, 0, symbolTable, head, rotation);
                    System.arraycopy(copy, rotation, symbolTable, 0, head);
                }
                // fixedKey reverses the chars after the rotation, so swapping the two steps would
                // give a different string.
                if (fixedKey) {
                    char[] reversed = new char[length];
                    CharTable.index = 0;
                    while (CharTable.index < length) {
                        reversed[CharTable.index] = symbolTable[length - CharTable.index - 1];
                        CharTable.index++;
                    }
                    symbolTable = reversed;
                }
                // Subtracts the shift from every char as the last step.
                if (shift > 0) {
                    CharTable.index = 0;
                    while (CharTable.index < length) {
                        symbolTable[CharTable.index] = (char) (symbolTable[CharTable.index] - keySchedule[2]);
                        CharTable.index++;
                    }
                }
                result = new String(symbolTable);
            }
            return result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The unchecked cast to T is erased, so the original Throwable is thrown as is; the
     * RuntimeException return type only lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
