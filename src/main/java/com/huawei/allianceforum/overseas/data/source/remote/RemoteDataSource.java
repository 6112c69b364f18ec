package com.huawei.allianceforum.overseas.data.source.remote;

import com.huawei.allianceforum.common.data.model.DraftData;
import com.huawei.allianceforum.common.data.model.ForumPermissionData;
import com.huawei.allianceforum.common.data.model.PrivacySignContentUrlData;
import com.huawei.allianceforum.common.data.model.PrivacySignData;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.model.SectionData;
import com.huawei.allianceforum.common.data.model.TagData;
import com.huawei.allianceforum.common.data.model.UploadFileInfoData;
import com.huawei.allianceforum.common.data.model.UploadImageData;
import com.huawei.allianceforum.common.data.model.UserData;
import com.huawei.allianceforum.local.data.model.ModifyLocalResult;
import com.huawei.allianceforum.local.data.model.SearchResponseResult;
import com.huawei.allianceforum.overseas.data.model.AggregateSearchData;
import com.huawei.allianceforum.overseas.data.model.CommentData;
import com.huawei.allianceforum.overseas.data.model.NotificationData;
import com.huawei.allianceforum.overseas.data.model.SendTopicData;
import com.huawei.allianceforum.overseas.data.model.TopicData;
import com.huawei.allianceforum.overseas.data.model.TopicInfoAggregateSearch;
import com.huawei.allianceforum.overseas.data.model.TopicTitleData;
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
 * 远端接口
 *
 */
public interface RemoteDataSource {
    /**
     * 获取帖子数据
     *
     * @param requestBody 帖子数据请求体
     * @return 帖子数据Single
     */
    @POST("partnerfacadeservice/forum/v1/topics/getTopicList")
    @Headers("App-Version: 140081300")
    Single<ResponseResult<List<TopicData>>> getTopicList(@Body RequestBody requestBody);

