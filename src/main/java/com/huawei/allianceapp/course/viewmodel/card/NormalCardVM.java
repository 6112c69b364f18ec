/*
 * Plain card with a title, subtitle, description, picture and link, plus a click command that
 * opens the link in the course web view.
 */
package com.huawei.allianceapp.course.viewmodel.card;

import android.view.View;

import com.huawei.allianceapp.course.command.DataBindingCommand;
import com.huawei.allianceapp.course.utils.CourseSafeStartUtil;
import com.huawei.alliancecomponent.framework.listmvvm.viewmodel.card.CardVM;

public class NormalCardVM extends CardVM {
    public DataBindingCommand<View> clickCommand;
    public String title;
    public String subtitle;
    /**
     * desc and url have only setters; they are read only when the card is clicked.
     */
    public String desc;
    public String picUrl;
    public String url;

    public NormalCardVM() {
        clickCommand = new DataBindingCommand<>(view -> openLink(view));
    }

    private void openLink(View view) {
        if (view == null) return;
        // subtitle, not title, is passed as the page title, so changing title has no effect on the
        // page that opens.
        CourseSafeStartUtil.startWebView(view.getContext(), url, subtitle, desc);
    }
    public String getPicUrl(){
        return picUrl;
    }
    public String getSubtitle(){
        return subtitle;
    }
    public String getTitle(){
        return title;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
    public void setDesc(String desc){
        this.desc = desc;
    }
    public void setSubtitle(String subtitle){
        this.subtitle = subtitle;
    }
    public void setTitle(String title){
        this.title = title;
    }
}
