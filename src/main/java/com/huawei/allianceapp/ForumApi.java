/*
 * Declares the forum backend's REST endpoints for the HMS rest client. Each method is a POST to a
 * path relative to the client's base URL, carries the same fixed App-Version header, and returns
 * its parsed response wrapped in rv3. Most methods take a prebuilt RequestBody. The
 * general/standard paths also take a caller-built header map, and most of them answer with
 * ModifyLocalResult<String>; most forum/v1 paths answer with a ResponseResult of a typed model.
 * Only uploadImage gets its full URL at call time.
 */
package com.huawei.allianceapp;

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

import java.util.List;
import java.util.Map;

public interface ForumApi {
    /**
     * Takes no body, so the request carries only the static headers; the response is a list of
     * UserData.
     */
    @POST("partnerfacadeservice/forum/v1/users/getRecommendUserListCn")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<List<UserData>>> getRecommendUserList();

    /**
     * The payload is Void, so only the ResponseResult wrapper itself carries the outcome.
     */
    @POST("partnerfacadeservice/forum/v1/users/batchFollow")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<Void>> batchFollow(@Body RequestBody requestBody);

    /**
     * This is one of two endpoints that add the facade:true header. It is the only forum/v1 call
     * that answers with NotificationResponse rather than ResponseResult, and
     * ForumTopicRepository2.search maps it into topic items.
     */
    @POST("partnerfacadeservice/forum/v1/messages/queryForumStationMsgList")
    @Headers({"facade:true", "App-Version: 160801300"})
    rv3<NotificationResponse> queryStationMessages(@Body RequestBody requestBody);

    /**
     * Paired with cancelFavoriteTopic below; neither returns a payload.
     */
    @POST("partnerfacadeservice/forum/v1/topics/favorite")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<Void>> favoriteTopic(@Body RequestBody requestBody);

    @POST("partnerfacadeservice/forum/v1/banners/queryBannerList")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<List<BannerData>>> queryBannerList(@Body RequestBody requestBody);

    /**
     * Although the name is singular, the response is typed as a list of UserData.
     */
    @POST("partnerfacadeservice/forum/v1/users/getAuthorInfo")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<List<UserData>>> getAuthorInfo(@Body RequestBody requestBody);

    /**
     * Personal topics share the TopicData list shape with getMyFavoriteTopics, getTopicList,
     * searchTopics and getHotTopicList.
     */
    @POST("partnerfacadeservice/forum/v1/topics/getPersonalTopics")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<List<TopicData>>> getPersonalTopics(@Body RequestBody requestBody);

    @POST("partnerfacadeservice/forum/v1/topics/getMyFavoriteTopics")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<List<TopicData>>> getMyFavoriteTopics(@Body RequestBody requestBody);

    /**
     * Replies come back as PersonalCommentData, a different model from the CommentData returned by
     * submitPost and editPost.
     */
    @POST("partnerfacadeservice/forum/v1/posts/getPersonalPosts")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<List<PersonalCommentData>>> getPersonalPosts(@Body RequestBody requestBody);

    @POST("partnerfacadeservice/forum/v1/topics/getTopicListCn")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<List<TopicData>>> getTopicList(@Body RequestBody requestBody);

    @POST("partnerfacadeservice/forum/v1/sections/getSectionList")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<List<SectionData>>> getSectionList(@Body RequestBody requestBody);

    /**
     * Returns a single SectionData, unlike getSectionList, which returns a list.
     */
    @POST("partnerfacadeservice/forum/v1/sections/getSectionDetailById")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<SectionData>> getSectionDetail(@Body RequestBody requestBody);

    /**
     * This is the only endpoint with no fixed path. The caller passes the target URL as the first
     * argument, and the forum_upload_image:true header is sent along with App-Version.
     */
    @POST
    @Headers({"forum_upload_image:true", "App-Version: 160801300"})
    rv3<ResponseResult<UploadImageData>> uploadImage(@Url String url, @Body RequestBody imageBody);

    @POST("partnerfacadeservice/forum/v1/files/getFileUploadInfo")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<UploadFileInfoData>> getFileUploadInfo(@Body RequestBody requestBody);

