/*
 * Sixteen static setters, each assigning one dependency to the matching field of a given
 * ViewModelFactory. They keep no state and check nothing: the value passed, null included, is
 * stored as is and replaces any earlier value. ViewModelFactory_Factory.get calls all of them on a
 * fresh instance in one fixed sequence. The setters do not depend on one another and could run in
 * any order, but a ViewModelFactory is only fully wired once every one of them has run.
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


/**
 * Has no fields or instances; every member is static and acts only on the ViewModelFactory passed
 * in.
 */
public final class ViewModelFactory_MembersInjector {
    /**
     * Assigns the field directly rather than through a method on ViewModelFactory, so that field
     * must stay reachable from this class; a null instance throws NullPointerException at the
     * assignment.
     */
    public static void injectTopicUseCase(ViewModelFactory instance, TopicUseCase topicUseCase) {
        instance.topicUseCase = topicUseCase;
    }

    public static void injectDraftUseCase(ViewModelFactory instance, DraftUseCase draftUseCase) {
        instance.draftUseCase = draftUseCase;
    }

    public static void injectSectionUseCase(ViewModelFactory instance, SectionUseCase sectionUseCase) {
        instance.sectionUseCase = sectionUseCase;
    }

    /**
     * Unlike most neighbours this stores a mapper rather than a use case, but it is handled the
     * same way.
     */
    public static void injectLocalSectionMapper(ViewModelFactory instance, LocalSectionMapper localSectionMapper) {
        instance.localSectionMapper = localSectionMapper;
    }

    public static void injectTagUseCase(ViewModelFactory instance, TagUseCase tagUseCase) {
        instance.tagUseCase = tagUseCase;
    }

    public static void injectBannerUseCase(ViewModelFactory instance, BannerUseCase bannerUseCase) {
        instance.bannerUseCase = bannerUseCase;
    }

    public static void injectSearchUseCase(ViewModelFactory instance, SearchUseCase searchUseCase) {
        instance.searchUseCase = searchUseCase;
    }

    public static void injectInvitationAnswerUseCase(ViewModelFactory instance, InvitationAnswerUseCase invitationAnswerUseCase) {
        instance.invitationAnswerUseCase = invitationAnswerUseCase;
    }

    public static void injectUserUseCase(ViewModelFactory instance, UserUseCase userUseCase) {
        instance.userUseCase = userUseCase;
    }

    public static void injectCommentUseCase(ViewModelFactory instance, CommentUseCase commentUseCase) {
        instance.commentUseCase = commentUseCase;
    }

    public static void injectNotificationUseCase(ViewModelFactory instance, NotificationUseCase notificationUseCase) {
        instance.notificationUseCase = notificationUseCase;
    }

    public static void injectPrivacySignUseCase(ViewModelFactory instance, PrivacySignUseCase privacySignUseCase) {
        instance.privacySignUseCase = privacySignUseCase;
    }

    /**
     * A second call on the same instance simply overwrites the earlier manager; nothing tracks
     * whether a field was already set.
     */
    public static void injectFirstDataCacheManager(ViewModelFactory instance, FirstDataCacheManager firstDataCacheManager) {
        instance.firstDataCacheManager = firstDataCacheManager;
    }

    public static void injectAccurateUserMapper(ViewModelFactory instance, AccurateUserMapper accurateUserMapper) {
        instance.accurateUserMapper = accurateUserMapper;
    }

    public static void injectEventReporter(ViewModelFactory instance, EventReporter eventReporter) {
        instance.eventReporter = eventReporter;
    }

    /**
     * Last setter in the sequence get uses, so once it runs the factory's instance has all sixteen
     * fields written.
     */
    public static void injectLoginManager(ViewModelFactory instance, LoginManager loginManager) {
        instance.loginManager = loginManager;
    }
}
