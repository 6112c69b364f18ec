/*
 * Turns forum topic operations into JSON or multipart requests on the remote data source and maps
 * each reply into domain objects such as Topic, TopicInteraction, UploadImage and DeleteTopic.
 * Each public method builds its request body, calls one remote endpoint and chains a mapper with
 * RxJava map or flatMap, so nothing is sent until the returned Single is subscribed. Two flows
 * make chained calls: an image upload first asks for an auth code and server URL, then posts the
 * file there; fetching a topic first loads its classes, then its detail, and joins them. The two
 * mappers are held as Lazy and shared by all mapping helpers, so each is built only when a reply
 * first needs it. Publish, edit and draft replies that carry a known error status are folded back
 * into the caller's own Topic as flags and parsed limits.
 */
package com.huawei.allianceforum.local.data.repository;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.allianceforum.common.data.model.ForumServerException;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.model.UploadFileInfoData;
import com.huawei.allianceforum.common.data.model.UploadImageData;
import com.huawei.allianceforum.common.data.utils.RequestBodyUtil;
import com.huawei.allianceforum.common.data.utils.ResponseUtils;
import com.huawei.allianceforum.common.domain.model.DeleteTopic;
import com.huawei.allianceforum.common.domain.model.PreUploadImage;
import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.common.domain.model.UploadImage;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.common.presentation.util.StringUtils;
import com.huawei.allianceforum.local.data.mapper.TopicClassMapper;
import com.huawei.allianceforum.local.data.mapper.TopicMapper;
import com.huawei.allianceforum.local.data.model.ModifyLocalResult;
import com.huawei.allianceforum.local.data.model.SearchResponseResult;
import com.huawei.allianceforum.local.data.model.SearchResult;
import com.huawei.allianceforum.local.data.model.TopicClassData;
import com.huawei.allianceforum.local.data.model.TopicData;
import com.huawei.allianceforum.local.data.model.TopicInfoSearch;
import com.huawei.allianceforum.local.data.source.header.ForumLocalRequestHeader;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.local.domain.model.TopicInteraction;
import com.huawei.allianceforum.local.domain.repository.TopicRepository;
import com.huawei.allianceforum.local.presentation.util.FormatUtils;
import com.huawei.hms.network.base.common.MultipartBody;
import com.huawei.hms.network.base.common.RequestBodyProviders;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.secure.android.common.util.SafeString;

import dagger.Lazy;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 功能描述: 话题 数据层处理类
 *
 */
public class TopicRepositoryImpl implements TopicRepository {
    /**
     * Remote endpoints; every network call in this class goes through it.
     */
    public final RemoteDataSource remoteDataSource;

    /**
     * Resolved through get() inside each mapping helper, so the mapper is only created once a
     * reply needs converting.
     */
    public final Lazy<TopicMapper> topicMapper;

    /**
     * Used only to turn topic class data into sections for getTopicWithClasses.
     */
    public final Lazy<TopicClassMapper> topicClassMapper;

    public TopicRepositoryImpl(RemoteDataSource remoteDataSource, Lazy<TopicMapper> topicMapper,
        Lazy<TopicClassMapper> topicClassMapper) {
        this.remoteDataSource = remoteDataSource;
        this.topicMapper = topicMapper;
        this.topicClassMapper = topicClassMapper;
    }

    /**
     * 获取指定用户的话题
     *
     * @param pageSize 每页个数
     * @param pageIndex 页码
     * @param uid 用户的id
     * @return Single<List<Topic>> 单次订阅，返回话题集合
     */
    @Override
    public Single<List<Topic>> getUserTopics(int pageSize, int pageIndex, String uid) {
        // pageSize and pageIndex go out as JSON strings here, unlike searchTopics and
        // getSectionTopics, which send numbers.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pageSize", String.valueOf(pageSize));
        jsonObject.addProperty("pageIndex", String.valueOf(pageIndex));
        jsonObject.addProperty("desUid", uid);
        return remoteDataSource.getPersonalTopics(RequestBodyUtil.createJsonBody(jsonObject))
            .map(this::mapUserTopics);
    }

