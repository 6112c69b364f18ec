/*
 * Builds a section's recommended list by mixing topics with a banner block and a recommended user
 * row, and serves it as the data source of its own PageLoader. loadTopics stores the section, sort
 * and filter, then either refreshes the pager or resets it from the cached first page. For the
 * first page, loadPage zips the topic, user and banner requests and merges them into one list,
 * which it caches; later pages fetch topics only. The recommended users are kept in
 * recommendUsers, from cache or from the network, and getNextRecommendUsers steps through them
 * three at a time.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import androidx.lifecycle.LiveData;

import com.huawei.allianceforum.local.domain.usecase.BannerUseCase;
import com.huawei.allianceforum.local.presentation.model.CombineTopic;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.local.presentation.mapper.CombineTopicMapper;
import com.huawei.allianceforum.common.presentation.util.FirstDataCacheManager;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.huawei.allianceforum.local.domain.usecase.TopicUseCase;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.local.domain.usecase.UserUseCase;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

/**
 * view model for zip list <Banner / Topic / Recommended>
 *
 */
public class CombineTopicListViewModel extends EventReportFragmentViewModel implements PageLoader.DataSource<CombineTopic> {
    /**
     * Topic requests use sectionId, sortKey and filterKey as set by the last loadTopics call.
     */
    public final TopicUseCase topicRepository;

    public final UserUseCase userRepository;

    public BannerUseCase bannerRepository;

    public FirstDataCacheManager cache;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final PageLoader<CombineTopic> pager = new PageLoader<>(this);

    /**
     * Stored because the pager calls loadPage without arguments, and mergeResults builds the cache
     * key from these three fields.
     */
    public String sectionId;

    public String sortKey;

    public String filterKey;

    public List<User> recommendUsers;

    /**
     * Start of the last window of three users that getNextRecommendUsers returned. Set back to 0
     * on every refreshing load.
     */
    public int recommendOffset = 0;

    public CombineTopicListViewModel(TopicUseCase topicRepository, UserUseCase userRepository,
                                     BannerUseCase bannerRepository, FirstDataCacheManager cache,
                                     EventReporter eventReporter) {
        super(eventReporter);
        this.topicRepository = topicRepository;
        this.userRepository = userRepository;
        this.bannerRepository = bannerRepository;
        this.cache = cache;
    }

    /**
     * load topics or recommended users or banners from remote if refresh, else load from cache
     *
     * @param sectionId    section id
     * @param sort         sort strategy
     * @param filter       filter strategy
     * @param willReplaced flag
     */
    public void loadTopics(String sectionId, String sort, String filter, boolean willReplaced) {
        this.sectionId = sectionId;
        this.sortKey = sort;
        this.filterKey = filter;
        // A replacing load resets the user rotation and lets the pager fetch again. Otherwise the
        // cached merged list is shown, and the user row is read back from it so rotation works
        // before any network result.
        if (willReplaced) {
            recommendOffset = 0;
            pager.refresh();
        } else {
            String loadKey = buildCacheKey(sectionId, sort, filter);
            List<CombineTopic> cachedData = cache.readList(loadKey, CombineTopic[].class);
            if (cachedData != null && !cachedData.isEmpty()) {
                recommendUsers = extractRecommendUsers(cachedData);
            }
            // cachedData may be null or empty here and is passed on unchanged.
            pager.reset(cachedData);
        }
    }

    /**
     * report a follow or unfollow event for the user
     *
     * @param info the user entity to be followed
     */
    public void onFollowClick(User info) {
        // Reports the event for the action about to happen: unfollow if already followed, follow
        // if not.
        reportEvent(info.isFollowed() ? "event.forum.local.unfollow" : "event.forum.local.follow");
    }

