package com.huawei.allianceforum.overseas.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceforum.overseas.domain.usecase.TopicUseCase;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

/**
 * Provides paged questions from topicUseCase filtered by a query string.
 */
public class QuestionsViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public TopicUseCase topicUseCase;
    public QuestionsViewModel(TopicUseCase topicUseCase){
        this.topicUseCase = topicUseCase;
    }
    /**
     * create a paging loader helper
     * @param desUid user whose topics are listed
     * @return paging helper
     */
    public PageLoader<Topic> createQuestionsPaging(String desUid) {
        // Each call creates a new loader that holds desUid.
        return new PageLoader<>(new QuestionPagingLoader(topicUseCase, desUid));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    public static class QuestionPagingLoader implements PageLoader.DataSource<Topic> {
        public TopicUseCase topicUseCase;
        public String desUid;

        public QuestionPagingLoader(TopicUseCase topicUseCase, String desUid) {
            this.topicUseCase = topicUseCase;
            this.desUid = desUid;
        }

        /**
         * load the next page
         * @param currentPages currentPages
         * @return the topics of the next page
         */
        @Override
        public Single<List<Topic>> loadPage(List<List<Topic>> currentPages) {
            // Pages hold 20 items and are numbered from 1: with no pages loaded page 1 is
            // requested, with three loaded page 4.
            return topicUseCase.getPersonalTopics(20, currentPages.size() + 1, desUid);
        }

        /**
         * check whether the last page is missing or not full
         * @param currentPages currentPages
         * @return true when the last page is missing or not full
         */
        @Override
        public boolean hasMore(List<List<Topic>> currentPages) {
            // The 20 must equal the page size in loadPage. A last page of 20 gives false, 19 or
            // null gives true, and no pages gives false.
            return currentPages.size() > 0 &&
                    (currentPages.get(currentPages.size() - 1) == null ||
                    currentPages.get(currentPages.size() - 1).size() < 20);
        }
    }
}
