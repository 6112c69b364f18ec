/*
 * Describes a widget by its required permissions, ID, link, type and a map of display text, all
 * through plain accessors.
 */
package com.huawei.allianceapp.beans.metadata;

import java.util.HashMap;
import java.util.Map;

/**
 * 挂件数据.
 *
 */
public class WidgetConfigData {

    /**
     * 权限要求.
     */
    private String acceptPermissions;

    /**
     * 挂件id.
     */
    private String id;

    /**
     * 跳转链接.
     */
    private String link;

    /**
     * 显示文本.
     */
    private Map<String, String> text = new HashMap<String, String>();

    /**
     * 挂件类型.
     */
    private String type;

    public String getAcceptPermissions() {
        return acceptPermissions;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    /**
     * Never null on a new instance, because the field starts as an empty HashMap; it becomes null
     * only after setText(null). The live map is returned, so edits to it change this object.
     */
    public Map<String, String> getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public void setAcceptPermissions(String acceptPermissions) {
        this.acceptPermissions = acceptPermissions;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Replaces the map reference rather than copying the entries.
     */
    public void setText(Map<String, String> text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }
}
