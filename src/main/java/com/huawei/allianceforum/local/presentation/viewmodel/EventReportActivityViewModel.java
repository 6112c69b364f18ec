package com.huawei.allianceforum.local.presentation.viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.huawei.allianceforum.common.presentation.util.EventReporter;

import java.util.Optional;

/**
 * Replaces the base page reports with page-visit and visit events, each sent with
 * getAnalyticsParams, on resume and on pause; an empty page id sends nothing.
 */
public abstract class EventReportActivityViewModel extends EventReportFragmentViewModel {

    public EventReportActivityViewModel(EventReporter eventReporter) {
        super(eventReporter);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Override
    public void reportResume() {
        // Overrides without calling super, so the base reportEventExtra call is not made here.
        Optional<String> pageName = getPageId();
        if (pageName.isPresent()) {
            eventReporter.reportPageVisitEvent(pageName.get(), getAnalyticsParams());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Override
    public void reportPause() {
        Optional<String> pageName = getPageId();
        if (pageName.isPresent()) {
            eventReporter.reportVisitEvent(pageName.get(), getAnalyticsParams());
        }
    }
}
