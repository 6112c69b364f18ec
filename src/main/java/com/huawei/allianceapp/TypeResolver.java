package com.huawei.allianceapp;

import java.lang.reflect.Type;

/**
 * 类型解析器
 *
 */
public interface TypeResolver<T> {

    /**
     * 解析获取类型
     *
     * @param paramType 参与解析的类型
     * @return 这个类型
     */
    T resolve(Type paramType);
}
