/*
 * Payload of GetWhiteListRsp: an item ID paired with a list of LookupItemLang entries, kept
 * exactly as given and returned as-is without copying or null checks.
 */
package com.huawei.alliance.base.utils.entity;

import com.huawei.allianceapp.beans.metadata.LookupItemLang;

import java.util.List;

/**
 * White list data of the response.
 */
public class WhiteList {
    private String itemId;
    private List<LookupItemLang> lookupItemLangList;

    public String getItemId() {
        return itemId;
    }

    public List<LookupItemLang> getLookupItemLangList() {
        return lookupItemLangList;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLookupItemLangList(List<LookupItemLang> lookupItemLangList) {
        this.lookupItemLangList = lookupItemLangList;
    }
}
