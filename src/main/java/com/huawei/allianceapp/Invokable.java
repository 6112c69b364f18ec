/*
 * Generic interface with no members, parameterized by a result type R.
 */
package com.huawei.allianceapp;

public interface Invokable<R> {
}
