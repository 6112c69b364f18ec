package com.huawei.allianceforum.overseas.domain.usecase;

import com.huawei.allianceforum.common.domain.usecase.BaseTagUseCase;
import com.huawei.allianceforum.overseas.domain.model.WrappedTagList;
import com.huawei.allianceforum.overseas.domain.repository.TagRepository;

import io.reactivex.rxjava3.core.Single;

/**
 * TagUseCase
 */
public class TagUseCase extends BaseTagUseCase<TagRepository> {
    /**
     * Constructor
     *
     * @param repository TagRepository
     */
    public TagUseCase(TagRepository repository) {
        // The repository is held by BaseTagUseCase. getTags reads it from there.
        super(repository);
    }

    /**
     * Obtaining the tag list
     *
     * @param pageSize  page size
     * @param pageIndex page number
     * @param orderBy   sort order
     * @param keyword        keyword
     * @return tag list
     */
    public Single<WrappedTagList> getTags(int pageSize, int pageIndex, int orderBy, String keyword) {
        return repository.getTagList(pageSize, pageIndex, orderBy, keyword);
    }

}
