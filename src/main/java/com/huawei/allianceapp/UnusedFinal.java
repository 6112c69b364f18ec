/*
 * Final class with no members, so it cannot be extended.
 */
package com.huawei.allianceapp;

public final class UnusedFinal {}
