/*
 * A link card driven by a string map instead of fields. A click opens a web page built from the
 * map's button link and titles.
 */
package com.huawei.allianceapp;

import android.view.View;

import com.huawei.allianceapp.course.command.DataBindingCommand;
import com.huawei.allianceapp.course.utils.CourseSafeStartUtil;

import java.util.Map;

public class MapLinkCard extends BaseLinkHandler {
    public DataBindingCommand<View> clickHandler = new DataBindingCommand<>(view -> openButtonLink(view));
    public Map<String, String> params;

    /**
     * params must be set before a click, because get is called on it directly. A missing or null
     * buttonLink entry means nothing happens, while missing titles are passed as null.
     */
    private void openButtonLink(View view) {
        if (view != null && this.params.get("buttonLink") != null) {
            CourseSafeStartUtil.startWebView(view.getContext(), this.params.get("buttonLink"), this.params.get("mainTitle"), this.params.get("subTitle"));
        }
    }

    public Map<String, String> getParams() {
        return this.params;
    }

    public void setParams(Map<String, String> map) {
        this.params = map;
    }
}
