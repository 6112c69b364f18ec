package com.huawei.allianceforum.local.domain.usecase;

import com.huawei.allianceforum.common.domain.model.ForumPermission;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.local.domain.repository.UserRepository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Encapsulates the operations of the user entity into the UserUseCase
 *
 */
public class UserUseCase {

    public final UserRepository repository;

    public UserUseCase(UserRepository repository) {
        this.repository = repository;
    }

    /**
     * Submit user information
     *
     * @param forumUid Forum user id
     * @param desc Personal description
     * @return Session information
     */
    public Single<String> submitUserInfo(String forumUid, String desc) {
        // forumUid and desc go to submitUserInfo unchanged; the emitted string is the session
        // information.
        return repository.submitUserInfo(forumUid, desc);
    }

    /**
     * Obtain the current user
     *
     * @return Current user
     */
    public Single<User> getCurrentUser() {
        return repository.loadCurrentUser();
    }

    /**
     * Get a list of followed users
     *
     * @param pageSize Number of records per page
     * @param pageIndex Page index
     * @param uid User whose followed users are listed
     * @return User list
     */
    public Single<List<User>> getFollowing(int pageSize, int pageIndex, String uid) {
        // Loads the users that uid follows.
        return repository.loadFollowing(pageSize, pageIndex, uid);
    }

    /**
     * Get a list of followers
     *
     * @param pageSize Number of records per page
     * @param pageIndex Page index
     * @param uid User whose followers are listed
     * @return User list
     */
    public Single<List<User>> getFollowers(int pageSize, int pageIndex, String uid) {
        // Loads the followers of uid.
        return repository.loadFollowers(pageSize, pageIndex, uid);
    }

    /**
     * Obtain current user permissions
     *
     * @return Forum permission
     */
    public Single<ForumPermission> getForumPermission() {
        return repository.loadForumPermission();
    }

    /**
     * Get the recommended user list
     *
     * @return User list
     */
    public Single<List<User>> getRecommendedUsers() {
        return repository.loadRecommendedUsers();
    }

    /**
     * Get detailed information about the specified user
     *
     * @param userId User ID
     * @return User information
     */
    public Single<User> getUser(String userId) {
        // Wraps the single ID in a one-element array and passes false straight to loadUsersByIds;
        // the list is then reduced to one User.
        return repository.loadUsersByIds(new String[]{userId}, false)
                .map(users -> extractUser(users));
    }

    /**
     * Returns the first user of the list, or an inactive user if the list is empty
     */
    public static User extractUser(List<User> users) throws Throwable {
        // Null and empty lists both take the fallback, so the result is never null; with several
        // users, all but the first are dropped. Declaring Throwable is allowed because RxJava 3
        // map functions may throw it.
        if (users != null && !users.isEmpty()) {
            return users.get(0);
        } else {
            AllianceAppForumLog.logDebug("No user returned from server.");
            // The fallback carries only active set to false; callers tell a missing user apart by
            // that flag, not by null.
            User notFoundUser = new User();
            notFoundUser.setActive(false);
            return notFoundUser;
        }
    }

    /**
     * Unfollow a user
     *
     * @param userId User ID
     * @return Unfollow result
     */
    public Single<Boolean> unfollowUser(String userId) {
        return repository.unfollowUser(userId);
    }

    /**
     * Follow a user
     *
     * @param userId User ID
     * @return Follow result
     */
    public Single<Boolean> followUser(String userId) {
        // Delegates to followUser; the Boolean is whatever that call emits.
        return repository.followUser(userId);
    }
}
