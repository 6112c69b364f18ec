/*
 * Talks to the forum service for the logged-in user: station message lists, follower info, the
 * invite-to-answer setting, and deleting messages or marking them read. Every request builds a
 * cookie header from the login's authInfo and csrfToken, sends the csrfToken again as a separate
 * argument, and adds a UTC timestamp and a random app name. getMessageList passes the list through
 * handleMessageListResponse. That method checks for success, collects post and topic ids, then
 * blocks on two follow-up requests that fill reply text and topic titles into each message's
 * template data. Jsoup reduces HTML in bodies and replies to plain text. A failed follow-up is
 * logged and treated as an empty result, so the list still arrives, with placeholder or blank
 * text.
 */
package com.huawei.allianceapp.handlers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.base.network.entity.Response;
import com.huawei.alliance.base.utils.CollectionUtils;
import com.huawei.alliance.base.utils.JsonUtil;
import com.huawei.alliance.base.utils.RequestBodyUtil;
import com.huawei.alliance.base.utils.SecureRandomUtil;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.alliance.oauth.constant.LoginConstant;
import com.huawei.allianceapp.R;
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
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.allianceapp.grs.constant.DomainConstant;
import com.huawei.allianceapp.http.requestmapper.ForurmServerRequestMapper;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.Submit;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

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

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

/**
 * forum net handler
 *
 */
public class ForurmNetHandler {

    public static final String TAG = "ForurmNetHandler";

    /**
     * Unlike getFirstPageMessageList, this version also fetches replies and topic titles for the
     * page. The cookie values read here are reused for those follow-up requests, which run inside
     * map and block the thread on which the Single emits.
     */
    public static Single<MessageListResponse> getMessageList(Context context, Map<String, Object> map,
        int pageNum) throws JSONException {
        // The caller's map becomes the JSON body as-is; paging is sent separately as pageNum.
        RequestBody requestBody = RequestBodyUtil.create(JsonUtil.toJsonString(map));
        // Requires a logged-in user with a cookie, because getLoginInfo().getCookie() is
        // dereferenced directly.
        String authInfo = UserAuthManager.getLoginInfo().getCookie().getAuthInfo();
        String csrfToken = UserAuthManager.getLoginInfo().getCookie().getCsrfToken();
        // Cookie header format, for example authInfo=A;csrfToken=C, with no space after the
        // semicolon.
        String cookieInfo = "authInfo=" + authInfo + ";csrfToken=" + csrfToken;
        return createServerRequestMapper().queryForumStationMsgList(TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
            SecureRandomUtil.generateRandomAppName(), cookieInfo, csrfToken, requestBody,
            DomainConstant.getImageDomain(), pageNum).map(createMessageListHandler(authInfo, csrfToken, context));
    }

    /**
     * Requests page 1 only and adds no enrichment. The mapper just fails the Single when the
     * server reports no success, so reply text and topic titles stay unset.
     */
    public static Single<MessageListResponse> getFirstPageMessageList(Context context, Map<String, Object> map)
        throws JSONException {
        RequestBody requestBody = RequestBodyUtil.create(JsonUtil.toJsonString(map));
        String authInfo = UserAuthManager.getLoginInfo().getCookie().getAuthInfo();
        String csrfToken = UserAuthManager.getLoginInfo().getCookie().getCsrfToken();
        String cookieInfo = "authInfo=" + authInfo + ";csrfToken=" + csrfToken;
        return createServerRequestMapper().queryForumStationMsgList(TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
            SecureRandomUtil.generateRandomAppName(), cookieInfo, csrfToken, requestBody,
            DomainConstant.getImageDomain(), 1).map(createMessageListChecker());
    }

    /**
     * forum server 请求
     *
     * @return forum server 请求mapper
     */
    public static ForurmServerRequestMapper createServerRequestMapper() {
        return AllianceRetrofit.getInstance().provideRestClientCreate(ForurmServerRequestMapper.class);
    }

