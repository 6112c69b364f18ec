/*
 * Serves as the base dialog fragment. On attach it stores the context and has Dagger inject the
 * view-model factory and permission helper. resolveArgumentModel turns a JSON string argument into
 * a model with Gson, and returns an empty Optional when there are no arguments, the string is
 * missing or empty, or the JSON is malformed.
 */
package com.huawei.allianceforum.local.presentation.ui.dialog;

import android.content.Context;
import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.local.presentation.di.DaggerComponentManager;
import com.huawei.allianceforum.local.presentation.ViewModelFactory;
import com.huawei.allianceforum.local.presentation.util.ForumPermissionHelper;

import java.util.Optional;

public class ForumBaseDialogFragment extends DialogFragment {
    public ViewModelFactory viewModelFactory;

    @Nullable
    public Context attachedContext;

    public ForumPermissionHelper permissionHelper;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Subclasses read this context to show toasts and load string resources.
        attachedContext = context;
        // Injection in onAttach fills viewModelFactory and permissionHelper before any subclass onCreate
        // or onCreateView runs.
        DaggerComponentManager.getInstance().getForumComponent(context).injectDialogFragment(this);
    }

    public <T> Optional<T> resolveArgumentModel(String key, Class<T> modelCls) {
        BaseBundle bundle = getArguments();
        if (bundle == null) {
            return Optional.empty();
        }
        String modelJson = bundle.getString(key);
        if (TextUtils.isEmpty(modelJson)) {
            return Optional.empty();
        }
        T model;
        try {
            model = new Gson().fromJson(modelJson, modelCls);
        } catch (JsonSyntaxException ex) {
            // Only the exception's class name is logged, not the JSON text.
            ForumLogger2.warnFormatted("safeResolveModelFromArgumentJson failed : %s",
                JsonSyntaxException.class.getSimpleName());
            return Optional.empty();
        }
        return Optional.of(model);
    }
}