    /**
     * 根据ID获取标签
     *
     * @param requestBody 标签请求体
     * @return 标签
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/tags/getTagById")
    Single<ResponseResult<TagData>> getTagById(@Body RequestBody requestBody);

    /**
     * 获取标签列表
     *
     * @param requestBody 标签列表请求体
     * @return 标签列表
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/tags/getTagList")
    Single<ResponseResult<List<TagData>>> getTagList(@Body RequestBody requestBody);

    /**
     * 获取收藏话题
     *
     * @param requestBody 收藏列表请求体
     * @return 收藏列表
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/getMyFavoriteTopics")
    Single<ResponseResult<List<TopicData>>> getMyFavoriteTopics(@Body RequestBody requestBody);

    /**
     * 获取用户自己的草稿
     *
     * @param requestBody 草稿列表请求体
     * @return 草稿列表
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/getMyDrafts")
    Single<ResponseResult<List<DraftData>>> getMyDrafts(@Body RequestBody requestBody);

    /**
     * 搜索接口
     *
     * @param headers     请求头
     * @param requestBody 搜索请求体
     * @return 搜索结果
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/general/standard/en/aggregateSearch")
    Single<SearchResponseResult<List<AggregateSearchData>>> aggregateSearch(
            @HeaderMap Map<String, String> headers,@Body RequestBody requestBody);

    /**
     * 搜索话题信息
     *
     * @param headers     请求头
     * @param requestBody 搜索请求体
     * @return 话题搜索结果
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/general/standard/partnerforumserviceoversea/v1/open/getTopicInfo4Search")
    Single<ResponseResult<List<TopicInfoAggregateSearch>>> getTopicInfo4Search(
            @HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * 保存话题草稿
     *
     * @param requestBody 保存话题草稿请求体
     * @return 空
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/saveTopicDraft")
    Single<ResponseResult<Void>> saveTopicDraft(@Body RequestBody requestBody);

    /**
     * 删除话题草稿
     *
     * @param requestBody 删除话题草稿请求体
     * @return 空
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/deleteTopicDraft")
    Single<ResponseResult<Void>> deleteTopicDraft(@Body RequestBody requestBody);

    /**
     * 收藏话题
     *
     * @param requestBody 收藏话题请求体
     * @return 空
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/favorite")
    Single<ResponseResult<Void>> favoriteTopic(@Body RequestBody requestBody);

    /**
     * 取消话题收藏
     *
     * @param requestBody 取消话题收藏请求体
     * @return 空
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/cancelFavorite")
    Single<ResponseResult<Void>> cancelFavorite(@Body RequestBody requestBody);

    /**
     * 删除话题
     *
     * @param requestBody 删除话题请求体
     * @return 空
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/deleteTopic")
    Single<ResponseResult<Void>> deleteTopic(@Body RequestBody requestBody);

    /**
     * 根据话题ID批量查询话题标题
     *
     * @param requestBody 话题ID请求体
     * @return 话题标题列表
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/getTopicByTids")
    Single<ResponseResult<List<TopicTitleData>>> getTopicByTids(@Body RequestBody requestBody);

    /**
     * 查询个人主页收到的粉丝列表
     *
     * @param requestBody 个人主页粉丝请求体
     * @return 个人主页粉丝列表
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/users/getPersonalFollowers")
    Single<ResponseResult<List<UserData>>> getPersonalFollowers(@Body RequestBody requestBody);

    /**
     * 查询针对个人主页发布的话题列表
     *
     * @param requestBody 个人主页话题列表请求体
     * @return 个人主页话题列表
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/getPersonalTopics")
    Single<ResponseResult<List<TopicData>>> getPersonalTopics(@Body RequestBody requestBody);

    /**
     * 查询个人主页发布的帖子列表
     *
     * @param requestBody 个人主页帖子列表请求体
     * @return 个人主页帖子列表
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/posts/getPersonalPosts")
    Single<ResponseResult<List<CommentData>>> getPersonalPosts(@Body RequestBody requestBody);

    /**
     * 查询个人主页关注列表
     *
     * @param requestBody 关注列表请求体
     * @return 关注列表
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/users/getPersonalFollowings")
    Single<ResponseResult<List<UserData>>> getPersonalFollowings(@Body RequestBody requestBody);

    /**
     * 查询个人主页相关信息
     *
     * @param requestBody 个人主页请求体
     * @return 个人主页
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/users/getMyPersonalDetail")
    Single<ResponseResult<UserData>> getMyPersonalDetail(@Body RequestBody requestBody);

    /**
     * 批量查询作者信息
     *
     * @param requestBody 作者信息请求体
     * @return 作者信息
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/users/getAuthorInfo")
    Single<ResponseResult<List<UserData>>> getAuthorInfo(@Body RequestBody requestBody);

    /**
     * 查询最近活跃用户列表
     *
     * @param requestBody 用户列表请求体
     * @return 最近活跃用户列表
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/users/getLatestUserList")
    Single<ResponseResult<List<UserData>>> getLatestUserList(@Body RequestBody requestBody);

    /**
     * 查询推荐用户列表
     *
     * @param requestBody 用户列表请求体
     * @return 推荐用户列表
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/users/getRecommendUserList")
    Single<ResponseResult<List<UserData>>> getRecommendUserList(@Body RequestBody requestBody);

    /**
     * 提交问题
     *
     * @param requestBody 提交问题请求体
     * @return 问题
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/submitTopic")
    Single<ResponseResult<SendTopicData>> submitTopic(@Body RequestBody requestBody);

    /**
     * 编辑问题
     *
     * @param requestBody 编辑问题请求体
     * @return 编辑后的问题
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/editTopic")
    Single<ResponseResult<SendTopicData>> editTopic(@Body RequestBody requestBody);

    /**
     * 根据问题ID请求问题
     *
     * @param requestBody 根据问题ID请求问题请求体
     * @return 问题
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/topics/getTopicDetail")
    Single<ResponseResult<TopicData>> getTopicDetail(@Body RequestBody requestBody);

    /**
     * 获取话题标签列表
     *
     * @param requestBody 标签列表请求体
     * @return 话题标签列表
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/tags/getTopicTagList")
    Single<ResponseResult<List<TagData>>> getTopicTagList(@Body RequestBody requestBody);

    /**
     * 查询自己的权限
     *
     * @return 权限
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/users/getUserPermissions")
    Single<ResponseResult<ForumPermissionData>> getUserPermissions();

    /**
     * 获取板块信息
     *
     * @param requestBody 板块信息请求体
     * @return 板块信息
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/sections/getSectionList")
    Single<ResponseResult<List<SectionData>>> getSectionList(@Body RequestBody requestBody);

    /**
     * 帖子点赞
     *
     * @param requestBody 点赞请求体
     * @return 空
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/posts/like")
    Single<ResponseResult<Void>> likePost(@Body RequestBody requestBody);

    /**
     * 取消帖子点赞
     *
     * @param requestBody 取消点赞请求体
     * @return 空
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/posts/unlike")
    Single<ResponseResult<Void>> unlikePost(@Body RequestBody requestBody);

    /**
     * 提交答案
     *
     * @param requestBody 提交请求体
     * @return 提交的答案
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/posts/submitPost")
    Single<ResponseResult<CommentData>> submitPost(@Body RequestBody requestBody);

    /**
     * 编辑答案
     *
     * @param requestBody 编辑答案请求体
     * @return 空
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/posts/editPost")
    Single<ResponseResult<Void>> editPost(@Body RequestBody requestBody);

    /**
     * 标记帖子为优质帖子
     *
     * @param requestBody 标记请求体
     * @return 空
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/posts/markGoodQuestion")
    Single<ResponseResult<Void>> markGoodQuestion(@Body RequestBody requestBody);

    /**
     * 申请文件预上传
     *
     * @param requestBody 预上传请求体
     * @return 预上传结果
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/files/getFileUploadInfo")
    Single<ResponseResult<UploadFileInfoData>> getFileUploadInfo(@Body RequestBody requestBody);

    /**
     * 上传文件
     *
     * @param uploadUrl   上传url
     * @param requestBody 文件
     * @return 上传后的图片信息
     */
    @POST
    @Headers({"forum_upload_image:true", "App-Version: 140081300"})
    Single<ResponseResult<UploadImageData>> uploadImage(@Url String uploadUrl, @Body RequestBody requestBody);

