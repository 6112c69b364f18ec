/*
 * Listens for connectivity, device-idle, background-restriction and vendor power-mode broadcasts
 * and forwards each one as a Message to the Handler of the DispatcherMessage it was given.
 * Registration goes through a static AtomicBoolean, so only one receiver instance is registered in
 * the process at a time. The static netDiagReceiver field holds that instance so unregisterNetDiag
 * can find it later.
 */
package com.huawei.hms.framework.netdiag.message;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;

import com.huawei.hms.framework.common.Logger;
import com.huawei.secure.android.common.intent.SafeBroadcastReceiver;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.concurrent.atomic.AtomicBoolean;

public class NetDiagBroadcastReceiver extends SafeBroadcastReceiver {
    public static final String TAG = "NetDiagBroadcaseReceive";

    public static NetDiagBroadcastReceiver netDiagReceiver;

    public static AtomicBoolean broadcastHasRegistered = new AtomicBoolean(false);

    public DispatcherMessage dispatcherMessage;

    public NetDiagBroadcastReceiver(DispatcherMessage dispatcherMessage) {
        this.dispatcherMessage = dispatcherMessage;
    }

    public static void registerNetDiag(Context mContext, DispatcherMessage dispatcherMessage) {
        Logger.i(TAG, "the broadcastReceiver will begin to register!");
        // Only the caller that flips the flag from false to true goes on to register, so
        // concurrent or repeated calls are no-ops.
        if (!broadcastHasRegistered.compareAndSet(false, true)) {
            Logger.i(TAG, "the broadcase has register");
            return;
        }

        if (mContext == null) {
            Logger.v(TAG, "context == null,and return it");
            // The flag is cleared again so that a later call with a valid context can still
            // register.
            broadcastHasRegistered.set(false);
            return;
        }

        netDiagReceiver = new NetDiagBroadcastReceiver(dispatcherMessage);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each action is added only from the API level that defines it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            filter.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            filter.addAction(ConnectivityManager.ACTION_RESTRICT_BACKGROUND_CHANGED);
        }
        filter.addAction("huawei.intent.action.POWER_MODE_CHANGED_ACTION");
        // Broadcasts are delivered only from senders holding this permission, and they run on the
        // main thread because the scheduler argument is null.
        mContext.registerReceiver(netDiagReceiver, filter, "com.huawei.network.permission.NETDIAG_BROADCAST", null);
        Logger.i(TAG, "the broadcastReceiver will end to register!");
    }

    public static void unregisterNetDiag(Context mContext) {
        // getAndSet clears the flag and returns its old value, so a second unregister call, or one
        // made before registering, does nothing.
        if (broadcastHasRegistered.getAndSet(false)) {
            mContext.unregisterReceiver(netDiagReceiver);
            Logger.i(TAG, "unregister NetDiagReceiver Success!");
        }
    }

    @Override
    public void onReceiveMsg(Context context, Intent intent) {
        Logger.i(TAG, "the broadcast has received the event!");
        String action = new SafeIntent(intent).a();
        // Without a handler the event is dropped before a Message is obtained.
        Handler handler = dispatcherMessage.getHandler();
        if (handler == null) {
            return;
        }
        Message message = Message.obtain();
        switch (action) {
            case ConnectivityManager.CONNECTIVITY_ACTION:
                message.what = 1002;
                message.obj = "broad";
                break;
            case PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED:
            case ConnectivityManager.ACTION_RESTRICT_BACKGROUND_CHANGED:
            case "huawei.intent.action.POWER_MODE_CHANGED_ACTION":
                message.what = 1000;
                // All three power-related actions share one message code and payload, so the
                // handler cannot tell them apart.
                message.obj = false;
                break;
            default:
                Logger.i(TAG, "the action is error,please check your action!");
                return;
        }
        handler.sendMessage(message);
    }
}
