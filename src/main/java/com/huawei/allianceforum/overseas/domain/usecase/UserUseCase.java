package com.huawei.allianceforum.overseas.domain.usecase;

import com.huawei.allianceforum.common.domain.model.ForumPermission;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.overseas.domain.model.WrappedUserList;
import com.huawei.allianceforum.overseas.domain.repository.UserRepository;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * UserUseCase
 */
public final class UserUseCase {
    /**
     * userRepository
     */
    public final UserRepository repository;

    /**
     * constructor
     *
     * @param repository UserRepository
     */
    public UserUseCase(UserRepository repository) {
        // Final field, so the repository is fixed once the use case is constructed.
        this.repository = repository;
    }

    /**
     * obtain the latest users by keyword.
     *
     * @param pageSize page size.
     * @param pageNo specifies the page number.
     * @param keyword Keyword
     * @return the list of users to be queried.
     */
    public Single<WrappedUserList> getLatestUsers(int pageSize, int pageNo, String keyword) {
        return repository.getLatestUsers(pageSize, pageNo, keyword);
    }

    /**
     * gets the list of recommended users based on the keyword.
     *
     * @param pageSize page size.
     * @param pageNo specifies the page number.
     * @param keyword Keyword
     * @return the list of recommended users based on the keyword {@link WrappedUserList}.
     */
    public Single<WrappedUserList> getRecommendedUsers(int pageSize, int pageNo, String keyword) {
        return repository.getRecommendedUsers(pageSize, pageNo, keyword);
    }

    /**
     * query user information by user ID.
     *
     * @param userId user ID
     * @return user information, Null Possible
     */
    public Single<User> getUserById(String userId) {
        // Wraps the single ID in a one-element array and keeps only the first user of the reply,
        // by way of extractUser.
        return repository.getUsersByIds(new String[]{userId}).map(UserUseCase::extractUser);
    }

    /**
     * query user information by user ID.
     *
     * @param userIds list of user IDs.
     * @return user information list
     */
    public Single<List<User>> getUsersByIds(String[] userIds) {
        // The reply passes through extractUsers, so a null or empty list from the repository
        // becomes an empty list.
        return repository.getUsersByIds(userIds).map(UserUseCase::extractUsers);
    }

    /**
     * follow a user.
     *
     * @param userId user ID
     * @return true indicates success, false indicates failure.
     */
    public Single<Boolean> followUser(String userId) {
        return repository.followUsers(new String[]{userId});
    }

    /**
     * unfollow a user.
     *
     * @param userId user ID
     * @return result
     */
    public Single<Boolean> unfollowUser(String userId) {
        return repository.unfollowUsers(new String[]{userId});
    }

    /**
     * query the forum permissions of the current user
     *
     * @return Permission status
     */
    public Single<ForumPermission> getForumPermission() {
        return repository.getForumPermission();
    }

    /**
     * query the profile of the current user
     *
     * @return current user profile {@link User}
     */
    public Single<User> getCurrentUser() {
        return repository.getCurrentUser();
    }

    /**
     * gets the followers of a user.
     *
     * @param pageSize    page size
     * @param pageNo      page to be queried.
     * @param orderBy     sort order
     * @param userId      user ID
     * @return follower list
     */
    public Single<List<User>> getFollowers(int pageSize, int pageNo, int orderBy, String userId) {
        return repository.getFollowers(pageSize, pageNo, orderBy, userId);
    }

    /**
     * Gets the users a user follows.
     *
     * @param pageSize    page size
     * @param pageNo      page to be queried.
     * @param orderBy     sort order
     * @param userId      user ID
     * @return user list
     */
    public Single<List<User>> getFollowings(int pageSize, int pageNo, int orderBy, String userId) {
        return repository.getFollowings(pageSize, pageNo, orderBy, userId);
    }

    /**
     * update the description of a forum user
     *
     * @param forumUserId forum user ID
     * @param desc description
     * @return server response
     */
    public Single<String> updateDescription(String forumUserId, String desc) {
        // Forwarded in order as the forum user ID and the description.
        return repository.updateDescription(forumUserId, desc);
    }

    /**
     * extract user list
     *
     * @param users users
     * @return user list {@link List<User>}
     */
    public static List<User> extractUsers(List<User> users) {
        // This never returns null, which a Single cannot carry. A null list and an empty list both
        // log a debug line and give an empty list.
        if (users != null && !users.isEmpty()) {
            return users;
        }
        AllianceAppForumLog.logDebug("No user returned from server.");
        return new ArrayList<>();
    }

    /**
     * extract the first user
     *
     * @param users users
     * @return the first user of the list
     */
    public static User extractUser(List<User> users) {
        // Only the first element is read, and any further users are ignored. A null or empty list
        // logs the same debug line and gives null.
        if (users != null && !users.isEmpty()) {
            return users.get(0);
        }
        AllianceAppForumLog.logDebug("No user returned from server.");
        return null;
    }
}
