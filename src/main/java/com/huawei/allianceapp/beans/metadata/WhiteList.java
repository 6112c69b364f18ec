/*
 * Holds an item ID with its LookupItemLang entries; the accessors store and return both fields as
 * given.
 */
package com.huawei.allianceapp.beans.metadata;

import java.util.List;

public class WhiteList {
    /**
     * 条目 Id.
     */
    private String itemId;

    /**
     * 条目对应的具体内容.
     */
    private List<LookupItemLang> lookupItemLangList;

    public String getItemId() {
        return this.itemId;
    }

    /**
     * Returns the stored list reference, or null if it was never set.
     */
    public List<LookupItemLang> getLookupItemLangList() {
        return this.lookupItemLangList;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLookupItemLangList(List<LookupItemLang> lookupItemLangList) {
        this.lookupItemLangList = lookupItemLangList;
    }
}
