/*
 * Serves a user center screen. It loads the signed-in user or a chosen user, and follows or
 * unfollows a user; each request is asynchronous and reports through a Consumer callback.
 * setTargetUserId must be called before loadDetailedUser, which reads that field. All
 * subscriptions go into one CompositeDisposable, which onCleared disposes, and after that no
 * pending callback fires.
 */
package com.huawei.allianceforum.overseas.presentation.viewmodel;

import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModel;

import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceforum.overseas.domain.usecase.UserUseCase;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class UserCenterViewModel extends ViewModel {
    public final UserUseCase userUseCase;
    public String targetUserId;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public UserCenterViewModel(UserUseCase userUseCase) {
        this.userUseCase = userUseCase;
    }

    public void setTargetUserId(String userId) {
        this.targetUserId = userId;
    }

    /**
     * On failure the callback is not called at all; logPersonalInfoError only writes a debug line.
     */
    public void loadPersonalInfo(final Consumer<User> callback) {
        disposables.add(userUseCase
                .getCurrentUser()
                .compose(RxUtils.ioMainTransformer())
                .subscribe(callback::accept, t -> logPersonalInfoError(t)));
    }

    /**
     * targetUserId is read when this method runs, so a later setTargetUserId does not change a
     * request already made.
     */
    public void loadDetailedUser(final Consumer<User> callback) {
        disposables.add(userUseCase
                .getUserById(targetUserId)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(callback::accept, t -> logDetailedUserError(t)));
    }

    /**
     * The callback gets the server's Boolean on success and false on any error, so false covers
     * both a refused follow and a failed one. user must not be null, because its id is read before
     * the request starts.
     */
    public void followUser(User user, final Consumer<Boolean> callback) {
        ForumLogger2.error("Follow.");
        Single<Boolean> single = userUseCase.followUser(user.getId());
        disposables.add(single.compose(RxUtils.ioMainTransformer()).subscribe(callback::accept,
                t -> callback.accept(false)));
    }

    /**
     * Behaves like followUser, but for the unfollow request.
     */
    public void unfollowUser(User user, final Consumer<Boolean> callback) {
        ForumLogger2.error("Un-follow.");
        Single<Boolean> single = userUseCase.unfollowUser(user.getId());
        disposables.add(single.compose(RxUtils.ioMainTransformer()).subscribe(callback::accept,
                t -> callback.accept(false)));
    }

    /**
     * The throwable itself is not logged, only a fixed message naming the failed method.
     */
    public static void logDetailedUserError(final Throwable t)
            throws Throwable {
        ForumLogger2.debug("UserCenterViewModel#loadDetailedUser failed");
    }

    public static void logPersonalInfoError(final Throwable t)
            throws Throwable {
        ForumLogger2.debug("UserCenterViewModel#loadPersonalInfo failed");
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
