/*
 * Loads a forum's topic list page by page through a PageLoader, with this class acting as its data
 * source. loadTopics stores the forum, tag and sort order, which loadPage and cacheFirstPage read
 * later. It then either refreshes from the network or resets the pager with the cached first page.
 * Each fetched first page is written back to that cache under a key built from the same three
 * values. fetchTopicSearchUrl derives the search page address from the detail URL of the latest
 * topic.
 */
package com.huawei.allianceforum.overseas.presentation.viewmodel;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.allianceforum.overseas.domain.usecase.TopicUseCase;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceforum.common.presentation.util.FirstDataCacheManager;
import com.huawei.allianceforum.overseas.presentation.ui.constants.ForumTopicClassification;
import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;
import java.util.Locale;

public class TopicListViewModel extends ViewModel implements PageLoader.DataSource<Topic> {
    public TopicUseCase topicUseCase;
    public FirstDataCacheManager topicCache;
    /**
     * Created with this instance as its source, so the pager's loads call back into loadPage and
     * hasMore.
     */
    public PageLoader<Topic> topicPager = new PageLoader<>(this);
    public CompositeDisposable disposables = new CompositeDisposable();

    public String forumId;
    public String tag;
    public String sortOrder;

    public TopicListViewModel(TopicUseCase topicUseCase, FirstDataCacheManager topicCache) {
        this.topicUseCase = topicUseCase;
        this.topicCache = topicCache;
    }

    public PageLoader<Topic> getPager() {
        return topicPager;
    }

    public LiveData<PageLoader.PageResult<Topic>> getPagingLiveData() {
        return topicPager.getResultLiveData();
    }

    /**
     * For forumId "12", tag null and sortOrder "hot", the key is "overseas_12_null_hot". A null
     * part is formatted as the text null, so the key is still distinct.
     */
    private String buildCacheKey(String forumId, String tag, String sortOrder) {
        return String.format(
                Locale.ENGLISH, "%s_%s_%s_%s", "overseas", forumId, tag, sortOrder);
    }

    /**
     * Only the first page is saved, meaning the case where no pages are loaded yet; that is the
     * list loadTopics reads back on a non-update load. The data is returned unchanged for the
     * pager.
     */
    private List cacheFirstPage(List currentList, List data) throws Throwable {
        if (currentList.size() == 0) {
            String cacheKey = buildCacheKey(forumId, tag, sortOrder);
            topicCache.saveList(cacheKey, data);
        }
        return data;
    }

    /**
     * Requests one latest topic (page size 1, page 1) only to reuse its address. An empty result
     * makes toTopicSearchUrl throw inside map, which reaches the subscriber as an error.
     */
    public Single<String> fetchTopicSearchUrl() {
        return topicUseCase
                .searchTopics(null, ForumTopicClassification.LATEST.getRequestType(), null, 1, 1)
                .map(data -> toTopicSearchUrl(data))
                .compose(RxUtils.ioMainTransformer());
    }

    public final String buildTopicSearchUrl(String link) {
        Uri uri = Uri.parse(link);
        return uri.buildUpon().clearQuery().encodedPath("/forumPortal/en/topicsearch").toString();
    }

    public final String toTopicSearchUrl(List data)
            throws Throwable {
        return buildTopicSearchUrl(((Topic) data.get(0)).getDetailUrl());
    }

    public void loadTopics(String forumId, String sortOrder, String tag, boolean update) {
        // The fields are set first because the refresh and every later page load read them in
        // loadPage and cacheFirstPage.
        this.forumId = forumId;
        this.sortOrder = sortOrder;
        this.tag = tag;
        // update fetches fresh data. Otherwise the pager is reset with the cached first page for
        // this key, read back as Topic[].
        if (update) {
            topicPager.refresh();
        } else {
            List<Topic> cachedData =
                    topicCache.readList(buildCacheKey(forumId, tag, sortOrder), Topic[].class);
            topicPager.reset(cachedData);
        }
    }

    @Override
    public Single<List<Topic>> loadPage(List<List<Topic>> currentList) {
        // Page numbers start at 1, with 20 topics per page. With two pages loaded,
        // currentList.size() + 1 asks for page 3.
        return topicUseCase
                .searchTopics(
                        forumId,
                        sortOrder,
                        tag,
                        20,
                        currentList.size() + 1)
                .map(data -> cacheFirstPage(currentList, data));
    }

    @Override
    public boolean hasMore(List<List<Topic>> currentList) {
        // Only the last loaded page is checked, against the page size of 20 used in loadPage. With
        // no page loaded, the result is false.
        if (currentList.size() > 0) {
            List<Topic> currentPage = currentList.get(currentList.size() - 1);
            return currentPage == null
                    || currentPage.size() < 20;
        }
        return false;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
