/*
 * Builds fully wired ViewModelFactory objects on demand behind the javax.inject Provider
 * interface. The factory holds sixteen providers, one per dependency. Each get call first creates
 * a bare ViewModelFactory through newInstance. It then takes a value from every provider and
 * passes it to the matching ViewModelFactory_MembersInjector setter, which writes it into the
 * instance's field. The factory caches nothing, so whether two calls share dependency objects
 * depends only on what each provider returns; create is a static shortcut for the constructor with
 * the same argument order.
 */
package com.huawei.allianceforum.local.presentation;

import com.huawei.allianceforum.common.domain.usecase.DraftUseCase;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.common.presentation.util.FirstDataCacheManager;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.local.domain.usecase.BannerUseCase;
import com.huawei.allianceforum.local.domain.usecase.CommentUseCase;
import com.huawei.allianceforum.local.domain.usecase.InvitationAnswerUseCase;
import com.huawei.allianceforum.local.domain.usecase.NotificationUseCase;
import com.huawei.allianceforum.local.domain.usecase.PrivacySignUseCase;
import com.huawei.allianceforum.local.domain.usecase.SearchUseCase;
import com.huawei.allianceforum.local.domain.usecase.SectionUseCase;
import com.huawei.allianceforum.local.domain.usecase.TagUseCase;
import com.huawei.allianceforum.local.domain.usecase.TopicUseCase;
import com.huawei.allianceforum.local.domain.usecase.UserUseCase;
import com.huawei.allianceforum.local.presentation.mapper.AccurateUserMapper;
import com.huawei.allianceforum.local.presentation.mapper.LocalSectionMapper;

import javax.inject.Provider;

/**
 * Because it is itself a Provider<ViewModelFactory>, it can be passed wherever a provider of that
 * type is expected, including as a dependency of another factory.
 */
public final class ViewModelFactory_Factory implements Provider<ViewModelFactory> {
    /**
     * Each provider field is final and assigned once in the constructor; get calls every one of
     * them, so a null provider here ends in a NullPointerException at get time rather than at
     * construction.
     */
    public final Provider<TopicUseCase> topicUseCase;

    public final Provider<DraftUseCase> draftUseCase;

    public final Provider<SectionUseCase> sectionUseCase;

    public final Provider<LocalSectionMapper> localSectionMapper;

    public final Provider<TagUseCase> tagUseCase;

    public final Provider<BannerUseCase> bannerUseCase;

    public final Provider<SearchUseCase> searchUseCase;

    public final Provider<InvitationAnswerUseCase> invitationAnswerUseCase;

    public final Provider<UserUseCase> userUseCase;

    public final Provider<CommentUseCase> commentUseCase;

    public final Provider<NotificationUseCase> notificationUseCase;

    public final Provider<PrivacySignUseCase> privacySignUseCase;

    public final Provider<FirstDataCacheManager> firstDataCacheManager;

    public final Provider<AccurateUserMapper> accurateUserMapper;

    public final Provider<EventReporter> eventReporter;

    public final Provider<LoginManager> loginManager;

    /**
     * Only stores the providers without calling them, so building the factory constructs no
     * dependency; that work is deferred until get.
     */
    public ViewModelFactory_Factory(Provider<TopicUseCase> topicUseCase,
            Provider<DraftUseCase> draftUseCase, Provider<SectionUseCase> sectionUseCase,
            Provider<LocalSectionMapper> localSectionMapper, Provider<TagUseCase> tagUseCase,
            Provider<BannerUseCase> bannerUseCase, Provider<SearchUseCase> searchUseCase,
            Provider<InvitationAnswerUseCase> invitationAnswerUseCase,
            Provider<UserUseCase> userUseCase, Provider<CommentUseCase> commentUseCase,
            Provider<NotificationUseCase> notificationUseCase,
            Provider<PrivacySignUseCase> privacySignUseCase,
            Provider<FirstDataCacheManager> firstDataCacheManager,
            Provider<AccurateUserMapper> accurateUserMapper,
            Provider<EventReporter> eventReporter,
            Provider<LoginManager> loginManager) {
        this.topicUseCase = topicUseCase;
        this.draftUseCase = draftUseCase;
        this.sectionUseCase = sectionUseCase;
        this.localSectionMapper = localSectionMapper;
        this.tagUseCase = tagUseCase;
        this.bannerUseCase = bannerUseCase;
        this.searchUseCase = searchUseCase;
        this.invitationAnswerUseCase = invitationAnswerUseCase;
        this.userUseCase = userUseCase;
        this.commentUseCase = commentUseCase;
        this.notificationUseCase = notificationUseCase;
        this.privacySignUseCase = privacySignUseCase;
        this.firstDataCacheManager = firstDataCacheManager;
        this.accurateUserMapper = accurateUserMapper;
        this.eventReporter = eventReporter;
        this.loginManager = loginManager;
    }

