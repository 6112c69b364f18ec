/*
 * Static setters that write dependencies straight into a ForumBaseFragment's fields, one field per
 * method: trackingHelper, accountManager, navigator and viewModelFactory.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.local.presentation.ViewModelFactory;
import com.huawei.allianceforum.local.presentation.ui.fragment.ForumBaseFragment;

public final class ForumBaseFragmentMembersInjector2 implements MembersInjector<ForumBaseFragment> {
    /**
     * No null check is made, and calling a setter again replaces the earlier value.
     */
    public static void injectFirstDependency(ForumBaseFragment instance,Dependency dependency){
        instance.trackingHelper = dependency;
    }

    public static void injectSecondDependency(ForumBaseFragment instance,AllianceAccount dependency){
        instance.accountManager = dependency;

    }
    public static void injectThirdDependency(ForumBaseFragment instance,Dependency3 dependency){
        instance.navigator = dependency;

    }
    public static void injectViewModelFactory(ForumBaseFragment instance,ViewModelFactory dependency){
        instance.viewModelFactory = dependency;
    }
}
