/*
 * Declares the forum's remote HTTP API as an annotated interface, one POST call per method, for
 * the HMS REST client. The client, not this file, turns the annotations into requests. Callers
 * build each request body themselves as a RequestBody, so the JSON schema for each call is not
 * checked here. Each call returns an RxJava Single that emits one decoded response or an error.
 * Every method carries the same App-Version header value, so changing that value means editing
 * every annotation. Endpoints under general/standard each take an extra per-call header map, and
 * no forum/v1 endpoint does.
 */
package com.huawei.allianceforum.local.data.source.remote;

import com.huawei.allianceforum.common.data.model.ForumPermissionData;
import com.huawei.allianceforum.common.data.model.PrivacySignContentUrlData;
import com.huawei.allianceforum.common.data.model.PrivacySignData;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.model.SectionData;
import com.huawei.allianceforum.common.data.model.TagData;
import com.huawei.allianceforum.common.data.model.UploadFileInfoData;
import com.huawei.allianceforum.common.data.model.UploadImageData;
import com.huawei.allianceforum.common.data.model.UserData;
import com.huawei.allianceforum.local.data.model.BannerData;
import com.huawei.allianceforum.local.data.model.CommentData;
import com.huawei.allianceforum.local.data.model.LocalDraftData;
import com.huawei.allianceforum.local.data.model.ModifyLocalResult;
import com.huawei.allianceforum.local.data.model.NotificationResponse;
import com.huawei.allianceforum.local.data.model.PersonalCommentData;
import com.huawei.allianceforum.local.data.model.SearchKeyWordData;
import com.huawei.allianceforum.local.data.model.SearchResponseResult;
import com.huawei.allianceforum.local.data.model.SearchResult;
import com.huawei.allianceforum.local.data.model.TopicData;
import com.huawei.allianceforum.local.data.model.TopicInfoSearch;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.restclient.anno.Body;
import com.huawei.hms.network.restclient.anno.HeaderMap;
import com.huawei.hms.network.restclient.anno.Headers;
import com.huawei.hms.network.restclient.anno.POST;
import com.huawei.hms.network.restclient.anno.Url;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

/**
 * The relative paths in the POST annotations are resolved against the base URL of the client that
 * builds this interface. Each method only describes its request, so callers must subscribe to the
 * returned Single before anything is sent.
 */
public interface RemoteDataSource {

    /**
     * Unlike getSectionList below, this endpoint returns a single SectionData rather than a list.
     * Both send the body exactly as the caller serialized it.
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/sections/getSectionDetailById")
    Single<ResponseResult<SectionData>> getSectionDetailById(@Body RequestBody requestBody);

    /**
     * getSectionList
     *
     * @param requestBody requestBody
     * @return ResponseResult
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/sections/getSectionList")
    Single<ResponseResult<List<SectionData>>> getSectionList(@Body RequestBody requestBody);

    /**
     * getHotTopicList
     *
     * @param requestBody requestBody
     * @return ResponseResult
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/getHotTopicListCn")
    Single<ResponseResult<List<TopicData>>> getHotTopicList(@Body RequestBody requestBody);

    /**
     * getTopicList
     *
     * @param requestBody requestBody
     * @return ResponseResult
     */

    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/getTopicListCn")
    Single<ResponseResult<List<TopicData>>> getTopicList(@Body RequestBody requestBody);

    /**
     * getTopicDetail
     *
     * @param requestBody requestBody
     * @return ResponseResult
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/getTopicDetail")
    Single<ResponseResult<TopicData>> getTopicDetail(@Body RequestBody requestBody);

    /**
     * 查询帖子列表
     *
     * @param requestBody requestBody
     * @return ResponseResult<List < TopicData>>
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/getPersonalTopics")
    Single<ResponseResult<List<TopicData>>> getPersonalTopics(@Body RequestBody requestBody);

    /**
     * 查询帖子列表
     *
     * @param requestBody requestBody
     * @return
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/posts/getPersonalPosts")
    Single<ResponseResult<List<PersonalCommentData>>> getPersonalPosts(@Body RequestBody requestBody);

    /**
     * searchTopicCn
     *
     * @param requestBody requestBody
     * @return
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/searchCn")
    Single<ResponseResult<List<TopicData>>> searchTopicCn(@Body RequestBody requestBody);

    /**
     * The response is typed as a list of UserData, so a caller looking for one author must take an
     * element from the list and handle an empty list itself.
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/users/getAuthorInfo")
    Single<ResponseResult<List<UserData>>> getAuthorInfo(@Body RequestBody requestBody);

    /**
     * This pairs with unlikePost below: both return a Void payload, so on success the caller
     * receives only the ResponseResult wrapper and must update any like state or count locally.
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/posts/like")
    Single<ResponseResult<Void>> likePost(@Body RequestBody requestBody);

    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/posts/unlike")
    Single<ResponseResult<Void>> unlikePost(@Body RequestBody requestBody);

    /**
     * Posts, topics and topic drafts are deleted through three separate endpoints (deletePost,
     * deleteTopic, deleteTopicDraft). Picking the wrong one sends the identifier to a service that
     * handles a different kind of item.
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/posts/deletePost")
    Single<ResponseResult<Void>> deletePost(@Body RequestBody requestBody);

    /**
     * This method declares no Body parameter, so the POST goes out with no request body and only
     * the static header.
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/users/getRecommendUserListCn")
    Single<ResponseResult<List<UserData>>> getRecommendUserListCn();

    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/getHotSearch")
    Single<ResponseResult<List<SearchKeyWordData>>> getHotSearch(@Body RequestBody requestBody);

    /**
     * This listing has a matching pair of write calls, favoriteTopic and cancelFavorite, which
     * both return Void. A list fetched here can therefore be stale after either call until it is
     * requested again.
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/getMyFavoriteTopics")
    Single<ResponseResult<List<TopicData>>> getMyFavoriteTopics(@Body RequestBody requestBody);

    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/favorite")
    Single<ResponseResult<Void>> favoriteTopic(@Body RequestBody requestBody);

    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/cancelFavorite")
    Single<ResponseResult<Void>> cancelFavorite(@Body RequestBody requestBody);

    /**
     * Drafts come back as LocalDraftData rather than TopicData, so they use a separate model from
     * published topics. The model's name does not mean they are read from local storage; this call
     * fetches them over the network.
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/getMyDrafts")
    Single<ResponseResult<List<LocalDraftData>>> getMyDrafts(@Body RequestBody requestBody);

    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/deleteTopic")
    Single<ResponseResult<Void>> deleteTopic(@Body RequestBody requestBody);

    /**
     * uploadImage
     *
     * @param url         url
     * @param requestBody requestBody
     * @return uploadImage
     */
    @Headers({"forum_upload_image:true", "App-Version: 140081300"})
    @POST
    Single<ResponseResult<UploadImageData>> uploadImage(@Url String url, @Body RequestBody requestBody);

