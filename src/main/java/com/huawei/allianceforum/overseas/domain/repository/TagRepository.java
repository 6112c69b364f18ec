package com.huawei.allianceforum.overseas.domain.repository;

import com.huawei.allianceforum.common.domain.repository.BaseTagRepository;
import com.huawei.allianceforum.overseas.domain.model.WrappedTagList;

import io.reactivex.rxjava3.core.Single;

/**
 * TagRepository
 *
 */
public interface TagRepository extends BaseTagRepository {
    /**
     * Get tags
     *
     * @param page      page index
     * @param pageSize  page size
     * @param sectionId section ID
     * @param keyword   keyword
     * @return tag list {@link WrappedTagList}
     */
    Single<WrappedTagList> getTagList(int page, int pageSize, int sectionId, String keyword);
}
