/*
 * Bridges java.util.regex matching to the program's result and range types. findFrom and matchFull
 * return a MatcherMatchResult on success and null otherwise. The range helpers turn a match's
 * start and end into a range through RangeMath, and combineFlags ORs flag values into one int. The
 * access$ methods forward to these unchanged.
 */
package com.huawei.allianceapp;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public final class RegexKt  {
    public static final ChainNode access$findFrom(Matcher matcher, int startIndex, CharSequence input) {
        return findFrom(matcher, startIndex, input);
    }

    public static final ChainNode access$matchFull(Matcher matcher, CharSequence input) {
        return matchFull(matcher, input);
    }

    public static final ChainValue access$matchRange(MatchResult matchResult) {
        return matchRange(matchResult);
    }

    public static final ChainValue access$groupRange(MatchResult matchResult, int index) {
        return groupRange(matchResult, index);
    }

    public static final int access$combineFlags(Iterable flags) {
        return combineFlags(flags);
    }

    public static final ChainNode findFrom(Matcher matcher, int startIndex, CharSequence input) {
        ChainNode result;
        // Matcher.find(int) resets the matcher before searching from startIndex, and throws
        // IndexOutOfBoundsException when startIndex is negative or past the input length.
        if (!matcher.find(startIndex)) {
            result = null;
        } else {
            result = new MatcherMatchResult(matcher, input);
        }

        return result;
    }

    public static final ChainNode matchFull(Matcher matcher, CharSequence input) {
        ChainNode result;
        // matches needs the whole region to match, whereas find accepts a match anywhere.
        if (!matcher.matches()) {
            result = null;
        } else {
            result = new MatcherMatchResult(matcher, input);
        }

        return result;
    }

    public static final ChainValue matchRange(MatchResult matchResult) {
        // MatchResult.end is exclusive: matching "cde" in "abcdef" gives start 2 and end 5, and
        // how rangeOfLong treats that end is decided there.
        return RangeMath.rangeOfLong(matchResult.start(), matchResult.end());
    }

    public static final ChainValue groupRange(MatchResult matchResult, int index) {
        // For a group that took no part in the match, start(index) and end(index) both return -1.
        return RangeMath.rangeOfLong(matchResult.start(index), matchResult.end(index));
    }

    public static final int combineFlags(Iterable<? extends FlagValue> flags) {
        int result = 0;

        for (FlagValue element : flags) {
            // Flags valued 2 and 8 combine to 10, and an empty iterable leaves 0.
            result |= element.getValue();
        }

        return result;
    }
}
