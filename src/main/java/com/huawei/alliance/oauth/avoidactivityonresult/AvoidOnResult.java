/*
 * Delivers activity results to a callback through a UI-less fragment tagged "AvoidOnResult",
 * attached once per activity. The constructor finds or adds that fragment; launchActivity builds
 * an explicit intent with an int "type" extra and optional string extras, and startForResult
 * passes it to the fragment together with the callback.
 */
package com.huawei.alliance.oauth.avoidactivityonresult;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;

import com.huawei.alliance.base.log.AlianceAppLog;

import java.util.Map;

public class AvoidOnResult {
    /**
     * Null when the fragment manager is found destroyed right after the add was committed.
     */
    public final AvoidOnResultFragment fragment;

    public AvoidOnResult(Activity activity) {
        fragment = getOrCreateFragment(activity);
    }

    public final AvoidOnResultFragment findFragment(Activity activity) {
        return (AvoidOnResultFragment) activity.getFragmentManager().findFragmentByTag("AvoidOnResult");
    }

    public final AvoidOnResultFragment getOrCreateFragment(Activity activity) {
        AvoidOnResultFragment avoidOnResultFragment = findFragment(activity);
        if (avoidOnResultFragment == null) {
            avoidOnResultFragment = new AvoidOnResultFragment();
            FragmentManager fragmentManager = activity.getFragmentManager();
            // The state-loss commit followed by executePendingTransactions attaches the fragment
            // at once, so getActivity() is set before any launch.
            fragmentManager.beginTransaction()
                .add(avoidOnResultFragment, "AvoidOnResult")
                .commitAllowingStateLoss();
            if (fragmentManager.isDestroyed()) {
                return null;
            }
            fragmentManager.executePendingTransactions();
        }
        return avoidOnResultFragment;
    }

    public void startForResult(Intent intent, Callback callback) {
        fragment.startActivityWithCallback(intent, callback::onResult);
    }

    public void launchActivity(Class<?> activityName, Callback listenerCall, int type, Map<String, String> params) {
        // When the fragment is missing or detached the launch is skipped silently and the callback
        // never runs.
        if (fragment == null || fragment.getActivity() == null) {
            AlianceAppLog.logDebug("AvoidOnResult", " activity is null ");
            return;
        }
        Intent launchActivityIntent = new Intent(fragment.getActivity(), activityName);
        launchActivityIntent.putExtra("type", type);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Each entry becomes a String extra; a key of "type" would replace the int extra
                // put above.
                launchActivityIntent.putExtra(entry.getKey().toString(), entry.getValue().toString());
            }
        }
        startForResult(launchActivityIntent, listenerCall);
    }

    public interface Callback {
        void onResult(int requestCode, Intent intent);
    }
}
