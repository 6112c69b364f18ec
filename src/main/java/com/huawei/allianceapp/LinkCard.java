package com.huawei.allianceapp;

import android.view.View;

import com.huawei.allianceapp.course.command.DataBindingCommand;
import com.huawei.allianceapp.course.utils.CourseSafeStartUtil;

/**
 * Holds a card's texts and links. Only buttonLink is acted on here; the left and right links and
 * texts are only stored and read back through getters.
 */
public class LinkCard extends BaseLinkHandler {
    public String buttonLink;
    /**
     * Built once, when the card is constructed. Every click is forwarded to onLinkClicked with the
     * clicked view.
     */
    public final DataBindingCommand<View> clickHandler = new DataBindingCommand<>(view -> onLinkClicked(view));
    public String leftLink;
    public String leftText;
    public String mainTitle;
    public String rightLink;
    public String rightText;
    public String subTitle;

    public String getMainTitle() {
        return this.mainTitle;
    }

    public String getLeftLink() {
        return this.leftLink;
    }

    public String getRightLink() {
        return this.rightLink;
    }

    public String getLeftText() {
        return this.leftText;
    }

    public String getRightText() {
        return this.rightText;
    }

    /**
     * A null view is ignored, because its context is needed to open the link. buttonLink and both
     * titles are passed to LinkOpener as they are and may be null.
     */
    public final void onLinkClicked(View view) {
        if (view != null) {
            CourseSafeStartUtil.startWebView(view.getContext(), this.buttonLink, this.mainTitle, this.subTitle);
        }
    }

    public void setSubTitle(String str) {
        this.subTitle = str;
    }

    public void setMainTitle(String str) {
        this.mainTitle = str;
    }

    public void setLeftLink(String str) {
        this.leftLink = str;
    }

    public void setRightLink(String str) {
        this.rightLink = str;
    }

    public void setButtonLink(String str) {
        this.buttonLink = str;
    }

    public void setLeftText(String str) {
        this.leftText = str;
    }

    public void setRightText(String str) {
        this.rightText = str;
    }
}
