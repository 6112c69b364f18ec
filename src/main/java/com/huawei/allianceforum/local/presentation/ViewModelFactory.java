package com.huawei.allianceforum.local.presentation;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.allianceapp.AllianceAccount;
import com.huawei.allianceapp.CommentRepository;
import com.huawei.allianceapp.ConfigRepository;
import com.huawei.allianceapp.Dependency;
import com.huawei.allianceapp.DisputeRepository;
import com.huawei.allianceapp.ForumApi2;
import com.huawei.allianceapp.DataServiceWrapper;
import com.huawei.allianceapp.InvitationRepository;
import com.huawei.allianceapp.NotificationRepository;
import com.huawei.allianceapp.PostRepository;
import com.huawei.allianceapp.SearchRepository;
import com.huawei.allianceapp.SectionDataSource;
import com.huawei.allianceapp.StationMessagePresenter;
import com.huawei.allianceapp.TopicRepository;
import com.huawei.allianceapp.UserInfoRepository;
import com.huawei.allianceapp.UserRepository;
import com.huawei.allianceforum.local.presentation.viewmodel.BaseTopicEditorViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.CombineTopicListViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.DraftsViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.EditCommentViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.EditDraftViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.EditTopicViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.FavoriteViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.FollowerListViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.FollowingListViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.InvitationAnswerModel;
import com.huawei.allianceforum.local.presentation.viewmodel.MyFollowListViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.MyTopicListViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.PersonalCommentViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.PostNotificationViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.PrivacySignViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.PrivacySignWebPageViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.PublicNotificationViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.ReplyTopicViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.SearchTopicViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.SectionListViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.SendTopicViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.TagViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.TopicDetailViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.TopicEditorViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.TopicListViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.TopicNotificationViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.UserViewModel;

import java.util.Objects;

/**
 * The dependency fields are read only when create is called. Each must be set before the first
 * request for a view model that uses it, because a null field is passed on unchanged to the
 * constructor.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {
    public Dependency appExecutor;

    public PostRepository postRepository;

    public ConfigRepository configRepository;

    public SectionDataSource sectionDataSource;

    public TopicRepository topicRepository;

    public StationMessagePresenter tagRepository;

    public UserRepository userRepository;

    public DisputeRepository combineRepository;

    public SearchRepository searchRepository;

    public InvitationRepository invitationRepository;

    public CommentRepository commentRepository;

    public UserInfoRepository userInfoRepository;

    public AllianceAccount profileRepository;

    public NotificationRepository notificationRepository;

    public DataServiceWrapper draftRepository;

    public ForumApi2 privacySignRepository;

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        ViewModel viewModel = null;
        if (modelClass == SectionListViewModel.class) {
            viewModel = new SectionListViewModel(postRepository, sectionDataSource, configRepository, appExecutor);
        } else if (modelClass == TopicListViewModel.class) {
            viewModel = new TopicListViewModel(topicRepository, configRepository, appExecutor);
        } else if (modelClass == BaseTopicEditorViewModel.class) {
            // This has its own branch apart from TopicEditorViewModel and takes only
            // topicRepository. Adding parameters here does not change the editor variants below.
            viewModel = new BaseTopicEditorViewModel(topicRepository);
        } else if (modelClass == TopicEditorViewModel.class) {
            // TopicEditorViewModel, SendTopicViewModel, EditTopicViewModel and EditDraftViewModel
            // take the same three arguments in the same order. A signature change in one does not
            // update the others.
            viewModel = new TopicEditorViewModel(topicRepository, postRepository, appExecutor);
        } else if (modelClass == SendTopicViewModel.class) {
            viewModel = new SendTopicViewModel(topicRepository, postRepository, appExecutor);
        } else if (modelClass == TagViewModel.class) {
            viewModel = new TagViewModel(tagRepository);
        } else if (modelClass == CombineTopicListViewModel.class) {
            viewModel = new CombineTopicListViewModel(topicRepository, userRepository, combineRepository,
                configRepository, appExecutor);
        } else if (modelClass == SearchTopicViewModel.class) {
            viewModel = new SearchTopicViewModel(searchRepository, topicRepository, appExecutor);
        } else if (modelClass == InvitationAnswerModel.class) {
            viewModel = new InvitationAnswerModel(invitationRepository, appExecutor);
        } else if (modelClass == ReplyTopicViewModel.class) {
            viewModel = new ReplyTopicViewModel(commentRepository);
        } else if (modelClass == EditTopicViewModel.class) {
            viewModel = new EditTopicViewModel(topicRepository, postRepository, appExecutor);
        } else if (modelClass == UserViewModel.class) {
            viewModel = new UserViewModel(userRepository, userInfoRepository, appExecutor, profileRepository);
        } else if (modelClass == TopicNotificationViewModel.class) {
            // The three notification view models all share notificationRepository and appExecutor.
            viewModel = new TopicNotificationViewModel(notificationRepository, appExecutor);
        } else if (modelClass == PostNotificationViewModel.class) {
            viewModel = new PostNotificationViewModel(notificationRepository, appExecutor);
        } else if (modelClass == PublicNotificationViewModel.class) {
            viewModel = new PublicNotificationViewModel(notificationRepository, appExecutor);
        } else if (modelClass == FavoriteViewModel.class) {
            viewModel = new FavoriteViewModel(topicRepository);
        } else if (modelClass == MyTopicListViewModel.class) {
            viewModel = new MyTopicListViewModel(topicRepository);
        } else if (modelClass == DraftsViewModel.class) {
            viewModel = new DraftsViewModel(draftRepository, appExecutor);
        } else if (modelClass == MyFollowListViewModel.class) {
            // Takes no dependencies, so it works even when no field has been set.
            viewModel = new MyFollowListViewModel();
        } else if (modelClass == PersonalCommentViewModel.class) {
            viewModel = new PersonalCommentViewModel(commentRepository);
        } else if (modelClass == FollowerListViewModel.class) {
            // The follower and following lists take the same userRepository and appExecutor.
            viewModel = new FollowerListViewModel(userRepository, appExecutor);
        } else if (modelClass == FollowingListViewModel.class) {
            viewModel = new FollowingListViewModel(userRepository, appExecutor);
        } else if (modelClass == PrivacySignViewModel.class) {
            viewModel = new PrivacySignViewModel(privacySignRepository);
        } else if (modelClass == EditCommentViewModel.class) {
            viewModel = new EditCommentViewModel(commentRepository);
        } else if (modelClass == EditDraftViewModel.class) {
            viewModel = new EditDraftViewModel(topicRepository, postRepository, appExecutor);
        } else if (modelClass == PrivacySignWebPageViewModel.class) {
            viewModel = new PrivacySignWebPageViewModel(appExecutor);
        } else if (modelClass == TopicDetailViewModel.class) {
            viewModel = new TopicDetailViewModel(topicRepository, userRepository, commentRepository, appExecutor);
        }
        // Class.cast returns null for a null argument, so an unlisted class ends in a
        // NullPointerException that names the requested class. For a listed class the cast only
        // confirms the type.
        return Objects.requireNonNull(modelClass.cast(viewModel),
            "Can not find view model for class: " + modelClass);
    }
}
