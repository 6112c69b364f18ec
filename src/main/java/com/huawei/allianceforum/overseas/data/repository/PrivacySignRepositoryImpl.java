/*
 * Reads and updates the user's agreement state through the remote data source. It fetches the
 * content URL, checks sign status by whether the forum user query succeeds, loads the current
 * PrivacySign, and submits agree or revoke entries built from a PrivacySign such as the one
 * getPrivacySign returns. Replies carrying data go through the lazily resolved PrivacySignMapper,
 * while sign replies become a SignUserAgreement through a static helper.
 */
package com.huawei.allianceforum.overseas.data.repository;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.allianceforum.common.data.mapper.PrivacySignMapper;
import com.huawei.allianceforum.common.data.model.PrivacySignContentUrlData;
import com.huawei.allianceforum.common.data.model.PrivacySignData;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.utils.RequestBodyUtil;
import com.huawei.allianceforum.common.domain.model.PrivacySign;
import com.huawei.allianceforum.common.domain.model.PrivacySignContentUrl;
import com.huawei.allianceforum.common.domain.model.SignUserAgreement;
import com.huawei.allianceforum.common.domain.repository.PrivacySignRepository;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;

import dagger.Lazy;

import io.reactivex.rxjava3.core.Single;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Privacy sign data layer
 */
public class PrivacySignRepositoryImpl implements PrivacySignRepository {
    public final RemoteDataSource remoteDataSource;

    public final Lazy<PrivacySignMapper> privacySignMapperLazy;

    public PrivacySignRepositoryImpl(RemoteDataSource remoteDataSource,
        Lazy<PrivacySignMapper> privacySignMapperLazy) {
        this.remoteDataSource = remoteDataSource;
        this.privacySignMapperLazy = privacySignMapperLazy;
    }

    @Override
    public Single<PrivacySignContentUrl> getContentUrl() {
        JsonObject jsonObject = new JsonObject();
        // The body is an empty JSON object; the request carries no parameters.
        return remoteDataSource.queryContentUrl(RequestBodyUtil.createJsonBody(jsonObject)).map(this::mapContentUrl);
    }

    @Override
    public Single<Boolean> isSigned() {
        JsonObject jsonObject = new JsonObject();
        // Only the success flag of queryForumUser is used; the reply data is ignored.
        return remoteDataSource.queryForumUser(RequestBodyUtil.createJsonBody(jsonObject)).map(ResponseResult::isSuccess);
    }

    @Override
    public Single<PrivacySign> getPrivacySign() {
        JsonObject jsonObject = new JsonObject();
        return remoteDataSource.querySign(RequestBodyUtil.createJsonBody(jsonObject)).map(this::mapPrivacySign);
    }

    @Override
    public Single<SignUserAgreement> sign(PrivacySign privacySign, boolean isAgree) {
        // Both lists are dereferenced on every call, in the loops or in the size comparison, so
        // neither may be null.
        List<PrivacySign.SignInfo> signInfoList = privacySign.getSignInfos();
        List<PrivacySign.VersionInfo> versionInfoList = privacySign.getVersionInfos();
        JsonObject jsonObject = new JsonObject();
        JsonArray signInfos = new JsonArray();
        // versionSet gathers every agreement type that already has a sign record; the middle
        // branch uses it to spot version types with no record.
        Set<Integer> versionSet = new HashSet<>();

        for (PrivacySign.SignInfo signInfo : signInfoList) {
            versionSet.add(signInfo.getAgrType());
        }
        // First pass: each record flagged needSign is sent with the fixed agrName ForumAgreement
        // and its own country and language, whatever isAgree is.
        for (PrivacySign.SignInfo signInfo : signInfoList) {
            if (signInfo.isNeedSign()) {
                JsonObject signInfoJson = new JsonObject();
                signInfoJson.addProperty("agrName", "ForumAgreement");
                signInfoJson.addProperty("country", signInfo.getCountry());
                signInfoJson.addProperty("language", signInfo.getLanguage());
                signInfoJson.addProperty("isAgree", isAgree);
                signInfoJson.addProperty("agrType", signInfo.getAgrType());
                signInfos.add(signInfoJson);
            }
        }

        // With no sign records and agreeing, every version type gets an agree entry. With no
        // records and isAgree false, the later branches add nothing, so signInfo may be sent
        // empty.
        if (signInfoList.size() == 0 && isAgree) {
            for (PrivacySign.VersionInfo versionInfo : versionInfoList) {
                signInfos.add(buildAgreementJson(versionInfo.getAgrType(), true));
            }
        } else if (signInfoList.size() < versionInfoList.size() && isAgree) {
            for (PrivacySign.VersionInfo versionInfo : privacySign.getVersionInfos()) {
                if (!versionSet.contains(versionInfo.getAgrType())) {
                    signInfos.add(buildAgreementJson(versionInfo.getAgrType(), true));
                } else {
                    for (PrivacySign.SignInfo signInfo : signInfoList) {
                        if (signInfo.getAgrType() == versionInfo.getAgrType()) {
                            if (!signInfo.isAgreed()) {
                                signInfos.add(buildAgreementJson(versionInfo.getAgrType(), true));
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            // Otherwise each record is matched to version types by agrType and gets one entry when
            // agreeing and not yet agreed, or when revoking and currently agreed; a record with no
            // matching version type adds nothing.
            for (PrivacySign.SignInfo signInfo : signInfoList) {
                for (PrivacySign.VersionInfo versionInfo : versionInfoList) {
                    boolean agree = signInfo.getAgrType() == versionInfo.getAgrType() &&
                        !signInfo.isAgreed() && isAgree;
                    boolean revoke = signInfo.getAgrType() == versionInfo.getAgrType() && signInfo.isAgreed() &&
                        !isAgree;
                    if (agree || revoke) {
                        signInfos.add(buildAgreementJson(versionInfo.getAgrType(), isAgree));
                        break;
                    }
                }
            }
        }

        jsonObject.add("signInfo", signInfos);
        return remoteDataSource.signAgreement(RequestBodyUtil.createJsonBody(jsonObject)).map(PrivacySignRepositoryImpl::toSignUserAgreement);
    }

    /**
     * The reply data is cast to PrivacySignContentUrlData, so any other type fails the Single with
     * ClassCastException; mapPrivacySign casts to PrivacySignData the same way.
     */
    private PrivacySignContentUrl mapContentUrl(ResponseResult result) throws Throwable {
        return privacySignMapperLazy.get().toContentUrl((PrivacySignContentUrlData) result.getData());
    }

    private PrivacySign mapPrivacySign(ResponseResult result) throws Throwable {
        return privacySignMapperLazy.get().toPrivacySign((PrivacySignData) result.getData());
    }

    /**
     * Entries from here have no agrName and always use country ove and language en_us, not values
     * from a sign record.
     */
    public final JsonObject buildAgreementJson(int agrType, boolean isAgree) {
        JsonObject json = new JsonObject();
        json.addProperty("agrType", agrType);
        json.addProperty("isAgree", isAgree);
        json.addProperty("country", "ove");
        json.addProperty("language", "en_us");
        return json;
    }

    /**
     * shown is true only for status code 92211118; agreed is true on success and also for status
     * code 92211117.
     */
    public static SignUserAgreement toSignUserAgreement(ResponseResult result) throws Throwable {
        SignUserAgreement signUserAgreement = new SignUserAgreement();
        signUserAgreement.setShown(result.getStatusCode() == 92211118);
        signUserAgreement.setAgreed(result.isSuccess() || result.getStatusCode() == 92211117);
        return signUserAgreement;
    }
}
