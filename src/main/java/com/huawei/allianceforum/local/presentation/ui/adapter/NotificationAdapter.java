/*
 * Shows paged notifications in a normal mode and a selection mode, switched by the selectionMode
 * field. In normal mode a row shows its unread dot, hides the checkbox and sends throttled clicks
 * to itemClickListener. In selection mode the dot is hidden and the checkbox shows state from
 * selectedItems; a click on the row or its content clicks the checkbox, whose handler updates
 * selectedItems and reports a copy to selectionListener. Template notifications are drawn by
 * NotificationTemplateBindings, and others get plain text and a circular avatar loaded by Glide.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.huawei.allianceapp.DrawableResIds;
import com.huawei.allianceforum.common.presentation.util.FormatUtils;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.local.domain.model.Notification;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.presentation.paging.AbsPageAdapter;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

/**
 * 通知列表的Adapter
 * 主要用于展示通知列表
 */
public class NotificationAdapter extends AbsPageAdapter<Notification, NotificationAdapter.ViewHolder> {
/**
 * Selections are kept by Notification equality in a HashSet and survive rebinding. Nothing here
 * clears them when selectionMode changes.
 */
@NonNull
public final Set<Notification> selectedItems = new HashSet<>();  // 初始化保存选中 Notification 的集合

/**
 * Called only outside selection mode; while it is null, row clicks do nothing.
 */
public Consumer<Notification> itemClickListener;  // 列表项点击事件的监听器

/**
 * Receives a new copy of the selection after each checkbox toggle, so later toggles do not change
 * a set it already received.
 */
public Consumer<Set<Notification>> selectionListener;  // 选项发生变化时的监听器

/**
 * bindItemViewHolder reads this per row, so flipping it changes visible rows only after they are
 * rebound, for example through notifyDataSetChanged.
 */
public boolean selectionMode;  // 是否处于选择模式

/**
 * 通知列表项的ViewHolder，持有时间、未读标记、内容、多选框和头像视图
 */
public static class ViewHolder extends RecyclerView.ViewHolder {
    public TextView timeView;  // 通知时间视图

    public View unreadView;  // 未读标记视图

    public TextView contentView;  // 通知内容视图

    public CheckBox checkBox;  // 多选框

    public ImageView avatarView; //用户头像

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
        initViews(itemView);
    }

    /**
     * Looks up the five child views once per holder; binds reuse them.
     */
    private void initViews(View itemView) { // 初始化视图
        contentView = itemView.findViewById(ViewIds3.content);
        timeView = itemView.findViewById(ViewIds3.time);
        unreadView = itemView.findViewById(ViewIds3.unread);
        checkBox = itemView.findViewById(ViewIds3.checkbox);
        avatarView = itemView.findViewById(ViewIds3.avatar);
    }

    /**
     * 获取头像布局
     * @return ImageView
     */
    public ImageView getAvatarView() {
        return avatarView;
    }

    /**
     * 获取内容布局
     * @return TextView
     */
    public TextView getContentView() {
        return contentView;
    }
}

/**
 * 返回已选中的 Notification 集合
 * @return Notification(s)
 */
@NonNull
public Set<Notification> getSelectedItems() {
    // Returns a new HashSet on each call, so callers cannot change the adapter's selection through
    // the returned set.
    return new HashSet<>(selectedItems);
}