    /**
     * Wraps handleMessageListResponse as an RxJava Function so the cookie values and the context
     * are captured for use inside map.
     */
    public static Function<MessageListResponse,MessageListResponse> createMessageListHandler(String authInfo,
        String csrfToken, Context context) {
        return response -> handleMessageListResponse(authInfo, csrfToken, context, response);
    }

    /**
     * 解析http请求结果
     *
     * @param response http结果
     * @param <T> 返回参数类型
     * @return T 返回参数类型
     * @throws IOException http请求结果异常
     */
    public static <T> T getResponseData(Response<T> response) throws IOException {
        // Data is returned only for HTTP 200 with blank exception text; any other combination
        // throws IOException.
        int code = response.getHttpCode();
        if (HttpsURLConnection.HTTP_OK == code && StringUtils.isBlank(response.getException())) {
            return response.getData();
        }

        // The message combines both parts. Code 500 with exception "timeout" gives "http response
        // code 500,timeout", and code 200 with exception "bad" gives ",bad".
        String errorMessage = code == HttpsURLConnection.HTTP_OK ? ""
            : "http response code " + response.getHttpCode();
        if (!StringUtils.isBlank(response.getException())) {
            errorMessage += "," + response.getException();
        }
        throw new IOException(errorMessage);
    }

    public static FollowerInfoInfoRsp getFollowerInfo(Context context) throws IOException, AllianceAppException {
        String authInfo = UserAuthManager.getLoginInfo().getCookie().getAuthInfo();
        String csrfToken = UserAuthManager.getLoginInfo().getCookie().getCsrfToken();
        JsonObject jsonObject = new JsonObject();
        // The value is the string "{}", so the body serializes as {"req":"{}"}, not as a nested
        // object.
        jsonObject.addProperty("req", "{}");
        RequestBody requestBody = RequestBodyUtil.create(new Gson().toJson(jsonObject));
        String cookieInfo = "authInfo=" + authInfo + ";csrfToken=" + csrfToken;
        Submit<FollowerInfoInfoRsp> submit = createServerRequestMapper().getMyPersonalDetail(
            TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"), SecureRandomUtil.generateRandomAppName(), cookieInfo,
            csrfToken, requestBody, DomainConstant.getImageDomain());
        // A non-200 code or any exception text in the response comes out as IOException from
        // getResponseData.
        return getResponseData(AllianceRetrofit.getInstance().callNetForExecute(submit));
    }

    public static InvitationToAnswerSettingRsp getInvitationToAnswerSetting(Context context) throws IOException {
        String authInfo = UserAuthManager.getLoginInfo().getCookie().getAuthInfo();
        String csrfToken = UserAuthManager.getLoginInfo().getCookie().getCsrfToken();
        JsonObject jsonObject = new JsonObject();
        // Asks the server for one named user setting.
        jsonObject.addProperty("key", "Accept_Invite_Message");
        RequestBody requestBody = RequestBodyUtil.create(new Gson().toJson(jsonObject));
        String cookieInfo = "authInfo=" + authInfo + ";csrfToken=" + csrfToken;
        // Unlike the message calls, this one adds a gateway header JSON built by OpenGwHandler and
        // targets the help domain instead of the image domain.
        Submit<InvitationToAnswerSettingRsp> submit = createServerRequestMapper().getDeveloperUserSetting(
            TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"), SecureRandomUtil.generateRandomAppName(), cookieInfo,
            csrfToken, OpenGwHandler.buildRequestHeaderJson(context, "1000102", ""), requestBody,
            DomainConstant.getHelpDomain());
        return getResponseData(AllianceRetrofit.getInstance().callNetForExecute(submit));
    }

