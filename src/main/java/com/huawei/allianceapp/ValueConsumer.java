package com.huawei.allianceapp;

/**
 * 消费者的接口
 *
 * @param <T>
 *            值的类型
 */
public interface ValueConsumer<T> {
    /**
     * 接口执行方法
     *
     * @param t
     *            要处理的值
     */
    void accept(T t);
}
