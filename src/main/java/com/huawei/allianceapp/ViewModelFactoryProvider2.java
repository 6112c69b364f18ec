/*
 * Supplies ViewModelFactory instances for dependency injection. The class holds sixteen providers.
 * Each get() call creates a new empty factory, takes one instance from each provider in a fixed
 * order and hands it over through a ViewModelFactoryInjector method. create is a static
 * alternative to the constructor with the same arguments in the same order. The providers are read
 * only inside get(), not at construction, so each provider's own scoping decides whether instances
 * are shared between factories.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.local.presentation.ViewModelFactory;
import javax.inject.Provider;

/**
 * The raw Provider type is implemented, and get() narrows the return type to ViewModelFactory
 * through a covariant override.
 */
public final class ViewModelFactoryProvider2 implements Provider {
    /**
     * The sixteen fields are final and follow the parameter order of the constructor and of
     * create; each is set once and only read inside get().
     */
    public final Provider<TopicRepository> providerOne;
    public final Provider<DataServiceWrapper> providerTwo;
    public final Provider<PostRepository> providerThree;
    public final Provider<LabelRepository> providerFour;
    public final Provider<StationMessagePresenter> providerFive;
    public final Provider<DisputeRepository> providerSix;
    public final Provider<ReplyRepository> providerSeven;
    public final Provider<ImageRepository> providerEight;
    public final Provider<UserRepository> providerNine;
    public final Provider<CategoryRepository> providerTen;
    public final Provider<MessageRepository> providerEleven;
    public final Provider<ForumApi2> providerTwelve;
    public final Provider<FavoriteRepository> providerThirteen;
    public final Provider<AccountRepository> providerFourteen;
    public final Provider<Dependency> providerFifteen;
    public final Provider<AllianceAccount> providerSixteen;

    /**
     * The constructor only stores the providers and calls get on none of them, so no dependency is
     * created before get() runs.
     */
    public ViewModelFactoryProvider2(Provider<TopicRepository> providerOne,
                                    Provider<DataServiceWrapper> providerTwo,
                                    Provider<PostRepository> providerThree,
                                    Provider<LabelRepository> providerFour,
                                    Provider<StationMessagePresenter> providerFive,
                                    Provider<DisputeRepository> providerSix,
                                    Provider<ReplyRepository> providerSeven,
                                    Provider<ImageRepository> providerEight,
                                    Provider<UserRepository> providerNine,
                                    Provider<CategoryRepository> providerTen,
                                    Provider<MessageRepository> providerEleven,
                                    Provider<ForumApi2> providerTwelve,
                                    Provider<FavoriteRepository> providerThirteen,
                                    Provider<AccountRepository> providerFourteen,
                                    Provider<Dependency> providerFifteen,
                                    Provider<AllianceAccount> providerSixteen) {
        this.providerOne = providerOne;
        this.providerTwo = providerTwo;
        this.providerThree = providerThree;
        this.providerFour = providerFour;
        this.providerFive = providerFive;
        this.providerSix = providerSix;
        this.providerSeven = providerSeven;
        this.providerEight = providerEight;
        this.providerNine = providerNine;
        this.providerTen = providerTen;
        this.providerEleven = providerEleven;
        this.providerTwelve = providerTwelve;
        this.providerThirteen = providerThirteen;
        this.providerFourteen = providerFourteen;
        this.providerFifteen = providerFifteen;
        this.providerSixteen = providerSixteen;
    }

    /**
     * Static factory that takes the same sixteen providers in the same order and passes them
     * unchanged to the constructor, adding no logic of its own.
     */
    public static ViewModelFactoryProvider2 create(Provider<TopicRepository> providerOne,
                                                   Provider<DataServiceWrapper> providerTwo,
                                                   Provider<PostRepository> providerThree,
                                                   Provider<LabelRepository> providerFour,
                                                   Provider<StationMessagePresenter> providerFive,
                                                   Provider<DisputeRepository> providerSix,
                                                   Provider<ReplyRepository> providerSeven,
                                                   Provider<ImageRepository> providerEight,
                                                   Provider<UserRepository> providerNine,
                                                   Provider<CategoryRepository> providerTen,
                                                   Provider<MessageRepository> providerEleven,
                                                   Provider<ForumApi2> providerTwelve,
                                                   Provider<FavoriteRepository> providerThirteen,
                                                   Provider<AccountRepository> providerFourteen,
                                                   Provider<Dependency> providerFifteen,
                                                   Provider<AllianceAccount> providerSixteen) {
        return new ViewModelFactoryProvider2(providerOne, providerTwo, providerThree, providerFour, providerFive, providerSix, providerSeven, providerEight, providerNine, providerTen, providerEleven, providerTwelve, providerThirteen, providerFourteen, providerFifteen, providerSixteen);
    }

    /**
     * Returns a new factory that has not been injected; its members are filled only by the
     * injector calls in get().
     */
    public static ViewModelFactory newViewModelFactory() {
        return new ViewModelFactory();
    }

    @Override
    public ViewModelFactory get() {
        // A new factory is built on every call, so two get() calls give two distinct factory
        // objects, even when the providers return the same instances.
        ViewModelFactory newViewModelFactory = newViewModelFactory();
        // Each line calls the get of one provider and passes the result to the matching injector
        // method. This order is the order in which the providers are asked for their instances.
        ViewModelFactoryInjector.injectTopicRepository(newViewModelFactory, this.providerOne.get());
        ViewModelFactoryInjector.injectDataServiceWrapper(newViewModelFactory, this.providerTwo.get());
        ViewModelFactoryInjector.injectPostRepository(newViewModelFactory, this.providerThree.get());
        ViewModelFactoryInjector.injectLabelRepository(newViewModelFactory, this.providerFour.get());
        ViewModelFactoryInjector.injectStationMessagePresenter(newViewModelFactory, this.providerFive.get());
        ViewModelFactoryInjector.injectDisputeRepository(newViewModelFactory, this.providerSix.get());
        ViewModelFactoryInjector.injectReplyRepository(newViewModelFactory, this.providerSeven.get());
        ViewModelFactoryInjector.injectImageRepository(newViewModelFactory, this.providerEight.get());
        ViewModelFactoryInjector.injectUserRepository(newViewModelFactory, this.providerNine.get());
        ViewModelFactoryInjector.injectCategoryRepository(newViewModelFactory, this.providerTen.get());
        ViewModelFactoryInjector.injectMessageRepository(newViewModelFactory, this.providerEleven.get());
        ViewModelFactoryInjector.injectForumApi2(newViewModelFactory, this.providerTwelve.get());
        ViewModelFactoryInjector.injectFavoriteRepository(newViewModelFactory, this.providerThirteen.get());
        ViewModelFactoryInjector.injectAccountRepository(newViewModelFactory, this.providerFourteen.get());
        // The Dependency and AllianceAccount providers are injected last, after all the
        // repositories and the API provider.
        ViewModelFactoryInjector.injectDependency(newViewModelFactory, this.providerFifteen.get());
        ViewModelFactoryInjector.injectAllianceAccount(newViewModelFactory, this.providerSixteen.get());
        // If any provider or injector throws, the exception leaves get() and the partly filled
        // factory is never returned.
        return newViewModelFactory;
    }
}
