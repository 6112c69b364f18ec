package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.allianceapp.AllianceAccount;
import com.huawei.allianceapp.CacheStore;
import com.huawei.allianceapp.DataStore;
import com.huawei.allianceapp.Dependency;
import com.huawei.allianceforum.overseas.presentation.di.DaggerComponentManager;
import com.huawei.allianceapp.LoginState;
import com.huawei.allianceforum.common.presentation.model.event.GlobalEvent;
import com.huawei.allianceforum.overseas.presentation.ViewModelFactory;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Forum base fragment.
 */
public class ForumBaseFragment extends Fragment {
    public ViewModelFactory viewModelFactory;

    public Context context;

    public DataStore dataStore;

    public CacheStore cacheStore;

    public Dependency analytics;

    public AllianceAccount userSession;

    public String lastUserId;

    public LoginState loginState;

    public void trackSectionTabView(final String sectionId) {
        // The start and end events share the name and the sectionId key, so each start pairs with
        // its exit for the same section.
        analytics.trackEventStart("forum.tab.page", new HashMap<String, String>() {
            {
                put("sectionId", sectionId);
            }
        });
    }

    public void trackSectionTabExit(final String sectionId) {
        analytics.trackEventEnd("forum.tab.page", new HashMap<String, String>() {
            {
                put("sectionId", sectionId);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Injection fills userSession and the other fields. saveUserId reads userSession, so it
        // must come after this.
        DaggerComponentManager.getInstance().getForumComponent(context).inject(this);
        saveUserId();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onViewCreated, so events reach the fragment only while it has
        // a view.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onGlobalEvent(GlobalEvent holder) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both branches leave lastUserId equal to the current token, so the next resume does not
        // refresh again unless the login changes.
        if (needsReload()) {
            saveUserId();
            onRefreshRequested();
        } else if (userChanged()) {
            onRefreshRequested();
            saveUserId();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    public <T extends ViewModel> T createViewModel(Class<T> clazz) {
        return new ViewModelProvider(this, viewModelFactory).get(clazz);
    }

    public boolean needsReload() {
        return false;
    }

    public final boolean userChanged() {
        // Two nulls count as equal, so staying logged out is not treated as a user change.
        return !TextUtils.equals(lastUserId, userSession.getAccessToken());
    }

    public void onRefreshRequested() {
    }

    public final void saveUserId() {
        lastUserId = userSession.getAccessToken();
    }
}
