/*
 * Static helpers that write a dialog controller and a view-model factory directly into a
 * ForumBaseDialogFragment's fields.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.local.presentation.ViewModelFactory;
import com.huawei.allianceforum.local.presentation.ui.dialog.ForumBaseDialogFragment;

public final class ForumBaseDialogFragmentMembersInjector implements MembersInjector<ForumBaseDialogFragment> {
    /**
     * Plain field assignment with no checks, so whatever is passed, null included, is stored as
     * given.
     */
    public static void injectController(ForumBaseDialogFragment forumBaseDialogFragment, ForumDialogController forumDialogController) {
        forumBaseDialogFragment.controller = forumDialogController;
    }

    public static void injectViewModelFactory(ForumBaseDialogFragment forumBaseDialogFragment, ViewModelFactory viewModelFactory) {
        forumBaseDialogFragment.viewModelFactory = viewModelFactory;
    }
}
