/*
 * Plain holder for a language string and a numeric version; fields are protected so subclasses can
 * set them directly, bypassing the setters.
 */
package com.huawei.allianceapp.beans.metadata.base;

public class BaseSign {
    protected String language;
    protected long version;

    public String getLanguage() {
        return language;
    }

    public long getVersion() {
        return version;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
