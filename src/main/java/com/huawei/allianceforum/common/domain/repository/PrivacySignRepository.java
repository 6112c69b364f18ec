package com.huawei.allianceforum.common.domain.repository;

import com.huawei.allianceforum.common.domain.model.PrivacySign;
import com.huawei.allianceforum.common.domain.model.PrivacySignContentUrl;
import com.huawei.allianceforum.common.domain.model.SignUserAgreement;

import io.reactivex.rxjava3.core.Single;

/**
 * 隐私签署repository
 *
 */
public interface PrivacySignRepository {
    /**
     * 是否已签署
     *
     * @return 获取结果
     */
    Single<Boolean> isSigned();

    /**
     * 获取内容地址
     *
     * @return 获取结果
     */
    Single<PrivacySignContentUrl> getContentUrl();

    /**
     * 获取隐私签署信息
     *
     * @return 获取结果
     */
    Single<PrivacySign> getPrivacySign();

    /**
     * 签署用户协议
     *
     * @param privacySign 隐私签署信息
     * @param agree 是否同意
     * @return 签署结果
     */
    Single<SignUserAgreement> sign(PrivacySign privacySign, boolean agree);
}
