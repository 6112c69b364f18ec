/*
 * Serves as the PageLoader data source for one section's topic list. load stores the section, sort
 * and filter, then either asks the pager to refresh or seeds it with the cached first page, and
 * the pager calls loadPage to fetch pages of 20 from the use case. The three key fields are state
 * shared between load and loadPage, so they must be set before the pager fetches. Writing and
 * reading use the same key format, so a list saved for one section, sort and filter is read back
 * only for that exact combination.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import androidx.lifecycle.LiveData;

import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.common.presentation.util.FirstDataCacheManager;
import com.huawei.allianceforum.local.domain.usecase.TopicUseCase;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

/**
 * Pages the topic list of one section, sort and filter through PageLoader. Only the first page
 * is written to the local cache, so a later non-refresh load can show it before the network
 * answers.
 */
public class TopicListViewModel extends EventReportFragmentViewModel implements PageLoader.DataSource<Topic> {
    public TopicUseCase repository;
    public FirstDataCacheManager cache;
    public String sectionId;
    public String sortKey;
    public String filterKey;
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Built with this object as its data source, so the pager calls back into loadPage and
     * hasMore.
     */
    public PageLoader<Topic> pager = new PageLoader<>(this);

    public TopicListViewModel(TopicUseCase repository, FirstDataCacheManager cache, EventReporter eventReporter) {
        super(eventReporter);
        this.repository = repository;
        this.cache = cache;
    }

    @Override
    public Single<List<Topic>> loadPage(List<List<Topic>> pageDataList) {
        // The page number is the count of pages already loaded plus one, so the first request asks
        // for page 1 with 20 items; the other numeric arguments are passed as zero.
        return repository.getSectionTopics(sectionId, sortKey, filterKey, 0, 0,
                0, 20, pageDataList.size() + 1)
                .map(list -> {
                    // Only the first page is cached.
                    if (pageDataList.size() == 0) {
                        cache.saveList(buildCacheKey(sectionId, sortKey, filterKey), list);
                    }
                    return list;
                });
    }

    @Override
    public boolean hasMore(List<List<Topic>> pageDataList) {
        return isLastPage(pageDataList);
    }

    /**
     * True only once a page exists and the newest page is null or holds fewer than 20 items; an
     * empty page list gives false. Example: pages of 20 and 7 items give true, a single page of 20
     * gives false.
     */
    public boolean isLastPage(List<List<Topic>> pageDataList) {
        return pageDataList.size() > 0
                && (pageDataList.get(pageDataList.size() - 1) == null
                || pageDataList.get(pageDataList.size() - 1).size() < 20);
    }

    @Override
    public Optional<String> getPageId() {
        return Optional.of("page.forum.local.section");
    }

    public PageLoader<Topic> getPager() {
        return pager;
    }

    public LiveData<PageLoader.PageResult<Topic>> getPageData() {
        return pager.getResultLiveData();
    }

    /**
     * Example: section "a", sort "b", filter "c" gives "local_a_b_c". A null id is formatted as
     * the text "null".
     */
    private String buildCacheKey(String sectionId, String sortKey, String filterKey) {
        return String.format(Locale.ENGLISH, "%s_%s_%s_%s",
                "local", sectionId, sortKey, filterKey);
    }

    /**
     * The fields are assigned first because loadPage reads them, not these arguments, when the
     * pager fetches.
     */
    public void load(String sectionId, String sortKey, String filterKey, boolean isRefresh) {
        this.sectionId = sectionId;
        this.sortKey = sortKey;
        this.filterKey = filterKey;

        if (isRefresh) {
            pager.refresh();
        } else {
            String cacheKey = buildCacheKey(sectionId, sortKey, filterKey);
            List<Topic> cacheList = cache.readList(cacheKey, Topic[].class);
            pager.reset(cacheList);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
        pager.release();
    }
}
