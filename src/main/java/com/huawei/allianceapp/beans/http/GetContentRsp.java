package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.Content;
import com.huawei.allianceapp.beans.metadata.Template;

import java.util.List;

/**
 * Page content list response
 *
 */
public class GetContentRsp {
    /**
     * Content list
     */
    private List<Content> contents;

    /**
     * Page ID
     */
    private String pageId;

    /**
     * Total number of content records
     */
    private int pageTotalRecords;

    /**
     * Return code result
     */
    private int retCode;

    /**
     * Template list
     */
    private List<Template> templates;

    /**
     * Obtain the content list.
     *
     * @return contents Content List
     */
    public List<Content> getContents() {
        // Not a BaseRsp subclass; its status is held in retCode, which reads 0 until set.
        return contents;
    }

    /**
     * Obtain the page ID.
     *
     * @return pageId Page ID
     */
    public String getPageId() {
        return pageId;
    }

    /**
     * Obtain the total number of content data records.
     *
     * @return pageTotalRecords Total number of content data records
     */
    public int getPageTotalRecords() {
        // pageTotalRecords is set apart from contents, so nothing keeps it equal to
        // contents.size().
        return pageTotalRecords;
    }

    /**
     * Return code result
     *
     * @return retCode Return code result
     */
    public int getRetCode() {
        // An int here, while BillConfirmRsp, GetDisputeRsp and GetPushSwitchRsp hold retCode as a
        // String.
        return retCode;
    }

    /**
     * Obtain the template list.
     *
     * @return templates template list
     */
    public List<Template> getTemplates() {
        // Returned as stored; null when no templates were set.
        return templates;
    }

    /**
     * Set the content list.
     *
     * @param contents content list.
     */
    public void setContents(List<Content> contents) {
        // Stored by reference, not copied; null is allowed.
        this.contents = contents;
    }

    /**
     * Set the page ID.
     *
     * @param pageId page ID
     */
    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /**
     * Set the total number of content data records.
     *
     * @param pageTotalRecords Total number of content data records
     */
    public void setPageTotalRecords(int pageTotalRecords) {
        this.pageTotalRecords = pageTotalRecords;
    }

    /**
     * Specifies the return code result.
     *
     * @param retCode Return code result
     */
    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    /**
     * Set template list information.
     *
     * @param templates template list
     */
    public void setTemplates(List<Template> templates) {
        this.templates = templates;
    }
}
