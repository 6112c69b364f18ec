package com.huawei.allianceapp;

/**
 * This class has no members, but the implicit public constructor still allows it to be
 * instantiated.
 */
public final class EmptyStub {
}
