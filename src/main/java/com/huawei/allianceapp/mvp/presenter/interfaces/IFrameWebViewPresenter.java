/*
 * Presenter contract whose only operation is receiving the page Uri.
 */
package com.huawei.allianceapp.mvp.presenter.interfaces;

import android.net.Uri;

public interface IFrameWebViewPresenter {
    void setPageUri(Uri uri);
}
