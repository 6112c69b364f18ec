/*
 * Relays follow and unfollow outcomes as one-shot events. Each post method copies the user item
 * and user id out of a FollowResult, pairs them with the list view model that produced the result,
 * and posts the FollowEvent on its own stream, so observers tell the two actions apart by which
 * LiveEvent fired.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.presentation.util.LiveEvent;

public class MyFollowListViewModel extends ViewModel {
    public LiveEvent<FollowEvent> followEvents = new LiveEvent<FollowEvent>();

    public LiveEvent<FollowEvent> unfollowEvents = new LiveEvent<FollowEvent>();

    public void postFollow(FollowListBaseViewModel.FollowResult result, FollowListBaseViewModel model) {
        // The event keeps a reference to the originating list model, so a receiver knows which
        // list reported the change.
        LiveEvent.Event<FollowEvent> event = new LiveEvent.Event<FollowEvent>(new FollowEvent(result.getItem(),
                result.getUserId(), model));

        followEvents.postValue(event);
    }

    public void postUnfollow(FollowListBaseViewModel.FollowResult result, FollowListBaseViewModel model) {
        LiveEvent.Event<FollowEvent> event = new LiveEvent.Event<FollowEvent>(new FollowEvent(result.getItem(),
                result.getUserId(), model));

        unfollowEvents.postValue(event);
    }

    public static class FollowEvent {
        public User item;

        public String userId;

        public FollowListBaseViewModel model;

        public FollowEvent(User item, String userId, FollowListBaseViewModel model) {
            this.item = item;
            this.userId = userId;
            this.model = model;
        }

        public User getItem() {
            return item;
        }

        public String getUserId() {
            return userId;
        }

        public FollowListBaseViewModel getModel() {
            return model;
        }
    }
}
