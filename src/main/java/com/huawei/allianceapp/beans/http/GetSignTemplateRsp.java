/*
 * Extends BaseRsp with a public list of SignTemplateInfo entries. The getter hands back the stored
 * list itself, or null when nothing was set.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.SignTemplateInfo;

import java.util.List;

/**
 * Get sign template response
 */
public class GetSignTemplateRsp extends BaseRsp {
    public List<SignTemplateInfo> templateInfoList;

    public List<SignTemplateInfo> getTemplateInfoList() {
        return templateInfoList;
    }

    public void setTemplateInfoList(List<SignTemplateInfo> templateInfoList) {
        this.templateInfoList = templateInfoList;
    }
}