    /**
     * return next 3 recommended users from cache
     *
     * @return a user list
     */
    public List<User> getNextRecommendUsers() {
        // The offset moves forward before slicing, so the first call returns the second window.
        // With 8 users the calls return [3,6), then [6,8), then wrap to [0,3), since 6 >= 8 - 3.
        if (recommendOffset >= (recommendUsers.size() - 3)) {
            recommendOffset = 0;
        } else {
            recommendOffset += 3;
        }

        return recommendUsers.subList(recommendOffset, Math.min(recommendOffset + 3, recommendUsers.size()));
    }

    @Override
    public Single<List<CombineTopic>> loadPage(List<List<CombineTopic>> currList) {
        // Only the first page gets banner and user rows; later pages are plain topic pages.
        if (currList.size() == 0) {
            return buildRequests(currList);
        } else {
            return requestTopics(currList);
        }
    }

    @Override
    public boolean hasMore(List<List<CombineTopic>> currList) {
        return isLastPage(currList);
    }

    public boolean isLastPage(List<List<CombineTopic>> currList) {
        // True once at least one page exists and the last page is null or holds fewer than 20
        // items, the page size used in requestTopics.
        return currList.size() > 0
                && (currList.get(currList.size() - 1) == null
                || currList.get(currList.size() - 1).size() < 20);
    }

