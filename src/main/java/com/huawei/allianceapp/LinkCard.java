/*
 * A bindable link card that holds title text, left and right link labels and a button link. Its
 * click command opens a web page for the button link, titled with the main title and subtitle. The
 * left and right links and texts are only stored and read back, and the click path does not use
 * them.
 */
package com.huawei.allianceapp;

import android.view.View;

import com.huawei.allianceapp.course.command.DataBindingCommand;
import com.huawei.allianceapp.course.utils.CourseSafeStartUtil;

public class LinkCard extends BaseLinkHandler {
    public String buttonLink;
    /**
     * Created during field initialization, so the command is bound to this card. The lambda reads
     * buttonLink and the titles at click time, so setters called after binding still take effect.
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
     * A null view is ignored, because the context for starting the page comes from it. buttonLink
     * is passed as it stands, even if it was never set.
     */
    public final void onLinkClicked(View view) {
        if (view != null) {
            CourseSafeStartUtil.startWebView(view.getContext(), this.buttonLink, this.mainTitle, this.subTitle);
        }
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setLeftLink(String leftLink) {
        this.leftLink = leftLink;
    }

    public void setRightLink(String rightLink) {
        this.rightLink = rightLink;
    }

    public void setButtonLink(String buttonLink) {
        this.buttonLink = buttonLink;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }
}
