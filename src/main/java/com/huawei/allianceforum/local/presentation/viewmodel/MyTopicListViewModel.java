/*
 * Supplies paged loading of one user's topics: loadTopics wraps a user-bound TopicDataSource in a
 * PageLoader, and the data source turns the count of pages already loaded into the next page
 * request.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.local.domain.usecase.TopicUseCase;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public class MyTopicListViewModel extends BasePersonalTopicViewModel {
    public MyTopicListViewModel(TopicUseCase repository) {
        super(repository);
    }

    @Override
    public PageLoader<Topic> loadTopics(String userId) {
        // Each call builds a new loader and a new data source, fixing the user id for that loader.
        return new PageLoader<>(new TopicDataSource(repository, userId));
    }

    /**
     * Pages through the user's topics, 20 items per page.
     */
    public static class TopicDataSource implements PageLoader.DataSource<Topic> {
        private static final int PAGE_SIZE = 20;

        public final TopicUseCase repository;

        public final String userId;

        public TopicDataSource(TopicUseCase repository, String userId) {
            this.repository = repository;
            this.userId = userId;
        }

        @Override
        public Single<List<Topic>> loadPage(List<List<Topic>> pages) {
            // Page numbers start at 1: with two pages already loaded, page 3 is requested.
            return repository.getUserTopics(pages.size() + 1, PAGE_SIZE, userId);
        }

        @Override
        public boolean hasMore(List<List<Topic>> pages) {
            return isLastPage(pages);
        }

        public boolean isLastPage(List<List<Topic>> pages) {
            // No pages yet gives false; a null last page or one under 20 items, such as 7, gives
            // true; a full page of 20 gives false.
            return pages.size() > 0 && (pages.get(pages.size() - 1) == null
                    || pages.get(pages.size() - 1).size() < PAGE_SIZE);
        }
    }
}
