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
     * @param pageSize  page size
     * @param pageIndex page index
     * @param orderBy   sort order
     * @param tagName   tag name
     * @return tag list {@link WrappedTagList}
     */
    Single<WrappedTagList> getTagList(int pageSize, int pageIndex, int orderBy, String tagName);
}
