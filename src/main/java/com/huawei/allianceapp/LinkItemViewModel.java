/*
 * Backs a link-style list item whose click opens the stored url in the course web view, titled
 * with the stored title.
 */
package com.huawei.allianceapp;

import android.view.View;

import com.huawei.allianceapp.course.command.DataBindingCommand;
import com.huawei.allianceapp.course.utils.CourseSafeStartUtil;

/**
 * 链接样式 item
 *
 */
public class LinkItemViewModel extends BaseItemModel<LinkCard> {
    public String url;

    public String title;

    public int position;

    /**
     * Bound command. openLink does nothing when the view or url is null, and it passes an empty
     * string as the last argument to startWebView.
     */
    public DataBindingCommand<View> clickListener = new DataBindingCommand<>(this::openLink);

    private void openLink(View view) {
        if (view == null || url == null) {
            return;
        }

        CourseSafeStartUtil.startWebView(view.getContext(), url, title, "");
    }

    public int getPosition() {
        return position;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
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
