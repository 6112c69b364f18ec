/*
 * Builds and holds the forum's object graph. Builder collects four modules, and ForumComponentImpl
 * wires a chain of providers in its constructor. It then fills the members of activities,
 * fragments, dialogs, the H5 bridge, the forum entry and the login request builder through its
 * inject overloads. Providers are built bottom-up: context and network pieces first, then the
 * forum API, repositories, use cases and a view model factory. The new* helpers build fresh
 * objects from the providers' current values on every call, and the inject* helpers combine them
 * with provider gets. The order of wiring matters, because each provider takes earlier fields as
 * inputs.
 */
package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.allianceforum.local.data.repository.LoginRepositoryImpl;
import com.huawei.allianceforum.local.presentation.ForumEntry;
import com.huawei.allianceforum.local.presentation.ViewModelFactory;
import com.huawei.allianceforum.local.presentation.ui.activity.BaseWebViewActivity;
import com.huawei.allianceforum.local.presentation.ui.activity.ForumBaseActivity;
import com.huawei.allianceforum.local.presentation.ui.dialog.ForumBaseDialogFragment;
import com.huawei.allianceforum.local.presentation.ui.fragment.ForumBaseFragment;
import com.huawei.allianceforum.local.presentation.util.H5Api;
import com.huawei.allianceforum.local.presentation.viewmodel.PrivacySignViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.TopicDetailViewModel;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.restclient.RestClient;
import javax.inject.Provider;

public final class DaggerForumComponent {
    /**
     * Each call returns a new Builder with no module set yet.
     */
    public static DaggerForumComponent.Builder builder() {
        return new DaggerForumComponent.Builder();
    }

    public static final class ForumComponentImpl implements ForumComponent {
        /**
         * Final, so it is assigned in the constructor; it refers to this same object.
         */
        public final DaggerForumComponent.ForumComponentImpl component;
        /**
         * Provider fields stay null until initProviders or initViewProviders assigns them. Later
         * assignments and the new* and inject* helpers read them again.
         */
        public Provider<Context> context;
        public Provider<SessionInterceptor> sessionInterceptor;
        public Provider<AgreementStore> agreementStore;
        public Provider<BaseUrlInterceptor> baseUrlInterceptor;
        public Provider<RequestInterceptor> requestInterceptor;
        public Provider<HttpClient> httpClient;
        public Provider<RestClient> restClient;
        public Provider<ForumApi> forumApi;
        /**
         * allianceService is built by wrapping this same provider, so both come from one
         * LoginRepositoryFactory2.
         */
        public Provider<LoginRepositoryImpl> loginRepository;
        public Provider<AllianceService> allianceService;
        public Provider<AllianceAccount> allianceAccount;
        public Provider<TopicDataSource> forumRepository;
        public Provider<TopicRepository2> topicRepository2;
        public Provider<TopicRepository> topicRepository;
        public Provider<ForumDataRepository> forumDataRepository;
        public Provider<RecordRepository> recordRepository;
        public Provider<DataServiceWrapper> dataServiceWrapper;
        public Provider<BoardRepositoryImpl> boardRepositoryImpl;
        public Provider<BoardRepository> boardRepository;
        public Provider<BoardUseCase> boardUseCase;
        public Provider<SettingsSourceImpl> settingsSourceImpl;
        public Provider<SettingsSource> settingsSource;
        public Provider<StationMessagePresenter> stationMessagePresenter;
        public Provider<ListSourceImpl> listSourceImpl;
        public Provider<ListSource> listSource;
        public Provider<DisputeRepository> disputeRepository;
        public Provider<SearchHistoryStore> searchHistoryStore;
        public Provider<RemoteSearchRepository> remoteSearchRepository;
        public Provider<SearchRepository> searchRepository;
        public Provider<SearchUseCase> searchUseCase;
        public Provider<DeveloperQuerySource> developerQuerySource;
        public Provider<DeveloperQueryApi> developerQueryApi;
        public Provider<DeveloperQueryUseCase> developerQueryUseCase;
        public Provider<ForumUserRepositoryImpl> forumUserRepositoryImpl;
        public Provider<ForumUserRepository> forumUserRepository;
        public Provider<ForumUserUseCase> forumUserUseCase;
        /**
         * Assigned by a parenthesised assignment, which also passes the same object, cast to
         * ProviderFactory2, to the comment repository factory.
         */
        public Provider<Instance> instance;
        public Provider<CommentRepository> commentRepository;
        public Provider<CommentDataSource> commentDataSource;
        public Provider<CommentUseCase> commentUseCase;
        public Provider<ForumTopicRepository2> forumTopicRepository2;
        public Provider<PageRepository2> pageRepository2;
        public Provider<PageUseCase> pageUseCase;
        public Provider<PrivacySignSource> privacySignSource;
        public Provider<PageRepository> pageRepository;
        public Provider<ForumApi2> forumApi2;
        public Provider<AccountContextHelper> accountContextHelper;
        public Provider<Dependency> dependency;
        /**
         * Holds a ViewModelFactoryProvider2 that feeds dependency3. The inject helpers build their
         * own factories through newViewModelFactory instead.
         */
        public Provider<ViewModelFactory> viewModelFactory;
        public Provider<Dependency3> dependency3;

