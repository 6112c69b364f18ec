package com.huawei.allianceforum.common.domain.usecase;

import com.huawei.allianceforum.common.domain.model.DeleteDraft;
import com.huawei.allianceforum.common.domain.model.Draft;
import com.huawei.allianceforum.common.domain.repository.DraftRepository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * 草稿usecase
 *
 */
public class DraftUseCase {
    public final DraftRepository repository;

    /**
     * 构造方法
     *
     * @param repository 库目录
     */
    public DraftUseCase (DraftRepository repository) {
        this.repository = repository;
    }

    /**
     * 获取草稿列表
     *
     * @param pageSize 每页数量
     * @param pageIndex 页码
     * @param <T> 范型
     * @return 获取结果
     */
    public <T extends Draft> Single<List<T>> getDrafts(int pageSize, int pageIndex) {
        // The caller picks T; because of erasure, a list that does not really hold T fails with a
        // ClassCastException only when an element is used.
        return this.repository.getDrafts(pageSize, pageIndex);
    }

    /**
     * 删除草稿
     *
     * @param id 编号
     * @return 删除结果
     */
    public Single<DeleteDraft> deleteDraft(String id) {
        // Forwards the id unchanged; empty or unknown ids are the repository's concern.
        return this.repository.deleteDraft(id);
    }
}
