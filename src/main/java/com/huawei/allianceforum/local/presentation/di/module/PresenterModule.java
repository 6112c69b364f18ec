package com.huawei.allianceforum.local.presentation.di.module;

import com.huawei.allianceforum.common.data.source.remote.interceptor.PrivacySignFlag;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.local.presentation.ViewModelFactory;
import com.huawei.allianceforum.local.presentation.ui.dialog.privacy.PrivacySignHelper;

/**
 * Module for create viewModel related object.
 *
 */
public class PresenterModule {
    /**
     * provide privacy sign helper
     *
     * @param loginManager     LoginManager
     * @param viewModelFactory ViewModelFactory
     * @param flag             PrivacySignFlag
     * @return PrivacySignHelper
     */
    public PrivacySignHelper providePrivacySignHelper(LoginManager loginManager,
        ViewModelFactory viewModelFactory, PrivacySignFlag flag) {
        // Builds a new helper on every call. The module keeps no reference to it, so sharing one
        // instance must be arranged by whoever calls this.
        return new PrivacySignHelper(loginManager, viewModelFactory, flag);
    }
}
