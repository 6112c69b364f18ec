/*
 * Presents the groups of one regex match as a read-only collection, reading its owner's match
 * result on each call. The size is the group count plus one for group 0, the whole match.
 * Iteration maps each index through getGroup, so a group that did not take part in the match
 * appears as a null entry.
 */
package com.huawei.allianceapp;

import java.util.Iterator;

public final class MatchGroups extends BaseCollection implements MatchGroupCollection {

    public final MatcherMatchResult owner;

    public MatchGroups(MatcherMatchResult matcherMatchResult) {
        this.owner = matcherMatchResult;
    }

    public boolean containsGroup(MatchGroup matchGroup) {
        return super.contains(matchGroup);
    }

    public MatchGroup getGroup(int i) {
        ChainValue rangeOfGroup = RegexKt.rangeOfGroup(MatcherMatchResult.matchResultOf(this.owner), i);
        // A group whose range starts below zero is given as null rather than as a MatchGroup.
        if (rangeOfGroup.getStart().intValue() >= 0) {
            String group = MatcherMatchResult.matchResultOf(this.owner).group(i);
            return new MatchGroup(group, rangeOfGroup);
        }
        return null;
    }

    // Null is a valid element here, so it is passed on like a group.
    @Override
    public final boolean contains(Object obj) {
        if (obj == null || obj instanceof MatchGroup) {
            return containsGroup((MatchGroup) obj);
        }
        return false;
    }

    @Override
    public int getSize() {
        return MatcherMatchResult.matchResultOf(this.owner).groupCount() + 1;
    }

    @Override
    public boolean isEmpty() {
        // Never empty, since group 0 always exists.
        return false;
    }

    @Override
    public Iterator<MatchGroup> iterator() {
        return SequenceUtils.map(CollectionUtils.asSequence(CollectionUtils.getIndices(this)), new GroupMapper(this)).iterator();
    }
}