    /**
     * Each call returns a new ViewModelFactory, so two calls never hand back the same object even
     * if the providers return shared dependencies.
     */
    @Override
    public ViewModelFactory get() {
        // The new instance starts with every dependency field unset, and the injector calls below
        // fill them one at a time, so the object is not ready for use until get returns it.
        ViewModelFactory instance = newInstance();
        // Providers are called in the constructor's parameter order; if one throws, get stops
        // there and the partly filled instance is dropped instead of returned.
        ViewModelFactory_MembersInjector.injectTopicUseCase(instance, topicUseCase.get());
        ViewModelFactory_MembersInjector.injectDraftUseCase(instance, draftUseCase.get());
        ViewModelFactory_MembersInjector.injectSectionUseCase(instance, sectionUseCase.get());
        ViewModelFactory_MembersInjector.injectLocalSectionMapper(instance,
                localSectionMapper.get());
        ViewModelFactory_MembersInjector.injectTagUseCase(instance, tagUseCase.get());
        ViewModelFactory_MembersInjector.injectBannerUseCase(instance, bannerUseCase.get());
        ViewModelFactory_MembersInjector.injectSearchUseCase(instance, searchUseCase.get());
        ViewModelFactory_MembersInjector.injectInvitationAnswerUseCase(instance,
                invitationAnswerUseCase.get());
        ViewModelFactory_MembersInjector.injectUserUseCase(instance, userUseCase.get());
        ViewModelFactory_MembersInjector.injectCommentUseCase(instance, commentUseCase.get());
        ViewModelFactory_MembersInjector.injectNotificationUseCase(instance,
                notificationUseCase.get());
        ViewModelFactory_MembersInjector.injectPrivacySignUseCase(instance,
                privacySignUseCase.get());
        ViewModelFactory_MembersInjector.injectFirstDataCacheManager(instance,
                firstDataCacheManager.get());
        ViewModelFactory_MembersInjector.injectAccurateUserMapper(instance,
                accurateUserMapper.get());
        ViewModelFactory_MembersInjector.injectEventReporter(instance, eventReporter.get());
        ViewModelFactory_MembersInjector.injectLoginManager(instance, loginManager.get());
        // Reached only after all sixteen fields have been written.
        return instance;
    }

    /**
     * Passes each argument through positionally, so the order must match the constructor's; the
     * distinct generic types make a swapped pair fail to compile.
     */
    public static ViewModelFactory_Factory create(Provider<TopicUseCase> topicUseCase,
            Provider<DraftUseCase> draftUseCase, Provider<SectionUseCase> sectionUseCase,
            Provider<LocalSectionMapper> localSectionMapper, Provider<TagUseCase> tagUseCase,
            Provider<BannerUseCase> bannerUseCase, Provider<SearchUseCase> searchUseCase,
            Provider<InvitationAnswerUseCase> invitationAnswerUseCase,
            Provider<UserUseCase> userUseCase, Provider<CommentUseCase> commentUseCase,
            Provider<NotificationUseCase> notificationUseCase,
            Provider<PrivacySignUseCase> privacySignUseCase,
            Provider<FirstDataCacheManager> firstDataCacheManager,
            Provider<AccurateUserMapper> accurateUserMapper,
            Provider<EventReporter> eventReporter,
            Provider<LoginManager> loginManager) {
        return new ViewModelFactory_Factory(topicUseCase, draftUseCase, sectionUseCase, localSectionMapper, tagUseCase, bannerUseCase, searchUseCase, invitationAnswerUseCase, userUseCase, commentUseCase, notificationUseCase, privacySignUseCase, firstDataCacheManager, accurateUserMapper, eventReporter, loginManager);
    }

    /**
     * Uses only the no-argument constructor, so the result has no dependencies set; a direct
     * caller must fill the fields through ViewModelFactory_MembersInjector itself, as get does.
     */
    public static ViewModelFactory newInstance() {
        return new ViewModelFactory();
    }
}
