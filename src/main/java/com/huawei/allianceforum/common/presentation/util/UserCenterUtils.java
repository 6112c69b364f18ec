/*
 * Maps tab names to tab positions for the personal and question views; unknown names fall back to
 * position 0.
 */
package com.huawei.allianceforum.common.presentation.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户中心标签页索引相关util
 */
public class UserCenterUtils {
    /**
     * 根据name不同，对index进行相应的封装。
     */
    public static final Map<String, Integer> personalTabIndices = new HashMap<>();
    /**
     * Both maps put comment, collection and draft at the same positions and differ only in the
     * name at position 0.
     */
    public static final Map<String, Integer> questionTabIndices = new HashMap<>();

    static {
        personalTabIndices.put("notifications", 0);
        personalTabIndices.put("comment", 1);
        personalTabIndices.put("collection", 2);
        personalTabIndices.put("draft", 3);
        questionTabIndices.put("questions", 0);
        questionTabIndices.put("comment", 1);
        questionTabIndices.put("collection", 2);
        questionTabIndices.put("draft", 3);
    }

    /**
     * 根据传递的名称获取索引。默认为0。
     *
     * @param viewFlipperName 标签名称
     * @return 索引
     */
    public static int getPersonalTabIndex(String viewFlipperName) {
        // A null or unknown name, for example "likes", returns 0, the same as "notifications"; the
        // containsKey check also keeps a missing key from unboxing null.
        if (personalTabIndices.containsKey(viewFlipperName)) {
            return personalTabIndices.get(viewFlipperName);
        } else {
            // 默认为0
            return 0;
        }
    }

    /**
     * 根据传递的名称获取索引。默认为0。
     *
     * @param viewFlipperName 标签名称
     * @return 索引
     */
    public static int getQuestionTabIndex(String viewFlipperName) {
        if (questionTabIndices.containsKey(viewFlipperName)) {
            return questionTabIndices.get(viewFlipperName);
        } else {
            // 默认为0
            return 0;
        }
    }
}
