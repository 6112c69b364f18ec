package com.huawei.allianceapp;

/**
 * Styleable attribute arrays read outside R.styleable. Each field is the array aapt writes into R,
 * so its indices are the R.styleable.NAME_attr constants.
 */
public final class StyleableIds {
    public static final int[] ForumLargeTouchableAreasImageView = R.styleable.ForumLargeTouchableAreasImageView;

    private StyleableIds() {
    }
}
