/*
 * Sends requests to the forum and facade server URLs to mark messages read, read follower and
 * invitation settings, and list messages. Each request carries a UTC timestamp, a nonce, a cookie
 * string built from the session's authInfo and csrfToken, and the csrfToken again as its own
 * argument. A successful list page is enriched in place: collectIds gathers post and topic ids and
 * decodes template bodies, fillPostsByPid fetches posts and writes reply text into each message,
 * and fillTopicsByTid fetches topics and writes their titles. Every method is static and no
 * mutable state is shared; id sets and lookup maps live only for one call.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.base.network.entity.Response;
import com.huawei.allianceapp.beans.MessageTitle;
import com.huawei.allianceapp.beans.PostByTidRequest;
import com.huawei.allianceapp.beans.http.ForumParentReply;
import com.huawei.allianceapp.beans.http.ForumTitle;
import com.huawei.allianceapp.beans.http.MessageData;
import com.huawei.allianceapp.beans.http.MessageListResponse;
import com.huawei.allianceapp.beans.http.MessageReply;
import com.huawei.allianceapp.beans.http.MessageResponse;
import com.huawei.allianceapp.beans.http.PostByPidRequest;
import com.huawei.allianceapp.beans.metadata.FollowerInfoInfoRsp;
import com.huawei.allianceapp.beans.metadata.InvitationToAnswerSettingRsp;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.Submit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.huawei.alliance.base.utils.TimeUtil;

public class MessageRepository {
    public static final String TAG = "l71";

    /**
     * Wraps the single id in a one-element msgIDList array, the same body shape markIdsAsRead
     * builds from a set, and reduces the reply to MessageResponse.isSuccess.
     */
    public static Single<Boolean> markMessagesAsRead(String messageId) {
        JsonObject body = new JsonObject();
        JsonArray msgIDList = new JsonArray();
        msgIDList.add(messageId);
        body.add("msgIDList", msgIDList);
        RequestBody requestBody = JsonRequestBodies.jsonBodyFromModel(body);
        // Cookie values are read from the current session at call time, not cached, so a later
        // session change affects the next request.
        String authInfo = AccountManager2.getSession().getCookie().getAuthInfo();
        String csrfToken = AccountManager2.getSession().getCookie().getCsrfToken();
        return createRestClient().markRead(TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                RandomUtils.nextNonce(), "authInfo=" + authInfo + ";csrfToken=" + csrfToken,
                csrfToken, requestBody, AppConfigStore.getForumServerUrl()).map(MessageResponse::isSuccess);
    }

    public static FollowerInfoInfoRsp getFollowerInfo(Context context) throws IOException, ServiceException {
        String authInfo = AccountManager2.getSession().getCookie().getAuthInfo();
        String csrfToken = AccountManager2.getSession().getCookie().getCsrfToken();
        JsonObject body = new JsonObject();
        // req is set to the literal string {}, so the JSON sent is {"req":"{}"} rather than a
        // nested empty object.
        body.addProperty("req", "{}");
        RequestBody requestBody = JsonRequestBodies.jsonBodyFromString(new JsonConverter().toJson(body));
        Submit<FollowerInfoInfoRsp> submit = createRestClient().queryFollowerInfo(TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                RandomUtils.nextNonce(), "authInfo=" + authInfo + ";csrfToken=" + csrfToken,
                csrfToken, requestBody, AppConfigStore.getForumServerUrl());
        // unwrapResponse turns a non-200 code or a reported exception into IOException and
        // otherwise returns the parsed body.
        return unwrapResponse(AllianceRetrofit.getInstance().callNetForExecute(submit));
    }

    public static MessageApi createRestClient() {
        return AllianceRetrofit.getInstance().provideRestClientCreate(MessageApi.class);
    }

    /**
     * Messages without template data add no ids and keep their body undecoded here;
     * fillMessageContent decodes those later.
     */
    public static void collectFromMessage(Set<String> pids, Set<String> tids, MessageData message) {
        Optional.ofNullable(message.getTemplateData()).ifPresent(data -> MessageRepository.collectFromTemplate(message, pids, tids, data));
    }

    /**
     * Unlike the forum calls, this one targets the facade server URL and adds an OpenGwHandler
     * header built with code 1000102.
     */
    public static InvitationToAnswerSettingRsp getInvitationSetting(Context context) throws IOException {
        String authInfo = AccountManager2.getSession().getCookie().getAuthInfo();
        String csrfToken = AccountManager2.getSession().getCookie().getCsrfToken();
        JsonObject body = new JsonObject();
        body.addProperty("key", "Accept_Invite_Message");
        RequestBody requestBody = JsonRequestBodies.jsonBodyFromString(new JsonConverter().toJson(body));
        Submit<InvitationToAnswerSettingRsp> submit = createRestClient().queryInvitationSetting(TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                RandomUtils.nextNonce(), "authInfo=" + authInfo + ";csrfToken=" + csrfToken, csrfToken,
                OpenGwHandler.buildRequestHeaderJson(context, "1000102", ""), requestBody, AppConfigStore.getFacadeServerUrl());
        Response<InvitationToAnswerSettingRsp> toAnswerSettingRsp = AllianceRetrofit.getInstance().callNetForExecute(submit);
        return unwrapResponse(toAnswerSettingRsp);
    }

    /**
     * Keeps the first title when two share a topic id, because mergeTitles returns its first
     * argument; an empty title list leaves every message untouched.
     */
    public static void fillTopicTitles(MessageListResponse result, List<MessageTitle> messageTitleData) {
        if (!CollectionUtils.isEmpty(messageTitleData)) {
            Map<String, MessageTitle> topicsHashMap = messageTitleData.stream().collect(Collectors.toMap(MessageTitle::getTopicId,
                    title -> MessageRepository.firstTitle(title), (title, title1) -> MessageRepository.mergeTitles(title, title1)));
            ((List<MessageData>) result.getData()).stream().forEach(m -> MessageRepository.fillTitleData(topicsHashMap, m));
        }
    }

    /**
     * optString returns an empty string rather than null for a missing key, so parseTopicsInto
     * always runs and only a returnCode of "0" with a non-empty resJson adds entries; any other
     * case returns an empty list.
     */
    public static List parseTopicsResult(JSONObject resJsonObj) throws Throwable {
        String returnCode = resJsonObj.optString("returnCode");
        String resJson = resJsonObj.optString("resJson");
        List topics = new ArrayList<>();
        Optional.ofNullable(returnCode).ifPresent(rc -> MessageRepository.parseTopicsInto(resJson, topics, rc));
        return topics;
    }

    /**
     * Messages without template data receive no topic title.
     */
    public static void fillTitleData(Map<String, MessageTitle> topicsHashMap, MessageData m) {
        MessageData.TemplateData templateData = m.getTemplateData();
        Optional.ofNullable(templateData).ifPresent(data -> MessageRepository.fillTopicTitle(topicsHashMap, templateData, data));
    }

    /**
     * ext must be a JSON object string; its pid and time are stored on the template and the pid
     * joins the lookup set, so the parent post's text is fetched together with the others. A
     * malformed ext fails in the JSONObject constructor, before either setter runs, so the
     * template is left unchanged.
     */
    public static void parseExt(MessageData.TemplateData data, Set<String> pids, String ext) {
        try {
            JSONObject parentExtJson = new JSONObject(ext);
            String pparentExtPid = parentExtJson.optString("pid");
            String parentExtTime = parentExtJson.optString("time");
            data.setParentExtPid(pparentExtPid);
            data.setParentExtTime(parentExtTime);
            pids.add(pparentExtPid);
        } catch (JSONException je) {
            AppLog.logInfo(TAG, "get parentExt JSONException");
        }
        AppLog.logInfo(TAG, "get parentExt success");
    }

    /**
     * The message body is decoded in place before any lookup; pid, tid and the parent-ext pid each
     * join their set only when present, and repeated ids collapse because collectIds passes
     * HashSets.
     */
    public static void collectFromTemplate(MessageData message, Set<String> pids, Set<String> tids, MessageData.TemplateData data) {
        Optional.ofNullable(message.getBody()).ifPresent(mb -> MessageRepository.setDecodedBody(message, mb));
        Optional.ofNullable(data.getPid()).ifPresent(pid -> MessageRepository.collectPid(pids, pid));
        Optional.ofNullable(data.getTid()).ifPresent(tid -> MessageRepository.collectTid(tids, tid));
        Optional.ofNullable(data.getParentExt()).ifPresent(ext -> MessageRepository.parseExt(data, pids, ext));
    }

    /**
     * A null reply maps to empty so callers can fall back to an empty string.
     */
    public static Optional<String> getBodyText(MessageReply messageReply) {
        return Optional.ofNullable(messageReply).map(MessageRepository::getReplyContent);
    }

    /**
     * The mapped handler runs on the fetched page: it throws ServiceException on failure, then
     * writes reply text and topic titles into the same response object and returns it.
     */
    public static Single<MessageListResponse> queryMessageList(Context context, Map<String, Object> params, int nextPageNo) throws JSONException {
        RequestBody requestBody = JsonRequestBodies.jsonBodyFromString(JsonUtils.toJson(params));
        String authInfo = AccountManager2.getSession().getCookie().getAuthInfo();
        String csrfToken = AccountManager2.getSession().getCookie().getCsrfToken();
        return createRestClient().queryMessageList(TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                RandomUtils.nextNonce(), "authInfo=" + authInfo + ";csrfToken=" + csrfToken,
                csrfToken, requestBody, AppConfigStore.getForumServerUrl(), nextPageNo)
                .map(MessageRepository.createResponseHandler(authInfo, csrfToken, context));
    }

    /**
     * Shares the queryByIds endpoint with queryTitles; only urlPath and the parser differ. The
     * extra header comes from OpenGwHandler with code 1000101, and the environment argument from
     * UrlConfig.
     */
    public static Single<List<MessageReply>> queryReplies(RequestBody requestBody, String authInfo, String csrfToken, Context context, String urlPath) {
        return createRestClient().queryByIds(TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                RandomUtils.nextNonce(), "authInfo=" + authInfo + ";csrfToken=" + csrfToken,
                csrfToken, CurrentValueHolder.getCurrentValue(), OpenGwHandler.buildRequestHeaderJson(context, "1000101", ""),
                requestBody, urlPath, UrlConfig.getEnvironment()).map(jObj -> MessageRepository.parsePostsResult(jObj));
    }

    public static void collectPid(Set<String> pids, String pid) {
        pids.add(pid);
        AppLog.logInfo(TAG, "get pid success");
    }

    /**
     * One pass over the page puts every referenced post id, including parent-ext pids, into first
     * and every topic id into second; template messages get their bodies decoded along the way.
     */
    public static Pair<Set<String>, Set<String>> collectIds(List<MessageData> messageList) {
        Set<String> pids = new HashSet<>();
        Set<String> tids = new HashSet<>();
        messageList.stream().forEach(m -> MessageRepository.collectFromMessage(pids, tids, m));
        return Pair.create(pids, tids);
    }

    public static String decodeContent(String encodePostsContent) {
        return StringParser2.parse(encodePostsContent).getDocument().getText();
    }

    public static void setDecodedBody(MessageData message, String messageBody) {
        message.setBody(MessageRepository.decodeContent(message.getBody()));
    }

    /**
     * Identity value mapper for the Collectors.toMap call in fillTopicTitles.
     */
    public static MessageTitle firstTitle(MessageTitle title) {
        return title;
    }

    /**
     * A null body maps to empty, so fillMessageContent stores an empty string instead of failing.
     */
    public static Optional<String> getDecodedBody(String body) {
        return Optional.ofNullable(body).map(MessageRepository::decodeContent);
    }

    /**
     * Same gate as parseTopicsResult: entries are added only when returnCode is "0" and resJson is
     * non-empty; otherwise the list stays empty.
     */
    public static List parsePostsResult(JSONObject resJsonObj) throws Throwable {
        String returnCode = resJsonObj.optString("returnCode");
        String resJson = resJsonObj.optString("resJson");
        List postReplies = new ArrayList<>();
        Optional.ofNullable(returnCode).ifPresent(rc -> MessageRepository.parsePostsInto(resJson, postReplies, rc));
        return postReplies;
    }

    public static void parsePostsInto(String resJson, List postReplies, String rc) {
        if ("0".equals(rc) && !TextUtils.isEmpty(resJson)) {
            try {
                // resJson is parsed into a JSONObject and serialised again before JsonUtils maps
                // it, so text that is not a JSON object lands in the JSONException branch; a null
                // result list adds nothing.
                List rlp = JsonUtils.fromJson(new JSONObject(resJson).toString(), ForumParentReply.class).getResult();
                Optional.ofNullable(rlp).ifPresent(postReplies::addAll);
            } catch (JSONException e) {
                AppLog.logDebug(TAG, "getPostByPid convert JSONException");
            }
        }
    }

    /**
     * Every requested pid ends up in the map: replies the server returned keep their content and
     * missing ones get a placeholder holding the content_deleted string. Example: pids [a, b] with
     * only a returned gives a mapped to the server reply and b to a placeholder; messages are then
     * filled from this map.
     */
    public static void fillPostContents(MessageListResponse result, List<MessageReply> messageReplyList, ArrayList<String> pids, Context context) {
        Map<String, MessageReply> postsHashMap = new HashMap<>();
        // A null reply list adds no server replies, so every pid in pids becomes a placeholder.
        Optional.ofNullable(messageReplyList).ifPresent(pList -> MessageRepository.putRepliesIntoMap(messageReplyList, postsHashMap, pList));
        pids.stream().forEach(p -> MessageRepository.fillDeletedReply(postsHashMap, context, p));
        // The placeholders above cover every pid, so the map is empty only when pids is empty,
        // which fillPostsByPid rules out before calling.
        if (postsHashMap.size() > 0) {
            ((List<MessageData>) result.getData()).stream().forEach(m -> MessageRepository.fillMessageContent(postsHashMap, m));
        }
    }

    /**
     * Requests page 1 and checks success through ensureSuccess; unlike queryMessageList it
     * collects no ids and fills no post or topic data.
     */
    public static Single<MessageListResponse> queryMessagesWithDetails(Context context, Map<String, Object> params) throws JSONException {
        RequestBody requestBody = JsonRequestBodies.jsonBodyFromString(JsonUtils.toJson(params));
        String authInfo = AccountManager2.getSession().getCookie().getAuthInfo();
        String csrfToken = AccountManager2.getSession().getCookie().getCsrfToken();
        return createRestClient().queryMessageList(TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        RandomUtils.nextNonce(), "authInfo=" + authInfo + ";csrfToken=" + csrfToken,
                        csrfToken, requestBody, AppConfigStore.getForumServerUrl(), 1)
                .map(MessageRepository.checkSuccessFunction());
    }

    public static void collectTid(Set tids, String tid) {
        tids.add(tid);
        AppLog.logInfo(TAG, "get tid success");
    }

    public static MessageReply firstReply(MessageReply data) {
        return data;
    }

    /**
     * Merge function for repeated post ids: keeps the reply seen first and drops b.
     */
    public static MessageReply mergeReplies(MessageReply data, MessageReply b) {
        return data;
    }

    /**
     * Sends each id of the set, in the set's iteration order, to the markIdsAsRead endpoint; an
     * empty set sends an empty msgIDList array.
     */
    public static Single<Boolean> markIdsAsRead(Set<String> messageIds) {
        JsonObject body = new JsonObject();
        JsonArray ids = new JsonArray();
        messageIds.stream().forEach(ids::add);
        body.add("msgIDList", ids);
        RequestBody requestBody = JsonRequestBodies.jsonBodyFromModel(body);
        String authInfo = AccountManager2.getSession().getCookie().getAuthInfo();
        String csrfToken = AccountManager2.getSession().getCookie().getCsrfToken();
        return createRestClient().markIdsAsRead(TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                RandomUtils.nextNonce(), "authInfo=" + authInfo + ";csrfToken=" + csrfToken, csrfToken,
                requestBody, AppConfigStore.getForumServerUrl()).map(MessageResponse::isSuccess);
    }

    /**
     * Captures the session values read by queryMessageList so the follow-up post and topic lookups
     * reuse them instead of reading the session again.
     */
    public static ThrowingFunction<MessageListResponse, MessageListResponse> createResponseHandler(String authInfo, String csrfToken, Context context) {
        return result -> MessageRepository.handleMessageResponse(authInfo, csrfToken, context, result);
    }

    /**
     * Mirror of parsePostsInto that maps to ForumTitle instead of ForumParentReply.
     */
    public static void parseTopicsInto(String resJson, List topics, String rc) {
        if ("0".equals(rc) && !TextUtils.isEmpty(resJson)) {
            try {
                List result = JsonUtils.fromJson(new JSONObject(resJson).toString(), ForumTitle.class).getResult();
                Optional.ofNullable(result).ifPresent(topics::addAll);
            } catch (JSONException e) {
                AppLog.logDebug(TAG, "getPostByTid convert JSONException");
            }
        }
    }

    /**
     * Called only from the doOnError step in fillPostsByPid; it logs a fixed message, not the
     * throwable.
     */
    public static void logPostByPidError(Throwable th) throws Throwable {
        AppLog.logDebug(TAG, "getPostByPid from server error");
    }

    public static ThrowingFunction<MessageListResponse, MessageListResponse> checkSuccessFunction() {
        return result -> MessageRepository.ensureSuccess(result);
    }

    public static Single<List<MessageTitle>> queryTitles(RequestBody requestBody, String authInfo, String csrfToken, Context context, String urlPath) {
        return createRestClient().queryByIds(TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                RandomUtils.nextNonce(), "authInfo=" + authInfo + ";csrfToken=" + csrfToken,
                csrfToken, CurrentValueHolder.getCurrentValue(), OpenGwHandler.buildRequestHeaderJson(context, "1000101", ""),
                requestBody, urlPath, UrlConfig.getEnvironment()).map(jObj -> MessageRepository.parseTopicsResult(jObj));
    }

    public static Optional<String> getTitleText(MessageTitle messageTitleData) {
        return Optional.ofNullable(messageTitleData).map(MessageTitle::getTitle);
    }

    /**
     * templateData and data are the same object when called from fillTitleData; a tid with no
     * fetched topic leaves the title unset, while a found topic whose title is null gets an empty
     * string.
     */
    public static void fillTopicTitle(Map topicsHashMap, MessageData.TemplateData templateData, MessageData.TemplateData data) {
        MessageTitle title = (MessageTitle) topicsHashMap.get(data.getTid());
        if (title != null) {
            templateData.setTopicTitle(MessageRepository.getTitleText(title).orElse(""));
        }
    }

    public static MessageTitle mergeTitles(MessageTitle data, MessageTitle b) {
        return data;
    }

    /**
     * Adds a placeholder only for ids the server did not return, so real replies are never
     * overwritten.
     */
    public static void fillDeletedReply(Map messageReplies, Context context, String postId) {
        if (!messageReplies.containsKey(postId)) {
            MessageReply reply = new MessageReply();
            reply.setPostId(postId);
            reply.setContent(context.getString(R.string.content_deleted));
            messageReplies.put(postId, reply);
        }
    }

    /**
     * A parent pid missing from the map yields an empty string; otherwise the parent's content is
     * decoded the same way as the main reply.
     */
    public static void fillParentReplyContent(Map messageReplies, MessageData.TemplateData templateData, String parentExtPid) {
        templateData.setExtPidReplyContent(MessageRepository.getBodyText((MessageReply) messageReplies.get(parentExtPid)).orElse(""));
    }

    /**
     * Looks up by templateData.getPid(); a null pid finds no entry and stores an empty string. The
     * parent reply is filled only when parseExt stored a parent pid.
     */
    public static void fillReplyContent(Map messageReplies, MessageData.TemplateData templateData, MessageData.TemplateData data) {
        templateData.setReplyContent(MessageRepository.getBodyText((MessageReply) messageReplies.get(templateData.getPid())).orElse(""));
        Optional.ofNullable(templateData.getParentExtPid()).ifPresent(pid -> MessageRepository.fillParentReplyContent(messageReplies, templateData, pid));
    }

    /**
     * Template messages get reply text from the map; the rest get their body decoded into
     * bodyContent, since collectFromMessage decoded only template bodies. This runs only when at
     * least one pid was collected, so otherwise bodyContent stays unset.
     */
    public static void fillMessageContent(Map messageReplies, MessageData m) {
        MessageData.TemplateData templateData = m.getTemplateData();
        Optional.ofNullable(templateData).ifPresent(data -> MessageRepository.fillReplyContent(messageReplies, templateData, data));
        if (templateData == null) {
            m.setBodyContent(MessageRepository.getDecodedBody(m.getBody()).orElse(""));
        }
    }

    /**
     * Called only from the doOnError step in fillTopicsByTid.
     */
    public static void logPostByTidError(Throwable th) throws Throwable {
        AppLog.logDebug(TAG, "getPostByTid from server error");
    }

    /**
     * Keys replies by postId and keeps the first reply for a repeated id; every element must be
     * non-null because getPostId is called on it.
     */
    public static void putRepliesIntoMap(List pList, Map postsHashMap, List postRepliesList) {
        postsHashMap.putAll((Map) pList.stream().collect(Collectors.toMap(MessageReply::getPostId, r -> MessageRepository.firstReply(r), (a, b) -> MessageRepository.mergeReplies(a, b))));
    }

    /**
     * Turns an unsuccessful page into ServiceException carrying the status code as text, for
     * example status 401 gives the message 401.
     */
    public static MessageListResponse ensureSuccess(MessageListResponse result) throws Throwable {
        if (!result.isSuccess()) {
            throw new ServiceException(String.valueOf(result.getStatusCode()));
        }
        return result;
    }

    /**
     * Success means HTTP 200 and blank exception text. Otherwise the message lists what failed:
     * 500 alone gives "http response code 500", 404 with exception x gives "http response code
     * 404,x", and 200 with exception x gives ",x".
     */
    public static <T> T unwrapResponse(Response<T> response) throws IOException {
        if (!(response.getHttpCode() == 200 && StringUtils.isBlank(response.getException()))) {
            int i = response.getHttpCode();
            String msg = i != 200 ? "http response code " + response.getHttpCode() : "";
            if (!StringUtils.isBlank(response.getException())) {
                msg = msg + "," + response.getException();
            }
            throw new IOException(msg);
        }
        return response.getData();
    }

    /**
     * The reply must be non-null, which getBodyText ensures before calling.
     */
    public static String getReplyContent(MessageReply messageReply) {
        return MessageRepository.decodeContent(messageReply.getContent());
    }

    /**
     * Skips the request when no pid was collected. The path switches to the overseas service when
     * the region is overseas. When the chain falls back to the empty list from onErrorReturnItem,
     * fillPostContents marks every requested pid as deleted.
     */
    public static void fillPostsByPid(String authInfo, String csrfToken, Context context, MessageListResponse result,
            Pair<Set<String>, Set<String>> idsSet) throws JSONException {
        if (!CollectionUtils.isEmpty(idsSet.first)) {
            PostByPidRequest params = new PostByPidRequest();
            ArrayList<String> pids = new ArrayList<>(idsSet.first);
            params.setPids(pids);
            RequestBody requestBody = JsonRequestBodies.jsonBodyFromString(JsonUtils.toJson(params));
            String urlPath = RegionManager.getRegion().isOverseas() ? "partnerforumserviceoversea/v1/developer/getPostByPids" : "partnerforumservice/v1/developer/getPostByPids";
            Single<List<MessageReply>> repliesSingle = MessageRepository.queryReplies(requestBody,
                            authInfo, csrfToken, context, urlPath)
                    .doOnError(MessageRepository::logPostByPidError)
                    .onErrorReturnItem(Collections.emptyList());
            // blockingGet takes the reply list before fillPostContents runs, so the page is
            // complete when handleMessageResponse returns it.
            fillPostContents(result, repliesSingle.blockingGet(), pids, context);
        }
    }

    /**
     * When the chain yields the empty list from onErrorReturnItem, fillTopicTitles does nothing,
     * so titles stay unset rather than being marked deleted as posts are.
     */
    public static void fillTopicsByTid(String authInfo, String csrfToken, Context context, MessageListResponse result,
            Pair<Set<String>, Set<String>> idsSet) throws JSONException {
        if (!CollectionUtils.isEmpty(idsSet.second)) {
            PostByTidRequest params = new PostByTidRequest();
            ArrayList<String> tids = new ArrayList<>(idsSet.second);
            params.setTids(tids);
            RequestBody requestBody = JsonRequestBodies.jsonBodyFromString(JsonUtils.toJson(params));
            String urlPath = RegionManager.getRegion().isOverseas() ? "partnerforumserviceoversea/v1/developer/getTopicByTids" : "partnerforumservice/v1/developer/getTopicByTids";
            Single<List<MessageTitle>> titlesSingle = MessageRepository.queryTitles(requestBody,
                            authInfo, csrfToken, context, urlPath)
                    .doOnError(MessageRepository::logPostByTidError)
                    .onErrorReturnItem(Collections.emptyList());
            fillTopicTitles(result, titlesSingle.blockingGet());
        }
    }

    /**
     * collectIds must run before the post fill because it decodes template bodies and records the
     * parent pids that fillReplyContent reads; hasNextPage simply copies hasData.
     */
    public static MessageListResponse handleMessageResponse(String authInfo, String csrfToken, Context context, MessageListResponse result) throws Throwable {
        if (!result.isSuccess()) {
            throw new ServiceException(String.valueOf(result.getStatusCode()));
        }
        result.setHasNextPage(result.getHasData());
        Pair<Set<String>, Set<String>> idsSet = MessageRepository.collectIds((List) result.getData());
        MessageRepository.fillPostsByPid(authInfo, csrfToken, context, result, idsSet);
        MessageRepository.fillTopicsByTid(authInfo, csrfToken, context, result, idsSet);
        return result;
    }
}
