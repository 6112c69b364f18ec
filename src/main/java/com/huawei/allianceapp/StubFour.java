/*
 * Declares an empty final class that has no members or behavior.
 */
package com.huawei.allianceapp;

public final class StubFour {}
