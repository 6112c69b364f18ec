/*
 * Stateless helpers for forum screens. They add a vertical divider drawn from a resource, show a
 * toast chosen by network state, and show a dialog for content the user cannot access. They also
 * hook a fragment in as parent listener or pull-start judge when it implements the matching
 * interface.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceforum.common.presentation.ui.customview.pulltorefresh.ForumPullToRefreshRecyclerView;

import java.util.Optional;

public class FragmentUtils {

    /**
     * 添加分割线，通过解析drawable，取分割线大小
     *
     * @param view recycleView
     */
    public static void addDivider(RecyclerView view) {
        // When the divider drawable resolves to null, no decoration is added.
        Optional.ofNullable(ContextCompat.getDrawable(view.getContext(), DrawableIds.forum_recyclerview_divider)).ifPresent(drawable -> applyDivider(view, drawable));
    }

    /**
     * 无网或者网络异常的统一提示
     *
     * @param context 上下文
     */
    public static void showNetworkToast(Context context) {
        // If the device is connected, the failure is blamed on the server and the busy message is
        // shown; otherwise the no-network message is shown.
        int messageId = NetworkUtils2.isNetworkConnected(context)
            ? StringResourceIds3.forum_server_busy_try_later
            : StringResourceIds3.forum_no_network;
        ToastUtils.showToastById(context, messageId);
    }

    /**
     * 获取父Fragment的监听器
     *
     * @param fragment fragment
     * @return listener
     */
    public static Callback3 getParentListener(Fragment fragment) {
        // Returns null when there is no parent fragment or it does not implement Callback3, so
        // callers must check the result.
        if (fragment.getParentFragment() instanceof Callback3) {
            return (Callback3) fragment.getParentFragment();
        }
        return null;
    }

    private static void applyDivider(RecyclerView view, Drawable drawable) {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(drawable);
        view.addItemDecoration(itemDecoration);
    }

    /**
     * 显示不可访问弹框
     *
     * @param context 上下文
     */
    public static void showNotAccessibleDialog(Context context) {
        // Title, message and close-button text all come from string resources read through the
        // given context.
        new NoteDialog(context, context.getString(StringResourceIds3.forum_user_not_accessible_title), context.getString(StringResourceIds3.forum_user_not_accessible_message), context.getString(StringResourceIds3.forum_user_not_accessible_close)).show();
    }

    /**
     * 显示不可访问弹框
     *
     * @param context 上下文
     */
    public static void showNotAccessible(Context context) {
        // A null context shows nothing, and no exception is raised.
        Optional.ofNullable(context).ifPresent(context1 -> FragmentUtils.showNotAccessibleDialog(context1));
    }

    /**
     * 绑定下拉刷新起始判断
     *
     * @param listener 控件
     * @param pull     控件
     */
    public static void bindPullStart(Fragment listener,
                                     ForumPullToRefreshRecyclerView pull) {

        // A fragment that does not implement ReadyForPullStart leaves the pull view unchanged.
        if (listener instanceof ForumPullToRefreshRecyclerView.ReadyForPullStart) {
            pull.setReadyForPullStart(
                (ForumPullToRefreshRecyclerView.ReadyForPullStart) listener);
        }
    }
}
