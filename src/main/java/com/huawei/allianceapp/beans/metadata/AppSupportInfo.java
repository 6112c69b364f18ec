/*
 * Describes one support entry with a name, long and short descriptions, icon, document and main
 * URLs, plus classification and hotFlag ints. It implements Serializable, and its accessors store
 * and return values unchanged.
 */
package com.huawei.allianceapp.beans.metadata;

import java.io.Serializable;

public class AppSupportInfo implements Serializable {
    /**
     * Fixed stream version; changing it makes data serialized under the old value fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -8739643544060415303L;

    /**
     * classification and hotFlag are primitive ints that read 0 until set.
     */
    private int classification;
    private String description;
    /**
     * The URL fields are plain strings; no format check or encoding happens here.
     */
    private String documentUrl;
    private int hotFlag;
    private String iconUrl;
    private String name;
    private String shortDescription;
    private String url;

    public int getClassification() {
        return classification;
    }

    public String getDescription() {
        return description;
    }

    public String getDocumentUrl() {
        return documentUrl;
    }

    public int getHotFlag() {
        return hotFlag;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getUrl() {
        return url;
    }

    public void setClassification(int classification) {
        this.classification = classification;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    public void setHotFlag(int hotFlag) {
        this.hotFlag = hotFlag;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