        public ForumComponentImpl(ContextHolder2 contextHolder, RestServiceModule restServiceModule,
                NetworkModule2 networkModule, ServiceModule serviceModule) {
            this.component = this;
            // initProviders must run first. initViewProviders reads context, forumApi, listSource,
            // allianceAccount, agreementStore and other fields that only initProviders assigns, so
            // swapping the calls would hand null providers to the factories.
            this.initProviders(contextHolder, restServiceModule, networkModule, serviceModule);
            this.initViewProviders(contextHolder, restServiceModule, networkModule, serviceModule);
        }

        /**
         * Builds the network chain, the forum API and the first group of repositories and use
         * cases. Each statement may only use fields assigned above it.
         */
        public final void initProviders(ContextHolder2 contextHolder, RestServiceModule restServiceModule,
                NetworkModule2 networkModule, ServiceModule serviceModule) {
            this.context = LazyUtils.provider(ContextProvider.create(contextHolder));
            // Assigned before sessionInterceptor, which takes agreementStore as an input.
            this.agreementStore = LazyUtils.provider(SourceProvider.create(networkModule));
            this.sessionInterceptor = LazyUtils.provider(ProviderFactory3.create(networkModule, this.agreementStore));
            this.baseUrlInterceptor = LazyUtils.provider(DependencyProviderFactory.create(networkModule));
            this.requestInterceptor = LazyUtils.provider(RequestInterceptorFactory.create(networkModule));
            // The HTTP client needs the context and all three interceptors, so those four fields
            // are set above.
            this.httpClient = LazyUtils.provider(HttpClientFactory.create(networkModule, this.context,
                    this.sessionInterceptor, this.baseUrlInterceptor, this.requestInterceptor));
            this.restClient = LazyUtils.provider(RestClientProvider.create(networkModule, this.httpClient,
                    this.context));
            // The forum API is made once from the REST client and passed to most repository
            // factories after it, in both init methods.
            this.forumApi = LazyUtils.provider(RestServiceFactory.create(restServiceModule, this.restClient));
            // Not wrapped directly. The wrapped form becomes allianceService, and allianceAccount
            // is then built on it.
            this.loginRepository = LoginRepositoryFactory2.create(this.context, this.forumApi,
                    this.sessionInterceptor, DefaultProvider.getInstance());
            this.allianceService = LazyUtils.provider(this.loginRepository);
            this.allianceAccount = AllianceAccountFactory.create(this.allianceService);
            // A recurring pattern starts here: a concrete source is created, wrapped with
            // LazyUtils.provider under an interface-typed field, and handed to a use-case factory.
            // Here that runs forumRepository to topicRepository2 to topicRepository. Mapper and
            // helper arguments come from getInstance singletons.
            this.forumRepository = TopicDataSourceFactory.create(this.forumApi, ContentMapperFactory.getInstance(),
                    ProviderFactory.getInstance());
            this.topicRepository2 = LazyUtils.provider(this.forumRepository);
            this.topicRepository = TopicRepositoryFactory.create(this.topicRepository2);
            this.forumDataRepository = ForumDataRepositoryFactory.create(this.forumApi,
                    InstanceProvider.getInstance());
            this.recordRepository = LazyUtils.provider(this.forumDataRepository);
            this.dataServiceWrapper = DataServiceWrapperFactory.create(this.recordRepository);
            this.boardRepositoryImpl = PresenterFactory.create(this.forumApi, BoardMapperFactory.getInstance(),
                    ProviderFactory.getInstance(), LinkMapperFactory.getInstance());
            this.boardRepository = LazyUtils.provider(this.boardRepositoryImpl);
            this.boardUseCase = BoardUseCaseFactory.create(this.boardRepository);
            this.settingsSourceImpl = SessionViewModelFactory.create(this.forumApi,
                    SharedFactoryProvider.getInstance());
            this.settingsSource = LazyUtils.provider(this.settingsSourceImpl);
            // Built with WrappedProvider.of over settingsSource rather than through a generated
            // factory.
            this.stationMessagePresenter = WrappedProvider.of(this.settingsSource);
            this.listSourceImpl = DependencyFactory.create(this.forumApi, ListMapperFactory.getInstance());
            // listSource is the last value this method sets, and the first one initViewProviders
            // reads.
            this.listSource = LazyUtils.provider(this.listSourceImpl);
        }

