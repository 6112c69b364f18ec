package com.huawei.allianceapp;

/**
 * 检查传递的值是否满足谓词的函数。
 */
public interface ItemPredicate<T> extends SuspendableSource<T> {
    /**
     * 返回给定值是否满足谓词。
     */
    boolean test(T value);
}
