/*
 * Full-picture card whose click opens a web page described by a string map. The buttonLink entry
 * gives the URL, mainTitle the page title, and subTitle the description.
 */
package com.huawei.allianceapp.course.viewmodel.card;

import android.view.View;

import com.huawei.allianceapp.course.command.DataBindingCommand;
import com.huawei.allianceapp.course.utils.CourseSafeStartUtil;
import com.huawei.alliancecomponent.framework.listmvvm.viewmodel.card.CardVM;

import java.util.Map;

public class CourseFullPicFloorCardVM extends CardVM {
    public DataBindingCommand<View> clickCommand;
    public Map<String, String> params;

    public CourseFullPicFloorCardVM(){
        clickCommand = new DataBindingCommand<>(view -> openLink(view));
    }

    private void openLink(View view) {
        if (view == null) return;
        // Clicks do nothing while buttonLink is missing or mapped to null, and params must be set
        // before the first click.
        if (params.get("buttonLink") == null) return;
        CourseSafeStartUtil.startWebView(view.getContext(), params.get("buttonLink"), params.get("mainTitle"), params.get("subTitle"));
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