    /**
     * Saving a draft yields no payload. To see the stored draft, including any identifier the
     * server assigns, the caller has to call getMyDrafts.
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/saveTopicDraft")
    Single<ResponseResult<Void>> saveTopicDraft(@Body RequestBody requestBody);

    /**
     * The response is UploadFileInfoData, and uploadImage above takes a full URL per call instead
     * of a fixed path.
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/files/getFileUploadInfo")
    Single<ResponseResult<UploadFileInfoData>> getFileUploadInfo(@Body RequestBody requestBody);

    /**
     * Both submitTopic and editTopic return the resulting TopicData, so the caller can refresh its
     * view from the server's copy instead of its own request.
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/submitTopic")
    Single<ResponseResult<TopicData>> submitTopic(@Body RequestBody requestBody);

    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/editTopic")
    Single<ResponseResult<TopicData>> editTopic(@Body RequestBody requestBody);

    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/deleteTopicDraft")
    Single<ResponseResult<Void>> deleteTopicDraft(@Body RequestBody requestBody);

    /**
     * Like the topic calls, submitPost and editPost return the resulting CommentData rather than
     * Void.
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/posts/submitPost")
    Single<ResponseResult<CommentData>> submitPost(@Body RequestBody requestBody);

    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/posts/editPost")
    Single<ResponseResult<CommentData>> editPost(@Body RequestBody requestBody);

    /**
     * The name and Void result imply several users can be followed in one request. Success carries
     * no payload, so follow state must be tracked by the caller.
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/users/batchFollow")
    Single<ResponseResult<Void>> batchFollow(@Body RequestBody requestBody);

    /**
     * This POST has no body parameter, like getRecommendUserListCn. The permissions returned can
     * only depend on what the client attaches to the request, such as the static header.
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/users/getUserPermissions")
    Single<ResponseResult<ForumPermissionData>> getUserPermissions();

    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/users/getPersonalFollowers")
    Single<ResponseResult<List<UserData>>> getPersonalFollowers(@Body RequestBody requestBody);

    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/users/getPersonalFollowings")
    Single<ResponseResult<List<UserData>>> getPersonalFollowings(@Body RequestBody requestBody);

    /**
     * The result is a plain list of strings, not a model type, so an empty list is the only "no
     * suggestions" signal the type itself expresses.
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/getAssociationalWords")
    Single<ResponseResult<List<String>>> getAssociationalWords(@Body RequestBody requestBody);

    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/tags/getTagById")
    Single<ResponseResult<TagData>> getTagById(@Body RequestBody requestBody);

    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/users/getMyPersonalDetail")
    Single<ResponseResult<UserData>> getMyPersonalDetail(@Body RequestBody requestBody);

    /**
     * getTagList
     *
     * @param requestBody requestBody
     * @return ResponseResult
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/tags/getTagList")
    Single<ResponseResult<List<TagData>>> getTagList(@Body RequestBody requestBody);

    /**
     * This is one of only two methods that add the facade:true header next to App-Version. The
     * other is queryStationMsgList. Removing it changes what the client sends for this call.
     */
    @Headers({"facade:true", "App-Version: 140081300"})
    @POST("partnerfacadeservice/forum/v1/users/queryForumUser")
    Single<ResponseResult<Void>> queryForumUser(@Body RequestBody requestBody);

