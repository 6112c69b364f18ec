package com.huawei.alliance.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.alliance.base.utils.entity.AppChannel;

/**
 * App market helpers of the update check.
 */
public final class ApkUtil {
    private ApkUtil() {
    }

    /**
     * Whether the market app of the channel is installed.
     */
    public static boolean isInstalled(Context context, AppChannel channel) {
        if (context == null || channel == null || TextUtils.isEmpty(channel.getMarketPkg())) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(channel.getMarketPkg(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Intent that opens the update: the channel's upgrade URL, else this app's page in the
     * channel's market. Null when the channel gives neither.
     */
    public static Intent getChannelIntent(Context context, AppChannel channel) {
        if (context == null || channel == null) {
            return null;
        }
        Intent intent;
        if (!TextUtils.isEmpty(channel.getUpgradeUrl())) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(channel.getUpgradeUrl()));
        } else if (!TextUtils.isEmpty(channel.getMarketPkg())) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            intent.setPackage(channel.getMarketPkg());
        } else {
            return null;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
