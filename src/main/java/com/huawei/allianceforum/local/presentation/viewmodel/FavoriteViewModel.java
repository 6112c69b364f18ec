/*
 * Supplies a pager of favorite topics: createPager wraps a FavoriteSource, which the PageLoader
 * asks for each next page and whether more can follow.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.local.domain.usecase.TopicUseCase;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

public class FavoriteViewModel extends ViewModel {
    public TopicUseCase repository;
    public CompositeDisposable disposables = new CompositeDisposable();

    public FavoriteViewModel(TopicUseCase repository) {
        this.repository = repository;
    }

    /**
     * Each call builds a new PageLoader with its own source, so pages loaded through one pager are
     * not shared with another.
     */
    public PageLoader<Topic> createPager() {
        return new PageLoader<>(new FavoriteSource(repository));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    public static class FavoriteSource implements PageLoader.DataSource<Topic> {
        public TopicUseCase repository;

        public FavoriteSource(TopicUseCase repository) {
            this.repository = repository;
        }

        @Override
        public Single<List<Topic>> loadPage(List<List<Topic>> existedPages) {
            // Pages are numbered from 1 with a page size of 20: with no pages loaded it requests
            // page 1, with two loaded it requests page 3.
            int requestNextPageNumber = existedPages.size() + 1;
            return repository.getFavoriteTopics(requestNextPageNumber, 20);
        }

        // True when the last loaded page is missing or not a full page of 20.
        @Override
        public boolean hasMore(List<List<Topic>> allPages) {
            return allPages.size() > 0 &&
                    ((allPages.get(allPages.size() - 1) == null) ||
                    (allPages.get(allPages.size() - 1).size() < 20));
        }
    }
}
