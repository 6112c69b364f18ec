/*
 * Request body for fetching tab items. It adds six string fields (model, user ID and several
 * version strings) to whatever BaseReq sets up from the Context passed to the constructor. Each
 * field is read and written only through its plain getter and setter.
 */
package com.huawei.allianceapp.beans.http;

import android.content.Context;

public class GetTabItemReq extends BaseReq {
    private String arEngineVer;
    private String consoleVersion;
    private String emuiVer;
    private String model;
    private String userID;
    private String xrKitAppVer;

    /**
     * The Context goes straight to BaseReq. The six fields declared here stay null until their
     * setters are called.
     */
    public GetTabItemReq(Context context) {
        super(context);
    }

    public String getArEngineVer() {
        return arEngineVer;
    }

    public String getConsoleVersion() {
        return consoleVersion;
    }

    public String getEmuiVer() {
        return emuiVer;
    }

    public String getModel() {
        return model;
    }

    public String getUserID() {
        return userID;
    }

    public String getXrKitAppVer() {
        return xrKitAppVer;
    }

    public void setArEngineVer(String arEngineVer) {
        this.arEngineVer = arEngineVer;
    }

    public void setConsoleVersion(String consoleVersion) {
        this.consoleVersion = consoleVersion;
    }

    public void setEmuiVer(String emuiVer) {
        this.emuiVer = emuiVer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setXrKitAppVer(String xrKitAppVer) {
        this.xrKitAppVer = xrKitAppVer;
    }

}
