/*
 * Questions tab in the user's own center. It gives QuestionsFragment a loader keyed by the user's
 * id and tracks tab view and exit under "my_page questions".
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.overseas.presentation.viewmodel.QuestionsViewModel;

/**
 * 个人中心提问列表页
 *
 */
public class PersonalCenterQuestionsFragment extends QuestionsFragment {
    /**
     * get instance
     *
     * @param userInfo 用户对象
     * @return fragment
     */
    public static QuestionsFragment newInstance(User userInfo) {
        PersonalCenterQuestionsFragment fragment = new PersonalCenterQuestionsFragment();
        Bundle args = new Bundle();
        Gson jsonConverter = new Gson();
        // Stored as Gson JSON under "user", which QuestionsFragment.onCreateView parses back
        // before building the loader.
        args.putString("user", jsonConverter.toJson(userInfo));
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public PageLoader<Topic> createPageLoader(@NonNull QuestionsViewModel viewModel,
        @NonNull User userInfo) {
        // Questions are paged by the id of the user passed to newInstance.
        return viewModel.createQuestionsPaging(userInfo.getId());
    }

    @Override
    public void onPause() {
        super.onPause();
        this.trackSectionTabExit("my_page questions");
    }

    @Override
    public void onResume() {
        super.onResume();
        this.trackSectionTabView("my_page questions");
    }
}