    /**
     * Sends all ids in one msgIDList array. The Single emits MessageResponse.isSuccess(), so a
     * refusal by the server arrives as false rather than as an error; an empty set sends an empty
     * array.
     */
    public static Single<Boolean> deleteMessages(Set<String> ids) {
        JsonObject jsonObject = new JsonObject();
        JsonArray messageIds = new JsonArray();
        // Array order follows the Set's iteration order and carries no meaning.
        ids.stream().forEach(messageIds::add);
        jsonObject.add("msgIDList", messageIds);
        RequestBody requestBody = RequestBodyUtil.createFromJsonObject(jsonObject);
        String authInfo = UserAuthManager.getLoginInfo().getCookie().getAuthInfo();
        String csrfToken = UserAuthManager.getLoginInfo().getCookie().getCsrfToken();
        String cookieInfo = "authInfo=" + authInfo + ";csrfToken=" + csrfToken;

        return createServerRequestMapper().deleteForumStationMsg(TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
            SecureRandomUtil.generateRandomAppName(), cookieInfo, csrfToken, requestBody,
            DomainConstant.getImageDomain()).map(MessageResponse::isSuccess);
    }

    /**
     * Marks the given messages as read; same request shape as deleteMessages.
     *
     * @param ids message ids
     * @return whether the server accepted the change
     */
    public static Single<Boolean> updateMessagesToRead(Set<String> ids) {
        // Builds the same msgIDList body as deleteMessages and maps the reply to isSuccess in the
        // same way, but calls the mark-as-read endpoint.
        JsonObject jsonObject = new JsonObject();
        JsonArray messageIds = new JsonArray();
        ids.stream().forEach(messageIds::add);
        jsonObject.add("msgIDList", messageIds);
        RequestBody requestBody = RequestBodyUtil.createFromJsonObject(jsonObject);
        String authInfo = UserAuthManager.getLoginInfo().getCookie().getAuthInfo();
        String csrfToken = UserAuthManager.getLoginInfo().getCookie().getCsrfToken();
        String cookieInfo = "authInfo=" + authInfo + ";csrfToken=" + csrfToken;
        return createServerRequestMapper().updateForumStationMsgToRead(TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
            SecureRandomUtil.generateRandomAppName(), cookieInfo, csrfToken, requestBody,
            DomainConstant.getImageDomain()).map(MessageResponse::isSuccess);
    }

    /**
     * 删除消息
     *
     * @param msgId 消息ID
     * @return 删除结果
     */
    public static Single<Boolean> deleteMessage(String msgId) {
        JsonObject jsonObject = new JsonObject();
        JsonArray messageIds = new JsonArray();
        messageIds.add(msgId);
        jsonObject.add("msgIDList", messageIds);
        RequestBody requestBody = RequestBodyUtil.createFromJsonObject(jsonObject);
        String authInfo = UserAuthManager.getLoginInfo().getCookie().getAuthInfo();
        String csrfToken = UserAuthManager.getLoginInfo().getCookie().getCsrfToken();
        String cookieInfo = "authInfo=" + authInfo + ";csrfToken=" + csrfToken;

        return createServerRequestMapper().deleteForumStationMsg(TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
            SecureRandomUtil.generateRandomAppName(), cookieInfo, csrfToken, requestBody,
            DomainConstant.getImageDomain()).map(MessageResponse::isSuccess);
    }

    /**
     * Order matters. collectIds strips HTML from bodies and records parentExt pids on the template
     * data before the fill steps read them, and replies are filled before topic titles. A
     * non-success status becomes an AllianceAppException whose message is the status code, which
     * fails the Single.
     */
    private static MessageListResponse handleMessageListResponse(String authInfo, String csrfToken,
        Context context, MessageListResponse messageListResponse) throws Throwable {
        if (!messageListResponse.isSuccess()) {
            throw new AllianceAppException(String.valueOf(messageListResponse.getStatusCode()));
        }
        // The server's hasData flag decides whether another page is offered.
        messageListResponse.setHasNextPage(messageListResponse.getHasData());
        // first holds post ids, including parent pids taken from parentExt; second holds topic
        // ids.
        Pair<Set<String>,Set<String>> pids = collectIds(messageListResponse.getData());
        fillPostsByPid(authInfo, csrfToken, context, messageListResponse, pids);
        fillTopicsByTid(authInfo, csrfToken, context, messageListResponse, pids);
        return messageListResponse;
    }