    /**
     * 分页获取我收藏的话题
     *
     * @param pageSize 每页个数
     * @param pageIndex 页码
     * @return Single<List<Topic>> 单次订阅 话题集合
     */
    @Override
    public Single<List<Topic>> getMyFavoriteTopics(int pageSize, int pageIndex) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pageSize", String.valueOf(pageSize));
        jsonObject.addProperty("pageIndex", String.valueOf(pageIndex));
        return remoteDataSource.getMyFavoriteTopics(RequestBodyUtil.createJsonBody(jsonObject))
            .map(this::mapFavoriteTopics);
    }

    /**
     * 获取热门话题
     *
     * @param pageSize 个数
     * @return Single<List<Topic>> 单次订阅 话题集合
     */
    @Override
    public Single<List<Topic>> getHotTopics(int pageSize) {
        JsonObject jsonObject = new JsonObject();
        // The count is sent as "pageCount" and the filter is fixed to "6"; neither comes from the
        // caller.
        jsonObject.addProperty("pageCount", pageSize);
        jsonObject.addProperty("filterCondition", "6");
        return remoteDataSource.getHotTopicList(RequestBodyUtil.createJsonBody(jsonObject))
            .map(this::mapHotTopics);
    }

    /**
     * 搜索话题分页请求
     *
     * @param topicFilter 搜索关键词
     * @param pageIndex 页码
     * @param pageSize 每页个数
     * @return Single<List<Topic>> 单次订阅 话题集合
     */
    @Override
    public Single<List<Topic>> searchTopics(String topicFilter, int pageIndex, int pageSize) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("query", topicFilter);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("pageIndex", pageIndex);
        return remoteDataSource.searchTopicCn(RequestBodyUtil.createJsonBody(jsonObject))
            .map(this::mapSearchedTopics);
    }

    /**
     * 获取指定板块话题
     *
     * @param pageSize 每页个数
     * @param pageIndex 页码
     * @return Single<List<Topic>> 单次订阅，返回选定板块话题集合
     */
    @Override
    public Single<List<Topic>> getSectionTopics(String sectionId, String filterCondition, String topicFilter,
        int digest, int recommend, int isNeedTop, int pageSize, int pageIndex) {
        JsonObject jsonObject = new JsonObject();
        // sectionId为null时按精华、推荐、置顶条件查询
        if (sectionId != null) {
            jsonObject.addProperty("sectionId", sectionId);
            jsonObject.addProperty("filterCondition", filterCondition);
        } else {
            jsonObject.addProperty("digest", digest);
            jsonObject.addProperty("recommend", recommend);
            jsonObject.addProperty("isNeedTop", isNeedTop);
            jsonObject.addProperty("filterCondition", "5");
        }
        // topicFilter, pageSize and pageIndex are sent in both cases.
        jsonObject.addProperty("topicFilter", topicFilter);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("pageIndex", pageIndex);
        return remoteDataSource.getTopicList(RequestBodyUtil.createJsonBody(jsonObject))
            .map(this::mapSectionTopics);
    }

    @Override
    public Single<TopicInteraction> adoptPost(String pid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("adoptPid", pid);
        // The reply is a ModifyLocalResult whose data is a JSON string, which mapAdoptResult hands
        // to the mapper to parse.
        return remoteDataSource.accomplishQuestion(ForumLocalRequestHeader.createDefaultHeader(1), RequestBodyUtil.createJsonBody(jsonObject))
            .map(this::mapAdoptResult);
    }

    @Override
    public Single<Boolean> unfavoriteTopic(String tid) {
        JsonObject jsonObject = new JsonObject();
        // The id is wrapped in a one-element list and serialised with Gson, so "42" becomes
        // {"topicId":["42"]}, whereas favoriteTopic sends a plain string.
        jsonObject.add("topicId",
            JsonParser.parseString(new Gson().toJson(Collections.singletonList(tid))));
        return remoteDataSource.cancelFavorite(RequestBodyUtil.createJsonBody(jsonObject))
            .map(ResponseResult::isSuccess);
    }

    @Override
    public Single<TopicInteraction> likePost(String pid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pid", pid);
        return remoteDataSource.likePost(RequestBodyUtil.createJsonBody(jsonObject))
            .map(this::mapLikeResult);
    }

    @Override
    public Single<TopicInteraction> unlikePost(String pid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pid", pid);
        return remoteDataSource.unlikePost(RequestBodyUtil.createJsonBody(jsonObject))
            .map(this::mapUnlikeResult);
    }

    @Override
    public Single<TopicInteraction> recommendPost(String pid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pid", pid);
        // As with adoptPost, this endpoint takes a header map and returns a ModifyLocalResult, not
        // a ResponseResult.
        return remoteDataSource.recommendAnswer(ForumLocalRequestHeader.createDefaultHeader(1),
                RequestBodyUtil.createJsonBody(jsonObject))
            .map(this::mapRecommendResult);
    }

    @Override
    public Single<Boolean> favoriteTopic(String topicId) {
        JsonObject jsonObject = new JsonObject();
        // Unlike unfavoriteTopic, the id goes out as a single string, not an array.
        jsonObject.addProperty("topicId", topicId);
        return remoteDataSource.favoriteTopic(RequestBodyUtil.createJsonBody(jsonObject))
            .map(ResponseResult::isSuccess);
    }

    @Override
    public Single<DeleteTopic> deleteTopics(String[] topicIds) {
        JsonObject jsonObject = new JsonObject();
        // Gson turns the String[] into a JSON array, e.g. {"id1","id2"} becomes
        // {"topicIds":["id1","id2"]}.
        jsonObject.add("topicIds", JsonParser.parseString(new Gson().toJson(topicIds)));
        return remoteDataSource.deleteTopic(RequestBodyUtil.createJsonBody(jsonObject))
            .map(this::mapDeleteResult);
    }

    /**
     * 预校验
     *
     * @param suffix 文件后缀
     * @return Single<PreUploadImage> 单次订阅，返回预上传返回实体
     */
    public Single<PreUploadImage> preUploadImage(String suffix) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("filePostfix", suffix);
        // The scene is always 1 for this pre-upload request.
        jsonObject.addProperty("scene", 1);
        return remoteDataSource.getFileUploadInfo(RequestBodyUtil.createJsonBody(jsonObject))
            .map(TopicRepositoryImpl::mapPreUploadResult);
    }

    @Override
    public Single<UploadImage> uploadImage(String imagePath) {
        // Example: "/sdcard/a.png" has its last dot before "png", so the text from that dot is
        // ".png" and removing the dot leaves "png".
        int i = imagePath.lastIndexOf('.');
        String suffix = SafeString.substring(imagePath, i);
        suffix = suffix.replace(".", "");
        // The upload only starts after the pre-upload reply arrives, because it needs the auth
        // code and server URL from that reply.
        return preUploadImage(suffix)
            .flatMap(preUploadImage -> uploadWithAuth(imagePath, preUploadImage));
    }

    /**
     * A successful reply marks the pre-upload as allowed and copies the auth code and server URL;
     * status 92211078 marks it as count limited, with the limit parsed from the message; any other
     * failure returns the object as constructed.
     */
    public static PreUploadImage mapPreUploadResult(ResponseResult<UploadFileInfoData> result) throws Throwable {
        PreUploadImage preUploadImage = new PreUploadImage();
        if (result.isSuccess()) {
            preUploadImage.setUploaded(true);
            preUploadImage.setAuthCode(result.getData().getAuthCode());
            preUploadImage.setUploadServerUrl(result.getData().getUploadServerUrl());
        } else if (result.getStatusCode() == 92211078) {
            preUploadImage.setCountLimited(true);
            // -1 is kept when the message cannot be parsed, so the count limit is never left at an
            // unparsed value.
            int allowNum = -1;
            try {
                allowNum = ResponseUtils.parseCountLimit(result.getMessage());
            } catch (IllegalArgumentException e) {
                // parsing failed, allowNum stays -1
            }
            preUploadImage.setCountLimit(allowNum);
        }
        return preUploadImage;
    }

    private SingleSource<UploadImage> uploadWithAuth(String imagePath, PreUploadImage preUploadImage)
        throws Throwable {
        File file = new File(imagePath);
        // When the pre-upload was not allowed, no request is made; the result is marked failed
        // only when the cause was the count limit, and the count limit is copied across.
        if (!preUploadImage.isUploaded()) {
            UploadImage uploadImage = new UploadImage();
            uploadImage.setUploaded(false);
            uploadImage.setFailed(preUploadImage.isCountLimited());
            uploadImage.setCountLimit(preUploadImage.getCountLimit());
            return Single.just(uploadImage);
        }
        // The multipart body carries three form parts, in this order: the auth code, a file count
        // of "1" and the file itself under its own name.
        MultipartBody.Part fileCount =
            MultipartBody.Part.createFormData("fileCount", "1");
        MultipartBody.Part authCode =
            MultipartBody.Part.createFormData("authCode", preUploadImage.getAuthCode());
        RequestBody fileBody = RequestBodyProviders.create(MultipartBody.FORM, file);
        MultipartBody.Part fileBio =
            MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
            .addPart(authCode)
            .addPart(fileCount)
            .addPart(fileBio)
            .build();
        // The upload goes to the URL returned by the pre-upload step, not to a fixed endpoint.
        return remoteDataSource.uploadImage(preUploadImage.getUploadServerUrl(), requestBody)
            .map(result -> mapUploadResult(result));
    }

    public static UploadImage mapUploadResult(ResponseResult<UploadImageData> result) throws Throwable {
        UploadImage uploadImage = new UploadImage();
        // A reply that reports success but has result code 70001501 is still treated as a failed
        // upload; any other success yields the uploaded path, and a failed reply leaves the object
        // as constructed.
        if (result.isSuccess()) {
            if (result.getData() != null && result.getData().getResultCode() != null && TextUtils
                .equals(String.valueOf(70001501), result.getData().getResultCode())) {
                uploadImage.setUploaded(false);
                uploadImage.setFailed(true);
            } else {
                uploadImage.setUploaded(true);
                uploadImage.setPath(result.getData().fileDestUrl());
            }
        }
        return uploadImage;
    }

    /**
     * Returns null when the reply is not successful, the data list is null or empty, or reading it
     * throws; otherwise it returns the developer infos of the first search result only.
     */
    public final List<TopicInfoSearch> parseSearchTopics(SearchResponseResult<List<SearchResult>> result) {
        List<TopicInfoSearch> topicInfoSearchList = null;
        if (result.isSuccess()) {
            try {
                List<SearchResult> searchResults = result.getData();
                if (searchResults != null && searchResults.size() > 0) {
                    topicInfoSearchList = searchResults.get(0).getDeveloperInfos();
                }
            } catch (ForumServerException | NullPointerException e) {
                AllianceAppForumLog.logError("getSearchTopic fail");
            }
        }
        return topicInfoSearchList;
    }

    /**
     * Falls back to 0 when the message has no parsable count.
     */
    public final int parseTimesLimit(String message) {
        int timesLimit = 0;
        try {
            timesLimit = ResponseUtils.parseTimesLimit(message);
        } catch (IllegalArgumentException e) {
            AllianceAppForumLog.logError("parseTimesLimit fail");
        }
        return timesLimit;
    }

    /**
     * Falls back to 0 when the message has no parsable interval.
     */
    public final int parseIntervalLimit(String message) {
        int intervalLimit = 0;
        try {
            intervalLimit = ResponseUtils.parseIntervalSeconds(message);
        } catch (IllegalArgumentException e) {
            AllianceAppForumLog.logError("parseIntervalLimit fail");
        }
        return intervalLimit;
    }

    /**
     * Unlike the two parsers above, this one falls back to -1 when the message cannot be parsed.
     */
    public final int parseCharLimit(String message) {
        int charLimit = -1;
        try {
            charLimit = ResponseUtils.parseMegabyteLimit(message);
        } catch (IllegalArgumentException e) {
            charLimit = -1;
        }
        return charLimit;
    }

    /**
     * A null tag list gives an empty array, not null, so callers can always check length; an entry
     * may still be a null or empty name, and the callers skip those.
     */
    public final String[] getTagNames(List<Tag> tags) {
        String[] tagNames = new String[0];
        if (tags != null) {
            tagNames = new String[tags.size()];
            for (int i = 0; i < tags.size(); i++) {
                tagNames[i] = tags.get(i).getName();
            }
        }
        return tagNames;
    }

    /**
     * Binds the caller's Topic into the mapper so that error replies can be written back onto that
     * same object.
     */
    public final Function<ResponseResult<TopicData>, Topic> publishResultMapper(Topic item) {
        return result -> mapPublishResult(item, result);
    }

    private Topic mapPublishResult(Topic item, ResponseResult<TopicData> result) throws Throwable {
        // Each known error status clears the caller's topic id and sets a flag, sometimes with a
        // limit parsed from the message, and returns the caller's object; success and any unknown
        // status map the reply data into a new Topic.
        if (result.isSuccess()) {
            return topicMapper.get().toTopic(result.getData());
        } else if (result.getStatusCode() == 92211283) {
            item.setTopicId(null);
            item.setPostBlocked(true);
            return item;
        } else if (result.getStatusCode() == 92211292) {
            item.setTopicId(null);
            // The ban info is taken from the message through FormatUtils.getSecondLastWord.
            item.setBanInfo(FormatUtils.getSecondLastWord(result.getMessage()));
            return item;
        } else if (result.getStatusCode() == 92211068) {
            item.setTopicId(null);
            item.setPostIntervalLimited(true);
            item.setPostIntervalLimit(parseIntervalLimit(result.getMessage()));
            return item;
        } else if (result.getStatusCode() == 92211070) {
            item.setTopicId(null);
            item.setPostCountLimited(true);
            item.setPostCountLimit(parseTimesLimit(result.getMessage()));
            return item;
        } else if (result.getStatusCode() == 92211080) {
            item.setTopicId(null);
            item.setCharLimited(true);
            item.setCharLimit(parseCharLimit(result.getMessage()));
            return item;
        } else if (result.getStatusCode() == 92211263) {
            item.setTopicId(null);
            item.setUserGroupRestricted(true);
            // This status also stores a char limit parsed from the message, using the same parser
            // as 92211080.
            item.setCharLimit(parseCharLimit(result.getMessage()));
            return item;
        } else {
            return topicMapper.get().toTopic(result.getData());
        }
    }

    /**
     * Binds the caller's Topic, as publishResultMapper does, but for draft replies that carry no
     * data.
     */
    public final Function<ResponseResult<Void>, Topic> saveDraftResultMapper(Topic item) {
        return result -> mapSaveDraftResult(item, result);
    }

    /**
     * Always returns the caller's own Topic; submitSuccess is false for every failure, and the
     * extra fields are set only for the three statuses handled below.
     */
    private Topic mapSaveDraftResult(Topic item, ResponseResult<Void> result) throws Throwable {
        if (result.isSuccess()) {
            item.setSubmitSuccess(true);
            return item;
        } else {
            item.setSubmitSuccess(false);
            if (result.getStatusCode() == 92211082) {
                item.setSubmitIntervalLimited(true);
                item.setSubmitIntervalLimit(parseIntervalLimit(result.getMessage()));
                return item;
            } else if (result.getStatusCode() == 92211080) {
                item.setCharLimited(true);
                item.setCharLimit(parseCharLimit(result.getMessage()));
                return item;
            } else if (result.getStatusCode() == 92211242) {
                // Only this status is passed on as an error code; other unknown failures just
                // carry submitSuccess false.
                item.setErrorCode(92211242);
                return item;
            }
            return item;
        }
    }

    private List<Topic> mapFavoriteTopics(ResponseResult result) throws Throwable {
        // The raw ResponseResult data is cast to List and handed to the mapper, so the element
        // type is not checked here.
        return topicMapper.get().toTopics((List) result.getData());
    }

    private List<Topic> mapUserTopics(ResponseResult result) throws Throwable {
        return topicMapper.get().toTopics((List) result.getData());
    }

    private List<Topic> mapSearchedTopics(ResponseResult result) throws Throwable {
        return topicMapper.get().toTopics((List) result.getData());
    }

    private List<Topic> mapHotTopics(ResponseResult result) throws Throwable {
        return topicMapper.get().toTopics((List) result.getData());
    }

    private List<TopicInfoSearch> mapTopicsByIds(List<TopicInfoSearch> locationList, ResponseResult result)
        throws Throwable {
        // The mapper combines the fetched topic data with the original search entries.
        return topicMapper.get().mergeSearchStats((List) result.getData(), locationList);
    }

    private List<Topic> mapSectionTopics(ResponseResult result) throws Throwable {
        return topicMapper.get().toTopics((List) result.getData());
    }

    private TopicInteraction mapUnlikeResult(ResponseResult result) throws Throwable {
        return topicMapper.get().toTopicInteraction(result);
    }

    private TopicInteraction mapLikeResult(ResponseResult result) throws Throwable {
        return topicMapper.get().toTopicInteraction(result);
    }

    private TopicInteraction mapRecommendResult(ModifyLocalResult result) throws Throwable {
        // The reply data is a JSON string, which the mapper parses into an interaction.
        return topicMapper.get().parseTopicInteraction((String) result.getData());
    }

    private DeleteTopic mapDeleteResult(ResponseResult result) throws Throwable {
        return topicMapper.get().toDeleteTopic(result);
    }

    /**
     * As with recommend, the payload is a JSON string for the mapper to parse.
     */
    private TopicInteraction mapAdoptResult(ModifyLocalResult result) throws Throwable {
        return topicMapper.get().parseTopicInteraction((String) result.getData());
    }

    @Override
    public Single<List<TopicInfoSearch>> getTopicsBySearchInfos(List<TopicInfoSearch> inputInfoList) {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonElements = new JsonArray();
        for (TopicInfoSearch info : inputInfoList) {
            String siteUrl = info.getUrl();
            // Example: ".../topic/123?fid=7" starts after the 7-character "/topic/" and ends
            // before the last "?fid", giving "123".
            String topicId = siteUrl.substring(siteUrl.lastIndexOf("/topic/") + 7, siteUrl.lastIndexOf("?fid"));
            // An entry that yields an empty id is left out of the request.
            if (!TextUtils.isEmpty(topicId)) {
                jsonElements.add(topicId);
            }
        }
        jsonObject.add("tids", jsonElements);
        Map<String, String> headers = ForumLocalRequestHeader.createDefaultHeader(99);
        return remoteDataSource.getTopicInfo4Search(headers, RequestBodyUtil.createJsonBody(jsonObject))
            .map(response -> mapTopicsByIds(inputInfoList, response));
    }

    @Override
    public Single<Topic> getTopicWithClasses(String tid) {
        JsonObject classRequest = new JsonObject();
        // The same tid goes into the class request under "sectionId" and into the detail request
        // under "topicId".
        classRequest.addProperty("sectionId", tid);
        JsonObject detailRequest = new JsonObject();
        detailRequest.addProperty("topicId", tid);
        // 先获取话题分类，再请求话题详情
        return remoteDataSource.getTopicClass(ForumLocalRequestHeader.createDefaultHeader(1),
                RequestBodyUtil.createJsonBody(classRequest))
            .map(this::parseTopicClasses)
            .flatMap(classResponse -> requestTopicDetail(detailRequest, classResponse));
    }

    @Override
    public Single<Topic> publishTopic(Topic topic) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sectionId", topic.getSectionId());
        jsonObject.addProperty("title", topic.getTitle());
        jsonObject.addProperty("content", topic.getContent());
        // An empty or null topic id is left out, so the request carries no "topicId".
        if (!TextUtils.isEmpty(topic.getTopicId())) {
            jsonObject.addProperty("topicId", topic.getTopicId());
        }
        String[] tagNames = getTagNames(topic.getTags());
        // "topicTags" is sent only when there is at least one tag, though it can still be an empty
        // array when every name is empty.
        if (tagNames.length > 0) {
            JsonArray tagArray = new JsonArray();
            for (String tagName : tagNames) {
                if (!TextUtils.isEmpty(tagName)) {
                    tagArray.add(tagName);
                }
            }
            jsonObject.add("topicTags", tagArray);
        }
        // Anonymity and author-only visibility are nested under "topicAdditionalOption", not at
        // the top level.
        JsonObject additionalOption = new JsonObject();
        additionalOption.addProperty("anonymous", topic.isAnonymous());
        additionalOption.addProperty("onlyAuthorVisible", topic.isPrivate());
        jsonObject.add("topicAdditionalOption", additionalOption);
        int reward = topic.getReward();
        // Reward fields are sent only when the reward is exactly 1; any other value sends neither
        // field.
        if (reward == 1) {
            jsonObject.addProperty("reward", reward);
            jsonObject.addProperty("rewardCredits", topic.getRewardCredits());
        }
        jsonObject.addProperty("topicClassId", topic.getTopicClassId());
        return remoteDataSource.submitTopic(RequestBodyUtil.createJsonBody(jsonObject))
            .map(publishResultMapper(topic));
    }

    @Override
    public Single<Topic> saveTopicDraft(Topic topic) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sectionId", topic.getSectionId());
        jsonObject.addProperty("title", topic.getTitle());
        jsonObject.addProperty("content", topic.getContent());
        if (!TextUtils.isEmpty(topic.getTopicId())) {
            jsonObject.addProperty("topicId", topic.getTopicId());
        }
        // Unlike publish and edit, saving a draft always sends topicTags, as an empty array when there are
        // no tags.
        JsonArray tagArray = new JsonArray();
        // The array is attached before it is filled; the names added below still appear in the
        // request because the object holds this same array.
        jsonObject.add("topicTags", tagArray);
        String[] tagNames = getTagNames(topic.getTags());
        if (tagNames.length > 0) {
            for (String tagName : tagNames) {
                if (!TextUtils.isEmpty(tagName)) {
                    tagArray.add(tagName);
                }
            }
        }
        JsonObject additionalOption = new JsonObject();
        additionalOption.addProperty("anonymous", topic.isAnonymous());
        additionalOption.addProperty("onlyAuthorVisible", topic.isPrivate());
        jsonObject.add("topicAdditionalOption", additionalOption);
        jsonObject.addProperty("topicClassId", topic.getTopicClassId());
        return remoteDataSource.saveTopicDraft(RequestBodyUtil.createJsonBody(jsonObject))
            .map(saveDraftResultMapper(topic));
    }

    @Override
    public Single<Topic> editTopic(Topic topic) {
        JsonObject jsonObject = new JsonObject();
        // Unlike publish, the topic id is always sent, even when empty.
        jsonObject.addProperty("topicId", topic.getTopicId());
        jsonObject.addProperty("sectionId", topic.getSectionId());
        jsonObject.addProperty("title", topic.getTitle());
        jsonObject.addProperty("content", topic.getContent());
        String[] tagNames = getTagNames(topic.getTags());
        if (tagNames.length > 0) {
            JsonArray tagArray = new JsonArray();
            for (String tagName : tagNames) {
                if (!TextUtils.isEmpty(tagName)) {
                    tagArray.add(tagName);
                }
            }
            jsonObject.add("topicTags", tagArray);
        }
        JsonObject additionalOption = new JsonObject();
        additionalOption.addProperty("anonymous", topic.isAnonymous());
        additionalOption.addProperty("onlyAuthorVisible", topic.isPrivate());
        jsonObject.add("topicAdditionalOption", additionalOption);
        int reward = topic.getReward();
        if (reward == 1) {
            jsonObject.addProperty("reward", reward);
            jsonObject.addProperty("rewardCredits", topic.getRewardCredits());
        }
        jsonObject.addProperty("topicClassId", topic.getTopicClassId());
        // Edit replies go through the same mapper as publish, so the same error statuses apply.
        return remoteDataSource.editTopic(RequestBodyUtil.createJsonBody(jsonObject))
            .map(publishResultMapper(topic));
    }

    @Override
    public Single<List<TopicInfoSearch>> searchTopicInfos(String keyWord) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("keyWord", keyWord);
        JsonObject cutPage = new JsonObject();
        // Always asks for the first page: 20 results from offset 0.
        cutPage.addProperty("length", 20);
        Integer zero = 0;
        cutPage.addProperty("offset", zero);
        jsonObject.add("cutPage", cutPage);
        JsonObject developerVertical = new JsonObject();
        developerVertical.addProperty("timestamp", zero);
        developerVertical.addProperty("language", "zh");
        jsonObject.add("developerVertical", developerVertical);
        // This is added after developerVertical is attached, and it still appears in the request
        // because that object is shared.
        developerVertical.addProperty("category", 4);
        jsonObject.addProperty("deviceId", "ANDROID");
        jsonObject.addProperty("deviceType", "3");
        jsonObject.addProperty("language", "zh");
        jsonObject.addProperty("requestOrgin", 5);
        jsonObject.addProperty("country", "CN");
        // The timestamp is the current time formatted to the millisecond, e.g. "20240101120000123"
        // for 12:00:00.123.
        jsonObject.addProperty("ts", TimeUtil.formatDate(new Date(), "yyyyMMddHHmmssSSS"));
        Map<String, String> headers = ForumLocalRequestHeader.createHeader("1000102", 99);
        return remoteDataSource.searchDeveloper(headers, RequestBodyUtil.createJsonBody(jsonObject))
            .map(this::parseSearchTopics);
    }

    private Single<Topic> requestTopicDetail(JsonObject detailRequest,
        ResponseResult<List<TopicClassData>> classResponse) throws Throwable {
        // If loading the classes fails, the detail request is skipped and an empty Topic is
        // returned, flagged as no permission only when the status is 92211017.
        if (!classResponse.isSuccess()) {
            Topic topic = new Topic();
            topic.setNoPermission(classResponse.getStatusCode() == 92211017);
            return Single.just(topic);
        }
        // The sections are built before the detail request so that the detail mapper can attach
        // them to the topic.
        List sections = topicClassMapper.get().toSections(classResponse.getData());
        return remoteDataSource
            .getTopicDetail(RequestBodyUtil.createJsonBody(detailRequest))
            .map(detailResponse -> mapTopicDetail(sections, classResponse, detailResponse));
    }

    private Topic mapTopicDetail(List sections, ResponseResult<List<TopicClassData>> classResponse,
        ResponseResult<TopicData> detailResponse) throws Throwable {
        // A failed detail reply gives an empty Topic with no sections, flagged as no permission
        // only for status 92211017.
        if (detailResponse.isSuccess()) {
            Topic topic = topicMapper.get().toTopic(detailResponse.getData());
            topic.setSections(sections);
            return topic;
        } else {
            Topic topic = new Topic();
            topic.setNoPermission(detailResponse.getStatusCode() == 92211017);
            return topic;
        }
    }

    private ResponseResult<List<TopicClassData>> parseTopicClasses(ModifyLocalResult modifyLocalResult)
        throws Throwable {
        // The reply data is a JSON string; the TypeToken keeps the nested generic type so that
        // Gson builds TopicClassData items and not plain maps.
        Gson gson = new Gson();
        Type type = new TypeToken<ResponseResult<List<TopicClassData>>>() {
        }.getType();
        return gson.fromJson((String) modifyLocalResult.getData(), type);
    }
}