        /**
         * Second wiring phase: search, developer query, user, comment, page and privacy providers,
         * then the view model factory and dependency3. It relies on every field initProviders set.
         */
        public final void initViewProviders(ContextHolder2 contextHolder, RestServiceModule restServiceModule,
                NetworkModule2 networkModule, ServiceModule serviceModule) {
            this.disputeRepository = ProviderFactory4.create(this.listSource);
            // The search history store needs the context and is then passed into the remote search
            // repository.
            this.searchHistoryStore = SearchHistoryStoreFactory.create(this.context);
            this.remoteSearchRepository = RemoteSearchRepositoryFactory.create(this.forumApi,
                    SearchMapperFactory.getInstance(), this.searchHistoryStore);
            this.searchRepository = LazyUtils.provider(this.remoteSearchRepository);
            this.searchUseCase = SearchUseCaseFactory.create(this.searchRepository);
            this.developerQuerySource = DeveloperQuerySourceFactory.create(this.forumApi,
                    DeveloperMapperFactory.getInstance());
            this.developerQueryApi = LazyUtils.provider(this.developerQuerySource);
            this.developerQueryUseCase = ProvidesFactory.create(this.developerQueryApi);
            this.forumUserRepositoryImpl = ForumUserRepositoryImplFactory.create(this.forumApi,
                    HelperProvider.getInstance(), UserMapperFactory.getInstance());
            this.forumUserRepository = LazyUtils.provider(this.forumUserRepositoryImpl);
            this.forumUserUseCase = ForumUserUseCaseFactory.create(this.forumUserRepository);
            ProviderFactory2 instanceFactory = (ProviderFactory2) (this.instance = ProviderFactory2.create(
                    UserMapperFactory.getInstance(), ContentMapperFactory.getInstance()));
            this.commentRepository = CommentRepositoryFactory.create(this.forumApi, instanceFactory);
            this.commentDataSource = LazyUtils.provider(this.commentRepository);
            this.commentUseCase = CommentUseCaseFactory.create(this.commentDataSource);
            // Takes forumUserRepository, so the user repository must be assigned above it.
            this.forumTopicRepository2 = ForumTopicRepository2Factory.create(this.forumApi, this.forumUserRepository,
                    PageMapperFactory.getInstance());
            this.pageRepository2 = LazyUtils.provider(this.forumTopicRepository2);
            this.pageUseCase = PageUseCaseFactory.create(this.pageRepository2);
            this.privacySignSource = DependencyProvider.create(this.forumApi, DefaultProvider.getInstance());
            this.pageRepository = LazyUtils.provider(this.privacySignSource);
            this.forumApi2 = ForumModuleProvider.create(this.pageRepository);
            // Combines the context with allianceAccount from the first phase.
            this.accountContextHelper = AccountContextHelperFactory.create(this.context, this.allianceAccount);
            this.dependency = ContextDependencyFactory.create(this.context);
            // The parenthesised assignment stores the provider in viewModelFactory and keeps it
            // typed as ViewModelFactoryProvider2 for dependency3. Every provider it takes is
            // assigned above.
            ViewModelFactoryProvider2 viewModelFactoryProvider = (ViewModelFactoryProvider2) (this.viewModelFactory =
                    ViewModelFactoryProvider2.create(this.topicRepository, this.dataServiceWrapper, this.boardUseCase,
                            ForumConfigHelperFactory.getInstance(), this.stationMessagePresenter,
                            this.disputeRepository, this.searchUseCase, this.developerQueryUseCase,
                            this.forumUserUseCase, this.commentUseCase, this.pageUseCase, this.forumApi2,
                            this.accountContextHelper, ActionHelperFactory.getInstance(), this.dependency,
                            this.allianceAccount));
            // Built last because it needs the view model factory provider. The agreement store is
            // passed only when the context field is non-null; otherwise null is passed in its
            // place.
            this.dependency3 = LazyUtils.provider(Dependency3Factory.create(serviceModule, this.allianceAccount,
                    viewModelFactoryProvider, this.context == null ? null : this.agreementStore));
        }

