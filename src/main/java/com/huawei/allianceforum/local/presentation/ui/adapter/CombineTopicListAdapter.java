/*
 * Feeds a paged RecyclerView with CombineTopic items of three kinds, chosen by each item's type: 2
 * is a horizontal card of recommended users, 3 is a banner carousel, and any other value is a
 * topic row. getBaseItemViewType returns the item's type, createItemViewHolder inflates the
 * matching layout, and bindItemViewHolder binds users, banners or a topic according to the
 * holder's class. The inner RecommendUsersViewHolder reads the adapter's listeners, user provider
 * and spacing each time it binds, so rows pick up values set before that bind.
 * updateRecommendUsers puts a new user list into the first type 2 item among the first six and
 * redraws the whole list.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceforum.local.domain.model.Banner;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceapp.DrawableResIds;
import com.huawei.allianceforum.local.presentation.model.CombineTopic;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.presentation.ui.adapter.UserIdFetcher;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.ValueConsumer;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.presentation.paging.AbsPageAdapter;
import com.huawei.allianceforum.common.presentation.ui.decoration.NoLastDividerItemDecoration;
import com.huawei.allianceforum.local.presentation.customview.banner.BannerAdapter;
import com.huawei.allianceforum.local.presentation.customview.banner.BannerView;
import com.huawei.allianceforum.local.presentation.ui.adapter.viewholder.ForumMainTopicViewHolder;

import java.util.List;

/**
 * 帖子列表的Adapter，包括轮播图和推荐用户的卡片列表
 *
 */
public class CombineTopicListAdapter extends AbsPageAdapter<CombineTopic, RecyclerView.ViewHolder> {
/**
 * Handed to every banner carousel when it is bound.
 */
public final BannerAdapter.JumpListener bannerClickListener;  // 轮播图的点击事件监听器

public final ValueConsumer<Topic> topicListener;  // 话题的点击事件监听器

public final Context context;  // 用于获取资源和布局

/**
 * Passed into each RecommendUsersListAdapter that bindUsers creates.
 */
public final UserIdFetcher userProvider;  // 用户信息提供类

/**
 * Null unless setRecommendUserListener is called. bindUsers reads it, so cards bound before the
 * call keep the earlier value.
 */
public RecommendUsersListAdapter.OnUserActionListener recommendUserListener;  // 推荐用户的点击事件

/**
 * Given to the user card adapter through setScreenWidth in bindUsers. It stays 0 until
 * setUserSpacing is called.
 */
public int userSpacing;  // 用户间距

/**
 * Receives the click on the change-users text with the card's adapter position. While it is null,
 * those clicks do nothing.
 */
public ItemClickListener itemClickListener;  // 切换推荐用户的点击事件监听器

/**
 *  构造函数，初始化上下文、用户信息提供类、轮播图和话题的点击事件监听器
 * @param context  上下文
 * @param userProvider 用户信息提供类
 * @param bannerClickListener 轮播图点击事件监听器
 * @param topicListener 话题点击事件监听器
 */
public CombineTopicListAdapter(Context context, UserIdFetcher userProvider, BannerAdapter.JumpListener bannerClickListener, ValueConsumer<Topic> topicListener) {
    this.context = context;
    this.userProvider = userProvider;
    this.bannerClickListener = bannerClickListener;
    this.topicListener = topicListener;
}

/**
 *  设置推荐用户间距
 * @param userSpacing 用户间距
 */
public void setUserSpacing(int userSpacing) {
    // Takes effect only when a recommendation card is next bound. Already visible cards change
    // only after a rebind such as refreshAll.
    this.userSpacing = userSpacing;
}

/**
 *  更新推荐用户列表
 * @param users 推荐用户列表
 */
public void updateRecommendUsers(List<User> users) {
    // Only the first six entries (indexes 0 to 5) are searched for the display-mode 2
    // recommendation card. A list shorter than six items is searched only up to its end.
    for (int i = 0; i <= 5 && i < getData().size(); i++) {
        // Only the first matching type 2 item is updated; break leaves any later type 2 item with
        // its old users.
        if (getData().get(i).getType() == 2) {
            getData().get(i).setUsers(users);
            break;
        }
    }
    // Runs even when no type 2 item was found, so every visible row is rebound in either case.
    refreshAll();
}

/**
 *  刷新列表
 */
public void refreshAll() {
    // A full refresh with no change positions, so RecyclerView rebinds every visible row and
    // cannot animate single changes.
    notifyDataSetChanged();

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
public int getBaseItemViewType(int position) {
    // The item's own type is returned as its base view type, which matches the values
    // createItemViewHolder checks for.
    return getData().get(position).getType();
}

@Override
public int getErrorText() {
    return StringResources.forum_local_paging_next_loading_failed_server_busy;
}


@Override
public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Dispatch is by holder class, so the holder chosen for a position decides which CombineTopic
    // field is read: users, banners or topic. A holder of any other class is left unbound.
    if (holder instanceof RecommendUsersViewHolder) {
        RecommendUsersViewHolder viewHolder = (RecommendUsersViewHolder) holder;
        viewHolder.bindUsers(getData().get(position).getUsers());
    } else if (holder instanceof BannerViewHolder2) {
        List<Banner> attachments = getData().get(position).getBanners();
        BannerViewHolder2 viewHolder = (BannerViewHolder2) holder;
        viewHolder.bind(attachments, bannerClickListener);
    } else  if (holder instanceof ForumMainTopicViewHolder) {
        ForumMainTopicViewHolder viewHolder = (ForumMainTopicViewHolder) holder;
        viewHolder.bind(getData().get(position).getTopic(), topicListener);
    }

}

@NonNull
@Override
public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder = null;
    // Type 2 gets the recommended users layout and type 3 the banner layout; every other value,
    // including an unknown type, falls through to the topic row.
    if (2 == viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
        ResourceLayoutIds.forum_local_layout_recommend_users, parent, false);
        viewHolder = new RecommendUsersViewHolder(view);
    } else if (3 == viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
        ResourceLayoutIds.forum_local_banners, parent, false);
        viewHolder = new BannerViewHolder2(view);
    } else {
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceLayoutIds.forum_local_item_topic, parent, false);
        viewHolder = new ForumMainTopicViewHolder(view);
    }
    return viewHolder;
}

