package com.huawei.allianceapp.ui.fragment;

/**
 * Declares no fields or methods.
 */
public class BannerItemScaleHelper {
}
