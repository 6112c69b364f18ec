/*
 * A topic list for one tag that reads the tag id from its arguments, forces every topic load to
 * pass true, and takes its section host from the hosting activity instead of a parent fragment.
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.Callback3;

/**
 * Tag topic fragment.
 */
public class TagTopicFragment extends TopicFragment {
    /**
     * Load topics, always passing true.
     */
    @Override
    public void loadTopics(boolean variableParam) {
        // This also turns the initial loadTopics(false) from onViewCreated into a true load.
        super.loadTopics(true);
    }

    @Nullable
    @Override
    public Callback3 getSectionHost() {
        return getActivity() instanceof Callback3 ? (Callback3) getActivity() : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle args = getArguments();
        String tagId;
        if (args != null) {
            tagId = args.getString("tag_id");
        } else {
            tagId = "";
        }
        // A missing or empty "tag_id" leaves the inherited tagId as it was, which is null by
        // default.
        if (tagId != null && !tagId.isEmpty()) {
            this.tagId = tagId;
        }
    }
}
