package com.huawei.allianceforum.local.presentation.di.component;

import com.huawei.allianceforum.local.presentation.ForumEntry;
import com.huawei.allianceforum.local.presentation.dialog.editsection.EditSectionDialog;
import com.huawei.allianceforum.local.presentation.ui.activity.BaseWebViewActivity;
import com.huawei.allianceforum.local.presentation.ui.activity.ForumBaseActivity;
import com.huawei.allianceforum.local.presentation.ui.dialog.ForumBaseDialogFragment;
import com.huawei.allianceforum.local.presentation.ui.dialog.privacy.ForumSignAction;
import com.huawei.allianceforum.local.presentation.ui.fragment.ForumBaseFragment;
import com.huawei.allianceforum.local.presentation.util.H5Api;

/**
 * The Common Component
 *
 */
public interface ForumComponent {
    /**
     * Inject the base fragment
     *
     * @param baseFragment Base fragment
     */
    void injectFragment(ForumBaseFragment baseFragment);

    /**
     * Inject the Api
     *
     * @param mH5Api H5 Api
     */
    void injectH5Api(H5Api mH5Api);

    /**
     * Inject the base activity
     *
     * @param baseActivity Base activity
     */
    void injectActivity(ForumBaseActivity baseActivity);

    /**
     * Inject the base web view activity
     *
     * @param baseWebViewActivity Base web view activity
     */
    void injectWebViewActivity(BaseWebViewActivity baseWebViewActivity);

    /**
     * Inject the ForumSignAction
     *
     * @param forumSignAction common forum sign action
     */
    void injectSignAction(ForumSignAction forumSignAction);

    /**
     * Inject the EditSectionDialog
     *
     * @param editSectionDialog edit section dialog
     */
    void injectEditSectionDialog(EditSectionDialog editSectionDialog);

    /**
     * inject the base dialog fragment
     *
     * @param baseDialogFragment base dialog fragment
     */
    void injectDialogFragment(ForumBaseDialogFragment baseDialogFragment);

    /**
     * Inject the ForumEntry
     *
     * @param forumEntry the forum entry
     */
    void injectEntry(ForumEntry forumEntry);
}
