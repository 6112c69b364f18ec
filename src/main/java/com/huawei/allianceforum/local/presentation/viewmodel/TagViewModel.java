/*
 * Loads tags page by page for a tag list, filtered by an optional keyword and ordered by sortType.
 * PageLoader calls loadPage and hasMore, which use the number of pages already loaded to ask for
 * the next page of 20. Changing the sort or the keyword resets the pager and reloads from page 1.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.local.domain.usecase.TagUseCase;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

public class TagViewModel extends ViewModel implements PageLoader.DataSource<Tag> {
    public final TagUseCase repository;
    public final MutableLiveData<List<Tag>> items = new MutableLiveData<>();
    public final MutableLiveData<Integer> pagingState = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final PageLoader<Tag> pager = new PageLoader<>(this);
    /**
     * 2 is the default sort, which refreshDefault restores.
     */
    public int sortType = 2;
    public String keyword;

    public TagViewModel(TagUseCase repository) {
        this.repository = repository;
    }

    @Override
    public Single<List<Tag>> loadPage(List<List<Tag>> pages) {
        // With no pages loaded this asks for page 1; after two pages it asks for page 3.
        return repository.searchTags(20, pages.size() + 1, sortType, keyword);
    }

    @Override
    public boolean hasMore(List<List<Tag>> pages) {
        return isLastPage(pages);
    }

    public boolean isLastPage(List<List<Tag>> pages) {
        // A page that is null or holds fewer than 20 tags counts as the last one. With no pages
        // loaded the result is false.
        return pages.size() > 0 && (pages.get(pages.size() - 1) == null
                || pages.get(pages.size() - 1).size() < 20);
    }

    public final void resetPaging() {
        this.pager.cancelLoading();
        this.pager.clearPages();
    }

    public PageLoader<Tag> getPager() {
        return pager;
    }

    public LiveData<PageLoader.PageResult<Tag>> getPagingData() {
        return pager.getResultLiveData();
    }

    public void refreshDefault() {
        setSortType(2);
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
        // Changing the sort also clears the keyword and reloads.
        searchKeyword("");
    }

    public void searchKeyword(String keyword) {
        this.keyword = keyword;
        // Cancelling and clearing before refresh keeps pages from the old query out of the new
        // list.
        resetPaging();
        this.pager.refresh();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.clear();
        resetPaging();
    }
}
