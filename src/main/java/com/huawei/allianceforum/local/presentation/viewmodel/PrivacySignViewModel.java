/*
 * Queries whether the privacy terms are signed and fetches the sign record. queryForumUser runs on
 * the computation scheduler and publishes the answer through resultLiveData, while checkAuth hands
 * its result or error straight to the caller's consumers; both subscriptions are held in
 * disposables and cleared with the view model.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import androidx.core.util.Consumer;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.allianceforum.common.domain.model.PrivacySign;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceforum.local.domain.usecase.PrivacySignUseCase;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class PrivacySignViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final PrivacySignUseCase privacySignUseCase;

    public final MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();

    public PrivacySignViewModel(PrivacySignUseCase privacySignUseCase) {
        this.privacySignUseCase = privacySignUseCase;
    }

    public final void onQueryResult(Boolean result) throws Throwable {
        // postValue makes this valid to call from the computation thread; observers receive the
        // value on the main thread.
        resultLiveData.postValue(result);
    }

    public static void onQueryError(Throwable e) throws Throwable {
        // A failed query is only logged, so resultLiveData keeps its previous value or stays
        // unset.
        ForumLogger2.debugError("QueryForumUser failed", e);
    }

    public void queryForumUser() {
        disposables.add(privacySignUseCase.isPrivacySigned()
                .subscribeOn(Schedulers.computation())
                .subscribe(this::onQueryResult, PrivacySignViewModel::onQueryError));
    }

    public void checkAuth(Consumer<PrivacySign> result, Consumer<Throwable> error) {
        disposables.add(privacySignUseCase.getPrivacySign().compose(RxUtils.ioMainTransformer())
                .subscribe(result::accept, error::accept));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
