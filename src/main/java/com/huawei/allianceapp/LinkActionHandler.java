package com.huawei.allianceapp;

import android.content.Context;
import android.view.View;

import com.huawei.allianceapp.course.command.DataBindingCommand;
import com.huawei.allianceapp.course.utils.CourseSafeStartUtil;

public class LinkActionHandler extends BaseLinkHandler {
    public String linkId;

    public String packageName;

    public String targetUrl;

    public String actionType;

    public String pageTitle;

    /**
     * The listener reads the fields at click time, so setters called after construction still take
     * effect.
     */
    public DataBindingCommand<View> clickListener = new DataBindingCommand<>(v -> openLink(v));

    private void openLink(View v) {
        // A null view is ignored. Only pageTitle, packageName and targetUrl reach LinkOpener;
        // linkId and actionType do not.
        if (v == null) {
            return;
        }
        Context context = v.getContext();
        CourseSafeStartUtil.startWebView(context, pageTitle, packageName, targetUrl);
    }

    public String getActionType() {
        return actionType;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }
}
