/*
 * Defines a fixed ladder of ranked levels where the odd ranks 1 to 9 and LEVEL_10B are terminal;
 * covers compares two levels by rank, and next moves a non-terminal level to the LEVELS entry one
 * rank up.
 */
package com.huawei.allianceapp;

public class Level2 {
    public static final Level2 LEVEL_0 = new Level2(0, false);
    public static final Level2 LEVEL_1 = new Level2(1, true);
    public static final Level2 LEVEL_2 = new Level2(2, false);
    public static final Level2 LEVEL_3 = new Level2(3, true);
    public static final Level2 LEVEL_4 = new Level2(4, false);
    public static final Level2 LEVEL_5 = new Level2(5, true);
    public static final Level2 LEVEL_6 = new Level2(6, false);
    public static final Level2 LEVEL_7 = new Level2(7, true);
    public static final Level2 LEVEL_8 = new Level2(8, false);
    public static final Level2 LEVEL_9 = new Level2(9, true);
    public static final Level2 LEVEL_10A = new Level2(10, false);
    public static final Level2 LEVEL_10B = new Level2(10, true);

    /**
     * 全部级别，按顺序排列
     */
    public static final Level2[] LEVELS = {LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5, LEVEL_6, LEVEL_7, LEVEL_8, LEVEL_9,
        LEVEL_10A, LEVEL_10B};

    public final int rank;

    public final boolean terminal;

    public Level2(int rank, boolean terminal) {
        this.rank = rank;
        this.terminal = terminal;
    }

    /**
     * 是否先于指定级别
     *
     * @param p 级别
     * @return 级别更低，或同级且本级非终止级（LEVEL_9 视同非终止级）时为 true
     */
    public boolean covers(Level2 p) {
        // Because && binds tighter than ||, equal ranks pass only for non-terminal levels or the
        // exact LEVEL_9 instance compared by ==: LEVEL_10A.covers(LEVEL_10B) is true, while
        // LEVEL_3.covers(LEVEL_3) is false.
        return this.rank < p.rank || (!this.terminal || Level2.LEVEL_9 == this) && this.rank == p.rank;
    }

    /**
     * 下一级别
     *
     * @return 下一级别；终止级返回自身
     */
    public Level2 next() {
        if (this.terminal) {
            return this;
        }
        // Indexing by rank + 1 relies on LEVELS position matching rank, so LEVEL_10A (rank 10)
        // steps to LEVELS[11], which is LEVEL_10B.
        return LEVELS[this.rank + 1];
    }
}