    /**
     * When pids are present, this blocks on the pid lookup. If that request fails, the error is
     * logged and an empty list is used, so fillReplies marks every pid as deleted content. With no
     * pids, each message still gets its text through fillMessageContent with an empty map.
     */
    public static void fillPostsByPid(String authInfo, String csrfToken, Context context,
        MessageListResponse messageListResponse, Pair<Set<String>,Set<String>> pids) throws JSONException {
        if (!CollectionUtils.isEmpty(pids.first)) {
            PostByPidRequest postByPidRequest = new PostByPidRequest();
            ArrayList<String> pidArrayList = new ArrayList<>(pids.first);
            postByPidRequest.setPids(pidArrayList);
            final Single<List<MessageReply>> replyListSingle = requestPostsByPids(
                RequestBodyUtil.create(JsonUtil.toJsonString(postByPidRequest)), authInfo, csrfToken, context,
                CountryConfig.getInstance().isOverseas() ? "partnerforumserviceoversea/v1/developer/getPostByPids"
                    : "partnerforumservice/v1/developer/getPostByPids");
            // blockingGet waits on the current thread for the lookup to finish before replies are
            // filled.
            List<MessageReply> replies = replyListSingle
                .doOnError(ForurmNetHandler::onPostByPidError)
                .onErrorReturnItem(Collections.<MessageReply>emptyList())
                .blockingGet();
            fillReplies(messageListResponse, replies, pidArrayList, context);
        } else {
            // With an empty map, messages that have template data get empty reply text, and
            // messages without it get their body stripped of HTML.
            messageListResponse.getData().stream().forEach(message -> fillMessageContent(new HashMap<>(), message));
        }
    }

    /**
     * Builds a map from pid to reply, adds a placeholder reply holding R.string.content_deleted
     * for each requested pid the server did not return, then fills every message. Example: pids p1
     * and p2 are requested and only p1 comes back, so p2 maps to the deleted-content text.
     */
    public static void fillReplies(MessageListResponse messageListResponse, List<MessageReply> replies,
        ArrayList<String> pidArrayList, Context context) {
        Map<String,MessageReply> repliesMap = new HashMap<>();
        // A null replies list leaves the map empty, so every requested pid gets a placeholder.
        Optional.ofNullable(replies).ifPresent(list -> {
            // 同一帖子ID出现多次时保留第一个
            repliesMap.putAll(list.stream().collect(Collectors
                .toMap(MessageReply::getPostId, messageReply -> messageReply, (a, b) -> a)));
        });
        pidArrayList.stream().forEach(pid -> {
            // 在服务器删除的消息，取不到对应帖子，需要自己填充一个
            if (!repliesMap.containsKey(pid)) {
                MessageReply messageReply = new MessageReply();
                messageReply.setPostId(pid);
                messageReply.setContent(context.getString(R.string.content_deleted));
                repliesMap.put(pid, messageReply);
            }
        });
        // The map is empty only when both the server result and the pid list were empty; in that
        // case messages are left untouched.
        if (repliesMap.size() > 0) {
            messageListResponse.getData().stream().forEach(message -> fillMessageContent(repliesMap, message));
        }
    }

    private static void onPostByPidError(Throwable error) throws Throwable {
        AlianceAppLog.logDebug(TAG,"getPostByPid from server error");
    }

