package com.huawei.allianceforum.local.presentation.viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.huawei.allianceapp.Dependency;

import java.util.Optional;

/**
 * Overrides the base lifecycle hooks so that getAnalyticsParams() is sent along with the page
 * name.
 */
public abstract class EventReportActivityViewModel extends EventReportFragmentViewModel {

    public EventReportActivityViewModel(Dependency dependency) {
        super(dependency);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Override
    public void reportResume() {
        // Without a page name nothing is reported.
        Optional<String> pageName = getPageName();
        if (pageName.isPresent()) {
            dependency.onPageStart(pageName.get(), getAnalyticsParams());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Override
    public void reportPause() {
        Optional<String> pageName = getPageName();
        if (pageName.isPresent()) {
            dependency.onPageEnd(pageName.get(), getAnalyticsParams());
        }
    }
}
