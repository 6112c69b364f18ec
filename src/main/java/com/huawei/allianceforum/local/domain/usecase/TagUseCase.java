package com.huawei.allianceforum.local.domain.usecase;

import com.huawei.allianceforum.common.domain.usecase.BaseTagUseCase;
import com.huawei.allianceforum.local.domain.repository.TagRepository;

/**
 * Local tag use case, based on BaseTagUseCase with the local TagRepository
 *
 */
public class TagUseCase extends BaseTagUseCase<TagRepository> {

    /**
     * All behaviour comes from BaseTagUseCase; this class only fixes the repository type.
     */
    public TagUseCase(TagRepository repository) {
        super(repository);
    }
}
