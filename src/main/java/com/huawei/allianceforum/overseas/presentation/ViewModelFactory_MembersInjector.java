/*
 * Fills the nine dependency fields of a ViewModelFactory: eight use cases and a first-data cache
 * manager. An injector built with nine providers reads one value from each on every injectMembers
 * call and writes it straight into the target's fields. The static inject methods do the same
 * writes without the providers. DaggerForumComponent.injectViewModelFactory calls those static
 * methods directly with freshly built use cases, so it never builds an instance of this injector.
 */
package com.huawei.allianceforum.overseas.presentation;

import com.huawei.allianceforum.common.domain.usecase.DraftUseCase;
import com.huawei.allianceforum.common.presentation.util.FirstDataCacheManager;
import com.huawei.allianceforum.overseas.domain.usecase.CommentUseCase;
import com.huawei.allianceforum.overseas.domain.usecase.NotificationUseCase;
import com.huawei.allianceforum.overseas.domain.usecase.PrivacySignUseCase;
import com.huawei.allianceforum.overseas.domain.usecase.SectionUseCase;
import com.huawei.allianceforum.overseas.domain.usecase.TagUseCase;
import com.huawei.allianceforum.overseas.domain.usecase.TopicUseCase;
import com.huawei.allianceforum.overseas.domain.usecase.UserUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewModelFactory_MembersInjector implements MembersInjector<ViewModelFactory> {
    @Override
    public void injectMembers(ViewModelFactory instance) {
        // Each provider is asked exactly once per injection, in field order, so one call makes
        // nine get() calls; whether two targets share a use case depends only on how the given
        // provider behaves.
        injectCommentUseCase(instance, commentUseCaseProvider.get());
        injectTopicUseCase(instance, topicUseCaseProvider.get());
        injectSectionUseCase(instance, sectionUseCaseProvider.get());
        injectTagUseCase(instance, tagUseCaseProvider.get());
        injectUserUseCase(instance, userUseCaseProvider.get());
        injectPrivacySignUseCase(instance, privacySignUseCaseProvider.get());
        injectNotificationUseCase(instance, notificationUseCaseProvider.get());
        injectDraftUseCase(instance, draftUseCaseProvider.get());
        // The cache manager is set last; none of the fields is read during injection, so the order
        // of these writes does not affect the values stored.
        injectFirstDataCacheManager(instance, firstDataCacheManagerProvider.get());
    }

    /**
     * Stores the nine providers without calling them, so no dependency is built until
     * injectMembers runs; the distinct Provider types keep two swapped arguments from compiling.
     */
    public ViewModelFactory_MembersInjector(Provider<CommentUseCase> commentUseCaseProvider,
                                            Provider<TopicUseCase> topicUseCaseProvider,
                                            Provider<SectionUseCase> sectionUseCaseProvider,
                                            Provider<TagUseCase> tagUseCaseProvider,
                                            Provider<UserUseCase> userUseCaseProvider,
                                            Provider<PrivacySignUseCase> privacySignUseCaseProvider,
                                            Provider<NotificationUseCase> notificationUseCaseProvider,
                                            Provider<DraftUseCase> draftUseCaseProvider,
                                            Provider<FirstDataCacheManager> firstDataCacheManagerProvider) {
        this.commentUseCaseProvider = commentUseCaseProvider;
        this.topicUseCaseProvider = topicUseCaseProvider;
        this.sectionUseCaseProvider = sectionUseCaseProvider;
        this.tagUseCaseProvider = tagUseCaseProvider;
        this.userUseCaseProvider = userUseCaseProvider;
        this.privacySignUseCaseProvider = privacySignUseCaseProvider;
        this.notificationUseCaseProvider = notificationUseCaseProvider;
        this.draftUseCaseProvider = draftUseCaseProvider;
        this.firstDataCacheManagerProvider = firstDataCacheManagerProvider;
    }

    /**
     * Keeping providers instead of values lets each injectMembers call ask again, rather than
     * reusing objects fetched at construction.
     */
    private Provider<CommentUseCase> commentUseCaseProvider;

    private Provider<TopicUseCase> topicUseCaseProvider;

    private Provider<SectionUseCase> sectionUseCaseProvider;

    private Provider<TagUseCase> tagUseCaseProvider;

    private Provider<UserUseCase> userUseCaseProvider;

    private Provider<PrivacySignUseCase> privacySignUseCaseProvider;

    private Provider<NotificationUseCase> notificationUseCaseProvider;

    private Provider<DraftUseCase> draftUseCaseProvider;

    private Provider<FirstDataCacheManager> firstDataCacheManagerProvider;

    /**
     * Static writers assign the target field directly, so ViewModelFactory must keep these fields
     * accessible from this package; a null argument is stored as is, with no check.
     */
    public static void injectCommentUseCase(ViewModelFactory instance, CommentUseCase commentUseCase) {
        instance.commentUseCase = commentUseCase;
    }

    public static void injectTopicUseCase(ViewModelFactory instance, TopicUseCase topicUseCase) {
        instance.topicUseCase = topicUseCase;
    }

    public static void injectSectionUseCase(ViewModelFactory instance, SectionUseCase sectionUseCase) {
        instance.sectionUseCase = sectionUseCase;
    }

    public static void injectTagUseCase(ViewModelFactory instance, TagUseCase tagUseCase) {
        instance.tagUseCase = tagUseCase;
    }

    public static void injectUserUseCase(ViewModelFactory instance, UserUseCase userUseCase) {
        instance.userUseCase = userUseCase;
    }

    public static void injectPrivacySignUseCase(ViewModelFactory instance, PrivacySignUseCase privacySignUseCase) {
        instance.privacySignUseCase = privacySignUseCase;
    }

    public static void injectNotificationUseCase(ViewModelFactory instance, NotificationUseCase notificationUseCase) {
        instance.notificationUseCase = notificationUseCase;
    }

    public static void injectDraftUseCase(ViewModelFactory instance, DraftUseCase draftUseCase) {
        instance.draftUseCase = draftUseCase;
    }

    /**
     * The component calls this with a FirstDataCacheManager built around its own LoginManager, a
     * separate one for each factory.
     */
    public static void injectFirstDataCacheManager(ViewModelFactory instance, FirstDataCacheManager firstDataCacheManager) {
        instance.firstDataCacheManager = firstDataCacheManager;
    }
}
