/*
 * Puts a link on the system clipboard as plain text with no label, then shows a short toast saying
 * the copy succeeded.
 */
package com.huawei.allianceapp.features.personal.invitation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.allianceapp.R;

public class InvitationUtil {
    public static void copyToClipboard(Context context, String link) {
        ClipboardManager clipboard =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, link);
        clipboard.setPrimaryClip(clip);
        ToastUtil.getInstance().showShortStringRes(context, R.string.copy_link_succ);
    }
}
