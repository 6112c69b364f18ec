/*
 * Creates a presenter after the base onCreate and attaches this activity to it as the view, then
 * detaches it before the base onDestroy runs.
 */
package com.huawei.allianceapp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.MvpPresenter;

public abstract class BaseMVPActivity<V, P extends MvpPresenter<V>> extends BaseSecondActivity {
    @NonNull
    public P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            // The cast to V is unchecked, so a subclass is expected to implement V itself.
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
