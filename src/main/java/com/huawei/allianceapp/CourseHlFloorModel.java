package com.huawei.allianceapp;

import android.view.View;

import com.huawei.allianceapp.course.command.DataBindingCommand;
import com.huawei.allianceapp.course.utils.CourseSafeStartUtil;

/**
 * A course floor of a title, a "more" link and a horizontal list of cards (CommonHListFloorVH).
 *
 * @param <T> the card model
 */
public class CourseHlFloorModel<T> extends BaseItemModel<T> {
    public String title;

    public String moreLink;

    /**
     * Reads the fields at click time, so setters called later still apply; a null view does nothing.
     */
    public DataBindingCommand<View> clickListener = new DataBindingCommand<>(this::openMoreLink);

    private void openMoreLink(View view) {
        if (view != null) {
            CourseSafeStartUtil.startWebView(view.getContext(), moreLink, title, "");
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * The floor's subtitle view is the "more" entry: shown only when the floor has a more link.
     */
    public String getSubtitle() {
        return moreLink;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMoreLink(String moreLink) {
        this.moreLink = moreLink;
    }
}
