/*
 * A forum repository that builds JSON request bodies, sends them through ForumApi, and maps each
 * response into app models such as ContentItem, PagedDataState, TopicInfoSearch lists or
 * ImageResult. Each public request method returns a BaseObservable whose map step calls a helper
 * in this class, and the helper takes a TopicDataConverter or TopicClassConverter from its Lazy2
 * provider at that moment. Failed publish and post responses become flags on the caller's
 * ContentItem, chosen by status code, with limits parsed from the server message. Image upload and
 * edit loading run in two steps: an auth or class request first, then flatMap into the upload or
 * topic request.
 */
package com.huawei.allianceapp;

import android.text.TextUtils;

import com.huawei.allianceforum.common.data.model.ForumServerException;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.model.UploadFileInfoData;
import com.huawei.allianceforum.common.data.model.UploadImageData;
import com.huawei.allianceforum.local.data.model.ModifyLocalResult;
import com.huawei.allianceforum.local.data.model.SearchResponseResult;
import com.huawei.allianceforum.local.data.model.SearchResult;
import com.huawei.allianceforum.local.data.model.TopicData;
import com.huawei.allianceforum.local.data.model.TopicInfoSearch;
import com.huawei.hms.network.base.common.MultipartBody;
import com.huawei.hms.network.base.common.RequestBodyProviders;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.secure.android.common.util.SafeString;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.huawei.alliance.base.utils.TimeUtil;

public class TopicRepositoryImpl implements TopicRepository2 {
    public final ForumApi forumApi;
    /**
     * get() is called inside each mapping helper rather than in the constructor, so a converter is
     * only requested once a response is being mapped.
     */
    public final Lazy2<TopicDataConverter> converterProvider;
    public final Lazy2<TopicClassConverter> mapperProvider;

