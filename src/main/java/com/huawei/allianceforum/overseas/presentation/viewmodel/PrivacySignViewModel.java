package com.huawei.allianceforum.overseas.presentation.viewmodel;

import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModel;

import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.domain.model.PrivacySign;
import com.huawei.allianceforum.common.domain.model.PrivacySignContentUrl;
import com.huawei.allianceforum.common.domain.model.SignUserAgreement;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceforum.overseas.domain.usecase.PrivacySignUseCase;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;

/**
 * Privacy sign view model
 */
public class PrivacySignViewModel extends ViewModel {
    public PrivacySignUseCase privacyApi;
    public CompositeDisposable disposables = new CompositeDisposable();

    public PrivacySignViewModel(PrivacySignUseCase privacyApi) {
        this.privacyApi = privacyApi;
    }

    /**
     * Gets privacy document
     * @param onSuccess successful callback
     * @param onFail failed callback
     */
    public void queryPrivacy(Consumer<PrivacySignContentUrl> onSuccess, Consumer<Throwable> onFail) {
        // The callbacks are bound as method references. A null onSuccess or onFail therefore
        // throws NullPointerException here, before any request.
        Disposable disposable = privacyApi.getPrivacySignContentUrl()
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onSuccess::accept, onFail::accept);
        disposables.add(disposable);
    }

    /**
     * Query forum user
     */
    public void queryForumUserDefault() {
        // The result is not passed on anywhere. The failure handler logs at info level without the
        // throwable.
        Disposable disposable = privacyApi.getPrivacySignState()
                .compose(RxUtils.ioMainTransformer())
                .subscribe(Functions.emptyConsumer(), throwable -> {
                    ForumLogger2.info("PrivacySignViewModel#queryForumUser error");
                });
        disposables.add(disposable);
    }

    /**
     * Queries the privacy sign status
     * @param onSuccess successful callback
     * @param onFail failed callback
     */
    public void queryPrivacyStatus(Consumer<PrivacySign> onSuccess, Consumer<Throwable> onFail) {
        Disposable disposable = privacyApi.getPrivacySign()
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onSuccess::accept, onFail::accept);
        disposables.add(disposable);
    }

    /**
     * Sign the privacy
     * @param document privacy
     * @param isAgree whether the user agrees
     * @param onSuccess successful callback
     * @param onFail failed callback
     */
    public void signPrivacy(PrivacySign document, boolean isAgree,
                            Consumer<SignUserAgreement> onSuccess, Consumer<Throwable> onFail) {
        // Both handlers in queryForumUser return the SignUserAgreement from sign. onSuccess therefore
        // receives the sign result, not the forum user.
        Disposable disposable = privacyApi.signUserAgreement(document, isAgree)
                .flatMap(this::queryForumUser)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onSuccess::accept, onFail::accept);
        disposables.add(disposable);
    }

    public final SingleSource<SignUserAgreement> queryForumUser(final SignUserAgreement signResult) throws Throwable {
        return privacyApi.getPrivacySignState()
                .map(result -> signResult)
                .onErrorReturn(throwable -> signResult);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
