package com.huawei.allianceforum.common.presentation.ui.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * forum 自定义tabitem
 */
public class ForumTabItem extends View {
    /**
     * The setters only store text and badge state. Nothing in this class redraws or invalidates
     * the view, so a change shows only when other code reads these values.
     */
    public CharSequence text = null;

    public boolean withBadge = false;

    /**
     * constructor
     *
     * @param context context
     */
    public ForumTabItem(Context context) {
        this(context, null);
    }

    public ForumTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * whether has badge
     *
     * @return Boolean
     */
    public boolean isWithBadge() {
        return withBadge;
    }

    /**
     * get text
     * @return CharSequence
     */
    public CharSequence getText() {
        return text;
    }

    /**
     * set text
     * @param title title
     */
    public void setText(CharSequence title) {
        this.text = title;
    }

    /**
     * set badge
     * @param withBadge withBadge
     */
    public void setWithBadge(boolean withBadge) {
        this.withBadge = withBadge;
    }
}
