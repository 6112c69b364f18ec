package com.huawei.allianceforum.common.presentation.ui.customview;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.huawei.allianceapp.business.common.ui.RxView;
import com.huawei.allianceforum.common.presentation.R;

/**
 * Action bar
 */
public class ForumActionBar {

    public final ActionBar actionBar;

    public ImageButton backButton;

    public ImageButton rightButton;

    public ImageButton promptButton;

    public TextView leftText;

    public TextView rightText;

    public RelativeLayout container;

    /**
     * With a null actionBar no views are bound, and every other method then throws
     * NullPointerException.
     */
    public ForumActionBar(final ActionBar actionBar) {
        this.actionBar = actionBar;
        initViews(actionBar);
    }

    /**
     * get back button id
     *
     * @return back button view id
     */
    public int getBackButtonId() {
        return backButton.getId();
    }

    /**
     * get right text view id
     *
     * @return right text view id
     */
    public int getRightTextId() {
        return rightText.getId();
    }

    /**
     * hide action bar
     */
    public void hide() {
        actionBar.hide();
    }

    /**
     * set back button listener
     */
    public void setBackButtonClickListener(View.OnClickListener listener) {
        // Setting the listener also shows the button; nothing here hides it again.
        backButton.setOnClickListener(listener);
        backButton.setVisibility(View.VISIBLE);
    }

    /**
     * set the left text string res id
     *
     * @param resId the left text string res id
     */
    public void setLeftTextRes(final @StringRes int resId) {
        leftText.setText(resId);
    }

    /**
     * set the left text string
     *
     * @param leftText the left text string
     */
    public void setLeftText(final CharSequence leftText) {
        this.leftText.setText(leftText);
    }

    /**
     * set the left text click listener
     *
     * @param listener the left text click listener
     */
    public void setLeftTextClickListener(final View.OnClickListener listener) {
        // Unlike the back button, the other click listeners go through
        // RxView.setThrottledClickListener.
        RxView.setThrottledClickListener(leftText, listener);
    }

    /**
     * set the question mark button click listener
     *
     * @param listener the question mark button click listener
     */
    public void setPromptClickListener(final View.OnClickListener listener) {
        RxView.setThrottledClickListener(promptButton, listener);
        promptButton.setVisibility(View.VISIBLE);
    }

    /**
     * set the right button image
     *
     * @param imageResId the right button image res id
     */
    public void setRightButtonImage(final @DrawableRes int imageResId) {
        // Changing the image alone does not show the button; setRightButtonClickListener does.
        rightButton.setImageResource(imageResId);
    }

    /**
     * set the right button click listener
     *
     * @param listener the right button click listener
     */
    public void setRightButtonClickListener(View.OnClickListener listener) {
        RxView.setThrottledClickListener(rightButton, listener);
        rightButton.setVisibility(View.VISIBLE);
    }

    /**
     * set the right text string res id
     *
     * @param resId the right text string res id
     */
    public void setRightText(final @StringRes int resId) {
        // The right text is shown only when it is set. A listener alone does not show it.
        rightText.setText(resId);
        rightText.setVisibility(View.VISIBLE);
    }

    /**
     * set the right text click listener
     *
     * @param listener the right text click listener
     */
    public void setRightTextClickListener(final View.OnClickListener listener) {
        RxView.setThrottledClickListener(rightText, listener);
    }

    /**
     * update the typeface for this action bar
     *
     * @param typeface the typeface
     */
    public void setTypeface(Typeface typeface) {
        rightText.setTypeface(typeface);
        leftText.setTypeface(typeface);
    }

    /**
     * clear toolbar background
     */
    public void clearBackground() {
        // Clears only the custom layout's container, not the toolbar itself.
        container.setBackground(null);
    }

    /**
     * Final because the constructor calls it.
     */
    public final void initViews(final ActionBar actionBar) {
        if (actionBar != null) {
            // Elevation 0 removes the action bar shadow.
            actionBar.setElevation(0);
            actionBar.setDisplayShowCustomEnabled(true);
            // Must come before getCustomView; every view id below belongs to this layout.
            actionBar.setCustomView(R.layout.forum_common_action_bar);
            View customView = actionBar.getCustomView();
            ViewParent parent = customView.getParent();
            if (parent instanceof Toolbar) {
                Toolbar toolbar = (Toolbar) parent;
                // Zero insets let the custom view span the full toolbar width.
                toolbar.setContentInsetsAbsolute(0, 0);
            }
            container = customView.findViewById(R.id.rl_view);
            backButton = customView.findViewById(R.id.back_button);
            leftText = customView.findViewById(R.id.left_text);
            promptButton = customView.findViewById(R.id.prompt_button);
            rightText = customView.findViewById(R.id.right_text);
            rightButton = customView.findViewById(R.id.right_button);
        }
    }
}
