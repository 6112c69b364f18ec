package com.huawei.allianceapp;

public final class AllianceAppIds {
    /**
     * Resource id of alliance_app
     */
    public static int alliance_app = 2131623937;
}
