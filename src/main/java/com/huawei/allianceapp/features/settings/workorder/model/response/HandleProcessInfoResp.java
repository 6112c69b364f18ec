/*
 * Extends Resp with a value field carrying a list of HandleProcessInfo entries, adding only that
 * field and its accessors.
 */
package com.huawei.allianceapp.features.settings.workorder.model.response;

import com.huawei.allianceapp.features.settings.workorder.model.matadata.HandleProcessInfo;

import java.util.List;

public class HandleProcessInfoResp extends Resp {
    private List<HandleProcessInfo> value;

    public List<HandleProcessInfo> getValue() {
        return value;
    }

    public void setValue(List<HandleProcessInfo> value) {
        this.value = value;
    }
}
