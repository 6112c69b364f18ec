package com.huawei.allianceforum.local.presentation.viewmodel;

import androidx.lifecycle.LiveData;

import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.local.domain.usecase.UserUseCase;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.util.LiveEvent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

/**
 * Acts as its own page source for the pager. Subclasses supply loadPage, which reads userId, and
 * getPageName.
 */
public abstract class FollowListBaseViewModel extends EventReportFragmentViewModel implements PageLoader.DataSource<User> {
    public final UserUseCase repository;

    public String userId; // user for requesting the data
    public boolean mine = false;

    public final LiveEvent<FollowResult> followResults = new LiveEvent<>();
    public final LiveEvent<FollowResult> unfollowResults = new LiveEvent<>();
    public final LiveEvent<Throwable> followErrors = new LiveEvent<>();
    public final LiveEvent<Throwable> unfollowErrors = new LiveEvent<>();
    public final PageLoader<User> pager = new PageLoader<>(this);
    public final CompositeDisposable disposables = new CompositeDisposable();

    public FollowListBaseViewModel(UserUseCase followRepository, EventReporter eventReporter) {
        super(eventReporter);
        this.repository = followRepository;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    /**
     * Changing the user restarts paging from the first page.
     */
    public void setUserId(String userId) {
        this.userId = userId;
        getPager().refresh();
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public PageLoader<User> getPager() {
        return pager;
    }

    public boolean isMine() {
        return mine;
    }

    /**
     * @param item {@link User}
     * @param id   {@link String}
     */
    public void follow(final User item, String id) {
        // Optimistic update. The item is marked followed and replaced in the pager before the
        // request is sent, and onFollowCompleted reverts it on error.
        eventReporter.reportTagEvent("event.forum.local.follow");
        item.setFollowed(true);

        // 直接显示成已关注
        pager.replaceItem(item, existing -> existing.getId().equals(item.getId()));

        // The completion handler runs off the main thread, which is why results are delivered with
        // postValue.
        disposables.add(repository.followUser(id).subscribeOn(Schedulers.computation()).subscribe((followed, error) -> onFollowCompleted(item, id, followed, error)));
    }

    /**
     * @param item {@link User}
     * @param id   {@link String}
     */
    public void unfollow(final User item, String id) {
        // Mirror of follow: marks the item unfollowed first, and onUnfollowCompleted restores it
        // on error.
        eventReporter.reportTagEvent("event.forum.local.unfollow");
        item.setFollowed(false);

        // 直接显示成未关注
        pager.replaceItem(item, existing -> existing.getId().equals(item.getId()));

        disposables.add(repository.unfollowUser(id).subscribeOn(Schedulers.computation()).subscribe((followed, error) -> onUnfollowCompleted(item, id, followed, error)));
    }

    /**
     * @return {@link LiveData}
     * <PageLoader.PageResult<User>>
     */
    public LiveData<PageLoader.PageResult<User>> getPagingData() {
        return pager.getResultLiveData();
    }

    /**
     * @param followed {@link User}
     * @param id       {@link String}
     */
    public void refreshFollowedItem(User followed, String id) {
        // Matches by the given id rather than by the id of the passed item.
        pager.replaceItem(followed, user -> user.getId().equals(id));
    }

    public void refreshUnfollowedItem(User unfollowed, String id) {
        pager.replaceItem(unfollowed, user -> user.getId().equals(id));
    }

    // True when the last loaded page is missing or not a full page of 20.
    @Override
    public boolean hasMore(List<List<User>> allPages) {
        return allPages.size() > 0 &&
                ((allPages.get(allPages.size() - 1) == null) ||
                (allPages.get(allPages.size() - 1).size() < 20));
    }

    /**
     * @param item     {@link User}
     * @param id       {@link String}
     * @param followed {@link Boolean}
     * @param error    {@link Throwable}
     * @throws Throwable {@link Throwable}
     */
    public final void onFollowCompleted(final User item, String id, Boolean followed, Throwable error) throws Throwable {
        // Reverts the optimistic mark and posts the error. On success the repository's flag is
        // posted but not re-applied to the item.
        if (error != null) {
            // Follow not get the success result, should show as unfollowed
            item.setFollowed(false);
            pager.replaceItem(item, existing -> existing.getId().equals(item.getId()));
            followErrors.postValue(new LiveEvent.Event<>(error));
            return;
        }

        FollowResult result = new FollowResult(item, id, followed);
        followResults.postValue(new LiveEvent.Event<>(result));
    }

    /**
     * @param item     {@link User}
     * @param id       {@link String}
     * @param followed {@link Boolean}
     * @param error    {@link Throwable}
     * @throws Throwable {@link Throwable}
     */
    public final void onUnfollowCompleted(final User item, String id, Boolean followed, Throwable error) throws Throwable {
        if (error != null) {
            // Unfollow not get the success result, should show as followed
            item.setFollowed(true);
            pager.replaceItem(item, existing -> existing.getId().equals(item.getId()));
            unfollowErrors.postValue(new LiveEvent.Event<>(error));
            return;
        }

        FollowResult result = new FollowResult(item, id, followed);
        unfollowResults.postValue(new LiveEvent.Event<>(result));
    }

    /**
     * Delivered through followResults and unfollowResults together with the id that was requested.
     */
    public static final class FollowResult {
        public User item;
        public String userId;
        public boolean followed;

        public FollowResult(User item, String userId, boolean followed) {
            this.item = item;
            this.userId = userId;
            this.followed = followed;
        }

        public String getUserId() {
            return userId;
        }

        public User getItem() {
            return item;
        }

        public boolean isFollowed() {
            return followed;
        }
    }
}
