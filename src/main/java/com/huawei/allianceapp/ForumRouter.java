/*
 * Declares eight operations, each opening one kind of destination: an activity, a dialog, an
 * entry, a fragment, an H5 page, an overlay, a screen or a web view. Each receives the object for
 * that destination. The interface holds no state and requires no order between calls.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.overseas.presentation.ForumEntry;
import com.huawei.allianceforum.overseas.presentation.ui.activity.BaseWebViewActivity;
import com.huawei.allianceforum.overseas.presentation.ui.activity.ForumBaseActivity;
import com.huawei.allianceforum.overseas.presentation.ui.dialog.ForumBaseDialogFragment;
import com.huawei.allianceforum.overseas.presentation.ui.fragment.ForumBaseFragment;
import com.huawei.allianceforum.overseas.presentation.util.H5Api;

public interface ForumRouter {

    void openActivity(ForumBaseActivity forumBaseActivity);

    void openDialog(ForumBaseDialogFragment forumBaseDialogFragment);

    void openEntry(ForumEntry forumEntry);

    void openFragment(ForumBaseFragment forumBaseFragment);

    void openH5Page(H5Api h5Api);

    void openOverlay(LoginGate loginGate);

    void openScreen(PrivacySignHelper2 privacySignHelper);

    void openWebView(BaseWebViewActivity baseWebViewActivity);
}
