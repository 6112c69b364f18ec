/*
 * Declares an empty final class that has only the implicit constructor and cannot be subclassed.
 */
package com.huawei.allianceapp;

public final class NoOpHolder5 {}
