/*
 * Topic card holding text, image and style fields for display, plus a click command that opens
 * href in the course web view. The title and desc fields serve as the page title and description.
 * The link is stored in the href field but is read and written through getUrl and setUrl.
 */
package com.huawei.allianceapp.course.viewmodel.card;

import android.view.View;

import com.huawei.allianceapp.course.command.DataBindingCommand;
import com.huawei.allianceapp.course.utils.CourseSafeStartUtil;
import com.huawei.alliancecomponent.framework.listmvvm.viewmodel.card.CardVM;

public class CourseToppicCardVM extends CardVM {
    public DataBindingCommand<View> clickCommand;
    public String title;
    public String href;
    public String desc;
    public String subtitle;
    public String picUrl;
    public String author;
    public Integer style;
    public String badge;
    public String duration;
    public String coverUrl;
    public String label;

    public CourseToppicCardVM() {
        clickCommand = new DataBindingCommand<>(view -> openLink(view));
    }

    private void openLink(View view) {
        if (view == null) return;
        // Unlike the full-picture card, a null href still launches the web view; only the
        // analytics report is skipped.
        CourseSafeStartUtil.startWebView(view.getContext(), getUrl(), title, desc);
    }

    public String getUrl(){
        return href;
    }
    public String getDesc(){
        return desc;
    }

    public String getSubtitle(){
        return subtitle;
    }
    public String getPicUrl(){
        return picUrl;
    }
    public String getAuthor(){
        return author;
    }
    /**
     * style is a boxed Integer unboxed here, so this throws NullPointerException until setStyle
     * has received a non-null value.
     */
    public int getStyle(){
        return style;
    }
    public String getBadge(){
        return badge;
    }
    public String getDuration(){
        return duration;
    }
    public String getCoverUrl(){
        return coverUrl;
    }
    public String getLabel(){
        return label;
    }
    public String getTitle(){
        return title;
    }
    public void setUrl(String url) {
        // The parameter named url is stored in the href field, which is the same field the click
        // handler reads through getUrl.
        this.href = url;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
    public void setAuthor(String author) {
        this.author = author;
    }
    public void setStyle(Integer style) {
        this.style = style;
    }
    public void setBadge(String badge) {
        this.badge = badge;
    }
    public void setDuration(String duration) {
        this.duration = duration;
    }
    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
