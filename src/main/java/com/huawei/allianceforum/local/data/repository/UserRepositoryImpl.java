/*
 * Implements the user repository by building JSON request bodies, sending them through the remote
 * data source and mapping each response into domain objects. Every public call returns a Single,
 * and the private to... helpers run inside map, so anything they throw surfaces as an error on
 * that Single. Both mappers are held behind Lazy and are created only when a response is first
 * mapped. Follow and unfollow share one request that differs only in its status value.
 */
package com.huawei.allianceforum.local.data.repository;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.allianceforum.common.data.mapper.ForumPermissionMapper;
import com.huawei.allianceforum.common.data.model.ForumPermissionData;
import com.huawei.allianceforum.common.data.model.ForumServerException;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.model.UserData;
import com.huawei.allianceforum.common.data.utils.RequestBodyUtil;
import com.huawei.allianceforum.common.domain.model.ForumPermission;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.local.data.mapper.UserMapper;
import com.huawei.allianceforum.local.data.model.ModifyLocalResult;
import com.huawei.allianceforum.local.data.source.header.ForumLocalRequestHeader;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.local.domain.repository.UserRepository;

import dagger.Lazy;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

public class UserRepositoryImpl implements UserRepository {

    public final RemoteDataSource dataSource;
    public final Lazy<ForumPermissionMapper> forumPermissionMapper;
    public final Lazy<UserMapper> userMapper;

    public UserRepositoryImpl(RemoteDataSource dataSource,
        Lazy<ForumPermissionMapper> forumPermissionMapper, Lazy<UserMapper> userMapper) {
        this.dataSource = dataSource;
        this.forumPermissionMapper = forumPermissionMapper;
        this.userMapper = userMapper;
    }

    /**
     * Unlike toForumPermission, this helper does not check the success flag; the mapper receives
     * getData() as it is.
     */
    private User toUser(ResponseResult<UserData> res) throws Throwable {
        return userMapper.get().toUser(res.getData());
    }

    private ForumPermission toForumPermission(ResponseResult<ForumPermissionData> res) throws Throwable {
        // A failed response becomes a ForumServerException carrying the server's status code and
        // message. Because it is thrown inside map, the Single from loadForumPermission emits an
        // error instead of a value.
        if (!res.isSuccess()) {
            throw new ForumServerException(res.getStatusCode(), res.getMessage());
        }
        return forumPermissionMapper.get().toForumPermission(res.getData());
    }

    /**
     * The four list helpers are identical apart from their names, and each hands getData() to
     * toUserList without a success check.
     */
    private List<User> toFollowingUsers(ResponseResult<List<UserData>> followingUsers) throws Throwable {
        return userMapper.get().toUserList(followingUsers.getData());
    }

    private List<User> toFollowerUsers(ResponseResult<List<UserData>> followerUsers) throws Throwable {
        return userMapper.get().toUserList(followerUsers.getData());
    }

    private List<User> toRecommendedUsers(ResponseResult<List<UserData>> recommendedUsers) throws Throwable {
        return userMapper.get().toUserList(recommendedUsers.getData());
    }

    private List<User> toUsersByIds(ResponseResult<List<UserData>> usersByIds) throws Throwable {
        return userMapper.get().toUserList(usersByIds.getData());
    }

    // Returns the result data when the modification succeeded, otherwise an empty string.
    public static String extractString(ModifyLocalResult result) throws Throwable {
        if (result.isSuccess()) {
            return (String) result.getData();
        }
        return "";
    }

    @Override
    public Single<ForumPermission> loadForumPermission() {
        return dataSource.getUserPermissions().map(this::toForumPermission);
    }

