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
     * query the followers of a user.
     *
     * @param pageSize page size.
     * @param pageNo specifies the page number.
     * @param orderBy sort order
     * @param userId  user ID
     * @return user information list {@link User}
     */
    Single<List<User>> getFollowers(int pageSize, int pageNo, int orderBy, String userId);

    /**
     * Query the users a user follows.
     *
     * @param pageSize page size.
     * @param pageNo specifies the page number.
     * @param orderBy sort order
     * @param userId  user ID
     * @return User information list {@link User}
     */
    Single<List<User>> getFollowings(int pageSize, int pageNo, int orderBy, String userId);

    /**
     * Query the authorization status
     *
     * @return Authorization status {@link ForumPermission}
     */
    Single<ForumPermission> getForumPermission();

    /**
     * Query the latest users.
     *
     * @param pageSize page size.
     * @param pageNo specifies the page number.
     * @param keyword  search keyword
     * @return user information list {@link WrappedUserList} list of users attached.
     */
    Single<WrappedUserList> getLatestUsers(int pageSize, int pageNo, String keyword);

    /**
     * Query the recommended users
     *
     * @param pageSize page size.
     * @param pageNo specifies the page number.
     * @param keyword  search keyword
     * @return the recommended users {@link WrappedUserList}
     */
    Single<WrappedUserList> getRecommendedUsers(int pageSize, int pageNo, String keyword);

    /**
     * Update the description of a forum user
     *
     * @param forumUserId  forum user ID
     * @param desc description
     * @return response string.
     */
    Single<String> updateDescription(String forumUserId, String desc);
}
