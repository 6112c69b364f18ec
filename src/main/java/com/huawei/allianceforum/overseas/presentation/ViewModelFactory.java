package com.huawei.allianceforum.overseas.presentation;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.allianceapp.ContentApiWrapper;
import com.huawei.allianceapp.DataServiceWrapper;
import com.huawei.allianceapp.EditorRepository;
import com.huawei.allianceapp.ListDataProxy;
import com.huawei.allianceapp.PrivacyRepository;
import com.huawei.allianceapp.SectionRepository;
import com.huawei.allianceapp.TopicApi;
import com.huawei.allianceapp.TopicRepositoryFacade;
import com.huawei.allianceapp.UserRepository;
import com.huawei.allianceforum.overseas.presentation.viewmodel.AnswersViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.BaseTopicEditorViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.DraftsViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.EditCommentViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.EditDraftViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.EditTopicViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.FavoriteViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.FollowListViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.LikeTopicViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.NotificationsViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.PrivacySignViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.QuestionsViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.ReplyTopicViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.SectionListViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.SendTopicViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.TagViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.TopicDetailViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.TopicListViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.UserCenterViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.UserViewModel;

import java.util.Objects;

/**
 * Presentation layer ViewModel factory class
 *
 */
public class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Set by field injection. Each must be set before create is called, because constructors
     * receive them as they stand, null included.
     */
    public TopicRepositoryFacade dataSource;
    public EditorRepository editorRepository;
    public UserRepository userRepository;
    public TopicApi topicApi;
    public SectionRepository sectionRepository;
    public PrivacyRepository privacyRepository;
    public ListDataProxy notificationRepository;
    public ContentApiWrapper tagRepository;
    public DataServiceWrapper draftRepository;

    /**
     * Builds a new instance on every call, with no caching, so separate calls never share state.
     * Classes are compared by exact identity, so a subclass of a listed view model needs its own
     * branch. Branch order does not matter, because each class can match only one test.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Stays null when no branch matches, which makes requireNonNull throw NullPointerException
        // naming the class.
        ViewModel viewModel = null;
        if (modelClass == AnswersViewModel.class) {
            viewModel = new AnswersViewModel(topicApi);
        } else if (modelClass == EditTopicViewModel.class) {
            viewModel = new EditTopicViewModel(dataSource, editorRepository);
        } else if (modelClass == FollowListViewModel.class) {
            viewModel = new FollowListViewModel(userRepository);
        } else if (modelClass == LikeTopicViewModel.class) {
            viewModel = new LikeTopicViewModel(dataSource);
        } else if (modelClass == QuestionsViewModel.class) {
            viewModel = new QuestionsViewModel(dataSource);
        } else if (modelClass == ReplyTopicViewModel.class) {
            viewModel = new ReplyTopicViewModel(topicApi);
        } else if (modelClass == SectionListViewModel.class) {
            viewModel = new SectionListViewModel(editorRepository, sectionRepository);
        } else if (modelClass == SendTopicViewModel.class) {
            viewModel = new SendTopicViewModel(dataSource, editorRepository);
        } else if (modelClass == TagViewModel.class) {
            viewModel = new TagViewModel(tagRepository);
        } else if (modelClass == TopicListViewModel.class) {
            viewModel = new TopicListViewModel(dataSource, sectionRepository);
        } else if (modelClass == TopicDetailViewModel.class) {
            viewModel = new TopicDetailViewModel(dataSource, topicApi, userRepository);
        } else if (modelClass == UserCenterViewModel.class) {
            viewModel = new UserCenterViewModel(userRepository);
        } else if (modelClass == UserViewModel.class) {
            viewModel = new UserViewModel(userRepository);
        } else if (modelClass == PrivacySignViewModel.class) {
            viewModel = new PrivacySignViewModel(privacyRepository);
        } else if (modelClass == NotificationsViewModel.class) {
            viewModel = new NotificationsViewModel(notificationRepository, dataSource, userRepository);
        } else if (modelClass == DraftsViewModel.class) {
            viewModel = new DraftsViewModel(draftRepository);
        } else if (modelClass == EditDraftViewModel.class) {
            viewModel = new EditDraftViewModel(dataSource, editorRepository);
        } else if (modelClass == EditCommentViewModel.class) {
            viewModel = new EditCommentViewModel(topicApi);
        } else if (modelClass == FavoriteViewModel.class) {
            viewModel = new FavoriteViewModel(dataSource);
        } else if (modelClass == BaseTopicEditorViewModel.class) {
            viewModel = new BaseTopicEditorViewModel(dataSource);
        }
        // The unchecked cast holds, because each branch builds an instance of exactly modelClass.
        return Objects.requireNonNull((T) viewModel, "Can not find view model for class: " + modelClass);
    }
}
