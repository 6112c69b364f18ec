/*
 * Builds and holds the forum's object graph. A builder collects four modules, and the component
 * wires providers from the Android Context, through the interceptors, HTTP and REST clients and
 * one remote data source, up to repositories, use cases and presentation helpers. It then fills
 * the fields of screens, dialogs and other objects passed to its inject methods. The Context,
 * privacy sign flag, interceptors, clients, remote data source, all twelve repository interfaces
 * and the privacy sign helper are wrapped in DoubleCheck, so one component shares a single
 * instance of each. The accessor methods build a new use case, view model, login manager, view
 * model factory or event reporter on each call.
 */
package com.huawei.allianceforum.local.presentation.di.component;

import android.content.Context;

import com.huawei.allianceforum.common.data.di.NetworkModule;
import com.huawei.allianceforum.common.data.di.NetworkModule_ProvideAgreementInterceptorFactory;
import com.huawei.allianceforum.common.data.di.NetworkModule_ProvideDynamicDomainInterceptorFactory;
import com.huawei.allianceforum.common.data.di.NetworkModule_ProvideHeaderModificationInterceptorFactory;
import com.huawei.allianceforum.common.data.di.NetworkModule_ProvideHttpClientFactory;
import com.huawei.allianceforum.common.data.di.NetworkModule_ProvidePrivacySignFlagFactory;
import com.huawei.allianceforum.common.data.di.NetworkModule_ProvideRestClientFactory;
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
import com.huawei.allianceforum.common.domain.usecase.DraftUseCase_Factory;
import com.huawei.allianceforum.common.presentation.di.module.ForumModule;
import com.huawei.allianceforum.common.presentation.di.module.ForumModule_ProvideContextFactory;
import com.huawei.allianceforum.common.presentation.ui.activity.ForumCommonBaseWebViewActivity_MembersInjector;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.common.presentation.util.EventReporter_Factory;
import com.huawei.allianceforum.common.presentation.util.FirstDataCacheManager;
import com.huawei.allianceforum.common.presentation.util.FirstDataCacheManager_Factory;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.common.presentation.util.LoginManager_Factory;
import com.huawei.allianceforum.common.presentation.util.LoginManager_MembersInjector;
import com.huawei.allianceforum.local.data.di.DataSourceModule;
import com.huawei.allianceforum.local.data.di.DataSourceModule_ProvideRemoteDataSourceFactory;
import com.huawei.allianceforum.local.data.mapper.BannerMapper_Factory;
import com.huawei.allianceforum.local.data.mapper.CommentMapper;
import com.huawei.allianceforum.local.data.mapper.CommentMapper_Factory;
import com.huawei.allianceforum.local.data.mapper.InvitationAnswerMapper_Factory;
import com.huawei.allianceforum.local.data.mapper.LocalDraftMapper_Factory;
import com.huawei.allianceforum.local.data.mapper.NotificationMapper_Factory;
import com.huawei.allianceforum.local.data.mapper.SearchMapper_Factory;
import com.huawei.allianceforum.local.data.mapper.TagMapper_Factory;
import com.huawei.allianceforum.local.data.mapper.TopicClassMapper_Factory;
import com.huawei.allianceforum.local.data.mapper.TopicMapper_Factory;
import com.huawei.allianceforum.local.data.mapper.UserGrowthInfoMapper_Factory;
import com.huawei.allianceforum.local.data.mapper.UserMapper_Factory;
import com.huawei.allianceforum.local.data.repository.BannerRepositoryImpl;
import com.huawei.allianceforum.local.data.repository.BannerRepositoryImpl_Factory;
import com.huawei.allianceforum.local.data.repository.CommentRepositoryImpl;
import com.huawei.allianceforum.local.data.repository.CommentRepositoryImpl_Factory;
import com.huawei.allianceforum.local.data.repository.DraftRepositoryImpl;
import com.huawei.allianceforum.local.data.repository.DraftRepositoryImpl_Factory;
import com.huawei.allianceforum.local.data.repository.InvitationAnswerImpl;
import com.huawei.allianceforum.local.data.repository.InvitationAnswerImpl_Factory;
import com.huawei.allianceforum.local.data.repository.LoginRepositoryImpl;
import com.huawei.allianceforum.local.data.repository.LoginRepositoryImpl_Factory;
import com.huawei.allianceforum.local.data.repository.NotificationRepositoryImpl;
import com.huawei.allianceforum.local.data.repository.NotificationRepositoryImpl_Factory;
import com.huawei.allianceforum.local.data.repository.PrivacySignRepositoryImpl;
import com.huawei.allianceforum.local.data.repository.PrivacySignRepositoryImpl_Factory;
import com.huawei.allianceforum.local.data.repository.SearchRepositoryImpl;
import com.huawei.allianceforum.local.data.repository.SearchRepositoryImpl_Factory;
import com.huawei.allianceforum.local.data.repository.SectionRepositoryImpl;
import com.huawei.allianceforum.local.data.repository.SectionRepositoryImpl_Factory;
import com.huawei.allianceforum.local.data.repository.TagRepositoryImpl;
import com.huawei.allianceforum.local.data.repository.TagRepositoryImpl_Factory;
import com.huawei.allianceforum.local.data.repository.TopicRepositoryImpl;
import com.huawei.allianceforum.local.data.repository.TopicRepositoryImpl_Factory;
import com.huawei.allianceforum.local.data.repository.UserRepositoryImpl;
import com.huawei.allianceforum.local.data.repository.UserRepositoryImpl_Factory;
import com.huawei.allianceforum.local.data.source.local.KeyWordCacheSource;
import com.huawei.allianceforum.local.data.source.local.KeyWordCacheSource_Factory;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.local.domain.repository.BannerRepository;
import com.huawei.allianceforum.local.domain.repository.CommentRepository;
import com.huawei.allianceforum.local.domain.repository.InvitationAnswerRepository;
import com.huawei.allianceforum.local.domain.repository.NotificationRepository;
import com.huawei.allianceforum.local.domain.repository.SearchRepository;
import com.huawei.allianceforum.local.domain.repository.SectionRepository;
import com.huawei.allianceforum.local.domain.repository.TagRepository;
import com.huawei.allianceforum.local.domain.repository.TopicRepository;
import com.huawei.allianceforum.local.domain.repository.UserRepository;
import com.huawei.allianceforum.local.domain.usecase.BannerUseCase;
import com.huawei.allianceforum.local.domain.usecase.BannerUseCase_Factory;
import com.huawei.allianceforum.local.domain.usecase.CommentUseCase;
import com.huawei.allianceforum.local.domain.usecase.CommentUseCase_Factory;
import com.huawei.allianceforum.local.domain.usecase.InvitationAnswerUseCase;
import com.huawei.allianceforum.local.domain.usecase.InvitationAnswerUseCase_Factory;
import com.huawei.allianceforum.local.domain.usecase.NotificationUseCase;
import com.huawei.allianceforum.local.domain.usecase.NotificationUseCase_Factory;
import com.huawei.allianceforum.local.domain.usecase.PrivacySignUseCase;
import com.huawei.allianceforum.local.domain.usecase.PrivacySignUseCase_Factory;
import com.huawei.allianceforum.local.domain.usecase.SearchUseCase;
import com.huawei.allianceforum.local.domain.usecase.SearchUseCase_Factory;
import com.huawei.allianceforum.local.domain.usecase.SectionUseCase;
import com.huawei.allianceforum.local.domain.usecase.SectionUseCase_Factory;
import com.huawei.allianceforum.local.domain.usecase.TagUseCase;
import com.huawei.allianceforum.local.domain.usecase.TagUseCase_Factory;
import com.huawei.allianceforum.local.domain.usecase.TopicUseCase;
import com.huawei.allianceforum.local.domain.usecase.TopicUseCase_Factory;
import com.huawei.allianceforum.local.domain.usecase.UserUseCase;
import com.huawei.allianceforum.local.domain.usecase.UserUseCase_Factory;
import com.huawei.allianceforum.local.presentation.ForumEntry;
import com.huawei.allianceforum.local.presentation.ForumEntry_MembersInjector;
import com.huawei.allianceforum.local.presentation.ViewModelFactory;
import com.huawei.allianceforum.local.presentation.ViewModelFactory_Factory;
import com.huawei.allianceforum.local.presentation.ViewModelFactory_MembersInjector;
import com.huawei.allianceforum.local.presentation.di.module.PresenterModule;
import com.huawei.allianceforum.local.presentation.di.module.PresenterModule_ProvidePrivacySignHelperFactory;
import com.huawei.allianceforum.local.presentation.dialog.editsection.EditSectionDialog;
import com.huawei.allianceforum.local.presentation.dialog.editsection.EditSectionDialog_MembersInjector;
import com.huawei.allianceforum.local.presentation.mapper.AccurateUserMapper;
import com.huawei.allianceforum.local.presentation.mapper.AccurateUserMapper_Factory;
import com.huawei.allianceforum.local.presentation.mapper.LocalSectionMapper;
import com.huawei.allianceforum.local.presentation.mapper.LocalSectionMapper_Factory;
import com.huawei.allianceforum.local.presentation.ui.activity.BaseWebViewActivity;
import com.huawei.allianceforum.local.presentation.ui.activity.BaseWebViewActivity_MembersInjector;
import com.huawei.allianceforum.local.presentation.ui.activity.ForumBaseActivity;
import com.huawei.allianceforum.local.presentation.ui.activity.ForumBaseActivity_MembersInjector;
import com.huawei.allianceforum.local.presentation.ui.dialog.ForumBaseDialogFragment;
import com.huawei.allianceforum.local.presentation.ui.dialog.ForumBaseDialogFragment_MembersInjector;
import com.huawei.allianceforum.local.presentation.ui.dialog.privacy.ForumSignAction;
import com.huawei.allianceforum.local.presentation.ui.dialog.privacy.ForumSignAction_MembersInjector;
import com.huawei.allianceforum.local.presentation.ui.dialog.privacy.PrivacySignHelper;
import com.huawei.allianceforum.local.presentation.ui.fragment.ForumBaseFragment;
import com.huawei.allianceforum.local.presentation.ui.fragment.ForumBaseFragment_MembersInjector;
import com.huawei.allianceforum.local.presentation.util.ForumPermissionHelper;
import com.huawei.allianceforum.local.presentation.util.H5Api;
import com.huawei.allianceforum.local.presentation.util.H5Api_MembersInjector;
import com.huawei.allianceforum.local.presentation.viewmodel.PrivacySignViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.TopicDetailViewModel;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.restclient.RestClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Entry point for creating the component; it holds no state, and every component comes from a
 * fresh Builder.
 */
