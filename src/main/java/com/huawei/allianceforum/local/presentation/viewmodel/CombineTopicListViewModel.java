package com.huawei.allianceforum.local.presentation.viewmodel;

import androidx.lifecycle.LiveData;

import com.huawei.allianceapp.DisputeRepository;
import com.huawei.allianceapp.ExtraInfoHolder;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.InviteeEntityFactory;
import com.huawei.allianceapp.ResponseCache;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.huawei.allianceapp.TopicRepository;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceapp.UserRepository;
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
public class CombineTopicListViewModel extends EventReportFragmentViewModel implements PageLoader.DataSource2<ExtraInfoHolder> {
    public final TopicRepository topicRepository;

    public final UserRepository userRepository;

    public DisputeRepository bannerRepository;

    public ResponseCache cache;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final PageLoader<ExtraInfoHolder> pager = new PageLoader<>(this);

    public String sectionId;

    public String sortKey;

    public String filterKey;

    public List<User> recommendUsers;

    /**
     * Start of the three-user window returned by getNextRecommendUsers; reset on each remote
     * refresh.
     */
    public int recommendOffset = 0;

    public CombineTopicListViewModel(TopicRepository topicRepository, UserRepository userRepository,
                                     DisputeRepository bannerRepository, ResponseCache cache,
                                     EventReporter dependency) {
        super(dependency);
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
        // A replacing load restarts the user window and the pages from remote. Otherwise the
        // cached merged list for this section, sort and filter is shown, and its user list is
        // restored.
        if (willReplaced) {
            recommendOffset = 0;
            pager.refresh();
        } else {
            String loadKey = buildCacheKey(sectionId, sort, filter);
            List<ExtraInfoHolder> cachedData = cache.getList(loadKey, ExtraInfoHolder[].class);
            if (cachedData != null && !cachedData.isEmpty()) {
                recommendUsers = extractRecommendUsers(cachedData);
            }
            pager.reset(cachedData);
        }
    }

    /**
     * report a follow or unfollow event for the user
     *
     * @param info the user entity to be followed
     */
    public void onFollowClick(User info) {
        reportEvent(info.isFollowing() ? "event.forum.local.unfollow" : "event.forum.local.follow");
    }

    /**
     * return next 3 recommended users from cache
     *
     * @return a user list
     */
    public List<User> getNextRecommendUsers() {
        // recommendUsers must have been set by a load. The window advances before returning and
        // wraps once fewer than four users lie past it: with 7 users the windows are 3-5, then 6,
        // then 0-2. With fewer than 4 users it stays at 0.
        if (recommendOffset >= (recommendUsers.size() - 3)) {
            recommendOffset = 0;
        } else {
            recommendOffset += 3;
        }

        return recommendUsers.subList(recommendOffset, Math.min(recommendOffset + 3, recommendUsers.size()));
    }

    @Override
    public Single<List<ExtraInfoHolder>> loadPage(List<List<ExtraInfoHolder>> currList) {
        // The first page is zipped with users and banners; later pages fetch topics only.
        if (currList.size() == 0) {
            return buildRequests(currList);
        } else {
            return requestTopics(currList);
        }
    }

