/*
 * Builds a type adapter for the requested type from the given converter.
 */
package com.huawei.allianceapp;

public interface JsonAdapterFactory {

    <T> TypeAdapter<T> create(JsonConverter converter, TypeDescriptor<T> type);
}
