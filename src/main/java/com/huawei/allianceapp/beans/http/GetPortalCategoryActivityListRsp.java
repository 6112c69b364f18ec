package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.HomeCategoryActivity;
import java.util.List;

/**
 * GetPortalCategoryActivityListRsp: a portal response, with its own code, message and value.
 */
public class GetPortalCategoryActivityListRsp extends BaseRsp {
    private String code;
    private String message;
    private List<HomeCategoryActivity> value;

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    public List<HomeCategoryActivity> getValue() {
        return value;
    }

    public void setValue(List<HomeCategoryActivity> value) {
        this.value = value;
    }
}
