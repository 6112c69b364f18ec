/*
 * Provides a RecyclerView that appends a footer after the caller's items and asks for the next
 * page when the user stops scrolling at the end. setAdapter wraps the data adapter in
 * FooterAdapter, which shares the footerViews list, and registers dataObserver on the data adapter
 * so each change is passed to the wrapper and refreshes the empty view. The loading and noMore
 * flags gate onScrollStateChanged: starting a load sets loading, and loadMoreComplete, setMore,
 * showNoMore or showLoadError clear it and set the footer state. Every footer view lookup reads
 * the list's first entry.
 */
package com.huawei.allianceapp.ui.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.huawei.allianceapp.ListUtils;
import com.huawei.allianceapp.LoadMoreListener;
import com.huawei.allianceapp.LoadRetryListener;
import com.huawei.allianceapp.Logger2;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    private static final String TAG = "XRecyclerView";

    public Context context;
    /**
     * Currently loading
     */
    public boolean loading = false;
    /**
     * End Flag
     */
    public boolean noMore = false;
    /**
     * Empty view
     */
    public View emptyView;

    /**
     * Footer views
     */
    public final List<View> footerViews = new ArrayList<>();

    /**
     * Data Adapter
     */
    public Adapter dataAdapter;
    /**
     * This is the FooterAdapter actually installed on the RecyclerView; the data adapter is
     * reached through it.
     */
    public Adapter wrappedAdapter;

    /**
     * Listeners
     */
    public LoadMoreListener loadingListener;

    /**
     * Holds the layout manager's item count, footer included, as recorded at the last
     * loadMoreComplete; comparing against it shows whether a page added items.
     */
    public int previousTotal = 0;

    /**
     * Forwards data changes to the wrapped adapter
     */
    public final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
            wrappedAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            updateEmptyView();
            wrappedAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            updateEmptyView();
            wrappedAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
            wrappedAdapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            updateEmptyView();
            wrappedAdapter.notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
            wrappedAdapter.notifyItemRangeRemoved(positionStart, itemCount);
        }
    };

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
     * set up footView
     *
     * @param view footView
     */
    public void setFooterView(View view) {
        // Replaces any current footer and keeps the list at one entry. The wrapper adapter holds
        // this same list, so it sees the change without being recreated, though it is not
        // notified.
        footerViews.clear();
        footerViews.add(view);
    }

    /**
     * Updating empty view
     */
    public final void updateEmptyView() {
        // A missing adapter counts as empty, so the empty view shows until an adapter with items
        // is set.
        setEmptyViewVisible(dataAdapter == null || dataAdapter.getItemCount() <= 0);
    }

    /**
     * find max
     *
     * @param lastPositions last positions
     * @return max
     */
    public final int findMax(int[] lastPositions) {
        // Expects at least one entry; for [4, 7, 5] it returns 7, the last visible position across
        // the staggered spans.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Init view, delegate
     *
     * @param context context
     */
    public final void init(Context context) {
        this.context = context;
        setFooterView(new RefreshFooter(this.context));
        // The footer stays hidden until a load starts or a state is set.
        footerViews.get(0).setVisibility(GONE);
    }

    /**
     * No more content
     */
    public void showNoMore() {
        // Also sets noMore, so later idle scrolls request no pages until setMore(true) or
        // loadMoreComplete(true).
        loading = false;
        noMore = true;
        final boolean isLoadMore = true;
        if (isLoadMore) {
            View mFootView = footerViews.get(0);
            if (mFootView instanceof RefreshFooter) {
                ((RefreshFooter) mFootView).setState(RefreshFooter.STATE_NOMORE);
            } else {
                mFootView.setVisibility(GONE);
            }
        }
    }

    public void showLoadError() {
        loading = false;
        // Sets noMore just as showNoMore does, which stops automatic paging; a tap on the footer's
        // error text then reaches the retry callback wired in setLoadingListener.
        noMore = true;
        final boolean isLoadMore = true;
        if (isLoadMore) {
            View mFootView = footerViews.get(0);
            if (mFootView instanceof RefreshFooter) {
                ((RefreshFooter) mFootView).setState(RefreshFooter.STATE_ERROR);
            } else {
                mFootView.setVisibility(GONE);
            }
        }
    }

    /**
     * Load completed
     *
     * @param isComplete complete
     */
    public void loadMoreComplete(boolean isComplete) {
        this.loading = false;
        View footView = footerViews.get(0);
        if (getLayoutManager() != null) {
            // Example: previousTotal is 21 and there are still 21 items with isComplete false, so
            // the page added nothing and the footer shows no more. With 31 items the footer shows
            // complete instead.
            if (!isComplete && previousTotal >= getLayoutManager().getItemCount()) {
                if (footView instanceof RefreshFooter) {
                    ((RefreshFooter) footView).setState(RefreshFooter.STATE_NOMORE);
                } else {
                    footView.setVisibility(GONE);
                }
                noMore = true;
            } else {
                if (footView instanceof RefreshFooter) {
                    ((RefreshFooter) footView).setState(RefreshFooter.STATE_COMPLETE);
                } else {
                    footView.setVisibility(GONE);
                }
            }
            // Recorded after the branch so that the next call compares against this page's count.
            previousTotal = getLayoutManager().getItemCount();
        }
        // setMore settles the final state. With isComplete false, noMore is set and the footer
        // ends at no more whichever branch ran above. With true, noMore is cleared and the footer
        // is left as set above.
        setMore(isComplete);
    }

    /**
     * Update emptyview visibility.
     *
     * @param visible show visible
     */
    public final void setEmptyViewVisible(boolean visible) {
        if (this.emptyView == null) {
            return;
        }

        // Only a change is applied; when hiding, a view set to INVISIBLE is left as it is.
        final int visibility = emptyView.getVisibility();
        if (visible) {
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
        // Runs only when scrolling settles, a listener exists and no load is pending, so a pending
        // load is not requested twice.
        if (state == RecyclerView.SCROLL_STATE_IDLE && loadingListener != null) {
            if (!loading) {
                int lastvItemPos = 0;
                LayoutManager layoutManager = getLayoutManager();
                // Grid is tested before linear because GridLayoutManager extends
                // LinearLayoutManager; any other manager leaves the position at 0.
                if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    lastvItemPos = gridLayoutManager.findLastVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                    staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                    lastvItemPos = findMax(lastPositions);
                } else if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    // Linear lists need the last item fully shown, while grids count a partly
                    // shown one.
                    lastvItemPos = linearManager.findLastCompletelyVisibleItemPosition();
                }

                Logger2.debug(TAG, "onScrollStateChanged lastvItemPos: " + lastvItemPos + ", mIsNoMore: " + noMore + ", mPreviousTotal: "
                        + previousTotal);

                int childCount = layoutManager.getChildCount();
                int itemCount = layoutManager.getItemCount();
                // itemCount includes the footer, so the end is reached when the footer is the last
                // visible item. itemCount > childCount skips lists whose every item is already
                // laid out. Example: 20 items plus the footer, 8 children and a last position of
                // 20 start a load.
                if (childCount > 0 && lastvItemPos >= itemCount - 1 && itemCount > childCount && !noMore) {
                    View mFootView = footerViews.get(0);
                    // loading is set before the callback, so repeat idle events do nothing until a
                    // completion method clears it.
                    loading = true;
                    if (mFootView instanceof RefreshFooter) {
                        ((RefreshFooter) mFootView).setState(RefreshFooter.STATE_LOADING);
                    } else {
                        mFootView.setVisibility(VISIBLE);
                    }
                    loadingListener.onLoadMore();
                }
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer is registered on the data adapter, not on the wrapper
        Adapter oldAdapter = this.dataAdapter;
        this.dataAdapter = adapter;
        // Each call builds a new FooterAdapter around the same footerViews list.
        wrappedAdapter = new FooterAdapter(footerViews, adapter);
        // Unregistering the previous data adapter stops its changes from reaching the new wrapper.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(wrappedAdapter);

        // The observer is registered on the passed adapter, so it must not be null here.
        adapter.registerAdapterDataObserver(dataObserver);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * Setting listeners
     *
     * @param listener listener
     */
    public void setLoadingListener(LoadMoreListener listener) {
        // Retry wiring happens only when the listener also implements LoadRetryListener; a footer
        // set later through setFooterView is not wired.
        if (!ListUtils.isEmpty(footerViews)) {
            View mFootView = footerViews.get(0);
            if (mFootView instanceof RefreshFooter && listener instanceof LoadRetryListener) {
                ((RefreshFooter) mFootView).setErrorListener((LoadRetryListener) listener);
            }
        }
        this.loadingListener = listener;
    }

    /**
     * Update whether more data can be loaded
     *
     * @param hasMore has more
     */
    public void setMore(boolean hasMore) {
        this.loading = false;
        // hasMore true only clears the flags and leaves the footer as it is.
        this.noMore = !hasMore;
        if (this.noMore) {
            View mFootView = footerViews.get(0);
            if (mFootView instanceof RefreshFooter) {
                ((RefreshFooter) mFootView).setState(RefreshFooter.STATE_NOMORE);
            } else {
                mFootView.setVisibility(GONE);
            }
        }
    }

    /**
     * Presents data items at positions 0 to n-1 and the footers after them, passing data positions
     * to the wrapped adapter.
     */
    public class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final RecyclerView.Adapter adapter;
        public final List<View> footerViews;

        public FooterAdapter(List<View> footerViews, RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            this.footerViews = footerViews;
        }

        public int getFooterCount() {
            return footerViews.size();
        }

        public boolean isFooterPosition(int position) {
            // With 20 data items and one footer the count is 21, and only position 20 is a footer.
            return position < getItemCount() && position >= getItemCount() - footerViews.size();
        }

        @Override
        public int getItemCount() {
            return adapter != null ? adapter.getItemCount() + getFooterCount() : getFooterCount();
        }

        @Override
        public long getItemId(int position) {
            // Footers get -1, which is RecyclerView.NO_ID.
            return adapter != null && position < adapter.getItemCount() ? adapter.getItemId(position) : -1;
        }

        @Override
        public int getItemViewType(int position) {
            if (isFooterPosition(position)) {
                // The value 1000 marks footers, so the data adapter must not use that view type
                // itself.
                return 1000;
            } else {
                return adapter != null && position < adapter.getItemCount() ? adapter.getItemViewType(position) : 1;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Footer holders need no binding because their view is already built.
            if (adapter != null && position < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1000) {
                // Every footer holder wraps the first footer view.
                return new FooterViewHolder(footerViews.get(0));
            } else {
                return adapter.onCreateViewHolder(parent, viewType);
            }
        }

        public class FooterViewHolder extends RecyclerView.ViewHolder {

            public FooterViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
