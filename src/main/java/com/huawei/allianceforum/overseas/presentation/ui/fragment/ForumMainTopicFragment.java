package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.Callback3;

/**
 * A fragment when the user taps a tab on the main interface.
 */
public class ForumMainTopicFragment extends TopicFragment {
    @Override
    public Callback3 getSectionHost() {
        // Null when the parent fragment is not a Callback3, so the app bar callback is optional
        // here.
        return getParentFragment() instanceof Callback3 ? (Callback3) getParentFragment() : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The section name argument is stored in categoryId. An argument left out by
            // newInstance reads back as null.
            sectionId = arguments.getString("sectionId");
            categoryId = arguments.getString("sectionName");
        }
    }

    public static ForumMainTopicFragment newInstance(String sectionId, String sectionName) {
        Bundle arguments = new Bundle();
        // A null id is left out. An empty id is still stored, while an empty name is dropped like
        // a null one.
        if (null != sectionId) {
            arguments.putString("sectionId", sectionId);
        }

        if (!TextUtils.isEmpty(sectionName)) {
            arguments.putString("sectionName", sectionName);
        }
        ForumMainTopicFragment fragment = new ForumMainTopicFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

}
