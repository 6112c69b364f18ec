package com.huawei.alliance.oauth.avoidactivityonresult;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.allianceapp.AppLog;

import java.util.HashMap;
import java.util.Map;

/**
 * This is a hack to circumvent "startActivityForResult" callback limitation.
 */
public class AvoidOnResultFragment extends Fragment {
    private static final String TAG = "AvoidOnResultFragment";
    /**
     * Keyed by the callback's hashCode, which also serves as the request code. A second callback
     * with an equal hash replaces the first.
     */
    public final Map<Integer, AvoidOnResultHelper.ResultCallback> callbacks = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so pending callbacks in the map outlive activity
        // recreation.
        setRetainInstance(true);
    }

    /**
     * start result call back activity.
     *
     * @param intent intent.
     * @param resultCallback resultCallback.
     */
    public void startActivityWithCallback(Intent intent, AvoidOnResultHelper.ResultCallback resultCallback) {
        callbacks.put(resultCallback.hashCode(), resultCallback);
        try {
            final Context context = getContext();

            if (context != null) {
                // Limits the intent to this app's package when a context is available.
                intent.setPackage(context.getPackageName());
            }

            startActivityForResult(intent, resultCallback.hashCode());
        } catch (ActivityNotFoundException e) {
            // On either failure the callback is removed from the map and called with a cancelled result.
            AppLog.logInfo(TAG, "ActivityNotFoundException");
            callbacks.remove(resultCallback.hashCode());
            resultCallback.onResult(Activity.RESULT_CANCELED, null);
        } catch (Exception e) {
            AppLog.logInfo(TAG, "Exception");
            callbacks.remove(resultCallback.hashCode());
            resultCallback.onResult(Activity.RESULT_CANCELED, null);
        }
    }

    /**
     * on activity result.
     *
     * @param requestCode requestCode
     * @param resultCode resultCode
     * @param data data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Removing the entry means each callback fires at most once. Results with unknown request
        // codes are ignored.
        final AvoidOnResultHelper.ResultCallback callback = callbacks.remove(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }
}
