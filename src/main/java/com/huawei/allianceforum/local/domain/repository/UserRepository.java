/*
 * Declares asynchronous user calls: loading the current user, recommended users and users by id,
 * paging through followers and followed users, following and unfollowing, submitting a
 * description, and loading forum permissions.
 */
package com.huawei.allianceforum.local.domain.repository;

import com.huawei.allianceforum.common.domain.model.ForumPermission;
import com.huawei.allianceforum.common.domain.model.User;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * 用户仓库
 *
 */

public interface UserRepository {
    Single<User> loadCurrentUser();

    Single<List<User>> loadRecommendedUsers();

    /**
     * The ids are passed as an array, and onlyPublicInfo is forwarded exactly as given.
     */
    Single<List<User>> loadUsersByIds(String[] userIds, boolean onlyPublicInfo);

    /**
     * Paging comes first, size before index, then the uid whose followers are listed.
     */
    Single<List<User>> loadFollowers(int pageSize, int pageIndex, String uid);

    Single<List<User>> loadFollowing(int pageSize, int pageIndex, String uid);

    Single<Boolean> followUser(String userId);

    Single<Boolean> unfollowUser(String userId);

    Single<String> submitUserInfo(String forumUid, String desc);

    Single<ForumPermission> loadForumPermission();
}
