/*
 * Extends BaseRsp with a public list of FontPkg items. The getter returns the stored list itself,
 * or null if it was never set.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.FontPkg;

import java.util.List;

/**
 * 字体排序获取字体
 *
 */
public class GetFontPkgListRsp extends BaseRsp {
    public List<FontPkg> fontPkgList;

    public List<FontPkg> getFontPkgList() {
        return fontPkgList;
    }

    public void setFontPkgList(List<FontPkg> fontPkgList) {
        this.fontPkgList = fontPkgList;
    }
}
