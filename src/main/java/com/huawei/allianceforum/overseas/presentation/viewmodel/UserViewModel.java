/*
 * Pages through a user list, either recommended or newest and optionally filtered by a search key,
 * with this class acting as the PageLoader's data source. applySort stores the sort mode and key
 * and restarts paging, and loadPage reads those fields for every page. The total count from the
 * first page of each load is posted to a separate LiveData. Follow, unfollow and description
 * updates return Singles that the caller subscribes to; none of them is tracked here.
 */
package com.huawei.allianceforum.overseas.presentation.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.overseas.domain.model.WrappedUserList;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceforum.overseas.domain.usecase.UserUseCase;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public class UserViewModel extends ViewModel implements PageLoader.DataSource<User> {
    public UserUseCase userUseCase;
    /**
     * Updated only from the first page of a load. It uses postValue, so the update can come from a
     * background thread.
     */
    public MutableLiveData<Integer> totalCount = new MutableLiveData<>();
    public int sortMode;
    public String searchKey;
    public PageLoader<User> pager = new PageLoader<>(this);

    public UserViewModel(UserUseCase userUseCase) {
        this.userUseCase = userUseCase;
    }

    public PageLoader<User> getPager() {
        return pager;
    }

    public LiveData<PageLoader.PageResult<User>> getPagingLiveData() {
        return pager.getResultLiveData();
    }

    public MutableLiveData<Integer> getTotalCountLiveData() {
        return totalCount;
    }

    /**
     * The fields are set before the pager calls run, because loadPage reads sortMode and searchKey
     * for every page those calls request.
     */
    public final void applySort(int sortMode, String searchKey) {
        this.sortMode = sortMode;
        this.searchKey = searchKey;
        pager.clearPages();
        pager.refresh();
    }

    /**
     * Passes an empty key, which replaces any earlier search key.
     */
    public void setSortMode(int sortMode) {
        applySort(sortMode, "");
    }

    public void setSortWithKey(int sortMode, String searchKey) {
        applySort(sortMode, searchKey);
    }

    /**
     * 0 selects the recommended label. Every other value, not only 1, gives the new label, which
     * matches loadPage's own split between 0 and non-0.
     */
    public String getSortLabel(Context context, int sortMode) {
        return sortMode == 0
                ? context.getString(StringResourceIds3.forum_sort_recommended)
                : context.getString(StringResourceIds3.forum_sort_new);
    }

    /**
     * Nothing is sent until the caller subscribes. No subscription is kept here, so disposing it
     * is up to the caller.
     */
    public Single<Boolean> followUser(String targetId) {
        return userUseCase.followUser(targetId).compose(RxUtils.ioMainTransformer());
    }

    public Single<Boolean> unfollowUser(String authorId) {
        return userUseCase.unfollowUser(authorId).compose(RxUtils.ioMainTransformer());
    }

    public Single<String> updateDescription(String id, String description) {
        return userUseCase.updateDescription(id, description)
                .compose(RxUtils.ioMainTransformer());
    }

    /**
     * An empty currentList means this is the first page, so the count is posted once per load and
     * not for each page.
     */
    public final void postCountIfRecommended(List currentList, WrappedUserList data)
            throws Throwable {
        if (currentList.size() == 0) {
            totalCount.postValue(data.getCount());
        }
    }

    public final void postCountIfNew(List currentList, WrappedUserList data)
            throws Throwable {
        if (currentList.size() == 0) {
            totalCount.postValue(data.getCount());
        }
    }

    /**
     * Both branches use the same page size, page number and count rule. Only the use case call
     * differs.
     */
    @Override
    public Single<List<User>> loadPage(List<List<User>> currentList) {
        // sortMode 0 asks for recommended users, and any other value asks for the newest. With one
        // page loaded, page 2 of 20 users is requested. doOnSuccess posts the count before map
        // keeps only the user list for the pager.
        if (sortMode == 0) {
            Single<WrappedUserList> recommendedPage =
                    userUseCase.getRecommendedUsers(
                            20,
                            currentList.size() + 1,
                            searchKey);
            return recommendedPage
                    .doOnSuccess(data -> postCountIfRecommended(currentList, data))
                    .map(WrappedUserList::getUsers);
        } else {
            Single<WrappedUserList> newPage =
                    userUseCase.getLatestUsers(
                            20,
                            currentList.size() + 1,
                            searchKey);
            return newPage
                    .doOnSuccess(data -> postCountIfNew(currentList, data))
                    .map(WrappedUserList::getUsers);
        }
    }

    @Override
    public boolean hasMore(List<List<User>> currentList) {
        // As in the topic list, only the last page is checked against the size of 20, and with no
        // page loaded the result is false.
        if (currentList.size() > 0) {
            List<User> currentPage = currentList.get(currentList.size() - 1);
            return currentPage == null
                    || currentPage.size() < 20;
        }
        return false;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Only the pager's pages are cleared. The Singles returned by followUser and the other
        // actions belong to their callers.
        pager.clearPages();
    }
}