    /**
     * Calls invokeStandardService. The url argument selects the backend path; user type and a
     * gateway header are added to the usual cookie and csrf values, and the raw JSONObject reply
     * is parsed into replies.
     */
    public static Single<List<MessageReply>> requestPostsByPids(RequestBody requestBody,
        String authInfo, String csrfToken, Context context, String url) {
        return createServerRequestMapper().invokeStandardService(TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
            SecureRandomUtil.generateRandomAppName(),
            "authInfo=" + authInfo + ";csrfToken=" + csrfToken, csrfToken,
            LoginConstant.getUserType(),
            OpenGwHandler.buildRequestHeaderJson(context, "1000101", ""),
            requestBody, url, AppConstant.getAccountUrl())
            .map(response -> parsePostByPidResponse(response));
    }

    /**
     * Returns replies only when returnCode is "0" and resJson is non-empty; resJson is itself a
     * JSON string parsed into ForumParentReply. optString gives "" for a missing key, so a missing
     * returnCode fails the "0" check. Any other code, or resJson that raises JSONException, yields
     * an empty list rather than an error.
     */
    private static List<MessageReply> parsePostByPidResponse(org.json.JSONObject jsonObject) throws Throwable {
        String returnCode = jsonObject.optString("returnCode");
        String resJson = jsonObject.optString("resJson");
        List<MessageReply> replies = new ArrayList<>();
        Optional.ofNullable(returnCode).ifPresent(code -> {
            if ("0".equals(code) && !TextUtils.isEmpty(resJson)) {
                try {
                    ForumParentReply forumPararentReply =
                        JsonUtil.fromJson(new JSONObject(resJson).toString(), ForumParentReply.class);
                    Optional.ofNullable(forumPararentReply.getResult()).ifPresent(replies::addAll);
                } catch (JSONException e) {
                    AlianceAppLog.logDebug(TAG,"getPostByPid convert JSONException");
                }
            }
        });
        return replies;
    }

    /**
     * Used only for the first page: a successful response passes through unchanged.
     */
    public static Function<MessageListResponse, MessageListResponse> createMessageListChecker() {
        return response -> checkListSuccess(response);
    }

    private static MessageListResponse checkListSuccess(MessageListResponse response) throws Throwable {
        if (!response.isSuccess()) {
            throw new AllianceAppException(String.valueOf(response.getStatusCode()));
        }
        return response;
    }

    /**
     * When no tids were collected, nothing is requested and topic titles stay as they were. A
     * failed request is logged and treated as an empty list, which leaves titles unset.
     */
    public static void fillTopicsByTid(String authInfo, String csrfToken, Context context,
        MessageListResponse messageListResponse, Pair<Set<String>,Set<String>> ids)
        throws JSONException {
        if (!CollectionUtils.isEmpty(ids.second)) {
            PostByTidRequest postByTidRequest = new PostByTidRequest();
            // Tids come from a Set, so each topic is requested once even if many messages share
            // it.
            postByTidRequest.setTids(new ArrayList<>(ids.second));
            List<MessageTitle> topics = requestTopicsByTids(
                RequestBodyUtil.create(JsonUtil.toJsonString(postByTidRequest)), authInfo, csrfToken,
                context,
                CountryConfig.getInstance().isOverseas() ? "partnerforumserviceoversea/v1/developer/getTopicByTids"
                    : "partnerforumservice/v1/developer/getTopicByTids")
                .doOnError(ForurmNetHandler::onPostByTidError)
                .onErrorReturnItem(Collections.emptyList())
                .blockingGet();
            fillTopics(messageListResponse, topics);
        }
    }

    private static void onPostByTidError(Throwable error) throws Throwable {
        AlianceAppLog.logDebug(TAG, "getPostByTid from server error");
    }

    public static Single<List<MessageTitle>> requestTopicsByTids(RequestBody requestBody,
        String authInfo, String csrfToken, Context context, String url) {
        return createServerRequestMapper().invokeStandardService(TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
            SecureRandomUtil.generateRandomAppName(),
            "authInfo=" + authInfo + ";csrfToken=" + csrfToken, csrfToken,
            LoginConstant.getUserType(),
            OpenGwHandler.buildRequestHeaderJson(context, "1000101", ""),
            requestBody, url, AppConstant.getAccountUrl())
            .map(response -> parseTopicByTidResponse(response));
    }

