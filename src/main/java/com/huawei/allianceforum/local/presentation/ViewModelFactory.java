/*
 * Builds the forum's view models by hand for ViewModelProvider. The public fields hold the use
 * cases, mappers and helpers and are assigned from outside. create matches the requested class
 * against a fixed chain of branches and passes each view model only the fields its constructor
 * takes. Every call builds a new instance, and keeping one per owner is left to the provider's
 * ViewModelStore. An unknown class ends in a NullPointerException that names it.
 */
package com.huawei.allianceforum.local.presentation;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.local.domain.usecase.SectionUseCase;
import com.huawei.allianceforum.common.presentation.util.FirstDataCacheManager;
import com.huawei.allianceforum.local.presentation.mapper.LocalSectionMapper;
import com.huawei.allianceforum.local.domain.usecase.TopicUseCase;
import com.huawei.allianceforum.local.domain.usecase.TagUseCase;
import com.huawei.allianceforum.local.domain.usecase.UserUseCase;
import com.huawei.allianceforum.local.domain.usecase.BannerUseCase;
import com.huawei.allianceforum.local.domain.usecase.SearchUseCase;
import com.huawei.allianceforum.local.domain.usecase.InvitationAnswerUseCase;
import com.huawei.allianceforum.local.domain.usecase.CommentUseCase;
import com.huawei.allianceforum.local.presentation.mapper.AccurateUserMapper;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.local.domain.usecase.NotificationUseCase;
import com.huawei.allianceforum.common.domain.usecase.DraftUseCase;
import com.huawei.allianceforum.local.domain.usecase.PrivacySignUseCase;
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

