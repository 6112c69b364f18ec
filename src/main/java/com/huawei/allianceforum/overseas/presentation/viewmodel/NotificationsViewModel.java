/*
 * Builds paged notification lists of 10 items and fills in each page before it is shown.
 * PageLoader asks the anonymous DataSource for page currentPages.size() + 1. The fetched list then
 * passes through three flatMap steps in order: topic titles are added as a topicTitle extra, the
 * current user's nickname is added as a nickName extra when the page holds a mail-type
 * notification, and operator users are looked up so that their desc becomes the subject. Each step
 * changes the same list instance and returns it. The currentUser field is shared between
 * applyCurrentUser and applyNickName.
 */
package com.huawei.allianceforum.overseas.presentation.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.huawei.allianceforum.overseas.domain.model.Notification;
import com.huawei.allianceforum.overseas.domain.usecase.NotificationUseCase;
import com.huawei.allianceapp.NotificationTypes;
import com.huawei.allianceforum.overseas.domain.model.TopicTitle;
import com.huawei.allianceforum.overseas.domain.usecase.TopicUseCase;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.overseas.domain.usecase.UserUseCase;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class NotificationsViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Notification service
     */
    public NotificationUseCase notificationService;
    /**
     * Forum API
     */
    public TopicUseCase topicUseCase;
    /**
     * User service
     */
    public UserUseCase userUseCase;
    /**
     * The current user information
     */
    public User currentUser = new User();

    public NotificationsViewModel(NotificationUseCase notificationService,
                                  TopicUseCase topicUseCase, UserUseCase userUseCase) {
        this.notificationService = notificationService;
        this.topicUseCase = topicUseCase;
        this.userUseCase = userUseCase;
    }

    /**
     * create notifications paging helper
     * @return paging helper
     */
    public PageLoader<Notification> createNotificationPaging() {
        return new PageLoader<>(new PageLoader.DataSource<Notification>() {
            @Override
            public Single<List<Notification>> loadPage(List<List<Notification>> currentPages) {
                // Page numbers start at 1, so with two pages loaded this requests page 3 with size
                // 10. An error from the notifications call, the topic titles call or the current
                // user call fails the whole page. Only the operator lookup falls back to an empty
                // list.
                return getNotificationService(NotificationsViewModel.this).getNotifications(10, currentPages.size() + 1)
                        .flatMap(this::forumDetailsStep)
                        .flatMap(this::currentUserStep)
                        .flatMap(this::operatorDetailsStep);
            }

            // These instance methods let the chain use method references. Each one forwards to a
            // static bridge that calls the view model's matching fetch method.
            public final SingleSource<List<Notification>> forumDetailsStep(List<Notification> pages) throws Throwable {
                return loadForumDetails(NotificationsViewModel.this, pages);
            }

            public final SingleSource<List<Notification>> currentUserStep(List<Notification> pages) throws Throwable {
                return loadCurrentUser(NotificationsViewModel.this, pages);
            }

            public final SingleSource<List<Notification>> operatorDetailsStep(List<Notification> pages) throws Throwable {
                return loadOperatorDetails(NotificationsViewModel.this, pages);
            }

            // true once the last page is missing or not full
            @Override
            public boolean hasMore(List<List<Notification>> currentPages) {
                // With a last page of 4 items, 4 < 10, so this returns true. An empty page list
                // returns false.
                return currentPages.size() > 0 &&
                        (currentPages.get(currentPages.size() - 1) == null ||
                        currentPages.get(currentPages.size() - 1).size() < 10);
            }
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    // Load topic titles for the operations that carry a topic id.
    public final SingleSource<? extends List<Notification>> fetchForumDetails(final List<Notification> forumTopicOperations) {
        // For items with topic ids "a", "a" and "b", the request carries ["a", "b"]. With no topic
        // ids, no request is made.
        List<String> topicKeys = collectTopicKeys(forumTopicOperations);
        if (topicKeys.size() > 0) {
            // Topic ids go to fetchUserInfos. applyTopicTitlesToAll reads the results as
            // TopicTitle entries whose first value is a topic id.
            return topicUseCase.getTopicTitles(topicKeys.toArray(new String[0]))
                    .map(userInfos -> applyTopicTitlesToAll(forumTopicOperations, userInfos));
        }
        return Single.just(forumTopicOperations);
    }

    // Load current user information if necessary.
    public final SingleSource<? extends List<Notification>> fetchCurrentUser(List<Notification> forumTopicOperations) {
        // load current user information if necessary
        if (!hasNoExcludedTypes(forumTopicOperations)) {
            // This runs when at least one item has a mail category. The user is then stored, and
            // every item, not only the mail ones, gets the nickName extra. An empty list skips the
            // request because noneMatch is true.
            return userUseCase.getCurrentUser()
                    .map(user -> applyCurrentUser(forumTopicOperations, user));
        }
        return Single.just(forumTopicOperations);
    }

    // Load user information for the operations that carry a user id.
    public final SingleSource<? extends List<Notification>> fetchOperatorDetails(final List<Notification> forumTopicOperations) {
        List<String> operatorIds = collectOperatorIds(forumTopicOperations);
        if (operatorIds.size() > 0) {
            // A failed user lookup becomes an empty list, so the page still loads and no subjects
            // change.
            return userUseCase.getUsersByIds(operatorIds.toArray(new String[0]))
                    .onErrorReturnItem(new ArrayList<>())
                    .map(userInfos -> applyUsersToAll(forumTopicOperations, userInfos));
        }
        return Single.just(forumTopicOperations);
    }

    /**
     * True for an empty list.
     */
    public final boolean hasNoExcludedTypes(List<Notification> forumTopicOperations) {
        return forumTopicOperations.stream().noneMatch(NotificationsViewModel::isExcludedType);
    }

    // split topic ids from topic infos
    public final boolean isIncludedType(Notification item) {
        // Only first-type categories contribute operator ids to the request, but applyUsersToAll
        // later matches every item that has an operator id.
        return NotificationTypes.getFirstTypes().contains(item.getCategory());
    }

    public static boolean isExcludedType(Notification item) {
        return NotificationTypes.getMailTypes().contains(item.getCategory());
    }

    public final String getOperatorId(Notification item) {
        // getOperation() is not checked for null here, so callers filter with hasOperatorId first.
        return item.getContent().getOperatorId();
    }

    /**
     * Guards getOperatorId and matchesUserId, which read the content without a null check.
     */
    public final boolean hasOperatorId(Notification item) {
        return item.getContent() != null
                && !TextUtils.isEmpty(item.getContent().getOperatorId());
    }

    /**
     * distinct keeps the first-seen order, so a repeated operator is requested once.
     */
    public final List<String> collectOperatorIds(List<Notification> forumTopicOperations) {
        return forumTopicOperations.stream()
                .filter(this::isIncludedType)
                .filter(this::hasOperatorId)
                .map(this::getOperatorId)
                .distinct()
                .collect(Collectors.toList());
    }

    /**
     * userInfos is a raw List, so the lookup result passes through without a cast. Its elements
     * are treated as User in applyMatchingUser.
     */
    public final List<Notification> applyUsersToAll(List<Notification> forumTopicOperations, List userInfos) throws Throwable {
        forumTopicOperations.stream().filter(this::hasOperatorId)
                .forEach(info -> applyUsersToItem(userInfos, info));
        return forumTopicOperations;
    }

    public final void applyUsersToItem(List forumTopicResponses, Notification item) {
        applyMatchingUser(item, forumTopicResponses);
    }

    /**
     * Only the first user with an equal id is used. An operator missing from the response leaves
     * the item's subject unchanged.
     */
    public final void applyMatchingUser(Notification item, List<User> usersList) {
        usersList.stream()
                .filter(userInfo -> matchesUserId(item, userInfo))
                .findFirst()
                .ifPresent(userInfo -> applyUserInfo(item, userInfo));
    }

    public static boolean matchesUserId(Notification item, User userInfo) {
        return userInfo.getId().equals(item.getContent().getOperatorId());
    }

    /**
     * The user's desc, not its nickname, becomes the subject.
     */
    public static void applyUserInfo(Notification item, User to) {
        item.setSubject(to.getDesc());
    }

    /**
     * The currentUser field is replaced before the nicknames are written, because applyNickName
     * reads the field rather than the parameter.
     */
    public final List<Notification> applyCurrentUser(List<Notification> forumTopicOperations, User currentUser) throws Throwable {
        this.currentUser = currentUser;
        forumTopicOperations.stream().forEach(this::applyNickName);
        return forumTopicOperations;
    }

    public final void applyNickName(Notification item) {
        item.getExtra().addProperty("nickName", currentUser.getNickname());
    }

    // split topic keys from topic infos
    public final boolean hasTopicKey(Notification item) {
        return item.getContent() != null
                && !TextUtils.isEmpty(item.getContent().getTopicId());
    }

    public final String getTopicKey(Notification item) {
        return item.getContent().getTopicId();
    }

    @NonNull
    public final List<String> collectTopicKeys(List<Notification> forumTopicOperations) {
        return forumTopicOperations.stream()
                .filter(this::hasTopicKey)
                .map(this::getTopicKey)
                .distinct()
                .collect(Collectors.toList());
    }

    /**
     * Applies to every item with a topic id, whatever its category, and returns the same list so
     * that the next flatMap step receives it.
     */
    public final List<Notification> applyTopicTitlesToAll(List<Notification> forumTopicOperations, List topicItems) throws Throwable {
        forumTopicOperations.stream().filter(this::hasTopicKey)
                .forEach(info -> applyTopicTitleToItem(topicItems, info));
        return forumTopicOperations;
    }

    public final void applyTopicTitleToItem(List topicItems, Notification item) {
        applyTopicTitleFromList(item, topicItems);
    }

    public final void applyTopicTitleFromList(Notification item, List<TopicTitle> topicItems) {
        // The first TopicTitle whose first value equals the topic id supplies the title. Unmatched
        // operations get no topicTitle extra.
        topicItems.stream()
                .filter(topicItem -> matchesTopicId(item, topicItem))
                .findFirst()
                .ifPresent(topicItem -> applyTopicTitle(item, topicItem));
    }

    /**
     * Compares the TopicTitle's topic id with the item's. Each item is checked against the whole
     * response list.
     */
    public static boolean matchesTopicId(Notification item, TopicTitle topicItem) {
        return topicItem.getTopicId().equals(item.getContent().getTopicId());
    }

    public static void applyTopicTitle(Notification item, TopicTitle topicItem) {
        item.getExtra().addProperty("topicTitle", topicItem.getTitle());
    }

    /**
     * These static bridges take raw List and SingleSource types, which lets the DataSource steps
     * forward lists without generic casts.
     */
    public static NotificationUseCase getNotificationService(NotificationsViewModel model) {
        return model.notificationService;
    }
    public static SingleSource loadForumDetails(NotificationsViewModel model, List list) {
        return model.fetchForumDetails(list);
    }
    public static SingleSource loadCurrentUser(NotificationsViewModel model, List list) {
        return model.fetchCurrentUser(list);
    }
    public static SingleSource loadOperatorDetails(NotificationsViewModel model, List list) {
        return model.fetchOperatorDetails(list);
    }

}
