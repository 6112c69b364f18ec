/*
 * Holds one pending message string and hands it as a Uri to every registered handler when
 * dispatchMessage runs. initialize loads the message from encrypted preferences, deletes the
 * stored copy and registers the push and advertise handlers; until it runs, the message is empty
 * and no handler is registered, so dispatching does nothing. isNoLoginRequired reads the same
 * pending message to decide whether login can be skipped. dispatchMessage clears the message
 * whatever happens, so each loaded message is dispatched at most once.
 */
package com.huawei.allianceapp.handlers;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.storage.SPUtil;
import com.huawei.alliance.base.storage.SafetySPUtil;
import com.huawei.allianceapp.advertise.AdvertiseHandleManager;
import com.huawei.allianceapp.push.AbsMessageHandleManager;
import com.huawei.allianceapp.push.PushReceiverHandleManager;

import java.util.HashSet;

public class DispatchMessageHandler {
    /**
     * Empty means no message is waiting; both dispatchMessage and isNoLoginRequired return early
     * on it.
     */
    public static String pendingMessage = "";


    /**
     * As a set, repeated initialize calls keep each manager only once, as long as getInstance
     * returns the same object each time.
     */
    public static HashSet<AbsMessageHandleManager> messageHandlers = new HashSet<>();


    public static void clearPendingMessage() {
        pendingMessage = "";
    }

    /**
     * 方法 dispatchMessage
     *
     * @param activity
     * @param isSchemeMessage 是否存在 scheme消息 true:存在 false:不存在
     */
    public static void dispatchMessage(Activity activity, boolean isSchemeMessage) {
        try {
            if (activity == null || TextUtils.isEmpty(pendingMessage)) {
                return;
            }
            AlianceAppLog.logError("DispatchMessageHandler", "dispatch message start");
            Uri messageUri = Uri.parse(pendingMessage);
            // The flag only chooses which handler method runs; every registered handler gets the
            // same Uri, in HashSet iteration order, which has no fixed sequence.
            if (isSchemeMessage) {
                for (AbsMessageHandleManager handler : messageHandlers) {
                    handler.handleUri(messageUri, activity);
                }
            } else {
                for (AbsMessageHandleManager handler : messageHandlers) {
                    handler.handleUriUnlessDisplayOnly(messageUri, activity);
                }
            }
            AlianceAppLog.logError("DispatchMessageHandler", "dispatch push finish");
        } catch (RuntimeException e) {
            AlianceAppLog.logDebug("DispatchMessageHandler", "dispatch push RuntimeException failed");
        } catch (Exception e) {
            AlianceAppLog.logDebug("DispatchMessageHandler", "dispatch push failed");
        } finally {
            // Also runs on the early return when activity is null, so a message present before any
            // activity is available is dropped rather than kept for later.
            clearPendingMessage();
        }
    }


    /**
     * 方法  initialize 初始化，读取并清除保存的消息，注册消息处理器
     *
     * @param context Context
     */
    public static void initialize(Context context) {
        if (context != null) {
            pendingMessage = SafetySPUtil.getDecryptedValue(context, "pushSaveInfo");
            // Removing the stored copy right after reading leaves the message only in memory, so
            // it is not loaded again by a later initialize call.
            SPUtil.removeAlianceValue(context, "pushSaveInfo");
        }
        // 处理push消息
        messageHandlers.add(PushReceiverHandleManager.getInstance());
        // 处理广告消息
        messageHandlers.add(AdvertiseHandleManager.getInstance());
    }

    /**
     * 判断当前Push是否是免登录跳转，根据当前Push需要mainActivity登录，还是跳过登录操作
     *
     * @return true表示不需要登录，false表示需要登录
     */
    public static boolean isNoLoginRequired() {
        if (TextUtils.isEmpty(pendingMessage)) {
            AlianceAppLog.logError("DispatchMessageHandler", "messageSaveInfo is empty");
            return false;
        }
        AlianceAppLog.logVerbose("DispatchMessageHandler", "messageSaveInfo is:" + pendingMessage);
        // 解析出网页链接
        Uri uri = Uri.parse(pendingMessage);
        // A string that parses to a Uri with no path counts as needing login.
        if (uri == null || TextUtils.isEmpty(uri.getPath())) {
            return false;
        }
        try {
            String value = uri.getQueryParameter("needLogin");
            // Only the exact lowercase value false skips login; a missing parameter, TRUE or False
            // all keep login required.
            return "false".equals(value);
        } catch (Exception e) {
            AlianceAppLog.logWarning("DispatchMessageHandler", "uri getQueryParameter url failed");
        }
        return false;
    }

}
