package com.huawei.allianceforum.local.domain.usecase;

import com.huawei.allianceforum.common.domain.model.PrivacySign;
import com.huawei.allianceforum.common.domain.repository.PrivacySignRepository;

import io.reactivex.rxjava3.core.Single;

/**
 * Package privacy agreement related operations into a UseCase
 *
 */
public class PrivacySignUseCase {

    public final PrivacySignRepository mRepository;

    public PrivacySignUseCase(PrivacySignRepository repository) {
        mRepository = repository;
    }

    /**
     * Whether the privacy agreement has been signed
     *
     * @return Boolean value
     */
    public Single<Boolean> isPrivacySigned() {
        // The repository's Single is returned as is; no default value is substituted if it fails.
        return mRepository.isSigned();
    }

    /**
     * Get the privacy sign information
     *
     * @return PrivacySign entity
     */
    public Single<PrivacySign> getPrivacySign() {
        // Independent of isPrivacySigned; the two results are not combined here.
        return mRepository.getPrivacySign();
    }
}
