/*
 * Contract for template views that fill themselves from one JSON object.
 */
package com.huawei.openplatform.abl.dynamictemplate.view;

import org.json.JSONObject;

public interface IDTDataView {
    void bindData(JSONObject jsonObject);
}
