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
     * @param page      page number
     * @param size      page size
     * @param sectionId Subsection ID
     * @param keyword        keyword
     * @return tag list
     */
    public Single<WrappedTagList> getTags(int page, int size, int sectionId, String keyword) {
        // sectionId is an int here, while topic calls take String section IDs.
        return repository.getTagList(page, size, sectionId, keyword);
    }

}
