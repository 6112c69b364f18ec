/*
 * Response carrying a list of AppChannel entries in value, on top of BaseRsp's error fields; value
 * is null until set.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.alliance.base.utils.entity.AppChannel;
import java.util.List;

/**
 * GetAppChannelRsp: a portal response and its value.
 */
public class GetAppChannelRsp extends BaseRsp {
    private List<AppChannel> value;

    public List<AppChannel> getValue() {
        return value;
    }

    public void setValue(List<AppChannel> value) {
        this.value = value;
    }
}
