package com.huawei.allianceapp.ui.fragment.base;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.MvpPresenter;

/**
 * Fragment counterpart of BaseMVPActivity. The subclass must implement V, because the fragment
 * hands itself to the presenter as V.
 */
public abstract class BaseMVPFragment<V, P extends MvpPresenter<V>> extends AgreementUpdateConfirmFragment {
    public P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @NonNull
    public abstract P createPresenter();
}
