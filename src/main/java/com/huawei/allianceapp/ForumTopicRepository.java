/*
 * Implements the topic repository over an HTTP interface: each method builds a JSON request body,
 * sends it through api and maps the reactive response into a result object, mostly through the
 * lazily supplied TopicConverter. Image upload takes two requests: requestUploadInfo obtains an
 * auth code and an upload server URL, then uploadImageFile posts a multipart form to that URL, and
 * uploadImage chains the two with flatMap. The stats refresh parses topic ids out of URLs and
 * copies the returned stats back onto the same objects by position. On several failure status
 * codes, ban and wait times are parsed from the server message into the result objects.
 */
package com.huawei.allianceapp;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.allianceforum.common.data.model.ForumServerException;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.model.UploadFileInfoData;
import com.huawei.allianceforum.common.data.model.UploadImageData;
import com.huawei.allianceforum.overseas.data.model.AggregateSearchData;
import com.huawei.allianceforum.overseas.data.model.AggregateSearchResult;
import com.huawei.allianceforum.overseas.data.model.SearchResponseResult;
import com.huawei.allianceforum.overseas.data.model.TopicData;
import com.huawei.allianceforum.overseas.data.model.TopicInfoAggregateSearch;
import com.huawei.allianceforum.overseas.data.model.TopicSearchResponseResult;
import com.huawei.hms.network.base.common.MultipartBody;
import com.huawei.hms.network.base.common.RequestBodyProviders;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.secure.android.common.util.SafeString;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ForumTopicRepository implements TopicRepository {
    /**
     * The network interface that every request in this class goes through.
     */
    public HttpConfig api;
    /**
     * get() is called inside each mapping method, so the converter is obtained when a response is
     * mapped, not when the repository is built.
     */
    public Lazy2<TopicConverter> mapperProvider;

    public ForumTopicRepository(HttpConfig api, Lazy2<TopicConverter> mapperProvider) {
        this.api = api;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public BaseObservable<List<TopicInfoAggregateSearch>> searchRelatedTopics(String relateTopic) {
        // Requests page 1 with 20 results for the query, with a nested verticalObject holding
        // category 4, language "en" and timestamp 0; extractAggregateTopics reduces the response
        // to a topic list.
        JsonObject q = new JsonObject();
        q.addProperty("pn", 1);
        q.addProperty("ps", 20);
        q.addProperty("query", relateTopic);
        JsonObject vObject = new JsonObject();
        vObject.addProperty("category", 4);
        vObject.addProperty("language", "en");
        vObject.addProperty("timestamp", 0);
        q.add("verticalObject", vObject);
        Map header = MapUtils.buildSearchHeaders("1000102", 99);
        return api.aggregateSearch(header, RequestUtils.toRequestBody(q))
            .map(responseResult -> extractAggregateTopics(responseResult));
    }

    /**
     * Reads only the first entry at both nesting levels, data[0].data[0], and returns its
     * developer info list. The result is null, not an empty list, when either level is null or
     * empty, or when getData throws ForumServerException or a NullPointerException occurs.
     */
    public static List<TopicInfoAggregateSearch> extractAggregateTopics(SearchResponseResult responseResult) {
        List<TopicInfoAggregateSearch> aggregateDevInfos = null;
        try {
            List<AggregateSearchData> aggregateSearchDataList = responseResult.getData();
            if (aggregateSearchDataList != null && aggregateSearchDataList.size() > 0) {
                List<AggregateSearchResult> aggregateSearchResultList = aggregateSearchDataList.get(0).getData();
                if (aggregateSearchResultList != null && aggregateSearchResultList.size() > 0) {
                    AggregateSearchResult aggregateSearchResult = aggregateSearchResultList.get(0);
                    aggregateDevInfos = aggregateSearchResult.getAggregateDeveloperInfos();
                }
            }
        } catch (ForumServerException | NullPointerException e) {
            // The failure is only logged; the null result goes to the caller.
            ForumLogger2.debug("aggregateSearch fail");
        }
        return aggregateDevInfos;
    }

    @Override
    public BaseObservable<List<TopicInfoAggregateSearch>> refreshTopicStats(List<TopicInfoAggregateSearch> list) {
        // Sends every extracted topic id in one "tids" array. The response either leads to the
        // caller's list being returned with stats copied in, or to a new empty list when the
        // server sent no data.
        JsonObject js = new JsonObject();
        JsonArray array = new JsonArray();
        List<TopicInfoAggregateSearch> requested = new ArrayList<>();
        for (TopicInfoAggregateSearch topicInfo : list) {
            String url = topicInfo.getUrl();
            // topic id sits between "/topic/" and "?fid" in the url
            int fidIndex = url.lastIndexOf("?fid");
            // Example: for ".../topic/123?fid=5", lastIndexOf("/topic/") + 7 skips the
            // seven-character marker and the substring ends at "?fid", giving "123". Without
            // "?fid", the id runs to the end of the URL. Without "/topic/", lastIndexOf returns
            // -1, so the substring starts at index 6.
            String callBackTid =
                url.substring(url.lastIndexOf("/topic/") + 7,
                    fidIndex < 0 ? url.length() : fidIndex);
            // Items with an empty id are left out of both the request and requested, which keeps
            // the two aligned by index for mergeTopicStats.
            if (!TextUtils.isEmpty(callBackTid)) {
                array.add(callBackTid);
                requested.add(topicInfo);
            }
        }
        js.add("tids", array);
        Map header = MapUtils.buildHeaders(99);
        // On success the caller's full list is returned, including items skipped for empty ids;
        // those items keep their old stats.
        return api.getTopicStats(header, RequestUtils.toRequestBody(js))
            .map(responseResult -> mergeTopicStats(requested, responseResult).isEmpty()
                ? new ArrayList<TopicInfoAggregateSearch>() : list);
    }

    /**
     * Pairs response entries with list entries by index only, so the server must return stats in
     * request order and at least as many entries as the list holds; otherwise get(i) throws. The
     * passed list is changed in place and returned. A null or empty response yields a new empty
     * list instead.
     */
    public static List<TopicInfoAggregateSearch> mergeTopicStats(List<TopicInfoAggregateSearch> list, TopicSearchResponseResult topicSearchResponseResult) {
        List<TopicInfoAggregateSearch> topicInfos = topicSearchResponseResult.getData();
        if (topicInfos != null && topicInfos.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                TopicInfoAggregateSearch topicInfo2 = topicInfos.get(i);
                TopicInfoAggregateSearch topicInfo = list.get(i);
                topicInfo.setLikes(topicInfo2.getLikes());
                topicInfo.setViews(topicInfo2.getViews());
                topicInfo.setReplies(topicInfo2.getReplies());
                topicInfo.setQuestion(topicInfo2.getQuestion());
                topicInfo.setClassificationType(topicInfo2.getClassificationType());
                topicInfo.setSolved(topicInfo2.getSolved());
            }
            return list;
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public BaseObservable<TaskState> getPostDetail(String postId) {
        // The post id is sent under "pid", and the converter turns the response into a TaskState.
        JsonObject q = new JsonObject();
        q.addProperty("pid", postId);
        return api.getPostDetail(RequestUtils.toRequestBody(q)).map(this::toPostDetailResult);
    }

    @Override
    public BaseObservable<SendTopicResult> createTopic(String topicId, int classification, String sectionId, String title, String content, @Nullable String[] tags) {
        JsonObject q = new JsonObject();
        // topicId is added only when PluralFormatter.isEmpty reports it as non-empty, so a blank
        // id leaves the key out.
        if (!PluralFormatter.isEmpty(topicId)) {
            q.addProperty("topicId", topicId);
        }
        q.addProperty("classification", classification);
        q.addProperty("sectionId", sectionId);
        q.addProperty("title", title);
        q.addProperty("content", content);
        // topicTags is sent only for a non-empty array, with empty strings dropped; an array
        // holding only empty strings still sends an empty topicTags array.
        if (null != tags && tags.length > 0) {
            JsonArray array = new JsonArray();
            for (String tag : tags) {
                if (!TextUtils.isEmpty(tag)) {
                    array.add(tag);
                }
            }
            q.add("topicTags", array);
        }
        return api.createTopic(RequestUtils.toRequestBody(q)).map(this::toTopicCreateResult);
    }

    @Override
    public BaseObservable<TaskState> getTopicDetailState(String topicId) {
        // The topic id goes under the "pid" key here, the same key getPostDetail uses.
        JsonObject body = new JsonObject();
        body.addProperty("pid", topicId);
        return api.getTopicDetailState(RequestUtils.toRequestBody(body)).map(this::toTopicDetailState);
    }

    @Override
    public BaseObservable<SendTopicResult> editTopic(String topicId, int classification, String sectionId, String title, String content, String[] tags) {
        // Unlike createTopic, topicId is always sent. The response goes through
        // toTopicDetailResult, which calls the same converter method as toTopicCreateResult.
        JsonObject q = new JsonObject();
        q.addProperty("topicId", topicId);
        q.addProperty("classification", classification);
        q.addProperty("sectionId", sectionId);
        q.addProperty("title", title);
        q.addProperty("content", content);
        if (null != tags && tags.length > 0) {
            JsonArray array = new JsonArray();
            for (String tag : tags) {
                if (!TextUtils.isEmpty(tag)) {
                    array.add(tag);
                }
            }
            q.add("topicTags", array);
        }

        return api.editTopic(RequestUtils.toRequestBody(q)).map(this::toTopicDetailResult);
    }

    @Override
    public BaseObservable<List<ContentItem2>> getPostList(int pageSize, int beginPage, String community) {
        JsonObject q = new JsonObject();
        // Page size and index are sent as strings here, while getForumPosts sends them as numbers.
        q.addProperty("pageSize", String.valueOf(pageSize));
        q.addProperty("pageIndex", String.valueOf(beginPage));
        q.addProperty("desUid", community);
        return api.getPostList(RequestUtils.toRequestBody(q)).map(this::toPostList);
    }

    @Override
    public BaseObservable<List<ContentItem2>> getPostListPage(int pageSize, int beginPage, String community) {
        // Same request shape as getPostList, sent to a different endpoint.
        JsonObject q = new JsonObject();
        q.addProperty("pageSize", String.valueOf(pageSize));
        q.addProperty("pageIndex", String.valueOf(beginPage));
        q.addProperty("desUid", community);
        return api.getPostListPage(RequestUtils.toRequestBody(q)).map(this::toPostListPage);
    }

    @Override
    public BaseObservable<Boolean> updateTopicState(String pid) {
        JsonObject q = new JsonObject();
        q.addProperty("topicId", pid);

        // Only the response's success flag is emitted.
        return api.updateTopicState(RequestUtils.toRequestBody(q))
            .map(ResponseResult::isSuccess);
    }

    @Override
    public BaseObservable<TopicDeletionStatus> deleteTopics(String[] pidArray) {
        JsonObject q = new JsonObject();
        // The id array is serialized to JSON text and parsed back into a JSON tree so it can be
        // attached as the "topicIds" array.
        String pidStr = new JsonConverter().toJson(pidArray);
        q.add("topicIds", JsonUtils.parseString(pidStr));

        return api.deleteTopics(RequestUtils.toRequestBody(q)).map(this::toTopicVoList);
    }

    @Override
    public BaseObservable<Boolean> updateTopicsState(String[] pid) {
        JsonObject q = new JsonObject();
        // Same conversion of the id array as deleteTopics, but stored under the singular key
        // "topicId".
        String pidStr = new JsonConverter().toJson(pid);
        q.add("topicId", JsonUtils.parseString(pidStr));

        return api.updateTopicsState(RequestUtils.toRequestBody(q)).map(ResponseResult::isSuccess);
    }

    @Override
    public BaseObservable<TopicDraft> publishDraft(TopicDraft draft, String topicId, String[] topicTags) {
        JsonObject q = new JsonObject();
        // draft.getSection() is dereferenced without a check; classification is added only when
        // the draft has a topic type.
        q.addProperty("sectionId", draft.getSection().getSectionId());
        if (draft.getTopicType() != null) {
            q.addProperty("classification", draft.getTopicType().getClassification());
        }
        q.addProperty("title", draft.getTitle());
        q.addProperty("content", draft.getContent());
        if (!TextUtils.isEmpty(topicId)) {
            q.addProperty("topicId", topicId);
        }
        // topicTags is always present in this request, left empty when no non-empty tags are
        // given, unlike createTopic, which leaves the key out.
        JsonArray array = new JsonArray();
        q.add("topicTags", array);
        if (topicTags != null && topicTags.length > 0) {
            for (String topicTag : topicTags) {
                if (!TextUtils.isEmpty(topicTag)) {
                    array.add(topicTag);
                }
            }
        }
        return api.publishDraft(RequestUtils.toRequestBody(q)).map(

            new ThrowingFunction<ResponseResult<Void>, TopicDraft>() {
                @Override
                public TopicDraft apply(ResponseResult<Void> responseResult) throws Exception {
                    // The same draft object is changed and emitted for every outcome, so callers
                    // read success, wait, ban and error flags from it.
                    if (responseResult.isSuccess()) {
                        draft.setSuccess(true);
                        return draft;
                    }

                    draft.setSuccess(false);

                    // For status 92211082 the draft is flagged as needing to wait; if the message
                    // cannot be parsed, the wait time stays 0 while needWait is still true.
                    if (responseResult.getStatusCode() == 92211082) {
                        draft.setNeedWait(true);
                        int waitInSec = 0;
                        try {
                            waitInSec = ErrorMessageParser.parseWaitTime(responseResult.getMessage());
                        } catch (IllegalArgumentException e) {
                            // no need to do anything, assuming that the value cannot be parsed
                        }
                        draft.setWaitInSec(waitInSec);
                    }

                    // For status 92211080 the ban time is parsed from the message and defaults to
                    // -1 when parsing fails.
                    if (responseResult.getStatusCode() == 92211080) {
                        draft.setBanned(true);
                        int bannedInText = -1;
                        try {
                            bannedInText = ErrorMessageParser.parseBanTime(responseResult.getMessage());
                        } catch (IllegalArgumentException e) {
                            // no need to do anything, assuming that the value cannot be parsed
                        }
                        draft.setBanTime(bannedInText);
                    }

                    // Only this status is copied into errorCode; other failure codes leave the
                    // draft's error code unchanged.
                    if (responseResult.getStatusCode() == 92211242) {
                        draft.setErrorCode(92211242);
                    }

                    return draft;
                }
            });

    }

    @Override
    public BaseObservable<Boolean> setPostSolved(String pid, boolean solved) {
        JsonObject q = new JsonObject();
        q.addProperty("pid", pid);
        q.addProperty("solved", solved ? 1 : 0);
        // onErrorReturnItem turns any upstream error into false, so subscribers receive false
        // instead of an error.
        return api.setPostSolved(RequestUtils.toRequestBody(q)).map(ResponseResult::isSuccess)
            .onErrorReturnItem(Boolean.FALSE);
    }

    @Override
    public BaseObservable<SelectionState> getTopicSolvedState(String topicId, String classificationId) {

        JsonObject body = new JsonObject();
        body.addProperty("topicId", topicId);

        // On failure, toTopicSolvedResult records only whether the status code was 92211017.
        return api.getTopicSolvedState(RequestUtils.toRequestBody(body))
            .map(this::toTopicSolvedResult);
    }

    @Override
    public BaseObservable<List<StringPair>> getTopicTags(String[] topicIds) {
        JsonObject q = new JsonObject();
        JsonArray topicIdsArray = new JsonArray();
        for (String topicId : topicIds) {
            // Ids are added unfiltered, including empty or null entries.
            topicIdsArray.add(topicId);
        }
        q.add("tids", topicIdsArray);

        return api.getTopicTags(RequestUtils.toRequestBody(q)).map(this::toTopicTagList);
    }

    @Override
    public BaseObservable<List<ContentItem2>> getForumPosts(String fid, String reqType, String tagId, int type, int pn) {
        // fid and tagId are left out when null. The parameter named type is sent as pageSize, and
        // pn as pageIndex.
        JsonObject input = new JsonObject();
        if (fid != null) {
            input.addProperty("fid", fid);
        }
        if (tagId != null) {
            input.addProperty("tagId", tagId);
        }
        input.addProperty("reqType", reqType);
        input.addProperty("pageSize", type);
        input.addProperty("pageIndex", pn);
        return api.getForumPosts(RequestUtils.toRequestBody(input)).map(this::toSearchPostList);
    }

    public BaseObservable<UploadAuthResult> requestUploadInfo(String postfix) {
        // First upload step: asks for upload credentials for the given file extension, with scene
        // fixed to 1.
        JsonObject js = new JsonObject();
        js.addProperty("filePostfix", postfix);
        js.addProperty("scene", 1);

        return api.getUploadInfo(RequestUtils.toRequestBody(js)).map(ForumTopicRepository::toUploadAuthResult);
    }

    /**
     * On success, copies the auth code and upload server URL. On status 92211078, marks the result
     * banned with a ban time parsed from the message, or -1 if parsing fails. Any other failure
     * returns a result with no fields set.
     */
    public static UploadAuthResult toUploadAuthResult(ResponseResult<UploadFileInfoData> result) {
        boolean success = result.isSuccess();
        UploadAuthResult ret = new UploadAuthResult();
        if (success) {
            ret.setSuccess(true);
            ret.setAuthCode(result.getData().getAuthCode());
            ret.setUploadServerUrl(result.getData().getUploadServerUrl());
        } else if (result.getStatusCode() == 92211078) {
            ret.setBanned(true);
            int bannedInText = -1;
            try {
                bannedInText = ErrorMessageParser.parseUploadBanTime(result.getMessage());
            } catch (IllegalArgumentException e) {
                // no need to do anything, assuming that the value cannot be parsed
            }
            ret.setBanTime(bannedInText);
        }
        return ret;
    }

    public final ReactiveSource<ImageResult> uploadImageFile(String filePath, UploadAuthResult uploadAuthResultVo) {

        File imageFile = new File(filePath);

        // When the credentials request failed, no upload is sent; the ban flag and time are passed
        // on in an observable that emits this one result.
        if (!uploadAuthResultVo.isSuccess()) {
            ImageResult imageResult = new ImageResult();
            imageResult.setSuccess(false);
            imageResult.setBanned(uploadAuthResultVo.isBanned());
            imageResult.setBanTime(uploadAuthResultVo.getBanTime());
            return BaseObservable.just(imageResult);
        }

        // The form holds the parts authCode, fileCount fixed to "1", and the file under its own
        // name, added in that order.
        MultipartBody.Part requestNumInfo = MultipartBody.Part.createFormData("fileCount", "1");
        MultipartBody.Part requestAuthCode = MultipartBody.Part.createFormData("authCode", uploadAuthResultVo.getAuthCode());
        RequestBody imageBody = RequestBodyProviders.create(MultipartBody.FORM, imageFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", imageFile.getName(), imageBody);

        MultipartBody multipartBody =
            new MultipartBody.Builder().setType(MultipartBody.FORM).addPart(requestAuthCode).addPart(requestNumInfo)
                .addPart(body).build();

        // The form is posted to the server URL returned by the first step, not to a fixed
        // endpoint.
        return api.uploadFile(uploadAuthResultVo.getUploadServerUrl(), multipartBody)
            .map(ForumTopicRepository::toUploadImageResult);
    }

    @Override
    public BaseObservable<ImageResult> uploadImage(String filePath) {
        // Example: for "/a/b/photo.jpg" the suffix from the last dot is ".jpg", and removing the
        // dots gives "jpg".
        int extIndex = filePath.lastIndexOf('.');
        String fileExt = SafeString.substring(filePath, extIndex).replace(".", "");
        return requestUploadInfo(fileExt).flatMap(authResultVo -> uploadImageFile(filePath, authResultVo));
    }

    /**
     * A successful response can still fail here: when the data's resultCode equals the string form
     * of 70001501, the result is marked as a failed security check. Otherwise, any present data
     * counts as success with its destination URL. An unsuccessful response, or one with null data,
     * returns a result with nothing set.
     */
    public static ImageResult toUploadImageResult(ResponseResult<UploadImageData> responseResult) {
        ImageResult ret = new ImageResult();
        if (responseResult.isSuccess()) {
            if (null != responseResult.getData() && null != responseResult.getData().getResultCode()
                && TextUtils.equals(
                String.valueOf(
                    70001501),
                responseResult.getData().getResultCode())) {
                ret.setSuccess(false);
                ret.setSecurityCheckFailed(true);
            } else if (null != responseResult.getData()) {
                ret.setSuccess(true);
                ret.setImageUrl(responseResult.getData().fileDestUrl());
            }
        }
        return ret;
    }

    public final TopicDeletionStatus toTopicVoList(ResponseResult rep) {
        return mapperProvider.get().toDeletionStatus(rep);
    }

    public final SendTopicResult toTopicDetailResult(ResponseResult<TopicData> rep) {
        SendTopicResult result = mapperProvider.get().toSendTopicResult(rep);
        return result;
    }

    /**
     * toPostList, toPostListPage and toSearchPostList all call the same conversion with the flag
     * true, casting the raw data to an unchecked List.
     */
    public final List toPostList(ResponseResult rep) {
        return mapperProvider.get().toContentItems((List) rep.getData(), true);
    }

    public final List toPostListPage(ResponseResult rep) {
        return mapperProvider.get().toContentItems((List) rep.getData(), true);
    }

    /**
     * On success the summary is built with the flag false; on failure only statusFailed is set,
     * true just for status 92211017.
     */
    public final SelectionState toTopicSolvedResult(ResponseResult<TopicData> rep) {
        SelectionState ret = new SelectionState();
        if (rep.isSuccess()) {
            ret.setTopicSummary(mapperProvider.get().toTopicSummary(rep.getData(), false));
        } else {
            ret.setStatusFailed(rep.getStatusCode() == 92211017);
        }

        return ret;
    }

    public final List<StringPair> toTopicTagList(ResponseResult rep) {
        return mapperProvider.get().toTopicTags((List) rep.getData());
    }

    public final List toSearchPostList(ResponseResult rep) {
        return mapperProvider.get().toContentItems((List) rep.getData(), true);
    }

    public final TaskState toTopicDetailState(ResponseResult rep) {
        return mapperProvider.get().toTaskState(rep);
    }

    public final SendTopicResult toTopicCreateResult(ResponseResult<TopicData> rep) {
        return mapperProvider.get().toSendTopicResult(rep);
    }

    public final TaskState toPostDetailResult(ResponseResult rep) {
        return mapperProvider.get().toTaskState(rep);
    }
}
