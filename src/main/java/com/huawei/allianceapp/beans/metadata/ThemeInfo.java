/*
 * Mutable holder for a theme record, adding a label, a numeric theme ID and an update time kept as
 * text to the fields inherited from BaseInfo.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.beans.metadata.base.BaseInfo;

/**
 * 主题信息
 */
public class ThemeInfo extends BaseInfo {
    public String label;
    /**
     * Primitive long, so an unset ID reads as 0, not null.
     */
    public long themeID;
    public String updateTime;

    public String getLabel() {
        return label;
    }

    public long getThemeID() {
        return themeID;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setThemeID(long themeID) {
        this.themeID = themeID;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
