package com.huawei.allianceapp;

/**
 * The host of the registered tabs (MainTabActivity), handed to each FragmentTabItem.
 */
public interface LifecycleCallbacks {
}