    public TopicRepositoryImpl(ForumApi forumApi, Lazy2<TopicDataConverter> converterProvider,
        Lazy2<TopicClassConverter> mapperProvider) {
        this.forumApi = forumApi;
        this.converterProvider = converterProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public BaseObservable<List<ContentItem>> fetchBanners(int pageCount) {
        JsonObject param = new JsonObject();
        param.addProperty("pageCount", pageCount);
        // Banners send filterCondition as the string "6" with no paging index; filterPosts sends
        // "5" when no section is given.
        param.addProperty("filterCondition", "6");
        // Banners, post pages, user topics, filtered posts and keyword searches are all converted
        // by the same toContentItems call on the response data.
        return forumApi.getRecommendTopics(RequestBodyHelper.create(param))
            .map(this :: toBannerList);
    }

    /**
     * getData() is cast to a raw List without checking its element types, so the converter
     * receives whatever the payload deserialized to.
     */
    public final List<ContentItem> toBannerList(ResponseResult r) throws Throwable {
        return converterProvider.get().toContentItems((List) r.getData());
    }

    @Override
    public BaseObservable<List<ContentItem>> fetchPostList(int pageSize, int pageIndex) {
        JsonObject param = new JsonObject();
        // Here and in fetchUserTopics the paging values go out as strings, whereas filterPosts and
        // searchPosts send them as JSON numbers.
        param.addProperty("pageSize", String.valueOf(pageSize));
        param.addProperty("pageIndex", String.valueOf(pageIndex));
        return forumApi.getTopicPage(RequestBodyHelper.create(param)).map(this :: toTopicList);
    }

    public final List<ContentItem> toTopicList(ResponseResult r)
        throws Throwable {
        return converterProvider.get().toContentItems((List) r.getData());
    }

    @Override
    public BaseObservable<List<ContentItem>> fetchUserTopics(int pageSize, int pageIndex, String desUid) {
        JsonObject param = new JsonObject();
        param.addProperty("pageSize", String.valueOf(pageSize));
        param.addProperty("pageIndex", String.valueOf(pageIndex));
        param.addProperty("desUid", desUid);
        return forumApi.getUserTopics(RequestBodyHelper.create(param)).map(this :: toUserTopicList);
    }

    public final List<ContentItem> toUserTopicList(ResponseResult r) throws Throwable {
        return converterProvider.get().toContentItems((List) r.getData());
    }

    @Override
    public BaseObservable<List<ContentItem>> filterPosts(String sectionId, String filterCondition,
        String topicFilter, int digest, int recommend, int isNeedTop, int pageSize,
        int pageIndex) {
        JsonObject param = new JsonObject();
        // With a section id, only the section and the caller's filterCondition are sent, and
        // digest, recommend and isNeedTop are dropped. Without one, the caller's filterCondition
        // is ignored and "5" is sent along with the three flags. For example, sectionId null,
        // digest 1, recommend 0, isNeedTop 1 gives {digest:1, recommend:0, isNeedTop:1,
        // filterCondition:"5", topicFilter, pageSize, pageIndex}.
        if (sectionId != null) {
            param.addProperty("sectionId", sectionId);
            param.addProperty("filterCondition", filterCondition);
        } else {
            param.addProperty("digest", digest);
            param.addProperty("recommend", recommend);
            param.addProperty("isNeedTop", isNeedTop);
            param.addProperty("filterCondition", "5");
        }
        param.addProperty("topicFilter", topicFilter);
        param.addProperty("pageSize", pageSize);
        param.addProperty("pageIndex", pageIndex);
        return forumApi.filterTopics(RequestBodyHelper.create(param))
            .map(this :: toTopicInfoList);
    }

    public final List<ContentItem> toTopicInfoList(
        ResponseResult responseResult) throws Throwable {
        return converterProvider.get().toContentItems((List) responseResult.getData());
    }

    @Override
    public BaseObservable<PagedDataState> fetchTopicDetail(String topicId) {
        JsonObject param = new JsonObject();
        param.addProperty("pid", topicId);
        return forumApi.getPostDetail(RequestBodyHelper.create(param))
            .map(this :: toTopicDetailResult);
    }

    public final PagedDataState toTopicDetailResult(ResponseResult r)
        throws Throwable {
        return converterProvider.get().toPagedState(r);
    }

    /**
     * Posts the pid to modifyPost with headers from HeaderBuilder.build(1). The reply is a
     * ModifyLocalResult whose string data toTopicResult hands to parseModifyResult.
     */
    @Override
    public BaseObservable<PagedDataState> fetchPostDetail(String topicBid) {
        JsonObject param = new JsonObject();
        param.addProperty("pid", topicBid);
        Map<String, String> headers = HeaderBuilder.build(1);
        return forumApi.modifyPost(headers, RequestBodyHelper.create(param))
            .map(this :: toTopicResult);
    }

    @Override
    public BaseObservable<ContentItem> createPost(ContentItem contentItem) {
        JsonObject param = new JsonObject();
        param.addProperty("sectionId", contentItem.getSectionId());
        param.addProperty("title", contentItem.getTitle());
        param.addProperty("content", contentItem.getContent());
        // topicId is sent only when it is non-empty; TextUtils.isEmpty treats null and "" alike.
        if (!TextUtils.isEmpty(contentItem.getTopicId())) {
            param.addProperty("topicId", contentItem.getTopicId());
        }
        // Unlike editPost and updatePost, topicTags is always attached here, so an item without
        // tags sends an empty array. Filling the array after param.add works because the
        // JsonObject holds the same JsonArray reference.
        JsonArray tags = new JsonArray();
        param.add("topicTags", tags);
        String[] tagArray = toKeyArray(contentItem.getTags());
        if (tagArray.length > 0) {
            for (String tag : tagArray) {
                if (!TextUtils.isEmpty(tag)) {
                    tags.add(tag);
                }
            }
        }
        JsonObject additionalOption = new JsonObject();
        // Both options are always sent under topicAdditionalOption, even when they are false.
        additionalOption.addProperty("anonymous", contentItem.isAnonymous());
        additionalOption.addProperty("onlyAuthorVisible", contentItem.isOnlyAuthorVisible());
        param.add("topicAdditionalOption", additionalOption);
        param.addProperty("topicClassId", contentItem.getTopicClassId());
        // applyDeleteResult updates and returns the same ContentItem instance that was passed in,
        // not a new one.
        return forumApi.saveTopic(RequestBodyHelper.create(param)).map(toDeleteMapper(contentItem));
    }

    public final ThrowingFunction<ResponseResult<Void>, ContentItem> toDeleteMapper(
        ContentItem contentItem) {
        return r -> applyDeleteResult(contentItem, r);
    }

    /**
     * A success sets postSuccess. On failure, postSuccess is cleared and three status codes add
     * detail: the interval code stores the interval parsed from the message (0 if it cannot be
     * parsed), the ban code stores the ban duration (-1 if it cannot be parsed), and 92211242 is
     * copied into errorCode. Any other failure code only clears postSuccess.
     */
    public final ContentItem applyDeleteResult(ContentItem contentItem, ResponseResult<Void> r)
        throws Throwable {
        if (r.isSuccess()) {
            contentItem.setPostSuccess(true);
        } else {
            contentItem.setPostSuccess(false);
            if (r.getStatusCode() == 92211082) {
                contentItem.setIntervalLimited(true);
                contentItem.setIntervalLimit(parseIntervalLimit(r.getMessage()));
            } else if (r.getStatusCode() == 92211080) {
                contentItem.setBanned(true);
                contentItem.setBanDuration(parseBanDuration(r.getMessage()));
            } else if (r.getStatusCode() == 92211242) {
                contentItem.setErrorCode(92211242);
            }
        }
        return contentItem;
    }

    @Override
    public BaseObservable<ContentItem> editPost(ContentItem contentItem) {
        JsonObject param = new JsonObject();
        param.addProperty("topicId", contentItem.getTopicId());
        param.addProperty("sectionId", contentItem.getSectionId());
        param.addProperty("title", contentItem.getTitle());
        param.addProperty("content", contentItem.getContent());
        // topicTags is sent only when the item has at least one tag. If every tag name is empty,
        // an empty array is still sent.
        String[] tagArray = toKeyArray(contentItem.getTags());
        if (tagArray.length > 0) {
            JsonArray tags = new JsonArray();
            for (String tag : tagArray) {
                if (!TextUtils.isEmpty(tag)) {
                    tags.add(tag);
                }
            }
            param.add("topicTags", tags);
        }
        JsonObject additionalOption = new JsonObject();
        additionalOption.addProperty("anonymous", contentItem.isAnonymous());
        additionalOption.addProperty("onlyAuthorVisible", contentItem.isOnlyAuthorVisible());
        param.add("topicAdditionalOption", additionalOption);
        // The reward fields go out only when reward equals 1; any other value, including 0, leaves
        // out both reward and rewardCredits.
        int reward = contentItem.getReward();
        if (reward == 1) {
            param.addProperty("reward", reward);
            param.addProperty("rewardCredits", contentItem.getRewardCredits());
        }
        param.addProperty("topicClassId", contentItem.getTopicClassId());
        return forumApi.editTopic(RequestBodyHelper.create(param)).map(toPublishMapper(contentItem));
    }

    /**
     * Builds the same body as editPost, except that topicId is optional. It is sent to
     * publishTopic instead of editTopic and shares the same publish mapper.
     */
    @Override
    public BaseObservable<ContentItem> updatePost(ContentItem contentInfo) {
        JsonObject param = new JsonObject();
        param.addProperty("sectionId", contentInfo.getSectionId());
        param.addProperty("title", contentInfo.getTitle());
        param.addProperty("content", contentInfo.getContent());
        if (!PluralFormatter.isBlank(contentInfo.getTopicId())) {
            param.addProperty("topicId", contentInfo.getTopicId());
        }
        String[] tagArray = toKeyArray(contentInfo.getTags());
        if (tagArray.length > 0) {
            JsonArray tags = new JsonArray();
            for (String tag : tagArray) {
                if (!TextUtils.isEmpty(tag)) {
                    tags.add(tag);
                }
            }
            param.add("topicTags", tags);
        }
        JsonObject additionalOption = new JsonObject();
        additionalOption.addProperty("anonymous", contentInfo.isAnonymous());
        additionalOption.addProperty("onlyAuthorVisible", contentInfo.isOnlyAuthorVisible());
        param.add("topicAdditionalOption", additionalOption);
        int reward = contentInfo.getReward();
        if (reward == 1) {
            param.addProperty("reward", reward);
            param.addProperty("rewardCredits", contentInfo.getRewardCredits());
        }
        param.addProperty("topicClassId", contentInfo.getTopicClassId());
        return forumApi.publishTopic(RequestBodyHelper.create(param))
            .map(toPublishMapper(contentInfo));
    }

    public final ThrowingFunction<ResponseResult<TopicData>, ContentItem> toPublishMapper(
        ContentItem contentInfo) {
        return r -> applyPublishResult(contentInfo, r);
    }

    /**
     * On success, a new ContentItem is converted from the returned TopicData and the caller's item
     * is discarded. Each recognised failure code clears the caller's detail, sets one flag and
     * returns that same item. The checks run in order and stop at the first match.
     */
    public final ContentItem applyPublishResult(ContentItem contentInfo, ResponseResult<TopicData> r)
        throws Throwable {
        if (r.isSuccess()) {
            return converterProvider.get().toContentItem(r.getData());
        }
        if (r.getStatusCode() == 92211283) {
            contentInfo.setDetail(null);
            contentInfo.setBlocked(true);
            return contentInfo;
        }
        if (r.getStatusCode() == 92211292) {
            contentInfo.setDetail(null);
            contentInfo.setReviewMessage(
                TextFormatUtils.format(r.getMessage()));
            return contentInfo;
        }
        if (r.getStatusCode() == 92211068) {
            contentInfo.setDetail(null);
            contentInfo.setPostIntervalLimited(true);
            // When the message cannot be parsed, interval and times limits fall back to 0, while
            // ban durations fall back to -1.
            contentInfo.setPostIntervalLimit(parseIntervalLimit(r.getMessage()));
            return contentInfo;
        }
        if (r.getStatusCode() == 92211070) {
            contentInfo.setDetail(null);
            contentInfo.setTimesLimited(true);
            contentInfo.setTimesLimit(parseTimesLimit(r.getMessage()));
            return contentInfo;
        }
        if (r.getStatusCode() == 92211080) {
            contentInfo.setDetail(null);
            contentInfo.setBanned(true);
            contentInfo.setBanDuration(parseBanDuration(r.getMessage()));
            return contentInfo;
        }
        // This code sets forbidden rather than banned, but still stores a ban duration parsed from
        // the message.
        if (r.getStatusCode() == 92211263) {
            contentInfo.setDetail(null);
            contentInfo.setForbidden(true);
            contentInfo.setBanDuration(parseBanDuration(r.getMessage()));
            return contentInfo;
        }
        // A failure code not listed above is converted from the response data just like a success.
        return converterProvider.get().toContentItem(r.getData());
    }

    @Override
    public BaseObservable<Boolean> deleteTopic(String topicId) {
        JsonObject param = new JsonObject();
        // topicId is sent as a one-element JSON array: the list is serialized to a string and then
        // parsed back into a JsonElement, so "42" becomes ["42"]. Only the response's success flag
        // is returned.
        param.add("topicId", JsonTreeParser.parse(new JsonConverter().toJson(Collections.singletonList(topicId))));
        return forumApi.deleteTopics(RequestBodyHelper.create(param))
            .map(ResponseResult :: isSuccess);
    }

    @Override
    public BaseObservable<List<TopicInfoSearch>> fetchSearchHistory(String keyWords) {
        // Paging is fixed to the first 20 results from offset 0, and the device, language and
        // country values are constants; only keyWords and ts change from call to call.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("keyWord", keyWords);
        JsonObject cutPage = new JsonObject();
        cutPage.addProperty("length", 20);
        cutPage.addProperty("offset", 0);
        jsonObject.add("cutPage", cutPage);
        JsonObject headInfo = new JsonObject();
        headInfo.addProperty("timestamp", 0);
        headInfo.addProperty("language", "zh");
        jsonObject.add("developerVertical", headInfo);
        // category is added to headInfo after headInfo has been attached to the request, and it
        // still appears because the request holds the object by reference.
        headInfo.addProperty("category", 4);
        jsonObject.addProperty("deviceId", "ANDROID");
        jsonObject.addProperty("deviceType", "3");
        jsonObject.addProperty("language", "zh");
        jsonObject.addProperty("requestOrgin", 5);
        jsonObject.addProperty("country", "CN");
        // ts is the current local time as 17 digits, year through milliseconds.
        jsonObject.addProperty("ts", TimeUtil.formatDate(new java.util.Date(), "yyyyMMddHHmmssSSS"));
        Map<String, String> headers = HeaderBuilder.buildWithServiceId("1000102", 99);
        return forumApi.searchDeveloperTopics(headers, RequestBodyHelper.create(jsonObject))
            .map(this :: toSearchTopics);
    }

    /**
     * Returns null, not an empty list, when the response failed, when the data list is null or
     * empty, or when reading it throws ForumServerException or NullPointerException. Otherwise
     * only the first SearchResult's developer infos are returned, and any later entries are
     * ignored.
     */
    public final List<TopicInfoSearch> toSearchTopics(
        SearchResponseResult<List<SearchResult>> result) {
        if (!result.isSuccess()) {
            return null;
        }
        List<TopicInfoSearch> results;
        try {
            List<SearchResult> searchResults = result.getData();
            if (searchResults != null && searchResults.size() > 0) {
                results = searchResults.get(0)
                    .getDeveloperInfos();
            } else {
                results = null;
            }
        } catch (ForumServerException | NullPointerException e) {
            results = null;
            ForumLogger2.debug("getSearchTopic fail");
        }
        return results;
    }

    @Override
    public BaseObservable<List<TopicInfoSearch>> saveSearchHistory(List<TopicInfoSearch> datas) {
        JsonObject param = new JsonObject();
        JsonArray tids = new JsonArray();
        for (TopicInfoSearch search : datas) {
            String url = search.getUrl();
            // the topic id sits between "/topic/" and "?fid" in the url
            String tid = url.substring(url.lastIndexOf("/topic/") + 7, url.lastIndexOf("?fid"));
            // Empty ids are skipped, so the tids array can be shorter than datas.
            if (!TextUtils.isEmpty(tid)) {
                tids.add(tid);
            }
        }
        param.add("tids", tids);
        Map<String, String> headers = HeaderBuilder.build(99);
        // The input list is captured in the mapping lambda so the converter can merge the server's
        // topic data with these search entries.
        return forumApi.getSearchTopicPage(headers, RequestBodyHelper.create(param))
            .map(r -> toTopicPage(datas, r));
    }

    public final List<TopicInfoSearch> toTopicPage(List datas, ResponseResult result) throws Throwable {
        return converterProvider.get().mergeSearchTopics((List) result.getData(), datas);
    }

    /**
     * Sends the same pid body as fetchTopicDetail but calls getPostInfo; both responses go through
     * toPagedState.
     */
    @Override
    public BaseObservable<PagedDataState> fetchTopic(String topicBid) {
        JsonObject param = new JsonObject();
        param.addProperty("pid", topicBid);
        return forumApi.getPostInfo(RequestBodyHelper.create(param))
            .map(this :: toTopicDetailInfo);
    }

    public final PagedDataState toTopicDetailInfo(ResponseResult r)
        throws Throwable {
        return converterProvider.get().toPagedState(r);
    }

    /**
     * Sends adoptPid to adoptReply with build(1) headers. The ModifyLocalResult string data is
     * parsed by toAdoptResult.
     */
    @Override
    public BaseObservable<PagedDataState> fetchTopicStatus(String adoptPid) {
        JsonObject param = new JsonObject();
        param.addProperty("adoptPid", adoptPid);
        Map<String, String> headers = HeaderBuilder.build(1);
        return forumApi.adoptReply(headers, RequestBodyHelper.create(param))
            .map(this :: toAdoptResult);
    }

    /**
     * This helper and toAdoptResult both cast the data to String and parse it the same way;
     * fetchPostDetail uses this one and fetchTopicStatus uses the other.
     */
    public final PagedDataState toTopicResult(ModifyLocalResult r)
        throws Throwable {
        return converterProvider.get().parseModifyResult((String) r.getData());
    }

    public final PagedDataState toAdoptResult(ModifyLocalResult r)
        throws Throwable {
        return converterProvider.get().parseModifyResult((String) r.getData());
    }

    @Override
    public BaseObservable<List<ContentItem>> searchPosts(String keyWords, int pageIndex,
        int pageSize) {
        JsonObject param = new JsonObject();
        param.addProperty("query", keyWords);
        param.addProperty("pageSize", pageSize);
        param.addProperty("pageIndex", pageIndex);
        return forumApi.searchTopics(RequestBodyHelper.create(param))
            .map(this :: toTopicListResult);
    }

    public final List<ContentItem> toTopicListResult(ResponseResult r)
        throws Throwable {
        return converterProvider.get().toContentItems((List) r.getData());
    }

    /**
     * The section-classes endpoint returns its payload as a JSON string inside ModifyLocalResult,
     * so it is parsed a second time here. TypeToken keeps the generic element type for Gson.
     */
    public final ResponseResult parseTopicClasses(
        ModifyLocalResult result) throws Throwable {
        Type listType = new TopicClassListType(this).getType();
        return (ResponseResult) new JsonConverter().fromJson((String) result.getData(), listType);
    }

    @Override
    public BaseObservable<TopicDeletionStatus> fetchByIds(String[] topicIds) {
        JsonObject params = new JsonObject();
        // The id array is serialized and parsed back into a JSON array, so {"a","b"} is sent as
        // ["a","b"].
        params.add("topicIds", JsonTreeParser.parse(new JsonConverter().toJson(topicIds)));
        return forumApi.getTopicStatus(RequestBodyHelper.create(params))
            .map(this :: toTopicDetail);
    }

    /**
     * Passes the whole response, not only its data, to toDeletionStatus.
     */
    public final TopicDeletionStatus toTopicDetail(ResponseResult r)
        throws Throwable {
        return converterProvider.get().toDeletionStatus(r);
    }

    @Override
    public BaseObservable<Boolean> checkFollowed(String topicId) {
        JsonObject param = new JsonObject();
        param.addProperty("topicId", topicId);
        return forumApi.checkTopic(RequestBodyHelper.create(param))
            .map(ResponseResult :: isSuccess);
    }

    /**
     * Uploads in two steps. The text after the last '.', with the dot removed, requests upload
     * auth, and flatMap then uploads the file with that auth. For example, "/a/b/pic.jpg" gives
     * the postfix "jpg".
     */
    @Override
    public BaseObservable<ImageResult> fetchUserInfo(String filePath) {
        return requestUploadAuth(
            SafeString.substring(filePath, filePath.lastIndexOf('.'))
                .replace(".", ""))
            .flatMap(auth -> uploadFileWithAuth(filePath, auth));
    }

    public BaseObservable<UploadAuthInfo> requestUploadAuth(String postfix) {
        JsonObject params = new JsonObject();
        params.addProperty("filePostfix", postfix);
        params.addProperty("scene", 1);
        return forumApi.getUploadAuth(RequestBodyHelper.create(params)).map(t -> toUploadAuth(t));
    }

    /**
     * A failed response returns a new ImageResult on which no setter has been called. On success,
     * result code 70001501 sets success false and rejected true; any other or null result code
     * counts as success and carries the data's fileDestUrl.
     */
    public static ImageResult toUploadImage(
        ResponseResult r) throws Throwable {
        ImageResult result = new ImageResult();
        if (r.isSuccess()) {
            // this result code marks an image the server refused
            if (r.getData() != null && ((UploadImageData) r.getData())
                .getResultCode() != null && TextUtils.equals(
                String.valueOf(70001501), ((UploadImageData) r.getData())
                    .getResultCode())) {
                result.setSuccess(false);
                result.setRejected(true);
            } else {
                result.setSuccess(true);
                result.setUrl(((UploadImageData) r.getData())
                    .fileDestUrl());
            }
        }
        return result;
    }

    /**
     * A null list gives an empty array, so callers can check length without a null check. Names
     * are copied in order and may themselves be empty; callers skip empty ones.
     */
    public final String[] toKeyArray(List<TopicTag> tags) {
        String[] keys = new String[0];
        if (tags != null) {
            keys = new String[tags.size()];
            for (int i = 0; i < tags.size(); i++) {
                keys[i] = tags.get(i).getName();
            }
        }
        return keys;
    }

    /**
     * Returns 0 when ErrorMessageParser throws IllegalArgumentException; other exceptions
     * propagate to the observable.
     */
    public final int parseTimesLimit(String responseString) {
        int timesLimit = 0;
        try {
            timesLimit = ErrorMessageParser.parseTimesLimit(responseString);
        } catch (IllegalArgumentException e) {
            ForumLogger2.debug("parseTimesLimit fail");
        }
        return timesLimit;
    }

    public final int parseIntervalLimit(String responseString) {
        int intervalLimit = 0;
        try {
            intervalLimit = ErrorMessageParser.parseIntervalLimit(responseString);
        } catch (IllegalArgumentException e) {
            ForumLogger2.debug("parseIntervalLimit fail");
        }
        return intervalLimit;
    }

    /**
     * Unlike the two limit parsers, this falls back to -1, not 0, when parsing throws
     * IllegalArgumentException.
     */
    public final int parseBanDuration(String responseString) {
        int banDuration = -1;
        try {
            banDuration = ErrorMessageParser.parseBanDuration(responseString);
        } catch (IllegalArgumentException e) {
            //no need to do anything
        }
        return banDuration;
    }

    /**
     * On success, the auth code and upload server URL are copied from the data. Status 92211078
     * sets overLimit, with the remaining times parsed from the message or -1 if that fails. Any
     * other failure returns an UploadAuthInfo on which none of these setters was called, and
     * uploadFileWithAuth then takes its failure path unless isSuccess reports true.
     */
    public static UploadAuthInfo toUploadAuth(
        ResponseResult r) throws Throwable {
        boolean success = r.isSuccess();
        UploadAuthInfo result = new UploadAuthInfo();
        if (success) {
            result.setSuccess(true);
            result.setAuthCode(((UploadFileInfoData) r.getData())
                .getAuthCode());
            result.setUploadServerUrl(((UploadFileInfoData) r.getData())
                .getUploadServerUrl());
        } else if (r.getStatusCode() == 92211078) {
            result.setOverLimit(true);
            int authCodeRemainingCount = -1;
            try {
                authCodeRemainingCount = ErrorMessageParser.parseRemainingTimes(r.getMessage());
            } catch (IllegalArgumentException e) {
                // use the default value
            }
            result.setRemainingTimes(authCodeRemainingCount);
        }
        return result;
    }

    /**
     * Without successful auth, no upload is made: a failed ImageResult carrying the over-limit
     * flag and the remaining times is emitted at once.
     */
    public final ObservableSource<ImageResult> uploadFileWithAuth(String filePath, UploadAuthInfo authInfo)
        throws Throwable {
        File file = new File(filePath);
        if (!authInfo.isSuccess()) {
            ImageResult result = new ImageResult();
            result.setSuccess(false);
            result.setOverLimit(authInfo.isOverLimit());
            result.setRemainingTimes(authInfo.getRemainingTimes());
            return BaseObservable.just(result);
        }
        // The multipart form holds the auth code, a fileCount of "1", and the file under "file"
        // with its own name. It is posted to the server URL supplied by the auth response, not to
        // a fixed endpoint.
        MultipartBody.Part apiType = MultipartBody.Part.createFormData("fileCount", "1");
        MultipartBody.Part authCode = MultipartBody.Part.createFormData("authCode",
            authInfo.getAuthCode());
        RequestBody requestFile = RequestBodyProviders.create(MultipartBody.FORM, file);
        MultipartBody.Part fileName = MultipartBody.Part.createFormData("file", file.getName(),
            requestFile);
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
            .addPart(authCode)
            .addPart(apiType)
            .addPart(fileName)
            .build();
        return forumApi.uploadFile(authInfo.getUploadServerUrl(), multipartBody)
            .map(t -> toUploadImage(t));
    }

    /**
     * The same id is sent as sectionId for the class request and as topicId for the topic request.
     * The topic classes are fetched and parsed first, then loadTopicWithClasses fetches the topic.
     */
    @Override
    public BaseObservable<ContentItem> fetchEditInfo(String id) {
        JsonObject param = new JsonObject();
        param.addProperty("sectionId", id);
        JsonObject param1 = new JsonObject();
        param1.addProperty("topicId", id);
        Map<String, String> headers = HeaderBuilder.build(1);
        return forumApi.getSectionTopicClasses(headers, RequestBodyHelper.create(param))
            .map(this :: parseTopicClasses)
            .flatMap(result -> loadTopicWithClasses(param1, result));
    }

    /**
     * If the class request failed, no topic request is made. An empty ContentItem is returned,
     * marked unavailable only when the status is 92211017.
     */
    public final ObservableSource<ContentItem> loadTopicWithClasses(JsonObject param,
        ResponseResult classResult) throws Throwable {
        if (!classResult.isSuccess()) {
            ContentItem contentItem = new ContentItem();
            contentItem.setUnavailable(classResult.getStatusCode() == 92211017);
            return BaseObservable.just(contentItem);
        }
        List topicClasses = mapperProvider.get()
            .toTopicClasses((List) classResult.getData());
        return forumApi.getTopicInfo(RequestBodyHelper.create(param))
            .map(r -> toEditInfo(topicClasses, r));
    }

    /**
     * Attaches the already-fetched classes to the converted topic. On failure it returns a new
     * item flagged unavailable only for 92211017, the same rule used in the class step.
     */
    public final ContentItem toEditInfo(List topicClasses, ResponseResult topicResult) throws Throwable {
        if (topicResult.isSuccess()) {
            ContentItem contentItem = converterProvider.get().toContentItem((TopicData) topicResult.getData());
            contentItem.setTopicClasses(topicClasses);
            return contentItem;
        }
        ContentItem contentItem = new ContentItem();
        contentItem.setUnavailable(topicResult.getStatusCode() == 92211017);
        return contentItem;
    }
}
