/*
 * Loads a user's favourite topics page by page, and a single topic's detail as a FavoriteResult.
 * FavoritePageSource requests pages of 20 by a page number counted from 1 through
 * getFavoriteTopics. loadFavorites turns a TopicDetail into a FavoriteResult through
 * deliverFavorites. Subscriptions are kept in disposables, which onCleared clears.
 */
package com.huawei.allianceforum.overseas.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceforum.overseas.domain.model.TopicDetail;
import com.huawei.allianceforum.overseas.domain.usecase.TopicUseCase;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;
import java.util.function.Consumer;

public class FavoriteViewModel extends ViewModel {
    public CompositeDisposable disposables = new CompositeDisposable();

    public TopicUseCase repository;

    public FavoriteViewModel(TopicUseCase repository) {
        this.repository = repository;
    }

    public PageLoader<Topic> createPagingSource(String desUid) {
        return new PageLoader<>(new FavoritePageSource(repository, desUid));
    }

    /**
     * Fetches the topic detail for the given id and delivers it as a FavoriteResult.
     *
     * @param topicId       id to load
     * @param finalCallback receives the result
     */
    public void loadFavorites(@NonNull String topicId, Consumer<FavoriteResult> finalCallback) {
        // No schedulers are applied, so the callback runs on whichever thread getTopicDetail emits
        // on. On error only a log line is written and the callback is never called.
        disposables.add(repository.getTopicDetail(topicId)
                .subscribe(groups -> deliverFavorites(finalCallback, groups),
                        throwable -> ForumLogger2.debug("FavoriteViewModel#loadFavorites failed")));
    }


    @Override
    public void onCleared() {
        super.onCleared();
        // This uses clear rather than dispose, so the container still accepts subscriptions after
        // this call.
        disposables.clear();
    }

    /**
     * Represents the result of loading favourite data.
     */
    public static class FavoriteResult {
        public Topic favorite;

        public boolean hasFavorite;

        public boolean hasError;

        public Topic getFavorite() {
            return favorite;
        }

        public static FavoriteResult fromGroup(TopicDetail group) {
            return create(group);
        }

        /**
         * When the group holds content, it becomes the favourite. Otherwise favorite stays null
         * and hasError takes the value of groups.isNotExist().
         */
        public static FavoriteResult create(TopicDetail groups) {
            // hasError stays false when a topic is present; with no topic it mirrors isNotExist.
            FavoriteResult result = new FavoriteResult();
            if (groups.getTopic() != null) {
                result.favorite = groups.getTopic();
                result.hasFavorite = true;
            } else {
                result.hasFavorite = false;
                result.hasError = groups.isNotExist();
            }
            return result;
        }
    }

    public static class FavoritePageSource implements PageLoader.DataSource<Topic> {
        public TopicUseCase repository;

        public String desUid;

        public FavoritePageSource(TopicUseCase repository, String desUid) {
            this.repository = repository;
            this.desUid = desUid;
        }

        @Override
        public Single<List<Topic>> loadPage(List<List<Topic>> loadList) {
            // The page number is the count of pages already loaded plus one: with two pages
            // loaded, page 3 is requested.
            return repository.getFavoriteTopics(20, loadList.size() + 1, desUid);
        }

        // true once the last loaded page is missing or shorter than a full page
        @Override
        public boolean hasMore(List<List<Topic>> loadList) {
            // Worked through: no pages loaded gives false, pages of 20 and 20 give false, and
            // pages of 20 and 7 give true, as does a null last page.
            return loadList.size() > 0
                    && (loadList.get(loadList.size() - 1) == null
                    || loadList.get(loadList.size() - 1).size() < 20);
        }
    }

    /**
     * Method-reference target for the success path of loadFavorites.
     */
    public static void deliverFavorites(Consumer<FavoriteResult> finalCallback, TopicDetail groups) throws Throwable {
        finalCallback.accept(FavoriteResult.fromGroup(groups));
    }
}
