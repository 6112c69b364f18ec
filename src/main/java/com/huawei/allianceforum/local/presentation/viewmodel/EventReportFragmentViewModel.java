/*
 * Base for view models that report analytics as a lifecycle observer: once registered on a
 * Lifecycle, resume and pause report the page id from getPageId, and subclasses choose the id and
 * may add parameters. It also forwards single tag events, with or without a parameter map, to the
 * shared EventReporter.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.huawei.allianceapp.ha.pojo.ActionEventData;
import com.huawei.allianceforum.common.presentation.util.EventReporter;

import java.util.Map;
import java.util.Optional;

public abstract class EventReportFragmentViewModel extends ViewModel implements LifecycleObserver {
    public final EventReporter eventReporter;

    public EventReportFragmentViewModel(EventReporter eventReporter) {
        this.eventReporter = eventReporter;
    }

    /**
     * Null by default; subclasses override it to attach parameters to the activity page events.
     */
    public ActionEventData getAnalyticsParams() {
        return null;
    }

    /**
     * Page name reported on resume and pause, if any.
     */
    public abstract Optional<String> getPageId();

    /**
     * 页面切换TO这个state的时候上报统计
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void reportResume() {
        Optional<String> pageName = getPageId();
        if (pageName.isPresent()) {
            eventReporter.reportEventExtra(pageName.get());
        }
    }

    /**
     * 打开另外一个页面的时候上报统计
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void reportPause() {
        Optional<String> pageName = getPageId();
        if (pageName.isPresent()) {
            eventReporter.reportEventCached(pageName.get());
        }
    }

    public void reportEvent(String id) {
        eventReporter.reportTagEvent(id);
    }

    public void reportEventWithParams(String id, Map<String, String> map) {
        eventReporter.reportTagEventMap(id, map);
    }
}
