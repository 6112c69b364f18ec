/*
 * Wraps a Matcher as one node in a chain of matches over the same input. getValue gives the
 * current match's range, and next searches again with a fresh matcher from just past it, returning
 * null once that position passes the end of the input.
 */
package com.huawei.allianceapp;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public final class MatcherMatchResult implements ChainNode {
    public final CharSequence input;
    public final MatchGroupCollection groups;

    public final Matcher matcher;

    public MatcherMatchResult(Matcher matcher, CharSequence charSequence) {
        this.matcher = matcher;
        this.input = charSequence;
        this.groups = new MatchGroups(this);
    }

    public static final MatchResult matchResultOf(MatcherMatchResult matcherMatchResult) {
        return matcherMatchResult.getMatchResult();
    }

    @Override
    public ChainValue getValue() {
        return RegexKt.rangeOfMatch(getMatchResult());
    }

    public final MatchResult getMatchResult() {
        return this.matcher;
    }

    @Override
    public ChainNode next() {
        // An empty match moves one extra character, so an empty match at 3 resumes at 4 instead of
        // being found again; a match from 2 to 5 resumes at 5.
        int end = (getMatchResult().end() == getMatchResult().start() ? 1 : 0) + getMatchResult().end();
        if (end <= this.input.length()) {
            Matcher matcher = this.matcher.pattern().matcher(this.input);
            return RegexKt.findNextMatch(matcher, end, this.input);
        }
        return null;
    }
}
