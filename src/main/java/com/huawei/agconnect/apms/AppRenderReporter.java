/*
 * Measures how long an activity takes to load and queues a load event on one background thread. On
 * Android 10 and later, the resume callback derives total, first-draw and post-draw durations from
 * startTime, stageTime and endTime. On Android 9 and earlier, the pause callback derives only the
 * total duration, from legacyStartTime and legacyEndTime, and sends -1 for both draw phases.
 * Either path clears both start times after reporting, so each recorded start produces at most one
 * event. The queued task appends an ActivityLoadEvent to EventBuffer.events off the caller's
 * thread.
 */
package com.huawei.agconnect.apms;

import android.app.Activity;
import android.os.Build;

import com.huawei.agconnect.apms.collect.model.event.interaction.ActivityLoadEvent;
import com.huawei.agconnect.apms.log.AgentLog;
import com.huawei.agconnect.apms.log.AgentLogManager;
import com.huawei.allianceapp.NamedThreadFactory;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppRenderReporter {
    public static final AgentLog agentLog = AgentLogManager.getAgentLog();

    public long startTime;
    public long stageTime;
    public long endTime;

    public long legacyStartTime;
    public long legacyEndTime;

    public int coldLoadCount = 0;
    public int warmLoadCount = 0;
    public int hotLoadCount = 0;

    public TrackerHolder stateTracker = new TrackerHolder();

    public WeakHashMap<Activity, Long> activityStartTimes = new WeakHashMap<>();

    public ExecutorService reportExecutor =
        Executors.newSingleThreadExecutor(new NamedThreadFactory("AppRenderReporter"));

    /**
     * Being volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    public static volatile AppRenderReporter instance;

    public static AppRenderReporter getInstance() {
        if (instance == null) {
            synchronized (AppRenderReporter.class) {
                if (instance == null) {
                    instance = new AppRenderReporter();
                }
            }
        }
        return instance;
    }

    public final void onActivityResumed(WeakReference<Activity> activityReference) {
        // endTime is stamped before the null check, so it is updated even when the activity has
        // already been collected.
        endTime = System.currentTimeMillis();
        if (activityReference.get() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 and later
            Activity activity = activityReference.get();
            // A zero startTime means there is no pending measurement, or that it was already
            // reported. For example, startTime 1000, stageTime 1300 and endTime 1800 give a load
            // of 800, a first draw of 300 and a post draw of 500.
            if (!Agent.isDisabled() && startTime != 0L) {
                // Anonymous activity classes have an empty simple name, and both branches then
                // yield the empty string.
                String statistic = activity.getClass().getSimpleName().length() != 0
                    ? activity.getClass().getSimpleName() : "";
                long loadDuration = endTime - startTime;
                long firstDrawDuration = stageTime - startTime;
                long postDrawDuration = endTime - stageTime;
                reportExecutor.execute(
                    new ActivityLoadTask(startTime, statistic, loadDuration, firstDrawDuration, postDrawDuration));
                // Both start times are cleared, so neither callback can report this start again.
                startTime = 0L;
                legacyStartTime = 0L;
            }
        }
    }

    public final void onActivityPaused(WeakReference<Activity> activityReference) {
        legacyEndTime = System.currentTimeMillis();
        if (activityReference.get() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // Android 9 and earlier
            Activity activity = activityReference.get();
            if (!Agent.isDisabled() && legacyStartTime != 0L) {
                String statistic = activity.getClass().getSimpleName().length() != 0
                    ? activity.getClass().getSimpleName() : "";
                long loadDuration = legacyEndTime - legacyStartTime;
                // -1 marks the draw phases as not measured on this path.
                reportExecutor.execute(new ActivityLoadTask(legacyStartTime, statistic, loadDuration, -1L, -1L));
                startTime = 0L;
                legacyStartTime = 0L;
            }
        }
    }

    /**
     * Carries one measurement to reportExecutor, where it is turned into an ActivityLoadEvent.
     */
    public static final class ActivityLoadTask implements Runnable {
        public long startTime;
        public String activityName;
        public String loadType;
        public long loadDuration;
        public long firstDrawDuration;
        public long postDrawDuration;

        public ActivityLoadTask(long stime, String activitName, long loadDuration,
                                long firstDrawDuration, long postDrawDuration) {
            this.startTime = stime;
            this.activityName = activitName;
            // The load type is set to "cold_load" whatever arguments are passed.
            loadType = "cold_load";
            this.loadDuration = loadDuration;
            this.firstDrawDuration = firstDrawDuration;
            this.postDrawDuration = postDrawDuration;
        }

        @Override
        public final void run() {
            long stime = startTime;
            ActivityLoadEvent event =
                new ActivityLoadEvent(stime, activityName, loadType, loadDuration, firstDrawDuration,
                    postDrawDuration);
            // This runs on the single reporter thread, so events from this class are added in the
            // order they were submitted.
            EventBuffer.events.add(event);
        }
    }
}
