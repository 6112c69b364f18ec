/*
 * Shows a paged list of users as FollowLayout rows built in code, each as wide as its parent. On
 * bind, each row gets its User together with the id from the UserIdFetcher, and then the shared
 * follow listener. Both steps go through the holder, which acts only when the item view is a
 * FollowLayout. The four string overrides give the paging footer its all-loaded, loading, offline
 * and server-busy texts.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.presentation.ui.adapter.UserIdFetcher;
import com.huawei.allianceforum.common.presentation.paging.AbsPageAdapter;
import com.huawei.allianceforum.local.presentation.customview.FollowLayout;

/**
 * 关注列表的数据适配器，继承`AbsPageAdapter`类<br>
 *
 */
public final class FollowListAdapter extends AbsPageAdapter<User, FollowListAdapter.ViewHolder> {
    // 点击事件的监听器
public final FollowLayout.FollowListener followClickListener;
// 用户提供器
public final UserIdFetcher userProvider;

/**
 * 构造函数，设置点击事件监听器和用户提供器
 *
 * @param followClickListener 监听器
 * @param userProvider 用户提供器
 */
public FollowListAdapter(FollowLayout.FollowListener followClickListener, UserIdFetcher userProvider) {
    this.followClickListener = followClickListener;
    this.userProvider = userProvider;
}

@Override
public int getAllLoadedText() {
    return StringResources.forum_local_loaded_all_topics_tips;
}

@Override
public int getLoadingText() {
    return StringResources.forum_local_loading_in_progress;
}

@Override
public int getOfflineErrorText() {
    return StringResources.forum_local_paging_next_loading_failed_no_network;
}

@Override
public int getErrorText() {
    return StringResources.forum_local_paging_next_loading_failed_server_busy;
}

/**
 * 根据位置绑定数据到ViewHolder上
 *
 * @param holder ViewHolder
 * @param position 位置
 */
@Override
public void bindItemViewHolder(@NonNull ViewHolder holder, int position) {
    // userProvider.getUserId() is called on every bind, so a changed id shows up on the next
    // rebind without a new adapter.
    holder.bind(getData().get(position));
    // The same listener instance is set on every row each time a row is bound.
    holder.setClickListener(followClickListener);
}

/**
 * 创建新的ViewHolder
 *
 * @param parent 父布局
 * @param viewType 视图类型
 * @return ViewHolder对象
 */
@Override
public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
    // No XML is inflated; viewType is ignored because the list has only one kind of row.
    FollowLayout layout = new FollowLayout(parent.getContext());
    layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT));
    return new ViewHolder(layout);
}

public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(User user) {
        // The instanceof check makes bind do nothing for any other view. createItemViewHolder only
        // ever creates a FollowLayout.
        if (itemView instanceof FollowLayout) {
            ((FollowLayout) itemView).bindUser(user, userProvider.getUserId());
        }
    }

    public void setClickListener(FollowLayout.FollowListener listener) {
        // Like bind, this does nothing unless the item view is a FollowLayout.
        if (itemView instanceof FollowLayout) {
            ((FollowLayout) itemView).setFollowClickListener(listener);
        }
    }
}
}
