package com.huawei.allianceapp.features.settings.cache;

import android.os.AsyncTask;

import com.huawei.alliance.base.log.AlianceAppLog;

/**
 * The type Clear cache task.
 */
public class ClearCacheTask extends AsyncTask<Void, Void, Void> {
    public static final String TAG = ClearCacheTask.class.getSimpleName();

    public final ICacheMgr cacheMgr;

    /**
     * Must be set before execute(), since onStart runs in onPreExecute on the calling thread.
     */
    public ClearListener listener;

    /**
     * Instantiates a new Clear cache task.
     *
     * @param cacheMgr the cache mgr
     */
    public ClearCacheTask(ICacheMgr cacheMgr) {
        this.cacheMgr = cacheMgr;
    }

    /**
     * Sets listener.
     *
     * @param listener the listener
     */
    public void setListener(ClearListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        AlianceAppLog.info(TAG, "onPreExecute");
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public Void doInBackground(Void... params) {
        AlianceAppLog.info(TAG, "doInBackground start");
        if (cacheMgr != null) {
            // Runs off the main thread. clearCache reports no result, so onFinish follows whether
            // or not the deletion succeeded.
            cacheMgr.clearCache();
        }
        AlianceAppLog.info(TAG, "doInBackground end");
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        AlianceAppLog.info(TAG, "onPostExecute");
        if (listener != null) {
            // Runs on the main thread after the background work ends. If the task is cancelled,
            // AsyncTask calls onCancelled instead and this is skipped.
            listener.onFinish();
        }
    }

    /**
     * The interface Clear listener.
     */
    public interface ClearListener {
        /**
         * On start.
         */
        void onStart();

        /**
         * On finish.
         */
        void onFinish();
    }
}
