/*
 * Configures the view's WebView from its page URI. A webSetting query parameter holds Base64 text
 * of a JSON object, which is decoded into a string map and applied to the WebView's WebSettings by
 * reflection, one method call per entry.
 */
package com.huawei.allianceapp.mvp.presenter;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.JsonUtil;
import com.huawei.alliance.base.utils.ReflectAPI;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.allianceapp.mvp.presenter.interfaces.IFrameWebViewPresenter;
import com.huawei.allianceapp.mvp.view.interfaces.IFrameWebView;
import com.huawei.openplatform.abl.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class FrameWebViewPresenter extends BasePresenter<IFrameWebView> implements IFrameWebViewPresenter {
    public static final String TAG = FrameWebViewPresenter.class.getSimpleName();

    public FrameWebViewPresenter(IFrameWebView view) {
        setView(view);
    }

    @Override
    public void setPageUri(Uri pageUri) {
        String param = null;
        try {
            param = pageUri.getQueryParameter("webSetting");
        } catch (UnsupportedOperationException exp) {
            AlianceAppLog.e(TAG, "getQueryParameter UnsupportedOperationException");
        } catch (Exception e) {
            AlianceAppLog.e(TAG, "setPageUri exception:" + e.getClass().getSimpleName());
        }

        // A missing parameter or a failed read leaves param null, and then no settings are
        // changed.
        if (!TextUtils.isEmpty(param)) {
            param = StringUtils.base64Decode(param);
            Map<String, String> settingMap = JsonUtil.fromJson(param, HashMap.class, String.class);
            applyWebSettings(settingMap);
        }
    }

    public final void applyWebSettings(Map<String, String> settingMap) {
        if (settingMap == null) {
            return;
        }

        WebSettings webSettings = getView().getWebView().getSettings();
        for (Map.Entry<String, String> entry : settingMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (TextUtils.isEmpty(value)) {
                continue;
            }

            // Each value is split on '^'. The entry's key is the method name and the first two
            // pieces are the arguments. Example: "x^y^z" uses x and y, while "x" or "x^" yields
            // one piece, because split drops trailing empty strings, and is skipped.
            String[] valueList = value.split("\\^");

            if (valueList.length > 1) {
                ReflectAPI.invokeMethod(webSettings, key, valueList[0], valueList[1]);
            }
        }
    }
}
