/*
 * Declares eight field-injection entry points that forum activities, fragments, dialogs and helper
 * objects call to receive their dependencies. ForumComponentImpl implements each one by delegating
 * to a matching inject...Members method. Callers reach an instance through
 * DaggerComponentManager.getForumComponent.
 */
package com.huawei.allianceforum.overseas.presentation.di.component;

import com.huawei.allianceforum.overseas.presentation.ForumEntry;
import com.huawei.allianceforum.overseas.presentation.ui.activity.BaseWebViewActivity;
import com.huawei.allianceforum.overseas.presentation.ui.activity.ForumBaseActivity;
import com.huawei.allianceforum.overseas.presentation.ui.dialog.ForumBaseDialogFragment;
import com.huawei.allianceforum.overseas.presentation.ui.fragment.ForumBaseFragment;
import com.huawei.allianceforum.overseas.presentation.ui.privacy.ForumClickAction;
import com.huawei.allianceforum.overseas.presentation.ui.privacy.PrivacySignHelper;
import com.huawei.allianceforum.overseas.presentation.util.H5Api;

/**
 * Each method fills fields of an object that already exists, so callers construct the object first
 * and must call the matching method before reading any injected field. Subclass instances are
 * accepted, but only the declared type's fields are filled.
 */
public interface ForumComponent {
    /**
     * ForumBaseActivity注入
     *
     * @param forumBaseActivity 入参
     */
    void injectForumBaseActivity(ForumBaseActivity forumBaseActivity);

    /**
     * ForumBaseFragment注入
     *
     * @param forumBaseFragment 入参
     */
    void injectForumBaseFragment(ForumBaseFragment forumBaseFragment);

    /**
     * ForumBaseDialogFragment注入
     *
     * @param forumBaseDialogFragment 入参
     */
    void injectForumBaseDialogFragment(ForumBaseDialogFragment forumBaseDialogFragment);

    /**
     * PrivacySignHelper注入
     *
     * @param privacySignHelper 入参
     */
    void injectPrivacySignHelper(PrivacySignHelper privacySignHelper);

    /**
     * H5Api注入
     *
     * @param h5Api 入参
     */
    void injectH5Api(H5Api h5Api);

    /**
     * ForumClickAction注入
     *
     * @param forumClickAction 入参
     */
    void injectForumClickAction(ForumClickAction forumClickAction);

    /**
     * BaseWebViewActivity注入
     *
     * @param baseWebViewActivity 入参
     */
    void injectBaseWebViewActivity(BaseWebViewActivity baseWebViewActivity);

    /**
    * ForumEntry注入
    *
    * @param forumEntry 入参
    */
    void injectForumEntry(ForumEntry forumEntry);
}
