/*
 * Defines the two action kinds an event can report, each carrying the fixed string that
 * getTypeValue returns.
 */
package com.huawei.allianceapp.ha.constant;

/**
 * 统一定义的行为类型枚举
 *
 */
public enum ActionType {
    /**
     * 点击事件
     */
    CLICK_EVENT("clickEvent"),
    /**
     * 页面访问
     */
    VISIT_EVENT("visitEvent");

    /**
     * Assigned only by the constructor and never changed afterwards.
     */
    private String typeValue;

    ActionType(String typeValue) {
        this.typeValue = typeValue;
    }

    /**
     * 获取typeValue
     *
     * @return String
     */
    public String getTypeValue() {
        return typeValue;
    }
}
