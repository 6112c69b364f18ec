/*
 * Single-method contract for supplying a ResultMarker delegate of any type argument.
 */
package com.huawei.allianceapp;

public interface FunctionDelegateProvider {
    ResultMarker<?> getFunctionDelegate();
}
