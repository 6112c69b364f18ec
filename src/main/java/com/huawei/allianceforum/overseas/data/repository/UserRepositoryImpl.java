/*
 * Forum user repository that turns calls into JSON request bodies, sends them through
 * RemoteDataSource and maps each ResponseResult into users, wrapped user lists, a permission
 * object, a string or a boolean. Every public query returns an RxJava Single, and mapping happens
 * in map steps, where the mappers are fetched through Lazy only when a response is being mapped.
 * Profile edits and follow changes turn any error into a fallback value. List, user and permission
 * queries pass failures on to the subscriber.
 */
package com.huawei.allianceforum.overseas.data.repository;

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
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.local.data.model.ModifyLocalResult;
import com.huawei.allianceforum.overseas.data.mapper.UserMapper;
import com.huawei.allianceforum.overseas.data.source.header.ForumOverseasRequestHeader;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.overseas.domain.model.WrappedUserList;
import com.huawei.allianceforum.overseas.domain.repository.UserRepository;
import com.huawei.hms.network.httpclient.RequestBody;

import dagger.Lazy;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

public class UserRepositoryImpl implements UserRepository {

    public final RemoteDataSource remoteDataSource;

    /**
     * Resolved with get() only inside the mapping methods; with the DoubleCheck lazy that the
     * factory supplies, one mapper instance serves every response of this repository.
     */
    public final Lazy<UserMapper> userMapper;

    /**
     * Read only by mapForumPermission.
     */
    public final Lazy<ForumPermissionMapper> forumPermissionMapper;

    /**
     * Constructor
     *
     * @param remoteDataSource remoteDataSource
     * @param userMapper userMapper
     * @param forumPermissionMapper forumPermissionMapper
     */
    public UserRepositoryImpl(RemoteDataSource remoteDataSource, Lazy<UserMapper> userMapper,
                              Lazy<ForumPermissionMapper> forumPermissionMapper) {
        this.remoteDataSource = remoteDataSource;
        this.userMapper = userMapper;
        this.forumPermissionMapper = forumPermissionMapper;
    }

    /**
     * On success the response data is cast to String and returned. On a non-success result the
     * status code and description are logged and "" is returned. Inside updateDescription, a
     * failed cast or a null data value becomes an RxJava error, which onErrorReturnItem also turns
     * into "".
     */
    public static String parseEditResult(ModifyLocalResult result) throws Throwable {
        if (!result.isSuccess()) {
            AllianceAppForumLog.logFormatted("editPersonal returned code: %s %s", result.getStatusCode(),
                result.getDescription());
            return "";
        }
        return (String) result.getData();
    }

    /**
     * Logs the status code and message only on failure. The emitted boolean is just
     * result.isSuccess(), so a server rejection arrives as false and not as an error.
     */
    public static Boolean handleFollowResult(ResponseResult result) throws Throwable {
        if (!result.isSuccess()) {
            AllianceAppForumLog.logFormatted("followOrUnFollow returned code: %s %s", result.getStatusCode(),
                result.getMessage());
        }
        return result.isSuccess();
    }

    /**
     * Casts data to a raw List and hands it to UserMapper.toUserList without checking isSuccess,
     * so a non-success response is mapped from whatever data it carries; getUsersByIds uses it.
     */
    private List<User> mapUserList(ResponseResult result) throws Throwable {
        return this.userMapper.get().toUserList((List) result.getData());
    }

    /**
     * Same mapping as mapUserList; getFollowings routes through it.
     */
    private List<User> mapSearchUserList(ResponseResult result) throws Throwable {
        return this.userMapper.get().toUserList((List) result.getData());
    }

    /**
     * Same mapping as mapUserList; getFollowers routes through it.
     */
    private List<User> mapPagedUserList(ResponseResult result) throws Throwable {
        return this.userMapper.get().toUserList((List) result.getData());
    }

