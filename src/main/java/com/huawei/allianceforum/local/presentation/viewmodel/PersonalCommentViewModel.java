/*
 * Pages through a user's comments and turns comment taps into one-shot navigation events. The
 * pager calls back into loadPage, which reads userId at call time, so setUserId has to run before
 * refresh starts the first load.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.allianceforum.local.domain.model.PersonalComment;
import com.huawei.allianceforum.local.domain.usecase.CommentUseCase;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.util.LiveEvent;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public class PersonalCommentViewModel extends ViewModel implements
        PageLoader.DataSource<PersonalComment> {
    private static final int PAGE_SIZE = 20;

    public final CommentUseCase service;

    public final LiveEvent<String> contentEvent = new LiveEvent<>();

    public final PageLoader<PersonalComment> pager = new PageLoader<>(this);

    public String userId;

    public PersonalCommentViewModel(CommentUseCase service) {
        this.service = service;
    }

    @Override
    public Single<List<PersonalComment>> loadPage(List<List<PersonalComment>> pages) {
        // The page index is the number of pages already loaded plus 1, passed after the page size.
        return service.getPersonalComments(PAGE_SIZE, pages.size() + 1, userId);
    }

    @Override
    public boolean hasMore(List<List<PersonalComment>> pages) {
        return isLastPage(pages);
    }

    public boolean isLastPage(List<List<PersonalComment>> pages) {
        // With no pages loaded this is false; a null last page or one holding fewer than 20
        // comments makes it true.
        return pages.size() > 0 && (pages.get(pages.size() - 1) == null
                || pages.get(pages.size() - 1).size() < PAGE_SIZE);
    }

    public LiveData<PageLoader.PageResult<PersonalComment>> getPagingData() {
        return pager.getResultLiveData();
    }

    public PageLoader<PersonalComment> getPager() {
        return pager;
    }

    public void refresh() {
        pager.refresh();
    }

    public void onCommentClick(PersonalComment comment) {
        // Anonymous comments produce no event, so tapping them does nothing here.
        if (comment.anonymous) {
            return;
        }
        contentEvent.postValue(new LiveEvent.Event<>(comment.getLocation()));
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
