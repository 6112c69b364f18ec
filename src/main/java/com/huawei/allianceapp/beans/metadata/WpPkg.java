/*
 * Extends BasePkg with a string versionCode and a PicInfo list. versionCode is a string, so
 * nothing here compares it as a number.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.beans.metadata.base.BasePkg;
import java.util.List;

public class WpPkg extends BasePkg {
    private String versionCode;
    private List<PicInfo> picInfoList;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public List<PicInfo> getPicInfoList() {
        return picInfoList;
    }
}
