/*
 * Shares a ShareContent to WeChat as a webpage message, and copies text to the clipboard.
 * shareByScene accepts only the WeChat session and timeline scenes and hands them to
 * shareToWeChat. shareToWeChat checks that WeChat is installed, attaches a thumbnail to the
 * content, then calls sendWebpage. sendWebpage registers the app ID, then builds and sends the
 * request. Failures are logged and the method returns instead of throwing.
 */
package com.huawei.alliance.base.utils.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.alliance.base.R;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.BitmapUtil;
import com.huawei.alliance.base.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * ShareUtil class.
 *
 * This is the ShareUtil class of the base module.
 *
 */
public class ShareUtil {
    private static final String TAG = "ShareUtil";

    /**
     * Used both to create the API handle and to register the app, so both calls share one ID.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static void shareToWeChat(Activity mContext, ShareContent content, Bitmap bitmap) {
        if (mContext == null) {
            AlianceAppLog.logDebug(TAG, "share checkWeChat context is null");
            return;
        }
        if (content == null) {
            AlianceAppLog.logDebug(TAG, "share checkWeChat content is null");
            return;
        }
        // A new handle is created on each share, and the installed check runs before any bitmap
        // work, so a missing WeChat app only costs a toast.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(mContext, WECHAT_APP_ID);
        boolean installed = wxApi.isWXAppInstalled();
        if (!installed) {
            ToastUtil.getInstance().showShortStringRes(mContext, R.string.toast_wechat_not_install);
            return;
        }
        Bitmap newBt = null;
        // A supplied bitmap goes through BitmapUtil.compressBitmap; without one, the bundled
        // mipmap drawable is loaded instead.
        if (bitmap != null) {
            newBt = BitmapUtil.compressBitmap(bitmap, 100);
        } else {
            newBt = BitmapUtil.getBitmapFromDrawable(mContext, R.mipmap.alliance_app);
        }
        // This mutates the caller's ShareContent and overwrites any thumbnail set earlier.
        content.setThumbnail(newBt);
        sendWebpage(wxApi, content);
    }

    /**
     * Share by local scene
     *
     * @param mContext mContext
     * @param content  content
     * @param bitmap   bitmap
     */
    public static void shareByScene(Activity mContext, ShareContent content, Bitmap bitmap) {
        if (mContext == null) {
            AlianceAppLog.logDebug(TAG, "share wx context is null");
            return;
        }
        if (content == null) {
            AlianceAppLog.logDebug(TAG, "share wx content is null");
            return;
        }
        int scene = content.getScene();
        switch (scene) {
            // Both scenes take the same path; the scene stays in the content and later becomes the
            // request scene.
            case SendMessageToWX.Req.WXSceneSession:
            case SendMessageToWX.Req.WXSceneTimeline:
                shareToWeChat(mContext, content, bitmap);
                break;
            default:
                AlianceAppLog.logDebug(TAG, "unknow share");
                break;
        }
    }
    /**
     * copy content to clipboard
     *
     * @param context context
     * @param content content
     */
    public static void copyToClipboard(Context context, String content) {
        ClipboardManager clip = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is null; the new clip replaces the current primary clip.
        ClipData clipData = ClipData.newPlainText(null, content);
        clip.setPrimaryClip(clipData);
        // The success toast is shown right after setPrimaryClip, without checking its outcome.
        ToastUtil.getInstance().showShortStringRes(context, R.string.share_links_success);
    }
    /**
     * Can be called directly. Only shareByScene filters scenes, so here the scene is passed
     * through unchecked.
     */
    public static void sendWebpage(IWXAPI wxApi, ShareContent content) {
        if (wxApi == null) {
            AlianceAppLog.logDebug(TAG, "share wxapi is null");
            return;
        }
        if (content == null) {
            AlianceAppLog.logDebug(TAG, "share wx content is null");
            return;
        }
        try {
            // Registration must succeed before sendReq; if it fails, nothing is sent.
            final boolean flag = wxApi.registerApp(WECHAT_APP_ID);
            if (!flag) {
                AlianceAppLog.logDebug(TAG, "share wxapi register fail");
                return;
            }
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = content.getUrl();
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = content.getTitle();
            msg.description = content.getDescription();
            // The thumbnail is optional, and the message is sent without one when it is null.
            if (content.getThumbnail() != null) {
                msg.setThumbImage(content.getThumbnail());
            }
            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Every request uses the same fixed transaction string.
            req.transaction = "webpage";
            req.message = msg;
            req.scene = content.getScene();
            wxApi.sendReq(req);
        } catch (IllegalStateException e) {
            AlianceAppLog.logDebug(TAG, "shareToWeChat exception");
        } catch (Exception e) {
            AlianceAppLog.logDebug(TAG, "shareToWeChat exception");
        }
    }
}
