/*
 * Request body holding the app's integer version code, which defaults to 0 until set.
 */
package com.huawei.allianceapp.beans.http;

public class GetAppChannelReq {
    private int versionCode;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
