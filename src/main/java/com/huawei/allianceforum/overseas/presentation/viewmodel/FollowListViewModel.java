/*
 * Pages through a user's followers or followings, and follows or unfollows a user. The two page
 * sources share the end check of BaseFollowPageSource and differ only in which UserUseCase call
 * loadPage makes. follow and unfollow report a Boolean to the caller, and every subscription is
 * held in disposables until onCleared disposes them.
 */
package com.huawei.allianceforum.overseas.presentation.viewmodel;

import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModel;

import com.huawei.allianceforum.overseas.domain.usecase.UserUseCase;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

public class FollowListViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final UserUseCase repository;

    public FollowListViewModel(UserUseCase repository) {
        this.repository = repository;
    }

    public PageLoader<User> createFollowersPager(String userId) {
        return new PageLoader<>(new FollowersPageSource(repository, userId));
    }

    public PageLoader<User> createFollowingPager(String userId) {
        return new PageLoader<>(new FollowingPageSource(repository, userId));
    }

    public void follow(Consumer<Boolean> callback, User user) {
        // The Boolean from the use case goes straight to the callback. On error
        // RxUtils.errorHandler is given a label and a handler that answers false, so the caller
        // hears back on both paths.
        disposables.add(repository.followUser(user.getId())
                .compose(RxUtils.ioMainTransformer())
                .subscribe(callback::accept, RxUtils.errorHandler("Follow", throwable -> handleFollowError(callback, throwable))));
    }

    public void unfollow(Consumer<Boolean> callback, User user) {
        // Mirrors follow, using unfollowUser and its own label.
        disposables.add(repository.unfollowUser(user.getId())
                .compose(RxUtils.ioMainTransformer())
                .subscribe(callback::accept, RxUtils.errorHandler("unFollow", throwable -> handleUnfollowError(callback, throwable))));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    /**
     * Subclasses supply loadPage; the end check and the stored use case and user id are shared.
     */
    public abstract static class BaseFollowPageSource implements PageLoader.DataSource<User> {
        public UserUseCase repository;

        public String userId;

        public BaseFollowPageSource(UserUseCase repository, String userId) {
            this.repository = repository;
            this.userId = userId;
        }

        // true once the last loaded page is missing or shorter than a full page
        @Override
        public boolean hasMore(List<List<User>> loadList) {
            // Worked through: after one full page of 20 this is false, after a page of 5 it is
            // true, and a null last page also gives true.
            return loadList.size() > 0
                    && (loadList.get(loadList.size() - 1) == null
                    || loadList.get(loadList.size() - 1).size() < 20);
        }
    }

    public static class FollowingPageSource extends BaseFollowPageSource {
        public FollowingPageSource(UserUseCase repository, String userId) {
            super(repository, userId);
        }

        @Override
        public Single<List<User>> loadPage(List<List<User>> loadList) {
            // Pages are 20 long and numbered from 1, so with three pages loaded page 4 is
            // requested. The third argument is passed as 1 on every request.
            return repository.getFollowings(20, loadList.size() + 1, 1, userId);
        }
    }

    public static class FollowersPageSource extends BaseFollowPageSource {
        public FollowersPageSource(UserUseCase repository, String userId) {
            super(repository, userId);
        }

        @Override
        public Single<List<User>> loadPage(List<List<User>> loadList) {
            // Same paging as FollowingPageSource, but through getFollowers.
            return repository.getFollowers(20, loadList.size() + 1, 1, userId);
        }
    }

    public static void handleFollowError(Consumer<Boolean> callback, Throwable throwable) throws Throwable {
        callback.accept(false);
    }

    public static void handleUnfollowError(Consumer<Boolean> callback, Throwable throwable) throws Throwable {
        callback.accept(false);
    }
}
