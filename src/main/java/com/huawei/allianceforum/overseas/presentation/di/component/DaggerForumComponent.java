/*
 * Builds the overseas forum's object graph and injects it into screens and helpers. The Builder
 * requires a ForumModule and supplies defaults for the data-source and network modules.
 * ForumComponentImpl then wires providers in dependency order: context and network pieces first,
 * then a RestClient-backed remote data source, then one repository per feature. Those providers
 * are wrapped in DoubleCheck, so each component holds a single shared instance of each. Use cases,
 * view models, ViewModelFactory, LoginManager, EventReporter and permission helpers are requested
 * again on every call. Each interface method delegates to an inject...Members method that writes
 * fields through the static setters of the matching members injector.
 */
package com.huawei.allianceforum.overseas.presentation.di.component;

import android.content.Context;

import com.huawei.allianceforum.common.data.di.NetworkModule;
import com.huawei.allianceforum.common.data.di.NetworkModule_ProvideAgreementInterceptorFactory;
import com.huawei.allianceforum.common.data.di.NetworkModule_ProvideDynamicDomainInterceptorFactory;
import com.huawei.allianceforum.common.data.di.NetworkModule_ProvideHeaderModificationInterceptorFactory;
import com.huawei.allianceforum.common.data.di.NetworkModule_ProvideHttpClientFactory;
import com.huawei.allianceforum.common.data.di.NetworkModule_ProvidePrivacySignFlagFactory;
import com.huawei.allianceforum.common.data.di.NetworkModule_ProvideRestClientFactory;
import com.huawei.allianceforum.common.data.mapper.DraftMapper_Factory;
import com.huawei.allianceforum.common.data.mapper.ForumPermissionMapper_Factory;
import com.huawei.allianceforum.common.data.mapper.PrivacySignMapper_Factory;
import com.huawei.allianceforum.common.data.mapper.SectionMapper_Factory;
import com.huawei.allianceforum.common.data.source.remote.interceptor.AgreementInterceptor;
import com.huawei.allianceforum.common.data.source.remote.interceptor.DynamicDomainInterceptor;
import com.huawei.allianceforum.common.data.source.remote.interceptor.HeaderModificationInterceptor;
import com.huawei.allianceforum.common.data.source.remote.interceptor.PrivacySignFlag;
import com.huawei.allianceforum.common.domain.repository.DraftRepository;
import com.huawei.allianceforum.common.domain.repository.LoginRepository;
import com.huawei.allianceforum.common.domain.repository.PrivacySignRepository;
import com.huawei.allianceforum.common.domain.usecase.DraftUseCase;
import com.huawei.allianceforum.common.presentation.di.module.ForumModule;
import com.huawei.allianceforum.common.presentation.di.module.ForumModule_ProvideContextFactory;
import com.huawei.allianceforum.common.presentation.ui.activity.ForumCommonBaseWebViewActivity_MembersInjector;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.common.presentation.util.FirstDataCacheManager;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.common.presentation.util.LoginManager_Factory;
import com.huawei.allianceforum.common.presentation.util.LoginManager_MembersInjector;
import com.huawei.allianceforum.overseas.data.di.DataSourceModule;
import com.huawei.allianceforum.overseas.data.di.DataSourceModule_ProvideRemoteDataSourceFactory;
import com.huawei.allianceforum.overseas.data.mapper.CommentMapper;
import com.huawei.allianceforum.overseas.data.mapper.CommentMapper_Factory;
import com.huawei.allianceforum.overseas.data.mapper.NotificationMapper_Factory;
import com.huawei.allianceforum.overseas.data.mapper.TagMapper_Factory;
import com.huawei.allianceforum.overseas.data.mapper.TopicMapper_Factory;
import com.huawei.allianceforum.overseas.data.mapper.UserMapper_Factory;
import com.huawei.allianceforum.overseas.data.repository.CommentRepositoryImpl;
import com.huawei.allianceforum.overseas.data.repository.CommentRepositoryImpl_Factory;
import com.huawei.allianceforum.overseas.data.repository.DraftRepositoryImpl;
import com.huawei.allianceforum.overseas.data.repository.DraftRepositoryImpl_Factory;
import com.huawei.allianceforum.overseas.data.repository.LoginRepositoryImpl;
import com.huawei.allianceforum.overseas.data.repository.LoginRepositoryImpl_Factory;
import com.huawei.allianceforum.overseas.data.repository.NotificationRepositoryImpl;
import com.huawei.allianceforum.overseas.data.repository.NotificationRepositoryImpl_Factory;
import com.huawei.allianceforum.overseas.data.repository.PrivacySignRepositoryImpl;
import com.huawei.allianceforum.overseas.data.repository.PrivacySignRepositoryImpl_Factory;
import com.huawei.allianceforum.overseas.data.repository.SectionRepositoryImpl;
import com.huawei.allianceforum.overseas.data.repository.SectionRepositoryImpl_Factory;
import com.huawei.allianceforum.overseas.data.repository.TagRepositoryImpl;
import com.huawei.allianceforum.overseas.data.repository.TagRepositoryImpl_Factory;
import com.huawei.allianceforum.overseas.data.repository.TopicRepositoryImpl;
import com.huawei.allianceforum.overseas.data.repository.TopicRepositoryImpl_Factory;
import com.huawei.allianceforum.overseas.data.repository.UserRepositoryImpl;
import com.huawei.allianceforum.overseas.data.repository.UserRepositoryImpl_Factory;
import com.huawei.allianceforum.overseas.data.source.local.file.TopicClassificationSource_Factory;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.overseas.domain.repository.CommentRepository;
import com.huawei.allianceforum.overseas.domain.repository.NotificationRepository;
import com.huawei.allianceforum.overseas.domain.repository.SectionRepository;
import com.huawei.allianceforum.overseas.domain.repository.TagRepository;
import com.huawei.allianceforum.overseas.domain.repository.TopicRepository;
import com.huawei.allianceforum.overseas.domain.repository.UserRepository;
import com.huawei.allianceforum.overseas.domain.usecase.CommentUseCase;
import com.huawei.allianceforum.overseas.domain.usecase.NotificationUseCase;
import com.huawei.allianceforum.overseas.domain.usecase.PrivacySignUseCase;
import com.huawei.allianceforum.overseas.domain.usecase.SectionUseCase;
import com.huawei.allianceforum.overseas.domain.usecase.TagUseCase;
import com.huawei.allianceforum.overseas.domain.usecase.TopicUseCase;
import com.huawei.allianceforum.overseas.domain.usecase.UserUseCase;
import com.huawei.allianceforum.overseas.presentation.ForumEntry;
import com.huawei.allianceforum.overseas.presentation.ForumEntry_MembersInjector;
import com.huawei.allianceforum.overseas.presentation.ViewModelFactory;
import com.huawei.allianceforum.overseas.presentation.ViewModelFactory_Factory;
import com.huawei.allianceforum.overseas.presentation.ViewModelFactory_MembersInjector;
import com.huawei.allianceforum.overseas.presentation.ui.activity.BaseWebViewActivity;
import com.huawei.allianceforum.overseas.presentation.ui.activity.BaseWebViewActivity_MembersInjector;
import com.huawei.allianceforum.overseas.presentation.ui.activity.ForumBaseActivity;
import com.huawei.allianceforum.overseas.presentation.ui.activity.ForumBaseActivity_MembersInjector;
import com.huawei.allianceforum.overseas.presentation.ui.dialog.ForumBaseDialogFragment;
import com.huawei.allianceforum.overseas.presentation.ui.dialog.ForumBaseDialogFragment_MembersInjector;
import com.huawei.allianceforum.overseas.presentation.ui.fragment.ForumBaseFragment;
import com.huawei.allianceforum.overseas.presentation.ui.fragment.ForumBaseFragment_MembersInjector;
import com.huawei.allianceforum.overseas.presentation.ui.privacy.ForumClickAction;
import com.huawei.allianceforum.overseas.presentation.ui.privacy.ForumClickAction_MembersInjector;
import com.huawei.allianceforum.overseas.presentation.ui.privacy.PrivacySignHelper;
import com.huawei.allianceforum.overseas.presentation.ui.privacy.PrivacySignHelper_MembersInjector;
import com.huawei.allianceforum.overseas.presentation.util.DataUpdater;
import com.huawei.allianceforum.overseas.presentation.util.ForumPermissionHelper;
import com.huawei.allianceforum.overseas.presentation.util.H5Api;
import com.huawei.allianceforum.overseas.presentation.util.H5Api_MembersInjector;
import com.huawei.allianceforum.overseas.presentation.viewmodel.PrivacySignViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.TopicDetailViewModel;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.restclient.RestClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Entry point for creating components; DaggerComponentManager goes through builder() rather than a
 * constructor.
 */
