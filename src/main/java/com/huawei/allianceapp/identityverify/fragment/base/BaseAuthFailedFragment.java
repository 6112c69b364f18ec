/*
 * Empty base type shared by identity-verification failure screens.
 */
package com.huawei.allianceapp.identityverify.fragment.base;

import com.huawei.allianceapp.ui.fragment.BaseFragment;

public abstract class BaseAuthFailedFragment extends BaseFragment {
}
