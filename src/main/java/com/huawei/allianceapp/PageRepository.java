/*
 * Exposes page documents, loading state and failures as observables, plus an observable for each
 * toggle request.
 */
package com.huawei.allianceapp;

public interface PageRepository {
    BaseObservable<PrivacyDocument> observePages();

    BaseObservable<Boolean> observeLoading();

    BaseObservable<AuthCheckResult> observeFailures();

    BaseObservable<ToggleState> observeRequest(AuthCheckResult authCheckResult, boolean checked);
}
