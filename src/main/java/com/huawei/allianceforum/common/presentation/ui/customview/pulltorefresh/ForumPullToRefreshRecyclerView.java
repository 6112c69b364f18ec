package com.huawei.allianceforum.common.presentation.ui.customview.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.PullRefresh;
import com.huawei.allianceforum.common.presentation.util.NetworkStateUtils;

/**
 * The forum's pull-to-refresh list: a RecyclerView under the pull header. A pull starts only when
 * the list shows its first row and the host (see ReadyForPullStart) agrees; without a network the
 * pull ends at once and the no-network callback runs instead of the refresh.
 */
public class ForumPullToRefreshRecyclerView extends PullRefresh<RecyclerView> {
    @Nullable
    public ReadyForPullStart readyForPullStart;

    /**
     * Lets a host veto a pull, e.g. while its collapsing app bar is not fully expanded.
     */
    public interface ReadyForPullStart {
        boolean onReadyForPullStart(boolean canPullDown);
    }

    public ForumPullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public ForumPullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RecyclerView createView(Context context, AttributeSet attrs) {
        return new RecyclerView(context);
    }

    @Override
    public boolean isAtTop() {
        boolean canPullDown = !getRefreshableView().canScrollVertically(-1);
        return readyForPullStart == null ? canPullDown : readyForPullStart.onReadyForPullStart(canPullDown);
    }

    public void setReadyForPullStart(@Nullable ReadyForPullStart readyForPullStart) {
        this.readyForPullStart = readyForPullStart;
    }

    /**
     * onRefresh runs for each refresh started while a network is connected; onNoNetwork runs
     * instead (and the refresh ends) when none is. Null clears the listener.
     */
    public void setRefreshListeners(@Nullable OnRefreshListener<RecyclerView> onRefresh,
        @Nullable Runnable onNoNetwork) {
        if (onRefresh == null) {
            setOnRefreshListener(null);
            return;
        }
        setOnRefreshListener(refreshView -> {
            if (onNoNetwork != null && !NetworkStateUtils.isNetworkConnected(getContext())) {
                refreshView.onRefreshComplete();
                onNoNetwork.run();
            } else {
                onRefresh.onRefresh(refreshView);
            }
        });
    }
}
