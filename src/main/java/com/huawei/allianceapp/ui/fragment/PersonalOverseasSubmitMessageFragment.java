/*
 * Submit-result page for personal overseas authentication; it only supplies its own page key to
 * SubmitMessageOverseasFragment.
 */
package com.huawei.allianceapp.ui.fragment;

import androidx.annotation.NonNull;

/**
 * Personal Overseas Submit Message Fragment.
 */
public class PersonalOverseasSubmitMessageFragment extends SubmitMessageOverseasFragment {
    @NonNull
    @Override
    public String getPageKey() {
        return "auth.personal.overseas.examine.subResult";
    }
}