    @Override
    public Single<String> submitUserInfo(String forumUid, String desc) {
        // Builds a nested body, for example
        // {"forumUserPrivacyInfo":{"forumUid":"u1","desc":"hi"}}, so the two fields are not at the
        // top level.
        JsonObject body = new JsonObject();
        JsonObject forumUserPrivacyInfo = new JsonObject();
        forumUserPrivacyInfo.addProperty("forumUid", forumUid);
        forumUserPrivacyInfo.addProperty("desc", desc);
        body.add("forumUserPrivacyInfo", forumUserPrivacyInfo);
        // Unlike the other requests here, this one sends an explicit Service-Header built from
        // this service type and scope 1.
        Map<String, String> headerMap =
                ForumLocalRequestHeader.createHeader("1000102", 1);
        // The response goes through extractString, so a failed modification emits an empty string
        // rather than an error.
        return dataSource.modifyForumUser(headerMap, RequestBodyUtil.createJsonBody(body))
                .map(UserRepositoryImpl::extractString);
    }

    @Override
    public Single<List<User>> loadUsersByIds(String[] uids, boolean onlyPublicInfo) {
        JsonObject body = new JsonObject();
        JsonArray uidArray = new JsonArray();
        // The loop keeps the caller's order, and an empty array sends an empty uids list. A null
        // array throws NullPointerException during this call, before any Single is returned.
        for (String uid : uids) {
            uidArray.add(uid);
        }
        body.add("uids", uidArray);
        body.addProperty("onlyPublicInfo", onlyPublicInfo);
        return dataSource.getAuthorInfo(RequestBodyUtil.createJsonBody(body)).map(this::toUsersByIds);
    }

    @Override
    public Single<List<User>> loadRecommendedUsers() {
        return dataSource.getRecommendUserListCn()
            .map(this::toRecommendedUsers);
    }

    @Override
    public Single<User> loadCurrentUser() {
        JsonObject body = new JsonObject();
        // The req value is the two-character string "{}", not a nested object, so the body
        // serialises as {"req":"{}"}.
        body.addProperty("req", "{}");
        return dataSource.getMyPersonalDetail(RequestBodyUtil.createJsonBody(body)).map(this::toUser);
    }

    @Override
    public Single<Boolean> followUser(String uid) {
        // Passes true, so the request carries status 1 (UserData.FOLLOWED).
        return setFollowStatus(uid, true);
    }

    @Override
    public Single<List<User>> loadFollowers(int pageSize, int pageIndex, String uid) {
        JsonObject body = new JsonObject();
        // pageSize, pageIndex and the target uid (sent as desUid) are passed through unchanged,
        // with no range check here.
        body.addProperty("pageSize", pageSize);
        body.addProperty("pageIndex", pageIndex);
        body.addProperty("desUid", uid);
        return dataSource.getPersonalFollowers(RequestBodyUtil.createJsonBody(body)).map(this::toFollowerUsers);
    }

    @Override
    public Single<List<User>> loadFollowing(int pageSize, int pageIndex, String uid) {
        JsonObject body = new JsonObject();
        body.addProperty("pageSize", pageSize);
        body.addProperty("pageIndex", pageIndex);
        body.addProperty("desUid", uid);
        // The body matches loadFollowers; only the endpoint and the mapping helper differ.
        return dataSource.getPersonalFollowings(RequestBodyUtil.createJsonBody(body)).map(this::toFollowingUsers);
    }

    @Override
    public Single<Boolean> unfollowUser(String uid) {
        // Passes false, so the request carries status 0 (UserData.UN_FOLLOW).
        return setFollowStatus(uid, false);
    }

    /**
     * Sends a batch follow request for a single uid. The result is only the response's success
     * flag, so a failed response emits false instead of an error.
     */
    public final Single<Boolean> setFollowStatus(String uid, boolean isFollowing) {
        JsonObject body = new JsonObject();
        // For example, followUser("a") sends {"status":1,"followUids":["a"]}.
        body.addProperty("status", isFollowing ? 1 : 0);

        JsonArray uids = new JsonArray();
        uids.add(uid);
        body.add("followUids", uids);

        return dataSource.batchFollow(RequestBodyUtil.createJsonBody(body))
                .map(ResponseResult::isSuccess);
    }
}
