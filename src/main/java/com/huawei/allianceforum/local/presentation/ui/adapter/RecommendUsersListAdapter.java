/*
 * Shows recommended users in a grid. Each user gets an avatar loaded by Glide with a circular
 * crop, a nickname, a level label and a follow button. onCreateViewHolder sizes each item from the
 * screen width, padding, spacing and span count, which must be set through the setters before
 * holders are created. Taps on the avatar, name or level call onUserClick, and a tap on the follow
 * button calls onFollowToggle. The follow button is hidden on the row whose id equals the id from
 * the account provider.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.huawei.allianceforum.common.presentation.ui.adapter.UserIdFetcher;
import com.huawei.allianceapp.DrawableResIds;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.local.presentation.customview.FollowButton;

import java.util.List;
import java.util.Objects;

public class RecommendUsersListAdapter extends RecyclerView.Adapter<RecommendUsersListAdapter.RecommendUsersViewHolder> {
    public final List<User> users;

    public final Context context;

    /**
     * Its getUserId decides which row hides the follow button.
     */
    public final UserIdFetcher accountProvider;

    public final RecommendUsersListAdapter.OnUserActionListener listener;

    /**
     * Starts at 0; onCreateViewHolder divides by it, so it must be set before the first holder is
     * created, or an ArithmeticException is thrown.
     */
    public int spanCount;

    public int leftPadding;

    public int rightPadding;

    public int itemSpacing;

    public int screenWidth;

    /**
     * Constructor of RecommendUsersListAdapter.
     * @param users    users that should be recommended
     * @param context  context
     * @param accountProvider provider of the current account
     */
    public RecommendUsersListAdapter(List<User> users, Context context, UserIdFetcher accountProvider, OnUserActionListener listener) {
        this.users = users;
        this.context = context;
        this.accountProvider = accountProvider;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * The avatar, name and level handlers all call onUserClick, and the view argument is ignored.
     */
    public final void onAvatarClick(User user, View v) {
        this.listener.onUserClick(user);
    }

    public final void onNameClick(User user, View v) {
        this.listener.onUserClick(user);
    }

    public final void onLevelClick(User user, View v) {
        this.listener.onUserClick(user);
    }

    public final void onFollowClick(User user, View v) {
        this.listener.onFollowToggle(user);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendUsersViewHolder holder, int position) {
        final User user = users.get(position);

        // Placeholder, error and null-model fallback all use the same persona drawable, and into()
        // replaces any earlier load on a recycled ImageView.
        Glide.with(this.context)
                .load(user.getAvatar())
                .placeholder(DrawableResIds.forum_local_ic_persona)
                .error(DrawableResIds.forum_local_ic_persona)
                .fallback(DrawableResIds.forum_local_ic_persona)
                .circleCrop()
                .into(holder.avatarView);

        ViewClicks.setThrottledClickListener(holder.avatarView, v -> onAvatarClick(user, v));
        ViewClicks.setThrottledClickListener(holder.nameView, v -> onNameClick(user, v));
        ViewClicks.setThrottledClickListener(holder.levelView, v -> onLevelClick(user, v));

        holder.nameView.setText(user.getNickname());
        // The level text is the localized prefix joined directly to getLevel, with nothing added
        // between them.
        holder.levelView.setText(this.context.getResources().getString(StringResources.forum_local_user_level).concat(user.getLevel()));
        // Objects.equals treats two null ids as equal, so the button is also hidden when both are
        // null.
        if (Objects.equals(this.accountProvider.getUserId(), user.getId())) {
            holder.followButton.setVisibility(View.GONE);
        } else {
            holder.followButton.setVisibility(View.VISIBLE);
            holder.followButton.setFollowing(user.isFollowed());
            // The follow listener is set only when the button is visible; on the user's own row
            // the button is GONE, so a leftover listener cannot be tapped.
            ViewClicks.setThrottledClickListener(holder.followButton, v -> onFollowClick(user, v));
        }
    }

    @NonNull
    @Override
    public RecommendUsersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(ResourceLayoutIds.forum_local_layout_recommend_users_item, parent, false);
        // For example, width 1080, paddings 48 and 48, spacing 24 and span 3 give (1080 - 48 - 48
        // - 48) / 3 = 312. Integer division drops any remainder.
        view.getLayoutParams().width = (screenWidth - leftPadding - rightPadding - itemSpacing * (spanCount - 1)) / spanCount;
        return new RecommendUsersViewHolder(view);
    }

    /**
     * Like the other layout setters, this affects only holders created after the call.
     */
    public void setRightPadding(@Px int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public void setLeftPadding(@Px int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setScreenWidth(@Px int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setItemSpacing(@Px int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public interface OnUserActionListener {
        void onUserClick(User user);

        void onFollowToggle(User user);
    }

    public static class RecommendUsersViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;

        public TextView nameView;

        public TextView levelView;

        public FollowButton followButton;

        public RecommendUsersViewHolder(@NonNull View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {
            avatarView = view.findViewById(ViewIds3.user_avatar);
            nameView = view.findViewById(ViewIds3.user_name);
            levelView = view.findViewById(ViewIds3.user_level);
            followButton = view.findViewById(ViewIds3.follow);
        }
    }
}
