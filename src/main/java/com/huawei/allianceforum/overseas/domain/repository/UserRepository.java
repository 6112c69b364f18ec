package com.huawei.allianceforum.overseas.domain.repository;

import com.huawei.allianceforum.common.domain.model.ForumPermission;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.overseas.domain.model.WrappedUserList;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * UserRepository
 */
public interface UserRepository {
    /**
     * Query current user (the logged-in user)
     *
     * @return {@link User} single
     */
    Single<User> getCurrentUser();

    /**
     * Obtains user information based on user IDs.
     *
     * @param userIds user IDs
     * @return user information list {@link User}
     */
    Single<List<User>> getUsersByIds(String[] userIds);

    /**
     * unfollow users.
     *
     * @param userIds list of user IDs to be unfollowed.
     * @return true indicates that the operation is successful, and false indicates that the operation fails.
     */
    Single<Boolean> unfollowUsers(String[] userIds);

    /**
     * follow users.
     *
     * @param userIds list of user IDs to be followed
     * @return true indicates that the operation is successful, and false indicates that the operation fails.
     */
    Single<Boolean> followUsers(String[] userIds);

    /**
     * query recommended users.
     *
     * @param page specifies the page number.
     * @param size number of pages.
     * @param mode type
     * @param userId  user ID
     * @return user information list {@link User}
     */
    Single<List<User>> getRecommendedUsers(int page, int size, int mode, String userId);

    /**
     * Query users.
     *
     * @param page specifies the page number.
     * @param size number of pages.
     * @param mode type
     * @param userId  user ID
     * @return User information list {@link User}
     */
    Single<List<User>> getUsers(int page, int size, int mode, String userId);

    /**
     * Query the authorization status
     *
     * @return Authorization status {@link ForumPermission}
     */
    Single<ForumPermission> getForumPermission();

    /**
     * Query user information of the following.
     *
     * @param page specifies the page number.
     * @param size number of pages.
     * @param userId  user ID
     * @return user information list {@link WrappedUserList} list of users attached.
     */
    Single<WrappedUserList> getWrappedUsers(int page, int size, String userId);

    /**
     * Query the list of following users
     *
     * @param page specifies the page number.
     * @param size number of pages.
     * @param userId  user ID
     * @return The user who pays attention to the list {@link WrappedUserList}
     */
    Single<WrappedUserList> getFollowedUsers(int page, int size, String userId);

    /**
     * Token is obtained
     *
     * @param userName  UserName
     * @param sign signature
     * @return token string.
     */
    Single<String> getUserToken(String userName, String sign);
}
