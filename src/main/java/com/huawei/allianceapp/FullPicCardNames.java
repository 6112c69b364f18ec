package com.huawei.allianceapp;

import java.util.Arrays;
import java.util.List;

/**
 * 全图卡片名称列表
 */
public class FullPicCardNames {
    /**
     * 全图卡片名称
     */
    public static final List<String> fullPicCards =
        Arrays.asList("fullPicCardOne", "fullPicCardTwo",
            "fullPicCardThree", "fullPicCardFour");
}
