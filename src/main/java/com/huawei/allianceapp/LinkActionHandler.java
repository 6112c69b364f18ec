/*
 * Holds one course entry's display fields and a click command. When the view fires the command,
 * the lambda passes that view to openLink. openLink takes the Context from the view and opens the
 * course through CourseSafeStartUtil.startWebView.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.view.View;

import com.huawei.allianceapp.course.command.DataBindingCommand;
import com.huawei.allianceapp.course.utils.CourseSafeStartUtil;

public class LinkActionHandler extends BaseLinkHandler {
    public String coverPic;

    public String courseName;

    public String courseIntroduction;

    public String viewTimes;

    public String playUrl;

    /**
     * The fields are read when the click happens, not when the command is built, so setters called
     * after construction still take effect.
     */
    public DataBindingCommand<View> clickListener = new DataBindingCommand<>(v -> openLink(v));

    private void openLink(View v) {
        // A null view is ignored. Only playUrl, courseName and courseIntroduction reach LinkOpener;
        // coverPic and viewTimes do not.
        if (v == null) {
            return;
        }
        Context context = v.getContext();
        CourseSafeStartUtil.startWebView(context, playUrl, courseName, courseIntroduction);
    }

    public String getViewTimes() {
        return viewTimes;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setViewTimes(String viewTimes) {
        this.viewTimes = viewTimes;
    }

    public void setCourseIntroduction(String courseIntroduction) {
        this.courseIntroduction = courseIntroduction;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }
}
