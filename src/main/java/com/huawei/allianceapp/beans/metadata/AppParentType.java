/*
 * Extends BaseRsp with an id, a name and a list of AppSubKindType entries, forming a two-level
 * grouping of a parent kind and its sub kinds.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.beans.http.BaseRsp;

import java.util.List;

public class AppParentType extends BaseRsp {
    private String id;
    private String name;
    /**
     * Null until setSubKind is called; the setter keeps the caller's list reference.
     */
    private List<AppSubKindType> subKind;


    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AppSubKindType> getSubKind() {
        return subKind;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubKind(List<AppSubKindType> subKind) {
        this.subKind = subKind;
    }
}
