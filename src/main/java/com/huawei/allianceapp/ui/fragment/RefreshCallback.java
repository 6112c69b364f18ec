/*
 * Login callback for OverseaProductFragment: a successful login reloads the fragment's sections,
 * and a failure code is ignored.
 */
package com.huawei.allianceapp.ui.fragment;

import com.huawei.allianceapp.ApiCallback;

public class RefreshCallback extends ApiCallback {

    public final OverseaProductFragment fragment;

    public RefreshCallback(final OverseaProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.loadSections();
    }

    @Override
    public void onFailure(int code) {
    }
}
