/*
 * Reads and writes the current user's push message switches through two gateway calls run on the
 * network executor, and reports results to java.util.Observable observers on the UI thread.
 * Reading either hands the response straight to observers or, in sync-check mode, seeds the server
 * with the switch list from the push_default string resource when the server reports success with
 * no switches. Writing sends one or more switches in a single request and tells observers only on
 * failure, passing the first switch of the list. Both paths stop early with a toast when there is
 * no network.
 */
package com.huawei.allianceapp.features.model;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.huawei.alliance.base.utils.CollectionUtils;
import com.huawei.alliance.base.utils.NetworkUtil;
import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.alliance.base.utils.gson.GsonUtils;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.http.GetPushSwitchRsp;
import com.huawei.allianceapp.beans.http.PushSwitch;
import com.huawei.allianceapp.beans.http.SetSwitchRsp;
import com.huawei.allianceapp.handlers.OpenGwHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * Push message switch setting model basic class, including common methods
 *
 */
public class BasePushSettingModel extends Observable {
    /**
     * Get the push switch status of the current user, and notify observers with the fetched data
     *
     * @param context Context
     */
    public void refreshPushSwitch(final Context context) {
        // Observer mode: the response is passed to observers as it arrives, which may be null when
        // the call fails.
        fetchPushSwitch(context, false);
    }

    /**
     * Fetch all the push message switch of the current user
     *
     * @param context Context
     * @param syncCheck Whether to apply the default switches when the fetched list is empty
     *                  instead of notifying observers
     */
    public void fetchPushSwitch(final Context context, final boolean syncCheck) {
        // Returns without notifying anyone, so when offline the toast is the only feedback and
        // observers get no callback.
        if (isNetworkUnavailable(context)) {
            return;
        }

        // The request body is an empty parameter map wrapped under the "req" key: {"req": {}}.
        Map<String, Object> param = new HashMap<>(1);
        final Map<String, Object> req = new HashMap<>(1);
        req.put("req", param);
        new AsyncTask<Map<String, Object>, Void, GetPushSwitchRsp>() {

            @Override
            public GetPushSwitchRsp doInBackground(Map<String, Object>... params) {
                // Runs on the network executor thread; params[0] is the req map passed to
                // executeOnExecutor.
                return OpenGwHandler.requestSyncDetailed(context, "OpenCommon.DelegateTm.OpenMessage_Server4User_getPushSwitch",
                        params[0], GetPushSwitchRsp.class);
            }

            @Override
            public void onPostExecute(GetPushSwitchRsp rsp) {
                // onPostExecute runs on the UI thread. In sync-check mode observers are never
                // notified. Defaults are applied only when the call succeeded (retCode "0") and
                // returned a null or empty list, so a failed call or a user with existing switches
                // leaves the server untouched.
                if (syncCheck) {
                    if (null != rsp && "0".equals(rsp.getRetCode())
                            && CollectionUtils.isEmpty(rsp.getPushSwitchList())) {
                        applyDefaultPushSwitch(context);
                    }
                } else {
                    notifyModelChanged(BasePushSettingModel.this, rsp);
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), req);

    }

    /**
     * Returns the signed-in user's ID, or an empty string when there is no user info or no ID;
     * savePushSwitchList treats empty as "do not save".
     */
    public final String getUserId(final Context context) {
        UserInfo userInfo = UserAuthManager.getDevInfo(context);
        String userID = "";

        if (null != userInfo && !TextUtils.isEmpty(userInfo.getUserID())) {
            userID = userInfo.getUserID();
        }

        return userID;
    }

    /**
     * Shows the no-network toast as a side effect, so callers only need to return when this is
     * true.
     */
    public final boolean isNetworkUnavailable(final Context context) {
        if (!NetworkUtil.isNetworkConnected(context)) {
            ToastUtil.getInstance().showLongStringRes(context, R.string.no_network);
            return true;
        }
        return false;
    }

    /**
     * Static entry used from the anonymous tasks to reach notifyChanged on the enclosing model.
     */
    public static void notifyModelChanged(BasePushSettingModel model, Object data) {
        model.notifyChanged(data);
    }

    public void applyDefaultPushSwitch(final Context context) {
        // The defaults are a JSON array of PushSwitch objects kept in a string resource; an empty
        // or unparsable array leaves nothing to save, and the method then does nothing.
        String defaultJsonString = context.getResources().getString(R.string.push_default);
        List<PushSwitch> pushSwitchSet = GsonUtils.getObjectList(defaultJsonString, PushSwitch.class);
        if (!CollectionUtils.isEmpty(pushSwitchSet)) {
            // Passes true as forceForward, marking this call as a defaults save.
            savePushSwitchList(context, pushSwitchSet, true);
        }
    }

    /**
     * setChanged must come first, because Observable.notifyObservers does nothing while the
     * changed flag is clear, and it clears the flag after notifying.
     */
    public final void notifyChanged(final Object arg) {
        setChanged();
        notifyObservers(arg);
    }

    /**
     * Multiple push message switches can be set in a single request
     *
     * @param context Context
     * @param pushSwitchList Push Message Switch List
     * @param forceForward True when the default switches are being saved
     */
    public void savePushSwitchList(final Context context, final List<PushSwitch> pushSwitchList,
            final boolean forceForward) {

        if (isNetworkUnavailable(context)) {
            return;
        }

        // An empty user ID or an empty list ends the call silently, with no toast and no observer
        // callback.
        String userId = getUserId(context);
        if (TextUtils.isEmpty(userId) || CollectionUtils.isEmpty(pushSwitchList)) {
            return;
        }

        Map<String, Object> req = new HashMap<>(1);
        Map<String, Object> param = new HashMap<>(2);
        param.put("pushSwitchList", pushSwitchList);
        req.put("req", param);

        new AsyncTask<Map<String, Object>, Void, SetSwitchRsp>() {

            @Override
            public SetSwitchRsp doInBackground(Map<String, Object>... params) {
                // Sends the req wrapper built above: {"req": {"pushSwitchList": [...]}}.
                return OpenGwHandler.requestSyncDetailed(context,
                        "OpenCommon.DelegateTm.OpenMessage_Server4User_setPushSwitch", req, SetSwitchRsp.class);
            }

            @Override
            public void onPostExecute(SetSwitchRsp setSwitchRsp) {
                // Only a failed save notifies observers, and it passes the first switch of the
                // list (for savePushSwitch, its single switch) so the UI can react to that switch.
                // A successful save is silent.
                if (null == setSwitchRsp || !"0".equals(setSwitchRsp.getRetCode())) {
                    PushSwitch pushSwitch = pushSwitchList.get(0);
                    notifyModelChanged(BasePushSettingModel.this, pushSwitch);
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), param);
    }

    /**
     * Set a single push message switch
     *
     * @param context Context
     * @param pushSwitch Push Message Switch
     */
    public void savePushSwitch(final Context context, final PushSwitch pushSwitch) {
        // Wraps the switch in a one-element list so single and batch saves share one request path,
        // with forceForward false.
        List<PushSwitch> pushSwitchList = new ArrayList<>(1);
        pushSwitchList.add(pushSwitch);

        savePushSwitchList(context, pushSwitchList, false);
    }
}