public class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Passed to most view models. The ones built without it are BaseTopicEditor, Tag, ReplyTopic,
     * Favorite, MyTopicList, MyFollowList, PersonalComment, PrivacySign and EditComment.
     */
    public EventReporter eventReporter;

    /**
     * Goes to SectionList and to the four editor-style view models: TopicEditor, SendTopic,
     * EditTopic and EditDraft.
     */
    public SectionUseCase sectionUseCase;

    /**
     * Used only by SectionList, TopicList and CombineTopicList.
     */
    public FirstDataCacheManager firstDataCacheManager;

    /**
     * Used only by SectionListViewModel.
     */
    public LocalSectionMapper localSectionMapper;

    /**
     * Taken by TopicList, BaseTopicEditor, TopicEditor, SendTopic, CombineTopicList, SearchTopic,
     * EditTopic, Favorite, MyTopicList, EditDraft and TopicDetail.
     */
    public TopicUseCase topicUseCase;

    /**
     * tagUseCase, bannerUseCase, searchUseCase and invitationAnswerUseCase each feed a single view
     * model: Tag, CombineTopicList, SearchTopic and InvitationAnswerModel respectively.
     */
    public TagUseCase tagUseCase;

    /**
     * Goes to CombineTopicList, User, FollowerList, FollowingList and TopicDetail.
     */
    public UserUseCase userUseCase;

    public BannerUseCase bannerUseCase;

    public SearchUseCase searchUseCase;

    public InvitationAnswerUseCase invitationAnswerUseCase;

    /**
     * Goes to ReplyTopic, PersonalComment, EditComment and TopicDetail.
     */
    public CommentUseCase commentUseCase;

    /**
     * accurateUserMapper and loginManager are used only by UserViewModel.
     */
    public AccurateUserMapper accurateUserMapper;

    public LoginManager loginManager;

    /**
     * No view model other than the Topic, Post and Public notification ones takes it.
     */
    public NotificationUseCase notificationUseCase;

    /**
     * Used only by DraftsViewModel; EditDraftViewModel takes topicUseCase and sectionUseCase
     * instead.
     */
    public DraftUseCase draftUseCase;

    /**
     * Used only by PrivacySignViewModel; PrivacySignWebPageViewModel takes only eventReporter.
     */
    public PrivacySignUseCase privacySignUseCase;

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Stays null when no branch matches, and the check at the end turns that into an
        // exception.
        ViewModel viewModel = null;
        // == compares exact Class objects, so a subclass of a listed view model matches no branch
        // unless it gets its own. Each class matches at most one branch, so the order of branches
        // does not change the result.
        if (modelClass == SectionListViewModel.class) {
            viewModel = new SectionListViewModel(sectionUseCase, localSectionMapper, firstDataCacheManager, eventReporter);
        } else if (modelClass == TopicListViewModel.class) {
            viewModel = new TopicListViewModel(topicUseCase, firstDataCacheManager, eventReporter);
        } else if (modelClass == BaseTopicEditorViewModel.class) {
            // This has its own branch apart from TopicEditorViewModel and takes only
            // topicUseCase. Adding parameters here does not change the editor variants below.
            viewModel = new BaseTopicEditorViewModel(topicUseCase);
        } else if (modelClass == TopicEditorViewModel.class) {
            // TopicEditor, SendTopic, EditTopic and EditDraft all take topicUseCase,
            // sectionUseCase and eventReporter, in that order.
            viewModel = new TopicEditorViewModel(topicUseCase, sectionUseCase, eventReporter);
        } else if (modelClass == SendTopicViewModel.class) {
            viewModel = new SendTopicViewModel(topicUseCase, sectionUseCase, eventReporter);
        } else if (modelClass == TagViewModel.class) {
            viewModel = new TagViewModel(tagUseCase);
        } else if (modelClass == CombineTopicListViewModel.class) {
            viewModel = new CombineTopicListViewModel(topicUseCase, userUseCase, bannerUseCase,
                firstDataCacheManager, eventReporter);
        } else if (modelClass == SearchTopicViewModel.class) {
            viewModel = new SearchTopicViewModel(searchUseCase, topicUseCase, eventReporter);
        } else if (modelClass == InvitationAnswerModel.class) {
            viewModel = new InvitationAnswerModel(invitationAnswerUseCase, eventReporter);
        } else if (modelClass == ReplyTopicViewModel.class) {
            viewModel = new ReplyTopicViewModel(commentUseCase);
        } else if (modelClass == EditTopicViewModel.class) {
            viewModel = new EditTopicViewModel(topicUseCase, sectionUseCase, eventReporter);
        } else if (modelClass == UserViewModel.class) {
            viewModel = new UserViewModel(userUseCase, accurateUserMapper, eventReporter, loginManager);
        } else if (modelClass == TopicNotificationViewModel.class) {
            // The three notification view models all share notificationUseCase and eventReporter.
            viewModel = new TopicNotificationViewModel(notificationUseCase, eventReporter);
        } else if (modelClass == PostNotificationViewModel.class) {
            viewModel = new PostNotificationViewModel(notificationUseCase, eventReporter);
        } else if (modelClass == PublicNotificationViewModel.class) {
            viewModel = new PublicNotificationViewModel(notificationUseCase, eventReporter);
        } else if (modelClass == FavoriteViewModel.class) {
            viewModel = new FavoriteViewModel(topicUseCase);
        } else if (modelClass == MyTopicListViewModel.class) {
            viewModel = new MyTopicListViewModel(topicUseCase);
        } else if (modelClass == DraftsViewModel.class) {
            viewModel = new DraftsViewModel(draftUseCase, eventReporter);
        } else if (modelClass == MyFollowListViewModel.class) {
            // Built with no dependencies, so none of the fields affects it.
            viewModel = new MyFollowListViewModel();
        } else if (modelClass == PersonalCommentViewModel.class) {
            viewModel = new PersonalCommentViewModel(commentUseCase);
        } else if (modelClass == FollowerListViewModel.class) {
            // The follower and following lists take the same userUseCase and eventReporter.
            viewModel = new FollowerListViewModel(userUseCase, eventReporter);
        } else if (modelClass == FollowingListViewModel.class) {
            viewModel = new FollowingListViewModel(userUseCase, eventReporter);
        } else if (modelClass == PrivacySignViewModel.class) {
            viewModel = new PrivacySignViewModel(privacySignUseCase);
        } else if (modelClass == EditCommentViewModel.class) {
            viewModel = new EditCommentViewModel(commentUseCase);
        } else if (modelClass == EditDraftViewModel.class) {
            viewModel = new EditDraftViewModel(topicUseCase, sectionUseCase, eventReporter);
        } else if (modelClass == PrivacySignWebPageViewModel.class) {
            viewModel = new PrivacySignWebPageViewModel(eventReporter);
        } else if (modelClass == TopicDetailViewModel.class) {
            // The only branch that combines the topic, user and comment use cases.
            viewModel = new TopicDetailViewModel(topicUseCase, userUseCase, commentUseCase, eventReporter);
        }
        // Class.cast returns null for null, so an unmatched class reaches requireNonNull, which
        // throws a NullPointerException carrying the class name. For a match, the cast only
        // confirms the built type.
        return Objects.requireNonNull(modelClass.cast(viewModel),
            "Can not find view model for class: " + modelClass);
    }
}
