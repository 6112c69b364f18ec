/*
 * Base for the forum fragments. On attach it keeps the context, has Dagger fill the shared helpers
 * and records the logged-in account id. It registers on EventBus when the view is created and
 * unregisters when the view is destroyed. On each resume it asks subclasses to refresh when
 * needsReload says so or when the account id differs from the recorded one, and then records the
 * current id.
 */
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

import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.common.presentation.util.FirstDataCacheManager;
import com.huawei.allianceforum.overseas.presentation.util.DataUpdater;
import com.huawei.allianceforum.overseas.presentation.util.ForumPermissionHelper;
import com.huawei.allianceforum.overseas.presentation.di.DaggerComponentManager;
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

    public DataUpdater dataUpdater;

    public FirstDataCacheManager firstDataCacheManager;

    public EventReporter eventReporter;

    public LoginManager loginManager;

    public String lastUserId;

    public ForumPermissionHelper permissionHelper;

    /**
     * Reports the section tab page view with the section id as an extra; trackSectionTabExit sends
     * the same event id and extra through the cached-map reporter.
     */
    public void trackSectionTabView(final String sectionId) {
        eventReporter.reportEventExtraMap("forum.tab.page", new HashMap<String, String>() {
            {
                put("sectionId", sectionId);
            }
        });
    }

    public void trackSectionTabExit(final String sectionId) {
        eventReporter.reportEventCachedMap("forum.tab.page", new HashMap<String, String>() {
            {
                put("sectionId", sectionId);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Injection fills loginManager and the other fields. saveUserId reads loginManager, so it
        // must come after this.
        DaggerComponentManager.getInstance().getForumComponent(context).injectForumBaseFragment(this);
        saveUserId();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onGlobalEvent(GlobalEvent holder) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Worked example: if lastUserId is "a" and the current account is "b", userChanged is
        // true, a refresh is requested and lastUserId becomes "b". TextUtils.equals counts two
        // nulls as equal, so staying logged out triggers nothing.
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
        // FavoriteFragment and ForumMainFragment call this last, so events arrive only after their
        // views are set up.
        EventBus.getDefault().register(this);
    }

    public <T extends ViewModel> T createViewModel(Class<T> clazz) {
        return new ViewModelProvider(this, viewModelFactory).get(clazz);
    }

    /**
     * By default a reload is never forced; subclasses override this.
     */
    public boolean needsReload() {
        return false;
    }

    public final boolean userChanged() {
        return !TextUtils.equals(lastUserId, loginManager.getAccountId());
    }

    public void onRefreshRequested() {
    }

    public final void saveUserId() {
        lastUserId = loginManager.getAccountId();
    }
}