    /**
     * querySign, queryContentUrl and sign all go to the same agreements/ path prefix. Only sign
     * changes state, and it returns Void.
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/agreements/querySign")
    Single<ResponseResult<PrivacySignData>> querySign(@Body RequestBody requestBody);

    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/agreements/queryContentUrl")
    Single<ResponseResult<PrivacySignContentUrlData>> queryContentUrl(@Body RequestBody requestBody);

    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/agreements/sign")
    Single<ResponseResult<Void>> sign(@Body RequestBody requestBody);

    /**
     * This endpoint is decoded into NotificationResponse directly rather than into a
     * ResponseResult wrapper, so generic result handling written for ResponseResult does not apply
     * to it.
     */
    @Headers({"facade:true", "App-Version: 140081300"})
    @POST("partnerfacadeservice/forum/v1/messages/queryForumStationMsgList")
    Single<NotificationResponse> queryStationMsgList(@Body RequestBody requestBody);

    /**
     * From here on, each method takes a HeaderMap whose entries are sent with that one request, in
     * addition to the static App-Version header. An empty map adds nothing. The result is
     * ModifyLocalResult parameterized with String, so any structured data arrives as a string for
     * the caller to interpret.
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/general/standard/PartnerCommunityService/v1/developer/saveUserSetting")
    Single<ModifyLocalResult<String>> saveUserSetting(@HeaderMap Map<String, String> headers,
        @Body RequestBody requestBody);

    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/general/standard/PartnerCommunityService/v1/developer/getUserSetting")
    Single<ModifyLocalResult<String>> getUserSetting(@HeaderMap Map<String, String> headers,
        @Body RequestBody requestBody);

    /**
     * Growth info and the user modification below share the ForumUser/ sub-path. They use the same
     * ModifyLocalResult<String> response shape and the same per-call header mechanism as the user
     * setting calls.
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/general/standard/PartnerCommunityService/v1/developer/ForumUser/getUserGrowthInfo")
    Single<ModifyLocalResult<String>> getUserGrowthInfo(@HeaderMap Map<String, String> headers,
        @Body RequestBody requestBody);

    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/general/standard/PartnerCommunityService/v1/developer/ForumUser/modifyForumUser")
    Single<ModifyLocalResult<String>> modifyForumUser(@HeaderMap Map<String, String> headers,
        @Body RequestBody requestBody);

    /**
     * This is the last forum/v1 endpoint in the interface. Like the others on that prefix, it
     * takes only a body, with no per-call headers.
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/banners/queryBannerList")
    Single<ResponseResult<List<BannerData>>> queryBannerList(@Body RequestBody requestBody);

    /**
     * This path uses the general/standard/partnerforumservice prefix and a HeaderMap, but its
     * result is the typed ResponseResult with a list of TopicInfoSearch, not the string-typed
     * ModifyLocalResult used by its neighbours.
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/general/standard/partnerforumservice/v1/open/getTopicInfo4Search")
    Single<ResponseResult<List<TopicInfoSearch>>> getTopicInfo4Search(@HeaderMap Map<String, String> headers,
        @Body RequestBody requestBody);

    /**
     * This method and the five after it (getTopicClass, inviteAnswer, searchUserForInvite,
     * getRecommendInvitees, accomplishQuestion, recommendAnswer) all return
     * ModifyLocalResult<String>. Only recommendAnswer is under a moderator/ sub-path rather than
     * developer/.
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/general/standard/partnerforumservice/v1/developer/getTopicClass")
    Single<ModifyLocalResult<String>> getTopicClass(@HeaderMap Map<String, String> headers,
        @Body RequestBody requestBody);

    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/general/standard/partnerforumservice/v1/developer/inviteAnswer")
    Single<ModifyLocalResult<String>> inviteAnswer(@HeaderMap Map<String, String> headers,
        @Body RequestBody requestBody);

    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/general/standard/partnerforumservice/v1/developer/searchUserForInvite")
    Single<ModifyLocalResult<String>> searchUserForInvite(@HeaderMap Map<String, String> headers,
        @Body RequestBody requestBody);

    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/general/standard/partnerforumservice/v1/developer/getRecommendInvitees")
    Single<ModifyLocalResult<String>> getRecommendInvitees(@HeaderMap Map<String, String> headers,
        @Body RequestBody requestBody);

    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/general/standard/partnerforumservice/v1/developer/accomplishQuestion")
    Single<ModifyLocalResult<String>> accomplishQuestion(@HeaderMap Map<String, String> headers,
        @Body RequestBody requestBody);

    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/general/standard/partnerforumservice/v1/moderator/recommendAnswer")
    Single<ModifyLocalResult<String>> recommendAnswer(@HeaderMap Map<String, String> headers,
        @Body RequestBody requestBody);

    /**
     * This is the only method decoded into SearchResponseResult. It is typed with a list of
     * SearchResult and uses the partnerCommunityService path exactly as written here, with a
     * HeaderMap like the other general/standard calls.
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/general/standard/partnerCommunityService/developer/search")
    Single<SearchResponseResult<List<SearchResult>>> searchDeveloper(@HeaderMap Map<String, String> headers,
        @Body RequestBody requestBody);
}