public final class DaggerForumComponent {
  /**
   * Returns a fresh Builder each time, so modules set on one builder never leak into another.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required module that supplies the context; build() refuses to proceed while it is null.
     */
    public ForumModule forumModule;

    /**
     * Public, so a caller may assign it before build(); if it is left null, build() uses a new
     * DataSourceModule.
     */
    public DataSourceModule dataSourceModule;

    /**
     * Same default rule as dataSourceModule, with a new NetworkModule.
     */
    public NetworkModule networkModule;

    /**
     * Private constructor; instances come from builder().
     */
    private Builder() {
    }

    public Builder setForumModule(ForumModule forumModule) {
      // checkNotNull throws at once on a null module, so the failure points at the caller instead
      // of surfacing later in build().
      this.forumModule = Preconditions.checkNotNull(forumModule);
      return this;
    }

    public ForumComponent build() {
      // Throws IllegalStateException when setForumModule was never called, since the context
      // provider has no other source.
      Preconditions.checkBuilderRequirement(forumModule, ForumModule.class);
      // Missing optional modules are created here, so a built component never receives a null
      // module.
      if (dataSourceModule == null) {
        dataSourceModule = new DataSourceModule();
      }
      if (networkModule == null) {
        networkModule = new NetworkModule();
      }
      // The builder keeps its module references after build(), so a second build() call yields a
      // separate component with its own shared instances that reuses the same module objects.
      return new ForumComponentImpl(forumModule, dataSourceModule, networkModule);
    }
  }

  /**
   * All provider fields are assigned once in initialize. Repositories and network objects are
   * shared through them for this component's lifetime, while the helper methods below build
   * short-lived objects on every call.
   */
  public static final class ForumComponentImpl implements ForumComponent {
    public final ForumComponentImpl self = this;

    /**
     * DoubleCheck-wrapped, so the application context from ForumModule is fetched once and reused
     * by the network client, login repository, event reporters and cache managers.
     */
    public Provider<Context> provideContextProvider;

    /**
     * Shared flag object; the header interceptor, H5Api and PrivacySignHelper all receive this
     * same instance.
     */
    public Provider<PrivacySignFlag> providePrivacySignFlagProvider;

    /**
     * Handed both to the HTTP client and to LoginRepositoryImpl, which therefore share one
     * interceptor instance.
     */
    public Provider<HeaderModificationInterceptor> provideHeaderModificationInterceptorProvider;

    public Provider<DynamicDomainInterceptor> provideDynamicDomainInterceptorProvider;

    /**
     * The agreement and dynamic-domain interceptors need only the network module, so they can be
     * built before the client.
     */
    public Provider<AgreementInterceptor> provideAgreementInterceptorProvider;

    /**
     * HTTP client built from the context and the three interceptors; the RestClient, and through
     * it the remote data source, sit on top of it.
     */
    public Provider<HttpClient> provideHttpClientProvider;

    public Provider<RestClient> provideRestClientProvider;

    /**
     * The single remote data source used by every repository in this component.
     */
    public Provider<RemoteDataSource> provideRemoteDataSourceProvider;

    /**
     * Impl-typed providers such as this one are read only when they are wrapped in initialize;
     * everything else reads the interface-typed field that follows.
     */
    public Provider<LoginRepositoryImpl> loginRepositoryImplProvider;

    /**
     * Shared login repository: ForumEntry, H5Api, BaseWebViewActivity and every LoginManager get
     * the same instance.
     */
    public Provider<LoginRepository> loginRepositoryProvider;

    /**
     * Built from user and topic mapper providers, and read only by the comment repository
     * provider.
     */
    public Provider<CommentMapper> commentMapperProvider;

    public Provider<CommentRepositoryImpl> commentRepositoryImplProvider;

    public Provider<CommentRepository> commentRepositoryProvider;

    public Provider<TopicRepositoryImpl> topicRepositoryImplProvider;

    public Provider<TopicRepository> topicRepositoryProvider;

    public Provider<SectionRepositoryImpl> sectionRepositoryImplProvider;

    public Provider<SectionRepository> sectionRepositoryProvider;

    public Provider<TagRepositoryImpl> tagRepositoryImplProvider;

    public Provider<TagRepository> tagRepositoryProvider;

    public Provider<UserRepositoryImpl> userRepositoryImplProvider;

    public Provider<UserRepository> userRepositoryProvider;

    public Provider<PrivacySignRepositoryImpl> privacySignRepositoryImplProvider;

    public Provider<PrivacySignRepository> privacySignRepositoryProvider;

    public Provider<NotificationRepositoryImpl> notificationRepositoryImplProvider;

    public Provider<NotificationRepository> notificationRepositoryProvider;

    public Provider<DraftRepositoryImpl> draftRepositoryImplProvider;

    public Provider<DraftRepository> draftRepositoryProvider;

    /**
     * Private; only Builder.build() creates components, and always with non-null modules.
     */
    private ForumComponentImpl(ForumModule forumModuleParam, DataSourceModule dataSourceModuleParam,
                               NetworkModule networkModuleParam) {
      // Every provider is assigned before the constructor returns, so no inject method runs
      // against an unassigned field.
      initialize(forumModuleParam, dataSourceModuleParam, networkModuleParam);
    }

    /**
     * A new DraftUseCase per call, wrapping the shared draft repository; every ...UseCase method
     * here follows the same pattern.
     */
    public final DraftUseCase draftUseCase() {
      return new DraftUseCase(draftRepositoryProvider.get());
    }

    public final TagUseCase createTagUseCase() {
      return new TagUseCase(tagRepositoryProvider.get());
    }

    public final UserUseCase createUserUseCase() {
      return new UserUseCase(userRepositoryProvider.get());
    }

    public final SectionUseCase createSectionUseCase() {
      return new SectionUseCase(sectionRepositoryProvider.get());
    }

    /**
     * A new EventReporter per call around the shared context, so each injected screen holds its
     * own reporter.
     */
    public final EventReporter eventReporter() {
      return new EventReporter(provideContextProvider.get());
    }

    public final NotificationUseCase notificationUseCase() {
      return new NotificationUseCase(notificationRepositoryProvider.get());
    }

    /**
     * Builds its own UserUseCase, so each permission helper is a separate object that still uses
     * the shared user repository.
     */
    public final ForumPermissionHelper forumPermissionHelper() {
      return new ForumPermissionHelper(createUserUseCase());
    }

    public final PrivacySignUseCase createPrivacySignUseCase() {
      return new PrivacySignUseCase(privacySignRepositoryProvider.get());
    }

    public final CommentUseCase commentUseCase() {
      return new CommentUseCase(commentRepositoryProvider.get());
    }

    /**
     * Each target gets its own LoginManager and its own ViewModelFactory; targets share only the
     * DoubleCheck-held objects inside them.
     */
    public final ForumClickAction injectForumClickActionMembers(
        ForumClickAction instance) {
      ForumClickAction_MembersInjector.injectLoginManager(instance, loginManager());
      ForumClickAction_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    public final TopicUseCase createTopicUseCase() {
      return new TopicUseCase(topicRepositoryProvider.get());
    }

    /**
     * Fills six fields in order. The view models are built directly rather than through a
     * ViewModelFactory, while the login repository and sign flag are the component-wide shared
     * instances.
     */
    public final H5Api injectH5ApiMembers(H5Api instance) {
      H5Api_MembersInjector.injectLoginManager(instance, loginManager());
      H5Api_MembersInjector.injectTopicDetailViewModel(instance, createTopicDetailViewModel());
      H5Api_MembersInjector.injectPrivacySignViewModel(instance, createPrivacySignViewModel());
      H5Api_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
      H5Api_MembersInjector.injectSignFlag(instance, providePrivacySignFlagProvider.get());
      H5Api_MembersInjector.injectEventReporter(instance, eventReporter());
      return instance;
    }

    /**
     * Three fresh use cases over the shared topic, comment and user repositories.
     */
    public final TopicDetailViewModel createTopicDetailViewModel() {
      return new TopicDetailViewModel(createTopicUseCase(), commentUseCase(), createUserUseCase());
    }

    public final ForumBaseDialogFragment injectForumBaseDialogFragmentMembers(
        ForumBaseDialogFragment instance) {
      ForumBaseDialogFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      ForumBaseDialogFragment_MembersInjector.injectLoginManager(instance, loginManager());
      ForumBaseDialogFragment_MembersInjector.injectPermissionHelper(instance, forumPermissionHelper());
      return instance;
    }

    /**
     * A new view model around a new PrivacySignUseCase on each call.
     */
    public final PrivacySignViewModel createPrivacySignViewModel() {
      return new PrivacySignViewModel(createPrivacySignUseCase());
    }

    /**
     * Does the same job as ForumEntry_MembersInjector.injectMembers but supplies the values
     * directly: the shared login repository and a newly built ViewModelFactory.
     */
    public final ForumEntry injectForumEntryMembers(ForumEntry instance) {
      ForumEntry_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
      ForumEntry_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    /**
     * Fills all nine fields with fresh use cases and a fresh FirstDataCacheManager, so two
     * ViewModelFactory objects never share a use case, although their repositories are the same.
     */
    public final ViewModelFactory injectViewModelFactory(ViewModelFactory instance) {
      ViewModelFactory_MembersInjector.injectCommentUseCase(instance, commentUseCase());
      ViewModelFactory_MembersInjector.injectTopicUseCase(instance, createTopicUseCase());
      ViewModelFactory_MembersInjector.injectSectionUseCase(instance, createSectionUseCase());
      ViewModelFactory_MembersInjector.injectTagUseCase(instance, createTagUseCase());
      ViewModelFactory_MembersInjector.injectUserUseCase(instance, createUserUseCase());
      ViewModelFactory_MembersInjector.injectPrivacySignUseCase(instance, createPrivacySignUseCase());
      ViewModelFactory_MembersInjector.injectNotificationUseCase(instance, notificationUseCase());
      ViewModelFactory_MembersInjector.injectDraftUseCase(instance, draftUseCase());
      // The cache manager obtains its own LoginManager through firstDataCacheManager().
      ViewModelFactory_MembersInjector.injectFirstDataCacheManager(instance, firstDataCacheManager());
      return instance;
    }

    /**
     * Two-step creation: obtain a LoginManager from its factory, then set its repository field.
     */
    public final LoginManager loginManager() {
      return injectLoginManager2(LoginManager_Factory.newInstance());
    }

    public final LoginManager injectLoginManager2(LoginManager instance) {
      // The shared login repository, so every LoginManager in this component works against the
      // same repository object.
      LoginManager_MembersInjector.injectRepository(instance, loginRepositoryProvider.get());
      return instance;
    }

    /**
     * One call requests three LoginManager objects: one injected directly, one inside the
     * ViewModelFactory's cache manager, and one inside the fragment's own cache manager.
     */
    public final ForumBaseFragment injectForumBaseFragmentMembers(ForumBaseFragment instance) {
      ForumBaseFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      ForumBaseFragment_MembersInjector.injectLoginManager(instance, loginManager());
      ForumBaseFragment_MembersInjector.injectEventReporter(instance, eventReporter());
      ForumBaseFragment_MembersInjector.injectPermissionHelper(instance, forumPermissionHelper());
      // A DataUpdater is constructed directly with no arguments, a new one per fragment.
      ForumBaseFragment_MembersInjector.injectDataUpdater(instance, new DataUpdater());
      ForumBaseFragment_MembersInjector.injectFirstDataCacheManager(instance, firstDataCacheManager());
      return instance;
    }

    /**
     * The sign flag is the shared instance also held by the header interceptor, so both see the
     * same object.
     */
    public final PrivacySignHelper injectPrivacySignHelperMembers(PrivacySignHelper instance) {
      PrivacySignHelper_MembersInjector.injectLoginManager(instance, loginManager());
      PrivacySignHelper_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      PrivacySignHelper_MembersInjector.injectSignFlag(instance, providePrivacySignFlagProvider.get());
      return instance;
    }

    /**
     * Same shape as the fragment path minus the cache manager; activities also receive a new
     * DataUpdater.
     */
    public final ForumBaseActivity injectForumBaseActivityMembers(ForumBaseActivity instance) {
      ForumBaseActivity_MembersInjector.injectEventReporter(instance, eventReporter());
      ForumBaseActivity_MembersInjector.injectLoginManager(instance, loginManager());
      ForumBaseActivity_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      ForumBaseActivity_MembersInjector.injectForumPermissionHelper(instance, forumPermissionHelper());
      ForumBaseActivity_MembersInjector.injectDataUpdater(instance, new DataUpdater());
      return instance;
    }

    /**
     * A new, fully injected ViewModelFactory per call: newInstance creates the object and
     * injectViewModelFactory fills it.
     */
    public final ViewModelFactory createViewModelFactory() {
      return injectViewModelFactory(ViewModelFactory_Factory.newInstance());
    }

    /**
     * Builds a new cache manager with the shared context and a freshly obtained LoginManager.
     */
    public final FirstDataCacheManager firstDataCacheManager() {
      return new FirstDataCacheManager(provideContextProvider.get(), loginManager());
    }

    /**
     * The login manager goes through the common web-view base class's injector, while the other
     * three fields use BaseWebViewActivity's own injector.
     */
    public final BaseWebViewActivity injectBaseWebViewActivityMembers(BaseWebViewActivity instance) {
      ForumCommonBaseWebViewActivity_MembersInjector.injectSetLoginManager(instance, loginManager());
      BaseWebViewActivity_MembersInjector.injectEventReporter(instance, eventReporter());
      // The shared login repository, the same object that the LoginManager instances hold.
      BaseWebViewActivity_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
      BaseWebViewActivity_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    /**
     * Order matters: each create call copies the current value of the provider fields it is given,
     * so a provider must be assigned before any line that passes it, and moving a line up would
     * pass null.
     */
    public final void initialize(final ForumModule forumModuleParam,
                                 final DataSourceModule dataSourceModuleParam,
                                 final NetworkModule networkModuleParam) {
      // DoubleCheck memoises the first get() result under a lock, which turns each wrapped factory
      // into a single instance per component.
      this.provideContextProvider = DoubleCheck.provider(ForumModule_ProvideContextFactory.create(forumModuleParam));
      this.providePrivacySignFlagProvider = DoubleCheck.provider(NetworkModule_ProvidePrivacySignFlagFactory.create(networkModuleParam));
      this.provideHeaderModificationInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideHeaderModificationInterceptorFactory.create(networkModuleParam, providePrivacySignFlagProvider));
      this.provideDynamicDomainInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideDynamicDomainInterceptorFactory.create(networkModuleParam));
      this.provideAgreementInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideAgreementInterceptorFactory.create(networkModuleParam));
      // Needs the context and all three interceptor providers, so it must follow the lines that
      // assign them; the RestClient below in turn needs this one.
      this.provideHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideHttpClientFactory.create(networkModuleParam, provideContextProvider, provideHeaderModificationInterceptorProvider, provideDynamicDomainInterceptorProvider, provideAgreementInterceptorProvider));
      this.provideRestClientProvider = DoubleCheck.provider(NetworkModule_ProvideRestClientFactory.create(networkModuleParam, provideHttpClientProvider, provideContextProvider));
      // Every repository below receives this provider, so all of them share one remote data source
      // built on the RestClient.
      this.provideRemoteDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideRemoteDataSourceFactory.create(dataSourceModuleParam, provideRestClientProvider));
      // PrivacySignMapper_Factory.getInstance() here is a separate provider from the one given to the
      // privacy-sign repository further down.
      this.loginRepositoryImplProvider = LoginRepositoryImpl_Factory.create(provideContextProvider, provideRemoteDataSourceProvider, provideHeaderModificationInterceptorProvider, PrivacySignMapper_Factory.getInstance());
      // The raw cast lets a Provider of the implementation stand in for a Provider of the
      // interface, since generic types are not covariant; the same cast recurs for each repository
      // below.
      this.loginRepositoryProvider = DoubleCheck.provider((Provider) loginRepositoryImplProvider);
      // The mapper providers here come from create() calls, unlike the mapper factories reached
      // through getInstance().
      this.commentMapperProvider = CommentMapper_Factory.create(UserMapper_Factory.create(), TopicMapper_Factory.create());
      this.commentRepositoryImplProvider = CommentRepositoryImpl_Factory.create(provideRemoteDataSourceProvider, commentMapperProvider);
      this.commentRepositoryProvider = DoubleCheck.provider((Provider) commentRepositoryImplProvider);
      this.topicRepositoryImplProvider = TopicRepositoryImpl_Factory.create(provideRemoteDataSourceProvider, TopicMapper_Factory.create());
      this.topicRepositoryProvider = DoubleCheck.provider((Provider) topicRepositoryImplProvider);
      // The section repository is the only one here that takes a local source,
      // TopicClassificationSource, besides the remote source and a mapper.
      this.sectionRepositoryImplProvider = SectionRepositoryImpl_Factory.create(provideRemoteDataSourceProvider, SectionMapper_Factory.getInstance(), TopicClassificationSource_Factory.create());
      this.sectionRepositoryProvider = DoubleCheck.provider((Provider) sectionRepositoryImplProvider);
      this.tagRepositoryImplProvider = TagRepositoryImpl_Factory.create(provideRemoteDataSourceProvider, TagMapper_Factory.create());
      this.tagRepositoryProvider = DoubleCheck.provider((Provider) tagRepositoryImplProvider);
      // The user repository takes two mappers, one for users and one for forum permissions.
      this.userRepositoryImplProvider = UserRepositoryImpl_Factory.create(provideRemoteDataSourceProvider, UserMapper_Factory.create(), ForumPermissionMapper_Factory.getInstance());
      this.userRepositoryProvider = DoubleCheck.provider((Provider) userRepositoryImplProvider);
      this.privacySignRepositoryImplProvider = PrivacySignRepositoryImpl_Factory.create(provideRemoteDataSourceProvider, PrivacySignMapper_Factory.getInstance());
      this.privacySignRepositoryProvider = DoubleCheck.provider((Provider) privacySignRepositoryImplProvider);
      this.notificationRepositoryImplProvider = NotificationRepositoryImpl_Factory.create(provideRemoteDataSourceProvider, NotificationMapper_Factory.create());
      this.notificationRepositoryProvider = DoubleCheck.provider((Provider) notificationRepositoryImplProvider);
      this.draftRepositoryImplProvider = DraftRepositoryImpl_Factory.create(provideRemoteDataSourceProvider, DraftMapper_Factory.getInstance());
      // The draft repository is the last provider assigned; nothing else in initialize depends on
      // it.
      this.draftRepositoryProvider = DoubleCheck.provider((Provider) draftRepositoryImplProvider);
    }

    /**
     * Each interface method only delegates; the inject...Members variants also return the target,
     * which the interface versions discard.
     */
    @Override
    public void injectPrivacySignHelper(PrivacySignHelper privacySignHelper) {
      injectPrivacySignHelperMembers(privacySignHelper);
    }

    @Override
    public void injectForumBaseFragment(ForumBaseFragment forumBaseFragment) {
      injectForumBaseFragmentMembers(forumBaseFragment);
    }

    @Override
    public void injectForumBaseDialogFragment(
        ForumBaseDialogFragment forumBaseDialogFragment) {
      injectForumBaseDialogFragmentMembers(forumBaseDialogFragment);
    }

    /**
     * Delegates to injectH5ApiMembers, which builds two view models and an event reporter on each
     * call.
     */
    @Override
    public void injectH5Api(H5Api jSApi) {
      injectH5ApiMembers(jSApi);
    }

    @Override
    public void injectForumClickAction(ForumClickAction forumClickAction) {
      injectForumClickActionMembers(forumClickAction);
    }

    @Override
    public void injectBaseWebViewActivity(BaseWebViewActivity baseWebViewActivity) {
      injectBaseWebViewActivityMembers(baseWebViewActivity);
    }

    @Override
    public void injectForumEntry(ForumEntry forumEntry) {
      injectForumEntryMembers(forumEntry);
    }

    @Override
    public void injectForumBaseActivity(ForumBaseActivity forumBaseActivity) {
      injectForumBaseActivityMembers(forumBaseActivity);
    }
  }
}
