/*
 * Loads a user profile, tells the signed-in user apart from another user, and handles follow,
 * unfollow and profile text edits, publishing results to the view through LiveData fields.
 * fetchUser first gets the current user and stores its id in LoginManager, then either maps that
 * user with the mapper flag true or fetches the requested user and maps it with false. Active
 * users go to userData and userLiveData, inactive ones to otherUserData. follow and unfollow
 * update followStatus and the follower count kept in userData and post a FollowUpdateEvent on the
 * default EventBus, while the WithCallback variants hand the result only to the caller. Every
 * subscription goes into one CompositeDisposable that onCleared disposes.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.local.presentation.model.event.FollowUpdateEvent;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Consumer;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Action;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.local.presentation.model.AccurateUserInfo;
import com.huawei.allianceforum.local.presentation.mapper.AccurateUserMapper;
import com.huawei.allianceforum.local.domain.usecase.UserUseCase;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;
import java.util.Optional;

import org.greenrobot.eventbus.EventBus;

public class UserViewModel extends EventReportFragmentViewModel {
    public final UserUseCase userRemote;
    public final AccurateUserMapper userConverter;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final LoginManager userCache;

    /**
     * Feeds getPageId; set only by onUserLoaded for active users.
     */
    public final MutableLiveData<AccurateUserInfo> userLiveData = new MutableLiveData<>();

    /**
     * Holds the profile whose follow flag and follower count are changed in place by setFollowed
     * and updateFollowCount.
     */
    public final MutableLiveData<AccurateUserInfo> userData = new MutableLiveData<>();

    /**
     * Set by refreshUser, and only for active users.
     */
    public final MutableLiveData<AccurateUserInfo> ownerUserData = new MutableLiveData<>();

    public final MutableLiveData<Throwable> loadError = new MutableLiveData<>();

    /**
     * Receives the users whose isActive is false when fetchUser loads them.
     */
    public final MutableLiveData<AccurateUserInfo> otherUserData = new MutableLiveData<>();

    public final MutableLiveData<Throwable> followError = new MutableLiveData<>();

    public final MutableLiveData<Throwable> unfollowError = new MutableLiveData<>();

    /**
     * True after a successful follow, false after a successful unfollow; failures never post here.
     */
    public final MutableLiveData<Boolean> followStatus = new MutableLiveData<>();

    public final MutableLiveData<List<User>> relatedData = new MutableLiveData<>();

    public UserViewModel(UserUseCase userRemote, AccurateUserMapper userConverter, EventReporter eventReporter, LoginManager userCache) {
        super(eventReporter);
        this.userCache = userCache;
        this.userRemote = userRemote;
        this.userConverter = userConverter;
    }

    @Override
    public Optional<String> getPageId() {
        // Empty until an active user has been loaded into userLiveData; after that the page id
        // follows isAccurate, as in getHomePage.
        return Optional.ofNullable(this.userLiveData.getValue()).map(UserViewModel::getHomePage);
    }

    public static String getHomePage(AccurateUserInfo user) {
        return user.isAccurate()
                ? "page.forum.local.my_home" : "page.forum.local.other_home";
    }

    /**
     * Reports the same ids getHomePage chooses, but for the given user rather than the one held in
     * userLiveData.
     */
    public void reportPageView(AccurateUserInfo user) {
        if (user.isAccurate()) {
            eventReporter.reportPageVisit("page.forum.local.my_home");
        } else {
            eventReporter.reportPageVisit("page.forum.local.other_home");
        }
    }

    /**
     * The user may be null to show the signed-in user; an error from either request ends in
     * onLoadError.
     */
    public void fetchUser(User user) {
        disposables.add(userRemote.getCurrentUser()
                .flatMap(currentUser -> this.resolveUser(user, currentUser))
                .compose(RxUtils.ioMainTransformer())
                .subscribe(this::onUserLoaded, this::onLoadError));
    }

    public final void onLoadError(Throwable throwable) throws Throwable {
        ForumLogger2.debugError("Load user failed : %s", throwable);
        this.loadError.postValue(throwable);
    }

    /**
     * The current user's id is saved on every call, before the branch, so it is stored even when
     * another user's profile is requested. A null user, or one matching the current id, reuses
     * currentUser and avoids a second request.
     */
    public final SingleSource<AccurateUserInfo> resolveUser(User user, User currentUser) throws Throwable {
        userCache.saveAccount(currentUser.getId());
        if (user == null) {
            return Single.just(userConverter.map(currentUser, true));
        }
        if (user.isSameUser(currentUser.getId())) {
            return Single.just(userConverter.map(currentUser, true));
        }
        return userRemote.getUser(user.getId()).map(this::convertFollow);
    }

    /**
     * Inactive users are kept out of userData and userLiveData, so setFollowed, updateFollowCount
     * and getPageId do not see them.
     */
    public final void onUserLoaded(AccurateUserInfo user) throws Throwable {
        if (user.getUser().isActive()) {
            this.userData.postValue(user);
            this.userLiveData.postValue(user);
        } else {
            this.otherUserData.postValue(user);
        }
    }

    public final AccurateUserInfo convertFollow(User user) throws Throwable {
        return userConverter.map(user, false);
    }

    /**
     * The request matches the kind of profile shown: the current user is fetched again for an
     * accurate entry, otherwise the shown user is fetched by id. convertUserInfo keeps the
     * previous isAccurate value for the new data.
     */
    public void refreshUser(AccurateUserInfo user) {
        Single<User> source;
        if (user.isAccurate()) {
            source = this.userRemote.getCurrentUser();
        } else {
            source = this.userRemote.getUser(user.getUser().getId());
        }
        disposables.add(source
                .compose(RxUtils.ioMainTransformer())
                .map((userInfo) -> this.convertUserInfo(user, userInfo))
                .subscribe(this::onOwnerLoaded, UserViewModel::onRefreshError));
    }

    public final AccurateUserInfo convertUserInfo(AccurateUserInfo previousInfo, User user) throws Throwable {
        return userConverter.map(user, previousInfo.isAccurate());
    }

    /**
     * Only logs; no LiveData is updated, so the view keeps its old data.
     */
    public static void onRefreshError(Throwable e) throws Throwable {
        ForumLogger2.debugError("Refresh user model failed", e);
    }

    public final void onOwnerLoaded(AccurateUserInfo user) throws Throwable {
        if (user.getUser().isActive()) {
            this.ownerUserData.postValue(user);
        }
    }

    /**
     * The handler receives either a value or an error, so both outcomes run through
     * onUnfollowResult. The event is reported right after subscribing, before the request answers,
     * so it is sent whether or not the unfollow succeeds.
     */
    public void unfollow(String userId) {
        disposables.add(userRemote.unfollowUser(userId)
                .subscribeOn(Schedulers.computation())
                .subscribe((success, error) -> {
                    onUnfollowResult(userId, success, error);
                }));

        reportEvent("event.forum.local.unfollow");
    }

    /**
     * A null result, as when the call failed, counts as failure. On failure the followed flag is
     * set back to true and the error is posted; the error is null when the call returned false
     * instead of failing.
     */
    public final void onUnfollowResult(String userId, Boolean success, Throwable error) throws Throwable {
        boolean result = success == null ? false : success;
        if (result) {
            this.followStatus.postValue(false);
            this.updateFollowCount(false);
            EventBus.getDefault().post(new FollowUpdateEvent(FollowUpdateEvent.FollowType.UN_FOLLOW, userId));
        } else {
            this.setFollowed(true);
            this.unfollowError.postValue(error);
        }
    }

    public void follow(String userId) {
        disposables.add(userRemote.followUser(userId)
                .subscribeOn(Schedulers.computation())
                .subscribe((success, error) -> {
                    onFollowResult(userId, success, error);
                }));
        reportEvent("event.forum.local.follow");
    }

    /**
     * Mirrors onUnfollowResult with the flags swapped: success posts true and adds one follower,
     * while failure sets followed back to false and posts to followError.
     */
    public final void onFollowResult(String userId, Boolean success, Throwable error) throws Throwable {
        boolean result = success == null ? false : success;
        if (result) {
            this.followStatus.postValue(true);
            this.updateFollowCount(true);
            EventBus.getDefault().post(new FollowUpdateEvent(FollowUpdateEvent.FollowType.FOLLOW, userId));
        } else {
            this.setFollowed(false);
            this.followError.postValue(error);
        }
    }

    /**
     * Changes the stored object and posts it again so observers are told; does nothing when no
     * profile is loaded. The follower count is left unchanged.
     */
    public final void setFollowed(boolean followed) {
        AccurateUserInfo user = this.userData.getValue();
        if (user != null) {
            user.getUser().setFollowed(followed);
            this.userData.postValue(user);
        }
    }

    // Updates the follow state and adjusts the follower count locally.
    public final void updateFollowCount(boolean followed) {
        // Example: with 10 followers, a follow makes 11 and an unfollow makes 9. When
        // getInteraction is null, only the followed flag changes.
        AccurateUserInfo user = this.userData.getValue();
        if (user != null) {
            User userInfo = user.getUser();
            userInfo.setFollowed(followed);
            if (userInfo.getInteraction() != null) {
                int follow = userInfo.getInteraction().getFollowers();
                if (followed) {
                    follow++;
                } else {
                    follow--;
                }
                userInfo.getInteraction().setFollowers(follow);
            }
            this.userData.postValue(user);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    /**
     * The callback and errorRunner come from the caller; no LiveData field is touched.
     */
    public void editPersonal(String userId, String personal, Consumer<String> callback,
                             Action errorRunner) {
        disposables.add(userRemote.submitUserInfo(userId, personal)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(callback, error -> onEditPersonalError(errorRunner, error)));
    }

    /**
     * Logs only the exception class name, not its message, then runs the caller's error action.
     */
    public static void onEditPersonalError(Action errorRunner, Throwable throwable) throws Throwable {
        ForumLogger2.warnFormatted("editPersonal failed : %s", throwable.getClass().getSimpleName());
        errorRunner.run();
    }

    /**
     * Unlike unfollow, this updates no LiveData, posts no EventBus event and reports no event; the
     * caller handles the Boolean result.
     */
    public void unfollowWithCallback(String userId, Consumer<Boolean> resultCallback, Action errorRunnable) {
        disposables.add(userRemote.unfollowUser(userId)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(resultCallback, error -> onUnfollowError(errorRunnable, error)));
    }

    public static void onUnfollowError(Action errorRunnable, Throwable throwable) throws Throwable {
        ForumLogger2.warnFormatted("unFollow user failed : %s", throwable.getClass().getSimpleName());
        errorRunnable.run();
    }

    /**
     * Works like unfollowWithCallback, but for following.
     */
    public void followWithCallback(String userId, Consumer<Boolean> resultCallback, Action errorRunnable) {
        disposables.add(userRemote.followUser(userId)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(resultCallback, error -> onFollowError(errorRunnable, error)));
    }

    public static void onFollowError(Action errorRunnable, Throwable throwable) throws Throwable {
        ForumLogger2.warnFormatted("Follow user failed : %s", throwable.getClass().getSimpleName());
        errorRunnable.run();
    }
}
