package com.huawei.allianceapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.alliance.base.utils.LangUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * アプリがバックグラウンドとフォアグラウンド間を移動するのを監視するクラス
 */
/**
 * Class to observe the app moving between background and foreground
 *
 */
public class ForegroundObserver implements Application.ActivityLifecycleCallbacks {
    /**
     * Shared instance. Lifecycle callbacks and the main-looper handler both run on the main
     * thread, which is why the list and flags have no locking.
     */
    public static final ForegroundObserver INSTANCE = new ForegroundObserver();
    private static final String TAG = "ForegroundLifecycleCallbacks";
    /**
     * After a pause, foreground stays true for this long. A resume inside the window, such as
     * moving from one activity to the next, keeps it true and fires no onForeground.
     */
    private static final long PAUSE_GRACE_PERIOD_MS = 500L;

    public final List<ForegroundCallback> callbacks = new ArrayList<>();
    /**
     * Tasks handed to runWhenForeground while the app was in the background; each runs once, at
     * the next move to the foreground.
     */
    public final List<Runnable> foregroundTasks = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pendingRunnable;
    public boolean foreground = false;
    public boolean paused = true;

    /**
     * インスタンスを取得
     *
     * @return 共有インスタンス
     */
    /**
     * Getting an instance
     *
     * @return the shared instance
     */
    public static ForegroundObserver getInstance() {
        return INSTANCE;
    }

    /**
     * バックグラウンドとフォアグラウンド間を移動する際に監視対象を追加
     *
     * @param callback バックグラウンドとフォアグラウンド間の移動のコールバック処理
     */
    /**
     * Add an object to monitor when moving between background and foreground
     *
     * @param callback Callback handling for moving between background and foreground
     */
    public void addCallback(ForegroundCallback callback) {
        // A callback already in the list, compared by equals, is not added a second time, so it is
        // notified only once.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * Runs the task now when the app is in the foreground, else once at its next move to the
     * foreground (a first activity's onCreate comes before its resume, so there it waits).
     */
    public void runWhenForeground(Runnable task) {
        if (foreground) {
            task.run();
        } else {
            foregroundTasks.add(task);
        }
    }

    /**
     * Runs after the grace period. It clears foreground only if no resume has happened since the
     * last pause.
     */
    public final void calculateForegroundStatus() {
        if (foreground && paused) {
            foreground = false;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // On every activity creation, an app language that differs from the system language is
        // reset.
        if (LangUtils.isSystemChinese() != LangUtils.isChineseLanguage(activity)) {
            AppLog.logInfo(TAG, "onActivityCreated systemLanguageChange reset app language!");
            boolean isUpdateSite = AccountUtils.isSiteIdStale(activity);
            LangUtils.switchLanguage(activity,isUpdateSite,true);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) { }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        paused = false;
        boolean wasForeground = foreground;
        foreground = true;

        // Cancels the pending background check, so a pause followed by a resume within 500 ms
        // counts as staying in the foreground.
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }

        // Only a background-to-foreground change notifies listeners. A callback that throws is
        // logged, and the remaining callbacks still run.
        if (!wasForeground) {
            for (ForegroundCallback callback : callbacks) {
                try {
                    callback.onForeground();
                } catch (Exception exception) {
                    AppLog.logDebug(TAG, "callback onForeground fail");
                }
            }
            List<Runnable> tasks = new ArrayList<>(foregroundTasks);
            foregroundTasks.clear();
            for (Runnable task : tasks) {
                task.run();
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        paused = true;

        // Keeps at most one check pending; each pause restarts the 500 ms window.
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
        pendingRunnable = this::calculateForegroundStatus;
        handler.postDelayed(pendingRunnable, PAUSE_GRACE_PERIOD_MS);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) { }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) { }

    /**
     * バックグラウンドとフォアグラウンド間の移動のコールバック処理
     */
    /**
     * Callback processing for moving between background and foreground
     *
     */
    public interface ForegroundCallback {
        /**
         * バックグラウンドからフォアグラウンドに入る際のコールバック処理
         */
        /**
         * Callback processing when entering foreground from background
         *
         */
        void onForeground();
    }
}
