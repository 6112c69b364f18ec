/*
 * Shows a paged list of users with follow buttons and opens a user's centre when a row or avatar
 * is tapped. Rows come from the base paging adapter's data. Binding wires each follow button to
 * toggleFollow, which flips the user's followed flag in place, updates the button and then informs
 * the listener so the caller can act on the change. The signed-in user's id, read on every bind,
 * decides whether a row gets a follow button.
 */
package com.huawei.allianceforum.overseas.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceforum.common.presentation.ui.adapter.UserIdFetcher;
import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.common.presentation.paging.AbsPageAdapter;
import com.huawei.allianceforum.overseas.presentation.ui.activity.UserCenterActivity;
import com.huawei.allianceforum.overseas.presentation.ui.customview.FollowButton;
import com.huawei.allianceforum.overseas.presentation.ui.customview.UserInfoLayout;

import java.util.Objects;

public class FollowListAdapter extends AbsPageAdapter<User, FollowListAdapter.UserViewHolder> {

    public interface OnFollowChangeListener {

        /**
         * 当用户点击了关注按钮后执行该回调。
         *
         * @param adapter 发起此事件的适配器
         * @param user    关注发生变化的用户对象，对象的关注状态已经切换成目标状态
         * @param nowFollowing 关注状态，true表示当前用户被添加关注，false表示取消对该用户的关注
         */
        void onFollowChanged(@NonNull FollowListAdapter adapter, @NonNull User user,
                             boolean nowFollowing);
    }

    /**
     * Called after the User object and the button already hold the new state, so it receives the
     * target state rather than the old one.
     */
    @NonNull
    public OnFollowChangeListener listener;

    /**
     * Supplies the current user's id, compared with each row's user id to hide the follow button
     * on the user's own row.
     */
    public UserIdFetcher userProvider;

    public FollowListAdapter(@NonNull OnFollowChangeListener listener, UserIdFetcher userProvider) {
        this.listener = listener;
        this.userProvider = userProvider;
    }

    @NonNull
    @Override
    public UserViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes3.
            forum_item_user_follow, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void bindItemViewHolder(@NonNull UserViewHolder holder, int position) {
        User user = getData().get(position);
        // 不能关注自己，因此隐藏自己的关注按钮
        if (!Objects.equals(userProvider.getUserId(), user.getId())) {
            // The lambda captures the User bound to this row, so the toggle applies to this item
            // and not to a position looked up later.
            holder.userInfoLayout.setFollowClickListener(button -> {
                toggleFollow(user, button);
            });
        } else {
            holder.userInfoLayout.hideFollowButton();
        }

        holder.userInfoLayout.bindUserWithListener(user,
            view -> onAvatarClick(holder, user, view));
        // Row taps and avatar taps both lead to the user centre for this same user.
        ViewClicks.setThrottledClickListener(holder.itemView, view -> onItemClick(user, view));
    }

    @Override
    public int getAllLoadedText() {
        return StringResourceIds3.forum_loaded_all_pages_tips;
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
     * Rebinds every visible row, for example after follow states were changed elsewhere; it does
     * not fetch new data.
     */
    public void update() {
        notifyDataSetChanged();
    }

    public static void onItemClick(User user, View view) {
        UserCenterActivity.start(view.getContext(), user);
    }

    /**
     * Uses the holder's item view context instead of the clicked view's; both belong to the same
     * row and reach the same screen.
     */
    public static void onAvatarClick(UserViewHolder holder, User user, View view) {
        UserCenterActivity.start(holder.itemView.getContext(), user);
    }

    /**
     * Order matters: the model flips first, the button mirrors the model, then the listener gets
     * the new value. Example: a user with followed false becomes true, the button shows following,
     * and onFollowChanged receives true.
     */
    public final void toggleFollow(User user, FollowButton button) {
        user.setFollowed(!user.isFollowed());
        button.setFollowing(user.isFollowed());
        listener.onFollowChanged(this, user, user.isFollowed());
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {

        public UserInfoLayout userInfoLayout;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder so that binds reuse the composite user layout.
            userInfoLayout = itemView.findViewById(ViewIds4.user_info_layout);
        }
    }
}
