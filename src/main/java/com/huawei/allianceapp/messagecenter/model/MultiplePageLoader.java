/*
 * Holds a paged list in a ViewModel and leaves the fetching to subclasses. requestPage routes
 * every load through createPageRequest: a refresh gets a new empty list, while loading the next
 * page gets the live items list so results can be added to it. isLastPage asks the subclass to
 * judge the items loaded so far. PageResult carries one page's data, its error and whether it came
 * from a refresh, so callers can tell a failed refresh from a failed next-page load.
 */
package com.huawei.allianceapp.messagecenter.model;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * 分页数据加载
 */
public abstract class MultiplePageLoader<DATA> extends ViewModel {
    /**
     * 主数据
     */
    public final List<DATA> items = new LinkedList<>();

    /**
     * Ids of selected entries; the field is public and not final, so callers may replace the whole
     * set as well as change it.
     */
    public Set<String> selectedIds = new HashSet<>();

    public Set<String> getSelectedIds() {
        return selectedIds;
    }

    public List<DATA> getItems() {
        return items;
    }

    public boolean isLastPage() {
        // The subclass decides, and the answer can change as more pages are added to items.
        return checkLastPage(items);
    }

    /**
     * Same as requestPage with refresh false, so the subclass receives the shared items list
     * itself.
     */
    public void loadNextPage(Context context) {
        requestPage(context, false);
    }

    public void requestPage(Context context, boolean refresh) {
        // A refresh hands the subclass a new empty list, so the current items are not passed in; a
        // next-page load passes items.
        createPageRequest(context, refresh, refresh ? new ArrayList<>() : items);
    }

    public abstract void createPageRequest(Context context, boolean refresh, List<DATA> items);

    public abstract boolean checkLastPage(List<DATA> items);

    public static class PageResult<T> {
        public final List<T> data;

        public final Throwable error;

        public final boolean refresh;

        public PageResult(List<T> data, Throwable error, boolean refresh) {
            this.data = data;
            this.error = error;
            this.refresh = refresh;
        }

        public List<T> getData() {
            return data;
        }

        /**
         * Never returns null: a null page yields an empty ArrayList, otherwise a LinkedList copy,
         * so editing the result leaves data unchanged.
         */
        public List<T> copyData() {
            if (data == null) {
                return new ArrayList<>();
            }
            return new LinkedList<>(data);
        }

        public boolean isRefresh() {
            return refresh;
        }

        /**
         * True only when a refresh ended with an error; a failed next-page load shows up in
         * isLoadMoreFailed instead, and both are false when error is null.
         */
        public boolean isRefreshFailed() {
            return refresh && error != null;
        }

        public boolean isLoadMoreFailed() {
            return !refresh && error != null;
        }
    }
}
