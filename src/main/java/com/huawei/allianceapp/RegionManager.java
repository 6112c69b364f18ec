package com.huawei.allianceapp;

public final class RegionManager {
    public static RegionManager getInstance() {
        return null;
    }
}
