package com.huawei.allianceapp;

/**
 * What a key made from a FieldDescriptor is for.
 */
public enum FieldKind {
    PURPOSE_SIGN
}
