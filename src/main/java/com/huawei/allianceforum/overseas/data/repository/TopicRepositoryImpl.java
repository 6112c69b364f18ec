/*
 * Builds JSON or multipart requests for topic actions (listing, posting, editing, drafts, likes,
 * favourites, deletion, image upload and aggregate search), sends them through RemoteDataSource
 * and maps each ResponseResult into domain objects, mostly through a lazily obtained TopicMapper.
 * Image upload runs in two steps: preUploadImage fetches an auth code and server URL, and
 * uploadImageFile posts the file there only when that first step succeeded. Aggregate search is
 * also two steps: getTopicInfoAggregate returns entries with URLs, and searchTopicInfo extracts
 * topic IDs from those URLs and merges the counters returned for them back into the same entries.
 */
package com.huawei.allianceforum.overseas.data.repository;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceforum.common.data.model.ForumServerException;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.model.UploadFileInfoData;
import com.huawei.allianceforum.common.data.model.UploadImageData;
import com.huawei.allianceforum.common.data.utils.RequestBodyUtil;
import com.huawei.allianceforum.common.data.utils.ResponseUtils;
import com.huawei.allianceforum.common.domain.model.DeleteTopic;
import com.huawei.allianceforum.common.domain.model.PreUploadImage;
import com.huawei.allianceforum.common.domain.model.UploadImage;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.common.presentation.util.StringUtils;
import com.huawei.allianceforum.local.data.model.SearchResponseResult;
import com.huawei.allianceforum.overseas.data.mapper.TopicMapper;
import com.huawei.allianceforum.overseas.data.model.AggregateSearchData;
import com.huawei.allianceforum.overseas.data.model.AggregateSearchResult;
import com.huawei.allianceforum.overseas.data.model.TopicData;
import com.huawei.allianceforum.overseas.data.model.TopicInfoAggregateSearch;
import com.huawei.allianceforum.overseas.data.source.header.ForumOverseasRequestHeader;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.overseas.domain.model.SendTopic;
import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceforum.overseas.domain.model.TopicDetail;
import com.huawei.allianceforum.overseas.domain.model.TopicInteraction;
import com.huawei.allianceforum.overseas.domain.model.TopicTitle;
import com.huawei.allianceforum.overseas.domain.repository.TopicRepository;
import com.huawei.allianceforum.overseas.presentation.model.LocalTopicDraft;
import com.huawei.hms.network.base.common.MultipartBody;
import com.huawei.hms.network.base.common.RequestBodyProviders;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.secure.android.common.util.SafeString;

