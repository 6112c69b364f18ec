package com.huawei.allianceapp;

/**
 * Data binding property ids of the app module. Id 0 (_all, also named all) reports that every
 * property changed at once; each other name keeps its own id.
 */
public class BindingIds {
    public static final int _all = 0;

    public static final int all = 0;

    public static final int cardData = 1;

    public static final int hlFloorModel = 2;

    public static final int item = 3;

    public static final int itemInfo = 4;

    public static final int model = 5;

    public static final int normalCardItem = 6;

    public static final int videoCardItem = 7;

    public static final int viewModel = 8;
}
