/*
 * Holds one item description, readable only.
 */
package com.huawei.allianceapp.beans.metadata;

public class LookupItemLang {
    private String itemDesc;

    public String getItemDesc() {
        return itemDesc;
    }
}
