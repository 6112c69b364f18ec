/*
 * Repository for privacy agreement calls: each method posts a request body to an HTTP API endpoint
 * and passes the resulting Single through a method reference. Three queries send an empty JSON
 * object. Their responses feed a document mapper, a success check and a check-result mapper, and
 * both mappers come from the provider's get(). observeRequest builds a list of sign entries from
 * the user's selection and accept choice, posts it to signPrivacy, and turns the reply into a
 * toggle state.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.common.data.model.PrivacySignContentUrlData;
import com.huawei.allianceforum.common.data.model.PrivacySignData;
import com.huawei.allianceforum.common.data.model.ResponseResult;

import java.util.HashSet;
import java.util.List;
import com.google.gson.JsonObject;

public class PrivacySignRepository implements PageRepository {
    public final HttpConfig api;
    /**
     * get() is called on every mapping, not at construction.
     */
    public final Lazy2<PrivacySignMapper> serviceProvider;

    public PrivacySignRepository(HttpConfig forumApi, Lazy2<PrivacySignMapper> authServiceFactory) {
        this.api = forumApi;
        this.serviceProvider = authServiceFactory;
    }

    @Override
    public Single<PrivacyDocument> observePages() {
        return this.api.queryPrivacyContentUrl(RequestBodies.create(new JsonObject())).n(this::mapContentUrl);
    }

    @Override
    public Single<Boolean> observeLoading() {
        return this.api.queryPrivacyStatus(RequestBodies.create(new JsonObject())).n(ResponseResult::isSuccess);
    }

    @Override
    public Single<AuthCheckResult> observeFailures() {
        return this.api.queryPrivacySignData(RequestBodies.create(new JsonObject())).n(this::mapSignData);
    }

    @Override
    public Single<ToggleState> observeRequest(AuthCheckResult selectResult, boolean accept) {
        List<AuthCheckResult.AuthCheckItem> selectCheckItems = selectResult.getItems();
        List<AuthCheckResult.AuthCheckCategory> authCheckCategorys = selectResult.getCategories();
        JsonObject signInfo = new JsonObject();
        JsonList signInfos = new JsonList();
        // Holds the priority of every selected item; category types are compared against these
        // values below.
        HashSet<Integer> signSet = new HashSet<>();
        for (AuthCheckResult.AuthCheckItem item : selectCheckItems) {
            signSet.add(item.getPriority());
        }
        for (AuthCheckResult.AuthCheckItem item2 : selectCheckItems) {
            // Only checked items produce an entry here, built from the item's name, description
            // and priority plus the accept flag; unchecked items add nothing.
            if (item2.isChecked()) {
                JsonObject sign = new JsonObject();
                sign.l("agrName", "ForumAgreement");
                sign.l("country", item2.getName());
                sign.l("language", item2.getDescription());
                sign.j("isAgree", accept);
                sign.k("agrType", item2.getPriority());
                signInfos.add(sign);
            }
        }
        // Three cases add category entries. With no items and accept true, every category gets an
        // accepting entry with the default country and language.
        if (selectCheckItems.size() == 0 && accept) {
            for (AuthCheckResult.AuthCheckCategory category2 : authCheckCategorys) {
                signInfos.add(buildAgreementRequest(category2.getType(), true));
            }
        } else if (selectCheckItems.size() < authCheckCategorys.size() && accept) {
            for (AuthCheckResult.AuthCheckCategory category : selectResult.getCategories()) {
                if (!signSet.contains(category.getType())) {
                    signInfos.add(buildAgreementRequest(category.getType(), true));
                    continue;
                }
                for (AuthCheckResult.AuthCheckItem item3 : selectCheckItems) {
                    if (item3.getPriority() == category.getType() && !item3.isRequired()) {
                        signInfos.add(buildAgreementRequest(category.getType(), true));
                        break;
                    }
                }
            }
        } else {
            // Otherwise each item matches the first category of equal type. An optional item adds
            // an entry when accepting, a required item when declining. These entries follow the
            // per-item ones above, so one agrType can appear twice.
            for (AuthCheckResult.AuthCheckItem item3 : selectCheckItems) {
                for (AuthCheckResult.AuthCheckCategory checkCategory : authCheckCategorys) {
                    boolean z = item3.getPriority() == checkCategory.getType() && !item3.isRequired() && accept;
                    boolean z2 = item3.getPriority() == checkCategory.getType() && item3.isRequired() && !accept;
                    if (!z && !z2) {
                        continue;
                    }
                    signInfos.add(buildAgreementRequest(checkCategory.getType(), accept));
                    break;
                }
            }
        }
        signInfo.i("signInfo", signInfos);
        return this.api.signPrivacy(RequestBodies.create(signInfo)).n(PrivacySignRepository::mapSignResult);
    }

    private PrivacyDocument mapContentUrl(ResponseResult result) throws Throwable {
        // The response data is cast to content-URL data, so data of any other type throws
        // ClassCastException.
        return this.serviceProvider.get().toPrivacyDocument((PrivacySignContentUrlData) result.getData());
    }

    private AuthCheckResult mapSignData(ResponseResult result) throws Throwable {
        return this.serviceProvider.get().toAuthCheckResult((PrivacySignData) result.getData());
    }

    private static ToggleState mapSignResult(ResponseResult signResult) throws Throwable {
        ToggleState toggleState = new ToggleState();
        boolean z = true;
        // Status code 92211118 makes the state ready; every other code leaves it not ready.
        if (signResult.getStatusCode() != 92211118) {
            z = false;
        }
        toggleState.setReady(z);
        // Active when the response reports success or carries status code 92211117.
        toggleState.setActive(signResult.isSuccess() || signResult.getStatusCode() == 92211117);
        return toggleState;
    }

    /**
     * Entry for a whole category, built from the given type and agree flag plus fixed country and
     * language strings.
     */
    private JsonObject buildAgreementRequest(int type, boolean isSelected) {
        JsonObject signInfo = new JsonObject();
        signInfo.k("agrType", type);
        signInfo.j("isAgree", isSelected);
        signInfo.l("country", "ove");
        signInfo.l("language", "en_us");
        return signInfo;
    }
}
