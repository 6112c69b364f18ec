/*
 * Drives a RecyclerView over a paged list and adds one footer row that shows the paging state and
 * can start the next page. A PageLoader result comes in through applyPageResult. That method
 * flattens the pages into data, appends the shared loadState object as the last display row and
 * redraws every row. Binding an item row near the end calls preLoadNextPage, which asks the loader
 * for the next page. Tapping the footer's error view does the same after a failed load. Subclasses
 * supply the item view holders, item types and the four footer texts.
 */
package com.huawei.allianceforum.common.presentation.paging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * page 适配器，封装 page 装饰逻辑
 *
 */
public abstract class AbsPageAdapter<ItemData, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Reserved view type for the footer. getBaseItemViewType must never return this value, or an
     * item row would be built as a footer.
     */
    private static final int TYPE_ITEM_FOOTER = Integer.MAX_VALUE;

    /**
     * One instance for the adapter's whole life. applyPageResult puts this same object at the end
     * of displayItems, so the footer binds whatever state it holds when it is bound.
     */
    public final LoadState loadState = new LoadState();

    /**
     * Rows actually shown: every item of data followed by the footer's LoadState. Its size is the
     * data size plus one once a result has been applied, and zero before that.
     */
    public List<Object> displayItems = new LinkedList<>();

    public PageLoader<ItemData> pageLoader;

    public List<ItemData> data = new ArrayList<>();

    /**
     * How many rows from the end an item bind starts the next page load; see preLoadNextPage.
     */
    public int prefetchDistance = 10;

    /**
     * 所有页面加载完成 提示文本
     *
     * @return 提示文本
     */
    @StringRes
    public abstract int getAllLoadedText();

    /**
     * 加载下一页 提示文本
     *
     * @return 提示文本
     */
    @StringRes
    public abstract int getLoadingText();

    /**
     * 没有网络时错误提示文本
     *
     * @return 提示文本
     */
    @StringRes
    public abstract int getOfflineErrorText();


    /**
     * 有网络时错误提示文本
     *
     * @return 提示文本
     */
    @StringRes
    public abstract int getErrorText();

    /**
     * 绑定适配器数据到 view holder
     *
     * @param holder holder
     * @param pos    位置
     */
    public abstract void bindItemViewHolder(@NonNull VH holder, int pos);

    /**
     * 创建需要绑定的view holder
     *
     * @param parent   父view
     * @param viewType type
     * @return view holder
     */
    public abstract VH createItemViewHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * 创建底部状态view
     *
     * @param parent 父view
     * @return 底部状态view
     */
    public final View createFooterView(@NonNull ViewGroup parent) {
        // The footer texts are set once per footer holder here. bindState only toggles visibility
        // and, on error, sets the tip text.
        View footerView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.forum_common_layout_page_bottom_state, parent, false);
        TextView allDataLoadedText = footerView.findViewById(R.id.forum_page_bottom_state_all_loaded);
        allDataLoadedText.setText(getAllLoadedText());
        TextView loadNextText = footerView.findViewById(R.id.forum_page_bottom_state_loading_next);
        loadNextText.setText(getLoadingText());
        return footerView;
    }

    /**
     * 获取数据项个数
     *
     * @return 数据项个数
     */
    @Override
    public final int getItemCount() {
        return displayItems.size();
    }

    /**
     * 获取item类型
     *
     * @param position 位置
     * @return item类型
     */
    @Override
    public final int getItemViewType(int position) {
        // The footer is recognised by the class of the row object, not by its position.
        if (displayItems.get(position) instanceof LoadState) {
            return TYPE_ITEM_FOOTER;
        }
        return getBaseItemViewType(position);
    }

    /**
     * 获取data
     *
     * @return data
     */
    public List<ItemData> getData() {
        return data;
    }

    /**
     * 获取基础数据项类型
     *
     * @param position 位置
     * @return item类型
     */
    public int getBaseItemViewType(int position) {
        // The default adapter type is 0 for every row. Subclasses override this to use several
        // item layouts.
        return super.getItemViewType(position);
    }

    /**
     * footer 点击事件处理
     *
     * @param holder FooterViewHolder
     * @param v      视图对象
     */
    public final void onLoadMoreClick(FooterViewHolder holder, View v) {
        // The state is switched and the footer redrawn before the request. The error view is then
        // replaced by the loading view at once, and preLoadNextPage starts no second request while
        // the state stays LOADING_NEXT.
        loadState.setState(LoadState.LOADING_NEXT);
        holder.bindState(loadState);
        if (pageLoader != null) {
            pageLoader.loadNext();
        } else {
            ForumLogger2.debug("onBindViewHolder, page loader is null.");
        }
    }

    /**
     * 绑定视图对象
     *
     * @param holder   ViewHolder
     * @param position 位置
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AbsPageAdapter.FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.bindState((LoadState) displayItems.get(position));
            // The listener is set again on each bind, so a click always refers to the holder just
            // bound.
            footerViewHolder.errorView.setOnClickListener(v -> AbsPageAdapter.this.onLoadMoreClick(footerViewHolder, v));
        } else {
            // noinspection unchecked
            bindItemViewHolder((VH) holder, position);
            // Every item bind may trigger the next page; loadState keeps repeated binds from
            // loading again.
            preLoadNextPage(position);
        }
    }

    /**
     * 创建视图holder对象
     *
     * @param parent   View
     * @param viewType 视图类型
     * @return view holder
     */
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the reserved footer type builds a FooterViewHolder; every other type goes to the
        // subclass.
        if (viewType == TYPE_ITEM_FOOTER) {
            return new FooterViewHolder(createFooterView(parent));
        } else {
            return createItemViewHolder(parent, viewType);
        }
    }

    /**
     * 预检查下一页，超过 prefetchDistance 长度自动加载
     *
     * @param position 位置
     */
    public final void preLoadNextPage(int position) {
        // Example: 24 items plus the footer give getItemCount 25, so binding position 15 (15 + 10
        // >= 25) starts a load, while position 14 does not. canLoadMore is true only in IDLE.
        // Setting LOADING_NEXT first stops later binds from loading until a new result resets the
        // state.
        if (position + prefetchDistance >= getItemCount() && loadState.canLoadMore()) {
            loadState.setState(LoadState.LOADING_NEXT);
            if (pageLoader != null) {
                pageLoader.loadNext();
            } else {
                ForumLogger2.debug("preLoadNextPage, page loader is null.");
            }
        }
    }

    /**
     * 根据分页结果刷新
     *
     * @param result 分页结果
     */
    public final void applyPageResult(PageLoader.PageResult<ItemData> result) {
        // The state is set before the list is rebuilt, and the footer row is this same object, so
        // it binds with the new state. A load-more error keeps the existing items and shows the
        // error view with its retry click.
        if (result.isLoadMoreError()) {
            loadState.setState(LoadState.LOAD_MORE_ERROR);
        } else if (pageLoader != null && pageLoader.hasMore()) {
            loadState.setState(LoadState.ALL_LOADED);
        } else {
            loadState.setState(LoadState.IDLE);
        }

        // data is replaced, not merged, because the result already holds every loaded page;
        // getItems flattens them in order.
        data = result.getItems();
        List<Object> items = new LinkedList<>(data);
        items.add(loadState);
        displayItems = items;
        // Every row is rebound, which also runs preLoadNextPage for the item rows on screen.
        notifyDataSetChanged();
    }

    /**
     * 设置 pageLoader
     *
     * @param pageLoader page loader
     */
    public void setPageLoader(PageLoader<ItemData> pageLoader) {
        this.pageLoader = pageLoader;
    }

    /**
     * Mutable paging state shared by the adapter, its footer row and the prefetch check. The field
     * is volatile, so a write on one thread is seen by reads on another.
     */
    public static class LoadState {

        static final int IDLE = 0;

        static final int LOADING_NEXT = 1;

        static final int LOAD_MORE_ERROR = 2;

        static final int ALL_LOADED = 3;

        /**
         * This is not IDLE, so canLoadMore is false. The footer row stays visible with all three
         * of its state views hidden.
         */
        static final int LOCAL_EMPTY = 4;

        public volatile int state = IDLE;

        /**
         * 获取页面加载状态
         *
         * @param loadState 页面加载状态对象
         * @return 页面加载状态码
         */
        public static int getState(LoadState loadState) {
            return loadState.state;
        }

        /**
         * 判断是否可以加载下一页
         *
         * @return 是否可以加载下一页
         */
        public boolean canLoadMore() {
            // This reduces to state == IDLE; every other state, LOCAL_EMPTY included, blocks
            // loading.
            return state != LOCAL_EMPTY && state == IDLE;
        }

        /**
         * 设置加载状态
         *
         * @param state 页面加载状态码
         */
        public void setState(int state) {
            this.state = state;
        }
    }

    /**
     * An inner class rather than a static one, so it can read the outer adapter's error texts.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public View loadingNextView;
        public View errorView;
        public View allLoadedView;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            loadingNextView = itemView.findViewById(R.id.forum_page_bottom_state_loading_next);
            errorView = itemView.findViewById(R.id.forum_page_bottom_state_loading_next_error);
            allLoadedView = itemView.findViewById(R.id.forum_page_bottom_state_all_loaded);
        }

        public void bindState(LoadState loadState) {
            int state = LoadState.getState(loadState);
            // In IDLE the whole footer is GONE; in any other state at most one of the three child
            // views is shown.
            setVisible(itemView, state != LoadState.IDLE);
            setVisible(loadingNextView, state == LoadState.LOADING_NEXT);
            setVisible(errorView, state == LoadState.LOAD_MORE_ERROR);
            setVisible(allLoadedView, state == LoadState.ALL_LOADED);

            if (state == LoadState.LOAD_MORE_ERROR) {
                TextView tipText = errorView.findViewById(R.id.forum_page_bottom_state_loading_next_error_tips);
                // Connectivity is checked at bind time. The same error shows the general text when
                // a network is reported as connected, and the offline text otherwise.
                tipText.setText(
                    NetworkUtils.isNetworkConnected(itemView.getContext()) ? getErrorText() : getOfflineErrorText());
            }
        }

        public void setVisible(View view, boolean visible) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
