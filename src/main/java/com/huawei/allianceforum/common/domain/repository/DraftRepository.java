package com.huawei.allianceforum.common.domain.repository;

import com.huawei.allianceforum.common.domain.model.DeleteDraft;
import com.huawei.allianceforum.common.domain.model.Draft;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * 草稿repository
 *
 */
public interface DraftRepository {
    /**
     * 获取草稿列表
     *
     * @param pageSize 每页数量
     * @param pageIndex 页码
     * @param <T> 范型参数
     * @return 获取结果
     */
    <T extends Draft> Single<List<T>> getDrafts(int pageSize, int pageIndex);

    /**
     * 删除草稿
     *
     * @param id 编号
     * @return 删除结果
     */
    Single<DeleteDraft> deleteDraft(String id);
}