    /**
     * Both submitTopic and editTopic answer with the resulting TopicData.
     */
    @POST("partnerfacadeservice/forum/v1/topics/submitTopic")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<TopicData>> submitTopic(@Body RequestBody requestBody);

    /**
     * Server drafts come back as LocalDraftData; saveTopicDraft and deleteTopicDraft return no
     * payload.
     */
    @POST("partnerfacadeservice/forum/v1/topics/getMyDrafts")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<List<LocalDraftData>>> getMyDrafts(@Body RequestBody requestBody);

    @POST("partnerfacadeservice/forum/v1/topics/editTopic")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<TopicData>> editTopic(@Body RequestBody requestBody);

    @POST("partnerfacadeservice/forum/v1/posts/submitPost")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<CommentData>> submitPost(@Body RequestBody requestBody);

    /**
     * The delete, like, unlike and cancel-favorite calls all share the Void payload shape.
     */
    @POST("partnerfacadeservice/forum/v1/topics/deleteTopic")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<Void>> deleteTopic(@Body RequestBody requestBody);

    @POST("partnerfacadeservice/forum/v1/posts/editPost")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<CommentData>> editPost(@Body RequestBody requestBody);

    @POST("partnerfacadeservice/forum/v1/topics/getTopicDetail")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<TopicData>> getTopicDetail(@Body RequestBody requestBody);

    @POST("partnerfacadeservice/forum/v1/topics/cancelFavorite")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<Void>> cancelFavoriteTopic(@Body RequestBody requestBody);

    @POST("partnerfacadeservice/forum/v1/posts/like")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<Void>> likePost(@Body RequestBody requestBody);

    /**
     * Followings and followers use the same request and response shape; only the path differs.
     */
    @POST("partnerfacadeservice/forum/v1/users/getPersonalFollowings")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<List<UserData>>> getPersonalFollowings(@Body RequestBody requestBody);

    @POST("partnerfacadeservice/forum/v1/users/getPersonalFollowers")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<List<UserData>>> getPersonalFollowers(@Body RequestBody requestBody);

    @POST("partnerfacadeservice/forum/v1/tags/getTagList")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<List<TagData>>> getTagList(@Body RequestBody requestBody);

