/*
 * Tracks whether the app has a resumed activity and notifies registered callbacks when it comes
 * back from the background. A resume sets the foreground flag at once; a pause schedules a check
 * 500 ms later on the main looper that clears the flag only if no resume came in between, so
 * moving between activities does not count as leaving. Activity creation also resets the app
 * language when the system and activity Chinese checks disagree.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.LangUtils;
import com.huawei.allianceapp.handlers.TeamInfoHandler;

import java.util.ArrayList;
import java.util.List;

/**
 *  cross activity  lifecycle listener
 *
 */
public class ForegroundLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public static final ForegroundLifecycleCallbacks INSTANCE = new ForegroundLifecycleCallbacks();
    public final List<ForegroundCallback> callbacks = new ArrayList<>();
    public boolean foreground = false;
    /**
     * Starts true with foreground false, so the very first resume counts as returning to the
     * foreground and fires callbacks.
     */
    public boolean paused = true;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pendingRunnable;

    public static ForegroundLifecycleCallbacks getInstance() {
        return INSTANCE;
    }

    private void updateForegroundState() {
        // paused is false again if any activity resumed during the 500 ms wait, so foreground
        // stays true.
        if (foreground && paused) {
            foreground = false;
        }
    }

    public void addCallback(ForegroundCallback callback) {
        // Duplicates by equals are ignored, and with no remove method a callback stays registered
        // for the instance's lifetime.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        if (LangUtils.isSystemChinese() != LangUtils.isChineseLanguage(activity)) {
            AlianceAppLog.logError("ForegroundLifecycleCallbacks",
                "onActivityCreated systemLanguageChange reset app language!");
            LangUtils.switchLanguage(activity, TeamInfoHandler.isCnSite(activity), true);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        paused = false;
        boolean wasBackground = !foreground;
        foreground = true;

        if (pendingRunnable != null) {
            // Cancelling the pending check stops a quick pause then resume from dropping the
            // foreground flag.
            handler.removeCallbacks(pendingRunnable);
        }

        if (wasBackground) {
            // went foreground
            for (ForegroundCallback c : callbacks) {
                // Each callback is guarded so one that throws does not stop the rest.
                try {
                    c.onForeground();
                } catch (Exception exception) {
                    AlianceAppLog.logDebug("ForegroundLifecycleCallbacks", "callback onForeground fail");
                }
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        paused = true;

        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
        // Example: a pause at 0 ms and a resume at 200 ms cancel the check; with no resume,
        // foreground turns false at 500 ms and the next resume fires callbacks.
        pendingRunnable = () -> updateForegroundState();
        handler.postDelayed(pendingRunnable, 500L);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    public interface ForegroundCallback {
        void onForeground();
    }
}
