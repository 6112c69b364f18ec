/*
 * Fetches a page of the user's drafts and deletes topic drafts through the remote data source.
 * getDrafts posts the page size and index and hands the reply data to a LocalDraftMapper taken
 * from its Lazy at mapping time. deleteDraft posts one id and converts the reply with the static
 * toDeleteDraft, which needs no mapper.
 */
package com.huawei.allianceforum.local.data.repository;

import com.google.gson.JsonObject;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.utils.RequestBodyUtil;
import com.huawei.allianceforum.common.domain.model.DeleteDraft;
import com.huawei.allianceforum.common.domain.model.Draft;
import com.huawei.allianceforum.common.domain.repository.DraftRepository;
import com.huawei.allianceforum.local.data.mapper.LocalDraftMapper;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;

import dagger.Lazy;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * repository impl
 **/
public class DraftRepositoryImpl implements DraftRepository {
    public final RemoteDataSource remoteDataSource;

    public final Lazy<LocalDraftMapper> draftMapper;

    public DraftRepositoryImpl(RemoteDataSource remoteDataSource,
        Lazy<LocalDraftMapper> draftMapper) {
        this.remoteDataSource = remoteDataSource;
        this.draftMapper = draftMapper;
    }

    @Override
    public <T extends Draft> Single<List<T>> getDrafts(int pageSize, int pageIndex) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("pageIndex", pageIndex);
        return remoteDataSource.getMyDrafts(RequestBodyUtil.createJsonBody(jsonObject))
            .map(this::mapDrafts);
    }

    @Override
    public Single<DeleteDraft> deleteDraft(String postId) {
        JsonObject jsonObject = new JsonObject();
        // The id received as postId is sent under the key topicId.
        jsonObject.addProperty("topicId", postId);
        return remoteDataSource.deleteTopicDraft(RequestBodyUtil.createJsonBody(jsonObject))
            .map(DraftRepositoryImpl::toDeleteDraft);
    }

    /**
     * Returns a raw List so the mapped drafts can be emitted as List<T> for whatever Draft subtype
     * the caller asks for; the element type is not checked at this point.
     */
    private List mapDrafts(ResponseResult response) throws Throwable {
        return draftMapper.get().toLocalDrafts((List) response.getData());
    }

    /**
     * success is true only when the request succeeded. On failure, notExist is set true only for
     * status 92211001. On success setNotExist is never called, so that field keeps DeleteDraft's
     * default.
     */
    public static DeleteDraft toDeleteDraft(ResponseResult result) throws Throwable {
        // A new DeleteDraft is made for each reply, so no state carries over between deletions.
        DeleteDraft deleteDraft = new DeleteDraft();
        if (result.isSuccess()) {
            deleteDraft.setSuccess(true);
        } else {
            deleteDraft.setSuccess(false);
            deleteDraft.setNotExist(result.getStatusCode() == 92211001);
        }
        return deleteDraft;
    }
}