    /**
     * Like the other general/standard endpoints, this one takes a caller-built header map on top
     * of the static App-Version header. Its data is typed as a plain String, so any structure
     * inside it is left to the caller.
     */
    @POST("partnerfacadeservice/general/standard/PartnerCommunityService/v1/developer/ForumUser/modifyForumUser")
    @Headers("App-Version: 160801300")
    rv3<ModifyLocalResult<String>> modifyForumUser(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    @POST("partnerfacadeservice/general/standard/PartnerCommunityService/v1/developer/ForumUser/getUserGrowthInfo")
    @Headers("App-Version: 160801300")
    rv3<ModifyLocalResult<String>> getUserGrowthInfo(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * This is the only endpoint that returns SearchResponseResult; searchTopics instead answers
     * through ResponseResult with TopicData.
     */
    @POST("partnerfacadeservice/general/standard/partnerCommunityService/developer/search")
    @Headers("App-Version: 160801300")
    rv3<SearchResponseResult<List<SearchResult>>> searchDeveloper(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    @POST("partnerfacadeservice/forum/v1/posts/unlike")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<Void>> unlikePost(@Body RequestBody requestBody);

    @POST("partnerfacadeservice/forum/v1/posts/deletePost")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<Void>> deletePost(@Body RequestBody requestBody);

    @POST("partnerfacadeservice/forum/v1/topics/searchCn")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<List<TopicData>>> searchTopics(@Body RequestBody requestBody);

    /**
     * Takes no body, like getRecommendUserList.
     */
    @POST("partnerfacadeservice/forum/v1/users/getUserPermissions")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<ForumPermissionData>> getUserPermissions();

    @POST("partnerfacadeservice/forum/v1/topics/getHotTopicListCn")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<List<TopicData>>> getHotTopicList(@Body RequestBody requestBody);

    @POST("partnerfacadeservice/forum/v1/tags/getTagById")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<TagData>> getTagById(@Body RequestBody requestBody);

    @POST("partnerfacadeservice/forum/v1/topics/getHotSearch")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<List<SearchKeyWordData>>> getHotSearch(@Body RequestBody requestBody);

    /**
     * Suggestions come back as bare strings rather than as a model type.
     */
    @POST("partnerfacadeservice/forum/v1/topics/getAssociationalWords")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<List<String>>> getAssociationalWords(@Body RequestBody requestBody);

    @POST("partnerfacadeservice/forum/v1/topics/deleteTopicDraft")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<Void>> deleteTopicDraft(@Body RequestBody requestBody);

    @POST("partnerfacadeservice/forum/v1/topics/saveTopicDraft")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<Void>> saveTopicDraft(@Body RequestBody requestBody);

    /**
     * querySign, queryContentUrl and signAgreement go together; of the three, only signAgreement
     * returns no payload.
     */
    @POST("partnerfacadeservice/forum/v1/agreements/querySign")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<PrivacySignData>> querySign(@Body RequestBody requestBody);

    @POST("partnerfacadeservice/forum/v1/agreements/queryContentUrl")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<PrivacySignContentUrlData>> queryContentUrl(@Body RequestBody requestBody);

    @POST("partnerfacadeservice/forum/v1/agreements/sign")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<Void>> signAgreement(@Body RequestBody requestBody);

    /**
     * This is the second endpoint with facade:true; its payload is Void.
     */
    @POST("partnerfacadeservice/forum/v1/users/queryForumUser")
    @Headers({"facade:true", "App-Version: 160801300"})
    rv3<ResponseResult<Void>> queryForumUser(@Body RequestBody requestBody);

    @POST("partnerfacadeservice/forum/v1/users/getMyPersonalDetail")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<UserData>> getMyPersonalDetail(@Body RequestBody requestBody);

    /**
     * This general/standard endpoint still answers with ResponseResult, here holding a list of
     * TopicInfoSearch.
     */
    @POST("partnerfacadeservice/general/standard/partnerforumservice/v1/open/getTopicInfo4Search")
    @Headers("App-Version: 160801300")
    rv3<ResponseResult<List<TopicInfoSearch>>> getTopicInfoForSearch(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    @POST("partnerfacadeservice/general/standard/partnerforumservice/v1/developer/getTopicClass")
    @Headers("App-Version: 160801300")
    rv3<ModifyLocalResult<String>> getTopicClass(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    /**
     * ForumTopicRepository2 reads and writes the Accept_Invite_Message setting through this method
     * and saveUserSetting. It builds their headers with HeaderBuilder.createServiceHeaders.
     */
    @POST("partnerfacadeservice/general/standard/PartnerCommunityService/v1/developer/getUserSetting")
    @Headers("App-Version: 160801300")
    rv3<ModifyLocalResult<String>> getUserSetting(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    @POST("partnerfacadeservice/general/standard/PartnerCommunityService/v1/developer/saveUserSetting")
    @Headers("App-Version: 160801300")
    rv3<ModifyLocalResult<String>> saveUserSetting(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    /**
     * This invite call, inviteAnswer and searchUserForInvite all need the caller's header map and
     * answer with ModifyLocalResult<String>.
     */
    @POST("partnerfacadeservice/general/standard/partnerforumservice/v1/developer/getRecommendInvitees")
    @Headers("App-Version: 160801300")
    rv3<ModifyLocalResult<String>> getRecommendInvitees(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    @POST("partnerfacadeservice/general/standard/partnerforumservice/v1/developer/inviteAnswer")
    @Headers("App-Version: 160801300")
    rv3<ModifyLocalResult<String>> inviteAnswer(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    @POST("partnerfacadeservice/general/standard/partnerforumservice/v1/developer/searchUserForInvite")
    @Headers("App-Version: 160801300")
    rv3<ModifyLocalResult<String>> searchUserForInvite(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    /**
     * This is the only endpoint under the moderator path rather than developer or open.
     */
    @POST("partnerfacadeservice/general/standard/partnerforumservice/v1/moderator/recommendAnswer")
    @Headers("App-Version: 160801300")
    rv3<ModifyLocalResult<String>> recommendAnswer(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    @POST("partnerfacadeservice/general/standard/partnerforumservice/v1/developer/accomplishQuestion")
    @Headers("App-Version: 160801300")
    rv3<ModifyLocalResult<String>> accomplishQuestion(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

}
