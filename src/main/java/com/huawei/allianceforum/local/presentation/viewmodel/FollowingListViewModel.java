/*
 * Lists the users someone follows page by page for the follow-list base, and picks the analytics
 * page id by whether the list is the user's own.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.local.domain.usecase.UserUseCase;
import com.huawei.allianceforum.common.domain.model.User;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Optional;

public final class FollowingListViewModel extends FollowListBaseViewModel {

    public FollowingListViewModel(UserUseCase followRepository, EventReporter eventReporter) {
        super(followRepository, eventReporter);
    }

    @Override
    public Single<List<User>> loadPage(List<List<User>> existedPages) {
        int requestNextPageNumber = existedPages.size() + 1;
        // Argument order is page size 20, then the 1-based page number, e.g. 3 after two pages,
        // then the userId that setUserId stored before refreshing.
        return repository.getFollowing(20, requestNextPageNumber, this.userId);
    }

    @Override
    public Optional<String> getPageId() {
        if (isMine()) {
            return Optional.of("page.forum.local.my_home_following");
        }
        return Optional.of("page.forum.local.other_home_following");
    }
}
