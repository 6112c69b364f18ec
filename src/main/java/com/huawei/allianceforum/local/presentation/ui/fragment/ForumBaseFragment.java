/*
 * Base class for the forum fragments. In onAttach it fills the public dependency fields from the
 * forum Dagger component and registers with the default EventBus, and it unregisters in onDetach.
 * Subclasses can use the injected fields from onAttach on. It also has helpers for fragment-scoped
 * view models and for reading arguments stored as JSON.
 */
package com.huawei.allianceforum.local.presentation.ui.fragment;

import android.content.Context;
import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.allianceforum.common.presentation.model.event.GlobalEvent;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.local.presentation.di.DaggerComponentManager;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.local.presentation.ui.dialog.privacy.PrivacySignHelper;
import com.huawei.allianceforum.local.presentation.ViewModelFactory;

import java.util.Optional;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class ForumBaseFragment extends Fragment {
    public ViewModelFactory viewModelFactory;

    public PrivacySignHelper privacySignHelper;

    public LoginManager loginManager;

    public EventReporter eventReporter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection has to happen before any subclass code reads viewModelFactory or loginManager.
        DaggerComponentManager.getInstance().getForumComponent(context).injectFragment(this);
        // Registration lasts from onAttach until onDetach.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onGlobalEvent(GlobalEvent event) {
    }

    public <T extends ViewModel> T obtainViewModel(Class<T> cls) {
        // Scoped to this fragment, unlike the activity-scoped providers that FollowListFragment
        // builds.
        return new ViewModelProvider(this, viewModelFactory).get(cls);
    }

    /**
     * Returns empty when there are no arguments, when the value is missing or empty, when the JSON
     * is invalid, or when Gson produces null.
     */
    public <T> Optional<T> parseArgument(String key, Class<T> cls) {
        BaseBundle args = getArguments();
        if (args == null) {
            return Optional.empty();
        }
        String value = args.getString(key);
        if (TextUtils.isEmpty(value)) {
            return Optional.empty();
        }
        T data;
        try {
            Gson gson = new Gson();
            data = gson.fromJson(value, cls);
        } catch (JsonSyntaxException ex) {
            ForumLogger2.warnFormatted("Resolve user failed, open my"
                    + " comments failed : %s", JsonSyntaxException.class.getSimpleName());
            return Optional.empty();
        }
        return Optional.ofNullable(data);
    }
}