@Override
public int getAllLoadedText() {
    return StringResources.forum_local_notification_no_more;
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
 * 处理单击事件，若处于选择模式，则直接切换勾选状态；否则调用 itemClickListener 并传递数据
 * @param holder ViewHolder 实例
 * @param item Notification 实例
 * @param v View 实例
 */
public final void onItemClicked(ViewHolder holder, Notification item, View v) {
    if (selectionMode) {
        // In selection mode a row click becomes a checkbox click: the CheckBox toggles and then
        // runs its own listener, onItemChecked, and itemClickListener is not called.
        holder.checkBox.performClick();
        return;
    }

    if (itemClickListener != null) {
        itemClickListener.accept(item);
    }
}

/**
 * 将选择的 Notification 添加到 selectedItems 中，或者从其中移除，同时调用 selectionListener 并传递当前选中 Notification 集合。
 * @param item Notification 实例
 * @param v View 实例
 */
public final void onItemChecked(Notification item, View v) {
    // Reads the state after the toggle. The cast holds because only the checkbox's listener calls
    // this method.
    boolean checked = ((CheckBox) v).isChecked();
    if (checked) {
        // Set semantics keep a single entry when an equal Notification is added more than once.
        selectedItems.add(item);
    } else {
        selectedItems.remove(item);
    }

    if (selectionListener != null) {
        selectionListener.accept(getSelectedItems());
    }
}

@Override
public void bindItemViewHolder(@NonNull ViewHolder holder, int position) {
    Notification item = getData().get(position);
    // Shows empty text when formatting yields no value.
    holder.timeView.setText(FormatUtils.formatDateTimeString(item.getTime()).orElse(""));  // 设置通知时间
    // The dot is visible only for unread items outside selection mode; INVISIBLE keeps its space,
    // so the row layout does not shift.
    holder.unreadView.setVisibility(selectionMode || item.isRead() ? View.INVISIBLE : View.VISIBLE);
    // Clears text left over from a recycled row before either branch fills it in.
    holder.contentView.setText(null);

    // The third argument to ViewProvider.create is true only outside selection mode.
    if (item.isTemplate()) {
        NotificationTemplateBindings.createBinding(holder.itemView.getContext())
        .bind(
        TemplateViewBinding.ViewProvider.create(holder.getAvatarView(), holder.getContentView(), !selectionMode)
        , item);
    } else {
        holder.contentView.setText(item.getContent());
        // Public notifications always get the fixed system avatar. Others load from getLink, with
        // the persona drawable used for a null source, a failed load and the wait while loading.
        if (item.isPublic()) {
            Glide.with(holder.timeView.getContext())
            .load(DrawableResIds.forum_common_ic_system_notification_avatar)
            .circleCrop()
            .into(holder.getAvatarView());
        } else {
            Glide.with(holder.timeView.getContext())
            .load(item.getLink())
            .circleCrop()
            .fallback(DrawableResIds.forum_local_ic_persona)
            .error(DrawableResIds.forum_local_ic_persona)
            .placeholder(DrawableResIds.forum_local_ic_persona)
            .into(holder.getAvatarView());
        }
    }
// Captures this row's holder and item; each bind replaces the listeners set by the previous bind
// of a recycled holder.
View.OnClickListener onClickListener = (v) -> onItemClicked(holder, item, v); // 设置点击事件监听器
// Selection mode uses plain listeners, so every tap reaches the checkbox; normal mode goes through
// the throttled setter in ViewClicks.
if (selectionMode) {
    holder.contentView.setOnClickListener(onClickListener);
    holder.itemView.setOnClickListener(onClickListener);
} else {
    ViewClicks.setThrottledClickListener(holder.contentView, onClickListener);
    ViewClicks.setThrottledClickListener(holder.itemView, onClickListener);
}

// INVISIBLE rather than GONE keeps the checkbox's space in both modes.
holder.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.INVISIBLE);  // 设置多选框的状态
if (selectionMode) {
    // Restores the check state from selectedItems, because a recycled holder still carries the
    // previous row's checkbox state.
    boolean selected = selectedItems.contains(item);
    holder.checkBox.setChecked(selected);
    holder.checkBox.setOnClickListener((v) -> onItemChecked(item, v));
} else {
    // Removing the listener outside selection mode stops a recycled holder from calling
    // onItemChecked with an old item.
    holder.checkBox.setOnClickListener(null);
}
}

@NonNull
@Override
public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(
    LayoutInflater.from(parent.getContext())
    .inflate(
    ResourceLayoutIds.forum_local_item_notification,
    parent,
    false
    )
    );
}
}
