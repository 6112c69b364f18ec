package com.huawei.allianceforum.overseas.presentation.viewmodel;

import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModel;

import com.huawei.allianceapp.jx;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.ContentSource;
import com.huawei.allianceapp.RxUtils;
import com.huawei.allianceapp.rv3;
import com.huawei.allianceapp.UserRepository;

public class UserCenterViewModel extends ViewModel {
    public final UserRepository userRepository;
    public String targetUserId;
    public final jx disposables = new jx();

    public UserCenterViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public void setTargetUserId(String userId) {
        this.targetUserId = userId;
    }

    public void loadPersonalInfo(final Consumer<ContentSource> callback) {
        disposables.d(userRepository
                .getPersonalInfo()
                .d(RxUtils.asyncTransformer())
                .t(callback::accept, t -> logPersonalInfoError(t)));
    }

    /**
     * targetUserId is read at call time, so setTargetUserId has to run first.
     */
    public void loadDetailedUser(final Consumer<ContentSource> callback) {
        disposables.d(userRepository
                .getDetailedUser(targetUserId)
                .d(RxUtils.asyncTransformer())
                .t(callback::accept, t -> logDetailedUserError(t)));
    }

    /**
     * user must be non-null, because its id is read directly.
     */
    public void followUser(ContentSource user, final Consumer<Boolean> callback) {
        ForumLogger2.error("Follow.");
        rv3<Boolean> single = userRepository.follow(user.getId());
        disposables.d(single.d(RxUtils.asyncTransformer()).s(callback::accept));
    }

    public void unfollowUser(ContentSource user, final Consumer<Boolean> callback) {
        ForumLogger2.error("Un-follow.");
        rv3<Boolean> single = userRepository.unfollow(user.getId());
        disposables.d(single.d(RxUtils.asyncTransformer()).s(callback::accept));
    }

    /**
     * Only the failing call's name is logged. The throwable is not logged.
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
