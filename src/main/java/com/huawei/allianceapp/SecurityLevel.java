/*
 * Five fixed level constants, each pairing a number with two boolean flags, plus an array that
 * lists them in level order.
 */
package com.huawei.allianceapp;

public class SecurityLevel {
    /**
     * Of the five, only LEVEL_1 sets flagged and only LEVEL_2 has enabled false.
     */
    public static final SecurityLevel LEVEL_0 = new SecurityLevel(0, true, false);
    @Deprecated
    public static final SecurityLevel LEVEL_1 = new SecurityLevel(1, true, true);
    public static final SecurityLevel LEVEL_2 = new SecurityLevel(2, false, false);
    public static final SecurityLevel LEVEL_3 = new SecurityLevel(3, true, false);
    public static final SecurityLevel LEVEL_4 = new SecurityLevel(4, true, false);
    /**
     * Ordered so that ALL_LEVELS[n].level equals n.
     */
    public static final SecurityLevel[] ALL_LEVELS = {LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4};
    public final boolean enabled;
    public final boolean flagged;
    public final int level;

    public SecurityLevel(int level, boolean enabled, boolean flagged) {
        this.level = level;
        this.enabled = enabled;
        this.flagged = flagged;
    }
}
