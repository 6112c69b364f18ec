/*
 * Receives the intent that the WX SDK sends back after a share, passes it to IWXAPI.handleIntent,
 * and reports the result to the user. onCreate builds the API object and routes the launch intent.
 * onNewIntent reuses that object for later intents. The SDK then calls onReq or onResp on this
 * activity; onResp records success, shows a toast, unregisters and closes. The wxApi field is the
 * only shared state, and it stays null when the launch intent is null or createWXAPI throws, in
 * which case onNewIntent does nothing.
 */
package com.huawei.allianceapp.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.SharedPrefsUtil;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.ui.activity.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * use for share to WX
 *
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    /**
     * Set in onCreate and read by onNewIntent and onResp; null until then.
     */
    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no launch intent the method returns without creating wxApi and without calling
        // finish.
        if (getIntent() == null) {
            AppLog.logDebug(TAG, "WXEntryActivity onCreate intent is null");
            return;
        }
        try {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            // When handleIntent returns false the activity finishes itself; on true it stays open
            // until onReq or onResp, both of which call finish.
            if (!wxApi.handleIntent(getIntent(), this)) {
                AppLog.logDebug(TAG, "handleIntent failed");
                finish();
            }
        } catch (NullPointerException e) {
            AppLog.logDebug(TAG, "onCreate NullPointerException");
        } catch (Exception e) {
            AppLog.logDebug(TAG, "onCreate exception");
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLog.logInfo(TAG, "onNewIntent");
        if (intent == null) {
            AppLog.logDebug(TAG, "WXEntryActivity onCreate intent is null");
            return;
        }
        // setIntent makes getIntent return this newer intent from now on.
        setIntent(intent);
        try {
            // Unlike onCreate, the return value of handleIntent is ignored here, and the activity
            // is not finished when it is false.
            if (wxApi != null) {
                wxApi.handleIntent(intent, this);
            }
        } catch (NullPointerException e) {
            AppLog.logDebug(TAG, "onCreate NullPointerException");
        } catch (Exception e) {
            AppLog.logDebug(TAG, "onCreate exception");
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Incoming requests are not processed; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        AppLog.logInfo(TAG, "onResp: " + resp.errCode + "->" + resp.errStr);
        // For example, ERR_OK stores the flag and shows share_success, ERR_USER_CANCEL shows
        // share_cancel, and any other code shows share_fail.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Persists a true 'shared_result' flag through SharedPrefsUtil; nothing in this
                // class resets it.
                SharedPrefsUtil.putAppData(this, "shared_result", Boolean.TRUE);
                ToastManager.getInstance().showToast(this, R.string.share_success);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastManager.getInstance().showToast(this, R.string.share_cancel);
                break;
            default:
                ToastManager.getInstance().showToast(this, R.string.share_fail);
        }
        // wxApi is null if onCreate returned early or createWXAPI threw, and the check keeps
        // unregisterApp from being called on null.
        if (wxApi != null) {
            wxApi.unregisterApp();
        }
        finish();
    }

    @Override
    public String getPageId() {
        return null;
    }
}
