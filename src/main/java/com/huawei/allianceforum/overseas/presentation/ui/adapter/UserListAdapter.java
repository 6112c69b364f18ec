/*
 * Shows a paged list of forum users through AbsPageAdapter's create and bind hooks: one row per
 * User with avatar, name, level, three counts and a follow button. The row itself and the follow
 * button report taps to the UserActionListener. The UserIdFetcher is asked for the current user's
 * id on each bind, so that user's own row hides the follow button. The text getters return string
 * resource ids for the paging footer states.
 */
package com.huawei.allianceforum.overseas.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.huawei.allianceforum.common.presentation.ui.adapter.UserIdFetcher;
import com.huawei.allianceapp.DrawableIds;
import com.huawei.allianceforum.common.presentation.util.FormatUtils;
import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.common.presentation.paging.AbsPageAdapter;
import com.huawei.allianceforum.overseas.presentation.ui.customview.FollowButton;

public class UserListAdapter extends AbsPageAdapter<User, UserListAdapter.UserViewHolder> {

    /**
     * onFollowClick also receives the row's FollowButton, so the caller can change that button's
     * state after handling the tap.
     */
    public interface UserActionListener {
        void onUserClick(User user);

        void onFollowClick(FollowButton followButton, User user);
    }

    private UserActionListener userActionListener;

    private UserIdFetcher currentUserProvider;

    public UserListAdapter(UserActionListener userActionListener, UserIdFetcher currentUserProvider) {
        this.userActionListener = userActionListener;
        this.currentUserProvider = currentUserProvider;
    }

    @Override
    public void bindItemViewHolder(@NonNull UserViewHolder holder, int position) {
        // renderUser is private to the holder, but as a member of a nested class it can still be
        // called from the adapter.
        holder.renderUser(getData().get(position));
    }

    @Override
    public UserViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false leaves attaching the row to RecyclerView while still using the
        // parent's layout params.
        return new UserViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(LayoutRes3.forum_item_info_user, parent, false));
    }

    @Override
    public int getAllLoadedText() {
        return StringResourceIds3.forum_loaded_all_users_tips;
    }

    @Override
    public int getLoadingText() {
        return StringResourceIds3.forum_loading_in_progress;
    }

    @Override
    public int getOfflineErrorText() {
        return StringResourceIds3.forum_paging_next_loading_failed_no_network;
    }

    @Override
    public int getErrorText() {
        return StringResourceIds3.forum_paging_next_loading_failed_server_busy;
    }

    /**
     * Inner class so its click handlers can reach the adapter's listener and user-id fetcher. All
     * child views are found once and reused when the row is recycled for another user.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;

        private TextView nameView;

        private TextView levelView;

        private FollowButton followButton;

        private TextView answersView;

        private TextView questionsView;

        private TextView followersView;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(ViewIds4.avatar);
            nameView = itemView.findViewById(ViewIds4.name);
            levelView = itemView.findViewById(ViewIds4.level);
            followButton = itemView.findViewById(ViewIds4.follow);
            answersView = itemView.findViewById(ViewIds4.answers);
            questionsView = itemView.findViewById(ViewIds4.questions);
            followersView = itemView.findViewById(ViewIds4.followers);
        }

        private void renderUser(User user) {
            ViewClicks.setThrottledClickListener(itemView, v -> onUserClick(user, v));
            // The persona icon shows while loading, after a failed load and, through fallback,
            // when the avatar is null; the result is cropped to a circle.
            Glide.with(itemView.getContext())
                .load(user.getAvatar())
                .placeholder(DrawableIds.forum_common_ic_persona)
                .error(DrawableIds.forum_common_ic_persona)
                .fallback(DrawableIds.forum_common_ic_persona)
                .circleCrop()
                .into(avatarView);

            nameView.setText(user.getNickname());
            levelView.setText(user.getLevel());
            // Compares against the id fetched at bind time rather than a cached one, so a change
            // of signed-in user takes effect from the next bind.
            if (user.isSameUser(currentUserProvider.getUserId())) {
                followButton.setVisibility(View.GONE);
            } else {
                // Set visible again because this recycled row may earlier have shown the current
                // user, whose button was hidden.
                followButton.setVisibility(View.VISIBLE);
                followButton.setFollowing(user.isFollowed());
                ViewClicks.setThrottledClickListener(
                    followButton, v -> onFollowClick(user, v));
            }
            // answersView shows the post count and questionsView the topic count, each passed
            // through the comma formatter.
            answersView.setText(FormatUtils.formatNumberWithComma(user.getPosts()));
            questionsView.setText(FormatUtils.formatNumberWithComma(user.getTopics()));
            followersView.setText(FormatUtils.formatNumberWithComma(user.getFollowers()));
        }

        private void onUserClick(User user, View view) {
            userActionListener.onUserClick(user);
        }

        private void onFollowClick(User user, View view) {
            // Passes the holder's FollowButton field, not the clicked view, so the listener always
            // gets the button itself.
            userActionListener.onFollowClick(followButton, user);
        }

    }
}
