/*
 * A base dialog fragment that keeps the attaching context and fills its collaborator fields from
 * the forum Dagger component. The context is stored and injection runs only after super.onAttach,
 * so these fields stay null until the fragment is attached, and each later attach overwrites them.
 */
package com.huawei.allianceforum.overseas.presentation.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.overseas.presentation.di.DaggerComponentManager;
import com.huawei.allianceforum.overseas.presentation.ViewModelFactory;
import com.huawei.allianceforum.overseas.presentation.util.ForumPermissionHelper;

/**
 * Injects viewModelFactory, loginManager and permissionHelper on attach. Subclasses may use them,
 * and context, only after onAttach has run.
 */
public class ForumBaseDialogFragment extends DialogFragment {
    public Context context;

    public ViewModelFactory viewModelFactory;

    public LoginManager loginManager;

    public ForumPermissionHelper permissionHelper;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        DaggerComponentManager.getInstance().getForumComponent(context).injectForumBaseDialogFragment(this);
    }
}
