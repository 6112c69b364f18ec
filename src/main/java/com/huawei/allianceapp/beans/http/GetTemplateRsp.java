/*
 * Response for a template fetch: a result code, the Template objects returned, and a list of
 * template ids given for deletion.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.Template;

import java.util.List;

public class GetTemplateRsp {

    /**
     * Holds ids only, as strings, kept apart from the full Template objects in templates.
     */
    private List<String> delTemplateIds;
    /**
     * A plain int, so it reads 0 when never set; nothing in this class checks it.
     */
    private int retCode;
    private List<Template> templates;

    public List<String> getDelTemplateIds() {
        return delTemplateIds;
    }

    public int getRetCode() {
        return retCode;
    }

    public List<Template> getTemplates() {
        return templates;
    }

    public void setDelTemplateIds(List<String> delTemplateIds) {
        this.delTemplateIds = delTemplateIds;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public void setTemplates(List<Template> templates) {
        this.templates = templates;
    }
}