import dagger.Lazy;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TopicRepositoryImpl implements TopicRepository {
    public RemoteDataSource remoteDataSource;
    /**
     * Obtained lazily, so the mapper is created on the first mapping; the static helpers below
     * never use it.
     */
    public Lazy<TopicMapper> topicMapperLazy;

    /**
     * Constructor of TopicRepositoryImpl
     *
     * @param remoteDataSource remoteDataSource
     * @param topicMapper topicMapper
     */
    public TopicRepositoryImpl(RemoteDataSource remoteDataSource, Lazy<TopicMapper> topicMapper) {
        this.remoteDataSource = remoteDataSource;
        this.topicMapperLazy = topicMapper;
    }

    public static List<TopicInfoAggregateSearch> extractAggregateSearchResults(SearchResponseResult reponseResult) throws Throwable {
        // Returns null, not an empty list, when the payload is null or empty, when the first entry
        // has no results, or when one of the caught exceptions occurs; only the first entry's
        // first result is read.
        List<TopicInfoAggregateSearch> topicInfoAggrslist = null;
        try {
            List<AggregateSearchData> aggregateSearchDatalist = (List<AggregateSearchData>) reponseResult.getData();
            if (aggregateSearchDatalist != null && aggregateSearchDatalist.size() > 0) {
                List<AggregateSearchResult> aggregateSearchResults = aggregateSearchDatalist.get(0).getData();
                if (aggregateSearchResults != null && aggregateSearchResults.size() > 0) {
                    topicInfoAggrslist = aggregateSearchResults.get(0).getAggregateDeveloperInfos();
                }
            }
        } catch (ForumServerException | NullPointerException e) {
            // The failure is only logged at debug level, and the caller receives null.
            AllianceAppForumLog.logDebug("aggregateSearch fail");
        }
        return topicInfoAggrslist;
    }

    /**
     * On success the auth code is kept in authCode and the server URL in uploadServerUrl.
     * uploadImageFile later sends the first as the authCode form field and posts to the second.
     */
    public static PreUploadImage toPreUploadImage(ResponseResult responseImage) throws Throwable {

        boolean isSuccess = responseImage.isSuccess();
        PreUploadImage preUploadImage = new PreUploadImage();

        if (isSuccess) {
            preUploadImage.setUploaded(true);
            // The payload is cast to UploadFileInfoData on both lines, so a success response must
            // carry that type.
            preUploadImage.setAuthCode(((UploadFileInfoData) responseImage.getData()).getAuthCode());
            preUploadImage.setUploadServerUrl(((UploadFileInfoData) responseImage.getData()).getUploadServerUrl());
        } else {
            // Only status 92211078 marks the result count limited. countLimit then carries the limit
            // parsed from the message, or -1 if it cannot be parsed. Any other failure leaves
            // every field at its default.
            if (responseImage.getStatusCode() == 92211078) {
                preUploadImage.setCountLimited(true);
                int maxCount = -1;
                try {
                    maxCount = ResponseUtils.parseCountLimit(responseImage.getMessage());
                } catch (IllegalArgumentException e) {
                    // keep the default value
                }
                preUploadImage.setCountLimit(maxCount);
            }
        }
        return preUploadImage;
    }

    public static UploadImage toUploadImage(ResponseResult responseImage) throws Throwable {
        UploadImage uploadImage = new UploadImage();
        if (responseImage.isSuccess()) {
            // A success response can still mean failure: when the data's resultCode equals
            // "70001501" as text, the result is marked failed with no path. A non-success response
            // returns an UploadImage with no field set.
            if ((responseImage.getData()) != null && ((UploadImageData) responseImage.getData()).getResultCode() != null
                    && TextUtils.equals(String.valueOf(70001501), ((UploadImageData) responseImage.getData()).getResultCode())) {
                uploadImage.setUploaded(false);
                uploadImage.setFailed(true);
                return uploadImage;
            }
            uploadImage.setUploaded(true);
            uploadImage.setPath(((UploadImageData) responseImage.getData()).fileDestUrl());
        }
        return uploadImage;
    }

    public static List<TopicInfoAggregateSearch> mergeAggregateSearchInfo(List<TopicInfoAggregateSearch> topicInfoAggrslist, ResponseResult reponseResult) throws Throwable {
        // Response entries are paired with the given items by index, so the i-th response entry
        // updates likes, views, replies, question, classification type and solved on the i-th
        // item; the server is expected to answer in the order of the tids sent.
        List<TopicInfoAggregateSearch> aggrs = (List<TopicInfoAggregateSearch>) reponseResult.getData();
        // A null or empty response yields a new empty list rather than the unmerged items.
        if ((aggrs == null || aggrs.size() <= 0)) {
            return new ArrayList<>();
        }

        for (int i = 0; i < topicInfoAggrslist.size(); i++) {
            TopicInfoAggregateSearch aggrSearch = aggrs.get(i);
            TopicInfoAggregateSearch aggrInfo = topicInfoAggrslist.get(i);
            aggrInfo.setLikes(aggrSearch.getLikes());
            aggrInfo.setViews(aggrSearch.getViews());
            aggrInfo.setReplies(aggrSearch.getReplies());
            aggrInfo.setQuestion(aggrSearch.getQuestion());
            aggrInfo.setClassificationType(aggrSearch.getClassificationType());
            aggrInfo.setSolved(aggrSearch.getSolved());

        }
        // The items passed in are changed in place and returned, so the caller's own objects carry
        // the merged counters.
        return topicInfoAggrslist;
    }

    public Single<PreUploadImage> preUploadImage(String fileExt) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("filePostfix", fileExt);
        // scene is always 1 here; the result goes through toPreUploadImage, whose flags decide
        // whether uploadImageFile posts anything.
        jsonObject.addProperty("scene", 1);
        return remoteDataSource.getFileUploadInfo(RequestBodyUtil.createJsonBody(jsonObject))
                .map(TopicRepositoryImpl::toPreUploadImage);
    }

    @Override
    public Single<TopicInteraction> likeTopic(String pid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pid", pid);
        return remoteDataSource.likePost(RequestBodyUtil.createJsonBody(jsonObject))
                .map(this::mapTopicInteractionResult);
    }

    @Override
    public Single<List<Topic>> getPersonalTopics(int pageSize, int pageIndex, String desUid) {
        JsonObject jsonObject = new JsonObject();
        // pageSize and pageIndex are sent as strings here, while searchTopics sends them as
        // numbers.
        jsonObject.addProperty("pageSize", String.valueOf(pageSize));
        jsonObject.addProperty("pageIndex", String.valueOf(pageIndex));
        jsonObject.addProperty("desUid", desUid);
        return remoteDataSource.getPersonalTopics(RequestBodyUtil.createJsonBody(jsonObject))
                .map(this::mapTopicSummaries);
    }

    @Override
    public Single<TopicInteraction> unlikeTopic(String pid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pid", pid);
        // Both likeTopic and unlikeTopic end in toTopicInteraction on the whole response, through
        // two separate private methods.
        return remoteDataSource.unlikePost(RequestBodyUtil.createJsonBody(jsonObject))
                .map(this::mapTopicInteraction);
    }

    @Override
    public Single<Boolean> deleteTopic(String topicId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("topicId", topicId);
        return remoteDataSource.deleteTopic(RequestBodyUtil.createJsonBody(jsonObject))
                .map(ResponseResult::isSuccess);
    }

    @Override
    public Single<DeleteTopic> deleteTopics(String[] topicIds) {
        JsonObject jsonObject = new JsonObject();
        // Gson serialises the array into a JSON array, e.g. {"a","b"} becomes
        // "topicIds":["a","b"]; this shares the remote deleteTopic call with single deletion,
        // which sends topicId instead.
        jsonObject.add("topicIds", JsonParser.parseString(new Gson().toJson(topicIds)));

        return remoteDataSource.deleteTopic(RequestBodyUtil.createJsonBody(jsonObject))
                .map(this::mapDeleteTopic);
    }

    @Override
    public Single<UploadImage> uploadImage(String filePath) {
        // The extension is the text after the last dot, e.g. "/sdcard/pic.photo.png" gives ".png"
        // and then "png"; replace removes every dot left in that tail.
        String extension = SafeString.substring(filePath, filePath.lastIndexOf('.')).replace(".", "");
        // The pre-upload must finish first, since its auth code and server URL feed the file
        // upload.
        return preUploadImage(extension).flatMap((result) -> uploadImageFile(filePath, result));
    }

    @Override
    public Single<List<TopicInfoAggregateSearch>> searchTopicInfo(List<TopicInfoAggregateSearch> topicInfoAggrs) {

        JsonObject jsonObject = new JsonObject();

        // Need to convert JsonArray format
        JsonArray items = new JsonArray();
        // sentItems mirrors the tids array one to one so mergeAggregateSearchInfo can pair
        // response entries by index; items whose ID comes out empty are left out of both.
        List<TopicInfoAggregateSearch> sentItems = new ArrayList<>();
        for (TopicInfoAggregateSearch item : topicInfoAggrs) {
            String url = item.getUrl();
            // The ID is the text between the last "/topic/" (seven characters, hence +7) and the
            // last "?fid", e.g. ".../topic/12345?fid=7" gives "12345".
            String topicID = url.substring(url.lastIndexOf("/topic/") + 7, url.lastIndexOf("?fid"));
            if (!TextUtils.isEmpty(topicID)) {
                items.add(topicID);
                sentItems.add(item);
            }
        }

        jsonObject.add("tids", items);
        Map<String, String> headerMap = ForumOverseasRequestHeader.getDefaultHeader(99);

        return remoteDataSource.getTopicInfo4Search(headerMap, RequestBodyUtil.createJsonBody(jsonObject))
                .map((reponseResult) -> mergeAggregateSearchInfo(sentItems, reponseResult));
    }

    @Override
    public Single<SendTopic> sendTopic(String topicId, int topicClassification, String sectionId, String title, String content, String[] topicTags) {
        JsonObject jsonObject = new JsonObject();
        // topicId is added unconditionally here, whereas updateTopic leaves it out when blank.
        jsonObject.addProperty("topicId", topicId);
        jsonObject.addProperty("classification", topicClassification);
        jsonObject.addProperty("sectionId", sectionId);
        jsonObject.addProperty("title", title);
        jsonObject.addProperty("content", content);
        // Empty tag strings are dropped; if every tag is empty an empty topicTags array is still
        // sent, while null or zero-length input sends no topicTags key at all.
        if (topicTags != null && topicTags.length > 0) {
            JsonArray topicTagsArray = new JsonArray();
            for (String tag : topicTags) {
                if (!TextUtils.isEmpty(tag)) {
                    topicTagsArray.add(tag);
                }
            }
            jsonObject.add("topicTags", topicTagsArray);
        }
        return remoteDataSource.submitTopic(RequestBodyUtil.createJsonBody(jsonObject))
                .map(this::mapSendTopic);
    }

    @Override
    public Single<List<Topic>> getFavoriteTopics(int pageSize, int pageIndex, String desUid) {
        JsonObject jsonObject = new JsonObject();
        // pageSize and pageIndex are sent as strings.
        jsonObject.addProperty("pageSize", String.valueOf(pageSize));
        jsonObject.addProperty("pageIndex", String.valueOf(pageIndex));
        jsonObject.addProperty("desUid", desUid);
        return remoteDataSource.getMyFavoriteTopics(RequestBodyUtil.createJsonBody(jsonObject))
                .map(this::mapTopics);
    }

    @Override
    public Single<SendTopic> updateTopic(String topicId, int topicClassification, String sectionId, String title, String content, @Nullable String[] topicTags) {
        JsonObject jsonObject = new JsonObject();
        // A blank topicId is left out of the request rather than sent empty.
        if (!StringUtils.isBlank(topicId)) {
            jsonObject.addProperty("topicId", topicId);
        }
        jsonObject.addProperty("classification", topicClassification);
        jsonObject.addProperty("sectionId", sectionId);
        jsonObject.addProperty("title", title);
        jsonObject.addProperty("content", content);
        if (topicTags != null && topicTags.length > 0) {
            JsonArray topicTagsArray = new JsonArray();
            for (String tag : topicTags) {
                if (!TextUtils.isEmpty(tag)) {
                    topicTagsArray.add(tag);
                }
            }
            jsonObject.add("topicTags", topicTagsArray);
        }
        return remoteDataSource.editTopic(RequestBodyUtil.createJsonBody(jsonObject))
                .map(this::mapSendTopicResult);
    }

    @Override
    public Single<List<Topic>> searchTopics(String fid, String topicScope, String tagId, int pageSize, int pageIndex) {
        JsonObject jsonObject = new JsonObject();
        // fid and tagId are optional filters sent only when non-null; reqType always carries
        // topicScope.
        if (fid != null) {
            jsonObject.addProperty("fid", fid);
        }
        if (tagId != null) {
            jsonObject.addProperty("tagId", tagId);
        }
        jsonObject.addProperty("reqType", topicScope);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("pageIndex", pageIndex);
        return remoteDataSource.getTopicList(RequestBodyUtil.createJsonBody(jsonObject))
                .map(this::mapTopicPage);
    }

    @Override
    public Single<LocalTopicDraft> saveTopicDraft(LocalTopicDraft draft, String tid, String[] topicTags) {
        JsonObject jsonObject = new JsonObject();

        // draft.getSection() must be non-null; classification is sent only when the draft has one.
        jsonObject.addProperty("sectionId", draft.getSection().getId());
        if (draft.getTopicClassification() != null) {
            jsonObject.addProperty("classification", draft.getTopicClassification().getClassification());
        }
        jsonObject.addProperty("title", draft.getTitle());
        jsonObject.addProperty("content", draft.getContent());
        if (!TextUtils.isEmpty(tid)) {
            jsonObject.addProperty("topicId", tid);
        }
        // topicTags is always present, as an empty array when no non-empty tags are given. The
        // array is attached before it is filled, and later adds still appear because the object
        // holds the same JsonArray.
        JsonArray topicTagsArray = new JsonArray();
        jsonObject.add("topicTags", topicTagsArray);
        if (topicTags != null && topicTags.length > 0) {
            for (String tag : topicTags) {
                if (!TextUtils.isEmpty(tag)) {
                    topicTagsArray.add(tag);
                }
            }
        }

        return remoteDataSource.saveTopicDraft(RequestBodyUtil.createJsonBody(jsonObject))
                .map(new Function<ResponseResult<Void>, LocalTopicDraft>() {
                    @Override
                    public LocalTopicDraft apply(ResponseResult<Void> responseResult) throws Exception {
                        // The draft passed in is changed and returned. Success sets locked; any
                        // failure clears it, and the status checks below set further fields,
                        // leaving them untouched for any other code.
                        if (responseResult.isSuccess()) {
                            draft.setLocked(true);
                        } else {
                            draft.setLocked(false);
                            // For 92211082, pinned is set and sortOrder takes the seconds parsed
                            // from the message, or 0 when parsing throws.
                            if (responseResult.getStatusCode() == 92211082) {
                                draft.setPinned(true);
                                int maxCount = 0;
                                try {
                                    maxCount = ResponseUtils.parseIntervalSeconds(responseResult.getMessage());
                                } catch (IllegalArgumentException e) {
                                    // keep the default value
                                }
                                draft.setSortOrder(maxCount);
                            }
                            // For 92211080, published is set and topicId takes the megabyte limit
                            // parsed from the message, or -1 when parsing throws.
                            if (responseResult.getStatusCode() == 92211080) {
                                draft.setPublished(true);
                                int maxTopicTotal = -1;
                                try {
                                    maxTopicTotal = ResponseUtils.parseMegabyteLimit(responseResult.getMessage());
                                } catch (IllegalArgumentException e) {
                                    // keep the default value
                                }
                                draft.setTopicId(maxTopicTotal);
                            }
                            // For 92211242 the status code itself is stored through setPosition.
                            if (responseResult.getStatusCode() == 92211242) {
                                draft.setPosition(92211242);
                            }
                        }
                        return draft;
                    }
                });
    }

    @Override
    public Single<Boolean> unfavoriteTopics(String[] topicIds) {
        JsonObject jsonObject = new JsonObject();
        // The whole array is sent under the key topicId, e.g. "topicId":["a","b"], rather than a
        // single ID.
        jsonObject.add("topicId", JsonParser.parseString(new Gson().toJson(topicIds)));
        return remoteDataSource.cancelFavorite(RequestBodyUtil.createJsonBody(jsonObject))
                .map(ResponseResult::isSuccess);
    }

    @Override
    public Single<Boolean> favoriteTopic(String topicId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("topicId", topicId);
        return remoteDataSource.favoriteTopic(RequestBodyUtil.createJsonBody(jsonObject))
                .map(ResponseResult::isSuccess);
    }

    @Override
    public Single<Boolean> markSolved(String pid, boolean solved) {
        JsonObject jsonObject = new JsonObject();
        // solved goes out as 1 or 0.
        jsonObject.addProperty("pid", pid);
        // Any error upstream becomes false, so this Single never fails; errors and rejected
        // requests both give false.
        jsonObject.addProperty("solved", solved ? 1 : 0);
        return remoteDataSource.markGoodQuestion(RequestBodyUtil.createJsonBody(jsonObject))
                .map(ResponseResult::isSuccess)
                .onErrorReturnItem(Boolean.FALSE);
    }

    @Override
    public Single<List<TopicTitle>> getTopicTitles(String[] tids) {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArrayTids = new JsonArray();
        // tids must be non-null; every ID is copied in order without filtering, empty ones
        // included.
        for (String tid : tids) {
            jsonArrayTids.add(tid);
        }
        jsonObject.add("tids", jsonArrayTids);
        return remoteDataSource.getTopicByTids(RequestBodyUtil.createJsonBody(jsonObject)).map(this::mapTopicTitles);
    }

    @Override
    public Single<TopicDetail> getTopicDetail(String topicId, String fid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("topicId", topicId);
        return remoteDataSource.getTopicDetail(RequestBodyUtil.createJsonBody(jsonObject)).map(this::mapTopicDetail);

    }

    @Override
    public Single<List<TopicInfoAggregateSearch>> getTopicInfoAggregate(String query) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pn", 1);
        jsonObject.addProperty("ps", 20);
        jsonObject.addProperty("query", query);
        JsonObject verticalObject = new JsonObject();
        verticalObject.addProperty("category", 4);
        verticalObject.addProperty("language", "en");
        verticalObject.addProperty("timestamp", 0);
        jsonObject.add("verticalObject", verticalObject);
        Map<String, String> headerMap = ForumOverseasRequestHeader.getServiceHeader(
                "YOUR_APP_ID", 99);
        // The result goes through extractAggregateSearchResults, so an empty or unreadable
        // response arrives as null; the URLs in its entries are what searchTopicInfo later parses.
        return remoteDataSource.aggregateSearch(headerMap, RequestBodyUtil.createJsonBody(jsonObject))
                .map(TopicRepositoryImpl::extractAggregateSearchResults);
    }

    /**
     * On success the topic is mapped with false as the second flag, where the list mappings pass
     * true. On failure no topic is set, and notExist is true only for status 92211017.
     */
    private TopicDetail mapTopicDetail(ResponseResult responseResult) throws Throwable {
        TopicDetail topicDetail = new TopicDetail();
        if (responseResult.isSuccess()) {
            TopicData topicMap = (TopicData) responseResult.getData();
            Topic topic = topicMapperLazy.get().toTopic(topicMap, false);
            topicDetail.setTopic(topic);

        } else {
            topicDetail.setNotExist(responseResult.getStatusCode() == 92211017);
        }
        return topicDetail;
    }

    private DeleteTopic mapDeleteTopic(ResponseResult deletedTopic) throws Throwable {
        // The mapper receives the whole ResponseResult rather than only its data.
        return topicMapperLazy.get().toDeleteTopic(deletedTopic);
    }

    private SendTopic mapSendTopic(ResponseResult brief) throws Throwable {
        return topicMapperLazy.get().toSendTopic(brief);
    }

    /**
     * The three list mappings below do the same unchecked cast and pass true as the second flag to
     * toTopicList.
     */
    private List<Topic> mapTopicSummaries(ResponseResult topicSummaryResponseResult) throws Throwable {
        List<TopicData> topics = (List<TopicData>) topicSummaryResponseResult.getData();
        return topicMapperLazy.get().toTopicList(topics, true);
    }

    private List<Topic> mapTopics(ResponseResult responseResult) throws Throwable {
        List<TopicData> topicsMap = (List<TopicData>) responseResult.getData();
        return topicMapperLazy.get().toTopicList(topicsMap, true);
    }

    private List<Topic> mapTopicPage(ResponseResult responseResult) throws Throwable {
        List<TopicData> topics = (List<TopicData>) responseResult.getData();
        return topicMapperLazy.get().toTopicList(topics, true);
    }

    private TopicInteraction mapTopicInteraction(ResponseResult topicInteractionResponseResult) throws Throwable {
        return topicMapperLazy.get().toTopicInteraction(topicInteractionResponseResult);

    }

    private TopicInteraction mapTopicInteractionResult(ResponseResult responseResult) throws Throwable {
        return topicMapperLazy.get().toTopicInteraction(responseResult);

    }

    private List<TopicTitle> mapTopicTitles(ResponseResult topicTitleResponseResult) throws Throwable {
        // The raw List cast passes the payload through unchecked, so the remote call must supply
        // topic title data.
        return topicMapperLazy.get().toTopicTitleList((List) topicTitleResponseResult.getData());
    }

    /**
     * When the pre-upload did not succeed, no request is made: its countLimited flag and countLimit
     * are copied over. Otherwise a multipart form with authCode, fileCount and the file is posted to
     * the URL kept in uploadServerUrl.
     */
    private SingleSource uploadImageFile(String filePath, PreUploadImage preUploadImage) throws Throwable {
        // The File object is built before the check but the file is only read when an upload is
        // made.
        File file = new File(filePath);
        if (!preUploadImage.isUploaded()) {
            UploadImage uploadImage = new UploadImage();
            uploadImage.setUploaded(false);
            uploadImage.setCountLimited(preUploadImage.isCountLimited());
            uploadImage.setCountLimit(preUploadImage.getCountLimit());
            return Single.just(uploadImage);
        }
        // Parts are added in the order authCode, fileCount, file; fileCount is always "1" because
        // exactly one file part is sent.
        MultipartBody.Part fileCount = MultipartBody.Part.createFormData("fileCount", "1");
        MultipartBody.Part fileStructure = MultipartBody.Part.createFormData("authCode", preUploadImage.getAuthCode());
        // The file body uses the form type as its media type, and the part's filename is the
        // file's base name.
        RequestBody requestBody = RequestBodyProviders.create(MultipartBody.FORM, file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addPart(fileStructure).addPart(fileCount).addPart(part).build();
        // The target URL comes from the pre-upload response rather than a fixed endpoint, and the
        // reply is turned into an UploadImage by toUploadImage.
        return remoteDataSource.uploadImage(preUploadImage.getUploadServerUrl(), body)
                .map((uploadNodeInfoResponseResult) -> TopicRepositoryImpl.toUploadImage(uploadNodeInfoResponseResult));
    }

    private SendTopic mapSendTopicResult(ResponseResult data) throws Throwable {
        return topicMapperLazy.get().toSendTopic(data);
    }
}
