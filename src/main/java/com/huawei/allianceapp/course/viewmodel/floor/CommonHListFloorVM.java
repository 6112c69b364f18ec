/*
 * Base view model for a horizontal list floor whose cards are of type CVM; a click on the floor
 * opens a web view at url with title, and the two typed subclasses only fix the card type.
 */
package com.huawei.allianceapp.course.viewmodel.floor;

import android.view.View;

import com.huawei.allianceapp.course.command.DataBindingCommand;
import com.huawei.allianceapp.course.utils.CourseSafeStartUtil;
import com.huawei.alliancecomponent.framework.listmvvm.viewmodel.floor.HListFloorVM;

public class CommonHListFloorVM<CVM> extends HListFloorVM<CVM> {
    public String url;

    public String title;

    /**
     * The method reference binds this instance, so url and title are read at click time and later
     * setter calls still take effect.
     */
    public DataBindingCommand<View> clickCommand = new DataBindingCommand<>(this::navigateToCourse);

    public CommonHListFloorVM() {
    }

    private void navigateToCourse(View view) {
        // A null view is ignored; url itself is not checked here and is handed on as it stands.
        if (view != null) {
            CourseSafeStartUtil.startWebView(view.getContext(), this.url, this.title, "");
        }
    }

    public String getUrl() {
        return this.url;
    }

    public String getTitle() {
        return this.title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
