/*
 * Lets callers start an activity and receive its result through a callback instead of overriding
 * onActivityResult. The constructor finds or adds a headless AvoidOnResultFragment, tagged
 * "AvoidOnResult", in the activity's framework fragment manager. Launches go through that
 * fragment, which keys each ResultCallback by its hashCode, uses that hash as the request code,
 * and calls the callback back once the result arrives.
 */
package com.huawei.alliance.oauth.avoidactivityonresult;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;

import com.huawei.allianceapp.AppLog;

import java.util.Map;

/**
 * This is a hack to circumvent "startActivityForResult" callback limitation.
 */
public class AvoidOnResultHelper {
    private static final String FRAGMENT_TAG = "AvoidOnResult";
    private static final String TAG = "AvoidOnResult";

    /**
     * Null when the fragment manager was already destroyed while the fragment was being created;
     * startWithExtras checks for this, but startForResult does not.
     */
    public final AvoidOnResultFragment fragment;

    public AvoidOnResultHelper(Activity activity) {
        fragment = getOrCreateFragment(activity);
    }

    public final AvoidOnResultFragment findFragment(Activity activity) {
        return (AvoidOnResultFragment) activity.getFragmentManager().
                findFragmentByTag(FRAGMENT_TAG);
    }

    /**
     * get fragment.
     *
     * @param activity activity.
     * @return AvoidOnResultFragment.
     */
    public final AvoidOnResultFragment getOrCreateFragment(Activity activity) {
        // Reusing an existing fragment keeps its pending callbacks map, which the fragment retains
        // across configuration changes.
        AvoidOnResultFragment fragment = findFragment(activity);
        if (fragment == null) {
            fragment = new AvoidOnResultFragment();
            FragmentManager fragmentManager = activity.getFragmentManager();
            // The fragment is committed even after state is saved, so creation does not fail at
            // that point.
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            // Running the pending transactions attaches the fragment right away, so it can start
            // activities immediately after the constructor returns.
            if (!fragmentManager.isDestroyed()) {
                fragmentManager.executePendingTransactions();
            } else {
                // No fragment is returned here even though one was just added, leaving the helper
                // without a usable fragment.
                return null;
            }
        }
        return fragment;
    }

    public void startForResult(Intent intent, ResultCallback resultCallback) {
        fragment.startActivityWithCallback(intent, resultCallback);
    }

    /**
     * start activity for bundle.
     *
     * @param cls skipped activity.
     * @param resultCallback resultCallback.
     */
    public void startWithExtras(Class<?> cls, ResultCallback resultCallback, int type, Map<String, String> params) {
        // Returns silently, without ever calling the callback, when there is no fragment or the
        // fragment is detached from its activity.
        if (null == fragment || fragment.getActivity() == null) {
            AppLog.logDebug(TAG, " activity is null ");
            return;
        }
        // The intent is explicit, aimed at cls within the fragment's activity; the "type" extra is
        // always set.
        Intent intent = new Intent(fragment.getActivity(), cls);
        intent.putExtra("type", type);
        // Each map entry becomes a string extra; a null map simply adds nothing beyond "type".
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                intent.putExtra(entry.getKey().toString(), entry.getValue().toString());
            }
        }
        startForResult(intent, resultCallback);
    }

    /**
     * call back.
     */
    public interface ResultCallback {
        /**
         * on result.
         *
         * @param resultCode resultCode.
         * @param data data.
         */
        void onResult(int resultCode, Intent data);
    }
}
