/*
 * Supplies the hooks of BasePersonalTopicListFragment for a user's topic list: which adapter to
 * use, which view model, and how the page loader is built for a given user. The isMyTopic flag
 * picks between the own-topic and other-user adapters. newInstance stores this flag together with
 * the user as JSON, so both hold after the framework re-creates the fragment.
 */
package com.huawei.allianceforum.local.presentation.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.local.presentation.ui.adapter.BasePersonalListAdapter;
import com.huawei.allianceforum.local.presentation.ui.adapter.MyTopicListAdapter;
import com.huawei.allianceforum.local.presentation.ui.adapter.OtherTopicListAdapter;
import com.huawei.allianceforum.local.presentation.ui.adapter.viewholder.ForumPersonalTopicViewHolder;
import com.huawei.allianceforum.local.presentation.viewmodel.BasePersonalTopicViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.MyTopicListViewModel;

public class PersonalTopicFragment extends BasePersonalTopicListFragment {
    public boolean isMyTopic;

    public static PersonalTopicFragment newInstance(User user, boolean isMyTopic) {
        PersonalTopicFragment fragment = new PersonalTopicFragment();
        // Kept in a field and in the arguments, so a fragment re-created by the framework
        // keeps the value.
        fragment.isMyTopic = isMyTopic;
        Bundle args = new Bundle();
        args.putBoolean("isMyTopic", isMyTopic);
        args.putString("user", new Gson().toJson(user));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePersonalListAdapter<Topic, ForumPersonalTopicViewHolder> createAdapter() {
        Bundle args = getArguments();
        // A fragment re-created by the framework starts with the field at false, so the argument
        // is re-read. If the key is absent, the field keeps its current value.
        if (args != null && args.containsKey("isMyTopic")) {
            isMyTopic = args.getBoolean("isMyTopic");
        }
        return isMyTopic ? new MyTopicListAdapter() : new OtherTopicListAdapter();
    }

    @Override
    public BasePersonalTopicViewModel createViewModel() {
        // Always MyTopicListViewModel, whichever adapter isMyTopic selects.
        return new ViewModelProvider(this, viewModelFactory).get(MyTopicListViewModel.class);
    }

    @NonNull
    @Override
    public PageLoader<Topic> createPageLoader(@NonNull BasePersonalTopicViewModel viewModel,
                                                    @NonNull User user) {
        // The loader is built from the user's ID only.
        return viewModel.loadTopics(user.getId());
    }

}
