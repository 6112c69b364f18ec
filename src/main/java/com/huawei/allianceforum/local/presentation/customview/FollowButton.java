/*
 * A follow/followed toggle drawn from an inflated child layout that holds a label and a plus icon.
 * The constructor inflates that layout, finds both views and calls setFollowing(false) before
 * attaching it, so a new button shows the unfollowed state. setFollowing keeps the flag, the label
 * text, the icon's visibility and the selected state of the label and root in step, and callers
 * read the flag back through isFollowing. A click listener is set on both this frame and the inner
 * root, so a tap on either reaches the same handler.
 */
package com.huawei.allianceforum.local.presentation.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceapp.StringResources;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceapp.ResourceLayoutIds;

/**
 * 关注按钮
 *
 */
public class FollowButton extends FrameLayout {

    public View root;

    public TextView followText;

    public ImageView addIcon;

    public boolean following;

    public boolean isFollowing() {
        return this.following;
    }

    public FollowButton(@NonNull Context context) {
        this(context, null);
    }

    public FollowButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FollowButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and added by hand at the end of the constructor, after
        // its initial state has been set.
        root = inflater.inflate(ResourceLayoutIds.forum_local_follow_button_layout, this, false);
        addIcon = root.findViewById(ViewIds3.follow_add);
        followText = root.findViewById(ViewIds3.follow_text);

        setFollowing(false);
        addView(root);
    }

    /**
     * 设置关注状态
     * @param following 是否已关注
     */
    public void setFollowing(boolean following) {

        // Both views are made visible first, and the icon is then hidden again only when following
        // is true.
        followText.setVisibility(VISIBLE);
        addIcon.setVisibility(VISIBLE);

        this.following = following;

        followText.setText(
                following ? StringResources.forum_local_interaction_followed :
                        StringResources.forum_local_interaction_follow);

        addIcon.setVisibility(following ? GONE : VISIBLE);

        followText.setSelected(following);
        root.setSelected(following);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        root.setOnClickListener(l);
    }
}
