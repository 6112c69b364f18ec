/*
 * Holds the fields of one banner card and exposes a click command that opens the card's URL in the
 * course web view. The title is used as the page title and desc as the description. Fields are
 * filled by setters after construction and read by the command at click time, so later changes
 * affect the next click.
 */
package com.huawei.allianceapp.course.viewmodel.card;

import android.view.View;

import com.huawei.allianceapp.course.command.DataBindingCommand;
import com.huawei.allianceapp.course.utils.CourseSafeStartUtil;
import com.huawei.alliancecomponent.framework.listmvvm.viewmodel.card.CardVM;

public class CourseBannerCardVM extends CardVM {
    public final DataBindingCommand<View> clickCommand;
    public String url;
    public String desc;
    public String picUrl;
    public String title;
    public String category;
    public String tag;
    public String subtitle;

    public CourseBannerCardVM() {

        // The lambda reads url, title and desc when the click happens, not when the command is
        // created.
        clickCommand = new DataBindingCommand<>(view -> openLink(view));
    }
    private void openLink(View view) {
        // A null view gives no context to start from, so the click is ignored.
        if (view == null) return;
        CourseSafeStartUtil.startWebView(view.getContext(), url, title, desc);
    }
    public String getTitle(){
        return title;
    }
    public String getCategory(){
        return category;
    }
    public String getTag(){
        return tag;
    }
    public String getSubtitle(){
        return subtitle;
    }
    public String getPicUrl(){
        return picUrl;
    }
    /**
     * desc has a setter but no getter; it is used only as the web page description on click.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setCategory(String category) {
        this.category = category;
    }
    public void setTag(String tag) {
        this.tag = tag;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