    /**
     * Gives the mapper the whole ResponseResult, not only getData(); getLatestUsers uses it.
     */
    private WrappedUserList mapWrappedUserList(ResponseResult result) throws Throwable {
        return userMapper.get().toWrappedUserList(result);
    }

    /**
     * Same mapping as mapWrappedUserList; getRecommendedUsers routes through it.
     */
    private WrappedUserList mapWrappedUserPage(ResponseResult result) throws Throwable {
        return userMapper.get().toWrappedUserList(result);
    }

    /**
     * Casts data to UserData before mapping; getCurrentUser depends on this.
     */
    private User mapUser(ResponseResult result) throws Throwable {
        return userMapper.get().toUser((UserData) result.getData());
    }

    /**
     * The only mapper that checks isSuccess. A failed response throws ForumServerException with
     * the server's status code and message, which ends the Single with that error instead of a
     * value.
     */
    private ForumPermission mapForumPermission(ResponseResult result) throws Throwable {
        if (!result.isSuccess()) {
            throw new ForumServerException(result.getStatusCode(), result.getMessage());
        } else {
            return forumPermissionMapper.get().toForumPermission((ForumPermissionData) result.getData());
        }
    }

    @Override
    public Single<String> updateDescription(String forumUserId, String desc) {
        // The body is {"forumUserPrivacyInfo":{"forumUid":id,"desc":text}}, with both fields
        // nested under that key.
        JsonObject jsonObject = new JsonObject();
        JsonObject sObjContent = new JsonObject();
        sObjContent.addProperty("forumUid", forumUserId);
        sObjContent.addProperty("desc", desc);
        jsonObject.add("forumUserPrivacyInfo", sObjContent);
        // Only this request in the repository sends a custom service header, built with service
        // type "1000102" and scope 1.
        final Map<String, String> serviceHeader = ForumOverseasRequestHeader.getServiceHeader(
            "1000102", 1);
        // Any failure, whether transport, server status or cast, comes out as "", so callers must
        // read "" as a failed edit.
        return remoteDataSource.modifyForumUser(serviceHeader, RequestBodyUtil.createJsonBody(jsonObject))
            .map(UserRepositoryImpl::parseEditResult)
            .onErrorReturnItem("");
    }

    /**
     * get ForumPermission.
     *
     * @return Single<ForumPermission>
     */
    @Override
    public Single<ForumPermission> getForumPermission() {
        // There is no error fallback here, so transport errors and the ForumServerException from
        // mapForumPermission both reach the subscriber.
        return remoteDataSource.getUserPermissions()
            .map(this::mapForumPermission);
    }

    @Override
    public Single<List<User>> getFollowings(int pageSize, int pageNo, int orderBy, String userId) {
        JsonObject jsonObject = new JsonObject();
        // Numbers go out as JSON strings: pageSize 20 and pageNo 1 produce
        // "pageSize":"20","pageIndex":"1". The target user goes under desUid.
        jsonObject.addProperty("pageSize", String.valueOf(pageSize));
        jsonObject.addProperty("pageIndex", String.valueOf(pageNo));
        jsonObject.addProperty("orderBy", String.valueOf(orderBy));
        jsonObject.addProperty("desUid", userId);

        return remoteDataSource.getPersonalFollowings(RequestBodyUtil.createJsonBody(jsonObject))
            .map(this::mapSearchUserList);
    }

    /**
     * 获取用户的粉丝列表
     *
     * @param pageSize pageSize
     * @param pageNo pageNo
     * @param orderBy orderBy
     * @param userId userId
     * @return Single<List<User>>
     */
    @Override
    public Single<List<User>> getFollowers(int pageSize, int pageNo, int orderBy, String userId) {
        JsonObject jsonObject = new JsonObject();
        // Same body shape as getFollowings, with the numbers sent as strings.
        jsonObject.addProperty("pageSize", String.valueOf(pageSize));
        jsonObject.addProperty("pageIndex", String.valueOf(pageNo));
        jsonObject.addProperty("orderBy", String.valueOf(orderBy));
        jsonObject.addProperty("desUid", userId);
        return remoteDataSource.getPersonalFollowers(RequestBodyUtil.createJsonBody(jsonObject))
            .map(this::mapPagedUserList);
    }