    /**
     * Follows the same returnCode and resJson rules as parsePostByPidResponse, but maps the result
     * to ForumTitle topics.
     */
    private static List<MessageTitle> parseTopicByTidResponse(org.json.JSONObject jsonObject)
        throws Throwable {
        String returnCode = jsonObject.optString("returnCode");
        String resJson = jsonObject.optString("resJson");
        List<MessageTitle> topics = new ArrayList<>();
        Optional.ofNullable(returnCode).ifPresent(code -> {
            if ("0".equals(code) && !TextUtils.isEmpty(resJson)) {
                try {
                    ForumTitle forumTitle =
                        JsonUtil.fromJson(new JSONObject(resJson).toString(), ForumTitle.class);
                    Optional.ofNullable(forumTitle.getResult()).ifPresent(topics::addAll);
                } catch (JSONException e) {
                    AlianceAppLog.logDebug(TAG,"getPostByTid convert JSONException");
                }
            }
        });
        return topics;
    }

    /**
     * When a topic id appears twice, the first title is kept. A message whose tid is not in the
     * map keeps its previous title.
     */
    public static void fillTopics(MessageListResponse messageListResponse, List<MessageTitle> topicsList) {
        if (!CollectionUtils.isEmpty(topicsList)) {
            Map<String,MessageTitle> titleMap = topicsList.stream().collect(Collectors
                .toMap(MessageTitle::getTopicId, messageTitle -> messageTitle, (a, b) -> a));
            messageListResponse.getData().stream().forEach(message -> fillTopicTitles(titleMap, message));
        }
    }

    private static void fillTopicTitles(Map<String,MessageTitle> titleMap, MessageData message) {
        MessageData.TemplateData templateData = message.getTemplateData();
        Optional.ofNullable(templateData).ifPresent(data -> {
            MessageTitle messageTitle = titleMap.get(data.getTid());
            if (messageTitle != null) {
                // A matched topic whose title is null is stored as an empty string.
                templateData.setTopicTitle(getTitleText(messageTitle).orElse(""));
            }
        });
    }

    /**
     * Messages with template data get reply text from the map. Only messages without template data
     * have their body converted to plain text and stored in bodyContent.
     */
    private static void fillMessageContent(Map<String,MessageReply> repliesMap, MessageData message) {
        MessageData.TemplateData templateData = message.getTemplateData();
        Optional.ofNullable(templateData).ifPresent(data -> fillReplyContent(repliesMap, templateData, data));
        if (templateData == null) {
            message.setBodyContent(getBodyText(message.getBody()).orElse(""));
        }
    }

    /**
     * An extPid that is missing from the map gives an empty string.
     */
    private static void fillExtPidReplyContent(Map<String, MessageReply> repliesMap,
        MessageData.TemplateData templateData, String extPid) {
        MessageReply replyExt = repliesMap.get(extPid);
        templateData.setExtPidReplyContent(getReplyContent(replyExt).orElse(""));
    }

    /**
     * templateData and data refer to the same object here.
     */
    private static void fillReplyContent(Map<String, MessageReply> repliesMap, MessageData.TemplateData templateData, MessageData.TemplateData data) {
        MessageReply reply = repliesMap.get(templateData.getPid());
        templateData.setReplyContent(getReplyContent(reply).orElse(""));

        // The parent reply is filled only when parseParentExt stored a parent pid for this
        // message.
        Optional.ofNullable(data.getParentExtPid()).ifPresent(extPid -> fillExtPidReplyContent(repliesMap, templateData, extPid));
    }

    /**
     * Empty when the reply is null; otherwise the reply's content with HTML removed.
     */
    public static Optional<String> getReplyContent(MessageReply messageReply) {
        return Optional.ofNullable(messageReply).map(ForurmNetHandler::getReplyText);
    }

