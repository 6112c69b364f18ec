/*
 * Builds PrivacySign domain objects from PrivacySignData: sign entries are copied with a derived
 * mustSign flag, version entries are reduced to their agreement type, and toContentUrl copies the
 * two content URLs into their own object. toPrivacySign reaches the public static helpers through
 * Optional, so a null list is skipped.
 */
package com.huawei.allianceforum.common.data.mapper;

import com.huawei.allianceforum.common.data.model.PrivacySignContentUrlData;
import com.huawei.allianceforum.common.data.model.PrivacySignData;
import com.huawei.allianceforum.common.domain.model.PrivacySign;
import com.huawei.allianceforum.common.domain.model.PrivacySignContentUrl;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Privacy sign mapper.
 */
public class PrivacySignMapper {
    /**
     * Transfer privacy sign data to privacysign data.
     *
     * @param data privacy sign data
     * @return sign data transfered
     */
    public PrivacySign toPrivacySign(PrivacySignData data) {
        PrivacySign privacySign = new PrivacySign();
        // A null sign info list leaves signInfos unset on the result instead of failing.
        Optional.ofNullable(data.getSignInfo())
            .ifPresent(it -> applySignInfo(privacySign, it));
        // Version info is applied only when the list is non-null and non-empty, so an empty list
        // leaves versionInfos unset, whereas an empty sign info list still sets an empty list.
        Optional.ofNullable(data.getVersionInfo())
            .filter(PrivacySignMapper::isNotEmpty)
            .ifPresent(it -> applyVersionInfo(privacySign, it));
        return privacySign;
    }

    /**
     * Expects a non-null list; toPrivacySign calls it only after Optional.ofNullable has removed
     * null.
     */
    public static boolean isNotEmpty(List<PrivacySignData.VersionInfoBean> list) {
        return !list.isEmpty();
    }

    public static void applySignInfo(PrivacySign sign, List<PrivacySignData.SignInfoBean> beanList) {
        List<PrivacySign.SignInfo> signInfoList = new ArrayList<>(beanList.size());
        for (PrivacySignData.SignInfoBean signInfoBean : beanList) {
            PrivacySign.SignInfo signInfo = new PrivacySign.SignInfo();
            signInfo.setAgreed(signInfoBean.isIsAgree());
            signInfo.setAgrType(signInfoBean.getAgrType());
            signInfo.setCountry(signInfoBean.getCountry());
            signInfo.setLanguage(signInfoBean.getLanguage());
            signInfo.setNeedSign(signInfoBean.isNeedSign());
            // For example version 2 with latestVersion 3 and needSign true gives mustSign true;
            // equal versions, or needSign false, give false.
            boolean needResign = signInfoBean.getLatestVersion() > signInfoBean.getVersion();
            boolean isMustSign = signInfoBean.isNeedSign() && needResign;
            signInfo.setMustSign(isMustSign);
            signInfoList.add(signInfo);
        }
        sign.setSignInfos(signInfoList);
    }

    public static void applyVersionInfo(PrivacySign sign, List<PrivacySignData.VersionInfoBean> beanList) {
        List<PrivacySign.VersionInfo> versionInfoList = new ArrayList<>(beanList.size());
        for (PrivacySignData.VersionInfoBean versionInfoBean : beanList) {
            // Only the agreement type is carried over from each version entry.
            PrivacySign.VersionInfo versionInfo = new PrivacySign.VersionInfo();
            versionInfo.setAgrType(versionInfoBean.getAgrType());
            versionInfoList.add(versionInfo);
        }
        sign.setVersionInfos(versionInfoList);
    }

    /**
     * toContentUrl
     *
     * @param data privacy sign content
     * @return privacy sign content url
     */
    public PrivacySignContentUrl toContentUrl(PrivacySignContentUrlData data) {
        // Plain copy of both URLs; data must be non-null.
        PrivacySignContentUrl signUrl = new PrivacySignContentUrl();
        signUrl.setPrivacyUrl(data.getPrivacyUrl());
        signUrl.setUserAgreementUrl(data.getUserAgreementUrl());
        return signUrl;
    }
}
