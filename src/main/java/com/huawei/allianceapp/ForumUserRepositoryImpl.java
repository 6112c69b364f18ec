/*
 * Implements the forum user repository on top of ForumApi. Each method builds a JSON request body,
 * calls the matching endpoint and maps the response through a lazily held permission or user
 * mapper. Permission lookups throw ForumServerException on an unsuccessful response. Follow and
 * unfollow share one batch request and yield only its success flag. Privacy updates yield the
 * returned string, or an empty string on failure.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.common.data.model.ForumPermissionData;
import com.huawei.allianceforum.common.data.model.ForumServerException;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.model.UserData;
import com.huawei.allianceforum.local.data.model.ModifyLocalResult;

import java.util.List;
import java.util.Map;

public class ForumUserRepositoryImpl implements ForumUserRepository {

    public final ForumApi forumApi;

    /**
     * Both mappers are resolved through get() at each mapping call rather than in the constructor.
     */
    public final Lazy2<PermissionMapper> permissionMapper;

    public final Lazy2<UserMapper> userMapper;

    public ForumUserRepositoryImpl(ForumApi forumApi,
                                   Lazy2<PermissionMapper> permissionMapper,
                                   Lazy2<UserMapper> userMapper) {
        this.forumApi = forumApi;
        this.permissionMapper = permissionMapper;
        this.userMapper = userMapper;
    }

    @Override
    public BaseObservable<ForumPermission> getPermissionInfo() {
        return forumApi.getUserPermissions().map(this::mapPermissionInfo);
    }

    @Override
    public BaseObservable<String> updatePrivacy(String selfUid, String privacySetting) {
        final JsonObject object = new JsonObject();
        JsonObject modifyObject = new JsonObject();
        modifyObject.addProperty("forumUid", selfUid);
        modifyObject.addProperty("desc", privacySetting);
        // The resulting body is {"forumUserPrivacyInfo": {"forumUid": selfUid, "desc":
        // privacySetting}}.
        object.add("forumUserPrivacyInfo", modifyObject);
        Map<String, String> headers = HeaderBuilder.createServiceHeaders("1000102", 1);
        return forumApi.modifyForumUser(headers, RequestBodyFactory.create(object))
                .map(ForumUserRepositoryImpl::extractString);
    }

    @Override
    public BaseObservable<List<UserInfo2>> getUsersInfo(String[] uids, boolean onlyPublic) {
        final JsonObject object = new JsonObject();

        JsonArray uidArray = new JsonArray();
        // A null uids array throws NullPointerException here; an empty array sends "uids": [].
        for (String uid: uids) {
            uidArray.add(uid);
        }
        object.add("uids", uidArray);
        object.addProperty("onlyPublicInfo", onlyPublic);

        return forumApi.getUsersInfo(RequestBodyFactory.create(object))
                .map(this::mapUsers);
    }

    @Override
    public BaseObservable<List<UserInfo2>> getAdmins() {
        return forumApi.getRecommendUserList().map(this::mapAdmins);
    }

    @Override
    public BaseObservable<UserInfo2> getCurrentUserInfo() {
        final JsonObject object = new JsonObject();
        // req is sent as the string "{}", not a nested object: {"req": "{}"}.
        object.addProperty("req", "{}");
        return forumApi.getMyPersonalDetail(RequestBodyFactory.create(object)).map(this::mapUserInfo);
    }

    @Override
    public BaseObservable<Boolean> unfollowUser(String uid) {
        return updateFollowStatus(uid, false);
    }

    @Override
    public BaseObservable<List<UserInfo2>> getFollowers(int pageSize, int pageNum, String uid) {
        final JsonObject object = new JsonObject();
        object.addProperty("pageSize", pageSize);
        // The caller's pageNum is sent under the key "pageIndex"; this method queries the
        // followings endpoint for desUid.
        object.addProperty("pageIndex", pageNum);
        object.addProperty("desUid", uid);
        return forumApi.getPersonalFollowings(RequestBodyFactory.create(object)).map(this::mapFollowers);
    }

    @Override
    public BaseObservable<List<UserInfo2>> getFans(int pageSize, int pageNum, String uid) {
        final JsonObject object = new JsonObject();
        object.addProperty("pageSize", pageSize);
        object.addProperty("pageIndex", pageNum);
        // Same paging body as getFollowers, but sent to the followers endpoint.
        object.addProperty("desUid", uid);
        return forumApi.getPersonalFollowers(RequestBodyFactory.create(object)).map(this::mapFans);
    }

    @Override
    public BaseObservable<Boolean> followUser(String uid) {
        return updateFollowStatus(uid, true);
    }

    public final BaseObservable<Boolean> updateFollowStatus(String uid, boolean status) {
        final JsonObject object = new JsonObject();
        // followUser("a") sends {"status": 1, "followUids": ["a"]}, and unfollowUser sends status
        // 0.
        object.addProperty("status", status ? 1 : 0);

        JsonArray followUids = new JsonArray();
        followUids.add(uid);
        object.add("followUids", followUids);
        // A failed response yields false rather than an error.
        return forumApi.batchFollow(RequestBodyFactory.create(object)).map(ResponseResult::isSuccess);
    }

    public final ForumPermission mapPermissionInfo(ResponseResult<ForumPermissionData> response)
    throws Throwable {
        // Checked before mapping, so a failed response throws with the server's status code and
        // message instead of mapping absent data.
        if (!response.isSuccess()) {
            throw new ForumServerException(response.getStatusCode(), response.getMessage());
        }
        return permissionMapper.get().map(response.getData());
    }

    public final UserInfo2 mapUserInfo(ResponseResult<UserData> response) throws Throwable {
        // Unlike mapPermissionInfo, the user mappers get the data without a success check.
        return userMapper.get().map(response.getData());
    }

    public final List<UserInfo2> mapAdmins(ResponseResult<List<UserData>> response) throws Throwable {
        return userMapper.get().mapList(response.getData());
    }

    public final List<UserInfo2> mapFans(ResponseResult<List<UserData>> response)
        throws Throwable {
        return userMapper.get().mapList(response.getData());
    }

    public final List<UserInfo2> mapFollowers(ResponseResult<List<UserData>> response)
        throws Throwable {
        return userMapper.get().mapList(response.getData());
    }

    public final List<UserInfo2> mapUsers(ResponseResult<List<UserData>> response)
        throws Throwable {
        return userMapper.get().mapList(response.getData());
    }

    public static String extractString(ModifyLocalResult response) throws Throwable {
        if (response.isSuccess()) {
            // Data is cast to String; an unsuccessful response yields "".
            return (String) response.getData();
        }

        return "";
    }
}