    private static String getReplyText(MessageReply it) {
        return stripHtml(it.getContent());
    }

    /**
     * As well as gathering ids, this rewrites the body of each message that has template data to
     * plain text and stores the parsed parentExt pid and time on its template data. The sets drop
     * duplicate ids, and messages without template data contribute nothing.
     */
    public static Pair<Set<String>, Set<String>> collectIds(List<MessageData> list) {
        Set<String> pids = new HashSet<>();
        Set<String> tids = new HashSet<>();
        list.stream().forEach(messageData ->
            collectFromMessage(pids, tids, messageData));
        return Pair.create(pids, tids);
    }

    private static void collectFromMessage(Set<String> pids, Set<String> tids, MessageData messageData) {
        Optional.ofNullable(messageData.getTemplateData()).ifPresent(templateData ->
            collectTemplateIds(messageData, pids, tids, templateData));
    }

    private static void collectTemplateIds(MessageData messageData, Set<String> pids, Set<String> tids,
        MessageData.TemplateData templateData) {
        Optional.ofNullable(messageData.getBody()).ifPresent(body -> setStrippedBody(messageData, body));
        Optional.ofNullable(templateData.getPid()).ifPresent(pid -> addPid(pids, pid));
        Optional.ofNullable(templateData.getTid()).ifPresent(tid -> addTid(tids, tid));
        // Reads parentExt only after pid and tid, so a parent pid joins the same set as the
        // message's own pid.
        Optional.ofNullable(templateData.getParentExt()).ifPresent(parentExt -> parseParentExt(templateData, pids, parentExt));
    }

    /**
     * parentExt is a JSON string such as {"pid":"p9","time":"t1"}: p9 and t1 are stored on the
     * template data and p9 is added to the pid set. A missing pid key gives "", which is still
     * added. On JSONException nothing is stored.
     */
    private static void parseParentExt(MessageData.TemplateData templateData, Set<String> pids, String parentExt) {
        try {
            JSONObject jsonObject = new JSONObject(parentExt);
            String pidValue = jsonObject.optString("pid");
            String timeValue = jsonObject.optString("time");
            templateData.setParentExtPid(pidValue);
            templateData.setParentExtTime(timeValue);
            pids.add(pidValue);
        } catch (JSONException e) {
            AlianceAppLog.logError(TAG,"get parentExt JSONException");
        }
        AlianceAppLog.logError(TAG,"get parentExt success");
    }

    private static void addTid(Set<String> tids, String tid) {
        tids.add(tid);
        AlianceAppLog.logError(TAG,"get tid success");
    }

    private static void addPid(Set<String> pids, String pid) {
        pids.add(pid);
        AlianceAppLog.logError(TAG,"get pid success");
    }

    /**
     * Strips the body currently stored on the message; this runs only when that body is non-null.
     */
    private static void setStrippedBody(MessageData messageData, String body) {
        messageData.setBody(stripHtml(messageData.getBody()));
    }

    /**
     * 获取消息标题
     *
     * @param messageTitle 消息标题
     * @return messageData title
     */
    public static Optional<String> getTitleText(MessageTitle messageTitle) {
        // Empty for a null topic or a null title.
        return Optional.ofNullable(messageTitle).map(MessageTitle::getTitle);
    }

    /**
     * 去掉html 标签，获得message content
     *
     * @param html html文本
     * @return messageData content
     */
    public static Optional<String> getBodyText(String html) {
        // Null input gives an empty Optional instead of reaching Jsoup.
        return Optional.ofNullable(html).map(ForurmNetHandler::stripHtml);
    }

    /**
     * Jsoup parses the text and returns the body's text content, dropping tags and normalizing
     * whitespace; for example "<p>Hi <b>there</b></p>" becomes "Hi there".
     */
    public static String stripHtml(String it) {
        return Jsoup.parse(it).body().text();
    }
}
