/*
 * Response whose value is a single NewsInfoList object rather than a list, with BaseRsp's error
 * fields inherited.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.NewsInfoList;

/**
 * GetPortalNewsListRsp: a portal response and its value.
 */
public class GetPortalNewsListRsp extends BaseRsp {
    private NewsInfoList value;

    public NewsInfoList getValue() {
        return value;
    }

    public void setValue(NewsInfoList value) {
        this.value = value;
    }
}
