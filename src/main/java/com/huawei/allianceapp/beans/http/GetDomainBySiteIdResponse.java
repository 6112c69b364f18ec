/*
 * Extends BaseRsp with twelve public string fields, each with its own getter and setter. Four
 * fields cover ads home and portal values, and the others cover app facade, web, code, feedback
 * upload, forum, ha and upload entries. Each field is stored on its own, and no getter falls back
 * to another. For example, getCodeServer and getCodeServerNew return separately held values, and
 * either may be null.
 */
package com.huawei.allianceapp.beans.http;

public class GetDomainBySiteIdResponse extends BaseRsp{
    /**
     * The four ads fields pair a Dsp or Ssp variant with a Home or Portal value. Each of the four
     * is set and read independently of the others.
     */
    public String adsDspHome;

    public String adsDspPortal;

    public String adsSspHome;

    public String adsSspPortal;

    public String appFacadeServer;

    public String appWeb;

    public String codeServer;

    /**
     * Kept apart from codeServer and never copied from it. A caller that wants one as a fallback
     * for the other has to choose that itself.
     */
    public String codeServerNew;

    public String feedBackUpload;

    public String forumFacadeServer;

    public String haServer;

    public String uploadFile;

    /**
     * Getters return the stored reference directly with no default, so an absent value comes back
     * as null.
     */
    public String getAdsDspHome() {
        return adsDspHome;
    }

    public String getAdsDspPortal() {
        return adsDspPortal;
    }

    public String getAdsSspHome() {
        return adsSspHome;
    }

    public String getAdsSspPortal() {
        return adsSspPortal;
    }

    public String getAppFacadeServer() {
        return appFacadeServer;
    }

    public String getAppWeb() {
        return appWeb;
    }

    public String getCodeServer() {
        return codeServer;
    }

    public String getCodeServerNew() {
        return codeServerNew;
    }

    public String getFeedBackUpload() {
        return feedBackUpload;
    }

    public String getForumFacadeServer() {
        return forumFacadeServer;
    }

    public String getHaServer() {
        return haServer;
    }

    public String getUploadFile() {
        return uploadFile;
    }

    /**
     * Setters accept any string, null included, and overwrite without checks. Because the fields
     * are public, assigning them directly has the same effect.
     */
    public void setAdsDspHome(String adsDspHome) {
        this.adsDspHome = adsDspHome;
    }

    public void setAdsDspPortal(String adsDspPortal) {
        this.adsDspPortal = adsDspPortal;
    }

    public void setAdsSspHome(String adsSspHome) {
        this.adsSspHome = adsSspHome;
    }

    public void setAdsSspPortal(String adsSspPortal) {
        this.adsSspPortal = adsSspPortal;
    }

    public void setAppFacadeServer(String appFacadeServer) {
        this.appFacadeServer = appFacadeServer;
    }

    public void setAppWeb(String appWeb) {
        this.appWeb = appWeb;
    }

    public void setCodeServer(String codeServer) {
        this.codeServer = codeServer;
    }

    public void setCodeServerNew(String codeServerNew) {
        this.codeServerNew = codeServerNew;
    }

    public void setFeedBackUpload(String feedBackUpload) {
        this.feedBackUpload = feedBackUpload;
    }

    public void setForumFacadeServer(String forumFacadeServer) {
        this.forumFacadeServer = forumFacadeServer;
    }

    public void setHaServer(String haServer) {
        this.haServer = haServer;
    }

    public void setUploadFile(String uploadFile) {
        this.uploadFile = uploadFile;
    }
}
