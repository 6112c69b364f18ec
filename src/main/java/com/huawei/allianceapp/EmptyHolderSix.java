package com.huawei.allianceapp;

// empty
public final class EmptyHolderSix {
}
