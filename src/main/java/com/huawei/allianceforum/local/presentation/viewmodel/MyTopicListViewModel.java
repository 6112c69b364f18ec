package com.huawei.allianceforum.local.presentation.viewmodel;

import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceapp.TopicRepository;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public class MyTopicListViewModel extends BasePersonalTopicViewModel {
    public MyTopicListViewModel(TopicRepository repository) {
        super(repository);
    }

    @Override
    public PageLoader<Topic> loadTopics(String userId) {
        return new PageLoader<>(new TopicDataSource(repository, userId));
    }

    /**
     * Pages through repository search, 20 items per page. loadTopics passes the user id in as the
     * keyword.
     */
    public static class TopicDataSource implements PageLoader.DataSource2<Topic> {
        private static final int PAGE_SIZE = 20;

        public final TopicRepository repository;

        public final String keyword;

        public TopicDataSource(TopicRepository repository, String keyword) {
            this.repository = repository;
            this.keyword = keyword;
        }

        @Override
        public Single<List<Topic>> loadPage(List<List<Topic>> pages) {
            return repository.search(PAGE_SIZE, pages.size() + 1, keyword);
        }

        @Override
        public boolean isLastPage(List<List<Topic>> pages) {
            return pages.size() > 0 && (pages.get(pages.size() - 1) == null
                    || pages.get(pages.size() - 1).size() < PAGE_SIZE);
        }
    }
}
