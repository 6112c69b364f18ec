/*
 * Groups an AppListResponseBean with search state in public fields, with no accessors.
 */
package com.huawei.allianceapp.beans.metadata;

public class WrapResponseBean {
    public AppListResponseBean bean;

    public boolean isAutoSearch;

    public int index;

    // 搜索关键字
    public String keyWords;

    public int state;


}
