/*
 * Serves privacy-agreement state from the remote source: every query posts a JSON body through
 * RemoteDataSource and maps the ResponseResult it gets back. Content URL and sign state are cast
 * from the result data and converted by a PrivacySignMapper fetched lazily, while isSigned and
 * sign read only the reply status. sign turns a PrivacySign's sign records and version list into
 * one signInfo array of agreement items and converts the reply into a SignUserAgreement.
 */
package com.huawei.allianceforum.local.data.repository;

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
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;

import dagger.Lazy;

import io.reactivex.rxjava3.core.Single;

import java.util.HashSet;
import java.util.List;

public class PrivacySignRepositoryImpl implements PrivacySignRepository {

    public final RemoteDataSource remoteDataSource;

    public final Lazy<PrivacySignMapper> mapper;

    public PrivacySignRepositoryImpl(RemoteDataSource remoteDataSource, Lazy<PrivacySignMapper> mapper) {
        this.remoteDataSource = remoteDataSource;
        this.mapper = mapper;
    }

    /**
     * Sends an empty JSON object; the reply data must be a PrivacySignContentUrlData, or the cast
     * in mapContentUrl throws and the Single errors.
     */
    @Override
    public Single<PrivacySignContentUrl> getContentUrl() {
        JsonObject requestObject = new JsonObject();
        return remoteDataSource.queryContentUrl(RequestBodyUtil.createJsonBody(requestObject))
            .map(this::mapContentUrl);
    }

    /**
     * Signed is taken purely from the success flag of the forum-user query; the data is ignored,
     * so a failed status yields false rather than an error.
     */
    @Override
    public Single<Boolean> isSigned() {
        JsonObject requestObject = new JsonObject();
        return remoteDataSource.queryForumUser(RequestBodyUtil.createJsonBody(requestObject)).map(
            ResponseResult::isSuccess);
    }

    @Override
    public Single<PrivacySign> getPrivacySign() {
        JsonObject requestObject = new JsonObject();
        return remoteDataSource.querySign(RequestBodyUtil.createJsonBody(requestObject)).map(this::mapSign);
    }

    /**
     * Must-sign records are sent first with the caller's isAgree, then agreement items, always
     * with isAgree true, are picked by one of three branches. Example: records v1 agreed and v2
     * not agreed, versions v1, v2, v3: 2 < 3 picks the middle branch, which skips v1, adds v2
     * (record not agreed) and adds v3 (no record).
     */
    @Override
    public Single<SignUserAgreement> sign(PrivacySign privacySign, boolean isAgree) {
        List<PrivacySign.SignInfo> signInfos = privacySign.getSignInfos();
        List<PrivacySign.VersionInfo> versionInfos = privacySign.getVersionInfos();
        JsonObject jsonBody = new JsonObject();
        JsonArray signInfo = new JsonArray();
        HashSet<Integer> signVersions = new HashSet<>();
        for (PrivacySign.SignInfo signInfoItem : signInfos) {
            signVersions.add(signInfoItem.getSignVersion());
        }
        // Only must-sign records produce an item here, and only these items carry agrName and the
        // isAgree argument; agrType is the record's sign version.
        for (PrivacySign.SignInfo signInfoItem : signInfos) {
            if (signInfoItem.isMustSign()) {
                JsonObject item = new JsonObject();
                item.addProperty("agrName", "论坛用户协议" + 1);
                item.addProperty("country", "cn");
                item.addProperty("language", "zh_cn");
                item.addProperty("isAgree", isAgree);
                item.addProperty("agrType", signInfoItem.getSignVersion());
                signInfo.add(item);
            }
        }
        // The branch depends on counts, not contents: no records, fewer records than versions, or
        // at least as many records as versions.
        if (signInfos.size() == 0) {
            // nothing signed yet: agree to every version
            for (PrivacySign.VersionInfo versionInfo : versionInfos) {
                signInfo.add(buildAgreementItem(versionInfo.getVersion(), true));
            }
        } else if (signInfos.size() < versionInfos.size()) {
            // agree to versions that are unsigned or signed without agreement
            for (PrivacySign.VersionInfo versionInfo : privacySign.getVersionInfos()) {
                if (!signVersions.contains(versionInfo.getVersion())) {
                    signInfo.add(buildAgreementItem(versionInfo.getVersion(), true));
                } else {
                    for (PrivacySign.SignInfo record : signInfos) {
                        // break stops at the first matching record, so a version is added at most
                        // once in this inner loop.
                        if (record.getSignVersion() == versionInfo.getVersion() && !record.isAgreed()) {
                            signInfo.add(buildAgreementItem(versionInfo.getVersion(), true));
                            break;
                        }
                    }
                }
            }
        } else {
            // Walks records instead of versions, so a version with no record gets no item in this
            // branch.
            for (PrivacySign.SignInfo record : signInfos) {
                for (PrivacySign.VersionInfo versionInfo : versionInfos) {
                    if (record.getSignVersion() == versionInfo.getVersion() && !record.isAgreed()) {
                        signInfo.add(buildAgreementItem(versionInfo.getVersion(), true));
                        break;
                    }
                }
            }
        }
        // The array can be empty, for example with at least as many records as versions, all
        // agreed and none must-sign; it is sent as is.
        jsonBody.add("signInfo", signInfo);
        return remoteDataSource.sign(RequestBodyUtil.createJsonBody(jsonBody)).map(
            PrivacySignRepositoryImpl::toUserAgreement);
    }

    /**
     * shown is true only for status code 92211118, and agreed is true on success or for status
     * code 92211117, so both can be false. Throws Throwable to fit RxJava's map function.
     */
    public static SignUserAgreement toUserAgreement(ResponseResult result) throws Throwable {
        SignUserAgreement signUserAgreement = new SignUserAgreement();
        signUserAgreement.setShown(result.getStatusCode() == 92211118);
        signUserAgreement.setAgreed(result.isSuccess() || result.getStatusCode() == 92211117);
        return signUserAgreement;
    }

    private PrivacySignContentUrl mapContentUrl(ResponseResult responseResult) throws Throwable {
        return mapper.get().toContentUrl((PrivacySignContentUrlData) responseResult.getData());
    }

    private PrivacySign mapSign(ResponseResult responseResult) throws Throwable {
        return mapper.get().toPrivacySign((PrivacySignData) responseResult.getData());
    }

    /**
     * Example: version 3 with isAgreed true gives agrType 3, isAgree true, country cn, language
     * zh_cn; unlike the must-sign items, no agrName is set.
     */
    public final JsonObject buildAgreementItem(int version, boolean isAgreed) {
        JsonObject item = new JsonObject();
        item.addProperty("agrType", version);
        item.addProperty("isAgree", isAgreed);
        item.addProperty("country", "cn");
        item.addProperty("language", "zh_cn");
        return item;
    }
}
