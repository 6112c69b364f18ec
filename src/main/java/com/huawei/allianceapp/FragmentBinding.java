package com.huawei.allianceapp;

/**
 * What FragmentRegistry hands back for a registered tab: the tab bound to its fragment class.
 */
public interface FragmentBinding {
}
