/*
 * Holds one item's id, type, name, icon, path, URL and enabled flag as public mutable fields on a
 * BaseBean. Each of the seven fields has a setter, but only url, name, icon and enabled have
 * getters.
 */
package com.huawei.allianceapp;

public class ItemInfo extends BaseBean {
    public ItemInfo() {
    }

    public String id;
    public String type;
    public String name;
    public String icon;
    public String path;
    public String url;
    /**
     * Stays false until setEnabled is called, because the constructor sets nothing.
     */
    public boolean enabled;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }


    public boolean isEnabled() {
        return enabled;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
