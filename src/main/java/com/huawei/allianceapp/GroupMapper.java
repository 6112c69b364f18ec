/*
 * Maps a group index, given boxed or as an int, to the matching group of a MatchGroups, for use
 * when mapping an index sequence to groups.
 */
package com.huawei.allianceapp;

public final class GroupMapper extends LambdaBase implements SingleArgFunction {

    final MatchGroups groups;

    public GroupMapper(MatchGroups matchGroups) {
        super(1);
        this.groups = matchGroups;
    }

    public final MatchGroup invoke(int i) {
        return this.groups.getGroup(i);
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }
}
