/*
 * Builds the forum's view models by matching the requested class against a fixed set of view model
 * types and passing each one the use cases it needs. The use case and cache fields are public and
 * are filled from outside before create is used. Every call builds a new instance, so view models
 * created from one factory share the same use case objects. A class the factory does not know
 * makes create throw instead of returning null.
 */
package com.huawei.allianceforum.overseas.presentation;

import com.huawei.allianceforum.overseas.domain.usecase.TopicUseCase;
import com.huawei.allianceforum.overseas.domain.usecase.SectionUseCase;
import com.huawei.allianceforum.overseas.domain.usecase.UserUseCase;
import com.huawei.allianceforum.overseas.domain.usecase.CommentUseCase;
import com.huawei.allianceforum.common.presentation.util.FirstDataCacheManager;
import com.huawei.allianceforum.overseas.domain.usecase.PrivacySignUseCase;
import com.huawei.allianceforum.overseas.domain.usecase.NotificationUseCase;
import com.huawei.allianceforum.overseas.domain.usecase.TagUseCase;
import com.huawei.allianceforum.common.domain.usecase.DraftUseCase;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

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
     * Passed to most of the topic-related view models. create reads these fields at call time, so
     * a field left unset reaches the constructor as null.
     */
    public TopicUseCase topicUseCase;
    public SectionUseCase sectionUseCase;
    public UserUseCase userUseCase;
    public CommentUseCase commentUseCase;
    /**
     * Shared by SectionListViewModel and TopicListViewModel, the only two view models given this
     * cache.
     */
    public FirstDataCacheManager firstDataCacheManager;
    public PrivacySignUseCase privacySignUseCase;
    public NotificationUseCase notificationUseCase;
    public TagUseCase tagUseCase;
    /**
     * Used only by DraftsViewModel.
     */
    public DraftUseCase draftUseCase;

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Stays null when no branch matches, which the check at the end turns into an exception.
        ViewModel viewModel = null;
        // Classes are compared with ==, so only the exact class matches; a subclass of a listed
        // view model is not found and ends in the exception below.
        if (modelClass == AnswersViewModel.class) {
            viewModel = new AnswersViewModel(commentUseCase);
        } else if (modelClass == EditTopicViewModel.class) {
            // The topic editors (edit topic, send topic, edit draft) receive both the topic and
            // the section use cases.
            viewModel = new EditTopicViewModel(topicUseCase, sectionUseCase);
        } else if (modelClass == FollowListViewModel.class) {
            viewModel = new FollowListViewModel(userUseCase);
        } else if (modelClass == LikeTopicViewModel.class) {
            viewModel = new LikeTopicViewModel(topicUseCase);
        } else if (modelClass == QuestionsViewModel.class) {
            viewModel = new QuestionsViewModel(topicUseCase);
        } else if (modelClass == ReplyTopicViewModel.class) {
            viewModel = new ReplyTopicViewModel(commentUseCase);
        } else if (modelClass == SectionListViewModel.class) {
            viewModel = new SectionListViewModel(sectionUseCase, firstDataCacheManager);
        } else if (modelClass == SendTopicViewModel.class) {
            viewModel = new SendTopicViewModel(topicUseCase, sectionUseCase);
        } else if (modelClass == TagViewModel.class) {
            viewModel = new TagViewModel(tagUseCase);
        } else if (modelClass == TopicListViewModel.class) {
            viewModel = new TopicListViewModel(topicUseCase, firstDataCacheManager);
        } else if (modelClass == TopicDetailViewModel.class) {
            // Topic detail takes the topic, comment and user use cases together.
            viewModel = new TopicDetailViewModel(topicUseCase, commentUseCase, userUseCase);
        } else if (modelClass == UserCenterViewModel.class) {
            viewModel = new UserCenterViewModel(userUseCase);
        } else if (modelClass == UserViewModel.class) {
            viewModel = new UserViewModel(userUseCase);
        } else if (modelClass == PrivacySignViewModel.class) {
            // PrivacySignViewModel, which ForumEntry also creates through this factory on login
            // and logout, gets only the privacy-sign use case.
            viewModel = new PrivacySignViewModel(privacySignUseCase);
        } else if (modelClass == NotificationsViewModel.class) {
            // Notifications likewise take three use cases: notification, topic and user.
            viewModel = new NotificationsViewModel(notificationUseCase, topicUseCase, userUseCase);
        } else if (modelClass == DraftsViewModel.class) {
            viewModel = new DraftsViewModel(draftUseCase);
        } else if (modelClass == EditDraftViewModel.class) {
            viewModel = new EditDraftViewModel(topicUseCase, sectionUseCase);
        } else if (modelClass == EditCommentViewModel.class) {
            viewModel = new EditCommentViewModel(commentUseCase);
        } else if (modelClass == FavoriteViewModel.class) {
            viewModel = new FavoriteViewModel(topicUseCase);
        } else if (modelClass == BaseTopicEditorViewModel.class) {
            // Checked last, but because matching is by exact class, the order of the branches does
            // not change the result.
            viewModel = new BaseTopicEditorViewModel(topicUseCase);
        }
        // The cast is unchecked; it holds because each branch builds an instance of exactly
        // modelClass. A null result throws NullPointerException with a message that names the
        // requested class.
        return Objects.requireNonNull((T) viewModel, "Can not find view model for class: " + modelClass);
    }
}
