/*
 * Turns forum server calls into app-level results. search posts a station-message query and maps
 * the reply through responseMapper. responseMapper throws on a failed response, then looks up
 * sender and target users in one batch before building TopicItems. getToken and fetchDetail read
 * and write the Accept_Invite_Message user setting and return its data string.
 */
package com.huawei.allianceapp;

import android.util.Pair;

import com.huawei.allianceforum.common.data.model.ForumServerException;
import com.huawei.allianceforum.local.data.model.ModifyLocalResult;
import com.huawei.allianceforum.local.data.model.NotificationResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ForumTopicRepository2 implements PageRepository2 {

    public final ForumApi api;

    public final ForumUserRepository userBatchLoader;

    /**
     * Read through get() at each step of responseMapper rather than being held in a local.
     */
    public final Lazy2<NotificationMapper> helperProvider;

    public ForumTopicRepository2(
            ForumApi api,
            ForumUserRepository userLoader,
            Lazy2<NotificationMapper> helperProvider) {
        this.api = api;
        this.userBatchLoader = userLoader;
        this.helperProvider = helperProvider;
    }

    @Override
    public rv3<Pair<List<TopicItem>, TopicItem.IndexHolder>> search(int index, int pageSize, int historyId) {
        cu1 params = new cu1();
        params.l("pageSize", String.valueOf(index));
        params.l("pageIndex", String.valueOf(pageSize));
        params.l("forumType", String.valueOf(historyId));
        // A server failure reaches subscribers as the ForumServerException thrown inside
        // responseMapper.
        return api.queryStationMessages(RequestBodyFactory.create(params)).n(responseMapper());
    }

    @Override
    public rv3<String> getToken() {
        cu1 params = new cu1();
        params.l("key", "Accept_Invite_Message");
        // The same service header set is built for both the read and the write of this setting.
        Map<String, String> map = HeaderBuilder.createServiceHeaders("1000102", 1);
        return api
                .getUserSetting(map, RequestBodyFactory.create(params))
                .n(ModifyLocalResult::getData);
    }

    @Override
    public rv3<String> fetchDetail(String acceptInviteMessage) {
        cu1 params = new cu1();
        params.l("key", "Accept_Invite_Message");
        params.l("value", acceptInviteMessage);
        Map<String, String> map = HeaderBuilder.createServiceHeaders("1000102", 1);
        return api
                .saveUserSetting(map, RequestBodyFactory.create(params))
                .n(ModifyLocalResult::getData);
    }

    public final ThrowingFunction<NotificationResponse, Pair<List<TopicItem>, TopicItem.IndexHolder>> responseMapper() {
        return serverResponse -> {
            if (!serverResponse.isSuccess()) {
                throw new ForumServerException(serverResponse.getStatusCode(), serverResponse.getMessage());
            }

            // The index holder is built before the empty check, so even an empty page returns it.
            TopicItem.IndexHolder index = helperProvider.get().toIndexHolder(serverResponse.getExtra());

            if (serverResponse.getData() == null || serverResponse.getData().isEmpty()) {
                return Pair.create(Collections.emptyList(), index);
            }

            Map<String, ContentSource> userMap = new HashMap<>();
            List<String> userIds = new ArrayList<>();
            // Sender ids and target ids go into one list, so an id that appears in both is
            // requested twice.
            userIds.addAll(helperProvider.get().collectSenderIds(serverResponse.getData()));
            userIds.addAll(helperProvider.get().collectTargetUserIds(serverResponse.getData()));
            if (!userIds.isEmpty()) {
                List<ContentSource> list = userBatchLoader.getUserInBatch(userIds.toArray(new String[0]), true)
                        .q(Collections.emptyList())
                        .h(ForumTopicRepository2::logError).c();
                // The map is keyed by BaseBean id; Collectors.toMap throws IllegalStateException
                // if the batch returns two users with the same id.
                userMap.putAll(list.stream().collect(Collectors.toMap(BaseBean::getId, ForumTopicRepository2::identity)));
            }

            return Pair.create(helperProvider.get().toTopicItems(serverResponse.getData(), userMap), index);
        };
    }

    /**
     * Logs a fixed message only; the throwable's details are dropped.
     */
    public static void logError(Throwable throwable) throws Throwable {
        Log2.debug("getUserInBatch error");
    }

    /**
     * Used as the value mapper for toMap, so each user object becomes its own map value.
     */
    public static ContentSource identity(ContentSource source) {
        return source;
    }
}
