/*
 * A follow toggle drawn from an inflated template that holds the text, a plus icon and a progress
 * bar inside one root view. setFollowing is the one place that sets the shown state, and the click
 * listener is also given to the inner root so taps inside it reach the same handler.
 */
package com.huawei.allianceforum.overseas.presentation.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ViewIds4;

public class FollowButton extends FrameLayout {

    private View rootView;

    private ProgressBar progressBar;

    private boolean following;

    private TextView followText;

    private ImageView addIcon;

    public FollowButton(@NonNull Context context) {
        this(context, null);
    }

    public FollowButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FollowButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflated unattached and added with addView only after setFollowing, so the first state
        // is in place before the view joins the hierarchy.
        rootView = LayoutInflater.from(context).inflate(LayoutRes3.forum_follow_button_layout, this, false);
        followText = rootView.findViewById(ViewIds4.follow_text);
        addIcon = rootView.findViewById(ViewIds4.follow_add);
        progressBar = rootView.findViewById(ViewIds4.progress);
        // A new button starts in the followed state until a caller sets otherwise.
        setFollowing(true);
        addView(rootView);
    }

    public boolean isFollowing() {
        return following;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setFollowing(boolean following) {
        // Hides the progress bar and shows the text and icon first, clearing any earlier look
        // before the new state is applied.
        progressBar.setVisibility(View.GONE);
        followText.setVisibility(View.VISIBLE);
        addIcon.setVisibility(View.VISIBLE);
        this.following = following;
        followText.setText(following ? StringResourceIds3.forum_interaction_followed
            : StringResourceIds3.forum_interaction_follow);
        // The plus icon shows only in the not-followed state, overriding the VISIBLE set above.
        addIcon.setVisibility(following ? View.GONE : View.VISIBLE);
        // The selected state mirrors following on both the text and the root, so state-based
        // drawables on them switch together.
        followText.setSelected(following);
        rootView.setSelected(following);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        // Also registered on the inner root. Setting a listener makes that root clickable, so it
        // takes taps inside its bounds and must run the same handler.
        rootView.setOnClickListener(l);
    }
}
