/*
 * Fetches the user's drafts page by page and deletes a draft by topic id through the remote data
 * source. Draft lists go through the lazily resolved DraftMapper, while the delete reply becomes a
 * DeleteDraft through a static helper that needs no mapper.
 */
package com.huawei.allianceforum.overseas.data.repository;

import com.google.gson.JsonObject;
import com.huawei.allianceforum.common.data.mapper.DraftMapper;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.utils.RequestBodyUtil;
import com.huawei.allianceforum.common.domain.model.DeleteDraft;
import com.huawei.allianceforum.common.domain.model.Draft;
import com.huawei.allianceforum.common.domain.repository.DraftRepository;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;

import dagger.Lazy;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public class DraftRepositoryImpl implements DraftRepository {
    public final RemoteDataSource remoteDataSource;

    public final Lazy<DraftMapper> draftMapperLazy;

    public DraftRepositoryImpl(RemoteDataSource remoteDataSource, Lazy<DraftMapper> draftMapperLazy) {
        this.remoteDataSource = remoteDataSource;
        this.draftMapperLazy = draftMapperLazy;
    }

    @Override
    public <T extends Draft> Single<List<T>> getDrafts(int pageSize, int pageIndex) {
        JsonObject jsonObject = new JsonObject();
        // Here page size and index are sent as JSON numbers, unlike the string values the comment
        // and notification requests use.
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("pageIndex", pageIndex);
        return remoteDataSource.getMyDrafts(RequestBodyUtil.createJsonBody(jsonObject)).map(this::mapDrafts);
    }

    @Override
    public Single<DeleteDraft> deleteDraft(String topicId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("topicId", topicId);
        return remoteDataSource.deleteTopicDraft(RequestBodyUtil.createJsonBody(jsonObject)).map(DraftRepositoryImpl::toDeleteDraft);
    }

    private List mapDrafts(ResponseResult result) throws Throwable {
        // The reply data is cast to a raw List and passed to the mapper; T is unchecked, so the
        // caller's Draft subtype is not verified at this point.
        return draftMapperLazy.get().toDraftList((List) result.getData());
    }

    /**
     * Success sets only the success flag; on failure notExist is true only for status code
     * 92211001, so any other failure gives success false and notExist false.
     */
    public static DeleteDraft toDeleteDraft(ResponseResult result) throws Throwable {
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
