/*
 * Loads recommended invitees for a topic, searches users to invite and sends an invitation. Each
 * request is a JSON body sent with the header from ForumLocalRequestHeader.createDefaultHeader(1).
 * Replies arrive as ModifyLocalResult whose data is a String. The two list calls pass that string
 * to an InvitationAnswerMapper obtained lazily, while inviteAnswer emits the string unchanged.
 */
package com.huawei.allianceforum.local.data.repository;

import com.google.gson.JsonObject;
import com.huawei.allianceforum.common.data.utils.RequestBodyUtil;
import com.huawei.allianceforum.local.data.mapper.InvitationAnswerMapper;
import com.huawei.allianceforum.local.data.model.ModifyLocalResult;
import com.huawei.allianceforum.local.data.source.header.ForumLocalRequestHeader;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.local.domain.model.RecommendInvitees;
import com.huawei.allianceforum.local.domain.repository.InvitationAnswerRepository;

import dagger.Lazy;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

/**
 * InvitationAnswer impl
 */
public class InvitationAnswerImpl implements InvitationAnswerRepository {

    public final RemoteDataSource remoteDataSource;

    public final Lazy<InvitationAnswerMapper> invitationAnswerMapper;

    public InvitationAnswerImpl(RemoteDataSource remoteDataSource,
            Lazy<InvitationAnswerMapper> invitationAnswerMapper) {
        this.remoteDataSource = remoteDataSource;
        this.invitationAnswerMapper = invitationAnswerMapper;
    }

    @Override
    public Single<List<RecommendInvitees>> loadInvitees(String topicId) {
        JsonObject jsonObject = new JsonObject();
        // The topic id goes under the key tid, as it does in the other two requests.
        jsonObject.addProperty("tid", topicId);
        Map<String, String> header = ForumLocalRequestHeader
                .createDefaultHeader(1);
        return remoteDataSource.getRecommendInvitees(header, RequestBodyUtil.createJsonBody(jsonObject))
                .map(this::mapInvitees);
    }

    private List<RecommendInvitees> mapInvitees(ModifyLocalResult result) throws Throwable {
        // The data is cast to String, so the invitee list reaches the mapper as text rather than
        // as a JSON tree.
        return invitationAnswerMapper.get().toRecommendInviteesList((String) result.getData());
    }

    @Override
    public Single<String> inviteAnswer(String inviteeUserId, String topicId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uid", inviteeUserId);
        jsonObject.addProperty("tid", topicId);
        Map<String, String> header = ForumLocalRequestHeader
                .createDefaultHeader(1);
        // The reply data is emitted as it is, with no mapping. If getData() returns null, RxJava's
        // map signals a NullPointerException instead of emitting.
        return remoteDataSource.inviteAnswer(header, RequestBodyUtil.createJsonBody(jsonObject))
                .map(ModifyLocalResult::getData);
    }

    @Override
    public Single<List<RecommendInvitees>> searchInvitees(String topicId, String keyword) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tid", topicId);
        // The keyword is added as given; Gson stores a null keyword as JSON null.
        jsonObject.addProperty("keyword", keyword);
        Map<String, String> header = ForumLocalRequestHeader
                .createDefaultHeader(1);
        return remoteDataSource.searchUserForInvite(header, RequestBodyUtil.createJsonBody(jsonObject))
                .map(this::mapSearchInvitees);
    }

    private List<RecommendInvitees> mapSearchInvitees(ModifyLocalResult result) throws Throwable {
        // Same conversion as mapInvitees, so search results and recommendations share one model.
        return invitationAnswerMapper.get().toRecommendInviteesList((String) result.getData());
    }
}