    @Override
    public boolean isLastPage(List<List<ExtraInfoHolder>> currList) {
        // The last page is null or shorter than 20. An exactly full page costs one more request;
        // an empty list is never last.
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

    public final Single<List<ExtraInfoHolder>> buildRequests(List<List<ExtraInfoHolder>> currList) {
        // Users and banners fall back to an empty holder on error, which mergeResults skips. Topic
        // errors are not replaced.
        return zipSources(
                requestTopics(currList)
                        .doOnSuccess(CombineTopicListViewModel::onTopicsLoaded)
                        .doOnError(CombineTopicListViewModel::onTopicsError)
                        .subscribeOn(Schedulers.newThread()),
                userRepository.getRecommendUsers()
                        .map(CombineTopicListViewModel::mapRecommendUsers)
                        .onErrorReturnItem(new ExtraInfoHolder())
                        .doOnError(CombineTopicListViewModel::onRecommendUsersError)
                        .doOnSuccess(this::onRecommendUsersLoaded)
                        .subscribeOn(Schedulers.newThread()),
                bannerRepository.getItems()
                        .map(CombineTopicListViewModel::mapBanners)
                        .onErrorReturnItem(new ExtraInfoHolder())
                        .doOnSuccess(CombineTopicListViewModel::onBannersLoaded)
                        .doOnError(CombineTopicListViewModel::onBannersError)
                        .subscribeOn(Schedulers.newThread()));
    }

    public static void onTopicsLoaded(List data) throws Throwable {
        ForumLogger2.info("CombineTopicRequest: get topic success");
    }

    public static void onTopicsError(Throwable throwable) throws Throwable {
        ForumLogger2.info("CombineTopicRequest: get topic error");
    }

    public static ExtraInfoHolder mapRecommendUsers(List list) throws Throwable {
        return new InviteeEntityFactory().createRecommendEntity(list);
    }

    public static void onRecommendUsersError(Throwable throwable) throws Throwable {
        ForumLogger2.info("CombineTopicRequest: get recommend user error");
    }

    public static void onBannersError(Throwable throwable) throws Throwable {
        ForumLogger2.info("CombineTopicRequest: get banner error");
    }

    public static ExtraInfoHolder mapBanners(List list) throws Throwable {
        return new InviteeEntityFactory().createBannerEntity(list);
    }

    public static void onBannersLoaded(ExtraInfoHolder item) throws Throwable {
        ForumLogger2.info("CombineTopicRequest: get banner success");
    }

    public static List mapTopics(List list) throws Throwable {
        return new InviteeEntityFactory().createTopicEntities(list);
    }

    public final void onRecommendUsersLoaded(ExtraInfoHolder holder) throws Throwable {
        ForumLogger2.info("CombineTopicRequest：get recommend user success");
        recommendUsers = holder.getItems();
    }

    public final List mergeResults(List topicItems, ExtraInfoHolder userEntities,
                                   ExtraInfoHolder bannerEntity) throws Throwable {
        // With 6 topics and both extras the order is topic, topic, banner, topic, topic, users,
        // then the rest. A banner shifts users one place further, to min(size, 5).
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
        cache.putList(buildCacheKey(sectionId, sortKey, filterKey), topicItems);
        ForumLogger2.info("CombineTopicRequest: get zip result success");
        return topicItems;
    }

    public final boolean hasBanners(ExtraInfoHolder bannerEntity) {
        return bannerEntity != null && bannerEntity.getBanners() != null && bannerEntity.getBanners().size() > 0;
    }

    public final boolean hasRecommendUsers(ExtraInfoHolder userEntities) {
        return userEntities != null && userEntities.getItems() != null && userEntities.getItems().size() > 0;
    }

    public PageLoader<ExtraInfoHolder> getPager() {
        return pager;
    }

    public LiveData<PageLoader.PageResult<ExtraInfoHolder>> getPageLiveData() {
        return pager.getResultLiveData();
    }

    public final List<User> extractRecommendUsers(List<ExtraInfoHolder> removeRecommendedItems) {
        if (removeRecommendedItems == null || removeRecommendedItems.size() == 0) {
            return new ArrayList<>();
        }

        // Checks indices 0..5 at most: 10 items check 0..5, and 3 items check 0..2.
        int maxQueryCount = removeRecommendedItems.size() > 5 ? 5 : removeRecommendedItems.size() - 1;
        for (int i = 0; i <= maxQueryCount; i++) {
            // display mode 2 marks the recommended user list
            if (removeRecommendedItems.get(i).getDisplayMode() == 2) {
                return removeRecommendedItems.get(i).getItems();
            }
        }
        return new ArrayList<>();
    }

    public final String buildCacheKey(String sectionId, String filter, String filterKey) {
        // As called, the key is local_<sectionId>_<sort>_<filter>, so loadTopics and mergeResults
        // share it.
        return String.format(Locale.ENGLISH, "%s_%s_%s_%s", "local", sectionId, filter, filterKey);
    }

    public final Single<List<ExtraInfoHolder>> requestTopics(List<List<ExtraInfoHolder>> currList) {
        // The page number is the count of pages already loaded plus one. 20 is the page size that
        // isLastPage checks.
        return topicRepository.fetchFiltered(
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

    public final Single<List<ExtraInfoHolder>> zipSources(Single<List<ExtraInfoHolder>> topicsSource,
                                                          Single<ExtraInfoHolder> userSource,
                                                          Single<ExtraInfoHolder> bannerSource) {
        return Single.zip(topicsSource, userSource, bannerSource, this::mergeResults);
    }
}