    @Override
    public Optional<String> getPageId() {
        return Optional.of("page.forum.local.recommend_section");
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    public final Single<List<CombineTopic>> buildRequests(List<List<CombineTopic>> currList) {
        // All three requests run on new threads and are zipped. User and banner failures are
        // logged and replaced by an empty CombineTopic, so only a topic failure fails the first
        // page. The user doOnSuccess sits before the fallback, so recommendUsers is set only on a
        // real result.
        return zipSources(
                requestTopics(currList)
                        .doOnSuccess(CombineTopicListViewModel::onTopicsLoaded)
                        .doOnError(CombineTopicListViewModel::onTopicsError)
                        .subscribeOn(Schedulers.newThread()),
                userRepository.getRecommendedUsers()
                        .map(CombineTopicListViewModel::mapRecommendUsers)
                        .doOnError(CombineTopicListViewModel::onRecommendUsersError)
                        .doOnSuccess(this::onRecommendUsersLoaded)
                        .onErrorReturnItem(new CombineTopic())
                        .subscribeOn(Schedulers.newThread()),
                bannerRepository.getBanners()
                        .map(CombineTopicListViewModel::mapBanners)
                        .doOnError(CombineTopicListViewModel::onBannersError)
                        .onErrorReturnItem(new CombineTopic())
                        .doOnSuccess(CombineTopicListViewModel::onBannersLoaded)
                        .subscribeOn(Schedulers.newThread()));
    }

    public static void onTopicsLoaded(List data) throws Throwable {
        ForumLogger2.info("CombineTopicRequest: get topic success");
    }

    public static void onTopicsError(Throwable throwable) throws Throwable {
        ForumLogger2.info("CombineTopicRequest: get topic error");
    }

    public static CombineTopic mapRecommendUsers(List list) throws Throwable {
        return new CombineTopicMapper().mapUsers(list);
    }

    public static void onRecommendUsersError(Throwable throwable) throws Throwable {
        ForumLogger2.info("CombineTopicRequest: get recommend user error");
    }

    public static void onBannersError(Throwable throwable) throws Throwable {
        ForumLogger2.info("CombineTopicRequest: get banner error");
    }

    public static CombineTopic mapBanners(List list) throws Throwable {
        return new CombineTopicMapper().mapBanners(list);
    }

    public static void onBannersLoaded(CombineTopic item) throws Throwable {
        ForumLogger2.info("CombineTopicRequest: get banner success");
    }

    public static List mapTopics(List list) throws Throwable {
        return new CombineTopicMapper().mapTopics(list);
    }

    public final void onRecommendUsersLoaded(CombineTopic holder) throws Throwable {
        ForumLogger2.info("CombineTopicRequest：get recommend user success");
        recommendUsers = holder.getUsers();
    }

    /**
     * Changes topicItems in place. With 4 or more topics the banner goes to index 2, and the user
     * row goes to index 4, or to index 5 when a banner was added. Example: 20 topics plus both
     * blocks gives topic, topic, banner, topic, topic, users. Below 2 topics both blocks are
     * appended. With 2 or 3 topics the banner goes to index 2 and the users to min(size, 4).
     */
    public final List mergeResults(List topicItems, CombineTopic userEntities,
                                   CombineTopic bannerEntity) throws Throwable {
        if (topicItems.size() >= 4) {
            // default insert banner to position 2 of total set
            int i = 0;
            if (hasBanners(bannerEntity)) {
                topicItems.add(2, bannerEntity);
                i = 1;
            }

            if (hasRecommendUsers(userEntities)) {
                topicItems.add(Math.min(topicItems.size(), i + 4), userEntities);
            }
        } else if (topicItems.size() < 2) {
            if (hasBanners(bannerEntity)) {
                topicItems.add(topicItems.size(), bannerEntity);
            }

            if (hasRecommendUsers(userEntities)) {
                topicItems.add(topicItems.size(), userEntities);
            }
        } else {
            if (hasBanners(bannerEntity)) {
                topicItems.add(2, bannerEntity);
            }

            if (hasRecommendUsers(userEntities)) {
                topicItems.add(Math.min(topicItems.size(), 4), userEntities);
            }
        }

        // store result list to cache
        cache.saveList(buildCacheKey(sectionId, sortKey, filterKey), topicItems);
        // The merged first page, blocks included, is what loadTopics later reads back from the
        // cache.
        ForumLogger2.info("CombineTopicRequest: get zip result success");
        return topicItems;
    }

    public final boolean hasBanners(CombineTopic bannerEntity) {
        return bannerEntity != null && bannerEntity.getBanners() != null && bannerEntity.getBanners().size() > 0;
    }

    public final boolean hasRecommendUsers(CombineTopic userEntities) {
        return userEntities != null && userEntities.getUsers() != null && userEntities.getUsers().size() > 0;
    }

    public PageLoader<CombineTopic> getPager() {
        return pager;
    }

    public LiveData<PageLoader.PageResult<CombineTopic>> getPageLiveData() {
        return pager.getResultLiveData();
    }

    public final List<User> extractRecommendUsers(List<CombineTopic> removeRecommendedItems) {
        if (removeRecommendedItems == null || removeRecommendedItems.size() == 0) {
            return new ArrayList<>();
        }

        // Checks only the first six items, indices 0 to 5, or every item if there are fewer. For
        // example, a cached list of 3 checks indices 0 to 2.
        int maxQueryCount = removeRecommendedItems.size() > 5 ? 5 : removeRecommendedItems.size() - 1;
        for (int i = 0; i <= maxQueryCount; i++) {
            // display mode 2 marks the recommended user list
            if (removeRecommendedItems.get(i).getType() == 2) {
                return removeRecommendedItems.get(i).getUsers();
            }
        }
        return new ArrayList<>();
    }

    public final String buildCacheKey(String sectionId, String filter, String filterKey) {
        // Called with section, sort and filter, so section "7" with sort "a" and filter "b" gives
        // "local_7_a_b".
        return String.format(Locale.ENGLISH, "%s_%s_%s_%s", "local", sectionId, filter, filterKey);
    }

    public final Single<List<CombineTopic>> requestTopics(List<List<CombineTopic>> currList) {
        // Requests 20 topics, and the page number is one more than the number of pages already
        // loaded.
        return topicRepository.getSectionTopics(
                sectionId,
                sortKey,
                filterKey,
                1,
                1,
                1,
                20,
                currList.size() + 1)
                .map(CombineTopicListViewModel::mapTopics);
    }

    public final Single<List<CombineTopic>> zipSources(Single<List<CombineTopic>> topicsSource,
                                                          Single<CombineTopic> userSource,
                                                          Single<CombineTopic> bannerSource) {
        // Waits for all three sources and merges them only when every one succeeds or has fallen
        // back.
        return Single.zip(topicsSource, userSource, bannerSource, this::mergeResults);
    }
}
