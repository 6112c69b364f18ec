/*
 * Supplies ForumBaseFragment's dependencies by writing each one straight into the matching field
 * of the given fragment, with one static method per field. The methods are independent, touch no
 * other state and may run in any order. A field keeps its old value until its method is called.
 * Although the class implements MembersInjector, these methods are static and need no instance.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.overseas.presentation.ViewModelFactory;
import com.huawei.allianceforum.overseas.presentation.ui.fragment.ForumBaseFragment;

public final class ForumBaseFragmentMembersInjector implements MembersInjector<ForumBaseFragment> {
    public static void injectDataStore(ForumBaseFragment forumBaseFragment, ForumDataStore dataStore) {
        forumBaseFragment.dataStore = dataStore;
    }

    public static void injectAnalytics(ForumBaseFragment forumBaseFragment, Dependency dependency) {
        forumBaseFragment.analytics = dependency;
    }

    public static void injectLoginState(ForumBaseFragment forumBaseFragment, LoginStateManager loginStateManager) {
        forumBaseFragment.loginState = loginStateManager;
    }

    public static void injectCacheStore(ForumBaseFragment forumBaseFragment, ForumCacheStore cacheStore) {
        forumBaseFragment.cacheStore = cacheStore;
    }

    public static void injectUserSession(ForumBaseFragment forumBaseFragment, AllianceAccount allianceAccount) {
        forumBaseFragment.userSession = allianceAccount;
    }

    public static void injectViewModelFactory(ForumBaseFragment forumBaseFragment, ViewModelFactory viewModelFactory) {
        forumBaseFragment.viewModelFactory = viewModelFactory;
    }
}
