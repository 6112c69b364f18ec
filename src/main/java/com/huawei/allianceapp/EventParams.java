package com.huawei.allianceapp;

import java.util.LinkedHashMap;

/**
 * 事件参数类(映射bi事件字段的统计类需要实现此接口)
 *
 */
public interface EventParams {
    /**
     * 获取事件id
     *
     * @return 事件id
     */
    String getEventId();

    /**
     * 构建事件的属性集合
     *
     * @return 返回事件的属性集合
     */
    LinkedHashMap<String, String> build();
}