    /**
     * 帖子删除
     *
     * @param requestBody 删除请求体
     * @return 空
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/posts/deletePost")
    Single<ResponseResult<Void>> deletePost(@Body RequestBody requestBody);

    /**
     * 修改个人信息
     *
     * @param headers     请求头
     * @param requestBody 请求体
     * @return 修改结果
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/general/standard/PartnerCommunityService/v1/developer/ForumUser/modifyForumUser")
    Single<ModifyLocalResult<String>> modifyForumUser(
            @HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * 批量关注用户
     *
     * @param requestBody 批量关注请求体
     * @return 空
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/users/batchFollow")
    Single<ResponseResult<Void>> batchFollow(@Body RequestBody requestBody);

    /**
     * 查询用户协议签署状态
     *
     * @param requestBody 查询签署状态请求体
     * @return 签署状态
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/agreements/querySign")
    Single<ResponseResult<PrivacySignData>> querySign(@Body RequestBody requestBody);

    /**
     * 查询协议url
     *
     * @param requestBody 查询请求体
     * @return 协议url
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/agreements/queryContentUrl")
    Single<ResponseResult<PrivacySignContentUrlData>> queryContentUrl(@Body RequestBody requestBody);

    /**
     * 用户签署协议
     *
     * @param requestBody 签署协议的请求体
     * @return 空
     */
    @Headers("App-Version: 140081300")
    @POST("partnerfacadeservice/forum/v1/agreements/sign")
    Single<ResponseResult<Void>> signAgreement(@Body RequestBody requestBody);

    /**
     * 查询论坛用户信息
     *
     * @param requestBody 查询请求体
     * @return 查询结果
     */
    @Headers({"facade:true", "App-Version: 140081300"})
    @POST("partnerfacadeservice/forum/v1/users/queryForumUser")
    Single<ResponseResult<Void>> queryForumUser(@Body RequestBody requestBody);

    /**
     * 查询消息列表
     *
     * @param requestBody 消息列表请求体
     * @return 消息列表
     */
    @Headers({"facade:true", "App-Version: 140081300"})
    @POST("partnerfacadeservice/forum/v1/messages/queryForumStationMsgList")
    Single<ResponseResult<List<NotificationData>>> queryForumStationMsgList(@Body RequestBody requestBody);
}
