/*
 * Extends RecyclerView with an end-of-list loading row, an optional empty view and paging that
 * starts from scrolling. setAdapter wraps the caller's adapter in WrapperAdapter, which appends
 * the single view held in headerViews after the inner items, and registers dataObserver so each
 * inner change reaches the wrapper and updates the empty view. When scrolling stops at the last
 * row, onScrollStateChanged sets isLoading and calls the listener's refresh. The caller must end
 * that load with onLoadComplete, setMore, setNoMore or setLoadError, since each clears isLoading,
 * and no further load fires until one of them runs.
 */
package com.huawei.alliance.base.components.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.huawei.alliance.base.utils.CollectionUtils;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.RefreshFooterView;
import com.huawei.allianceapp.Refreshable;
import com.huawei.allianceapp.Resumable;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    public Context context;

    /**
     * True from the moment a load starts until one of the completion methods runs; while true,
     * onScrollStateChanged starts no new load.
     */
    public boolean isLoading = false;

    /**
     * While true, reaching the end of the list starts no load; setMore(true) or
     * onLoadComplete(true) clears it again.
     */
    public boolean noMore = false;

    public Refreshable loadingListener;

    public View emptyView;

    /**
     * Holds at most one view, the extra row shown after the items; several methods read index 0,
     * so the list must not be empty when they run. WrapperAdapter keeps a reference to this same
     * list.
     */
    public final List<View> headerViews = new ArrayList<>();

    /**
     * Layout-manager item count, including the extra row, recorded at the last onLoadComplete and
     * compared with the next count.
     */
    public int previousTotal = 0;

    public Adapter originalAdapter;
    public Adapter wrapperAdapter;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Each callback first updates the empty view, then repeats the change on the wrapper with the
     * same positions; this works because inner items start at wrapper position 0 and the extra row
     * comes after them.
     */
    public final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            refreshEmptyState(XRecyclerView.this);
            getWrapperAdapter(XRecyclerView.this).notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            refreshEmptyState(XRecyclerView.this);
            getWrapperAdapter(XRecyclerView.this).notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refreshEmptyState(XRecyclerView.this);
            getWrapperAdapter(XRecyclerView.this).notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            refreshEmptyState(XRecyclerView.this);
            getWrapperAdapter(XRecyclerView.this).notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refreshEmptyState(XRecyclerView.this);
            getWrapperAdapter(XRecyclerView.this).notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            refreshEmptyState(XRecyclerView.this);
            getWrapperAdapter(XRecyclerView.this).notifyItemRangeChanged(positionStart, itemCount, payload);
        }
    };

    /**
     * The loading row is created here and starts hidden with GONE.
     */
    private void init(Context context) {
        this.context = context;
        addHeaderView(new RefreshFooterView(this.context));
        headerViews.get(0).setVisibility(GONE);
    }

    public void addHeaderView(View view) {
        // Clearing first keeps the list at a single view, so the new view replaces the old one.
        headerViews.clear();
        headerViews.add(view);
    }

    public static void refreshEmptyState(XRecyclerView view) {
        view.updateEmptyState();
    }

    public final void updateEmptyState() {
        // Only the caller's adapter is counted, not the extra row, so a list with only the loading
        // row still shows the empty view.
        if (originalAdapter != null && originalAdapter.getItemCount() > 0) {
            setEmptyViewVisible(false);
        } else {
            setEmptyViewVisible(true);
        }
    }

    public static RecyclerView.Adapter getWrapperAdapter(XRecyclerView view) {
        return view.wrapperAdapter;
    }

    /**
     * Returns the largest entry, e.g. {4, 7, 6} gives 7; the array needs at least one element,
     * since index 0 is read first.
     */
    public final int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Ends a load and blocks further ones: the footer gets state 3, or a plain view is hidden.
     */
    public void setNoMore() {
        isLoading = false;
        noMore = true;
        View view = headerViews.get(0);
        if (view instanceof RefreshFooterView) {
            ((RefreshFooterView) view).setState(3);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 加载失败，不再加载了
     */
    public void setLoadError() {
        // Same as setNoMore except that the footer gets state 4.
        isLoading = false;
        noMore = true;
        View view = headerViews.get(0);
        if (view instanceof RefreshFooterView) {
            ((RefreshFooterView) view).setState(4);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Example: previousTotal 21, 30 items plus the row now give 31, hasNext true: footer state 2,
     * previousTotal becomes 31, and setMore(true) leaves noMore false. With hasNext false, the
     * closing setMore(false) always ends with state 3 and noMore true, whichever branch ran first.
     * Without a layout manager, only setMore runs.
     */
    public void onLoadComplete(boolean hasNext) {
        isLoading = false;
        View view = headerViews.get(0);
        RecyclerView.LayoutManager mLayoutManager = getLayoutManager();
        //重新加载后，需要重新设置是否有下拉加载
        if (null != mLayoutManager) {
            // No next page and no growth since the last completed load means the list is finished.
            if (!hasNext && previousTotal >= mLayoutManager.getItemCount()) {
                if (view instanceof RefreshFooterView) {
                    ((RefreshFooterView) view).setState(3);
                } else {
                    view.setVisibility(View.GONE);
                }
                noMore = true;
            } else {
                if (view instanceof RefreshFooterView) {
                    ((RefreshFooterView) view).setState(2);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
            RecyclerView.LayoutManager lastLayoutManager = this.getLayoutManager();
            if (null != lastLayoutManager) {
                // Stored for the comparison on the next call.
                previousTotal = lastLayoutManager.getItemCount();
            }
        }
        // This runs last, so noMore ends up as !hasNext whatever was set above.
        setMore(hasNext);
    }

    public final void setEmptyViewVisible(boolean shouldShow) {
        // A null empty view makes every update a no-op.
        if (emptyView == null) {
            return;
        }
        int visibility = emptyView.getVisibility();
        if (shouldShow) {
            // Visibility is changed only when it differs, so repeated data callbacks don't reset
            // it.
            if (visibility != VISIBLE) {
                emptyView.setVisibility(VISIBLE);
            }
        } else {
            if (visibility == VISIBLE) {
                emptyView.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager layoutManager = getLayoutManager();

        /* 根据状态判断当前是否有获取新的数据 */
        if (state == SCROLL_STATE_IDLE && loadingListener != null && !isLoading) {
            /* 根据不同的LayoutManager去获取现在滑倒什么位置 */
            int lastVisibleItem = 0;
            // GridLayoutManager extends LinearLayoutManager, so it must be tested before the
            // linear branch to reach its own case; any other layout manager leaves lastVisibleItem
            // at 0.
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLM = (GridLayoutManager) layoutManager;
                lastVisibleItem = gridLM.findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // A staggered grid reports one last position per span, and the furthest of them is
                // taken.
                int[] lastPos = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPos);
                lastVisibleItem = findMax(lastPos);
            } else if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                // Linear lists count only a row that is fully shown, so a partly shown last row
                // doesn't start a load.
                lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            }

            AlianceAppLog.logVerbose("XRecyclerView", "onScrollStateChanged lastvItemPos: " + lastVisibleItem + ", mIsNoMore: "
                    + noMore + ", mPreviousTotal: " + previousTotal);

            /*
             * 判断是否滚动到底部
             */
            int visibleItemCount = 0;
            int totalItemCount = 0;
            if (null != layoutManager) {
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
            }
            // Example: 20 items plus the row make a total of 21, with 8 children attached and last
            // completely visible position 20; 20 >= 20, 21 > 8 and noMore is false, so a load
            // starts. The total > visible test keeps a list that fits on one screen from loading.
            if (visibleItemCount > 0 && lastVisibleItem >= totalItemCount - 1 && totalItemCount > visibleItemCount
                    && !noMore) {

                View view = headerViews.get(0);
                // isLoading is set before refresh is called, so another idle event during the call
                // can't start a second load.
                isLoading = true;
                if (view instanceof RefreshFooterView) {
                    ((RefreshFooterView) view).setState(1);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                loadingListener.refresh();
            }

        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer is removed from the old adapter so its changes no longer reach the new
        // wrapper.
        Adapter oldAdapter = this.originalAdapter;
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.originalAdapter = adapter;
        // The wrapper must exist before the observer is registered, because every callback
        // forwards to it; adapter must not be null, since it is registered on directly.
        wrapperAdapter = new WrapperAdapter(headerViews, adapter);
        super.setAdapter(wrapperAdapter);
        originalAdapter.registerAdapterDataObserver(dataObserver);
    }

    public void setEmptyView(View emptyView) {
        // The empty view's visibility is not updated here; it changes on the next data callback.
        this.emptyView = emptyView;
    }

    public void setLoadingListener(Refreshable listener) {
        if (!CollectionUtils.isEmpty(headerViews)) {
            View v = headerViews.get(0);
            // A listener that is also Resumable is passed to the footer as its error listener, but
            // only when the footer is a RefreshFooterView.
            if (v instanceof RefreshFooterView && listener instanceof Resumable) {
                ((RefreshFooterView) v).setErrorListener((Resumable) listener);
            }
        }
        loadingListener = listener;
    }

    /**
     * Ends a load; when more pages remain the footer is left as it is, otherwise it gets state 3
     * or a plain view is hidden.
     */
    public void setMore(boolean hasMore) {
        isLoading = false;
        noMore = !hasMore;
        if (noMore) {
            View view = headerViews.get(0);
            if (view instanceof RefreshFooterView) {
                ((RefreshFooterView) view).setState(3);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inner items keep positions 0 to n-1 and the views in headerViews take the last positions;
     * e.g. 5 inner items and one view give a count of 6, with position 5 as the extra row.
     */
    public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final RecyclerView.Adapter innerAdapter;
        public final List<View> headerViews;

        public WrapperAdapter(List<View> headerViews, RecyclerView.Adapter adapter) {
            this.innerAdapter = adapter;
            this.headerViews = headerViews;
        }

        public int getHeaderCount() {
            return headerViews.size();
        }

        /**
         * 是否是头视图
         */
        public boolean isHeaderPosition(int position) {
            // True for the last headerViews.size() positions, which puts the extra row at the end
            // of the list.
            return position < getItemCount() && position >= getItemCount() - headerViews.size();
        }

        @Override
        public int getItemCount() {
            if (null != innerAdapter) {
                return getHeaderCount() + innerAdapter.getItemCount();
            }
            return getHeaderCount();
        }

        @Override
        public long getItemId(int position) {
            if (null != innerAdapter) {
                if (position < innerAdapter.getItemCount()) {
                    return innerAdapter.getItemId(position);
                }
            }
            // The extra row has no id.
            return RecyclerView.NO_ID;
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeaderPosition(position)) {
                // Type 1000 is kept for the extra row, so the inner adapter must not use it, or
                // onCreateViewHolder would hand those items the loading view.
                return 1000;
            }

            if (null != innerAdapter) {
                if (position < innerAdapter.getItemCount()) {
                    return innerAdapter.getItemViewType(position);
                }
            }
            return 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (null != innerAdapter) {
                // The extra row is never bound; only inner positions are passed on.
                if (position < innerAdapter.getItemCount()) {
                    innerAdapter.onBindViewHolder(holder, position);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1000) {
                // The holder wraps the same view instance stored in headerViews, not a copy.
                return new FooterViewHolder2(headerViews.get(0));
            } else {
                return innerAdapter.onCreateViewHolder(parent, viewType);
            }
        }

        /**
         * Header ViewHolder
         */
        public class FooterViewHolder2 extends RecyclerView.ViewHolder {

            public FooterViewHolder2(View itemView) {
                super(itemView);
            }
        }
    }
}
