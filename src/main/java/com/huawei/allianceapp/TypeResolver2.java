/*
 * Declares one lookup that maps a class to its TypeHandler.
 */
package com.huawei.allianceapp;

public interface TypeResolver2 {
    TypeHandler resolve(Class<?> cls);
}
