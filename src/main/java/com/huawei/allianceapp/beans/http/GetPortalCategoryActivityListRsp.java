/*
 * Response holding a list of HomeCategoryActivity items in value, alongside the errorCode, message
 * and code inherited from BaseRsp; value is null until set.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.HomeCategoryActivity;
import java.util.List;

/**
 * GetPortalCategoryActivityListRsp: a portal response and its value.
 */
public class GetPortalCategoryActivityListRsp extends BaseRsp {
    private List<HomeCategoryActivity> value;

    public List<HomeCategoryActivity> getValue() {
        return value;
    }

    public void setValue(List<HomeCategoryActivity> value) {
        this.value = value;
    }
}
