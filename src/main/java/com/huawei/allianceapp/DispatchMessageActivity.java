/*
 * Entry activity for an incoming intent such as a push click. It clears the badge, reports a
 * push.click event, and then routes the intent's data Uri. If the application reports ready, a
 * link with needLogin=false goes straight to the registered handlers, and any other link is
 * dispatched only after a successful login. If the application is not ready, the Uri is saved
 * encrypted under "pushSaveInfo" and the splash activity is started. The activity finishes itself
 * on every path except after a dispatch.
 */
package com.huawei.allianceapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.huawei.allianceapp.advertise.AdvertiseHandleManager;
import com.huawei.allianceapp.push.AbsMessageHandleManager;
import com.huawei.allianceapp.push.PushReceiverHandleManager;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.HashSet;
import com.huawei.allianceapp.utils.AllianceSystemUtil;

/*

类/接口声明：DispatchMessageActivity
类/接口描述：
对传入的url进行分发处理


 */
public class DispatchMessageActivity extends AppCompatActivity {
    private static final String LOG_TAG = "DispatchMessageActivity";

    /**
     * A HashSet, so registering the same singleton twice keeps one entry. Iteration order is not
     * defined, so handlers run in no fixed order.
     */
    public HashSet<AbsMessageHandleManager> handlers = new HashSet<>();

    /**
     * The push paths (/authentication, /messageCenter, /comment ...) and the advertise paths, as
     * handlers.DispatchMessageHandler registers them.
     */
    public final void registerHandlers() {
        handlers.add(PushReceiverHandleManager.getInstance());
        handlers.add(AdvertiseHandleManager.getInstance());
    }

    public final void handleIntent() {
        // get AllianceApplication instance
        boolean ready = AllianceApplication.getInstance().isReady();
        // get safe intent from incoming intent object
        SafeIntent safeIntent = new SafeIntent(getIntent());
        // check intent object status
        if (safeIntent.getAction() == null) {
            // An intent without an action is dropped even if it carries data.
            Logger.logDebug(LOG_TAG, "getIntent is null");
            finish();
            return;
        }
        if (ready) {
            // Decides whether login can be skipped; a null or path-less Uri always goes through
            // login.
            boolean isLoginNotRequired = isLoginNotRequired(safeIntent.getData());
            if (isLoginNotRequired) {
                dispatchToHandlers(safeIntent.getData());
            } else {
                // confirm account status
                AccountManager2.getInstance().login(this, 2, new LoginCallback() {
                    @Override
                    public void onFailure(int errorCode) {
                        finish();
                        Logger.logVerbose(LOG_TAG, "login failed");
                    }

                    @Override
                    public void onSuccess() {
                        // dispatch Uri after login
                        dispatchUri(DispatchMessageActivity.this, safeIntent.getData());
                    }
                });
            }
        } else {
            Uri uri = safeIntent.getData();
            if (uri != null) {
                // data cached
                EncryptedPrefs.putEncryptedString(this, "pushSaveInfo", uri.toString());
                // The saved Uri is stored for later use under "pushSaveInfo", and the splash
                // activity is started so the app goes through its normal startup first.
                AllianceSystemUtil.startSplashActivity(this);
            } else {
                Logger.logWarning(LOG_TAG, "intent data is null");
            }
            finish();
        }
    }

    /**
     * Static helper that the anonymous LoginCallback calls to reach the enclosing activity's
     * dispatchToHandlers.
     */
    public static void dispatchUri(DispatchMessageActivity dispatchActivity, Uri uri) {
        dispatchActivity.dispatchToHandlers(uri);
    }

    public final void dispatchToHandlers(Uri uri) {
        // Every handler receives the same Uri and this activity, and each decides for itself
        // whether the Uri concerns it.
        for (AbsMessageHandleManager handler : handlers) {
            handler.handleUri(uri, this);
        }
    }

    public boolean isLoginNotRequired(Uri uri) {
        boolean isNotRequired = false;
        try {
            // Only the exact lowercase value skips login. For example, "?needLogin=false" gives
            // true, while "FALSE", an empty value, a missing parameter, an empty path or a null
            // Uri give false. getQueryParameter throws on a non-hierarchical Uri, and the catch
            // below turns that into false as well.
            if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
                String loginStr = uri.getQueryParameter("needLogin");
                if (!TextUtils.isEmpty(loginStr) && "false".equals(loginStr)) {
                    isNotRequired = true;
                }
            }
        } catch (Exception e) {
            Logger.logDebug(LOG_TAG, "uri getQueryParameter needLogin failed");
        }
        return isNotRequired;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowStyler.applyStyle(this);
        PushUtil.getInstance().clearBadge(this, 0);
        ReportHelper.getInstance().onEvent("push.click", AppPageType.PUSH);
        // Handlers must be registered before handleIntent, which may dispatch immediately.
        registerHandlers();
        handleIntent();
    }
}
