package com.huawei.allianceforum.overseas.domain.usecase;

import com.huawei.allianceforum.common.domain.model.PrivacySign;
import com.huawei.allianceforum.common.domain.model.PrivacySignContentUrl;
import com.huawei.allianceforum.common.domain.model.SignUserAgreement;
import com.huawei.allianceforum.common.domain.repository.PrivacySignRepository;

import io.reactivex.rxjava3.core.Single;

/**
 * PrivacySignUseCase
 */
public final class PrivacySignUseCase {
    /**
     * Public and not final, so the repository can be swapped after construction and every method
     * uses the current one.
     */
    public PrivacySignRepository repository;

    /**
     * initialization method
     *
     * @param repository PrivacySignRepository
     */
    public PrivacySignUseCase(PrivacySignRepository repository) {
        this.repository = repository;
    }

    /**
     * signed user protocol
     *
     * @param privacySign   privacy sign information.
     * @param isAgree whether the user agrees
     * @return result
     */
    public Single<SignUserAgreement> signUserAgreement(PrivacySign privacySign, boolean isAgree) {
        // Delegates to the repository's sign, passing the sign information and the isAgree flag in
        // that order.
        return repository.sign(privacySign, isAgree);
    }

    /**
     * obtains the user protocol.
     *
     * @return user protocol
     */
    public Single<PrivacySign> getPrivacySign() {
        return repository.getPrivacySign();
    }

    /**
     * user protocol signing status.
     *
     * @return signing status
     */
    public Single<Boolean> getPrivacySignState() {
        // Status comes from isSigned on each call. No result is kept in this class.
        return repository.isSigned();
    }

    /**
     * obtains the content of the user protocol.
     *
     * @return user protocol content URL
     */
    public Single<PrivacySignContentUrl> getPrivacySignContentUrl() {
        // Returns the repository's content URL result without change.
        return repository.getContentUrl();
    }
}