        /**
         * Each inject overload picks its helper by the argument's static type. An object passed as
         * one of these base types gets only that type's members.
         */
        @Override
        public void inject(ForumBaseFragment fragment) {
            this.injectForumFragment(fragment);
        }

        @Override
        public void inject(H5Api api) {
            this.injectH5Api(api);
        }

        @Override
        public void inject(ForumBaseActivity activity) {
            this.injectForumBaseActivity(activity);
        }

        @Override
        public void inject(LoginRequestBuilder builder) {
            this.injectLoginRequestBuilder(builder);
        }

        @Override
        public void inject(ForumComponentClient client) {
            this.injectForumComponentClient(client);
        }

        @Override
        public void inject(BaseWebViewActivity activity) {
            this.injectWebViewActivity(activity);
        }

        @Override
        public void inject(ForumBaseDialogFragment fragment) {
            this.injectDialogFragment(fragment);
        }

        @Override
        public void inject(ForumEntry entry) {
            this.injectForumEntry(entry);
        }

        /**
         * From here, each new* helper builds a new object on every call, around whatever the named
         * provider's get returns.
         */
        public DeveloperQueryUseCase newDeveloperQueryUseCase() {
            return new DeveloperQueryUseCase(this.developerQueryApi.get());
        }

        public AllianceAccount newAllianceAccount() {
            // The account is created empty through newInstance, then gets its service through
            // field injection.
            return this.injectAllianceAccount(AllianceAccountFactory.newInstance());
        }

        public PageUseCase newPageUseCase() {
            return new PageUseCase(this.pageRepository2.get());
        }

        public ForumApi2 newForumApi2() {
            return new ForumApi2(this.pageRepository.get());
        }

        public PrivacySignViewModel newPrivacySignViewModel() {
            // Wraps a fresh ForumApi2, so each call builds a new API wrapper too.
            return new PrivacySignViewModel(this.newForumApi2());
        }

        public SearchUseCase newSearchUseCase() {
            return new SearchUseCase(this.searchRepository.get());
        }

        public BoardUseCase newBoardUseCase() {
            return new BoardUseCase(this.boardRepository.get());
        }

        public StationMessagePresenter newStationMessagePresenter() {
            return new StationMessagePresenter(this.settingsSource.get());
        }

        public TopicDetailViewModel newTopicDetailViewModel() {
            // Built from four other new* helpers, so each call creates a fresh user use case,
            // comment use case, repository and dependency.
            return new TopicDetailViewModel(this.newTopicRepository(), this.newForumUserUseCase(),
                    this.newCommentUseCase(), this.newDependency());
        }

