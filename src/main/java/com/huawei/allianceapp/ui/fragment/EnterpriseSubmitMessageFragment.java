/*
 * Supplies the enterprise manual review result key to the inherited SubmitMessageFragment
 * behaviour.
 */
package com.huawei.allianceapp.ui.fragment;

import androidx.annotation.NonNull;

public class EnterpriseSubmitMessageFragment extends SubmitMessageFragment {
    @Override
    @NonNull
    public String getResultKey() {
        return "auth.enterprise.artificial.subResult";
    }
}