    /**
     * 根据 uid 列表获取用户信息
     *
     * @param userIds userIds
     * @return Single<List<User>>
     */
    @Override
    public Single<List<User>> getUsersByIds(String[] userIds) {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        // Ids are copied in order, and an empty array sends "uids":[]. A null array throws
        // NullPointerException here, before any Single exists.
        for (String str : userIds) {
            jsonArray.add(str);
        }
        jsonObject.add("uids", jsonArray);
        return remoteDataSource.getAuthorInfo(RequestBodyUtil.createJsonBody(jsonObject))
            .map(this::mapUserList);
    }

    @Override
    public Single<WrappedUserList> getLatestUsers(int pageSize, int pageNo, String keyword) {
        // Shares buildPageRequestBody with getRecommendedUsers; only the endpoint and the mapping
        // method differ.
        return remoteDataSource.getLatestUserList(buildPageRequestBody(pageSize, pageNo, keyword))
            .map(this::mapWrappedUserList);
    }

    /**
     * 获取推荐用户列表
     *
     * @param pageSize pageSize
     * @param pageNo pageNo
     * @param keyword keyword
     * @return Single<WrappedUserList>
     */
    @Override
    public Single<WrappedUserList> getRecommendedUsers(int pageSize, int pageNo, String keyword) {
        return remoteDataSource.getRecommendUserList(buildPageRequestBody(pageSize, pageNo, keyword))
            .map(this::mapWrappedUserPage);
    }

    /**
     * 获取当前用户信息
     *
     * @return Single<User>
     */
    @Override
    public Single<User> getCurrentUser() {
        JsonObject jsonObject = new JsonObject();
        // req holds the two-character string "{}", not a nested object, so the body serializes as
        // {"req":"{}"}.
        jsonObject.addProperty("req", "{}");
        return remoteDataSource.getMyPersonalDetail(RequestBodyUtil.createJsonBody(jsonObject))
            .map(this::mapUser);
    }

    /**
     * Delegates with follow false, so the request carries status 0.
     */
    @Override
    public Single<Boolean> unfollowUsers(String[] uids) {
        return updateFollowStatus(uids, false);
    }

    @Override
    public Single<Boolean> followUsers(String[] uids) {
        // Delegates with follow true, so the request carries status 1.
        return updateFollowStatus(uids, true);
    }

    /**
     * Unlike getFollowings, pageSize and pageIndex go out as JSON numbers. The keyword is sent
     * under "name".
     */
    public final RequestBody buildPageRequestBody(int pageSize, int pageNo, String keyword) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("pageIndex", pageNo);
        // Gson writes a null keyword as JSON null under "name".
        jsonObject.addProperty("name", keyword);
        return RequestBodyUtil.createJsonBody(jsonObject);
    }

    /**
     * 关注与取消关注
     *
     * @param userIds userIds
     * @param follow true 时 status 为 1，否则为 0
     * @return Single<Boolean>
     */
    public final Single<Boolean> updateFollowStatus(String[] userIds, boolean follow) {
        // The status is 1 when follow is true and 0 otherwise. Any error, or a non-success
        // response, yields false, so the Single never fails.
        JsonObject jsonObject = new JsonObject();
        int type = follow ? 1 : 0;
        jsonObject.addProperty("status", type);
        JsonArray jsonArray = new JsonArray();
        // A null userIds array throws here synchronously, outside the error fallback below.
        // Duplicate ids are sent as given.
        for (String str : userIds) {
            jsonArray.add(str);
        }
        jsonObject.add("followUids", jsonArray);
        return remoteDataSource.batchFollow(RequestBodyUtil.createJsonBody(jsonObject))
            .map(UserRepositoryImpl::handleFollowResult)
            .onErrorReturnItem(false);
    }

}