/**
 *  设置点击事件监听器
 * @param itemClickListener 点击事件监听器
 */
public void setItemClickListener(ItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
}

/**
 *  设置推荐用户点击事件监听器
 * @param recommendUserListener 推荐用户点击事件监听器
 */
public void setRecommendUserListener(RecommendUsersListAdapter.OnUserActionListener recommendUserListener) {
    this.recommendUserListener = recommendUserListener;
}

/**
 *  推荐用户的ViewHolder类，包含一个RecyclerView和一个TextView
 */
public class RecommendUsersViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public RecyclerView usersList;  // 用于展示推荐用户的RecyclerView

    public TextView changeText;  // 用于切换推荐用户的按钮

    public Drawable divider;  // 用于分隔每个列表项的Drawable

    public RecommendUsersViewHolder(@NonNull View itemView) {
        super(itemView);
        initViews(itemView);
    }

    /**
     * 设置RecyclerView的布局管理器和适配器，并使用自定义的Divider分隔每个项
     * @param users 推荐用户列表
     */
    public void bindUsers(List<User> users) {
        // The holder is its own click listener, and onClick forwards the click to the adapter's
        // itemClickListener.
        changeText.setOnClickListener(this);
        // A new layout manager and a new RecommendUsersListAdapter are built on every bind. The
        // card therefore always uses the current users, listeners and spacing.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecommendUsersListAdapter adapter = new RecommendUsersListAdapter(users, context, userProvider, recommendUserListener);
        // Sets 16dp padding on the left and right and 8dp between items, with three items per
        // span.
        adapter.setRightPadding(DisplayUtils.dp2px(context, 16));
        adapter.setLeftPadding(DisplayUtils.dp2px(context, 16));
        adapter.setScreenWidth(userSpacing);
        adapter.setItemSpacing(DisplayUtils.dp2px(context, 8));
        adapter.setSpanCount(3);
        usersList.setLayoutManager(layoutManager);
        usersList.setAdapter(adapter);
        NoLastDividerItemDecoration itemDecoration = new NoLastDividerItemDecoration(context,
        DividerItemDecoration.HORIZONTAL);
        itemDecoration.setDrawable(divider);
        // The decoration is added only when the list has none. Without this check each rebind of a
        // recycled holder would stack one more divider, even though a new decoration object is
        // still built each time.
        if (usersList.getItemDecorationCount() == 0) {
            usersList.addItemDecoration(itemDecoration);
        }
        // In RecyclerView, suppressLayout(true) defers later layout requests and ignores scrolling
        // and touch events on this inner list once it is set up.
        usersList.suppressLayout(true);
    }

    /**
     * Called from the constructor; being final, it cannot be overridden by a subclass while
     * construction is still running.
     */
    public final void initViews(View itemView) {  // 初始化View的方法
        usersList = itemView.findViewById(ViewIds3.recommend_users_list);
        // The divider drawable is loaded once per holder and reused by each decoration that
        // bindUsers creates.
        divider = itemView.getContext().getDrawable(
        DrawableResIds.forum_local_recyclerview_divider_horizon);
        changeText = itemView.findViewById(ViewIds3.text_change_users);
    }

    /**
     * 如果itemClickListener不为null，则调用其onItemClick()方法并传入当前View和位置(position)。
     * @param view View
     */
    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // The reported position is the holder's current adapter position; RecyclerView gives
            // NO_POSITION (-1) for it while the holder is not bound to a position.
            itemClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}

/**
 *  轮播图的ViewHolder类，包含一个LinearLayout用于展示轮播图
 */
public static class BannerViewHolder2 extends RecyclerView.ViewHolder {

    public LinearLayout bannerContainer;  // 轮播图容器

    public BannerViewHolder2(@NonNull View itemView) {
        super(itemView);
        bannerContainer = itemView.findViewById(ViewIds3.banner_container);
    }

    /**
     * 首先清空bannerContainer中所有的子View（即移除轮播图），然后使用BannerView.BannerViewBuilder构造一个新的BannerView对象，并对它进行设置后添加到bannerContainer中。
     * @param attachments 轮播图信息
     * @param listener 轮播图点击事件监听器
     */
    public void bind(List<Banner> attachments, BannerAdapter.JumpListener listener) {
        // Removes the previous carousel first, so a recycled holder shows a single BannerView,
        // built fresh from the current banners on each bind.
        bannerContainer.removeAllViews();
        BannerView view = new BannerView.BannerViewBuilder(itemView.getContext())
        .setItems(attachments)
        .setListener(listener)
        .build();
        bannerContainer.addView(view);
    }
}

/**
 * 列表项的点击事件监听器
 */
public interface ItemClickListener {
    /**
     * Called from RecommendUsersViewHolder.onClick with the clicked view and that card's adapter
     * position.
     */
    void onItemClick(View view, int position);  // 列表项点击事件监听方法
}
}
