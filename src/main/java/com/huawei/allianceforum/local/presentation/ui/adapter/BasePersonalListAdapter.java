/*
 * Base for the personal list adapters built on AbsPageAdapter. It fixes the four paging footer
 * strings and holds an optional item click consumer that subclasses hand to their view holders
 * when they bind a row.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.common.presentation.paging.AbsPageAdapter;

import java.util.function.Consumer;

public abstract class BasePersonalListAdapter<T, V extends RecyclerView.ViewHolder> extends AbsPageAdapter<T, V> {
    /**
     * Null until setItemClickListener is called. Subclasses read it at bind time, so rows bound
     * earlier keep the value they were bound with.
     */
    public Consumer<T> clickListener;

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

    public void setItemClickListener(@Nullable Consumer<T> clickListener) {
        this.clickListener = clickListener;
    }

}
