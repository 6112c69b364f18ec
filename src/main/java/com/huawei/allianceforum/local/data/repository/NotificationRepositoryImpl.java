/*
 * Loads paged station messages together with a read status, and reads and writes the
 * Accept_Invite_Message user setting. Notification replies go through parseNotificationResponse,
 * which turns an unsuccessful reply into an error. It then collects operator ids from the messages
 * and resolves them to users through UserRepository, and hands messages and users to the
 * NotificationMapper. The setting calls send their key with a header from
 * ForumLocalRequestHeader.createHeader and emit the reply's data string.
 */
package com.huawei.allianceforum.local.data.repository;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.huawei.allianceforum.common.data.model.ForumServerException;
import com.huawei.allianceforum.common.data.utils.RequestBodyUtil;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.domain.model.base.Entity;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.local.data.mapper.NotificationMapper;
import com.huawei.allianceforum.local.data.model.ModifyLocalResult;
import com.huawei.allianceforum.local.data.model.NotificationResponse;
import com.huawei.allianceforum.local.data.source.header.ForumLocalRequestHeader;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.local.domain.model.Notification;
import com.huawei.allianceforum.local.domain.repository.NotificationRepository;
import com.huawei.allianceforum.local.domain.repository.UserRepository;

import dagger.Lazy;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * NotificationRepositoryImpl
 */
public class NotificationRepositoryImpl implements NotificationRepository {
    public final RemoteDataSource remoteDataSource;
    public final UserRepository userRepository;

    public final Lazy<NotificationMapper> notificationMapper;

    public NotificationRepositoryImpl(RemoteDataSource remoteDataSource,
            UserRepository userRepository, Lazy<NotificationMapper> notificationMapper) {
        this.remoteDataSource = remoteDataSource;
        this.userRepository = userRepository;
        this.notificationMapper = notificationMapper;
    }

    @Override
    public Single<Pair<List<Notification>, Notification.ReadStatus>> loadNotifications(
            int pageSize, int pageIndex, int forumType) {
        JsonObject jsonObject = new JsonObject();
        // The paging values and the forum type are sent as strings, not as JSON numbers.
        jsonObject.addProperty("pageSize", String.valueOf(pageSize));
        jsonObject.addProperty("pageIndex", String.valueOf(pageIndex));
        jsonObject.addProperty("forumType", String.valueOf(forumType));
        return remoteDataSource.queryStationMsgList(RequestBodyUtil.createJsonBody(jsonObject))
                .map(createResponseMapper());
    }

    @Override
    public Single<String> loadAcceptInviteSetting() {
        JsonObject jsonObject = new JsonObject();
        // Loading and saving address the same user setting key. Saving writes the given value,
        // and loading reads that setting back.
        jsonObject.addProperty("key", "Accept_Invite_Message");
        Map<String, String> header = ForumLocalRequestHeader
                .createHeader("1000102", 1);
        return remoteDataSource.getUserSetting(header, RequestBodyUtil.createJsonBody(jsonObject))
                .map(ModifyLocalResult::getData);
    }

    @Override
    public Single<String> saveAcceptInviteSetting(String value) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("key", "Accept_Invite_Message");
        jsonObject.addProperty("value", value);
        Map<String, String> header = ForumLocalRequestHeader
                .createHeader("1000102", 1);
        return remoteDataSource.saveUserSetting(header, RequestBodyUtil.createJsonBody(jsonObject))
                .map(ModifyLocalResult::getData);
    }

    /**
     * Returns a bound method reference, so each Function it gives is tied to this repository's
     * mapper and UserRepository.
     */
    public final Function<NotificationResponse, Pair<List<Notification>, Notification.ReadStatus>> createResponseMapper() {
        return this::parseNotificationResponse;
    }

    private Pair<List<Notification>, Notification.ReadStatus> parseNotificationResponse(
            NotificationResponse response) throws Throwable {
        // An unsuccessful reply becomes a ForumServerException carrying the status code and
        // message, which the Single delivers as an error.
        if (!response.isSuccess()) {
            throw new ForumServerException(response.getStatusCode(), response.getMessage());
        }
        // The read status is mapped before the empty check, so it is returned even when the page
        // has no messages.
        Notification.ReadStatus readStatus = notificationMapper.get()
                .toReadStatus(response.getExtra());
        boolean hasData = response.getData() != null && !response.getData().isEmpty();
        if (!hasData) {
            return Pair.create(Collections.emptyList(), readStatus);
        }
        Map<String, User> userIdToUserMap = new HashMap<>();
        List<String> uids = new ArrayList<>();
        // Body and template operator ids are joined without removing repeats, so an id found in
        // both lists appears twice in the lookup.
        uids.addAll(notificationMapper.get().getBodyOperatorIds(response.getData()));
        uids.addAll(notificationMapper.get().getTemplateOperatorIds(response.getData()));
        // blockingGet waits for the user lookup on the thread running this mapping function, so
        // the Single's scheduler must allow blocking. Collectors.toMap needs the returned users to
        // have distinct ids and throws IllegalStateException otherwise.
        if (!uids.isEmpty()) {
            // Resolve the operators' users; on failure continue without them
            userIdToUserMap.putAll(userRepository
                    .loadUsersByIds(uids.toArray(new String[0]), true)
                    .doOnError(t -> AllianceAppForumLog.logDebug("getUserInBatch error"))
                    .onErrorReturnItem(Collections.emptyList())
                    .blockingGet()
                    .stream()
                    .collect(Collectors.toMap(Entity::getId, u -> u)));
        }
        // Messages are mapped with whatever users were found, which is a partial map when some
        // operators are missing and an empty map when the lookup failed.
        return Pair.create(notificationMapper.get()
                .toNotifications(response.getData(), userIdToUserMap), readStatus);
    }
}
