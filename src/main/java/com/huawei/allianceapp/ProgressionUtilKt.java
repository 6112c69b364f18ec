/*
 * Finds the last element an int progression really reaches, using a modulo that never returns a
 * negative value.
 */
package com.huawei.allianceapp;

/**
 * 数列进度计算的工具方法。
 * */
public final class ProgressionUtilKt {
    /**
     * 取两个数字差的(正)模。
     */
    public static int differenceModulo(
            int a,
            int b,
            int c
    ){
        return mod(mod(a,c) - mod(b,c),c);
    }


    /**
     * 根据给定的起始元素、结束元素和增量步，计算进度的最后一个元素。
     *
     * [step] must be non-zero.
     *
     */
    public static int getProgressionLastElement(
            int start,
            int end,
            int step
    ) {
        if (step > 0) {
            // With start 1, end 9, step 3: mod(9,3)=0 and mod(1,3)=1, so the difference is 2 and
            // the result is 7 (1, 4, 7).
            return start >= end ? end : end - differenceModulo(end, start, step);
        }

        if (step < 0) {
            return start <= end ? end : end + differenceModulo(start, end, -step);
        }

        throw new IllegalArgumentException("Step is zero.");
    }

    /**
     * 取模，余数为负时加上模数
     */
    public static int mod(int a,int b){
        int r = a % b;
        // In Java, -7 % 3 is -1, which is shifted to 2.
        return r < 0 ? r + b : r;
    }
}
