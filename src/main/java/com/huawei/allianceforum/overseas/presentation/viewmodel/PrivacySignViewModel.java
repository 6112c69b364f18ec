package com.huawei.allianceforum.overseas.presentation.viewmodel;

import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModel;

import com.huawei.allianceapp.AuthCheckResult;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.PrivacyDocument;
import com.huawei.allianceapp.PrivacyRepository;
import com.huawei.allianceapp.RxUtils;
import com.huawei.allianceapp.ToggleState;
import com.huawei.allianceapp.b90;
import com.huawei.allianceapp.jx;
import com.huawei.allianceapp.mw3;
import com.huawei.allianceapp.na1;

/**
 * Privacy sign view model
 */
public class PrivacySignViewModel extends ViewModel {
    public PrivacyRepository privacyApi;
    public jx disposables = new jx();

    public PrivacySignViewModel(PrivacyRepository privacyApi) {
        this.privacyApi = privacyApi;
    }

    /**
     * Gets privacy document
     * @param onSuccess successful callback
     * @param onFail failed callback
     */
    public void queryPrivacy(Consumer<PrivacyDocument> onSuccess, Consumer<Throwable> onFail) {
        // The callbacks are bound as method references. A null onSuccess or onFail therefore
        // throws NullPointerException here, before any request.
        b90 disposable = privacyApi.getPrivacyDocument()
                .d(RxUtils.asyncTransformer())
                .t(onSuccess::accept, onFail::accept);
        disposables.d(disposable);
    }

    /**
     * Query forum user
     */
    public void queryForumUserDefault() {
        // The result is not passed on anywhere. The failure handler logs at info level without the
        // throwable.
        b90 disposable = privacyApi.getForumUser()
                .d(RxUtils.asyncTransformer())
                .t(na1.g(), throwable -> {
                    ForumLogger2.info("PrivacySignViewModel#queryForumUser error");
                });
        disposables.d(disposable);
    }

    /**
     * Queries the privacy sign status
     * @param onSuccess successful callback
     * @param onFail failed callback
     */
    public void queryPrivacyStatus(Consumer<AuthCheckResult> onSuccess, Consumer<Throwable> onFail) {
        b90 disposable = privacyApi.getPrivacyStatus()
                .d(RxUtils.asyncTransformer())
                .t(onSuccess::accept, onFail::accept);
        disposables.d(disposable);
    }

    /**
     * Sign the privacy
     * @param document privacy
     * @param isForumUser is forum user
     * @param onSuccess successful callback
     * @param onFail failed callback
     */
    public void signPrivacy(AuthCheckResult document, boolean isForumUser,
                            Consumer<ToggleState> onSuccess, Consumer<Throwable> onFail) {
        // Both handlers in queryForumUser return the ToggleState from sign. onSuccess therefore
        // receives the sign result, not the forum user.
        b90 disposable = privacyApi.sign(document, isForumUser)
                .l(this::queryForumUser)
                .d(RxUtils.asyncTransformer())
                .t(onSuccess::accept, onFail::accept);
        disposables.d(disposable);
    }

    public final mw3 queryForumUser(final ToggleState user) throws Throwable {
        return privacyApi.getForumUser()
                .n(result -> user)
                .p(throwable -> user);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.f();
    }
}