public final class DaggerForumComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * This is the factory used to create the {@link ForumComponent} object.
   * Example of Component creation:
   * <pre><code>
   *    ForumComponent component = DaggerForumComponent.builder().setForumModule(forumModule).build();
   * </code></pre>
   */
  public static final class Builder {
    public ForumModule forumModule;

    public NetworkModule networkModule;

    public DataSourceModule dataSourceModule;

    public PresenterModule presenterModule;

    /**
     * Private so that builder() is the only way to obtain a Builder.
     */
    private Builder() {
    }

    /**
     * Sets the ForumModule on this component builder; it is required before {@link #build()}.
     */
    public Builder setForumModule(ForumModule module) {
      // Fails at once with a NullPointerException on a null module, instead of failing later
      // inside build().
      this.forumModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Builds the component. The ForumModule must have been set; the other modules are created
     * with their no-arg constructors when they were not set.
     */
    public ForumComponent build() {
      // Throws IllegalStateException when setForumModule was never called, because the ForumModule
      // is the only source of the Context and nothing else can supply it.
      Preconditions.checkBuilderRequirement(forumModule, ForumModule.class);
      // The three optional modules are public fields with no setters, so a caller may assign them
      // directly; a non-null value left there is used as it is and is not replaced.
      if (dataSourceModule == null) {
        this.dataSourceModule = new DataSourceModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      // Each call to build() returns a new, independent component, but it reuses the same module
      // objects if build() is called again on this Builder.
      return new ForumComponentImpl(forumModule, dataSourceModule, networkModule, presenterModule);
    }
  }

  /**
   * Holds one Provider field per binding, assigned once in initialize; the accessor and inject
   * methods below only read these fields.
   */
  public static final class ForumComponentImpl implements ForumComponent {
    public final ForumComponentImpl forumComponentImpl = this;

    /**
     * Wrapped in DoubleCheck, so the ForumModule is asked for the Context only once and every
     * consumer (interceptor chain, clients, caches, reporters) receives that same object.
     */
    public Provider<Context> provideContextProvider;

    /**
     * Single shared flag: the same instance goes to the header-modification interceptor, the
     * privacy sign helper and H5Api, so a change made through one is seen by the others.
     */
    public Provider<PrivacySignFlag> providePrivacySignFlagProvider;

    public Provider<HeaderModificationInterceptor> provideHeaderModificationInterceptorProvider;

    public Provider<DynamicDomainInterceptor> provideDynamicDomainInterceptorProvider;

    public Provider<AgreementInterceptor> provideAgreementInterceptorProvider;

    /**
     * Cached client combining the Context with the header, dynamic-domain and agreement
     * interceptors; all network traffic of this component passes through this one client.
     */
    public Provider<HttpClient> provideHttpClientProvider;

    public Provider<RestClient> provideRestClientProvider;

    /**
     * The one remote data source for the component. Every repository in initialize reads from it,
     * so all of them share one REST client.
     */
    public Provider<RemoteDataSource> provideRemoteDataSourceProvider;

    /**
     * Raw implementation factory, not cached on its own; code should read
     * provideLoginRepositoryProvider so that everyone gets the same repository.
     */
    public Provider<LoginRepositoryImpl> loginRepositoryImplProvider;

    /**
     * Cached LoginRepository. It is injected directly into BaseWebViewActivity, ForumEntry and
     * H5Api, and into each LoginManager, so all of them see the same login state.
     */
    public Provider<LoginRepository> provideLoginRepositoryProvider;

    /**
     * Used only to build the FirstDataCacheManager, view model factory and privacy sign helper
     * providers; the loginManager() method below builds its instances without it.
     */
    public Provider<LoginManager> loginManagerProvider;

    public Provider<TopicRepositoryImpl> topicRepositoryImplProvider;

    public Provider<TopicRepository> provideTopicRepositoryProvider;

    public Provider<TopicUseCase> topicUseCaseProvider;

    public Provider<DraftRepositoryImpl> draftRepositoryImplProvider;

    public Provider<DraftRepository> provideDraftRepositoryProvider;

    public Provider<DraftUseCase> draftUseCaseProvider;

    public Provider<SectionRepositoryImpl> sectionRepositoryImplProvider;

    public Provider<SectionRepository> provideSectionRepositoryProvider;

    public Provider<SectionUseCase> sectionUseCaseProvider;

    public Provider<TagRepositoryImpl> tagRepositoryImplProvider;

    public Provider<TagRepository> provideTagRepositoryProvider;

    public Provider<TagUseCase> tagUseCaseProvider;

    public Provider<BannerRepositoryImpl> bannerRepositoryImplProvider;

    public Provider<BannerRepository> provideBannerRepositoryProvider;

    public Provider<BannerUseCase> bannerUseCaseProvider;

    /**
     * Not wrapped in DoubleCheck. The cached search repository keeps whichever KeyWordCacheSource
     * it received on its first creation.
     */
    public Provider<KeyWordCacheSource> provideKeyWordCacheManagerProvider;

    public Provider<SearchRepositoryImpl> searchRepositoryImplProvider;

    public Provider<SearchRepository> provideSearchRepositoryProvider;

    public Provider<SearchUseCase> searchUseCaseProvider;

    public Provider<InvitationAnswerImpl> invitationAnswerImplProvider;

    public Provider<InvitationAnswerRepository> provideInvitationAnswerRepositoryProvider;

    public Provider<InvitationAnswerUseCase> invitationAnswerUseCaseProvider;

    public Provider<UserRepositoryImpl> userRepositoryImplProvider;

    public Provider<UserRepository> provideUserRepositoryProvider;

    public Provider<UserUseCase> userUseCaseProvider;

    /**
     * Built from the user and topic mappers, so comment data is mapped with the same mapper types
     * used for users and topics.
     */
    public Provider<CommentMapper> commentMapperProvider;

    public Provider<CommentRepositoryImpl> commentRepositoryImplProvider;

    public Provider<CommentRepository> provideCommentRepositoryProvider;

    public Provider<CommentUseCase> commentUseCaseProvider;

    public Provider<NotificationRepositoryImpl> notificationRepositoryImplProvider;

    public Provider<NotificationRepository> provideNotificationRepositoryProvider;

    public Provider<NotificationUseCase> notificationUseCaseProvider;

    public Provider<PrivacySignRepositoryImpl> privacySignRepositoryImplProvider;

    public Provider<PrivacySignRepository> providePrivacySignRepositoryProvider;

    public Provider<PrivacySignUseCase> privacySignUseCaseProvider;

    public Provider<FirstDataCacheManager> firstDataCacheManagerProvider;

    public Provider<EventReporter> eventReporterProvider;

    /**
     * Passed only to the privacy sign helper factory. Screens instead get a new factory from
     * viewModelFactory() on each injection.
     */
    public Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Cached, so every fragment, activity, entry and sign action injected by this component shares
     * one PrivacySignHelper. That helper was built once from the provider-based login manager and
     * view model factory.
     */
    public Provider<PrivacySignHelper> providePrivacySignHelperProvider;

    private ForumComponentImpl(ForumModule forumModuleParam,
        DataSourceModule dataSourceModuleParam, NetworkModule networkModuleParam,
        PresenterModule presenterModuleParam) {
      // All provider fields are assigned here, before the object is returned, so any method called
      // later finds them non-null.
      initialize(forumModuleParam, dataSourceModuleParam, networkModuleParam, presenterModuleParam);
    }

    /**
     * Creates a new use case on each call but wraps the cached repository. Two use cases from the
     * same component therefore share repository state. The same pattern holds for the use case
     * accessors that follow.
     */
    public final SearchUseCase searchUseCase() {
      return new SearchUseCase(provideSearchRepositoryProvider.get());
    }

    public final InvitationAnswerUseCase invitationAnswerUseCase() {
      return new InvitationAnswerUseCase(provideInvitationAnswerRepositoryProvider.get());
    }

    public final UserUseCase userUseCase() {
      return new UserUseCase(provideUserRepositoryProvider.get());
    }

    public final CommentUseCase commentUseCase() {
      return new CommentUseCase(provideCommentRepositoryProvider.get());
    }

    public final NotificationUseCase notificationUseCase() {
      return new NotificationUseCase(provideNotificationRepositoryProvider.get());
    }

    public final PrivacySignUseCase privacySignUseCase() {
      return new PrivacySignUseCase(providePrivacySignRepositoryProvider.get());
    }

    /**
     * Each call returns a new reporter bound to the one cached Context.
     */
    public final EventReporter eventReporter() {
      return new EventReporter(provideContextProvider.get());
    }

    /**
     * Builds the instance without arguments, then sets its repository through field injection. A
     * new LoginManager is made on each call, but all of them share the cached LoginRepository.
     */
    public final LoginManager loginManager() {
      return injectLoginManager(LoginManager_Factory.newInstance());
    }

    public final TopicUseCase topicUseCase() {
      return new TopicUseCase(provideTopicRepositoryProvider.get());
    }

    public final DraftUseCase draftUseCase() {
      return new DraftUseCase(provideDraftRepositoryProvider.get());
    }

    public final SectionUseCase sectionUseCase() {
      return new SectionUseCase(provideSectionRepositoryProvider.get());
    }

    public final TagUseCase tagUseCase() {
      return new TagUseCase(provideTagRepositoryProvider.get());
    }

    public final BannerUseCase bannerUseCase() {
      return new BannerUseCase(provideBannerRepositoryProvider.get());
    }

    /**
     * Like loginManager(), this creates the factory and then fills sixteen members through
     * injectViewModelFactory. Each call yields a separate factory with its own use case instances.
     */
    public final ViewModelFactory viewModelFactory() {
      return injectViewModelFactory(ViewModelFactory_Factory.newInstance());
    }

    /**
     * The view model is created per call and holds a new PrivacySignUseCase over the shared
     * privacy sign repository.
     */
    public final PrivacySignViewModel privacySignViewModel() {
      return new PrivacySignViewModel(privacySignUseCase());
    }

    /**
     * Needs both the cached Context and a fresh LoginManager. Calling this also builds a new
     * LoginManager each time.
     */
    public final FirstDataCacheManager firstDataCacheManager() {
      return new FirstDataCacheManager(provideContextProvider.get(), loginManager());
    }

    /**
     * Constructor order must match TopicDetailViewModel's parameters: topic, user and comment use
     * cases, then the event reporter. Each argument is newly built from shared repositories.
     */
    public final TopicDetailViewModel topicDetailViewModel() {
      return new TopicDetailViewModel(topicUseCase(), userUseCase(), commentUseCase(), eventReporter());
    }

    /**
     * A new helper per call, wrapping a new UserUseCase that reads the cached user repository.
     */
    public final ForumPermissionHelper forumPermissionHelper() {
      return new ForumPermissionHelper(userUseCase());
    }

    /**
     * Order matters throughout: each factory receives the current value of the provider fields
     * passed to it, so a field must be assigned before any line that passes it on. Moving a line
     * above its dependency would hand a null provider to that factory.
     */
    public final void initialize(final ForumModule forumModuleParam,
        final DataSourceModule dataSourceModuleParam, final NetworkModule networkModuleParam,
        final PresenterModule presenterModuleParam) {
      // Every later binding needing a Context depends on this field, so it is assigned first.
      this.provideContextProvider = DoubleCheck.provider(ForumModule_ProvideContextFactory.create(forumModuleParam));
      this.providePrivacySignFlagProvider = DoubleCheck.provider(NetworkModule_ProvidePrivacySignFlagFactory.create(networkModuleParam));
      // The interceptor is built with the privacy sign flag provider, so the flag must be assigned
      // on the line above.
      this.provideHeaderModificationInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideHeaderModificationInterceptorFactory.create(networkModuleParam, providePrivacySignFlagProvider));
      this.provideDynamicDomainInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideDynamicDomainInterceptorFactory.create(networkModuleParam));
      this.provideAgreementInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideAgreementInterceptorFactory.create(networkModuleParam));
      // The HTTP client can be created only after the Context and all three interceptor providers
      // exist. When the first get() builds the client, it resolves and caches each of them.
      this.provideHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideHttpClientFactory.create(networkModuleParam, provideContextProvider, provideHeaderModificationInterceptorProvider, provideDynamicDomainInterceptorProvider, provideAgreementInterceptorProvider));
      // The REST client depends on the HTTP client above, and the remote data source on the next
      // line depends on the REST client. This chain fixes the order of these three assignments.
      this.provideRestClientProvider = DoubleCheck.provider(NetworkModule_ProvideRestClientFactory.create(networkModuleParam, provideHttpClientProvider, provideContextProvider));
      this.provideRemoteDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideRemoteDataSourceFactory.create(dataSourceModuleParam, provideRestClientProvider));
      // The login repository gets the header-modification interceptor, so it shares the same
      // cached interceptor instance as the HTTP client.
      this.loginRepositoryImplProvider = LoginRepositoryImpl_Factory.create(provideContextProvider, provideRemoteDataSourceProvider, provideHeaderModificationInterceptorProvider, PrivacySignMapper_Factory.getInstance());
      // The raw cast lets a Provider of the implementation be stored as a Provider of the
      // LoginRepository interface. DoubleCheck makes that one implementation instance the shared
      // LoginRepository. Each repository below follows the same implementation-then-cast pattern.
      this.provideLoginRepositoryProvider = DoubleCheck.provider((Provider) loginRepositoryImplProvider);
      // Depends on the cached login repository provider assigned just above, so the two lines
      // cannot be swapped.
      this.loginManagerProvider = LoginManager_Factory.create(provideLoginRepositoryProvider);
      this.topicRepositoryImplProvider = TopicRepositoryImpl_Factory.create(provideRemoteDataSourceProvider, TopicMapper_Factory.getInstance(), TopicClassMapper_Factory.getInstance());
      this.provideTopicRepositoryProvider = DoubleCheck.provider((Provider) topicRepositoryImplProvider);
      this.topicUseCaseProvider = TopicUseCase_Factory.create(provideTopicRepositoryProvider);
      // The draft repository takes a mapper created by create() rather than getInstance(), and the
      // banner, invitation answer and local section mappers are handled the same way.
      this.draftRepositoryImplProvider = DraftRepositoryImpl_Factory.create(provideRemoteDataSourceProvider, LocalDraftMapper_Factory.create());
      this.provideDraftRepositoryProvider = DoubleCheck.provider((Provider) draftRepositoryImplProvider);
      this.draftUseCaseProvider = DraftUseCase_Factory.create(provideDraftRepositoryProvider);
      this.sectionRepositoryImplProvider = SectionRepositoryImpl_Factory.create(provideRemoteDataSourceProvider, SectionMapper_Factory.getInstance(), TopicClassMapper_Factory.getInstance(), UserGrowthInfoMapper_Factory.getInstance());
      this.provideSectionRepositoryProvider = DoubleCheck.provider((Provider) sectionRepositoryImplProvider);
      this.sectionUseCaseProvider = SectionUseCase_Factory.create(provideSectionRepositoryProvider);
      this.tagRepositoryImplProvider = TagRepositoryImpl_Factory.create(provideRemoteDataSourceProvider, TagMapper_Factory.getInstance());
      this.provideTagRepositoryProvider = DoubleCheck.provider((Provider) tagRepositoryImplProvider);
      this.tagUseCaseProvider = TagUseCase_Factory.create(provideTagRepositoryProvider);
      this.bannerRepositoryImplProvider = BannerRepositoryImpl_Factory.create(provideRemoteDataSourceProvider, BannerMapper_Factory.create());
      this.provideBannerRepositoryProvider = DoubleCheck.provider((Provider) bannerRepositoryImplProvider);
      this.bannerUseCaseProvider = BannerUseCase_Factory.create(provideBannerRepositoryProvider);
      // Only the Context is needed here; the cache source is then passed into the search
      // repository factory on the next line.
      this.provideKeyWordCacheManagerProvider = KeyWordCacheSource_Factory.create(provideContextProvider);
      // Search results depend on both the remote data source and the local keyword cache, so the
      // repository joins remote and on-device data.
      this.searchRepositoryImplProvider = SearchRepositoryImpl_Factory.create(provideRemoteDataSourceProvider, SearchMapper_Factory.getInstance(), provideKeyWordCacheManagerProvider);
      this.provideSearchRepositoryProvider = DoubleCheck.provider((Provider) searchRepositoryImplProvider);
      this.searchUseCaseProvider = SearchUseCase_Factory.create(provideSearchRepositoryProvider);
      this.invitationAnswerImplProvider = InvitationAnswerImpl_Factory.create(provideRemoteDataSourceProvider, InvitationAnswerMapper_Factory.create());
      this.provideInvitationAnswerRepositoryProvider = DoubleCheck.provider((Provider) invitationAnswerImplProvider);
      this.invitationAnswerUseCaseProvider = InvitationAnswerUseCase_Factory.create(provideInvitationAnswerRepositoryProvider);
      this.userRepositoryImplProvider = UserRepositoryImpl_Factory.create(provideRemoteDataSourceProvider, ForumPermissionMapper_Factory.getInstance(), UserMapper_Factory.getInstance());
      this.provideUserRepositoryProvider = DoubleCheck.provider((Provider) userRepositoryImplProvider);
      this.userUseCaseProvider = UserUseCase_Factory.create(provideUserRepositoryProvider);
      // Must come before the comment repository line, which receives this provider.
      this.commentMapperProvider = CommentMapper_Factory.create(UserMapper_Factory.getInstance(), TopicMapper_Factory.getInstance());
      this.commentRepositoryImplProvider = CommentRepositoryImpl_Factory.create(provideRemoteDataSourceProvider, commentMapperProvider);
      this.provideCommentRepositoryProvider = DoubleCheck.provider((Provider) commentRepositoryImplProvider);
      this.commentUseCaseProvider = CommentUseCase_Factory.create(provideCommentRepositoryProvider);
      // Receives the cached user repository provider, so notifications and user use cases read
      // through the same UserRepository instance; the user repository must be assigned before this
      // line.
      this.notificationRepositoryImplProvider = NotificationRepositoryImpl_Factory.create(provideRemoteDataSourceProvider, provideUserRepositoryProvider, NotificationMapper_Factory.getInstance());
      this.provideNotificationRepositoryProvider = DoubleCheck.provider((Provider) notificationRepositoryImplProvider);
      this.notificationUseCaseProvider = NotificationUseCase_Factory.create(provideNotificationRepositoryProvider);
      this.privacySignRepositoryImplProvider = PrivacySignRepositoryImpl_Factory.create(provideRemoteDataSourceProvider, PrivacySignMapper_Factory.getInstance());
      this.providePrivacySignRepositoryProvider = DoubleCheck.provider((Provider) privacySignRepositoryImplProvider);
      this.privacySignUseCaseProvider = PrivacySignUseCase_Factory.create(providePrivacySignRepositoryProvider);
      // Uses loginManagerProvider, not the loginManager() method, so this provider obtains login
      // managers from LoginManager_Factory.
      this.firstDataCacheManagerProvider = FirstDataCacheManager_Factory.create(provideContextProvider, loginManagerProvider);
      this.eventReporterProvider = EventReporter_Factory.create(provideContextProvider);
      // Takes every use case provider plus the cache manager, event reporter and login manager
      // providers. This is why it comes after all of them. Its argument order must match the
      // factory's parameter order.
      this.viewModelFactoryProvider = ViewModelFactory_Factory.create(topicUseCaseProvider, draftUseCaseProvider, sectionUseCaseProvider, LocalSectionMapper_Factory.create(), tagUseCaseProvider, bannerUseCaseProvider, searchUseCaseProvider, invitationAnswerUseCaseProvider, userUseCaseProvider, commentUseCaseProvider, notificationUseCaseProvider, privacySignUseCaseProvider, firstDataCacheManagerProvider, AccurateUserMapper_Factory.create(), eventReporterProvider, loginManagerProvider);
      // Assigned last because it needs the login manager, view model factory and privacy sign flag
      // providers. Being cached, the helper and the view model factory it captures are created
      // once, on first use.
      this.providePrivacySignHelperProvider = DoubleCheck.provider(PresenterModule_ProvidePrivacySignHelperFactory.create(presenterModuleParam, loginManagerProvider, viewModelFactoryProvider, providePrivacySignFlagProvider));
    }

    /**
     * Each public inject method delegates to a private-style helper that sets that type's members,
     * so an object is ready only after its inject call returns.
     */
    @Override
    public void injectFragment(ForumBaseFragment forumBaseFragment) {
      injectForumBaseFragment(forumBaseFragment);
    }

    @Override
    public void injectWebViewActivity(BaseWebViewActivity baseWebViewActivity) {
      injectBaseWebViewActivity(baseWebViewActivity);
    }

    @Override
    public void injectActivity(ForumBaseActivity forumBaseActivity) {
      injectForumBaseActivity(forumBaseActivity);
    }

    @Override
    public void injectEntry(ForumEntry forumEntry) {
      injectForumEntry(forumEntry);
    }

    @Override
    public void injectDialogFragment(ForumBaseDialogFragment forumBaseDialogFragment) {
      injectForumBaseDialogFragment(forumBaseDialogFragment);
    }

    @Override
    public void injectSignAction(ForumSignAction forumSignAction) {
      injectForumSignAction(forumSignAction);
    }

    /**
     * The helper name has a trailing 2 because injectH5Api is already the interface method with
     * the same parameter type.
     */
    @Override
    public void injectH5Api(H5Api h5Api) {
      injectH5Api2(h5Api);
    }

    /**
     * The same naming rule applies here: injectEditSectionDialog already names the interface
     * method, so the helper adds a 2.
     */
    @Override
    public void injectEditSectionDialog(EditSectionDialog editSectionDialog) {
      injectEditSectionDialog2(editSectionDialog);
    }

    /**
     * Returns the same instance it receives, so callers can chain construction and injection in
     * one expression.
     */
    public final LoginManager injectLoginManager(LoginManager instance) {
      LoginManager_MembersInjector.injectRepository(instance, provideLoginRepositoryProvider.get());
      return instance;
    }

    /**
     * Each use case is built fresh through its accessor. The factory therefore holds its own use
     * case objects, while the repositories behind them are the component's shared ones.
     */
    public final ViewModelFactory injectViewModelFactory(ViewModelFactory instance) {
      ViewModelFactory_MembersInjector.injectTopicUseCase(instance, topicUseCase());
      ViewModelFactory_MembersInjector.injectDraftUseCase(instance, draftUseCase());
      ViewModelFactory_MembersInjector.injectSectionUseCase(instance, sectionUseCase());
      // The two mappers are created directly with new here, while the provider path above gets
      // them from their factories' create().
      ViewModelFactory_MembersInjector.injectLocalSectionMapper(instance, new LocalSectionMapper());
      ViewModelFactory_MembersInjector.injectTagUseCase(instance, tagUseCase());
      ViewModelFactory_MembersInjector.injectBannerUseCase(instance, bannerUseCase());
      ViewModelFactory_MembersInjector.injectSearchUseCase(instance, searchUseCase());
      ViewModelFactory_MembersInjector.injectInvitationAnswerUseCase(instance, invitationAnswerUseCase());
      ViewModelFactory_MembersInjector.injectUserUseCase(instance, userUseCase());
      ViewModelFactory_MembersInjector.injectCommentUseCase(instance, commentUseCase());
      ViewModelFactory_MembersInjector.injectNotificationUseCase(instance, notificationUseCase());
      ViewModelFactory_MembersInjector.injectPrivacySignUseCase(instance, privacySignUseCase());
      // firstDataCacheManager() builds a LoginManager of its own, separate from the one injected
      // on the last line, although both use the same LoginRepository.
      ViewModelFactory_MembersInjector.injectFirstDataCacheManager(instance, firstDataCacheManager());
      ViewModelFactory_MembersInjector.injectAccurateUserMapper(instance, new AccurateUserMapper());
      ViewModelFactory_MembersInjector.injectEventReporter(instance, eventReporter());
      ViewModelFactory_MembersInjector.injectLoginManager(instance, loginManager());
      return instance;
    }

    /**
     * A fragment gets a new event reporter, login manager and view model factory, but the shared
     * privacy sign helper. Two fragments therefore do not share view model factories.
     */
    public final ForumBaseFragment injectForumBaseFragment(ForumBaseFragment instance) {
      ForumBaseFragment_MembersInjector.injectEventReporter(instance, eventReporter());
      ForumBaseFragment_MembersInjector.injectLoginManager(instance, loginManager());
      ForumBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // This get() may be the first one, which builds and caches the helper along with the login
      // manager and view model factory it captures.
      ForumBaseFragment_MembersInjector.injectPrivacySignHelper(instance, providePrivacySignHelperProvider.get());
      return instance;
    }

    /**
     * Activity members inherited from the common web view activity base are filled first through
     * that base's injector, then this class's own members.
     */
    public final BaseWebViewActivity injectBaseWebViewActivity(BaseWebViewActivity instance) {
      // The base-class setter receives its own new LoginManager, while the login repository
      // injected below is the shared cached instance.
      ForumCommonBaseWebViewActivity_MembersInjector.injectSetLoginManager(instance, loginManager());
      BaseWebViewActivity_MembersInjector.injectPrivacySignHelper(instance, providePrivacySignHelperProvider.get());
      BaseWebViewActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      BaseWebViewActivity_MembersInjector.injectLoginRepository(instance, provideLoginRepositoryProvider.get());
      return instance;
    }

    /**
     * Unlike the fragment path, this receives a permission helper but no privacy sign helper.
     */
    public final ForumBaseActivity injectForumBaseActivity(ForumBaseActivity instance) {
      ForumBaseActivity_MembersInjector.injectEventReporter(instance, eventReporter());
      ForumBaseActivity_MembersInjector.injectLoginManager(instance, loginManager());
      ForumBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      ForumBaseActivity_MembersInjector.injectPermissionHelper(instance, forumPermissionHelper());
      return instance;
    }

    /**
     * The entry point receives only shared, cached objects: the login repository and the privacy
     * sign helper.
     */
    public final ForumEntry injectForumEntry(ForumEntry instance) {
      ForumEntry_MembersInjector.injectLoginRepository(instance, provideLoginRepositoryProvider.get());
      ForumEntry_MembersInjector.injectPrivacySignHelper(instance, providePrivacySignHelperProvider.get());
      return instance;
    }

    /**
     * The dialog receives a new view model factory and permission helper; the permission helper
     * brings its own UserUseCase over the shared user repository.
     */
    public final ForumBaseDialogFragment injectForumBaseDialogFragment(ForumBaseDialogFragment instance) {
      ForumBaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      ForumBaseDialogFragment_MembersInjector.injectPermissionHelper(instance, forumPermissionHelper());
      return instance;
    }

    /**
     * The login manager is new per injection, while the privacy sign helper is the shared one, so
     * the helper and this action hold different LoginManager objects.
     */
    public final ForumSignAction injectForumSignAction(ForumSignAction instance) {
      ForumSignAction_MembersInjector.injectLoginManager(instance, loginManager());
      ForumSignAction_MembersInjector.injectPrivacySignHelper(instance, providePrivacySignHelperProvider.get());
      return instance;
    }

    /**
     * H5Api receives two view models built on the spot and the shared privacy sign flag.
     * Reinjecting it replaces those view models with new ones.
     */
    public final H5Api injectH5Api2(H5Api instance) {
      H5Api_MembersInjector.injectTopicDetailViewModel(instance, topicDetailViewModel());
      H5Api_MembersInjector.injectLoginRepository(instance, provideLoginRepositoryProvider.get());
      H5Api_MembersInjector.injectLoginManager(instance, loginManager());
      // This is the same flag instance the header interceptor reads, so whatever H5Api sets on it
      // reaches every request of this component.
      H5Api_MembersInjector.injectPrivacySignFlag(instance, providePrivacySignFlagProvider.get());
      H5Api_MembersInjector.injectPrivacySignViewModel(instance, privacySignViewModel());
      return instance;
    }

    /**
     * The edit section dialog needs only an event reporter, new per injection, bound to the cached
     * Context.
     */
    public final EditSectionDialog injectEditSectionDialog2(EditSectionDialog instance) {
      EditSectionDialog_MembersInjector.injectEventReporter(instance, eventReporter());
      return instance;
    }
  }
}
