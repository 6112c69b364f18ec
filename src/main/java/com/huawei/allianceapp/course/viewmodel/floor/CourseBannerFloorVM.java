/*
 * View model for a banner floor of CourseBannerCardVM cards that opens its url in a web view,
 * titled by title, when the floor is clicked; position is stored and exposed but not read within
 * this class.
 */
package com.huawei.allianceapp.course.viewmodel.floor;

import android.view.View;

import com.huawei.allianceapp.course.command.DataBindingCommand;
import com.huawei.allianceapp.course.utils.CourseSafeStartUtil;
import com.huawei.allianceapp.course.viewmodel.card.CourseBannerCardVM;
import com.huawei.alliancecomponent.framework.listmvvm.viewmodel.floor.HListFloorVM;

public class CourseBannerFloorVM extends HListFloorVM<CourseBannerCardVM> {
    public int position;

    public String url;

    public String title;

    public DataBindingCommand<View> clickCommand = new DataBindingCommand<>(this::openBannerLink);

    public CourseBannerFloorVM() {
    }

    private void openBannerLink(View view) {
        // Without a view there is no context to start from, and with a null url there is nothing
        // to open, so in either case the click is dropped.
        if (view == null || this.url == null) {
            return;
        }
        CourseSafeStartUtil.startWebView(view.getContext(), this.url, this.title, "");
    }

    public int getPosition() {
        return this.position;
    }

    public String getUrl() {
        return this.url;
    }

    public String getTitle() {
        return this.title;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