        public TopicRepository newTopicRepository() {
            return new TopicRepository(this.topicRepository2.get());
        }

        public ForumUserUseCase newForumUserUseCase() {
            return new ForumUserUseCase(this.forumUserRepository.get());
        }

        public ViewModelFactory newViewModelFactory() {
            // Each call creates a factory and fills all its members through
            // injectViewModelFactory. Every activity, fragment or dialog injection therefore gets
            // its own factory and a fresh set of collaborators.
            return this.injectViewModelFactory(ViewModelFactoryProvider2.newInstance());
        }

        public DisputeRepository newDisputeRepository() {
            return new DisputeRepository(this.listSource.get());
        }

        public CommentUseCase newCommentUseCase() {
            return new CommentUseCase(this.commentDataSource.get());
        }

        public DataServiceWrapper newDataServiceWrapper() {
            return new DataServiceWrapper(this.recordRepository.get());
        }

        public Dependency newDependency() {
            return new Dependency(this.context.get());
        }

        public AccountContextHelper newAccountContextHelper() {
            // Creates a new AllianceAccount as well, instead of reusing one from the
            // allianceAccount provider.
            return new AccountContextHelper(this.context.get(), this.newAllianceAccount());
        }

        public ForumDialogController newForumDialogController() {
            return new ForumDialogController(this.newForumUserUseCase());
        }

        /**
         * Sets four members: a new account, dependency3 from its provider, a new view model
         * factory and the alliance service.
         */
        public final BaseWebViewActivity injectWebViewActivity(BaseWebViewActivity activity) {
            AccountActivityInjector.injectAccount(activity, this.newAllianceAccount());
            BaseWebViewActivityInjector.injectDependency3(activity, this.dependency3.get());
            BaseWebViewActivityInjector.injectViewModelFactory(activity, this.newViewModelFactory());
            BaseWebViewActivityInjector.injectAllianceService(activity, this.allianceService.get());
            return activity;
        }

        public final ForumComponentClient injectForumComponentClient(ForumComponentClient client) {
            ForumComponentClientInjector.injectDependency(client, this.newDependency());
            return client;
        }

        /**
         * Four members are injected, each a fresh object from a new* helper.
         */
        public final ForumBaseActivity injectForumBaseActivity(ForumBaseActivity activity) {
            ForumBaseActivityInjector.injectDependency(activity, this.newDependency());
            ForumBaseActivityInjector.injectAccount(activity, this.newAllianceAccount());
            ForumBaseActivityInjector.injectViewModelFactory(activity, this.newViewModelFactory());
            ForumBaseActivityInjector.injectDialogController(activity, this.newForumDialogController());
            return activity;
        }

        public final ForumBaseDialogFragment injectDialogFragment(ForumBaseDialogFragment fragment) {
            ForumBaseDialogFragmentMembersInjector.injectViewModelFactory(fragment, this.newViewModelFactory());
            ForumBaseDialogFragmentMembersInjector.injectController(fragment, this.newForumDialogController());
            return fragment;
        }

        public final ForumBaseFragment injectForumFragment(ForumBaseFragment fragment) {
            ForumBaseFragmentMembersInjector2.injectFirstDependency(fragment, this.newDependency());
            ForumBaseFragmentMembersInjector2.injectSecondDependency(fragment, this.newAllianceAccount());
            ForumBaseFragmentMembersInjector2.injectViewModelFactory(fragment, this.newViewModelFactory());
            ForumBaseFragmentMembersInjector2.injectThirdDependency(fragment, this.dependency3.get());
            return fragment;
        }

        public final ForumEntry injectForumEntry(ForumEntry entry) {
            // The forum entry gets only the alliance service and dependency3, both taken from
            // providers.
            ForumEntryMembersInjector.injectMeta(entry, this.allianceService.get());
            ForumEntryMembersInjector.injectStats(entry, this.dependency3.get());
            return entry;
        }

        public final LoginRequestBuilder injectLoginRequestBuilder(LoginRequestBuilder builder) {
            LoginRequestBuilderInjector.injectAccount(builder, this.newAllianceAccount());
            LoginRequestBuilderInjector.injectDependency3(builder, this.dependency3.get());
            return builder;
        }

