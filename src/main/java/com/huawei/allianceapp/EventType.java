package com.huawei.allianceapp;

/**
 * 事件类型
 */
public enum EventType {
    /**
     * 点击事件
     */
    CLICK_EVENT("clickEvent"),
    /**
     * 访问事件
     */
    VISIT_EVENT("visitEvent");

    private String typeValue;

    /**
     * Instantiates a new event type.
     *
     * @param typeValue the type value
     */
    EventType(String typeValue) {
        // Fixed string for each constant, e.g. CLICK_EVENT carries "clickEvent".
        this.typeValue = typeValue;
    }

    /**
     * Gets type value.
     *
     * @return the type value
     */
    public String getTypeValue() {
        return typeValue;
    }
}
