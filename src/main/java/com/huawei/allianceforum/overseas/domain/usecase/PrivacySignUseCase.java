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
     * @param userStatement   user statement.
     * @param allowAccess access permission
     * @return result
     */
    public Single<SignUserAgreement> signUserAgreement(PrivacySign userStatement, boolean allowAccess) {
        // Delegates to the repository's sign, passing the statement and the allowAccess flag in
        // that order.
        return repository.sign(userStatement, allowAccess);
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
