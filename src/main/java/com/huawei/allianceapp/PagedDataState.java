/*
 * Mutable paging state keyed by a string, holding page cursors and refreshing and has-more flags.
 * Each load method hands the key to the attached pager and returns its Single, or emits this same
 * object unchanged when no pager has been set. setPager must therefore run before any load can
 * produce new data.
 */
package com.huawei.allianceapp;

import io.reactivex.rxjava3.core.Single;

/**
 * 分页数据状态类
 *
 */
public class PagedDataState {
    public int currentPage;

    public int nextPage;

    /**
     * Fixed at construction; it is null when the no-argument constructor is used.
     */
    public final String key;

    public int prevPage;

    public boolean refreshing;

    public boolean hasMore;

    public TopicRepository2 pager;

    /**
     * PageData 构造
     */
    public PagedDataState() {
        this(null);
    }

    /**
     * 分页数据状态类构造
     *
     * @param key key
     */
    public PagedDataState(String key) {
        this.key = key;
    }

    /**
     * refreshPage
     *
     * @return data
     */
    public Single<PagedDataState> refreshPage() {
        // refreshPage maps to fetchTopic; the first, previous and next loads map to
        // fetchTopicStatus, fetchTopicDetail and fetchPostDetail in turn.
        return pager != null ? pager.fetchTopic(key) : Single.just(this);
    }

    /**
     * loadFirstPage
     *
     * @return data
     */
    public Single<PagedDataState> loadFirstPage() {
        return pager != null ? pager.fetchTopicStatus(key) : Single.just(this);
    }

    /**
     * loadPreviousPage
     *
     * @return data
     */
    public Single<PagedDataState> loadPreviousPage() {
        return pager != null ? pager.fetchTopicDetail(key) : Single.just(this);
    }

    /**
     * loadNextPage
     *
     * @return data
     */
    public Single<PagedDataState> loadNextPage() {
        return pager != null ? pager.fetchPostDetail(key) : Single.just(this);
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getPrevPage() {
        return prevPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * hasMore is stored on its own and is not derived from nextPage.
     */
    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * -1 marks no next page; nextPage starts at 0, so a fresh state reports a next page until -1
     * is set.
     */
    public boolean hasNextPage() {
        return nextPage != -1;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setPrevPage(int prevPage) {
        this.prevPage = prevPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setPager(TopicRepository2 pager) {
        this.pager = pager;
    }
}