        public final H5Api injectH5Api(H5Api api) {
            // Sets five members of the H5 bridge; the agreement store is supplied as its
            // navigator.
            H5ApiMembersInjector2.injectTopicDetailViewModel(api, this.newTopicDetailViewModel());
            H5ApiMembersInjector2.injectBridge(api, this.allianceService.get());
            H5ApiMembersInjector2.injectDialogHelper(api, this.newAllianceAccount());
            H5ApiMembersInjector2.injectNavigator(api, this.agreementStore.get());
            H5ApiMembersInjector2.injectPrivacyViewModel(api, this.newPrivacySignViewModel());
            return api;
        }

        public final AllianceAccount injectAllianceAccount(AllianceAccount account) {
            AllianceAccountInjector.injectAllianceService(account, this.allianceService.get());
            return account;
        }

        /**
         * Fills the factory's members one by one. ForumConfigHelper and ActionHelper are built
         * directly here, while the provider graph takes them from their factories' getInstance.
         */
        public final ViewModelFactory injectViewModelFactory(ViewModelFactory factory) {
            ViewModelFactoryInjector.injectTopicRepository(factory, this.newTopicRepository());
            ViewModelFactoryInjector.injectDataServiceWrapper(factory, this.newDataServiceWrapper());
            ViewModelFactoryInjector.injectBoardUseCase(factory, this.newBoardUseCase());
            ViewModelFactoryInjector.injectForumConfigHelper(factory, new ForumConfigHelper());
            ViewModelFactoryInjector.injectStationMessagePresenter(factory, this.newStationMessagePresenter());
            ViewModelFactoryInjector.injectDisputeRepository(factory, this.newDisputeRepository());
            ViewModelFactoryInjector.injectSearchUseCase(factory, this.newSearchUseCase());
            ViewModelFactoryInjector.injectDeveloperQueryUseCase(factory, this.newDeveloperQueryUseCase());
            ViewModelFactoryInjector.injectForumUserUseCase(factory, this.newForumUserUseCase());
            ViewModelFactoryInjector.injectCommentUseCase(factory, this.newCommentUseCase());
            ViewModelFactoryInjector.injectPageUseCase(factory, this.newPageUseCase());
            ViewModelFactoryInjector.injectForumApi2(factory, this.newForumApi2());
            ViewModelFactoryInjector.injectAccountContextHelper(factory, this.newAccountContextHelper());
            ViewModelFactoryInjector.injectActionHelper(factory, new ActionHelper());
            ViewModelFactoryInjector.injectDependency(factory, this.newDependency());
            ViewModelFactoryInjector.injectAllianceAccount(factory, this.newAllianceAccount());
            return factory;
        }
    }

    /**
     * Collects the modules. The three besides the context holder have no setter and are only
     * defaulted in build, though the fields are public.
     */
    public static final class Builder {
        public ContextHolder2 contextHolder;
        public RestServiceModule restServiceModule;
        public NetworkModule2 networkModule;
        public ServiceModule serviceModule;

        public Builder() {
        }

        public DaggerForumComponent.Builder setApiModule(ContextHolder2 contextHolder) {
            // A null holder is rejected at once here, not later in build.
            this.contextHolder = Preconditions.checkNotNull(contextHolder);
            return this;
        }

        public ForumComponent build() {
            // build needs setApiModule to have been called first. The holder is checked before any
            // other module is defaulted.
            Preconditions.checkBuilderRequirement(this.contextHolder, ContextHolder2.class);
            // Each missing module is created with its no-argument constructor; a module already
            // present is kept.
            if (this.restServiceModule == null) {
                this.restServiceModule = new RestServiceModule();
            }
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule2();
            }
            if (this.serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            // Each build returns a new, fully wired component; nothing is cached in the Builder.
            return new DaggerForumComponent.ForumComponentImpl(this.contextHolder, this.restServiceModule,
                    this.networkModule, this.serviceModule);
        }
    }
}
