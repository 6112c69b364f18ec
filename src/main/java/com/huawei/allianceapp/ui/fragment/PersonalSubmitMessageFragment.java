/*
 * Submit-result page for personal authentication, differing from SubmitMessageFragment only in the
 * page key it returns.
 */
package com.huawei.allianceapp.ui.fragment;

import androidx.annotation.NonNull;

/**
 * Personal Submit Message Fragment.
 */
public class PersonalSubmitMessageFragment extends SubmitMessageFragment {
    @NonNull
    @Override
    public String getPageKey() {
        return "auth.personal.examine.subResult";
    }
}
