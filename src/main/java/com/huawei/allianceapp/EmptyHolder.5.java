package com.huawei.allianceapp;

/**
 * Holds no fields or methods.
 */
public final class EmptyHolder {}
