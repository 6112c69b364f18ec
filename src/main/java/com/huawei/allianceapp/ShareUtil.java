/*
 * Shares a web page to WeChat. It checks the inputs and that WeChat is installed, attaches a
 * thumbnail (the given logo compressed, or an app drawable), registers the app, and sends a
 * SendMessageToWX request whose scene is the item's kind. Failures are logged at debug level and
 * dropped; only a missing WeChat install is shown to the user, as a toast. copyToClipboard puts
 * text on the clipboard and shows a success toast.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.alliance.base.utils.BitmapUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享工具类
 */
public class ShareUtil {
    private static final String TAG = "ShareUtil";

    public static void shareToWeChat(Activity activity, ImageItem2 imgItem, Bitmap logo) {
        if (activity == null) {
            // 空指针
            AppLog.logDebug(TAG, "share checkWeChat context is null");
            return;
        }
        if (imgItem == null) {
            AppLog.logDebug(TAG, "share checkWeChat content is null");
            return;
        }
        // The installed check needs the API object, and it is the only failure here that is shown
        // to the user.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        // 未安装微信，统一提示
        if (!wxApi.isWXAppInstalled()) {
            ToastManager.getInstance().showToast(activity,
                    StringResources4.toast_wechat_not_install);
            return;
        }

        Bitmap bitmap;
        // A supplied logo is compressed for the thumbnail; without one, an app drawable resource
        // is used.
        if (logo != null) {
            bitmap = BitmapUtil.compressBitmap(logo, 100);
        } else {
            bitmap = BitmapUtil.getBitmapFromDrawable(activity, AllianceAppIds.alliance_app);
        }
        // This changes the caller's item, and sendWebpage reads the thumbnail back from it.
        imgItem.setThumbnail(bitmap);
        sendWebpage(wxApi, imgItem);
    }

    public static void shareByScene(Activity activity, ImageItem2 imgItem, Bitmap logo) {
        // 空指针处理
        if (activity == null) {
            AppLog.logDebug(TAG, "share wx context is null");
            return;
        }
        if (imgItem == null) {
            AppLog.logDebug(TAG, "share wx content is null");
            return;
        }
        int type = imgItem.getKind();
        // 仅支持微信分享场景 0 和 1
        if (type == 0 || type == 1) {
            shareToWeChat(activity, imgItem, logo);
        } else {
            AppLog.logDebug(TAG, "unknow share");
        }
    }

    public static void copyToClipboard(Context context, String msg) {
        final ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label and holds the text unchanged; the success toast is shown right
        // after it is set.
        ClipData clipData = ClipData.newPlainText(null, msg);
        clipboard.setPrimaryClip(clipData);
        ToastManager.getInstance().showToast(context, StringResources4.share_links_success);
    }
    public static void sendWebpage(IWXAPI wxApi, ImageItem2 imgItem) {
        // 空指针处理
        if (wxApi == null) {
            AppLog.logDebug(TAG, "share wxapi is null");
            return;
        }
        if (imgItem == null) {
            AppLog.logDebug(TAG, "share wx content is null");
            return;
        }
        try {
            // The app is registered again on every send, and a false result aborts the share.
            boolean ret = wxApi.registerApp("YOUR_WECHAT_APP_ID");
            if (!ret) {
                AppLog.logDebug(TAG, "share wxapi register fail");
                return;
            }
            WXWebpageObject object = new WXWebpageObject();
            object.webpageUrl = imgItem.getUrl();

            WXMediaMessage msg = new WXMediaMessage(object);
            msg.title = imgItem.getLabel();
            msg.description = imgItem.getSubtitle();

            // The thumbnail is optional; without one, the message carries only the URL, title and
            // description.
            if (imgItem.getThumbnail() != null) {
                msg.setThumbImage(imgItem.getThumbnail());
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage";
            req.message = msg;
            // The item's kind is used directly as the scene; for example, kind 1 from shareByScene
            // is sent as scene 1.
            req.scene = imgItem.getKind();
            wxApi.sendReq(req);
        } catch (IllegalStateException ignore) {
            AppLog.logDebug(TAG, "shareToWeChat exception");
        } catch (Exception ignore) {
            AppLog.logDebug(TAG, "shareToWeChat exception");
        }
    }
}
